/*
 * Holds typed references to the views of the frag_meet_ticket layout: a back image, a commit text
 * view, a header title and a ticket RecyclerView, all under a ConstraintLayout root. Callers
 * either inflate the layout through one of the two inflate methods or hand an already inflated
 * root to bind. Both paths end in bind, which looks up every required child and either returns a
 * filled instance or throws.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

public final class FragMeetTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final RecyclerView ticketRv;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after each
   * lookup has returned a non-null view.
   */
  private FragMeetTicketBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnCommit, @NonNull FontTextView headerTitle,
      @NonNull RecyclerView ticketRv) {
    this.rootView = rootView;
    this.back = back;
    this.btnCommit = btnCommit;
    this.headerTitle = headerTitle;
    this.ticketRv = ticketRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMeetTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container supplies layout params for the root and the view is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMeetTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false so parent can still supply layout params,
    // then attaches by hand below. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.frag_meet_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMeetTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first view not found, in the order back, btn_commit, header_title, ticket_rv.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.ticket_rv;
      RecyclerView ticketRv = ViewBindings.findChildViewById(rootView, id);
      if (ticketRv == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new FragMeetTicketBinding((ConstraintLayout) rootView, back, btnCommit, headerTitle,
          ticketRv);
    }
    // Example: if back is found but btn_commit is not, id still holds R.id.btn_commit and the
    // message ends with that ID's full resource name, in package:id/btn_commit form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

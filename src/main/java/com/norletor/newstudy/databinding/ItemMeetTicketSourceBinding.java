/*
 * Wraps the item_meet_ticket_source layout, exposing an EditText, a TextView and a Spinner under a
 * ConstraintLayout root. Both inflate overloads produce a view and pass it to bind. bind checks
 * edit_source, holder_tv and sp_source in that order and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

public final class ItemMeetTicketSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSource;

  @NonNull
  public final TextView holderTv;

  /**
   * This class sets no adapter or selection on the Spinner; callers supply them after binding.
   */
  @NonNull
  public final Spinner spSource;

  private ItemMeetTicketSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSource, @NonNull TextView holderTv, @NonNull Spinner spSource) {
    this.rootView = rootView;
    this.editSource = editSource;
    this.holderTv = holderTv;
    this.spSource = spSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetTicketSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetTicketSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The inflater returns the item root, which bind
    // requires to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.item_meet_ticket_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetTicketSourceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.edit_source;
      EditText editSource = ViewBindings.findChildViewById(rootView, id);
      if (editSource == null) {
        break missingId;
      }

      id = R.id.holder_tv;
      TextView holderTv = ViewBindings.findChildViewById(rootView, id);
      if (holderTv == null) {
        break missingId;
      }

      id = R.id.sp_source;
      Spinner spSource = ViewBindings.findChildViewById(rootView, id);
      if (spSource == null) {
        break missingId;
      }

      // Casting to ConstraintLayout keeps getRoot's return type specific; a layout whose root is
      // another view type fails here with ClassCastException.
      return new ItemMeetTicketSourceBinding((ConstraintLayout) rootView, editSource, holderTv,
          spSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

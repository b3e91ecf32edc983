/*
 * Holds typed references to the frag_my_download layout's views under a ConstraintLayout root.
 * These are a back image, a LinearLayout called bottom, choose and manager text views, a
 * BLTextView delete button, a download RecyclerView, a header title and a CardView called shadow.
 * Creation always passes through bind, reached either directly with an existing root or through
 * inflate. bind checks the eight children in declaration order and throws a NullPointerException
 * naming the first absent ID.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

public final class FragMyDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView btnChoose;

  /**
   * Typed as the library's BLTextView, so the layout's btn_del view must be that class or a
   * subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final BLTextView btnDel;

  @NonNull
  public final TextView btnManager;

  @NonNull
  public final RecyclerView downloadRv;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final CardView shadow;

  /**
   * Private; bind is the sole caller and passes only views that survived its null checks.
   */
  private FragMyDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottom, @NonNull TextView btnChoose, @NonNull BLTextView btnDel,
      @NonNull TextView btnManager, @NonNull RecyclerView downloadRv,
      @NonNull FontTextView headerTitle, @NonNull CardView shadow) {
    this.rootView = rootView;
    this.back = back;
    this.bottom = bottom;
    this.btnChoose = btnChoose;
    this.btnDel = btnDel;
    this.btnManager = btnManager;
    this.downloadRv = downloadRv;
    this.headerTitle = headerTitle;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, giving a detached root with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params because attach is false here. The explicit
    // addView then attaches it only on request and requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.frag_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMyDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed check jump straight to the error path below. id keeps the
    // ID of the view that was just searched for.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_choose;
      TextView btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.btn_del;
      // The generic result of findChildViewById is cast here, so a btn_del view of another class
      // throws a ClassCastException instead of being reported as missing.
      BLTextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_manager;
      TextView btnManager = ViewBindings.findChildViewById(rootView, id);
      if (btnManager == null) {
        break missingId;
      }

      id = R.id.download_rv;
      RecyclerView downloadRv = ViewBindings.findChildViewById(rootView, id);
      if (downloadRv == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.shadow;
      CardView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root must be a ConstraintLayout or this
      // cast throws.
      return new FragMyDownloadBinding((ConstraintLayout) rootView, back, bottom, btnChoose,
          btnDel, btnManager, downloadRv, headerTitle, shadow);
    }
    // Example: with back, bottom and btn_choose present but btn_del absent, id equals
    // R.id.btn_del. getResourceName turns it into the full package:id/btn_del name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_notification_details layout to typed fields. The layout holds a back image, a
 * header title, and an included layout that is wrapped in its own RefreshLayoutBinding. inflate
 * creates the view tree and calls bind, which finds each id in order and throws a
 * NullPointerException naming the first one that is absent. The include's view is bound through
 * RefreshLayoutBinding.bind before the constructor runs, and the root must be a ConstraintLayout.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

public final class FragmentNotificationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FontTextView headerTitle;

  /**
   * A nested binding rather than a view, so the included layout's children are reached through
   * includeRv's own fields.
   */
  @NonNull
  public final RefreshLayoutBinding includeRv;

  private FragmentNotificationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull FontTextView headerTitle,
      @NonNull RefreshLayoutBinding includeRv) {
    this.rootView = rootView;
    this.back = back;
    this.headerTitle = headerTitle;
    this.includeRv = includeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching happens below so bind always gets this
    // layout's root.
    View root = inflater.inflate(R.layout.fragment_notification_details, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.include_rv;
      // Looked up as a plain View because the include's id marks the included layout's root, whose
      // type this class does not fix.
      View includeRv = ViewBindings.findChildViewById(rootView, id);
      if (includeRv == null) {
        break missingId;
      }
      // Only runs after the include was found. Any checks on the included layout's own children
      // happen inside RefreshLayoutBinding.bind.
      RefreshLayoutBinding binding_includeRv = RefreshLayoutBinding.bind(includeRv);

      // Reached only when all three lookups and the nested bind succeed. A non-ConstraintLayout
      // root throws ClassCastException.
      return new FragmentNotificationDetailsBinding((ConstraintLayout) rootView, back, headerTitle,
          binding_includeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

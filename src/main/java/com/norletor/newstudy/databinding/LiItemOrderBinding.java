/*
 * Inflates or wraps the li_item_order layout and keeps references to its four order text views:
 * id, name, overdue and status. Both inflate overloads end in bind, which looks them up in that
 * order and throws on the first one missing, so a returned instance has all four set.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

public final class LiItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderOverdue;

  @NonNull
  public final TextView tvOrderStatus;

  private LiItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderName, @NonNull TextView tvOrderOverdue,
      @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.tvOrderId = tvOrderId;
    this.tvOrderName = tvOrderName;
    this.tvOrderOverdue = tvOrderOverdue;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached, because an attaching inflate
    // returns parent and bind would search the wrong view; attaching is done by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.li_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiItemOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each break exits with id set to the failed lookup and falls through to the throw below.
    missingId: {
      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_overdue;
      TextView tvOrderOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOverdue == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      return new LiItemOrderBinding((ConstraintLayout) rootView, tvOrderId, tvOrderName,
          tvOrderOverdue, tvOrderStatus);
    }
    // Example: if tv_order_id and tv_order_name exist but tv_order_overdue does not, the message
    // ends with a name of the form package:id/tv_order_overdue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

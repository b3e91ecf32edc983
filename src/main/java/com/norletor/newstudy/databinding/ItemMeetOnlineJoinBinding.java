/*
 * Holds typed references to the action image and the title text inside the item_meet_online_join
 * layout, rooted at a ConstraintLayout. Both inflate overloads end in bind, which resolves
 * btn_action before title and returns a binding only when both exist. The first absent view stops
 * the lookup, and its resource name goes into the thrown NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

public final class ItemMeetOnlineJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAction;

  @NonNull
  public final TextView title;

  private ItemMeetOnlineJoinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAction,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetOnlineJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container to produce
    // layout params from, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetOnlineJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meet_online_join, parent, false);
    // Attaching is done here rather than by the inflater so that the returned root is the item
    // view itself; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetOnlineJoinBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btn_action;
      ImageView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemMeetOnlineJoinBinding((ConstraintLayout) rootView, btnAction, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

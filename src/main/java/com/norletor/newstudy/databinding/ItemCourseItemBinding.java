/*
 * Wraps item_course_item, holding a play icon and two text views. inflate produces the view tree
 * and passes it to bind, which resolves the children in order and throws naming the first one it
 * cannot find. The final fields let an adapter update a row without repeated searches.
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

/**
 * Views of item_course_item: a ConstraintLayout root; icPlay, textTry, tvCourseName.
 */
public final class ItemCourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final TextView textTry;

  @NonNull
  public final TextView tvCourseName;

  private ItemCourseItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icPlay,
      @NonNull TextView textTry, @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.icPlay = icPlay;
    this.textTry = textTry;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflation from attaching; parent contributes layout params only, and
    // the manual addView below fails for attachToParent true with a null parent.
    View root = inflater.inflate(R.layout.item_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseItemBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup in turn; e.g. if text_try is absent, the break leaves id at text_try,
    // the error names it, and tv_course_name is skipped.
    missingId: {
      id = R.id.ic_play;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.text_try;
      TextView textTry = ViewBindings.findChildViewById(rootView, id);
      if (textTry == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // Reached only when all three children resolve; the root must be a ConstraintLayout for the
      // cast.
      return new ItemCourseItemBinding((ConstraintLayout) rootView, icPlay, textTry, tvCourseName);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

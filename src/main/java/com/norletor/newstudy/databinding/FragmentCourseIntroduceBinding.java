/*
 * Binds the fragment_course_introduce layout, a NestedScrollView root that must contain a WebView
 * with id my_h5_web; both inflate methods end in bind, which throws with that id's resource name
 * if the WebView is absent.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

public final class FragmentCourseIntroduceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WebView myH5Web;

  private FragmentCourseIntroduceBinding(@NonNull NestedScrollView rootView,
      @NonNull WebView myH5Web) {
    this.rootView = rootView;
    this.myH5Web = myH5Web;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only supplying layout parameters; attaching, if
    // requested, is the addView below.
    View root = inflater.inflate(R.layout.fragment_course_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.my_h5_web;
      // Searched among all descendants, so the WebView need not be a direct child of the scroll
      // view.
      WebView myH5Web = ViewBindings.findChildViewById(rootView, id);
      if (myH5Web == null) {
        break missingId;
      }

      // The cast means a layout whose root is not a NestedScrollView fails with ClassCastException
      // here, after the WebView lookup has passed.
      return new FragmentCourseIntroduceBinding((NestedScrollView) rootView, myH5Web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds frag_certification, a ConstraintLayout holding a back image, a certification image, a
 * FontTextView header and a LinearLayout progress hint. inflate reads the layout and passes the
 * root to bind. bind looks up these four children by id in that order and builds the binding only
 * if all of them exist; the first missing one is named in a NullPointerException.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

public final class FragCertificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView certificationImg;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final LinearLayout progressHint;

  private FragCertificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView certificationImg, @NonNull FontTextView headerTitle,
      @NonNull LinearLayout progressHint) {
    this.rootView = rootView;
    this.back = back;
    this.certificationImg = certificationImg;
    this.headerTitle = headerTitle;
    this.progressHint = progressHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent, if given, supplies the root's layout params, and the
    // view is added by hand below when attachToParent is true, which throws if parent is null.
    View root = inflater.inflate(R.layout.frag_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCertificationBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.certification_img;
      ImageView certificationImg = ViewBindings.findChildViewById(rootView, id);
      if (certificationImg == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.progress_hint;
      // progressHint is a LinearLayout; a view with this id but of another type causes a
      // ClassCastException from the generic lookup, not the missing-id error.
      LinearLayout progressHint = ViewBindings.findChildViewById(rootView, id);
      if (progressHint == null) {
        break missingId;
      }

      return new FragCertificationBinding((ConstraintLayout) rootView, back, certificationImg,
          headerTitle, progressHint);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

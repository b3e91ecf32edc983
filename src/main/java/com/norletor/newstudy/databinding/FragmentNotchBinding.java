/*
 * Exposes the thirteen child views of the fragment_notch layout as typed final fields, including a
 * RecyclerView, a ProgressBar and three text/image pairs. Inflation goes through inflate, which
 * hands the layout's root to bind. bind resolves each id in turn and constructs the binding only
 * after every lookup succeeds. A missing id stops binding immediately with a NullPointerException
 * naming that id, and the root has to be a ConstraintLayout for the final cast.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

public final class FragmentNotchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView competenceRv;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView notch1;

  @NonNull
  public final TextView notch2;

  @NonNull
  public final TextView notch3;

  @NonNull
  public final ImageView notchIv1;

  @NonNull
  public final ImageView notchIv2;

  @NonNull
  public final ImageView notchIv3;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvCurrent;

  /**
   * Only bind calls this constructor, always with non-null views, so every field is assigned once
   * and never null.
   */
  private FragmentNotchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView competenceRv, @NonNull FontTextView headerTitle,
      @NonNull ImageView imageView, @NonNull TextView notch1, @NonNull TextView notch2,
      @NonNull TextView notch3, @NonNull ImageView notchIv1, @NonNull ImageView notchIv2,
      @NonNull ImageView notchIv3, @NonNull ProgressBar progressBar, @NonNull TextView tips,
      @NonNull TextView tvCurrent) {
    this.rootView = rootView;
    this.back = back;
    this.competenceRv = competenceRv;
    this.headerTitle = headerTitle;
    this.imageView = imageView;
    this.notch1 = notch1;
    this.notch2 = notch2;
    this.notch3 = notch3;
    this.notchIv1 = notchIv1;
    this.notchIv2 = notchIv2;
    this.notchIv3 = notchIv3;
    this.progressBar = progressBar;
    this.tips = tips;
    this.tvCurrent = tvCurrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params sized for that parent
    // without adding it. Adding it here would make inflate return the parent instead of this
    // layout's root.
    View root = inflater.inflate(R.layout.fragment_notch, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource id.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below with id
    // still set to the failing resource. Example: back, competence_rv, header_title, imageView and
    // notch_1 are found, but notch_2 is absent. The break leaves id equal to R.id.notch_2, so the
    // message names notch_2 and never reaches notch_3 or later ids.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.competence_rv;
      RecyclerView competenceRv = ViewBindings.findChildViewById(rootView, id);
      if (competenceRv == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The resource names imageView and progressBar are camelCase in the layout, and the lookups
      // use them exactly as written.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.notch_1;
      TextView notch1 = ViewBindings.findChildViewById(rootView, id);
      if (notch1 == null) {
        break missingId;
      }

      id = R.id.notch_2;
      TextView notch2 = ViewBindings.findChildViewById(rootView, id);
      if (notch2 == null) {
        break missingId;
      }

      id = R.id.notch_3;
      TextView notch3 = ViewBindings.findChildViewById(rootView, id);
      if (notch3 == null) {
        break missingId;
      }

      id = R.id.notch_iv_1;
      ImageView notchIv1 = ViewBindings.findChildViewById(rootView, id);
      if (notchIv1 == null) {
        break missingId;
      }

      id = R.id.notch_iv_2;
      ImageView notchIv2 = ViewBindings.findChildViewById(rootView, id);
      if (notchIv2 == null) {
        break missingId;
      }

      id = R.id.notch_iv_3;
      ImageView notchIv3 = ViewBindings.findChildViewById(rootView, id);
      if (notchIv3 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      // Runs only after all thirteen views were found. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentNotchBinding((ConstraintLayout) rootView, back, competenceRv, headerTitle,
          imageView, notch1, notch2, notch3, notchIv1, notchIv2, notchIv3, progressBar, tips,
          tvCurrent);
    }
    // getResourceName turns the numeric id into a readable package:type/name string, so the error
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

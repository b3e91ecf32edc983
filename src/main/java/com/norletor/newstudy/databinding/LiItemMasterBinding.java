/*
 * Inflates or wraps the li_item_master layout and keeps references to its avatar and icHolder
 * images, its masterInfo and masterName text views and a Guideline. Both inflate overloads end in
 * bind, which resolves the five children in order and throws on the first missing one, so a
 * returned instance has every field set.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

public final class LiItemMasterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Looked up and checked like the other children, so bind fails if the layout loses this id, even
   * though a ConstraintLayout Guideline only positions other views and draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icHolder;

  @NonNull
  public final TextView masterInfo;

  @NonNull
  public final TextView masterName;

  private LiItemMasterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull Guideline guideline, @NonNull ImageView icHolder, @NonNull TextView masterInfo,
      @NonNull TextView masterName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.guideline = guideline;
    this.icHolder = icHolder;
    this.masterInfo = masterInfo;
    this.masterName = masterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiItemMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiItemMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for its layout params; attaching inside inflate would return
    // the parent rather than this root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.li_item_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiItemMasterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A break leaves this block with id set to the failed lookup and falls through to the throw.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ic_holder;
      ImageView icHolder = ViewBindings.findChildViewById(rootView, id);
      if (icHolder == null) {
        break missingId;
      }

      id = R.id.master_info;
      TextView masterInfo = ViewBindings.findChildViewById(rootView, id);
      if (masterInfo == null) {
        break missingId;
      }

      id = R.id.master_name;
      TextView masterName = ViewBindings.findChildViewById(rootView, id);
      if (masterName == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout; a root of another type throws ClassCastException
      // here even after all children were found.
      return new LiItemMasterBinding((ConstraintLayout) rootView, avatar, guideline, icHolder,
          masterInfo, masterName);
    }
    // Example: with avatar and guideline present but ic_holder absent, id equals R.id.ic_holder
    // and the message ends with a name of the form package:id/ic_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

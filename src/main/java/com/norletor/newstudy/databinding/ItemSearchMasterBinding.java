/*
 * Binds the six required children of the item_search_master layout under a ConstraintLayout root:
 * an ImageView, a plain View, a BLTextView from the background library, two TextViews and an
 * androidx.legacy Space. The inflate overloads create the view tree and feed its root to bind.
 * bind resolves each child in a fixed order and constructs the binding only after all six are
 * found. A missing child stops the lookup and throws a NullPointerException naming that child's
 * resource, so a returned binding never has a null field.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.norletor.newstudy.R;

public final class ItemSearchMasterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View bgMaster;

  @NonNull
  public final BLTextView masterFollow;

  @NonNull
  public final TextView masterMotto;

  @NonNull
  public final TextView masterName;

  @NonNull
  public final Space space;

  /**
   * Private and only called from bind, which has already null-checked every argument.
   */
  private ItemSearchMasterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull View bgMaster, @NonNull BLTextView masterFollow, @NonNull TextView masterMotto,
      @NonNull TextView masterName, @NonNull Space space) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bgMaster = bgMaster;
    this.masterFollow = masterFollow;
    this.masterMotto = masterMotto;
    this.masterName = masterName;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attach. The root comes back without
    // parent layout params, and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the binding can be built from the returned root. A non-null
    // parent still provides layout params, and attaching is left to addView, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMasterBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
    // Each failed check breaks out with id set to the ID just searched. For example, if
    // master_motto is absent, avatar, bg_master and master_follow succeed, and id is
    // R.id.master_motto at the break.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bg_master;
      View bgMaster = ViewBindings.findChildViewById(rootView, id);
      if (bgMaster == null) {
        break missingId;
      }

      id = R.id.master_follow;
      // The lookup result is assigned to a BLTextView, so the view with this ID must be of that
      // type for the assignment to hold.
      BLTextView masterFollow = ViewBindings.findChildViewById(rootView, id);
      if (masterFollow == null) {
        break missingId;
      }

      id = R.id.master_motto;
      TextView masterMotto = ViewBindings.findChildViewById(rootView, id);
      if (masterMotto == null) {
        break missingId;
      }

      id = R.id.master_name;
      TextView masterName = ViewBindings.findChildViewById(rootView, id);
      if (masterName == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, or this cast throws.
      return new ItemSearchMasterBinding((ConstraintLayout) rootView, avatar, bgMaster,
          masterFollow, masterMotto, masterName, space);
    }
    // getResourceName converts the failing numeric ID to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

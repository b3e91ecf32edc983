/*
 * Binds the item_meet_ticket layout under a ConstraintLayout root: two ConstraintLayout Groups, an
 * edit icon, three RadioButtons, two plain TextViews and two BLTextViews from the
 * com.noober.background library. Both inflate overloads delegate to bind, which searches for the
 * ten IDs in the order the fields are declared and constructs the binding only after every one is
 * found. A missing ID ends the search at once, so the exception names only the first absent view
 * even if later ones are also missing. The fields are final and assigned once, so a binding always
 * refers to the views of the single root it was made from.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.norletor.newstudy.R;

public final class ItemMeetTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references together, so
   * toggling this field affects several views at once.
   */
  @NonNull
  public final Group groupHaveInfo;

  /**
   * This is the second Group, paired with groupHaveInfo; which views each one covers is set in the
   * layout, not in this class.
   */
  @NonNull
  public final Group groupNoInfo;

  @NonNull
  public final ImageView ivEditor;

  /**
   * Typed as RadioButton, so besides its text it exposes a checked state.
   */
  @NonNull
  public final RadioButton tvEmail;

  /**
   * The view at this ID must be a BLTextView; a view of another class here makes bind throw
   * ClassCastException on assignment.
   */
  @NonNull
  public final BLTextView tvFill;

  @NonNull
  public final RadioButton tvLocation;

  @NonNull
  public final RadioButton tvPerson;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final BLTextView tvSelect;

  private ItemMeetTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupHaveInfo, @NonNull Group groupNoInfo, @NonNull ImageView ivEditor,
      @NonNull RadioButton tvEmail, @NonNull BLTextView tvFill, @NonNull RadioButton tvLocation,
      @NonNull RadioButton tvPerson, @NonNull TextView tvPos, @NonNull TextView tvSeat,
      @NonNull BLTextView tvSelect) {
    this.rootView = rootView;
    this.groupHaveInfo = groupHaveInfo;
    this.groupNoInfo = groupNoInfo;
    this.ivEditor = ivEditor;
    this.tvEmail = tvEmail;
    this.tvFill = tvFill;
    this.tvLocation = tvLocation;
    this.tvPerson = tvPerson;
    this.tvPos = tvPos;
    this.tvSeat = tvSeat;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meet_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetTicketBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.group_have_info;
      Group groupHaveInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupHaveInfo == null) {
        break missingId;
      }

      id = R.id.group_no_info;
      Group groupNoInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupNoInfo == null) {
        break missingId;
      }

      id = R.id.iv_editor;
      ImageView ivEditor = ViewBindings.findChildViewById(rootView, id);
      if (ivEditor == null) {
        break missingId;
      }

      id = R.id.tv_email;
      RadioButton tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_fill;
      BLTextView tvFill = ViewBindings.findChildViewById(rootView, id);
      if (tvFill == null) {
        break missingId;
      }

      id = R.id.tv_location;
      RadioButton tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_person;
      RadioButton tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_seat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tv_select;
      BLTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded. Several parameters share a type, so a
      // swapped argument would still compile; the order must match the constructor's parameter
      // list exactly.
      return new ItemMeetTicketBinding((ConstraintLayout) rootView, groupHaveInfo, groupNoInfo,
          ivEditor, tvEmail, tvFill, tvLocation, tvPerson, tvPos, tvSeat, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes 17 views from the tree inflated from R.layout.frag_order_meet as public final fields.
 * Both inflate overloads end in bind, which resolves the ids in a fixed order and constructs the
 * object only when all are present. The first missing id aborts with a NullPointerException naming
 * it, and getRoot returns the root as a ConstraintLayout.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

/**
 * Only bind can create instances, so a binding exists only once every view below has been found.
 */
public final class FragOrderMeetBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BLTextView btnConfirmPay;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final View holderBottom;

  @NonNull
  public final View holderHeader;

  @NonNull
  public final RadioButton offlineType;

  @NonNull
  public final RadioButton onlineType;

  @NonNull
  public final RadioGroup payType;

  @NonNull
  public final TextView receiptType;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffers;

  @NonNull
  public final TextView tvPreferential;

  @NonNull
  public final TextView tvReceipt;

  @NonNull
  public final TextView tvTicketInfo;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Arguments must match the field order; most share the TextView type, so a swap would not be
   * caught when compiling.
   */
  private FragOrderMeetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull BLTextView btnConfirmPay, @NonNull FontTextView headerTitle,
      @NonNull View holderBottom, @NonNull View holderHeader, @NonNull RadioButton offlineType,
      @NonNull RadioButton onlineType, @NonNull RadioGroup payType, @NonNull TextView receiptType,
      @NonNull TextView tvCoupon, @NonNull TextView tvName, @NonNull TextView tvOffers,
      @NonNull TextView tvPreferential, @NonNull TextView tvReceipt,
      @NonNull TextView tvTicketInfo, @NonNull TextView tvTotal, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.back = back;
    this.btnConfirmPay = btnConfirmPay;
    this.headerTitle = headerTitle;
    this.holderBottom = holderBottom;
    this.holderHeader = holderHeader;
    this.offlineType = offlineType;
    this.onlineType = onlineType;
    this.payType = payType;
    this.receiptType = receiptType;
    this.tvCoupon = tvCoupon;
    this.tvName = tvName;
    this.tvOffers = tvOffers;
    this.tvPreferential = tvPreferential;
    this.tvReceipt = tvReceipt;
    this.tvTicketInfo = tvTicketInfo;
    this.tvTotal = tvTotal;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * The ConstraintLayout return type lets callers use the root without casting it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from inflation and is left unattached.
   */
  @NonNull
  public static FragOrderMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOrderMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the inflated root itself; parent serves
    // only to build its layout params.
    View root = inflater.inflate(R.layout.frag_order_meet, parent, false);
    // Attaching by hand needs a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any root works, not only one from inflate, provided it is a ConstraintLayout holding all 17
   * ids with matching view types.
   */
  @NonNull
  public static FragOrderMeetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Breaking out lands on the error path after the block, which only runs when a lookup has
    // failed.
    missingId: {
      // The id is set before each lookup so that, after a break, it still names the view that was
      // missing.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_confirm_pay;
      BLTextView btnConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPay == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.holder_bottom;
      View holderBottom = ViewBindings.findChildViewById(rootView, id);
      if (holderBottom == null) {
        break missingId;
      }

      id = R.id.holder_header;
      View holderHeader = ViewBindings.findChildViewById(rootView, id);
      if (holderHeader == null) {
        break missingId;
      }

      id = R.id.offline_type;
      RadioButton offlineType = ViewBindings.findChildViewById(rootView, id);
      if (offlineType == null) {
        break missingId;
      }

      id = R.id.online_type;
      RadioButton onlineType = ViewBindings.findChildViewById(rootView, id);
      if (onlineType == null) {
        break missingId;
      }

      id = R.id.pay_type;
      RadioGroup payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.receipt_type;
      TextView receiptType = ViewBindings.findChildViewById(rootView, id);
      if (receiptType == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_offers;
      TextView tvOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvOffers == null) {
        break missingId;
      }

      id = R.id.tv_preferential;
      TextView tvPreferential = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferential == null) {
        break missingId;
      }

      id = R.id.tv_receipt;
      TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      // Because order is alphabetical, with tv_ticket_info and tv_total both absent,
      // tv_ticket_info is reported.
      id = R.id.tv_ticket_info;
      TextView tvTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketInfo == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // A view with this id but of another class fails with ClassCastException at the assignment,
      // since the generic lookup casts there.
      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Runs only after all lookups succeed; the root cast fails with ClassCastException on any
      // other layout type.
      return new FragOrderMeetBinding((ConstraintLayout) rootView, back, btnConfirmPay, headerTitle,
          holderBottom, holderHeader, offlineType, onlineType, payType, receiptType, tvCoupon,
          tvName, tvOffers, tvPreferential, tvReceipt, tvTicketInfo, tvTotal, tvTotalPrice);
    }
    // getResourceName gives the package:id/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

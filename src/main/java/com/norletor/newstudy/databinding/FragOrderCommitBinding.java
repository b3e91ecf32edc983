/*
 * Wraps the views of the frag_order_commit layout so callers can reach them as typed, non-null
 * fields. Callers get an instance either by inflating the layout through one of the two inflate
 * methods or by passing an already inflated root to bind. Both paths end in bind, which looks up
 * every child by id and calls the private constructor only when all of them exist. If any lookup
 * fails, bind throws instead of returning a partial binding. Each instance keeps its views for its
 * own lifetime and holds no other state.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class FragOrderCommitBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to ConstraintLayout in bind and handed back unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BLTextView btnConfirmPay;

  @NonNull
  public final CheckBox cbDiscount;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final FontTextView headerTitle;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View holderBottom;

  @NonNull
  public final View holderHeader;

  @NonNull
  public final RadioButton offlineType;

  @NonNull
  public final RadioButton onlineType;

  /**
   * Found by its own id, separately from the offlineType and onlineType buttons, so any link
   * between the group and those buttons comes from the layout, not from this class.
   */
  @NonNull
  public final RadioGroup payType;

  @NonNull
  public final TextView receiptType;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffers;

  @NonNull
  public final TextView tvPreferential;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReceipt;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUseDiscount;

  private FragOrderCommitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull BLTextView btnConfirmPay, @NonNull CheckBox cbDiscount, @NonNull ImageView cover,
      @NonNull FontTextView headerTitle, @NonNull View holderBottom, @NonNull View holderHeader,
      @NonNull RadioButton offlineType, @NonNull RadioButton onlineType, @NonNull RadioGroup payType,
      @NonNull TextView receiptType, @NonNull TextView tvCoupon, @NonNull TextView tvDiscount,
      @NonNull TextView tvName, @NonNull TextView tvOffers, @NonNull TextView tvPreferential,
      @NonNull TextView tvPrice, @NonNull TextView tvReceipt, @NonNull TextView tvTotal,
      @NonNull TextView tvUseDiscount) {
    this.rootView = rootView;
    this.back = back;
    this.btnConfirmPay = btnConfirmPay;
    this.cbDiscount = cbDiscount;
    this.cover = cover;
    this.headerTitle = headerTitle;
    this.holderBottom = holderBottom;
    this.holderHeader = holderHeader;
    this.offlineType = offlineType;
    this.onlineType = onlineType;
    this.payType = payType;
    this.receiptType = receiptType;
    this.tvCoupon = tvCoupon;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.tvOffers = tvOffers;
    this.tvPreferential = tvPreferential;
    this.tvPrice = tvPrice;
    this.tvReceipt = tvReceipt;
    this.tvTotal = tvTotal;
    this.tvUseDiscount = tvUseDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call.
    return rootView;
  }

  @NonNull
  public static FragOrderCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root is inflated without parent-based layout params, and the
    // caller is left to add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOrderCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the inflater can build layout params for it, while attaching is
    // deferred to the addView below so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.frag_order_commit, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOrderCommitBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // A break skips the return below and reaches the throw with id still holding the last assigned
    // value.
    missingId: {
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

      id = R.id.cb_discount;
      CheckBox cbDiscount = ViewBindings.findChildViewById(rootView, id);
      if (cbDiscount == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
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

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_receipt;
      TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_use_discount;
      TextView tvUseDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDiscount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new FragOrderCommitBinding((ConstraintLayout) rootView, back, btnConfirmPay, cbDiscount,
          cover, headerTitle, holderBottom, holderHeader, offlineType, onlineType, payType,
          receiptType, tvCoupon, tvDiscount, tvName, tvOffers, tvPreferential, tvPrice, tvReceipt,
          tvTotal, tvUseDiscount);
    }
    // Turns the numeric id into its full resource name so that the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a thrown NullPointerException, never a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

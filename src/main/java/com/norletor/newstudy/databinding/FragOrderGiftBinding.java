/*
 * Exposes 27 views from the tree inflated from R.layout.frag_order_gift as public final fields, so
 * callers get typed references without their own id lookups. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up every required id in a fixed order and calls the
 * private constructor only after all of them are found, so no instance ever holds a null field. On
 * the first missing id it throws a NullPointerException naming that id, and the root must be a
 * ConstraintLayout because bind casts it.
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

/**
 * Holds references only, with no listeners or other state. Instances come solely from bind,
 * directly or through inflate, because the constructor is private.
 */
public final class FragOrderGiftBinding implements ViewBinding {
  /**
   * The view that bind received, already cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView btnAdd;

  /**
   * Typed as a plain View, so any view class under R.id.btn_add_account is accepted; callers
   * needing a narrower type must cast it themselves.
   */
  @NonNull
  public final View btnAddAccount;

  @NonNull
  public final BLTextView btnConfirmPay;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final CheckBox cbDiscount;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final TextView hintAccount;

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
  public final TextView tvBuyAccount;

  @NonNull
  public final TextView tvBuyCount;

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

  /**
   * Arguments must arrive in the same order as the field list; many of them share the TextView
   * type, so a swapped pair in bind would still compile.
   */
  private FragOrderGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView btnAdd, @NonNull View btnAddAccount, @NonNull BLTextView btnConfirmPay,
      @NonNull ImageView btnMinus, @NonNull CheckBox cbDiscount, @NonNull ImageView cover,
      @NonNull TextView giftCount, @NonNull FontTextView headerTitle,
      @NonNull TextView hintAccount, @NonNull View holderBottom, @NonNull View holderHeader,
      @NonNull RadioButton offlineType, @NonNull RadioButton onlineType,
      @NonNull RadioGroup payType, @NonNull TextView receiptType, @NonNull TextView tvBuyAccount,
      @NonNull TextView tvBuyCount, @NonNull TextView tvCoupon, @NonNull TextView tvDiscount,
      @NonNull TextView tvName, @NonNull TextView tvOffers, @NonNull TextView tvPreferential,
      @NonNull TextView tvPrice, @NonNull TextView tvReceipt, @NonNull TextView tvTotal,
      @NonNull TextView tvUseDiscount) {
    this.rootView = rootView;
    this.back = back;
    this.btnAdd = btnAdd;
    this.btnAddAccount = btnAddAccount;
    this.btnConfirmPay = btnConfirmPay;
    this.btnMinus = btnMinus;
    this.cbDiscount = cbDiscount;
    this.cover = cover;
    this.giftCount = giftCount;
    this.headerTitle = headerTitle;
    this.hintAccount = hintAccount;
    this.holderBottom = holderBottom;
    this.holderHeader = holderHeader;
    this.offlineType = offlineType;
    this.onlineType = onlineType;
    this.payType = payType;
    this.receiptType = receiptType;
    this.tvBuyAccount = tvBuyAccount;
    this.tvBuyCount = tvBuyCount;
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

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get constraint-layout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no layout params for the root, so the caller
   * supplies them when adding the root elsewhere.
   */
  @NonNull
  public static FragOrderGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOrderGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only lets LayoutInflater build the root's layout
    // params, and the call then returns the inflated root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.frag_order_gift, parent, false);
    // Attachment is done by hand afterwards; a true flag with a null parent throws a
    // NullPointerException on this dereference.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragOrderGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every failed check breaks out of this labeled block, while success returns from inside it,
    // so the lines after the block run only on failure.
    missingId: {
      // Lookups follow alphabetical order of field names, and that order picks the reported id:
      // with tv_coupon and tv_name both absent, tv_coupon is checked first and is the one named.
      id = R.id.back;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment; a view
      // with this id but another type throws ClassCastException instead of yielding null.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_add_account;
      View btnAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccount == null) {
        break missingId;
      }

      id = R.id.btn_confirm_pay;
      BLTextView btnConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPay == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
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

      id = R.id.gift_count;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.hint_account;
      TextView hintAccount = ViewBindings.findChildViewById(rootView, id);
      if (hintAccount == null) {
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

      id = R.id.tv_buy_account;
      TextView tvBuyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAccount == null) {
        break missingId;
      }

      id = R.id.tv_buy_count;
      TextView tvBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCount == null) {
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

      // Reached only after all 27 lookups succeed; the cast still throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragOrderGiftBinding((ConstraintLayout) rootView, back, btnAdd, btnAddAccount,
          btnConfirmPay, btnMinus, cbDiscount, cover, giftCount, headerTitle, hintAccount,
          holderBottom, holderHeader, offlineType, onlineType, payType, receiptType, tvBuyAccount,
          tvBuyCount, tvCoupon, tvDiscount, tvName, tvOffers, tvPreferential, tvPrice, tvReceipt,
          tvTotal, tvUseDiscount);
    }
    // Converts the numeric id into its full resource name, in the form package:id/entry, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

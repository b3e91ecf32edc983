/*
 * Wraps the views of the frag_order_detail layout, whose root is a NestedScrollView, in typed
 * fields that are guaranteed non-null. The two inflate overloads inflate that layout and then pass
 * the root to bind, while bind can also be used on its own with an existing root. bind resolves 27
 * child views in a fixed order, stopping at the first id it cannot find and throwing with that
 * id's resource name. Only when all lookups succeed does it call the private constructor, which
 * copies each view into a final field. The binding keeps references only and configures nothing:
 * the RecyclerViews, barriers and text views keep whatever state the layout gave them.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

public final class FragOrderDetailBinding implements ViewBinding {
  /**
   * The layout's top view, cast to NestedScrollView in bind and handed back as is by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final ImageView back;

  /**
   * The four Barrier fields are ConstraintLayout helper views found by id like any other child, so
   * a layout without them fails bind just as a missing text view would.
   */
  @NonNull
  public final Barrier barrierBg;

  @NonNull
  public final Barrier barrierName;

  @NonNull
  public final Barrier barrierTime;

  @NonNull
  public final Barrier barrierType;

  /**
   * Held as a plain View, so type-specific calls on it need a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final BLTextView btn;

  @NonNull
  public final BLTextView btnReceipt;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView deadline;

  @NonNull
  public final TextView hAccount;

  @NonNull
  public final TextView hCreateTime;

  @NonNull
  public final TextView hOrderCode;

  @NonNull
  public final TextView hOrderName;

  @NonNull
  public final TextView hOrderPrice;

  @NonNull
  public final TextView hPayTime;

  @NonNull
  public final TextView hTicket;

  @NonNull
  public final TextView hValidTime;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView orderName;

  /**
   * orderNameRv and participantRv come back exactly as inflated. Adapters and layout managers, if
   * any, are set outside this class.
   */
  @NonNull
  public final RecyclerView orderNameRv;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final RecyclerView participantRv;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView validTime;

  /**
   * Reached only from bind once every lookup has succeeded, so no field can hold null.
   */
  private FragOrderDetailBinding(@NonNull NestedScrollView rootView, @NonNull TextView account,
      @NonNull ImageView back, @NonNull Barrier barrierBg, @NonNull Barrier barrierName,
      @NonNull Barrier barrierTime, @NonNull Barrier barrierType, @NonNull View bgView,
      @NonNull BLTextView btn, @NonNull BLTextView btnReceipt, @NonNull TextView createTime,
      @NonNull TextView deadline, @NonNull TextView hAccount, @NonNull TextView hCreateTime,
      @NonNull TextView hOrderCode, @NonNull TextView hOrderName, @NonNull TextView hOrderPrice,
      @NonNull TextView hPayTime, @NonNull TextView hTicket, @NonNull TextView hValidTime,
      @NonNull FontTextView headerTitle, @NonNull TextView orderCode, @NonNull TextView orderName,
      @NonNull RecyclerView orderNameRv, @NonNull TextView orderPrice,
      @NonNull RecyclerView participantRv, @NonNull TextView payTime, @NonNull TextView validTime) {
    this.rootView = rootView;
    this.account = account;
    this.back = back;
    this.barrierBg = barrierBg;
    this.barrierName = barrierName;
    this.barrierTime = barrierTime;
    this.barrierType = barrierType;
    this.bgView = bgView;
    this.btn = btn;
    this.btnReceipt = btnReceipt;
    this.createTime = createTime;
    this.deadline = deadline;
    this.hAccount = hAccount;
    this.hCreateTime = hCreateTime;
    this.hOrderCode = hOrderCode;
    this.hOrderName = hOrderName;
    this.hOrderPrice = hOrderPrice;
    this.hPayTime = hPayTime;
    this.hTicket = hTicket;
    this.hValidTime = hValidTime;
    this.headerTitle = headerTitle;
    this.orderCode = orderCode;
    this.orderName = orderName;
    this.orderNameRv = orderNameRv;
    this.orderPrice = orderPrice;
    this.participantRv = participantRv;
    this.payTime = payTime;
    this.validTime = validTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Always returns the instance captured at construction, with no new lookup.
    return rootView;
  }

  @NonNull
  public static FragOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params derived from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching is wanted, so that inflate returns the
    // layout's root itself, which bind needs, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.frag_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens whether or not the root was attached, so both cases give the same lookups
    // and failure behaviour.
    return bind(root);
  }

  @NonNull
  public static FragOrderDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Every failed check breaks out of this labelled block to the lines after it, with id set to
    // the view that was not found. Falling through is impossible, because the block ends in a
    // return.
    missingId: {
      // ViewBindings.findChildViewById searches below rootView for this id and returns null when
      // there is no match, which the check after each lookup turns into a break.
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.barrier_bg;
      Barrier barrierBg = ViewBindings.findChildViewById(rootView, id);
      if (barrierBg == null) {
        break missingId;
      }

      id = R.id.barrier_name;
      Barrier barrierName = ViewBindings.findChildViewById(rootView, id);
      if (barrierName == null) {
        break missingId;
      }

      id = R.id.barrier_time;
      Barrier barrierTime = ViewBindings.findChildViewById(rootView, id);
      if (barrierTime == null) {
        break missingId;
      }

      id = R.id.barrier_type;
      Barrier barrierType = ViewBindings.findChildViewById(rootView, id);
      if (barrierType == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btn;
      BLTextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_receipt;
      BLTextView btnReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnReceipt == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.deadline;
      TextView deadline = ViewBindings.findChildViewById(rootView, id);
      if (deadline == null) {
        break missingId;
      }

      id = R.id.h_account;
      TextView hAccount = ViewBindings.findChildViewById(rootView, id);
      if (hAccount == null) {
        break missingId;
      }

      id = R.id.h_create_time;
      TextView hCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (hCreateTime == null) {
        break missingId;
      }

      id = R.id.h_order_code;
      TextView hOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (hOrderCode == null) {
        break missingId;
      }

      id = R.id.h_order_name;
      TextView hOrderName = ViewBindings.findChildViewById(rootView, id);
      if (hOrderName == null) {
        break missingId;
      }

      id = R.id.h_order_price;
      TextView hOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (hOrderPrice == null) {
        break missingId;
      }

      id = R.id.h_pay_time;
      TextView hPayTime = ViewBindings.findChildViewById(rootView, id);
      if (hPayTime == null) {
        break missingId;
      }

      id = R.id.h_ticket;
      TextView hTicket = ViewBindings.findChildViewById(rootView, id);
      if (hTicket == null) {
        break missingId;
      }

      id = R.id.h_valid_time;
      TextView hValidTime = ViewBindings.findChildViewById(rootView, id);
      if (hValidTime == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.order_code;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.order_name;
      TextView orderName = ViewBindings.findChildViewById(rootView, id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.order_name_rv;
      RecyclerView orderNameRv = ViewBindings.findChildViewById(rootView, id);
      if (orderNameRv == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.participant_rv;
      RecyclerView participantRv = ViewBindings.findChildViewById(rootView, id);
      if (participantRv == null) {
        break missingId;
      }

      id = R.id.pay_time;
      TextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.valid_time;
      TextView validTime = ViewBindings.findChildViewById(rootView, id);
      if (validTime == null) {
        break missingId;
      }

      // If rootView is not a NestedScrollView, this cast throws ClassCastException after all child
      // lookups have already succeeded.
      return new FragOrderDetailBinding((NestedScrollView) rootView, account, back, barrierBg,
          barrierName, barrierTime, barrierType, bgView, btn, btnReceipt, createTime, deadline,
          hAccount, hCreateTime, hOrderCode, hOrderName, hOrderPrice, hPayTime, hTicket, hValidTime,
          headerTitle, orderCode, orderName, orderNameRv, orderPrice, participantRv, payTime,
          validTime);
    }
    // getResourceName gives the package-qualified name of the missing id, so the message points at
    // the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name. No binding object is
    // created for a layout that lacks any required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

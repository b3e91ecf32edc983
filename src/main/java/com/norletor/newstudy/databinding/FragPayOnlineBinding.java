/*
 * Builds typed references to the eight views of the frag_pay_online layout and keeps them together
 * with the layout's ConstraintLayout root. Either inflate overload inflates the layout and passes
 * the result to bind. Bind looks up each view by id and constructs an instance only once every one
 * has been found. Callers that already hold an inflated view can call bind directly. Every field
 * is final and set once in the private constructor, so an instance stays tied to the one view tree
 * it was built from, and getRoot hands that tree's root back for placing on screen.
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

public final class FragPayOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton aliPay;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BLTextView btnPay;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final RadioGroup payType;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final RadioButton wxPay;

  private FragPayOnlineBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton aliPay,
      @NonNull ImageView back, @NonNull BLTextView btnPay, @NonNull FontTextView headerTitle,
      @NonNull RadioGroup payType, @NonNull TextView tvLimit, @NonNull TextView tvPrice,
      @NonNull RadioButton wxPay) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.back = back;
    this.btnPay = btnPay;
    this.headerTitle = headerTitle;
    this.payType = payType;
    this.tvLimit = tvLimit;
    this.tvPrice = tvPrice;
    this.wxPay = wxPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPayOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPayOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from the
    // parent without attaching the view yet; attaching, when asked for, happens just below.
    View root = inflater.inflate(R.layout.frag_pay_online, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPayOnlineBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ali_pay;
      RadioButton aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      BLTextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.pay_type;
      RadioGroup payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.wx_pay;
      RadioButton wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding any other root view throws
      // ClassCastException here instead of the missing-view error.
      return new FragPayOnlineBinding((ConstraintLayout) rootView, aliPay, back, btnPay,
          headerTitle, payType, tvLimit, tvPrice, wxPay);
    }
    // This line is reached only through a break, so id holds the first id whose lookup returned
    // null, in the order checked above. getResourceName turns it into a readable name of the form
    // package:id/tv_limit. The label and this local share a name, which Java allows because labels
    // have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

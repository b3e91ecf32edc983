/*
 * Holds typed references to the children of the fragment_login_code layout, rooted in a
 * ConstraintLayout. Callers get an instance through inflate, which inflates and optionally
 * attaches the layout before calling bind, or through bind on a root that is already inflated.
 * bind resolves each id in a fixed order and builds the object only after all are found; otherwise
 * it throws a NullPointerException naming the missing id's resource.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

public final class FragmentLoginCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView btnBack;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final EditText etCode;

  /**
   * Declared as plain View, so bind accepts whatever view class the layout puts at holder_line.
   * The TextView and EditText lookups, by contrast, fail on a mismatched class.
   */
  @NonNull
  public final View holderLine;

  @NonNull
  public final TextView tvPhone;

  private FragmentLoginCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView btnBack, @NonNull TextView btnOk, @NonNull TextView btnResend,
      @NonNull EditText etCode, @NonNull View holderLine, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.btnResend = btnResend;
    this.etCode = etCode;
    this.holderLine = holderLine;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false and calling addView separately keeps the
    // returned view the inflated layout itself rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      FontTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      TextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.holder_line;
      View holderLine = ViewBindings.findChildViewById(rootView, id);
      if (holderLine == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new FragmentLoginCodeBinding((ConstraintLayout) rootView, btnBack, btnOk, btnResend,
          etCode, holderLine, tvPhone);
    }
    // Reached only through a break, while id still holds the last id tried. For example, it holds
    // R.id.et_code when btn_back, btn_ok and btn_resend were found but et_code was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the children of the fragment_login layout as typed, non-null public fields over a
 * ConstraintLayout root. The single-argument inflate delegates to the three-argument one, which
 * inflates and optionally attaches the layout and then defers to bind. bind is the only caller of
 * the private constructor, so an instance exists only when every required view was found.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox btnAgree;

  @NonNull
  public final TextView btnAgreement;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final TextView btnPasswordLogin;

  @NonNull
  public final FontTextView btnPhoneLogin;

  @NonNull
  public final EditText editorPhone;

  @NonNull
  public final TextView holderCode;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox btnAgree,
      @NonNull TextView btnAgreement, @NonNull TextView btnGetCode,
      @NonNull TextView btnPasswordLogin, @NonNull FontTextView btnPhoneLogin,
      @NonNull EditText editorPhone, @NonNull TextView holderCode) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnAgreement = btnAgreement;
    this.btnGetCode = btnGetCode;
    this.btnPasswordLogin = btnPasswordLogin;
    this.btnPhoneLogin = btnPhoneLogin;
    this.editorPhone = editorPhone;
    this.holderCode = holderCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the returned root has no parent and gets
    // no layout params from one. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is never asked to attach. The parent only supplies layout params, and addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written and stop at the first absent view. When several views are
    // missing, only the earliest one is reported, checking btn_agree first.
    missingId: {
      id = R.id.btn_agree;
      // The lookup result is cast to CheckBox at this assignment. A view with this id but another
      // class therefore throws ClassCastException instead of taking the missing-id path.
      CheckBox btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_agreement;
      TextView btnAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreement == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_password_login;
      TextView btnPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordLogin == null) {
        break missingId;
      }

      id = R.id.btn_phone_login;
      FontTextView btnPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneLogin == null) {
        break missingId;
      }

      id = R.id.editor_phone;
      EditText editorPhone = ViewBindings.findChildViewById(rootView, id);
      if (editorPhone == null) {
        break missingId;
      }

      id = R.id.holder_code;
      TextView holderCode = ViewBindings.findChildViewById(rootView, id);
      if (holderCode == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ConstraintLayout) rootView, btnAgree, btnAgreement,
          btnGetCode, btnPasswordLogin, btnPhoneLogin, editorPhone, holderCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

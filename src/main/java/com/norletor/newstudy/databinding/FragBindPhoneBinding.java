/*
 * Binds frag_bind_phone, a ConstraintLayout form with a FontTextView back button, phone and code
 * EditTexts, OK and resend TextViews, and a plain View named holderLine. inflate reads the layout
 * and hands the root to bind. bind looks up the six children by id and stops at the first absent
 * one, whose resource name goes into a NullPointerException. Callers reach the views through the
 * public final fields and the root through getRoot.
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

public final class FragBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView btnBack;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final EditText editorPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final View holderLine;

  private FragBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView btnBack,
      @NonNull TextView btnOk, @NonNull TextView btnResend, @NonNull EditText editorPhone,
      @NonNull EditText etCode, @NonNull View holderLine) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.btnResend = btnResend;
    this.editorPhone = editorPhone;
    this.etCode = etCode;
    this.holderLine = holderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the addView below is the only attach step;
    // attachToParent true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.frag_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBindPhoneBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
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

      id = R.id.editor_phone;
      EditText editorPhone = ViewBindings.findChildViewById(rootView, id);
      if (editorPhone == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // holderLine is typed as a plain View, so a view of any class with this id passes the
      // lookup.
      id = R.id.holder_line;
      View holderLine = ViewBindings.findChildViewById(rootView, id);
      if (holderLine == null) {
        break missingId;
      }

      // Only reached once all six lookups returned non-null.
      return new FragBindPhoneBinding((ConstraintLayout) rootView, btnBack, btnOk, btnResend,
          editorPhone, etCode, holderLine);
    }
    // id still holds the failing id, because each step assigns it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

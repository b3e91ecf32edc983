/*
 * Maps the children of the fragment_login_password layout onto typed, non-null public fields over
 * a ConstraintLayout root. inflate builds the view tree, attaches it only on request, and passes
 * the root to bind. bind resolves nine ids one after another and constructs the object only when
 * all resolve. The first absent id ends binding with a NullPointerException naming that resource,
 * so a partly bound instance never exists.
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

public final class FragmentLoginPasswordBinding implements ViewBinding {
  /**
   * Readable only through getRoot. It is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox btnAgree;

  @NonNull
  public final TextView btnAgreement;

  @NonNull
  public final FontTextView btnBack;

  @NonNull
  public final TextView btnCodeLogin;

  @NonNull
  public final TextView btnForgot;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText editorPassword;

  @NonNull
  public final EditText editorPhone;

  @NonNull
  public final TextView holderCode;

  /**
   * Private, so bind is the only way to obtain an instance and every field comes from a lookup
   * that succeeded.
   */
  private FragmentLoginPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox btnAgree, @NonNull TextView btnAgreement, @NonNull FontTextView btnBack,
      @NonNull TextView btnCodeLogin, @NonNull TextView btnForgot, @NonNull TextView btnLogin,
      @NonNull EditText editorPassword, @NonNull EditText editorPhone,
      @NonNull TextView holderCode) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnAgreement = btnAgreement;
    this.btnBack = btnBack;
    this.btnCodeLogin = btnCodeLogin;
    this.btnForgot = btnForgot;
    this.btnLogin = btnLogin;
    this.editorPassword = editorPassword;
    this.editorPhone = editorPhone;
    this.holderCode = holderCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root is returned detached. The caller must place
    // getRoot() into a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflated layout, not the parent, is returned
    // and bound. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so the break carries the id that failed. For
    // example, if the six views from btn_agree to btn_login are found but editor_password is not,
    // id is R.id.editor_password when the block exits.
    missingId: {
      id = R.id.btn_agree;
      CheckBox btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_agreement;
      TextView btnAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreement == null) {
        break missingId;
      }

      id = R.id.btn_back;
      FontTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_code_login;
      TextView btnCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnCodeLogin == null) {
        break missingId;
      }

      id = R.id.btn_forgot;
      TextView btnForgot = ViewBindings.findChildViewById(rootView, id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.editor_password;
      EditText editorPassword = ViewBindings.findChildViewById(rootView, id);
      if (editorPassword == null) {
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

      return new FragmentLoginPasswordBinding((ConstraintLayout) rootView, btnAgree, btnAgreement,
          btnBack, btnCodeLogin, btnForgot, btnLogin, editorPassword, editorPhone, holderCode);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

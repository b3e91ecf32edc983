/*
 * Binds the eight child views of the fragment_reset_password layout to typed fields. These are
 * three EditText inputs, a show-password CheckBox, text views for the back, commit and get-code
 * actions, and a code holder. inflate builds the layout and hands its root to bind. bind resolves
 * every id in a fixed order and constructs the binding only after all are found. The first missing
 * id aborts with a NullPointerException naming it, and the root must be a ConstraintLayout.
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

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView btnBack;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final EditText editorCode;

  @NonNull
  public final EditText editorNewPassword;

  @NonNull
  public final EditText editorPhone;

  @NonNull
  public final TextView holderCode;

  @NonNull
  public final CheckBox showPassword;

  /**
   * Private and called only from bind with checked, non-null views, so each field is set once and
   * never null.
   */
  private FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView btnBack, @NonNull TextView btnCommit, @NonNull TextView btnGetCode,
      @NonNull EditText editorCode, @NonNull EditText editorNewPassword,
      @NonNull EditText editorPhone, @NonNull TextView holderCode, @NonNull CheckBox showPassword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCommit = btnCommit;
    this.btnGetCode = btnGetCode;
    this.editorCode = editorCode;
    this.editorNewPassword = editorNewPassword;
    this.editorPhone = editorPhone;
    this.holderCode = holderCode;
    this.showPassword = showPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the caller must add the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than parent, while
    // parent still sizes the layout params.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    // Calls addView directly, so a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource id.
    int id;
    // id is overwritten before each lookup so the error path knows which one failed. Example:
    // btn_back and btn_commit are found but btn_get_code is not. The break leaves id equal to
    // R.id.btn_get_code, and the message reads "Missing required view with ID: " plus a name like
    // package:id/btn_get_code. The remaining five ids are never looked up.
    missingId: {
      id = R.id.btn_back;
      FontTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.editor_code;
      EditText editorCode = ViewBindings.findChildViewById(rootView, id);
      if (editorCode == null) {
        break missingId;
      }

      id = R.id.editor_new_password;
      EditText editorNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editorNewPassword == null) {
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

      id = R.id.show_password;
      // Last lookup; passing it means all eight required views exist under rootView.
      CheckBox showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, btnBack, btnCommit,
          btnGetCode, editorCode, editorNewPassword, editorPhone, holderCode, showPassword);
    }
    // Converts the failing numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

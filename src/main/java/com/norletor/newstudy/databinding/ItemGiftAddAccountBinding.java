/*
 * Binds the item_gift_add_account row: a ConstraintLayout root with a clear button, a phone
 * EditText and a serial-number label. inflate builds the layout and passes the root to bind. bind
 * checks the three IDs in order and constructs the holder only if all are present. The holder
 * exposes them as final public fields for the caller to fill and wire listeners on.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

/**
 * Views of item_gift_add_account: a ConstraintLayout root; btnClear, editorPhone, serialNumber.
 */
public final class ItemGiftAddAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final EditText editorPhone;

  @NonNull
  public final TextView serialNumber;

  private ItemGiftAddAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClear,
      @NonNull EditText editorPhone, @NonNull TextView serialNumber) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.editorPhone = editorPhone;
    this.serialNumber = serialNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater size the root from the parent's
    // layout params. Adding the view happens here only when asked.
    View root = inflater.inflate(R.layout.item_gift_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftAddAccountBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order btn_clear, editor_phone, serial_number sets which ID the exception names
    // when more than one is absent. id always holds the last one tried.
    missingId: {
      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.editor_phone;
      EditText editorPhone = ViewBindings.findChildViewById(rootView, id);
      if (editorPhone == null) {
        break missingId;
      }

      id = R.id.serial_number;
      TextView serialNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialNumber == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw.
      return new ItemGiftAddAccountBinding((ConstraintLayout) rootView, btnClear, editorPhone,
          serialNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

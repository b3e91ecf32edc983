/*
 * Inflates the dialog_add_account layout and binds its LinearLayout root to four children: the
 * accountRv list, the btnCloseSelf image, the btnOk styled text view and the hintHeading text.
 * bind fetches them in the order account_rv, btn_close_self, btn_ok, hint_heading. The first one
 * missing ends the lookup with a NullPointerException that names it; otherwise every field of the
 * returned binding is set.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.norletor.newstudy.R;

public final class DialogAddAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountRv;

  @NonNull
  public final ImageView btnCloseSelf;

  @NonNull
  public final BLTextView btnOk;

  @NonNull
  public final TextView hintHeading;

  private DialogAddAccountBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView accountRv,
      @NonNull ImageView btnCloseSelf, @NonNull BLTextView btnOk, @NonNull TextView hintHeading) {
    this.rootView = rootView;
    this.accountRv = accountRv;
    this.btnCloseSelf = btnCloseSelf;
    this.btnOk = btnOk;
    this.hintHeading = hintHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root even when a parent is
    // given; the parent only supplies layout parameters, and a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.dialog_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.account_rv;
      RecyclerView accountRv = ViewBindings.findChildViewById(rootView, id);
      if (accountRv == null) {
        break missingId;
      }

      id = R.id.btn_close_self;
      ImageView btnCloseSelf = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSelf == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      BLTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.hint_heading;
      TextView hintHeading = ViewBindings.findChildViewById(rootView, id);
      if (hintHeading == null) {
        break missingId;
      }

      // Needs a LinearLayout root.
      return new DialogAddAccountBinding((LinearLayout) rootView, accountRv, btnCloseSelf, btnOk,
          hintHeading);
    }
    // Example: if account_rv and btn_close_self are found but btn_ok is missing, hint_heading is
    // never searched and the message names btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

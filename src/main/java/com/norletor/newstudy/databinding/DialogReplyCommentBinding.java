/*
 * Binds the dialog_reply_comment layout, whose LinearLayout root holds a send button and an edit
 * field from the BL view library. Both inflate methods build the tree and pass it to bind. bind
 * finds both children by id, send button first and then editor, and fails on the first one that is
 * missing.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.norletor.newstudy.R;

public final class DialogReplyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnSend;

  @NonNull
  public final BLEditText editor;

  private DialogReplyCommentBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnSend,
      @NonNull BLEditText editor) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editor = editor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent still shapes the root's layout
    // params, and addView below attaches the root only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reply_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplyCommentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_send;
      BLTextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.editor;
      BLEditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root is cast to LinearLayout, which
      // throws if the layout's root is another class.
      return new DialogReplyCommentBinding((LinearLayout) rootView, btnSend, editor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

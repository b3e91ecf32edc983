/*
 * Connects a FragmentReceiverInfo to its layout: the constructor looks up the name, phone, address
 * and confirm views by id under source and stores them in the fragment. The confirm view also gets
 * a debounced click listener that forwards to the fragment's onClick. unbind, allowed only once,
 * nulls those four fields and removes the listener.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentReceiverInfo_ViewBinding implements Unbinder {
  private FragmentReceiverInfo target;

  private View viewRbConfirm;

  public FragmentReceiverInfo_ViewBinding(final FragmentReceiverInfo target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    // Bound as TextView to match the fragment's field type; the type check also accepts any
    // TextView subclass.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onClick'");
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", RoundButton.class);
    viewRbConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentReceiverInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etTel = null;
    target.etAddress = null;
    target.rbConfirm = null;

    // The listener captures the fragment, so it is removed along with the field.
    viewRbConfirm.setOnClickListener(null);
    viewRbConfirm = null;
  }
}

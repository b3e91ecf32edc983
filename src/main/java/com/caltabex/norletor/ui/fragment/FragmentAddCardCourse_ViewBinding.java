/*
 * Binds the list, the text field and the submit button into FragmentAddCardCourse, sends submit
 * taps to its no-argument onClick through a debouncing listener, and undoes all of this on unbind.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentAddCardCourse_ViewBinding implements Unbinder {
  private FragmentAddCardCourse target;

  private View view2131297601;

  public FragmentAddCardCourse_ViewBinding(final FragmentAddCardCourse target, View source) {
    this.target = target;

    View view;
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // A single lookup both fills rbSubmit and receives the listener. castView throws if the view
    // found is not a RoundButton, and the description string names both uses in that error.
    view = Utils.findRequiredView(source, R.id.rb_submit, "field 'rbSubmit' and method 'onClick'");
    target.rbSubmit = Utils.castView(view, R.id.rb_submit, "field 'rbSubmit'", RoundButton.class);
    // Stored so that unbind can detach the listener from this exact view.
    view2131297601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick takes no arguments, so the tapped view is not passed along and the fragment
        // reads the card number from etContent itself.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentAddCardCourse target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing fields makes a repeated unbind throw instead of
    // running twice.
    this.target = null;

    target.rvItems = null;
    target.etContent = null;
    target.rbSubmit = null;

    // The listener is removed after the fields are cleared, so any later tap on the submit button
    // no longer calls into the fragment.
    view2131297601.setOnClickListener(null);
    view2131297601 = null;
  }
}

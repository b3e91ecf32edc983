/*
 * Connects the chat fragment to its layout: it looks up the list, the input box and the send
 * button, and sends debounced clicks on the button to onViewClicked. unbind clears those fields
 * and the listener, and may run only once.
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

public class FragmentDettRoomChat_ViewBinding implements Unbinder {
  private FragmentDettRoomChat target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view7f0804aa;

  public FragmentDettRoomChat_ViewBinding(final FragmentDettRoomChat target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_msg, "field 'sendMsg' and method 'onViewClicked'");
    target.sendMsg = Utils.castView(view, R.id.send_msg, "field 'sendMsg'", RoundButton.class);
    view7f0804aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentDettRoomChat target = this.target;
    // A second unbind fails here instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.content = null;
    target.sendMsg = null;

    // Dropping the listener stops the view holding a reference back to the fragment.
    view7f0804aa.setOnClickListener(null);
    view7f0804aa = null;
  }
}

/*
 * Binds the Q&A fragment's list, input box, send button and comment area, and routes debounced
 * clicks on the send button to `onViewClicked`. `unbind` nulls those fields, removes the listener,
 * and throws if called twice.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentQa_ViewBinding implements Unbinder {
  private FragmentQa target;

  private View view27ec;

  public FragmentQa_ViewBinding(final FragmentQa target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    View view;
    // `send_msg` serves as both a field and a click source. The view is fetched once, type-checked
    // as `RoundButton` by `castView`, and also stored in `view27ec` so `unbind` can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.send_msg, "field 'sendMsg' and method 'onViewClicked'");
    target.sendMsg = Utils.castView(view, R.id.send_msg, "field 'sendMsg'", RoundButton.class);
    view27ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FragmentQa target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.content = null;
    target.sendMsg = null;
    target.commentLayout = null;

    // Clearing the listener releases the anonymous class's reference to `target`.
    view27ec.setOnClickListener(null);
    view27ec = null;
  }
}

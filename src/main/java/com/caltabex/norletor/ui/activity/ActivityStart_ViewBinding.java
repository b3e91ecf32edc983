/*
 * Binds ActivityStart's skip button and ad image from the given root view and routes debounced
 * skip clicks to onClick; unbind clears those fields and the listener so the views no longer
 * reference the activity.
 */
package com.caltabex.norletor.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class ActivityStart_ViewBinding implements Unbinder {
  private ActivityStart target;

  private View rbSkipView;

  public ActivityStart_ViewBinding(ActivityStart target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityStart_ViewBinding(final ActivityStart target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_skip, "field 'rbSkip' and method 'onClick'");
    target.rbSkip = Utils.castView(view, R.id.rb_skip, "field 'rbSkip'", RoundButton.class);
    rbSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityStart target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSkip = null;
    target.ivImg = null;

    rbSkipView.setOnClickListener(null);
    rbSkipView = null;
  }
}

/*
 * Wires FindPlayHelper's annotated fields and click handler to a view tree. The constructor looks
 * up each required view in source and assigns it to the target. It attaches a debouncing listener
 * to the play icon, the bar layout and the close button, each forwarding to target.onClick. unbind
 * reverses this, once.
 */
package com.caltabex.norletor.helper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.caltabex.norletor.view.MarqueeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindPlayHelper_ViewBinding implements Unbinder {
  private FindPlayHelper target;

  /**
   * Kept only so unbind can clear the listeners set on these three views.
   */
  private View ivPlayView;
  private View llPlayView;
  private View closeView;

  public FindPlayHelper_ViewBinding(final FindPlayHelper target, View source) {
    this.target = target;

    // findRequiredView and its variants throw when the id is absent from source; the quoted text
    // names the field or method in that error.
    target.pbPlayBar = Utils.findRequiredViewAsType(source, R.id.pb_play_bar, "field 'pbPlayBar'", ProgressBar.class);
    target.civImg = Utils.findRequiredViewAsType(source, R.id.civ_img, "field 'civImg'", CircleImageView.class);
    target.tvPlayTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_title, "field 'tvPlayTitle'", MarqueeTextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_play, "field 'llPlay' and method 'onClick'");
    target.llPlay = Utils.castView(view, R.id.ll_bottom_play, "field 'llPlay'", LinearLayout.class);
    llPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flPlay = Utils.findRequiredViewAsType(source, R.id.fl_bottom_play, "field 'flPlay'", FrameLayout.class);
    // The close button has no field, only the click binding, so it is held solely in closeView.
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPlayHelper target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbPlayBar = null;
    target.civImg = null;
    target.tvPlayTitle = null;
    target.ivPlay = null;
    target.llPlay = null;
    target.flPlay = null;

    // Clearing the listeners stops late clicks from reaching the helper after its fields are null.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    llPlayView.setOnClickListener(null);
    llPlayView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

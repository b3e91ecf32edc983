/*
 * Connects FragmentUserAccount to its inflated layout. The constructor looks up six TextViews and
 * assigns them to the fragment's fields. It also attaches click listeners on four rows, each
 * forwarding to the fragment's onClick. unbind undoes both steps and clears its own references, so
 * each binding can be released only once.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

/**
 * Keeps the target and the four clickable rows so unbind can detach the listeners later.
 */
public class FragmentUserAccount_ViewBinding implements Unbinder {
  private FragmentUserAccount target;
  private View llEmailView;
  private View llWxView;
  private View llQqView;
  private View llSinaView;

  public FragmentUserAccount_ViewBinding(FragmentUserAccount target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the id is missing from the layout or the view is not a TextView. The
    // quoted string names the field in that error.
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvBindWx = Utils.findRequiredViewAsType(source, R.id.tv_bind_wx, "field 'tvBindWx'", TextView.class);
    target.tvBindQq = Utils.findRequiredViewAsType(source, R.id.tv_bind_qq, "field 'tvBindQq'", TextView.class);
    target.tvBindSina = Utils.findRequiredViewAsType(source, R.id.tv_bind_sina, "field 'tvBindSina'", TextView.class);
    // The row is kept in a field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_email, "method 'onClick'");
    llEmailView = view;
    // The debouncing listener ignores further clicks until the next main-thread pass, so a double
    // tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
    llQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sina, "method 'onClick'");
    llSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentUserAccount target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTel = null;
    target.tvName = null;
    target.tvEmail = null;
    target.tvBindWx = null;
    target.tvBindQq = null;
    target.tvBindSina = null;

    // Removing each listener drops the anonymous listener's reference to the fragment along with
    // the row.
    llEmailView.setOnClickListener(null);
    llEmailView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;
    llSinaView.setOnClickListener(null);
    llSinaView = null;
  }
}

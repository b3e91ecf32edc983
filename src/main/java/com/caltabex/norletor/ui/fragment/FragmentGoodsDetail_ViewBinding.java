/*
 * Binds eight views of the goods-detail layout into FragmentGoodsDetail's fields and routes taps
 * on the add and buy controls to its onClick. Those two controls are bound for clicks only, so the
 * fragment's switch tells them apart by view id and has no fields for them. Each lookup names the
 * field or method it serves, so a missing or wrongly typed view fails during binding. unbind
 * clears all eight fields, detaches both listeners and throws if it is called a second time.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentGoodsDetail_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; the null that unbind writes is how a repeated call is
   * detected.
   */
  private FragmentGoodsDetail target;

  /**
   * Kept only to remove its listener in unbind.
   */
  private View addGoodsView;

  private View buyGoodsView;

  public FragmentGoodsDetail_ViewBinding(final FragmentGoodsDetail target, View source) {
    this.target = target;

    View view;
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    // The fragment wraps this WebView in its helper only after binding, so the binding must run
    // first.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsDisPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_disprice, "field 'tvGoodsDisPrice'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // No fragment field receives this view; only the click handler is wired to it.
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "method 'onClick'");
    addGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_buy_goods, "method 'onClick'");
    buyGoodsView = view;
    // Debounced so a fast double tap on buy starts only one purchase flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentGoodsDetail target = this.target;
    // A repeated unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsPic = null;
    target.webView = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsDisPrice = null;
    target.llRoot = null;
    target.llBottom = null;
    target.llTop = null;

    // Detaching the listeners breaks the reference from long-lived views back to the fragment held
    // by the anonymous classes.
    addGoodsView.setOnClickListener(null);
    addGoodsView = null;
    buyGoodsView.setOnClickListener(null);
    buyGoodsView = null;
  }
}

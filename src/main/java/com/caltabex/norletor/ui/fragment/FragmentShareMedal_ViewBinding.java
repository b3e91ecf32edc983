/*
 * Connects FragmentShareMedal to its inflated layout. The constructor fills the eight view fields
 * and attaches to each of the four share buttons a listener that forwards to the matching onClick
 * method, and unbind reverses this. A second unbind throws IllegalStateException because target is
 * cleared on the first call.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentShareMedal_ViewBinding implements Unbinder {
  private FragmentShareMedal target;

  /**
   * Each of these four fields keeps one share button so that unbind can detach its listener.
   */
  private View view2131297273;

  private View view2131297159;

  private View view2131297225;

  private View view2131297270;

  /**
   * findRequiredViewAsType and findRequiredView throw IllegalStateException, naming the given
   * field or method string, when an id is missing or a view has the wrong type, so the layout must
   * contain all eight views and all four buttons.
   */
  public FragmentShareMedal_ViewBinding(final FragmentShareMedal target, View source) {
    this.target = target;

    target.rlShareContent = Utils.findRequiredViewAsType(source, R.id.rlShareContent, "field 'rlShareContent'", RelativeLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    target.tvTiaoJian = Utils.findRequiredViewAsType(source, R.id.tvTiaoJian, "field 'tvTiaoJian'", TextView.class);
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tvLv, "field 'tvLv'", TextView.class);
    view2131297273 = Utils.findRequiredView(source, R.id.ll_wx, "method 'onClickWx'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the next
    // main-thread post, so a rapid double tap calls onClickWx once.
    view2131297273.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWx();
      }
    });
    view2131297159 = Utils.findRequiredView(source, R.id.ll_circle, "method 'onClickWxCircle'");
    view2131297159.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWxCircle();
      }
    });
    view2131297225 = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClickQQ'");
    view2131297225.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQQ();
      }
    });
    view2131297270 = Utils.findRequiredView(source, R.id.ll_wb, "method 'onClickWeibo'");
    view2131297270.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeibo();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentShareMedal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlShareContent = null;
    target.ivImg = null;
    target.civ_header = null;
    target.tvName = null;
    target.tvUserName = null;
    target.tvRule = null;
    target.tvTiaoJian = null;
    target.tvLv = null;

    // Listeners are cleared before the fields are nulled, so the buttons stop holding references
    // back to the fragment through the anonymous listeners.
    view2131297273.setOnClickListener(null);
    view2131297273 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
  }
}

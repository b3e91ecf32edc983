/*
 * Binds the login screen's widgets from an inflated layout into the fragment's fields and routes
 * clicks from ten views to the fragment's single onClick method. The constructor looks up every
 * view by id, casting where a field needs a concrete type, and sets a debouncing listener on each
 * clickable view. Each clickable view is also kept in a private field so that unbind can later
 * detach its listener. unbind then clears every target field and listener, and a second call fails
 * because the target reference is already null.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.design.internal.BaselineLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentLogin_ViewBinding implements Unbinder {
  /**
   * Held until unbind; unbind sets it to null, and that null is how a second unbind call is
   * detected and rejected.
   */
  private FragmentLogin target;

  /**
   * Each of these ten fields keeps a view that got a click listener in the constructor, so unbind
   * can remove it; most of these views have no matching field on the target.
   */
  private View yinSiClickView;
  private View rbLoginClickView;
  private View sendSmsCodeClickView;
  private View findPassClickView;
  private View qqClickView;
  private View wxClickView;
  private View sinaClickView;
  private View registerClickView;
  private View smsLoginClickView;
  private View accountLoginClickView;

  public FragmentLogin_ViewBinding(final FragmentLogin target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not an
    // EditText; the quoted text is only used in that error message.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    // Looked up first as a plain View so the same reference can be cast into the target field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.tvYinSi, "field 'tvYinSi' and method 'onClick'");
    target.tvYinSi = Utils.castView(view, R.id.tvYinSi, "field 'tvYinSi'", TextView.class);
    yinSiClickView = view;
    // Every listener in this constructor forwards to target.onClick, so that method has to tell
    // the views apart by id; the debouncing base ignores a repeat click that arrives before it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'checkBox'", CheckBox.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.viewLineMobile = Utils.findRequiredView(source, R.id.view_mobile_line, "field 'viewLineMobile'");
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.viewLinePass = Utils.findRequiredView(source, R.id.view_pass_line, "field 'viewLinePass'");
    view = Utils.findRequiredView(source, R.id.rb_login, "field 'rbLogin' and method 'onClick'");
    target.rbLogin = Utils.castView(view, R.id.rb_login, "field 'rbLogin'", RoundButton.class);
    rbLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAccountLogin = Utils.findRequiredViewAsType(source, R.id.tvAccountLogin, "field 'tvAccountLogin'", TextView.class);
    // The views at these ids must really be the design library's BaselineLayout, or binding throws
    // when the cast fails.
    target.lineAccountLogin = Utils.findRequiredViewAsType(source, R.id.lineAccountLogin, "field 'lineAccountLogin'", BaselineLayout.class);
    target.tvSmsLogin = Utils.findRequiredViewAsType(source, R.id.tvSmsLogin, "field 'tvSmsLogin'", TextView.class);
    target.lineSmsLogin = Utils.findRequiredViewAsType(source, R.id.lineSmsLogin, "field 'lineSmsLogin'", BaselineLayout.class);
    target.llSmsWay = Utils.findRequiredViewAsType(source, R.id.llSmsWay, "field 'llSmsWay'", LinearLayout.class);
    target.llAccountWay = Utils.findRequiredViewAsType(source, R.id.llAccountWay, "field 'llAccountWay'", LinearLayout.class);
    target.etSmsmobile = Utils.findRequiredViewAsType(source, R.id.etSmsmobile, "field 'etSmsmobile'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'etSmsCode'", EditText.class);
    target.view_sms_mobile_line = Utils.findRequiredView(source, R.id.view_sms_mobile_line, "field 'view_sms_mobile_line'");
    target.view_sms_pass_line = Utils.findRequiredView(source, R.id.view_sms_pass_line, "field 'view_sms_pass_line'");
    view = Utils.findRequiredView(source, R.id.tvSendSmsCode, "field 'tvSendSmsCode' and method 'onClick'");
    target.tvSendSmsCode = Utils.castView(view, R.id.tvSendSmsCode, "field 'tvSendSmsCode'", TextView.class);
    sendSmsCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here and no target field, so this view is reachable only through
    // findPassClickView.
    view = Utils.findRequiredView(source, R.id.tv_find_pass, "method 'onClick'");
    findPassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onClick'");
    qqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "method 'onClick'");
    wxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sina, "method 'onClick'");
    sinaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The llSmsLogin and llAccountLogin containers get the listeners, while tvSmsLogin and
    // tvAccountLogin are bound only as fields, so onClick receives the container ids.
    view = Utils.findRequiredView(source, R.id.llSmsLogin, "method 'onClick'");
    smsLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAccountLogin, "method 'onClick'");
    accountLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before clearing, so a repeated
    // unbind hits the guard and throws IllegalStateException.
    FragmentLogin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment no longer holds references into the view hierarchy
    // after unbind.
    target.etMobile = null;
    target.tvYinSi = null;
    target.checkBox = null;
    target.viewLineMobile = null;
    target.etPass = null;
    target.viewLinePass = null;
    target.rbLogin = null;
    target.tvAccountLogin = null;
    target.lineAccountLogin = null;
    target.tvSmsLogin = null;
    target.lineSmsLogin = null;
    target.llSmsWay = null;
    target.llAccountWay = null;
    target.etSmsmobile = null;
    target.etSmsCode = null;
    target.view_sms_mobile_line = null;
    target.view_sms_pass_line = null;
    target.tvSendSmsCode = null;

    // The listeners are detached before the references are dropped, because each anonymous
    // listener captures target and would otherwise keep the fragment reachable from its views.
    yinSiClickView.setOnClickListener(null);
    yinSiClickView = null;
    rbLoginClickView.setOnClickListener(null);
    rbLoginClickView = null;
    sendSmsCodeClickView.setOnClickListener(null);
    sendSmsCodeClickView = null;
    findPassClickView.setOnClickListener(null);
    findPassClickView = null;
    qqClickView.setOnClickListener(null);
    qqClickView = null;
    wxClickView.setOnClickListener(null);
    wxClickView = null;
    sinaClickView.setOnClickListener(null);
    sinaClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
    smsLoginClickView.setOnClickListener(null);
    smsLoginClickView = null;
    accountLoginClickView.setOnClickListener(null);
    accountLoginClickView = null;
  }
}

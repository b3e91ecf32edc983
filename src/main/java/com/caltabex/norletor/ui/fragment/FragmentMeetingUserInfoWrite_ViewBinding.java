/*
 * Connects FragmentMeetingUserInfoWrite to its inflated layout. The constructor looks up each
 * required view under source, stores it in the fragment's fields, and sends clicks on nine views
 * to the fragment's single onClick(View). Those nine views are also kept in this object's own
 * fields, because unbind() needs them to remove the listeners. Bind once with the inflated root
 * before the fragment uses its fields, and call unbind() only once afterwards, because a second
 * call throws.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentMeetingUserInfoWrite_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, which is how a repeated unbind is
   * detected.
   */
  private FragmentMeetingUserInfoWrite target;

  /**
   * Each of these nine fields holds one view that got a click listener below, so that unbind() can
   * detach it. Views bound only to fragment fields need no entry here.
   */
  private View view2131298009;

  private View view2131297566;

  private View view2131297586;

  private View view2131297197;

  private View view2131297173;

  private View view2131297250;

  private View view2131297253;

  private View view2131297251;

  private View view2131297252;

  /**
   * Every lookup is required: if the layout lacks an id, Butter Knife's Utils throws at once and
   * names the field or method from the description string. Typed lookups also check the view's
   * class, so a widget type changed in the layout but not in the fragment fails here instead of
   * later.
   */
  public FragmentMeetingUserInfoWrite_ViewBinding(final FragmentMeetingUserInfoWrite target,
      View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ivM = Utils.findRequiredViewAsType(source, R.id.iv_m, "field 'ivM'", ImageView.class);
    target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.eIdentity = Utils.findRequiredViewAsType(source, R.id.et_identify, "field 'eIdentity'", EditText.class);
    target.eIdentityLin = Utils.findRequiredViewAsType(source, R.id.et_identify_lin, "field 'eIdentityLin'", LinearLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.childLayout = Utils.findRequiredViewAsType(source, R.id.child_layout, "field 'childLayout'", LinearLayout.class);
    target.childEtName = Utils.findRequiredViewAsType(source, R.id.child_et_name, "field 'childEtName'", EditText.class);
    target.childEtIdentifyLin = Utils.findRequiredViewAsType(source, R.id.child_et_identify_lin, "field 'childEtIdentifyLin'", EditText.class);
    target.eIdentityHint = Utils.findRequiredViewAsType(source, R.id.et_identify_hint, "field 'eIdentityHint'", TextView.class);
    // This lookup has no type, so any widget with this id is accepted and the fragment holds it as
    // a plain View.
    target.eIdentityParting = Utils.findRequiredView(source, R.id.et_identify_parting, "field 'eIdentityParting'");
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etOfficeTel = Utils.findRequiredViewAsType(source, R.id.et_office_tel, "field 'etOfficeTel'", EditText.class);
    target.etWxCode = Utils.findRequiredViewAsType(source, R.id.et_wx_code, "field 'etWxCode'", EditText.class);
    // tv_diqu is both a field and a click source. The one lookup result is cast for the field and
    // reused for the listener, and the description names both uses.
    view = Utils.findRequiredView(source, R.id.tv_diqu, "field 'tvDiqu' and method 'onClick'");
    target.tvDiqu = Utils.castView(view, R.id.tv_diqu, "field 'tvDiqu'", TextView.class);
    view2131298009 = view;
    // Butter Knife's debouncing listener drops further clicks on any debounced view until the main
    // thread has run again, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners pass the clicked view to the same target.onClick, so that method must
        // tell them apart, for example by id. A new clickable view in this binding must be handled
        // there too.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_action, "field 'rbAction' and method 'onClick'");
    target.rbAction = Utils.castView(view, R.id.rb_action, "field 'rbAction'", RoundButton.class);
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_go_on, "field 'rbGoOn' and method 'onClick'");
    target.rbGoOn = Utils.castView(view, R.id.rb_go_on, "field 'rbGoOn'", RoundButton.class);
    view2131297586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSchoolTypeSili = Utils.findRequiredViewAsType(source, R.id.iv_school_type_sili, "field 'ivSchoolTypeSili'", ImageView.class);
    target.ivSchoolTypeOther = Utils.findRequiredViewAsType(source, R.id.iv_school_type_other, "field 'ivSchoolTypeOther'", ImageView.class);
    target.ivSchoolTypeGongli = Utils.findRequiredViewAsType(source, R.id.iv_school_type_gongli, "field 'ivSchoolTypeGongli'", ImageView.class);
    target.ivSchoolTypeQiye = Utils.findRequiredViewAsType(source, R.id.iv_school_type_qiye, "field 'ivSchoolTypeQiye'", ImageView.class);
    target.tvSeatName = Utils.findRequiredViewAsType(source, R.id.tv_seat_name, "field 'tvSeatName'", TextView.class);
    // The ll_m, ll_f and ll_school_type_* containers get listeners but no fragment field. The
    // fragment sees them only as the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.ll_m, "method 'onClick'");
    view2131297197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_f, "method 'onClick'");
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_school_type_gongli, "method 'onClick'");
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_school_type_sili, "method 'onClick'");
    view2131297253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_school_type_other, "method 'onClick'");
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_school_type_qiye, "method 'onClick'");
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every fragment field the constructor set and removes all nine listeners. After this the
   * views no longer reference the fragment, and the fragment holds no views of a discarded layout.
   */
  @Override
  public void unbind() {
    FragmentMeetingUserInfoWrite target = this.target;
    // A second unbind() finds target already null and throws IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.ivM = null;
    target.ivF = null;
    target.etTel = null;
    target.etCompany = null;
    target.etJob = null;
    target.eIdentity = null;
    target.eIdentityLin = null;
    target.parentLayout = null;
    target.childLayout = null;
    target.childEtName = null;
    target.childEtIdentifyLin = null;
    target.eIdentityHint = null;
    target.eIdentityParting = null;
    target.etEmail = null;
    target.etAddress = null;
    target.etOfficeTel = null;
    target.etWxCode = null;
    target.tvDiqu = null;
    target.rbAction = null;
    target.rbGoOn = null;
    target.ivSchoolTypeSili = null;
    target.ivSchoolTypeOther = null;
    target.ivSchoolTypeGongli = null;
    target.ivSchoolTypeQiye = null;
    target.tvSeatName = null;

    // Listeners are removed through this object's stored views, not the fragment's fields. tvDiqu,
    // rbAction and rbGoOn were nulled just above, and the six containers never had fields.
    view2131298009.setOnClickListener(null);
    view2131298009 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131297586.setOnClickListener(null);
    view2131297586 = null;
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
  }
}

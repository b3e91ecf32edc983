/*
 * Runs a form that fills in one meeting attendee at a time from the applicant list in
 * MeetDataHelper, using the index passed as "Code". On first display it attaches one shared text
 * watcher to every input and prefills the form from the current applicant, and each edit then
 * re-runs changeAction to enable or disable both submit buttons. "Go on" checks the input, writes
 * it into the current applicant, moves to the next index and refills the form. "Action" checks,
 * writes, and then finishes, or in edit mode sends an update request and finishes when it
 * succeeds. Province and city lists are loaded once through SpHelper and cached, and the picked
 * ids and names stay in fields that submit reads.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cncoderx.wheelview.WheelView;
import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CityBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.UpdateCommonUserRequest;
import com.caltabex.norletor.helper.SpHelper;
import com.caltabex.norletor.helper.meet.MeetDataHelper;
import com.caltabex.norletor.helper.meet.MeetingApplyDescsBean;
import com.caltabex.norletor.ui.listeners.XTextWatcher;
import com.fast.frame.a.b;
import com.fast.frame.c.f;
import com.fast.frame.dialog.BaseNiceDialog;
import com.fast.frame.dialog.NiceDialog;
import com.fast.frame.dialog.ViewConvertListener;
import com.fast.frame.dialog.a_2;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.q;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@c(a = R.layout.fragment_meet_user_info_write)
public class FragmentMeetingUserInfoWrite extends FragmentBind {


    @BindView(R.id.iv_m)
    ImageView ivM;
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_wx_code)
    EditText etWxCode;
    @BindView(R.id.et_identify)
    EditText eIdentity;
    @BindView(R.id.et_identify_hint)
    TextView eIdentityHint;
    @BindView(R.id.et_office_tel)
    EditText etOfficeTel;
    @BindView(R.id.rb_go_on)
    RoundButton rbGoOn;
    @BindView(R.id.rb_action)
    RoundButton rbAction;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_school_type_gongli)
    ImageView ivSchoolTypeGongli;
    @BindView(R.id.iv_school_type_sili)
    ImageView ivSchoolTypeSili;
    @BindView(R.id.iv_school_type_qiye)
    ImageView ivSchoolTypeQiye;
    @BindView(R.id.iv_school_type_other)
    ImageView ivSchoolTypeOther;
    @BindView(R.id.tv_diqu)
    TextView tvDiqu;
    // 编辑用户
    private boolean updateInfo;

    /**
     * Read from "ShowGoOn"; when true, rbGoOn goes through d.a whatever updateInfo and the
     * position are.
     */
    private boolean showGoOn;
    /**
     * Defaults to 0 and is copied onto the current applicant only in edit mode, just before the
     * update request.
     */
    private int id;
    /**
     * Index into getApplyUsers(); submitting with "go on" increments it, so every later
     * getCurrentUser() call reads and writes the next applicant.
     */
    private int position;
    /**
     * These three hold the values from the last submit and are the fallback in setDefaultUserInfo,
     * so a company typed for the first attendee reappears for the next one if that one has none
     * stored.
     */
    private String oldCompany = "";
    private String oldAddress = "";
    private String oldOfficeTel = "";
    @BindView(R.id.tv_seat_name)
    TextView tvSeatName;
    @BindView(R.id.child_et_identify_lin)
    EditText childEtIdentifyLin;
    @BindView(R.id.child_et_name)
    EditText childEtName;
    @BindView(R.id.child_layout)
    LinearLayout childLayout;
    @BindView(R.id.et_identify_lin)
    LinearLayout eIdentityLin;
    @BindView(R.id.et_identify_parting)
    View eIdentityParting;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    /**
     * Set to true whenever the bundle contains "online", whatever value is stored under that key.
     */
    private boolean isOnlineWay;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // Missing keys give false for the flags and 0 for the ints, so with no arguments the
        // fragment edits index 0 in insert mode.
        updateInfo = bundle.getBoolean("UpdateInfo");
        showGoOn = bundle.getBoolean("ShowGoOn");
        id = bundle.getInt("Id", 0);
        position = bundle.getInt("Code", 0);
        if (bundle.containsKey("online")) {
            isOnlineWay = true;
        }
    }

    public MeetingApplyDescsBean getCurrentUser() {
        // Looked up again on every call instead of being cached, which is what lets position++
        // retarget all later reads and writes.
        return MeetDataHelper.getMeetTypeData().getApplyUsers().get(position);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        // Panning keeps the focused field visible instead of resizing the layout; this setting
        // applies to the host activity's whole window.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The same watcher goes on all eleven fields before setDefaultUserInfo runs, so the
        // setText calls there already fire changeAction and the buttons match the prefilled data.
        etName.addTextChangedListener(textWatcher);
        etTel.addTextChangedListener(textWatcher);
        etCompany.addTextChangedListener(textWatcher);
        etJob.addTextChangedListener(textWatcher);
        etEmail.addTextChangedListener(textWatcher);
        etAddress.addTextChangedListener(textWatcher);
        etOfficeTel.addTextChangedListener(textWatcher);
        etWxCode.addTextChangedListener(textWatcher);
        eIdentity.addTextChangedListener(textWatcher);
        childEtIdentifyLin.addTextChangedListener(textWatcher);
        childEtName.addTextChangedListener(textWatcher);
        setDefaultUserInfo();
        // Decision order: showGoOn true gives d.a; otherwise edit mode gives d.a; otherwise the
        // last person gives d.a and anyone earlier gives d.b. With 3 applicants at position 0, 0+1
        // != 3, so d.b is used.
        if (!showGoOn) {
            if (updateInfo) {
                d.a(rbGoOn);
            } else {
                if (isLastPerson()) {
                    d.a(rbGoOn);
                } else {
                    d.b(rbGoOn);
                }
            }
        } else {
            d.a(rbGoOn);
        }
        // The online flow overrides the choice above with d.a and replaces the default title.
        if (isOnlineWay) {
            d.a(rbGoOn);
            setTitleBarText("参会信息填写");
        }

        // The parent and child sections are shown or hidden together, and only for seats whose
        // showSeat contains the parent-child ticket text.
        if (getCurrentUser().showSeat.contains("亲子套票")) {
            parentLayout.setVisibility(View.VISIBLE);
            childLayout.setVisibility(View.VISIBLE);
        } else {
            parentLayout.setVisibility(View.GONE);
            childLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Refills every input from the current applicant. Most fields fall back to empty, but company,
     * address and office phone fall back to the previous submit's values.
     */
    private void setDefaultUserInfo() {

        if (q.a((Object) getCurrentUser().childName)) {
            childEtName.setText(getCurrentUser().childName);
        } else {
            childEtName.setText("");
        }
        if (q.a((Object) getCurrentUser().childNum)) {
            childEtIdentifyLin.setText(getCurrentUser().childNum);
        } else {
            childEtIdentifyLin.setText("");
        }

        if (q.b(getCurrentUser().name)) {
            etName.setText(getCurrentUser().name);
        } else {
            etName.setText("");
        }
        // Any sex other than "M", null included, selects female.
        if ("M".equals(getCurrentUser().sex)) {
            ivM.setSelected(true);
            ivF.setSelected(false);
        } else {
            ivM.setSelected(false);
            ivF.setSelected(true);
        }

        if (q.b(getCurrentUser().telphone)) {
            etTel.setText(getCurrentUser().telphone);
        } else {
            etTel.setText("");
        }

        if (q.b(getCurrentUser().company)) {
            etCompany.setText(getCurrentUser().company);
        } else {
            etCompany.setText(oldCompany);
        }

        if (q.b(getCurrentUser().job)) {
            etJob.setText(getCurrentUser().job);
        } else {
            etJob.setText("");
        }

        if (q.b(getCurrentUser().address)) {
            etAddress.setText(getCurrentUser().address);
        } else {
            etAddress.setText(oldAddress);
        }

        if (q.b(getCurrentUser().email)) {
            etEmail.setText(getCurrentUser().email);
        } else {
            etEmail.setText("");
        }

        if (q.b(getCurrentUser().officePhone)) {
            etOfficeTel.setText(getCurrentUser().officePhone);
        } else {
            etOfficeTel.setText(oldOfficeTel);
        }

        if (q.b(getCurrentUser().wxNumber)) {
            etWxCode.setText(getCurrentUser().wxNumber);
        } else {
            etWxCode.setText("");
        }


        // Area priority: the applicant's stored area, then the last province and city names from
        // the picker, e.g. "A" and "B" give "A,B", then blank.
        if (q.b(getCurrentUser().area)) {
            d.a(tvDiqu, getCurrentUser().area);
        } else if (selectProvinceName != null && selectCityName != null) {
            d.a(tvDiqu, String.format("%1$s,%2$s", selectProvinceName, selectCityName));
        } else {
            tvDiqu.setText("");
        }
        // Any companyType that none of the four q.a checks matches, a missing one included, falls
        // back to the gongli option, so one type is always selected after a refill.
        if (q.a((CharSequence) getCurrentUser().companyType, (CharSequence) "PUBLIC")) {
            selectSchoolType(R.id.ll_school_type_gongli);
        } else if (q.a((CharSequence) getCurrentUser().companyType, (CharSequence) "PRIVATE")) {
            selectSchoolType(R.id.ll_school_type_sili);
        } else if (q.a((CharSequence) getCurrentUser().companyType, (CharSequence) "JYXZ")) {
            selectSchoolType(R.id.ll_school_type_other);
        } else if (q.a((CharSequence) getCurrentUser().companyType, (CharSequence) "QY")) {
            selectSchoolType(R.id.ll_school_type_qiye);
        } else {
            selectSchoolType(R.id.ll_school_type_gongli);
        }
        // The identity row, its divider and its hint follow the meeting flag together. When
        // hidden, the field is cleared so no earlier number stays in it.
        d.a(eIdentityLin, !isNotShowIdentify());
        d.a(eIdentityParting, !isNotShowIdentify());
        d.a(eIdentityHint, !isNotShowIdentify());
        if (!isNotShowIdentify() && q.b(getCurrentUser().identityNum)) {
            eIdentity.setText(getCurrentUser().identityNum);
        } else {
            eIdentity.setText("");
        }

        if (q.b(getCurrentUser().childName)) {
            childEtName.setText(getCurrentUser().childName);
        }
        if (q.b(getCurrentUser().childNum)) {
            childEtIdentifyLin.setText(getCurrentUser().childNum);
        }

        // The seat label is always rewritten here, so it follows the position after each advance.
        d.a(tvSeatName, "票号：" + getCurrentUser().showSeat);
    }

    /**
     * A hidden identity field never blocks the buttons; otherwise the result is q.b of the typed
     * text.
     */
    private boolean isIdentifyStatus() {
        if (isNotShowIdentify()) {
            return true;
        } else {
            return q.b(eIdentity.getText().toString());
        }
    }

    /**
     * This is a field initializer, so the watcher exists before onFirstUserVisible attaches it.
     */
    private XTextWatcher textWatcher = new XTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            changeAction();
        }
    };

    /**
     * Both buttons get the same state. Only name, phone, job, company, email, address and the
     * identity status decide it; WeChat, office phone and child fields are watched but play no
     * part in the result.
     */
    final void changeAction() {
        if (q.b(etName.getText().toString())
                && q.b(etTel.getText().toString())
                && q.b(etJob.getText().toString())
                && q.b(etCompany.getText().toString())
                && q.b(etEmail.getText().toString())
                && q.b(etAddress.getText().toString())
                && isIdentifyStatus()
        ) {
            d.b(rbAction, true);
            d.b(rbGoOn, true);
        } else {
            d.b(rbAction, false);
            d.b(rbGoOn, false);
        }

    }

    /**
     * One handler serves the gender rows, the two submit buttons, the four company-type rows and
     * the region label.
     */
    @Override
    @OnClick({R.id.ll_f, R.id.ll_m, R.id.rb_go_on, R.id.ll_school_type_gongli,
            R.id.ll_school_type_sili, R.id.rb_action, R.id.ll_school_type_qiye, R.id.ll_school_type_other, R.id.tv_diqu})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_f:
                ivF.setSelected(true);
                ivM.setSelected(false);
                break;
            case R.id.ll_m:
                ivM.setSelected(true);
                ivF.setSelected(false);
                break;
            case R.id.rb_go_on:
                // Checks run in a fixed order: phone (q.e), email (q.c), identity (q.a unless
                // hidden), then child name and child number for parent-child seats. The first
                // failure shows a toast and returns before anything is written.
                if (!q.e(etTel.getText().toString())) {
                    shortToast("请检查输入的手机格式");
                    return;
                }
                if (!q.c(etEmail.getText().toString())) {
                    shortToast("请检查输入的邮箱");
                    return;
                }

                // The empty branch means the identity passed or is not required.
                if (q.a(eIdentity.getText().toString().toString()) || isNotShowIdentify()) {

                } else {
                    shortToast("请输入正确格式的身份证号码");
                    return;
                }

                if (getCurrentUser().showSeat.contains("亲子套票")) {
                    if (!q.b(childEtName.getText().toString().trim())) {
                        shortToast("请输入孩子姓名");
                        return;
                    }
                    if (!q.b(childEtIdentifyLin.getText().toString().trim())) {
                        shortToast("请输入孩子正确格式的身份证号码");
                        return;
                    }
                }
                // submit must run before position++ so the form data lands on the current
                // applicant; setDefaultUserInfo then reads the next one. In edit mode submit also
                // starts the update request, which finishes the fragment on success.
                submit();
                position++;
                setDefaultUserInfo();
                shortToast("提交成功，请继续填写");
                b.a("SAVE_MEETING_USER_INFO");
                // The visibility is recomputed for the new index, e.g. with 3 applicants,
                // submitting at 1 moves to 2, and 2+1 == 3 gives d.a.
                if (isLastPerson()) {
                    d.a(rbGoOn);
                } else {
                    d.b(rbGoOn);
                }

                break;
            case R.id.rb_action:
                // Same checks and order as the go-on branch, but without advancing the position.
                if (!q.e(etTel.getText().toString())) {
                    shortToast("请检查输入的手机格式");
                    return;
                }
                if (!q.c(etEmail.getText().toString())) {
                    shortToast("请检查输入的邮箱");
                    return;
                }
                if (q.a(eIdentity.getText().toString().toString()) || isNotShowIdentify()) {

                } else {
                    shortToast("请输入正确格式的身份证号码");
                    return;
                }

                if (getCurrentUser().showSeat.contains("亲子套票")) {
                    if (!q.b(childEtName.getText().toString().trim())) {
                        shortToast("请输入孩子姓名");
                        return;
                    }
                    if (!q.b(childEtIdentifyLin.getText().toString().trim())) {
                        shortToast("请输入孩子正确格式的身份证号码");
                        return;
                    }
                }


                submit();
                b.a("SAVE_MEETING_USER_INFO");
                // In edit mode, finish is left to the update callback, so the screen closes only
                // when the request succeeds.
                if (!updateInfo) {
                    finish();
                }
                break;
            case R.id.ll_school_type_gongli:
            case R.id.ll_school_type_other:
            case R.id.ll_school_type_qiye:
            case R.id.ll_school_type_sili:
                // changeAction runs after a type change even though the type is not part of its
                // condition.
                selectSchoolType(view.getId());
                changeAction();
                break;
            case R.id.tv_diqu:
                selectDiQu();
                break;
        }
    }

    /**
     * Region data is written only after a picker confirm has set both ids, where -1 means none
     * yet. The ids persist across position changes, so every later submit writes the same region
     * again.
     */
    private void submit() {
        if (provinceId != -1 && localId != -1) {

            getCurrentUser().cityId = String.valueOf(localId);
            getCurrentUser().cityName = selectCityName;

            getCurrentUser().provinceId = String.valueOf(provinceId);
            getCurrentUser().provinceName = selectProvinceName;
            getCurrentUser().area = tvDiqu.getText().toString();
        }


        // Gender is read only from ivM; if it is not selected, "F" is stored.
        if (ivM.isSelected()) {
            getCurrentUser().sex = "M";
        } else {
            getCurrentUser().sex = "F";
        }
        // Type and price come from whichever icon is selected, e.g. sili copies slPrice into
        // price. If no icon were selected, the previous type and price would stay.
        if (ivSchoolTypeGongli.isSelected()) {
            getCurrentUser().companyType = "PUBLIC";
            getCurrentUser().price = getCurrentUser().glPrice;
        } else if (ivSchoolTypeSili.isSelected()) {
            getCurrentUser().companyType = "PRIVATE";
            getCurrentUser().price = getCurrentUser().slPrice;
        } else if (ivSchoolTypeOther.isSelected()) {//教育学者
            getCurrentUser().companyType = "JYXZ";
            getCurrentUser().price = getCurrentUser().jyPrice;
        } else if (ivSchoolTypeQiye.isSelected()) {//企业
            getCurrentUser().companyType = "QY";
            getCurrentUser().price = getCurrentUser().qyPrice;
        }
        getCurrentUser().name = etName.getText().toString();
        getCurrentUser().telphone = etTel.getText().toString();
        getCurrentUser().job = etJob.getText().toString();
        getCurrentUser().company = etCompany.getText().toString();
        getCurrentUser().email = etEmail.getText().toString();
        getCurrentUser().wxNumber = etWxCode.getText().toString();
        getCurrentUser().officePhone = etOfficeTel.getText().toString();
        getCurrentUser().address = etAddress.getText().toString();

        // A hidden identity field leaves the stored identityNum untouched.
        if (!isNotShowIdentify()) {
            getCurrentUser().identityNum = eIdentity.getText().toString();
        }


        if (getCurrentUser().showSeat.contains("亲子套票")) {
            getCurrentUser().childName = childEtName.getText().toString();
            getCurrentUser().childNum = childEtIdentifyLin.getText().toString();
        }

        // Edit mode sends the applicant with the passed id through Api and finishes on success;
        // insert mode passes the applicant to insertUser in the shared meeting data.
        if (updateInfo) {
            getCurrentUser().id = id;
            Api.get().updateCommonUser(new UpdateCommonUserRequest(getCurrentUser()), new f<String>() {
                @Override
                public void onSuccess(String s) {
                    finish();
                }
            });
        } else {
            MeetDataHelper.getMeetTypeData().insertUser(getCurrentUser());
        }
        // Saved last so the next setDefaultUserInfo can reuse these values for the following
        // applicant.
        oldCompany = etCompany.getText().toString();
        oldAddress = etAddress.getText().toString();
        oldOfficeTel = etOfficeTel.getText().toString();
    }

    /**
     * All four icons are cleared first, so at most one stays selected; an id outside the four
     * cases leaves none selected.
     */
    public void selectSchoolType(int id) {
        ivSchoolTypeSili.setSelected(false);
        ivSchoolTypeOther.setSelected(false);
        ivSchoolTypeGongli.setSelected(false);
        ivSchoolTypeQiye.setSelected(false);
        switch (id) {
            case R.id.ll_school_type_gongli:
                ivSchoolTypeGongli.setSelected(true);
                break;
            case R.id.ll_school_type_sili:
                ivSchoolTypeSili.setSelected(true);
                break;
            case R.id.ll_school_type_other:
                ivSchoolTypeOther.setSelected(true);
                break;
            case R.id.ll_school_type_qiye:
                ivSchoolTypeQiye.setSelected(true);
                break;
        }
    }


    //获取省级地区信息
    private ArrayList<CityBean> provice;
    //获取地级地区信息
    private ArrayList<ArrayList<CityBean>> citys;

    /**
     * The lists are loaded through SpHelper only while nothing is cached. The callback stores them
     * and then opens the picker, so later taps reuse the cache.
     */
    private void selectDiQu() {
        if (provice != null && citys != null) {
            selectCity(provice, citys);
        } else {
            SpHelper.getCityInfo(activity(), (provice, citys) -> {
                this.provice = provice;
                this.citys = citys;
                selectCity(this.provice, this.citys);
            });
        }
    }

    /**
     * -1 means no province or city has been confirmed yet; submit checks both ids before writing
     * region data.
     */
    int provinceId = -1;
    int localId = -1;

    /**
     * Returns silently on null or empty lists. citys runs parallel to provice: citys.get(i) holds
     * the cities of province i.
     */
    private void selectCity(ArrayList<CityBean> provice, ArrayList<ArrayList<CityBean>> citys) {
        if (provice == null || citys == null || provice.isEmpty() || citys.isEmpty()) {
            return;
        }
        NiceDialog.b()
                .b(R.layout.dialog_select_unit)
                .a(new ViewConvertListener() {
                    // Shared by the initial fill and both wheel listeners. It is refilled on every
                    // province change so a city wheel index points into the current province's
                    // cities.
                    private final List<String> localList = new ArrayList<>();

                    @Override
                    public void convertView(final a_2 holder, final BaseNiceDialog dialog) {
                        super.convertView(holder, dialog);
                        WheelView wvProvince = (WheelView) holder.a(R.id.wv_province);
                        WheelView wvLocal = (WheelView) holder.a(R.id.wv_local);

                        // names runs in the same order as provice, so a wheel index picks the
                        // matching province.
                        final List<String> names = provice.stream().map(bean -> bean.name).collect(Collectors.toList());

                        // A province change sets selectProvinceName and swaps the city wheel to
                        // that province's cities.
                        wvProvince.setOnWheelChangedListener((wheel, oldIndex, newIndex) -> {
                            localList.clear();
                            selectProvinceName = names.get(newIndex);

                            for (int j = 0; j < citys.get(newIndex).size(); j++) {
                                localList.add(citys.get(newIndex).get(j).name);
                            }
                            wvLocal.setEntries(localList);
                        });
                        // These listeners set the names without confirm, so cancelling can leave
                        // the names changed while the ids stay as before.
                        wvLocal.setOnWheelChangedListener((wheel, oldIndex, newIndex) -> selectCityName = localList.get(newIndex));

                        // The city wheel starts with province 0's cities, which matches the
                        // province wheel's first entry.
                        wvProvince.setEntries(names);
                        localList.clear();
                        for (int j = 0; j < citys.get(0).size(); j++) {
                            localList.add(citys.get(0).get(j).name);
                        }
                        wvLocal.setEntries(localList);

                        holder.a(R.id.cancel, v -> dialog.dismiss());
                        holder.a(R.id.sure, v -> {

                            // The ids and names come from the wheel positions at confirm time.
                            provinceId = provice.get(wvProvince.getCurrentIndex()).id;
                            localId = citys.get(wvProvince.getCurrentIndex()).get(wvLocal.getCurrentIndex()).id;
                            selectProvinceName = provice.get(wvProvince.getCurrentIndex()).name;
                            selectCityName = citys.get(wvProvince.getCurrentIndex()).get(wvLocal.getCurrentIndex()).name;
                            // Example: province index 2 and city index 0 give provinceId =
                            // provice.get(2).id and localId = citys.get(2).get(0).id; the label
                            // then shows "province,city" and the buttons are re-evaluated.
                            dialog.dismiss();
                            d.a(tvDiqu, String.format("%1$s,%2$s", selectProvinceName, selectCityName));
                            changeAction();
                        });
                    }
                })
                .a(true)
                .a(R.style.Dialog_Anim_Bottom)
                .a(getChildFragmentManager());

    }

    /**
     * True when position is the final index, e.g. position 2 of 3 applicants.
     */
    private boolean isLastPerson() {
        return position + 1 == MeetDataHelper.getMeetTypeData().getApplyUsers().size();
    }

    /**
     * Read from the meeting data on each call, so every check sees the current flag.
     */
    private boolean isNotShowIdentify() {
        return MeetDataHelper.getMeet().isNotShowIdentity();
    }

    /*         * 地区*/
    String selectProvinceName;
    /**
     * Null until a wheel or confirm sets it; setDefaultUserInfo uses it together with
     * selectProvinceName as the area fallback.
     */
    String selectCityName;

    @Override
    public String bindTitleBarText() {
        // Default title; the online flow replaces it in onFirstUserVisible.
        return "参会人员信息填写";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }
}

/*
 * Collects a mobile number, SMS code, password, user name, city and company into one
 * RegisterRequest and submits it. Each text watcher copies its field into that shared request and
 * re-evaluates the send-code and register buttons. The city and company dialogs write the location
 * and company fields of the same request. Sending a code opens a verification dialog, and an
 * event-bus event tagged "Register" then starts the countdown helper. onFirstUserVisible must run
 * before any click, since it creates the request and the SMS helper that every other path uses.
 */
package com.caltabex.norletor.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cncoderx.wheelview.WheelView;
import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CityBean;
import com.caltabex.norletor.bean.NameBean;
import com.caltabex.norletor.bean.UserBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.RegisterRequest;
import com.caltabex.norletor.common.sms.OnSmsCodeCallBack;
import com.caltabex.norletor.common.sms.SmsCodeHelper;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.SpHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.dialog.SmsVerificationDialog;
import com.caltabex.norletor.ui.listeners.XTextWatcher;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.a.a_2;
import com.fast.frame.c.f;
import com.fast.frame.dialog.BaseNiceDialog;
import com.fast.frame.dialog.NiceDialog;
import com.fast.frame.dialog.ViewConvertListener;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.ui.e;
import com.fast.library.utils.q;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fields below are assigned by FragmentRegister_ViewBinding, which also routes clicks on the
 * city, company, send-code and register views to onClick.
 */
@c(a = R.layout.fragment_register)
public class FragmentRegister extends FragmentBind {
    @BindView(R.id.tv_city)
    TextView          city;
    @BindView(R.id.rb_register)
    RoundButton       rbRegister;
    @BindView(R.id.tv_send_code)
    TextView          tvSendCode;
    @BindView(R.id.tv_company)
    TextView          tvCompany;
    @BindView(R.id.et_mobile)
    EditText          etMobile;
    @BindView(R.id.et_code)
    EditText          etCode;
    @BindView(R.id.et_pass)
    EditText          etPass;
    @BindView(R.id.et_username)
    EditText          etUsername;
    @BindView(R.id.tv_error)
    TextView          tvError;
    /**
     * Filled in step by step by the watchers and dialogs and submitted as is on register; it is
     * null until onFirstUserVisible creates it.
     */
    RegisterRequest                mRequest;
    /**
     * provice and citys are parallel lists: citys.get(i) holds the cities of provice.get(i). Both
     * stay null until the first city click loads them through SpHelper, and later clicks reuse
     * them.
     */
    ArrayList<CityBean>            provice;
    ArrayList<ArrayList<CityBean>> citys;
    /**
     * Stays -1 until a city is confirmed in the picker; the company click tests for -1 to demand a
     * city first.
     */
    int cityId = -1;
    private SmsCodeHelper      mSmsHelper;
    /**
     * Non-null while a verification dialog is open. The "Register" and "CLOSE_SLIDER_WB" events
     * clear it, which lets the next send-code click open a new one.
     */
    private SmsVerificationDialog smsVDialog;

    @Override
    protected void onFirstUserVisible() {
        // Created before any watcher is attached, because every watcher writes into it.
        mRequest = new RegisterRequest(getHttpTaskKey());
        super.onFirstUserVisible();
        // The helper drives tvSendCode. onTick shows whole remaining seconds, e.g. 59500 ms gives
        // 59500 / 1000 = 59, shown as "59s". onFinish re-applies changeSendCodeButton, so the
        // button then follows the current number rather than a fixed reset state.
        mSmsHelper = SmsCodeHelper.getConfig()
                .setView(tvSendCode)
                .setNormalText("获取验证码")
                .setCallBack(new OnSmsCodeCallBack() {
                    @Override
                    public void onTick(TextView view, long millisUntilFinished) {
                        view.setTextColor(s.c(R.color.c_cfcfcf));
                        d.a(view, String.format("%ds", millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish(TextView view) {
                        super.onFinish(view);
                        changeSendCodeButton();
                    }
                })
                .create();
        // The number is the only input that affects both buttons; the code, password and name
        // watchers below update only the register button.
        etMobile.addTextChangedListener(new XTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                mRequest.tel = s.toString();
                changeSendCodeButton();
                changeRegisterButton();
            }
        });
        etCode.addTextChangedListener(new XTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                mRequest.code = s.toString();
                changeRegisterButton();
            }
        });
        etPass.addTextChangedListener(new XTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                mRequest.password = s.toString();
                changeRegisterButton();
            }
        });
        etUsername.addTextChangedListener(new XTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                mRequest.name = s.toString();
                changeRegisterButton();
            }
        });
        XUtils.showSoftInput(activity(), etMobile);
    }

    @Override
    @OnClick({R.id.tv_send_code, R.id.rb_register, R.id.tv_company, R.id.tv_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                // Cached lists skip a second load. The callback stores both lists before
                // showDialog, which reads them.
                if (provice != null && citys != null) {
                    showDialog();
                } else {
                    SpHelper.getCityInfo(activity(), (provice, citys) -> {
                        this.provice = provice;
                        this.citys = citys;
                        showDialog();
                    });
                }
                break;
            case R.id.tv_company:
                if (cityId == -1) {
                    e.a().a("请先选择单位所在城市");
                } else
                    selectCompany(cityId);
                break;
            case R.id.tv_send_code:
                // A number failing checkMobile ends the click with no message.
                if (!checkMobile()) {
                    return;
                }
                if (TextUtils.isEmpty(etMobile.getText().toString())) {
                    e.a().a("请输入手机号");
                    return;
                }
                // The countdown does not start here; it starts only when the "Register" event
                // reaches handleEvent.
                showVerificationDialog();
                break;
            case R.id.rb_register:
                // On success the returned string is saved as the token, and the user info is
                // fetched next. The fragment finishes only when that second call also succeeds.
                // Loading is shown at start and dismissed on error or success.
                Api.get().register(mRequest, new f<String>() {
                    @Override
                    public void onStart() {
                        showLoading("注册中");
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        super.onError(errCode, errMsg);
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(String token) {
                        dismissLoading();
                        UserHelper.saveToken(token);
                        shortToast(R.string.register_success);
                        UserHelper.getUserInfo(activity(), new f<UserBean>() {
                            @Override
                            public void onSuccess(UserBean userBean) {
                                shortToast(R.string.register_success);
                                finish();
                            }
                        });
                    }
                });
        }
    }

    /**
     * Opens a two-wheel picker in which the province wheel drives the city wheel. provice and
     * citys must be loaded and non-empty, since index 0 of each is read at once.
     */
    private void showDialog() {
        NiceDialog.b().b(R.layout.dialog_select_unit).a(new ViewConvertListener() {
            @Override
            public void convertView(com.fast.frame.dialog.a_2 holder, BaseNiceDialog dialog) {
                super.convertView(holder, dialog);
                WheelView      wv_province = (WheelView) holder.a(R.id.wv_province);
                WheelView      wv_local    = (WheelView) holder.a(R.id.wv_local);
                final List<String> list = provice.stream().map(cityBean -> cityBean.name).collect(Collectors.toList());
                wv_province.setCurrentIndex(0);
                wv_local.setCurrentIndex(0);
                // Each province change replaces the city wheel's entries with the cities at the
                // same index and updates provinceId.
                wv_province.setOnWheelChangedListener((wheelView, oldIndex, newIndex) -> {
                    mRequest.provinceId = provice.get(newIndex).id;
                    wv_local.setEntries(citys.get(newIndex).stream().map(cityBean -> cityBean.name).collect(Collectors.toList()));
                });
                wv_province.setEntries(list);
                // Preset to the first province so the request has a value even if the wheel is
                // never moved.
                mRequest.provinceId = provice.get(0).id;
                wv_local.setEntries(citys.get(0).stream().map(cityBean -> cityBean.name).collect(Collectors.toList()));
                holder.a(R.id.cancel, view -> dialog.dismiss());
                holder.a(R.id.sure, view -> {
                    dialog.dismiss();
                    // Read from both current indexes, e.g. province index 2 and city index 0 give
                    // citys.get(2).get(0).id.
                    cityId = citys.get(wv_province.getCurrentIndex()).get(wv_local.getCurrentIndex()).id;
                    mRequest.cityId = cityId;
                    // Companies belong to a city, so the previous choice no longer applies.
                    tvCompany.setText("");
                    mRequest.companyName = "";
                    // The label joins the province name and the city name with no separator.
                    city.setText(list.get(wv_province.getCurrentIndex()) + citys.get(wv_province.getCurrentIndex()).get(wv_local.getCurrentIndex()).name);
                    changeRegisterButton();
                });
            }
        }).a(true).a(R.style.Dialog_Anim_Bottom).a(getChildFragmentManager());
    }

    /**
     * Fetches the companies of the given city and shows them in a filterable wheel that ends with
     * a self-entry item. Loading is shown from the request's start until it finishes.
     */
    private void selectCompany(int cityId) {
        Api.get().getCompany(cityId, new f<ArrayList<NameBean>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onSuccess(ArrayList<NameBean> list) {
                NiceDialog.b().b(R.layout.dialog_select_school).a(new ViewConvertListener() {
                    @Override
                    public void convertView(com.fast.frame.dialog.a_2 holder, BaseNiceDialog dialog) {
                        super.convertView(holder, dialog);
                        WheelView    wheelView   = (WheelView) holder.a(R.id.wv_school);
                        wheelView.setCurrentIndex(0);
                        EditText     editText    = (EditText) holder.a(R.id.input_school);
                        final List<String> schoolList = list.stream().map(bean -> bean.name).collect(Collectors.toList());
                        // Appended after the fetched names, so in schoolList every index below
                        // list.size() lines up with list.
                        schoolList.add("我自己填写");
                        wheelView.setEntries(schoolList);
                        editText.addTextChangedListener(new XTextWatcher() {
                            @Override
                            public void afterTextChanged(Editable s) {
                                super.afterTextChanged(s);
                                String key = s.toString();
                                if (!TextUtils.isEmpty(key)) {
                                    // A non-empty key keeps the names that contain it and appends
                                    // the self-entry item again. An empty key restores the full
                                    // list.
                                    List<String> filter = schoolList.stream().filter(bean -> bean.contains(key)).collect(Collectors.toList());
                                    filter.add("我自己填写");
                                    wheelView.setEntries(filter);
                                } else {
                                    wheelView.setEntries(schoolList);
                                }
                            }
                        });
                        holder.a(R.id.cancel, view -> dialog.dismiss());
                        holder.a(R.id.sure, view -> {
                            dialog.dismiss();
                            if (!"我自己填写".equals(wheelView.getCurrentItem().toString())) {
                                d.a(tvCompany, wheelView.getCurrentItem().toString());
                                // Built as the city label, a space, then the chosen company name.
                                mRequest.companyName = city.getText() + " " + tvCompany.getText();
                                mRequest.cityId = cityId;
                                // The chosen text is mapped back through schoolList.indexOf. Even
                                // with a filtered wheel, the id therefore comes from the item's
                                // place in the full list. When names repeat, the first match wins.
                                mRequest.companyId = list.get(schoolList.indexOf(wheelView.getCurrentItem().toString())).id;
                                changeRegisterButton();
                            } else {
                                // Choosing the self-entry item opens a text prompt, and the typed
                                // name becomes the company label.
                                DialogHelper.showInputDialog("请输入单位名称", input -> {
                                    // 自己填写单位需要特殊处理
                                    mRequest.cityId = 999;
                                    mRequest.companyId = 999;
                                    d.a(tvCompany, input);
                                    mRequest.companyName = city.getText() + " " + tvCompany.getText();
                                    changeRegisterButton();
                                }).a(getChildFragmentManager());
                            }
                        });
                    }
                }).a(true).a(R.style.Dialog_Anim_Bottom).a(getChildFragmentManager());
            }
        });
    }

    /**
     * Both q tests must pass. q.e is reached only for text that passes q.b.
     */
    private boolean checkMobile() {
        String mobile = etMobile.getText().toString();
        if (q.b(mobile)) {
            return q.e(mobile);
        }
        return false;
    }

    /**
     * The flag passed to d.b is true only when all six tests pass. The number must pass q.e, and
     * the code, password, name, city label and company label must each pass q.b. City and company
     * are read from the views, not from mRequest.
     */
    public void changeRegisterButton() {
        d.b(rbRegister, q.e(mRequest.tel) && q.b(mRequest.code) && q.b(mRequest.password) && q.b(city.getText().toString()) && q.b(tvCompany.getText().toString()) && q.b(mRequest.name));
    }

    /**
     * Sets the button's state and colour from checkMobile alone.
     */
    public void changeSendCodeButton() {
        if (checkMobile()) {
            d.b(tvSendCode, true);
            tvSendCode.setTextColor(s.c(R.color.app));
        } else {
            d.b(tvSendCode, false);
            tvSendCode.setTextColor(s.c(R.color.c_959596));
        }
    }

    /**
     * The null check keeps a second dialog from opening while one is shown. "Register" is the same
     * string that handleEvent compares to start the countdown.
     */
    private void showVerificationDialog() {
        if (smsVDialog == null) {
            smsVDialog = new SmsVerificationDialog(activity());
            smsVDialog.setTelphone(etMobile.getText().toString(), "Register");
            smsVDialog.show(getChildFragmentManager(), "");
        }
    }

    /**
     * Runs on the main thread. Loading is dismissed for every event, whatever its tag. "Register"
     * starts the countdown and frees the dialog slot; "CLOSE_SLIDER_WB" frees the slot and
     * restores the send-code button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 event) {
        dismissLoading();
        if (event.b.equals("Register")) {
            mSmsHelper.start();
            smsVDialog = null;
        } else if (event.b.equals("CLOSE_SLIDER_WB")) {
            smsVDialog = null;
            changeSendCodeButton();
        }
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, while tvSendCode, which the helper was given, is still
        // bound.
        mSmsHelper.onDestory();
        super.onDestroyView();
    }

    @Override
    public String bindTitleBarText() {
        return "注册账号";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    /**
     * handleEvent depends on event-bus delivery, so this returns true.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}

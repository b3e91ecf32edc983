/*
 * Profile step of registration. It builds a RegisterRequest from the tel, code and password passed
 * in the arguments, then collects name, wx account, job and address from the form. Every text
 * change and every job pick reruns check, which copies the form into the request, and hands the
 * result together with rbConfirm to d.b. The job list is fetched once and cached in mJobList, then
 * offered in a selection dialog. Confirming sends the request, saves the returned token, then
 * fetches the user info and closes the screen when that fetch succeeds.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CityBean;
import com.caltabex.norletor.bean.NameBean;
import com.caltabex.norletor.bean.UserBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.RegisterRequest;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.listeners.OnSelectWvTitle;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.q;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@c(a = R.layout.fragment_update_information)
@Deprecated
public class FragmentUpdateInformation extends FragmentBind implements TextWatcher {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_wxaccount)
    EditText etWxAccount;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.rb_confirm)
    RoundButton rbConfirm;
    private RegisterRequest mRequest;

    @Override
    protected void getBundleData(Bundle data) {
        super.getBundleData(data);
        // The request takes the fragment's task key; Bundle.getString leaves any of the three
        // fields null when its key is absent.
        mRequest = new RegisterRequest(getHttpTaskKey());
        mRequest.tel = data.getString("Tel");
        mRequest.code = data.getString("Code");
        mRequest.password = data.getString("Password");

        XUtils.showSoftInput(activity(), etUsername);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        // The fragment itself is the watcher for all three edit texts, so an edit in any of them
        // reruns check.
        etUsername.addTextChangedListener(this);
        etWxAccount.addTextChangedListener(this);
        etAddress.addTextChangedListener(this);
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public String bindTitleBarText() {
        return "完善资料";
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    @OnClick({R.id.tv_company, R.id.tv_job, R.id.rb_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_job:
                // mJobList stays null until the first successful fetch; after that the cached list
                // is reused and no further request is made.
                if (mJobList == null) {
                    Api.get().getJob(new f<ArrayList<NameBean>>() {
                        @Override
                        public void onStart() {
                            showLoading();
                        }

                        @Override
                        public void onFinish() {
                            dismissLoading();
                        }

                        @Override
                        public void onSuccess(ArrayList<NameBean> jobBeans) {
                            mJobList = jobBeans;
                            selectJob(mJobList);
                        }
                    });
                } else {
                    selectJob(mJobList);
                }
                break;
            case R.id.rb_confirm:
                // The request is sent as it stood after the last check call, because this branch
                // does not call check itself.
                Api.get().register(mRequest, new f<String>() {
                    @Override
                    public void onStart() {
                        showLoading("注册中");
                    }

                    @Override
                    public void onError(int statusCode, String errorMessage) {
                        super.onError(statusCode, errorMessage);
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(String data) {
                        dismissLoading();

                        // The token is saved before the user info fetch starts, and finish runs
                        // only from that fetch's onSuccess.
                        UserHelper.saveToken(data);
                        shortToast(R.string.register_success);

                        UserHelper.getUserInfo(activity(), new f<UserBean>() {
                            @Override
                            public void onSuccess(UserBean data) {
                                shortToast(R.string.register_success);
                                finish();
                            }
                        });
                    }
                });
                break;
        }
    }

    private NameBean mJob;
    private ArrayList<CityBean> provice;
    private ArrayList<ArrayList<CityBean>> citys;
    private ArrayList<NameBean> mJobList;
    private CityBean selectProvice;
    private CityBean selectCity;

    /**
     * Copies the form into mRequest before validating, so even a false result leaves the request
     * holding the latest input. The job id is copied only once a job has been picked. Returns
     * false at the first of name, wx account, company name or address that q.a flags, or when no
     * job is set, and true otherwise.
     */
    public boolean check() {
        mRequest.name = etUsername.getText().toString();
        mRequest.wxAccount = etWxAccount.getText().toString();
        if (mJob != null) {
            mRequest.jobId = mJob.id;
        }
        mRequest.address = etAddress.getText().toString();

        if (q.a((CharSequence) mRequest.name)) {
            return false;
        }
        if (q.a((CharSequence) mRequest.wxAccount)) {
            return false;
        }
        if (q.a((CharSequence) mRequest.companyName)) {
            return false;
        }
        if (mJob == null) {
            return false;
        }
        if (q.a((CharSequence) mRequest.address)) {
            return false;
        }

        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every keystroke and passes rbConfirm with the fresh check result to d.b.
        d.b(rbConfirm, check());
    }

    @Override
    public void afterTextChanged(Editable s) {
        check();
    }

    public void selectJob(ArrayList<NameBean> list) {
        // Titles keep list order, and selectJob is only ever called with mJobList, so the index
        // the dialog returns picks the same entry from mJobList.
        List<String> titles = list.stream().map(nameBean -> nameBean.name).collect(Collectors.toList());
        DialogHelper.showSelectWvTitleDialog(getSupportFragmentManager(), titles, new OnSelectWvTitle() {
            @Override
            public void selectedTitle(String title, int index) {
                // The chosen bean records its own position. Its title is written to tvJob before
                // check runs again.
                mJob = mJobList.get(index);
                mJob.index = index;

                d.a(tvJob, title);
                d.b(rbConfirm, check());
            }
        });
    }
}

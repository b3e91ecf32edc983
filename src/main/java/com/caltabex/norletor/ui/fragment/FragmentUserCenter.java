/*
 * Shows the user's profile as a list of rows and lets the user edit fields from it.
 * onFirstUserVisible builds the adapter. onResume, and every successful update, refills it from
 * UserHeaderItem.get(). onItemClick dispatches on the clicked row's id: some ids open pickers or
 * dialogs that send an EditUserRequest through Api.get().updateUserInfo, and others route to other
 * screens. After each successful update the user is reloaded with UserHelper.getUserInfo before
 * the list is refreshed. The region-then-company flow shares the request field and the cached
 * provice and citys lists across showDialog, selectCompany and updateCompany.
 */
package com.caltabex.norletor.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cncoderx.wheelview.WheelView;
import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CityBean;
import com.caltabex.norletor.bean.NameBean;
import com.caltabex.norletor.bean.UserBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.BaseRequest;
import com.caltabex.norletor.common.request.EditUserRequest;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.SpHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.permission.OnPermissionListener;
import com.caltabex.norletor.permission.SoonPermission;
import com.caltabex.norletor.ui.activity.ActivityTakePhoto;
import com.caltabex.norletor.ui.item.DescItem;
import com.caltabex.norletor.ui.item.NormalItem;
import com.caltabex.norletor.ui.item.UserHeaderItem;
import com.caltabex.norletor.ui.listeners.XTextWatcher;
import com.caltabex.norletor.ui.provider.DescProvider;
import com.caltabex.norletor.ui.provider.UserHeaderProvider;
import com.fast.frame.c.f;
import com.fast.frame.dialog.BaseNiceDialog;
import com.fast.frame.dialog.NiceDialog;
import com.fast.frame.dialog.ViewConvertListener;
import com.fast.frame.dialog.a;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.g;
import com.fast.library.ui.c;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.fragment_list)
public class FragmentUserCenter extends FragmentBind implements com.fast.library.Adapter.multi.c.a<b> {
    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    /**
     * Stays null until onFirstUserVisible creates it, and onResume and every update callback
     * dereference it.
     */
    g mAdapter;
    /**
     * Shared by the region and company steps: showDialog sets provinceId, and selectCompany sets
     * cityId and companyName before updateCompany sends it. The same instance is reused for later
     * edits, so fields set earlier stay on it.
     */
    final EditUserRequest request = new EditUserRequest(getHttpTaskKey());

    @Override
    public String bindTitleBarText() {
        return "我的资料";
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The cast requires the RecyclerView's parent to be a LinearLayout; any other parent
        // throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvItem.getLayoutParams();
        layoutParams.setMargins(0, s.a(10f), 0, 0);
        rvItem.setLayoutParams(layoutParams);

        // The adapter starts with no items and is filled by refresh calls.
        mAdapter = new g(new Items());
        DescProvider provider = new DescProvider();
        provider.setOnItemClickListener(this);
        UserHeaderProvider userHeaderProvider = new UserHeaderProvider();
        userHeaderProvider.setOnItemClickListener(this);
        // Maps each item class to the provider that draws it and forwards its clicks here.
        mAdapter.register(DescItem.class, provider);
        mAdapter.register(UserHeaderItem.class, userHeaderProvider);
        rvItem.setLayoutManager(new LinearLayoutManager(activity()));
        rvItem.addItemDecoration(new com.fast.library.Adapter.divider.c.a(activity())
                .d(R.dimen.dp_0_1)
                .b(R.color.line)
                .b(R.dimen.dp_15, R.dimen.dp_0)
                .c());
        rvItem.setAdapter(mAdapter);
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the rows on every resume, so changes saved on screens opened from here show
        // when the user returns.
        mAdapter.refresh(UserHeaderItem.get());
    }

    @Override
    public void onItemClick(int position, b itemBean) {
        // Every clicked item is cast to NormalItem, and its id picks the action. Ids without a
        // case do nothing.
        switch (((NormalItem) itemBean).id) {
            case 24:
                DialogHelper.selectedSex(activity(),
                        v -> updateSex("M"), v -> updateSex("F")).showSelected();
                break;
            case 25:
                // The region lists are loaded once and then reused, so later clicks open the
                // picker without reloading.
                if (provice != null && citys != null) {
                    showDialog();
                    return;
                }
                // The lambda parameters shadow the fields, which is why the assignments use this.
                SpHelper.getCityInfo(activity(), (provice, citys) -> {
                    this.provice = provice;
                    this.citys = citys;
                    showDialog();
                });
                break;
            case 20:
                // Leaves without opening phone binding when q.a returns false for the stored
                // telphone.
                if (!q.a((CharSequence) UserHelper.getUser().telphone)) return;
                RouterHelper.startBindPhone(activity(), "UserBindPhone");
                break;
            case 16:
                // The first handler takes a photo and the second picks an existing image. Both ask
                // for camera permission and pass ID_USER_INFO, so the resulting File comes back
                // through handleEvent. Denial or cancel does nothing.
                DialogHelper.uploadPic("个人头像", activity(),
                        v -> SoonPermission.with(this)
                                .camera()
                                .setPermissionListener(new OnPermissionListener() {
                                    @Override
                                    public void onGranted() {
                                        ActivityTakePhoto.take(activity(), ID_USER_INFO);
                                    }

                                    @Override
                                    public void onDenied() {
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                }).start(), v -> SoonPermission.with(this)
                        .camera()
                        .setPermissionListener(new OnPermissionListener() {
                            @Override
                            public void onGranted() {
                                ActivityTakePhoto.select(activity(), ID_USER_INFO);
                            }

                            @Override
                            public void onDenied() {
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).start()).showSelected();
                break;
            case 19:
                RouterHelper.startSwitchUserIdentity(activity());
                break;
            case 26:
                Api.get()
                        .getJob(new f<ArrayList<NameBean>>() {
                            @Override
                            public void onSuccess(ArrayList<NameBean> list) {
                                selectJob(list);
                            }
                        });
                break;
            case 17:
            case 18:
            case 21:
            case 22:
            case 23:
            case 27:
                // Only DescItem rows with these ids open the edit screen, and the item itself is
                // passed along.
                if (itemBean instanceof DescItem) {
                    DescItem item = (DescItem) itemBean;
                    RouterHelper.startEditUser(activity(), item);
                }
        }
    }

    /**
     * Turns the job list into its names for a wheel picker, then saves the chosen job's id and
     * name.
     */
    public void selectJob(ArrayList<NameBean> list) {
        List<String> jobs = list
                .stream()
                .map(nameBean -> nameBean.name)
                .collect(Collectors.toList());

        // jobs keeps list's order, so position indexes back into list. For example, with list
        // [A(id 3), B(id 7)], picking "B" gives position 1 and jobId "7".
        DialogHelper.showSelectWvTitleDialog(getChildFragmentManager(), jobs, (jobName, position) -> {
            EditUserRequest req = new EditUserRequest(getHttpTaskKey());
            req.jobId = String.valueOf(list.get(position).id);
            req.jobName = jobName;
            Api.get().updateUserInfo(req, new f<String>() {
                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onError(int errorCode, String msg) {
                    super.onError(errorCode, msg);
                    dismissLoading();
                }

                @Override
                public void onSuccess(String msg) {
                    // Loading is dismissed at once, but the toast and list refresh wait until the
                    // user has been reloaded.
                    dismissLoading();
                    //更新用户信息
                    UserHelper.getUserInfo(activity(), new f<UserBean>() {
                        @Override
                        public void onSuccess(UserBean userBean) {
                            shortToast(msg);
                            mAdapter.refresh(UserHeaderItem.get());
                        }
                    });
                }
            });
        });
    }

    /**
     * Parallel lists: citys.get(i) holds the cities of provice.get(i). Both are null until
     * SpHelper.getCityInfo delivers them.
     */
    ArrayList<CityBean> provice;
    ArrayList<ArrayList<CityBean>> citys;

    /**
     * Sends only the sex field; the click handlers pass "M" or "F".
     */
    public void updateSex(String sex) {
        EditUserRequest req = new EditUserRequest(getHttpTaskKey());
        req.sex = sex;
        Api.get().updateUserInfo(req, new f<String>() {
            @Override
            public void onStart() {
                showLoading("修改中");
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                dismissLoading();
            }

            @Override
            public void onSuccess(String msg) {
                dismissLoading();
                //更新用户信息
                UserHelper.getUserInfo(activity(), new f<UserBean>() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        shortToast(msg);
                        mAdapter.refresh(UserHeaderItem.get());
                    }
                });
            }
        });
    }

    /**
     * Receives photo results on the main thread and reacts only to those requested with
     * ID_USER_INFO. The File in e.a is uploaded, and the returned URL becomes the new head image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(com.fast.frame.a.a<File> e) {
        if (ActivityTakePhoto.isTakePhotoType(e, ID_USER_INFO)) {
            Api.get().uploadPic(e.a, new f<String>() {
                @Override
                public void onSuccess(String imgUrl) {
                    updateHeadImg(imgUrl);
                }
            });
        }
    }

    /**
     * Tags photo requests from this fragment so handleEvent can tell its own results apart.
     */
    private static final String ID_USER_INFO = "ID_USER_INFO";

    /**
     * Same update-then-reload sequence as updateSex, but for the uploaded image URL.
     */
    private void updateHeadImg(String imgUrl) {
        EditUserRequest req = new EditUserRequest(getHttpTaskKey());
        req.headImg = imgUrl;
        Api.get().updateUserInfo(req, new f<String>() {
            @Override
            public void onStart() {
                showLoading("上传中");
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                dismissLoading();
            }

            @Override
            public void onSuccess(String msg) {
                dismissLoading();
                //更新用户信息
                UserHelper.getUserInfo(activity(), new f<UserBean>() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        shortToast(msg);
                        mAdapter.refresh(UserHeaderItem.get());
                    }
                });
            }
        });
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Requires provice and citys to be loaded and non-empty, because index 0 of each is read
     * directly.
     */
    private void showDialog() {
        NiceDialog.b()
                .b(R.layout.dialog_select_unit)
                .a(new ViewConvertListener() {
                    @Override
                    public void convertView(a holder, BaseNiceDialog baseDialog) {
                        super.convertView(holder, baseDialog);
                        WheelView province = holder.a(R.id.wv_province);
                        WheelView city = holder.a(R.id.wv_local);
                        List<String> listProvice =
                                provice.stream().map(cityBean -> cityBean.name).collect(Collectors.toList());
                        province.setCurrentIndex(0);
                        // The listener is attached before the entries are set, so any change
                        // raised while filling the province wheel already refills the city wheel.
                        // provinceId changes through this listener and the initial selection below.
                        province.setOnWheelChangedListener((wheel, oldIndex, newIndex) -> {
                            request.provinceId = String.valueOf(provice.get(newIndex).id);
                            city.setEntries(citys
                                    .get(newIndex)
                                    .stream()
                                    .map(cityBean -> cityBean.name)
                                    .collect(Collectors.toList()));
                        });
                        province.setEntries(listProvice);
                        // Sets the first province as selected explicitly, so provinceId and the
                        // city wheel are correct even if no change event fires for index 0.
                        request.provinceId = String.valueOf(provice.get(0).id);
                        city.setEntries(citys
                                .get(0)
                                .stream()
                                .map(cityBean -> cityBean.name)
                                .collect(Collectors.toList()));
                        holder.a(R.id.cancel, v -> baseDialog.dismiss());
                        holder.a(R.id.sure, v -> {
                            baseDialog.dismiss();
                            // Looks up the city id from both wheel positions. For example,
                            // province index 1 and city index 2 give citys.get(1).get(2).id, which
                            // then drives the company lookup.
                            int cityId = citys.get(province.getCurrentIndex()).get(city.getCurrentIndex()).id;
                            selectCompany(cityId);
                        });
                    }
                })
                .a(true)
                .a(R.style.Dialog_Anim_Bottom)
                .a(getChildFragmentManager());
    }

    /**
     * 首先选择单位
     */
    final void selectCompany(int cityId) {
        // Loading shows for the whole request, and onFinish dismisses it whatever the outcome.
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
                // Shows the city's company names plus one extra entry for typing a name by hand.
                NiceDialog.b()
                        .b(R.layout.dialog_select_school)
                        .a(new ViewConvertListener() {
                            @Override
                            public void convertView(a holder, BaseNiceDialog baseDialog) {
                                super.convertView(holder, baseDialog);
                                WheelView wvSchool = holder.a(R.id.wv_school);
                                EditText input = holder.a(R.id.input_school);

                                List<String> listStr = list
                                        .stream()
                                        .map(nameBean -> nameBean.name)
                                        .collect(Collectors.toList());
                                listStr.add("我自己填写");
                                wvSchool.setEntries(listStr);

                                // Non-empty text narrows the wheel to entries containing it and
                                // re-appends the extra entry. Empty text restores the full list.
                                input.addTextChangedListener(new XTextWatcher() {
                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        super.afterTextChanged(s);
                                        if (!TextUtils.isEmpty(s.toString())) {
                                            List<String> list1 = listStr
                                                    .stream()
                                                    .filter(companyName -> companyName.contains(s.toString()))
                                                    .collect(Collectors.toList());
                                            list1.add("我自己填写");
                                            wvSchool.setEntries(list1);
                                        } else
                                            wvSchool.setEntries(listStr);
                                    }
                                });

                                holder.a(R.id.cancel, v -> baseDialog.dismiss());
                                holder.a(R.id.sure, v -> {
                                    baseDialog.dismiss();
                                    request.cityId = String.valueOf(cityId);
                                    // The extra entry opens a text dialog, and the typed name is
                                    // sent instead of a wheel entry.
                                    if (!"我自己填写".equals(wvSchool.getCurrentItem().toString())) {
                                        request.companyName = wvSchool.getCurrentItem().toString();
                                        updateCompany(request);
                                    } else {
                                        DialogHelper.showInputDialog("请输入单位名称", companyName -> {
                                            request.companyName = companyName;
                                            updateCompany(request);
                                        }).a(getChildFragmentManager());
                                    }
                                });
                            }
                        })
                        .a(true)
                        .a(R.style.Dialog_Anim_Bottom)
                        .a(getChildFragmentManager());
            }
        });
    }

    /**
     * Sends the accumulated request. Loading is cleared in onFinish, and errors only show their
     * message.
     */
    final void updateCompany(BaseRequest request) {
        Api.get().updateUserInfo(request, new f<String>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onSuccess(String msg) {
                //更新用户信息
                UserHelper.getUserInfo(activity(), new f<UserBean>() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        shortToast(msg);
                        mAdapter.refresh(UserHeaderItem.get());
                    }
                });
            }

            @Override
            public void onError(int errorCode, String msg) {
                shortToast(msg);
            }
        });
    }
}

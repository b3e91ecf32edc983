/*
 * Shows a list of push-notification switches, filled from the server and changed one switch at a
 * time. `onRefresh` fetches the settings, and `PushSettingItem.get` turns the response into the
 * adapter's rows. Toggling a row either stores a local preference or sends a `PushRequest`. On
 * success the whole list is rebuilt from the returned settings; on failure the switch is flipped
 * back. Load-more is turned off.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;

import ch.ielse.view.SwitchView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.PushSettingBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.PushRequest;
import com.caltabex.norletor.helper.SpHelper;
import com.caltabex.norletor.ui.item.LineTenItem;
import com.caltabex.norletor.ui.item.NormalItem;
import com.caltabex.norletor.ui.item.PushSettingItem;
import com.caltabex.norletor.ui.provider.LineTenProvider;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.utils.s;

public class FragmentPushSetting extends FragmentBindList {
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mLlRefreshLoad.setBackgroundColor(s.c(R.color.bg));
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public String bindTitleBarText() {
        return "推送设置";
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    public g getAdapter() {
        Items items = new Items();
        g adapter = new g<>(items);
        adapter.register(PushSettingItem.class, new PushSettingProvider());
        adapter.register(LineTenItem.class, new LineTenProvider());
        adapter.register(NormalItem.class, new PushTitleProvider());
        return adapter;
    }

    @Override
    public void onRefresh() {
        Api.get().getPushSetting(new f<PushSettingBean>() {
            @Override
            public void onSuccess(PushSettingBean pushSettingBean) {
                // The whole list is replaced by what PushSettingItem.get builds from the response.
                // The refresh indicator is stopped on success and on error.
                mAdapter.refresh(PushSettingItem.get(pushSettingBean));
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(int code, String message) {
                // The superclass's error handling runs before the spinner is stopped.
                super.onError(code, message);
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * With load-more off, `onLoadMore` is left empty.
     */
    @Override
    public boolean isLoadMore() {
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    public class PushSettingProvider extends c<PushSettingItem> {
        @Override
        protected void convert(e holder, PushSettingItem item, int position) {
            holder.a(R.id.tv_title, item.title);
            SwitchView switchView = (SwitchView) holder.a(R.id.switch_open);
            switchView.setOpened(item.isOpen);
            switchView.a(s.c(R.color.app), s.c(R.color.app));
            // Each bind installs a new listener that captures this row's `item` and `switchView`.
            switchView.setOnStateChangedListener(new SwitchView.a_2() {
                @Override
                public void toggleToOn(SwitchView view) {
                    // id 40 is the local push switch, stored only in preferences
                    if (item.id == 40) {
                        SpHelper.getSp().a("PushSwitch", true);
                        // The switch's visible state is set right after the preference is written,
                        // since no server reply follows for this row.
                        switchView.setOpened(true);
                    } else {
                        // Every other id is sent to the server; the switch's final state then
                        // comes from the reply or from the revert on error.
                        settingPush(switchView, item.id, true);
                    }

                }

                @Override
                public void toggleToOff(SwitchView view) {
                    if (item.id == 40) {
                        SpHelper.getSp().a("PushSwitch", false);
                        switchView.setOpened(false);
                    } else {
                        settingPush(switchView, item.id, false);
                    }
                }
            });
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_push_setting;
        }
    }

    /**
     * `checked` is the state the user asked for. On error the view is set to `!checked`, back to
     * where it was before the toggle. On success every row is rebound from the returned settings,
     * not just this switch.
     */
    public void settingPush(SwitchView view, int id, boolean checked) {
        PushRequest pushRequest = new PushRequest(getHttpTaskKey(), id, checked);
        Api.get().setPushSetting(pushRequest, new f<PushSettingBean>() {
            @Override
            public void onError(int code, String message) {
                view.setOpened(!checked);
            }

            @Override
            public void onSuccess(PushSettingBean pushSettingBean) {
                mAdapter.refresh(PushSettingItem.get(pushSettingBean));
            }
        });
    }

    /**
     * Lays out `NormalItem` rows as section titles with only a title text.
     */
    public class PushTitleProvider extends c<NormalItem> {
        @Override
        protected void convert(e holder, NormalItem item, int position) {
            holder.a(R.id.tvTitle, item.title);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_push_title;
        }
    }

}

/*
 * Builds the settings screen: a list of DescItem rows from DescItem.getSettingList, plus a logout
 * button from item_login_out placed in rvItem's parent, both set up once in onFirstUserVisible.
 * Row taps reach onItemClick through the DescProvider registered with this fragment as its
 * listener. Each handled id goes to a RouterHelper start method, an update check, or a confirmed
 * cache clear. The logout button and the cache row both use DialogHelper confirmation dialogs, and
 * the cache-clear callback refreshes the same adapter field that onFirstUserVisible created.
 */
package com.caltabex.norletor.ui.fragment;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.SpHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.helper.XConstant;
import com.caltabex.norletor.ui.item.DescItem;
import com.caltabex.norletor.ui.provider.DescProvider;
import com.caltabex.norletor.update.CheckUpdate;
import com.caltabex.norletor.utils.CacheDataManager;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.g;
import com.fast.library.ui.c;
import com.fast.library.utils.s;

import java.io.File;

@c(a = R.layout.fragment_list)
public class FragmentSetting extends FragmentBind implements com.fast.library.Adapter.multi.c.a_2<b> {

    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    /**
     * Created in onFirstUserVisible and refreshed after a cache clear; null before the fragment is
     * first shown.
     */
    private g adapter;

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The cast requires rvItem to sit directly inside a LinearLayout in fragment_list; its
        // parent is cast the same way a few lines below.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvItem.getLayoutParams();
        layoutParams.setMargins(0,s.a(10.0F),0,0);
        rvItem.setLayoutParams(layoutParams);
        s.a(R.layout.item_login_out,(LinearLayout) rvItem.getParent(),true);
        // rb_login_out is looked up after the item_login_out call just above, which is the only
        // step here that refers to that layout.
        bind(R.id.rb_login_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.Builder builder = new DialogHelper.Builder(activity());
                builder.message ="确定退出账号吗？";
                builder.confirmText ="确定";
                builder.cancelText ="取消";
                builder.cancelListener =new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                builder.confirmListener =new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        UserHelper.loginOut();
                        finish();
                    }
                };
                DialogHelper.showAlertDialog(builder);
            }
        });
        // The adapter is filled only from getSettingList and has DescItem registered with this
        // provider, which is what lets onItemClick cast rows without a check.
        adapter = new g<>(DescItem.getSettingList(activity()));
        DescProvider provider = new DescProvider();
        // Row taps from the provider arrive in onItemClick below.
        provider.setOnItemClickListener(this);
        adapter.register(DescItem.class, provider);
        rvItem.setLayoutManager(new LinearLayoutManager(activity()));
        rvItem.addItemDecoration(new com.fast.library.Adapter.divider.c.a_2(activity())
                .d(R.dimen.dp_0_1)
                .b(R.color.line)
                .a()
                .b(R.dimen.dp_15, R.dimen.dp_15)
                .c());
        rvItem.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position, b item) {
        // The cast relies on every row being a DescItem; ids that match no case below are ignored.
        int id = ((DescItem) item).id;
        switch (id) {
            case 4:
                RouterHelper.startDownload(activity());
                break;
            case 42:
                RouterHelper.startVideoSetting(activity());
                break;
            case 33:
                CheckUpdate.getInstance().settingCheck(activity());
                break;
            case 32:
                // Nothing is cleared unless the confirm button of this dialog is pressed.
                DialogHelper.Builder builder = new DialogHelper.Builder(activity());
                builder.message ="确认清除数据缓存吗？";
                builder.confirmText ="确定";
                builder.confirmListener =new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CacheDataManager.clearAllCache(activity(), new CacheDataManager.ClearCacheCallBack() {
                            @Override
                            public void clearCacheFinish() {
                                com.fast.library.utils.g.b(new File(XConstant.TEMP_FILE));
                                // Saved search history is stored as null under the SearchHistory
                                // key.
                                SpHelper.saveSearchHistory("SearchHistory", null);
                                // A fresh getSettingList call replaces the rows built in
                                // onFirstUserVisible, so any value a row computed when it was
                                // built is computed again after the clear.
                                adapter.refresh(DescItem.getSettingList(activity()));
                                shortToast("清除完毕！");
                            }
                        });
                    }
                };
                DialogHelper.showAlertDialog(builder);
                break;
            case 30:
                RouterHelper.startPushSetting(activity());
                break;
            case 29:
                RouterHelper.startUserAccountSafe(activity());
                break;
            case 28:
                RouterHelper.startUserAccount(activity());
                break;
        }
    }

    /**
     * The title bar shows this text with a back button, as the two overrides below request.
     */
    @Override
    public String bindTitleBarText() {
        return "设置";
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

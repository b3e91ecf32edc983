/*
 * Shows the user's medals in three four-column grids with a count line above them. On first
 * visibility it uses a medal result saved through UserHelper when one exists. Otherwise it
 * requests the result through Api, shows a loading state while the request runs, and saves the
 * result after displaying it. setMedalData builds one click handler shared by all three grids, and
 * tapping a medal opens a dialog for it.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.MedalBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.provider.MedalProvider;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.ui.c;

@c(a = R.layout.fragment_medal)
public class FragmentMedal extends FragmentBind {
    /**
     * These fields are filled by FragmentMedal_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.tvNumber) TextView tvNumber;
    @BindView(R.id.rvJiChu) RecyclerView rvJiChu;
    @BindView(R.id.rvTieBie) RecyclerView rvTieBie;
    @BindView(R.id.rvXianLiang) RecyclerView rvXianLiang;

    @Override
    public String bindTitleBarText() {
        return "我的勋章";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        // A saved result takes priority, so once one fetch has succeeded and been saved, this
        // screen does not request again.
        MedalBean.Result medal = UserHelper.getMedal();
        if (medal != null) {
            setMedalData(medal);
        } else {
            Api.get().getAllMedal(getHttpTaskKey(), new f<MedalBean.Result>() {
                @Override
                public void onStart() {
                    FragmentMedal.this.showLoading();
                }

                @Override
                public void onFinish() {
                    FragmentMedal.this.dismissLoading();
                }

                @Override
                public void onSuccess(MedalBean.Result data) {
                    // The data is displayed before it is saved, so an exception thrown while
                    // displaying would skip the save.
                    FragmentMedal.this.setMedalData(data);
                    UserHelper.saveMedal(data);
                }
            });
        }
    }

    private void setMedalData(MedalBean.Result result){
        // A single provider and listener is registered with all three adapters, so a tap in any
        // grid goes through this one handler.
        MedalProvider provider = new MedalProvider();
        provider.setOnItemClickListener(new com.fast.library.Adapter.multi.c.a_2<b>() {
            @Override
            public void onItemClick(int position, b item) {
                // The listener is typed on the base item type, so this check lets only MedalBean
                // items open the dialog and ignores anything else.
                if(item instanceof MedalBean) {
                    MedalBean medalBean = (MedalBean)item;
                    DialogHelper.showMedalDialog(FragmentMedal.this.activity(), FragmentMedal.this.getFragmentManager(), medalBean);
                }
            }
        });

        // Each grid gets its own adapter built over an empty Items list; the variable is reused,
        // so earlier adapters stay reachable only through their RecyclerView.
        g adapter = new g(new Items());
        adapter.register(MedalBean.class, provider);
        rvJiChu.setLayoutManager(new GridLayoutManager(activity(), 4));
        rvJiChu.setAdapter(adapter);
        // When a group is null its refresh is skipped, leaving that grid with its empty adapter.
        if(result.jichu != null){
            adapter.refresh(result.getJichu());
        }

        adapter = new g(new Items());
        adapter.register(MedalBean.class, provider);
        rvTieBie.setLayoutManager(new GridLayoutManager(activity(), 4));
        rvTieBie.setAdapter(adapter);
        if(result.teshuChengjiu != null){
            adapter.refresh(result.getChengJiu());
        }

        adapter = new g(new Items());
        adapter.register(MedalBean.class, provider);
        rvXianLiang.setLayoutManager(new GridLayoutManager(activity(), 4));
        rvXianLiang.setAdapter(adapter);
        if(result.teshuXiangLiang != null){
            adapter.refresh(result.getXianLiang());
        }

        // The owner count is inserted with %s, so a count of 5 reads as "我已累计获得了5枚勋章！".
        d.a(tvNumber, String.format("我已累计获得了%s枚勋章！", result.getOwnerCount()));
    }
}

/*
 * Lists the meeting's experts. On first visibility it requests Api.meetExpert for mMeetBean.id and
 * refreshes the adapter with the returned ProfessionalBean list. The setup hook adds a divider and
 * registers ProfessionalProvider with this fragment as its click listener. A tapped expert opens
 * the professional detail screen by id.
 */
package com.caltabex.norletor.ui.fragment;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.ProfessionalBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.provider.ProfessionalProvider;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.g;

import java.util.ArrayList;

/**
 * 会议信息-专家
 */
public class FragmentMeetProfess extends FragmentAbsMeetInfo implements c.a_2<b> {

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Only onSuccess is overridden here, so no code in this class reacts to a failed request.
        Api.get().meetExpert(mMeetBean.id, new f<ArrayList<ProfessionalBean>>() {
            @Override
            public void onSuccess(ArrayList<ProfessionalBean> professionalBeans) {
                mAdapter.refresh(professionalBeans);
            }
        });
    }

    @Override
    protected void initMultiTypeAdapter(g multiTypeAdapter) {
        // Divider built from the line colour, dp_0_1 and the dp_15/dp_0 pair, added to rvItems
        // before the provider is registered.
        rvItems.addItemDecoration(new com.fast.library.Adapter.divider.c.a_2(activity()).b(R.color.line).d(R.dimen.dp_0_1).b(R.dimen.dp_15, R.dimen.dp_0).c());
        ProfessionalProvider provider = new ProfessionalProvider();
        provider.setOnItemClickListener(this);
        multiTypeAdapter.register(ProfessionalBean.class, provider);
    }

    @Override
    public void onItemClick(int position, b userItem) {
        // The type check keeps any other item type from reaching the cast.
        if (userItem instanceof ProfessionalBean) {
            ProfessionalBean bean = (ProfessionalBean) userItem;
            RouterHelper.startProfessionalDetail(activity(), bean.id);
        }
    }
}

/*
 * Loads a course's professional-field entries once, on first visibility, and shows them as a
 * divided list. The fragment is its own item listener: initMultiTypeAdapter hands it to the
 * ProfessionalProvider, and onItemClick opens the detail for the tapped entry's id.
 */
package com.caltabex.norletor.ui.fragment;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.ProfessionalBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.CourseIdRequest;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.provider.ProfessionalProvider;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.g;

import java.util.ArrayList;

/**
 * 专业介绍
 */
public class FragmentCourseProfess extends FragmentAbsCourseInfo implements c.a_2<b> {

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The request is sent only on first visibility; later visits keep the list from that first
        // response.
        Api.get().courseProfess(new CourseIdRequest(getHttpTaskKey(),mCourseBean.id), new f<ArrayList<ProfessionalBean>>() {
            @Override
            public void onSuccess(ArrayList<ProfessionalBean> ts) {
                mAdapter.refresh(ts);
            }

        });
    }

    @Override
    protected void initMultiTypeAdapter(g adapter) {
        // Adds a row decoration built from the line colour and the dp_0_1, dp_15 and dp_0
        // dimension resources.
        rvItems.addItemDecoration(new com.fast.library.Adapter.divider.c.a_2(activity())
                .b(R.color.line)
                .d(R.dimen.dp_0_1)
                .b(R.dimen.dp_15, R.dimen.dp_0)
                .c());

        ProfessionalProvider professionalProvider = new ProfessionalProvider();
        // Registering this fragment as the provider's listener is what routes taps to onItemClick
        // below.
        professionalProvider.setOnItemClickListener(this);
        adapter.register(ProfessionalBean.class,professionalProvider);
    }

    @Override
    public void onItemClick(int position, b b) {
        // The instanceof check skips any item that is not a ProfessionalBean before the cast.
        if(b instanceof ProfessionalBean){
            ProfessionalBean professionalBean = (ProfessionalBean)b;
            RouterHelper.startProfessionalDetail(activity(),professionalBean.id);

        }
    }
}

/*
 * Sign-in screen: the first time it becomes visible, it asks the Api for sign-in points and for
 * the user's course list, and fills two separate parts of the layout from the two replies. Points
 * go to two text views beside a fixed rules text, and courses go to a list shown through a
 * multi-type adapter. The course block (divider, heading, list) is passed to d.a when the course
 * request fails or returns an empty list, and to d.b when courses exist.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.bean.SignInfoBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.ui.provider.MyCourseStudyProvider;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.ui.c;

import java.util.ArrayList;

@c(a = R.layout.fragment_sign)
public class FragmentSign extends FragmentBind {
    @BindView(R.id.tvJiFen)
    TextView tvJiFen;
    @BindView(R.id.tvTotalJiFen)
    TextView tvTotalJiFen;
    @BindView(R.id.tvSignRule)
    TextView tvSignRule;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvKeChengTitle)
    TextView tvKeChengTitle;
    @BindView(R.id.rv_items)
    RecyclerView rv_items;

    @Override
    public String bindTitleBarText() {
        return "签到";
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The two requests are started one after the other, and each callback touches only its own
        // views, so neither depends on the other finishing first.
        Api.get().getSignInfo(getHttpTaskKey(), new f<SignInfoBean>() {
            @Override
            public void onSuccess(SignInfoBean data) {
                setSignInfo(data);
            }
        });
        Api.get().myCourse(new f<ArrayList<CourseBean>>() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                d.a(new View[]{line, tvKeChengTitle, rv_items});
            }

            @Override
            public void onSuccess(ArrayList<CourseBean> data) {
                setCourseData(data);
            }
        });
    }

    private void setSignInfo(SignInfoBean data) {
        d.a(tvJiFen, data.score);
        d.a(tvTotalJiFen, data.sumScore);
        // The rules text is fixed in code: logged-in users may sign in once per day, and each
        // sign-in is worth a random 1 to 10 points.
        d.a(tvSignRule, "1、登录用户每天可签到1次，并领取积分奖励。\n" +
                "2、每次签到可随机获取1~10分。");
    }

    private void setCourseData(ArrayList<CourseBean> data) {
        if (data.isEmpty()) {
            d.a(new View[]{line, tvKeChengTitle, rv_items});
            return;
        }
        d.b(line, tvKeChengTitle, rv_items);
        // A fresh adapter is built on every call, with CourseBean rows handed to
        // MyCourseStudyProvider, and refresh then supplies the list.
        g adapter = new g<>(new Items());
        adapter.register(CourseBean.class, new MyCourseStudyProvider(activity()));
        rv_items.setLayoutManager(new LinearLayoutManager(activity()));
        rv_items.setAdapter(adapter);
        adapter.refresh(data);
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

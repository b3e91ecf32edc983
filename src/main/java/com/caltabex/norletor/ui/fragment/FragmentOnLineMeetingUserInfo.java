/*
 * Meeting attendee step: the user either fills in their own details or picks saved attendees, and
 * only then can continue to confirmation. Each resume reads the first applicant from
 * MeetDataHelper; if that applicant has a name accepted by q.b, the summary card is filled and the
 * action button is enabled. The button opens the confirm screen only while the summary card is
 * showing, and a "PAY_ORDER_SUCCESS" event closes this screen.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.meet.MeetDataHelper;
import com.caltabex.norletor.helper.meet.MeetingApplyDescsBean;
import com.fast.frame.a.a_2;
import com.fast.frame.a.b;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.q;
import com.fast.library.view.RoundButton;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 会议信息
 */
@c(a = R.layout.fragment_online_meeting_user_info)
public class FragmentOnLineMeetingUserInfo extends FragmentBind {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_changci)
    TextView tv_changci;
    @BindView(R.id.tv_user)
    TextView tv_user;//性别 电话 职业
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_email)
    TextView tv_email;//邮箱

    @BindView(R.id.rlUserInfo)
    RelativeLayout rlUserInfo;

    @BindView(R.id.llSelect)
    LinearLayout llSelect;

    @BindView(R.id.rb_action)
    RoundButton rbAction;

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Starting state with no applicant: the button is labelled and given false, and
        // changeAction later swaps these same calls on rlUserInfo and llSelect once an applicant
        // exists.
        d.a(rbAction, "确定");
        d.b(rbAction, false);
        d.b(llSelect);
        d.a(rlUserInfo);
    }

    @OnClick(R.id.cardWrite)
    public void cardWrite() {
        RouterHelper.startWriteMeetingUserInfo(activity());

    }

    //参会人员信息
    @OnClick(R.id.cardSelect)
    public void cardSelect() {
        RouterHelper.startSelectedMeetingUserInfo(activity(), 0, "");
    }


    @OnClick(R.id.rb_action)
    public void onClick() {
        // Proceeds only when the summary card is actually on screen, so a tap with no selected
        // attendee does nothing.
        if (rlUserInfo.isShown()) {
            RouterHelper.startConfirmMeet(activity());
        }

    }

    @OnClick(R.id.rlUserInfo)
    public void rlUserInfo() {
        //重新选择
        RouterHelper.startSelectedMeetingUserInfo(activity(), 0, "");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 event) {
        // Closes this screen once the "PAY_ORDER_SUCCESS" event arrives, after payment finishes
        // further along the flow.
        if (b.a("PAY_ORDER_SUCCESS", event)) {
            finish();

        }
    }


    @Override
    public String bindTitleBarText() {
        return "参会信息";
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
    public void onResume() {
        super.onResume();
        // Any exception while reading the meeting data is swallowed, so the screen keeps its
        // previous state and the button keeps its last enabled value.
        try {
            changeAction();
        } catch (Exception e) {

        }

    }

    private void changeAction() {
        boolean enable = false;
        // Only the first applicant is considered, and only if that list is not empty and q.b
        // accepts its name.
        if (!MeetDataHelper.getMeetTypeData().getApplyUsers().isEmpty() && q.b(MeetDataHelper.getMeetTypeData().getApplyUsers().get(0).name)) {
            enable = true;
        }
        if (enable) {
            MeetingApplyDescsBean applyUsersBean = MeetDataHelper.getMeetTypeData().getApplyUsers().get(0);

            d.b(rlUserInfo);
            d.a(llSelect);

            d.a(tv_name, applyUsersBean.name);
            d.a(tv_changci, applyUsersBean.showSeat);
            // Defaults to 女 and switches to 男 only when q.a accepts "M" with the applicant's sex
            // value.
            String sex = "女";
            if (q.a("M", applyUsersBean.sex)) {
                sex = "男";
            }
            // Builds one line as sex, phone and job separated by commas, for example
            // "男,<telphone>,<job>".
            sex += ",";
            sex += applyUsersBean.telphone;//电话
            sex += ",";
            sex += applyUsersBean.job;//职业
            d.a(tv_user, sex);
            d.a(tv_address, applyUsersBean.address);
            d.a(tv_email, applyUsersBean.email);

        }
        // Passes the same flag as the false given on first show, so the button is switched back
        // whenever no valid applicant is found.
        d.b(rbAction, enable);
    }
}

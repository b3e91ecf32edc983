/*
 * Lets the user pick one session of the meeting held by MeetDataHelper.getMeet() and a ticket
 * count. It then passes both to getMeetTypeData().initSession and opens the online or offline
 * user-info screen. The state lives in mSelectTimes (the chosen session) and in tvNumber's text
 * (the count), which changeSubAddButton reads to set the add, subtract and confirm controls. On
 * first visibility the first normal session is preselected and the list is bound, and a tap on
 * another normal row switches session and resets the count to 1. A PAY_ORDER_SUCCESS event
 * received on the main thread finishes the screen.
 */
package com.caltabex.norletor.ui.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.MeetBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.meet.MeetDataHelper;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.m;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择场次
 */
@c(a = R.layout.fragment_meet_selecte_session)
public class FragmentMeetSelecteSession extends FragmentBind
        implements com.fast.library.Adapter.multi.c.a_2<com.fast.library.Adapter.multi.b> {

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public String bindTitleBarText() {
        return "选择场次";
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Receives events because isRegisterEventBus returns true; this step closes once the payment
     * flow posts PAY_ORDER_SUCCESS.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(com.fast.frame.a.a_2 event) {
        if (com.fast.frame.a.b.a("PAY_ORDER_SUCCESS", event)) {
            finish();
        }
    }

    @Override
    public void onItemClick(int position, com.fast.library.Adapter.multi.b item) {
        Log.d("MeetSession","====="+position);
        // The cast is unconditional; MeetingTimes is the only type registered with the adapter.
        MeetBean.MeetingTimes item2 = (MeetBean.MeetingTimes) item;
        // Sessions match by id. Tapping the session already chosen keeps the current count instead
        // of resetting it to 1.
        if (mSelectTimes != null && mSelectTimes.id == item2.id) {
            return;
        }
        // Sessions that are not normal, shown as sold out, cannot be chosen, and the tap is
        // ignored.
        if (item2.isNormal()) {
            mSelectTimes = item2;
            // A full rebind is needed so that the previously checked row and the new one both
            // redraw their check state.
            adapter.notifyDataSetChanged();
            // The count restarts at 1 for each new session, and the controls are then recomputed
            // against that session's seatRestNum.
            tvNumber.setText("1");
            changeSubAddButton();
        }
    }

    @BindView(R.id.iv_pic_enter)
    ImageView ivPicEnter;
    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    @BindView(R.id.tvBuySeatNum)
    TextView tvBuySeatNum;
    @BindView(R.id.rl_watch_seats_pic)
    LinearLayout rl_watch_seats_pic;

    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rb_confirm)
    RoundButton rbConfirm;

    /**
     * Stays null when no session is normal; every click action checks it, so in that case the
     * count controls and confirm do nothing.
     */
    private MeetBean.MeetingTimes mSelectTimes = null;
    /**
     * Created with the fragment, but registered and attached to rvItems only in
     * onFirstUserVisible.
     */
    private g adapter = new g(new Items());

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        ivPicEnter.setColorFilter(Color.parseColor("#666666"));

        MeetTimeProvider provider = new MeetTimeProvider();
        provider.setOnItemClickListener(this);
        adapter.register(MeetBean.MeetingTimes.class, provider);
        rvItems.setLayoutManager(new LinearLayoutManager(activity()));
        rvItems.setAdapter(adapter);

        // Picks the first non-null normal session. tvNumber is not set here, so the count starts
        // from the layout's initial text.
        for (MeetBean.MeetingTimes session : MeetDataHelper.getMeet().getMeetingTimes()) {
            if (session != null && session.isNormal()) {
                mSelectTimes = session;
                break;
            }
        }
        // The refresh comes after the preselection, so the first bind already shows that row as
        // checked.
        adapter.refresh(MeetDataHelper.getMeet().getMeetingTimes());

        changeSubAddButton();
        // Online meetings call d.c on tvBuySeatNum and d.a on the seat-picture row. Offline
        // meetings call d.a on the row when seatImg is empty and d.b otherwise.
        if (MeetDataHelper.getMeet().isOnlineWay()) {
            d.c(tvBuySeatNum);
            d.a(rl_watch_seats_pic);
        } else {
            if (MeetDataHelper.getMeet().seatImg.isEmpty()) {
                d.a(rl_watch_seats_pic);
            } else {
                d.b(rl_watch_seats_pic);
            }
        }
    }

    @Override
    @OnClick({R.id.iv_sub, R.id.iv_add, R.id.rb_confirm, R.id.rl_watch_seats_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                if (mSelectTimes != null) {
                    int buyNum = m.a(tvNumber.getText().toString());
                    // The upper bound is the session's remaining seats. For example, with
                    // seatRestNum 3 a count of 2 becomes 3, and a further tap leaves it at 3.
                    if (buyNum < mSelectTimes.seatRestNum) {
                        buyNum++;
                        tvNumber.setText(String.valueOf(buyNum));
                    }
                    changeSubAddButton();
                }
                break;

            case R.id.iv_sub:
                if (mSelectTimes != null) {
                    int buyNum = m.a(tvNumber.getText().toString());
                    // The lower bound is 1: a count of 1 stays 1, so this control never reaches 0.
                    if (buyNum > 1) {
                        buyNum--;
                        tvNumber.setText(String.valueOf(buyNum));
                    }
                    changeSubAddButton();
                }
                break;

            case R.id.rl_watch_seats_pic:
                RouterHelper.startPicture(activity(), MeetDataHelper.getMeet().getSeatImg());

                break;

            case R.id.rb_confirm:
                // A confirm with no chosen session is ignored.
                if (mSelectTimes != null) {
                    settingUserInfo();
                }
                break;
        }
    }

    /**
     * Binds one session row. It reads mSelectTimes from the fragment, so a change of selection
     * needs notifyDataSetChanged before rows redraw.
     */
    private class MeetTimeProvider extends com.fast.library.Adapter.multi.c<MeetBean.MeetingTimes> {
        @Override
        protected int getItemLayoutId() {
            return R.layout.item_meet_time_session;
        }

        @Override
        protected void convert(e holder, MeetBean.MeetingTimes meetingTimes, int position) {
            holder.a(R.id.tv_session_name, (CharSequence) meetingTimes.getShowSeat());
            holder.a(R.id.tv_start_time, (CharSequence) ("开始时间：" + meetingTimes.startTime));
            holder.a(R.id.tv_end_time, (CharSequence) ("结束时间：" + meetingTimes.endTime));

            ImageView ivCheck = holder.c(R.id.iv_check);
            // Sold-out rows put 已售罄 into tv_price and call holder.d on rb_check and holder.e on
            // iv_check, the reverse of the normal branch.
            if (!meetingTimes.isNormal()) {
                holder.d(R.id.rb_check);
                holder.a(R.id.tv_price, (CharSequence) "已售罄");
                holder.e(R.id.iv_check);
            } else {
                // Only the chosen normal session marks iv_check as selected; the other normal rows
                // clear it.
                if (mSelectTimes != null && mSelectTimes.id == meetingTimes.id) {
                    holder.e(R.id.rb_check);
                    holder.d(R.id.iv_check);
                    ivCheck.setSelected(true);
                } else {
                    holder.e(R.id.rb_check);
                    holder.d(R.id.iv_check);
                    ivCheck.setSelected(false);
                }
            }

            //判断是否显示座位并且只有线上观看会议显示
            if (MeetDataHelper.getMeet().isShowSeat && MeetDataHelper.getMeet().isOnlineWay()) {
                // The seat line appears only when the meeting has isShowSeat set and is online.
                // Spans joined: seatNum 100 and seatRestNum 8 give "座位总数：100个 | 剩余座位：8个", with 8
                // coloured.
                TextView tvSeatNum = holder.b(R.id.tv_seat_num);
                com.fast.library.d.c seatTotal = new com.fast.library.d.c().a("座位总数：" + meetingTimes.seatNum + "个");
                com.fast.library.d.c restLabel = new com.fast.library.d.c().a(" | 剩余座位：");
                com.fast.library.d.c restNum = new com.fast.library.d.c().a(meetingTimes.seatRestNum + "");
                // 剩余座位不多时高亮
                if (meetingTimes.seatRestNum <= 10) {
                    // The threshold is inclusive: 10 remaining seats get the app colour, 11 do
                    // not.
                    restNum.a(Integer.valueOf(s.c(R.color.app)));
                }
                com.fast.library.d.d.a(tvSeatNum, seatTotal, restLabel, restNum, new com.fast.library.d.c().a("个"));
                holder.d(R.id.tv_seat_num);
            } else {
                holder.e(R.id.tv_seat_num);
            }

            // The price is formatted only for normal sessions, so sold-out rows keep 已售罄 in
            // tv_price.
            if (meetingTimes.isNormal()) {
                d.a(holder.b(R.id.tv_price), R.string.money_format, Double.valueOf(meetingTimes.price));
            }
        }
    }

    private void settingUserInfo() {
        // Passes the chosen session and the count read back from tvNumber's text with m.a;
        // isOnlineWay then picks the next screen.
        MeetDataHelper.getMeetTypeData().initSession(mSelectTimes, m.a(tvNumber.getText().toString()));
        if (MeetDataHelper.getMeet().isOnlineWay()) {
            RouterHelper.startOnlineMeetingUserInfo(activity());
        } else {
            RouterHelper.startMeetingUserInfo(activity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSelectTimes = null;
    }

    /**
     * Passes true to d.b for ivAdd only while count < seatRestNum, for ivSub only when count > 1,
     * and for rbConfirm when count > 0. With seatRestNum 1 and count 1, ivAdd and ivSub get false
     * and rbConfirm gets true. Nothing changes while no session is chosen.
     */
    private void changeSubAddButton() {
        int buyNum = m.a(tvNumber.getText().toString());
        if (mSelectTimes != null) {

            if (buyNum < mSelectTimes.seatRestNum) {
                d.b(ivAdd, true);
            } else {
                d.b(ivAdd, false);
            }

            if (buyNum <= 1) {
                d.b(ivSub, false);
            } else {
                d.b(ivSub, true);
            }

            d.b(rbConfirm, buyNum > 0);
        }
    }
}

/*
 * Lets the user pick how many seats to take at each table row of the current meeting from
 * MeetDataHelper. Rows and title items share one list, and each row's minus and plus buttons
 * change a per-row count kept in seatMap, keyed by row id. onResume rebuilds the id-to-row index
 * and clears the counts every time, so selections start from zero whenever the screen resumes. The
 * confirm button writes the chosen rows and their total into MeetDataHelper's type data and opens
 * the user-info screen. A PAY_ORDER_SUCCESS event closes this screen.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.MeetingTableVos;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.meet.MeetDataHelper;
import com.caltabex.norletor.ui.item.NormalItem;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.fragment_meet_choose_row)
public class FragmentMeetChooseRow extends FragmentBind {
    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    @BindView(R.id.rb_action)
    RoundButton rbAction;
    /**
     * Maps row id to chosen seat count; add and subtract keep every stored value between 1 and
     * that row's remaining seats, and a row with nothing chosen has no key.
     */
    private g mAdapter;
    private HashMap<Integer, Integer> seatMap;
    /**
     * Maps row id to its row object, rebuilt from the meeting's items by initSeatInfo.
     */
    private HashMap<Integer, MeetingTableVos> seatInfoMap;

    @BindView(R.id.rl_watch_seats_pic)
    LinearLayout rlWatchSeatsPic;
    @BindView(R.id.iv_pic_enter)
    ImageView ivPicEnter;

    @Override
    public String bindTitleBarText() {
        return "选择座位";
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
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        d.a(rbAction, "确定");
        mAdapter = new g(new Items());
        mAdapter.register(MeetingTableVos.class, new MeetingTabVosProvider());
        mAdapter.register(NormalItem.class, new TitleProvider());

        rvItems.setLayoutManager(new LinearLayoutManager(activity()));
        rvItems.setAdapter(mAdapter);

        // The seat picture entry is handled one way only for an offline meeting with a non-empty
        // seatImg, and every other case takes the else branch.
        if(!MeetDataHelper.getMeet().isOnlineWay() && !MeetDataHelper.getMeet().seatImg.isEmpty()){
            d.b(new View[]{rlWatchSeatsPic});
        }else{
            d.a(new View[]{rlWatchSeatsPic});
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // initSeatInfo runs before the refresh so that convert, which reads counts through
        // getCurrentSeat, sees the new empty seatMap.
        if(MeetDataHelper.getMeet() != null){
            initSeatInfo();
            mAdapter.refresh(MeetDataHelper.getMeet().getMeetingRowsItems());
        }
    }

    private void updateActionState() {
        // The confirm button is enabled only when the counts sum above zero; for example {3:2,
        // 7:1} sums to 3 and enables it, while an empty map disables it.
        if (seatMap.isEmpty()) {
            rbAction.setEnabled(false);
        } else {
            int num = 0;
            for (Map.Entry<Integer, Integer> item : seatMap.entrySet()) {
                num += item.getValue();
            }
            rbAction.setEnabled(num != 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(com.fast.frame.a.a_2 event) {
        // Only the PAY_ORDER_SUCCESS event closes the screen; any other event is ignored, and
        // ThreadMode.MAIN delivers it on the main thread.
        if (com.fast.frame.a.b.a("PAY_ORDER_SUCCESS", event)) {
            finish();
        }
    }

    private void initSeatInfo() {
        seatMap = new HashMap<>();
        seatInfoMap = new HashMap<>();
        // Only MeetingTableVos items are indexed and the title items in the same list are skipped;
        // if two rows share an id, the later one replaces the earlier.
        for (com.fast.library.Adapter.multi.b object : MeetDataHelper.getMeet().getMeetingRowsItems()) {
            if (object instanceof MeetingTableVos) {
                MeetingTableVos tableVos = (MeetingTableVos) object;
                seatInfoMap.put(tableVos.getId(), tableVos);
            }
        }
    }

    public int getCurrentSeat(int id) {
        // Returns 0 for rows with nothing chosen, because subSeatNum removes the key instead of
        // storing 0.
        return seatMap.containsKey(id) ? seatMap.get(id) : 0;
    }

    public void addSeatNum(int id) {
        MeetingTableVos rowsBean = seatInfoMap.get(id);
        // Rows that are not normal keep their count unchanged; for a normal row with 2 remaining
        // seats, repeated adds go 0, 1, 2 and then stay at 2.
        if (rowsBean.isNormal()) {
            int currentSeat = getCurrentSeat(id);
            if (currentSeat < rowsBean.getResidueSeatNum()) {
                seatMap.put(id, currentSeat + 1);
            }
        }
    }

    public void subSeatNum(int id) {
        MeetingTableVos rowsBean = seatInfoMap.get(id);
        if (rowsBean.isNormal()) {
            int currentSeat = getCurrentSeat(id);
            // Going down from 1 removes the key, so seatMap never holds a zero and isEmpty in
            // updateActionState means nothing is chosen.
            if (currentSeat <= 1) {
                if (seatMap.containsKey(id)) {
                    seatMap.remove(id);
                }
            } else {
                seatMap.put(id, currentSeat - 1);
            }
        }
    }

    private void settingUserInfo() {
        // Collects every chosen row with its count and the overall total; for {3:2, 7:1} that
        // gives two rows with counts 2 and 1 and an includeNum of 3, in HashMap iteration order
        // rather than list order.
        ArrayList<MeetingTableVos> data = new ArrayList<>();
        int includeNum = 0;
        for (Map.Entry<Integer, Integer> item : seatMap.entrySet()) {
            includeNum += item.getValue();
            MeetingTableVos rowsBean = seatInfoMap.get(item.getKey());
            // setChooseSeatNum is called on the row object taken from the meeting's own item list,
            // so it changes that shared object.
            rowsBean.setChooseSeatNum(item.getValue());
            data.add(rowsBean);
        }
        //保存选中的座位数据
        MeetDataHelper.getMeetTypeData().initRow(data, includeNum);
        RouterHelper.startMeetingUserInfo(activity());
    }

    @Override
    @OnClick({R.id.rb_action, R.id.rl_watch_seats_pic})
    public void onClick(View view) {
        // Dispatches by view id; rb_action can only be clicked once updateActionState has enabled
        // it, which needs at least one chosen seat.
        switch (view.getId()) {
            case R.id.rb_action:
                settingUserInfo();
                break;
            case R.id.rl_watch_seats_pic:
                RouterHelper.startPicture(activity(), MeetDataHelper.getMeet().getSeatImg());
                break;
        }
    }

    /**
     * Declared as an inner class so that convert and its click handlers can call the fragment's
     * seat-count methods and updateActionState directly.
     */
    public class MeetingTabVosProvider extends com.fast.library.Adapter.multi.c<MeetingTableVos> {
        @Override
        protected int getItemLayoutId() {
            return R.layout.item_meet_choose_line;
        }

        @Override
        protected void convert(e holder, final MeetingTableVos item, int position) {
            TextView tvTableName = (TextView) holder.a(R.id.tv_table_name);
            TextView tvEndFlag = (TextView) holder.a(R.id.tv_end_flag);
            TextView tvPrice = (TextView) holder.a(R.id.tv_price);
            final ImageView ivSub = (ImageView) holder.a(R.id.iv_sub);
            final TextView tvNumber = (TextView) holder.a(R.id.tv_number);
            final ImageView ivAdd = (ImageView) holder.a(R.id.iv_add);
            // Seat states other than 0, 2 and 3 leave tvEndFlag as it was when bound.
            switch (item.getSeatState()) {
                case 0:
                    d.c(tvEndFlag);
                    break;
                case 2:
                    d.b(new View[]{tvEndFlag});
                    d.a(tvEndFlag, "已结束");
                    break;
                case 3:
                    d.b(new View[]{tvEndFlag});
                    d.a(tvEndFlag, "已售罄");
                    break;
            }
            d.a(tvTableName, item.getTableName());
            // With isShowSeat set, the remaining count is appended to the price, giving text like
            // the money symbol, the price, then "  |  剩余数量：5个" for 5 remaining seats.
            if(MeetDataHelper.getMeet().isShowSeat){
                d.a(tvPrice, String.format("%1$s%2$s  |  剩余数量：%3$s个", s.b(R.string.money), item.getPrice(), item.getResidueSeatNum()));
            }else{
                d.a(tvPrice, String.format("%1$s%2$s", s.b(R.string.money), item.getPrice()));
            }

            // Each handler captures this row's item and views, and after changing the count it
            // updates only those views instead of refreshing the whole adapter.
            ivSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subSeatNum(item.getId());
                    setSeatButtonState(item, ivAdd, ivSub, tvNumber);
                }
            });
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addSeatNum(item.getId());
                    setSeatButtonState(item, ivAdd, ivSub, tvNumber);
                }
            });

            setSeatButtonState(item, ivAdd, ivSub, tvNumber);
        }

        /**
         * For a normal row, minus is disabled at 0 and plus is disabled when the count equals the
         * remaining seats; with 2 remaining and 2 chosen, only minus stays enabled. Rows that are
         * not normal get both buttons disabled and skip updateActionState.
         */
        private void setSeatButtonState(MeetingTableVos item, ImageView ivAdd, ImageView ivSub, TextView tvNumber) {
            int currentSeat = getCurrentSeat(item.getId());
            d.a(tvNumber, String.valueOf(currentSeat));
            if (item.isNormal()) {
                ivSub.setEnabled(true);
                ivAdd.setEnabled(true);
                if (currentSeat == 0) {
                    ivSub.setEnabled(false);
                }
                if (currentSeat == item.getResidueSeatNum()) {
                    ivAdd.setEnabled(false);
                }
                updateActionState();
            } else {
                ivSub.setEnabled(false);
                ivAdd.setEnabled(false);
            }
        }
    }

    private class TitleProvider extends com.fast.library.Adapter.multi.c<NormalItem> {
        @Override
        protected int getItemLayoutId() {
            return R.layout.item_meet_choose_row_title;
        }

        @Override
        protected void convert(e holder, NormalItem item, int position) {
            holder.a(R.id.tv_title, (CharSequence) item.title);
        }
    }
}

/*
 * Lays out a meeting's seats as a grid, greys out seats already taken, and lets the user pick free
 * seats before a subclass handles the confirm button through clickAction. onFirstUserVisible sets
 * up the adapter and a horizontal grid only when the meet's seatUnit and unitNum are both
 * positive, then calls setSeat. setSeat builds the labels and cells and hands the list to the
 * adapter through rvItems.post. Clicks flip cells between free (type 3) and selected (type 1) and
 * keep selectedSeat in step. getSeat returns the current picks, and a PAY_ORDER_SUCCESS event
 * finishes the screen.
 */
package com.caltabex.norletor.ui.fragment;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.helper.CourseDataHelper;
import com.caltabex.norletor.ui.item.SeatItem;
import com.fast.frame.a.a;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.d;
import com.fast.library.Adapter.multi.i;
import com.fast.library.Adapter.multi.k;
import com.fast.library.tools.e;
import com.fast.library.utils.t;
import com.fast.library.utils.v;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 用于会命时候选择桌位的Fragment
 */
public abstract class FragmentBaseMeetSelectedTable extends
        FragmentBind implements c.a_2<b> {

    @BindView(R.id.rb_action)
    RoundButton rbAction;
    @BindView(R.id.rv_items)
    RecyclerView rvItems;

    /**
     * Taken seat keys parsed from the meet's comma-separated seatExt, stored with the same string
     * as key and value; only containsKey is used on it.
     */
    HashMap<String, String> hasSeat = new HashMap<>();

    /**
     * Seats the user has picked, keyed by SeatItem.getSeat(), so two items with the same key share
     * one entry.
     */
    private HashMap<String, SeatItem> selectedSeat = new HashMap<>();
    k mAdapter;
    /**
     * setSeat swaps this field for a new list, so the list given to the adapter's constructor is
     * not the one shown afterwards.
     */
    ArrayList<b> items = new ArrayList<>();

    @Override
    protected int getRootViewResID() {
        return R.layout.fragment_base_meet_select_table;
    }
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a event) {
        // Finishes only for an event that passes the PAY_ORDER_SUCCESS check; every other event is
        // ignored.
        if (com.fast.frame.a.b.a("PAY_ORDER_SUCCESS", event)) {
            finish();
        }
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    /**
     * Styles a cell by SeatItem.type: 0 white at 12sp, 1 black with white text, 2 gray_e7, 3
     * gray_ea with gray_97 text. Any other value keeps the previous colours.
     */
    class TableProvider extends c<SeatItem> {

        @Override
        protected int getItemLayoutId() {
            return R.layout.include_select_row_item;
        }

        @Override
        protected void convert(i holder,
                               SeatItem data, int position) {
            FrameLayout container = (FrameLayout) holder.a(R.id.container);
            TextView tvTmp = holder.b(R.id.tv_text);
            tvTmp.setText(data.text);
            // Reset to 14 for every bind because case 0 shrinks the text to 12 and holders can be
            // reused for other types.
            tvTmp.setTextSize(14);
            switch (data.type) {
                case 0:
                    container.setBackgroundColor(Color.WHITE);
                    tvTmp.setTextColor(v.c(R.color.black));
                    tvTmp.setTextSize(12);
                    break;
                case 1:
                    container.setBackgroundColor(v.c(R.color.black));
                    tvTmp.setTextColor(Color.WHITE);
                    break;
                case 2:
                    container.setBackgroundColor(v.c(R.color.gray_e7));
                    tvTmp.setTextColor(v.c(R.color.black));
                    break;
                case 3:
                    container.setBackgroundColor(v.c(R.color.gray_ea));
                    tvTmp.setTextColor(v.c(R.color.gray_97));
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.rb_action)
    public void onClick() {
        clickAction();
    }

    public abstract void clickAction();

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        e.a(rbAction, "确定");
        // If either count is zero or negative, no adapter or layout manager is set and the list
        // stays empty.
        if (CourseDataHelper.getMeet().seatUnit > 0
                && CourseDataHelper.getMeet().unitNum > 0) {
            mAdapter = new k(items);
            TableProvider provider = new TableProvider();
            provider.setOnItemClickListener(this);
            mAdapter.a(SeatItem.class, provider);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(
                    activity(), CourseDataHelper.getMeet().seatUnit);
            // Orientation 0 is horizontal, so the grid fills column by column with seatUnit cells
            // in each column.
            gridLayoutManager.setOrientation(0);
            rvItems.setLayoutManager(gridLayoutManager);
            rvItems.setAdapter(mAdapter);
            setSeat();
        }
    }


    private void setSeat() {
        // The Runnable fills and reads these captured references rather than the fields.
        final HashMap<String, String> seats = hasSeat;
        final RecyclerView list = rvItems;
        com.fast.library.b.b.b(new Runnable() {
            @Override
            public void run() {
                if (t.b(CourseDataHelper.getMeet().seatExt)) {
                    // Entries for which t.b is false, such as the empty piece from ",,", are
                    // skipped.
                    for (String seat : CourseDataHelper.getMeet().seatExt.split(",")) {
                        if (t.b(seat)) {
                            seats.put(seat, seat);
                        }
                    }
                }
                // With seatUnit 3 the first column gets the labels 1桌, 2桌, 3桌, or 1排, 2排, 3排 when
                // seatType is not 2.
                items = new ArrayList<>();
                for (int i = 1; i <= CourseDataHelper.getMeet().seatUnit; i++) {
                    if (CourseDataHelper.getMeet().seatType == 2) {
                        SeatItem item = new SeatItem((byte) 0, String.valueOf(i) + "桌");
                        items.add(item);
                    } else {
                        SeatItem item = new SeatItem((byte) 0, String.valueOf(i) + "排");
                        items.add(item);
                    }
                }

                // With seatUnit 3 and unitNum 2, this adds 6 cells after the 3 labels, 9 items in
                // all. Column i holds rows j = 1 to 3, and each cell's text is its column number
                // i.
                for (int i = 1; i <= CourseDataHelper.getMeet().unitNum; i++) {
                    for (int j = 1; j <= CourseDataHelper.getMeet().seatUnit; j++) {

                        SeatItem item = new SeatItem(String.valueOf(i));
                        item.row = j;
                        item.column = i;
                        item.seatType = CourseDataHelper
                                .getMeet().seatType;
                        // A seat counts as taken only when its getSeat() string exactly matches an
                        // entry in seatExt.
                        if (seats.containsKey(item.getSeat())) {
                            // 已有人选择
                            item.type = 2;
                        } else {
                            item.type = 3;
                        }
                        items.add(item);
                    }
                }
                // View.post runs the adapter update on the UI thread, after the list is fully
                // built.
                list.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.b(items);
                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(int position, b data) {
        SeatItem item = (SeatItem) data;
        if (item.type == 3) {
            item.type = 1;
            mAdapter.a(position, item);
            selectedSeat.put(item.getSeat(), item);
            // Passes true only while at least one seat is selected.
            e.b(rbAction, !selectedSeat.isEmpty());
        } else if (item.type == 1) {
            // 再次点击可以取消
            item.type = 3;
            mAdapter.a(position, item);
            if (selectedSeat.containsKey(item.getSeat())) {
                selectedSeat.remove(item.getSeat());
            }
            e.b(rbAction, !selectedSeat.isEmpty());
        }
    }

    /**
     * The list follows HashMap iteration order, not grid order; it is empty when nothing is
     * picked.
     */
    public ArrayList<SeatItem> getSeat() {
        ArrayList<SeatItem> list = new ArrayList<>
                (selectedSeat.size());
        for (Map.Entry<String, SeatItem> entry : selectedSeat.entrySet()) {
            list.add(entry.getValue());
        }
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hasSeat != null) {
            hasSeat.clear();
            hasSeat = null;
        }
        if (selectedSeat != null) {
            selectedSeat.clear();
            selectedSeat = null;
        }
    }

}

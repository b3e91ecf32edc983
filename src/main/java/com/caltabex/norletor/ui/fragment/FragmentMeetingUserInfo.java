/*
 * Shows one card per attendee slot of the current meeting application, taken from MeetDataHelper's
 * type data, and lets the user fill in, edit or pick an attendee for each slot before moving on to
 * confirmation. EventBus events from other pages drive it: a saved attendee refreshes the list and
 * rechecks the confirm button, a request to complete a slot reopens the writer page, a paid order
 * closes the page, and a seat refresh marks the slots whose session or table has too few tickets
 * left. Those marks live in sessionTypeMeetNoTicket and rowTypeMeetNoTicket, which the row
 * delegate reads to color the seat text and to set the change-table button. selectMeetSeat reloads
 * the meeting detail, offers only sessions or tables that still fit the chosen seats, and clears
 * the mark once the user picks one.
 */
package com.caltabex.norletor.ui.fragment;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.MeetBean;
import com.caltabex.norletor.bean.MeetingTableVos;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.meet.MeetDataHelper;
import com.caltabex.norletor.helper.meet.MeetRowTypeData;
import com.caltabex.norletor.helper.meet.MeetingApplyDescsBean;
import com.caltabex.norletor.ui.listeners.OnSelectWvTitle;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.q;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

//参会人员信息页面
@c(a = R.layout.fragment_meeting_user_info)
public class FragmentMeetingUserInfo extends FragmentBind
        implements com.fast.library.Adapter.multi.c.a_2<com.fast.library.Adapter.multi.b> {

    /**
     * Bound to the layout by ButterKnife, so it stays null until the view is bound.
     */
    @BindView(R.id.rv_items)
    RecyclerView rvItems;

    @BindView(R.id.rb_action)
    RoundButton rbAction;
    /**
     * Created in onFirstUserVisible, so it is null before the fragment is first shown, and
     * handleEvent dereferences it.
     */
    private g adapter;
    /**
     * Once set by a seat refresh it is never cleared here, and from then on onItemClick ignores
     * taps on rows.
     */
    private boolean isUpdateTicketInfo = false;   //是否已刷新余票信息
    /**
     * Session meetings share one session, so a single flag covers every slot at once.
     */
    private boolean sessionTypeMeetNoTicket = false;  //session 类型会议,余票不足的情况
    /**
     * Keys and values are both table ids, so the map works as a set of tables that are short of
     * tickets.
     */
    private Map<Integer, Integer> rowTypeMeetNoTicket = new HashMap<>();  //row 类型会议的时候,各个分组中余票不足的情况

    /**
     * Runs on the main thread because every branch touches views or starts pages; it receives
     * events only while isRegisterEventBus keeps the fragment registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(com.fast.frame.a.a_2 event) {
        if (com.fast.frame.a.b.a("SAVE_MEETING_USER_INFO", event)) {
            //保存用户信息之后刷新adapter
            adapter.notifyDataSetChanged();
            // Must follow the refresh so the button's enabled state matches the newly saved names.
            changeAction();
        } else if (com.fast.frame.a.b.a("SAVE_MEETING_USER_PERFECT", event)) {
            //完善参会人员信息
            int position = (Integer) event.a;
            // position is the slot index sent by the selection page, and false is the same flag a
            // row tap passes.
            RouterHelper.startWriteMeetingUserInfo(activity(), position, false);
        } else if (com.fast.frame.a.b.a("PAY_ORDER_SUCCESS", event)) {
            //支付成功,结束页面
            finish();
        } else if (com.fast.frame.a.b.a("REFRESH_MEET_SEAT", event)) {
            //重新选择桌子之后刷新数据
            isUpdateTicketInfo = true;
            // In a session meeting every slot is marked short, with no per-slot check.
            if (MeetDataHelper.isSessionType()) {
                sessionTypeMeetNoTicket = true;
                adapter.notifyDataSetChanged();
            } else if (MeetDataHelper.isRowType()) {
                // Cleared first so that tables which now fit lose their old mark.
                rowTypeMeetNoTicket.clear();
                // Compares each table's chosen seat count in the current selection with the
                // remaining seats of the table with the same id on the stored meeting; for
                // example, 4 chosen against 3 remaining marks that table id.
                for (MeetingTableVos newTabel : ((MeetRowTypeData) MeetDataHelper.getMeetTypeData()).getMeetingTableVos()) {
                    for (MeetingTableVos oldTable : MeetDataHelper.getMeet().meetingTableVos) {
                        if (newTabel.getId() == oldTable.getId()) {
                            //查找到餐桌信息
                            if (newTabel.getChooseSeatNum() > oldTable.getResidueSeatNum()) {
                                //余票不足
                                rowTypeMeetNoTicket.put(newTabel.getId(), newTabel.getId());
                            }
                            // Ids are unique per table, so the inner search stops at the first
                            // match.
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    //余票不足提示
    private void noMorevotesShort() {
        // Shown when no session or table passes the remaining-ticket filter in selectMeetSeat.
        DialogHelper.Builder builder = new DialogHelper.Builder(activity());
        builder.message = "目前没有余票充足的桌位可以选择，请与管理员联系！";
        builder.confirmText = "确定";
        builder.confirmListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        DialogHelper.showAlertDialog(builder);
    }

    //调整餐桌
    private void selectMeetSeat(MeetingApplyDescsBean item) {
        // 1.请求餐桌信息,获取当前的会议类型.
        Api.get().meetingDetail(MeetDataHelper.getId(), new f<MeetBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onSuccess(MeetBean meetBean) {
                // The meeting detail is fetched fresh so the remaining seat counts are current;
                // the loading indicator spans the request through onStart and onFinish.
                if (meetBean.isSessionMeet()) {
                    //session 类型会议,可以直接更改场次
                    //座位场次列表:
                    final ArrayList<MeetBean.MeetingTimes> seats = new ArrayList<>();
                    // titles is filled in step with seats, so the position the dialog returns
                    // indexes both lists the same way.
                    ArrayList<String> titles = new ArrayList<>();
                    for (MeetBean.MeetingTimes times : meetBean.getMeetingTimes()) {
                        //如果余票不少于当前选择的总座位数,那么可以选择.否则不显示
                        if (times.seatRestNum >= MeetDataHelper.getMeetTypeData().getTotalSeatNum()) {
                            seats.add(times);
                            titles.add(times.getShowSeat() + "(剩余" + times.seatRestNum + ")");
                        }
                    }
                    if (seats.isEmpty()) {
                        //没有余票充足的桌位
                        noMorevotesShort();
                    } else {
                        DialogHelper.showSelectWvTitleDialog(getSupportFragmentManager(), titles,
                                new OnSelectWvTitle() {
                                    @Override
                                    public void selectedTitle(String title, int position) {
                                        // Guards the index in case the dialog returns a position
                                        // outside the list.
                                        if (position >= 0 && position < seats.size()) {
                                            MeetBean.MeetingTimes seat1 = seats.get(position);
                                            // After switching the session the shortage flag is
                                            // cleared for all slots, and the rows are redrawn
                                            // without the red seat text.
                                            MeetDataHelper.getMeetTypeData().aFreshSession(seat1);
                                            sessionTypeMeetNoTicket = false;
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                    }
                } else if (meetBean.isRowMeet()) {
                    // (并且仅仅选当前被点击的会议人员列表对应的座位)
                    final MeetRowTypeData meetRowTypeData = (MeetRowTypeData) MeetDataHelper.getMeetTypeData();
                    // Only tables that can take every seat chosen on the clicked attendee's table
                    // are offered.
                    final ArrayList<MeetingTableVos> seats = new ArrayList<>();
                    ArrayList<String> titles = new ArrayList<>();
                    // Stays 0 if the attendee's tableId matches no chosen table, and then no table
                    // qualifies.
                    int seatCount = 0;  //当前人员所在桌位的已选座位数
                    //找出当前人员所在桌位的已选座位数
                    for (MeetingTableVos tableSeat : meetRowTypeData.getMeetingTableVos()) {
                        if (item.tableId == tableSeat.getId()) {
                            seatCount = tableSeat.getChooseSeatNum();
                            break;
                        }
                    }
                    //从最新的坐席列表继续查找,然后与当前的选择列表进行对比(判断是否足够)
                    for (MeetingTableVos newTable : meetBean.meetingTableVos) {
                        // A table qualifies when seatCount is nonzero, fits into its remaining
                        // seats minus the seats already chosen on it, and isNormal holds; for
                        // example, with seatCount 2, a table with 5 left and 4 already chosen
                        // gives 2 <= 1 and is skipped.
                        int oldTableSeatCount = 0;
                        for (MeetingTableVos oldTable : meetRowTypeData.getMeetingTableVos()) {
                            if (oldTable.getId() == newTable.getId()) {
                                //找到对应的指定桌位id
                                oldTableSeatCount = oldTable.getChooseSeatNum();
                                break;
                            }
                        }
                        //已选座位数不为0,余座足够且桌位正常
                        if (seatCount != 0 && seatCount <= newTable.getResidueSeatNum() - (oldTableSeatCount) && newTable.isNormal()) {
                            //有够的桌位,那么更换为指定桌位
                            seats.add(newTable);
                            titles.add(newTable.getShowSeat() + "(剩余" + newTable.getResidueSeatNum() + ")");
                        }

                    }
                    if (seats.isEmpty()) {
                        //所有实际意义的桌位余票都不足
                        noMorevotesShort();
                        // Returns early so that no empty picker is shown after the alert.
                        return;
                    }
                    DialogHelper.showSelectWvTitleDialog(getSupportFragmentManager(), titles,
                            new OnSelectWvTitle() {
                                @Override
                                public void selectedTitle(String title, int position) {
                                    if (position >= 0 && position < seats.size()) {
                                        MeetingTableVos seat = seats.get(position);
                                        // Moves this attendee's seats to the picked table, then
                                        // drops that table's shortage mark.
                                        MeetDataHelper.getMeetTypeData().aFreshRow(item, seat);
                                        //更新该桌位余票不足的状态
                                        if (rowTypeMeetNoTicket.containsKey(seat.getId())) {
                                            rowTypeMeetNoTicket.remove(seat.getId());
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            });

                }
            }
        });
    }

    /**
     * Row taps open the writer page for that slot with false, while the edit button passes true.
     */
    @Override
    public void onItemClick(int position, com.fast.library.Adapter.multi.b item) {
        // After a seat refresh, row taps are ignored and only the row buttons still act.
        if (isUpdateTicketInfo) {
            return;
        }
        RouterHelper.startWriteMeetingUserInfo(activity(), position, false);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The adapter is built from getApplyUsers once; later updates only call
        // notifyDataSetChanged and never give it a new list.
        adapter = new g(MeetDataHelper.getMeetTypeData().getApplyUsers());
        final MeetUserInfo delegate = new MeetUserInfo();
        delegate.setOnItemClickListener(this);
        adapter.register(MeetingApplyDescsBean.class, delegate);
        rvItems.setLayoutManager(new LinearLayoutManager(activity()));
        rvItems.setAdapter(adapter);
        d.a(rbAction, "确定");
    }

    /**
     * The button is disabled as soon as q.a returns true for any attendee's name; an empty
     * attendee list leaves it enabled.
     */
    private void changeAction() {
        //检测是否需要取消可用
        boolean enable = true;
        //任一参会人员姓名为空则不可用
        for (MeetingApplyDescsBean bean : MeetDataHelper.getMeetTypeData().getApplyUsers()) {
            if (q.a((CharSequence) bean.name)) {
                enable = false;
                break;
            }
        }
        d.b(rbAction, enable);
    }


    /**
     * Binds one attendee slot; the same instance is reused, so each branch below sets both sides
     * of every visibility and color.
     */
    private class MeetUserInfo extends com.fast.library.Adapter.multi.c<MeetingApplyDescsBean> {

        /**
         * The rb_changed state comes from the shortage mark for this meeting type, and other
         * meeting types get holder.e on it.
         */
        @Override
        protected void convert(e holder, final MeetingApplyDescsBean item, final int position) {
            //根据会议类型设置调整餐桌按钮
            if (MeetDataHelper.isSessionType()) {
                holder.a(R.id.rb_changed, sessionTypeMeetNoTicket);
            } else if (MeetDataHelper.isRowType()) {
                holder.a(R.id.rb_changed, rowTypeMeetNoTicket.containsKey(item.tableId));
            } else {
                //其他类型的会议(不需要这个功能)
                holder.e(R.id.rb_changed);
            }

            //调整餐桌
            holder.a(R.id.rb_changed, v -> selectMeetSeat(item));

            //参会人员序列号
            holder.a(R.id.tv_position, (CharSequence) ((position + 1) + "号参会人员"));
            // Position is zero-based, so position 0 shows "1号参会人员"; an empty name shows ll_button
            // and an entered one shows ll_user.
            if (q.a((CharSequence) item.name)) {
                //如果姓名为空
                holder.d(R.id.ll_button);
                holder.e(R.id.ll_user);
            } else {
                //已经设置过参会人员信息
                holder.e(R.id.ll_button);
                holder.d(R.id.ll_user);
                holder.a(R.id.tv_user, (CharSequence) item.getUserInfo());
                holder.a(R.id.tv_address, (CharSequence) item.address);
            }
            //判断是否是亲子套票
            if (item.showSeat.contains("亲子套票")) {
                // The child line is set to empty when there is no child info, so a recycled row
                // keeps no stale text.
                holder.d(R.id.child_info_layout);
                if (item.hasHideChildInfo()) {
                    holder.a(R.id.child_info, (CharSequence) (item.childName + " , " + item.childNum));
                } else {
                    holder.a(R.id.child_info, (CharSequence) "");
                }
            } else {
                holder.e(R.id.child_info_layout);
            }

            // Both the red and the normal color are set, so a recycled row does not stay red after
            // its mark clears.
            TextView tv_seat = (TextView) holder.a(R.id.tv_seat);
            holder.a(R.id.tv_seat, (CharSequence) item.showSeat);
            // 余票不足时座位文字标红
            if (MeetDataHelper.isSessionType() && sessionTypeMeetNoTicket) {
                tv_seat.setTextColor(s.c(R.color.cr_color));
            } else if (MeetDataHelper.isRowType() && rowTypeMeetNoTicket.containsKey(item.tableId)) {
                tv_seat.setTextColor(s.c(R.color.cr_color));
            } else {
                tv_seat.setTextColor(s.c(R.color.app));
            }

            //编辑
            holder.a(R.id.rb_write, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes true here, where a row tap passes false.
                    RouterHelper.startWriteMeetingUserInfo(activity(), position, true);
                }
            });

            holder.a(R.id.rb_selected, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the slot index together with its seat text to the selection page.
                    RouterHelper.startSelectedMeetingUserInfo(activity(), position, item.showSeat);
                }
            });
        }

        /**
         * Row layout for a single attendee slot.
         */
        @Override
        protected int getItemLayoutId() {
            return R.layout.item_meet_baoming_user_info;
        }
    }


    /**
     * Moves on to confirmation; whether it can be pressed is decided by changeAction.
     */
    @OnClick(R.id.rb_action)
    public void onClick() {
        RouterHelper.startConfirmMeet(activity());
    }

    @OnClick(R.id.rb_cancel)
    public void cancel() {
        finish();
    }

    /**
     * Fixed title text for this page.
     */
    @Override
    public String bindTitleBarText() {
        return "参会人员信息";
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
}

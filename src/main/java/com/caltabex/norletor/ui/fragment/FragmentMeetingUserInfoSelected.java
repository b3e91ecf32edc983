/*
 * Lists the user's saved attendees so one can be picked for the slot named in the arguments, then
 * hands the choice back through MeetDataHelper and EventBus. The list loads once, when the
 * fragment is first shown, and a row tap stores currentPosition and redraws the rows so the check
 * mark and the confirm button follow it. Confirming writes the picked attendee into the slot and
 * either asks FragmentMeetingUserInfo to open the completion page, when child or ID information is
 * missing, or tells it to refresh, and then closes.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.meet.MeetDataHelper;
import com.caltabex.norletor.helper.meet.MeetingApplyDescsBean;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.i;
import com.fast.library.utils.k;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;

//选择参会人员
@c(a = R.layout.fragment_meeting_user_info)
public class FragmentMeetingUserInfoSelected extends FragmentBind
        implements com.fast.library.Adapter.multi.c.a_2<com.fast.library.Adapter.multi.b> {

    @BindView(R.id.rv_items)
    RecyclerView rvItems;

    @BindView(R.id.rb_cancel)
    RoundButton rbCancel;

    @BindView(R.id.rb_action)
    RoundButton rbAction;
    /**
     * Stays -1 until a row is tapped; until then the rows keep rbAction disabled.
     */
    private int currentPosition = -1;
    private g mAdapter;
    private ArrayList<MeetingApplyDescsBean> mItems = new ArrayList<>();
    /**
     * The attendee slot index sent by the caller; it is used both for selectUser and as the event
     * payload.
     */
    private int position;
    /**
     * When true, the slot is a parent-child ticket, so child info is shown and checked.
     */
    private boolean type;

    /**
     * Reads the slot index under the key "Code" and the child-ticket flag under "type".
     */
    @Override
    protected void getBundleData(Bundle b) {
        super.getBundleData(b);
        //亲子套票 类型
        position = b.getInt("Code");
        type = b.getBoolean("type");
    }

    /**
     * The adapter starts empty and is filled by loadData; stable ids are turned on before it is
     * attached.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mAdapter = new g(new Items()); //默认空数组
        MeetUserInfo mDelegate = new MeetUserInfo();
        mDelegate.setOnItemClickListener(this);
        mAdapter.register(MeetingApplyDescsBean.class, mDelegate);
        mAdapter.setHasStableIds(true);
        rvItems.setLayoutManager(new LinearLayoutManager(activity()));
        rvItems.setAdapter(mAdapter);
        d.a(rbAction, "确定");
        d.a(new View[]{rbCancel});
        //加载参会人员
        loadData();
    }

    /**
     * Read from the stored meeting each time it is called, not cached.
     */
    private boolean isNotShowIdentity() {
        return MeetDataHelper.getMeet().isNotShowIdentity();
    }

    public void loadData() {
        Api.get().getMeetingUser(new f<ArrayList<MeetingApplyDescsBean>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onSuccess(ArrayList<MeetingApplyDescsBean> list) {
                // mItems is cleared and refilled on every load so that it reflects only the latest
                // response.
                mItems.clear();
                mItems.addAll(MeetDataHelper.getMeetTypeData().getSelectUsers(list));
                mAdapter.refresh(list);
            }
        });
    }

    @OnClick(R.id.rb_action)
    @Override
    public void onClick(View v) {
        // currentPosition stays -1 until a row has been tapped, and the confirm then does nothing.
        if (v.getId() == R.id.rb_action && currentPosition != -1) {
            // Every confirm path selects into the same slot and then finishes the page.
            k.b(i.a(mItems.get(currentPosition)));
            // A child-ticket slot whose picked attendee lacks child info is routed to the
            // completion page.
            if (type && !mItems.get(currentPosition).hasHideChildInfo()) {
                //是亲子套票,并且儿童信息为空
                MeetDataHelper.getMeetTypeData().selectUser(mItems.get(currentPosition), position);
                //选择参会人员成功,触发儿童信息填写的UI
                com.fast.frame.a.b.a("SAVE_MEETING_USER_PERFECT", Integer.valueOf(position));
            } else {
                // If the meeting shows identity and the ID number is empty, the slot is filled and
                // then completed; the early return skips the refresh event.
                if (!isNotShowIdentity() && TextUtils.isEmpty(mItems.get(currentPosition).identityNum)) {
                    //需要身份证号但为空,触发完善信息的UI
                    MeetDataHelper.getMeetTypeData().selectUser(mItems.get(currentPosition), position);
                    com.fast.frame.a.b.a("SAVE_MEETING_USER_PERFECT", Integer.valueOf(position));
                    finish();
                    return;
                }
                //选择参会人员成功,存储参会人员信息
                MeetDataHelper.getMeetTypeData().selectUser(mItems.get(currentPosition), position);
                //刷新之前的页面显示
                com.fast.frame.a.b.a("SAVE_MEETING_USER_INFO");
            }

            // The child-ticket branch also falls through to here, so every confirm with a
            // selection closes the page.
            finish();
        }
    }

    /**
     * Redraws every row because both the check mark and the enabled state of rbAction are set
     * during binding.
     */
    @Override
    public void onItemClick(int position, com.fast.library.Adapter.multi.b item) {
        currentPosition = position;
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Binds one saved attendee; the tv_position view shows the name here, not a slot number.
     */
    private class MeetUserInfo extends com.fast.library.Adapter.multi.c<MeetingApplyDescsBean> {

        @Override
        protected void convert(e holder, MeetingApplyDescsBean bean, int position) {
            holder.a(R.id.tv_position, (CharSequence) bean.name);
            holder.a(R.id.tv_user, (CharSequence) bean.getUserInfo());
            holder.a(R.id.tv_address, (CharSequence) bean.address);
            ImageView ivCheck = holder.c(R.id.iv_check);


            //判断是否是亲子套票
            if (type) {
                holder.d(R.id.child_info_layout);
                if (bean.hasHideChildInfo()) {
                    holder.a(R.id.child_info, (CharSequence) (bean.childName + " , " + bean.childNum));
                } else {
                    holder.a(R.id.child_info, (CharSequence) ("孩子信息暂未填写"));
                }
            } else {
                holder.e(R.id.child_info_layout);
            }


            // Enabled whenever any row is chosen, and only the chosen row's check is selected, so
            // moving the choice clears the old mark.
            if (currentPosition != -1) {
                //选中了参会人员
                rbAction.setEnabled(true);
                ivCheck.setSelected(currentPosition == position);
            } else {
                // 请选择参会人员
                rbAction.setEnabled(false);
            }
        }

        /**
         * Row layout for a selectable attendee.
         */
        @Override
        protected int getItemLayoutId() {
            return R.layout.item_meet_baoming_user_info_list;
        }
    }


    @Override
    public String bindTitleBarText() {
        return "选择参会人员";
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

/*
 * A chat panel inside the live room screen, driven by event-bus messages. onFirstUserVisible
 * builds the message list and caches the hosting ActivityTICRoom. Each later visible turn asks the
 * server whether this user may chat and enables or disables the send button. handleEvent reacts to
 * room-control strings by changing the input hint and send button, or by closing the screen. Any
 * other string is appended as a received message. Sending goes through the activity, and the sent
 * text is only added to the list when a SEND_IM_SUCCESS event arrives.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.ChatEntity;
import com.caltabex.norletor.bean.Live.SelectEnableMessage;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.BaseRequest;
import com.caltabex.norletor.ui.activity.ActivityTICRoom;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;
import com.fast.library.http.m;
import com.fast.library.ui.c;
import com.fast.library.utils.e;
import com.fast.library.view.RoundButton;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.fragment_qa)
public class FragmentDettRoomChat extends FragmentBind {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.content)
    EditText    content;

    @BindView(R.id.send_msg)
    RoundButton sendMsg;


    /**
     * Holds only ChatEntity rows, each drawn by the inner Chat provider; it is created on the
     * first visible turn, so events that arrive earlier would find it null.
     */
    private g adapter;

    /**
     * Cached cast of the host activity; SelectEnableMessage and the send click read room, user and
     * sign values from it, so both rely on onFirstUserVisible having run.
     */
    private ActivityTICRoom activity;


    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        activity = (ActivityTICRoom) activity();
        adapter = new g<>(new Items());
        adapter.register(ChatEntity.class, new Chat());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);

    }

    /**
     * Re-checks the chat permission on every return to view, so a ban lifted or imposed while
     * hidden is picked up.
     */
    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        SelectEnableMessage();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * The hint doubles as the status line: it shows either the input prompt or the reason chat is
     * blocked.
     */
    private void setSendMsgStatus(String s, boolean isEnable) {
        content.setHint(s);
        sendMsg.setEnabled(isEnable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(com.fast.frame.a.a_2 event) {
        // Events with any other key are ignored, except SEND_IM_SUCCESS below.
        if ("IM_MSG_TYPE".equals(event.b)) {
            String msg = (String) event.a;
            switch (msg) {
                // Chat turned on by the admin and being unlocked both restore the prompt and
                // enable sending.
                case "adminControl-Chat:true":
                case "set-unlocked":
                    setSendMsgStatus("请输入你要发送的消息", true);
                    break;
                case "adminControl-Chat:false":
                    setSendMsgStatus("聊天区已关闭", false);
                    break;
                case "set-muzzle":
                    setSendMsgStatus("你已被禁言", false);
                    break;
                // This control message closes the whole room screen rather than only blocking
                // input.
                case "set-ip":
                    if (activity() != null) {
                        activity().finish();
                    }
                    break;
                default:
                    //接受信息
                    if (activity != null && activity.getV2TIMGroupMemberInfo() != null) {
                        // A received message is attributed to the member info the activity
                        // currently holds. For example, nickname Li produces a row shown as
                        // "Li(14:05)".
                        adapter.add(new ChatEntity(msg, activity.getV2TIMGroupMemberInfo().getUserID(), activity.getV2TIMGroupMemberInfo().getNickName(), e.a(System.currentTimeMillis(), "HH:mm")));
                        // After add the count is at least 1, so the scroll target is never
                        // negative.
                        rv.smoothScrollToPosition(adapter.getItemCount() - 1);
                    }
                    break;
            }
        } else if ("SEND_IM_SUCCESS".equals(event.b)) {
            //聊天发送
            adapter.add(new ChatEntity(content.getText().toString(), "", "我", e.a(System.currentTimeMillis(), "HH:mm")));
            // The sent text is read from the input box, not from the event, so the box must still
            // hold it. This is why it is cleared only after the row is added.
            rv.smoothScrollToPosition(adapter.getItemCount() - 1);
            content.setText("");
        }
    }

    private void SelectEnableMessage() {
        Api.get().SelectEnableMessage(new BaseRequest() {
            @Override
            public void add(m params) {
                // The sign goes through a different parameter call than the plain fields; keep
                // each field on the call it uses now.
                params.b("sign", activity.getSign());
                params.a("type", "single");
                params.a("roomid", activity.getRoomId());
                params.a("userid", activity.getUserId_2());
                params.a("chatType", "chat");
            }
        }, new f<String>() {
            @Override
            public void onSuccess(String result) {
                SelectEnableMessage selectEnableMessage = (SelectEnableMessage) com.fast.library.utils.i.d(result, SelectEnableMessage.class);
                // The hint is reset to the input prompt even when forbidden is true, so a blocked
                // user sees the normal prompt with a disabled button.
                setSendMsgStatus("请输入你要发送的消息", !selectEnableMessage.isForbidden());
            }
        });
    }

    @OnClick(R.id.send_msg)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.send_msg) {
            String msg = content.getText().toString();
            // An empty message is never sent; the empty-content notice is raised instead. A
            // non-empty message is handed to the activity without being listed until the success
            // event.
            if (!msg.isEmpty()) {
                activity.sendMsg(msg);
            } else {
                com.fast.library.ui.e.a().a("内容为空");
            }
        }
    }

    //=====================================Adapter=========================
    private class Chat extends com.fast.library.Adapter.multi.c<ChatEntity> {
        @Override
        protected int getItemLayoutId() {
            return R.layout.chat_or_qa;
        }

        @Override
        protected void convert(com.fast.library.Adapter.multi.e holder, ChatEntity item, int position) {
            // Renders the header as nickname followed by the send time in parentheses, and puts
            // the message text in the content view.
            holder.a(R.id.info, (CharSequence) (item.nickName + "(" + item.sendTime + ")"))
                    .a(R.id.content, (CharSequence) item.msg);
        }
    }


    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return false;
    }

    @Override
    public String bindTitleBarText() {
        return null;
    }


}

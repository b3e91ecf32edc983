/*
 * Shows one pane of a live room, chosen by the bundle's `index`. Index 1 is chat and index 2 is
 * Q&A; they receive room messages over the event bus and let the user send text. On each visible
 * pass the host `ActivityTICRoom` is cached and, for index 1 or 2, the server is asked whether
 * sending is allowed. Control strings on the `IM_MSG_TYPE` event enable or disable the input with
 * a hint. Any other string is added as a chat row. Sending posts a `SEND_IM` event, and the row is
 * added and the input cleared only when `SEND_IM_SUCCESS` comes back.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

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
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.e;
import com.fast.library.view.RoundButton;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.fragment_qa)
public class FragmentQa extends FragmentBind {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.send_msg)
    RoundButton sendMsg;
    @BindView(R.id.comment_layout)
    FrameLayout commentLayout;
    /**
     * Read once in `getBundleData`; 0 means neither chat nor Q&A, and that pane neither subscribes
     * to events nor queries the server.
     */
    private int index = 0;
    /**
     * Set on every `onUserVisible`; stays null until the first visible pass, so incoming messages
     * are not shown before then.
     */
    private ActivityTICRoom activity;
    /**
     * Created in `onFirstUserVisible`; events that add rows rely on it being set.
     */
    private g adapter;

    /*1 聊天 2 问答 */
    @Override
    public boolean isRegisterEventBus() {
        // Only the chat (index 1) and Q&A (index 2) panes subscribe to events. index is 0 when the
        // bundle carries no "index" key.
        return index == 1 || index == 2;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(com.fast.frame.a.a_2 event) {
        if ("IM_MSG_TYPE".equals(event.b)) {
            String msg = (String) event.a;
            // `set-ip` is matched but ignored. Mute and unlock apply to both panes, while each
            // `adminControl` message only affects the pane whose index it names. For example,
            // `adminControl-Faq:false` disables only index 2.
            switch (msg) {
                case "set-ip":

                    break;
                case "set-unlocked":
                    setSendMsgStatus("请输入你要发送的消息", true);
                    break;
                case "set-muzzle":
                    setSendMsgStatus("你已被禁言", false);
                    break;
                case "adminControl-Faq:true":
                    if (index == 2) {
                        setSendMsgStatus("请输入你要发送的消息", true);
                    }
                    break;
                case "adminControl-Faq:false":
                    if (index == 2) {
                        setSendMsgStatus("问答区已关闭", false);
                    }
                    break;
                case "adminControl-Chat:true":
                    if (index == 1) {
                        setSendMsgStatus("请输入你要发送的消息", true);
                    }
                    break;
                case "adminControl-Chat:false":
                    if (index == 1) {
                        setSendMsgStatus("聊天区已关闭", false);
                    }
                    break;
                default:
                    // Any unmatched string is treated as message text. It is shown with the
                    // sender's nickname from the host's group member info and the current time
                    // formatted as HH:mm, and is dropped if that info is not yet available.
                    if (activity != null && activity.getV2TIMGroupMemberInfo() != null) {
                        adapter.add(new ChatEntity(msg, activity.getV2TIMGroupMemberInfo().getUserID(), activity.getV2TIMGroupMemberInfo().getNickName(), e.a(System.currentTimeMillis(), "HH:mm")));
                        rv.smoothScrollToPosition(adapter.getItemCount() - 1);
                    }
                    break;

            }
        } else if ("SEND_IM_SUCCESS".equals(event.b)) {
            // An empty payload falls back to the text still in the input box, which is then
            // cleared. So the user's own message appears only after this confirmation, labelled
            // "我" with an empty user id.
            String msg = (String) event.a;
            if (TextUtils.isEmpty(msg)) msg = content.getText().toString();
            adapter.add(new ChatEntity(msg, "", "我", e.a(System.currentTimeMillis(), "HH:mm")));
            rv.smoothScrollToPosition(adapter.getItemCount() - 1);
            content.setText("");
        }

    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // The host activity must be an `ActivityTICRoom`, or this cast throws.
        activity = (ActivityTICRoom) activity();
        switch (index) {
            case 0:
                d.a(new View[]{rv, commentLayout});
                break;
            case 1:
            case 2:
                // Chat and Q&A panes re-query the server's send permission each time they become
                // visible.
                SelectEnableMessage();
                d.b(new View[]{rv, commentLayout});
                break;
        }
    }

    private void setSendMsgStatus(String s, boolean b) {
        content.setHint(s);
        sendMsg.setEnabled(b);
    }

    @Override
    public String bindTitleBarText() {
        return null;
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
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // `Bundle.getInt` returns 0 when the key is absent, which selects the plain pane.
        index = bundle.getInt("index");
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        setInfoAndData();
    }

    private void setInfoAndData() {
        adapter = new g<>(new Items());
        adapter.register(ChatEntity.class, new ChatOrQa());
        rv.setLayoutManager(new LinearLayoutManager(activity()));
        rv.setAdapter(adapter);
    }

    /*chatType取值：chat(聊天区)question(问答区）*/
    private void SelectEnableMessage() {
        Api.get().SelectEnableMessage(new BaseRequest() {
            @Override
            public void add(m params) {
                params.b("sign", activity.getSign());
                params.a("type", "single");
                params.a("roomid", activity.getRoomId());
                params.a("userid", activity.getUserId_2());
                params.a("chatType", index == 2 ? "question" : "chat");
            }
        }, new f<String>() {
            @Override
            public void onSuccess(String result) {
                SelectEnableMessage selectEnableMessage = com.fast.library.utils.i.d(result, SelectEnableMessage.class);
                // When forbidden, the send button is disabled in both panes, but only Q&A changes
                // its hint to the closed text; chat keeps the normal prompt while disabled.
                if (selectEnableMessage.isForbidden()) {
                    //全体禁言
                    setSendMsgStatus(index == 2 ? "问答区已关闭" : "请输入你要发送的消息", false);
                } else {
                    setSendMsgStatus("请输入你要发送的消息", true);
                }
            }
        });
    }

    @OnClick({R.id.send_msg})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.send_msg) {
            String content = this.content.getText().toString();
            // A non-empty message is only posted as a `SEND_IM` event; the text stays in the box
            // until `SEND_IM_SUCCESS` clears it.
            if (!content.isEmpty()) {
                com.fast.frame.a.b.a("SEND_IM", content);
            } else {
                com.fast.library.ui.e.a().a("内容为空");
            }
        }
    }

    /**
     * Lays out each `ChatEntity` as a header of nickname and send time in parentheses, for example
     * "我(14:05)", above the message text.
     */
    private static class ChatOrQa extends com.fast.library.Adapter.multi.c<ChatEntity> {

        @Override
        protected void convert(com.fast.library.Adapter.multi.e holder, ChatEntity bean, int position) {
            holder.a(R.id.info, bean.nickName + "(" + bean.sendTime + ")")
                    .a(R.id.content, bean.msg);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.chat_or_qa;
        }
    }

}

/*
 * Reads the room id from the launch intent, then signs in to the room with roomLogin. Tabs are
 * built only after the reply parses into a RoomLogin, so the fragments in them can read the sign
 * and the room user id from this activity. sendMsg, the hand buttons and getV2TIMGroupMemberInfo
 * all reuse that login data. Until the login reply arrives, getSign and getUserId_2 return empty
 * strings.
 */
package com.caltabex.norletor.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.Live.RoomLogin;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.BaseRequest;
import com.caltabex.norletor.common.request.RaiseHandRequest;
import com.caltabex.norletor.common.request.SendMegRequest;
import com.caltabex.norletor.helper.SlidingTagHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.ActivityCommon;
import com.caltabex.norletor.view.SelectorImageView;
import com.fast.frame.ActivityFrame;
import com.fast.frame.c.f;
import com.fast.library.http.m;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.i;
import com.fast.library.utils.q;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.liteav.play.SuperPlayerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Live classroom: signs in to the room (roomLogin), then shows the chat and Q&A tabs; the barrage
 * bar sends chat messages and the hand button raises a hand.
 */
@c(a = R.layout.activity_tic_room)
public class ActivityTICRoom extends ActivityCommon {

    /**
     * This is the intent extra key that start writes and getIntentData reads.
     */
    private static final String ROOM_ID = "roomId";

    FrameLayout barLayout;
    FrameLayout barrageLayout;
    EditText barrageText;
    FrameLayout containerLayout;
    FrameLayout controllerLayout;
    FrameLayout fullControllerLayout;
    FrameLayout liveUiLayout;
    DragAnchorLiveView dragAnchorLive;
    DragBordLayout dragBordLayout;
    DragLocalLiveView dragLocalLive;
    ImageView exitFullScreen;
    TextView exitRoom;
    TextView studentName;
    SelectorImageView fullScreenSwitchCameras;
    SelectorImageView locationCamera;
    SelectorImageView switchAnchor;
    SelectorImageView switchBarrage;
    SelectorImageView switchLock;
    ImageView switchIcon;
    LinearLayout ll;
    SuperPlayerView mSuperPlayerView;
    MagicIndicator tabLayout;
    ViewPager vp;

    private String roomId;
    private RoomLogin roomLogin;
    private SlidingTagHelper slidingTagHelper;

    public static void start(ActivityFrame frame, String roomId) {
        Intent intent = new Intent(frame, ActivityTICRoom.class);
        intent.putExtra(ROOM_ID, roomId);
        frame.startActivity(intent);
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public void getIntentData(Intent intent) {
        roomId = intent.getStringExtra(ROOM_ID);
    }

    @Override
    public void onInitStart() {
        ImmersionBar.with(this).titleBar(barLayout).statusBarDarkFont(true).init();
        slidingTagHelper = new SlidingTagHelper(tabLayout, vp);
        d.a(studentName, UserHelper.isLogin() ? UserHelper.getUser().nickName : "");
        // The room id is always sent; the user id is added only when a user is logged in.
        Api.get().roomLogin(new BaseRequest(getHttpTaskKey()) {
            @Override
            public void add(m params) {
                params.a("roomid", roomId);
                if (UserHelper.isLogin()) {
                    params.a("userid", String.valueOf(UserHelper.getUser().id));
                }
            }
        }, new f<String>() {
            @Override
            public void onSuccess(String data) {
                roomLogin = i.d(data, RoomLogin.class);
                // A reply that does not parse into a RoomLogin closes the room rather than showing
                // empty tabs.
                if (roomLogin == null) {
                    shortToast("进入房间失败");
                    finish();
                    return;
                }
                // The tab fragments are created only at this point, after roomLogin is set.
                slidingTagHelper.setFragments(getSupportFragmentManager(), ActivityTICRoom.this, SlidingTagHelper.onlineLive());
            }
        });
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * The value is an empty string before the login reply, so requests made that early go out
     * without a sign.
     */
    public String getSign() {
        return roomLogin == null ? "" : roomLogin.sign;
    }

    public String getUserId_2() {
        return roomLogin == null ? "" : roomLogin.userid;
    }

    public V2TIMGroupMemberInfo getV2TIMGroupMemberInfo() {
        // The member's id is the room user id from the login reply, not the app's own user id.
        return new V2TIMGroupMemberInfo(getUserId_2(), UserHelper.isLogin() ? UserHelper.getUser().nickName : "");
    }

    /** Sends a chat message to the room. */
    public void sendMsg(String content) {
        Api.get().sendMeg(new SendMegRequest(getSign(), roomId, getUserId_2(), content, 1), new f<String>() {
            @Override
            public void onSuccess(String data) {
                // The input is cleared only on success, so text that failed to send stays in the
                // box.
                barrageText.setText("");
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exit_room:
                finish();
                break;
            case R.id.switch_barrage:
                switchBarrage.setSelected(!switchBarrage.isSelected());
                // When the switch is selected the barrage bar is hidden; when it is deselected the
                // bar is shown again.
                barrageLayout.setVisibility(switchBarrage.isSelected() ? View.GONE : View.VISIBLE);
                break;
            case R.id.send_barrage:
                // The text is sent only when q.b accepts it.
                if (q.b(barrageText.getText().toString())) {
                    sendMsg(barrageText.getText().toString());
                }
                break;
            case R.id.raise_hand:
            case R.id.full_screen_raise_hand:
                // Both hand buttons send the same request; roomId must parse as an int here, or
                // Integer.parseInt throws.
                Api.get().raiseHand(new RaiseHandRequest(getSign(), getUserId_2(), Integer.parseInt(roomId)), new f<String>() {
                    @Override
                    public void onSuccess(String data) {
                        shortToast("已举手");
                    }
                });
                break;
            default:
                break;
        }
    }
}

/*
 * Connects ActivityTICRoom's layout to its fields and its click handling. The constructor looks up
 * each view by id from the source root, assigns most of them to the activity's fields, and gives
 * sixteen of them a debounced listener that forwards to onViewClicked with the tapped view.
 * Because every listener calls the same method, onViewClicked must tell the views apart by the
 * view it receives. unbind reverses the work by nulling the activity's fields, then removing and
 * dropping each stored listener view, and it may run only once.
 */
package com.caltabex.norletor.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.caltabex.norletor.view.SelectorImageView;
import com.tencent.liteav.play.SuperPlayerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityTICRoom_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind is detected.
   */
  private ActivityTICRoom target;

  /**
   * One field per click-bound view, kept so unbind can remove the listener even from the four
   * views that have no field on the activity.
   */
  private View switchBarrageView;

  private View switchAnchorView;

  private View switchLockView;

  private View fullScreenSwitchCamerasView;

  private View locationCameraView;

  private View exitRoomView;

  private View dragAnchorLiveView;

  private View switchIconView;

  private View liveUiLayoutView;

  private View dragLocalLiveView;

  private View dragBordLayoutView;

  private View exitFullScreenView;

  private View fullScreenRaiseHandView;

  private View sendBarrageView;

  private View raiseHandView;

  private View fullScreenView;

  public ActivityTICRoom_ViewBinding(ActivityTICRoom target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityTICRoom_ViewBinding(final ActivityTICRoom target, View source) {
    this.target = target;

    // Reused for each click-bound view: it holds the lookup result long enough to cast it into the
    // activity field, store it for unbind and attach the listener.
    View view;
    // Views that only need a field use findRequiredViewAsType, which looks up and casts in one
    // step; a missing id or a wrong type fails with the quoted field name in the message.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", FrameLayout.class);
    target.fullControllerLayout = Utils.findRequiredViewAsType(source, R.id.full_controller_layout, "field 'fullControllerLayout'", FrameLayout.class);
    target.mSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.preview_video, "field 'mSuperPlayerView'", SuperPlayerView.class);
    view = Utils.findRequiredView(source, R.id.switch_barrage, "field 'switchBarrage' and method 'onViewClicked'");
    target.switchBarrage = Utils.castView(view, R.id.switch_barrage, "field 'switchBarrage'", SelectorImageView.class);
    switchBarrageView = view;
    // DebouncingOnClickListener drops further clicks on any bound view until its re-enable post
    // runs on the main thread, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // switchAnchor follows the same find, cast, store and listen sequence; the message string
    // names both the field and the handler so a lookup failure points at either.
    view = Utils.findRequiredView(source, R.id.switch_anchor, "field 'switchAnchor' and method 'onViewClicked'");
    target.switchAnchor = Utils.castView(view, R.id.switch_anchor, "field 'switchAnchor'", SelectorImageView.class);
    switchAnchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only lookups are interleaved with the click bindings; the order has no effect because
    // each lookup is independent.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_lock, "field 'switchLock' and method 'onViewClicked'");
    target.switchLock = Utils.castView(view, R.id.switch_lock, "field 'switchLock'", SelectorImageView.class);
    switchLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_screen_switch_cameras, "field 'fullScreenSwitchCameras' and method 'onViewClicked'");
    target.fullScreenSwitchCameras = Utils.castView(view, R.id.full_screen_switch_cameras, "field 'fullScreenSwitchCameras'", SelectorImageView.class);
    fullScreenSwitchCamerasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_camera, "field 'locationCamera' and method 'onViewClicked'");
    target.locationCamera = Utils.castView(view, R.id.location_camera, "field 'locationCamera'", SelectorImageView.class);
    locationCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.studentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'studentName'", TextView.class);
    // exitRoom is a TextView rather than a SelectorImageView, and the cast type must match the
    // layout at exit_room.
    view = Utils.findRequiredView(source, R.id.exit_room, "field 'exitRoom' and method 'onViewClicked'");
    target.exitRoom = Utils.castView(view, R.id.exit_room, "field 'exitRoom'", TextView.class);
    exitRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drag_anchor_live, "field 'dragAnchorLive' and method 'onViewClicked'");
    // The cast target is a view class from this package, so the layout must declare that exact
    // type at this id.
    target.dragAnchorLive = Utils.castView(view, R.id.drag_anchor_live, "field 'dragAnchorLive'", DragAnchorLiveView.class);
    dragAnchorLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_icon, "field 'switchIcon' and method 'onViewClicked'");
    target.switchIcon = Utils.castView(view, R.id.switch_icon, "field 'switchIcon'", ImageView.class);
    switchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // controllerLayout and barrageLayout are field-only containers with no listener here.
    target.controllerLayout = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controllerLayout'", FrameLayout.class);
    target.barrageLayout = Utils.findRequiredViewAsType(source, R.id.barrage_layout, "field 'barrageLayout'", FrameLayout.class);
    // The whole liveUiLayout container is clickable, so taps that land on it outside its own
    // clickable children also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.live_ui_layout, "field 'liveUiLayout' and method 'onViewClicked'");
    target.liveUiLayout = Utils.castView(view, R.id.live_ui_layout, "field 'liveUiLayout'", FrameLayout.class);
    liveUiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drag_local_live, "field 'dragLocalLive' and method 'onViewClicked'");
    target.dragLocalLive = Utils.castView(view, R.id.drag_local_live, "field 'dragLocalLive'", DragLocalLiveView.class);
    dragLocalLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drag_bord_layout, "field 'dragBordLayout' and method 'onViewClicked'");
    target.dragBordLayout = Utils.castView(view, R.id.drag_bord_layout, "field 'dragBordLayout'", DragBordLayout.class);
    dragBordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barrageText = Utils.findRequiredViewAsType(source, R.id.barrage_content, "field 'barrageText'", EditText.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // exitFullScreen is the last view that gets both a field and a listener.
    view = Utils.findRequiredView(source, R.id.exit_full_screen, "field 'exitFullScreen' and method 'onViewClicked'");
    target.exitFullScreen = Utils.castView(view, R.id.exit_full_screen, "field 'exitFullScreen'", ImageView.class);
    exitFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are bound for clicks only: the activity has no field for them, so the
    // lookup message names just the method and the view is kept only in this class.
    view = Utils.findRequiredView(source, R.id.full_screen_raise_hand, "method 'onViewClicked'");
    fullScreenRaiseHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_barrage, "method 'onViewClicked'");
    sendBarrageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.raise_hand, "method 'onViewClicked'");
    raiseHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the three before it, full_screen must still exist in the layout, since findRequiredView
    // fails on a missing id even without a field.
    view = Utils.findRequiredView(source, R.id.full_screen, "method 'onViewClicked'");
    fullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityTICRoom target = this.target;
    // The target is taken and cleared first, so a repeated call stops here before touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be released together with this binding while the
    // activity object may still live.
    target.containerLayout = null;
    target.fullControllerLayout = null;
    target.mSuperPlayerView = null;
    target.switchBarrage = null;
    target.switchAnchor = null;
    target.ll = null;
    target.switchLock = null;
    target.fullScreenSwitchCameras = null;
    target.locationCamera = null;
    target.studentName = null;
    target.exitRoom = null;
    target.dragAnchorLive = null;
    target.switchIcon = null;
    target.controllerLayout = null;
    target.barrageLayout = null;
    target.liveUiLayout = null;
    target.dragLocalLive = null;
    target.dragBordLayout = null;
    target.barrageText = null;
    target.barLayout = null;
    target.tabLayout = null;
    target.vp = null;
    target.exitFullScreen = null;

    // Each listener is removed before its reference is dropped, because the listener's doClick
    // holds the target activity captured in the constructor.
    switchBarrageView.setOnClickListener(null);
    switchBarrageView = null;
    switchAnchorView.setOnClickListener(null);
    switchAnchorView = null;
    switchLockView.setOnClickListener(null);
    switchLockView = null;
    fullScreenSwitchCamerasView.setOnClickListener(null);
    fullScreenSwitchCamerasView = null;
    locationCameraView.setOnClickListener(null);
    locationCameraView = null;
    exitRoomView.setOnClickListener(null);
    exitRoomView = null;
    dragAnchorLiveView.setOnClickListener(null);
    dragAnchorLiveView = null;
    switchIconView.setOnClickListener(null);
    switchIconView = null;
    liveUiLayoutView.setOnClickListener(null);
    liveUiLayoutView = null;
    dragLocalLiveView.setOnClickListener(null);
    dragLocalLiveView = null;
    dragBordLayoutView.setOnClickListener(null);
    dragBordLayoutView = null;
    exitFullScreenView.setOnClickListener(null);
    exitFullScreenView = null;
    fullScreenRaiseHandView.setOnClickListener(null);
    fullScreenRaiseHandView = null;
    sendBarrageView.setOnClickListener(null);
    sendBarrageView = null;
    raiseHandView.setOnClickListener(null);
    raiseHandView = null;
    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
  }
}

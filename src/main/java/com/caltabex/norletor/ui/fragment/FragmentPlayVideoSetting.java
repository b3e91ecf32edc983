/*
 * Settings screen with a single switch tied to the "BackGroundPlay" key in SpHelper. Each toggle
 * requests the overlay permission through AndPermission. A rationale dialog resumes the request
 * when confirmed. Turning on writes true and sets the switch only when the permission is granted.
 * Turning off writes false on both grant and denial. Either denial path shows an alert whose
 * confirm closes the screen.
 */
package com.caltabex.norletor.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;

import butterknife.BindView;

import ch.ielse.view.SwitchView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.helper.SpHelper;
import com.caltabex.norletor.permission.DialogAlert;
import com.fast.library.ui.c;
import com.fast.library.utils.s;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

@c(a = R.layout.fragment_play_video_setting)
public class FragmentPlayVideoSetting extends FragmentBind {

	@BindView(R.id.switch_open)
	SwitchView mSwitchView;

	@Override
	protected void onFirstUserVisible() {
		super.onFirstUserVisible();
		// The starting state comes from the same "BackGroundPlay" key that the callbacks below
		// write.
		boolean isOpened = SpHelper.getSp().b("BackGroundPlay", false);
		mSwitchView.setOpened(isOpened);
		mSwitchView.a(s.c(R.color.app), s.c(R.color.app));
		mSwitchView.setOnStateChangedListener(new SwitchView.a_2() {
			@Override
			public void toggleToOn(SwitchView view) {
				// The switch is set on and true is stored only inside onGranted below, so turning
				// on depends on the permission being given.
				AndPermission.with(activity()).overlay().onDenied(new Action<Void>() {
					@Override
					public void onAction(Void data) {
						DialogAlert.create(getActivity())
								.setTitle("提示")
								.setMessage("您未打开新学习使用悬浮窗开关！")
								.setConfirmListener(new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										// Closes the screen after the denial alert is confirmed.
										finish();
									}
								})
								.setConfirmText("确定")
								.setCancel(false)
								.show();
					}
				}).onGranted(new Action<Void>() {
					@Override
					public void onAction(Void data) {
						// 设置结果
						mSwitchView.setOpened(true);
						SpHelper.getSp().a("BackGroundPlay", true);
					}
				}).rationale(new Rationale<Void>() {
					@Override
					public void showRationale(Context context, Void data, RequestExecutor executor) {
						DialogAlert.create(context)
								.setTitle("提示")
								.setMessage("请允许新学习使用悬浮窗权限。")
								.setConfirmListener(new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										// Resumes the paused permission request once the user
										// confirms the rationale; without this call the request
										// never continues.
										executor.execute();
									}
								})
								.setConfirmText("确定")
								.setCancel(false)
								.show();
					}
				}).start();

			}

			@Override
			public void toggleToOff(SwitchView view) {
				// Turning off runs the same overlay request, but here both outcomes set the switch
				// off and store false; only denial also shows the alert and closes the screen.
				AndPermission.with(activity()).overlay().onDenied(new Action<Void>() {
					@Override
					public void onAction(Void data) {
						mSwitchView.setOpened(false);
						SpHelper.getSp().a("BackGroundPlay", false);
						DialogAlert.create(getActivity())
								.setTitle("提示")
								.setMessage("您未打开新学习使用悬浮窗开关！")
								.setConfirmListener(new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										finish();
									}
								})
								.setConfirmText("确定")
								.setCancel(false)
								.show();
					}
				}).onGranted(new Action<Void>() {
					@Override
					public void onAction(Void data) {
						// 设置结果
						mSwitchView.setOpened(false);
						SpHelper.getSp().a("BackGroundPlay", false);
					}
				}).rationale(new Rationale<Void>() {
					@Override
					public void showRationale(Context context, Void data, RequestExecutor executor) {
						DialogAlert.create(context)
								.setTitle("提示")
								.setMessage("请允许新学习使用悬浮窗权限。")
								.setConfirmListener(new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										executor.execute();
									}
								})
								.setConfirmText("确定")
								.setCancel(false)
								.show();
					}
				}).start();
			}
		});
	}

	/**
	 * Title shown in the visible title bar, which has a back button.
	 */
	@Override
	public String bindTitleBarText() {
		return "播放设置";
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

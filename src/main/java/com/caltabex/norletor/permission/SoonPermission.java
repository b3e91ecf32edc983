/*
 * Builds a permission request in a chain from a fragment and passes it to AndPermission through
 * the fragment's activity. The granted and denied results are forwarded to an optional
 * OnPermissionListener.
 */
package com.caltabex.norletor.permission;

import android.Manifest;
import android.support.v4.app.Fragment;

import com.yanzhenjie.permission.AndPermission;

/**
 * Asks for runtime permissions from a fragment's screen and reports the outcome.
 */
public class SoonPermission {

    private final Fragment fragment;
    /**
     * The array is empty until camera() fills it; each such call replaces the list rather than
     * adding to it.
     */
    private String[] permissions = new String[0];
    private OnPermissionListener listener;

    private SoonPermission(Fragment fragment) {
        this.fragment = fragment;
    }

    public static SoonPermission with(Fragment fragment) {
        return new SoonPermission(fragment);
    }

    public SoonPermission camera() {
        permissions = new String[]{Manifest.permission.CAMERA};
        return this;
    }

    public SoonPermission setPermissionListener(OnPermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        // If the fragment is not attached to an activity, nothing is requested and no callback is
        // made.
        if (fragment.getActivity() == null) {
            return;
        }
        AndPermission.with(fragment.getActivity())
                .runtime()
                .permission(permissions)
                .onGranted(data -> {
                    // The listener is optional; without one the result is dropped.
                    if (listener != null) listener.onGranted();
                })
                .onDenied(data -> {
                    if (listener != null) listener.onDenied();
                })
                .start();
    }
}

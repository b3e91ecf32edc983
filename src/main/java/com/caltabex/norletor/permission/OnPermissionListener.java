/*
 * Outcome of a runtime permission request: granted, denied or cancelled.
 */
package com.caltabex.norletor.permission;

public interface OnPermissionListener {
    void onGranted();

    void onDenied();

    void onCancel();
}

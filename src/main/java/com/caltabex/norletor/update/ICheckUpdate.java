package com.caltabex.norletor.update;

/**
 * Implemented by response beans that turn their fields into an UpdateInfo.
 */
public interface ICheckUpdate {
    UpdateInfo getUpdateInfo();
}

package com.fast.library.http.a;

import java.io.File;

/** Stand-in for the "fast" framework's download callback. */
public abstract class b {
    public void onStart() {
    }

    public void onProgress(long total, long current, long speed) {
    }

    public abstract void onSuccess(File file);

    public abstract void onFailure();
}

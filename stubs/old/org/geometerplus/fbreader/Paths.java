package org.geometerplus.fbreader;

import android.content.Context;

import java.io.File;

/** Stand-in for FBReader's Paths: where the reader keeps its data. */
public class Paths {
    public static File systemInfo(Context context) {
        return context.getFilesDir();
    }
}

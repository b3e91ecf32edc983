package com.fast.library.utils;

import java.io.Closeable;
import java.io.File;

/** Stand-in for the "fast" framework's file helper: a(Closeable) close quietly, a/b(File) delete, c(File) make directories. */
public class g {
    public static void a(Closeable c) {
        try {
            if (c != null) c.close();
        } catch (Exception ignored) {
        }
    }

    /** Deletes a file. */
    public static void a(File file) {
        if (file != null && file.isFile()) file.delete();
    }

    /** Deletes a file or a directory with all it holds. */
    public static void b(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) b(child);
        file.delete();
    }

    public static void c(File dir) {
        if (dir != null) dir.mkdirs();
    }
}

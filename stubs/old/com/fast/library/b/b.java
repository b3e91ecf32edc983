package com.fast.library.b;

/** Stand-in for the "fast" framework's thread helper: b(r) runs r on the main thread. */
public class b {
    public static void b(Runnable r) {
        com.fast.library.c.b.b(r);
    }
}

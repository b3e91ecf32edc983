package com.fast.library.tools;

import java.util.Timer;
import java.util.TimerTask;

/** Stand-in for the "fast" framework's timer: one shared Timer that runs tasks after a delay. */
public class c {
    private static final c INSTANCE = new c();
    private final Timer timer = new Timer(true);

    public static c a() {
        return INSTANCE;
    }

    public void a(TimerTask task, long delayMs) {
        timer.schedule(task, delayMs);
    }
}

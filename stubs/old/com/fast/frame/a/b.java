package com.fast.frame.a;

import org.greenrobot.eventbus.EventBus;

/** Stand-in for the "fast" frame's event helper: posts events on EventBus and tells an event's key. */
public class b {
    public static void a(String key) {
        EventBus.getDefault().post(new a_2<>(key));
    }

    public static void a(String key, Object data) {
        EventBus.getDefault().post(new a_2<>(key, data));
    }

    public static void a(a_2<?> event) {
        EventBus.getDefault().post(event);
    }

    /** Whether event has key. */
    public static boolean a(String key, a_2<?> event) {
        return event != null && key.equals(event.b);
    }
}

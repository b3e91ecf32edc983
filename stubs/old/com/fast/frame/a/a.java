package com.fast.frame.a;

/** Stand-in for the "fast" frame's typed event (same as a_2). */
public class a<T> extends a_2<T> {
    public a(String key, T data) {
        super(key, data);
    }
}

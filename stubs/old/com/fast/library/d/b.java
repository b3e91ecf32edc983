package com.fast.library.d;

/** Stand-in for the "fast" framework's span click callback: the span and its index. */
public interface b {
    void onClick(c span, int index);
}

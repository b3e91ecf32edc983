package com.fast.library.tools;

/** Stand-in for the "fast" framework's double-back callbacks: the tip on the first press, exit on the second. */
public abstract class a_2 {
    public abstract void showTips();

    public abstract void exit();
}

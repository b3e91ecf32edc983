package com.fast.library.c;

/** Stand-in for the "fast" framework's styled text part (second copy): text and size (sp). */
public class c {
    final com.fast.library.d.c part = new com.fast.library.d.c();

    public c a(String text) {
        part.a(text);
        return this;
    }

    public c a(float sp) {
        part.a(sp);
        return this;
    }
}

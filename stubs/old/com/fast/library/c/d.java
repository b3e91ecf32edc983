package com.fast.library.c;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the "fast" framework's span applier (second copy). */
public class d {
    public static void a(TextView view, c... parts) {
        List<com.fast.library.d.c> list = new ArrayList<>();
        for (c p : parts) list.add(p.part);
        com.fast.library.d.d.a(view, list);
    }
}

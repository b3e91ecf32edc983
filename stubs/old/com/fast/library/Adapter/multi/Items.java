package com.fast.library.Adapter.multi;

import java.util.ArrayList;

/** Stand-in for the "fast" framework's multi-type row list. */
public class Items extends ArrayList<Object> {
}

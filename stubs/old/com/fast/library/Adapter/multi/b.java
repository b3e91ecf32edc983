package com.fast.library.Adapter.multi;

/** Stand-in for the "fast" framework's multi-type row marker: every row model of a multi adapter is one. */
public interface b {
}

package com.fast.library.Adapter.multi;

/** Stand-in for the "fast" framework's row view keyed by a type string (the parts of an f provider). */
public abstract class d<T> extends c<T> {
    protected abstract String getItemType();
}

package com.caltabex.norletor.utils;

/**
 * Null-tolerant holder: of accepts null and orElse then gives the fallback.
 */
public class Optional<T> {
    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    public static <T> Optional<T> of(T nullable) {
        return new Optional<>(nullable);
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }
}

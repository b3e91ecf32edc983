package com.fast.library.a;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** Stand-in for the "fast" framework's bean base: toBean(json) and toList(json) read beans of the subclass's own type. */
public abstract class a_2 implements Parcelable {
    private static final Gson GSON = new Gson();

    @SuppressWarnings("unchecked")
    public <T> T toBean(String json) {
        try {
            return (T) GSON.fromJson(json, getClass());
        } catch (Exception e) {
            return null;
        }
    }

    public <T> ArrayList<T> toList(String json) {
        try {
            return GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, getClass()).getType());
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}

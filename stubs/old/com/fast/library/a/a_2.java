package com.fast.library.a;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Stand-in for the "fast" framework's bean base: toBean(json) and toList(json) read beans of the
 * subclass's own type; parcelled as JSON.
 */
public abstract class a_2 implements Parcelable {
    private static final Gson GSON = new Gson();

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the bean as JSON; a subclass with its own CREATOR writes its own fields instead. */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(GSON.toJson(this));
    }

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

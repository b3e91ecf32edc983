/*
 * Tells Gson which fields and classes to leave out, using a list of field names and a list of
 * classes. Both lists are filled through the constructor or the chainable add methods.
 * shouldSkipField matches a field in any class whose name q.a pairs with a listed name.
 * shouldSkipClass matches only the exact listed classes.
 */
package com.caltabex.norletor.gson;

import com.fast.library.utils.q;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import java.util.ArrayList;

/**
 * 灵活写法
 * 类及类的属性排除策略
 */
public class DefExclusionStrategy implements ExclusionStrategy {

    public ArrayList<String> list = new ArrayList<>();
    public ArrayList<Class> classList = new ArrayList<>();

    public DefExclusionStrategy() {
    }

    public DefExclusionStrategy(String... skipFileds) {
        addFiled(skipFileds);
    }

    /**
     * Strings that do not pass q.b are dropped, and the method returns this so calls can be
     * chained.
     */
    public DefExclusionStrategy addFiled(String... filed) {
        for (String s : filed) {
            if (q.b(s)) {
                list.add(s);
            }
        }
        return this;
    }

    public DefExclusionStrategy addClass(Class... classes) {
        for (Class c : classes) {
            if (c != null)
                classList.add(c);
        }
        return this;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        for (String s : list) {
            if (q.a((CharSequence) s, (CharSequence) f.getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        for (Class c : classList) {
            // The comparison is by identity, so a subclass of a listed class is not skipped.
            if (clazz != null && c != null && clazz == c) {
                return true;
            }
        }
        return false;
    }
}

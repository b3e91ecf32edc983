/*
 * Chains arithmetic on a numeric value held as a String. Each operation passes the value through
 * m, stores the result back into the same field and returns this. A chain therefore mutates one
 * instance rather than creating new ones.
 */
package com.caltabex.norletor.utils;

import com.fast.library.utils.m;

/**
 * 基于字符串的数值链式运算
 */
public class Number {

    private String value;

    private Number(String value) {
        this.value = m.a(m.b(value));
    }

    public static Number value(int value) {
        return new Number(m.a(value));
    }

    public static Number value(String value) {
        return new Number(value);
    }

    public Number add(double value) {
        this.value = m.a(m.a(new String[]{m.a(value), this.value}));
        return this;
    }

    public Number add(String value) {
        this.value = m.a(m.a(new String[]{value, this.value}));
        return this;
    }

    public Number sub(String value) {
        // Operand order differs from add here: the stored value is passed first and the argument
        // second.
        this.value = m.a(m.a(this.value, value));
        return this;
    }

    public Number sub(double value) {
        this.value = m.a(m.a(this.value, m.a(value)));
        return this;
    }

    public Number multipy(double value) {
        this.value = m.a(m.b(new double[]{value, toDouble()}));
        return this;
    }

    public Number multipy(String value) {
        this.value = m.a(m.b(new double[]{m.b(value), toDouble()}));
        return this;
    }

    public int toInt() {
        return toInt(0);
    }

    public int toInt(int defVal) {
        // Calls retainDecimal(0) first, which overwrites the stored value, so value() afterwards
        // returns the changed form too.
        retainDecimal(0);
        return m.a(value, defVal);
    }

    public double toDouble() {
        return toDouble(0);
    }

    public double toDouble(double defVal) {
        return m.a(value, defVal);
    }

    public Number retainDecimal(int num) {
        this.value = m.a(m.b(this.value), num);
        return this;
    }

    public String value() {
        return this.value;
    }

}

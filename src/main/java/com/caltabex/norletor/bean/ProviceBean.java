/*
 * Pairs a numeric id with a name, with no behavior beyond the two fields.
 */
package com.caltabex.norletor.bean;

public class ProviceBean {

    public int id;
    public String name;
}

/*
 * Holds a name and a def flag, with no logic of its own.
 */
package com.caltabex.norletor.bean;

public class SearchConfigBean {

    public String name;
    public boolean def;
}

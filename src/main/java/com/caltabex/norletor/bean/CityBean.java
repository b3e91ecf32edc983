/*
 * A city with its parent region id; toString yields only name, so any text display shows the city.
 */
package com.caltabex.norletor.bean;

public class CityBean {

    /**
     * id : 23
     * name : 高县
     * parentId : 19
     */

    public int id;
    public String name;
    public int parentId;

    @Override
    public String toString() {
        return name;
    }
}

/*
 * Plain fields with no behavior: index, name, search text and id.
 */
package com.caltabex.norletor.bean;

import com.fast.library.Adapter.multi.b;

public class NameBean implements b {
    public int index;
    public String name;
    public String search;
    public int id;

}

/*
 * Wraps one NewsBean list as a single row that UnionDynamicProvider renders.
 */
package com.caltabex.norletor.ui.item;

import com.caltabex.norletor.bean.NewsBean;
import com.fast.library.Adapter.multi.b;

import java.util.ArrayList;

public class UnionDynamicItem implements b {
    public ArrayList<NewsBean> beans;
}

/*
 * Holds recommended audiobook entries; the list is null until assigned.
 */
package com.caltabex.norletor.ui.item;

import com.caltabex.norletor.bean.BookBean;
import com.fast.library.Adapter.multi.b;

import java.util.ArrayList;

/**
 * 发现的听书推荐
 */
public class ListenRemmandItem implements b {
    public ArrayList<BookBean> beans;
}

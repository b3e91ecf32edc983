/*
 * Holds invoice settings: a minimum cost string and a list of content options, from which the
 * getters derive a display list and a default choice.
 */
package com.caltabex.norletor.bean;

import com.fast.library.utils.m;
import com.fast.library.utils.q;

import java.util.ArrayList;

/**
 * 发票配置
 */
public class InvoiceConfig {

    private String minCost;
    private ArrayList<InvoiceContent> items;

    public String getMinCost() {
        return m.a(m.a(minCost,2147483647.0));
    }


    /**
     * Always returns a new list, empty when items is null or empty, keeping item order and leaving
     * out entries that fail q.b.
     */
    public ArrayList<String> getContents() {
        ArrayList<String> sts = new ArrayList<>();
        if (items == null || items.isEmpty()) return sts;
        for (InvoiceContent item : items) {
            if (q.b(item.content))
                sts.add(item.content);
        }
        return sts;
    }

    /**
     * The first flagged entry wins when several have def set; returns an empty string when none
     * qualifies.
     */
    public String getDefContent() {
        if (items == null || items.isEmpty()) return "";
        for (InvoiceContent item : items) {
            if (q.b(item.content)&&item.def)
                return item.content;
        }
        return "";
    }


    public static class InvoiceContent {
        public String content;
        public boolean def;
    }
}

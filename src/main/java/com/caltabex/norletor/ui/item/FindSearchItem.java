/*
 * Holds a search key taken from SpHelper under "FindSearchKey", evaluated once when each instance
 * is created.
 */
package com.caltabex.norletor.ui.item;

import com.caltabex.norletor.helper.SpHelper;
import com.fast.library.Adapter.multi.b;

public class FindSearchItem implements b {
    public String searchKey = SpHelper.getSp().b("FindSearchKey", "");
}

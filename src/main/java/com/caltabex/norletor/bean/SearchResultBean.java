/*
 * Type with no members whose only content is implementing b, which lets instances sit in lists
 * typed by b.
 */
package com.caltabex.norletor.bean;

import com.fast.library.Adapter.multi.b;

public class SearchResultBean implements b {
}

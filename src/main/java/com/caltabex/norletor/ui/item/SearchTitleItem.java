/*
 * A NormalItem that pairs a title with a count; its constructor does not set id.
 */
package com.caltabex.norletor.ui.item;

public class SearchTitleItem extends NormalItem {

    public int number;  // 数量

    public SearchTitleItem(String title, int number) {
        this.title = title;
        this.number = number;
    }
}

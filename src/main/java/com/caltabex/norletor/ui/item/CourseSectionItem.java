/*
 * Carries the title text of one section in a course package.
 */
package com.caltabex.norletor.ui.item;

import com.fast.library.Adapter.multi.b;

/**
 * 平规院课程包Section
 */
public class CourseSectionItem implements b {
    public String title;

    public CourseSectionItem(String title) {
        this.title = title;
    }
}

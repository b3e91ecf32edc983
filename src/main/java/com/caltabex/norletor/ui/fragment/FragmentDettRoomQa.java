/*
 * A fragment with no content or behaviour of its own; it hides the title bar and back button and
 * supplies no title text.
 */
package com.caltabex.norletor.ui.fragment;

import com.caltabex.norletor.common.fragment.FragmentBind;

public class FragmentDettRoomQa extends FragmentBind {

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return false;
    }

    @Override
    public String bindTitleBarText() {
        return null;
    }
}

/*
 * A blank screen that inflates fragment_empty and shows no title bar, no back button and no title
 * text.
 */
package com.caltabex.norletor.ui.fragment;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.fast.library.ui.c;

@c(a = R.layout.fragment_empty)
public class FragmentEmpty extends FragmentBind {

    @Override
    public String bindTitleBarText() {
        return null;
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return false;
    }
}

/*
 * Fills ActivityMain's pager and bottom navigation bar from the decor view or from a given view,
 * and clears both on unbind. Each id must be present and must hold the expected type, or binding
 * throws.
 */
package com.caltabex.norletor.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.caltabex.norletor.view.MainBottomView;
import com.fast.library.view.DisableViewPager;

public class ActivityMain_ViewBinding implements Unbinder {
    private ActivityMain target;

    public ActivityMain_ViewBinding(ActivityMain target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityMain_ViewBinding(ActivityMain target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", DisableViewPager.class);
        target.navigation = Utils.findRequiredViewAsType(source, R.id.main_tablayout, "field 'navigation'", MainBottomView.class);
    }

    @Override
    public void unbind() {
        ActivityMain target = this.target;
        // A second call to unbind throws, because target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.navigation = null;
    }
}

/*
 * Binds the centre's module strip, which has four icon areas. Tapping an area passes that area's
 * own fixed key string to com.fast.frame.a.b.a. The item is never read, so every row of this type
 * looks and behaves the same.
 */
package com.caltabex.norletor.ui.provider;

import android.view.View;

import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.item.PgyModuleItem;
import com.fast.frame.a.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;

public class PgyModuleProvider extends c<PgyModuleItem> {
    @Override
    protected int getItemLayoutId() {
        return R.layout.pgy_center_modules;
    }

    @Override
    protected void convert(e helper, PgyModuleItem item, int position) {
        // The listeners are set again on every bind, and the key strings are the only thing that
        // tells the four taps apart.
        helper.a(R.id.ll_icon_course, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.fast.frame.a.b.a("PGY_CENTER_COURSE");
            }
        });
        helper.a(R.id.ll_icon_news, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.fast.frame.a.b.a("PGY_CENTER_NEWS");
            }
        });
        helper.a(R.id.ll_icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.fast.frame.a.b.a("PGY_CENTER_SHARE");
            }
        });
        helper.a(R.id.ll_icon_mycourse, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.fast.frame.a.b.a("PGY_CENTER_MYCOURSE");
            }
        });
    }
}

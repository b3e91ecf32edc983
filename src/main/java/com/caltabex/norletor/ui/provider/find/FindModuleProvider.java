/*
 * Builds one row from the find_center_modules layout, giving each of five icon views its own
 * anonymous click listener through holder.a. Each listener does one thing when clicked: it passes
 * a fixed key string to b.a, and the five keys are distinct. convert never reads the item or the
 * position, so every row this provider binds gets identical listeners.
 */
package com.caltabex.norletor.ui.provider.find;

import android.view.View;

import com.caltabex.norletor.R;
import com.fast.frame.a.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;

public class FindModuleProvider extends c<FindModuleItem> {
    @Override
    protected int getItemLayoutId() {
        return R.layout.find_center_modules;
    }

    @Override
    protected void convert(e holder, FindModuleItem item, int position) {
        holder.a(R.id.ll_icon_pgy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each icon has its own key, so renaming one key changes only what that icon's
                // click passes on.
                com.fast.frame.a.b.a("FIND_CENTER_PGY");
            }
        });

        holder.a(R.id.ll_icon_ting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.fast.frame.a.b.a("FIND_CENTER_TING");
            }
        });

        holder.a(R.id.ll_icon_shopping, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.fast.frame.a.b.a("FIND_CENTER_SHOPPING");
            }
        });

        holder.a(R.id.ll_icon_metting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.fast.frame.a.b.a("FIND_CENTER_MEETTING");
            }
        });

        holder.a(R.id.ll_icon_school, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.fast.frame.a.b.a("FIND_CENTER_SCHOOL");
            }
        });
    }
}

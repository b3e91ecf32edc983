/*
 * Binds a spacer line whose height, left and right margins and background color all come from the
 * LineTenItem.
 */
package com.caltabex.norletor.ui.provider;

import android.view.View;
import android.widget.LinearLayout;

import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.item.LineTenItem;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;

public class LineTenProvider extends c<LineTenItem> {
    @Override
    protected void convert(e holder, LineTenItem item, int position) {
        View line = holder.a(R.id.view_line);
        // The cast needs view_line's parent in item_line_ten to be a LinearLayout. The params are
        // set back on the view so the changed height and margins take effect.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) line.getLayoutParams();
        params.height = item.height;
        params.setMargins(item.marginLeft, 0, item.marginRight, 0);
        line.setLayoutParams(params);
        line.setBackgroundColor(item.color);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_line_ten;
    }
}

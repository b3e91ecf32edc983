/*
 * Binds a medal cell: name, level text, a level color and image chosen by whether the medal is
 * owned, and the level view handed to d.b or d.c depending on isJiChu.
 */
package com.caltabex.norletor.ui.provider;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.MedalBean;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.tools.d;

public class MedalProvider extends c<MedalBean> {
    @Override
    protected void convert(e holder, MedalBean item, int position) {
        TextView tvLv = holder.b(R.id.tvLv);
        holder.a(R.id.tvName, (CharSequence) item.name);
        d.a(tvLv, item.getLvStr());
        //是否获得
        if (item.own) {
            tvLv.setTextColor(Color.parseColor("#0E7D93"));
            holder.a(R.id.ivImg, item.getImg());
        } else {
            tvLv.setTextColor(Color.parseColor("#838383"));
            holder.a(R.id.ivImg, item.getImgDef());
        }
        // Both branches act on tvLv, so a recycled cell never keeps the previous medal's treatment
        // of it.
        if (item.isJiChu()) {
            d.b(new View[]{tvLv});
        } else {
            d.c(tvLv);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_medal;
    }
}

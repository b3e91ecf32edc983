/*
 * Binds the shop center's four-entry module row and routes taps on it. For each entry the
 * container, the icon and the label all get this provider as click listener, so a tap on any of
 * the three reaches onClick. onClick maps the view id to one of four string keys passed to
 * com.fast.frame.a.b.a. setText builds each label from a white, size-14, bold first line and a
 * plain second line. The bound item's fields are not read.
 */
package com.caltabex.norletor.ui.provider;

import android.view.View;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.item.ShopModuleItem;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.d.d;
import com.fast.library.utils.s;

public class ShopModuleProvider extends c<ShopModuleItem> implements View.OnClickListener {

    @Override
    protected void convert(e holder, ShopModuleItem item, int position) {

        holder.a(R.id.ll_book, this);
        holder.a(R.id.tv_book, this);
        holder.a(R.id.iv_book, this);


        holder.a(R.id.ll_magazine, this);
        holder.a(R.id.tv_magazine, this);
        holder.a(R.id.iv_magazine, this);


        holder.a(R.id.ll_udisk, this);
        holder.a(R.id.tv_udisk, this);
        holder.a(R.id.iv_udisk, this);

        holder.a(R.id.ll_boxes, this);
        holder.a(R.id.iv_boxes, this);
        holder.a(R.id.tv_boxes, this);

        setText(holder, R.id.tv_book, "图书", "books");
        setText(holder, R.id.tv_magazine, "杂志", "magazine");
        setText(holder, R.id.tv_udisk, "会议U盘", "U-disk");
        setText(holder, R.id.tv_boxes, "优品盒子", "boxes");

    }

    /**
     * left gets a newline appended so right falls on the second line, e.g. "图书\nbooks".
     */
    private void setText(e holder, int viewId, String left, String right) {

        TextView textView = holder.b(viewId);
        com.fast.library.d.c cLeft = new com.fast.library.d.c().a(left + "\n").a(Integer.valueOf(s.c(R.color.white))).a(14.0F).b(true);
        com.fast.library.d.c cRight = new com.fast.library.d.c().a(right);
        d.a(textView, cLeft, cRight);
    }

    @Override
    public void onClick(View v) {
        // An id outside these twelve does nothing.
        switch (v.getId()) {
            case R.id.ll_book:
            case R.id.iv_book:
            case R.id.tv_book:
                com.fast.frame.a.b.a("SHOP_CENTER_BOOK");
                break;

            case R.id.ll_magazine:
            case R.id.iv_magazine:
            case R.id.tv_magazine:
                com.fast.frame.a.b.a("SHOP_CENTER_MAGAZINE");
                break;

            case R.id.ll_udisk:
            case R.id.iv_udisk:
            case R.id.tv_udisk:
                com.fast.frame.a.b.a("SHOP_CENTER_UDISK");
                break;

            case R.id.ll_boxes:
            case R.id.iv_boxes:
            case R.id.tv_boxes:
                com.fast.frame.a.b.a("SHOP_CENTER_BOXES");
                break;
        }
    }

    @Override
    protected int getItemLayoutId() {

        return R.layout.shop_center_modules;
    }
}

/*
 * Binds a meeting list row: title, address, cover image, a time-range text from setMeetingTime and
 * a status badge whose color and text follow item.status. Statuses 0 and 1 show a price built by
 * setPrice, status 2 uses the hasU and hasVideo flags, and any other status falls to the default
 * branch. setPrice chooses between an entry-fee line above a discount price and a single price.
 */
package com.caltabex.norletor.ui.provider;

import android.view.View;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.MeetBean;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.tools.d;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

public class MeetListProvider extends c<MeetBean> {
    @Override
    protected void convert(e holder, MeetBean item, int position) {
        setMeetingTime(holder, item);
        holder.a(R.id.tv_meet_name, (CharSequence) item.title);
        holder.a(R.id.tv_title, (CharSequence) item.title);
        holder.a(R.id.tv_location, (CharSequence) item.address);
        XUtils.setNormalImg(holder.c(R.id.iv_pic), item.coverImg);
        TextView tvState = holder.b(R.id.tv_state);
        // Every branch sets tv_price, iv_udisk and iv_video through holder.d, holder.e or
        // holder.a, so a recycled row never keeps the previous status's state for them.
        switch (item.status) {
            case 0:
                d.b(new View[]{tvState});
                tvState.setBackgroundColor(s.c(R.color.cr_color));
                tvState.setText("NEW");
                holder.d(R.id.tv_price);
                holder.e(R.id.iv_udisk);
                holder.e(R.id.iv_video);
                setPrice(holder, item);
                break;
            case 1:
                d.b(new View[]{tvState});
                tvState.setBackgroundColor(s.c(R.color.app));
                tvState.setText("进行中");
                holder.d(R.id.tv_price);
                holder.e(R.id.iv_udisk);
                holder.e(R.id.iv_video);
                setPrice(holder, item);
                break;
            case 2:
                d.b(new View[]{tvState});
                tvState.setBackgroundColor(s.c(R.color.c_55_balck));
                tvState.setText("已结束");
                holder.e(R.id.tv_price);
                holder.a(R.id.iv_udisk, item.hasU);
                holder.a(R.id.iv_video, item.hasVideo);
                break;
            // Statuses other than 0, 1 and 2 pass the badge to d.a instead of d.b, and set no
            // badge color or text.
            default:
                d.a(new View[]{tvState});
                holder.e(R.id.tv_price);
                holder.e(R.id.iv_udisk);
                holder.e(R.id.iv_video);
                break;
        }
    }

    /**
     * When discountPrice > 0 the text is the money_format entry fee plus a newline, then the
     * currency and discountPrice. Example: entryFee 100 and discountPrice 80 give the formatted
     * 100 on the first line and the currency with 80 below it. Otherwise only the currency and
     * getPrice() are written.
     */
    private void setPrice(e holder, MeetBean item) {
        if (item.discountPrice > 0) {
            com.fast.library.d.c cDisPrice = new com.fast.library.d.c().a(XUtils.stringFormat(R.string.money_format, Double.valueOf(item.entryFee)) + "\n").a(Integer.valueOf(s.c(R.color.c_838383))).a(true).a(14f);
            com.fast.library.d.c cRow = new com.fast.library.d.c().a(s.b(R.string.money)).a(14f);
            com.fast.library.d.c cPrice = new com.fast.library.d.c().a(String.valueOf(item.discountPrice));
            com.fast.library.d.d.a(holder.b(R.id.tv_price), cDisPrice, cRow, cPrice);
        } else {
            com.fast.library.d.c cRow = new com.fast.library.d.c().a(s.b(R.string.money)).a(14f);
            com.fast.library.d.c cPrice = new com.fast.library.d.c().a(String.valueOf(item.getPrice()));
            com.fast.library.d.d.a(holder.b(R.id.tv_price), cRow, cPrice);
        }
    }

    /**
     * Builds the range from two "yyyy-MM-dd HH:mm:ss" strings by comparing year, month and day.
     * Different years put both full times on two lines. The same day appends only the end's
     * HH:mm:ss after " - ". The same year on a different day appends the end's MM-dd HH:mm:ss.
     */
    private void setMeetingTime(e holder, MeetBean item) {
        // startDate starts as the raw start time, so when q.b rejects either time or parsing
        // throws, tv_time shows startTime unchanged.
        String startDate = item.startTime;
        String oldStartTime = item.startTime;
        String oldEndTime = item.endTime;
        if (q.b(oldStartTime) && q.b(oldEndTime)) {
            try {
                String startY = com.fast.library.utils.e.a(oldStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy");
                String endY = com.fast.library.utils.e.a(oldEndTime, "yyyy-MM-dd HH:mm:ss", "yyyy");
                String startM = com.fast.library.utils.e.a(oldStartTime, "yyyy-MM-dd HH:mm:ss", "MM");
                String endM = com.fast.library.utils.e.a(oldEndTime, "yyyy-MM-dd HH:mm:ss", "MM");
                String startD = com.fast.library.utils.e.a(oldStartTime, "yyyy-MM-dd HH:mm:ss", "dd");
                String endD = com.fast.library.utils.e.a(oldEndTime, "yyyy-MM-dd HH:mm:ss", "dd");
                if (!q.a((CharSequence) startY, (CharSequence) endY)) {//Y不同 yyyy-MM-dd HH:mm:ss\n yyyy-MM-dd HH:mm:ss
                    startDate = oldStartTime + "\n" + oldEndTime;
                } else if (q.a((CharSequence) startM, (CharSequence) endM) && q.a((CharSequence) startD, (CharSequence) endD)) {//Y，M，d相同 yyyy-MM-dd HH:mm:ss - HH:mm:ss
                    startDate = oldStartTime + " - " + com.fast.library.utils.e.a(oldEndTime, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
                } else {//Y相同 yyyy-MM-dd HH:mm:ss - MM-dd HH:mm:ss
                    startDate = oldStartTime + " - " + com.fast.library.utils.e.a(oldEndTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm:ss");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.a(R.id.tv_time, (CharSequence) startDate);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_meet_list;
    }
}

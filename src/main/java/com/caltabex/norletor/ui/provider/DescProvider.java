/*
 * Binds one labelled row of a form-like list: title, description, optional arrow and a default
 * description color, then adjusts the description by item.id. For one group of ids, a description
 * that q.a holds for becomes a grey prompt to input, and id 24 gets a prompt to choose instead. Id
 * 19 turns a comma-separated list of role codes into Chinese role names.
 */
package com.caltabex.norletor.ui.provider;

import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.item.DescItem;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.tools.d;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

public class DescProvider extends c<DescItem> {
    @Override
    protected void convert(e holder, DescItem item, int position) {
        TextView tvDesc = holder.b(R.id.tv_desc);
        holder.a(R.id.tv_title, item.title);
        d.a(tvDesc, item.desc);
        holder.a(R.id.iv_arrow, item.isShowArrow);
        // The default color is reset on every bind, before the switch, so a recycled row that
        // earlier got the prompt color does not keep it.
        tvDesc.setTextColor(s.c(R.color.c_959596));
        //单独处理
        switch (item.id) {
            // Ids with no case here keep the description text and default color set above.
            case 20:
            case 21:
            case 22:
            case 23:
            case 25:
            case 26:
            case 27: {
                if (q.a(item.desc)) {
                    tvDesc.setTextColor(s.c(R.color.c_cfcfcf));
                    d.a(tvDesc, "请输入");
                }
                break;
            }
            case 24: {
                if (q.a(item.desc)) {
                    tvDesc.setTextColor(s.c(R.color.c_cfcfcf));
                    d.a(tvDesc, "请选择");
                }
                break;
            }
            case 19: {//"XZ,TEA,JZ"
                String targetStr = "";
                String[] datas = item.desc.split(",");
                StringBuilder builder = new StringBuilder(targetStr);
                // Commas go only between recognised names. For "XZ,FOO,JZ": XZ appends 校长 at mark
                // 0, so no comma is added. FOO appends nothing, so it adds no comma. JZ appends 家长
                // at mark 2, and a comma is inserted at index 2, giving 校长,家长.
                for (int i = 0; i < datas.length; i++) {
                    int mark = builder.length();
                    switch (datas[i]) {
                        case "XZ":
                            builder.append("校长");
                            break;
                        case "TEA":
                            builder.append("教师");
                            break;
                        case "JZ":
                            builder.append("家长");
                            break;
                        case "JYXZBM":
                            builder.append("教育行政部门人员");
                            break;
                        default:
                            break;
                    }
                    if (builder.length() > mark && mark > 0)
                        builder.insert(mark, ",");
                }
                // When q.a holds for the built string, as it must when no code matched, the text
                // falls back to 其他 (other).
                if (q.a(builder.toString()))
                    builder.append("其他");
                d.a(tvDesc, builder.toString());
                break;
            }
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_order;
    }
}

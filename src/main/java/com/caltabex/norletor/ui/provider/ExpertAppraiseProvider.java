/*
 * Binds one expert review row: a source label chosen by isSrcCourse, the reviewer's name, the time
 * and content, and a reply block.
 */
package com.caltabex.norletor.ui.provider;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.ExpertAppraiseBean;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.utils.q;

public class ExpertAppraiseProvider extends c<ExpertAppraiseBean> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_expert_appraise;
    }

    @Override
    protected void convert(e holder, ExpertAppraiseBean item, int position) {
        holder.a(R.id.tv_from, item.isSrcCourse()?"来自课程的评价":"来自其他的评价");
        holder.a(R.id.tv_name, item.customerName);
        holder.a(R.id.tv_time, item.createTime);
        holder.a(R.id.tv_content, item.content);
        // Only the first reply is shown. It is filled in, with its block passed to holder.d, when
        // the reply list is non-null and non-empty and q.b accepts its content. Every other case
        // passes the block to holder.e.
        if (item.expertAppraiseReturnVos != null && !item.expertAppraiseReturnVos.isEmpty() && q.b(item.expertAppraiseReturnVos.get(0).content)) {
            holder.d(R.id.llHuiFu);
            holder.a(R.id.tvHuiFu, item.expertAppraiseReturnVos.get(0).content);
        } else {
            holder.e(R.id.llHuiFu);
        }
    }
}

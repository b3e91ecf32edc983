/*
 * Binds one sort-option row and marks the option whose value matches the current selection. The
 * options come from Data.all(), which builds four fixed name/value pairs. The selection starts as
 * the first of those pairs, and setSelectId replaces it but ignores null, so convert can always
 * read selectId.value.
 */
package com.caltabex.norletor.ui.provider;

import com.caltabex.norletor.R;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

import java.util.ArrayList;

public class PgyCoursePaiXuProvider extends c<PgyCoursePaiXuProvider.Data> {

    /**
     * Never null, because it is set in the constructor and setSelectId skips null.
     */
    private Data selectId;

    public PgyCoursePaiXuProvider() {
        selectId = new Data("综合排序", "zh");
    }

    public void setSelectId(Data data) {
        if (data!=null) {
            this.selectId = data;
        }
    }

    public Data getSelectId() {
        return selectId;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_pgy_course_paixu;
    }

    @Override
    protected void convert(e helper, Data item, int position) {
        helper.a(R.id.tvName, (CharSequence) item.name);
        // Matching compares value only, so a Data built elsewhere with the value "zh" marks the
        // first option even if its name differs.
        if (q.a((CharSequence) item.value, (CharSequence) selectId.value)) {
            helper.d(R.id.iv_selected);
            helper.b(R.id.tvName).setTextColor(s.c(R.color.app));
        } else {
            helper.e(R.id.iv_selected);
            helper.b(R.id.tvName).setTextColor(s.c(R.color.c_333333));
        }
    }

    /**
     * name is the label shown in the row, and value is the key that is compared to mark the
     * selection.
     */
    public static class Data implements com.fast.library.Adapter.multi.b {
        public String name;
        public String value;

        public Data() {
        }

        public Data(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Builds a new list on each call, and the order of the adds here is the order in which the
         * options are listed.
         */
        public static ArrayList<Data> all() {
            ArrayList<Data> data = new ArrayList<>();
            data.add(new Data("综合排序", "zh"));
            data.add(new Data("最新发布", "zx"));
            data.add(new Data("价格从高到低", "jg_gd"));
            data.add(new Data("价格从低到高", "jg_dg"));
            return data;
        }
    }
}

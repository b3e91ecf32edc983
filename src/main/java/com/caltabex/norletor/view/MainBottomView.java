/*
 * Four-tab bottom navigation bar that keeps a selected index and, on each selection, redraws its
 * items, moves an attached ViewPager and notifies a listener. Construction fills the data list
 * from three parallel static arrays, registers BottomProvider for BottomMenuInfo and lays the
 * items out as a single grid row. A tap on an item and a direct setCurrentTab call take the same
 * route: flags in the shared list change, the adapter is told, and then the pager and the listener
 * follow.
 */
package com.caltabex.norletor.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

import java.util.ArrayList;

/**
 * @describe 主页面底部导航栏
 */

public class MainBottomView extends FrameLayout implements c.a_2<b> {
    /** 选中颜色 */
    private static final int sSelectedColor = Color.parseColor(s.b(R.color.app));
    /** 未选中颜色 */
    private static final int sUnSelectedColor = Color.parseColor("#333333");

    /**
     * Parallel by index to sIconUnselectIds and sTitles; create loops over
     * sIconUnselectIds.length, so the other two arrays need at least that many entries.
     */
    private static final int[] sIconSelectIds = new int[]{
            R.drawable.main_find_selected, R.drawable.main_professional_selected,
            R.drawable.main_study_selected, R.drawable.main_mine_selected};
    private static final int[] sIconUnselectIds = new int[]{
            R.drawable.main_find_normal, R.drawable.main_professional_normal,
            R.drawable.main_study_normal, R.drawable.main_mine_normal};
    private static final String[] sTitles = new String[]{"发现", "专家", "学习", "我的"};

    private OnTabClickListener mTabClickListener;
    private RecyclerView rvItems;
    private g adapter;
    private ViewPager viewPager;
    private ArrayList<BottomMenuInfo> data = new ArrayList<>();
    /** 当前下标 */
    private int mPosition = 0;
    /**
     * Passed to ViewPager.setCurrentItem; false makes tab switches jump without animation.
     */
    private boolean smoothScroll = false;

    public MainBottomView(Context context) {
        super(context);
        init(context);
    }

    public MainBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnTabClickListener(OnTabClickListener tabClickListener){
        this.mTabClickListener = tabClickListener;
    }

    private void init(Context context) {
        removeAllViews();
        View root = s.a(R.layout.view_main_bottom, this, true);
        rvItems = (RecyclerView) d.a(root, R.id.rv_items);
        initData(context);
    }

    private void initData(Context context){
        // create() runs inside this call before data.size() is read below, so the grid gets one
        // column per tab (four); with an empty list the span would be 0, which GridLayoutManager
        // rejects.
        adapter = new g(create());
        BottomProvider provider = new BottomProvider();
        provider.setOnItemClickListener(this);
        adapter.register(BottomMenuInfo.class, provider);
        rvItems.setLayoutManager(new GridLayoutManager(context, data.size()));
        rvItems.setAdapter(adapter);
    }

    private ArrayList<BottomMenuInfo> create(){
        for (int i = 0; i < sIconUnselectIds.length; i++) {
            BottomMenuInfo info = new BottomMenuInfo();
            info.textFont = 12;
            info.textSelectedColor = sSelectedColor;
            info.textNormalColor = sUnSelectedColor;
            info.text = sTitles[i];
            info.normalIcon = sIconUnselectIds[i];
            info.selectedIcon = sIconSelectIds[i];
            // mPosition is still 0 here, so the first tab starts selected.
            info.isSelected = mPosition == i;
            // 第二个图标宽度加大
            if (i == 1){
                info.iconWidth = s.a(28f);
            }
            data.add(info);
        }
        // Returns the field itself, so setCurrentTab later edits the same list the adapter was
        // built from.
        return data;
    }

    public void setCurrentTab(int newIndex){
        // Out-of-range indexes such as -1 or 4 are ignored with no callback; selecting the current
        // tab again is not filtered and still notifies.
        if (newIndex < 0 || newIndex >= data.size()) return;
        mPosition = newIndex;

        for (BottomMenuInfo info : data) {
            info.isSelected = false;
        }
        data.get(mPosition).isSelected = true;
        // Only the isSelected flags change, and convert reads them for both text colour and icon,
        // so one full refresh redraws every tab.
        adapter.notifyDataSetChanged();

        if (viewPager != null){
            viewPager.setCurrentItem(mPosition, smoothScroll);
        }

        if (mTabClickListener != null){
            mTabClickListener.onTabSelected(mPosition);
        }
    }

    @Override
    public void onItemClick(int position, b object) {
        setCurrentTab(position);
    }

    public void setUpViewPager(ViewPager viewPager){
        setUpViewPager(viewPager, false);
    }

    /**
     * Nothing is registered on the pager, so selection flows only from this view to the pager;
     * swiping pages does not change the highlighted tab.
     */
    public void setUpViewPager(ViewPager viewPager, boolean smoothScroll) {
        this.viewPager = viewPager;
        this.smoothScroll = smoothScroll;
        if (viewPager != null){
            // A limit equal to the tab count keeps every page alive once it is created; the pager
            // is not moved to mPosition here.
            viewPager.setOffscreenPageLimit(data.size());
        }
    }

    /**
     * Display settings for one tab; create overrides the text, colour, size and icon defaults for
     * every tab, but iconHeight keeps its default and only the second tab's width changes.
     */
    private static class BottomMenuInfo implements b{
        /** 文字 */
        public String text;
        /** 高亮图标 */
        @DrawableRes
        public int selectedIcon;
        /** 图标 */
        @DrawableRes
        public int normalIcon;
        /** 是否选中高亮 */
        public boolean isSelected = false;
        /** 文字高亮颜色 */
        public int textSelectedColor = Color.BLACK;
        /** 文字正常颜色 */
        public int textNormalColor = Color.BLACK;
        /** 图标宽度 */
        public int iconWidth = s.a(25f);
        /** 图标高度 */
        public int iconHeight = s.a(25f);
        /** 文字尺寸 */
        public int textFont = 10;
    }

    private class BottomProvider extends c<BottomMenuInfo>{

        @Override
        protected int getItemLayoutId() {
            return R.layout.main_bottom_item;
        }

        @Override
        protected void convert(e holder, BottomMenuInfo data, int position) {
            ImageView icon = holder.c(R.id.bottom_icon);
            TextView text = holder.b(R.id.bottom_text);

            // Text size and colour are set only in this branch; setTextSize treats textFont as sp,
            // so 12 means 12sp.
            if (q.b(data.text)){
                d.b(text);
                d.a(text, data.text);
                text.setTextSize(data.textFont);
                text.setTextColor(data.isSelected?data.textSelectedColor:data.textNormalColor);
            }else{
                d.a(text);
            }
            s.a(icon, data.iconWidth, data.iconHeight);
            // The icon choice follows isSelected, the same way the text colour does.
            icon.setImageResource(data.isSelected?data.selectedIcon:data.normalIcon);
        }
    }

    public interface OnTabClickListener {
        /**
         * Called from setCurrentTab with the index just selected, after the pager has been moved.
         */
        void onTabSelected(int position);
    }
}

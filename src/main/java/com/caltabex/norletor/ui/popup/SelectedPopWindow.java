/*
 * Full-screen popup that lists ShopListSelectedBean values below an anchor view, highlights the
 * row whose position matches the current selection, and reports a tapped entry to an
 * OnSelectedItemkListener. The constructor builds the view, list and inner adapter once; each show
 * call refills the adapter and opens the popup under the anchor while fading in a background view.
 * Tapping that background or picking an item closes the popup, and dismiss hides the background
 * again.
 */
package com.caltabex.norletor.ui.popup;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.ShopListSelectedBean;
import com.fast.library.Adapter.a.a_2;
import com.fast.library.Adapter.divider.c;
import com.fast.library.tools.d;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;

public class SelectedPopWindow extends PopupWindow implements a_2.a_3 {

    private View mView;
    private View mBgView;
    private Animation animationShow;

    private RecyclerView rvItems;
    private SelectedAdapter adapter;
    /**
     * Set by show and read by the adapter when binding rows; its position field decides which row
     * is highlighted.
     */
    private ShopListSelectedBean selectedItem;

    /**
     * Optional; while null, tapping an item only closes the popup.
     */
    private OnSelectedItemkListener listener; // 当选择选择回调

    public void setOnSelectedItemkListener(OnSelectedItemkListener listener) {
        this.listener = listener;
    }

    public SelectedPopWindow(Activity activity) {
        // Both dimensions start as MATCH_PARENT; show later replaces the width, and on API 24 and
        // above showAsDropDown replaces the height.
        super(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        init(activity);
    }

    public interface OnSelectedItemkListener {
        void selectedItem(ShopListSelectedBean item);
    }

    /**
     * 初始化
     */
    private void init(Activity activity) {
        mView = s.d(R.layout.pop_selected);
        mBgView = d.a(mView, R.id.view_alpha);

        rvItems = (RecyclerView) d.a(mView, R.id.rv_item);
        adapter = new SelectedAdapter(rvItems);
        c.a_2 dividerBuilder = new c.a_2(activity);
        c itemDecoration = dividerBuilder
                .a(s.a(15f), 0)
                .b(R.color.line)
                .d(R.dimen.dp_0_1)
                .c();
        rvItems.addItemDecoration(itemDecoration);
        rvItems.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setOnItemClickListener(this);
        rvItems.setAdapter(adapter);

        setContentView(mView);
        setFocusable(true);
        // 透明背景
        setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));

        // Fades from fully transparent to opaque over 300 ms and is replayed on mBgView at every
        // show.
        animationShow = new AlphaAnimation(0, 1);
        animationShow.setDuration(300);
        // Tapping the background area closes the popup; the dismiss override then hides that
        // background.
        mBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 显示
     */
    public void show(View mTitleLayout, ArrayList<ShopListSelectedBean> items, ShopListSelectedBean selectedItem) {
        // When items is null or empty, or selectedItem is null, nothing happens: the popup stays
        // closed and the previous selection is kept.
        if (items != null && !items.isEmpty() && selectedItem != null) {
            // Stored before refresh so that rows bound for the new data compare against this
            // selection rather than an older or null one.
            this.selectedItem = selectedItem;
            adapter.refresh(items);

            setWidth(s.a());
            showAsDropDown(mTitleLayout);
            mBgView.setVisibility(View.VISIBLE);
            mBgView.startAnimation(animationShow);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the height is set to the space from the anchor's visible bottom
        // edge to the bottom of the display. For example, a 1920 px display and an anchor bottom
        // of 300 give a height of 1620. Below API 24, the height stays MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        // Because every close path that calls dismiss comes through here, the background is hidden
        // whether the popup closes from a background tap or an item click.
        super.dismiss();
        mBgView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The popup closes before the listener runs. The tapped position indexes straight into the
        // adapter data, and the element is cast to ShopListSelectedBean.
        dismiss();
        if (adapter.getData() != null && listener != null) {
            listener.selectedItem((ShopListSelectedBean) adapter.getData().get(position));
        }
    }

    private class SelectedAdapter extends a_2<ShopListSelectedBean> {

        public SelectedAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public void convert(com.fast.library.Adapter.a.b helper, ShopListSelectedBean item, int position, int itemType) {
            RoundButton rbSelected = (RoundButton) helper.a(R.id.rb_selected);
            TextView tvName = helper.b(R.id.tv_name);
            d.a(tvName, item.value);
            // The highlight follows the index, not the item: if selectedItem.position is 2, the
            // third row gets the app colour and every other row gets c_28292b. The two branches
            // also make different calls on rbSelected.
            if (selectedItem.position == position) {
                d.b(rbSelected);
                tvName.setTextColor(s.c(R.color.app));
            } else {
                d.c(rbSelected);
                tvName.setTextColor(s.c(R.color.c_28292b));
            }
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_pop_selected;
        }
    }

}

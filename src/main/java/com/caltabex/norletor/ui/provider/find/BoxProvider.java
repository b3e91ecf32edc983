/*
 * Binds a BoxItem into a row with a title, a more link and a nested RecyclerView listing
 * item.data. convert builds a new child adapter g and lets the subclass register its child
 * provider through initChildAdapter. It then takes decoration and layout manager from the subclass
 * hooks, falling back to a LinearLayoutManager, before refreshing the adapter with the entries.
 * The more link's click runs both setMoreClick overloads, and initParentView runs last so
 * subclasses can adjust the row after the base binding.
 */
package com.caltabex.norletor.ui.provider.find;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.fast.frame.ActivityFrame;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.utils.i;
import com.fast.library.utils.l;
import com.fast.library.utils.q;

/**
 * 所有模块 基类  一个 标题和 更多 + 一列表数据 组成
 */
public abstract class BoxProvider<M extends BoxItem<T>, T extends b> extends c<M> {

    /**
     * Kept across binds; when mContext is null it is not reassigned, so a manager from an earlier
     * bind is reused.
     */
    private RecyclerView.LayoutManager mLayoutManager;
    protected ActivityFrame mContext;

    public BoxProvider(ActivityFrame activity) {
        mContext = activity;
    }

    private RecyclerView.ItemDecoration decoration;


    protected int getItemLayoutId() {
        return R.layout.item_find_modlue_one;
    }

    @Override
    protected void convert(e helper, M item, int position) {
        // A null item or null data ends binding and leaves the row's views as they were.
        if (item==null||item.data == null){
            return;
        }
        //简单的防止重复刷新的策略
        String newData = l.a(i.a(item));
        RecyclerView rv = helper.a(R.id.rv_items);
        // The block runs only when q.a returns false for the new string and the tag stored under
        // R.id.rv_items; storing newData as the tag means a later bind of an equal item skips all
        // of this, including initParentView.
        if (!q.a(newData, (String) rv.getTag(R.id.rv_items))) {
            rv.setTag(R.id.rv_items, newData);
            helper.a(R.id.tv_title, item.title);
            TextView tvMore = helper.b(R.id.tv_more);
            helper.e(R.id.tv_title_desc);

            d.a(tvMore, item.showMore);
            d.a(tvMore, item.moreText);
            setMoreView(tvMore, item, position);

            rv.setNestedScrollingEnabled(false);
            final g mAdapter = new g(new Items());
            if (mContext != null) {
                initChildAdapter(mContext, mAdapter);
            }
            decoration = setItemDecoration(rv.getContext());
            if (mContext != null) {
                mLayoutManager = setLayoutManager(mContext);
            }
            if (mLayoutManager == null) {
                // setOrientationMode is used only when no manager came from setLayoutManager;
                // LinearLayoutManager.HORIZONTAL is 0 and VERTICAL is 1, so the default VERTICAL
                // gives a vertical list.
                if (setOrientationMode() == 0) {
                    mLayoutManager = new LinearLayoutManager(
                            rv.getContext(), LinearLayoutManager.HORIZONTAL, false
                    );
                } else {
                    mLayoutManager = new LinearLayoutManager(
                            rv.getContext(), LinearLayoutManager.VERTICAL, false
                    );
                }
            }

            // A decoration is built on every bind but attached only while the RecyclerView has
            // none, so rebinding a recycled row does not stack spacing.
            if (decoration != null && rv.getItemDecorationCount() == 0) {
                rv.addItemDecoration(decoration);
            }
            rv.setLayoutManager(mLayoutManager);
            rv.setAdapter(mAdapter);
            mAdapter.refresh(item.data);
            // Both overloads run, item form first, so a subclass overrides whichever one it needs;
            // the adapter form gets the child adapter built in this bind.
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext != null) {
                        setMoreClick(mContext, item, position);
                        setMoreClick(mContext, mAdapter, item, position);
                    }
                }
            });
            initParentView(helper, item, position);
        }
    }


    /**
     * 返回 0 为水品滑动
     */
    public int setOrientationMode() {
        return LinearLayoutManager.VERTICAL;
    }


    public void initParentView(e helper, M item, int position) {
    }


    /**
     * 设置左侧标题添加更多的view
     */
    public void setMoreView(TextView moreView, M item, int position) {

    }

    /**
     * 设置 itemdecoration
     */
    public RecyclerView.ItemDecoration setItemDecoration(Context context) {
        return null;
    }

    public RecyclerView.LayoutManager setLayoutManager(ActivityFrame mContext) {
        return null;
    }

    /**
     * 点击 查看更多
     */
    public void setMoreClick(ActivityFrame mContext, M item, int position) {

    }

    /**
     * 设置 更多的adapter
     */
    public void setMoreClick(ActivityFrame mContext, g adapter, M item, int position) {

    }

    /**
     * 如果是嵌套型布局  需要初始化  盛装 子类的 adapter
     */
    public abstract void initChildAdapter(ActivityFrame mContext, g<T> adapter);

}

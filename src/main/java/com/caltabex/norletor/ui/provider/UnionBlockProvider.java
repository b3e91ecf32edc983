/*
 * Binds a row holding a four-column grid of UnionBlockItem.Block entries, each drawn by the inner
 * BlockProvider with its name and image. A tap on a block opens it through
 * RouterHelper.startUnionBlock, using the ActivityFrame passed to the constructor. A new adapter
 * over block.item, a new BlockProvider and a new layout manager are set on every bind.
 */
package com.caltabex.norletor.ui.provider;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.item.UnionBlockItem;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.ActivityFrame;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;

import java.lang.ref.WeakReference;

public class UnionBlockProvider extends c<UnionBlockItem> {

    /**
     * A weak reference does not keep the activity from being collected, so the click handler
     * checks it before each use.
     */
    private WeakReference<ActivityFrame> mContext;

    public UnionBlockProvider(ActivityFrame context) {
        this.mContext = new WeakReference<>(context);
    }

    @Override
    protected void convert(e holder, UnionBlockItem block, int position) {

        RecyclerView view = holder.a(R.id.rv_items);
        view.setNestedScrollingEnabled(false);
        g adapter = new g(block.item);
        BlockProvider provider = new BlockProvider();
        provider.setOnItemClickListener(new c.a_2<b>() {
            @Override
            public void onItemClick(int position, b data) {
                if (mContext != null && mContext.get() != null) {
                    // The cast holds because Block is the only type registered on this adapter.
                    RouterHelper.startUnionBlock(mContext.get(), (UnionBlockItem.Block) data);
                }
            }
        });
        adapter.register(UnionBlockItem.Block.class, provider);

        view.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        view.setAdapter(adapter);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.fragment_recycler_list;
    }

    private class BlockProvider extends c<UnionBlockItem.Block> {


        @Override
        protected void convert(e holder, UnionBlockItem.Block block, int position) {

            holder.a(R.id.tv_name, block.name);

            com.fast.library.b.a_2.a(holder.c(R.id.iv_img), XUtils.getImg(block.img), R.drawable.discover_alliance_ic_empty, R.drawable.discover_alliance_ic_empty);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_union_block;
        }
    }
}

/*
 * Binds one expert activity post: its text, its time, and a nine-image grid fed from
 * item.getImgs(), with each image loaded through XUtils.setNormalImg.
 */
package com.caltabex.norletor.ui.provider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.ExpertDynamicBean;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.d;

import java.util.List;

public class ExpertDongProvider extends c<ExpertDynamicBean> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_expert_dong;
    }

    @Override
    protected void convert(e holder, ExpertDynamicBean item, int position) {
        holder.a(R.id.tv_content, item.content);
        holder.a(R.id.tv_time, item.createTime);
        NineGridImageView nineGridView = (NineGridImageView) holder.a(R.id.nine_view);
        // Every bind with images creates a new grid adapter and sets it before the image list. A
        // null or empty list sends the grid view to the fully qualified d.a instead of d.b and
        // leaves its adapter and images as they were.
        if (item.getImgs() != null && !item.getImgs().isEmpty()) {
            nineGridView.setAdapter(new d<String>() {
                @Override
                protected void onDisplayImage(Context context, ImageView imageView, String s) {
                    XUtils.setNormalImg(imageView, s);
                }

                @Override
                protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {

                }
            });
            nineGridView.setImagesData(item.getImgs());
            com.fast.library.tools.d.b(new View[]{nineGridView});
        } else {
            com.fast.library.tools.d.a(new View[]{nineGridView});
        }
    }
}

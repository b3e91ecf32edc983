/*
 * Binds a course post: the author avatar, an image grid, counters, time, author name, title,
 * content and four tag flags. When there are no images the grid goes to
 * com.fast.library.tools.d.a. Otherwise it gets a new adapter and the image list, then goes to
 * d.b.
 */
package com.caltabex.norletor.ui.provider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CoursePostBean;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.utils.q;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.d;

import java.util.List;

public class CoursePostProvider extends c<CoursePostBean> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_course_post_list;
    }

    @Override
    protected void convert(e helper, CoursePostBean data, int position) {
        XUtils.setHeadImg(helper.c(R.id.civ_header), data.headImg);
        NineGridImageView gridImageView = (NineGridImageView) helper.a(R.id.nine_view);
        // Null and empty lists take the same branch, so the grid is never given an empty list.
        if (data.getImgs() == null || data.getImgs().isEmpty()) {
            com.fast.library.tools.d.a(new View[]{gridImageView});
        } else {
            // A new adapter is made on each bind; it loads every URL with XUtils.setNormalImg and
            // does nothing when an image is tapped.
            gridImageView.setAdapter(new d<String>() {
                @Override
                protected void onDisplayImage(Context context, ImageView imageView, String s) {
                    XUtils.setNormalImg(imageView, s);
                }

                @Override
                protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {

                }
            });
            gridImageView.setImagesData(data.getImgs());
            com.fast.library.tools.d.b(new View[]{gridImageView});
        }



        // Counts are turned into text with String.valueOf, so a count of 0 shows as 0.
        helper.a(R.id.tv_praise, String.valueOf(data.starNum));
        helper.a(R.id.tv_message, String.valueOf(data.commentNum));
        helper.a(R.id.tv_time, data.createTime);
        helper.a(R.id.tv_name, data.userName);


        helper.a(R.id.tv_title, data.title);
        helper.a(R.id.tv_content, data.content);

        // Each of the four tags gets the boolean from its matching has method.
        helper.a(R.id.tv_ding, data.hasDing());
        helper.a(R.id.tv_hot, data.hasHot());
        helper.a(R.id.tv_jing, data.hasJing());
        helper.a(R.id.tv_tea, data.hasTea());

        helper.a(R.id.tv_content, q.b(data.content));

    }

}

/*
 * Routes message rows to one of six nested binders by the string in MessageBean.type. getItemType
 * returns that value, and each nested class claims one key through its own getItemType. Each
 * binder supplies its layout and builds span text colored from resources. The two "赞了我" keys share
 * item_message_post_star and the two reply keys share item_message_eturn_floor. The expert binder
 * adds a nine-grid of images, and the system binder handles the read and unread badges.
 */
package com.caltabex.norletor.ui.provider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.MessageBean;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.d;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.f;
import com.fast.library.d.c;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;
import com.jaeger.ninegridimageview.NineGridImageView;

import java.util.List;

public class MessageProvider extends f<MessageBean> {
    @Override
    protected String getItemType(MessageBean item) {
        return item.type;
    }

    /**
     * Writes the sender name in the app color followed by "赞了我", then the creation time.
     */
    public static class PostStarView extends d<MessageBean> {
        @Override
        protected void convert(e holder, MessageBean item, int position) {
            //***赞了我
            com.fast.library.d.d.a(holder.b(R.id.tv_name),
                    new c().a(item.srcName).a(Integer.valueOf(s.c(R.color.app))),
                    new c().a("赞了我").a(Integer.valueOf(s.c(R.color.c_28292b)))
            );
            holder.a(R.id.tv_time, (CharSequence) item.createTime);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_message_post_star;
        }

        @Override
        protected String getItemType() {
            return "POST_STAR";
        }
    }

    /**
     * Same binding and layout as PostStarView, claimed under "FLOOR_STAR".
     */
    public static class FloorStarView extends d<MessageBean> {
        @Override
        protected void convert(e holder, MessageBean item, int position) {
            //***赞了我
            com.fast.library.d.d.a(holder.b(R.id.tv_name),
                    new c().a(item.srcName).a(Integer.valueOf(s.c(R.color.app))),
                    new c().a("赞了我").a(Integer.valueOf(s.c(R.color.c_28292b)))
            );
            holder.a(R.id.tv_time, (CharSequence) item.createTime);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_message_post_star;
        }

        @Override
        protected String getItemType() {
            return "FLOOR_STAR";
        }
    }

    /**
     * Builds one text from four spans with no separators: srcId as text, "回复", srcName, then
     * content, alternating c_28292b and c_959596. Example: srcId 12 reads "12回复" followed directly
     * by the name and the content. No time is written.
     */
    public static class ReturnFloorView extends d<MessageBean> {
        @Override
        protected void convert(e holder, MessageBean item, int position) {
            com.fast.library.d.d.a(holder.b(R.id.tv_content),
                    new c().a(String.valueOf(item.srcId)).a(Integer.valueOf(s.c(R.color.c_28292b))),
                    new c().a("回复").a(Integer.valueOf(s.c(R.color.c_959596))),
                    new c().a(item.srcName).a(Integer.valueOf(s.c(R.color.c_28292b))),
                    new c().a(item.content).a(Integer.valueOf(s.c(R.color.c_959596)))
            );
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_message_eturn_floor;
        }

        @Override
        protected String getItemType() {
            // This binder answers to "RETURN_POST", although its class name refers to a floor.
            return "RETURN_POST";
        }
    }

    /**
     * Same binding and layout as ReturnFloorView, claimed under "ETURN_FLOOR".
     */
    public static class EturnFloorView extends d<MessageBean> {
        @Override
        protected void convert(e holder, MessageBean item, int position) {
            com.fast.library.d.d.a(holder.b(R.id.tv_content),
                    new c().a(String.valueOf(item.srcId)).a(Integer.valueOf(s.c(R.color.c_28292b))),
                    new c().a("回复").a(Integer.valueOf(s.c(R.color.c_959596))),
                    new c().a(item.srcName).a(Integer.valueOf(s.c(R.color.c_28292b))),
                    new c().a(item.content).a(Integer.valueOf(s.c(R.color.c_959596)))
            );
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_message_eturn_floor;
        }

        @Override
        protected String getItemType() {
            return "ETURN_FLOOR";
        }
    }

    public static class ExpertDymaincView extends d<MessageBean> {
        @Override
        protected void convert(e holder, MessageBean item, int position) {
            //专家***的动态
            TextView tvName = holder.b(R.id.tv_name);
            holder.a(R.id.tv_time, (CharSequence) item.createTime);
            holder.a(R.id.tv_content, (CharSequence) item.content);
            com.fast.library.d.d.a(tvName,
                    new c().a("专家").a(Integer.valueOf(s.c(R.color.c_28292b))),
                    new c().a(item.srcName).a(Integer.valueOf(s.c(R.color.app))),
                    new c().a("的动态").a(Integer.valueOf(s.c(R.color.c_28292b)))
            );
            // A null or empty image list passes the grid to d.a. Otherwise a new grid adapter is
            // set on each bind, then the image list, and the grid is passed to d.b.
            NineGridImageView nineView = (NineGridImageView) holder.a(R.id.nine_view);
            if (item.getImgs() == null || item.getImgs().isEmpty()) {
                com.fast.library.tools.d.a(new View[]{nineView});
            } else {
                nineView.setAdapter(new com.jaeger.ninegridimageview.d<String>() {
                    @Override
                    protected void onDisplayImage(Context context, ImageView imageView, String url) {
                        // Each grid cell loads its URL through XUtils.setNormalImg.
                        XUtils.setNormalImg(imageView, url);
                    }

                    @Override
                    protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> imageFiles) {

                    }
                });
                nineView.setImagesData(item.getImgs());
                com.fast.library.tools.d.b(new View[]{nineView});
            }

        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_message_expert_dymainc;
        }

        @Override
        protected String getItemType() {
            return "EXPERT_DYMAINC";
        }
    }

    public static class SystemView extends d<MessageBean> {
        @Override
        protected void convert(e holder, MessageBean item, int position) {
            holder.a(R.id.tv_content, (CharSequence) item.content);
            holder.a(R.id.tv_time, (CharSequence) item.createTime);
            RoundButton rbUnRead = (RoundButton) holder.a(R.id.rbUnRead);
            RoundButton rbRead = (RoundButton) holder.a(R.id.rbRead);
            // Both branches address both badges, so a recycled row never keeps the badge state of
            // a different message.
            if (item.read) {
                //已读
                com.fast.library.tools.d.a(new View[]{rbRead});
                com.fast.library.tools.d.a(new View[]{rbUnRead});
            } else {
                //未读
                com.fast.library.tools.d.b(new View[]{rbUnRead});
                com.fast.library.tools.d.a(new View[]{rbRead});
            }
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_message_system;
        }

        @Override
        protected String getItemType() {
            return "SYSTEM";
        }
    }
}

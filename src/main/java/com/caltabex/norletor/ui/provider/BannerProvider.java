/*
 * Binds a banner row. convert turns the item's image list into a list of paths, starts an
 * auto-looping carousel on them, and sizes the container to a fixed 690:300 proportion through
 * height(). The activity is held weakly and is used only when a slide is clicked; the click sends
 * the clicked BannerBean to RouterHelper.startBanner. A string derived from the whole item is
 * stored as a tag on the banner view, so rebinding an unchanged row does no further work.
 */
package com.caltabex.norletor.ui.provider;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.BannerBean;
import com.caltabex.norletor.helper.GlideImageLoader;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.item.BannerItem;
import com.fast.frame.ActivityFrame;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.utils.i;
import com.fast.library.utils.l;
import com.fast.library.utils.q;
import com.fast.library.utils.r;
import com.fast.library.utils.s;
import com.fast.library.view.RCRelativeLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BannerProvider extends c<BannerItem> {
    /**
     * Reference width and height of the banner artwork; only their ratio is used.
     */
    public final static int EXPECT_WIDTH = 690;
    public final static int EXPECT_HEIGHT = 300;
    /**
     * Held weakly so the provider does not keep the activity from being collected.
     */
    private WeakReference<ActivityFrame> mActivity;

    public BannerProvider(ActivityFrame activity) {
        this.mActivity = new WeakReference<>(activity);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_banner;
    }

    @Override
    protected void convert(e helper, BannerItem item, int position) {

        if (item.images == null) {
            return;
        }

        // 数据未变化时不重新设置轮播图
        String temp = l.a(i.a(item));
        RCRelativeLayout rc = (RCRelativeLayout) helper.a(R.id.rc_banner);
        Banner banner = (Banner) helper.a(R.id.banner);
        // The last bound data is kept on the banner view itself, so a new or reused row is set up
        // unless it already shows this banner; a null images list returns above.
        if (q.a(temp, (String) banner.getTag(R.id.banner))) {
            return;
        }
        banner.setTag(R.id.banner, temp);

        // Paths keep the order of images, so a carousel index maps straight back to the same
        // BannerBean in the click listener.
        ArrayList<String> paths = new ArrayList<>(item.images.size());
        for (BannerBean imagesBean : item.images) {
            paths.add(imagesBean.img);
        }

        banner.setAdapter(new GlideImageLoader())
                .setDatas(paths)
                .setIndicator(new CircleIndicator(banner.getContext()))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setLoopTime(5000)
                .setOnBannerListener((data, index) -> {
                        // index indexes the images list of the item captured at bind time.
                        clickBanner(item.images.get(index));
                })
                .isAutoLoop(true)
                .start();

        // The container is given the s.a() value and height(), which keep the 690:300 proportion.
        s.a(rc, s.a(), height());
    }

    /**
     * Multiplies before dividing so integer division loses less: if s.a() gives 1080, the result
     * is 1080*300/690 = 469, while dividing first would give 1*300 = 300.
     */
    public static int height() {
        return s.a() * EXPECT_HEIGHT / EXPECT_WIDTH;
    }

    private void clickBanner(BannerBean data) {
        // A missing reference or an activity that r.a rejects ends the click without any action.
        if (mActivity == null || !r.a(mActivity.get())) {
            return;
        }
        if (data == null) {
            return;
        }
        RouterHelper.startBanner(mActivity.get(), data);
    }

}

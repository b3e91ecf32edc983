/*
 * Supplies the pages of a banner carousel, where each BannerItem becomes one full-size ImageView.
 * Coil loads the page's picture from a URL built by inserting the item's img path into a fixed
 * template. Corners are rounded only when useRound is set.
 */
package com.norletor.newstudy.adapter.home

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.norletor.newstudy.vo.BannerItem
import com.prirelin.common.dip
import timber.log.Timber

/**
 * useRound defaults to false, so the pages created by BannerAdapter load without rounded corners.
 */
class BannerImgAdapter(ads: List<BannerItem>, private val useRound: Boolean = false) :
    com.youth.banner.adapter.BannerAdapter<BannerItem, BannerImgAdapter.BannerViewHolder>(ads) {

    inner class BannerViewHolder(var imageView: ImageView) :
        RecyclerView.ViewHolder(imageView) {

    }

    /**
     * Page views are built in code rather than inflated. MATCH_PARENT makes each page fill the
     * carousel, and CENTER_CROP fills it without stretching by cropping the overflow.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val iv = ImageView(parent.context)
        iv.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        iv.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(iv)
    }

    override fun onBindView(holder: BannerViewHolder, data: BannerItem, position: Int, size: Int) {

        Timber.d("Banner图片地址:${"https://img.cdn.example/%s".format(data.img)}")
        // When rounding, the corner radius is the value of dip(context, 4) taken from the image
        // view's context; otherwise the empty block loads with Coil's defaults.
        if (useRound) {
            holder.imageView.load("https://img.cdn.example/%s".format(data.img)) {
                transformations(RoundedCornersTransformation(dip(holder.imageView.context, 4).toFloat()))
            }
        } else {
            holder.imageView.load("https://img.cdn.example/%s".format(data.img)) {}
        }
    }
}

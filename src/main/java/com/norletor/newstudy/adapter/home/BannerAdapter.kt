/*
 * Binds each HomeBanner row to a banner carousel. The row's ratio string resizes the banner inside
 * its ConstraintLayout, and the row's ad list feeds a new BannerImgAdapter. A circle indicator is
 * attached to the carousel. Page clicks go to a single callback that the host registers through
 * setBannerItemClick.
 */
package com.norletor.newstudy.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.HomeItemBannerBinding
import com.norletor.newstudy.vo.BannerItem
import com.norletor.newstudy.vo.HomeBanner
import com.youth.banner.indicator.CircleIndicator

class BannerAdapter : BaseQuickAdapter<HomeBanner, BannerAdapter.VH>() {

    /**
     * A null value means page clicks do nothing. The field is read at click time, so a listener
     * set after binding still fires.
     */
    private var mListener: ((BannerItem) -> Unit)? = null

    fun setBannerItemClick(listener: ((BannerItem) -> Unit)) {
        mListener = listener
    }

    class VH(
        parent: ViewGroup,
        val bind: HomeItemBannerBinding = HomeItemBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    /**
     * Each bind replaces the carousel's adapter, indicator and click listener, so a recycled
     * holder keeps nothing from its previous row.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: HomeBanner?) {
        item ?: return
        holder.bind.bannerGroup.setBannerRatio(item.ratio)
        holder.bind.banner
            .setAdapter(BannerImgAdapter(item.ad))
        holder.bind.banner.indicator = CircleIndicator(context)
        /**
         * The pages come from a BannerImgAdapter over BannerItem, which is why the cast below
         * holds for every clicked page.
         */
        holder.bind.banner.setOnBannerListener { data, _ ->
            data as BannerItem
            mListener?.invoke(data)
        }
    }

    /**
     * The set clones the current constraints first, so that applyTo changes only the banner's
     * dimension ratio; applying a fresh ConstraintSet would drop every other constraint. The ratio
     * follows ConstraintLayout's format, for example "16:9".
     */
    private fun ConstraintLayout.setBannerRatio(ratio: String){
        ConstraintSet().run {
            clone(this@setBannerRatio)
            setDimensionRatio(R.id.banner,ratio)
            applyTo(this@setBannerRatio)
        }

    }

}

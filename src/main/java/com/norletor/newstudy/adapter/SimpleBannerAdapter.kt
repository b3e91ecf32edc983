/*
 * Feeds a banner carousel whose pages are full-size, centre-cropped ImageViews, each loading one
 * path from the given list appended to a fixed image host.
 */
package com.norletor.newstudy.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.youth.banner.adapter.BannerAdapter

class SimpleBannerAdapter(ads: List<String>) :
  BannerAdapter<String, SimpleBannerAdapter.BannerViewHolder>(ads) {

  //自定义的ViewHolder，持有每个Item的的View
  inner class BannerViewHolder(var imageView: ImageView) :
    RecyclerView.ViewHolder(imageView)


  /**
   * The view is built in code, so match-parent layout params are set here to fill the page.
   */
  override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
    val imageView = ImageView(parent.context)

    imageView.layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    return BannerViewHolder(imageView)
  }

  override fun onBindView(
    holder: BannerViewHolder,
    data: String,
    position: Int,
    size: Int
  ) {
    // Each bind loads the page's path into the recycled ImageView.
    holder.imageView.load(
      String.format("https://img.media-host.example/%s", data)
    )
  }
}

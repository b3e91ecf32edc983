/*
 * Binds one search-result row with up to three sections (courses, meetings, experts), picked by
 * each plate's plateType. For each plate it reveals that section's group, writes an HTML match
 * count, and fills the section from the first entry of that plate's list. Images load from a fixed
 * image host with a shape transformation. A tap navigates through the view's NavController with a
 * Bundle carrying the entry's id, so the destination screens must read the same keys.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.ItemSearchPartBinding
import com.norletor.newstudy.vo.SearchResult
import com.prirelin.common.dip

class SearchPartAdapter : BaseQuickAdapter<List<SearchResult>, SearchPartAdapter.VH>() {

  override fun onBindViewHolder(holder: VH, position: Int, item: List<SearchResult>?) {

    if (item == null) return

    // An empty plate list hides all three groups with isInvisible, so they still take up layout
    // space.
    if (item.isEmpty()) {
      holder.bind.courseGroup.isInvisible = true
      holder.bind.meetGroup.isInvisible = true
      holder.bind.masterGroup.isInvisible = true
    }

    // Plates are bound in list order, and plateType values other than 1, 2 or 3 are skipped.
    for (x in item) {

      // Example: a matchCount of 12 yields an HTML string whose 12 renders enlarged and coloured
      // between the two surrounding characters.
      val count =
        String.format("共<big><font color=\"#40879B\">%d</font></big>个", x.matchCount)

      when (x.plateType) {
        1 -> {
          // The count label is hidden only when exactly one match exists, so a count of 0 or of 2
          // or more still shows it.
          holder.bind.courseCount.isVisible = x.matchCount != 1
          holder.bind.courseGroup.isVisible = true

          holder.bind.courseCount.text = Html.fromHtml(
            count, Html.FROM_HTML_MODE_LEGACY
          )
          // A null or empty course list returns from the whole bind, so plates later in the list
          // stay unbound.
          val course = x.courseList?.firstOrNull() ?: return
          with(holder.bind) {
            courseCover.load(
              String.format("https://img.media-host.example/%s", course.coverImg)
            ) {
              transformations(RoundedCornersTransformation(context.dip(8).toFloat()))
            }
            courseTitle.text = course.title

            // The listener captures this course, so each rebind replaces it with the current
            // entry's id.
            bgCourse.setOnClickListener {
              val bundle = Bundle().apply {
                putInt("course_id", course.courseId)
              }
              it.findNavController()
                .navigate(R.id.action_global_to_course, bundle)
            }
          }
        }
        2 -> {
          holder.bind.meetCount.isVisible = x.matchCount != 1
          holder.bind.meetGroup.isVisible = true

          holder.bind.meetCount.text = Html.fromHtml(
            count, Html.FROM_HTML_MODE_LEGACY
          )
          val meet = x.meetingResults?.firstOrNull() ?: return
          with(holder.bind) {
            meetCover.load(String.format("https://img.media-host.example/%s", meet.coverImg)) {
              val r = context.dip(4)
              // With two arguments only the top-left and top-right corners are rounded by 4dp, and
              // the bottom corners stay square.
              transformations(RoundedCornersTransformation(r.toFloat(), r.toFloat()))
            }

            meetName.text = meet.title
            meetLocation.text = meet.address
            meetDate.text = meet.time

            bgMeet.setOnClickListener {
              val bundle = Bundle().apply {
                putInt("meet_id", meet.meetingId)
                putString("meet_cover", meet.coverImg)
              }
              it.findNavController()
                .navigate(R.id.action_global_to_meet, bundle)
            }
          }
        }
        3 -> {
          holder.bind.masterCount.isVisible = x.matchCount != 1
          holder.bind.masterCount.text = Html.fromHtml(
            count, Html.FROM_HTML_MODE_LEGACY
          )
          holder.bind.masterGroup.isVisible = true

          // As with the other plates, an empty expert list ends the bind here.
          val master = x.expertList?.firstOrNull() ?: return
          with(holder.bind) {
            avatar.load(
              String.format("https://img.media-host.example/%s", master.headImg)
            ) {
              transformations(CircleCropTransformation())
            }
            masterName.text = master.name
            masterMotto.text = master.summary

            bgMaster.setOnClickListener {
              val bundle = Bundle().apply {
                putInt("master_id", master.expertId)
                putString("master_title", master.summary)
              }
              it.findNavController()
                .navigate(R.id.action_global_to_masterDetails, bundle)
            }

            // A star value of 1 shows the already-followed label, and any other value shows the
            // follow prompt.
            masterFollow.text = if (master.star == 1) "已关注" else "关注+"
          }
        }
      }
    }
  }

  /**
   * Inflating in the default argument gives each holder a fresh binding that is not attached to
   * the parent, because RecyclerView adds the root itself.
   */
  class VH(parent: ViewGroup, val bind: ItemSearchPartBinding =
    ItemSearchPartBinding.inflate(
      LayoutInflater.from(parent.context),
      parent, false
    )) : RecyclerView.ViewHolder(bind.root)

  override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
    return VH(parent)
  }

}

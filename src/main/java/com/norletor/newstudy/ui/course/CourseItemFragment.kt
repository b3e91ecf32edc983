/*
 * Shows a course's chapters and lessons in one list, with a row of live lessons above them and an
 * EmptyAdapter section after. Chapter data comes from the activity-shared CourseViewModel for the
 * course_id argument, and setFlatData flattens it into chapter header rows and lesson rows while
 * splitting out live lessons. Tapping a lesson routes by its content type to the media player, the
 * web screen, an external app for attachments or the rich-text screen. Tapping a live row records
 * the visit and opens its link. The purchase flag from the first chapter decides whether non-trial
 * lessons respond and whether playback is locked.
 */
package com.norletor.newstudy.ui.course

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.CourseItemAdapter
import com.norletor.newstudy.adapter.CourseLiveAdapter
import com.norletor.newstudy.adapter.EmptyAdapter
import com.norletor.newstudy.databinding.FragmentCourseItemBinding
import com.norletor.newstudy.tools.expand.HeaderItem
import com.norletor.newstudy.viewmodel.CourseViewModel
import com.norletor.newstudy.vo.CourseChapter
import com.norletor.newstudy.vo.CourseItem
import com.prirelin.base.viewBinding
import com.prirelin.common.dip

class CourseItemFragment : Fragment(R.layout.fragment_course_item) {
    private val bind by viewBinding(FragmentCourseItemBinding::bind)
    private val courseVM by activityViewModels<CourseViewModel>()
    /**
     * Read lazily so the arguments are touched only once the fragment is attached;
     * requireArguments throws if no Bundle was supplied, and getInt gives 0 when the key is
     * missing.
     */
    private val courseId by lazy { requireArguments().getInt("course_id") }
    /**
     * Holds the flattened HeaderItem rows; its alreadyBuy is written by setFlatData and read by
     * the click handler below.
     */
    private val itemAdapter = CourseItemAdapter()
    private val liveAdapter = CourseLiveAdapter()
    private val emptyAdapter = EmptyAdapter()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        itemAdapter.setOnItemClickListener { _, _, position ->
            itemAdapter.getItem(position)!!.let {
                it as HeaderItem
                // Rows with null data are chapter headers, so tapping them does nothing.
                if (it.data == null) {
                    return@setOnItemClickListener
                }
                // A lesson responds only when the course is bought (alreadyBuy non-zero) or the
                // lesson allows trial viewing; otherwise the tap is silently ignored.
                if (itemAdapter.alreadyBuy != 0 || (it.data as CourseItem).supportTryView != 0) {
                    // Types 1 and 2 are handled as media, 3 as an attachment and 4 as rich text;
                    // any other value does nothing.
                    when ((it.data as CourseItem).itemContentType) {
                        1, 2 -> {
                            // A mediaId takes priority and is sent with media_mode false. Without
                            // one, a non-blank mediaUrl is played with media_mode true, or else a
                            // non-blank links opens in the web screen. If all three are blank
                            // nothing happens.
                            if ((it.data as CourseItem).mediaId.isNullOrBlank()) {
                                if (!(it.data as CourseItem).mediaUrl.isNullOrBlank()) {
                                    // media_lock is true whenever alreadyBuy is 0, which here
                                    // means the lesson was reached only through trial viewing.
                                    findNavController().navigate(
                                        R.id.action_global_to_simple_play,
                                        bundleOf(
                                            "media" to (it.data as CourseItem).mediaUrl,//播放地址
                                            "media_mode" to true,//模式
                                            "media_lock" to if (itemAdapter.alreadyBuy == 0) true else false,//锁
                                            "product_id" to (it.data as CourseItem).id,//章节 id
                                            "play_course" to true,//章节
                                            "media_name" to (it.data as CourseItem).title,//名字
                                            "course_id" to courseId//课程
                                        )
                                    )
                                } else if (!(it.data as CourseItem).links.isNullOrBlank()) {
                                    // Records the live visit through the view model before leaving
                                    // for the web page.
                                    courseVM.courseLiveRecord((it.data as CourseItem).id)
                                    findNavController().navigate(
                                        R.id.action_global_to_myWeb,
                                        bundleOf("web_url" to (it.data as CourseItem).links)
                                    )
                                }
                            } else {
                                findNavController().navigate(
                                    R.id.action_global_to_simple_play,
                                    bundleOf(
                                        "media" to (it.data as CourseItem).mediaId,//播放Id
                                        "media_mode" to false,//模式
                                        "media_lock" to if (itemAdapter.alreadyBuy == 0) true else false,//锁
                                        "product_id" to (it.data as CourseItem).id,//章节 id
                                        "play_course" to true,//章节
                                        "media_name" to (it.data as CourseItem).title,//名字
                                        "course_id" to courseId
                                    )
                                )
                            }
                        }
                        3 -> {
                            if ((it.data as CourseItem).attachmentUrl.isNullOrBlank()) {
                                "服务器数据出错，请反馈至客服".toast()
                            } else {
                                try {
                                    // If no installed app can view the URL, the
                                    // ActivityNotFoundException is caught and a toast is shown
                                    // instead of a crash.
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse((it.data as CourseItem).attachmentUrl)))
                                } catch (e: ActivityNotFoundException) {
                                    "没有可以打开此附件的应用".toast()
                                }
                            }
                        }
                        4 -> {
                            // Blank rich content gets the same server-error toast as a blank
                            // attachment URL.
                            if ((it.data as CourseItem).richContent.isNullOrBlank()) {
                                "服务器数据出错，请反馈至客服".toast()
                            } else {
                                findNavController().navigate(
                                    R.id.action_global_richFragment, bundleOf(
                                        "course_introduce" to (it.data as CourseItem).richContent,
                                        "course_name" to (it.data as CourseItem).title
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // Live rows hold CourseItem directly rather than HeaderItem. Their links are never blank,
        // because setFlatData filters on that.
        liveAdapter.setOnItemClickListener { _, _, position ->
            liveAdapter.getItem(position)!!.let {
                courseVM.courseLiveRecord(it.id)
                findNavController().navigate(
                    R.id.action_global_to_myWeb, bundleOf("web_url" to it.links)
                )
            }
        }
        // The adapter order sets the screen order: live rows first, then chapters and lessons,
        // then the EmptyAdapter section.
        bind.courseItemRv.adapter = ConcatAdapter(liveAdapter, itemAdapter, emptyAdapter)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; a null list
        // would throw at the !!.
        courseVM.getCourseItems(courseId).observe(viewLifecycleOwner) {
            setFlatData(it!!)
        }
    }

    // Short toast centred slightly below the middle of the screen; skipped when detached
    private fun CharSequence.toast() {
        val ctx = context ?: return
        Toast.makeText(ctx, this, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, ctx.dip(128))
            show()
        }
    }

    //数据结构转换
    private fun setFlatData(data: List<CourseChapter>) {
        // The purchase flag comes from the first chapter only and is used for the whole course; an
        // empty list keeps the previous value.
        if (data.isNotEmpty()) {
            itemAdapter.alreadyBuy = data.first().alreadyBuy
        }
        val temp = arrayListOf<HeaderItem<CourseItem>>()
        val liveList = arrayListOf<CourseItem>()
        // Each chapter becomes a title-only HeaderItem followed by one HeaderItem per lesson. For
        // example, chapter A with 2 lessons and chapter B with 1 give 5 rows: A, a1, a2, B, b1.
        data.forEach { courseChapter ->
            temp.add(HeaderItem(courseChapter.title))
            courseChapter.courseItemList.forEach { courseItem ->
                temp.add(HeaderItem(data = courseItem))
                // A live lesson with a non-blank link is also kept in the chapter rows, so it
                // appears in both lists.
                if (courseItem.inLive == 1 && !courseItem.links.isNullOrBlank()) {
                    liveList.add(courseItem)
                }
            }
        }
        // Both lists are rebuilt from scratch on every emission and submitted whole.
        liveAdapter.submitList(liveList)
        itemAdapter.submitList(temp)
    }
}

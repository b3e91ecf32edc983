/*
 * Builds the course screen's ViewPager2 pages from a tab-title array, a homework flag, an
 * introduction text and a CourseDetail. The page count comes from the titles, while createFragment
 * maps each position to a new fragment and passes its inputs through an arguments Bundle: the
 * introduction text, the course id read from the owning CourseFragment and, when homework exists,
 * the detail's work modules. The titles array must hold four entries when haveWork is true and
 * three otherwise, because any position beyond the handled range throws.
 */
package com.norletor.newstudy.ui.course

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norletor.newstudy.vo.CourseDetail

internal class CoursePagerAdapter(
    private val courseFragment: CourseFragment,
    private val titles: Array<String>,
    private val haveWork: Boolean,
    private val introduce: String,
    private val data: CourseDetail
) : FragmentStateAdapter(courseFragment) {

    /**
     * The count follows the titles alone, so it must agree with haveWork or createFragment throws
     * for the extra positions.
     */
    override fun getItemCount(): Int {
        return titles.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment
        // With homework the pages are introduction, items, homework, master at positions 0 to 3;
        // without it homework is dropped and master moves to position 2.
        if (haveWork)
            when (position) {
                0 -> {
                    fragment = IntroduceFragment()
                    val bundle = Bundle()
                    bundle.putString("course_introduce", introduce)
                    fragment.arguments = bundle
                }

                1 -> {
                    fragment = CourseItemFragment()
                    val bun = Bundle()
                    // courseId is read when each page is created, so a page gets the value the
                    // fragment holds at that moment.
                    bun.putInt("course_id", courseFragment.courseId)
                    fragment.arguments = bun
                }

                2 -> {
                    fragment = HomeworkFragment()
                    val bn = Bundle()
                    // Work modules go in as a parcelable list, so the homework page gets them
                    // through its arguments Bundle rather than through a direct reference.
                    bn.putParcelableArrayList("homework", data.workModules)
                    bn.putInt("course_id", courseFragment.courseId)
                    fragment.arguments = bn
                }

                3 -> {
                    fragment = CourseMasterFragment()
                    val bundle1 = Bundle()
                    bundle1.putInt("course_id", courseFragment.courseId)
                    fragment.arguments = bundle1
                }

                else -> throw IllegalArgumentException("Not supported more than 4 tab")
            }
        else
            when (position) {
                0 -> {
                    fragment = IntroduceFragment()
                    val bundle = Bundle()
                    bundle.putString("course_introduce", introduce)
                    fragment.arguments = bundle
                }

                1 -> {
                    fragment = CourseItemFragment()
                    val bundle0 = Bundle()
                    bundle0.putInt("course_id", courseFragment.courseId)
                    fragment.arguments = bundle0
                }

                2 -> {
                    fragment = CourseMasterFragment()
                    val bn = Bundle()
                    bn.putInt("course_id", courseFragment.courseId)
                    fragment.arguments = bn
                }

                else -> throw IllegalArgumentException("Not supported more than 3 tab")
            }
        return fragment
    }
}

/*
 * Robolectric tests that drive a logged-in MainActivity through the course screens and check the
 * course rules: filter throttling, locked versus trial lessons, watch-time points, in-video
 * quizzes, and refusal of blank homework input. Each test gets its own CourseScreens, built when
 * JUnit creates the test instance, and acts through its helpers. Those helpers wait by running the
 * main looper in steps until a condition holds, or fail after 20 seconds. Actions go through taps,
 * compose clicks and direct view-model calls, and results are read back from views, toasts, the
 * nav controller and the API tables.
 */
package com.norletor.newstudy.course

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.norletor.newstudy.AppTestSupport
import com.norletor.newstudy.R
import com.norletor.newstudy.di.AppModule
import com.norletor.newstudy.databinding.DialogPointHintMsgBinding
import com.norletor.newstudy.databinding.FragHomeworkCommitBinding
import com.norletor.newstudy.ui.common.SimplePlayFragment
import com.norletor.newstudy.ui.course.CourseFragment
import com.norletor.newstudy.ui.course.CourseItemFragment
import com.norletor.newstudy.ui.course.HomeworkCommitFragment
import com.norletor.newstudy.ui.course.HomeworkDetailFragment
import com.norletor.newstudy.ui.course.TabCourseFragment
import com.norletor.newstudy.viewmodel.CourseViewModel
import com.norletor.newstudy.vo.FilterSet
import com.prirelin.view.FancyPlayer
import com.prirelin.common.getSync
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The tall screen lets the lists lay out more rows at once, since tap only searches rows that are
 * attached children of the RecyclerView.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class CourseRulesTest {
    private val s = CourseScreens()

    @Test
    fun aFilterRequestWithin200msOfTheLastIsDropped() {
        // The view model is scoped to the activity, so it is the same instance that the course
        // screens use.
        val courseVM = ViewModelProvider(s.main)[CourseViewModel::class.java]
        courseVM.getTabCourse(1, FilterSet(2, 0, 1))
        // The second request arrives within 200 ms of the first and is dropped, so the ids checked
        // below are those for FilterSet(2, 0, 1).
        courseVM.getTabCourse(1, FilterSet(1, 0, 1))
        s.waitFor { courseVM.tabCourseData.value != null }
        assertEquals(listOf(2, 4, 6, 9, 14, 16), courseVM.tabCourseData.value!!.data.map { it.id }.sorted())
        // Waits more than 200 ms so that the next request falls outside the window and is served.
        Thread.sleep(250)
        courseVM.getTabCourse(1, FilterSet(1, 11, 1))
        s.waitFor { courseVM.tabCourseData.value!!.data.map { it.id }.sorted() == listOf(1, 3, 13) }
    }

    /**
     * Opens the course tab, taps the course whose row shows title, and waits until its page has
     * four tabs before selecting one, so select never runs on tabs that do not exist yet. Returns
     * the list inside the second tab's CourseItemFragment.
     */
    private fun lessonsOf(title: String): RecyclerView {
        s.courseTab()
        s.tap(s.top(TabCourseFragment::class.java).requireView().findViewById(R.id.rv), title)
        val course = s.top(CourseFragment::class.java)
        val tabs = course.requireView().findViewById<TabLayout>(R.id.course_tab)
        s.waitFor { tabs.tabCount == 4 }
        tabs.getTabAt(1)!!.select()
        return s.child(course, CourseItemFragment::class.java).requireView() as RecyclerView
    }

    @Test
    fun aLockedLessonRefusesAndATrialOnePlaysLockedUpToBuying() {
        val list = lessonsOf("校长领导力")
        // Tapping a locked lesson navigates nowhere, so the destination stays on the course page.
        s.tap(list, "团队建设")
        assertEquals(R.id.courseFragment, s.nav.currentDestination!!.id)

        s.tap(list, "学校愿景（试看）")
        val play = s.top(SimplePlayFragment::class.java)
        assertTrue(play.requireArguments().getBoolean("media_lock"))
        val player = play.requireView() as FancyPlayer
        // single() fails if no view, or more than one view, shows the buy text.
        val buy = ArrayList<View>().also { player.findViewsWithText(it, "购买", View.FIND_VIEWS_WITH_TEXT) }.single()
        assertEquals(View.VISIBLE, buy.visibility)
        buy.performClick()
        assertEquals(R.id.orderCommitFragment, s.nav.currentDestination!!.id)
        assertEquals(14, s.nav.currentBackStackEntry!!.arguments!!.getInt("course_id"))
    }

    @Test
    fun aWatchUnder60PercentIsToldAndAFullOneGivesPoints() {
        val store = AppModule().provideDataStore(AppTestSupport.app())
        // Seeds a record of 50 watched out of 100 total, which is 50%, below the 60% line.
        AppTestSupport.store("record_course_table", """{"course_record_102":{"id":102,"total":100,"watching":50}}""")
        val first = CourseScreens()
        // The new activity handles the record at start: it shows the too-short toast and clears
        // the stored table to "{}".
        first.waitFor { ShadowToast.showedToast("观看时长不足") && store.getSync("record_course_table", "") == "{}" }
        assertTrue(first.main.supportFragmentManager.findFragmentByTag("add_point") == null)

        // 70 of 100 is 70%, which passes the 60% line.
        AppTestSupport.store("record_course_table", """{"course_record_102":{"id":102,"total":100,"watching":70}}""")
        // Points are read before the second launch so that the +5 award can be measured against
        // them.
        val points = (s.user()["points"] as Number).toLong()
        val second = CourseScreens()
        second.waitFor { second.main.supportFragmentManager.findFragmentByTag("add_point")?.view != null }
        val dialog = DialogPointHintMsgBinding.bind(second.main.supportFragmentManager.findFragmentByTag("add_point")!!.requireView())
        assertEquals("+5", dialog.addPoint.text.toString())
        assertEquals(points + 5, (s.user()["points"] as Number).toLong())
    }

    @Test
    fun quizAnswersAreCheckedWrongKeepsAskingRightCloses() {
        s.tap(lessonsOf("班级管理实务"), "班级常规的建立")
        val play = s.top(SimplePlayFragment::class.java)
        val courseVM = ViewModelProvider(s.main)[CourseViewModel::class.java]
        var wrong: Boolean? = null
        // The call returns an observable Boolean. observeForever is used because there is no
        // lifecycle owner here. "0,2" should be judged wrong and "1,0" right for q101b.
        courseVM.commitVideoQuestion("q101b", "0,2").observeForever { wrong = it }
        var right: Boolean? = null
        courseVM.commitVideoQuestion("q101b", "1,0").observeForever { right = it }
        s.waitFor { wrong != null && right != null }
        assertFalse(wrong!!)
        assertTrue(right!!)

        // Half-second steps let playback advance far enough for the first question dialog to
        // appear.
        s.playUntil { play.childFragmentManager.findFragmentByTag("Question") != null }
        val quiz = s.dialog(play, "Question")
        s.click(quiz, "任课教师")
        s.click(quiz, "提交")
        s.waitFor { s.composeTexts(quiz).any { it.contains("回答错误，请重新答！") } }
        // Playback stays paused while the quiz is wrong and still open.
        assertFalse((play.requireView() as FancyPlayer).player.isPlaying)
        s.click(quiz, "班主任")
        s.click(quiz, "提交")
        s.waitFor { s.composeTexts(quiz).any { it.contains("恭喜！回答正确") } }
        // After a right answer the close button counts down. The dialog then removes itself and
        // playback resumes.
        s.waitFor { s.composeTexts(quiz).contains("关闭（3）") }
        s.playUntil { play.childFragmentManager.findFragmentByTag("Question")?.isAdded != true }
        assertTrue((play.requireView() as FancyPlayer).player.isPlaying)

        // A later point in the video raises the next question, which asks for a fresh answer.
        s.playUntil { play.childFragmentManager.findFragmentByTag("Question")?.isAdded == true }
        val next = s.dialog(play, "Question")
        s.waitFor { s.composeTexts(next).any { it.contains("哪些属于班级常规？") } }
        assertTrue(s.composeTexts(next).contains("提交"))
    }

    @Test
    fun aBlankReplyAndAnEmptySubmissionAreRefused() {
        s.courseTab()
        s.nav.navigate(R.id.action_global_to_course, android.os.Bundle().apply { putInt("course_id", 13) })
        s.nav.navigate(R.id.action_to_homeworkDetail, android.os.Bundle().apply { putInt("homework_id", 1); putString("homework_name", "班会设计") })
        val detail = s.top(HomeworkDetailFragment::class.java)
        s.click(detail.requireView(), "回复")
        val reply = s.dialog(detail, "comment")
        // Text that is only spaces counts as blank, so the send button stays hidden.
        reply.findViewById<EditText>(R.id.editor).setText("   ")
        assertEquals(View.GONE, reply.findViewById<TextView>(R.id.btn_send).visibility)

        s.nav.navigate(R.id.action_to_homeworkCommit, android.os.Bundle().apply { putInt("homework_id", 1); putString("homework_demand", "") })
        val commit = FragHomeworkCommitBinding.bind(s.top(HomeworkCommitFragment::class.java).requireView())
        // Counts stored submissions first, so that a refused commit can be shown to add none.
        val before = s.api.table("homeworkCommits").size
        commit.etContent.setText("  ")
        commit.btnCommit.performClick()
        assertTrue(ShadowToast.showedToast("请填写内容或选择文件"))
        // The wait and the extra looper step give any queued upload time to run before the count
        // is compared.
        Thread.sleep(200)
        s.waitFor { true }
        assertEquals(before, s.api.table("homeworkCommits").size)
    }
}

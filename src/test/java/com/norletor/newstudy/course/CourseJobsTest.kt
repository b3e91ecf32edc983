/*
 * Exercises the course area through CourseScreens (s). It covers the catalogue with its banner,
 * filters and paging; role lists; course pages for bought and unbought courses; lessons by kind;
 * watching with quizzes and watch records; material downloads; certificate polling; packages; and
 * homework with comments, replies, likes and submission. Helpers open the course tab, tap a course
 * by title and select a page tab by title, waiting each time until the target exists. Many tests
 * edit rows of the fake backend tables in place and then poll with s.waitFor or s.playUntil. Tests
 * that add rows remove them in finally, so later tests see the seed.
 */
package com.norletor.newstudy.course

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.norletor.newstudy.AppTestSupport
import com.norletor.newstudy.R
import com.norletor.newstudy.di.AppModule
import com.norletor.newstudy.databinding.FragHomeworkCommitBinding
import com.norletor.newstudy.ui.common.MyWebFragment
import com.norletor.newstudy.ui.common.SimplePlayFragment
import com.norletor.newstudy.ui.course.CertificationFragment
import com.norletor.newstudy.ui.course.CourseFragment
import com.norletor.newstudy.ui.course.CourseItemFragment
import com.norletor.newstudy.ui.course.CourseMasterFragment
import com.norletor.newstudy.ui.course.CoursePackageFragment
import com.norletor.newstudy.ui.course.HomeworkCommitFragment
import com.norletor.newstudy.ui.course.HomeworkDetailFragment
import com.norletor.newstudy.ui.course.HomeworkFragment
import com.norletor.newstudy.ui.course.IntroduceFragment
import com.norletor.newstudy.ui.course.RichFragment
import com.norletor.newstudy.ui.course.RoleCourseFragment
import com.norletor.newstudy.ui.course.TabCourseFragment
import com.norletor.newstudy.ui.home.MasterDetailsFragment
import com.prirelin.common.getSync
import com.prirelin.view.FancyPlayer
import com.youth.banner.Banner
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class CourseJobsTest {
    private val s = CourseScreens()

    private fun catalogue(): RecyclerView {
        s.courseTab()
        return s.top(TabCourseFragment::class.java).requireView().findViewById(R.id.rv)
    }

    private fun course(title: String): CourseFragment {
        s.tap(catalogue(), title)
        return s.top(CourseFragment::class.java)
    }

    private fun tab(course: CourseFragment, title: String) {
        val tabs = course.requireView().findViewById<TabLayout>(R.id.course_tab)
        // Tabs only appear after the course has loaded, so the title is awaited before it is
        // selected.
        s.waitFor { (0 until tabs.tabCount).any { tabs.getTabAt(it)!!.text == title } }
        (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == title }.let { tabs.getTabAt(it)!!.select() }
    }

    private fun lessons(course: CourseFragment): RecyclerView {
        tab(course, "课表")
        // The timetable page is a CourseItemFragment whose root view is the RecyclerView itself.
        return s.child(course, CourseItemFragment::class.java).requireView() as RecyclerView
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun catalogueShowsBannerFiltersAndPages() {
        val list = catalogue()
        val tabView = s.top(TabCourseFragment::class.java).requireView()
        // At least 10 items means the first page has arrived.
        s.waitFor { list.adapter!!.itemCount >= 10 }
        assertTrue(s.texts(s.rows(list)[0]).contains("班级管理实务"))
        assertEquals(2, tabView.findViewById<Banner<*, *>>(R.id.banner).realCount)
        Thread.sleep(250)
        // Scrolling to the last item asks for the next page, which shows as the count reaching 12.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        s.waitFor { s.texts(list).isNotEmpty() && list.adapter!!.itemCount >= 12 }

        Thread.sleep(250)
        // Position 2 of the type spinner shows the principal's course and drops the
        // class-management one. Scrolling inside the wait checks the top of the refreshed list on
        // each poll.
        tabView.findViewById<Spinner>(R.id.type_sp).setSelection(2)
        s.waitFor {
            list.scrollToPosition(0)
            s.texts(list).contains("校长领导力") && !s.texts(list).contains("班级管理实务")
        }
    }

    @Test
    fun roleButtonsListTheRolesCourses() {
        catalogue()
        s.top(TabCourseFragment::class.java).requireView().findViewById<View>(R.id.type_master).performClick()
        val role = s.top(RoleCourseFragment::class.java).requireView()
        assertEquals("校长", role.findViewById<TextView>(R.id.header_title).text.toString())
        val list = role.findViewById<RecyclerView>(R.id.rv)
        s.waitFor { s.texts(list).contains("校长领导力") }
        assertFalse(s.texts(list).contains("班级管理实务"))
    }

    @Test
    fun aBoughtCourseOpensOnTheTimetableWithItsButtons() {
        val course = course("班级管理实务")
        val view = course.requireView()
        s.waitFor { view.findViewById<ViewPager2>(R.id.view_pager).adapter != null }
        // A bought course opens on page 1, the timetable, with four tabs. It hides the buy button
        // and shows the certificate and library buttons.
        assertEquals(1, view.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        assertEquals(4, view.findViewById<TabLayout>(R.id.course_tab).tabCount)
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_buy).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btn_certification).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btn_view_library).visibility)

        // followers is the live list of course 13's row. Whatever the start state, the star click
        // must flip whether user 1 is in it.
        val followers = s.row("courses", "id", 13)["collectors"] as List<*>
        val before = followers.any { (it as Number).toInt() == 1 }
        view.findViewById<View>(R.id.course_star).performClick()
        s.waitFor { followers.any { (it as Number).toInt() == 1 } != before }
    }

    @Test
    fun aCourseNotBoughtShowsPriceAndBuyButton() {
        val view = course("校长领导力").requireView()
        s.waitFor { view.findViewById<TextView>(R.id.tv_price_now).text.isNotEmpty() }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_buy).visibility)
        assertEquals("￥599.00", view.findViewById<TextView>(R.id.tv_price_now).text.toString())
        // An unbought course opens on page 0 and hides both bought-only buttons.
        assertEquals(0, view.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        assertEquals(View.GONE, view.findViewById<View>(R.id.btn_certification).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.btn_view_library).visibility)
        view.findViewById<View>(R.id.tv_buy).performClick()
        assertEquals(R.id.orderCommitFragment, s.nav.currentDestination!!.id)
        assertEquals(14, s.nav.currentBackStackEntry!!.arguments!!.getInt("course_id"))
    }

    @Test
    fun lessonsOpenByKindWithLiveRowsOnTop() {
        val course = course("班级管理实务")
        var list = lessons(course)
        s.waitFor { s.texts(list).contains("直播答疑") }
        // Live lessons sort first, so row 0 holds the live answer session.
        assertTrue(s.texts(s.rows(list)[0]).contains("直播答疑"))
        assertFalse(s.texts(list).contains("暂无内容"))
        s.tap(list, "直播答疑")
        assertEquals("https://live.example/room/103", s.top(MyWebFragment::class.java).requireArguments().getString("web_url"))
        // Opening the live lesson writes a watch record for item 103.
        s.waitFor { s.api.table("watchRecords").any { (it["courseItemId"] as Number).toInt() == 103 } }
        s.nav.popBackStack()

        // The timetable list is fetched again after each return, since the earlier view need not
        // survive the pop.
        list = lessons(s.top(CourseFragment::class.java))
        s.tap(list, "班干部培养")
        val args = s.top(SimplePlayFragment::class.java).requireArguments()
        assertEquals("528589078101", args.getString("media"))
        assertFalse(args.getBoolean("media_mode"))
        assertFalse(args.getBoolean("media_lock"))
        s.nav.popBackStack()

        list = lessons(s.top(CourseFragment::class.java))
        s.tap(list, "课件下载")
        // A downloadable lesson starts an ACTION_VIEW activity instead of a screen, while a
        // reading lesson opens RichFragment titled with its name.
        assertEquals(Intent.ACTION_VIEW, shadowOf(s.main).nextStartedActivity.action)
        s.tap(list, "延伸阅读")
        assertEquals("延伸阅读", s.top(RichFragment::class.java).requireView().findViewById<TextView>(R.id.header_title).text.toString())
    }

    @Test
    fun introductionAndExpertsLeadToTheTeacherPage() {
        val course = course("班级管理实务")
        tab(course, "介绍")
        val web = s.child(course, IntroduceFragment::class.java).requireView().findViewById<WebView>(R.id.my_h5_web)
        // The introduction is loaded as HTML data with a base URL, so its text is checked in that
        // data.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("带班的日常方法"))
        tab(course, "专家")
        s.tap(s.child(course, CourseMasterFragment::class.java).requireView() as RecyclerView, "张华")
        assertEquals(1, s.top(MasterDetailsFragment::class.java).requireArguments().getInt("master_id"))
    }

    @Test
    fun watchingResumesStopsForTheQuizAndUploadsTheWatchedTime() {
        val url = "https://video.cdn.example/course/101.mp4"
        // The video is given a duration of 100000 ms, and a stored position of 3 resumes playback.
        // After 1 s the clock therefore reads 00:04.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url, HashMap()), MediaMetadataRetriever.METADATA_KEY_DURATION, "100000")
        AppTestSupport.store("my_video_$url", 3L)
        s.tap(lessons(course("班级管理实务")), "班级常规的建立")
        val play = s.top(SimplePlayFragment::class.java)
        val player = play.requireView() as FancyPlayer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(s.texts(player).any { it.startsWith("00:04/") })

        // Play runs until the dialog tagged Question appears, and the player is paused while it
        // shows.
        s.playUntil { play.childFragmentManager.findFragmentByTag("Question") != null }
        assertFalse(player.player.isPlaying)
        val quiz = s.dialog(play, "Question")
        // Submitting without an answer is refused by toast. Choosing to rewatch closes the quiz
        // and resumes playback.
        s.click(quiz, "提交")
        assertTrue(ShadowToast.showedToast("请作答后提交"))
        s.click(quiz, "重新看视频")
        s.playUntil { player.player.isPlaying }

        // The 8 s tick counts from when the record loop has read the store, which ends on another
        // thread: short steps, so that the clock does not run past it to the next quiz at 0:20.
        val store = AppModule().provideDataStore(AppTestSupport.app())
        s.waitFor(100) { store.getSync("record_course_table", "{}").contains("course_record_101") }
        // Leaving the player uploads a watch record for item 101 by user 1, and the short watched
        // time draws a toast.
        s.nav.popBackStack()
        s.waitFor { s.api.table("watchRecords").any { (it["courseItemId"] as Number).toInt() == 101 && (it["userId"] as Number).toInt() == 1 } }
        s.waitFor { ShadowToast.showedToast("观看时长不足") }
    }

    @Test
    fun materialsDownloadIntoDocumentsAndOpen() {
        val course = course("班级管理实务")
        val button = course.requireView().findViewById<View>(R.id.btn_view_library)
        s.waitFor { button.visibility == View.VISIBLE }
        button.performClick()
        val library = s.dialog(course, "library")
        s.click(library, "班级管理手册.pdf")
        // Files are saved under their display name in the app's external Documents directory. The
        // row then offers to open the file.
        val file = File(s.main.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), "班级管理手册.pdf")
        s.waitFor { s.composeTexts(library).any { it.contains("打开") } }
        assertEquals("班级管理手册", file.readText())
        s.click(library, "班级管理手册.pdf")
        val open = shadowOf(s.main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        // The file is opened through a content URI under the app's provider authority, not through
        // a file path.
        assertEquals("com.caltabex.norletor.provider", open.data!!.authority)
    }

    @Test
    fun aMaterialTheServerLacksIsNotKeptAndTheUserIsTold() {
        // Adds a file entry the fake server cannot serve. It is removed in finally so the shared
        // courses table returns to the seed.
        val files = s.api.table("courses").first { it["title"] == "班级管理实务" }["files"] as MutableList<Any?>
        val lost = mutableMapOf<String, Any?>("name" to "遗失资料.pdf", "path" to "course/files/lost.pdf")
        files.add(lost)
        try {
            val course = course("班级管理实务")
            val button = course.requireView().findViewById<View>(R.id.btn_view_library)
            s.waitFor { button.visibility == View.VISIBLE }
            button.performClick()
            s.click(s.dialog(course, "library"), "遗失资料.pdf")
            s.waitFor { ShadowToast.showedToast("下载出错，请重新尝试") }
            // A failed download must not leave a file behind.
            assertFalse(File(s.main.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), "遗失资料.pdf").exists())
        } finally {
            files.remove(lost)
        }
    }

    @Test
    fun certificateIsPolledWhileMadeThenShownAndSaved() {
        val course = course("班级管理实务")
        course.requireView().findViewById<View>(R.id.btn_certification).performClick()
        val cert = s.top(CertificationFragment::class.java)
        // While the certificate row's status is not 1, the screen keeps showing the in-progress
        // toast. Setting the status to 1 lets the next poll show the image.
        s.playUntil { ShadowToast.showedToast("证书制作中，请关闭当前页面，稍后重试") }
        s.row("certificates", "courseId", 13)["status"] = 1
        val image = cert.requireView().findViewById<ImageView>(R.id.certification_img)
        s.playUntil { image.visibility == View.VISIBLE }
        val album = ByteArrayOutputStream()
        // Registers an output stream for this media URI, so the bytes of the picture saved to the
        // album can be read afterwards.
        shadowOf(s.main.contentResolver).registerOutputStream(Uri.parse("content://media/external/images/media/1"), album)
        image.performLongClick()
        s.click(s.dialog(cert, "save_pic"), "保存到相册")
        assertTrue(ShadowToast.showedToast("图片保存成功"))
        assertEquals(0xFF.toByte(), album.toByteArray()[0])
    }

    @Test
    fun aPackageShowsItsCoursesAndBuysThePackage() {
        val course = course("校长领导力")
        s.tap(course.requireView().findViewById(R.id.course_package_rv), "管理者成长小班课")
        val pack = s.top(CoursePackageFragment::class.java).requireView()
        val courses = pack.findViewById<RecyclerView>(R.id.course_rv)
        s.waitFor { s.texts(courses).contains("区域教研的组织") }
        assertEquals("￥499.00", pack.findViewById<TextView>(R.id.tv_price_now).text.toString())
        pack.findViewById<View>(R.id.tv_buy).performClick()
        assertEquals(R.id.orderCommitFragment, s.nav.currentDestination!!.id)
        // Buying the package passes 1 as course_id to the order screen.
        assertEquals(1, s.nav.currentBackStackEntry!!.arguments!!.getInt("course_id"))
    }

    @Test
    fun homeworkListsWorksOrOffersBuying() {
        var course = course("班级管理实务")
        tab(course, "作业")
        val works = s.child(course, HomeworkFragment::class.java).requireView().findViewById<RecyclerView>(R.id.homework_rv)
        s.waitFor { s.texts(works).containsAll(listOf("班会设计", "家校沟通")) }
        s.nav.popBackStack()

        course = course("校长领导力")
        tab(course, "作业")
        // An unbought course shows a buy prompt instead of homework, and tapping it opens the
        // order screen.
        val notBuy = s.child(course, HomeworkFragment::class.java).requireView().findViewById<TextView>(R.id.not_buy)
        assertEquals("点击购买之后可以解锁作业内容", notBuy.text.toString())
        notBuy.performClick()
        assertEquals(R.id.orderCommitFragment, s.nav.currentDestination!!.id)
    }

    private fun homework(title: String = "班会设计"): HomeworkDetailFragment {
        val course = course("班级管理实务")
        tab(course, "作业")
        s.tap(s.child(course, HomeworkFragment::class.java).requireView().findViewById(R.id.homework_rv), title)
        return s.top(HomeworkDetailFragment::class.java)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun homeworkDetailShowsDemandCommentsRepliesAndLikes() {
        val detail = homework()
        val root = detail.requireView()
        s.waitFor { s.composeTexts(root).any { it.contains("设计一节主题班会") } && s.composeTexts(root).any { it.contains("班会方案 1") } }
        // Scrolling down inside the wait lets the lazy list reach its end and load the second page
        // of comments.
        s.waitFor {
            s.scroll(root, 100_000f)
            s.composeTexts(root).any { it.contains("班会方案 2") }
        }
        s.scroll(root, -100_000f)
        // The list is scrolled back to the top first, so the first comment's expand row can be
        // found and clicked.
        s.click(root, "展开3条回复")
        s.waitFor { s.composeTexts(root).any { it.contains("很实用") } }
        // The rest of the replies' expand row stands below the two loaded ones.
        s.waitFor {
            s.scroll(root, 100f)
            s.composeTexts(root).any { it.contains("展开1条回复") }
        }
        s.scroll(root, -100_000f)

        // stars is the live list of commit 1. Clicking icon 1 toggles the like, which shows as a
        // size change in either direction.
        val stars = s.row("homeworkCommits", "id", 1)["stars"] as List<*>
        val liked = stars.size
        s.clickIcon(root, 1)
        s.waitFor { stars.size != liked }

        s.click(root, "回复")
        // The reply box is a dialog tagged comment, and its send button is visible once text has
        // been typed.
        val reply = s.dialog(detail, "comment")
        val send = reply.findViewById<View>(R.id.btn_send)
        reply.findViewById<EditText>(R.id.editor).setText("好方案")
        assertEquals(View.VISIBLE, send.visibility)
        send.performClick()
        s.waitFor { s.composeTexts(root).any { it.contains("好方案") } }
        assertTrue(s.api.table("homeworkReplies").any { it["content"] == "好方案" })

        // A turn of the phone closes the reply box.
        s.click(root, "回复")
        s.dialog(detail, "comment")
        // The recreated activity's nav host is looked up fresh, because fragments from before the
        // turn are gone.
        val turned = AppTestSupport.turn(s.main).supportFragmentManager.findFragmentById(R.id.main_nav)!!.childFragmentManager
        s.waitFor { turned.fragments.lastOrNull() is HomeworkDetailFragment }
        assertNull(turned.fragments.last().childFragmentManager.findFragmentByTag("comment"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun homeworkCommentsWithRepliesStillLoadTheSecondPage() {
        // Every comment of the first page has replies: each adds an expand row, so the rows are twice the comments.
        val replies = s.api.table("homeworkReplies")
        // Adds nine replies, ids 103 to 111, one each on commits 3 through 11, all by user 1 with
        // no addressee and no stars.
        val added = (3..11).map {
            mutableMapOf<String, Any?>("id" to 100L + it, "commitId" to it.toLong(), "userId" to 1L, "toUserId" to null,
                "content" to "赞同", "time" to "2026-12-12 09:00", "stars" to mutableListOf<Any?>())
        }
        replies.addAll(added)
        try {
            val root = homework().requireView()
            s.waitFor { s.composeTexts(root).any { it.contains("班会方案 1") } }
            s.waitFor {
                s.scroll(root, 100_000f)
                s.composeTexts(root).any { it.contains("班会方案 2") }
            }
        } finally {
            replies.removeAll(added)
            // An open detail would take the next submission's refresh event off the bus.
            s.nav.popBackStack()
            // Idling lets the pop finish before the next test starts.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun homeworkIsSubmittedAndTheDetailReloads() {
        // A homework nobody has submitted to: the detail's own first load and the submit screen's
        // refresh both run, and the new submission stands once.
        val detail = homework("家校沟通")
        s.waitFor { s.composeTexts(detail.requireView()).any { it.contains("记录一次家校沟通") } }
        s.click(detail.requireView(), "提交作业")
        val screen = s.top(HomeworkCommitFragment::class.java)
        val commit = FragHomeworkCommitBinding.bind(screen.requireView())
        assertEquals("记录一次家校沟通。", commit.tvDemands.text.toString())
        commit.etContent.setText("我的沟通记录")
        // A submission the server refuses closes the loading box and leaves the screen open.
        val work = s.row("homeworks", "workId", 2)
        // A workId of −2 makes the submission fail. It is set back to 2 before the retry.
        work["workId"] = -2
        commit.btnCommit.performClick()
        s.waitFor { screen.childFragmentManager.findFragmentByTag("loading") == null }
        work["workId"] = 2
        commit.btnCommit.performClick()
        s.waitFor { ShadowToast.showedToast("作业已提交") }
        val again = s.top(HomeworkDetailFragment::class.java)
        s.waitFor { s.composeTexts(again.requireView()).any { it.contains("我的沟通记录") } }
        // The add_point dialog appears after a successful submit.
        s.waitFor { again.childFragmentManager.findFragmentByTag("add_point") != null }
        // Waits half a second of wall time so that any later duplicate reload would have landed.
        // The submission must then appear exactly once.
        val settled = System.currentTimeMillis() + 500
        s.waitFor { System.currentTimeMillis() > settled }
        assertEquals(1, s.composeTexts(again.requireView()).count { it.contains("我的沟通记录") })
    }
}

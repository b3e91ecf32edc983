/*
 * Drives the home tab's screens end to end under Robolectric, against the API that HomeSupport
 * sets up. Each test opens the home feed through `home()`, moves through the app's navigation
 * graph, and checks lists, sorting, paging, follow toggles and the arguments passed to the next
 * destination. The private extensions find rows in the feed and in the `ConcatAdapter` lists by
 * flat adapter position, find a named part of a concat, and read the trailing load state. Each
 * lookup waits until its row exists, so the checks run only once the asynchronous loads have
 * settled.
 */
package com.norletor.newstudy.home

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadState.LoadState
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.norletor.newstudy.AppTestSupport.store
import com.norletor.newstudy.AppTestSupport.waitFor
import com.norletor.newstudy.MainActivity
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.CourseAdapter
import com.norletor.newstudy.adapter.FreeListAdapter
import com.norletor.newstudy.adapter.HistoryAdapter
import com.norletor.newstudy.adapter.HotListAdapter
import com.norletor.newstudy.adapter.ManagerListAdapter
import com.norletor.newstudy.adapter.MasterListAdapter
import com.norletor.newstudy.adapter.MeetAdapter
import com.norletor.newstudy.adapter.NotificationAdapter
import com.norletor.newstudy.adapter.NotificationTypeAdapter
import com.norletor.newstudy.adapter.SearchMasterAdapter
import com.norletor.newstudy.adapter.SearchPartAdapter
import com.norletor.newstudy.adapter.home.TitleAdapter
import com.norletor.newstudy.home.HomeSupport.home
import com.norletor.newstudy.home.HomeSupport.item
import com.norletor.newstudy.home.HomeSupport.nav
import com.norletor.newstudy.home.HomeSupport.on
import com.norletor.newstudy.home.HomeSupport.page
import com.norletor.newstudy.home.HomeSupport.row
import com.norletor.newstudy.home.HomeSupport.start
import com.prirelin.view.FancyPlayer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    /**
     * Each read waits until exactly seven `TitleAdapter` sections have a heading row, so callers
     * never see a half-loaded feed; if the count never reaches seven, `waitFor` decides the
     * outcome.
     */
    private val MainActivity.feed: RecyclerView
        get() = on(R.id.nav_home).requireView().findViewById<RecyclerView>(R.id.home_recycler).also { rv ->
            waitFor { (rv.adapter as ConcatAdapter).adapters.filterIsInstance<TitleAdapter>().count { it.itemCount > 0 } == 7 }
        }

    /** Taps the action of the home section titled [title]. */
    private fun MainActivity.sectionAction(title: String) {
        val rv = feed
        val concat = rv.adapter as ConcatAdapter
        // `first` throws if no section heading carries this title.
        val heading = concat.adapters.filterIsInstance<TitleAdapter>().first { it.items.firstOrNull()?.title == title }
        // `start` sums the item counts of the adapters before the heading. For example, adapters
        // with 1 and 4 rows ahead of it put the heading at flat position 5, and its action view
        // sits in that row.
        rv.row<View>(concat.start(heading), R.id.tv_action).performClick()
    }

    /**
     * Defaults to `R.id.rv`, the list id that most of these pages share.
     */
    private fun View.list(id: Int = R.id.rv) = findViewById<RecyclerView>(id)

    /**
     * Returns the first adapter in the concat whose type is `T`; the cast happens after `first`,
     * so a missing part throws `NoSuchElementException`.
     */
    private inline fun <reified T> RecyclerView.part() = (adapter as ConcatAdapter).adapters.first { it is T } as T

    /**
     * Reads the state of the first trailing load-state adapter in the concat, the one that reports
     * paging.
     */
    private fun RecyclerView.trailing() =
        (adapter as ConcatAdapter).adapters.filterIsInstance<TrailingLoadStateAdapter<*>>().first().loadState

    /**
     * Scrolls the last flat row into view and waits until it is bound. The paging tests then
     * expect the next page to arrive.
     */
    private fun RecyclerView.loadNextPage() = item(adapter!!.itemCount - 1)

    /**
     * Reads an int argument of the current back-stack entry; `getInt` gives 0 when the key is
     * absent.
     */
    private fun MainActivity.argInt(key: String) = nav.currentBackStackEntry!!.arguments!!.getInt(key)

    @Test
    fun searchRefusesBlankFindsEachKindAndFollowsAnExpert() {
        val main = home()
        // The search button lives in row 0 of the feed.
        main.feed.row<View>(0, R.id.btn_search).performClick()
        val before = main.on(R.id.searchFragment).requireView()
        // Waits for the three hot terms so the page has finished its first load before the input
        // is tested.
        waitFor { before.list(R.id.rv_hot).adapter!!.itemCount == 3 }
        val editor = before.findViewById<EditText>(R.id.editor_search)
        editor.setText("   ")
        before.findViewById<View>(R.id.do_search).performClick()
        // Idling lets any navigation posted by the click run, so the assertion below proves that
        // whitespace-only input keeps the user on the search page.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.searchFragment, main.nav.currentDestination!!.id)

        editor.setText(" 班主任 ")
        before.findViewById<View>(R.id.do_search).performClick()
        val after = main.on(R.id.searchAfterFragment).requireView()
        val results = after.list(R.id.search_rv)
        val part = results.adapter as SearchPartAdapter
        waitFor { part.items.isNotEmpty() }
        // The first result item is a list of plates, expected in plate-type order 1, 2, 3.
        assertEquals(listOf(1, 2, 3), part.items[0].map { it.plateType })
        assertEquals("班主任沟通技巧", part.items[0][0].courseList!![0].title)
        // A plate with a single match hides its own count, and only its own.
        waitFor { results.childCount > 0 }
        // Reads the visibility of the course, meet and master count views of the first row, in
        // that order, and matches it against the plates in order. For example, match counts [3, 1,
        // 2] must give [visible, hidden, visible].
        val shown = listOf(R.id.course_count, R.id.meet_count, R.id.master_count).map { results.getChildAt(0).findViewById<View>(it).visibility == View.VISIBLE }
        assertEquals(part.items[0].map { it.matchCount != 1 }, shown)

        // Switching to the master tab replaces the adapter on the same RecyclerView, so the
        // adapter is read again from `results`.
        after.findViewById<View>(R.id.type_master).performClick()
        val masters = results.adapter as SearchMasterAdapter
        waitFor { masters.items.size == 1 }
        val follow = results.row<TextView>(0, R.id.master_follow)
        assertEquals("关注+", follow.text.toString())
        follow.performClick()
        // The row is looked up again after each tap because the follow state is checked on
        // whatever view is bound now; two taps must return the label to its starting text.
        waitFor { results.row<TextView>(0, R.id.master_follow).text.toString() == "已关注" }
        results.row<TextView>(0, R.id.master_follow).performClick()
        waitFor { results.row<TextView>(0, R.id.master_follow).text.toString() == "关注+" }

        main.nav.popBackStack()
        val again = main.on(R.id.searchFragment).requireView()
        // Back on the search page, the history's first entry must be the term just searched,
        // without its spaces.
        waitFor { (again.list(R.id.rv_history).adapter as HistoryAdapter).items.firstOrNull() == "班主任" }
    }

    @Test
    fun messagesByGroupOpenWhatTheyPointTo() {
        val main = home()
        main.feed.row<View>(0, R.id.btn_msg).performClick()
        val groups = main.on(R.id.notificationFragment).requireView().list(R.id.msg_rv)
        val types = groups.adapter as NotificationTypeAdapter
        waitFor { types.itemCount == 4 }
        assertEquals("《家校共育实务》上新", types.items[1].content)
        // The unread flag is checked right after the click, with no wait, so the group must clear
        // it when tapped.
        groups.item(1).performClick()
        assertEquals(0, types.items[1].hasUnRead)
        val list = main.on(R.id.notificationDetailsFragment).requireView().list()
        // The details list is a concat, so the message adapter is picked out by type.
        val messages = list.part<NotificationAdapter>()
        waitFor { messages.itemCount == 2 }
        list.item(0).performClick()
        main.on(R.id.courseFragment)
        // The first message must open the course screen with `course_id` 10.
        assertEquals(10, main.argInt("course_id"))
    }

    @Test
    fun hotCoursesSortPageAndStopWhenNoMore() {
        val main = home()
        main.sectionAction("热门精选")
        val rv = main.on(R.id.hotMoreFragment).requireView().list()
        val hot = rv.part<HotListAdapter>()
        waitFor { hot.itemCount == 10 }
        // On the default sort, the first page starts with ids 3, 1 and 7.
        assertEquals(listOf(3, 1, 7), hot.items.take(3).map { it.id })
        rv.loadNextPage()
        // The second page adds only one row, 10 + 1 = 11, and the trailing state must then report
        // the end of pagination.
        waitFor { hot.itemCount == 11 }
        assertTrue(rv.trailing().let { it is LoadState.NotLoading && it.endOfPaginationReached })

        main.page.requireView().findViewById<Spinner>(R.id.type_sort).setSelection(2)
        // Advances the main looper clock by one second so delayed work started by the spinner
        // selection can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { hot.items.firstOrNull()?.id == 10 }
        assertEquals(listOf(10, 7, 1), hot.items.take(3).map { it.id })
    }

    @Test
    fun trainingCoursesAreListed() {
        val main = home()
        main.sectionAction("培训管理")
        val rv = main.on(R.id.managerListFragment).requireView().list()
        val courses = rv.part<ManagerListAdapter>()
        waitFor { courses.itemCount == 4 }
        // Row 0's progress label is checked as rendered, percent sign included.
        assertEquals("学习进度：62.5%", rv.row<TextView>(0, R.id.statistics).text.toString())
        rv.item(1).performClick()
        main.on(R.id.courseFragment)
        // A tapped row must hand its own `courseId` to the course screen.
        assertEquals(courses.items[1].courseId, main.argInt("course_id"))
    }

    @Test
    fun freeCoursesByLabelInAGrid() {
        val main = home()
        main.sectionAction("免费专区")
        val page = main.on(R.id.freeListFragment).requireView()
        val rv = page.list()
        val free = rv.part<FreeListAdapter>()
        waitFor { free.itemCount == 10 }
        rv.loadNextPage()
        // The second page adds two rows to the first ten.
        waitFor { free.itemCount == 12 }
        page.findViewById<Spinner>(R.id.type_sort).setSelection(2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Sort option 2 cuts the list to six entries, ids 2, 5, 6, 9, 10 and 12, in that order.
        waitFor { free.itemCount == 6 }
        assertEquals(listOf(2, 5, 6, 9, 10, 12), free.items.map { it.id })
        rv.item(0).performClick()
        main.on(R.id.freePlayFragment)
        // The free-play screen gets the whole `FreeCourse` parcelable, and its id must be that of
        // the first listed entry, 2.
        assertEquals(2, main.nav.currentBackStackEntry!!.arguments!!.getParcelable<com.norletor.newstudy.vo.FreeCourse>("free_course")!!.id)
    }

    /**
     * Collects the text of every `TextView` in the subtree, depth first; views that are neither
     * `TextView` nor `ViewGroup` contribute nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> children.flatMap { it.texts() }.toList()
        else -> listOf()
    }

    @Test
    fun freeVideoResumesShowsItsSummaryImagesAndRecommends() {
        // Saves this value under this key before the activity starts; the player's time text is
        // checked once the page has settled.
        store("my_video_5285890801", 42L)
        val main = home()
        val feed = main.feed
        val concat = feed.adapter as ConcatAdapter
        val free = concat.adapters.filterIsInstance<TitleAdapter>().first { it.items.firstOrNull()?.title == "免费专区" }
        // The row right after the free section's heading holds the covers, so its flat position is
        // heading + 1.
        feed.row<View>(concat.start(free) + 1, R.id.cover_1).performClick()
        val page = main.on(R.id.freePlayFragment)
        val player = page.requireView().findViewById<FancyPlayer>(R.id.fancy_player)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The player's custom views are searched for the expected time text, wherever it is
        // rendered.
        assertTrue(player.texts().contains("00:43/00:00"))

        val info = page.requireView().findViewById<TextView>(R.id.tv_info)
        assertTrue(info.text.toString().contains("新学期的班会设计"))
        (info.text as Spanned).getSpans(0, info.text.length, ClickableSpan::class.java).single().onClick(info)
        // The summary must hold exactly one `ClickableSpan`, since `single` throws otherwise;
        // tapping it must add a child fragment tagged `viewImage`.
        waitFor { page.childFragmentManager.findFragmentByTag("viewImage") != null }

        val recommend = page.requireView().list(R.id.recommend_rv)
        val courses = recommend.adapter as CourseAdapter
        waitFor { courses.itemCount == 3 }
        // The free-play page recommends courses 3, 7 and 10, and tapping the first opens course 3.
        assertEquals(listOf(3, 7, 10), courses.items.map { it.id })
        recommend.item(0).performClick()
        main.on(R.id.courseFragment)
        assertEquals(3, main.argInt("course_id"))
    }

    @Test
    fun teachersListAndATeacherPageFollowsAndUnfollows() {
        val main = home()
        main.sectionAction("名师介绍")
        val list = main.on(R.id.masterListFragment).requireView().list()
        waitFor { list.part<MasterListAdapter>().itemCount == 5 }
        list.item(1).performClick()
        val page = main.on(R.id.masterDetailsFragment).requireView()
        // Waits for the second teacher's details before reading the follower count.
        waitFor { page.findViewById<TextView>(R.id.master_name).text.toString() == "王立" }
        val count = page.findViewById<TextView>(R.id.follow_count)
        assertEquals("0", count.text.toString())
        page.findViewById<View>(R.id.iv_follow).performClick()
        // One tap raises the count from 0 to 1, and a second tap on the same view brings it back
        // to 0.
        waitFor { count.text.toString() == "1" }
        page.findViewById<View>(R.id.iv_follow).performClick()
        waitFor { count.text.toString() == "0" }

        val rv = page.list()
        waitFor { rv.part<CourseAdapter>().itemCount == 3 }
        // The teacher page's list is a concat; its course part holds ids 2, 4 and 14.
        assertEquals(listOf(2, 4, 14), rv.part<CourseAdapter>().items.map { it.id })
        page.findViewById<View>(R.id.master_meet).performClick()
        // The meet button swaps in a meet part, and that part must hold only id 301.
        waitFor { rv.part<MeetAdapter>().items.map { it.id } == listOf(301) }
    }
}

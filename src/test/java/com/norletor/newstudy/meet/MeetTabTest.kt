/*
 * Checks the meeting tab and the meeting screen: paged new meetings, topic meetings reloaded by
 * pull to refresh, meeting details with follow and buy state, and a bought online meeting's
 * playback and live entry. Meeting titles are changed directly in the server's meetings table and
 * restored in finally blocks, so later tests see the seed values. Lists are waited on because
 * every screen loads asynchronously.
 */
package com.norletor.newstudy.meet

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletor.newstudy.AppTestSupport
import com.norletor.newstudy.AppTestSupport.waitFor
import com.norletor.newstudy.R
import com.norletor.newstudy.buy.Buyer
import com.norletor.newstudy.buy.Buyer.nav
import com.norletor.newstudy.buy.Buyer.screen
import com.norletor.newstudy.buy.Buyer.texts
import com.norletor.newstudy.buy.Buyer.waitForScreen
import com.norletor.newstudy.meet.Meets.click
import com.norletor.newstudy.meet.Meets.list
import com.norletor.newstudy.meet.Meets.row
import com.norletor.newstudy.meet.Meets.text
import com.norletor.newstudy.meet.Meets.view
import com.norletor.newstudy.viewmodel.MeetViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs with a tall screen so enough rows are laid out for the text lookups.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class MeetTabTest {
    @Test
    fun newAndTopicMeetingsWithStatusPagedAndRefreshed() {
        val main = Meets.start()
        // Selecting the bottom tab navigates to the meeting list, and the next call waits for that
        // destination.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_meet
        main.waitForScreen(R.id.nav_meet)
        val rv = main.list(R.id.rv)
        waitFor { "2025班主任论坛" in texts(rv) }
        // A meeting open for sign-up shows its price range and venue.
        assertTrue(texts(rv.row("2026年度教学研讨会")).containsAll(listOf("现在报名", "￥200-300", "杭州国际会议中心")))
        // A meeting whose sign-up ended shows the ended label instead.
        assertTrue("报名已结束" in texts(rv.row("2025班主任论坛")))
        // The activity-scoped view model holds the loaded pages, so its data size counts the rows
        // fetched so far.
        val meetVM = ViewModelProvider(main)[MeetViewModel::class.java]
        // The first page holds 10 meetings.
        assertEquals(10, meetVM.newMeetList.value!!.data.size)
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        // Scrolling to the last row loads the next page: 12 in all, and hasMore turns false
        // because nothing remains.
        waitFor { meetVM.newMeetList.value!!.data.size == 12 && !meetVM.newMeetList.value!!.hasMore }

        main.click(R.id.topic_meet)
        // Waiting for the new-meeting title to disappear makes sure the list really switched tabs.
        waitFor { "课堂观察专题会" in texts(rv) && "2025班主任论坛" !in texts(rv) }
        // Renaming the row in the server table makes a reload visible in the list.
        val topic = AppTestSupport.api.table("meetings").first { it["id"] == 401L }
        topic["title"] = "课堂观察专题会（加场）"
        try {
            (main.view(R.id.include_rv) as SmartRefreshLayout).autoRefresh()
            waitFor { "课堂观察专题会（加场）" in texts(rv) }
        } finally {
            // Restores the seed title even if the wait times out.
            topic["title"] = "课堂观察专题会"
        }
        rv.row("课堂观察专题会（加场）").performClick()
        main.waitForScreen(R.id.meetFragment)
        // Clicking a topic row passes its id as the meet_id argument.
        assertEquals(401, main.screen.requireArguments().getInt("meet_id"))
    }

    @Test
    fun theTopicTabStillRefreshesItselfWhenTheMeetTabIsOpenedAgain() {
        val main = Meets.start()
        val bottom = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        bottom.selectedItemId = R.id.nav_meet
        main.waitForScreen(R.id.nav_meet)
        main.click(R.id.topic_meet)
        waitFor { "课堂观察专题会" in texts(main.list(R.id.rv)) }
        // Leaving for home and coming back recreates the meeting tab, which must still reload on
        // refresh.
        bottom.selectedItemId = R.id.nav_home
        main.waitForScreen(R.id.nav_home)
        bottom.selectedItemId = R.id.nav_meet
        main.waitForScreen(R.id.nav_meet)
        waitFor { "课堂观察专题会" in texts(main.list(R.id.rv)) }
        val topic = AppTestSupport.api.table("meetings").first { it["id"] == 401L }
        topic["title"] = "课堂观察专题会（加场）"
        try {
            (main.view(R.id.include_rv) as SmartRefreshLayout).autoRefresh()
            waitFor { "课堂观察专题会（加场）" in texts(main.list(R.id.rv)) }
        } finally {
            topic["title"] = "课堂观察专题会"
        }
    }

    @Test
    fun aMeetingShowsPlaceTimePricesAndTabsFollowsAndHidesBuyWhenClosed() {
        val main = Meets.start()
        // Opening the screen directly with only meet_id shows the unbought view.
        main.nav.navigate(R.id.meetFragment, bundleOf("meet_id" to 201))
        main.waitForScreen(R.id.meetFragment)
        waitFor { main.text(R.id.price_range) == "￥200-300" }
        // Venue on the first line, then the start and end dates.
        assertEquals("杭州国际会议中心\n2026-03-20 至 2026-03-21", main.text(R.id.meet_info))
        // Without a purchase the second tab is the guide.
        assertEquals(listOf("会议简介", "参会指南"), texts(main.view(R.id.meet_tab)))
        assertEquals(View.VISIBLE, main.view(R.id.tv_buy).visibility)
        // Following adds the buyer's id to the meeting's collectors, which Meets.start emptied.
        main.click(R.id.meet_star)
        val meeting = AppTestSupport.api.table("meetings").first { it["id"] == 201L }
        waitFor { meeting["collectors"] == listOf(3L) }

        main.nav.navigate(R.id.meetFragment, bundleOf("meet_id" to 202))
        main.waitForScreen(R.id.meetFragment)
        waitFor { main.text(R.id.price_range) == "￥260" }
        // Meeting 202 is closed, so the buy button is invisible but still takes its space.
        assertEquals(View.INVISIBLE, main.view(R.id.tv_buy).visibility)
    }

    @Test
    fun aBoughtOnlineMeetingPlaysItsItemsAndJoinsTheLiveAfterRecordingIt() {
        val main = Meets.start()
        // Drops the liveSeen key from the purchase record of meeting 201, so joining the live is
        // recorded again.
        Buyer.purchase(201).remove("liveSeen")
        val learned = Buyer.learned(201)
        // meet_has_buy true swaps the guide tab for the online tab.
        main.nav.navigate(R.id.meetFragment, bundleOf("meet_id" to 201, "meet_has_buy" to true))
        main.waitForScreen(R.id.meetFragment)
        waitFor { main.view(R.id.meet_tab).let { texts(it) == listOf("会议简介", "线上参会") } }
        lateinit var content: RecyclerView
        // The online tab is a child fragment whose view may not exist yet. The lambda returns
        // false until it does.
        waitFor {
            content = main.screen.childFragmentManager.fragments.last().view?.findViewById(R.id.online_meet_rv) ?: return@waitFor false
            "新课标解读" in texts(content)
        }
        // Expanding the scene row reveals its items.
        content.row("上午场").performClick()
        content.row("新课标解读").performClick()
        main.waitForScreen(R.id.simplePlayFragment)
        assertEquals("https://media.study-portal.example/meet/20111.mp4", main.screen.requireArguments().getString("media"))
        main.nav.popBackStack()
        main.waitForScreen(R.id.meetFragment)
        // The child fragment's view is rebuilt after popping back, so the list must be found
        // again.
        waitFor {
            content = main.screen.childFragmentManager.fragments.last().view?.findViewById(R.id.online_meet_rv) ?: return@waitFor false
            "上午场直播" in texts(content)
        }
        content.row("上午场直播").performClick()
        main.waitForScreen(R.id.myWebFragment)
        assertEquals("https://live.study-portal.example/meet/2011", main.screen.requireArguments().getString("web_url"))
        // Joining the live adds one to the learned count read before the test.
        waitFor { Buyer.learned(201) == learned + 1 }
    }
}

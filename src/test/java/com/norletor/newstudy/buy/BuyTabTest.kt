/*
 * Covers the buy tab of MainActivity: bought courses grouped by study state, bought meetings
 * grouped by year with a nested live row, and searching among purchases. Each test signs in the
 * seeded buyer through buyTab(), which selects the tab and waits until its fragment has a view.
 * Rows are found by the texts they show. Results are checked through the top fragment's
 * destination and arguments, and through purchase records in the fake backend, which change
 * asynchronously after a tap and are therefore polled.
 */
package com.norletor.newstudy.buy

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletor.newstudy.AppTestSupport.waitFor
import com.norletor.newstudy.MainActivity
import com.norletor.newstudy.R
import com.norletor.newstudy.buy.Buyer.nav
import com.norletor.newstudy.buy.Buyer.screen
import com.norletor.newstudy.buy.Buyer.texts
import com.norletor.newstudy.buy.Buyer.waitForScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class BuyTabTest {
    private fun buyTab(): MainActivity = Buyer.start().apply {
        findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_buy
        waitForScreen(R.id.nav_buy)
    }

    private fun MainActivity.list(): RecyclerView = screen.requireView().findViewById(R.id.buy_rv)

    private fun RecyclerView.tap(text: String) {
        // Takes the first laid-out row whose texts contain the label. first() throws
        // NoSuchElementException when no visible row has it.
        val row = (0 until childCount).map { getChildAt(it) }.first { text in texts(it) }
        row.performClick()
    }

    @Test
    fun myCoursesByStateWithProgressAndTheLiveOneOpensItsPage() {
        val main = buyTab()
        waitFor { texts(main.list()).contains("已学完") }
        // Filtering the shown texts down to this seed keeps their screen order, so one assertion
        // checks the state groups (live, studying, not studied, finished) and each course's
        // progress line.
        val seed = listOf("直播中", "课堂提问的艺术", "第五讲 直播答疑", "学习中", "作业设计与评价", "已学习4节/共10节",
            "未学习", "校长领导力", "已学习0节/共2节", "已学完", "教师心理调适", "已学习6节/共6节")
        assertEquals(seed, texts(main.list()).filter { it in seed })
        main.list().tap("课堂提问的艺术")
        main.waitForScreen(R.id.myWebFragment)
        assertEquals("https://live.study-portal.example/room/10205", main.screen.requireArguments().getString("web_url"))
        // Opening the live course raises product 1's learned count in the purchases table to 2.
        // This happens asynchronously, so it is polled rather than read once.
        waitFor { Buyer.learned(1) == 2 }
    }

    @Test
    fun myMeetingsByYearBelowTheLiveOnes() {
        val main = buyTab()
        main.screen.requireView().findViewById<android.view.View>(R.id.buy_meet).performClick()
        waitFor { texts(main.list()).contains("2025") }
        // Empty texts are dropped. The expected order is the live meeting first, then each year
        // header followed by its meetings and their progress, with 2026 above 2025.
        assertEquals(listOf("2026年度教学研讨会", "2026", "2026年度教学研讨会", "已学习2节/共3节", "2025", "2025班主任论坛", "已学习0节/共0节"),
            texts(main.list()).filter { it.isNotEmpty() })
        main.list().tap("2025班主任论坛")
        main.waitForScreen(R.id.meetFragment)
        // 202 is the meeting tapped. The bought flag is passed on as true because the tap came
        // from the bought list.
        assertEquals(202, main.screen.requireArguments().getInt("meet_id"))
        assertTrue(main.screen.requireArguments().getBoolean("meet_has_buy"))
        main.nav.popBackStack()
        main.waitForScreen(R.id.nav_buy)
        waitFor { texts(main.list()).contains("2025") }
        // bought is the backend's own map for the purchase of 201. Clearing liveSeen here lets the
        // later wait see exactly what the tap records.
        val bought = Buyer.purchase(201).apply { remove("liveSeen") }
        (main.list().getChildAt(0).findViewById<RecyclerView>(R.id.live_rv)).getChildAt(0).performClick()
        main.waitForScreen(R.id.myWebFragment)
        assertEquals("https://live.study-portal.example/meet/2011", main.screen.requireArguments().getString("web_url"))
        // The list is compared with 20110.0 because list equality uses element equals, and Int
        // 20110 does not equal Double 20110.0.
        waitFor { bought["liveSeen"] == listOf(20110.0) }
    }

    @Test
    fun searchingMyPurchasesRefusesABlankKeyword() {
        val main = buyTab()
        main.screen.requireView().findViewById<android.view.View>(R.id.buy_search).performClick()
        main.waitForScreen(R.id.searchBuyBeforeFrag)
        val editor = main.screen.requireView().findViewById<EditText>(R.id.editor_search)
        // A keyword of only spaces must leave navigation on the before-search screen. This is
        // checked right after the action, with no wait.
        editor.setText("  ")
        editor.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(R.id.searchBuyBeforeFrag, main.nav.currentDestination!!.id)
        editor.setText("提问")
        editor.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        main.waitForScreen(R.id.searchBuyAfterFrag)
        val found = main.screen.requireView().findViewById<RecyclerView>(R.id.buy_rv)
        waitFor { texts(found).contains("课堂提问的艺术") }
        assertEquals(listOf("直播中", "课堂提问的艺术", "第五讲 直播答疑"), texts(found).filter { it.isNotEmpty() })
        main.nav.popBackStack()
        main.waitForScreen(R.id.searchBuyBeforeFrag)
        // After going back, the accepted keyword shows in the history list.
        waitFor { "提问" in texts(main.screen.requireView().findViewById(R.id.rv_history)) }
    }
}

/*
 * Robolectric tests of the home tab feed: a RecyclerView whose ConcatAdapter holds section
 * adapters, each headed by a TitleAdapter. The tests check section contents against the seeded API
 * tables, the title actions that refresh sections or switch tabs, item navigation, the app-update
 * offer and download, and the points and level popups. Rows and activities are reached through
 * HomeSupport helpers, and waiting uses AppTestSupport.waitFor. Some tests change shared API rows,
 * and the update test puts its changes back in a finally block.
 */
package com.norletor.newstudy.home

import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletor.newstudy.AppTestSupport
import com.norletor.newstudy.AppTestSupport.app
import com.norletor.newstudy.AppTestSupport.waitFor
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.home.BannerAdapter
import com.norletor.newstudy.adapter.home.GuessLikeAdapter
import com.norletor.newstudy.adapter.home.HotCourseAdapter
import com.norletor.newstudy.adapter.home.LatestLearnAdapter
import com.norletor.newstudy.adapter.home.LaunchCourseAdapter
import com.norletor.newstudy.adapter.home.MangerAdapter
import com.norletor.newstudy.adapter.home.TitleAdapter
import com.norletor.newstudy.databinding.DialogPointHintMsgBinding
import com.norletor.newstudy.databinding.DialogPointUpGradeBinding
import com.norletor.newstudy.home.HomeSupport.home
import com.norletor.newstudy.home.HomeSupport.item
import com.norletor.newstudy.home.HomeSupport.nav
import com.norletor.newstudy.home.HomeSupport.on
import com.norletor.newstudy.home.HomeSupport.row
import com.norletor.newstudy.home.HomeSupport.start
import com.norletor.newstudy.home.HomeSupport.user
import com.norletor.newstudy.MainActivity
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    /**
     * Waits until all seven TitleAdapters hold an item, meaning every titled section has loaded,
     * then returns the list and its adapter.
     */
    private fun feed(main: MainActivity): Pair<RecyclerView, ConcatAdapter> {
        val rv = main.on(R.id.nav_home).requireView().findViewById<RecyclerView>(R.id.home_recycler)
        val concat = rv.adapter as ConcatAdapter
        waitFor { concat.adapters.filterIsInstance<TitleAdapter>().count { it.itemCount > 0 } == 7 }
        return rv to concat
    }

    /**
     * One entry per TitleAdapter: the title of its first item, or null where the adapter is empty.
     */
    private fun titles(concat: ConcatAdapter) =
        concat.adapters.filterIsInstance<TitleAdapter>().map { it.items.firstOrNull()?.title }

    /**
     * Returns the first child adapter of type T. It throws if there is none.
     */
    private inline fun <reified T> ConcatAdapter.section() = adapters.first { it is T } as T

    @Test
    fun homeFeedFillsItsSectionsAndRefreshesOnAsk() {
        val (rv, concat) = feed(home())
        assertEquals(listOf("新上好课", "热门精选", "最近学习", "培训管理", "猜你喜欢", "免费专区", "名师介绍"), titles(concat))
        assertEquals(listOf(2, 1, 3), concat.section<BannerAdapter>().items[0].ad.map { it.id })
        assertEquals(listOf(3, 1, 7, 2), concat.section<HotCourseAdapter>().items.map { it.id })
        assertEquals(listOf(9, 3, 1), concat.section<LatestLearnAdapter>().items.map { it.learnId })
        assertEquals(listOf(2, 4, 6), concat.section<MangerAdapter>().items[0].map { it.courseId })
        val launch = concat.section<LaunchCourseAdapter>()
        val guess = concat.section<GuessLikeAdapter>()
        assertEquals(listOf(81, 91, 111), launch.items[0].latestCourse.map { it.id })
        assertEquals(listOf(14, 7, 2, 8), guess.items.map { it.id })

        val titleAdapters = concat.adapters.filterIsInstance<TitleAdapter>()
        // The action on the first title refreshes the new-course section, which then shows a list
        // starting at id 1001.
        rv.row<TextView>(concat.start(titleAdapters[0]), R.id.tv_action).performClick()
        waitFor { launch.items[0].latestCourse[0].id == 1001 }
        // The fifth title's action replaces the guess-you-like list with a new set of ids.
        rv.row<TextView>(concat.start(titleAdapters[4]), R.id.tv_action).performClick()
        waitFor { guess.items.map { it.id } == listOf(5, 10, 4, 11) }
    }

    @Test
    fun aSectionWithNothingForTheUserShowsNoTitle() {
        // User 2 has no recent study, so only six titles fill. The third entry is null and the
        // latest-learn section is empty.
        val main = home(2)
        val rv = main.on(R.id.nav_home).requireView().findViewById<RecyclerView>(R.id.home_recycler)
        val concat = rv.adapter as ConcatAdapter
        waitFor { concat.adapters.filterIsInstance<TitleAdapter>().count { it.itemCount > 0 } == 6 }
        assertEquals(listOf("新上好课", "热门精选", null, "培训管理", "猜你喜欢", "免费专区", "名师介绍"), titles(concat))
        assertEquals(0, concat.section<LatestLearnAdapter>().itemCount)
    }

    @Test
    fun homeItemsOpenWhatTheyPointTo() {
        val main = home()
        val (rv, concat) = feed(main)
        // The first hot course has id 3, as asserted in the feed test, and that id is passed as
        // course_id.
        rv.item(concat.start(concat.section<HotCourseAdapter>())).performClick()
        main.on(R.id.courseFragment)
        assertEquals(3, main.nav.currentBackStackEntry!!.arguments!!.getInt("course_id"))
        main.nav.popBackStack()

        // The feed is fetched again after popping back, because the home view, and with it the
        // list and adapter, may be new.
        val (rv2, concat2) = feed(main)
        val learn = concat2.start(concat2.section<LatestLearnAdapter>())
        rv2.item(learn).performClick()
        main.on(R.id.courseFragment)
        assertEquals(9, main.nav.currentBackStackEntry!!.arguments!!.getInt("course_id"))
        main.nav.popBackStack()

        val (rv3, concat3) = feed(main)
        // The new-course row holds its own nested list. Its first item opens the player locked,
        // with product id 81, the first id of that section.
        val launchRv = rv3.row<RecyclerView>(concat3.start(concat3.section<LaunchCourseAdapter>()), R.id.launch_rv)
        launchRv.item(0).performClick()
        main.on(R.id.simplePlayFragment)
        val args = main.nav.currentBackStackEntry!!.arguments!!
        assertEquals("https://media.example/new/1.mp4", args.getString("media"))
        assertTrue(args.getBoolean("media_mode"))
        assertTrue(args.getBoolean("media_lock"))
        assertEquals(81, args.getInt("product_id"))
    }

    /**
     * The last AlertDialog that is still showing, or null when no update offer is open.
     */
    private fun updateOffer(): AlertDialog? =
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }

    @Test
    fun aNewerVersionIsOfferedAndDownloadedForInstall() {
        val versions = HomeSupport.api.table("versions")
        // The row with the highest versionCode is the one the update offer is based on.
        val newest = versions.maxBy { (it["versionCode"] as Number).toLong() }
        // The finally block puts back forceUpdate and versionCode on the shared row, so tests that
        // run later read these values rather than the changed ones.
        try {
            val main = home()
            feed(main)
            waitFor { updateOffer() != null }
            val offer = updateOffer()!!
            // A version that is not forced can be dismissed.
            assertTrue(shadowOf(offer).isCancelable)
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor { shadowOf(app()).peekNextStartedActivity() != null }
            val install = shadowOf(app()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertEquals("application/vnd.android.package-archive", install.type)
            // The install intent points at a content URI under the app's provider authority and
            // carries the APK MIME type.
            assertEquals("com.caltabex.norletor.provider", install.data!!.authority)
            val apk = File(app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk")
            // The downloaded update.apk is read as a zip, and its version.txt must hold "4.4.0".
            ZipFile(apk).use { assertEquals("4.4.0", String(it.getInputStream(it.getEntry("version.txt")).readBytes())) }

            // With the newest version marked forced, the offer can no longer be cancelled.
            newest["forceUpdate"] = true
            feed(home())
            waitFor { updateOffer() != null }
            assertFalse(shadowOf(updateOffer()!!).isCancelable)

            // Earlier offers are cleared so that updateOffer sees only dialogs shown from here on.
            ShadowDialog.reset()
            // With this versionCode on the newest row, no offer appears, and the manual check in
            // settings reports that the app is up to date.
            newest["versionCode"] = 2107271756L
            val latest = home()
            feed(latest)
            assertNull(updateOffer())
            latest.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_mine
            latest.on(R.id.nav_mine).requireView().findViewById<View>(R.id.settings).performClick()
            latest.on(R.id.settingsFragment).requireView().findViewById<View>(R.id.tv_check_ver).performClick()
            waitFor { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
        } finally {
            newest["forceUpdate"] = false
            newest["versionCode"] = 2112011030L
        }
    }

    @Test
    fun pointsAndLevelPopupsShowOnceOnHome() {
        user(1)["points"] = 120L
        val main = home()
        val page = main.on(R.id.nav_home)
        waitFor { page.childFragmentManager.findFragmentByTag("point")?.view != null }
        val point = DialogPointHintMsgBinding.bind(page.childFragmentManager.findFragmentByTag("point")!!.requireView())
        // First login of the year adds 50 points: 120 + 50 = 170, which is asserted below together
        // with the upgrade popup.
        assertEquals("+50", point.addPoint.text.toString())
        assertEquals("年度首次登录奖励", point.pointMsg.text.toString())
        waitFor { page.childFragmentManager.findFragmentByTag("upgrade")?.view != null }
        val upgrade = DialogPointUpGradeBinding.bind(page.childFragmentManager.findFragmentByTag("upgrade")!!.requireView())
        assertEquals("恭喜升级为中级研修者", upgrade.upText.text.toString())
        assertEquals(170L, (user(1)["points"] as Number).toLong())
        // After a turn of the phone home shows the award it holds once more, in one popup.
        val turned = AppTestSupport.turn(main).on(R.id.nav_home)
        waitFor { turned.childFragmentManager.findFragmentByTag("point")?.view != null }
        assertEquals("+50", DialogPointHintMsgBinding.bind(turned.childFragmentManager.findFragmentByTag("point")!!.requireView()).addPoint.text.toString())
        // Exactly one fragment is tagged "point", so the award popup is not stacked twice after
        // recreation.
        assertEquals(1, turned.childFragmentManager.fragments.count { it.tag == "point" })

        user(1)["token"] = "home-token-1"
        // A fresh activity, started after the award was given, shows neither popup. The feed wait
        // makes sure the check runs after home has loaded.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val next = again.on(R.id.nav_home)
        feed(again)
        assertNull(next.childFragmentManager.findFragmentByTag("point"))
        assertNull(next.childFragmentManager.findFragmentByTag("upgrade"))
    }

    @Test
    fun buyButtonAndAllRecentStudyGoToTheBuyTab() {
        val main = home()
        val (rv, concat) = feed(main)
        // Position 0 of the feed holds the buy button, which switches to the buy tab.
        rv.row<View>(0, R.id.btn_buy).performClick()
        main.on(R.id.nav_buy)
        main.nav.popBackStack()
        val (rv2, concat2) = feed(main)
        // The third title belongs to recent study. Its action also opens the buy tab and selects
        // it in the bottom navigation.
        val latestTitle = concat2.adapters.filterIsInstance<TitleAdapter>()[2]
        rv2.row<View>(concat2.start(latestTitle), R.id.tv_action).performClick()
        main.on(R.id.nav_buy)
        assertEquals(R.id.nav_buy, main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId)
    }
}

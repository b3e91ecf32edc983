/*
 * Drives the "mine" tab end to end under Robolectric. Each test first edits the shared fake-server
 * data through user() and api.table, then opens a screen from the tab and polls the views with
 * waitFor until the expected server data shows. Dialogs are found by fragment tag, and popup
 * windows through the window manager's root views. Tests that change tables other tests read put
 * them back in a finally block.
 */
package com.norletor.newstudy.mine

import android.Manifest
import android.app.AlertDialog as PlatformDialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.request.SuccessResult
import coil.result
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.norletor.newstudy.AppTestSupport
import com.norletor.newstudy.AppTestSupport.waitFor
import com.norletor.newstudy.MainActivity
import com.norletor.newstudy.R
import com.norletor.newstudy.home.HomeSupport.item
import com.norletor.newstudy.home.HomeSupport.nav
import com.norletor.newstudy.home.HomeSupport.on
import com.norletor.newstudy.home.HomeSupport.page
import com.norletor.newstudy.home.HomeSupport.row
import com.norletor.newstudy.mine.Mine.api
import com.norletor.newstudy.mine.Mine.child
import com.norletor.newstudy.mine.Mine.click
import com.norletor.newstudy.mine.Mine.mine
import com.norletor.newstudy.mine.Mine.screen
import com.norletor.newstudy.mine.Mine.text
import com.norletor.newstudy.mine.Mine.toast
import com.norletor.newstudy.mine.Mine.user
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    /**
     * Looks up a RecyclerView by id, defaulting to R.id.rv, the id the coupon screen's list uses.
     */
    private fun View.list(id: Int = R.id.rv) = findViewById<RecyclerView>(id)

    /** The texts [id] of the rows; an empty list's placeholder has none. */
    private fun RecyclerView.texts(id: Int) =
        (0 until adapter!!.itemCount).mapNotNull { item(it).findViewById<android.widget.TextView?>(id)?.text?.toString() }

    @Test
    fun signingInOnceADayGrowsThePointsAndTheirHistory() {
        // Removing signDate makes today's sign-in possible, and 30 points is the base the +5 below
        // is measured from.
        user().apply { remove("signDate"); put("points", 30L) }
        // Keeps only user 5's registration record, so after signing the history has exactly two
        // rows.
        api.table("pointRecords").removeIf { (it["userId"] as Number).toInt() == 5 && it["name"] != "注册赠送" }
        val main = mine()
        val tab = main.screen(R.id.nav_mine)
        assertEquals(listOf("孙五", "138****0005", "教师", "班主任"),
            listOf(R.id.user_name, R.id.user_phone, R.id.user_title, R.id.user_title2).map { tab.text(it) })
        // The layout's own text reads 签到 while the button is hidden; it shows when the user info arrives.
        waitFor { tab.findViewById<View>(R.id.btn_sign).isShown && tab.text(R.id.btn_sign) == "签到" && tab.text(R.id.user_point) == "30积分" }
        tab.click(R.id.btn_sign)
        // Signing adds 5 points, so 30 becomes "35积分", and a child tagged "sign" is added to the
        // page.
        waitFor { main.page.child("sign") != null && tab.text(R.id.user_point) == "35积分" }
        assertFalse(tab.findViewById<View>(R.id.btn_sign).isEnabled)

        // A fresh activity reloads from the server; the button must read "已签到" and stay disabled,
        // and the stored points stay at 35, not 40.
        val again = mine().screen(R.id.nav_mine)
        waitFor { again.text(R.id.btn_sign) == "已签到" }
        assertFalse(again.findViewById<View>(R.id.btn_sign).isEnabled)
        assertEquals(35L, (user()["points"] as Number).toLong())

        val points = mine().apply { screen(R.id.nav_mine).click(R.id.btn_point) }.screen(R.id.myPointsFragment)
        val rv = points.list(R.id.points_rv)
        // Two records: the new sign-in and the registration grant left by the cleanup at the
        // start.
        waitFor { points.text(R.id.tv_total_point) == "35" && rv.adapter!!.itemCount == 2 }
        assertEquals(listOf("每日签到", "注册赠送"), rv.texts(R.id.tv_name))
        assertEquals("+5", rv.row<android.widget.TextView>(0, R.id.tv_record).text.toString())
        points.click(R.id.tv_points_sub)
        // No spending yet: the list shows its empty view.
        waitFor { rv.adapter!!.itemCount == 1 && rv.item(0).findViewById<View>(R.id.tv_name) == null }
    }

    /**
     * The editor dialog is added after the click rather than at once, so this waits for its view
     * before casting.
     */
    private fun MainActivity.editor(tag: String): DialogFragment {
        waitFor { page.child(tag)?.view != null }
        return page.child(tag) as DialogFragment
    }

    private fun DialogFragment.enter(text: String) {
        requireView().findViewById<EditText>(R.id.editor_text).setText(text)
        requireView().click(R.id.btn_ok)
        // Runs the work posted by the OK click so the saved value is in place before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun editingMyInfoRefusesBlanksAndAsksTheRegionBeforeTheCompany() {
        // With no province, city or company, tapping the unit must ask for the region first.
        user().apply { put("name", "孙五"); listOf("cityId", "provinceId", "companyName").forEach { remove(it) } }
        val main = mine().apply { screen(R.id.nav_mine).click(R.id.avatar) }
        val info = main.screen(R.id.myInfoFragment)
        info.click(R.id.tv_name)
        // A name of spaces only is refused: the stored name stays unchanged.
        main.editor("name").enter("   ")
        assertEquals("孙五", user()["name"])
        info.click(R.id.tv_name)
        main.editor("name").enter("孙小五")
        waitFor { info.text(R.id.et_name) == "孙小五" }

        info.click(R.id.tv_unit)
        waitFor { main.page.child("picker") != null }
        // The company editor must not be open while the region picker is.
        assertTrue(main.page.child("companyName") == null)
        ((main.page.child("picker") as DialogFragment).dialog as AlertDialog).getButton(PlatformDialog.BUTTON_POSITIVE).performClick()
        main.editor("companyName").enter("西湖实验小学")
        waitFor { info.text(R.id.et_unit) == "西湖实验小学" }
        assertEquals(listOf("浙江省", "杭州市"), listOf(user()["provinceName"], user()["cityName"]))

        val app = AppTestSupport.app()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        info.click(R.id.iv_avatar)
        // With the permission granted, the tap starts the selector's activity. Robolectric only
        // records it, so the steps below play its part.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        val photo = File(app.cacheDir, "photo.jpg")
        // A real 64×64 JPEG, so the upload and Coil's decode have valid image data.
        photo.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The picker's confirm: its compress engine on the chosen photo, then the result listener.
        val picker = SelectorProviders.getInstance().selectorConfig
        // Calls the selector config's compress engine, then its result listener with the
        // compressed path, as the selector's confirm would.
        picker.compressFileEngine.onStartCompress(app, arrayListOf(Uri.fromFile(photo))) { _, path ->
            picker.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(app, photo.path).apply { compressPath = path }))
        }
        val avatar = info.findViewById<ImageView>(R.id.iv_avatar)
        // Waits until Coil has loaded the avatar from the new headImg URL.
        waitFor { avatar.result is SuccessResult && avatar.result!!.request.data == user()["headImg"] }
        // Passes only if the stored image has the photo's exact bytes.
        assertArrayEquals(photo.readBytes(), URL(user()["headImg"] as String).readBytes())

        // A turn of the phone closes an open editor.
        info.click(R.id.tv_name)
        main.editor("name")
        val turned = AppTestSupport.turn(main)
        // The recreated info screen has no child tagged "name", so the editor did not survive the
        // turn.
        assertNull(turned.on(R.id.myInfoFragment).child("name"))
        turned.nav.popBackStack()
        waitFor { turned.screen(R.id.nav_mine).text(R.id.user_name) == "孙小五" }
    }

    /** The gifts popup, among the windows shown. */
    private fun giftPopup(): RecyclerView? {
        // Reads the private mViews list of WindowManagerGlobal by reflection. It holds the root
        // view of each added window, including popup windows that ShadowDialog does not track.
        // Returns null when no window contains gift_rv.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.filterIsInstance<View>().firstNotNullOfOrNull { it.findViewById<RecyclerView>(R.id.gift_rv) }
    }

    @Test
    fun couponsByStateAndRedeemingACardCode() {
        // Frees the card so the code can be redeemed later in this test.
        api.table("cards").first()["usedBy"] = null
        // Keeps coupons 21 to 23, so each of the three state tabs lists exactly one coupon.
        user()["coupons"] = (user()["coupons"] as List<*>).filterIsInstance<Map<*, *>>().filter { (it["id"] as Number).toInt() in 21..23 }.toMutableList()
        val main = mine().apply { screen(R.id.nav_mine).click(R.id.btn_card) }
        val screen = main.screen(R.id.myOffersAndGiftFragment)
        val rv = screen.list()
        fun names() = rv.texts(R.id.tv_price)
        waitFor { names() == listOf("课程立减券") }
        screen.click(R.id.tv_unavailable)
        waitFor { names() == listOf("会议立减券") }
        screen.click(R.id.tv_overdue)
        waitFor { names() == listOf("暑期课程券") }

        val code = screen.findViewById<EditText>(R.id.editor_code)
        screen.click(R.id.btn_exchange)
        // The empty-code check shows its toast at once, so no waitFor is needed.
        assertEquals("请输入券码", toast())
        code.setText("NOSUCH")
        screen.click(R.id.btn_exchange)
        waitFor { toast() == "未查到可兑换课程" }
        // A used card's gift cannot be taken; the same popup then offers it again once the card is free.
        val card = api.table("cards").first()
        // Marks the card as used by another user; the popup must still list its gift, with the
        // exchange button disabled.
        card["usedBy"] = 9L
        code.setText("GIFT2026")
        screen.click(R.id.btn_exchange)
        waitFor { giftPopup()?.adapter?.itemCount == 1 }
        assertFalse(giftPopup()!!.row<View>(0, R.id.exchange).isEnabled)
        card["usedBy"] = null
        code.setText("GIFT2026")
        screen.click(R.id.btn_exchange)
        // The same code opens the popup again; its row must now be enabled.
        waitFor { giftPopup() != null }
        val gifts = giftPopup()!!
        waitFor { gifts.adapter!!.itemCount == 1 }
        waitFor { gifts.row<View>(0, R.id.exchange).isEnabled }
        gifts.row<View>(0, R.id.exchange).performClick()
        waitFor { toast() == "兑换成功" }
        // Redeeming appends the gift's coupon to the end of the user's coupons.
        assertEquals("家校沟通课程券", (user()["coupons"] as List<*>).filterIsInstance<Map<*, *>>().last()["name"])
    }

    @Test
    fun followsOfCoursesMeetingsAndExperts() {
        val courses = api.table("courses")
        // Gives user 5 exactly one followed course, one followed meeting (201) and one followed
        // expert (2), so each tab lists one title.
        courses[0]["collectors"] = mutableListOf(5L)
        api.table("meetings").forEach { it["collectors"] = if (it["id"] == 201L) mutableListOf(5L) else mutableListOf<Any>() }
        api.table("expertFollows").apply { removeIf { it["userId"] == 5L }; add(mutableMapOf("userId" to 5L, "expertId" to 2L)) }
        val main = mine().apply { screen(R.id.nav_mine).click(R.id.btn_follow) }
        val screen = main.screen(R.id.followFragment)
        val tabs = screen.findViewById<TabLayout>(R.id.follow_tab)
        val pager = screen.findViewById<ViewPager2>(R.id.follow_pager)
        // These tables are changed here and restored in finally, even when an assertion fails.
        try {
            listOf(courses[0]["title"], "2026年度教学研讨会", "王立").forEachIndexed { i, title ->
                tabs.getTabAt(i)!!.select()
                // ViewPager2's FragmentStateAdapter tags each page's fragment "f" plus its item
                // id, here the position.
                waitFor { main.page.child("f$i")?.view?.list()?.adapter != null }
                val rv = main.page.child("f$i")!!.requireView().list()
                // Each tab's rows use a different text id for the title: course, meeting and
                // expert in that order.
                waitFor { rv.texts(listOf(R.id.title, R.id.meet_name, R.id.master_name)[i]) == listOf(title) }
            }
            // Selecting the third tab moved the pager to position 2.
            assertEquals(2, pager.currentItem)
        } finally {
            courses[0].remove("collectors")
            api.table("meetings").forEach { it["collectors"] = mutableListOf<Any>() }
            api.table("expertFollows").removeIf { it["userId"] == 5L }
        }
    }

    @Test
    fun downloadsAreManagedAndDeletedOnlyWhenSomeAreSelected() {
        val dir = com.norletor.newstudy.AppTestSupport.app().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!
        // Two one-byte files in the app's external Documents folder are what the download list
        // shows.
        val files = listOf("讲义.pdf", "作业.docx").map { File(dir, it).apply { writeText("x") } }
        val main = mine().apply { screen(R.id.nav_mine).click(R.id.btn_download) }
        val screen = main.screen(R.id.myDownloadFragment)
        val rv = screen.list(R.id.download_rv)
        waitFor { rv.adapter!!.itemCount == 2 }
        // Manage mode shows the bottom bar with the select and delete buttons.
        screen.click(R.id.btn_manager)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.bottom).visibility)
        // Deleting with nothing selected only shows a toast.
        screen.click(R.id.btn_del)
        assertEquals("请至少选中一个项目", toast())
        screen.click(R.id.btn_choose)
        screen.click(R.id.btn_del)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(PlatformDialog.BUTTON_POSITIVE).performClick()
        // Confirming the dialog deletes both files, so neither exists any more.
        waitFor { files.none { it.exists() } && toast() == "文件删除成功" }
    }

    @Test
    fun levelAboutUsAndTheAgreement() {
        // With 30 points, the rows read 75.0% and 37.5%, as asserted below.
        user()["points"] = 30L
        val main = mine().apply { screen(R.id.nav_mine).click(R.id.ic_notch) }
        val notch = main.screen(R.id.notchFragment)
        val rv = notch.list(R.id.competence_rv)
        waitFor { notch.text(R.id.tv_current) == "新手" && rv.adapter!!.itemCount == 2 }
        assertEquals(listOf("新手", "熟手", "骨干"), listOf(R.id.notch_1, R.id.notch_2, R.id.notch_3).map { notch.text(it) })
        assertEquals(listOf("75.0%", "37.5%"), rv.texts(R.id.notch_percent))
        // 7500 matches the first row's 75.0% at one hundred steps per percent.
        assertEquals(7500, rv.row<android.widget.ProgressBar>(0, R.id.notch_progress).progress)
        val bar = notch.findViewById<android.widget.ProgressBar>(R.id.progressBar)
        // ProgressBar sets its progress layer's level on a 0 to 10000 scale. Level equals progress
        // × 100 only when the bar's range is 0 to 100.
        assertEquals(bar.progress * 100, (bar.progressDrawable as android.graphics.drawable.LayerDrawable).findDrawableByLayerId(android.R.id.progress).level)

        main.nav.popBackStack()
        main.screen(R.id.nav_mine).click(R.id.about_us)
        val about = main.screen(R.id.aboutUsFragment)
        // The contact's phone numbers are joined with a space.
        waitFor { about.text(R.id.tv_about_us).contains("023-68886666 400-820-1234") }
        assertTrue(about.text(R.id.tv_about_us).contains("norletor_kf"))
        about.click(R.id.btn_agreement)
        main.on(R.id.agreementPage)

        // Two levels only, and contacts outside the 023 area: both screens still show the server's data.
        val levels = api.table("techLevels")
        // toList copies the sublist first, since a subList is a view of levels and would not
        // survive removeAll.
        val higher = levels.subList(2, levels.size).toList()
        levels.removeAll(higher)
        val contact = api.table("contact")[0]
        val phones = contact["telephones"]
        contact["telephones"] = listOf("010-62345678", "400-820-1234")
        // The level arrives in a coroutine, whose crash goes to the thread's handler, not to the test.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Any exception from the level coroutine is collected here; the empty list asserted below
        // proves two levels are handled.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val again = mine().apply { screen(R.id.nav_mine).click(R.id.ic_notch) }
            waitFor { again.screen(R.id.notchFragment).text(R.id.tv_current) == "新手" }
            assertEquals(listOf<Throwable>(), crashes)
            again.nav.popBackStack()
            again.screen(R.id.nav_mine).click(R.id.about_us)
            waitFor { again.screen(R.id.aboutUsFragment).text(R.id.tv_about_us).contains("010-62345678 400-820-1234") }
        } finally {
            // Restores the handler and the changed server data for the tests that follow.
            Thread.setDefaultUncaughtExceptionHandler(handler)
            levels.addAll(higher)
            contact["telephones"] = phones
        }
    }
}

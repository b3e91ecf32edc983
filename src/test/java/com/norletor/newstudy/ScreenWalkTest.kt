package com.norletor.newstudy

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.norletor.newstudy.AppTestSupport.next
import com.norletor.newstudy.AppTestSupport.waitFor
import com.norletor.newstudy.home.HomeSupport.nav
import com.norletor.newstudy.home.HomeSupport.on
import com.norletor.newstudy.home.HomeSupport.page
import com.norletor.newstudy.mine.Mine
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app on a phone of 360 x 740 dp, from its first screen on by touch alone: on each screen every
 * control and text has a size, lies on the screen and is not drawn over, and each touch reaches the
 * control it aims at.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ScreenWalkTest {
    private fun name(v: View) = if (v.id == View.NO_ID) v.javaClass.simpleName else v.resources.getResourceEntryName(v.id)

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

    /** The place of [v] in its window. */
    private fun place(v: View): Rect {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
    }

    /** Lists and pagers show part of their content; a refresh header waits above its list. */
    private fun scrolled(v: View): Boolean = generateSequence(v.parent as? View) { it.parent as? View }.any {
        it is RecyclerView || it is ScrollView || it is NestedScrollView || it is ViewPager || it is ViewPager2 ||
            it.javaClass.simpleName.endsWith("RefreshLayout")
    }

    /** The deepest view at (x, y) of the window that [takes], the last drawn first. */
    private fun top(v: View, x: Int, y: Int, takes: (View) -> Boolean): View? {
        if (!v.isShown || !place(v).contains(x, y)) return null
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) top(v.getChildAt(i), x, y, takes)?.let { return it }
        return if (takes(v)) v else null
    }

    /** The clickable view that a touch at (x, y) of the window reaches. */
    private fun reached(root: View, x: Int, y: Int) = top(root, x, y) { it.isClickable }

    /** The view drawn last at (x, y) of the window. */
    private fun drawn(root: View, x: Int, y: Int) = top(root, x, y) { it.background != null || (it is TextView && it.text.isNotBlank()) }

    private fun within(v: View, of: View) = generateSequence(v) { it.parent as? View }.any { it === of }

    /** Each control and text of the window [root]: its size, its place on the screen, what a touch on a control reaches and what is drawn over a text. */
    private fun check(screen: String, root: View) {
        assertTrue("$screen: the window ${root.width}x${root.height} fits the screen", root.width in 1..720 && root.height in 1..1480)
        val faults = mutableListOf<String>()
        for (v in all(root).filter { it.isShown && !it.javaClass.name.startsWith("androidx.compose") }) {
            val control = v.hasOnClickListeners() || v is CompoundButton || v is EditText
            if (!control && !(v is TextView && v.text.isNotBlank())) continue
            val at = place(v)
            val seen = Rect()
            when {
                v.width == 0 || v.height == 0 -> faults += "${name(v)} is ${v.width}x${v.height} px"
                scrolled(v) -> {}
                !Rect(0, 0, root.width, root.height).contains(at) -> faults += "${name(v)} at $at is off the screen"
                !v.getGlobalVisibleRect(seen) || seen.width() < v.width || seen.height() < v.height -> faults += "${name(v)} at $at is cut by its parent"
                v is TextView && v.layout != null && v.layout.lineCount > 0 &&
                    v.layout.getLineBottom(minOf(v.layout.lineCount, v.maxLines) - 1) + v.compoundPaddingTop + v.compoundPaddingBottom > v.height + 3 ->
                    faults += "${name(v)} '${v.text}' does not fit its ${v.height} px"
                control -> reached(root, at.centerX(), at.centerY()).let {
                    if (it != null && !within(it, v) && !within(v, it)) faults += "a touch on ${name(v)} reaches ${name(it)}"
                }
                else -> drawn(root, at.centerX(), at.centerY()).let {
                    if (it != null && !within(it, v) && !within(v, it)) faults += "${name(v)} '${(v as TextView).text}' is under ${name(it)}"
                }
            }
        }
        assertEquals("$screen on 360 x 740 dp", listOf<String>(), faults)
    }

    /** A touch at the middle of [v], as a finger gives it, once [v] is seen to be there. */
    private fun tap(v: View) {
        val at = place(v)
        val root = v.rootView
        assertTrue("${name(v)} at $at is on the screen", v.isShown && !at.isEmpty && Rect(0, 0, root.width, root.height).contains(at.centerX(), at.centerY()))
        assertTrue("a touch on ${name(v)} reaches it", reached(root, at.centerX(), at.centerY())?.let { within(it, v) || within(v, it) } == true)
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0))
        waitFor { true }
    }

    /** The windows open now, as the window manager holds them. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
        return (views.get(global.getMethod("getInstance").invoke(null)) as List<View>).filter { it.isShown }
    }

    @Test
    fun fromTheFirstScreenEveryControlHasItsPlaceAndTakesATouch() {
        // This year's login points are given already, and the seed's meeting order is there.
        Mine.user()["annualGiftYear"] = LocalDate.now().year.toLong()
        Mine.meetOrder()
        val splash = Robolectric.buildActivity(ADActivity::class.java).setup().get()
        waitFor { splash.supportFragmentManager.findFragmentByTag("agreement")?.view != null }
        val consent = (splash.supportFragmentManager.findFragmentByTag("agreement") as DialogFragment).dialog!!.window!!.decorView
        check("consent", consent)
        tap(consent.findViewById(R.id.agree))

        val login = next<Activity>(splash)
        check("login", login.window.decorView)
        tap(login.findViewById(R.id.btn_password_login))
        waitFor { login.findViewById<View>(R.id.btn_login) != null }
        check("password login", login.window.decorView)
        login.findViewById<EditText>(R.id.editor_phone).setText("13800000005")
        login.findViewById<EditText>(R.id.editor_password).setText("study2027")
        tap(login.findViewById(R.id.btn_agree))
        tap(login.findViewById(R.id.btn_login))
        waitFor { shadowOf(login).peekNextStartedActivity() != null }

        val main = next<MainActivity>(login)
        waitFor { (main.findViewById<RecyclerView>(R.id.home_recycler)?.adapter?.itemCount ?: 0) > 10 }
        // The stand-in offers a newer version on each visit of the home tab; the walk declines it.
        fun update() = windows().lastOrNull { it !== main.window.decorView && it.findViewById<View>(android.R.id.button2) != null }
        waitFor { update() != null }
        check("update offer", update()!!)
        tap(update()!!.findViewById(android.R.id.button2))
        check("home tab", main.window.decorView)
        for (tab in listOf(R.id.nav_course, R.id.nav_meet, R.id.nav_buy, R.id.nav_mine)) {
            tap(main.findViewById(tab))
            main.on(tab)
            waitFor { main.page.view!!.findViewById<RecyclerView>(R.id.rv)?.adapter?.let { it.itemCount > 0 } ?: true }
            check(main.resources.getResourceEntryName(tab), main.window.decorView)
            // A course from the course tab, whose certificate button shows, and one that the user
            // bought from the purchases tab, whose buy button is gone.
            val course = when (tab) {
                R.id.nav_course -> main.page.requireView().findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(0)!!.itemView
                R.id.nav_buy -> main.page.requireView().findViewById<RecyclerView>(R.id.buy_rv).let { rv ->
                    waitFor { all(rv).any { it is TextView && it.text == "作业设计与评价" } }
                    all(rv).first { it is TextView && it.text == "作业设计与评价" }
                }
                else -> continue
            }
            tap(course)
            val detail = main.on(R.id.courseFragment).requireView()
            waitFor { if (tab == R.id.nav_course) detail.findViewById<View>(R.id.btn_certification).isShown else !detail.findViewById<View>(R.id.tv_buy).isShown }
            check("course from ${main.resources.getResourceEntryName(tab)}", main.window.decorView)
            tap(detail.findViewById(R.id.back))
            main.on(tab)
        }

        tap(main.page.requireView().findViewById(R.id.btn_order))
        val orders = main.on(R.id.myOrderFragment).requireView()
        tap(orders.findViewById(R.id.tab_meet))
        val rv = orders.findViewById<RecyclerView>(R.id.rv)
        waitFor { rv.adapter!!.itemCount > 0 && rv.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_order_id)?.text?.contains("M") == true }
        check("meeting orders", main.window.decorView)
        tap(rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tv_order_name))
        val detail = main.on(R.id.orderDetailFragment).requireView()
        waitFor { (detail.findViewById<RecyclerView>(R.id.participant_rv).adapter?.itemCount ?: 0) > 0 }
        check("meeting order", main.window.decorView)
        main.nav.popBackStack(R.id.nav_mine, false)
    }
}

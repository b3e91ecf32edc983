package com.norletor.newstudy.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norletor.newstudy.AppTestSupport
import com.norletor.newstudy.AppTestSupport.store
import com.norletor.newstudy.AppTestSupport.waitFor
import com.norletor.newstudy.MainActivity
import com.norletor.newstudy.R
import org.robolectric.Robolectric

/** A seed user logged in (the token the login would have given, stored as the app keeps it) on the home tab. */
object HomeSupport {
    val api get() = AppTestSupport.start()

    fun user(id: Int): MutableMap<String, Any> = api.table("users").first { (it["id"] as Number).toInt() == id }

    /** Each Robolectric sandbox has its own stand-in; the app is pointed at this one's. */
    fun home(userId: Int = 1): MainActivity {
        System.setProperty("api.base.url", api.baseUrl())
        user(userId).apply {
            listOf("newCourseRound", "guessRound", "annualGiftYear", "levelTold").forEach { remove(it) }
            put("token", "home-token-$userId")
        }
        store("user_agree", true)
        store("token", "home-token-$userId")
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    val MainActivity.nav: NavController get() = findNavController(R.id.main_nav)

    val MainActivity.page: Fragment
        get() = supportFragmentManager.findFragmentById(R.id.main_nav)!!.childFragmentManager.primaryNavigationFragment!!

    /** Waits for the screen [id], then gives its fragment. */
    fun MainActivity.on(id: Int): Fragment {
        waitFor { nav.currentDestination?.id == id && page.view != null }
        return page
    }

    fun ConcatAdapter.start(of: RecyclerView.Adapter<*>) = adapters.takeWhile { it !== of }.sumOf { it.itemCount }

    /** The view [id] of the row at [position], scrolled into sight. */
    fun RecyclerView.item(position: Int): View {
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun <T : View> RecyclerView.row(position: Int, id: Int): T = item(position).findViewById(id)
}

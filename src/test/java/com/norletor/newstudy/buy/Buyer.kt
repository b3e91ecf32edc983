/*
 * Sets up the seeded buyer, user 3, as signed in and opens MainActivity. Shared helpers find and
 * wait for the current navigation screen, read the texts a view tree shows and look up this user's
 * rows in the fake backend tables. start() writes points and coupon state onto the live user row,
 * then stores the token and user JSON before the activity is built, so the activity reads them on
 * creation.
 */
package com.norletor.newstudy.buy

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.norletor.newstudy.AppTestSupport
import com.norletor.newstudy.AppTestSupport.store
import com.norletor.newstudy.AppTestSupport.waitFor
import com.norletor.newstudy.MainActivity
import com.norletor.newstudy.R
import com.norletor.newstudy.viewmodel.OrderViewModel
import org.robolectric.Robolectric

/** The seed's buyer (user 3) signed in, as a previous session left the app, on MainActivity. */
object Buyer {
    /**
     * Ids are compared as Long, so the seed must hold 3L. first() throws if no such user exists.
     */
    fun user() = AppTestSupport.api.table("users").first { it["id"] == 3L }

    @Suppress("UNCHECKED_CAST")
    /** Points and coupons as the seed has them, whatever earlier tests spent. */
    fun start(): MainActivity {
        AppTestSupport.start()
        user()["points"] = 120L
        (user()["coupons"] as List<MutableMap<String, Any>>).forEach { it["useStatus"] = 0L }
        store("token", "buyer-token")
        store("user", """{"id":3,"name":"陈三","telphone":"13800000003"}""")
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    val MainActivity.nav: NavController get() = findNavController(R.id.main_nav)

    val MainActivity.screen: Fragment
        get() = supportFragmentManager.findFragmentById(R.id.main_nav)!!.childFragmentManager.fragments.last()

    fun MainActivity.orderVM() = ViewModelProvider(this)[OrderViewModel::class.java]

    /**
     * Waits for both the destination id and a created view, because the destination can already be
     * current before its fragment has a view.
     */
    fun MainActivity.waitForScreen(id: Int) = waitFor { nav.currentDestination?.id == id && screen.view != null }

    /** The texts a view shows, children in order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * productId is compared through Number.toInt(), so it matches whether the table stores it as
     * Int, Long or Double.
     */
    fun purchase(productId: Int) = AppTestSupport.api.table("purchases")
        .first { it["userId"] == 3L && (it["productId"] as Number).toInt() == productId }

    fun learned(productId: Int) = (purchase(productId)["learned"] as Number).toInt()

    fun orders() = AppTestSupport.api.table("orders").filter { it["userId"] == 3L }
}

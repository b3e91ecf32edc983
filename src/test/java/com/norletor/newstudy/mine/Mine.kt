/*
 * Logs a seed user straight into MainActivity by writing the token and user JSON to the store and
 * opening the mine tab, skipping the login screen. It also puts back the seed's meeting order 904
 * when other tests removed it. It taps Compose elements inside dialog fragments by walking each
 * view's semantics nodes.
 */
package com.norletor.newstudy.mine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.norletor.newstudy.AppTestSupport
import com.norletor.newstudy.AppTestSupport.store
import com.norletor.newstudy.AppTestSupport.waitFor
import com.norletor.newstudy.MainActivity
import com.norletor.newstudy.R
import com.norletor.newstudy.home.HomeSupport.on
import java.nio.file.Path
import java.time.LocalDate
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiStandIn

/** The seed user 13800000005 logged in (token and user as the login stored them) on the mine tab. */
object Mine {
    /**
     * Each read calls AppTestSupport.start() and returns the server whose tables the tests edit.
     */
    val api get() = AppTestSupport.start()

    /**
     * Throws NoSuchElementException if no user has that id.
     */
    fun user(id: Int = 5): MutableMap<String, Any?> = api.table("users").first { (it["id"] as Number).toInt() == id }

    /**
     * The user's token is written both to the table and to the store, so the app's requests match
     * this user.
     */
    fun mine(id: Int = 5): MainActivity {
        // This year's login gift already given: points change only as a test makes them.
        val user = user(id).apply { put("token", "mine-token-$id"); put("annualGiftYear", LocalDate.now().year.toLong()) }
        // Agreement stored as accepted, so no consent prompt blocks the mine tab.
        store("user_agree", true)
        store("token", "mine-token-$id")
        store("user", Gson().toJson(mapOf("id" to id, "name" to user["name"], "nickName" to user["nickName"],
            "telphone" to user["telphone"], "identityNames" to "教师、班主任", "bindWx" to 0)))
        // A new activity each call, which is how tests make screens reload their data.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_mine
        // on waits until the mine tab is the current screen.
        main.on(R.id.nav_mine)
        return main
    }

    /** The seed's meeting order 904, put back when another area's tests have cleared meeting orders. */
    fun meetOrder(): MutableMap<String, Any?> {
        val orders = api.table("orders")
        // The order already in the live table is returned as is, with any edits earlier tests
        // made.
        orders.firstOrNull { (it["id"] as Number).toInt() == 904 }?.let { return it }
        // Reads a fresh copy of order 904 from the seed file and appends it to the live table.
        val seed = ApiStandIn(Path.of("stubs/server/seed.json")).table("orders").first { (it["id"] as Number).toInt() == 904 }
        return seed.also { orders.add(it) }
    }

    fun MainActivity.screen(id: Int): View = on(id).requireView()

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun View.click(id: Int) = findViewById<View>(id).performClick()

    fun Fragment.child(tag: String) = childFragmentManager.findFragmentByTag(tag)

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Taps the compose element showing [text] in the dialog [tag] of [owner]. */
    fun tap(owner: Fragment, tag: String, text: String) {
        // Collects semantics nodes from every Compose root in the view tree, recursing through
        // ViewGroup children. Non-Compose views add nothing.
        fun nodes(view: View?): List<SemanticsNode> = (if (view is RootForTest) view.semanticsOwner.getAllSemanticsNodes(true) else listOf()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } } ?: listOf())
        // Searches only the decor view of the dialog fragment with that tag. It finds nothing
        // while the dialog is not shown.
        fun node() = nodes((owner.child(tag) as? DialogFragment)?.dialog?.window?.decorView)
            .firstOrNull { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        waitFor { node() != null }
        // Runs the node's click action directly, as a tap would.
        node()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}

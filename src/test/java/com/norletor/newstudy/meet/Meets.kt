package com.norletor.newstudy.meet

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.norletor.newstudy.AppTestSupport
import com.norletor.newstudy.AppTestSupport.waitFor
import com.norletor.newstudy.MainActivity
import com.norletor.newstudy.R
import com.norletor.newstudy.buy.Buyer
import com.norletor.newstudy.buy.Buyer.nav
import com.norletor.newstudy.buy.Buyer.orderVM
import com.norletor.newstudy.buy.Buyer.screen
import com.norletor.newstudy.buy.Buyer.texts
import com.norletor.newstudy.buy.Buyer.waitForScreen
import org.robolectric.shadows.ShadowToast

/** The seed's buyer on MainActivity, with no meeting orders, follows or new attendees from earlier tests. */
object Meets {
    fun start(): MainActivity {
        // Another sandbox's test may have pointed the app at its own stand-in.
        System.setProperty("api.base.url", AppTestSupport.start().baseUrl())
        AppTestSupport.api.table("orders").removeIf { (it["productType"] as Number).toInt() == 2 }
        AppTestSupport.api.table("attendees").removeIf { (it["id"] as Number).toInt() != 1 }
        AppTestSupport.api.table("meetings").forEach { it["collectors"] = mutableListOf<Any>() }
        return Buyer.start().apply { orderVM().resetReceipt() }
    }

    /** The meeting screen as the meet tab opens it, then the ticket screen behind its buy button. */
    fun MainActivity.buy(meetId: Int, screenId: Int) {
        nav.navigate(R.id.meetFragment, bundleOf("meet_id" to meetId))
        waitForScreen(R.id.meetFragment)
        waitFor { view(R.id.tv_buy).visibility == View.VISIBLE && view(R.id.tv_buy).hasOnClickListeners() }
        click(R.id.tv_buy)
        waitForScreen(screenId)
    }

    fun MainActivity.view(id: Int): View = screen.requireView().findViewById(id)

    fun MainActivity.text(id: Int) = (view(id) as TextView).text.toString()

    fun MainActivity.click(id: Int) = view(id).performClick()

    fun MainActivity.list(id: Int): RecyclerView = view(id) as RecyclerView

    /** The row that shows [text]. */
    fun RecyclerView.row(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { text in texts(it) }

    fun RecyclerView.tap(text: String, id: Int) = row(text).findViewById<View>(id).performClick()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Picks the first region of the city picker. */
    fun MainActivity.pickRegion() {
        click(R.id.bg_region)
        waitFor { screen.childFragmentManager.findFragmentByTag("picker") != null }
        val picker = screen.childFragmentManager.findFragmentByTag("picker") as DialogFragment
        (picker.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}

package com.norletor.newstudy.course

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletor.newstudy.AppTestSupport
import com.norletor.newstudy.MainActivity
import com.norletor.newstudy.R
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** MainActivity of a logged-in seed user, and what a user does on the course screens. */
class CourseScreens {
    val api = AppTestSupport.start()
    val main: MainActivity

    init {
        user()["token"] = "course-token"
        AppTestSupport.store("token", "course-token")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    fun user(): MutableMap<String, Any> = api.table("users").first { (it["id"] as Number).toInt() == 1 }

    fun row(table: String, key: String, id: Int): MutableMap<String, Any> = api.table(table).first { (it[key] as Number).toInt() == id }

    val nav get() = (main.supportFragmentManager.findFragmentById(R.id.main_nav) as NavHostFragment).navController

    /** The fragment on top of the nav host, once its view is there. */
    fun <T : Fragment> top(type: Class<T>): T {
        var found: Fragment? = null
        waitFor {
            found = (main.supportFragmentManager.findFragmentById(R.id.main_nav) as NavHostFragment).childFragmentManager.fragments.lastOrNull()
            type.isInstance(found) && found!!.view != null
        }
        return type.cast(found)!!
    }

    fun <T : Fragment> child(parent: Fragment, type: Class<T>): T {
        var found: Fragment? = null
        waitFor {
            found = parent.childFragmentManager.fragments.lastOrNull { type.isInstance(it) && it.isResumed && it.view?.isAttachedToWindow == true }
            found?.view != null
        }
        return type.cast(found)!!
    }

    fun courseTab() {
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_course
    }

    /** Runs the main looper, its clock moving on by [step], until [done] holds. */
    fun waitFor(step: Long = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /** waitFor in bigger steps, so that delays and the player's ticks run. */
    fun playUntil(done: () -> Boolean) = waitFor(500, done)

    fun rows(list: RecyclerView): List<View> {
        waitFor { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Taps the row that shows [text]. */
    fun tap(list: RecyclerView, text: String) {
        waitFor { texts(list).contains(text) }
        rows(list).first { texts(it).contains(text) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun dialog(owner: Fragment, tag: String): View {
        var root: View? = null
        waitFor {
            root = (owner.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.window?.decorView
            root != null
        }
        return root!!
    }

    fun nodes(root: View): List<SemanticsNode> {
        val found = mutableListOf<SemanticsNode>()
        fun walk(view: View) {
            if (view is RootForTest) {
                // Lazy lists compose their rows while measuring, which the looper alone does not run.
                view.measureAndLayoutForTest()
                found += view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(root)
        return found
    }

    fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: ""

    fun composeTexts(root: View) = nodes(root).map(::text)

    /** Taps the compose element showing [text] (else the one whose text contains it). */
    fun click(root: View, text: String) {
        fun found(): SemanticsNode? {
            val clickable = nodes(root).filter { SemanticsActions.OnClick in it.config }
            return clickable.firstOrNull { text(it) == text } ?: clickable.firstOrNull { text(it).contains(text) }
        }
        waitFor { found() != null }
        found()!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the [index]th compose element that shows no text (an icon). */
    fun clickIcon(root: View, index: Int) {
        nodes(root).filter { SemanticsActions.OnClick in it.config && text(it).isEmpty() }[index]
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Scrolls the compose list in [root] by [pixels] (as far as it goes). */
    fun scroll(root: View, pixels: Float) {
        nodes(root).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, pixels)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

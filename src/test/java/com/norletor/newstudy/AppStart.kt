/*
 * A Robolectric run of the app on a 360 x 740 dp xhdpi screen with native graphics. It starts at
 * the splash activity and goes through the consent dialog, the password login and the home list.
 * AppTestSupport.start points the app at the local API before any activity is built. waitFor runs
 * the main looper between steps, because network answers arrive on other threads. Each screen
 * reached is drawn to a PNG, and a second launch checks the path where a stored token skips the
 * login.
 */
package com.norletor.newstudy

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.norletor.newstudy.AppTestSupport.next
import com.norletor.newstudy.AppTestSupport.waitFor
import com.norletor.newstudy.databinding.LayoutFirstInBinding
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of `mvn test`): the app from its launcher, as Android starts
 * it, against the API stand-in; a PNG of each screen it reaches goes to target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class AppStart {
    /**
     * The bitmap takes its size from the first view, the activity's decor view. Later views, such
     * as a dialog's window, are drawn centred over it, because they belong to separate windows.
     */
    private fun shot(name: String, vararg views: View) {
        val root = views.first()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The white fill makes transparent areas come out white in the PNG.
        canvas.drawColor(Color.WHITE)
        for (view in views) {
            canvas.save()
            // Worked example: a 720 x 1480 px root and a 600 x 400 px dialog give a shift of (60,
            // 540).
            canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/$name.png")
    }

    @Test
    fun start() {
        // This must run before the first activity, because the app reads the base URL when it
        // builds its API.
        println("API stand-in: " + AppTestSupport.start().baseUrl())
        val splash = Robolectric.buildActivity(ADActivity::class.java).setup().get()
        // The consent dialog is found by its fragment tag "agreement". The test proceeds once its
        // view exists.
        waitFor { splash.supportFragmentManager.findFragmentByTag("agreement")?.view != null }
        val consent = splash.supportFragmentManager.findFragmentByTag("agreement") as DialogFragment
        shot("screen-1-consent", splash.window.decorView, consent.dialog!!.window!!.decorView)
        // The dialog's view is bound with the layout's binding class to reach its agree button.
        LayoutFirstInBinding.bind(consent.requireView()).agree.performClick()

        // next builds and sets up the activity that the splash started.
        val login = next<Activity>(splash)
        // The condition is always true, so this runs a single idle pass of the main looper.
        waitFor { true }
        shot("screen-2-login", login.window.decorView)

        login.findViewById<View>(R.id.btn_password_login).performClick()
        // The password form is ready once its login button exists.
        waitFor { login.findViewById<View>(R.id.btn_login) != null }
        login.findViewById<EditText>(R.id.editor_phone).setText("13800000001")
        login.findViewById<EditText>(R.id.editor_password).setText("study2024")
        login.findViewById<CheckBox>(R.id.btn_agree).isChecked = true
        shot("screen-3-password-login", login.window.decorView)
        login.findViewById<View>(R.id.btn_login).performClick()
        // peekNextStartedActivity leaves the intent in place, so next can still take it.
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val main = next<Activity>(login)
        // The home screen counts as loaded once its list holds more than ten items.
        waitFor { (main.findViewById<RecyclerView>(R.id.home_recycler)?.adapter?.itemCount ?: 0) > 10 }
        shot("screen-4-home", main.window.decorView)

        // The next start finds the token that the login stored and skips the login.
        val again = Robolectric.buildActivity(ADActivity::class.java).setup().get()
        // Advances the main looper's clock by five seconds, running any work posted with delays up
        // to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val home = next<Activity>(again)
        waitFor { (home.findViewById<RecyclerView>(R.id.home_recycler)?.adapter?.itemCount ?: 0) > 10 }
        shot("screen-5-home-with-stored-token", home.window.decorView)
    }
}

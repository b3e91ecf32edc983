/*
 * Drives the launch flow under Robolectric. It covers the splash screen with its ad and skip
 * label, the first-run consent dialog, the privacy web page and the double-back exit from the main
 * screen. Each test builds fresh activities after AppTestSupport.start() has run. Values such as
 * the consent flag and the token are stored with store() before an activity is built, because the
 * splash screen reads them on creation to choose between showing consent, going to login or going
 * home. Main-looper idling lets dialogs and posted work attach before the assertions look for
 * them.
 */
package com.norletor.newstudy

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import coil.result
import com.norletor.newstudy.AppTestSupport.store
import com.norletor.newstudy.AppTestSupport.waitFor
import com.norletor.newstudy.databinding.LayoutFirstInBinding
import com.norletor.newstudy.ui.common.PrivacyWebActivity
import com.norletor.newstudy.ui.login.LoginActivity
import com.prirelin.view.FancyWeb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Runs before each test. firstRunAsksForConsentOnce depends on no consent flag being stored
     * after it, since that test's first activity expects the dialog.
     */
    @Before
    fun api() {
        AppTestSupport.start()
    }

    /**
     * Returns null when no fragment is tagged agreement, which is how the tests tell that consent
     * was not asked. Binding the dialog's view exposes its agree and refuse buttons.
     */
    private fun consentButtons(activity: ADActivity): LayoutFirstInBinding? {
        val dialog = activity.supportFragmentManager.findFragmentByTag("agreement") ?: return null
        return LayoutFirstInBinding.bind(dialog.requireView())
    }

    @Test
    fun splashShowsTheAdAndSkipGoesToLoginOrHome() {
        store("user_agree", true)
        val activity = Robolectric.buildActivity(ADActivity::class.java).setup().get()
        assertNull(consentButtons(activity))
        val ad = activity.findViewById<ImageView>(R.id.iv_ad)
        // Coil loads the ad image asynchronously, so the test polls until a request result exists
        // before checking which image was asked for.
        waitFor { ad.result != null }
        assertEquals("https://img.sample-cdn.example/ad/launch1.png", ad.result!!.request.data)
        val skip = activity.findViewById<TextView>(R.id.tv_jump)
        // The skip label shows the countdown's starting value, so it is read right after setup,
        // before any time passes.
        assertEquals("跳过 3", skip.text.toString())
        skip.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)

        // With a token stored, the same skip leads to MainActivity instead of LoginActivity, which
        // shows the target follows the stored token.
        store("token", "a-token")
        val again = Robolectric.buildActivity(ADActivity::class.java).setup().get()
        again.findViewById<TextView>(R.id.tv_jump).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun firstRunAsksForConsentOnce() {
        val refused = Robolectric.buildActivity(ADActivity::class.java).setup().get()
        // Idling the main looper lets the consent dialog, added through the fragment manager,
        // create its view before it is bound.
        shadowOf(Looper.getMainLooper()).idle()
        // Refusing surfaces as ExitException thrown out of the click itself. The activity is still
        // left marked as finishing.
        assertThrows(ExitException::class.java) { consentButtons(refused)!!.refuse.performClick() }
        assertTrue(refused.isFinishing)

        val agreed = Robolectric.buildActivity(ADActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        consentButtons(agreed)!!.agree.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(agreed).nextStartedActivity.component!!.className)

        // A third launch after agreeing shows no dialog, so the agreement outlives the activity
        // that recorded it.
        val next = Robolectric.buildActivity(ADActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(consentButtons(next))
    }

    @Test
    fun privacyPageOpensTheUrlAndTitleItIsGiven() {
        val intent = Intent(AppTestSupport.app(), PrivacyWebActivity::class.java)
            .putExtra("title", "隐私政策").putExtra("url", "https://api.sample-site.example/aboutus/user_privacy.html")
        val activity = Robolectric.buildActivity(PrivacyWebActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("隐私政策", activity.findViewById<TextView>(com.prirelin.foundation.R.id.title).text.toString())
        val web: WebView = activity.findViewById<FancyWeb>(R.id.webView).webView
        assertEquals("https://api.sample-site.example/aboutus/user_privacy.html", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun secondBackWithinTwoSecondsOnATabEndsTheApp() {
        store("token", "a-token")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The first press only warns with a toast and keeps the activity. The second press comes
        // at once, so it falls within the two-second window and throws ExitException.
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        @Suppress("DEPRECATION")
        assertThrows(ExitException::class.java) { activity.onBackPressed() }
        assertTrue(activity.isFinishing)
    }
}

package com.norletor.newstudy

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.norletor.newstudy.di.AppModule
import com.prirelin.common.putSync
import java.security.Permission
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import stubs.api.ApiStandIn

/** System.exit as an exception, so that a test sees the app end its process (JDK 17). */
class ExitException(val status: Int) : SecurityException("exit $status")

object AppTestSupport {
    val api: ApiStandIn by lazy {
        ApiStandIn().apply {
            start(0)
            System.setProperty("api.base.url", baseUrl())
        }
    }

    private val exitGuard = object : SecurityManager() {
        override fun checkPermission(perm: Permission) {}
        override fun checkExit(status: Int) {
            // Surefire's own exit at the end of the run goes through.
            if (Thread.currentThread().stackTrace.none { it.className.startsWith("org.apache.maven.surefire") }) {
                throw ExitException(status)
            }
        }
    }

    init {
        System.setSecurityManager(exitGuard)
    }

    /**
     * Each Robolectric sandbox has its own stand-in; the app reads the URL when it builds its API.
     * FileProvider keeps the folders of an earlier test in a static map, which is emptied.
     * The JVM holds one security manager, and each sandbox has its own ExitException class: the
     * guard of this test's sandbox is put back.
     */
    fun start() = api.also {
        System.setSecurityManager(exitGuard)
        System.setProperty("api.base.url", it.baseUrl())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        restartComposeDispatcher()
    }

    /**
     * Compose's main dispatcher is one object per JVM. When a test ends with its dispatch posted,
     * Robolectric drops the main looper's queue and the dispatcher's flag stays set, so it never
     * posts again and no later Compose screen recomposes. The flag is cleared and an empty task
     * posts the work left waiting.
     */
    private fun restartComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val scheduled = AndroidUiDispatcher::class.java.getDeclaredField("scheduledTrampolineDispatch").apply { isAccessible = true }
        if (scheduled.getBoolean(dispatcher)) {
            scheduled.setBoolean(dispatcher, false)
            dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
        }
    }

    fun app(): App = ApplicationProvider.getApplicationContext()

    /** The activity that [from] started last, built and set up as Android would. */
    fun <T : Activity> next(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /** Turns the phone: [activity] is re-created as after a rotation, and the new one is given. */
    fun <T : Activity> turn(activity: T): T {
        @Suppress("UNCHECKED_CAST")
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
            .get(shadowOf(activity)) as ActivityController<T>
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    /** The app's own store, as a previous session left it. */
    fun store(key: String, value: Any) = AppModule().provideDataStore(app()).putSync(key, value)

    /** Runs the main looper until [done] holds; network answers come on other threads. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }
}

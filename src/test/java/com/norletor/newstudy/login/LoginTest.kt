/*
 * Exercises the login flows under Robolectric: password login, SMS code with the slider captcha,
 * password reset, one-tap SIM login, WeChat login with phone binding, identity selection, and the
 * handling of a 401 answer. `open()` builds a `LoginActivity` and records its controller so that
 * `close()` can tear it down and reset the static SIM number after each test. The helpers type,
 * tap and then idle the main looper, read the current navigation destination, and stand in for the
 * slider page and the WeChat reply. Tests use `LoginApi.smsCode` to read the code the API issued.
 * Success is judged by the next started activity being `MainActivity` or by the destination
 * reached.
 */
package com.norletor.newstudy.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.norletor.wxapi.WXEntryActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.norletor.newstudy.AppTestSupport
import com.norletor.newstudy.AppTestSupport.waitFor
import com.norletor.newstudy.MainActivity
import com.norletor.newstudy.R
import com.norletor.newstudy.di.AppModule
import com.norletor.newstudy.net.ApiService
import com.norletor.newstudy.dialog.TXSlideDialog
import com.norletor.newstudy.net.OAuthManager
import com.norletor.newstudy.ui.login.LoginActivity
import com.norletor.newstudy.viewmodel.UserViewModel
import com.prirelin.common.getSync
import com.prirelin.view.FancyWeb
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.api.LoginApi

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Each test instance starts the API through `AppTestSupport`; its base URL, SMS codes and user
     * records are used below.
     */
    private val api = AppTestSupport.start()
    /**
     * Every controller built here goes into this list so the teardown can close it.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // `simPhone` is static, so it is cleared after every test; otherwise a later test would
        // open with the one-tap dialog.
        PhoneNumberAuthHelper.simPhone = null
        // `runCatching` keeps one activity that fails to close from stopping the teardown of the
        // rest.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * Idles the main looper after setup so the login page's first posted work has run before the
     * test starts.
     */
    private fun open(): LoginActivity =
        Robolectric.buildActivity(LoginActivity::class.java).also { opened += it }.setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * `!!` throws if the nav host has no current destination yet.
     */
    private fun LoginActivity.dest() =
        (supportFragmentManager.findFragmentById(R.id.main_nav) as NavHostFragment).navController.currentDestination!!.id

    private fun LoginActivity.page() = (supportFragmentManager.findFragmentById(R.id.main_nav) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        // Idling after the click lets toasts and navigation posted by the handler happen before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Builds the app's DataStore through `AppModule`, so the test can read the token the app
     * saved.
     */
    private fun store() = AppModule().provideDataStore(AppTestSupport.app())

    /**
     * Returns null when no toast has been shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * `peekNextStartedActivity` leaves the intent in the queue, so repeated polls keep seeing it
     * until `MainActivity` is the next one started.
     */
    private fun startedMain(from: Activity) = waitFor {
        shadowOf(from).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name
    }

    /** Plays the slider page: it hands back a randstr and ticket through jsBridge. */
    private fun LoginActivity.passCaptcha() {
        val slide = page().childFragmentManager.findFragmentByTag("slide") as TXSlideDialog
        val web = (slide.requireView() as FancyWeb).webView
        shadowOf(Looper.getMainLooper()).idle()
        // The slider dialog must have loaded its bundled asset page before a result with ret 0 is
        // handed to its `jsBridge` interface.
        assertEquals("file:///android_asset/slider.html", shadowOf(web).lastLoadedUrl)
        (shadowOf(web).getJavascriptInterface("jsBridge") as TXSlideDialog.NativeJSInterface)
            .getData("""{"ret":0,"randstr":"@k2c","ticket":"t03q8f"}""")
    }

    /** Plays WeChat: it answers the app's SendAuth request by starting WXEntryActivity. */
    private fun weChatAnswers(code: String) {
        val app = AppTestSupport.app()
        // Sends a message to the app's own package that carries a successful `SendAuth.Resp` with
        // the given code, the same shape the app gets back after its request.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
            bundle = Bundle().also {
                SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; this.code = code }.toBundle(it)
                it.putString("wx_token_key", "com.tencent.mm.openapi.token")
            }
        })
        // Sending starts an activity; that recorded intent is taken and used to build
        // `WXEntryActivity`, so the entry activity handles the reply.
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    /**
     * Lists the view and all its descendants in pre-order.
     */
    private fun View.tree(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.tree() } ?: emptySequence())

    /** The one-tap auth page's login button. */
    private fun oneTapButton() = ShadowDialog.getLatestDialog().window!!.decorView.tree()
        .filterIsInstance<Button>().single { it.text == "本机号码一键登录" }

    /**
     * Measures at 1080 px exactly by at most 2000 px and lays the list out so its rows exist as
     * children. It then taps the one row whose `R.id.tag` text equals `name`; `single` throws on
     * zero or several matches.
     */
    private fun RecyclerView.pick(name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        layout(0, 0, measuredWidth, measuredHeight)
        (0 until childCount).map(::getChildAt).single { it.findViewById<TextView>(R.id.tag).text == name }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun passwordLoginGoesHomeOrToRoleSelection() {
        val login = open()
        login.tap(R.id.btn_password_login)
        login.type(R.id.editor_phone, "13800000001")
        login.type(R.id.editor_password, "study2024")
        login.findViewById<CheckBox>(R.id.btn_agree).isChecked = true
        // The first seed phone has an identity, so login goes straight to `MainActivity` and the
        // login activity finishes.
        login.tap(R.id.btn_login)
        startedMain(login)
        assertTrue(login.isFinishing)

        val noIdentity = open()
        noIdentity.tap(R.id.btn_password_login)
        noIdentity.type(R.id.editor_phone, "13800000002")
        noIdentity.type(R.id.editor_password, "study2025")
        noIdentity.findViewById<CheckBox>(R.id.btn_agree).isChecked = true
        noIdentity.tap(R.id.btn_login)
        // The second seed phone has no identity yet, so the same login lands on role selection.
        waitFor { noIdentity.dest() == R.id.roleSelectionFragment }
    }

    @Test
    fun passwordLoginChecksItsInputAndTheServerChecksThePassword() {
        val login = open()
        login.tap(R.id.btn_password_login)
        // Checks run in order: a 10-digit phone fails first, then a short password, then the
        // unticked agreement, and only after that does the server answer.
        login.type(R.id.editor_phone, "1380000000")
        login.type(R.id.editor_password, "study2024")
        login.tap(R.id.btn_login)
        assertEquals("请检查手机号", toast())
        login.type(R.id.editor_phone, "13800000001")
        login.type(R.id.editor_password, "study")
        login.tap(R.id.btn_login)
        assertEquals("请检查密码", toast())
        login.type(R.id.editor_password, "study2000")
        login.tap(R.id.btn_login)
        assertEquals("请先同意用户协议", toast())
        login.findViewById<CheckBox>(R.id.btn_agree).isChecked = true
        login.tap(R.id.btn_login)
        waitFor { toast() == "手机号或密码错误" }
        // A server-side rejection shows its toast and leaves the user on the password page.
        assertEquals(R.id.loginPasswordFragment, login.dest())
    }

    @Test
    fun passwordsGoInTheRequestBodyNotTheUrl() {
        val sent = mutableListOf<Request>()
        // A separate Retrofit client records every request through an interceptor, so what
        // `ApiService` sends can be inspected.
        val service = Retrofit.Builder().baseUrl(api.baseUrl())
            .client(OkHttpClient.Builder().addInterceptor { sent += it.request(); it.proceed(it.request()) }.build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        runBlocking {
            assertEquals(0, service.login("13800000001", "study2024").code)
            service.modifyPwd("13800000001", "000000", "renewed2027")
        }
        // Neither call may put anything in the query string.
        assertEquals(listOf(0, 0), sent.map { it.url.querySize })
        // The login body is form-encoded, phone then password.
        assertEquals("telephone=13800000001&password=study2024", Buffer().also { sent[0].body!!.writeTo(it) }.readUtf8())
    }

    @Test
    fun oneTapLoginUsesTheSimNumber() {
        PhoneNumberAuthHelper.simPhone = "13800000001"
        val login = open()
        val page = ShadowDialog.getLatestDialog()
        assertTrue(page.isShowing)
        // With a SIM number, opening login shows the one-tap dialog, and that dialog also offers
        // the WeChat and switch buttons.
        assertTrue(page.findViewById<View>(R.id.btn_wx) != null && page.findViewById<View>(R.id.btn_switch) != null)
        oneTapButton().performClick()
        startedMain(login)
        // A successful one-tap login starts `MainActivity` and dismisses the dialog.
        assertTrue(!page.isShowing)
    }

    @Test
    fun codeLoginThroughTheCaptchaRegistersANewPhone() {
        val first = open()
        first.tap(R.id.btn_get_code)
        assertEquals("请检查手机号", toast())
        first.type(R.id.editor_phone, "13900000009")
        first.findViewById<CheckBox>(R.id.btn_agree).isChecked = true
        // With a valid phone and the agreement ticked, asking for a code opens the slider rather
        // than sending one.
        first.tap(R.id.btn_get_code)
        // A turn of the phone closes the slider, and asking again opens it anew.
        val login = AppTestSupport.turn(first)
        assertNull(login.page().childFragmentManager.findFragmentByTag("slide"))
        login.tap(R.id.btn_get_code)
        login.passCaptcha()
        waitFor { login.dest() == R.id.loginCodeFragment }
        // Once the slider is passed, the code page shows the masked phone and a 60-second
        // countdown.
        assertEquals("已发送至139****0009", login.text(R.id.tv_phone))
        assertEquals("60", login.text(R.id.btn_resend))
        login.tap(R.id.btn_resend)
        // A resend tap while the countdown runs must not open the slider again.
        assertNull(login.page().childFragmentManager.findFragmentByTag("slide"))

        login.tap(R.id.btn_ok)
        assertEquals("请输入验证码", toast())
        val code = LoginApi.smsCode(api, "13900000009")
        // Types a code that differs from the issued one whatever it is, so the wrong-code toast is
        // certain.
        login.type(R.id.et_code, if (code == "000000") "111111" else "000000")
        login.tap(R.id.btn_ok)
        waitFor { toast() == "验证码错误" }
        login.type(R.id.et_code, code)
        login.tap(R.id.btn_ok)
        // The phone was unknown, so the correct code registers it and leads to role selection;
        // skipping from there opens the main screen.
        waitFor { login.dest() == R.id.roleSelectionFragment }
        login.tap(R.id.btn_jump)
        startedMain(login)
    }

    @Test
    fun resetPasswordBySmsCodeThenLogInWithTheNewOne() {
        val login = open()
        login.tap(R.id.btn_password_login)
        login.tap(R.id.btn_forgot)
        login.type(R.id.editor_phone, "13800000004")
        login.tap(R.id.btn_get_code)
        // The countdown label confirms the code request went out before the code is read back from
        // the API.
        waitFor { login.text(R.id.btn_get_code) == "重新获取60秒" }
        login.type(R.id.editor_code, LoginApi.smsCode(api, "13800000004"))
        login.type(R.id.editor_new_password, "new26")
        login.tap(R.id.btn_commit)
        // "new26" has five characters and is refused on length before any request.
        assertEquals("请检查密码长度", toast())
        login.type(R.id.editor_new_password, "renewed2026")
        login.tap(R.id.btn_commit)
        waitFor { login.dest() == R.id.loginPasswordFragment }
        // A successful reset returns to the password page, where the new password must then log
        // in.
        assertEquals("密码修改成功", toast())

        login.type(R.id.editor_phone, "13800000004")
        login.type(R.id.editor_password, "renewed2026")
        login.findViewById<CheckBox>(R.id.btn_agree).isChecked = true
        login.tap(R.id.btn_login)
        startedMain(login)
    }

    @Test
    fun weChatLoginThenBindAPhoneBySmsCode() {
        val login = open()
        weChatAnswers("wx-code-12")
        // A WeChat code with no bound phone sends the user to the bind page.
        waitFor { login.dest() == R.id.bindPhoneFragment }
        login.type(R.id.editor_phone, "13900000012")
        login.tap(R.id.btn_resend)
        login.passCaptcha()
        // The resend tap on the bind page goes through the slider, and the countdown starts once
        // it is passed.
        waitFor { login.text(R.id.btn_resend) == "60" }
        login.type(R.id.et_code, LoginApi.smsCode(api, "13900000012"))
        login.tap(R.id.btn_ok)
        waitFor { login.dest() == R.id.roleSelectionFragment }
    }

    @Test
    fun weChatBindByOneTapThenWeChatAloneLogsIn() {
        PhoneNumberAuthHelper.simPhone = "13900000018"
        val first = open()
        weChatAnswers("wx-code-18")
        waitFor { first.dest() == R.id.bindPhoneFragment }
        val page = ShadowDialog.getLatestDialog()
        // On the bind page, the one-tap dialog leaves out the WeChat button.
        assertNull(page.findViewById<View>(R.id.btn_wx))
        oneTapButton().performClick()
        waitFor { first.dest() == R.id.roleSelectionFragment }

        PhoneNumberAuthHelper.simPhone = null
        val again = open()
        weChatAnswers("wx-code-18")
        // With the SIM number cleared, the same WeChat code alone reaches role selection, so the
        // first run bound the phone.
        waitFor { again.dest() == R.id.roleSelectionFragment }
    }

    @Test
    fun chooseUpToThreeIdentitiesOnFirstLogin() {
        PhoneNumberAuthHelper.simPhone = "13900000013"
        val login = open()
        oneTapButton().performClick()
        waitFor { login.dest() == R.id.roleSelectionFragment && login.findViewById<RecyclerView>(R.id.role_rv_1).adapter!!.itemCount == 4 }
        login.tap(R.id.btn_commit)
        // Committing with nothing picked is refused.
        assertEquals("请至少选一个身份", toast())
        val level1 = login.findViewById<RecyclerView>(R.id.role_rv_1)
        level1.pick("区域管理者")
        level1.pick("区域管理者")
        level1.pick("教师")
        login.findViewById<RecyclerView>(R.id.role_rv_2).pick("小学")
        val level3 = login.findViewById<RecyclerView>(R.id.role_rv_3)
        level3.pick("语文")
        level3.pick("数学")
        assertEquals(3, login.findViewById<RecyclerView>(R.id.role_sel_rv).adapter!!.itemCount)
        level3.pick("英语")
        // A fourth choice is refused while three are held.
        assertEquals("您最多可选择3种身份", toast())
        // A first-level identity with its own sub-levels clears the third row of the earlier choice.
        level1.pick("校长")
        // `level3` must be empty after the pick, yet the commit below still lists all three
        // earlier choices.
        assertEquals(0, level3.adapter!!.itemCount)
        login.tap(R.id.btn_commit)
        waitFor { login.text(R.id.tv_user_role) == "区域管理者、小学语文教师、小学数学教师" }
        // The main screen is checked only after the clock advances three seconds past the commit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        startedMain(login)
    }

    @Test
    fun changeIdentitiesLaterFromMyInfo() {
        PhoneNumberAuthHelper.simPhone = "13900000017"
        val login = open()
        oneTapButton().performClick()
        waitFor { login.dest() == R.id.roleSelectionFragment }
        login.tap(R.id.btn_jump)
        startedMain(login)

        val main = Robolectric.buildActivity(MainActivity::class.java).also { opened += it }.setup().get()
        val nav = (main.supportFragmentManager.findFragmentById(R.id.main_nav) as NavHostFragment).navController
        nav.navigate(R.id.myInfoFragment)
        shadowOf(Looper.getMainLooper()).idle()
        main.tap(R.id.tv_role)
        waitFor { main.findViewById<RecyclerView>(R.id.role_rv_1)?.adapter?.itemCount == 4 }
        // Opened from my info inside `MainActivity`, role selection hides the skip button.
        assertEquals(View.GONE, main.findViewById<View>(R.id.btn_jump).visibility)
        main.findViewById<RecyclerView>(R.id.role_rv_1).pick("班主任")
        main.tap(R.id.btn_commit)
        waitFor {
            // Each poll advances the clock by half a second, so delayed work after the commit can
            // finish before the destination and the role text are checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            nav.currentDestination!!.id == R.id.myInfoFragment && main.text(R.id.et_role) == "班主任"
        }
    }

    @Test
    fun anAnswerWith401ClearsTheTokenAndOpensLogin() {
        PhoneNumberAuthHelper.simPhone = "13900000006"
        val login = open()
        oneTapButton().performClick()
        waitFor { login.dest() == R.id.roleSelectionFragment }
        // Blanks the server-side token of the user the app is logged in as, so the app's next
        // authorised call gets a 401.
        api.userByToken(store().getSync("token", ""))!!["token"] = ""
        login.tap(R.id.btn_jump)
        val started = mutableListOf<Intent>()
        waitFor {
            // Moves every started intent into `started` on each poll, so the `LoginActivity`
            // intent is kept even when other intents come before it.
            generateSequence { shadowOf(login).nextStartedActivity }.toCollection(started)
            started.any { it.component?.className == MainActivity::class.java.name }
        }
        // The 401 must start `LoginActivity` with `FLAG_ACTIVITY_NEW_TASK` set.
        assertTrue(started.any { it.component?.className == LoginActivity::class.java.name && it.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0 })
        // The default "x" tells an absent key apart from a token cleared to empty.
        assertEquals("", store().getSync("token", "x"))
        val vm = ViewModelProvider(login)[UserViewModel::class.java]
        // Reads the view model's private `oAuthManager` by reflection to check that its in-memory
        // token was cleared too.
        val manager = UserViewModel::class.java.getDeclaredField("oAuthManager").apply { isAccessible = true }.get(vm) as OAuthManager
        assertEquals("", manager.token)
    }
}

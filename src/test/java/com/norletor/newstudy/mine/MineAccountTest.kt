/*
 * Tests the mine tab's account features against the server tables: order lists and details,
 * invoice requests, editing attendees, WeChat binding, logout and account deletion. Each test
 * opens a fresh activity through Mine.mine, walks screens in the order the navigation allows, and
 * checks toasts and table rows. Tests that change shared rows restore them so later tests start
 * from the seed.
 */
package com.norletor.newstudy.mine

import android.app.AlertDialog as PlatformDialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.norletor.wxapi.WXEntryActivity
import com.norletor.newstudy.AppTestSupport
import com.norletor.newstudy.AppTestSupport.waitFor
import com.norletor.newstudy.ExitException
import com.norletor.newstudy.MainActivity
import com.norletor.newstudy.R
import com.norletor.newstudy.di.AppModule
import com.norletor.newstudy.home.HomeSupport.nav
import com.norletor.newstudy.home.HomeSupport.on
import com.norletor.newstudy.home.HomeSupport.page
import com.norletor.newstudy.home.HomeSupport.row
import com.norletor.newstudy.mine.Mine.api
import com.norletor.newstudy.mine.Mine.click
import com.norletor.newstudy.mine.Mine.mine
import com.norletor.newstudy.mine.Mine.screen
import com.norletor.newstudy.mine.Mine.tap
import com.norletor.newstudy.mine.Mine.text
import com.norletor.newstudy.mine.Mine.toast
import com.norletor.newstudy.mine.Mine.user
import com.norletor.newstudy.ui.login.LoginActivity
import com.prirelin.common.getSync
import com.prirelin.tools.FlowBus
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * No screen qualifiers are set, unlike the meeting tests.
 */
@RunWith(RobolectricTestRunner::class)
class MineAccountTest {
    /**
     * Throws if no order has that id.
     */
    private fun order(id: Int) = api.table("orders").first { (it["id"] as Number).toInt() == id }

    /**
     * JUnit makes a new instance per test, so order 904 is put back before every test.
     */
    init {
        Mine.meetOrder()
    }

    /** My orders of a kind, then the detail of the row with [code]. */
    private fun detail(main: MainActivity, meeting: Boolean, code: String): View {
        // Opens my orders from the mine tab, and the order list screen follows.
        main.screen(R.id.nav_mine).click(R.id.btn_order)
        val orders = main.screen(R.id.myOrderFragment)
        val rv = orders.findViewById<RecyclerView>(R.id.rv)
        waitFor { rv.adapter!!.itemCount > 0 }
        // The meeting tab shows meeting orders, which is why the wait below checks for the M code.
        if (meeting) orders.click(R.id.tab_meet)
        // Order codes hold M for meetings and C for the other kind. The wait stops the course list
        // from being read while the meeting tab is still loading.
        waitFor { rv.adapter!!.itemCount > 0 && rv.row<TextView>(0, R.id.tv_order_id).text.contains(if (meeting) "M" else "C") }
        val at = (0 until rv.adapter!!.itemCount).first { rv.row<TextView>(it, R.id.tv_order_id).text.contains(code) }
        // Clicks the parent of the code text, the clickable row.
        rv.row<View>(at, R.id.tv_order_id).let { (it.parent as View).performClick() }
        return main.screen(R.id.orderDetailFragment)
    }

    @Test
    fun myOrdersByKindWithPayCountdownAndInvoicesByState() {
        // Without an invoice order 901 offers an application.
        api.table("invoices").removeIf { (it["orderId"] as Number).toInt() == 901 }
        // An unpaid order due 30 minutes ahead (1_800_000 ms) shows a countdown.
        order(903)["endPay"] = System.currentTimeMillis() + 1_800_000
        val main = mine()
        main.screen(R.id.nav_mine).click(R.id.btn_order)
        val rv = main.screen(R.id.myOrderFragment).findViewById<RecyclerView>(R.id.rv)
        waitFor { rv.adapter!!.itemCount >= 3 }
        val codes = (0 until 3).map { rv.row<TextView>(it, R.id.tv_order_id).text.toString() }
        // Orders are listed newest first: 903, 902, then 901.
        assertEquals(listOf("C20261203903", "C20261202902", "C20261201901").map { "订单编号：$it" }, codes)
        waitFor { rv.row<TextView>(0, R.id.tv_order_overdue).text.startsWith("剩:") }

        main.nav.popBackStack()
        val paid = detail(main, false, "C20261201901")
        waitFor { paid.text(R.id.btn_receipt) == "申请发票" }
        paid.click(R.id.btn_receipt)
        val form = main.screen(R.id.reOpenReceiptFrag)
        fun field(id: Int, value: String) = form.findViewById<EditText>(id).setText(value)
        form.click(R.id.type_personal)
        // Submitting a personal invoice with an empty name is refused first.
        form.click(R.id.btn_set)
        assertEquals("请填写名称", toast())
        field(R.id.edit_name, "孙五")
        field(R.id.editor_e_phone, "13800000005")
        // An address without a dot after the @ fails the email check.
        field(R.id.editor_e_mail, "sun5@school")
        form.click(R.id.btn_set)
        assertEquals("请检查邮箱是否正确", toast())
        field(R.id.editor_e_mail, "sun5@school.example")
        form.click(R.id.btn_set)
        waitFor { toast() == "提交成功" }
        // The personal name is stored in the company field of the invoice row.
        assertEquals("孙五", api.table("invoices").first { (it["orderId"] as Number).toInt() == 901 }["company"])

        // A new activity reloads the details. Order 902 already has an invoice, so its button
        // offers viewing it.
        val second = mine()
        val asked = detail(second, false, "C20261202902")
        waitFor { asked.text(R.id.btn_receipt) == "查看发票" }
        asked.click(R.id.btn_receipt)
        second.screen(R.id.receiptViewFragment)
    }

    @Test
    fun anAttendeeIsEditedWhileTheMeetingTakesSignUpsAndTheDetailReloads() {
        val meeting = api.table("meetings").first { it["id"] == 401L }
        // Status 1 lets attendees be edited.
        meeting["status"] = 1L
        val main = mine()
        val detail = detail(main, true, "M20261204904")
        val people = detail.findViewById<RecyclerView>(R.id.participant_rv)
        waitFor { people.adapter?.itemCount == 1 }
        people.row<View>(0, R.id.participant_info).let { (it.parent as View).performClick() }
        val edit = main.screen(R.id.modifyParticipantFragment)
        edit.findViewById<EditText>(R.id.et_name).setText("孙老师")
        // A ten-digit number starting with 2 fails the phone check.
        edit.findViewById<EditText>(R.id.et_phone).setText("2380000000")
        edit.click(R.id.btn_commit)
        assertEquals("请检查手机号", toast())
        edit.findViewById<EditText>(R.id.et_phone).setText("13800000006")
        edit.click(R.id.btn_commit)
        waitFor { toast() == "参会人修改成功" }
        val again = main.screen(R.id.orderDetailFragment).findViewById<RecyclerView>(R.id.participant_rv)
        // The order detail shown after the edit reloads with the new name.
        waitFor { again.row<TextView>(0, R.id.participant_info).text.contains("孙老师") }

        // Status 2 forbids edits. A fresh activity loads the new status.
        meeting["status"] = 2L
        val meet = mine()
        val issued = detail(meet, true, "M20261204904")
        val closed = issued.findViewById<RecyclerView>(R.id.participant_rv)
        waitFor { closed.adapter?.itemCount == 1 }
        closed.row<View>(0, R.id.participant_info).let { (it.parent as View).performClick() }
        assertEquals("无法修改参会人", toast())
        // Restores status 1 before the dialer check, so a failure below cannot leave the meeting
        // closed.
        meeting["status"] = 1L
        // Its invoice is issued: the button asks by phone, and a number opens the dialer.
        waitFor { issued.text(R.id.btn_receipt) == "开票咨询" }
        issued.click(R.id.btn_receipt)
        // The dialog tagged phone lists numbers as Compose elements.
        tap(meet.page, "phone", "400-820-1234")
        val dial = shadowOf(meet).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:400-820-1234"), listOf(dial.action, dial.dataString))
    }

    @Test
    fun aMeetingOrderPaidWhileItsDetailIsOpenDropsThePayButtonWhenTheDetailReloads() {
        val order = Mine.meetOrder()
        // Saves both fields so the finally block restores them.
        val (status, endPay) = order["status"] to order["endPay"]
        order["status"] = 0L
        order["endPay"] = System.currentTimeMillis() + 1_800_000
        val main = mine()
        try {
            val detail = detail(main, true, "M20261204904")
            waitFor { detail.findViewById<View>(R.id.btn).isShown && detail.text(R.id.btn) == "去支付" }
            // Marks the order paid in the table, then the sticky refresh_order event makes the
            // open detail reload.
            order["status"] = 3L
            FlowBus.withSticky<String>("refresh_order").tryEmit("refresh")
            // The pay time showing proves the reload, after which the pay button must be hidden.
            waitFor { detail.findViewById<View>(R.id.pay_time).isShown }
            assertFalse(detail.findViewById<View>(R.id.btn).isShown)
        } finally {
            // An open detail would take the next test's refresh event off the bus.
            main.nav.popBackStack()
            // Runs pending main-thread work so the pop finishes before the fields are restored.
            shadowOf(Looper.getMainLooper()).idle()
            order["status"] = status
            order["endPay"] = endPay
        }
    }

    /**
     * Reaches security settings through the mine tab, then settings.
     */
    private fun safeSettings(main: MainActivity): View {
        main.screen(R.id.nav_mine).click(R.id.settings)
        main.screen(R.id.settingsFragment).click(R.id.tv_safe_settings)
        return main.screen(R.id.safeSettingsFragment)
    }

    /**
     * Idling first lets the dialog appear, then again lets the confirm action run.
     */
    private fun confirm() {
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(PlatformDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun weChatIsBoundThroughItsAnswerAndUnbound() {
        // Starts the user unbound.
        user().apply { remove("wxOpenId"); put("bindWx", 0L) }
        val main = mine()
        val safe = safeSettings(main)
        // The phone is masked to its first three and last four digits.
        assertEquals(listOf("138****0005", "尚未绑定"), listOf(safe.text(R.id.tv_phone), safe.text(R.id.tv_wx_status)))
        safe.click(R.id.tv_wx)
        // Confirming with no WeChat client installed only toasts.
        confirm()
        assertEquals("您还未安装微信客户端！", toast())
        val app = AppTestSupport.app()
        // Sends an auth answer to the app as the WeChat client would. That starts WXEntryActivity,
        // which the next statement builds from the started intent.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
            bundle = Bundle().also {
                // A successful answer carries the code that becomes the open id, and the wx_login
                // state.
                SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-sun5"; state = "wx_login" }.toBundle(it)
                it.putString("wx_token_key", "com.tencent.mm.openapi.token")
            }
        })
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        waitFor { safe.text(R.id.tv_wx_status) == "已绑定" }
        // The server stores the answer's code as the user's open id.
        assertEquals("wx-sun5", user()["wxOpenId"])

        // With WeChat bound, the same row now unbinds after confirmation.
        safe.click(R.id.tv_wx)
        confirm()
        waitFor { toast() == "微信解绑成功" && safe.text(R.id.tv_wx_status) == "尚未绑定" }
        assertNull(user()["wxOpenId"])
    }

    @Test
    fun loggingOutClearsTheTokenAndOpensLogin() {
        val main = mine()
        main.screen(R.id.nav_mine).click(R.id.settings)
        main.screen(R.id.settingsFragment).click(R.id.btn_icp)
        // The filing link opens the web screen with that URL.
        assertEquals("https://beian.miit.gov.cn/", main.on(R.id.myWebFragment).requireArguments().getString("web_url"))
        main.nav.popBackStack()
        val settings = main.screen(R.id.settingsFragment)
        assertEquals("4.3.0", settings.text(R.id.tv_version))
        settings.click(R.id.btn_logout)
        // After logout the stored token is the empty string. The default x would show the key was
        // removed instead.
        assertEquals("", AppModule().provideDataStore(AppTestSupport.app()).getSync("token", "x"))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Logout opens login and finishes the main activity.
        assertTrue(main.isFinishing)
    }

    @Test
    fun deletingTheAccountTakesTheTextedCodeThenEndsTheApp() {
        // Adds a fresh user 6 so deletion never consumes a seed user.
        api.table("users").removeIf { it["id"] == 6L }
        api.table("users").add(mutableMapOf("id" to 6L, "telphone" to "13800000006", "password" to "study2028", "name" to "钱六",
            "nickName" to "钱同学", "token" to "", "identities" to mutableListOf(3L), "points" to 0L, "coupons" to mutableListOf<Any>()))
        val main = mine(6)
        safeSettings(main).click(R.id.tv_unregister)
        main.screen(R.id.logOutFragment1).click(R.id.btn_next)
        val code = main.screen(R.id.logOutFragment2)
        assertEquals("当前账号：138****0006", code.text(R.id.tv_account))
        code.click(R.id.btn_next)
        // Going on with no code is refused.
        assertEquals("请输入验证码", toast())
        code.click(R.id.tv_get_code)
        // Waits until the server has issued a code for the number and the button has started
        // counting down.
        waitFor { stubs.api.LoginApi.smsCode(api, "13800000006") != null && code.text(R.id.tv_get_code).startsWith("重新获取") }
        code.findViewById<EditText>(R.id.et_code).setText(stubs.api.LoginApi.smsCode(api, "13800000006"))
        code.click(R.id.btn_next)
        main.screen(R.id.logOutFragment3).click(R.id.btn_next)
        val last = main.screen(R.id.logOutFragment4)
        // The account is gone from the table once the third step is passed.
        assertTrue(api.table("users").none { it["id"] == 6L })
        // The last button ends the app, which the tests see as an ExitException.
        assertThrows(ExitException::class.java) { last.click(R.id.btn_logout) }
    }
}

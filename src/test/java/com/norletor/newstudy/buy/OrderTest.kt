/*
 * Tests the order flow as the seeded buyer: the order screen with coupons, points, gifts and
 * invoices, then online or offline payment and the result screen. order() navigates straight to
 * the order screen after resetting the invoice, while fromCourse() taps a buy button on the course
 * screen. Both wait until the total shows the expected text, which marks pricing as loaded.
 * Assertions read screen texts, the arguments passed to the next destination, and the orders,
 * users and offlineSms tables of the fake backend. A WeChat payment answer is replayed as an
 * intent to WXPayEntryActivity.
 */
package com.norletor.newstudy.buy

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.norletor.wxapi.WXPayEntryActivity
import com.norletor.newstudy.AppTestSupport
import com.norletor.newstudy.AppTestSupport.waitFor
import com.norletor.newstudy.MainActivity
import com.norletor.newstudy.R
import com.norletor.newstudy.buy.Buyer.nav
import com.norletor.newstudy.buy.Buyer.orderVM
import com.norletor.newstudy.buy.Buyer.orders
import com.norletor.newstudy.buy.Buyer.screen
import com.norletor.newstudy.buy.Buyer.texts
import com.norletor.newstudy.buy.Buyer.waitForScreen
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.api.OrderApi

@RunWith(RobolectricTestRunner::class)
class OrderTest {
    /**
     * Looks inside the current screen's view, so it is only meaningful after waitForScreen has
     * reached the intended destination.
     */
    private fun MainActivity.view(id: Int): View = screen.requireView().findViewById(id)

    private fun MainActivity.text(id: Int) = (view(id) as TextView).text.toString()

    private fun MainActivity.click(id: Int) = view(id).performClick()

    /** The order screen as the course screen opens it: invoice reset, then the course id. */
    private fun order(course: Int, total: String): MainActivity =
        Buyer.start().apply {
            // Without this reset, confirming throws IllegalArgumentException for the invoice type,
            // as orderingWithoutAnInvoiceTypeIsRefused shows.
            orderVM().resetReceipt()
            nav.navigate(R.id.orderCommitFragment, bundleOf("course_id" to course))
            waitForScreen(R.id.orderCommitFragment)
            // Waiting for the exact total makes sure price, coupon and points have all loaded
            // before the test acts on them.
            waitFor { text(R.id.tv_total) == total }
        }

    /** The order screen as a user opens it: the course screen's buy button [button]. */
    private fun fromCourse(course: Int, button: Int, screen: Int, total: String): MainActivity =
        Buyer.start().apply {
            nav.navigate(R.id.action_global_to_course, bundleOf("course_id" to course))
            waitForScreen(R.id.courseFragment)
            // The buy button becomes visible only after the course has loaded, so it is clicked
            // only then.
            waitFor { view(button).visibility == View.VISIBLE }
            click(button)
            waitForScreen(screen)
            waitFor { text(R.id.tv_total) == total }
        }

    /**
     * Returns the latest toast text, or null if there is none. Callers poll it for one specific
     * message.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun buyingForMyselfTakesOffTheBestCouponAndChosenPoints() {
        // Course 13 costs 159. The best coupon takes off 20, which gives 139, and the buyer's 120
        // points are worth 12.00.
        val main = fromCourse(13, R.id.tv_buy, R.id.orderCommitFragment, "实付：￥139.00")
        assertEquals(listOf("￥159.00", "-20.0", "已优惠：￥20.00", "120积分可抵扣12.00元"),
            listOf(R.id.tv_price, R.id.tv_coupon, R.id.tv_preferential, R.id.tv_use_discount).map { main.text(it) })
        main.click(R.id.cb_discount)
        main.click(R.id.btn_confirm_pay)
        main.waitForScreen(R.id.payOnlineFragment)
        // Ticking points gives 159 − 20 − 12 = 127, which becomes order_money. The order row
        // stores status 0 and invoice kind NONE, and all 120 points are spent.
        assertEquals(127.0, main.screen.requireArguments().getDouble("order_money"), 0.0)
        val order = orders().last()
        assertEquals(listOf(127.0, 0, 13, "NONE"),
            listOf(order["money"], order["status"], order["productId"], (order["invoice"] as Map<*, *>)["einvoiceType"]))
        assertEquals(0.0, (Buyer.user()["points"] as Number).toDouble(), 0.0)
    }

    @Test
    fun aCourseAlreadyBoughtIsNotSoldAgain() {
        val main = order(1, total = "实付：￥99.00")
        main.click(R.id.btn_confirm_pay)
        // Course 1 is already among the buyer's purchases, so confirming only shows a toast and
        // navigation stays on the order screen.
        waitFor { toast() == "您已购买该课程" }
        assertEquals(R.id.orderCommitFragment, main.nav.currentDestination!!.id)
    }

    @Test
    fun orderingWithoutAnInvoiceTypeIsRefused() {
        // Opens the order screen without resetReceipt, so no invoice type is set and the confirm
        // click throws inside performClick.
        val main = Buyer.start()
        main.nav.navigate(R.id.orderCommitFragment, bundleOf("course_id" to 13))
        main.waitForScreen(R.id.orderCommitFragment)
        // Any non-empty total is enough here, only to know the screen has loaded.
        waitFor { main.text(R.id.tv_total).isNotEmpty() }
        val error = assertThrows(IllegalArgumentException::class.java) { main.click(R.id.btn_confirm_pay) }
        assertEquals("发票类型错误", error.message)
    }

    @Test
    fun aChosenCouponRepricesTheOrderAndOnlyAvailableOnesCanBeChosen() {
        // Course 14 costs 599, so a total of 539 means the automatic best coupon took off 60.
        val main = order(14, total = "实付：￥539.00")
        main.click(R.id.tv_offers)
        main.waitForScreen(R.id.offersAndGiftFragment)
        val list = main.view(R.id.coupon_rv) as RecyclerView
        waitFor { texts(list).contains("会议立减券") }
        // Under the unavailable filter the course coupons disappear. Tapping a remaining row must
        // not leave the coupon screen.
        main.click(R.id.filter_unavailable)
        waitFor { !texts(list).contains("课程立减券") }
        list.getChildAt(0).performClick()
        assertEquals(R.id.offersAndGiftFragment, main.nav.currentDestination!!.id)
        main.click(R.id.filter_available)
        waitFor { texts(list).containsAll(listOf("课程立减券", "课程大额券")) && !texts(list).contains("会议立减券") }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "课程立减券" in texts(it) }.performClick()
        main.waitForScreen(R.id.orderCommitFragment)
        // Choosing the 20-off coupon reprices to 599 − 20 = 579. That is higher than before, so
        // the chosen coupon replaces the automatic one rather than adding to it.
        waitFor { main.text(R.id.tv_total) == "实付：￥579.00" }
        assertEquals("-20.0", main.text(R.id.tv_coupon))
    }

    @Test
    fun aGiftNeedsEveryPhoneElevenDigitsFromOneWithoutRepeats() {
        // The gift button of course 5 opens the gift order at 109. btn_add raises the copy count
        // to 2, and the total only changes once the phones are accepted.
        val main = fromCourse(5, R.id.btn_buy_gift, R.id.orderGiftFragment, "实付：￥109.00")
        main.click(R.id.btn_add)
        assertEquals("2", main.text(R.id.gift_count))
        main.click(R.id.btn_add_account)
        // Idling lets the dialog tagged add attach and bind its rows.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = main.screen.childFragmentManager.findFragmentByTag("add") as DialogFragment
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.account_rv)
        // Fills rows by adapter position and presses OK, then returns the latest toast. Rows must
        // already be bound, since findViewHolderForAdapterPosition returns null otherwise.
        fun fill(vararg phones: String): String? {
            phones.forEachIndexed { i, phone ->
                rows.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<EditText>(R.id.editor_phone).setText(phone)
            }
            dialog.requireView().findViewById<View>(R.id.btn_ok).performClick()
            return toast()
        }
        // An empty number, a ten-digit number and a duplicate each fail with a toast, in that
        // order of checks. Eleven digits starting with 1, all different, are accepted.
        assertEquals("请检查手机号是否输入正确", fill("13900000001", ""))
        assertEquals("请检查手机号是否输入正确", fill("13900000001", "2390000000"))
        assertEquals("请检查手机号是否有输入重复的", fill("13900000001", "13900000001"))
        fill("13900000001", "13900000002")
        waitFor { main.text(R.id.tv_total) == "实付：￥238.00" }
        // The accepted numbers are joined for display, and the same two go into the order's phones
        // list.
        assertEquals("13900000001、13900000002", main.text(R.id.hint_account))
        main.click(R.id.btn_confirm_pay)
        main.waitForScreen(R.id.payOnlineFragment)
        assertEquals(listOf("13900000001", "13900000002"), orders().last()["phones"])
    }

    @Test
    fun invoiceDetailsAreCheckedThenGoWithTheOrder() {
        val main = order(13, total = "实付：￥139.00")
        main.click(R.id.tv_receipt)
        main.waitForScreen(R.id.receiptFragment)
        // The invoice screen is ready once its Spinner has an adapter with two entries.
        waitFor { main.view(R.id.receipt_sp).let { it is android.widget.Spinner && it.adapter?.count == 2 } }
        // Sets each field, presses the set button and returns the latest toast, so each call
        // reports the first check that fails.
        fun set(vararg fields: Pair<Int, String>): String? {
            fields.forEach { (id, value) -> (main.view(id) as EditText).setText(value) }
            main.click(R.id.btn_set)
            return toast()
        }
        main.click(R.id.type_personal)
        // A blank personal name is refused. After switching to unit, the tax number, phone and
        // email are each refused in turn, and each is fixed before the next is tried.
        assertEquals("请填写个人名称", set(R.id.edit_name to " "))
        main.click(R.id.type_unit)
        assertEquals("请填写纳税人识别号", set(R.id.edit_name to "诺勒实验学校", R.id.editor_unit_code to ""))
        assertEquals("请检查手机号", set(R.id.editor_unit_code to "91330100MA2B000000", R.id.editor_e_phone to "1380000000"))
        assertEquals("请检查邮箱是否正确", set(R.id.editor_e_phone to "13800000003", R.id.editor_e_mail to "cw@school"))
        // The paper version also requires an address. Switching back to electronic and correcting
        // the email passes every check and returns to the order screen.
        main.click(R.id.receipt_paper_version)
        assertEquals("请填写地址", set(R.id.editor_paper_name to "陈三", R.id.editor_paper_phone to "13800000003"))
        main.click(R.id.receipt_e_version)
        set(R.id.editor_e_mail to "cw@school.example")
        main.waitForScreen(R.id.orderCommitFragment)
        waitFor { main.text(R.id.receipt_type) == "电子发票" }
        main.click(R.id.btn_confirm_pay)
        main.waitForScreen(R.id.payOnlineFragment)
        val invoice = orders().last()["invoice"] as Map<*, *>
        // The stored invoice carries the unit header type, electronic kind, company name, tax
        // number, email and a fixed content value.
        assertEquals(listOf("UNIT", "ELECTRONIC", "诺勒实验学校", "91330100MA2B000000", "cw@school.example", "培训费"),
            listOf("hearType", "einvoiceType", "company", "taxNum", "receiveEmail", "content").map { invoice[it] })
    }

    /**
     * Confirms an order opened by order() and waits for the online pay screen.
     */
    private fun payOnline(course: Int, total: String): MainActivity = order(course, total = total).apply {
        click(R.id.btn_confirm_pay)
        waitForScreen(R.id.payOnlineFragment)
    }

    @Test
    fun payingOnlineAnswersUnpaidAndTheOrderWaitsInMyOrders() {
        val main = payOnline(13, "实付：￥139.00")
        // The countdown starts a little under 30 minutes, so only the minutes and the tens of
        // seconds are pinned. The full text is the failure message.
        assertTrue(main.text(R.id.tv_limit), main.text(R.id.tv_limit).startsWith("剩余支付时间29分5"))
        main.click(R.id.wx_pay)
        main.click(R.id.btn_pay)
        // Without the WeChat client only a toast appears. The other payment choice also stays on
        // the pay screen, and the order remains at status 0.
        waitFor { toast() == "您还未安装微信客户端！" }
        main.click(R.id.ali_pay)
        main.click(R.id.btn_pay)
        waitFor { toast() != "您还未安装微信客户端！" }
        assertEquals(R.id.payOnlineFragment, main.nav.currentDestination!!.id)
        assertEquals(0, orders().last()["status"])
        main.nav.navigate(R.id.myOrderFragment)
        main.waitForScreen(R.id.myOrderFragment)
        val list = main.screen.requireView().findViewById<RecyclerView>(R.id.rv)
        // The unpaid order is listed in my orders with its order number and the
        // waiting-for-payment label.
        waitFor { texts(list).containsAll(listOf("订单编号：${orders().last()["orderNo"]}", "待支付")) }
    }

    @Test
    fun thePayScreenLeavesWhenTimeToPayRunsOut() {
        val main = Buyer.start()
        // order_limit is an absolute time in milliseconds, 2.5 s ahead. Idling the looper 3 s
        // moves past it, and the countdown then leaves the pay screen.
        main.nav.navigate(R.id.payOnlineFragment, bundleOf("order_type" to 1, "order_money" to 10.0,
            "order_limit" to System.currentTimeMillis() + 2500))
        main.waitForScreen(R.id.payOnlineFragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor { main.nav.currentDestination!!.id != R.id.payOnlineFragment }

        // A meeting's pay screen goes back to its meeting, past the screens between.
        main.nav.navigate(R.id.meetFragment, bundleOf("meet_id" to 201))
        main.waitForScreen(R.id.meetFragment)
        main.nav.navigate(R.id.myOrderFragment)
        main.waitForScreen(R.id.myOrderFragment)
        // order_type 2 is the meeting case, so the timeout pops back to the meeting screen,
        // skipping my orders.
        main.nav.navigate(R.id.payOnlineFragment, bundleOf("order_type" to 2, "order_money" to 10.0,
            "order_limit" to System.currentTimeMillis() + 2500))
        main.waitForScreen(R.id.payOnlineFragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor { main.nav.currentDestination!!.id == R.id.meetFragment }
    }

    /** WeChat's answer as WeChat hands it to the app: a signed intent to WXPayEntryActivity. */
    private fun weChatPaid(prepayId: String) {
        val content = "weixin://pay/result"
        // A PayResp with ERR_OK and the given prepay id is written into a Bundle, then sent with
        // the message extras WXPayEntryActivity expects.
        val bundle = Bundle().also { PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK; this.prepayId = prepayId }.toBundle(it) }
        val intent = Intent(AppTestSupport.app(), WXPayEntryActivity::class.java).putExtras(bundle)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 0)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
        // Only create() is run. That is where the entry activity reads the intent.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).create()
    }

    @Test
    fun aPaymentConfirmedByTheProviderShowsPaidWithWaysOn() {
        val main = payOnline(16, "实付：￥79.00")
        val no = orders().last()["orderNo"] as String
        // Marks the order as paid in the fake backend before the WeChat answer arrives, so the
        // result screen finds it paid.
        OrderApi.paid(AppTestSupport.api, no)
        weChatPaid("wx$no")
        main.waitForScreen(R.id.payCallbackFragment)
        waitFor { main.text(R.id.product_name) == "园本教研实操" }
        // Labels and values sit in two multi-line views. The values' first two lines are the order
        // number and 79.0, and the fourth, the pay time, must not be empty.
        val info = main.text(R.id.tv_total_info).lines()
        assertEquals(listOf("订单编号：", "订单金额：", "下单时间：", "支付时间："), main.text(R.id.tv_meet_type).lines())
        assertEquals(listOf(no, "￥79.0"), info.take(2))
        assertNotEquals("", info[3])
        // Paying leaves the learned count of product 16 at 0.
        assertEquals(0, Buyer.learned(16))
        main.click(R.id.btn_to_learn)
        // Going to learn restarts MainActivity with a deep link whose last destination is the buy
        // tab.
        assertEquals(R.id.nav_buy, deepLink(main))
    }

    @Test
    fun payingOfflineShowsTheAccountAndSendsItByTextMessage() {
        val main = order(13, total = "实付：￥139.00")
        main.click(R.id.offline_type)
        main.click(R.id.btn_confirm_pay)
        main.waitForScreen(R.id.payOfflineFragment)
        assertEquals("户名：诺勒教育科技有限公司\n账号：6222 0202 0000 1234 567\n开户行：工商银行杭州西湖支行", main.text(R.id.tv_info))
        // The phone is masked to its first three and last four digits.
        waitFor { main.text(R.id.tv_phone) == "将以上账号，免费发送到138****0003" }
        main.click(R.id.btn_send)
        waitFor { toast() == "短信发送成功！" }
        val sms = AppTestSupport.api.table("offlineSms")
        assertEquals("13800000003", sms.last()["phone"])
        // The message goes to the buyer's full number and names the transfer amount 139.00.
        assertTrue(sms.last()["text"].toString(), sms.last()["text"].toString().contains("转账139.00元"))

        val no = orders().last()["orderNo"] as String
        main.nav.navigate(R.id.myOrderFragment)
        main.waitForScreen(R.id.myOrderFragment)
        val list = main.view(R.id.rv) as RecyclerView
        waitFor { texts(list).contains("订单编号：$no") }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "订单编号：$no" in texts(it) }.performClick()
        main.waitForScreen(R.id.orderDetailFragment)
        waitFor { main.text(R.id.btn) == "去支付" }
        main.click(R.id.btn)
        main.waitForScreen(R.id.payOfflineFragment)
        // sms is the backend's live list, so reopening offline pay from the order detail and
        // sending again must grow it by exactly one.
        val sent = sms.size
        main.click(R.id.btn_send)
        waitFor { sms.size == sent + 1 }
    }

    /** The destination of the deep link the screen started MainActivity with. */
    private fun deepLink(main: MainActivity): Int {
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return intent.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS)!!.last()
    }

    @Test
    fun aFreeCourseGoesStraightToTheResult() {
        // A zero total skips payment: the order is stored with status 3 and the result screen
        // opens at once.
        val main = order(15, total = "实付：￥0.00")
        main.click(R.id.btn_confirm_pay)
        main.waitForScreen(R.id.payCallbackFragment)
        waitFor { main.text(R.id.product_name) == "家校沟通入门" }
        assertEquals(3, orders().last()["status"])
        main.click(R.id.btn_to_order)
        assertEquals(R.id.myOrderFragment, deepLink(main))
    }
}

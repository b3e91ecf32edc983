/*
 * Drives meeting ticket purchases end to end on MainActivity through the online and offline ticket
 * screens, the attendee form, the saved-person picker, the order summary and payment. Each test
 * starts from Meets.start, which clears earlier meeting orders and added attendees. The tests then
 * tap through the screens in the order the navigation needs, checking the toasts that block each
 * step. Results are read back from the server tables, so the app must have sent them.
 */
package com.norletor.newstudy.meet

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.norletor.newstudy.AppTestSupport
import com.norletor.newstudy.AppTestSupport.waitFor
import com.norletor.newstudy.MainActivity
import com.norletor.newstudy.R
import com.norletor.newstudy.buy.Buyer
import com.norletor.newstudy.buy.Buyer.nav
import com.norletor.newstudy.buy.Buyer.orders
import com.norletor.newstudy.buy.Buyer.screen
import com.norletor.newstudy.buy.Buyer.texts
import com.norletor.newstudy.buy.Buyer.waitForScreen
import com.norletor.newstudy.meet.Meets.buy
import com.norletor.newstudy.meet.Meets.click
import com.norletor.newstudy.meet.Meets.list
import com.norletor.newstudy.meet.Meets.pickRegion
import com.norletor.newstudy.meet.Meets.row
import com.norletor.newstudy.meet.Meets.tap
import com.norletor.newstudy.meet.Meets.text
import com.norletor.newstudy.meet.Meets.toast
import com.norletor.newstudy.meet.Meets.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs on Robolectric with a tall 360x1000dp screen, so the lists lay out enough rows for the
 * lookups by text to find them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class MeetOrderTest {
    /**
     * Sets the text of an EditText on the current screen by view id. It throws a
     * ClassCastException if that id is not an EditText.
     */
    private fun MainActivity.type(id: Int, value: String) = (view(id) as EditText).setText(value)

    /**
     * Defaults describe an attendee that passes every check, so a caller overrides one argument to
     * test a single field. Passing id = "" suits the online form, where the ID field is hidden.
     */
    private fun MainActivity.fill(name: String = "李四", phone: String = "13900000009", id: String = "330102199202021234",
                                  email: String = "lisi@school.example", unit: String = "城南中学", job: String = "教师") {
        // Fields are typed in this fixed order, and each one overwrites whatever the field held
        // before.
        listOf(R.id.et_name to name, R.id.et_phone to phone, R.id.et_id to id, R.id.et_email to email,
            R.id.et_unit to unit, R.id.et_title to job).forEach { (field, value) -> type(field, value) }
    }

    /**
     * Picks the information source on the ticket row that still shows the unselected prompt.
     */
    private fun MainActivity.chooseSource(label: String) {
        // The row lookup fails if no ticket row shows the prompt, for example after a source was
        // already chosen.
        val spinner = list(R.id.ticket_rv).row("请选择").findViewById<Spinner>(R.id.sp_source)
        // Selects the first spinner position whose item equals the label, and throws
        // NoSuchElementException if there is none.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == label })
    }

    @Test
    fun onlineTicketsWithAFilledAndASavedAttendeeMakeAnOrderTheStandInHolds() {
        val main = Meets.start()
        // Opens meeting 201 through its buy button, which leads to the online order screen.
        main.buy(201, R.id.onlineMeetOrderFragment)
        val scenes = main.list(R.id.scene_rv)
        // Scenes load asynchronously, so the test waits for the last one before tapping rows.
        waitFor { "下午场" in texts(scenes) }
        assertEquals("线上会议", main.text(R.id.tv_meet_type))
        // One ticket in each scene makes two tickets, and the ticket screen then shows two
        // attendee rows.
        scenes.tap("上午场", R.id.iv_add)
        scenes.tap("下午场", R.id.iv_add)
        main.click(R.id.btn_commit)
        main.waitForScreen(R.id.meetTicketFragment)
        val tickets = main.list(R.id.ticket_rv)
        waitFor { "2号参会人员" in texts(tickets) }
        tickets.tap("1号参会人员", R.id.tv_fill)
        main.waitForScreen(R.id.participantFragment)
        // Online tickets hide the ID field, which is why the fill below leaves it empty.
        assertEquals(View.GONE, main.view(R.id.et_id).visibility)
        main.fill(id = "")
        // Confirms the first region of the picker, which the next wait expects to show as the
        // province and city.
        main.pickRegion()
        waitFor { main.text(R.id.tv_city) == "浙江省 杭州市" }
        main.click(R.id.btn_commit)
        main.waitForScreen(R.id.meetTicketFragment)
        // The second attendee comes from saved persons rather than the form, so the order mixes
        // both sources.
        main.list(R.id.ticket_rv).tap("2号参会人员", R.id.tv_select)
        main.waitForScreen(R.id.serverPersonFragment)
        waitFor { "王五" in texts(main.list(R.id.rv_person)).joinToString() }
        // The first row of the person list is the saved attendee the wait above found.
        main.list(R.id.rv_person).getChildAt(0).performClick()
        main.waitForScreen(R.id.meetTicketFragment)
        waitFor { "王五" in texts(main.list(R.id.ticket_rv)).joinToString() }
        // A source must be chosen before submitting. Without one the commit toasts instead of
        // moving on.
        main.chooseSource("同行推荐")
        main.click(R.id.btn_commit)
        main.waitForScreen(R.id.orderMeetFragment)
        // Two tickets totalling 500 less the 50 coupon give 450.00.
        waitFor { main.text(R.id.tv_total_price) == "￥450.00" }
        assertEquals(listOf("上午场×1、下午场×1，共2人", "-50.0", "实付：￥450.00"),
            listOf(R.id.tv_ticket_info, R.id.tv_coupon, R.id.tv_total).map { main.text(it) })
        main.click(R.id.btn_confirm_pay)
        main.waitForScreen(R.id.payOnlineFragment)
        // The newest row of the orders table is the one the confirm button just created.
        val order = orders().last()
        // Product type 2 marks a meeting order, 13 is the applied coupon, and ONLINE is the chosen
        // pay type.
        assertEquals(listOf(2, 201L, 450.0, 13, "同行推荐", "ONLINE"),
            listOf(order["productType"], order["productId"], order["money"], order["couponId"], order["channelSource"], order["payType"]))
        // Persons keep the ticket row order: the filled attendee first, then the saved one.
        assertEquals(listOf("李四", "王五"), (order["persons"] as List<Map<*, *>>).map { it["name"] })
        // The filled attendee was saved to the attendees table with the city name from the picker.
        assertTrue(AppTestSupport.api.table("attendees").any { it["phone"] == "13900000009" && it["cityName"] == "杭州市" })
    }

    @Test
    fun ticketCountsStayWithinSeatsLeftAndAtZero() {
        val main = Meets.start()
        main.buy(201, R.id.onlineMeetOrderFragment)
        val scenes = main.list(R.id.scene_rv)
        waitFor { "下午场" in texts(scenes) }
        // Three taps ask for more tickets than the morning scene has left, and the count stops at
        // two.
        repeat(3) { scenes.tap("上午场", R.id.iv_add) }
        // Subtracting at zero must leave the afternoon count at 0 rather than going negative.
        scenes.tap("下午场", R.id.iv_sub)
        waitFor { listOf("上午场", "下午场").map { texts(scenes.row(it).findViewById(R.id.tv_count)) } == listOf(listOf("2"), listOf("0")) }
        repeat(2) { scenes.tap("上午场", R.id.iv_sub) }
        main.click(R.id.btn_commit)
        // With every count back at zero, committing only toasts, and the navigation stays on the
        // order screen.
        assertEquals("请添加购票数量", toast())
        assertEquals(R.id.onlineMeetOrderFragment, main.nav.currentDestination!!.id)

        // An unpaid order whose endPay never passes holds table 3012 of meeting 301. The next
        // Meets.start removes it, since it has product type 2.
        AppTestSupport.api.table("orders").add(mutableMapOf("id" to 9001L, "userId" to 1L, "productType" to 2L, "productId" to 301L,
            "status" to 0L, "endPay" to Long.MAX_VALUE, "persons" to listOf(mapOf("tableId" to 3012L))))
        main.nav.popBackStack()
        main.buy(301, R.id.offlineMeetOrderFragment)
        val seats = main.list(R.id.seat_rv)
        waitFor { "B排" in texts(seats) }
        // Clicking a row header expands its tables, so the table rows become visible to the
        // lookups.
        seats.row("A排").performClick()
        waitFor { "剩余数量：0" in texts(seats.row("2号桌")) }
        // Adding on a table with none left must not raise its count, so the commit below still
        // finds no tickets.
        seats.tap("2号桌", R.id.iv_add)
        main.click(R.id.btn_commit)
        assertEquals("请添加购票数量", toast())
    }

    @Test
    fun offlineSeatsAskEveryAttendeeForAnIdOnBothPathsAndCheckEachField() {
        val main = Meets.start()
        main.buy(301, R.id.offlineMeetOrderFragment)
        // The view link appears only once the meeting data has loaded. Clicking it opens a child
        // dialog tagged viewImage.
        waitFor { main.view(R.id.tv_view).visibility == View.VISIBLE }
        main.click(R.id.tv_view)
        waitFor { main.screen.childFragmentManager.findFragmentByTag("viewImage") != null }
        val seats = main.list(R.id.seat_rv)
        seats.row("A排").performClick()
        seats.tap("1号桌", R.id.iv_add)
        main.click(R.id.btn_commit)
        main.waitForScreen(R.id.meetTicketFragment)
        val tickets = main.list(R.id.ticket_rv)
        // Offline ticket rows are labelled by row and table.
        waitFor { "A排 1号桌" in texts(tickets) }
        main.click(R.id.btn_commit)
        // Submitting before any attendee is filled or chosen is refused.
        assertEquals("请先完善参会人信息", toast())

        tickets.tap("1号参会人员", R.id.tv_fill)
        main.waitForScreen(R.id.participantFragment)
        // Offline tickets show the ID field, unlike the online form.
        assertEquals(View.VISIBLE, main.view(R.id.et_id).visibility)
        // Each entry pairs a field and a bad value with the toast it must cause. The last entry
        // keeps every field valid but no region is picked, so the region check comes last.
        listOf(R.id.et_name to " " to "请填写参会人姓名", R.id.et_phone to "" to "请填写参会人手机号",
            R.id.et_phone to "23900000009" to "请检查手机号", R.id.et_id to "" to "请填写参会人身份证号",
            R.id.et_id to "33010219920202123" to "请检查身份证号", R.id.et_email to "" to "请填写参会人邮箱",
            R.id.et_email to "lisi@school" to "请检查邮箱", R.id.et_unit to "" to "请填写参会人单位",
            R.id.et_title to "" to "请填写参会人职务", R.id.et_name to "李四" to "请选择地区"
        ).forEach { (mistake, message) ->
            main.fill()
            // A fresh fill first restores valid values, so only this one field is wrong on each
            // commit.
            main.type(mistake.first, mistake.second)
            main.click(R.id.btn_commit)
            assertEquals(message, toast())
        }
        // Leaving the form without a valid commit saves nothing, and the ticket row stays
        // unfilled.
        main.nav.popBackStack()
        main.waitForScreen(R.id.meetTicketFragment)

        main.list(R.id.ticket_rv).tap("1号参会人员", R.id.tv_select)
        main.waitForScreen(R.id.serverPersonFragment)
        waitFor { "王五" in texts(main.list(R.id.rv_person)).joinToString() }
        main.list(R.id.rv_person).getChildAt(0).performClick()
        main.waitForScreen(R.id.meetTicketFragment)
        // The editor icon shows once a person fills the row, so the wait proves the selection
        // landed.
        waitFor { main.list(R.id.ticket_rv).row("1号参会人员").findViewById<View>(R.id.iv_editor).isShown }
        main.click(R.id.btn_commit)
        // With the person set, the source is now the only missing item.
        assertEquals("请先完善信息来源", toast())
        // Editing a saved person reopens the form with its stored ID already filled, so the commit
        // passes without typing.
        main.list(R.id.ticket_rv).tap("1号参会人员", R.id.iv_editor)
        main.waitForScreen(R.id.participantFragment)
        assertEquals(View.VISIBLE, main.view(R.id.et_id).visibility)
        assertEquals("330102199001011234", main.text(R.id.et_id))
        main.click(R.id.btn_commit)
        main.waitForScreen(R.id.meetTicketFragment)
        main.chooseSource("短信")
        main.click(R.id.btn_commit)
        main.waitForScreen(R.id.orderMeetFragment)
        waitFor { main.text(R.id.tv_total_price) == "￥750.00" }
        // Switches the pay type, so the order below records OFFLINE.
        main.click(R.id.offline_type)
        main.click(R.id.btn_confirm_pay)
        main.waitForScreen(R.id.payOfflineFragment)
        // Checks the money and pay type of the newest order, and that coupon 13 in the user record
        // now has useStatus 1.
        assertEquals(listOf(750.0, "OFFLINE", 1), orders().last().let { listOf(it["money"], it["payType"], Buyer.user()["coupons"].let { c -> (c as List<Map<*, *>>).first { it["id"] == 13L }["useStatus"] }) })
    }
}

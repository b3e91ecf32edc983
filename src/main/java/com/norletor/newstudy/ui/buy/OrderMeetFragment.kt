/*
 * Shows the pre-payment summary for a meeting order, collects the invoice and pay-type choices,
 * then submits the order and routes to the next payment screen. onViewCreated wires the clicks and
 * copies each receiptInfo emission into mReceipt. It then puts orderVM.couponId into meetParams
 * and loads pre-order info, which initPreInfo renders. createOrder turns mReceipt into an
 * OrderInvoice, writes it into the same meetParams instance and navigates on the server result.
 * The activity-scoped view models carry the receipt and coupon choices between this screen and the
 * screens it opens.
 */
package com.norletor.newstudy.ui.buy

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragOrderMeetBinding
import com.norletor.newstudy.viewmodel.MeetViewModel
import com.norletor.newstudy.viewmodel.OrderViewModel
import com.norletor.newstudy.vo.EReceipt
import com.norletor.newstudy.vo.OrderInvoice
import com.norletor.newstudy.vo.OrderMeetParams
import com.norletor.newstudy.vo.OrderPreMeetInfo
import com.norletor.newstudy.vo.PaperReceipt
import com.prirelin.base.viewBinding
import timber.log.Timber

class OrderMeetFragment : Fragment(R.layout.frag_order_meet) {

    private val bind by viewBinding(FragOrderMeetBinding::bind)

    private val meetVM by activityViewModels<MeetViewModel>()
    private val orderVM by activityViewModels<OrderViewModel>()
    /**
     * Read lazily from the fragment arguments; requireArguments throws if the fragment was opened
     * without arguments.
     */
    private val meetId by lazy { requireArguments().getInt("meet_id") }
    /**
     * The !! throws if the parcelable is missing; this single instance is mutated both before
     * loading pre-info and before creating the order.
     */
    private val meetParams by lazy { requireArguments().getParcelable<OrderMeetParams>("order_meet_params")!! }

    private val offline = "OFFLINE"
    private val online = "ONLINE"

    /**
     * Latest invoice selection; createOrder reads its "type", "eData" and "paperData" keys, and
     * throws if "type" is absent because no selection has been emitted yet.
     */
    private val mReceipt = hashMapOf<String, String>()
    private var reCoupon = "" // 重新选择优惠券的参数

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener {
            findNavController().popBackStack()
        }

        bind.tvReceipt.setOnClickListener {
            findNavController().navigate(R.id.action_to_receipt, bundleOf("type" to "会议"))
        }
        // receiptInfo lives in the activity-scoped OrderViewModel, so a choice made on the receipt
        // screen is delivered here when the user returns.
        orderVM.receiptInfo.observe(viewLifecycleOwner) {
            when (it["type"]) {
                "0" -> bind.receiptType.text = "无需发票"
                "1" -> bind.receiptType.text = "电子发票"
                "2" -> bind.receiptType.text = "纸质发票"
            }
            // Clearing first keeps data from a previously chosen invoice type, such as an old
            // "eData" entry, from lingering beside the new one.
            mReceipt.clear()
            mReceipt.putAll(it)
        }

        bind.btnConfirmPay.setOnClickListener {
            createOrder()
        }

        bind.tvOffers.setOnClickListener {
            // The placeholder text set by initPreInfo when no coupon discount exists doubles as
            // the flag that blocks opening the coupon screen.
            if (bind.tvCoupon.text.toString() == "暂无可用优惠券") return@setOnClickListener
            findNavController().navigate(
                R.id.action_to_offersAndGiftFragment,
                bundleOf(
                    "product_id" to meetId,
                    "product_type" to 2,
                    "re_coupon" to reCoupon
                )
            )
        }

        // Seeding from orderVM makes a reload after picking a coupon on the offers screen price
        // the order with that coupon.
        meetParams.couponId = orderVM.couponId
        meetVM.getMeetOrderPreInfo(meetParams).observe(viewLifecycleOwner) {
            // A null result opens the order list through a deep-link pending intent instead of
            // showing the summary.
            it?.let { initPreInfo(it) } ?: NavDeepLinkBuilder(requireActivity())
                .setGraph(R.navigation.nav_graph)
                .setDestination(R.id.myOrderFragment)
                .createPendingIntent().send()
        }
    }

    private fun initPreInfo(data: OrderPreMeetInfo) {
        reCoupon = data.reSelectCouponParams

        bind.tvName.text = String.format("会议名称：%s", data.meetingTitle) // 会议名称
        bind.tvTicketInfo.text = getString(
            R.string.meet_pre_info,
            data.selectInfoList.joinToString("、"),
            data.applyPersonCount
        ) // 购票信息

        bind.tvTotalPrice.text = getString(R.string.price, data.realPrice) // 总金额

        // 优惠券
        if (data.couponDiscountPrice > 0.0) {
            // Keeps the server-chosen coupon in orderVM so createOrder and later reloads send the
            // same coupon.
            orderVM.couponId = data.couponId
            bind.tvCoupon.text = String.format("-%s", data.couponDiscountPrice.toString())
            bind.tvCoupon.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.radio_red
                )
            )
        } else {
            bind.tvCoupon.text = "暂无可用优惠券"
        }
        bind.tvTotal.text = String.format(getString(R.string.buy_hint_price), data.realPrice)
        // Example: price 100.0 and realPrice 80.0 show a discount of 20.0; when the two are equal
        // the discount text is left unchanged.
        if (data.realPrice != data.price) { // 显示优惠
            bind.tvPreferential.text =
                String.format(getString(R.string.preferential), data.price - data.realPrice)
        }
    }

    private fun createOrder() {
        val payType = if (bind.offlineType.isChecked) offline else online
        // Maps the stored type code to the API value, e.g. "1" becomes "ELECTRONIC"; any code
        // other than "0", "1" or "2" throws.
        val invoice = when (mReceipt["type"]
            ?: throw IllegalArgumentException("发票类型错误")) {
            "0" -> "NONE"
            "1" -> "ELECTRONIC"
            "2" -> "PAPER"
            else -> throw IllegalArgumentException("发票类型错误")
        }
        // OrderInvoice takes twelve positional strings, so the argument order must match its
        // constructor; the electronic variant fills email and bank fields, the paper variant fills
        // userName and address.
        val ticketData = when (invoice) {
            "NONE" -> OrderInvoice("NONE", "", "", "", "", "", "", "", "", "", "", "")
            "ELECTRONIC" -> {
                // The electronic invoice details are stored as JSON under "eData"; a head of 0
                // maps to INDIVIDUAL and any other value maps to UNIT.
                val d = Gson().fromJson(mReceipt["eData"], EReceipt::class.java)
                OrderInvoice(
                    if (d.head == 0) "INDIVIDUAL" else "UNIT",
                    d.name,
                    d.unitCode,
                    "",
                    d.email,
                    d.phone,
                    "",
                    d.contentType,
                    d.unitAddress,
                    d.unitPhone,
                    d.unitBank,
                    d.unitBankCode
                )
            }
            "PAPER" -> {
                val d = Gson().fromJson(mReceipt["paperData"], PaperReceipt::class.java)
                OrderInvoice(
                    if (d.head == 0) "INDIVIDUAL" else "UNIT",
                    d.name,
                    d.unitCode,
                    d.userName,
                    "",
                    d.phone,
                    d.address,
                    d.contentType,
                    "",
                    "",
                    "",
                    ""
                )
            }
            else -> OrderInvoice("NONE", "", "", "", "", "", "", "", "", "", "", "")
        }
        // couponId is read again because initPreInfo may have replaced it after the screen first
        // loaded.
        meetParams.couponId = orderVM.couponId
        meetParams.payType = payType
        meetParams.invoice = ticketData
        Timber.d("会议下单参数=$meetParams")

        // Null results are ignored, so the user stays on this screen with no navigation.
        orderVM.createMeetOrder(meetParams).observe(viewLifecycleOwner) { commit ->
            commit ?: return@observe
            // For offline payment, shouldPay equal to 1 opens the offline pay screen with the
            // account info and deadline; any other value goes straight to the pay callback.
            if (bind.offlineType.isChecked) {
                if (commit.shouldPay == 1) {
                    findNavController().navigate(
                        R.id.action_global_to_pay_offline,
                        bundleOf(
                            "order_account_info" to commit.offlineAccountInfo,
                            "product_id" to commit.meetingId,
                            "order_type" to commit.productType,
                            "order_limit" to commit.endPayTimeMillisecond,
                            "order_money" to commit.money
                        )
                    )
                } else {
                    findNavController().navigate(
                        R.id.action_global_payCallback,
                        bundleOf("order_id" to commit.orderId, "order_type" to commit.productType)
                    )
                }
            }

            // The online branch mirrors the offline one but passes the order id instead of account
            // info.
            if (bind.onlineType.isChecked) {
                if (commit.shouldPay == 1) {
                    findNavController().navigate(
                        R.id.action_global_to_pay_online,
                        bundleOf(
                            "order_id" to commit.orderId,
                            "order_type" to commit.productType,
                            "order_limit" to commit.endPayTimeMillisecond,
                            "order_money" to commit.money
                        )
                    )
                } else {
                    findNavController().navigate(
                        R.id.action_global_payCallback,
                        bundleOf("order_id" to commit.orderId, "order_type" to commit.productType)
                    )
                }
            }
        }
    }
}

/*
 * Shows the detail screen for one course or meet order, chosen by the "order_type" argument (1
 * course, 2 meet), using data from OrderViewModel LiveData. onViewCreated observes the matching
 * LiveData and asks for a load only when it holds no value yet, so a recreated view reuses the
 * data already loaded. Each delivered value fills the header, the product list, the price and the
 * status area. An unpaid order that is still within its deadline gets a pay button and a countdown
 * coroutine kept in countDownJob. toPay routes to online or offline payment, and showReceipt sets
 * up the invoice button, whose action depends on the invoice status.
 */
package com.norletor.newstudy.ui.buy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.ParticipantAdapter
import com.norletor.newstudy.adapter.ProductNameAdapter
import com.norletor.newstudy.databinding.DialogComposeViewBinding
import com.norletor.newstudy.databinding.FragOrderDetailBinding
import com.norletor.newstudy.tools.TimeTool
import com.norletor.newstudy.viewmodel.OrderViewModel
import com.norletor.newstudy.vo.OfflineAccountInfo
import com.norletor.newstudy.vo.OrderCourseDetails
import com.norletor.newstudy.vo.OrderMeetDetails
import com.prirelin.base.viewBinding
import com.prirelin.common.addSpaceDivider
import com.prirelin.common.dip
import com.prirelin.tools.FlowBus
import com.prirelin.view.FancyDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * 显示两种订单，会议订单和课程订单
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class OrderDetailFragment : Hilt_OrderDetailFragment(R.layout.frag_order_detail) {
    private val bind: FragOrderDetailBinding by viewBinding()

    //tab类型1课程2会议
    private val orderId: Int by lazy { requireArguments().getInt("order_id") }
    /**
     * Only 1 and 2 are handled in onViewCreated, so any other value leaves the screen unpopulated
     * apart from the back button.
     */
    private val orderType: Int by lazy { requireArguments().getInt("order_type") }
    private val orderVM: OrderViewModel by viewModels()

    /**
     * Both adapters live as fields, so repeated deliveries of order data resubmit lists into the
     * same instances and replace their click listeners.
     */
    private val adapter = ParticipantAdapter()
    private val productAdapter = ProductNameAdapter()

    /**
     * -1 means no invoice id is known yet; every delivery of order data overwrites it with the
     * order's invoiceId before showReceipt reads it.
     */
    private var receiptId: Int = -1

    /**
     * Holds the running countdown so that a newer delivery of the same order can cancel the old
     * loop, leaving one coroutine writing the deadline text.
     */
    private var countDownJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        bind.back.setOnClickListener { findNavController().popBackStack() }
        bind.participantRv.isVisible = true
        bind.participantRv.adapter = adapter
        if (orderType == 1) {
            //orderType=1课程，2会议
            orderVM.courseOrderDetails.observe(viewLifecycleOwner) { initCourseData(it!!) }
            // The load is requested only when the LiveData is empty, so returning from another
            // screen or recreating the view does not trigger a second request.
            if (orderVM.courseOrderDetails.value == null) {
                orderVM.getCourseOrderDetails(orderId)
            }
        }
        if (orderType == 2) {
            orderVM.meetOrderDetails.observe(viewLifecycleOwner) { initMeetData(it!!) }
            if (orderVM.meetOrderDetails.value == null) {
                orderVM.getMeetOrderDetails(orderId)
            }
            //收到刷新事件后重新加载
            FlowBus.onSticky<String>("refresh_order")
                .observe(viewLifecycleOwner) {
                    // The sticky event is consumed before reloading so it fires once; left in
                    // place, it would be replayed to the next observer, such as a recreated view,
                    // and cause another reload, which then reaches initMeetData again through the
                    // observer.
                    FlowBus.consumeSticky("refresh_order")
                    orderVM.getMeetOrderDetails(orderId)
                }
        }
    }

    /**
     * Runs on every delivery of meet details, including reloads after a refresh event, so each
     * step here must be safe to repeat on views that were already filled.
     */
    private fun initMeetData(data: OrderMeetDetails) {
        receiptId = data.invoiceId
        bind.orderCode.text = data.orderCode
        bind.hOrderName.text = "会议名称"
        bind.orderNameRv.adapter = productAdapter
        // Tapping a product opens the meet screen, passing the product id together with its cover
        // image and name.
        productAdapter.setOnItemClickListener { _, _, position ->
            productAdapter.getItem(position)!!.productId.apply {
                findNavController().navigate(R.id.action_global_to_meet,
                    bundleOf("meet_id" to this,
                        "meet_cover" to productAdapter.getItem(position)!!.coverImg,
                        "meet_name" to productAdapter.getItem(position)!!.productName))
            }
        }
        productAdapter.submitList(data.productList)
        // This method runs again after every refresh, and without the count check each reload
        // would stack another 6-unit spacing decoration onto the list.
        if (bind.orderNameRv.itemDecorationCount == 0) bind.orderNameRv.addSpaceDivider(top = 6)
        bind.orderPrice.text = data.priceInfo
        bind.participantRv.isVisible = true
        bind.hTicket.isVisible = true
        bind.participantRv.adapter = adapter
        adapter.submitList(data.personList)
        bind.createTime.text = data.orderCreateTime
        //点击参会人，可编辑时跳转修改
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.getItem(position)!!.canEdit == 1) {
                findNavController().navigate(R.id.action_to_modifyParticipant,
                    bundleOf("participant" to adapter.getItem(position)!!))
            } else {
                context?.let {
                    Toast.makeText(it, "无法修改参会人", Toast.LENGTH_SHORT).apply {
                        // The toast is centered, then shifted 128 dp down from the middle of the
                        // screen.
                        setGravity(Gravity.CENTER, 0, it.dip(128))
                        show()
                    }
                }
            }
        }

        // Status -1 means payment timed out, 0 means unpaid and 3 means paid; other statuses leave
        // the status views as the layout defines them.
        when (data.orderStatus) {
            -1 -> {
                bind.deadline.text = "支付超时"
            }
            0 -> {
                // An unpaid order whose deadline has already passed gets no pay button and no
                // countdown.
                if (System.currentTimeMillis() < data.endPayTimeMillisecond) {
                    bind.btn.isVisible = true
                    bind.btn.text = "去支付"
                    bind.btn.setOnClickListener {
                        // The product id comes from the first product, so productList must not be
                        // empty when the button is tapped.
                        toPay(data.onlinePay,
                            data.money,
                            data.orderId,
                            data.orderType,
                            data.endPayTimeMillisecond,
                            data.offlineAccountInfo,
                            data.productList.first().productId)
                    }
                    // The coroutine suspends while the fragment is not resumed. The remaining
                    // seconds are computed again from the deadline after every tick.
                    countDownJob?.cancel()
                    countDownJob = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                        var countDown =
                            ((data.endPayTimeMillisecond - System.currentTimeMillis()) / 1000).toInt()
                        while (countDown > 0) {
                            bind.deadline.text = String.format("剩：%s", TimeTool.getCountDown(countDown--))
                            delay(1000)
                            countDown =
                                ((data.endPayTimeMillisecond - System.currentTimeMillis()) / 1000).toInt()
                        }
                        // Reached once the deadline passes; isInvisible hides the button but keeps
                        // its space in the layout.
                        bind.deadline.text = "支付超时"
                        bind.btn.isInvisible = true
                    }
                }
            }
            3 -> {
                // A reload can turn an unpaid order into a paid one, so any countdown left over
                // from the earlier unpaid delivery is stopped here.
                countDownJob?.cancel()
                bind.btn.isVisible = false
                bind.hPayTime.isVisible = true
                bind.payTime.isVisible = true
                bind.payTime.text = data.payTime
            }
        }
        // The order type and id passed here come from the fragment arguments, not from the loaded
        // data.
        showReceipt(data.invoiceBtnText, data.invoiceConcatList, data.invoiceStatus, orderType, orderId)
    }

    /**
     * Follows the same steps as initMeetData, but product taps pass only the course id, there is
     * no participant list, and the validity period is shown.
     */
    private fun initCourseData(data: OrderCourseDetails) {
        receiptId = data.invoiceId
        bind.orderCode.text = data.orderCode
        bind.hOrderName.text = "课程名称"
        bind.orderNameRv.adapter = productAdapter
        productAdapter.setOnItemClickListener { _, _, position ->
            productAdapter.getItem(position)!!.productId.apply {
                findNavController().navigate(R.id.action_global_to_course,
                    bundleOf("course_id" to this))
            }
        }
        productAdapter.submitList(data.productList)
        bind.orderNameRv.addSpaceDivider(top = 6)
        bind.orderPrice.text = data.priceInfo
        bind.createTime.text = data.orderCreateTime
        when (data.orderStatus) {
            -1 -> {
                bind.deadline.text = "支付超时"
            }
            0 -> {
                if (System.currentTimeMillis() < data.endPayTimeMillisecond) {
                    bind.btn.isVisible = true
                    bind.btn.text = "去支付"
                    bind.btn.setOnClickListener {
                        toPay(data.onlinePay,
                            data.money,
                            data.orderId,
                            data.orderType,
                            data.endPayTimeMillisecond,
                            data.offlineAccountInfo,
                            data.productList.first().productId)
                    }
                    countDownJob?.cancel()
                    countDownJob = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                        var countDown =
                            ((data.endPayTimeMillisecond - System.currentTimeMillis()) / 1000).toInt()
                        while (countDown > 0) {
                            bind.deadline.text = String.format("剩：%s", TimeTool.getCountDown(countDown--))
                            delay(1000)
                            countDown =
                                ((data.endPayTimeMillisecond - System.currentTimeMillis()) / 1000).toInt()
                        }
                        bind.deadline.text = "支付超时"
                        bind.btn.isInvisible = true
                    }
                }
            }
            3 -> {
                bind.hPayTime.isVisible = true
                bind.payTime.isVisible = true
                bind.payTime.text = data.payTime
            }
        }
        // The validity row appears only for course orders; effectInfo is shown as the server sends
        // it.
        bind.hValidTime.isVisible = true
        bind.validTime.isVisible = true
        bind.validTime.text = data.effectInfo

        showReceipt(data.invoiceBtnText, data.invoiceConcatList, data.invoiceStatus, orderType, orderId)

    }

    /**
     * An onlinePay value of 1 sends money, order id, type and deadline to online payment. Any
     * other value opens offline payment with the same values plus the offline account info and the
     * product id.
     */
    private fun toPay(
        onlinePay: Int,
        money: Double,
        orderId: Int,
        orderType: Int,
        deadLine: Long,
        offlineAccountInfo: OfflineAccountInfo?,
        productId: Int,
    ) {
        //1在线支付跳转在线支付界面，其他跳转线下支付页面
        if (onlinePay == 1) {
            findNavController().navigate(R.id.action_global_to_pay_online,
                bundleOf(
                    "order_money" to (money),
                    "order_id" to orderId,
                    "order_type" to orderType,
                    "order_limit" to deadLine))
        } else {
            findNavController().navigate(R.id.action_global_to_pay_offline,
                bundleOf(
                    "order_account_info" to offlineAccountInfo,
                    "order_id" to orderId,
                    "product_id" to productId,
                    "order_type" to orderType,
                    "order_money" to money,
                    "order_limit" to deadLine))
        }
    }

    /**
     * Visibility, text and click action are set separately for each status. A null btnText keeps
     * whatever text the button already shows, and when status is 2 but receiptId is -1 the button
     * is shown without this call attaching a listener.
     */
    private fun showReceipt(
        btnText: String?,
        contacts: List<String>?,
        status: Int,
        mOrderType: Int,
        mOrderId: Int,
    ) {
        Timber.d("发票:该订单发票状态=$status")
        //发票按钮，1：可申请发票，2：已申请发票，3：已开票，其他隐藏
        bind.btnReceipt.isVisible = (status == 1 || status == 2 || status == 3)
        btnText?.also {
            bind.btnReceipt.text = it
        }
        if (status == 1) {
            // Status 1 opens the invoice request screen for this order.
            bind.btnReceipt.setOnClickListener {
                findNavController().navigate(R.id.action_to_reOpenReceipt,
                    bundleOf("order_type" to mOrderType, "order_id" to mOrderId))
            }
        }
        if (status == 2 && receiptId != -1) {
            // Status 2 opens the existing invoice by its id.
            bind.btnReceipt.setOnClickListener {
                findNavController().navigate(R.id.action_to_receiptView,
                    bundleOf("receipt_id" to receiptId))
            }
        }

        if (status == 3) {
            bind.btnReceipt.setOnClickListener {
                //弹出电话列表,前提是有电话
                FancyDialog(DialogComposeViewBinding.inflate(requireActivity().layoutInflater) as ViewBinding) {
                    setWidth(dip(280))
                    init { b, _ ->
                        (b as DialogComposeViewBinding).dialogCompose.setContent {
                            Column(modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color.White)
                                .padding(horizontal = 32.dp,
                                    vertical = 16.dp)) {
                                // Each contact becomes one tappable row with a phone icon; a null
                                // or empty list leaves the column blank.
                                contacts?.forEach {
                                    Row(modifier = Modifier
                                        .clickable { callPhone(it) }
                                        .padding(vertical = 12.dp)) {
                                        Image(painter = painterResource(R.drawable.ic_phone),
                                            contentDescription = null,
                                            modifier = Modifier.align(Alignment.CenterVertically))
                                        Spacer(modifier = Modifier.width(16.dp))
                                        Text(
                                            modifier = Modifier.align(Alignment.CenterVertically),
                                            text = it,
                                            color = Color(0xFF2C2C2C),
                                            fontSize = 20.sp,
                                            fontFamily = FontFamily.Monospace)
                                    }
                                }
                            }
                        }
                    }
                }.show(childFragmentManager, "phone")
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number already filled in and does not place the call.
     * A null phone is interpolated as the text "null".
     */
    internal fun callPhone(phone: String?) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phone")
        intent.data = data
        startActivity(intent)
    }

}

/*
 * Runs the gift checkout for one course: the buyer enters the phone numbers that will get access,
 * chooses a receipt, coupon, points and payment way, then places the order. The account rows live
 * in AccountAdapter and are edited in a reusable dialog. Confirming the dialog checks the rows and
 * asks for a new price quote for that many copies through requestOrder. Quotes go from
 * OrderViewModel into initPreInfo, which fills the price views and stores the coupon id and usable
 * points, while receipt choices arrive through the shared receiptInfo LiveData into mReceipt.
 * createOrder reads all of this back, so a receipt must have been chosen before paying, or it
 * throws.
 */
package com.norletor.newstudy.ui.buy

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.fragment.findNavController
import coil.load
import coil.transform.RoundedCornersTransformation
import com.google.gson.Gson
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.AccountAdapter
import com.norletor.newstudy.databinding.DialogAddAccountBinding
import com.norletor.newstudy.databinding.FragOrderGiftBinding
import com.norletor.newstudy.viewmodel.OrderViewModel
import com.norletor.newstudy.vo.EReceipt
import com.norletor.newstudy.vo.OrderParams
import com.norletor.newstudy.vo.OrderPreInfo
import com.norletor.newstudy.vo.PaperReceipt
import com.prirelin.base.viewBinding
import com.prirelin.common.dip
import com.prirelin.common.toast
import com.prirelin.view.FancyDialog
import timber.log.Timber

/**
 * 赠送他人下单页
 */
class OrderGiftFragment : Fragment(R.layout.frag_order_gift) {

    private val bind: FragOrderGiftBinding by viewBinding(FragOrderGiftBinding::bind)
    /**
     * Scoped to the activity, so receipt and coupon state set on other screens of the same
     * activity reaches this page through the same instance.
     */
    private val orderVM: OrderViewModel by activityViewModels()

    /**
     * Read once on first use; if the argument is absent, Bundle.getInt yields 0 and that id is
     * used for quotes and the order.
     */
    private val courseId by lazy { requireArguments().getInt("course_id") }
    /**
     * Red used to colour the leading asterisk of the required-field labels.
     */
    private val mRed by lazy { ContextCompat.getColor(requireContext(), R.color.radio_red) }

    /**
     * Last receipt selection copied from receiptInfo; "type" is "0", "1" or "2", and "eData" or
     * "paperData" hold the JSON for the chosen kind.
     */
    private var mReceipt = HashMap<String, String>() // 发票信息
    /**
     * Points usable on the current quote, sent with the order only when the points checkbox is
     * ticked.
     */
    private var mUsePoints: Int = 0

    /**
     * Held by the fragment rather than the view, so entered accounts survive the view being
     * destroyed and rebuilt.
     */
    private val accountAdapter = AccountAdapter()

    /**
     * Empty until the dialog has been confirmed once; onViewCreated uses this to tell whether to
     * restore the hint and re-quote for the full count.
     */
    private var tempText: String = "" // 填写的账号

    /**
     * Built lazily once per fragment and reused, so the dialog shares the same adapter and its
     * rows on every opening.
     */
    private val dialog by lazy {
        val activity = requireActivity()
        FancyDialog(DialogAddAccountBinding.inflate(activity.layoutInflater)) {
            setWidth(activity.dip(320))
            init { dialogBind, dialog ->
                with(dialogBind as DialogAddAccountBinding) {
                    btnCloseSelf.setOnClickListener {
                        dialog.dismiss()
                    }

                    // The span covers only index 0 to 1, so just the asterisk turns red.
                    hintHeading.text = SpannableString("*开通账号").apply {
                        setSpan(ForegroundColorSpan(mRed), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    accountRv.adapter = accountAdapter


                    btnOk.setOnClickListener {
                        // A row passes only if it is non-empty, starts with '1' and is exactly 11
                        // characters. Because checkedAccounts is a subset of all rows, any blank
                        // or malformed row makes the counts differ and stops the confirm.
                        val accounts = accountAdapter.items.filter { it.isNotEmpty() }
                        val checkedAccounts = accounts.filter { it.firstOrNull() == '1' && it.length == 11 }
                        if (checkedAccounts.size != accountAdapter.items.size) {
                            toast("请检查手机号是否输入正确")
                            return@setOnClickListener
                        }
                        // Duplicates are found by comparing the count of distinct numbers with the
                        // total; two identical rows give 1 versus 2.
                        val set = accounts.distinct()
                        if (set.size != accounts.size) {
                            toast("请检查手机号是否有输入重复的")
                            return@setOnClickListener
                        }
                        dialog.dismiss()
                        // Joined with "、" for display, and kept so the text can be restored when
                        // the view is rebuilt.
                        tempText = accounts.joinToString("、")
                        bind.hintAccount.text = tempText
                        if (accounts.size == accountAdapter.items.size) {

                            // 填写完整，直接调用请求
                            requestOrder(accountAdapter.items.size)
                        } else {
                            bind.hintAccount.text = "点击填写账号"
                            toast("请将开通账号填写完整")
                        }
                    }
                }
            }
        }
    }


    /**
     * Suppresses the lint warning about setting text built in code.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The copy count always equals the number of account rows in the adapter.
        bind.giftCount.text = accountAdapter.items.size.toString()

        // 判断从添加账号返回来过才替换文本
        if (tempText.isNotEmpty()) {
            bind.hintAccount.text = tempText
        }

        // The asterisk-only red span is applied the same way to each required label.
        bind.tvBuyAccount.text = SpannableString("*开通账号").apply {
            setSpan(ForegroundColorSpan(mRed), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        bind.back.setOnClickListener {
            findNavController().popBackStack()
        }

        bind.btnAdd.setOnClickListener {
            accountAdapter.add()
            bind.giftCount.text = accountAdapter.items.size.toString()
        }

        bind.btnMinus.setOnClickListener {
            accountAdapter.minus()
            bind.giftCount.text = accountAdapter.items.size.toString()
        }

        bind.btnAddAccount.setOnClickListener {
            dialog.show(childFragmentManager, "add")
        }

        bind.tvReceipt.text = SpannableString("*发票设置").apply {
            setSpan(ForegroundColorSpan(mRed), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        bind.tvOffers.setOnClickListener {
            // Compares against the exact text initPreInfo sets when there is no discount, so the
            // coupon page only opens while a coupon applies.
            if (bind.tvCoupon.text.toString() == "暂无可用优惠券") {
                return@setOnClickListener
            }

            // Product type 1 is passed with the course id to the offers page.
            findNavController().navigate(R.id.action_gift_to_offersAndGift, Bundle().apply {
                putInt("product_id", courseId)
                putInt("product_type", 1)
            })
        }

        // 发票设置
        bind.tvReceipt.setOnClickListener {
            findNavController().navigate(R.id.action_gift_to_receipt, Bundle().apply {
                putString("type", "课程")
            })
        }

        // 赋值发票信息
        orderVM.receiptInfo.observe(viewLifecycleOwner) { map ->
            when (map["type"]) {
                "0" -> {
                    bind.receiptType.text = "无需发票"
                }
                "1" -> {
                    bind.receiptType.text = "电子发票"
                }
                "2" -> {
                    bind.receiptType.text = "纸质发票"
                }
            }
            mReceipt.clear()
            mReceipt.putAll(map)
        }

        bind.btnConfirmPay.setOnClickListener {
            // Only the phone format is checked here; duplicate numbers are rejected in the
            // dialog's confirm.
            val accounts = accountAdapter.items.filter { it.isNotEmpty() }
            val checkedAccounts = accounts.filter { it.firstOrNull() == '1' && it.length == 11 }
            if (checkedAccounts.size != accountAdapter.items.size) {
                toast("请检查手机号是否输入正确")
                return@setOnClickListener
            }
            if (accounts.size == accountAdapter.items.size) {
                // All rows are sent as the gift account list, and createOrder fixes the purchase
                // quantity at 1.
                createOrder(accountAdapter.items)
            } else {
                toast("请将开通账号填写完整")
            }
        }

        // The first price quote is for a single copy, or for the kept accounts once the account
        // dialog has been confirmed. It is refreshed after each confirmation.
        requestOrder(count = if (tempText.isNotEmpty()) accountAdapter.items.size else 1)
    }

    /**
     * Each call starts a new quote request and adds an observer tied to the view lifecycle. A null
     * result leaves this page and opens the order list through a deep-link PendingIntent built for
     * the nav graph.
     */
    private fun requestOrder(count: Int) {
        orderVM.getOrderPreInfoByGift(courseId, count).observe(viewLifecycleOwner) { data ->
            if (data != null) {
                initPreInfo(data)
            } else {
                // 没有预下单信息时跳转到我的订单
                NavDeepLinkBuilder(requireActivity())
                    .setGraph(R.navigation.nav_graph)
                    .setDestination(R.id.myOrderFragment)
                    .createPendingIntent()
                    .send()
            }
        }
    }

    // 预下单信息
    private fun initPreInfo(data: OrderPreInfo) {

        bind.cover.run {
            val url = "https://img.cdn-host.example/%s".format(data.coverImg)
            load(url) {
                transformations(RoundedCornersTransformation(requireContext().dip(8).toFloat()))
            }
        }

        bind.tvName.text = data.courseTitle
        // Shows the list price; the final price and savings come from realPrice below.
        bind.tvPrice.text = resources.getString(R.string.price, data.courseShowPrice) // 原价

        // The coupon id is stored on the view model only when there is a discount, and is reset
        // to 0 otherwise. At order time, 0 is sent as null.
        if (data.couponDiscountPrice > 0.0) { // 优惠券抵扣
            orderVM.couponId = data.couponId
            // The discount is shown as a minus sign followed by the raw Double text, so a discount
            // of 5.0 displays as "-5.0".
            bind.tvCoupon.text = "-%s".format(data.couponDiscountPrice.toString())
            bind.tvCoupon.setTextColor(ContextCompat.getColor(requireContext(), R.color.radio_red))
        } else {
            orderVM.couponId = 0
            bind.tvCoupon.text = "暂无可用优惠券"
        }

        bind.tvTotal.text = getString(R.string.buy_hint_price)
            .format(data.realPrice) // 最终支付的总价

        // Savings are written only when the two prices differ; otherwise the view keeps its
        // earlier text. For a list price of 199.0 and a real price of 179.0, 20.0 is formatted
        // into the preferential string.
        if (data.realPrice != data.courseShowPrice) {
            bind.tvPreferential.text = getString(R.string.preferential)
                .format(data.courseShowPrice - data.realPrice) // 计算节省了多少钱
        }

        // 可用积分
        mUsePoints = data.useScoreTotal
        // With no points, the checkbox is hidden, so cbDiscount.isChecked will normally be false
        // and 0 points are sent.
        if (data.useScoreTotal == 0) { //暂无可用积分
            bind.tvUseDiscount.text = "暂无可用积分"
            bind.cbDiscount.isGone = true // 没有积分时就隐藏
        } else {
            bind.cbDiscount.isVisible = true
            // For 100 points and 1.5 off, this gives "100积分可抵扣1.50元", with the amount shown to two
            // decimals.
            val account =
                "%d积分可抵扣%.2f元".format(data.useScoreTotal, data.useScoreDiscountPrice)
            bind.tvUseDiscount.text = SpannableString(account).apply {
                // Colours from 0 up to the index of "可抵扣"; in the example that is index 5,
                // covering "100积分".
                setSpan(
                    ForegroundColorSpan(mRed),
                    0,
                    account.indexOf("可抵扣"),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Starts just after "扣" and stops before the final "元". In the example the span
                // runs from index 8 to 12, colouring "1.50".
                setSpan(
                    ForegroundColorSpan(mRed),
                    account.indexOf("扣") + 1,
                    account.length - 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

    }

    /**
     * Payment-way values sent in OrderParams.
     */
    private val online = "ONLINE"
    private val offline = "OFFLINE"

    private fun createOrder(list: List<String>) {

        // Any state other than the offline radio being checked is sent as ONLINE.
        val payWay = if (bind.offlineType.isChecked) {
            offline

        } else {

            online
        }

        // 发票信息
        val formType: String
        // Defaults used for any receipt field that the chosen receipt kind does not set.
        var formTitleAddr = "INDIVIDUAL"
        var name = ""
        var unitCode = ""
        var userName = ""
        var email = ""
        var phone = ""
        var address = ""
        var contentType = ""
        // Requires a receipt choice. If receiptInfo never delivered one, the type is null, the
        // else branch throws, and no order is sent.
        when (mReceipt["type"]) {
            "0" -> {

                formType = "NONE"
                formTitleAddr = "NONE"
            }

            "1" -> {
                formType = "ELECTRONIC"
                // Parses the electronic receipt JSON kept under "eData". Electronic receipts fill
                // email but leave userName and address empty.
                val tempData =
                    Gson().fromJson<EReceipt>(mReceipt["eData"], EReceipt::class.java)
                // A head of 0 means an individual title; any other value is sent as a unit.
                formTitleAddr = if (tempData.head == 0) {
                    "INDIVIDUAL"
                } else {
                    "UNIT"
                }
                name = tempData.name
                unitCode = tempData.unitCode
                email = tempData.email
                phone = tempData.phone // 电话号码
                contentType = tempData.contentType // 内容
            }

            "2" -> {
                formType = "PAPER"
                // Parses the paper receipt JSON kept under "paperData". Paper receipts fill
                // userName and address but leave email empty.
                val tempData =
                    Gson().fromJson<PaperReceipt>(mReceipt["paperData"], PaperReceipt::class.java)
                formTitleAddr = if (tempData.head == 0) {
                    "INDIVIDUAL"
                } else {
                    "UNIT"
                }
                name = tempData.name
                unitCode = tempData.unitCode
                userName = tempData.userName
                phone = tempData.phone
                address = tempData.address // 地址
                contentType = tempData.contentType // 内容
            }

            else -> {
                throw IllegalArgumentException("发票类型错误")
            }
        }

        // Arguments are positional, so their order must match the OrderParams constructor.
        val param = OrderParams(
            formTitleAddr,
            formType,
            name,
            unitCode,
            userName,
            email,
            phone,
            address,
            contentType,
            if (bind.cbDiscount.isChecked) mUsePoints else 0,
            orderVM.couponId.takeIf { it != 0 },
            payWay,
            courseId, // 课程id
            1, // 课程购买数量
            list
        )

        Timber.d("下单参数=$param")

        orderVM.createOrder(param).observe(viewLifecycleOwner) {
            // A null result is ignored, leaving the user on this page.
            it ?: return@observe
            // The radio buttons are read when the result arrives, not when the order was sent.
            // shouldPay 1 leads to the payment page; any other value goes straight to the payment
            // result page.
            if (bind.offlineType.isChecked) { // 线下
                if (it.shouldPay == 1) {
                    findNavController().navigate(R.id.action_global_to_pay_offline, Bundle().apply {
                        // Offline payment receives the account details, the payment deadline in
                        // milliseconds and the amount.
                        putParcelable("order_account_info", it.offlineAccountInfo)
                        putInt("product_id", it.courseId) // 产品id
                        putInt("order_type", it.productType)  // 产品类型
                        putLong("order_limit", it.endPayTimeMillisecond) // 限制支付时间时间戳
                        putDouble("order_money", it.money)
                    })
                } else {
                    findNavController().navigate(R.id.action_global_payCallback, Bundle().apply {
                        putInt("order_id", it.orderId) // 订单id
                        putInt("order_type", it.productType)  // 产品类型
                    })
                }
            }

            // Checked separately from the offline branch; if neither radio is checked, no
            // navigation happens.
            if (bind.onlineType.isChecked) { // 线上
                if (it.shouldPay == 1) {
                    findNavController().navigate(R.id.action_global_to_pay_online, Bundle().apply {
                        putInt("order_id", it.orderId) // 订单id
                        putInt("order_type", it.productType)  // 产品类型
                        putLong("order_limit", it.endPayTimeMillisecond) // 限制支付时间时间戳
                        putDouble("order_money", it.money)
                    })
                } else {
                    findNavController().navigate(R.id.action_global_payCallback, Bundle().apply {
                        putInt("order_id", it.orderId) // 订单id
                        putInt("order_type", it.productType)  // 产品类型
                    })
                }
            }
        }
    }
}

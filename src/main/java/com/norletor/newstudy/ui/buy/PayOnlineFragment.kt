/*
 * Runs the online payment screen for one order whose amount, id, type and payment deadline come
 * from the fragment arguments. Once the view exists, a countdown runs until the deadline and then
 * leaves the screen. The pay button starts Alipay or WeChat payment through the shared
 * OrderViewModel. Both routes end in paySuccess: Alipay when its result status is 9000, WeChat
 * when a "wx_pay_success" event arrives on FlowBus. The toolbar back button and the system back
 * press both go through myBack.
 */
package com.norletor.newstudy.ui.buy

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragPayOnlineBinding
import com.norletor.newstudy.tools.TimeTool
import com.norletor.newstudy.viewmodel.OrderViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.prirelin.base.viewBinding
import com.prirelin.common.dip
import com.prirelin.tools.FlowBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class PayOnlineFragment : Fragment(R.layout.frag_pay_online) {

    private val bind by viewBinding(FragPayOnlineBinding::bind)
    private val orderVM by activityViewModels<OrderViewModel>()

    /**
     * Each argument is read lazily on first use, and requireArguments throws if the fragment was
     * created without a Bundle.
     */
    private val money by lazy { requireArguments().getDouble("order_money") }
    private val orderId by lazy { requireArguments().getInt("order_id") }
    private val orderType by lazy { requireArguments().getInt("order_type") }
    /**
     * This is an epoch-millisecond deadline, compared against System.currentTimeMillis in
     * downToPay.
     */
    private val orderLimit by lazy { requireArguments().getLong("order_limit") }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callBack: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    myBack()
                }
            }
        // Tying the callback to this fragment's lifecycle means it only intercepts back presses
        // while the fragment is started, and it is dropped when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            callBack
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener {
            myBack()
        }

        bind.tvPrice.text = getString(R.string.price, money)
        downToPay()

        bind.btnPay.setOnClickListener {
            //支付宝
            if (bind.aliPay.isChecked) {
                aliPay()
            }
            //微信
            if (bind.wxPay.isChecked) {
                wxPay()
            }
        }
        // The emitted Boolean is only logged, and every event received while the view is alive
        // calls paySuccess.
        FlowBus.on<Boolean>("wx_pay_success").observe(viewLifecycleOwner) {
            println("--->>>wx支付=$it")
            paySuccess()
        }
    }


    //限制时间
    private fun downToPay() {
        lifecycleScope.launchWhenResumed {
            // Whole seconds left are rounded down, so a deadline 90,500 ms away gives 90. If the
            // deadline has already passed, the loop is skipped and the screen is popped at once.
            var min = ((orderLimit - System.currentTimeMillis()) / 1000).toInt()
            while (min > 0) {
                bind.tvLimit.text = String.format("剩余支付时间%s", TimeTool.getCountDown(min))
                delay(1000)
                // Remaining time is recomputed from the clock on every tick instead of being
                // decremented. Time spent while the block is suspended outside the resumed state
                // is therefore still counted.
                min = ((orderLimit - System.currentTimeMillis()) / 1000).toInt()
            }
            // Keeps meetFragment (type 2) or courseFragment on the stack; if it is not there, only
            // this screen is popped.
            val target = if (orderType == 2) R.id.meetFragment else R.id.courseFragment
            // popBackStack returns false when the target is not on the back stack.
            if (!findNavController().popBackStack(target, false)) {
                findNavController().popBackStack()
            }
        }
    }

    //支付宝支付
    private fun aliPay() {
        val type = if (orderType == 1) "COURSE" else "MEET"
        // The observed value is passed to payV2 as the order string.
        orderVM.aliPay(orderId, type).observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                // payV2 blocks while the Alipay flow runs, so it is kept off the main thread, and
                // only the result handling switches back to Main.
                withContext(Dispatchers.IO) {
                    val result = PayTask(requireActivity()).payV2(it, true)
                    Timber.d("支付宝支付:" + Gson().toJson(result))
                    withContext(Dispatchers.Main) {
                        if (result["resultStatus"] == "9000") {
                            paySuccess()
                        } else {
                            // By the time payment returns the fragment may be detached, and in
                            // that case no toast is shown.
                            context?.let { ctx ->
                                Toast.makeText(ctx, result["memo"].orEmpty(), Toast.LENGTH_SHORT).apply {
                                    setGravity(Gravity.CENTER, 0, ctx.dip(128))
                                    show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //微信支付
    private fun wxPay() {
        val type = if (orderType == 1) "COURSE" else "MEET"
        // A null entity is ignored, so nothing is sent until the request data is available.
        orderVM.wxPay(orderId, type).observe(viewLifecycleOwner) { entity ->
            entity ?: return@observe
            //注册微信
            val api: IWXAPI =
                WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false)
            //注册app
            api.registerApp("YOUR_WX_APP_ID")
            //没安装tips提示
            if (!api.isWXAppInstalled) {
                context?.let { ctx ->
                    Toast.makeText(ctx, "您还未安装微信客户端！", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER, 0, ctx.dip(128))
                        show()
                    }
                }
                return@observe
            }
            // Every PayReq field is copied directly from the server-provided entity.
            val req = PayReq()
            req.appId = entity.appId
            req.partnerId = entity.partnerId
            req.prepayId = entity.prepayId
            req.packageValue = entity.packageInfo
            req.nonceStr = entity.nonceStr
            req.timeStamp = entity.timeStamp
            req.sign = entity.paySign

            //发起支付
            api.sendReq(req)
        }
    }

    fun paySuccess() {
        // The callback screen receives the order id and type, so it can tell which order it is
        // reporting on.
        findNavController().navigate(R.id.action_global_payCallback, Bundle().apply {
            putInt("order_id", orderId)
            putInt("order_type", orderType)
        })
    }

    /**
     * Only types 1 and 2 are handled, and any other type leaves the back press with no effect.
     */
    private fun myBack() {
        if (orderType == 1) {
            if (!findNavController().popBackStack(R.id.courseFragment, false)) {
                findNavController().popBackStack()
            }
        }
        if (orderType == 2) {
            if (!findNavController().popBackStack(R.id.meetFragment, false)) {
                findNavController().popBackStack()
            }
        }
    }
}

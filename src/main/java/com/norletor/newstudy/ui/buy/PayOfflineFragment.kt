/*
 * Offline payment screen: it shows the order price and the payee account passed in the arguments,
 * a masked phone number from the user data, and a countdown to the order deadline. The on-screen
 * back button, the system back press and the end of the countdown all lead to myBack. The send
 * button asks OrderViewModel to send the account details by SMS and shows a centred toast when the
 * result is true.
 */
package com.norletor.newstudy.ui.buy

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragPayOfflineBinding
import com.norletor.newstudy.tools.TimeTool
import com.norletor.newstudy.viewmodel.OrderViewModel
import com.norletor.newstudy.viewmodel.UserViewModel
import com.norletor.newstudy.vo.OfflineAccountInfo
import com.prirelin.base.FragmentViewBindingProperty
import com.prirelin.common.dip
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayOfflineFragment : Fragment(R.layout.frag_pay_offline) {
    private val bind by FragmentViewBindingProperty { FragPayOfflineBinding.bind(it.requireView()) }
    private val orderVM by activityViewModels<OrderViewModel>()
    private val userVM by activityViewModels<UserViewModel>()
    /**
     * Each argument is read lazily on first use; requireArguments throws if the fragment was
     * created without a bundle.
     */
    private val orderInfo by lazy { requireArguments().getParcelable<OfflineAccountInfo>("order_account_info") }
    private val money by lazy { requireArguments().getDouble("order_money") }
    private val productId by lazy { requireArguments().getInt("product_id") }
    private val orderType by lazy { requireArguments().getInt("order_type") }
    private val orderLimit by lazy { requireArguments().getLong("order_limit") }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        bind.back.setOnClickListener { myBack() }
        bind.tvPrice.text = getString(R.string.price, money)
        orderInfo?.let {
            bind.tvInfo.text = resources.getString(R.string.line_3, it.name, it.account, it.bank)
        }

        userVM.userData.observe(viewLifecycleOwner) {
            it.telphone?.let { phone ->
                val target = arrayOf(String.format("%s****%s", phone.substring(0, 3), phone.substring(7, 11)))
                bind.tvPhone.text = "将以上账号，免费发送到${target[0]}"
            }
        }
        downToPay()
        bind.btnSend.setOnClickListener {
            // Each click calls sendMsg again and observes the LiveData it returns until the view
            // is destroyed.
            orderVM.sendMsg(money, productId, orderType).observe(viewLifecycleOwner) {
                if (it == true) {
                    context?.let { ct ->
                        Toast.makeText(ct, "短信发送成功！", Toast.LENGTH_SHORT).apply {
                            setGravity(Gravity.CENTER, 0, ct.dip(128))
                        }.show()
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback: (OnBackPressedCallback) = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                myBack()
            }
        }
        // Registering with this as owner ties the callback to the fragment's lifecycle, so it
        // stops intercepting back presses once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    // Shows the remaining payment time each second, then leaves the page
    private fun downToPay() {
        lifecycleScope.launch {
            // Integer division truncates: a deadline 90,500 ms away gives 90, so the loop runs 91
            // times from 90 to 0; a past deadline gives a negative value, and the loop is skipped.
            val time = ((orderLimit - System.currentTimeMillis()) / (1000)).toInt()
            for (i in time downTo 0) {
                val text = String.format("剩余支付时间%s", TimeTool.getCountDown(i))
                val str = SpannableString(text)
                // The prefix before the countdown is six characters long, so the red span covers
                // only the formatted time.
                str.setSpan(ForegroundColorSpan(Color.RED), 6, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                bind.tvLimit.text = str
                delay(1000)
            }
            myBack()
        }
    }

    private fun myBack() {
        // With orderType 1 or 2 it pops back to the matching screen, or pops one entry if that
        // screen is not in the back stack; any other value leaves navigation unchanged.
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

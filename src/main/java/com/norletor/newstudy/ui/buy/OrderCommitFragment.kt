/*
 * Shows the pre-order summary for one course, collects the buyer's coupon, invoice, points and
 * payment-mode choices, and submits them as an order through the activity-scoped OrderViewModel.
 * Pre-order info arrives from the view model and fills the price, coupon and points views, and it
 * also records the points total and the coupon id used later. Invoice choices arrive as a string
 * map on receiptInfo and are copied into mReceipt. On confirm, createOrder turns that map and the
 * widget states into OrderParams, then routes to a payment screen or the pay callback depending on
 * the response. An invoice type must be chosen before confirming, since createOrder throws when
 * mReceipt has no type "0", "1" or "2".
 */
package com.norletor.newstudy.ui.buy

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.fragment.findNavController
import coil.load
import coil.transform.RoundedCornersTransformation
import com.google.gson.Gson
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragOrderCommitBinding
import com.norletor.newstudy.viewmodel.OrderViewModel
import com.norletor.newstudy.vo.EReceipt
import com.norletor.newstudy.vo.OrderParams
import com.norletor.newstudy.vo.OrderPreInfo
import com.norletor.newstudy.vo.PaperReceipt
import com.prirelin.base.viewBinding
import com.prirelin.common.dip
import timber.log.Timber

class OrderCommitFragment : Fragment(R.layout.frag_order_commit) {

    /**
     * Binding from the viewBinding delegate; only touch it between view creation and view
     * destruction.
     */
    private val bind: FragOrderCommitBinding by viewBinding(FragOrderCommitBinding::bind)

    /**
     * Scoped to the activity, so every fragment in that activity calling activityViewModels gets
     * this same instance, and couponId and receiptInfo outlive this fragment.
     */
    private val orderVM:OrderViewModel by activityViewModels()

    /**
     * requireArguments throws if the fragment has no arguments; getInt yields 0 when "course_id"
     * is absent.
     */
    private val courseId by lazy { requireArguments().getInt("course_id") }


    private val mRed by lazy { ContextCompat.getColor(requireContext(), R.color.radio_red) }

    /**
     * Points total from the pre-order info; createOrder sends it only when cbDiscount is checked,
     * otherwise 0.
     */
    private var mUsePoints=0

    /**
     * Latest invoice map from receiptInfo; createOrder reads its "type", "eData" and "paperData"
     * keys.
     */
    private val mReceipt= HashMap<String,String>()

    private val offline="OFFLINE"
    private val online="ONLINE"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {





        bind.back.setOnClickListener { findNavController().popBackStack() }

        // The span covers index 0 to 1, so only the leading asterisk is red.
        bind.tvReceipt.text=SpannableString("*发票设置").apply {
            setSpan(ForegroundColorSpan(mRed),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        bind.tvOffers.setOnClickListener {
            // Compares against the exact placeholder initPreInfo writes when couponDiscountPrice
            // is not above zero, so the offers screen opens only when a coupon discount is shown.
            if (bind.tvCoupon.text.toString()=="暂无可用优惠券") return@setOnClickListener
            val args=Bundle().apply {
                putInt("product_id",courseId)
                putInt("product_type",1)
            }
            findNavController().navigate(R.id.action_to_offersAndGift,args)
        }
        bind.tvReceipt.setOnClickListener {
            val args=Bundle().apply {
                putString("type","课程")
            }
            findNavController().navigate(R.id.action_to_receipt,args)
        }

        bind.btnConfirmPay.setOnClickListener { createOrder() }



        // Without pre-order info, fall back to the order list
        orderVM.getOrderPreInfo(courseId).observe(viewLifecycleOwner){
            // initPreInfo returns Unit, so let yields a non-null value for any non-null emission
            // and the elvis branch runs only when the emission is null.
            it?.let { initPreInfo(it) }?:NavDeepLinkBuilder(requireActivity())
                    .setGraph(R.navigation.nav_graph)
                    .setDestination(R.id.myOrderFragment)
                    .createPendingIntent()
                    .send()

        }

        orderVM.receiptInfo.observe(viewLifecycleOwner){
            // An unlisted type leaves the label unchanged, but the map is still copied below.
            when(it["type"]){
                "0"->bind.receiptType.text="无需发票"
                "1"->bind.receiptType.text="电子发票"
                "2"->bind.receiptType.text="纸质发票"
            }
            // Clearing first stops keys from an earlier invoice choice, such as an old "eData",
            // from staying in mReceipt.
            mReceipt.clear()
            mReceipt.putAll(it)
        }


    }


    private fun initPreInfo(data:OrderPreInfo){
        // The 8dp radius is converted to pixels before it becomes the corner transformation's
        // float radius.
        bind.cover.load(String.format("https://img.cdn.example/%s",data.coverImg)){
            transformations(RoundedCornersTransformation(requireContext().dip(8).toFloat()))
        }
        bind.tvName.text=data.courseTitle
        bind.tvPrice.text=resources.getString(R.string.price,data.courseShowPrice)
        // couponId is written only when a discount exists; otherwise the view model keeps whatever
        // value it already had.
        if (data.couponDiscountPrice>0.0){
            orderVM.couponId=data.couponId
            bind.tvCoupon.text=String.format("-%s",data.couponDiscountPrice.toString())
            bind.tvCoupon.setTextColor(ContextCompat.getColor(requireContext(), R.color.radio_red))
        }else
            bind.tvCoupon.text="暂无可用优惠券"

        bind.tvTotal.text=String.format(getString(R.string.buy_hint_price),data.realPrice)
        // The saving line appears only when the prices differ, e.g. show 99.0 and real 79.0 give
        // 20.0.
        if (data.realPrice!=data.courseShowPrice)
            bind.tvPreferential.text=String.format(getString(R.string.preferential),data.courseShowPrice-data.realPrice)

        mUsePoints=data.useScoreTotal

        if (data.useScoreTotal==0){
            bind.tvUseDiscount.text="暂无可用积分"
            bind.cbDiscount.visibility=View.GONE
        }else {
            bind.cbDiscount.visibility=View.VISIBLE
            // For 200 points worth 2.5 the text is "200积分可抵扣2.50元": the first span covers indexes
            // 0 to 5 ("200积分") and the second covers 8 to 12 ("2.50"), leaving the final character
            // uncoloured.
            val text=String.format("%d积分可抵扣%.2f元",data.useScoreTotal,data.useScoreDiscountPrice)
            bind.tvUseDiscount.text= SpannableString(text).apply {
                setSpan(
                        ForegroundColorSpan(mRed),
                        0,
                        text.indexOf("可抵扣"),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                        ForegroundColorSpan(mRed),
                        text.indexOf("扣")+1,
                        text.length-1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun createOrder(){
        // Any state other than offlineType checked counts as online.
        val payMode=if (bind.offlineType.isChecked) offline else online

        var invoiceType=""
        // Defaults to INDIVIDUAL; the electronic and paper branches switch it to UNIT when head is
        // not 0.
        var invoiceTitle="INDIVIDUAL"
        var eDataName=""
        var eDataUnitCode=""
        var eDataEmail=""
        var paperDataNumber=""
        var eDataPhone=""
        var paperDataAddress=""
        var eDataInvoice_project=""


        // An empty mReceipt gives a null type and reaches the else branch, so confirming before
        // any invoice choice throws.
        when(mReceipt["type"]){
            "0" -> {
                invoiceType = "NONE"
                invoiceTitle = "NONE"
            }
            "1" -> {
                invoiceType = "ELECTRONIC"
                // The "eData" entry is a JSON string parsed into EReceipt.
                val data = Gson().fromJson(mReceipt["eData"], EReceipt::class.java)
                eDataName=data.name
                eDataUnitCode=data.unitCode
                eDataEmail=data.email
                eDataPhone=data.phone
                eDataInvoice_project=data.contentType
                if (data.head != 0) invoiceTitle = "UNIT"
            }
            "2" -> {
                invoiceType = "PAPER"
                // The paper branch reuses the eData-named variables for name, unit code, phone and
                // content type; eDataEmail stays empty.
                val data = Gson().fromJson(mReceipt["paperData"], PaperReceipt::class.java)
                invoiceTitle = "INDIVIDUAL"
                eDataName=data.name
                eDataUnitCode=data.unitCode
                paperDataNumber=data.userName
                eDataPhone=data.phone
                paperDataAddress=data.address
                eDataInvoice_project=data.contentType
                if (data.head != 0) invoiceTitle = "UNIT"
            }
            else -> throw IllegalArgumentException("发票类型错误")

        }

        val points=if (bind.cbDiscount.isChecked) mUsePoints else 0

        val params=OrderParams(
            invoiceTitle,
            invoiceType,
            eDataName,
            eDataUnitCode,
            paperDataNumber,
            eDataEmail,
            eDataPhone,
            paperDataAddress,
            eDataInvoice_project,
            points,
            if (orderVM.couponId==0) null else orderVM.couponId,
            payMode,
            courseId
        )

        Timber.d("下单参数=${params}")

        orderVM.createOrder(params).observe(viewLifecycleOwner){
            // A null response ends this emission without navigating.
            it ?: return@observe


            // Pay mode is read again from the widgets when the response arrives; shouldPay 1 opens
            // the offline payment screen with account details, any other value goes to the pay
            // callback with the order id.
            if (bind.offlineType.isChecked){
                if (it.shouldPay==1){
                    val args=Bundle().apply {
                        putParcelable("order_account_info",it.offlineAccountInfo)
                        putInt("product_id",it.courseId)
                        putInt("order_type",it.productType)
                        putLong("order_limit",it.endPayTimeMillisecond)
                        putDouble("order_money",it.money)
                    }
                    findNavController().navigate(R.id.action_global_to_pay_offline,args)
                }else{
                    val args=Bundle().apply {
                        putInt("order_id",it.orderId)
                        putInt("order_type",it.productType)
                    }
                    findNavController().navigate(R.id.action_global_payCallback,args)
                }
            }

            // Same split for online payment, passing the order id, deadline and amount instead of
            // account details.
            if (bind.onlineType.isChecked){
                if (it.shouldPay==1){
                    val args=Bundle().apply {
                        putInt("order_id",it.orderId)
                        putInt("order_type",it.productType)
                        putLong("order_limit",it.endPayTimeMillisecond)
                        putDouble("order_money",it.money)
                    }
                    findNavController().navigate(R.id.action_global_to_pay_online,args)
                }else{
                    val args=Bundle().apply {
                        putInt("order_id",it.orderId)
                        putInt("order_type",it.productType)
                    }
                    findNavController().navigate(R.id.action_global_payCallback,args)
                }
            }
        }


    }



}

/*
 * Shows MyOrder rows with the order code, product names, status styling and a live payment
 * countdown. onBindViewHolder first fills the static text. It then starts a coroutine in the
 * owner's lifecycleScope that ticks once a second while the owner is RESUMED. The Job is stored on
 * the VH, so rebinding a recycled holder cancels the previous item's countdown before the new one
 * starts.
 */
package com.norletor.newstudy.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.LiItemOrderBinding
import com.norletor.newstudy.tools.TimeTool
import com.norletor.newstudy.vo.MyOrder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderAdapter(private val lifecycleOwner: LifecycleOwner) :
    BaseQuickAdapter<MyOrder, OrderAdapter.VH>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: MyOrder?) {
        item ?: return
        holder.bind.tvOrderId.text = "订单编号：%s".format(item.orderCode)
        // Several product names are shown one per line.
        holder.bind.tvOrderName.text = item.productName.joinToString("\n")
        holder.bind.tvOrderStatus.text = item.orderStatusName
        // Only the awaiting-payment status gets a leading svg_circle drawable. Every other status
        // clears all four drawables, so a recycled row does not keep an old icon.
        if (item.orderStatusName == "待支付") {
            holder.bind.tvOrderStatus.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.svg_circle),
                null,
                null,
                null
            )
        } else {
            holder.bind.tvOrderStatus.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
        // The text colour is chosen by an exact match on the status name. Any name that does not
        // match, including awaiting payment, gets the else colour.
        when (item.orderStatusName) {
            "已置换" -> {
                holder.bind.tvOrderStatus.setTextColor(Color.parseColor("#DC8C58"))
            }
            "支付完成" -> {
                holder.bind.tvOrderStatus.setTextColor(Color.parseColor("#40879B"))
            }
            else -> {
                holder.bind.tvOrderStatus.setTextColor(Color.parseColor("#808080"))
            }
        }
        // Cancelling first matters: without it, a recycled holder would run two countdowns that
        // write into the same TextView.
        holder.countDownJob?.cancel()
        holder.countDownJob = lifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the owner drops below RESUMED and starts again on
            // resume, so the remaining time is recomputed from the clock each time.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // An endPayTimeMillisecond of 0 hides the countdown line entirely.
                if (item.endPayTimeMillisecond == 0L) {
                    holder.bind.tvOrderOverdue.visibility = View.GONE
                } else {
                    holder.bind.tvOrderOverdue.visibility = View.VISIBLE
                    val limitMillisecond = System.currentTimeMillis()
                    // This difference is in milliseconds; dividing by 1000 and calling toInt
                    // truncates it to whole seconds.
                    val limitSecond = item.endPayTimeMillisecond - limitMillisecond
                    // Example: 5400 ms left gives 5, so the text counts from 5 down to 1, one
                    // second apart, and then shows the timeout text. A deadline already passed
                    // gives 0 or less, so the loop body never runs and the timeout text appears at
                    // once.
                    for (countDown in (limitSecond / 1000).toInt() downTo 1) {
                        holder.bind.tvOrderOverdue.text =
                            "剩:%s".format(TimeTool.getCountDown(countDown))
                        delay(1000L)
                    }
                    holder.bind.tvOrderOverdue.text = "支付超时"
                }
            }
        }
    }

    class VH(
        parent: ViewGroup,
        val bind: LiItemOrderBinding = LiItemOrderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(bind.root) {
        /**
         * Holds the countdown coroutine for the item currently bound, so the next bind can cancel
         * it.
         */
        var countDownJob: Job? = null
    }
}

/*
 * Kotlin extension helpers for Android views: a throttled click listener, Material badges, hiding
 * the soft keyboard from an Activity or Fragment, and RecyclerView item decorations. The throttle
 * keeps its state in one top-level timestamp shared by every view that uses onClick, so a tap on
 * one view can swallow a quick tap on another. Badge and spacing offsets are passed through dip
 * with the view's context before use.
 */
package com.prirelin.common

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils

/**
 * 减少点击事件
 */
var lastClickTime = 0L
/**
 * With the default 300 ms interval, taps at 1000 and 1200 ms mean the second is dropped because
 * 200 < 300. A tap at 1400 ms then runs, since a dropped tap never moves lastClickTime. The zero
 * check lets the very first tap through.
 */
fun View.onClick(interval:Long = 300L,action: (View) -> Unit) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (lastClickTime != 0L && currentTime - lastClickTime < interval) {
            return@setOnClickListener
        }
        lastClickTime = currentTime
        action(it)
    }
}

/**
 * 添加角标
 */
fun View.addBadge(mNumber: Int, mColor: Int?=null, xOffset: Int = 0, yOffset: Int = 0) {
    // Shows mNumber at the top-end corner with at most 3 characters. A null mColor falls back to
    // red.
    val badgeDrawable = BadgeDrawable.create(context)
    badgeDrawable.verticalOffset = dip(context, yOffset)
    badgeDrawable.horizontalOffset = dip(context, xOffset)
    // TOP_START TOP_END BOTTOM_START BOTTOM_END
    badgeDrawable.badgeGravity = BadgeDrawable.TOP_END
    // 显示的数字
    badgeDrawable.number = mNumber
    // 最大字数
    badgeDrawable.maxCharacterCount = 3
    // 角标背景颜色
    badgeDrawable.backgroundColor = mColor?:Color.RED
    // 角标添加到View上
    BadgeUtils.attachBadgeDrawable(badgeDrawable, this)
}

/**
 * 添加小圆点
 */
fun View.addCircleBadge(mColor: Int?=null, xOffset: Int = 0, yOffset: Int = 0) {
    // Waits for the first layout pass, attaches once, then removes itself. No number is set, so
    // the badge shows as a plain dot at the top-start corner.
    this.viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
        override fun onGlobalLayout() {
            val badgeDrawable = BadgeDrawable.create(context)
            badgeDrawable.verticalOffset = dip(context, yOffset)
            badgeDrawable.horizontalOffset = dip(context, xOffset)
            badgeDrawable.badgeGravity = BadgeDrawable.TOP_START
            badgeDrawable.maxCharacterCount = 3
            badgeDrawable.backgroundColor = mColor?:Color.RED
            BadgeUtils.attachBadgeDrawable(badgeDrawable, this@addCircleBadge)
            // 一次有效，为了获取到view的宽高
            this@addCircleBadge.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }

    })

}

/**
 * 隐藏键盘
 * Activity中使用
 */
fun Activity.hideSoftInput(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken,0)
}

/**
 * 隐藏键盘
 * Fragment中使用
 */
fun Fragment.hideSoftInput(view:View) {
    (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken,0)
}

/**
 * 删除掉所有列表分隔线，再添加空白间距
 */
fun RecyclerView.addSpaceDivider(left:Int=0,top:Int=0,right:Int=0,bottom:Int=0) {
    // itemDecorationCount is read once, so removing index 0 that many times clears every existing
    // decoration, dividers included.
    repeat(itemDecorationCount) {
        removeItemDecorationAt(0)
    }
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The same offsets apply to every item, the first and last included.
            outRect.left = dip(context, left)
            outRect.top = dip(context, top)
            outRect.right = dip(context, right)
            outRect.bottom = dip(context, bottom)
        }
    })
}


fun RecyclerView.addDivider(drawable: Drawable) {
    // Adds a vertical divider drawn with the given drawable on top of any existing decorations,
    // without removing them.
    val itemDecoration = DividerItemDecoration(context,DividerItemDecoration.VERTICAL)
    itemDecoration.setDrawable(drawable)
    addItemDecoration(itemDecoration)
}

package com.prirelin.common

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * dp 转 px，小数部分舍去
 */
fun dip(context: Context, value: Int): Int = (value * context.resources.displayMetrics.density).toInt()

@JvmName("dipOf")
fun Context.dip(value: Int): Int = dip(this, value)

fun Fragment.dip(value: Int): Int = dip(requireContext(), value)

/**
 * 屏幕居中偏下 128dp 显示短提示
 */
fun Fragment.toast(text: CharSequence) {
    val ctx = requireContext()
    Toast.makeText(ctx, text, Toast.LENGTH_SHORT).apply {
        setGravity(Gravity.CENTER, 0, ctx.dip(128))
        show()
    }
}

/**
 * A dialog that the framework re-creates after a rotation or a restore no longer holds what it was
 * built with, so it closes without building its window.
 */
fun DialogFragment.closeIfRecreated(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) { showsDialog = false; dismiss() }
}

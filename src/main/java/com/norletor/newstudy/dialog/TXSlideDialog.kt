/*
 * Shows a local slider page inside a web view and returns its result through a JavaScript bridge.
 * onCreateView loads slider.html from assets with fancyWeb, using the given fragment, and
 * registers NativeJSInterface as "jsBridge". The page calls close() to dismiss, or getData(json)
 * to dismiss and pass a parsed TXSlide to the callback. onStart sizes the window to 300 by 300
 * through that fragment's context.
 */
package com.norletor.newstudy.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.JavascriptInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.norletor.newstudy.databinding.DialogTxSlideBinding
import com.norletor.newstudy.vo.TXSlide
import com.prirelin.common.closeIfRecreated
import com.prirelin.common.dip

/**
 * The given fragment must be attached when onStart runs, because requireContext is called on it
 * there.
 */
class TXSlideDialog(val fragment: Fragment = Fragment(), private val callback: (TXSlide) -> Unit = {}) :
    DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRecreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val params = attributes
            params.dimAmount=0.6f
            params.width = dip(fragment.requireContext(),300)
            params.height = dip(fragment.requireContext(),300)
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // A touch outside the dialog or the back key cancels it without calling the callback.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        val binding = DialogTxSlideBinding.inflate(inflater)
        (binding.root.parent as ViewGroup?)?.removeAllViews()
        binding.fancyWeb.loadUrl(fragment, "file:///android_asset/slider.html", false)
            .jsInterfaceHolder.addJavaObject("jsBridge", NativeJSInterface())
        return binding.root
    }

    inner class NativeJSInterface {
        @JavascriptInterface
        fun close() {
            // The allowing-state-loss variant does not throw if the host's state is already saved
            // when the page asks to close.
            dismissAllowingStateLoss()
        }

        @JavascriptInterface
        fun getData(data: String) {
            // The dialog is dismissed before parsing, so a Gson parse failure skips the callback
            // but still closes the dialog.
            dismissAllowingStateLoss()
            // Gson fills TXSlide fields by matching JSON keys; keys that are absent leave those
            // fields unset.
            val slide = Gson().fromJson(data, TXSlide::class.java)
            callback(slide)
        }
    }

}

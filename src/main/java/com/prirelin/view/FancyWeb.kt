/*
 * A web container: a WebView filling the frame, with a thin horizontal progress bar laid over its
 * top. A loadUrl variant registers the view on the fragment's or activity's lifecycle, then load
 * resets the bar and posts the URL load to the main thread. The chrome client feeds the bar and
 * the title callback as the page loads. The destroyed flag is shared by the lifecycle callbacks
 * and the posted load, so after onDestroy nothing touches the destroyed WebView.
 */
package com.prirelin.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.prirelin.common.dip

/**
 * 网页容器：WebView 加一条加载进度条，跟随所属页面的生命周期暂停、恢复和销毁。
 */
@SuppressLint("SetJavaScriptEnabled")
class FancyWeb @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), DefaultLifecycleObserver {
    val webView = WebView(context)
    private val progress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private var onTitleBack: ((String) -> Unit)? = null
    private var destroyed = false

    /**
     * Objects added here are reachable from the page's scripts under their name.
     */
    val jsInterfaceHolder = JsInterfaceHolder()

    /**
     * An inner class, so it reaches the enclosing webView. It returns itself, so several objects
     * can be added in one chain.
     */
    inner class JsInterfaceHolder {
        fun addJavaObject(name: String, obj: Any): JsInterfaceHolder {
            webView.addJavascriptInterface(obj, name)
            return this
        }
    }

    init {
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(progress, LayoutParams(LayoutParams.MATCH_PARENT, dip(context, 2)))
        progress.visibility = GONE
        // Scripts and DOM storage, that is localStorage and sessionStorage, are off by default in
        // a WebView.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // With a WebViewClient set, links open inside this WebView instead of being handed to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                // Null titles are dropped. A callback set later only sees the titles that arrive
                // after it.
                title?.let { onTitleBack?.invoke(it) }
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progress.progress = newProgress
                // The bar hides at 100 and stays hidden until the next load resets it.
                if (newProgress >= 100) progress.visibility = GONE
            }
        }
    }

    /**
     * 页面标题回调
     */
    fun setOnTitleBack(block: (String) -> Unit) {
        onTitleBack = block
    }

    /**
     * @param showProgress whether the progress bar shows while the page loads
     */
    fun loadUrl(owner: Fragment, url: String, showProgress: Boolean): FancyWeb {
        // This is the fragment's own lifecycle. Pausing, resuming and destroying therefore follow
        // the fragment, not its view.
        owner.lifecycle.addObserver(this)
        return load(url, showProgress)
    }

    fun loadUrl(fragment: Fragment, url: String): FancyWeb = loadUrl(fragment, url, true)

    fun loadUrl(activity: Activity, url: String): FancyWeb {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(this)
        return load(url, true)
    }

    /**
     * The load is posted, so objects added through jsInterfaceHolder right after loadUrl are
     * there when the page starts.
     */
    private fun load(url: String, showProgress: Boolean): FancyWeb {
        // The reset keeps a second load from starting with the last page's full bar.
        progress.progress = 0
        progress.visibility = if (showProgress) VISIBLE else GONE
        // The check skips the load if the owner was destroyed before the post ran.
        Handler(Looper.getMainLooper()).post { if (!destroyed) webView.loadUrl(url) }
        return this
    }

    override fun onResume(owner: LifecycleOwner) {
        if (!destroyed) webView.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        if (!destroyed) webView.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unregistering comes before the early return, so a repeated call still removes the
        // observer.
        owner.lifecycle.removeObserver(this)
        if (destroyed) return
        destroyed = true
        // The WebView is taken out of the hierarchy before it is destroyed.
        removeView(webView)
        webView.destroy()
    }
}

/*
 * Opens a web page whose URL, header title and screen orientation all come from intent extras,
 * shown inside the titled, bound layout the base class provides.
 */
package com.norletor.newstudy.ui.common

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.view.ViewGroup
import com.norletor.newstudy.databinding.ActivityPrivacyWebBinding
import com.prirelin.base.BaseBindTitleActivity

class PrivacyWebActivity: BaseBindTitleActivity<ActivityPrivacyWebBinding>(){
    /**
     * Returns empty here; the visible title is set from the intent extra in initialize.
     */
    override fun setTitle(): String {
       return ""
    }
    override fun getBinding(container: ViewGroup): ActivityPrivacyWebBinding {
        return ActivityPrivacyWebBinding.inflate(layoutInflater, container, true)
    }

    override fun initialize() {
        val url = intent.getStringExtra("url") ?: ""
        val title = intent.getStringExtra("title") ?: ""
        // Portrait is used when the caller passes no orientation extra.
        requestedOrientation = intent.getIntExtra("orientation", SCREEN_ORIENTATION_PORTRAIT)

        setMyTitle(title)

        val web = bind.webView
        web.loadUrl(this, url)
    }

    override fun translucentMode(): Boolean {
        return true
    }
}

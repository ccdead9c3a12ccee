/*
 * Shows a web page whose title and address arrive as the intent extras "pageTitle" and "url". The
 * title and WebView settings are set in initView, the page loads in initData, and the WebView is
 * destroyed before the activity's own teardown.
 */
package com.bellerio.home.activity

import android.annotation.SuppressLint
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.home.databinding.ActivityWebBinding

/**
 * 说明：网页
 */
@Route(path = "/home/WebActivity")
class WebActivity : BaseTitleActivity<ActivityWebBinding>() {

    /**
     * The SetJavaScriptEnabled suppression covers the javaScriptEnabled line below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        super.initView()
        // A missing title extra gives an empty title.
        titleBuilder.setTitle(intent.getStringExtra("pageTitle") ?: "").build()
        binding.webView.settings.javaScriptEnabled = true
        // Links open inside this page rather than in a browser.
        binding.webView.webViewClient = WebViewClient()
    }

    override fun initData() {
        super.initData()
        // Without a url extra nothing is loaded.
        intent.getStringExtra("url")?.let { binding.webView.loadUrl(it) }
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }
}

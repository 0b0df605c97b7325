/*
 * Opens a thread's web page in a WebView. start() packs the forum id, thread id and city name as
 * extras, and onCreate reads them back to load the URL that CommonUtil.getThreadUrl builds. The
 * WebView is destroyed together with the activity.
 */
package com.elrimex.elrimex.kotlin.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.databinding.ActivitySimpleThreadDetailBinding
import com.elrimex.elrimex.view.OnSingleClickListener
import kotlin.LazyThreadSafetyMode

/**
 * 简易模式的帖子详情：在网页里打开帖子。
 */
class SimpleThreadDetailActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, fid: Long, tid: Long, cityName: String) {
            val intent = Intent(context, SimpleThreadDetailActivity::class.java)
            intent.putExtra("fid", fid)
            intent.putExtra("tid", tid)
            intent.putExtra("cityName", cityName)
            context.startActivity(intent)
        }
    }

    /**
     * Built on first use in onCreate, when layoutInflater is available.
     */
    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySimpleThreadDetailBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Missing extras become 0 for the ids and an empty city name.
        val fid = intent.getLongExtra("fid", 0L)
        val tid = intent.getLongExtra("tid", 0L)
        val cityName = intent.getStringExtra("cityName") ?: ""
        binding.titleBar.setOnBackClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                finish()
            }
        })
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(CommonUtil.getThreadUrl(cityName, fid, tid))
    }

    /**
     * Back steps through the page's history first.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy() so its resources are released with the
        // page.
        binding.webView.destroy()
        super.onDestroy()
    }
}

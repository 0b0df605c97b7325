/*
 * Hosts a single WebView that opens the URL from the "url" extra and keeps every followed link
 * inside it, retitling the bar from each new address. Both the title-bar back button and the
 * hardware back key step back through the page history first, and close the screen only when no
 * history is left.
 */
package com.elrimex.elrimex.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;

/**
 * 加载网页，并根据当前地址更新标题
 */
public class LoveActivity extends BaseFragmentActivity
{
	private TitleBar titleBar;
	private WebView webView;
	private String forumName = "";
	private String url = "";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.love_layout);

		{
			forumName = getIntent().getStringExtra("forumName");
			url = getIntent().getStringExtra("url");
			webView = (WebView) findViewById(R.id.webview);
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setDomStorageEnabled(true);
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageStarted(WebView view, String url,
						Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
					updateTitle(url);
				}
				
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					updateTitle(url);
					// Loading here and returning true keeps navigation in this WebView instead of
					// handing links to another app; the title is set here and again in
					// onPageStarted.
					view.loadUrl(url);
					return true;
				}
			});
			webView.loadUrl(url);
			titleBar = (TitleBar) findViewById(R.id.title_bar);
			titleBar.setTitleText(forumName,getResources().getColor(R.color.color_green));
			titleBar.setOnBackClickListener(new ViewClickListener() {
				@Override
				public void onViewClick(View v) {
					if(webView.canGoBack()) {
						webView.goBack();
					} else {
						finish();
					}
				}
			});
		}

	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Back is consumed only while history exists; otherwise finish is called and the event
		// still goes on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) { 
			webView.goBack();
			flag = true;
		} else {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
			}
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	
	private void updateTitle(String urlStr) {
		// The substring tests run in order, so an address containing both "thread" and
		// "reporteForm2" gets the "详情" title; any other address falls back to the forum name from
		// the intent.
		if(urlStr.contains("thread")) {
			titleBar.setTitleText("详情");
		} else if(urlStr.contains("reporteForm2")) {
			titleBar.setTitleText("加入爱情幸运号");
		} else {
			titleBar.setTitleText(forumName);
		}
	}
}

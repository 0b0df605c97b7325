/*
 * Builds a WebView in code that loads UrlConstants.MyCaseList with JavaScript and DOM storage
 * turned on. The page can reach a WebOpenJavaScriptInterface through the name webOpenJSBridge. The
 * WebView is public so the parent fragment can step through its history. It is destroyed and set
 * to null when the view is torn down, so readers must check for null.
 */
package com.elrimex.elrimex.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.common.UrlConstants;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;

/**
 * 收藏 -- 案例：the web page of the cases the user has saved. FavParentFragment reads mWebView
 * to step back through the page's history.
 */
public class MyCaseFragment extends BaseFragment {

    /**
     * Null before onCreateView and again after onDestroyView.
     */
    public WebView mWebView;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mWebView = new WebView(inflater.getContext());
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps links loading inside this WebView instead of handing them to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        // Scripts in the page call the interface's exposed methods as the global webOpenJSBridge;
        // this must be added before loadUrl so the page sees it.
        mWebView.addJavascriptInterface(new WebOpenJavaScriptInterface(activity, mWebView), "webOpenJSBridge");
        mWebView.loadUrl(UrlConstants.MyCaseList);
        return mWebView;
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // The WebView is destroyed and the field cleared before super runs, so any later
            // reader of mWebView gets null rather than a destroyed view.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}

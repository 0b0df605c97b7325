package com.elrimex.elrimex.common;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.elrimex.elrimex.R;

/**
 * Opens links through the app's web router (WebviewLoadUtil) and prepares web views for the
 * site's pages.
 */
public class UrlOpener {

    public static void open(Context context, String url) {
        if (context == null || CommonUtil.isEmpty(url)) return;
        WebviewLoadUtil.globalLoadUrl(context, url.trim());
    }

    /** fromStart: opened from the start screen (which closes after it). */
    public static void open(Context context, String url, boolean fromStart) {
        open(context, url);
    }

    public static void openUrl(Context context, String url) {
        open(context, url);
    }

    /** Opens with the router's advert and no-scroll options. */
    public static void openUrl(Context context, String url, boolean isAdv, boolean noScroll) {
        if (context == null || CommonUtil.isEmpty(url)) return;
        WebviewLoadUtil.addWebviewLoadJS(context, url.trim(), isAdv, noScroll);
    }

    /** The settings the site's pages need, and the app's mark in the user agent. */
    public static void configure(Context context, WebView webView) {
        if (webView == null) return;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        String ua = settings.getUserAgentString();
        String mark = (CommonUtil.isElrimexPackage() ? " elrimex/" : " cqmmgo_elrimex/")
                + context.getResources().getString(R.string.version_name);
        if (ua == null || !ua.contains(mark.trim())) {
            settings.setUserAgentString((ua == null ? "" : ua) + mark);
        }
    }

    public static void bind(Context context, WebView webView) {
        configure(context, webView);
    }

    public static void reload(Context context, WebView webView) {
        if (webView != null) {
            webView.reload();
        }
    }
}

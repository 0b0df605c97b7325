/*
 * Loads the app's HTML pages into WebViews. It prefers copies in a downloaded html directory and
 * otherwise falls back to the bundled files under android_asset/mode. Two static WebViews live for
 * the whole process: one built by initComWebView or globalLoadUrl, whichever runs first, and one
 * built by addInitWebviewLoadJS; addWebviewLoadJS builds a fresh view on each call. Each view
 * loads url.html with a bridge named WebViewJavascriptBridge, then moves within the page by
 * calling its goToTargetPage function with a JS-escaped URL. Every loader except the two-argument
 * webviewLoadfile appends an app tag and version to the user agent before choosing the file.
 */
package com.elrimex.elrimex.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.SpareDomainWebViewClient;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.util.LoggerUtil;

import java.io.File;

public class WebviewLoadUtil {

    /**
     * Shared view. initComWebView builds it without a target; globalLoadUrl either builds it or,
     * if it already exists, sends its target straight to it.
     */
    private static WebView mComWebView;
    /**
     * View owned by addInitWebviewLoadJS, kept so later calls reuse the loaded url.html and do not
     * rebuild it.
     */
    private static WebView mComWebView1;

    /**
     * Bridge of mComWebView, kept so globalLoadUrl can update its context on later calls.
     */
    private static WebOpenJavaScriptInterface webOpenJavaScriptInterface;
    /**
     * Bridge of mComWebView1; later addInitWebviewLoadJS calls update its context, adv and norool
     * flags.
     */
    private static WebOpenJavaScriptInterface webOpenJavaScriptInterface1;
    /**
     * Latest target for mComWebView1, read when onPageFinished fires rather than when the client
     * is created.
     */
    private static String mTargetUrl1;
    /**
     * Becomes true on the first page finish of mComWebView1 and is never reset; it decides whether
     * a target is sent at once or left for onPageFinished.
     */
    private static boolean mPageLoaded1;


    public static WebView getComWebView() {

        return mComWebView;
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are escaped first so the backslashes added for quotes and line breaks are
        // not doubled again: a'b\c becomes a\'b\\c. Null stays null, which the callers' string
        // concatenation turns into the text null.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    /**
     * Builds the shared view once and loads url.html. Its client adds nothing to the parent's
     * behaviour on finish, so no target is sent; later globalLoadUrl calls send one directly.
     */
    public static void initComWebView(Context context) {
        try {
            if (mComWebView == null) {
                // The application context keeps this long-lived static view from holding on to the
                // calling Activity.
                mComWebView = new WebView(context.getApplicationContext());
                mComWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
                mComWebView.setVerticalScrollBarEnabled(false);
                mComWebView.setHorizontalScrollBarEnabled(false);//滚动条
                mComWebView.getSettings().setDomStorageEnabled(true);
                mComWebView.getSettings().setJavaScriptEnabled(true);
                mComWebView.getSettings().setUseWideViewPort(true);
                mComWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
                mComWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                mComWebView.getSettings().setDomStorageEnabled(true);
                mComWebView.getSettings().setAllowFileAccess(true);

                // The bridge gets the caller's context, not the application context the view uses.
                webOpenJavaScriptInterface = new WebOpenJavaScriptInterface(context);
                mComWebView.addJavascriptInterface(webOpenJavaScriptInterface, "WebViewJavascriptBridge");
                mComWebView.getSettings().setLoadWithOverviewMode(true);
                mComWebView.setWebViewClient(new SpareDomainWebViewClient(mComWebView.getSettings().getUserAgentString()) {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);

                    }

                    @SuppressLint("NewApi")
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                });
                // This overload also appends the version tag to the user agent before picking the
                // downloaded or bundled url.html.
                webviewLoadfile(context, mComWebView, "url.html");
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    @SuppressLint("NewApi")
    public static void addWebviewLoadJS(final Context context,final String _url, boolean isadv) {
        addWebviewLoadJS(context, _url, isadv, false);
    }

    @SuppressLint("NewApi")
    public static void addWebviewLoadJS(final Context context, final String _url) {
        addWebviewLoadJS(context, _url, false, false);
    }

    @SuppressLint("NewApi")
    public static void addWebviewLoadJS(final Context context,final String _url, boolean isadv, boolean norool) {
        try {

            WebView  mComWebView = new WebView(context);

            mComWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
            mComWebView.setVerticalScrollBarEnabled(false);
            mComWebView.setHorizontalScrollBarEnabled(false);//滚动条
            mComWebView.getSettings().setDomStorageEnabled(true);
            mComWebView.getSettings().setJavaScriptEnabled(true);
            mComWebView.getSettings().setUseWideViewPort(true);
            mComWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
            mComWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mComWebView.getSettings().setDomStorageEnabled(true);
            mComWebView.getSettings().setAllowFileAccess(true);

            WebOpenJavaScriptInterface webOpenJavaScriptInterface1 = new WebOpenJavaScriptInterface(context);
            mComWebView.addJavascriptInterface(webOpenJavaScriptInterface1, "WebViewJavascriptBridge");
            mComWebView.getSettings().setLoadWithOverviewMode(true);
            // The flags are set before loading so the bridge has them when page script first calls
            // it.
            webOpenJavaScriptInterface1.setAdv(isadv);
            webOpenJavaScriptInterface1.setNorool(norool);
            mComWebView.setWebViewClient(new SpareDomainWebViewClient(mComWebView.getSettings().getUserAgentString()) {

                @Override
                public void onPageFinished(WebView view, String url) {

                    // Runs on every page finish of this view, not only the first, and each time
                    // sends the same _url captured from this call.
                    mComWebView.loadUrl("javascript:goToTargetPage('"+escapeJsString(_url)+"')");
                }

                @SuppressLint("NewApi")
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {

                }

            });
            // The load starts the chain: url.html finishes, then onPageFinished above calls
            // goToTargetPage.
            webviewLoadfile(context, mComWebView, "url.html");
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Null until addInitWebviewLoadJS has run once.
     */
    public static WebView getComWebView1() {

        return mComWebView1;
    }

    @SuppressLint("NewApi")
    public static void addInitWebviewLoadJS(final Context context,final String _url, boolean isadv) {
        addInitWebviewLoadJS(context, _url, isadv, false);
    }

    @SuppressLint("NewApi")
    public static void addInitWebviewLoadJS(final Context context,final String _url, boolean isadv, boolean norool) {
        try {

            // Only the first call builds the view. Its onPageFinished uses the latest target
            // stored by any call, for every later page finish.
            if (mComWebView1 == null) {
                // Stored before the load starts, so the first onPageFinished already sees this
                // call's target.
                mTargetUrl1 = _url;
                mComWebView1 = new WebView(context.getApplicationContext());
                mComWebView1.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
                mComWebView1.setVerticalScrollBarEnabled(false);
                mComWebView1.setHorizontalScrollBarEnabled(false);//滚动条
                mComWebView1.getSettings().setDomStorageEnabled(true);
                mComWebView1.getSettings().setJavaScriptEnabled(true);
                mComWebView1.getSettings().setUseWideViewPort(true);
                mComWebView1.getSettings().setPluginState(WebSettings.PluginState.ON);
                mComWebView1.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                mComWebView1.getSettings().setDomStorageEnabled(true);
                mComWebView1.getSettings().setAllowFileAccess(true);

                // Kept in a static field so the else branch can point the existing bridge at the
                // newest caller's context and flags.
                webOpenJavaScriptInterface1 = new WebOpenJavaScriptInterface(context);
                mComWebView1.addJavascriptInterface(webOpenJavaScriptInterface1, "WebViewJavascriptBridge");
                mComWebView1.getSettings().setLoadWithOverviewMode(true);
                webOpenJavaScriptInterface1.setAdv(isadv);
                webOpenJavaScriptInterface1.setNorool(norool);
                mComWebView1.setWebViewClient(new SpareDomainWebViewClient(mComWebView1.getSettings().getUserAgentString()) {

                    @Override
                    public void onPageFinished(WebView view, String url) {

                        mPageLoaded1 = true;
                        // mTargetUrl1 is read here at finish time, so a target stored by a later
                        // call before this point replaces the first one.
                        mComWebView1.loadUrl("javascript:goToTargetPage('" + escapeJsString(mTargetUrl1) + "')");
                    }

                    @SuppressLint("NewApi")
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                    }


                });
                // Sets the user agent and loads url.html; the target is sent only after this load
                // finishes.
                webviewLoadfile(context, mComWebView1, "url.html");
            } else {
                // Later calls refresh the bridge's context and flags and store the target. Once
                // url.html has finished loading, goToTargetPage is called directly; before that,
                // onPageFinished calls it with the latest target.
                webOpenJavaScriptInterface1.setContext(context);
                webOpenJavaScriptInterface1.setAdv(isadv);
                webOpenJavaScriptInterface1.setNorool(norool);
                mTargetUrl1 = _url;
                if (mPageLoaded1) {
                    // The page is already loaded, so the target is sent right away; otherwise the
                    // store on the previous line is enough.
                    mComWebView1.loadUrl("javascript:goToTargetPage('" + escapeJsString(_url) + "')");
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Navigates the shared view. The first call builds it and sends _url when url.html finishes;
     * later calls send _url right away, whether or not the page has finished loading.
     */
    public static void globalLoadUrl(final Context context,final String _url) {
        try {
            if (mComWebView == null) {
                // Only runs if initComWebView has not built the shared view first; in that case
                // the view set up here is the one that sends targets on finish.
                mComWebView = new WebView(context.getApplicationContext());
                mComWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
                mComWebView.setVerticalScrollBarEnabled(false);
                mComWebView.setHorizontalScrollBarEnabled(false);//滚动条
                mComWebView.getSettings().setDomStorageEnabled(true);
                mComWebView.getSettings().setJavaScriptEnabled(true);
                mComWebView.getSettings().setUseWideViewPort(true);
                mComWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
                mComWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                mComWebView.getSettings().setDomStorageEnabled(true);
                mComWebView.getSettings().setAllowFileAccess(true);

                webOpenJavaScriptInterface = new WebOpenJavaScriptInterface(context);
                mComWebView.addJavascriptInterface(webOpenJavaScriptInterface, "WebViewJavascriptBridge");
                mComWebView.getSettings().setLoadWithOverviewMode(true);
                mComWebView.setWebViewClient(new SpareDomainWebViewClient(mComWebView.getSettings().getUserAgentString()) {

                    @Override
                    public void onPageFinished(WebView view, String url) {

                        // _url is captured from the call that built the view, so each later reload
                        // of url.html sends that first URL again.
                        mComWebView.loadUrl("javascript:goToTargetPage('" + escapeJsString(_url) + "')");
                    }

                    @SuppressLint("NewApi")
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                    }

                });
                webviewLoadfile(context, mComWebView, "url.html");
            } else {
                // Points the bridge at the caller's context before the page runs the new target.
                webOpenJavaScriptInterface.setContext(context);
                mComWebView.loadUrl("javascript:goToTargetPage('" + escapeJsString(_url) + "')");
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Loads view.html, preferring the downloaded html directory. Each call appends the tag again,
     * so calling it twice on one view gives two tags in the user agent.
     */
    public static void webviewLoadUrl(Context context, WebView mWebView) {
        String oldUserAgent = mWebView.getSettings().getUserAgentString();
        if (CommonUtil.isElrimexPackage()) {
            mWebView.getSettings().setUserAgentString(oldUserAgent + " elrimex/" + context.getResources().getString(R.string.version_name));
        } else {
            mWebView.getSettings().setUserAgentString(oldUserAgent + " cqmmgo_elrimex/" + context.getResources().getString(R.string.version_name));
        }
        String htmlPath = AppPath.HTML_MODE;
        // An empty HTML_MODE means the default directory, filesDir/html.
        if ("".equals(AppPath.HTML_MODE)) {
            htmlPath = context.getFilesDir() + "/html";
        }
        File file = new File(htmlPath);
        // Creates the directory if missing, so list() below can return an empty array instead of
        // null.
        if (!file.exists()) {
            file.mkdirs();
        }
        // list() returns null if the path is not a readable directory; the bundled asset is then
        // used.
        if (file.list() != null) {
            // The downloaded copy is used only when the directory has 30 or more entries and
            // checkVersion passes: 30 entries picks the downloaded path, 29 falls back to the
            // asset. webviewLoadfile still uses the asset if view.html itself is missing.
            if (file.list().length > 29 && StringUtil.checkVersion()) {
                webviewLoadfile(mWebView, "view.html");
            } else {
                mWebView.loadUrl("file:///android_asset/mode/view.html");
            }
        } else {
            mWebView.loadUrl("file:///android_asset/mode/view.html");
        }

    }


    /**
     * Same choice as the overload above, for any file name under the html directory or under
     * android_asset/mode.
     */
    public static void webviewLoadUrl(Context context, WebView mWebView, String mFilenName) {
        String oldUserAgent = mWebView.getSettings().getUserAgentString();
        if (CommonUtil.isElrimexPackage()) {
            mWebView.getSettings().setUserAgentString(oldUserAgent + " elrimex/" + context.getResources().getString(R.string.version_name));
        } else {
            mWebView.getSettings().setUserAgentString(oldUserAgent + " cqmmgo_elrimex/" + context.getResources().getString(R.string.version_name));
        }
        String htmlPath = AppPath.HTML_MODE;
        if ("".equals(AppPath.HTML_MODE)) {
            htmlPath = context.getFilesDir() + "/html";
        }
        File file = new File(htmlPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        if (file.list() != null) {
            if (file.list().length > 29 && StringUtil.checkVersion()) {
                webviewLoadfile(mWebView, mFilenName);
            } else {
                mWebView.loadUrl("file:///android_asset/mode/" + mFilenName);
            }
        } else {
            mWebView.loadUrl("file:///android_asset/mode/" + mFilenName);
        }

    }

    /**
     * Unlike webviewLoadUrl, this checks only that the named file exists and that checkVersion
     * passes; it does not look at the number of entries in the directory.
     */
    public static void webviewLoadfile(Context context, WebView mWebView, String fileName) {
        String oldUserAgent = mWebView.getSettings().getUserAgentString();
        if (CommonUtil.isElrimexPackage()) {
            mWebView.getSettings().setUserAgentString(oldUserAgent + " elrimex/" + context.getResources().getString(R.string.version_name));
        } else {
            mWebView.getSettings().setUserAgentString(oldUserAgent + " cqmmgo_elrimex/" + context.getResources().getString(R.string.version_name));
        }
        // With HTML_MODE set to /x, url.html resolves to /x/url.html; when HTML_MODE is empty it
        // resolves under filesDir/html.
        String path = AppPath.HTML_MODE + "/" + fileName;
        if ("".equals(AppPath.HTML_MODE)) {
            path = context.getFilesDir() + "/html/" + fileName;
        }
        if (new File(path).exists() && StringUtil.checkVersion()) {
            mWebView.loadUrl("file:///" + path);
        } else {
            mWebView.loadUrl("file:///android_asset/mode/" + fileName);
        }
    }

    /**
     * Like webviewLoadfile, but fileName may carry a query string.
     */
    public static void webviewLoadDistFile(Context context, WebView mWebView, String fileName) {
        String oldUserAgent = mWebView.getSettings().getUserAgentString();
        if (CommonUtil.isElrimexPackage()) {
            mWebView.getSettings().setUserAgentString(oldUserAgent + " elrimex/" + context.getResources().getString(R.string.version_name));
        } else {
            mWebView.getSettings().setUserAgentString(oldUserAgent + " cqmmgo_elrimex/" + context.getResources().getString(R.string.version_name));
        }
        String path = AppPath.HTML_MODE + "/";
        if ("".equals(AppPath.HTML_MODE)) {
            path = context.getFilesDir() + "/html/";
        }
        // The file itself (without its "?t=" query) must exist, otherwise the asset copy is used.
        if (new File(path + fileName.split("\\?")[0]).exists() && StringUtil.checkVersion()) {
            // The query stays on the loaded URL: for app.js?t=5 the check looks at app.js, but the
            // load asks for app.js?t=5.
            mWebView.loadUrl("file:///" + path + fileName);
        } else {
            mWebView.loadUrl("file:///android_asset/mode/" + fileName);
        }
    }

    /**
     * Changes no user agent and skips checkVersion, so a downloaded file is used whenever it
     * exists; the directory comes from the view's own context.
     */
    public static void webviewLoadfile(WebView mWebView, String fileName) {
        String path = AppPath.HTML_MODE + "/" + fileName;
        if ("".equals(AppPath.HTML_MODE)) {
            path = mWebView.getContext().getFilesDir().getPath() + "/html/" + fileName;
        }
        if (new File(path).exists()) {
            mWebView.loadUrl("file:///" + path);
        } else {
            mWebView.loadUrl("file:///android_asset/mode/" + fileName);
        }
    }
}

/*
 * Hosts a web page inside a home tab and connects it to the app's native features. The fragment
 * builds its view once, sets up the WebView with custom headers, user agent, cookies and a
 * JavaScript bridge, then loads the argument URL through loadUrl. That method waits for an
 * auth-cookie check and rewrites on-site URLs before loading. Page file-upload requests go through
 * a picker dialog, camera or gallery, and activity results, all sharing the pending uploadMessage
 * callback. EventBus events and a pay listener push results back into the page or trigger reloads.
 * Pull-to-refresh, tab selection and some events all lead to onRefresh.
 */
package com.elrimex.elrimex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.CookieBaseManager;
import com.elrimex.elrimex.common.FileProviderUtils;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;
import com.elrimex.elrimex.common.permission.OnPermissionCallbackTip;
import com.elrimex.elrimex.communication.SpareDomainWebViewClient;
import com.elrimex.elrimex.databinding.FragmentWebBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.model.eventbus.CaptureEvent;
import com.elrimex.elrimex.model.eventbus.RefreshEvent;
import com.elrimex.elrimex.model.eventbus.WxLoginEvent;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.util.ImageUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * A tab page that shows one web URL, read from its arguments, with pull-to-refresh; onRefresh is
 * the single reload entry point.
 */
public class WebViewFragment extends HomeChildFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * gallery results from camera results.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 128;
    private static final int FILE_CAMERA_RESULT_CODE = 129;

    /**
     * Shortcut for the three-argument factory with showType 0, so no title bar is shown.
     */
    public static WebViewFragment getInstance(String url, String tabName) {
        return getInstance(url, tabName, 0);
    }

    /**
     * Stores url, tabName and showType in the argument Bundle; getUrl, getTabName and initView
     * read them back later.
     */
    public static WebViewFragment getInstance(String url, String tabName, int showType) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("tabName", tabName);
        bundle.putInt("showType", showType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Filled by initWebView, and sent only with URLs that loadUrl finds to be on the cookie
     * domain.
     */
    private Map<String, String> extraHeaders = new HashMap<String, String>();
    /**
     * Pending answer for the page's file chooser: set by openFileChooser, and answered by
     * onActivityResult, a permission denial or a cancelled picker dialog.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Created once in onCreateView and kept for later view recreations, so the WebView and its
     * loaded page survive them.
     */
    private FragmentWebBinding mBinding;

    /**
     * 增加客户端cookie
     */
    private void addCookie() {
        // Runs on the process-wide CookieManager in onCreateView, before initView starts the first
        // load, so the first request already carries this cookie.
        CookieBaseManager.setCookieValue(CookieManager.getInstance(), "fromapp=19lou_life");
    }

    /**
     * 调取照相
     */
    private void cameraClick() {
        // Asks for the camera permission set before launching capture, because the capture app
        // writes to a file this app provides.
        XXPermissions.with(activity)
                .permissions(PermissionUtil.INSTANCE.getCamera())
                .request(new OnPermissionCallbackTip() {
                    @Override
                    public void onGranted(List<IPermission> permissions, boolean all) {
                        // Capture starts only when every requested permission is granted; a
                        // partial grant opens nothing.
                        if (all) {
                            // A fixed temp path, so onActivityResult can find the photo again by
                            // asking AppPath for the same name.
                            File mediaStorageDir = new File(AppPath.getPath(AppPath.PICTURE_TEMP, "tupian.jpg", true));
                            Intent intent = new Intent();
                            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            // The path is wrapped in a content URI from FileProviderUtils so the
                            // camera app is allowed to write the full-size image there.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtils.uriFromFile(activity, mediaStorageDir));
                            startActivityForResult(intent, FILE_CAMERA_RESULT_CODE);
                        }
                    }

                    @Override
                    public void onDenied(List<IPermission> permissions, boolean never) {
                        OnPermissionCallbackTip.super.onDenied(permissions, never);
                        // 未授权也答复网页的选择，否则网页一直等待
                        uploadMessage.onReceiveValue(null);
                    }
                });
    }

    /**
     * Returns "" when there are no arguments; with arguments but no tabName key, Bundle.getString
     * yields null.
     */
    private String getTabName() {
        if (getArguments() == null) {
            return "";
        }
        return getArguments().getString("tabName");
    }

    /**
     * Builds the chrome client that answers page prompts for location, camera or microphone, ends
     * the refresh spinner and turns file-upload requests into the native picker.
     */
    private WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                //询问用户是否允许定位
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("位置信息");
                // The positive button grants location and asks WebView to remember the choice
                // (third argument true); the negative button refuses and does not remember.
                builder.setMessage(origin + "想使用您当前的位置").setCancelable(true).setPositiveButton("好", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        callback.invoke(origin, true, true);
                    }
                }).setNegativeButton("不允许", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        callback.invoke(origin, false, false);
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();

                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            @SuppressLint("NewApi")
            public void onPermissionRequest(final PermissionRequest request) {
                //询问用户是否允许使用摄像头或麦克风
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("权限请求");
                // Accepting grants every resource the page asked for; both the negative button and
                // cancelling the dialog call deny, so the page gets an answer either way.
                builder.setMessage(request.getOrigin() + "想使用您设备的摄像头或麦克风").setCancelable(true).setPositiveButton("好", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        request.grant(request.getResources());
                    }
                }).setNegativeButton("不允许", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        request.deny();
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        request.deny();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Stops the pull-to-refresh spinner only when loading reaches 100 percent; lower
                // values leave it running.
                if (newProgress == 100) {
                    mBinding.pullToRefresh.setRefreshing(false);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                String type = "";
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                for (int i = 0; i < acceptTypes.length; i++) {
                    if (acceptTypes[i] == null || acceptTypes[i].length() == 0)
                        continue;
                    type += acceptTypes[i] + ";";
                }
                if (type.length() == 0)
                    type = "*/*";

                // Adapts the single-Uri callback used inside this fragment to the Uri[] form
                // WebView expects: a Uri becomes a one-element array, and null stays null so the
                // page sees a cancelled choice.
                openFileChooser(new ValueCallback<Uri>() {
                    @Override
                    public void onReceiveValue(Uri uri) {
                        Uri[] ret = uri != null ? new Uri[]{uri} : null;
                        filePathCallback.onReceiveValue(ret);
                    }
                }, type, "filesystem");
                // Returning true tells WebView this client now owns filePathCallback and will call
                // it, which happens through uploadMessage.
                return true;
            }

            // Stores the callback in the shared field before the dialog opens, because every later
            // path (camera, gallery, denial, cancel) answers through uploadMessage; the type and
            // capture arguments are not used.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                showListDialog();

            }
        };
    }

    private View.OnKeyListener getWebOnKeyListener() {
        return new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key release, so one back press moves back one page; when there
                // is no history it returns false and the host handles back.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mBinding != null) {
                    if (mBinding.webview.canGoBack()) {
                        mBinding.webview.goBack();
                        return true;
                    }
                }
                return false;
            }
        };
    }

    private WebViewClient getWebViewClient() {
        // The SpareDomainWebViewClient base gets the WebView's current user agent; initWebView
        // calls this after it has appended its own suffix.
        return new SpareDomainWebViewClient(mBinding.webview.getSettings().getUserAgentString()) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Dial links, plus the custom scheme that fits the current package, go to the
                    // system as ACTION_VIEW; if starting it throws, the error is logged and the
                    // URL falls through to the checks below.
                    if (url != null
                            && (url.startsWith("tel:")
                            || (CommonUtil.isElrimexPackage() && url.startsWith("nineteenlouurl:"))
                            || (!CommonUtil.isElrimexPackage() && url.startsWith("cqmmgourl:"))
                    )) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }

                // For http or https, a null hit-test result or type 0
                // (WebView.HitTestResult.UNKNOWN_TYPE) returns false so WebView loads the URL
                // itself; any other type loads it explicitly.
                if (url != null && url.matches("^https?://.*")) {
                    WebView.HitTestResult hitTestResult = view.getHitTestResult();
                    if (hitTestResult == null || hitTestResult.getType() == 0) {
                        return false;
                    }
                    view.loadUrl(url);
                } else {
                    // Any URL that is not http(s) and was not handled above is passed to
                    // CommonUtil.startExtApp.
                    CommonUtil.startExtApp(WebViewFragment.this.activity, url);
                }
                // True means the original navigation is cancelled, because one of the branches
                // above has already dealt with the URL.
                return true;
            }

        };
    }

    private void initView() {
        mBinding.pullToRefresh.setProgressBackgroundColorSchemeResource(R.color.color_base);
        mBinding.pullToRefresh.setColorSchemeResources(R.color.color_primary);
        mBinding.pullToRefresh.setSize(SwipeRefreshLayout.LARGE);
        mBinding.pullToRefresh.setOnRefreshListener(this);
        // showType 1 shows a spacer as tall as the status bar and a title bar whose back button
        // finishes the host activity; other values keep both hidden.
        if (null != getArguments() && 1 == getArguments().getInt("showType", 0)) {
            mBinding.vBlank.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mBinding.vBlank.getLayoutParams();
            layoutParams.height = DensityUtil.INSTANCE.getStatusBarHeight();
            mBinding.titleBar.setVisibility(View.VISIBLE);
            mBinding.titleBar.setTitleText(getTabName());
            mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    if (null != activity) {
                        activity.finish();
                    }
                }
            });
        }
        // The WebView has to be configured before onRefresh, because loading goes through the
        // clients and headers that initWebView installs.
        initWebView();
        onRefresh();
        mBinding.pullToRefresh.setRefreshing(true);
    }

    private void initWebView() {
        // These values are read only once, here, so a token or device id that changes later is not
        // reflected in the headers.
        extraHeaders.put("dt", AppContent.getDt());
        extraHeaders.put("imei", AppContent.getDeviceID());
        extraHeaders.put("fromapp", "19lou_life");
        extraHeaders.put("sid", LoginUser.getToken());
        extraHeaders.put("deviceId", AppContent.getDeviceID());

        WebSettings webSettings = mBinding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用DOM storage API功能
        webSettings.setDomStorageEnabled(true);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // 开启定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(mBinding.webview, true);

        String addStr = " elrimex/";

        if (!CommonUtil.isElrimexPackage()) {
            addStr = " cqmmgo_elrimex/";
        }
        String userAgentString = webSettings.getUserAgentString();
        // Appends a package-dependent marker plus the version name to the default agent, for
        // example "<default> elrimex/<version_name>", so pages can detect the app.
        userAgentString += addStr + getResources().getString(R.string.version_name);
        webSettings.setUserAgentString(userAgentString);

        // Exposes the bridge object to page scripts under the global name webOpenJSBridge.
        WebOpenJavaScriptInterface wojb = new WebOpenJavaScriptInterface(activity, mBinding.webview);
        wojb.setFromapp("19lou_life");
        mBinding.webview.addJavascriptInterface(wojb, "webOpenJSBridge");

        mBinding.webview.requestFocus();

        // Must come after the user agent is changed, because getWebViewClient reads the agent
        // string at this point.
        mBinding.webview.setWebViewClient(getWebViewClient());
        mBinding.webview.setWebChromeClient(getWebChromeClient());
        mBinding.webview.setOnKeyListener(getWebOnKeyListener());
    }

    @Override
    public void onUnselected(boolean isPause) {
        // Drops WebView focus when the tab is unselected; onResumeOrSeleted requests it again.
        mBinding.webview.clearFocus();
    }

    public String getUrl() {
        if (getArguments() == null) {
            return "";
        }
        return getArguments().getString("url");
    }

    /**
     * Completes the page's pending file choice: a missing callback ends here, a non-OK result
     * answers null, and otherwise the request code chooses between the camera and gallery
     * branches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent backdata) {
        super.onActivityResult(requestCode, resultCode, backdata);
        if (null == uploadMessage) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            uploadMessage.onReceiveValue(null);
            return;
        }
        // Takes the captured temp photo, reads its rotation angle, and writes a re-encoded copy
        // into POST_PICTURE_TEMP under a name prefixed with the current millis, so repeated
        // captures do not overwrite each other.
        if (requestCode == FILE_CAMERA_RESULT_CODE) {
            String fileDir = AppPath.getPath(AppPath.PICTURE_TEMP, "tupian.jpg");
            File mediaStorageDir = new File(fileDir);
            Uri resultUri;
            String fileName = FileUtil.getFileFullNameByPath(mediaStorageDir.getPath());
            int angle = CommonUtil.getAngle(mediaStorageDir.getPath());
            Date date = new Date();
            long time = date.getTime();
            File ff = new File(AppPath.POST_PICTURE_TEMP, time + fileName);
            try {
                // The size argument evaluates to 1280; if writing throws, the error is logged and
                // the URI of the target file is still sent to the page.
                ImageUtils.createImageThumbnail(activity, mediaStorageDir.getPath(),
                        ff.getPath(), 720 * 16 / 9, 50, angle);
            } catch (IOException e) {
                LoggerUtil.error(e);
            }

            resultUri = Uri.fromFile(ff);

            uploadMessage.onReceiveValue(resultUri);

        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Gallery picks send the Intent's data URI, or null when the Intent is missing.
            Uri result = null;
            if (backdata != null) result = backdata.getData() ;
            uploadMessage.onReceiveValue(result);
        } else {
            uploadMessage.onReceiveValue(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCaptureEvent(CaptureEvent mainEvent) {
        // JSONObject.quote turns the message into a valid JS string literal, so quotes or line
        // breaks in it cannot break the setCaptureResult call.
        mBinding.webview.evaluateJavascript("setCaptureResult(" + JSONObject.quote(mainEvent.getMessage()) + ")", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registers on every view creation; onDestroyView unregisters, so registrations stay
        // paired with the view lifecycle.
        EventBus.getDefault().register(this);
        // Inflates and loads only the first time; later calls reuse the same binding and the page
        // already loaded in it.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_web, container, false);
            addCookie();
            initView();
        }
        // A reused root may still be attached to its old parent, and a view cannot have two
        // parents, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Stops loading, turns off scripts, clears content and history, detaches the WebView and
        // destroys it; errors are logged so super.onDestroy still runs.
        try {
            if (mBinding != null) {
                mBinding.webview.stopLoading();
                mBinding.webview.getSettings().setJavaScriptEnabled(false);
                mBinding.webview.clearView();
                mBinding.webview.removeAllViews();
                mBinding.webview.setTag(null);
                mBinding.webview.clearHistory();
                ((ViewGroup) mBinding.webview.getParent()).removeView(mBinding.webview);
                mBinding.webview.destroy();
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView, so the MAIN-thread subscribers do not touch
        // the binding while no view exists.
        EventBus.getDefault().unregister(this);
    }

    private void loadUrl(final String url) {
        // Loading waits for the auth-cookie check callback, so the request goes out after that
        // check rather than at once.
        CookieBaseManager.checkAuthCookie(new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object data) {
                try {
                    String newUrl =url;
                    // The https rewrite below keeps the host, so this answer holds for newUrl too.
                    boolean onSite = CookieBaseManager.meetCookieDomain(newUrl);
                    if(onSite){
                        newUrl =url.replace("http://","https://");
                        if(!newUrl.contains("appfr=elrimex_app")){
                            String anchor="";
                            if(newUrl.contains("#")){
                                anchor=newUrl.substring(newUrl.indexOf("#"));
                                newUrl=newUrl.substring(0, newUrl.indexOf("#"));
                            }
                            if(newUrl.contains("?")){
                                newUrl=newUrl+"&appfr=elrimex_app"+anchor;
                            }else{
                                newUrl=newUrl+"?appfr=elrimex_app"+anchor;
                            }
                        }
                    }
                    // The extra headers go only to on-site URLs; other hosts get an empty map so
                    // the token and device values are not sent to them.
                    mBinding.webview.loadUrl(newUrl, onSite ? extraHeaders : new HashMap<String, String>());
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Records a statistics event built from the city name and tab name on each reload, then
        // reloads the argument URL.
        CommonUtil.setStatistics("410046_%s_%s", AppContent.getCityName(), getTabName());
        loadUrl(getUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent mainEvent) {
        // Reacts only to events tagged "refreshLifeMuseum", and loads the URL carried in the event
        // instead of the argument URL.
        if ("refreshLifeMuseum".equals(mainEvent.getTotalNum())) {
            loadUrl(mainEvent.getMessage());
        }
    }

    @Override
    public void onResumeOrSeleted(boolean isResume) {
        mBinding.webview.requestFocusFromTouch();
        mBinding.webview.requestFocus();
        // Installed each time this tab is resumed or selected, so the tab most recently shown
        // receives the pay result and passes "success" or "fail" to the page's callback function.
        app.setWXPayListener(success -> {
            String successStr = "fail";
            if (success) {
                successStr = "success";
            }
            mBinding.webview.loadUrl("javascript:wxCallBack_pPjNdp('" + successStr + "')");
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginEvent(WxLoginEvent mainEvent) {
        // Reloads only when flag is 1 and this fragment is resumed, so tabs in the background do
        // not reload.
        if (mainEvent.getFlag() == 1 && isResumed()) {
            onRefresh();
        }
    }

    /**
     * 调取相册
     */
    public void photosClick() {
        // Opens the gallery picker after the storage permission; onGranted starts it without
        // checking whether every permission was granted.
        XXPermissions.with(activity)
                .permission(PermissionLists.getWriteExternalStoragePermission())
                .request(new OnPermissionCallbackTip() {
                    @Override
                    public void onGranted(List<IPermission> permissions, boolean all) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_PICK);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
                    }

                    @Override
                    public void onDenied(List<IPermission> permissions, boolean never) {
                        OnPermissionCallbackTip.super.onDenied(permissions, never);
                        // 未授权也答复网页的选择，否则网页一直等待
                        uploadMessage.onReceiveValue(null);
                    }
                });
    }

    @Override
    public void toTopandRefresh() {
        // Ignored while a refresh is already running; otherwise posting to the root's queue shows
        // the spinner and reloads on a later pass of the main thread.
        if (mBinding != null && !mBinding.pullToRefresh.isRefreshing()) {
            mBinding.getRoot().post(() -> {
                mBinding.pullToRefresh.setRefreshing(true);
                onRefresh();
            });
        }
    }

    private void showListDialog() {
        // Index 0 opens the camera and any other index opens the gallery, so the order of items
        // must match the check in onClick.
        final String items[] = {"拍照", "相册"};
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle("图片选择");
        dialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0)
                    cameraClick();
                else
                    photosClick();
            }
        });

        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the picker answers null and clears the field, so the page stops
                // waiting and a later onActivityResult returns early.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
            }
        });
        dialog.show();
    }

}

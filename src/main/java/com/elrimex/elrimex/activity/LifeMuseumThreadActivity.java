/*
 * Hosts one web page, either a bundled HTML file or a remote URL, inside a native title bar with
 * back and close buttons, optional pull-to-refresh and an optional video header. reloadWebView
 * configures the WebView, builds a new JavaScript bridge object (mOpen) and picks what to load;
 * initViews calls it during onCreate, and refresh, login results and bus events call it again. The
 * page drives the native UI through the bridge, and those calls reach the views as messages posted
 * to the main-thread handler. Results from launched screens (login, camera, picker, crop, bind)
 * return through onActivityResult and go back to the page as javascript: calls or file-chooser
 * callbacks. EventBus registration in initViews is paired with unregistering in onDestroy.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.Lifecycle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.hugo.android.scanner.common.BitmapUtils;
import cn.hugo.android.scanner.decode.BitmapDecoder;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.CookieBaseManager;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.FileProviderUtils;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.ImageUtil;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.UpFileWebChromeClient;
import com.elrimex.elrimex.common.WBH5FaceVerifySDK;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.common.permission.OnPermissionCallbackTip;
import com.elrimex.elrimex.communication.SpareDomainWebViewClient;
import com.elrimex.elrimex.communication.data.InteractionToUI;
import com.elrimex.elrimex.kotlin.activity.WxBindFailActivity;
import com.elrimex.elrimex.kotlin.api.JavaApiService;
import com.elrimex.elrimex.kotlin.api.RetrofitFactory;
import com.elrimex.elrimex.kotlin.api.response.BindOutSiteUserV3;
import com.elrimex.elrimex.kotlin.api.response.GetBindWeixinUser;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.ImgUtils;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.model.eventbus.CaptureEvent;
import com.elrimex.elrimex.model.eventbus.LoveUploadEvent;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.RefreshEvent;
import com.elrimex.elrimex.model.eventbus.UploadEvent;
import com.elrimex.elrimex.model.eventbus.WxLoginEvent;
import com.elrimex.elrimex.util.AndroidBug5497Workaround;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.MyWebView;
import com.elrimex.elrimex.view.NewWebChromeClient;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.SystemBarTintManager;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;
import com.elrimex.elrimex.view.dialog.RecomTipDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yalantis.ucrop.UCrop;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LifeMuseumThreadActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Empty until reloadWebView fills it with dt, imei, fromapp, sid and deviceId; it is then sent
     * as request headers with every remote load made from this class.
     */
    private final Map<String, String> extraHeaders = new HashMap<>();

    /**
     * Request codes for startActivityForResult; 128, 129 and 130 belong to the web file-input
     * flows and are checked together when a result is cancelled.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 128;

    private static final int FILE_CAMERA_RESULT_CODE = 129;

    private static final int FILE_VIDEO_RESULT_CODE = 130;

    /**
     * Returned by the bind screen launched from onWxLoginEvent; an OK result reloads the page.
     */
    private static final int WEIXIN_BIND_RESULT_CODE = 113;

    /**
     * Replaced by a new instance on every reloadWebView call, so values pushed into it earlier
     * (string values, finish flag, fromapp) must be set again after each reload; it is null before
     * the first call.
     */
    private WebOpenJavaScriptInterface mOpen = null;

    /**
     * Set by onReceivedError and consumed by onPageFinished, which clears it and swaps the WebView
     * for the retry image.
     */
    private boolean mIsError = false;

    /**
     * Login results with this code rebuild the request headers so the new token is sent, then
     * reload or re-route the page.
     */
    private final int LOGIN_REQUESTCODE = 10;

    public VerticalSwipeRefreshLayout mRefreshLayout;

    private MyWebView mWebView;

    private ImageView mNoDataImg;

    private ProgressBar mProgressBar;

    /**
     * 标题栏
     */
    private RelativeLayout mTopLayout;

    /**
     * 返回箭头
     */
    private ImageView mTopback;

    private LinearLayout mTopbackLayout;

    private TextView mTopbackText;

    private View mRightBtn;

    private View mRightBtnTwo;

    private ImageView mRightBtnMore, mRightBtnMoreDot;

    private TextView mTitle;

    private TextView mTitleUnderLine;

    private ImageView mCloseBtn;

    /**
     * Set from the intent or by the "close" web command; when true, back and close finish directly
     * instead of walking WebView history.
     */
    private boolean isFinishActivity = false;

    /**
     * Set from the intent or by the "homeFlg" command; back then returns result 3 so callers up
     * the stack also close.
     */
    private boolean isFinishAllActivity = false;

    /**
     * Raised just before goBack so that onPageStarted can close the activity when history lands
     * back on mUrl; onPageFinished clears it.
     */
    private boolean iSClickBack = false;

    /**
     * Last URL reported by onPageFinished; onPageStarted compares against it, and it is passed on
     * to the bridge each time it changes.
     */
    private String mUrl = "";
    /**
     * When true, onActivityResult skips its result-code dispatch, and back or close open the menu
     * screen on its first tab instead of returning.
     */
    private boolean isadvThread = false;

    public SharedPreferences sharedPreferences;// 配置文件存储

    private String mFromapp = "";

    public int mRequestState;

    /**
     * Comma-separated host fragments read from preferences; initData trims them into writeUrlList,
     * the list a scanned QR link must match.
     */
    private String write_url;

    private String[] writeUrl;

    private List<String> writeUrlList;

    /**
     * 1 selects the standard layout; 2 is chosen in onCreate for one specific title and uses the
     * second layout with a transparent status bar. Most title-bar styling below runs only in mode
     * 1.
     */
    private int mode = 1;

    /**
     * Raw JSON from the "params" extra; initViews reads flags from it, and file loads hand it to
     * the bridge through setStringValues.
     */
    private String params = "";

    public GestureDetector gestureDetector;

    /**
     * Y position recorded by the gesture detector's onDown.
     */
    public float downY;

    /**
     * Starts true and can only be switched off: by the intent extra, by the nested params JSON, or
     * by doChangeBg for certain URLs. doChangeBg runs before the refresh listener is attached, so
     * URL-based switches take effect.
     */
    public boolean isHasRefresh = true;
    /**
     * Cleared by doChangeBg for some URLs; when false, an image file input opens the camera
     * directly instead of offering a choice of camera or album.
     */
    public boolean isNeedShowAlbum = true;
    /**
     * URL to reload. onPageFinished overwrites it with the current page and onRefreshEvent can
     * replace it, so a refresh reloads the page being shown rather than the intent URL.
     */
    private String strWebUrl = "";
    /**
     * Return URL and refresh flag handed back by the login screen; a "true" refresh flag takes
     * precedence over the return URL.
     */
    private String mReturnUrl = "";
    private String mNeedRefesh = "";
    private String mBid = "";
    private String isAdmin = "";
    private String mType = "";

    /**
     * Switch buttons inflated by createTopSwitchBtn; the list holds URL prefixes on which they
     * stay visible, and the flag marks that the next page start came from pressing one of them.
     */
    private View titleMiddleBtnView;
    private boolean isTitleMiddleBtnClick;
    private final List<String> mCreateMiddleBtnUrlList = new ArrayList<>();

    private Boolean hideTitle = false;
    public Screen screen;
    private Dialog mDialog;
    private TextView savePic;
    private TextView qrcode;
    private TextView cancle;
    /**
     * Last QR decode result; the qrcode row is only shown when it is non-null, and its click
     * handler parses it again.
     */
    private Result mResult;

    /**
     * Page title from the last finished load, left empty when the page title is just its own
     * address.
     */
    private String mTempTitle = "";
    /**
     * JavaScript expression evaluated on back; if the page returns the string false, the back is
     * cancelled.
     */
    public String mLoveReturnData = "";

    /**
     * Created on the thread that constructs the activity, the main thread, so bridge methods that
     * may run elsewhere post here to touch views. Codes: 1 and 2 set night or day bar backgrounds,
     * 3 and 4 hide or show the bar, 5 applies mChangeTxt, 6 and 7 hide or show the underline.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mTopLayout.setBackgroundResource(R.drawable.night_nav_tiezi_bg);
                    break;
                case 2:
                    mTopLayout.setBackgroundResource(R.drawable.nav_tiezi_bg);
                    break;
                case 3:
                    mTopLayout.setVisibility(View.GONE);
                    break;
                case 4:
                    mTopLayout.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    // Also locks the title so onPageFinished no longer replaces it with the page
                    // title.
                    mTitle.setText(mChangeTxt);
                    isDoChangeTitle = true;
                    break;
                case 6:
                    mTitleUnderLine.setVisibility(View.GONE);
                    break;
                case 7:
                    mTitleUnderLine.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Set only when the fromAddress extra is present; onDestroy reports the stay in whole seconds,
     * for example 10000 ms to 73500 ms gives 63 and the key "401021_63".
     */
    private long mStartTime = 0L;
    private long mEndTime = 0L;

    public boolean isWebReady = false;

    /**
     * Cleared through isCanDoBack; when false the hardware back is ignored, while the title-bar
     * back still calls onBack.
     */
    public boolean isCanBack = true;

    /**
     * 页面跳转返回时执行JS
     */
    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent backdata) {
        super.onActivityResult(requestCode, resultCode, backdata);
        // The face-verification helper gets the first look at every result and, if it consumes it,
        // nothing else runs.
        if (WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, backdata)) {
            return;
        }
        // For a cancelled chooser, camera or video request, only finalFilePathCallback is answered
        // with null, which releases the page's pending file input; the dispatch below is not
        // reached.
        if (resultCode == RESULT_CANCELED) {
            if (requestCode == FILE_CHOOSER_RESULT_CODE || requestCode == FILE_CAMERA_RESULT_CODE
                    || requestCode == FILE_VIDEO_RESULT_CODE) {
                if (finalFilePathCallback != null) {
                    finalFilePathCallback.onReceiveValue(null);
                    return;
                }
            }
        } else {

            // Result-code dispatch for normal threads; the crop, bind and file branches after this
            // block run either way.
            if (!isadvThread) {
                if (resultCode == RESULT_OK) {
                    if (requestCode == LOGIN_REQUESTCODE) {
                        // Same keys as extraHeaders, rebuilt here so the sid carries the token
                        // from the login that just finished.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("dt", AppContent.getDt());
                        map.put("imei", AppContent.getDeviceID());
                        map.put("fromapp", mFromapp);
                        map.put("sid", LoginUser.getToken());
                        map.put("deviceId", AppContent.getDeviceID());
                        if (backdata != null) {
                            if (backdata.getStringExtra("refUrl") != null) {
                                mReturnUrl = backdata.getStringExtra("refUrl");
                            }
                            if (backdata.getStringExtra("needRefesh") != null) {
                                mNeedRefesh = backdata.getStringExtra("needRefesh");
                            }
                        }

                        if ("true".equals(mNeedRefesh)) {
                            reloadWebView();
                        } else {
                            // With a return URL, the source is chosen in the same order as
                            // reloadWebView: fileName, then bid, then isNeedChange, then WebUrl;
                            // on the WebUrl path the return URL is loaded.
                            if (!TextUtils.isEmpty(mReturnUrl)) {
                                if (getIntent().hasExtra("fileName") && !"".equals(getIntent().getStringExtra("fileName"))) {
                                    if (params != null && !"".equals(params)) {
                                        mOpen.setStringValues(params);
                                    }
                                    WebviewLoadUtil.webviewLoadfile(LifeMuseumThreadActivity.this, mWebView,
                                            getIntent().getStringExtra("fileName"));
                                } else if (getIntent().getStringExtra("bid") != null
                                        && getIntent().getStringExtra("bid").length() > 0) {
                                    mOpen.setStringValues(getIntent().getStringExtra("bid"));
                                    WebviewLoadUtil.webviewLoadfile(LifeMuseumThreadActivity.this, mWebView,
                                            "client_topic.html");
                                } else {
                                    try {
                                        if (getIntent().getBooleanExtra("isNeedChange", false)) {
                                            mOpen.setFinish(true);
                                            WebviewLoadUtil
                                                    .webviewLoadfile(LifeMuseumThreadActivity.this, mWebView, "url.html");
                                        } else {
                                            if (getIntent().getStringExtra("WebUrl") != null
                                                    && getIntent().getStringExtra("WebUrl").length() > 0) {
                                                mProgressBar.setVisibility(View.VISIBLE);
                                                String tempUrl = getIntent().getStringExtra("WebUrl");
                                                // Addresses on the listed hosts are upgraded to
                                                // https and tagged with the appfr parameter before
                                                // being remembered in strWebUrl.
                                                if (tempUrl.contains("forum.example") || tempUrl.contains("sitetwo.example") || tempUrl.contains("sitethree.example") || tempUrl.contains("sitefour.example") || tempUrl.contains("sitefive.example")) {
                                                    tempUrl = tempUrl.replace("http://", "https://");
                                                    strWebUrl = addUrlParamAppfr(tempUrl);
                                                } else {
                                                    strWebUrl = tempUrl;
                                                }

                                                if (mReturnUrl != null && mReturnUrl.length() > 0) {
                                                    mWebView.loadUrl(mReturnUrl, map);
                                                } else {
                                                    mWebView.loadUrl(strWebUrl, map);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        LoggerUtil.error(e);
                                    }
                                }
                            } else if (mWebLoadUrl != null) {
                                if (!TextUtils.isEmpty(mWebLoadUrl) && isLoadDistFile(mWebLoadUrl)) {
                                    loadDistFile();
                                } else {
                                    mWebView.loadUrl(mWebLoadUrl, map);
                                }
                            } else {
                                mWebView.loadUrl("javascript:setSid()");
                                reloadWebView();
                            }
                        }
                    } else if (requestCode == 200) {
                        // Request 200 closes this screen with RESULT_OK unless the intent title
                        // contains the orders title text, in which case it stays open.
                        if (getIntent().getStringExtra("title") == null
                                || !getIntent().getStringExtra("title").contains("我的订单")) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                } else if (resultCode == 1) {
                    // Result 1 lets a child screen call a page function: activityName "f" with
                    // parameters "p" runs javascript:f('p'), and without parameters it runs f(); a
                    // result with no data reloads the page.
                    if (backdata == null) {
                        reloadWebView();
                    } else {
                        if (backdata.getStringExtra("activityName") != null
                                && !"".equals(backdata.getStringExtra("activityName"))) {
                            if (backdata.getStringExtra("parameters") != null
                                    && !"".equals(backdata.getStringExtra("parameters"))

                            ) {
                                mWebView.loadUrl("javascript:" + backdata.getStringExtra("activityName") + "('"
                                        + backdata.getStringExtra("parameters") + "')");
                            } else {
                                mWebView.loadUrl("javascript:" + backdata.getStringExtra("activityName") + "()");
                            }
                        }
                    }
                } else if (resultCode == 3) {
                    // Result 3 is the finish-all chain; it is passed upward except on the life
                    // index page, where the chain stops and the page stays open.
                    if (this.mUrl == null || !this.mUrl.matches("^https?://life.forum.example/wap/index.html$")) {
                        setResult(3);
                        finish();
                    }
                } else if (resultCode == 4) {
                    // Result 4 carries GoBackDoJs JSON set by onBackNormal in a child.
                    // {"method":"m","data":"d"} runs m('d'), a method alone runs m(), and data
                    // without a method runs nothing.
                    if (backdata != null && backdata.hasExtra("GoBackDoJs")) {
                        String jsData = backdata.getStringExtra("GoBackDoJs");
                        try {
                            JSONObject obj = new JSONObject(jsData);
                            String mMethodName = "";
                            String mData = "";
                            if (obj.has("method")) {
                                mMethodName = obj.getString("method");
                            }
                            if (obj.has("data")) {
                                mData = obj.getString("data");
                            }
                            if (mMethodName.length() > 0 && mData.length() > 0) {
                                mWebView.loadUrl("javascript:" + mMethodName + "('" + mData + "')");
                            } else {
                                if (mMethodName.length() > 0 && mData.length() == 0) {
                                    mWebView.loadUrl("javascript:" + mMethodName + "()");
                                }
                            }
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                } else if (resultCode == 5) {

                    // Result 5 comes from a child's close button and closes this screen too when
                    // it has history and is not marked to close directly.
                    if (mWebView.canGoBack() && !isFinishActivity) {
                        setResult(5);
                        finish();
                    }
                }
            }
            if (requestCode == UCrop.REQUEST_CROP) {
                if (resultCode == RESULT_OK) {
                    handleCropResult(backdata);
                }
                if (resultCode == UCrop.RESULT_ERROR) {
                    handleCropError(backdata);
                }
            } else if (requestCode == WEIXIN_BIND_RESULT_CODE) {// 微信绑定
                if (resultCode == RESULT_OK) {
                    reloadWebView();
                }
            } else {
                // Here resultCode is not RESULT_CANCELED; any other non-OK code answers both
                // pending callbacks with null and clears them so the page can request files again.
                if (uploadMessage != null || uploadMessageAboveL != null) {
                    if (resultCode != RESULT_OK) {
                        if (uploadMessageAboveL != null) {
                            uploadMessageAboveL.onReceiveValue(null);
                            uploadMessageAboveL = null;
                        }
                        if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(null);
                            uploadMessage = null;
                        }
                        return;
                    } else {
                        if (requestCode == FILE_CAMERA_RESULT_CODE) {
                            // picFile is the path passed to takeCamera; a compressed copy is
                            // delivered to whichever callback is pending, as a file Uri.
                            File file = new File(picFile);
                            String compressPicPath = SeedingPostUtils.compressPic(file.getPath(), LifeMuseumThreadActivity.this);
                            File cameraFile = new File(compressPicPath);
                            Uri uri = Uri.fromFile(cameraFile);
                            if (uploadMessageAboveL != null) {
                                uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
                                uploadMessageAboveL = null;
                            } else if (uploadMessage != null) {
                                uploadMessage.onReceiveValue(uri);
                                uploadMessage = null;
                            }

                        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                            // For the array callback, onActivityResultAboveL handles multi-select;
                            // the single callback gets only the primary Uri.
                            Uri result = backdata == null ? null : backdata.getData();
                            if (uploadMessageAboveL != null) {
                                onActivityResultAboveL(backdata);
                            } else if (uploadMessage != null) {
                                uploadMessage.onReceiveValue(result);
                                uploadMessage = null;
                            }
                        } else if (requestCode == FILE_VIDEO_RESULT_CODE) {
                            Uri result = backdata == null ? null : backdata.getData();
                            if (uploadMessageAboveL != null) {
                                onActivityResultAboveL(backdata);
                            } else if (uploadMessage != null) {
                                uploadMessage.onReceiveValue(result);
                                uploadMessage = null;
                            }
                        }
                    }
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @SuppressLint("NewApi")
    public void onBack() {
        // evaluateJavascript hands back the result JSON-encoded, so a returned JS string false
        // arrives with its quotes as "\"false\"" and cancels the back; any other value, including
        // "null", continues.
        if (!TextUtils.isEmpty(mLoveReturnData)) {
            mWebView.evaluateJavascript(mLoveReturnData, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (value.equals("\"false\"")) {
                        return;
                    }
                    onBackNormal();
                }
            });
        } else {
            onBackNormal();
        }
    }

    /**
     * 逻辑返回
     */
    public void onBackNormal() {
        // backPress returns true when the video player uses the key itself, for example to leave
        // full screen, and then nothing else happens.
        if (!JZVideoPlayer.backPress()) {
            if (isadvThread) {
                Intent intent = new Intent();
                intent.setClass(this, MenuFragmentActivity.class);
                intent.putExtra("INTENT_SELECT_MENU", 0);
                startActivity(intent);
                finish();
            } else if (isFinishAllActivity) {
                setResult(3);
                finish();
            } else {
                // A pending GoBackDoJs is passed to the caller as result 4, which runs it once
                // this screen closes; setResult alone does not close anything.
                if (mOpen != null && mOpen.getGoBackDoJs().length() > 0) {
                    Intent backIntent = new Intent();
                    backIntent.putExtra("GoBackDoJs", mOpen.getGoBackDoJs());
                    setResult(4, backIntent);
                }
                // Pages carrying the switch buttons close directly; finish only schedules the
                // close, so the history check below still runs.
                if (isExistUrl(mWebView.getUrl())) {
                    finish();
                }
                // goBack is preceded by raising iSClickBack so onPageStarted can close when
                // history returns to the last finished URL; the orders list and timestamped dist
                // pages also close here.
                if (mWebView.canGoBack() && !(isFinishActivity)) {
                    iSClickBack = true;
                    mWebView.goBack();
                    if (mWebView.getUrl().matches("^https?://life.forum.example/wap/myorder/list$") || mUrl.contains("dist/index.html?t=")) {
                        finish();
                    }
                    if (mode == 1 && !hideTitle) {
                        if (mWebView.canGoBack() && !mUrl.contains("dist/index.html?t=")) {
                            mCloseBtn.setVisibility(View.VISIBLE);
                        } else {
                            mCloseBtn.setVisibility(View.GONE);
                        }
                    }
                } else {
                    finish();
                }
            }
            // "left" from the intent's backAnim extra plays the matching slide-out when the screen
            // closes.
            if ("left".equals(backAnim)) {
                overridePendingTransition(R.anim.slide_stay, R.anim.slide_left_out);
            }
        }
    }

    /**
     * Prefix match against the switch-button pages, so query or hash variants of a registered URL
     * also count; an empty list gives false.
     */
    private boolean isExistUrl(String url) {
        for (int i = 0; i < mCreateMiddleBtnUrlList.size(); i++) {
            if (url.startsWith(mCreateMiddleBtnUrlList.get(i))) {
                return true;
            }
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onBackPressed() {
        if (isCanBack) {
            onBack();
        }
    }

    @Override
    public void putCrashReportResume() {
        // When the intent has extras, the crash report carries the Bundle's text form instead of
        // the default resume report.
        if (this.getIntent().getExtras() != null) {
            this.putCrashReport(this.getIntent().getExtras().toString());
        } else {
            super.putCrashReportResume();
        }
    }

    private SystemBarTintManager tintManager;
    private String backAnim;

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Mode must be decided before setContentView because each mode uses its own layout; mode 2
        // also turns on a transparent status-bar tint.
        if ("商品详情".equals(getIntent().getStringExtra("title"))) {
            mode = 2;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(Color.TRANSPARENT);

        } else {
            mode = 1;
        }

        if (mode == 1) {
            setContentView(R.layout.lifemuseum_thread_layout);
        } else if (mode == 2) {
            setContentView(R.layout.lifemuseum_thread_layout_two);
        }

        // The keyboard-resize workaround is applied only after the privacy agreement has been
        // stored as accepted.
        boolean isAgreePrivacy = SpUtil.get("PREF_KEY_PRIVACY_REMINDER", false);
        if (isAgreePrivacy) {
            AndroidBug5497Workaround.assistActivity(this);
        }

        // Order matters: views must exist before anything touches them, initData fills the QR
        // whitelist, initDialog creates the dialog views that setListeners wires, and initViews
        // ends by calling reloadWebView.
        findViewsById();
        addCookie();
        initData();
        initDialog();
        initViews();
        setListeners();

        IntentFilter indexFilter = new IntentFilter();
        indexFilter.addAction("ACTION_SKIP_CHANNEL");

    }

    /**
     * Writes a fromapp cookie, defaulting to forum_life when the extra is empty, so the page can
     * read the source app before any header-based load.
     */
    private void addCookie() {
        String fromApp = getIntent().getStringExtra("fromapp");
        String from = CommonUtil.isEmpty(fromApp) ? "forum_life" : fromApp;
        String cookie = "fromapp=" + from;
        CookieBaseManager.setCookieValue(CookieManager.getInstance(), cookie);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initGesture(final WebView webView) {
        // Each listener method here returns false, so onTouchEvent returns false and the touch
        // listener below treats every event as a scroll, reports that to the bridge, and lets the
        // WebView handle the touch.
        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                downY = e.getY();
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (mode == 2 && e1 != null && e2 != null) {
                    float upY = e2.getY();
                    float upX = e2.getX();

                    float downX = e1.getX();
                    float dis = upY - e1.getY();
                    if (Math.abs(velocityX) > 1000) {
                        Math.abs(dis);
                    }
                }

                return false;
            }
        });

        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean isScroll = !gestureDetector.onTouchEvent(event);
                if (isScroll) {
                    if (mOpen != null) {
                        mOpen.setIsScroll(true);
                    }
                    if (!isHasRefresh) {
                        return false;
                    }
                    return false;
                } else {
                    if (mOpen != null) {
                        mOpen.setIsScroll(false);
                    }
                }
                return isScroll;
            }
        });
    }

    private void initDialog() {
        // Bottom sheet as wide as the screen offering save picture, QR recognition and cancel; it
        // is built once and reused by every long press.
        screen = CommonUtil.getScreen(this);
        mDialog = new Dialog(this, R.style.MyDialog);
        mDialog.setContentView(R.layout.long_click_dialog);
        Window window = mDialog.getWindow();
        window.setLayout(screen.s_width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        savePic = mDialog.findViewById(R.id.save_picture);
        qrcode = mDialog.findViewById(R.id.qr_code);
        cancle = mDialog.findViewById(R.id.cancel);
    }

    private void initData() {
        // Each comma-separated entry loses its last character and, when it starts with a dot, its
        // first too: ".abc/" becomes "abc" and "def/" becomes "def". A single entry without a
        // comma is trimmed only when dot-prefixed; an empty preference leaves the list empty.
        sharedPreferences = getSharedPreferences("PrefsFile", MODE_PRIVATE);

        writeUrlList = new ArrayList<String>();
        write_url = sharedPreferences.getString("writeUrl", "");

        if ("".equals(write_url)) {
            return;
        }
        if (write_url.contains(",")) {
            writeUrl = write_url.split(",");
            for (int i = 0; i < writeUrl.length; i++) {
                if (writeUrl[i].startsWith(".")) {
                    writeUrlList.add(writeUrl[i].substring(1, writeUrl[i].length() - 1));
                } else {
                    writeUrlList.add(writeUrl[i].substring(0, writeUrl[i].length() - 1));
                }
            }
        } else {
            if (write_url.startsWith(".")) {
                writeUrlList.add(write_url.substring(1, write_url.length() - 1));
            } else {
                writeUrlList.add(write_url);
            }
        }
    }

    @SuppressLint({"AutoDispose", "CheckResult"})
    @SuppressWarnings("deprecation")
    public void findViewsById() {
        // Both layouts are looked up with the same ids, so mode 2 relies on the second layout
        // providing them as well.
        mRefreshLayout = findViewById(R.id.pullToRefreshLayout);
        mWebView = findViewById(R.id.lifeMuseum_thread_web);
        mNoDataImg = findViewById(R.id.lifeMuseum_thread_nodata);
        mProgressBar = findViewById(R.id.lifeMuseum_thread_progressBar);
        mTopLayout = findViewById(R.id.lifeMuseum_thread_top);
        mTopbackLayout = findViewById(R.id.title_left_layout);
        mTopback = findViewById(R.id.title_left);
        mTopbackText = findViewById(R.id.title_left_txt);
        mTitleUnderLine = findViewById(R.id.title_underline);
        mRightBtn = findViewById(R.id.lifeMuseum_thread_action);
        mRightBtnTwo = findViewById(R.id.lifeMuseum_thread_action_two);
        mRightBtnMore = findViewById(R.id.right_action_more);
        mRightBtnMoreDot = findViewById(R.id.right_action_more_dot);
        mTitle = findViewById(R.id.lifeMuseum_thread_title);
        mCloseBtn = findViewById(R.id.colse_btn);
        mVideo = findViewById(R.id.videoplayer);
        mVideoPic = findViewById(R.id.video_pic);
        mVideoArea = findViewById(R.id.video_area);
    }

    /**
     * A non-zero topPadding extra makes ImmersionBar draw the status bar transparent over the
     * video area.
     */
    @SuppressLint("NewApi")
    private int paddingTop = 0;

    @SuppressWarnings("deprecation")
    public void initViews() {
        // Registration here is undone in onDestroy; the subscriber methods at the end of the class
        // then receive events on the main thread.
        EventBus.getDefault().register(this);
        hideTitle = getIntent().getBooleanExtra("hideTitle", false);
        paddingTop = getIntent().getIntExtra("topPadding", 0);
        if (paddingTop != 0) {
            ImmersionBar.with(this).reset().titleBar(mVideoArea).transparentStatusBar().init();
        }
        backAnim = getIntent().getStringExtra("backAnim");
        isHasRefresh = getIntent().getBooleanExtra("isHasRefresh", true);
        mNoDataImg.setVisibility(View.GONE);
        mRightBtn.setVisibility(View.GONE);
        mRightBtnMore.setVisibility(View.GONE);

        // Reads isHide at the top level and, from a nested "params" JSON string, isHasRefresh
        // (only ever turning it off) and isHide, which overrides the outer one.
        // {"isHide":false,"params":"{\"isHide\":true}"} ends with isHide true.
        if (getIntent().hasExtra("params") && !"".equals(getIntent().getStringExtra("params")) && !"undefined".equals(getIntent().getStringExtra("params"))) {
            params = getIntent().getStringExtra("params");
            try {
                JSONObject jsonObject = new JSONObject(params);
                if (jsonObject.has("isHide")) {
                    isHide = jsonObject.getBoolean("isHide");
                }
                if (jsonObject.has("params")) {
                    String params = jsonObject.getString("params");
                    JSONObject jsonObject1 = new JSONObject(params);
                    if (jsonObject1.has("isHasRefresh")) {
                        boolean isHasRef = jsonObject1.getBoolean("isHasRefresh");
                        if (!isHasRef) {
                            isHasRefresh = false;
                        }
                    }
                    if (jsonObject1.has("isHide")) {
                        isHide = jsonObject1.getBoolean("isHide");
                    }
                }
            } catch (JSONException e) {
                LoggerUtil.error(e);
            }
        }

        // Hiding goes through handler message 3, so the bar disappears after the current
        // main-thread work finishes.
        if (hideTitle || isHide) {
            isHideTitleBar(true);
        }
        // mWebLoadUrl stays empty when there is no WebUrl extra, which keeps the string checks in
        // doChangeBg working.
        if ((getIntent().getStringExtra("WebUrl")) != null
                && (getIntent().getStringExtra("WebUrl").length() > 0)) {
            mWebLoadUrl = getIntent().getStringExtra("WebUrl");
        }
        // Runs before the refresh listener is attached so URL-based refresh switches are honoured.
        doChangeBg(mWebLoadUrl);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_white);
        mRefreshLayout.setColorSchemeResources(R.color.bg_main);
        mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        if (isHasRefresh) {
            mRefreshLayout.setOnRefreshListener(this);
        }

        if (getIntent().getStringExtra("fromAddress") != null && !"".equals(getIntent().getStringExtra("fromAddress"))) {
            mStartTime = System.currentTimeMillis();
        }
        // 判断界面标题

        if (getIntent().getStringExtra("fromAddress") != null && !"".equals(getIntent().getStringExtra("fromAddress"))) {
            mTopbackText.setText("");
        } else {
            mTopbackText.setText("");
        }
        isadvThread = getIntent().getBooleanExtra("advThread", false);


        if (getIntent().getStringExtra("title") != null && !"".equals(getIntent().getStringExtra("title"))) {
            mTitle.setText(getIntent().getStringExtra("title"));

        } else {
            mTitle.setText("");
        }
        if ("金币商城".equals(mTitle.getText().toString())) {
            mTopbackText.setText("");
        }
        // Nothing has loaded yet at this point, so canGoBack is false and the close button
        // normally starts hidden; onPageFinished updates it later.
        if (mode == 1 && !hideTitle) {
            if (mWebView.canGoBack() && !mUrl.contains("dist/index.html?t=")) {
                mCloseBtn.setVisibility(View.VISIBLE);
            } else {
                mCloseBtn.setVisibility(View.GONE);
            }
        }
        // These flags are read before reloadWebView so back handling is ready as soon as the first
        // page is shown.
        isFinishActivity = getIntent().getBooleanExtra("isFinishActivity", false);
        isFinishAllActivity = getIntent().getBooleanExtra("isFinishAllActivity", false);
        reloadWebView();
    }

    /**
     * The bar is made visible at once, but the day or night background is applied later through
     * handler codes 1 and 2.
     */
    public void setDayOrNightUI(boolean isNight) {
        mTopLayout.setVisibility(View.VISIBLE);
        if (isNight) {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = 2;
            handler.sendMessage(message);
        }
    }

    /**
     * Web commands: "close" makes back and close finish without walking history; "homeFlg" makes
     * back return result 3 so the whole stack closes.
     */
    public void appDoWebEventForCommand(String command) {
        if (command != null && (!"".equals(command)) && command.equals("close")) {
            isFinishActivity = true;
        } else if (command != null && (!"".equals(command)) && command.equals("homeFlg")) {
            isFinishAllActivity = true;
        }
    }

    private LinearLayout mVideoArea;

    @SuppressLint("InflateParams")
    public void createTopSwitchBtn(String json) {

        try {

            if (json != null && !"".equals(json)
                    && !"undefined".equals(json)) {
                JSONObject jsonObject = new JSONObject(json);
                final String leftBtnName = jsonObject.getString("leftBtnName");
                final String leftActionName = jsonObject
                        .getString("leftActionName");
                final String rightBtnName = jsonObject
                        .getString("rightBtnName");
                final String rightActionName = jsonObject
                        .getString("rightActionName");
                final String on = jsonObject.getString("on");

                if (titleMiddleBtnView != null) {
                    // 先移除，在重新创建
                    mTopLayout.removeView(titleMiddleBtnView);
                }
                titleMiddleBtnView = getLayoutInflater().inflate(
                        R.layout.web_top_switch_item, null);
                final Button leftButton = titleMiddleBtnView
                        .findViewById(R.id.web_left_btn);
                final Button rightButton = titleMiddleBtnView
                        .findViewById(R.id.web_right_btn);
                leftButton.setText(leftBtnName);
                rightButton.setText(rightBtnName);

                // "right" highlights the right button; any other value, including an empty one,
                // highlights the left.
                if ("right".equals(on)) {
                    rightButton.setTextColor(Color.WHITE);
                    leftButton.setTextColor(Color.parseColor("#ff8070"));
                    rightButton
                            .setBackgroundResource(R.drawable.title_switch_btn_bg);
                    leftButton.setBackgroundColor(0x00000000);
                } else {
                    rightButton.setTextColor(Color.parseColor("#ff8070"));
                    leftButton
                            .setBackgroundResource(R.drawable.title_switch_btn_bg);
                    leftButton.setTextColor(Color.WHITE);
                    rightButton.setBackgroundColor(0x00000000);
                }

                leftButton.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        if (leftActionName != null
                                && !"".equals(leftActionName)) {
                            mWebView.loadUrl("javascript:" + leftActionName
                                    + "()");
                            rightButton.setTextColor(Color.parseColor("#ff8070"));
                            leftButton.setBackgroundResource(R.drawable.title_switch_btn_bg);
                            leftButton.setTextColor(Color.WHITE);
                            rightButton.setBackgroundColor(0x00000000);
                            isTitleMiddleBtnClick = true;
                        }
                    }
                });

                rightButton.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        if (rightActionName != null
                                && !"".equals(rightActionName)) {
                            mWebView.loadUrl("javascript:" + rightActionName
                                    + "()");
                            rightButton.setTextColor(Color.WHITE);
                            leftButton.setTextColor(Color.parseColor("#ff8070"));
                            rightButton
                                    .setBackgroundResource(R.drawable.title_switch_btn_bg);
                            leftButton.setBackgroundColor(0x00000000);
                            isTitleMiddleBtnClick = true;
                        }
                    }
                });

                // INVISIBLE rather than GONE keeps the title's space in the layout while the 25dp
                // switch sits centred over it.
                mTitle.setVisibility(View.INVISIBLE);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(this, 25));
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);

                mTopLayout.addView(titleMiddleBtnView, lp);
                // The current page is registered so onPageStarted keeps the switch visible when
                // this URL, or one starting with it, is shown again.
                if (!isExistUrl(mWebView.getUrl())) {
                    mCreateMiddleBtnUrlList.add(mWebView.getUrl());
                }
            }
        } catch (Exception e) {
            // 切换栏创建失败
            LoggerUtil.error(e);
        }
    }

    private String mChangeTxt = "";
    private boolean isDoChangeTitle = false;

    /**
     * The text is stored first and applied by handler code 5 on the main thread.
     */
    public void doChangeTitle(String text) {
        mChangeTxt = text;
        Message message = new Message();
        message.what = 5;
        handler.sendMessage(message);
    }

    /**
     * Keeps its last value across doChangeVideo calls when the JSON has no autoPlay key.
     */
    private boolean mAutoPlay = false;
    private JZVideoPlayerStandard mVideo;
    private ImageView mVideoPic;
    private boolean isOnResume = false;

    /**
     * 切换视频
     */
    public void doChangeVideo(String json) {
        // Missing keys become empty strings, and showVideo picks the player, a still image or
        // nothing depending on which of the two URLs are empty.
        try {
            if (json != null && !"".equals(json)
                    && !"undefined".equals(json)) {
                JSONObject jsonObject = new JSONObject(json);
                String title = "";
                String videoUrl = "";
                String videoImgUrl = "";
                if (jsonObject.has("title")) {
                    title = jsonObject.getString("title");
                }
                if (jsonObject.has("videoUrl")) {
                    videoUrl = jsonObject.getString("videoUrl");
                }
                if (jsonObject.has("videoImgUrl")) {
                    videoImgUrl = jsonObject.getString("videoImgUrl");
                }
                if (jsonObject.has("autoPlay")) {
                    mAutoPlay = jsonObject.getBoolean("autoPlay");
                }
                doVideoTitleBg();
                showVideo(videoUrl, videoImgUrl);
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Switches the bar to the white style with dark icons, only in mode 1.
     */
    private void doVideoTitleBg() {
        if (mode == 1) {
            mTopLayout.setBackgroundResource(R.color.color_white);
            mTopback.setImageResource(R.drawable.back_video);
            mCloseBtn.setImageResource(R.drawable.black_close);
            mTitle.setTextColor(getResources().getColor(R.color.font_on));
        }
    }

    /**
     * Only the course-detail address shows the video area; partner hosts, a few redirect ids and
     * "noshow=album" turn off the album choice; "nofresh" and "9yread" turn off refresh; the novel
     * and education hosts get their own bar styles in mode 1.
     */
    private void doChangeBg(String url) {
        if (url.contains("https://edu.forum.example/wap/c/detail")) {
            mVideoArea.setVisibility(View.VISIBLE);
        } else {
            mVideoArea.setVisibility(View.GONE);
        }
        if (url.contains("partnerone.example") || url.contains("partnertwo.example") || url.contains("partnerthree.example")
                || url.equals("https://www.forum.example/topic/share/redirect.php?id=loan") || url.equals("https://www.forum.example/topic/share/redirect.php?id=yyq") || url.equals("https://www.forum.example/topic/share/redirect.php?id=yyqauth")
                || url.contains("noshow=album")) {
            isNeedShowAlbum = false;
        }
        if (url.contains("nofresh")) {
            isHasRefresh = false;
        }
        if (url.contains("9yread")) {
            isHasRefresh = false;
            if (mode == 1) {
                mTopLayout.setBackgroundResource(R.drawable.nav_tiezi_bg);
                mTopback.setImageResource(R.drawable.back_novel);
                mCloseBtn.setImageResource(R.drawable.red_closebutton);
                mTitle.setTextColor(getResources().getColor(R.color.life_title_color));
            }
        } else if (url.contains("edu.forum.example") || url.equals("https://www.forum.example/topic/share/redirect.php?id=course")) {
            if (mode == 1) {
                mTopLayout.setBackgroundResource(R.color.color_white);
                mTopback.setImageResource(R.drawable.back_video);
                mCloseBtn.setImageResource(R.drawable.black_close);
                mTitle.setTextColor(getResources().getColor(R.color.font_on));
                mWebView.setVerticalScrollBarEnabled(false);
            }
        }
    }

    /**
     * 显示视频
     */
    private void showVideo(String mVideoUrl, String mVideoImgUrl) {
        // Video and image URLs set up the player with the image as thumbnail and optional
        // autostart; an image alone shows a fading-in still; otherwise the area is hidden and
        // playback paused. Only mode 1 shows anything.
        if (mode == 1) {
            if (!TextUtils.isEmpty(mVideoUrl) && !TextUtils.isEmpty(mVideoImgUrl)) {
                mVideoArea.setVisibility(View.VISIBLE);
                mVideoPic.setVisibility(View.GONE);
                mVideo.setVisibility(View.VISIBLE);
                Animation alpha = new AlphaAnimation(1.0f, 1.0f);
                alpha.setDuration(500);
                mVideo.startAnimation(alpha);
                mVideo.setUp(mVideoUrl, JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
                Glide.with(this).load(mVideoImgUrl).into(mVideo.thumbImageView);
                mVideo.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                if (mAutoPlay) {
                    mVideo.startVideo();
                }
                // Full screen is forced to landscape while this player is set up; onPause restores
                // sensor-based rotation.
                JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else if (!TextUtils.isEmpty(mVideoImgUrl) && TextUtils.isEmpty(mVideoUrl)) {
                mVideoArea.setVisibility(View.VISIBLE);
                mVideo.setVisibility(View.GONE);
                mVideoPic.setVisibility(View.VISIBLE);
                Animation alpha = new AlphaAnimation(0.5f, 1.0f);
                alpha.setDuration(500);
                mVideoPic.startAnimation(alpha);
                Glide.with(this).load(mVideoImgUrl).into(mVideoPic);
            } else {
                mVideoArea.setVisibility(View.GONE);
                mVideo.setVisibility(View.GONE);
                mVideoPic.setVisibility(View.GONE);
                if (mVideo != null) {
                    JZVideoPlayer.goOnPlayOnPause();
                }
            }
        }
    }

    /**
     * Answers both pending file callbacks with null and clears them; used when the photo choice
     * dialog is cancelled.
     */
    private void cancelCallback() {
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    public void isCanDoBack(boolean isCan) {
        isCanBack = isCan;
    }

    public void isHideTitleBar(boolean isHide) {
        if (isHide) {
            Message message = new Message();
            message.what = 3;
            handler.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = 4;
            handler.sendMessage(message);
        }
    }

    private boolean isHide = false;

    public void hideTitleBarUnderLine(boolean isHide) {
        if (isHide) {
            Message message = new Message();
            message.what = 6;
            handler.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = 7;
            handler.sendMessage(message);
        }
    }

    /**
     * A base64 PNG data URI is decoded in place; anything else is downloaded at full size, saved
     * to the public gallery and then scanned. GIFs are saved from their raw bytes, bitmaps as
     * images, and other drawable types are ignored.
     */
    private void saveTmpPic() {
        if (TextUtils.isEmpty(saveImgUrl)) {
            return;
        }
        if (saveImgUrl.contains("data:image/png;base64,")) {
            doQrCode(saveImgUrl);
            return;
        }

        final String imgUrl = changeImgSize(saveImgUrl);

        Glide.with(this).load(imgUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                if (null != drawable) {
                    if (drawable instanceof GifDrawable) {
                        // photoPath is assigned inside the test and recognize reads it afterwards,
                        // so a failed save returns before any scan.
                        if (null == (photoPath = ImgUtils.getPathFromUri(ImgUtils.saveGifToPublic(ByteBufferUtil.toBytes(((GifDrawable) drawable).getBuffer()))))) {
                            return;
                        }
                    } else if (drawable instanceof BitmapDrawable) {
                        if (null == (photoPath = ImgUtils.getPathFromUri(ImgUtils.saveImgToPublic(((BitmapDrawable) drawable).getBitmap())))) {
                            return;
                        }
                    } else {
                        return;
                    }
                    recognize();
                }
            }
        });
    }

    /**
     * Strips a thumbnail size segment and moves att3 to att2 once: ".../att3/m120x/p.jpg" becomes
     * ".../att2/p.jpg". Errors are ignored and the URL as edited so far is returned.
     */
    private String changeImgSize(String imgUrl) {
        try {
            if (imgUrl.contains("m120x")) {
                imgUrl = imgUrl.replaceFirst("/m120x", "");
                imgUrl = imgUrl.replaceFirst("att3", "att2");
            }
            if (imgUrl.contains("m320x")) {
                imgUrl = imgUrl.replaceFirst("/m320x", "");
                imgUrl = imgUrl.replaceFirst("att3", "att2");
            }

        } catch (Exception e) {
        }
        return imgUrl;
    }

    /**
     * Empty data is ignored, so a previously set back expression stays in place.
     */
    public void setLoveBackData(String data) {
        if (!TextUtils.isEmpty(data)) {
            mLoveReturnData = data;
        }
    }

    /**
     * The base64 text after the first comma is decoded; an undecodable image shows nothing.
     * Otherwise the sheet always opens, with the QR row only when a code was found.
     */
    private void doQrCode(String imgUrl) {
        try {
            byte[] imageByte = Base64.decode(imgUrl.split(",")[1], Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
            if (null == bitmap) return;
            BitmapDecoder decoder = new BitmapDecoder(this);
            Result result = decoder.getRawResult(bitmap);
            mResult = result;

            if (result != null) {
                qrcode.setVisibility(View.VISIBLE);
                mDialog.show();
            } else {
                qrcode.setVisibility(View.GONE);
                mDialog.show();
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Reads the saved file at photoPath, keeps the decode result for the qrcode row and opens the
     * sheet either way.
     */
    private void recognize() {
        Bitmap bitmap = BitmapUtils.getCompressedBitmap(photoPath);
        BitmapDecoder decoder = new BitmapDecoder(this);
        Result result = decoder.getRawResult(bitmap);
        mResult = result;

        if (result != null) {
            qrcode.setVisibility(View.VISIBLE);
            mDialog.show();
        } else {
            qrcode.setVisibility(View.GONE);
            mDialog.show();
        }

        // With no temporary name the path is the upload folder itself, which must stay.
        if (!TextUtils.isEmpty(tempUrl)) {
            CommonUtil.deleteFileSafely(new File(AppPath.POST_PHOTO_TEMP, tempUrl));
        }
    }

    @SuppressLint("AutoDispose")
    public void setListeners() {
        // Retry loads the intent URL as given, with the current headers and without the https and
        // appfr normalisation done elsewhere.
        mNoDataImg.setOnClickListener(new OnSingleClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void doOnClick(View v) {
                mNoDataImg.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                // 重新加载数据
                try {
                    if ((getIntent().getStringExtra("WebUrl")) != null
                            && (getIntent().getStringExtra("WebUrl").length() > 0)) {
                        mProgressBar.setVisibility(View.VISIBLE);
                        mWebView.loadUrl(getIntent().getStringExtra("WebUrl"), extraHeaders);
                    }
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }
        });

        savePic.setOnClickListener(v -> {
            ImageUtil.savePic(LifeMuseumThreadActivity.this, saveImgUrl);
            mDialog.dismiss();
        });

        cancle.setOnClickListener(v -> {
            // Cancelling the sheet records statistics event 401221.
            setStatistics("401221");
            mDialog.dismiss();
        });

        // The decoded text must contain one whitelist fragment: a weixin link opens the app, any
        // other match is opened in a web screen, and when the loop ends with i equal to the list
        // size (no match, or an empty list) the unknown-link screen opens.
        qrcode.setOnClickListener(v -> {
            mDialog.dismiss();

            int i = 0;
            while (i < writeUrlList.size()) {
                if (ResultParser.parseResult(mResult).toString().contains(writeUrlList.get(i))) {
                    if (ResultParser.parseResult(mResult).toString().contains("http://weixin.qq.com")) {
                        CommonUtil.getWechatApi(LifeMuseumThreadActivity.this);
                    } else {
                        WebviewLoadUtil.addWebviewLoadJS(LifeMuseumThreadActivity.this,
                                ResultParser.parseResult(mResult).toString(), false, false);
                    }
                    break;
                }
                i++;
            }
            if (i == writeUrlList.size()) {
                startActivity(new Intent(LifeMuseumThreadActivity.this, UnknownLinkActivity.class));
            }
        });

        // Only image hits do work: the URL is kept and, once storage permission is granted, saved
        // and scanned. Returning true marks the long press as handled for every known hit type.
        mWebView.setOnLongClickListener(v -> {
            MyWebView view = (MyWebView) v;
            WebView.HitTestResult result = view.getHitTestResult();
            if (null == result) return false;
            int type = result.getType();
            if (type == WebView.HitTestResult.UNKNOWN_TYPE) return false;

            switch (type) {
                case WebView.HitTestResult.EDIT_TEXT_TYPE: // 选中的文字类型
                    break;
                case WebView.HitTestResult.IMAGE_TYPE: // 处理长按图片的菜单项
                    saveImgUrl = result.getExtra();
                    PermissionUtil.getPermissionWithExplain(LifeMuseumThreadActivity.this, PermissionUtil.INSTANCE.getStorage(), (b) -> {
                        if (b) saveTmpPic();
                        return null;
                    });
                    break;
                default:
                    break;
            }
            return true;
        });

        // The client is built with the WebView's current user agent, read before reloadWebView
        // adds its suffix on the first call.
        mWebView.setWebViewClient(new SpareDomainWebViewClient(mWebView.getSettings().getUserAgentString()) {

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                mIsError = true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Certificate errors cancel the request, so such pages are not loaded at all.
                handler.cancel();
            }

            @Override
            @SuppressLint("NewApi")
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // After a back press, reaching the URL that last finished means history holds
                // nothing new, so loading stops and the screen closes.
                if ((mUrl.equals(url) && iSClickBack)) {
                    mWebView.stopLoading();
                    finish();
                }

                // A page started by a switch press is registered, then the switch and more button
                // are hidden on pages outside the registered prefixes and shown again on pages
                // inside them.
                if (isTitleMiddleBtnClick) {
                    if (!isExistUrl(url)) {
                        mCreateMiddleBtnUrlList.add(url);
                    }
                    isTitleMiddleBtnClick = false;
                }

                if (titleMiddleBtnView != null) {
                    if (titleMiddleBtnView.getVisibility() == View.VISIBLE) {
                        if (!isExistUrl(url)) {
                            titleMiddleBtnView.setVisibility(View.GONE);
                            mRightBtnMore.setVisibility(View.GONE);
                        }
                    } else if (isExistUrl(url)) {
                        titleMiddleBtnView.setVisibility(View.VISIBLE);
                        mRightBtnMore.setVisibility(View.VISIBLE);
                    }
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (isHasRefresh && mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                // A page title that is just the address, with or without its scheme, counts as no
                // title.
                if (!TextUtils.isEmpty(view.getTitle())) {
                    if (url.replace("http://", "").replace("https://", "").equals(view.getTitle())) {
                        mTempTitle = "";
                    } else if (!view.getTitle().equals(url)) {
                        mTempTitle = view.getTitle();
                    } else {
                        mTempTitle = "";
                    }
                }
                // The page title replaces the bar title only when the intent gave none and the
                // page has not set one through doChangeTitle.
                if ((getIntent().getStringExtra("title") == null || "".equals(getIntent().getStringExtra("title"))) && !isDoChangeTitle) {
                    mTitle.setText(mTempTitle);
                }

                if (mode == 1 && !hideTitle) {
                    if (mWebView.canGoBack() && !url.contains("dist/index.html?t=")) {
                        mCloseBtn.setVisibility(View.VISIBLE);
                    } else {
                        mCloseBtn.setVisibility(View.GONE);
                    }
                }

                iSClickBack = false;
                mProgressBar.setVisibility(View.GONE);
                // A visible retry image keeps the error state, so a failed page stays replaced
                // until a load finishes without error.
                if (mNoDataImg.getVisibility() == View.VISIBLE) {
                    mIsError = true;
                }
                if (mIsError) {
                    mIsError = false;
                    mWebView.setVisibility(View.GONE);
                    mNoDataImg.setVisibility(View.VISIBLE);
                } else {
                    mWebView.setVisibility(View.VISIBLE);
                    mNoDataImg.setVisibility(View.GONE);
                }

                if (!mUrl.equals(url)) {
                    mUrl = url;
                    try {
                        mOpen.setmUrl(mUrl);
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }

                }

                // In bridge mode the helper page is sent to the target URL after every finished
                // load.
                if (getIntent().getBooleanExtra("isNeedChange", false)
                        && (getIntent().getStringExtra("WebUrl") != null && (!"".equals(getIntent()
                        .getStringExtra("WebUrl"))))) {
                    mWebView.loadUrl("javascript:goToTargetPage('" + getIntent().getStringExtra("WebUrl") + "')");
                }
                // Remembered so that refreshes and later reloads load the page now shown.
                strWebUrl = url;
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links with a known hit type, meaning a tapped link, load here; a
                // null or unknown hit type returns false and the WebView loads the URL itself; any
                // other scheme goes to an external app.
                if (url != null && url.matches("^https?://.*")) {
                    WebView.HitTestResult result = view.getHitTestResult();
                    if (null == result) return false;
                    int type = result.getType();
                    if (type == WebView.HitTestResult.UNKNOWN_TYPE)
                        return false;
                    view.loadUrl(url);
                    return true;
                }
                CommonUtil.startExtApp(LifeMuseumThreadActivity.this, url);
                return true;
            }
        });

        // 返回按钮
        mTopbackLayout.setOnClickListener(new OnSingleClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void doOnClick(View v) {
                onBack();
            }
        });
        // The close button is wired only in mode 1 with the title shown, matching where it is made
        // visible.
        if (mode == 1 && !hideTitle) {
            // X关闭按钮
            mCloseBtn.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    // The special fromAddress value opens the recommendation dialog; otherwise
                    // close behaves like result 5, closing only when there is history and no close
                    // flag.
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("fromAddress")) && getIntent().getStringExtra(
                            "fromAddress").equals("首页刷新")) {
                        showXDialog();
                    } else {
                        if (isadvThread) {
                            Intent intent = new Intent();
                            intent.setClass(LifeMuseumThreadActivity.this, MenuFragmentActivity.class);
                            intent.putExtra("INTENT_SELECT_MENU", 0);
                            startActivity(intent);
                            finish();
                        } else {
                            if (mWebView.canGoBack() && !(isFinishActivity)) {
                                setResult(5);
                                finish();
                            }
                        }
                    }
                }
            });
        }
    }

    private void showXDialog() {
        RecomTipDialog recomTipDialog = new RecomTipDialog(this);
    }

    /**
     * Intent WebUrl, kept as given; loadDistFile changes it only while loading and then restores
     * it.
     */
    private String mWebLoadUrl = "";

    @SuppressLint("NewApi")
    public void reloadWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true); // 设定支持viewport

        // 增加标识
        WebSettings webSettings = mWebView.getSettings();
        String ua = webSettings.getUserAgentString();
        // The version tag is appended only once, thanks to the contains check, with a different
        // prefix depending on the app package.
        if (!ua.contains("forum/" + getResources().getString(R.string.version_name))) {
            if (CommonUtil.isElrimexPackage()) {
                webSettings.setUserAgentString(ua + " forum/" + getResources().getString(R.string.version_name));
            } else {
                webSettings.setUserAgentString(ua + "sitefive_forum/" + getResources().getString(R.string.version_name));
            }
        }

        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON); // 激活访问插件
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); // 是否允许通过js打开窗口
        mWebView.getSettings().setDomStorageEnabled(true); // html5 本地缓存支持
        mWebView.getSettings().setAllowFileAccess(true); // 允许文件操作
        mWebView.getSettings().setGeolocationEnabled(true);// 打开定位服务

        mWebView.getSettings().setSupportZoom(true); // 支持缩放
        mWebView.getSettings().setBuiltInZoomControls(true); // 设置原生支持缩放

        mWebView.getSettings().setDisplayZoomControls(false); // 不显示缩放控件

        // Compatibility mode lets an https page load some http resources instead of blocking them
        // all.
        mWebView.getSettings().setMixedContentMode(
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);// 兼容模式处理 Http、Https 混合内容

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(mWebView, true);

        // The bridge is rebuilt on every reload with the current title text, which is why values
        // pushed into it are set again below.
        mOpen = new WebOpenJavaScriptInterface(LifeMuseumThreadActivity.this,
                mWebView, mRightBtn, mRightBtnMore, mTopLayout, mTitle.getText().toString());
        mOpen.setInteractionToUI(new InteractionToUI() {
            @Override
            public void isShowRightDot(boolean isShowRightDot) {
                if (isShowRightDot) {
                    mRightBtnMoreDot.setVisibility(View.VISIBLE);
                } else {
                    mRightBtnMoreDot.setVisibility(View.GONE);
                }
            }
        });
        // Bridge mode exposes the object under the WebViewJavascriptBridge name used by the
        // url.html helper; normal pages get webOpenJSBridge.
        boolean isNeedChange = getIntent().getBooleanExtra("isNeedChange", false);
        if (isNeedChange) {
            mWebView.addJavascriptInterface(mOpen, "WebViewJavascriptBridge");
        } else {
            mWebView.addJavascriptInterface(mOpen, "webOpenJSBridge");
        }

        mWebView.getSettings().setLoadWithOverviewMode(true);

        mWebView.requestFocus();

        mWebView.setWebChromeClient(new UpFileWebChromeClient(new NewWebChromeClient(this)) {
            @Override
            public void onGeolocationPermissionsShowPrompt(
                    final String origin,
                    final GeolocationPermissions.Callback callback) {

                // Each origin asking for location gets an allow or deny dialog, and the answer is
                // remembered through the callback's retain flag.
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        LifeMuseumThreadActivity.this);
                builder.setTitle("位置信息");
                builder.setMessage(origin + "想使用您当前的位置")
                        .setCancelable(true)
                        .setPositiveButton("好",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        callback.invoke(origin, true, true);
                                    }
                                }).setNegativeButton("不允许",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                callback.invoke(origin, false, false);
                            }
                        });
                builder.create().show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            @SuppressLint("NewApi")
            public void onPermissionRequest(PermissionRequest request) {
                // Camera or microphone requests are granted in full or denied through a dialog the
                // user cannot dismiss.
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        LifeMuseumThreadActivity.this);
                builder.setMessage(request.getOrigin() + "想使用您的摄像头或麦克风")
                        .setCancelable(false)
                        .setPositiveButton("允许", (dialog, id) -> request.grant(request.getResources()))
                        .setNegativeButton("不允许", (dialog, id) -> request.deny());
                builder.create().show();
            }

            // The one-argument variant only stores the callback and opens no chooser.
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity(acceptType);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType, String capture) {

                uploadMessage = uploadMsg;
                openImageChooserActivity(acceptType);
            }

            @Override
            @SuppressLint("NewApi")
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {

                String acceptType = "";
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                for (int i = 0; i < acceptTypes.length; i++) {
                    if (null != acceptTypes[i] && 0 != acceptTypes[i].length()) {
                        acceptType += acceptTypes[i] + ";";
                    }
                }
                if (0 == acceptType.length()) {
                    acceptType = "*/*";
                }

                // The single-Uri callback wraps the array one, so a chosen file arrives as a
                // one-element array and no file as null; returning true tells the WebView this
                // class will answer.
                finalFilePathCallback = filePathCallback;

                openFileChooser(new ValueCallback<Uri>() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onReceiveValue(Uri uri) {
                        Uri[] uris = (null != uri ? new Uri[]{uri} : null);
                        finalFilePathCallback.onReceiveValue(uris);
                    }
                }, acceptType, "filesystem");

                return true;
            }
        });

        mType = getIntent().getStringExtra("type");

        mFromapp = getIntent().getStringExtra("fromapp");
        if (mFromapp == null || "".equals(mFromapp)) {
            mFromapp = "forum_life";
        }

        mOpen.setFromapp(mFromapp);
        // The same header values go with every remote load below and with the retry button.
        extraHeaders.put("dt", AppContent.getDt());
        extraHeaders.put("imei", AppContent.getDeviceID());
        extraHeaders.put("fromapp", mFromapp);
        extraHeaders.put("sid", LoginUser.getToken());
        extraHeaders.put("deviceId",AppContent.getDeviceID());

        // For a bundled file, params and then the type JSON go to the bridge; a bid builds a topic
        // JSON such as {"bid":"12","isAdmin":false,"longitude":121.5,"latitude":31.2}, and the
        // coordinates are left out when either is zero.
        if ((getIntent().hasExtra("fileName")) && !"".equals(getIntent().getStringExtra("fileName"))) {
            if (params != null && !"".equals(params)) {
                mOpen.setStringValues(params);
            }
            if (mType != null && !"".equals(mType)) {
                mOpen.setStringValues("{\"type\":\"" + mType + "\"}");
            }
            mBid = getIntent().getStringExtra("bid");
            isAdmin = getIntent().getBooleanExtra("isAdmin", false) + "";
            if (mBid != null && (!"".equals(mBid))) {
                double lng = getIntent().getDoubleExtra("longitude",0);
                double lat = getIntent().getDoubleExtra("latitude",0);
                String topic = "{\"bid\":\"" + mBid + "\",\"isAdmin\":" + isAdmin
                        + (0D != lng && 0D != lat ? ("," + "\"longitude\":" + lng + "," + "\"latitude\":" + lat) : "") + "}";
                mOpen.setStringValues(topic);
            }
            // Dist files get a timestamp query to avoid a stale cached copy; mFileName is then
            // restored so onResume can still compare the plain name.
            mFileName = getIntent().getStringExtra("fileName");
            if (!TextUtils.isEmpty(mFileName) && isLoadDistFile(mFileName)) {
                mInitUrl = mFileName;
                mFileName = mFileName.replace("dist/index.html", "dist/index.html?t=" + System.currentTimeMillis());
                mFileName = mFileName.replace("thread_view/index.html", "thread_view/index.html?t=" + System.currentTimeMillis());
                WebviewLoadUtil.webviewLoadDistFile(this, mWebView, mFileName);
                mFileName = mInitUrl;
            } else {
                WebviewLoadUtil.webviewLoadfile(this, mWebView, mFileName);
            }
        } else if (getIntent().getStringExtra("bid") != null
                && getIntent().getStringExtra("bid").length() > 0) {
            mOpen.setStringValues(getIntent().getStringExtra("bid"));
            WebviewLoadUtil.webviewLoadfile(this, mWebView, "client_topic.html");
        } else {
            if (getIntent().getBooleanExtra("isNeedChange", false)) {
                try {
                    mOpen.setFinish(true);
                    WebviewLoadUtil.webviewLoadfile(this, mWebView, "url.html");
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            } else {
                // Remote loads wait for the auth-cookie check. A dist URL is loaded as a file;
                // otherwise the remembered strWebUrl wins over the intent URL, and the listed
                // hosts are moved to https and tagged with appfr.
                CookieBaseManager.checkAuthCookie(result -> {
                    try {
                        if (!TextUtils.isEmpty(mWebLoadUrl) && isLoadDistFile(mWebLoadUrl)) {
                            loadDistFile();
                            return;
                        }
                        if (!TextUtils.isEmpty(strWebUrl)) {
                            String loadUrl = strWebUrl.contains("forum.example") || strWebUrl.contains("sitetwo.example") || strWebUrl.contains("sitethree.example") || strWebUrl.contains("sitefour.example") || strWebUrl.contains("sitefive.example") ? addUrlParamAppfr(strWebUrl.replace("http://", "https://")) : strWebUrl;
                            mWebView.loadUrl(loadUrl, extraHeaders);
                        } else if ((getIntent().getStringExtra("WebUrl")) != null
                                && (getIntent().getStringExtra("WebUrl").length() > 0)) {
                            strWebUrl = getIntent().getStringExtra("WebUrl");
                            if (strWebUrl.contains("forum.example") || strWebUrl.contains("sitetwo.example") || strWebUrl.contains("sitethree.example") || strWebUrl.contains("sitefour.example") || strWebUrl.contains("sitefive.example")) {
                                strWebUrl = strWebUrl.replace("http://", "https://");
                                strWebUrl = addUrlParamAppfr(strWebUrl);
                            }
                            mProgressBar.setVisibility(View.VISIBLE);
                            mWebView.loadUrl(strWebUrl, extraHeaders);
                        }
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                });
            }
        }

        // Pay results reach the page as 'success' or 'fail'; this and the share listener are
        // cleared in onDestroy so the application object stops calling into this screen.
        mApplication.setWXPayListener(success -> {
            String status = success ? ("success") : ("fail");
            mWebView.loadUrl("javascript:wxCallBack_pPjNdp" + "('" + status + "')");
        });

        // Rebuilt on each reload so the touch listener reports scrolling to the newly created
        // bridge.
        initGesture(mWebView);

        mApplication.setCallbackShareListener(shareType -> {
            try {
                mWebView.loadUrl("javascript:callbackShare" + "('" + shareType + "')");
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        });
    }

    /**
     * Both bundled page types get the cache-busting timestamp when loaded.
     */
    private boolean isLoadDistFile(String loadUrl) {
        return loadUrl.contains("dist/index.html") || loadUrl.contains("thread_view/index.html");
    }

    // 加载 dist/index.html 文件，附加时间戳
    private void loadDistFile() {
        // "a/dist/index.html#/p" is loaded as "a/dist/index.html?t=<current millis>#/p", then
        // mWebLoadUrl goes back to the plain value so later checks still match.
        mInitUrl = mWebLoadUrl;
        mWebLoadUrl = mWebLoadUrl.replace("dist/index.html", "dist/index.html?t=" + System.currentTimeMillis());
        mWebLoadUrl = mWebLoadUrl.replace("thread_view/index.html", "thread_view/index.html?t=" + System.currentTimeMillis());
        WebviewLoadUtil.webviewLoadDistFile(LifeMuseumThreadActivity.this, mWebView, mWebLoadUrl);
        mWebLoadUrl = mInitUrl;
    }


    /**
     * Adds appfr before any hash: "p?a=1#top" becomes "p?a=1&appfr=forum_app#top" and "p" becomes
     * "p?appfr=forum_app". A URL already carrying the tag is returned unchanged, and an empty or
     * null one gives "".
     */
    public String addUrlParamAppfr(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("appfr=forum_app")) {
                return url;
            }
            String hash = "";
            if (url.contains("#")) {
                hash = url.substring(url.indexOf("#"));
                url = url.substring(0, url.indexOf("#"));
            }
            if (url.contains("?")) {
                url = url + "&appfr=forum_app" + hash;
            } else {
                url = url + "?appfr=forum_app" + hash;
            }
            return url;
        } else {
            return "";
        }
    }

    /**
     * Pending web file-input callbacks; each is answered once and then cleared so a later request
     * can start.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> finalFilePathCallback;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(Intent data) {

        // Clip data gives one Uri per selected item, but a non-null data string replaces that with
        // a single Uri; no data answers null.
        Uri[] results = null;
        if (data != null) {

            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }

            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }

        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @SuppressLint({"AutoDispose", "CheckResult"})
    private void openImageChooserActivity(String acceptType) {
        if ("video/*;".equals(acceptType)) {
            showVideoDialog(this, "视频选择", "拍摄", "相册");
            return;
        } else if (isNeedShowAlbum) {
            showDialog(this, "图片选择", "拍照", "相册");
        } else {
            XXPermissions.with(this).permissions(PermissionUtil.INSTANCE.getCamera()).request((OnPermissionCallbackTip) (grantList, isAllGranted) -> {
                if (isAllGranted) {
                    picFile = ImgUtils.INSTANCE.getFileName();
                    takeCamera(new File(picFile));
                }
            });
        }
    }

    private void takePhoto() {
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_PICK);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        startActivityForResult(i, FILE_CHOOSER_RESULT_CODE);
    }

    private void takeVideo() {
        try {
            Intent video = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);//调用android内置的录像应用程序
            // Quality 1 asks the recorder for high quality; the facing extra asks for the front
            // camera where the recorder honours it.
            video.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            video.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            video.putExtra("android.intent.extras.CAMERA_FACING", 1);

            startActivityForResult(video, FILE_VIDEO_RESULT_CODE);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    private void takeVideoList() {
        Intent i = new Intent();
        i.setType("video/*");
        i.setAction(Intent.ACTION_PICK);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        // Uses the chooser request code, so picked videos come back through the
        // FILE_CHOOSER_RESULT_CODE branch of onActivityResult.
        startActivityForResult(i, FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Path of the photo the camera writes; onActivityResult reads it when the camera returns.
     */
    private String picFile = "";

    public void takeCamera(File savePath) {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The FileProvider Uri lets the camera app write directly into picFile.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtils.uriFromFile(this, savePath));
        startActivityForResult(intent, FILE_CAMERA_RESULT_CODE);
    }

    public void showDialog(Context context, String title, String text1, String text2) {
        final Dialog dialog = new Dialog(context,
                R.style.Dialog_loading);
        dialog.setCancelable(true);
        View v = LayoutInflater.from(context).inflate(
                R.layout.post_dialog_layout, null);
        TextView txtTitle = v.findViewById(R.id.title);
        txtTitle.setText(title);
        TextView item1Text = v.findViewById(R.id.item1Text);
        item1Text.setText(text1);
        item1Text.setOnClickListener(v1 -> {
            dialog.dismiss();
            PermissionUtil.getPermissionWithExplain(LifeMuseumThreadActivity.this, PermissionUtil.INSTANCE.getCamera(), (b) -> {
                if (b) {
                    picFile = ImgUtils.INSTANCE.getFileName();
                    takeCamera(new File(picFile));
                }
                return null;
            });
        });

        TextView item2Text = v.findViewById(R.id.item2Text);
        item2Text.setText(text2);
        item2Text.setOnClickListener(v12 -> {
            dialog.dismiss();
            PermissionUtil.getPermissionWithExplain(LifeMuseumThreadActivity.this, PermissionUtil.INSTANCE.getStorage(), (b) -> {
                if (b) {
                    takePhoto();
                }
                return null;
            });
        });

        // Cancelling the dialog answers the pending callbacks with null so the page's file input
        // does not stay waiting.
        dialog.setOnCancelListener(arg0 -> cancelCallback());
        dialog.setContentView(v);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void showVideoDialog(Context context, String title, String text1, String text2) {
        final Dialog dialog = new Dialog(context,
                R.style.Dialog_loading);
        dialog.setCancelable(true);
        View v = LayoutInflater.from(context).inflate(
                R.layout.post_dialog_layout, null);
        TextView txtTitle = v.findViewById(R.id.title);
        txtTitle.setText(title);
        TextView item1Text = v.findViewById(R.id.item1Text);
        item1Text.setText(text1);
        item1Text.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                XXPermissions.with(LifeMuseumThreadActivity.this).permissions(PermissionUtil.INSTANCE.getCamera()).request((OnPermissionCallbackTip) (grantList, isAllGranted) -> {
                    if (isAllGranted) {
                        takeVideo();
                    }
                });
            }
        });

        TextView item2Text = v.findViewById(R.id.item2Text);
        item2Text.setText(text2);
        item2Text.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                PermissionUtil.getPermissionWithExplain(LifeMuseumThreadActivity.this, PermissionUtil.INSTANCE.getStorage(), (b) -> {
                    if (b) takeVideoList();
                    return null;
                });
            }
        });

        dialog.setContentView(v);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Unlike the photo dialog, this one cannot be cancelled, so one of the two actions must be
        // chosen.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh runs the full reload, which loads strWebUrl, the page now shown.
        reloadWebView();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // The WebView is detached from its parent before being cleared and destroyed.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.removeAllViews();
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.destroy();
        }
        mApplication.setCallbackShareListener(null);
        mApplication.setWXPayListener(null);
        EventBus.getDefault().unregister(this);
        // Reports the stay duration in seconds only when onCreate recorded a start time for
        // fromAddress.
        if (getIntent().getStringExtra("fromAddress") != null && !"".equals(getIntent().getStringExtra("fromAddress"))) {
            mEndTime = System.currentTimeMillis();
            setStatistics("401021_" + (mEndTime - mStartTime) / 1000);
        }
        super.onDestroy();
    }

    public boolean isToBottom() {
        boolean isBottom = false;
        try {
            // Rendered height is contentHeight times scale; with content 1000, scale 2, view
            // height 1500 and scrollY 500, 2000 - 2000 = 0, which counts as the bottom and also
            // shows the title bar.
            if ((mWebView.getContentHeight() * mWebView.getScale()) - (mWebView.getHeight() + mWebView.getScrollY()) <= 0.5) {
                isBottom = true;
                mTopLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return isBottom;
    }

    @Override
    public void onResume() {
        isOnResume = true;
        try {
            if (null != mWebView) {
                // Tells the page it is in front again each time the screen resumes.
                mWebView.loadUrl("javascript:onBack()");
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }

        // The gold tips page is reloaded on each resume to show fresh content.
        if ("goldTips.html".equals(mFileName)) {
            reloadWebView();
        }
        WindowUtil.setStatusBarFontDark(this, true);
        super.onResume();

    }


    @Override
    public void onPause() {
        isOnResume = false;
        if (isHasRefresh) {
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
            }
        }
        super.onPause();
        // Videos are released on pause and the player's orientation defaults go back to sensor for
        // full screen and portrait for normal.
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Closes this screen when the recommendation dialog posts its message.
        if (event != null && event.getMessage() != null && event.getMessage().equals("RecomTipDialog")) {
            finish();
        }
    }

    //外部二维码扫码的二维码
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCaptureEvent(CaptureEvent event) {
        String message = event.getMessage();
        // 扫码内容作为 JS 字符串字面量传入(不经 javascript: 地址的百分号解码)，防止脚本注入
        mWebView.evaluateJavascript("setCaptureResult" + "(" + JSONObject.quote(message) + ")", null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // A "refreshLifeMuseum" event turns its message into the URL to load and reloads.
        if (event != null && event.getTotalNum() != null && event.getTotalNum().equals("refreshLifeMuseum")
                && event.getMessage() != null) {
            strWebUrl = event.getMessage();
            reloadWebView();
        }
    }

    //微信登录成功之后的页面刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginEvent(WxLoginEvent event) {
        // Flag 1 reloads only while this screen is resumed; flags 2 and 3 apply only when the
        // current page is the cash page.
        if (event.getFlag() == 1 && isOnResume) {
            reloadWebView();
        } else if (event.getFlag() == 2 && strWebUrl.contains("cash.html")) {
            // One-shot flag: cleared before the requests so repeated events do not bind twice.
            if (WebOpenJavaScriptInterface.isHbWXLogin) {
                WebOpenJavaScriptInterface.isHbWXLogin = false;
                JavaApiService apiService = RetrofitFactory.Companion.getInstance().getService(JavaApiService.class);
                String appid = CommonUtil.isElrimexPackage() ? "" : "YOUR_WX_APP_ID";
                apiService.getBindWeixinUser(WebOpenJavaScriptInterface.mWXcode, appid, "weixin")
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<GetBindWeixinUser>() {
                            @Override
                            public void accept(GetBindWeixinUser getBindWeixinUser) throws Exception {
                                // An existing user for the code sends the user to the bind-fail
                                // screen for a result; the mapper below then returns null, which
                                // RxJava turns into an error for the logging consumer, ending the
                                // chain.
                                if (getBindWeixinUser.getUser() != null) {
                                    //跳转到无用户页面
                                    Intent intent = new Intent(LifeMuseumThreadActivity.this, WxBindFailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("user", getBindWeixinUser.getUser());
                                    intent.putExtra("nickName", getBindWeixinUser.getNick_name());
                                    intent.putExtra("code", WebOpenJavaScriptInterface.mWXcode);
                                    intent.putExtra("regtime", getIntent().getStringExtra("regtime"));
                                    intent.putExtra("bundle", bundle);
                                    startActivityForResult(intent, WEIXIN_BIND_RESULT_CODE);
                                }
                            }
                        })
                        .observeOn(Schedulers.io()).flatMap((Function<GetBindWeixinUser, ObservableSource<BindOutSiteUserV3>>) getBindWeixinUser -> {
                    // With no existing user the code is bound as a new outside user on the io
                    // thread.
                    if (getBindWeixinUser.getUser() != null) {
                        return null;
                    }
                    JavaApiService service = RetrofitFactory.Companion.getInstance().getService(JavaApiService.class);
                    String bindAppid = CommonUtil.isElrimexPackage() ? "" : "YOUR_WX_APP_ID";
                    return service.bindOutSiteUserV3(WebOpenJavaScriptInterface.mWXcode, bindAppid, "weixin");
                }).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(
                        bindOutSiteUserV3 -> {
                            // A code of 1 with a nickname opens the bind-fail screen with that
                            // nickname and reloads the page; the subscription is disposed on
                            // destroy.
                            if (bindOutSiteUserV3 != null && bindOutSiteUserV3.getCode() == 1 && !TextUtils.isEmpty(bindOutSiteUserV3.getNickname())) {
                                Intent intent = new Intent(this, WxBindFailActivity.class);
                                intent.putExtra("nickName", bindOutSiteUserV3.getNickname());
                                intent.putExtra("regtime", getIntent().getStringExtra("regtime"));
                                startActivity(intent);
                                reloadWebView();
                            }
                        }, LoggerUtil::error);
            }
        } else if (event.getFlag() == 3 && strWebUrl.contains("cash.html")) {
            reloadWebView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEvent(UploadEvent event) {
        // Upload events tagged 1 reload the page.
        if (event != null && event.getTag() == 1) {
            reloadWebView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoveUploadEvent(LoveUploadEvent event) {
        // The path is a JSON array of file paths; each existing file is base64-encoded without
        // line breaks and missing ones are skipped, then all go to insertImg as a JSON array
        // together with the event type in quotes.
        if (event != null && !TextUtils.isEmpty(event.getPath())) {
            try {
                List<String> avatarList = new ArrayList<>();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                List<String> picList = GsonUtil.getGson().fromJson(event.getPath(), type);
                File file = null;
                for (int i = 0; i < picList.size(); i++) {
                    file = new File(picList.get(i));
                    if (file != null && file.exists()) {
                        byte[] bytes = readFile(file);
                        avatarList.add(Base64.encodeToString(bytes, Base64.NO_WRAP));
                    }
                }

                mWebView.loadUrl("javascript:insertImg" + "(" + GsonUtil.getGson().toJson(avatarList) + ","
                        + "'" + event.getType() + "'" + ")");
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
    }

    private void handleCropError(Intent data) {
        // Shows the crop error message when there is one, otherwise a generic failure text.
        final Throwable cropError = UCrop.getError(data);
        if (cropError != null) {
            ToastShow.show(LifeMuseumThreadActivity.this, cropError.getMessage(), 1);
        } else {
            ToastShow.show(LifeMuseumThreadActivity.this, "裁剪失败");
        }
    }

    private void handleCropResult(Intent result) {
        try {
            // The cropped file is read whole, base64-encoded and passed to setAvatar as a
            // one-element JSON array; a missing Uri, path or file shows a toast instead.
            final Uri resultUri = UCrop.getOutput(result);
            if (null != resultUri) {
                String pic_path = resultUri.getPath();
                if (TextUtils.isEmpty(pic_path)) {
                    ToastShow.show(LifeMuseumThreadActivity.this, "图片不存在");
                } else {
                    File file = new File(pic_path);
                    if (file != null && file.exists()) {
                        byte[] bytes = readFile(file);
                        String bytesToBase64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
                        List<String> avatarList = new ArrayList<>();
                        avatarList.add(bytesToBase64);
                        mWebView.loadUrl("javascript:setAvatar" + "(" + GsonUtil.getGson().toJson(avatarList) + ")");
                    } else {
                        ToastShow.show(LifeMuseumThreadActivity.this, "图片不存在");
                    }
                }
            } else {
                ToastShow.show(LifeMuseumThreadActivity.this, "裁剪失败");
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    public static byte[] readFile(File file) throws Exception {
        // Reads the whole file into one array sized by the file length.
        RandomAccessFile r = new RandomAccessFile(file, "r");
        byte[] bs = new byte[(int) r.length()];
        r.readFully(bs);
        r.close();
        return bs;
    }

    private final BroadcastReceiver indexReceiver = new BroadcastReceiver() {
        // Closes the screen on ACTION_SKIP_CHANNEL broadcasts that carry a non-empty tagId.
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_SKIP_CHANNEL")) {
                String tagId = intent.getStringExtra("tagId");
                if (tagId != null && !"".equals(tagId)) {
                    finish();
                }
            }
        }
    };

    /**
     * Temporary file name under the post photo folder, removed after QR recognition.
     */
    private String tempUrl = "";

    /**
     * Gallery path of the last saved long-pressed image, read by recognize.
     */
    private String photoPath;
    /**
     * URL or data URI of the long-pressed image, used by both the scan and the save action.
     */
    private String saveImgUrl = "";
    private final String mVideoUrl = "";
    private final String mVideoImgUrl = "";
    /**
     * Bundled file name from the intent, restored to its plain value after any timestamped load.
     */
    private String mFileName = "";
    /**
     * Holds the plain URL while a timestamped dist load is in progress.
     */
    private String mInitUrl = "";
}

/*
 * Connects JavaScript running in a WebView to native screens, dialogs, payment and login. Page
 * calls arrive on the @JavascriptInterface methods off the UI thread. Many of them put their
 * arguments in a Bundle and send a Message whose what code picks a case in mHandler. Others act at
 * once, hop to the main thread through RxJava, or start the inner AsyncTask classes, whose results
 * reach the page as javascript: URLs. Fields carry state between calls: the host activity and
 * views, share data that the photo viewer reuses, the right-button callback, the popup item list
 * shared with its adapter, and static WeChat login flags checked by onWxLoginEvent.
 */
package com.elrimex.elrimex.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.activity.ChangeUserNameActivity;
import com.elrimex.elrimex.activity.ChatActivity;
import com.elrimex.elrimex.activity.ChoiceClassActivity;
import com.elrimex.elrimex.activity.EditDraftActivity;
import com.elrimex.elrimex.activity.EditHisInfoActivity;
import com.elrimex.elrimex.activity.FansActivity;
import com.elrimex.elrimex.activity.FeedbackActivity;
import com.elrimex.elrimex.activity.GuideActivity;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.activity.ImageDetailsActivity;
import com.elrimex.elrimex.activity.LifeMuseumThreadActivity;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.LoveAndVisitActivity;
import com.elrimex.elrimex.activity.MedalDetailActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.MyCodeActivity;
import com.elrimex.elrimex.activity.MyFeedActivity;
import com.elrimex.elrimex.activity.MyFootPrintActivity;
import com.elrimex.elrimex.activity.NewPostActivity;
import com.elrimex.elrimex.activity.PreChangeNameActivity;
import com.elrimex.elrimex.activity.RegisterActivity;
import com.elrimex.elrimex.activity.RenzhenActivity;
import com.elrimex.elrimex.activity.TagListActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.activity.UserMedalActivity;
import com.elrimex.elrimex.activity.VideoPlayerActivity;
import com.elrimex.elrimex.activity.zxing.CaptureActivity;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.permission.OnPermissionCallbackTip;
import com.elrimex.elrimex.communication.data.AutoLoginWeixinUserResponseData;
import com.elrimex.elrimex.communication.data.InteractionToUI;
import com.elrimex.elrimex.communication.data.ItemActionObject;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.communication.data.MyFidData;
import com.elrimex.elrimex.communication.data.WebActionObject;
import com.elrimex.elrimex.database.dao.MyFidDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.activity.MyFavActivity;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.NetworkUtil;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.model.SecondWebCloseLisenter;
import com.elrimex.elrimex.task.MobileRecodeTask;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.LoginOutUtil;
import com.elrimex.elrimex.util.UniAppHelper;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import com.alipay.sdk.app.PayTask;
import com.elrimex.elrimex.activity.MyPostActivity;
import com.elrimex.elrimex.activity.RankingListActivity;
import com.elrimex.elrimex.activity.SearchActivity;
import com.elrimex.elrimex.activity.SettingElderModeActivity;
import com.elrimex.elrimex.communication.data.RegisterCaptchaResponseData;
import com.elrimex.elrimex.database.DatabaseHelper;
import com.elrimex.elrimex.kotlin.activity.GatherActivity;
import com.elrimex.elrimex.kotlin.activity.MyAttentionActivity;
import com.elrimex.elrimex.kotlin.fragment.BusinessLocationDialog;
import com.elrimex.elrimex.task.RegisterCaptchaTask;
import android.content.SharedPreferences;
import com.elrimex.elrimex.activity.AdviceListActivity;
import com.elrimex.elrimex.activity.BizExperienceListActivity;
import com.elrimex.elrimex.activity.EventsActivity;
import com.elrimex.elrimex.model.eventbus.HeightEvent;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import android.os.AsyncTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.activity.MyDiamondActivity;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.CleanPushTokenRequestData;
import com.elrimex.elrimex.communication.data.CleanPushTokenResponseData;
import com.elrimex.elrimex.model.eventbus.WxLoginEvent;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.widget.BaseAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.igexin.sdk.PushManager;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.OpenJSONAccessor;
import com.elrimex.elrimex.communication.data.AutoLoginWeixinUserRequestData;
import com.elrimex.elrimex.communication.data.GetMyInfoRequestData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.HttpRequestData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.JSONRequestData;
import com.elrimex.elrimex.communication.data.LoginPrestigeRequestData;
import com.elrimex.elrimex.communication.data.LoginPrestigeResponseData;
import com.elrimex.elrimex.communication.data.OpenResponseData;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.task.GetCurrentUserAuthCookie;
import com.elrimex.elrimex.task.GetDeviceTask;
import com.elrimex.elrimex.task.UpdataPushTokenTask;
import com.elrimex.elrimex.util.ShareStatic;

/**
 * mHandler is an anonymous inner Handler, so it holds a reference to this bridge; that is what the
 * HandlerLeak suppression on the class covers. Every bridge method that sends a Message relies on
 * a constructor having set mActivity and mContext, and most cases also use mWebView.
 */
@SuppressLint("HandlerLeak")
public class WebOpenJavaScriptInterface {

    private InteractionToUI interactionToUI;

    /**
     * AutoLoginWeixinUserTask writes this on its background thread and reads it again in its
     * onPostExecute, so the two steps of that task share the response through this field.
     */
    private AutoLoginWeixinUserResponseData autoLoginWeixinUserResponseData;

    /**
     * Replaced with UMShareAPI.get(...) each time case 32, case 60 or exitApp starts a WeChat
     * request. It stays null until one of them runs.
     */
    private UMShareAPI mShareAPI;

    private ListView mPopupWindowListView;

    /**
     * When true, case 4 leaves pid out of the plain thread-detail intent. It changes only through
     * setNorool.
     */
    private boolean norool;

    /**
     * Screen size shared by getWebviewWidth and case 34. Each read replaces it, and case 34 sizes
     * its bottom sheet to s_width.
     */
    public Screen screen;
    public TextView cancelText;
    public TextView moveBacklistText;
    public TextView deleteThreadText;
    public TextView textView;

    /**
     * Bottom action sheet built by case 34 for type 1. Its row click handlers dismiss it through
     * this field.
     */
    private Dialog mDialog;

    /**
     * Static flag set by case 32 and exitApp just before WeChat authorization starts.
     * onWxLoginEvent acts on a flag-0 event only while this is true and clears it first, so one
     * authorization starts at most one LoginPrestigeTask.
     */
    public static boolean isWXLogin = false;
    /**
     * Static flag set to true by case 60 before the WeChat platform info request. Nothing in this
     * class sets it back.
     */
    public static boolean isHbWXLogin;
    /**
     * Screen width in pixels captured by each constructor. showWindow reads fresh metrics instead
     * of this value.
     */
    private int screenWidth = 0;

    /**
     * Created by the first showWindow call and reused after that. GroupAdapter row clicks dismiss
     * it.
     */
    private PopupWindow popupWindow;
    private View view;

    /**
     * Set by wxList, which replaces it on every call.
     */
    private IWXAPI api;
    /**
     * Static WeChat authorization code handed to AutoLoginWeixinUserTask when LoginPrestigeTask
     * fails. It starts empty, and this class only reads it.
     */
    public static String mWXcode = "";

    /**
     * What code for Alipay results. alipay sends the literal 19, which equals this constant, so
     * the two values must change together.
     */
    private static final int SDK_PAY_FLAG = 19;

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates this bridge. Senders often leave Bundle keys unset, and Bundle.getString then
     * returns null; the checks inside each case absorb those nulls.
     */
    private final Handler mHandler = new Handler() {
        @SuppressLint("NewApi")
        @Override
        public void handleMessage(final Message msg) {
            // Runs before the switch, so a statistics code, once present in mStatisticalCode, is
            // reported for every message handled, whatever its what code.
            if (!TextUtils.isEmpty(mStatisticalCode)) {
                CommonUtil.setStatistics(mStatisticalCode);
            }
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // obj is the result map that PayTask.payV2 returned on the worker thread
                    // started by alipay.
                    if (msg.obj != null) {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        String callback;
                        // Status 9000 reports success to the page. Every other status, 8000
                        // included, reports fail, so the page only ever receives one of two
                        // values.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            callback = "success";
                        } else {
                            if (TextUtils.equals(resultStatus, "8000")) {
                                callback = "fail";
                            } else {
                                callback = "fail";
                            }
                        }
                        try {
                            // The reply is a javascript: URL calling the page function, for
                            // example alipayCallBack('success'). A failure to load is logged and
                            // not retried.
                            mWebView.loadUrl("javascript:alipayCallBack(\'" + callback + "\')");
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    break;
                }

                //分享
                case 1:
                    // Clears the share fields first, so a message that arrives with no network
                    // leaves them empty rather than holding the previous share. Case 49 later
                    // passes mTitle, mContent and mImageUrl to the photo viewer.
                    mLink = "";
                    mTitle = "";
                    mContent = "";
                    mImageUrl = "";

                    if (NetworkUtil.isNetworkConnected(mContext)) {
                        mLink = msg.getData().getString("link");
                        mTitle = msg.getData().getString("title");
                        mContent = msg.getData().getString("desc");
                        mImageUrl = msg.getData().getString("img_url");
                        // type and channel must be empty or decimal, or Integer.parseInt throws
                        // NumberFormatException. The four-argument share overload puts neither
                        // key, which gives type 0 and channel -1.
                        mType = TextUtils.isEmpty(msg.getData().getString("type")) ? 0 : Integer.parseInt
                                (msg.getData().getString("type"));
                        mChannel = TextUtils.isEmpty(msg.getData().getString("channel")) ? -1 : Integer.parseInt
                                (msg.getData().getString("channel"));
                        mMiniCode = msg.getData().getString("miniCode");
                        mMiniPath = msg.getData().getString("miniPath");

                        String cityName = msg.getData().getString("cityName");

                        // A share without a city name uses hangzhou for both the Share object and
                        // the page type.
                        if (TextUtils.isEmpty(cityName)) {
                            cityName = "hangzhou";
                        }

                        // Only the seven-argument share overload puts fid and tid; the other
                        // overloads read the default 0 here.
                        long fid = msg.getData().getLong("fid", 0);
                        long tid = msg.getData().getLong("tid", 0);

                        // The page type is built as default_<city>_<fid>_<tid>. For example, city
                        // hangzhou with fid 12 and tid 34 gives default_hangzhou_12_34.
                        Share share = new Share(mActivity, fid, tid, CommonUtil.isBoard(fid), cityName);
                        //设置分享的页面类型
                        share.setSharePageType("default_" + cityName + "_" + fid + "_" + tid);
                        mImageUrl = msg.getData().getString("img_url");
                        // A channel from the nine-argument overload selects ShareQR for that
                        // channel. Without one (-1), Shareforum runs with the mini program code
                        // and path, which are null when the caller did not pass them.
                        if (mChannel != -1) {

                            share.ShareQR(mChannel, mLink,
                                    mTitle, mContent,
                                    mImageUrl, mType);
                        } else {
                            share.Shareforum(mLink, mTitle,
                                    mContent, mImageUrl,
                                    mType, mMiniCode,
                                    mMiniPath);
                        }

                    } else {
                        ToastShow.show(mContext, "无法连接到网络,请检查网络配置");
                    }
                    break;
                //跳转到第二级WebView
                case 2:
                    // Message.getData() creates an empty Bundle when none was set, so this test
                    // always passes and the key checks below decide. Three routes are tried in
                    // order, and the first match wins: a thread-detail URL, a circle URL, then a
                    // generic page in LifeMuseumThreadActivity.
                    if (msg.getData() != null) {
                        if (!TextUtils.isEmpty(msg.getData().getString("url")) && CommonUtil.matchDpUrl(msg.getData().getString("url"))) {
                            String url = msg.getData().getString("url");

                            // The host in the URL is rewritten to match the running package. One
                            // build swaps the shop host for the forum host, and any other build
                            // does the reverse.
                            if (CommonUtil.isElrimexPackage()) {
                                url = url.replace("go.shop.example", "www.forum.example");
                            } else {
                                url = url.replace("www.forum.example", "go.shop.example");
                            }

                            try {
                                // Only a result of exactly two ids opens the thread. Either way
                                // the break below ends the message, so a matched URL never falls
                                // through to the generic page. Non-numeric ids throw inside the
                                // try and are logged.
                                String ids[] = CommonUtil.matchDpUrlParam(url);
                                if (ids != null && ids.length == 2) {
                                    //跳转帖子详情
                                    Intent intent = new Intent(mActivity, ThreadDetailActivity.class);
                                    intent.putExtra("fid", Long.parseLong(ids[0]));
                                    intent.putExtra("tid", Long.parseLong(ids[1]));
                                    intent.putExtra("isComment", true);
                                    mActivity.startActivity(intent);
                                }
                            } catch (Exception e) {
                                LoggerUtil.error(e);
                            }
                            break;
                        }

                        // Circle links go to ThreadDetailActivity as a raw dpUrl with the circle
                        // flag, and the detail screen parses the link itself.
                        if (!TextUtils.isEmpty(msg.getData().getString("url")) && CommonUtil.matchCircleUrl(msg.getData().getString("url"))) {
                            //跳转楼圈帖子详情
                            String louCircleLink = msg.getData().getString("url");
                            Intent intent = new Intent(mActivity, ThreadDetailActivity.class);
                            intent.putExtra("dpUrl", louCircleLink);
                            intent.putExtra("isLouCircleType", true);
                            mActivity.startActivity(intent);
                            break;
                        }

                        // Calls from jumpHtmlFile carry a fileName and open a local page with
                        // title and params. Calls from createWebPage carry a URL and get the extra
                        // extras in the else branch.
                        Intent intent = new Intent(mContext, LifeMuseumThreadActivity.class);
                        if (msg.getData().getString("fileName") != null && !"".equals(msg.getData().getString("fileName"))) {
                            intent.putExtra("title", msg.getData().getString("title"));
                            intent.putExtra("fileName", msg.getData().getString("fileName"));
                            if (msg.getData().getString("params") != null && !"".equals(msg.getData().getString("params"))) {
                                intent.putExtra("params", msg.getData().getString("params"));
                            }
                        } else {
                            if (msg.getData().getString("params") != null && !"".equals(msg.getData().getString("params"))) {
                                intent.putExtra("params", msg.getData().getString("params"));
                            }

                            intent.putExtra("WebUrl", msg.getData().getString("url"));
                            intent.putExtra("title", msg.getData().getString("title"));
                            if (msg.getData().getString("params") != null && !"".equals(msg.getData().getString("params"))) {
                                intent.putExtra("params", msg.getData().getString("params"));
                            }
                            intent.putExtra("fromapp", fromapp);
                            // contextTitle is overwritten in the field, not only in the intent, so
                            // every later page opened from this bridge also gets the back label.
                            // An empty title is treated the same way as the listed titles.
                            if ("地址管理".equals(contextTitle)) {
                                contextTitle = "返回";
                            } else if ("订单详情".equals(contextTitle)) {
                                contextTitle = "返回";
                            } else if ("".equals(contextTitle)) {
                                contextTitle = "返回";
                            } else if ("19楼体验活动".equals(contextTitle)) {
                                contextTitle = "返回";
                            } else if ("商家报名".equals(contextTitle)) {
                                contextTitle = "返回";
                            } else if ("选择登录帐户".equals(contextTitle)) {
                                contextTitle = "返回";
                            } else if ("绑定管理".equals(contextTitle)) {
                                contextTitle = "返回";
                            } else if ("抢福利".equals(contextTitle)) {
                                contextTitle = "返回";
                            }
                            // data comes only from the four-argument createWebPage. close and
                            // homeFlg set finish flags on the new page, and back only changes the
                            // label. The shorter overloads put no data, so none of these apply.
                            if (!TextUtils.isEmpty(msg.getData().getString("data"))) {
                                if ("close".equals(msg.getData().getString("data"))) {
                                    intent.putExtra("isFinishActivity", true);
                                } else if ("homeFlg".equals(msg.getData().getString("data"))) {//返回直接关闭到首页
                                    intent.putExtra("isFinishAllActivity", true);
                                } else if ("back".equals(msg.getData().getString("data"))) {
                                    contextTitle = "返回";
                                }
                            }
                        }
                        intent.putExtra("fromAddress", contextTitle);
                        intent.putExtra("advThread", isAdv);
                        // Request code 200 is also used by case 4. isFinishActivity then closes
                        // this screen one second later, but only when the page has called
                        // setFinish(true).
                        mActivity.startActivityForResult(intent, 200);
                        isFinishActivity();
                    }
                    break;
                //显示右边按钮
                case 3:
                    // mRightBtn may be a Button or an ImageView. Text is set only when its class
                    // name contains Button and not ImageView, so an ImageView never receives a
                    // cast.
                    if (mRightBtn != null && mWebView != null
                            && msg.getData() != null) {
                        String j = String.valueOf(mRightBtn.getClass());
                        if (!"".equals(j) && (!j.contains("ImageView") && j.contains("Button"))) {
                            ((Button) mRightBtn).setText(msg.getData().getString("name"));
                        }
                        // 显示右按钮
                        mRightBtn.setVisibility(View.VISIBLE);

                        // While the multi-icon button from case 15 is showing, the single button
                        // stays hidden even though its callback is still stored.
                        if (mRightBtnMore != null
                                && mRightBtnMore.getVisibility() == View.VISIBLE) {
                            mRightBtn.setVisibility(View.GONE);
                        }
                        // js is a field, and the click listener reads it at click time, so the
                        // name from the latest createRightButton call is the one invoked. For
                        // example, activity doSave makes a click load javascript:doSave().
                        js = msg.getData().getString("activity");

                        // An empty or null callback name hides both right-side buttons.
                        if (TextUtils.isEmpty(js)) {
                            mRightBtn.setVisibility(View.GONE);
                            if (mRightBtnMore != null) {
                                mRightBtnMore.setVisibility(View.GONE);
                            }
                        }
                        mRightBtn.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void doOnClick(View v) {
                                if (js != null && !"".equals(js)) {
                                    mWebView.loadUrl("javascript:" + js + "()");
                                }

                            }
                        });
                    }
                    break;
                //进入第二级界面
                case 4:
                    // Parses the JSON from threadInJump into fid, tid, page, pid and flags, then
                    // picks a ThreadDetailActivity mode from type: lou, reply, evaluation, or a
                    // plain web-origin thread. The defaults mark absent values: fid -1, tid -1,
                    // page -1, pid "0".
                    if (msg.getData() != null
                            && msg.getData().getString("json") != null
                            && msg.getData().getString("json").length() > 0) {
                        String json = msg.getData().getString("json");
                        Intent i = new Intent();
                        String action = "";
                        String domain = "";
                        long fid = -1;
                        long tid = -1;
                        String pid = "0";
                        String param = "";
                        int page = -1;
                        long puid = 0;
                        String isDiaryAll = "false";
                        String city = "";
                        boolean thread_exp = false;
                        boolean user_has_exp = false;
                        String fName = "";
                        boolean isPicType = false;//图片模式是否打开为图片
                        if (json != null && json.length() > 0) {
                            try {
                                JSONObject jsonO = new JSONObject(json);
                                if (jsonO.has("domain")) {
                                    domain = jsonO.getString("domain");
                                }
                                // When the domain has no city mapping, the text before the first
                                // dot is used; for example, domain hz.x gives city hz. A domain
                                // without a dot keeps an empty city.
                                city = CommonUtil.getDominToCity(mContext, domain);
                                if ("".equals(city) && domain.contains(".")) {
                                    city = domain.substring(0, domain.indexOf("."));
                                }
                                if (jsonO.has("fid") && jsonO.getString("fid") != null && !"".equals(jsonO.getString("fid"))) {
                                    fid = Long.parseLong(jsonO.getString("fid"));
                                }
                                // A present tid must be a decimal string. Otherwise Long.parseLong
                                // throws NumberFormatException, which is not a JSONException, so
                                // the catch below does not stop it.
                                if (jsonO.has("tid")) {
                                    tid = Long.parseLong(jsonO.getString("tid"));
                                }
                                if (jsonO.has("page")) {
                                    page = jsonO.getInt("page");
                                }
                                if (jsonO.has("pid") && jsonO.getString("pid") != null && !"".equals(jsonO.getString("pid"))) {
                                    pid = jsonO.getString("pid");
                                }
                                // puid is read only for fids that the host activity reports as
                                // novel boards. getLong throws JSONException when that key is
                                // absent, which skips the rest of the parse, so type stays empty
                                // and the plain mode is used.
                                if (mActivity.isNovelFids(fid, city)) {
                                    puid = jsonO.getLong("puid");
                                }
                                if (jsonO.has("threadExp")) {
                                    thread_exp = jsonO.getBoolean("threadExp");
                                }
                                if (jsonO.has("userHasExp")) {
                                    user_has_exp = jsonO.getBoolean("userHasExp");
                                }
                                if (jsonO.has("fName")) {
                                    fName = jsonO.getString("fName");
                                }
                                if (jsonO.has("type")) {
                                    action = jsonO.getString("type");
                                }
                                // param is itself a JSON string, and its parse errors are caught
                                // here. A bad param keeps isDiaryAll "false" and isPicType false
                                // without losing the fields already read.
                                if (jsonO.has("param")) {
                                    param = jsonO.getString("param");
                                    if (param != null && param.length() > 0) {
                                        try {
                                            JSONObject object = new JSONObject(param);
                                            if (object.has("isDiaryAll")) {
                                                isDiaryAll = object.getString("isDiaryAll");
                                            }
                                            if (object.has("openType") && object.getInt("openType") == 1) {
                                                isPicType = true;
                                            } else {
                                                isPicType = false;
                                            }
                                        } catch (Exception e) {
                                            LoggerUtil.error(e);
                                        }

                                    }
                                }
                            } catch (JSONException e) {
                                LoggerUtil.error(e);
                            }
                        }
                        // lou, reply and evaluation start ThreadDetailActivity with plain
                        // startActivity and never close this screen. Only the plain mode below
                        // uses request code 200 and isFinishActivity.
                        if (!TextUtils.isEmpty(action) && action.equals("lou")) {
                            //楼圈
                            Intent intent = new Intent(mActivity, ThreadDetailActivity.class);
                            intent.putExtra("isLouCircleType", true);
                            intent.putExtra("fid", fid);
                            intent.putExtra("tid", tid);
                            intent.putExtra("bid", fid);
                            intent.putExtra("pid", pid);
                            intent.putExtra("cname", city);
                            mActivity.startActivity(intent);
                        } else if (!TextUtils.isEmpty(action) && action.equals("reply")) {
                            //回复
                            Intent intent = new Intent(mActivity, ThreadDetailActivity.class);
                            intent.putExtra("isReplyType", true);
                            intent.putExtra("fid", fid);
                            intent.putExtra("tid", tid);
                            intent.putExtra("pid", pid);
                            intent.putExtra("cname", city);
                            mActivity.startActivity(intent);
                        } else if (!TextUtils.isEmpty(action) && action.equals("evaluation")) {
                            //评论
                            Intent intent = new Intent(mActivity, ThreadDetailActivity.class);
                            intent.putExtra("isComment", true);
                            intent.putExtra("fid", fid);
                            intent.putExtra("tid", tid);
                            intent.putExtra("bid", fid);
                            intent.putExtra("pid", pid);
                            intent.putExtra("cname", city);
                            mActivity.startActivity(intent);
                        } else {
                            i.setClass(mContext, ThreadDetailActivity.class);
                            i.putExtra("isWeb", true);
                            // The plain mode opens only when both fid and domain were supplied;
                            // otherwise nothing starts.
                            if (fid != -1 && !"".equals(domain)) {
                                i.putExtra("tid", tid);
                                i.putExtra("fid", fid);
                                // pid is forwarded only when it is not "0" and setNorool has not
                                // set norool to true.
                                if (!"0".equals(pid) && !norool) {
                                    i.putExtra("pid", pid);
                                }
                                if (puid != 0) {
                                    i.putExtra("puid", puid);
                                }
                                // Board fids always use the hangzhou city name, whatever the
                                // domain resolved to.
                                city = CommonUtil.isBoard(fid) ? "hangzhou" : city;
                                i.putExtra("cname", city);
                                i.putExtra("page", page);
                                i.putExtra("advThread", isAdv);
                                i.putExtra("isDiaryAll", isDiaryAll);
                                i.putExtra("thread_exp", thread_exp);
                                i.putExtra("user_has_exp", user_has_exp);
                                i.putExtra("fName", fName);
                                // isPicType is put twice. Intent extras keep the last value for a
                                // key, so the thread screen receives the value parsed from
                                // openType.
                                i.putExtra("isPicType", false);
                                i.putExtra("isReplyType", false);
                                i.putExtra("isPicType", isPicType);
                                mActivity.startActivityForResult(i, 200);
                                isFinishActivity();
                            }
                        }
                    }
                    break;
                case 5:
                    // closeView("true") sends result 1 before finishing. Otherwise a
                    // LifeMuseumThreadActivity host goes through its own onBack, and any other
                    // host simply finishes.
                    if (isRefresh) {
                        mActivity.setResult(1);
                        mActivity.finish();
                    } else if (mActivity instanceof LifeMuseumThreadActivity) {
                        ((LifeMuseumThreadActivity) mActivity).onBack();
                    } else {
                        mActivity.finish();
                    }
                    break;
                case 6:
                    // Unless mUrl matches the life index page pattern for http or https, the host
                    // finishes with result 3. A null mUrl also finishes. On the index page itself,
                    // nothing happens.
                    if (mUrl == null
                            || !mUrl.matches("^https?://life.forum.example/wap/index.html$")) {
                        mActivity.setResult(3);
                        mActivity.finish();
                    }
                    break;
                case 7:
                    if (msg.getData() != null && msg.getData().getString("allLocation") != null
                            && mWebView != null) {
                        mWebView.loadUrl(
                                "javascript:" + msg.getData().getString("name") + "('"
                                        + msg.getData().getString("allLocation") + "')");
                    }
                    break;
                case 9:
                    if (msg.getData() != null
                            && msg.getData().getString("json") != null
                            && msg.getData().getString("json").length() > 0) {
                        String json = msg.getData().getString("json");
                        if (json != null && !"".equals(json)) {
                            String fid = "";
                            String forumName = "";
                            String city = "";
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                // All three keys are required. An absent key throws, the fields
                                // read before it keep their values, and the rest stay empty.
                                fid = jsonObject.getString("fid");
                                forumName = jsonObject.getString("forumName");
                                city = CommonUtil.getDominToCity(mContext, jsonObject.getString("domain"));
                            } catch (JSONException e) {
                                LoggerUtil.error(e);
                            }

                            // fid 164 loads a fixed list page through WebviewLoadUtil instead of
                            // opening the forum list.
                            if ("164".equals(fid)) {
                                WebviewLoadUtil.addWebviewLoadJS(mContext,
                                        "https://www.forum.example/wap/love/list-164-1.html");
                            } else if (!TextUtils.isEmpty(fid)) {
                                Intent intent = new Intent(mContext, ForumThreadsListActivity.class);
                                intent.putExtra("fid", Long.parseLong(fid));
                                intent.putExtra("forumName", forumName);
                                intent.putExtra("cityName", city);
                                intent.putExtra("fromAddress", "返回");
                                List<MyFidData> list = new ArrayList<MyFidData>();
                                try {
                                    // Favourite forums are stored as city_fid strings, for example
                                    // hangzhou_12. A row matches only when both parts equal the
                                    // resolved city and the fid string. A database error leaves
                                    // the list empty and isFav false.
                                    list = new MyFidDao(BaseFragmentActivity.getHelper()).queryForAll();
                                } catch (SQLException e) {
                                    LoggerUtil.error(e);
                                }
                                boolean isFav = false;
                                String mCityName = city;
                                for (int i = 0; i < list.size(); i++) {
                                    String array[] = list.get(i).getFid().split("_");
                                    if (array.length == 2 && array[0].equals(mCityName) && array[1].equals(fid)) {
                                        isFav = true;
                                        break;
                                    }

                                }
                                intent.putExtra("isFav", isFav ? 1 : 0);
                                intent.putExtra("advThread", isAdv);
                                mContext.startActivity(intent);
                            }
                            // Runs even when no page was opened, for example when fid is empty.
                            isFinishActivity();
                        }
                    }
                    break;
                // 进入兴趣圈
                case 10:
                    // Reached from gotoInterestGroupList and from the one-argument
                    // gotoBusinessCircle. Only the second sets type BusinessCircle, which selects
                    // the business list; typeId is forwarded only when present.
                    if (msg.getData() != null && msg.getData().getString("bidORother") != null
                            && msg.getData().getString("bidORother").length() > 0) {
                        Intent intent2_2 = new Intent();
                        if (msg.getData().containsKey("type")
                                && "BusinessCircle".equals(msg.getData().getString("type"))) {
                            intent2_2.setClass(mContext, BusinessGroupThreadListActivity.class);
                            if (msg.getData().containsKey("typeId") && msg.getData().getString("typeId") != null) {
                                intent2_2.putExtra("typeId", msg.getData().getString("typeId"));
                            }
                        } else {
                            intent2_2.setClass(mContext, InterestGroupThreadListActivity.class);
                        }
                        // When CommonUtil.encodingNum accepts the value, it is parsed as a long
                        // and sent as bid. Otherwise the raw string goes as bidPYName.
                        if (CommonUtil.encodingNum(msg.getData().getString("bidORother"))) {
                            intent2_2.putExtra("bid", Long.parseLong(msg.getData().getString("bidORother")));
                        } else {
                            intent2_2.putExtra("bidPYName", msg.getData().getString("bidORother"));
                        }
                        intent2_2.putExtra("advThread", isAdv);
                        mActivity.startActivity(intent2_2);
                        isFinishActivity();
                    }
                    break;
                case 11:
                    if (msg.getData() != null && msg.getData().getString("activityName") != null
                            && msg.getData().getString("activityName").length() > 0) {
                        Intent intent = mActivity.getIntent();
                        intent.putExtra("activityName", msg.getData().getString("activityName"));
                        intent.putExtra("parameters", msg.getData().getString("parameters"));
                        mActivity.setResult(1, intent);
                        mActivity.finish();
                    }
                    break;
                // onBackMyOrder closes the host with RESULT_OK.
                case 13:
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                    break;
                //扫描二维码
                case 14:
                    // No permission request is made on a destroyed activity. The intent is built
                    // inside the permission callback. The no-argument gotoCapture sends no JSON,
                    // so backAction and type are then left out of the intent.
                    if (!mActivity.isDestroyed()) {
                        XXPermissions.with(mActivity)
                                .permission(PermissionLists.getCameraPermission())
                                .request((OnPermissionCallbackTip) (grantedList, isAll) -> {
                                    Intent intent = new Intent(mContext, CaptureActivity.class);
                                    if (msg.getData() != null && msg.getData().getString("stringJson") != null &&
                                            msg.getData().getString("stringJson").length() > 0) {
                                        String stringJson = msg.getData().getString("stringJson");
                                        try {
                                            JSONObject jsonObject = new JSONObject(stringJson);
                                            if (jsonObject.has("backAction")) {
                                                String backAction = jsonObject.getString("backAction");
                                                intent.putExtra("homeFlg", backAction);
                                            }
                                            if (jsonObject.has("type")) {
                                                String type = jsonObject.getString("type");
                                                intent.putExtra("type", type);
                                            }
                                        } catch (JSONException e) {
                                            LoggerUtil.error(e);
                                        }
                                    }
                                    mActivity.startActivity(intent);
                                });
                    }
                    break;
                // Hides the single button and shows the multi-icon one. The item list, icon and
                // click behaviour all come from the type: share, menu, or anything else, which
                // hides the button again.
                case 15:
                    // 显示右边多按钮
                    if (mRightBtnMore != null && mWebView != null
                            && msg.getData() != null) {

                        if (mRightBtn != null) {
                            mRightBtn.setVisibility(View.GONE);
                        }

                        mRightBtnMore.setVisibility(View.VISIBLE);

                        if (msg.getData().containsKey("isRound")) {
                            "true".equals(msg.getData().getString("isRound"));
                        }

                        String json = msg.getData().getString("stringJson");

                        if (json.length() > 0) {

                            // The existing list is cleared rather than replaced, because
                            // GroupAdapter holds this same list object. A new list would leave the
                            // adapter showing old items.
                            if (mPopupWindowList == null) {
                                mPopupWindowList = new ArrayList<WebActionObject>();
                            } else {
                                mPopupWindowList.clear();
                            }

                            try {
                                JSONArray jsonArray = new JSONArray(json);

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    WebActionObject obj = new WebActionObject();
                                    JSONObject jsonO = jsonArray.getJSONObject(i);
                                    try {
                                        // type and newCount are parsed leniently: null, "undefind"
                                        // or "" give 0, and any parse failure also gives 0. For
                                        // example, "3" gives 3 and "x" gives 0.
                                        obj.setType(Integer.parseInt((jsonO.getString("type") == null ||
                                                "undefind".equals(jsonO.getString("type")) ||
                                                "".equals(jsonO.getString("type"))) ? "0" : jsonO.getString("type")));
                                    } catch (Exception e) {
                                        obj.setType(0);
                                    }

                                    // callBackAction, name and imageUrl are required. An absent
                                    // key throws JSONException, which ends the loop and keeps only
                                    // the items already added.
                                    obj.setCallBackAction(jsonO.getString("callBackAction"));
                                    obj.setName(jsonO.getString("name"));

                                    try {
                                        obj.setNewCount(Integer.parseInt((jsonO.getString("newCount") == null ||
                                                "undefind".equals(jsonO.getString("newCount")) ||
                                                "".equals(jsonO.getString("newCount"))) ? "0" : jsonO.getString("newCount")));
                                    } catch (Exception e) {
                                        obj.setNewCount(0);
                                    }
                                    obj.setImageUrl(jsonO.getString("imageUrl"));
                                    mPopupWindowList.add(obj);
                                }
                            } catch (JSONException e) {
                                LoggerUtil.error(e);
                            }
                        }

                        // share uses the given background image or the built-in share icon with
                        // 15dp left padding. A click calls the page function only when the list
                        // holds exactly one item.
                        if ("share".equals(msg.getData().getString("type"))) {//设置分享!

                            if (msg.getData().containsKey("rightBtnBg") && msg.getData().getString("rightBtnBg").length() > 0) {

                                mRightBtnMore.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                String url = msg.getData().getString("rightBtnBg");
                                loadImage(url, mRightBtnMore, R.drawable.default_img);
                            } else {
                                mRightBtnMore
                                        .setPadding(DensityUtil.dp2px(mContext, 15), 0, 0, 0);
                                mRightBtnMore.setImageResource(R.drawable.detail_share);
                            }

                            mRightBtnMore.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void doOnClick(View v) {
                                    if (mPopupWindowList != null
                                            && mPopupWindowList.size() == 1) {
                                        mWebView.loadUrl("javascript:"
                                                + mPopupWindowList.get(0).getCallBackAction() + "()");
                                    }
                                }
                            });
                        } else if ("menu".equals(msg.getData().getString("type"))) {
                            if (msg.getData().containsKey("rightBtnBg") && msg.getData().getString("rightBtnBg").length() > 0) {

                                mRightBtnMore.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                String url = msg.getData().getString("rightBtnBg");
                                loadImage(url, mRightBtnMore, R.drawable.default_img);
                            } else {

                                mRightBtnMore
                                        .setPadding(DensityUtil.dp2px(mContext, 10), 0, 0, 0);
                                mRightBtnMore.setImageResource(R.drawable.detail_more);
                            }
                            // A menu click first asks the page to refresh its cart count, then
                            // opens the popup when there are items. The popup is anchored at the
                            // top bar when one was given, otherwise at the button.
                            mRightBtnMore.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void doOnClick(View v) {
                                    //刷新购物车角标
                                    mWebView.loadUrl("javascript:getCartCount()");

                                    if (mPopupWindowList != null
                                            && mPopupWindowList.size() > 0) {
                                        showWindow(mTopLayout != null ? mTopLayout : v);
                                    }

                                }
                            });
                        } else {
                            mRightBtnMore.setVisibility(View.GONE);
                        }
                    }
                    break;

                //我要发帖
                case 16:
                    // Users whose level equals the banned-speech label, or whose gid is 50 or 60,
                    // get a toast and nothing else. The return also skips super.handleMessage.
                    if (msg.getData() != null) {
                        //禁止登录用户没有权限发帖
                        if ("禁止发言".equals(LoginUser.INSTANCE.getUserlevel())) {
                            ToastShow.show(mContext, "没有权限发帖");
                            return;
                        }

                        //禁止登录用户没有权限发帖
                        if ("50".equals(LoginUser.getGid()) || "60".equals(LoginUser.getGid())) {
                            ToastShow.show(mContext, "没有权限发帖");
                            return;
                        }

                        String result = msg.getData().getString("json");

                        // MustDoRealNameTask decides the route. A successful response sends the
                        // user to verification through gotoRenzhen. Anything else, including null,
                        // continues to the post editor.
                        new MustDoRealNameTask(responseData -> {
                            if (responseData != null && ((MustDoRealNameResponseData) responseData).isSuccess()) {
                                gotoRenzhen();
                            } else {
                                // With no JSON, or the text undefined, the editor opens with the
                                // board list. isLogin opens the login screen instead when no user
                                // is logged in.
                                if (result == null || "".equals(result) || "undefined".equals(result)) {
                                    Intent intent5 = new Intent();
                                    intent5.setClass(mActivity, NewPostActivity.class);
                                    intent5.putExtra("needJump", true);
                                    intent5.putExtra("showBandList", true);
                                    if (isLogin()) {
                                        mActivity.startActivity(intent5);
                                        mActivity.overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
                                    }
                                } else {
                                    String dominCity = "";
                                    String fName = "";
                                    boolean needJump = false;
                                    long fid = 0;
                                    boolean isGroupThread = false;
                                    boolean isAdmin = false;
                                    boolean isBizExperience = false;
                                    boolean isExperience = false;
                                    boolean isExperienceShare = false;
                                    long QuanUid = 0;
                                    String refTid = "";
                                    String refBid = "";
                                    try {
                                        JSONObject object5 = new JSONObject(result);
                                        isGroupThread = object5.has("isGroupThread") ?
                                                object5.getBoolean("isGroupThread") : false;
                                        // fid is 0 when absent or empty and is parsed otherwise;
                                        // for example, "77" gives 77. A non-numeric value throws
                                        // NumberFormatException, which the JSONException catch
                                        // does not handle.
                                        fid = object5.has("fid") ? Long.parseLong(object5.getString("fid") == null ||
                                                "".equals(object5.getString("fid")) ? "0" : object5.getString("fid")) : 0;
                                        // When fid is present, the board check on fid replaces any
                                        // isGroupThread flag from the JSON.
                                        if (object5.has("fid")) {
                                            isGroupThread = CommonUtil.isBoard(fid);
                                        }
                                        dominCity = object5.has("domain") ? CommonUtil.getDominToCity(mContext, object5.getString("domain")) : "";
                                        fName = object5.has("forumOrGroupName") ? object5.getString("forumOrGroupName") : "";
                                        isBizExperience = object5.has("isBizExperience") && object5.getBoolean("isBizExperience");
                                        isExperience = object5.has("isExperience") && object5.getBoolean("isExperience");
                                        isExperienceShare = object5.has("isExperienceShare") && object5.getBoolean("isExperienceShare");
                                        needJump = object5.has("needJump") && object5.getBoolean("needJump");
                                        isAdmin = object5.has("isAdmin") && object5.getBoolean("isAdmin");
                                        if (object5.has("QuanUid")) {
                                            String QuanUidStr = object5.getString("QuanUid");
                                            if (QuanUidStr == null || "".equals(QuanUidStr)) {
                                                QuanUidStr = "0";
                                            }
                                            QuanUid = Long.parseLong(QuanUidStr);
                                        }
                                        refTid = object5.has("refTid") ? object5.getString("refTid") : refTid;
                                        refBid = object5.has("refBid") ? object5.getString("refBid") : refBid;
                                    } catch (JSONException e) {
                                        LoggerUtil.error(e);
                                    }

                                    Intent intent5 = new Intent();
                                    intent5.setClass(mActivity, NewPostActivity.class);
                                    intent5.putExtra("needJump", needJump);
                                    // Forum posts send the number as fid. Group posts send the
                                    // same number as mBid, plus the experience and reference
                                    // flags.
                                    if (!isGroupThread) {
                                        intent5.putExtra("flag", 0);
                                        intent5.putExtra("fid", fid);
                                        intent5.putExtra("fName", fName);
                                        intent5.putExtra("dominCity", dominCity);
                                        intent5.putExtra("isGroupThread", false);
                                    } else {
                                        intent5.putExtra("isBizExperience", isBizExperience);
                                        intent5.putExtra("isExperienceShare", isExperienceShare);
                                        intent5.putExtra("isAdmin", isAdmin);
                                        intent5.putExtra("isExperience", isExperience);
                                        intent5.putExtra("refTid", refTid);
                                        intent5.putExtra("refBid", refBid);

                                        // QuanUid is added only when non-zero; an empty value was
                                        // already turned into "0" above.
                                        if (QuanUid != 0) {
                                            intent5.putExtra("QuanUid", QuanUid);
                                        }
                                        intent5.putExtra("flag", 0);
                                        intent5.putExtra("mBid", fid);
                                        intent5.putExtra("fName", fName);
                                        intent5.putExtra("isGroupThread", true);
                                        intent5.putExtra("dominCity", dominCity);
                                    }
                                    if (isLogin()) {
                                        mActivity.startActivity(intent5);
                                        mActivity.overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
                                    }
                                }
                            }
                        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                    }
                    break;
                case 17:
                    //实名认证
                    if (isLogin()) {
                        // With JSON, a user who already has a mobile number goes straight to
                        // RenzhenActivity. Otherwise params.isNeedRefresh is passed to
                        // LoginActivity for verification with request code 10.
                        if (msg.getData() != null && msg.getData().getString("stringJson") != null &&
                                msg.getData().getString("stringJson").length() > 0) {

                            String stringJson = msg.getData().getString("stringJson");

                            if (CommonUtil.isEmpty(stringJson)) {
                                Intent intent1 = new Intent();
                                intent1.setClass(mContext, LoginActivity.class);
                                intent1.putExtra("renzhen", "renzhen");
                                mActivity.startActivityForResult(intent1, 10);
                                break;
                            }

                            if (!TextUtils.isEmpty(LoginUser.getMobile())) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, RenzhenActivity.class);
                                intent.putExtra("fromAddress", "返回");
                                mActivity.startActivity(intent);
                                break;
                            }

                            // params is required. getString throws JSONException when it is
                            // absent, which is caught, and nothing opens.
                            try {
                                JSONObject object = new JSONObject(stringJson);
                                String params = object.getString("params");
                                if (params != null && params.length() > 0) {
                                    JSONObject object2 = new JSONObject(params);
                                    String isNeedRefresh = object2.has("isNeedRefresh") ? object2.getString("isNeedRefresh") : "";
                                    Intent intent1 = new Intent();
                                    intent1.setClass(mContext, LoginActivity.class);
                                    intent1.putExtra("needRefesh", isNeedRefresh);
                                    intent1.putExtra("renzhen", "renzhen");
                                    mActivity.startActivityForResult(intent1, 10);
                                }
                            } catch (Exception e) {
                                LoggerUtil.error(e);
                            }

                        } else {
                            //判断是否实名认证
                            if (!TextUtils.isEmpty(LoginUser.getMobile())) {
                                // The no-JSON call from gotoRenZhen() makes the same mobile-number
                                // choice, without refresh data.
                                Intent intent = new Intent();
                                intent.setClass(mContext, RenzhenActivity.class);
                                intent.putExtra("fromAddress", "返回");
                                mActivity.startActivity(intent);
                            } else {
                                Intent intent1 = new Intent();
                                intent1.setClass(mContext, LoginActivity.class);
                                intent1.putExtra("renzhen", "renzhen");
                                mActivity.startActivityForResult(intent1, 10);
                            }
                        }
                    }
                    break;
                //生活博物馆设置右侧按钮事件
                case 18:
                    // createTopSwitchBtn passes its string as msg.obj. The host receives it only
                    // when its class name contains LifeMuseumThreadActivity.
                    if (msg.obj != null && mContext != null
                            && String.valueOf(mContext.getClass()).contains("LifeMuseumThreadActivity")) {
                        ((LifeMuseumThreadActivity) mContext).createTopSwitchBtn(String.valueOf(msg.obj));
                    }
                    break;

                case 20:
                    // getLong returns 0 for an absent key, so only a positive uid with a logged-in
                    // user opens the profile.
                    if (msg.getData() != null && msg.getData().getLong("hisUid") > 0 &&
                            isLogin()) {
                        Intent intent2 = new Intent(mContext, HisHomeActivity.class);
                        intent2.putExtra("hisUid", msg.getData().getLong("hisUid"));
                        // The presence of the key, not its value, decides. A null or empty
                        // cityName still replaces the current city name.
                        if (!msg.getData().containsKey("cityName")) {
                            intent2.putExtra("mCityName", AppContent.getCityName());
                        } else {
                            intent2.putExtra("mCityName", msg.getData().getString("cityName"));
                        }
                        mActivity.startActivity(intent2);
                        mActivity.overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
                    }
                    break;

                case 23:

                    if (msg.getData() != null) {
                        String json = msg.getData().getString("json");
                        if (json != null && !"".equals(json) && !"undefined".equals(json)) {

                            // The raw JSON string is broadcast as tagId through
                            // LocalBroadcastManager, so only receivers registered inside this app
                            // get it.
                            Intent intent = new Intent("ACTION_SKIP_CHANNEL");
                            intent.putExtra("tagId", json);
                            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                        }
                    }
                    break;
                // Reads position from the JSON; a parse failure leaves it 0.
                case 25:
                    if (msg.getData() != null) {
                        String json = msg.getData().getString("json");

                        if (json != null && !"".equals(json) && !"undefined".equals(json)) {

                            int position = 0;

                            try {
                                JSONObject object = new JSONObject(json);
                                position = object.getInt("position");
                            } catch (JSONException e) {
                                LoggerUtil.error(e);
                            }

                            // Position 2 opens the post editor. Positions 3 and 4 need login and
                            // become tab indexes 2 and 3. Any other value is used as the tab index
                            // as it is; for example, 1 selects tab 1.
                            if (position == 2) {
                                // 禁止登录用户没有权限发帖
                                if ("禁止发言".equals(LoginUser.INSTANCE.getUserlevel())) {
                                    ToastShow.show(mContext, "没有权限发帖");
                                    break;
                                }

                                Intent intent = new Intent();
                                intent.setClass(mActivity, NewPostActivity.class);
                                intent.putExtra("showBandList", true);
                                intent.putExtra("needJump", true);
                                mActivity.startActivity(intent);
                            } else {
                                int to = position;
                                if (position == 3 || position == 4) {

                                    String redirect = "";

                                    if (position == 3) {
                                        redirect = "gotoMsg";
                                    } else {
                                        redirect = "gotoMy";
                                    }

                                    // isLogin(redirect) starts login with gotoMsg or gotoMy as its
                                    // action, and the return ends the message without switching
                                    // tabs.
                                    if (!isLogin(redirect)) {
                                        return;
                                    }

                                    to = to - 1;
                                }

                                Intent intent = new Intent();
                                intent.setClass(mContext, MenuFragmentActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("INTENT_SELECT_MENU", to);
                                intent.putExtra("fromLogin", "no");
                                mActivity.startActivity(intent);
                            }
                        }
                    }
                    break;

                // uid defaults to "0" and json to "" when not sent. The two-argument
                // gotoPrivateLetter sends both; the one-argument form sends only uid.
                case 26:
                    if (msg.getData() != null) {
                        String json = "";
                        if (msg.getData().getString("json") != null) {
                            json = msg.getData().getString("json");
                        }

                        String uid = "0";

                        if (msg.getData().getString("uid") != null) {
                            uid = msg.getData().getString("uid");
                        }

                        if (isLogin()) {
                            // Without JSON, a plain chat opens with notice as its origin.
                            if (CommonUtil.isEmpty(json)) {
                                if (CommonUtil.isNotEmpty(uid)) {
                                    Intent intent1 = new Intent();
                                    intent1.putExtra("toUid", Long.parseLong(uid));
                                    intent1.putExtra("chatType", 0);
                                    intent1.putExtra("from_msg", "notice");
                                    intent1.putExtra("from", "消息");
                                    intent1.setClass(mActivity, ChatActivity.class);
                                    mActivity.startActivity(intent1);
                                }
                                break;
                            }

                            try {
                                String itemName = "";
                                String itemImg = "";
                                String itemPrice = "";
                                String itemUrl = "";
                                String itemId = "";
                                String shopUid = "";
                                String shopName = "";

                                // With JSON, a product card is built from actName, itemMainPicUrl,
                                // actPrice, itemUrl, actItemId and shopUsername, each empty when
                                // absent. A non-numeric uid throws inside this try and is logged,
                                // so no chat opens.
                                JSONObject object = new JSONObject(json);

                                itemName = object.has("actName") ? object.getString("actName") : "";
                                itemImg = object.has("itemMainPicUrl") ? object.getString("itemMainPicUrl") : "";
                                itemPrice = object.has("actPrice") ? object.getString("actPrice") : "";
                                itemUrl = object.has("itemUrl") ? object.getString("itemUrl") : "";
                                itemId = object.has("actItemId") ? object.getString("actItemId") : "";
                                shopUid = object.has("shopUid") ? object.getString("shopUid") : "";
                                shopName = object.has("shopUsername") ? object.getString("shopUsername") : "";

                                Intent intent1 = new Intent();
                                intent1.putExtra("toUid", Long.parseLong(uid));
                                intent1.putExtra("chatType", 0);
                                intent1.putExtra("isFromWeb", 1);
                                intent1.putExtra("actName", itemName);
                                intent1.putExtra("itemMainPicUrl", itemImg);
                                intent1.putExtra("actPrice", itemPrice);
                                intent1.putExtra("itemUrl", itemUrl);
                                intent1.putExtra("actItemId", itemId);
                                intent1.putExtra("from", "消息");
                                intent1.putExtra("chatName", shopName);
                                intent1.setClass(mActivity, ChatActivity.class);
                                mActivity.startActivity(intent1);

                            } catch (Exception e) {
                                LoggerUtil.error(e);
                            }
                        }
                    }
                    break;

                // With no JSON, login opens with an empty refUrl. With JSON, url is required, and
                // an absent url is caught so no login screen opens. Both paths use flag 6 and
                // request code 10.
                case 27:
                    //登录
                    if (msg.getData() != null) {
                        String stringJson = msg.getData().getString("stringJson");

                        if (CommonUtil.isEmpty(stringJson)) {
                            Intent intent1 = new Intent();
                            intent1.setClass(mContext, LoginActivity.class);
                            intent1.putExtra("refUrl", "");
                            intent1.putExtra("flag", 6);
                            mActivity.startActivityForResult(intent1, 10);
                            break;
                        }

                        try {
                            JSONObject object = new JSONObject(stringJson);
                            String url = object.getString("url");

                            Intent intent1 = new Intent();
                            intent1.setClass(mContext, LoginActivity.class);
                            intent1.putExtra("refUrl", url);
                            intent1.putExtra("flag", 6);
                            mActivity.startActivityForResult(intent1, 10);

                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    break;

                // Dials a shop number from callWebPhone. shopId, shopName, citySiteId and mobile
                // are all required; an absent key is logged and no dialog appears.
                case 28:
                    if (msg.getData() != null && msg.getData().getString("stringJson") != null &&
                            msg.getData().getString("stringJson").length() > 0) {
                        String stringJson = msg.getData().getString("stringJson");

                        try {
                            JSONObject object = new JSONObject(stringJson);

                            String shopId = object.getString("shopId");
                            String shopName = object.getString("shopName");
                            long citySiteId = object.getLong("citySiteId");
                            String shopTel = object.getString("mobile");
                            // uid and username fall back to 0 and empty when there is no token.
                            // Both go to MobileRecodeTask with the shop fields when the user
                            // confirms.
                            long uid = LoginUser.getToken() != null ? LoginUser.getUserId() : 0;
                            String username = LoginUser.getToken() != null ? LoginUser.getUserName() : "";
                            // Only digits are kept for the dial URI; for example, "12-34 56"
                            // becomes "123456". The dialog still shows the text as given. A value
                            // with no digits returns before any dialog.
                            String mobile = shopTel.replaceAll("[^0-9]", "");
                            if (mobile.length() < 1) {
                                return;
                            }
                            new AlertDialog.Builder(mContext)
                                    .setMessage(shopTel)
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("呼叫", (dialog, which) -> {
                                        // The call is recorded first, then the dialer opens.
                                        // ACTION_DIAL only fills in the number and does not place
                                        // the call.
                                        new MobileRecodeTask(uid, username, shopId, shopName, citySiteId).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                                        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                                        // App.instance is an application context, and starting an
                                        // activity from one needs FLAG_ACTIVITY_NEW_TASK.
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        App.instance.startActivity(i);
                                    }).show();
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    break;
                // Reads type and param, takes param.id as paramId, and opens the matching screen.
                // An unknown type does nothing. Both type and param are required keys.
                case 29:
                    if (msg.getData() != null && msg.getData().getString("stringJson") != null &&
                            msg.getData().getString("stringJson").length() > 0) {
                        String stringJson = msg.getData().getString("stringJson");

                        try {
                            JSONObject object = new JSONObject(stringJson);

                            String type = object.getString("type");
                            String parameters = object.getString("param");

                            String paramId = "";

                            if (parameters != null && parameters.length() > 0) {
                                JSONObject paramObject = new JSONObject(parameters);
                                if (paramObject.has("id")) {
                                    paramId = paramObject.getString("id");
                                }
                            }

                            mActivity.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);

                            // Screens started here through App.instance carry
                            // FLAG_ACTIVITY_NEW_TASK because that context is not an activity.
                            if ("secondshoplist".equals(type)) {
                                Intent intent8 = new Intent(mContext, LifeMuseumThreadActivity.class);
                                intent8.putExtra("fromAddress", "首页");
                                intent8.putExtra("fileName", "business_shoplist.html");
                                intent8.putExtra("type", paramId);
                                intent8.putExtra("title", "找商家");
                                intent8.putExtra("fromapp", "19lou_life");
                                intent8.putExtra("isFinishAllActivity", true);
                                intent8.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.instance.startActivity(intent8);
                            } else if ("second".equals(type)) { //二楼
                                ActivityStartTools.gotoSecondLou(mActivity, paramId, null, Intent.FLAG_ACTIVITY_NEW_TASK);
                            } else if ("sendAdvice".equals(type)) { //建议
                                Intent intent3 = new Intent();
                                intent3.setClass(mContext, FeedbackActivity.class);
                                intent3.putExtra("fromAddress", "返回");
                                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.instance.startActivity(intent3);
                            } else if ("logout".equals(type)) { //退出登录
                                // Does nothing when no user is logged in (id 0). Otherwise stored
                                // login data is cleared before any activity is finished, and
                                // GuideActivity is started last.
                                if (LoginUser.getUserId() == 0) {
                                    break;
                                }
                                //清除内存缓存
                                LoginOutUtil.exitClearAppCommData();
                                LoginOutUtil.exitDeleteData(mContext);
                                //销毁所有的Activity
                                for (Activity activity : App.mActivityList) {
                                    // An activity embedded in a parent is closed through that
                                    // parent.
                                    if (activity.getParent() == null) {
                                        activity.finish();
                                    } else {
                                        activity.getParent().finish();
                                    }
                                }
                                Intent intent2 = new Intent(mContext, GuideActivity.class);
                                intent2.putExtra("flag", "");
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.instance.startActivity(intent2);
                            } else if ("register".equals(type)) {
                                Intent intent3 = new Intent();
                                intent3.setClass(mContext, RegisterActivity.class);
                                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.instance.startActivity(intent3);
                            } else if ("visitelist".equals(type)) {
                                LoveAndVisitActivity.start(mContext, 1);
                            } else if ("changeName".equals(type)) {//修改名字
                                // A stored old user name selects ChangeUserNameActivity; without
                                // one, PreChangeNameActivity opens.
                                String oldUserName = SpUtil.get("PREF_KEY_OLDUSERNAME");

                                if (TextUtils.isEmpty(oldUserName)) {
                                    Intent intent3 = new Intent();
                                    intent3.setClass(mActivity, PreChangeNameActivity.class);
                                    mActivity.startActivity(intent3);
                                } else {
                                    Intent intent3 = new Intent();
                                    intent3.setClass(mActivity, ChangeUserNameActivity.class);
                                    mActivity.startActivity(intent3);
                                }

                            } else if ("myhome".equals(type)) {
                                // myhome routes on paramId to fixed pages and native screens.
                                // Unmatched ids do nothing.
                                if ("qiandao".equals(paramId)) {

                                    int statusBarHeight = CommonUtil.getStatusBarHeight(mContext);

                                    Intent intent8 = new Intent(mContext, LifeMuseumThreadActivity.class);
                                    intent8.putExtra("fromAddress", "我家");
                                    intent8.putExtra("fileName", "sign.html");
                                    intent8.putExtra("title", "签到");
                                    intent8.putExtra("fromapp", "19lou_life");
                                    intent8.putExtra("isFinishAllActivity", true);
                                    intent8.putExtra("hideTitle", true);
                                    intent8.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    // A positive status bar height is passed as a negative top
                                    // padding; for example, 72 px gives -72. A zero height adds no
                                    // padding extra.
                                    if (statusBarHeight > 0) {
                                        intent8.putExtra("topPadding", -statusBarHeight);
                                    }

                                    App.instance.startActivity(intent8);
                                } else if ("goldtask".equals(paramId)) {
                                    //我的金帛
                                } else if ("goldmarket".equals(paramId)) {
                                    // 金币商城
                                    Intent intent3 = new Intent(mContext, LifeMuseumThreadActivity.class);
                                    intent3.putExtra("fromAddress", "我家");
                                    // The gold market page depends on the current city, and
                                    // chongqing gets its own page.
                                    if ("chongqing".equals(AppContent.getCityName())) {
                                        intent3.putExtra("WebUrl", "https://life.forum.example/cq/gold/wap/index.html");
                                    } else {
                                        intent3.putExtra("WebUrl", "https://life.forum.example/gold/wap/index.html");
                                    }
                                    intent3.putExtra("title", "金币商城");
                                    intent3.putExtra("fromapp", "19lou_life");
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.instance.startActivity(intent3);
                                } else if ("novel".equals(paramId)) {
                                    Intent intent3 = new Intent(mContext, LifeMuseumThreadActivity.class);
                                    intent3.putExtra("fromAddress", "我家");
                                    intent3.putExtra("WebUrl", "https://m.reader.example/user/monthly");
                                    intent3.putExtra("fromapp", "19lou_life");
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.instance.startActivity(intent3);
                                } else if ("feed".equals(paramId)) {
                                    Intent intent3 = new Intent(mContext, MyFeedActivity.class);
                                    intent3.putExtra("fromAddress", "我家");
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.instance.startActivity(intent3);
                                } else if ("draft".equals(paramId)) {//草稿箱
                                    Intent intent3 = new Intent(mContext, EditDraftActivity.class);
                                    intent3.putExtra("fromAddress", "我家");
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.instance.startActivity(intent3);
                                } else if ("order".equals(paramId)) {//订单
                                    Intent intent3 = new Intent(mContext, LifeMuseumThreadActivity.class);
                                    intent3.putExtra("fromAddress", "我家");
                                    intent3.putExtra("WebUrl", "https://haodian.forum.example/wap/myordermanage/list");
                                    intent3.putExtra("title", "订单");
                                    intent3.putExtra("fromapp", "19lou_life");
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.instance.startActivity(intent3);
                                } else if ("device".equals(paramId)) {//设备
                                    Intent intent3 = new Intent(mContext, LifeMuseumThreadActivity.class);
                                    intent3.putExtra("fromAddress", "我家");
                                    intent3.putExtra("WebUrl", "https://www.forum.example/u/qr/bind?fr=1");
                                    intent3.putExtra("fromapp", "19lou_life");
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.instance.startActivity(intent3);
                                } else if ("coupon".equals(paramId)) {//优惠券
                                    Intent intent3 = new Intent(mContext, LifeMuseumThreadActivity.class);
                                    intent3.putExtra("fromAddress", "我家");
                                    intent3.putExtra("WebUrl", "https://haodian.forum.example/coupon/wap/order/list");
                                    intent3.putExtra("fromapp", "19lou_life");
                                    intent3.putExtra("title", "优惠券");
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.instance.startActivity(intent3);
                                } else if ("fav".equals(paramId)) {//收藏
                                    Intent intent3 = new Intent(mContext, MyFavActivity.class);
                                    intent3.putExtra("fromAddress", "我家");
                                    intent3.putExtra("fromapp", "19lou_life");
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.instance.startActivity(intent3);
                                } else if ("quan".equals(paramId)) {//优惠券
                                    Intent intent3 = new Intent(mContext, LifeMuseumThreadActivity.class);
                                    intent3.putExtra("fromAddress", "我家");
                                    intent3.putExtra("WebUrl", "https://haodian.forum.example/coupon/wap/order/list");
                                    intent3.putExtra("fromapp", "19lou_life");
                                    intent3.putExtra("title", "优惠券");
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.instance.startActivity(intent3);
                                } else if ("yyq".equals(paramId)) {
                                    Intent intent3 = new Intent(mContext, LifeMuseumThreadActivity.class);
                                    intent3.putExtra("fromAddress", "我家");
                                    intent3.putExtra("WebUrl", "https://www.forum.example/topic/share/redirect.php?id=yyq");
                                    intent3.putExtra("fromapp", "19lou_life");
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.instance.startActivity(intent3);
                                } else if ("course".equals(paramId)) {//课程
                                    Intent intent3 = new Intent(mContext, LifeMuseumThreadActivity.class);
                                    intent3.putExtra("fromAddress", "我家");
                                    intent3.putExtra("WebUrl", "https://www.forum.example/topic/share/redirect.php?id=course");
                                    intent3.putExtra("fromapp", "19lou_life");
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.instance.startActivity(intent3);
                                } else if ("qrcode".equals(paramId)) {
                                    MyCodeActivity.start(mContext, LoginUser.getAvatar(), LoginUser.getUserName());
                                } else if ("circle".equals(paramId)) {

                                } else if ("medal".equals(paramId)) { // 勋章
                                    UserMedalActivity.start(mContext, null, LoginUser.getUserId());
                                } else if ("views".equals(paramId)) { // 足迹
                                    Intent intent3 = new Intent();
                                    intent3.setClass(mContext, MyFootPrintActivity.class);
                                    mActivity.startActivity(intent3);
                                }
                            }
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    break;
                // The calendar work runs inside the permission callback. All eight keys are
                // required; an absent key throws and is logged, so nothing is added or removed.
                case 30:
                    XXPermissions.with(mActivity)
                            .permissions(PermissionUtil.INSTANCE.getCalendar())
                            .request((OnPermissionCallbackTip) (grantedList, isAll) -> {
                                if (msg.getData() != null &&
                                        !TextUtils.isEmpty(msg.getData().getString("stringJson"))
                                        && msg.getData().getString("stringJson").length() > 0) {
                                    String stringJson = msg.getData().getString("stringJson");
                                    try {
                                        JSONObject jsonObject = new JSONObject(stringJson);

                                        String calTitle = jsonObject.getString("title");
                                        String calNotes = jsonObject.getString("notes");
                                        String calLocation = jsonObject.getString("location");
                                        String calAllDay = jsonObject.getString("allDay");
                                        String alarmStartDateTime = jsonObject.getString("startDate");
                                        String calEndTime = jsonObject.getString("endDate");
                                        String calAlarms = jsonObject.getString("alarms");
                                        String actionType = jsonObject.getString("eventType");

                                        // eventType deleteEvent removes events by title. Any other
                                        // value adds an event, with every field passed as a
                                        // string.
                                        if (!TextUtils.isEmpty(actionType) && "deleteEvent".equals(actionType)) {
                                            CommonUtil.deleteCalendarEvent(mContext, calTitle);
                                        } else {
                                            CommonUtil
                                                    .addCalender(mContext, calTitle, calNotes, calAllDay,
                                                            alarmStartDateTime, calEndTime, calLocation, calAlarms);
                                        }
                                    } catch (Exception e) {
                                        LoggerUtil.error(e);
                                    }
                                }
                            });

                    break;
                // Only hosts that implement SecondWebCloseLisenter react; others ignore the
                // message.
                case 31:
                    //关闭二级界面
                    if (mActivity instanceof SecondWebCloseLisenter) {
                        ((SecondWebCloseLisenter) mActivity).closeWebView();
                    }
                    break;
                // Performs the same screen trimming and WeChat authorization as exitApp, but
                // without clearing login data. pushToWXLogin sends this only when there is no
                // token and no user id.
                case 32://微信授权登录
                    List<Activity> mActivityList = App.mActivityList;
                    if (mActivityList != null && mActivityList.size() > 0) {
                        int activitySize = mActivityList.size();
                        Iterator<Activity> iterator = mActivityList.iterator();

                        int i = 0;
                        while (iterator.hasNext()) {
                            Activity activity = iterator.next();
                            // For example, with the list [Menu, A, B, C], A and B are removed and
                            // finished, while Menu and C stay.
                            if (!"activity.MenuFragmentActivity".equals(activity.getLocalClassName()) && i != activitySize - 1) {
                                iterator.remove();
                                activity.finish();
                            }
                            i++;
                        }
                    }

                    // Set after the trimming and before the request. onWxLoginEvent reads it when
                    // the login event arrives.
                    isWXLogin = true;

                    mShareAPI = UMShareAPI.get(mActivity.getApplicationContext());
                    mShareAPI.doOauthVerify(mActivity,
                            SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {

                        }
                    });
                    break;

                case 33:
                    boolean canRefresh = true;

                    if (msg.getData() != null) {
                        // getBoolean returns false for an absent key; allowRefresh always puts the
                        // key.
                        canRefresh = msg.getData().getBoolean("bool");
                    }

                    if (mContext != null
                            && String.valueOf(mContext.getClass()).contains("LifeMuseumThreadActivity")) {
                        ((LifeMuseumThreadActivity) mContext).mRefreshLayout.setEnabled(canRefresh);
                    }
                    break;

                // items is a JSON array string of entries with action, destructive and title. type
                // 0 gives a system alert, 1 a bottom sheet, and anything else a toast. Any absent
                // key throws JSONException, and nothing is shown.
                case 34:
                    if (msg.getData() != null && msg.getData().getString("jsonString").length() > 0) {
                        String jsonString = msg.getData().getString("jsonString");

                        List<ItemActionObject> list = new ArrayList<>();

                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);

                            JSONArray array = new JSONArray(jsonObject.getString("items"));

                            for (int i = 0; i < array.length(); i++) {
                                ItemActionObject obj = new ItemActionObject();
                                JSONObject jsonO = array.getJSONObject(i);
                                obj.setAction(jsonO.getString("action"));
                                obj.setDestructive(jsonO.getBoolean("destructive"));
                                obj.setTitle(jsonO.getString("title"));
                                list.add(obj);
                            }

                            // Types 0 and 1 need at least one item. An empty list makes
                            // list.get(0) throw IndexOutOfBoundsException, which this
                            // JSONException catch does not handle.
                            if (jsonObject.getInt("type") == 0) {

                                // Two or more items give a positive and a negative button from
                                // items 0 and 1; further items are ignored.
                                if (list.size() > 1) {
                                    new AlertDialog.Builder(mContext).setTitle(jsonObject.getString("title"))
                                            .setMessage(jsonObject.getString("message"))
                                            .setPositiveButton(list.get(0).getTitle(), (dialog, which) -> {
                                                if (mWebView != null) {
                                                    // An action named cancel only dismisses. Any other
                                                    // action is called as a page function with no
                                                    // arguments; for example, doDelete loads
                                                    // javascript:doDelete().
                                                    if (list.get(0).getAction().equals("cancel")) {
                                                        dialog.dismiss();
                                                    } else {
                                                        mWebView.loadUrl("javascript:" + list.get(0).getAction() + "()");
                                                    }
                                                }
                                            }).setNegativeButton(list.get(1).getTitle(), (dialog, which) -> {
                                        // The second button calls its action only when the action
                                        // is non-empty.
                                        if (mWebView != null && list.get(1).getAction().length() > 0) {
                                            mWebView.loadUrl("javascript:" + list.get(1).getAction() + "()");
                                        }
                                    }).show();

                                } else {
                                    new AlertDialog.Builder(mContext).setTitle(jsonObject.getString("title"))
                                            .setMessage(jsonObject.getString("message"))
                                            .setPositiveButton(list.get(0).getTitle(), (dialog, which) -> {
                                                if (mWebView != null) {
                                                    if (list.get(0).getAction().equals("cancel")) {
                                                        dialog.dismiss();
                                                    } else {
                                                        mWebView.loadUrl("javascript:" + list.get(0).getAction() + "()");
                                                    }
                                                }
                                            }).show();
                                }
                            } else if (jsonObject.getInt("type") == 1) {

                                // The sheet spans the screen width at the bottom. Rows map to
                                // items by position: cancelText shows 0, deleteThreadText 1,
                                // textView 2 and moveBacklistText 3.
                                screen = CommonUtil.getScreen(mContext);

                                mDialog = new Dialog(mContext, R.style.MyDialog);

                                mDialog.setContentView(R.layout.interest_thread_adm_dialog);

                                Window window = mDialog.getWindow();

                                window.setLayout(screen.s_width, ViewGroup.LayoutParams.WRAP_CONTENT);
                                window.setGravity(Gravity.BOTTOM);

                                cancelText = mDialog.findViewById(R.id.interest_cancel);

                                moveBacklistText = mDialog.findViewById(R.id.move_backlist);

                                deleteThreadText = mDialog.findViewById(R.id.delete_thread);

                                textView = mDialog.findViewById(R.id.move_top);

                                // One item: only the first row shows, and a cancel action just
                                // closes the sheet.
                                if (list.size() == 1) {
                                    moveBacklistText.setVisibility(View.GONE);
                                    textView.setVisibility(View.GONE);
                                    deleteThreadText.setVisibility(View.GONE);
                                    cancelText.setText(list.get(0).getTitle());

                                    // Only item 0 keeps the layout's own color when it is not
                                    // destructive. The other rows are set to #2b3032, and
                                    // destructive rows turn #ff3b30.
                                    if (list.get(0).isDestructive()) {
                                        cancelText.setTextColor(Color.parseColor("#ff3b30"));
                                    }

                                    cancelText.setOnClickListener(view -> {
                                        if (mWebView != null) {
                                            if (!list.get(0).getAction().equals("cancel")) {
                                                mWebView.loadUrl("javascript:" + list.get(0).getAction() + "()");
                                            }
                                            mDialog.dismiss();
                                        }
                                    });

                                } else if (list.size() == 2) {
                                    // Two items: the first row and the delete row show.
                                    moveBacklistText.setVisibility(View.GONE);
                                    textView.setVisibility(View.GONE);
                                    cancelText.setText(list.get(0).getTitle());
                                    if (list.get(0).isDestructive()) {
                                        cancelText.setTextColor(Color.parseColor("#ff3b30"));
                                    }
                                    deleteThreadText.setText(list.get(1).getTitle());
                                    if (list.get(1).isDestructive()) {
                                        deleteThreadText.setTextColor(Color.parseColor("#ff3b30"));
                                    } else {
                                        deleteThreadText.setTextColor(Color.parseColor("#2b3032"));
                                    }

                                    cancelText.setOnClickListener(view -> {
                                        if (mWebView != null) {
                                            if (!list.get(0).getAction().equals("cancel")) {
                                                mWebView.loadUrl("javascript:" + list.get(0).getAction() + "()");
                                            }
                                            mDialog.dismiss();
                                        }
                                    });

                                    deleteThreadText.setOnClickListener(view -> {
                                        if (mWebView != null) {
                                            mWebView.loadUrl("javascript:" + list.get(1).getAction() + "()");
                                            mDialog.dismiss();
                                        }
                                    });
                                } else if (list.size() == 3) {
                                    // Three items: every row except moveBacklistText shows.
                                    moveBacklistText.setVisibility(View.GONE);
                                    cancelText.setText(list.get(0).getTitle());
                                    deleteThreadText.setText(list.get(1).getTitle());
                                    textView.setText(list.get(2).getTitle());

                                    if (list.get(0).isDestructive()) {
                                        cancelText.setTextColor(Color.parseColor("#ff3b30"));
                                    }

                                    deleteThreadText.setText(list.get(1).getTitle());

                                    if (list.get(1).isDestructive()) {
                                        deleteThreadText.setTextColor(Color.parseColor("#ff3b30"));
                                    } else {
                                        deleteThreadText.setTextColor(Color.parseColor("#2b3032"));
                                    }

                                    if (list.get(2).isDestructive()) {
                                        textView.setTextColor(Color.parseColor("#ff3b30"));
                                    } else {
                                        textView.setTextColor(Color.parseColor("#2b3032"));
                                    }

                                    cancelText.setOnClickListener(view -> {
                                        if (mWebView != null) {
                                            if (!list.get(0).getAction().equals("cancel")) {
                                                mWebView.loadUrl("javascript:" + list.get(0).getAction() + "()");
                                            }
                                            mDialog.dismiss();
                                        }
                                    });

                                    deleteThreadText.setOnClickListener(view -> {
                                        if (mWebView != null) {
                                            mWebView.loadUrl("javascript:" + list.get(1).getAction() + "()");
                                            mDialog.dismiss();
                                        }
                                    });

                                    textView.setOnClickListener(view -> {
                                        if (mWebView != null) {
                                            mWebView.loadUrl("javascript:" + list.get(2).getAction() + "()");
                                            mDialog.dismiss();
                                        }
                                    });

                                } else {
                                    // Four or more items fill all four rows, and items past the
                                    // fourth get no row.
                                    cancelText.setText(list.get(0).getTitle());
                                    deleteThreadText.setText(list.get(1).getTitle());
                                    textView.setText(list.get(2).getTitle());
                                    moveBacklistText.setText(list.get(3).getTitle());

                                    if (list.get(0).isDestructive()) {
                                        cancelText.setTextColor(Color.parseColor("#ff3b30"));
                                    }

                                    deleteThreadText.setText(list.get(1).getTitle());

                                    if (list.get(1).isDestructive()) {
                                        deleteThreadText.setTextColor(Color.parseColor("#ff3b30"));
                                    } else {
                                        deleteThreadText.setTextColor(Color.parseColor("#2b3032"));
                                    }

                                    if (list.get(2).isDestructive()) {
                                        textView.setTextColor(Color.parseColor("#ff3b30"));
                                    } else {
                                        textView.setTextColor(Color.parseColor("#2b3032"));
                                    }

                                    if (list.get(3).isDestructive()) {
                                        moveBacklistText.setTextColor(Color.parseColor("#ff3b30"));
                                    } else {
                                        moveBacklistText.setTextColor(Color.parseColor("#2b3032"));
                                    }

                                    cancelText.setOnClickListener(view -> {
                                        if (mWebView != null) {
                                            if (!list.get(0).getAction().equals("cancel")) {
                                                mWebView.loadUrl("javascript:" + list.get(0).getAction() + "()");
                                            }
                                            mDialog.dismiss();
                                        }
                                    });

                                    deleteThreadText.setOnClickListener(view -> {
                                        if (mWebView != null) {
                                            mWebView.loadUrl("javascript:" + list.get(1).getAction() + "()");
                                            mDialog.dismiss();
                                        }
                                    });

                                    textView.setOnClickListener(view -> {
                                        if (mWebView != null) {
                                            mWebView.loadUrl("javascript:" + list.get(2).getAction() + "()");
                                            mDialog.dismiss();
                                        }
                                    });

                                    moveBacklistText.setOnClickListener(view -> {
                                        if (mWebView != null) {
                                            mWebView.loadUrl("javascript:" + list.get(3).getAction() + "()");
                                            mDialog.dismiss();
                                        }
                                    });
                                }
                                mDialog.show();
                            } else {
                                // Any other type shows a toast with the title, or with the message
                                // when the title is empty.
                                if (jsonObject.getString("title").length() > 0) {
                                    ToastShow.show(mContext, jsonObject.getString("title"));
                                } else {
                                    ToastShow.show(mContext, jsonObject.getString("message"));
                                }
                            }
                        } catch (JSONException e) {
                            LoggerUtil.error(e);
                        }
                    }
                    break;

                case 35:
                    // commonPopupView sends an empty modelUrl when the JSON had none, and this
                    // check skips it.
                    if (msg.getData() != null && !TextUtils.isEmpty(msg.getData().getString("modelUrl"))) {
                        String modelUrl = msg.getData().getString("modelUrl");
                        CommonUtil.showCommonDialog(mActivity, modelUrl);
                    }
                    break;

                case 36:

                    // closeCommonAlert finishes the host activity itself.
                    if (mActivity != null) {
                        mActivity.finish();
                    }
                    break;
                case 37:

                    // Without a user, login opens with request code 10; with one, the user's own
                    // fans list opens.
                    if (LoginUser.getUserId() == 0) {
                        Intent intent1 = new Intent();
                        intent1.setClass(mContext, LoginActivity.class);
                        mActivity.startActivityForResult(intent1, 10);
                    } else {
                        Intent intent = new Intent(mContext, FansActivity.class);
                        intent.putExtra("hisUid", LoginUser.getUserId());
                        mActivity.startActivity(intent);
                    }
                    break;

                case 38:
                    if (msg.obj != null && mContext != null
                            && String.valueOf(mContext.getClass()).contains("LifeMuseumThreadActivity")) {
                        ((LifeMuseumThreadActivity) mContext).doChangeVideo(String.valueOf(msg.obj));
                    }
                    break;

                case 39:
                    //选择班级
                    Intent intent = new Intent(mContext, ChoiceClassActivity.class);
                    // The intent variable declared here stays in scope for the later cases of this
                    // switch. That is why case 41 assigns it without declaring it.
                    mContext.startActivity(intent);
                    break;

                case 40:
                    if (isLogin()) {
                        mContext.startActivity(
                                new Intent(mContext, EditHisInfoActivity.class));
                    }
                    break;
                case 41:
                    if (isLogin()) {
                        // This is the variable from case 39, assigned here before use. Tab 0 is
                        // selected.
                        intent = new Intent();
                        intent.setClass(mContext, MenuFragmentActivity.class);
                        intent.putExtra("INTENT_SELECT_MENU", 0);
                        mActivity.startActivity(intent);
                    }
                    break;
                case 45:
                    String appId = AppContent.WEIXIN_APP_ID;

                    // The installed check uses the WeChat app id. Without WeChat, a toast shows
                    // and the message ends.
                    IWXAPI mWxApi = WXAPIFactory.createWXAPI(mActivity, appId);
                    boolean wxInstall = mWxApi.isWXAppInstalled();
                    if (!wxInstall) {
                        ToastShow.show(mActivity, "需要安装微信后才能使用");
                        break;
                    }
                    if (msg.getData() != null && !TextUtils.isEmpty(msg.getData().getString("jsonString"))) {
                        String jsonString = msg.getData().getString("jsonString");
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            final String id = jsonObject.getString("id");
                            final String path = jsonObject.getString("path");
                            final String mini_app_type = jsonObject.getString("name");
                            // id, path and name are required. An absent key is logged, and no mini
                            // program opens.
                            goToxcx(id, path, mini_app_type);
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    break;
                case 46:
                    InputMethodManager inputMethodManager = (InputMethodManager) mContext
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard state: it shows the keyboard when hidden
                    // and hides it when shown.
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
                case 47:
                    if (mWebView != null) {
                        mWebView.loadUrl("javascript:" + msg.getData().getString("method") +
                                "(" + msg.getData().getDouble("lat") + "," + msg.getData().getDouble("lon") + ")");
                    }
                    break;
                case 48:
                    //生活博物馆设置标题
                    if (msg.getData() != null && msg.getData().getString("stringJson").length() > 0) {
                        // The raw JSON goes to doChangeTitle only when the host is
                        // LifeMuseumThreadActivity.
                        String jsonString = msg.getData().getString("stringJson");

                        if (mContext != null
                                && String.valueOf(mContext.getClass()).contains("LifeMuseumThreadActivity")) {
                            ((LifeMuseumThreadActivity) mContext).doChangeTitle(jsonString);
                        }
                    }
                    break;

                // Builds the URL and description arrays for ImageDetailsActivity from current_img,
                // img_list and img_alt. Nothing opens unless at least one URL was collected.
                case 49:
                    //查看大图
                    if (msg.getData() != null) {
                        int position = 0;
                        String pid = "0";
                        String json = msg.getData().getString("stringJson");
                        String[] urls = new String[0];
                        String[] describe = new String[0];
                        String isRemark = "false";
                        if (json != null && json.length() > 0) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);

                                String imgUrl = jsonObject.getString("current_img");
                                JSONArray jsonArray1 = null;
                                JSONArray jsonArray2 = null;
                                try {
                                    jsonArray1 = jsonObject.getJSONArray("img_list");
                                    jsonArray2 = jsonObject.getJSONArray("img_alt");
                                } catch (Exception e) {
                                    LoggerUtil.error(e);
                                }
                                if (jsonObject.has("isRemark")) {
                                    isRemark = jsonObject.getString("isRemark");
                                }
                                // Descriptions are used only when img_alt has the same length as
                                // img_list. When img_alt is absent, every describe entry stays
                                // null.
                                boolean isAltExist = (jsonArray2 != null && jsonArray2.length() != jsonArray1.length()) ? false : true;
                                int j = 0;
                                int len = jsonArray1.length();
                                urls = new String[len];
                                describe = new String[len];
                                for (int i = 0; i < jsonArray1.length(); i++) {
                                    String imgurl = (String) jsonArray1.get(i);
                                    // The entry equal to current_img becomes the start position;
                                    // if none matches, the position stays 0. The comparison uses
                                    // the URL before rewriting.
                                    if (imgurl.equals(imgUrl)) {
                                        j = i;
                                        position = i;
                                    }
                                    // Thumbnail URLs are rewritten to the larger image. For
                                    // example, /att3/m320x/a.jpg loses /m320x, then att3 becomes
                                    // att2, giving /att2/a.jpg.
                                    if (imgurl.contains("m320x")) {
                                        imgurl = imgurl.replaceFirst("/m320x", "").replaceFirst("att3", "att2");
                                    }
                                    urls[i] = imgurl;
                                    if (isAltExist && jsonArray2 != null)
                                        describe[i] = (String) jsonArray2.get(i);
                                }

                                if (jsonObject.has("pid")) {
                                    pid = jsonObject.getString("pid");
                                }

                                position = j;
                            } catch (Exception e) {
                                LoggerUtil.error(e);
                            }
                        }
                        if (urls.length > 0) {
                            Intent i = new Intent();
                            Bundle bundle = new Bundle();
                            // Title, content and image URL are the ones left by the last share
                            // message, so they are empty, or null with the shorter constructors,
                            // until a share arrives.
                            bundle.putString("title", mTitle);
                            bundle.putString("content", mContent);
                            bundle.putString("imageUrl", mImageUrl);
                            bundle.putInt("isNovel", 1);
                            bundle.putInt("position", position);
                            bundle.putString("pid", pid);
                            bundle.putStringArray("surl", urls);
                            bundle.putStringArray("describe", describe);
                            // A remark view sets type 1 and hides the recommendation part;
                            // otherwise it is shown.
                            if ("true".equals(isRemark)) {
                                bundle.putInt("type", 1);
                            }
                            bundle.putBoolean("isShowTuijian", !"true".equals(isRemark));
                            i.putExtras(bundle);
                            i.setClass(mContext, ImageDetailsActivity.class);
                            mActivity.startActivity(i);
                            mActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    }
                    break;
                case 50:
                    if (msg.getData() != null &&
                            msg.getData().getString("stringJson") != null &&
                            msg.getData().getString("stringJson").length() > 0) {
                        String stringJson = msg.getData().getString("stringJson");
                        try {
                            JSONObject object = new JSONObject(stringJson);
                            // An absent or empty videoUrl plays nothing.
                            if (object.has("videoUrl")) {
                                String videoUrl = object.getString("videoUrl");
                                if (!TextUtils.isEmpty(videoUrl)) {
                                    VideoPlayerActivity.playVideo(mActivity, videoUrl);
                                }
                            }
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    break;
                case 53:
                    if (msg.getData() != null &&
                            msg.getData().getString("stringJson") != null &&
                            msg.getData().getString("stringJson").length() > 0) {
                        String stringJson = msg.getData().getString("stringJson");
                        try {
                            JSONObject object = new JSONObject(stringJson);
                            String city = "";
                            long userId = 0;
                            int groupId = 0;
                            if (object.has("cityName")) {
                                city = object.getString("cityName");
                            }
                            if (object.has("userId")) {
                                userId = Long.parseLong(object.getString("userId"));
                            }
                            if (object.has("groupId")) {
                                groupId = Integer.parseInt(object.getString("groupId"));
                            }
                            // Positive groupId and userId open one medal's detail. Otherwise the
                            // medal list opens for the city and userId, which may be 0.
                            if (groupId > 0 && userId > 0) {
                                MedalDetailActivity.start(mActivity, groupId, userId);
                            } else {
                                UserMedalActivity.start(mActivity, city, userId);
                            }
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    break;
                case 54:
                    //设置统计代码
                    if (msg.getData() != null &&
                            msg.getData().getString("stringJson") != null && msg.getData().getString("stringJson").length() > 0) {
                        String stringJson = msg.getData().getString("stringJson");
                        try {
                            JSONObject object = new JSONObject(stringJson);
                            if (object.has("code")) {
                                String code = object.getString("code");
                                // This setStatistics is the bridge's own method, not the
                                // CommonUtil one run at the top of handleMessage.
                                setStatistics(code);
                            }
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    break;
                case 55:
                    //显示勋章
                    if (msg.getData() != null && !TextUtils.isEmpty(msg.getData().getString("medal"))) {
                        String medal = msg.getData().getString("medal");
                        // The medal string is turned into decoration data by SeedingPostUtils and
                        // shown as a dialog.
                        SeedingPostUtils.showDecorationDialog(SeedingPostUtils.getDecorationData(medal));
                    }
                    break;
                case 56:
                    if (msg.getData() != null && !TextUtils.isEmpty(msg.getData().getString("url"))) {
                        String url = msg.getData().getString("url");
                        // The URL is handed to WebviewLoadUtil with mActivity and false; nothing
                        // else is done with it here.
                        WebviewLoadUtil.addInitWebviewLoadJS(mActivity, url, false);
                    }
                    break;
                case 57:
                    //聊天跳转
                    if (msg.getData() != null) {
                        String json = "";
                        if (msg.getData().getString("json") != null) {
                            json = msg.getData().getString("json");
                        }

                        String uid = "0";

                        if (msg.getData().getString("uid") != null) {
                            uid = msg.getData().getString("uid");
                        }
                        // Needs a logged-in user and a non-empty uid. With JSON, a non-empty
                        // user_from passes the whole JSON as businessData; otherwise a plain chat
                        // opens.
                        if (isLogin()) {
                            if (CommonUtil.isNotEmpty(uid)) {
                                if (CommonUtil.isEmpty(json)) {
                                    Intent intent11 = new Intent(mActivity, ChatActivity.class);
                                    intent11.putExtra("toUid", Long.parseLong(uid));
                                    intent11.putExtra("chatType", 0);
                                    mActivity.startActivity(intent11);
                                    break;
                                }

                                try {
                                    JSONObject object = new JSONObject(json);
                                    if (object.has("user_from") && !TextUtils.isEmpty(object.getString("user_from"))) {
                                        Intent intent11 = new Intent(mActivity, ChatActivity.class);
                                        intent11.putExtra("businessData", json);
                                        intent11.putExtra("toUid", Long.parseLong(uid));
                                        intent11.putExtra("chatType", 0);
                                        mActivity.startActivity(intent11);
                                    } else {
                                        Intent intent11 = new Intent(mActivity, ChatActivity.class);
                                        intent11.putExtra("toUid", Long.parseLong(uid));
                                        intent11.putExtra("chatType", 0);
                                        mActivity.startActivity(intent11);
                                    }
                                } catch (Exception e) {
                                    LoggerUtil.error(e);
                                }
                            }
                        }
                    }
                    break;
                case 58: //跳转标签聚合页
                    int tagId = 0;
                    String cityName = "";
                    if (msg.getData() != null && msg.getData().getString("stringJson") != null && msg.getData().getString("stringJson").length() > 0) {
                        String stringJson = msg.getData().getString("stringJson");
                        try {
                            JSONObject object = new JSONObject(stringJson);
                            if (object.has("tagId")) {
                                tagId = object.getInt("tagId");
                            }
                            if (object.has("cityName")) {
                                cityName = object.getString("cityName");
                            }
                            // tagId defaults to 0 and cityName to empty, and the list opens even
                            // when both are absent.
                            TagListActivity.start(mActivity, "", tagId, cityName);
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    break;
                case 59:
                    if (msg.getData() != null &&
                            msg.getData().getString("stringJson") != null &&
                            msg.getData().getString("stringJson").length() > 0) {
                        String stringJson = msg.getData().getString("stringJson");
                        try {
                            JSONObject object = new JSONObject(stringJson);
                            if (object.has("uid")) {
                                object.getString("uid");
                            }
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    break;
                case 60:
                    //授权登录
                    isHbWXLogin = true;
                    // Sets isHbWXLogin, then requests WeChat platform info through UMShareAPI only
                    // when WeChat is installed. The listener callbacks are empty.
                    mShareAPI = UMShareAPI.get(mActivity.getApplicationContext());
                    boolean install = mShareAPI
                            .isInstall(mActivity, SHARE_MEDIA.WEIXIN);
                    if (install == true) {
                        UMAuthListener umAuthListener = new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media, int i) {

                            }
                        };
                        mShareAPI
                                .getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, umAuthListener);
                    } else {
                        ToastShow.show(mActivity, "请先安装微信客户端");
                    }
                    break;
                case 61:
                    // toAccount opens verification through RenzhenActivity.start with no extra
                    // data.
                    RenzhenActivity.start(mActivity);
                    break;
                case 62:
                    if (msg.getData() != null && msg.getData().getString("url") != null &&
                            msg.getData().getString("url").length() > 0) {
                        // A non-empty URL is passed to ImageUtil.savePic with the host activity.
                        ImageUtil.savePic(mActivity, msg.getData().getString("url"));
                    }
                    break;
                case 64:
                    if (msg.getData() == null) {
                        return;
                    }
                    String params = msg.getData().getString("data");
                    if (TextUtils.isEmpty(params)) {
                        return;
                    }
                    try {
                        // fastjson parses appId, uniAppId and path. The app opens on
                        // App.mTopActivity, not on mActivity.
                        com.alibaba.fastjson.JSONObject object = JSON.parseObject(params);
                        UniAppHelper.openLocalUniApp(
                                object.getString("appId"),
                                object.getString("uniAppId"),
                                object.getString("path"),
                                App.mTopActivity
                        );
                    } catch (Exception e) {
                        // 解析或打开失败时忽略
                    }
                    break;
                case 65:
                    if (msg.getData() == null) {
                        return;
                    }
                    String operationJson = msg.getData().getString("data");
                    if (TextUtils.isEmpty(operationJson)) {
                        return;
                    }
                    try {
                        // Same as case 64, but with appType in place of uniAppId, through
                        // uniAppOperation.
                        com.alibaba.fastjson.JSONObject object = JSON.parseObject(operationJson);
                        UniAppHelper.uniAppOperation(
                                object.getString("appId"),
                                object.getString("appType"),
                                object.getString("path"),
                                App.mTopActivity
                        );
                    } catch (Exception e) {
                        // 解析或打开失败时忽略
                    }
                    break;
                case 66:
                    if (msg.getData() == null) {
                        return;
                    }
                    String bid = msg.getData().getString("bid");
                    String categoryId = msg.getData().getString("categoryId");
                    String categoryParentId = msg.getData().getString("categoryParentId");
                    // Category 506 under parent 421 opens uni-app 129 with type 2; for example,
                    // bid 88 gives path /pages/index/index?bid=88. Any other pair calls
                    // gotoBusinessCircle(bid), which queues a what-10 message.
                    if (TextUtils.equals(categoryId, "506") &&
                            TextUtils.equals(categoryParentId, "421")) {
                        UniAppHelper.uniAppOperation("129", "2", "/pages/index/index?bid=" + bid, App.mTopActivity);
                    } else {
                        gotoBusinessCircle(bid);
                    }
                    break;
            }
            // Handler's own handleMessage does nothing, so the cases that return early lose
            // nothing by skipping this call.
            super.handleMessage(msg);
        }

    };

    /**
     * Host activity, cast from the same Context as mContext. Cases start screens and set results
     * through it.
     */
    private BaseFragmentActivity mActivity;
	/**
	 * The single right button. Case 3 treats it as a Button only when its class name says so.
	 */
	private View mRightBtn = null;
    /**
     * Anchor for the menu popup when set; otherwise case 15 anchors at the clicked button.
     */
    private RelativeLayout mTopLayout;
    private Context mContext;
    
    /**
     * Name of the page function that the single right button calls; case 3 replaces it.
     */
    private String js;
    
    /**
     * 分享图片地址
     */
    private String mImageUrl = "";
    
    /**
     * 标题
     */
    private String mTitle;
	/**
	 * Business id for the captcha check. LoginPrestigeTask sets it, and doParseSearchAlnum reads
	 * it.
	 */
	private String bussinessId = "";

    /**
     * 内容
     */
    private String mContent;
    /**
     * 链接
     */
    private String mLink;
    
    /**
     * 图片类型
     */
    private int mType;
    
    /**
     * 分享渠道
     */
    private int mChannel;
    /**
     * 小程序代码
     */
    private String mMiniCode = "";

    /**
     * 小程序路径
     */
    private String mMiniPath = "";
	/**
	 * Set by closeView. When true, case 5 sends result 1 before finishing.
	 */
	private boolean isRefresh = false;
	/**
	 * Set by the page through setFinish. When true, cases 2, 4, 9 and 10 close this screen one
	 * second after opening the next one.
	 */
	private boolean isFinish = false;
	/**
	 * Origin label that case 2 forwards as fromapp; the page sets it through setFromapp.
	 */
	private String fromapp = "";
	/**
	 * Label that case 2 sends as fromAddress, and case 2 may itself replace it with the back
	 * label.
	 */
	private String contextTitle = "";
	/**
	 * Adapter for the menu popup, created by showWindow. updateMenuUI acts only once it exists.
	 */
	private GroupAdapter mPopupWindowAdapter = null;
    /**
     * Multi-icon right button configured by case 15.
     */
    private ImageView mRightBtnMore;
	/**
	 * Page URL set through setmUrl; case 6 compares against it.
	 */
	private String mUrl = "";
	/**
	 * Target of every javascript: call that this bridge makes.
	 */
	private WebView mWebView = null;
	/**
	 * Text returned to the page by getHtmlJsonString.
	 */
	private String stringValues = "";
	/**
	 * Script saved by goBackWithAlert and read back through getGoBackDoJs.
	 */
	private String goBackDoJs = "";
	/**
	 * Latest captcha task started by LoginPrestigeTask, kept so that a running one can be
	 * cancelled.
	 */
	private RegisterCaptchaTask registerCaptchaTask = null;
	/**
	 * Statistics code reported at the start of each handled message when non-empty.
	 */
	private String mStatisticalCode = "";
	private int LOCATION_COUTNS = 0;

	private int mRequestCode = 200;
    /**
     * WeChat app id and merchant id placed in wxList's PayReq.
     */
    public String APP_ID = AppContent.WEIXIN_APP_ID; // 微信APPID
    public String PARTNER_ID = AppContent.WEIXIN_PARTNER_ID;// 微信支付商户号

    /**
     * Sent as advThread by cases 2, 4, 9 and 10; set through setAdv.
     */
    private boolean isAdv = false;

	/**
	 * Menu items from case 15. This is also the list object held by GroupAdapter.
	 */
	private List<WebActionObject> mPopupWindowList = null;
    private String statisticsOfAnyMessage = null;

    /**
     * Main constructor. It takes the host activity as a Context, the WebView, the single right
     * button, the multi-icon button, the top bar used as popup anchor, and the page title that
     * case 2 sends and may rewrite. Unlike the shorter constructors, it resets the share fields to
     * empty strings and mChannel to -1.
     */
    public WebOpenJavaScriptInterface(Context context,
            WebView webView,
            View rightBtn,
            ImageView rightBtnMore,
            RelativeLayout topLayout,
            String title) {
        super();
        mRequestCode = 200;
        LOCATION_COUTNS = 0;
        mStatisticalCode = "";
        mShareAPI = null;
        autoLoginWeixinUserResponseData = null;
        popupWindow = null;
        mPopupWindowListView = null;
        mPopupWindowAdapter = null;
        screenWidth = 0;
        mTitle = "";
        mContent = "";
        mLink = "";
        mType = 0;
        // -1 is the no-channel value that case 1 also uses to pick Shareforum.
        mChannel = -1;
        mMiniCode = "";
        mMiniPath = "";
        mRightBtn = null;
        mRightBtnMore = null;
        mTopLayout = null;
        mWebView = null;
        js = "";
        isRefresh = false;
        mWebView = webView;
        mContext = context;
        // The context must be a BaseFragmentActivity; any other Context makes this cast throw
        // ClassCastException.
        mActivity = (BaseFragmentActivity) context;
        DisplayMetrics dm = new DisplayMetrics();
        // Screen width in pixels, read once at construction.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        mRightBtn = rightBtn;
        mWebView = webView;
        mRightBtnMore = rightBtnMore;
        mTopLayout = topLayout;
        isFinish = false;
        fromapp = "";
        // Stored as contextTitle, which case 2 sends as fromAddress.
        contextTitle = title;
        isAdv = false;
        mUrl = "";
        registerCaptchaTask = null;
        bussinessId = "";
        PARTNER_ID = AppContent.WEIXIN_PARTNER_ID;
        stringValues = "";
        goBackDoJs = "";
        mPopupWindowList = null;
        mPopupWindowAdapter = null;
        statisticsOfAnyMessage = null;
    }

    /**
     * Static accessor for the application database helper; GetOtherInfoTask passes it to
     * MyInfoResponseDataDao.
     */
    public static DatabaseHelper getHelper() {
        return App.mDatabaseHelper;
    }

    /**
     * 退出登录并重新发起微信授权
     */
    private void exitApp() {
        // Called from pushToWXLogin and from CleanPushTokenTask once its request returns. Login
        // data is cleared before any screen closes or authorization starts.
        LoginOutUtil.exitClearAppCommData();
        CommonUtil.WXexitDeleteData();
        if (App.mActivityList.size() > 0) {
            Iterator<Activity> iterator = App.mActivityList.iterator();
            // The size is taken before any removal, so size - 1 always means the last activity of
            // the original list.
            int size = App.mActivityList.size();
            int i = 0;
            // 关闭除主界面和最后一个界面以外的所有界面
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                // Keeps activities whose local class name is exactly
                // "activity.MenuFragmentActivity" and the last one in the list; every other
                // activity is finished.
                if (!"activity.MenuFragmentActivity".equals(activity.getLocalClassName()) && i != size - 1) {
                    // Removing through the iterator avoids ConcurrentModificationException while
                    // walking the same list.
                    iterator.remove();
                    activity.finish();
                }
                i++;
            }
        }
        // Set before the authorization request starts, so other code can tell this login is still
        // in progress.
        isWXLogin = true;
        // The listener callbacks are all empty, so nothing here reacts to the result.
        // onWxLoginEvent acts later, and only while isWXLogin is still true.
        mShareAPI = UMShareAPI.get(mActivity.getApplicationContext());
        mShareAPI.doOauthVerify(mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onCancel(SHARE_MEDIA shareMedia, int action) {
            }

            @Override
            public void onComplete(SHARE_MEDIA shareMedia, int action, Map<String, String> data) {
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, int action, Throwable throwable) {
            }

            @Override
            public void onStart(SHARE_MEDIA shareMedia) {
            }
        });
    }

    private void isFinishActivity() {
        if (isFinish) {
            // The one-second wait runs on a new thread so the calling thread is not blocked;
            // nothing happens unless isFinish is true.
            new Thread(() -> lambdaIsFinishActivity()).start();
        }
    }

    /**
     * 延迟一秒后关闭当前界面
     */
    private void lambdaIsFinishActivity() {
        try {
            Thread.sleep(1000L);
            // Runs on the thread started by isFinishActivity, after the sleep.
            // overridePendingTransition(0, 0) removes the closing animation.
            mActivity.finish();
            mActivity.overridePendingTransition(0, 0);
        } catch (InterruptedException e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * 将网页事件转发给LifeMuseumThreadActivity
     */
    @JavascriptInterface
    public void appDoWebEventForCommand(String jsonString) {
        // Runs on the bridge thread, and the forwarded call runs there too; it is not moved to the
        // main thread.
        if (mContext != null) {
            // The match is a substring test on the class name, and the cast below is reached only
            // when the name contains "LifeMuseumThreadActivity".
            if (String.valueOf(mContext.getClass()).contains("LifeMuseumThreadActivity")) {
                ((LifeMuseumThreadActivity)mContext).appDoWebEventForCommand(jsonString);
            }
        }
    }

    private void lambdaGotoAttention(Integer integer) throws Exception {
        // Main-thread step of gotoAttention, reached through the RxJava hop.
        MyAttentionActivity.Companion.start(mActivity);
    }

    private void lambdaGotoFav(Integer integer) throws Exception {
        // Main-thread step of gotoFav.
        MyFavActivity.start(mActivity);
    }

    private void lambdaGotoGather(String json, Integer integer) throws Exception {
        // fastjson parse of the raw string that gotoGather received. gatherId is null when absent
        // and is passed on as it is.
        com.alibaba.fastjson.JSONObject object = JSON.parseObject(json);
        // getLong returns a boxed value; if "uid" is missing, unboxing it into a long throws
        // NullPointerException.
        long uid = object.getLong("uid");
        String gatherId = object.getString("gatherId");
        GatherActivity.Companion.start(mActivity, uid, gatherId);
    }

    private void lambdaGotoMap(String json, Integer integer) throws Exception {
        // Shows the location dialog with the unparsed JSON from gotoMap. The tag lets the fragment
        // manager find the dialog again.
        BusinessLocationDialog.Companion.getInstance(json)
                .show(mActivity.getSupportFragmentManager(), "bus_location_dialog");
    }

    private void lambdaGotoMyPost(Integer integer) throws Exception {
        MyPostActivity.start(mActivity);
    }

    private void lambdaGotoOldVC(Integer integer) throws Exception {
        // Main-thread step of gotoOldVC: opens SettingElderModeActivity.
        mActivity.startActivity(new Intent(mActivity, SettingElderModeActivity.class));
    }

    private void lambdaGotoRecord(Integer integer) throws Exception {
        Intent intent = new Intent();
        intent.setClass(mActivity, MyFootPrintActivity.class);
        mActivity.startActivity(intent);
    }

    private void lambdaGotoSearch(Integer integer) throws Exception {
        // Main-thread step of gotoSearch: passes type "2" and no extra data.
        SearchActivity.start(mActivity, "2", null);
    }

    private void lambdaGotoTopList(String[] params) throws Exception {
        // params is the topId and cityName pair built in gotoTopList's map step, which always
        // yields two entries when it yields an array.
        if (params != null) {
            // A non-null array needs at least two entries, or indexing throws
            // ArrayIndexOutOfBoundsException.
            RankingListActivity.start(mActivity, params[0], params[1]);
        }
    }

    /**
     * 发送跳转用户的消息
     */
    private void lambdaGotoUser(long uid){
        // Reached through mHandler.post in gotoUser, so it runs on the handler's thread. It then
        // queues a second message, what 20, which case 20 handles after the current one.
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putLong("hisUid", uid);
        msg.what = 20;
        msg.setData(data);
        // The page call is turned into a message for mHandler instead of starting the screen here.
        mHandler.sendMessage(msg);
    }
    /**
     * 发送跳转用户的消息，附带城市名
     */
    private void lambdaGotoUserForJson(String city,String cityId){
        // Used when the encrypted url gave a uid. On that path the domain passed as cityId is
        // empty, so case 20 receives an empty city name instead of the current city.
        Message msg = new Message();
        Bundle data = new Bundle();
        // The argument named city is the uid and must be a decimal long; anything else throws
        // NumberFormatException. The cityId argument is stored as the city name.
        data.putLong("hisUid", Long.parseLong(city));
        data.putString("cityName",cityId);
        msg.what = 20;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 两者都不为空时使用解析出的用户id，否则使用传入的uid
     */
    private void lambdaGotoUserForJsonFallback(String cityName,String cityId,long uid,String cityname){
        // At its only call, in gotoUserForJson, cityId is the empty suid, so the else branch runs.
        // hisUid is the plain uid from the JSON, or 0 when there is none, which case 20 ignores;
        // cityname is the resolved domain.
        Message msg = new Message();
        Bundle data = new Bundle();
        if(!TextUtils.isEmpty(cityName)&&!TextUtils.isEmpty(cityId)){
            // Here cityId is parsed as the uid, and cityname, not cityName, is the value stored as
            // the city name.
            data.putLong("hisUid",Long.parseLong(cityId));
        }else {
            data.putLong("hisUid",uid);
        }
        data.putString("cityName",cityname);
        msg.what = 20;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    @SuppressLint("InflateParams")
    private void showWindow(View parent) {
        // The window is built only once, and later calls reuse its size. mPopupWindowList must be
        // set before the first call, or size() throws NullPointerException.
        if (popupWindow == null) {
            // Inflated with a null parent, so the layout's root parameters are dropped, and the
            // explicit width and height below decide the size.
            view = mActivity.getLayoutInflater().inflate(R.layout.life_popupwindow_layout, null);
            // 创建一个PopupWindow
            // 参数1：contentView 指定PopupWindow的内容
            // 参数2：width 指定PopupWindow的width
            // 参数3：height 指定PopupWindow的height
            mPopupWindowListView = (ListView) view.findViewById(R.id.lvGroup);
            // The adapter keeps this exact list object. Case 15 and updateMenuUI change its
            // contents in place, so the adapter keeps seeing them.
            mPopupWindowAdapter = new GroupAdapter(mActivity,mPopupWindowList);
            mPopupWindowListView.setAdapter(mPopupWindowAdapter);
            //需要添加图标，宽度增加
            boolean isShowIcon = false;
            for (int i = 0;i < mPopupWindowList.size();i++) {
                if (mPopupWindowList.get(i).getImageUrl() != null && mPopupWindowList.get(i).getImageUrl().length() > 0) {
                    isShowIcon = true;
                    break;
                }
            }
            // Width is 161dp if any item has a non-empty image URL, otherwise 126dp.
            int width = isShowIcon?161:126;
            width = DensityUtil.dp2px(mActivity, width);
            // For example, 3 items give 40 * 3 + 10 = 130dp, plus 2 dividers = 132dp, converted to
            // px below.
            int height = 40 *mPopupWindowList.size() + 10;
            height = height +(mPopupWindowList.size()-1);//每两项之间有1dp的分割线
            height = DensityUtil.dp2px(mActivity, height);

            popupWindow = new PopupWindow(view, width, height);
        }
        // Focus, outside touch and background are set on every call, including calls that reuse
        // the window.
        popupWindow.setFocusable(true);// 取得焦点

        //点击外部消失
        popupWindow.setOutsideTouchable(true);

        // 点击外部空白处消失需要设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Metrics are read again here rather than taken from screenWidth.
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // This offset puts the popup's right edge 5dp inside the screen edge. For example, on a
        // 1080px screen with a 378px-wide popup and 5dp = 15px, xoff = 1080 - 378 - 15 = 687.
        int xoff = dm.widthPixels - (popupWindow.getWidth());
        xoff = xoff - DensityUtil.dp2px(mActivity, 5);

        // 以下拉方式显示popupwindow
        popupWindow.showAsDropDown(parent, xoff, 0);

    }

    @JavascriptInterface
    public void allowRefresh(boolean bool) {
        // The value is posted to mHandler under what = 33, because this call arrives off the UI
        // thread.
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putBoolean("bool",bool);
        msg.what = 33;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }
    
    @JavascriptInterface
    public void alipay(final String orderInfo) {
        try {
           // A null or empty order string returns without starting payment and without any reply
           // to the page.
           if(orderInfo==null||orderInfo.length()<=0){
                return;
            }

            // PayTask takes the activity for its payment screens, and payV2 runs on this
            // runnable's own thread.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(mActivity);
                    // payV2 blocks until the payment UI finishes, and its result map is passed to
                    // mHandler as msg.obj with what = 19.
                    Map<String, String> result = alipay.payV2(orderInfo,true);
                    Message msg = new Message();
                    msg.what = 19;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }catch (Exception e){

        }
    }

    private void doParseSearchAlnum(RegisterCaptchaResponseData registerCaptchaResponseData) {
        // The captcha check runs only when the response has a non-empty captcha id. It uses
        // bussinessId, so that field must already hold the right value.
        if(CommonUtil.isNotEmpty(registerCaptchaResponseData.getCaptcha_id())){
            // Passes the captcha id, mode 0, bussinessId and the otherway label to the captcha
            // check.
            YiDun yiDunUtil = new YiDun();
            yiDunUtil.Test(mContext,registerCaptchaResponseData.getCaptcha_id(),0,bussinessId,"otherway");
        }
    }

    /**
     * 跳转本地页面
     */
    @JavascriptInterface
    public void gotoLocalPage(String stringLocal) {
        // Handled by case 29, which reads type and param.id from this JSON.
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("stringJson", stringLocal);
        msg.what = 29;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void callWebPhone(String strjson) {
        // Handled by case 28, which asks for confirmation before dialing.
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("stringJson", strjson);
        msg.what = 28;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 活动JS打开日历
     *
     * @param stringJson 活动ID
     */
    @JavascriptInterface
    public void calendarEvent(String stringJson) {
        // Handled by case 30 after the calendar permission request.
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("stringJson", stringJson);
        msg.what = 30;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 关闭首页H5弹窗广告
     */
    @JavascriptInterface
    public void closeFloatWebView() {
        // Handled by case 31, which closes the host's web view when the host supports it.
        Message msg = new Message();
        msg.what = 31;
        mHandler.sendMessage(msg);
    }

    /**
     * 跳转到小区圈页的主题贴详情页
     */
    @JavascriptInterface
    public void goToLouCircle(String stringJson) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("stringJson", stringJson);
        msg.what = 51;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 跳转到小区圈页的小区贴详情页
     */
    @JavascriptInterface
    public void goToLouCircleTopic(String stringJson) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("stringJson", stringJson);
        msg.what = 52;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 设置右上角按钮
     */
    @JavascriptInterface
    public void createRightButton(String _name, String _activity) {
        // Handled by case 3. An empty activity name hides the right buttons.
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("name", _name);
        data.putString("activity", _activity);
        msg.what = 3;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 头顶右侧添加发现，分享，和扫一扫
     *
     * @param _type       0=扫一扫，1=分享，2=发现
     * @param _stringJson 分享参数
     * @param _rightBtnBg 右上角图片 URL 地址
     * @param _isRound    true=添加圆角 false=不添加圆角
     */
    @JavascriptInterface
    public void createRightIconButton(String _type, String _stringJson, String _rightBtnBg, String _isRound) {
        // Handled by case 15. The isRound value is put but does not change how the button is
        // drawn.
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("type", _type);
        data.putString("stringJson", _stringJson);
        data.putString("rightBtnBg", _rightBtnBg);
        data.putString("isRound", _isRound);
        msg.what = 15;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 修改标题文字
     */
    @JavascriptInterface
    public void changeTitleBarText(String stringJson) {
        // Handled by case 48 on the handler's thread.
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("stringJson", stringJson);
        msg.what = 48;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 记录返回时要执行的js，并关闭页面
     */
    @JavascriptInterface
    public void goBackWithAlert(String JsonStr) {
        // Ignores null, empty and "undefined". Otherwise it stores the script for getGoBackDoJs
        // and closes through closeView("false"), which clears isRefresh, so case 5 does not send
        // result 1.
        if (JsonStr != null && JsonStr.length() != 0 && !"undefined".equals(JsonStr)) {
            goBackDoJs = JsonStr;
            closeView("false");
        }
    }

    /**
     * JS修改Video
     */
    @JavascriptInterface
    public void changeVideo(String strjson) {
        // Handled by case 38, with the string carried as msg.obj.
        Message msg = new Message();
        msg.what = 38;
        msg.obj = strjson;
        mHandler.sendMessage(msg);
    }

    /**
     * 跳转首页底导
     */
    @JavascriptInterface
    public void gotoHomeBottomTab(String stringData) {
        // Handled by case 25, which maps positions to tabs.
        Message msgObj = new Message();
        Bundle data = new Bundle();
        data.putString("json", stringData);
        msgObj.what = 25;
        msgObj.setData(data);
        mHandler.sendMessage(msgObj);
    }

    /**
     * js提供跳转到扫一扫
     */
    @JavascriptInterface
    public void gotoCapture(String strjson) {
        // Handled by case 14, after the camera permission request.
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("stringJson", strjson);
        msg.what = 14;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 通用（中间显示）弹窗
     */
    @JavascriptInterface
    public void commonPopupView(String jsonString) {
        // Parses on the bridge thread. Bad or empty JSON still sends the message with an empty
        // modelUrl, which case 35 skips.
        String modelUrl = "";
        try {
            if (!TextUtils.isEmpty(jsonString)) {
                JSONObject json = new JSONObject(jsonString);
                if (json.has("modelUrl")) {
                    modelUrl = json.getString("modelUrl");
                }
            }
        } catch (JSONException e) {
            LoggerUtil.error(e);
        }
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("modelUrl", modelUrl);
        msg.what = 35;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void closeCommonAlert() {
        // Handled by case 36, which finishes the host.
        Message msg = new Message();
        msg.what = 36;
        mHandler.sendMessage(msg);
    }

    /**
     * 实名认证
     */
    @JavascriptInterface
    public void getRealverify(String jsonString) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("stringJson", jsonString);
        msg.what = 59;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 微信绑定
     */
    @JavascriptInterface
    public void doWxBind() {
        // Handled by case 60.
        Message msg = new Message();
        msg.what = 60;
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void getDataCode(String stringJson) {
        // Handled by case 54, which reports code as a statistic.
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("stringJson", stringJson);
        msg.what = 54;
        msg.setData(data);
        mHandler.sendMessage(msg);

    }

    /**
     * 调整手机左右滑动返回
     */
    @JavascriptInterface
    public void enableSwipeBack(boolean b) {
        // Called directly on the bridge thread; hosts other than LifeMuseumThreadActivity ignore
        // it.
        if (mContext != null && String.valueOf(mContext.getClass()).contains("LifeMuseumThreadActivity")) {
            ((LifeMuseumThreadActivity) mContext).isCanDoBack(b);
        }
    }

    @JavascriptInterface
    public String getDMUrl() {
        return "";
    }

    /**
     * 跳转卖艾网页面
     */
    @JavascriptInterface
    public void gotoAdvice() {
        Message msg = new Message();
        msg.what = 8;
        mHandler.sendMessage(msg);
    }

    /**
     * 跳转卖艾记录页面
     */
    @JavascriptInterface
    public void gotoAdviceList() {
        // Acts on the bridge thread instead of going through mHandler. isLogin opens the login
        // screen and returns false when no user is logged in.
        if (isLogin()) {
            Intent intent = new Intent();
            intent.setClass(mContext, AdviceListActivity.class);
            mActivity.startActivity(intent);
        }
    }

    /**
     * 跳转首页boss栏目
     */
    @JavascriptInterface
    public void gotoChoiceClass() {
        Message msg = new Message();
        msg.what = 39;
        mHandler.sendMessage(msg);
    }

    /**
     * 跳转活动列表
     */
    @JavascriptInterface
    public void gotoActivity() {
        // Starts EventsActivity directly, with no login check.
        Intent intent = new Intent();
        intent.setClass(mActivity, EventsActivity.class);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void goToUserMedal(String stringJson) {
        // Handled by case 53.
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("stringJson", stringJson);
        msg.what = 53;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 跳转附近地图
     */
    @JavascriptInterface
    public void goToNearByMap(String param) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("param", param);
        msg.what = 43;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 跳转到自媒体（掌柜）
     */
    @JavascriptInterface
    public void gotoBusinessCircle(String bid,
                                   String categoryId,
                                   String categoryParentId) {
        // Case 66 chooses between a uni-app page and the business circle list based on the two
        // category ids.
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("bid", bid);
        data.putString("categoryId", categoryId);
        data.putString("categoryParentId", categoryParentId);
        msg.what = 66;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 跳转商家体验列表，bid 和 tid 都有效时才跳转
     */
    @JavascriptInterface
    public void gotoBizExperienceList(String json) {
        // getString throws JSONException when bid or tid is absent, which is caught and logged; an
        // empty value becomes 0. A non-numeric value throws NumberFormatException, which is not
        // caught here.
        try {
            JSONObject obj = new JSONObject(json);
            String tidStr = obj.getString("tid");
            String bidStr = obj.getString("bid");
            long bid;
            if (bidStr != null && bidStr.length() > 0) {
                bid = Long.parseLong(bidStr);
            } else {
                bid = 0;
            }
            long tid;
            if (tidStr != null && tidStr.length() > 0) {
                tid = Long.parseLong(tidStr);
            } else {
                tid = 0;
            }
            // Both ids must be non-zero; for example, bid 5 with an empty tid opens nothing.
            if (bid != 0 && tid != 0) {
                Intent intent = new Intent();
                intent.putExtra("bid", bid);
                intent.putExtra("tid", tid);
                intent.setClass(mActivity, BizExperienceListActivity.class);
                mActivity.startActivity(intent);
            }
        } catch (JSONException e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * 跳转关注（主线程执行）
     */
    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void gotoAttention() {
        // Observable.just(1) is subscribed on an io thread and observed on the main thread, so
        // lambdaGotoAttention runs on the main thread, and failures go to LoggerUtil.error. The
        // Disposable is not kept, which the CheckResult suppression covers.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> lambdaGotoAttention(integer), LoggerUtil::error);
    }

    /**
     * 跳转收藏（主线程执行）
     */
    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void gotoFav() {
        // Same main-thread hop as gotoAttention, ending in lambdaGotoFav.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> lambdaGotoFav(integer), LoggerUtil::error);
    }

    /**
     * 跳转地图
     */
    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void gotoMap(String data0) {

        // Empty or null data returns before any thread hop.
        if (TextUtils.isEmpty(data0)) {
            return;
        }
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> lambdaGotoMap(data0, integer), LoggerUtil::error);
    }

    /**
     * 跳转团购详情
     */
    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void gotoGather(String data) {
        // Empty or null data returns here. The JSON is only parsed later, on the main thread.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> lambdaGotoGather(data, integer), LoggerUtil::error);
    }

    /**
     * 跳转微信小程序
     *
     * @param id   小程序原始ID
     * @param path 微信小程序端的路径
     */
    public void goToxcx(String id, String path, String name) {
        // Shows a toast naming the mini program, then asks WeChat to open the program with user
        // name id at the given path. Case 45 checks that WeChat is installed before calling this;
        // the method itself does not check.
        String contents = "即将进入微信打开" + name + "查看";
        ToastShow.show(mActivity, contents);
        String WeixinPayID = AppContent.WEIXIN_APP_ID;
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, WeixinPayID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;
        req.path = path;
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    /**
     * 打开微信小程序
     */
    @JavascriptInterface
    public void callMiniProgram(String jsonString) {
        // Handled by case 45, which reads id, path and name from this JSON.
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("jsonString", jsonString);
        msg.what = 45;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 修改浮动网页的高度
     */
    @JavascriptInterface
    public String changeFloatWebViewHeight(String height) {
        // Posts the height string on the default EventBus and returns it to the page unchanged.
        EventBus.getDefault().post(new HeightEvent(height));
        return height;
    }

    /**
     * 跳转首页某个tab页面
     */
    @JavascriptInterface
    public void gotoHomeTab(String stringJson) {
        // Case 23 broadcasts this string as the tagId of ACTION_SKIP_CHANNEL.
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("json", stringJson);
        msg.what = 23;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 保存返回的金币数据（用户id_时间_金币数）
     */
    @JavascriptInterface
    public void dataReturn(String stringJson) {
        // Does nothing for null or empty input or when there is no gold key. A parse failure is
        // logged.
        if (stringJson != null && stringJson.length() > 0) {
            try {
                JSONObject obj = new JSONObject(stringJson);
                if (obj.has("gold")) {
                    int num = obj.getInt("gold");
                    StringBuffer sb = new StringBuffer();
                    long id = LoginUser.getUserId();
                    // The stored value is id_time_gold. For example, user 42 with gold 5 at time T
                    // gives key 42_time_num with value 42_T_5. commit writes synchronously.
                    sb.append(id).append("_").append(System.currentTimeMillis()).append("_").append(num);
                    SharedPreferences sFile = mActivity.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editFile = sFile.edit();
                    editFile.putString(String.valueOf(id) + "_time_num", sb.toString());
                    editFile.commit();
                }
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
    }

    /**
     * 获取字符串json
     */
    @JavascriptInterface
    public String getHtmlJsonString() {
        // Returns whatever setStringValues last stored, which is empty by default.
        return stringValues;
    }

    /**
     * 回到首页
     */
    @JavascriptInterface
    public void goToIndex() {
        // Handled by case 41, which opens tab 0 for a logged-in user.
        Message msg = new Message();
        msg.what = 41;
        mHandler.sendMessage(msg);
    }

    /**
     * 获取当前webview的宽度
     */
    @JavascriptInterface
    public int getWebviewWidth() {
        // Also replaces the shared screen field that case 34 reads. The value is the screen width
        // from CommonUtil.getScreen, not a measurement of the WebView.
        screen = CommonUtil.getScreen(mContext);
        return screen.s_width;
    }

    /**
     * 加载粉丝
     */
    @JavascriptInterface
    public void goToFans() {
        // Handled by case 37.
        Message msg = new Message();
        msg.what = 37;
        mHandler.sendMessage(msg);
    }

    /**
     * 跳转其他页面（公共方法）
     *
     * @param _title      标题
     * @param _url        目标地址
     */
    @JavascriptInterface
    public void createWebPage(String _title, String _url, String _data, String _JsonString) {
        // The four-argument form adds data and params. Case 2 reads data for the close, homeFlg
        // and back flags and forwards params.
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("title", _title);
        data.putString("url", _url);
        data.putString("data", _data);
        data.putString("params", _JsonString);
        msg.what = 2;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 获取json数据
     */
    @JavascriptInterface
    public String getConfigJsonData(String strConfigSourse) {
        // Reads json.txt through the host activity. An empty file, or any failure, returns what
        // strData holds at that point.
        String strData = "";
        String configSourse = strConfigSourse;
        // The argument is split on dots, and a null argument throws before the try.
        String[] tempStr = configSourse.split("\\.");
        try {
            strData = mActivity.readFile("json.txt");
            if (!"".equals(strData)) {
                JSONObject tempJsonData = new JSONObject(strData);
                // Each segment is looked up in the top-level object only, and the last segment
                // found gives the result. For example, with keys x and y both present, "x.y"
                // returns the value of y; with neither present, the whole file text is returned.
                for (int i = 0; i < tempStr.length; i++) {
                    if (tempJsonData.has(tempStr[i])) {
                        strData = tempJsonData.getString(tempStr[i]);
                    }
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }

        return strData;
    }

    /**
     * 跳转版块
     */
    @JavascriptInterface
    public void gotoForum(String stringJson) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("json", stringJson);
        msg.what = 9;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 获取登录用户的id
     */
    @JavascriptInterface
    public String getAppUserId() {
        // Returns the decimal user id, or "0" when no user is logged in.
        long uid = LoginUser.getUserId();
        if (uid != 0) {
            return String.valueOf(uid);
        }
        return "0";
    }

    /**
     * 跳转兴趣小组列表
     */
    @JavascriptInterface
    public void gotoInterestGroupList(String bidORother) {
        // Handled by case 10 with no type, so the interest group list opens.
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("bidORother", bidORother);
        msg.what = 10;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 跳转聊天页面
     */
    @JavascriptInterface
    public void gotoChat(String uid, String strDataJson) {
        // Handled by case 57.
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("uid", uid);
        data.putString("json", strDataJson);
        msg.what = 57;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 跳转获取金币任务
     */
    @JavascriptInterface
    public void gotoGoldTask() {
        Message msg = new Message();
        msg.what = 22;
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public String getWxData() {
        // Uses the stored device id and falls back to CommonUtil.getDeviceid when the stored one
        // is empty.
        String deviceId = "";
        if ("".equals(AppContent.getDeviceID())) {
            deviceId = CommonUtil.getDeviceid(mContext);
        } else {
            deviceId = AppContent.getDeviceID();
        }
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("deviceId", deviceId);
            // wxLogin is true once AutoLoginWeixinUserTask has stored wx as LOGINWAYTYPE.
            json.put("wxLogin", "wx".equals(SpUtil.get("LOGINWAYTYPE")));
        } catch (Exception e) {
            LoggerUtil.error(e);
        }

        return json.toString();
    }

    /**
     * 获取设备名 系统版本
     */
    @SuppressLint("CheckResult")
    @JavascriptInterface
    public String getDeviceData() {
        // android_id is always an empty string. system gets a prefix; for example, release 13
        // gives "android 13".
        String android_id = "";
        String system = android.os.Build.VERSION.RELEASE;
        String device = android.os.Build.BRAND;
        String operat = SpUtil.get("APPDATA_SIM");
        String gsm = NetworkUtil.getGsm(mActivity);
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("android_id", android_id);
        json.put("system", "android " + system);
        json.put("device", device);
        json.put("gsm", gsm);
        // operator is added only when a stored SIM value exists.
        if (!TextUtils.isEmpty(operat)) {
            json.put("operator", operat);
        }
        return json.toString();
    }

    /**
     * 获取加密后的设备ID
     */
    @JavascriptInterface
    public String getDeviceID() {
        try {
            // Returns the stored device id through Encrypt, or an empty string when encryption
            // throws.
            String deviceID = AppContent.getDeviceID();
            return new Encrypt().encrypt(deviceID);
        } catch (Exception e) {
            LoggerUtil.error(e);
            return "";
        }
    }

    /**
     * 获取客户端签名参数
     */
    @JavascriptInterface
    public String getClientkey() {
        JSONObject json = new JSONObject();
        // Pages other than the app's own receive an empty JSON object, "{}".
        if (!isOwnPage(mWebView)) {
            return String.valueOf(json);
        }
        try {
            long client_time = CommonUtil.compareTime();
            // client_secret is the lowercase MD5 of a fixed string followed by client_time, and
            // current_time carries that same client_time.
            String client_secret = CommonUtil.MD5Low("YOUR_CLIENT_SECRET" + client_time);
            json.put("client_id", "YOUR_CLIENT_ID");
            json.put("client_secret", client_secret);
            // org.json removes a key when put is given null, so a null token leaves access_token
            // out of the result.
            json.put("access_token", LoginUser.getToken());
            json.put("current_time", client_time);
            json.put("sign", "1");
        } catch (JSONException e) {
            LoggerUtil.error(e);
        }
        return String.valueOf(json);
    }

    /**
     * Whether the web view shows one of the app's own pages: a page on the site's domains, or a
     * local page the app loads from its assets or its html folder (file:). A bridge method runs
     * on the JavaBridge thread, and WebView.getUrl() must be called on the UI thread.
     */
    public static boolean isOwnPage(final WebView webView) {
        if (webView == null) {
            return false;
        }
        String url;
        // On the main thread the URL is read directly, because posting the task and then waiting
        // would block the very thread that has to run it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            url = webView.getUrl();
        } else {
            FutureTask<String> task = new FutureTask<>(webView::getUrl);
            new Handler(Looper.getMainLooper()).post(task);
            try {
                // Waits up to two seconds. A timeout, an interrupt or a failure inside getUrl
                // counts as not an own page.
                url = task.get(2, TimeUnit.SECONDS);
            } catch (Exception e) {
                LoggerUtil.error(e);
                return false;
            }
        }
        // A null URL goes to meetCookieDomain as it is; the file-scheme test runs only for a
        // non-null URL.
        return CookieBaseManager.meetCookieDomain(url)
                || (url != null && "file".equals(Uri.parse(url).getScheme()));
    }

    /**
     * 获取wap版本号
     */
    @JavascriptInterface
    public String getVersionName() {
        return CommonUtil.setWapVersion();
    }

    @JavascriptInterface
    public String getLocalCityName() {
        return AppContent.getCityName();
    }

    public String getGoBackDoJs() {
        return goBackDoJs;
    }

    /**
     * 关闭view
     *
     * @param needFresh true/false 是否需要刷新
     */
    @JavascriptInterface
    public void closeView(String needFresh) {
        // Any value other than "true" or "false" leaves isRefresh as it was. Case 5 then reads it.
        if ("true".equals(needFresh)) {
            isRefresh = true;
        } else if ("false".equals(needFresh)) {
            isRefresh = false;
        }
        Message msg = new Message();
        msg.what = 5;
        mHandler.sendMessage(msg);
    }

    /**
     * 新消息，切换按钮，点击事件
     */
    @JavascriptInterface
    public void createTopSwitchBtn(String strjson) {
        // The JSON travels as msg.obj, and case 18 hands it to LifeMuseumThreadActivity.
        Message msg = new Message();
        msg.what = 18;
        msg.obj = strjson;
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void jumpHtmlFile(String _title, String _JumpFileName,
                             String _JsonString) {
        // Login is required by default. Only JSON with isLogin false skips the check, and null,
        // empty or "undefined" keep the default.
        boolean ts = true;
        if (_JsonString != null && _JsonString.length() > 0
                && !"undefined".equals(_JsonString)) {
            try {
                JSONObject jsonObject = new JSONObject(_JsonString);
                if (jsonObject.has("isLogin")) {// 是否需要登录
                    ts = jsonObject.getBoolean("isLogin");
                }
            } catch (JSONException e) {
                LoggerUtil.error(e);
            }
        }

        // isLogin opens the login screen when needed, and the page is not opened in that case.
        if (ts && !isLogin()) {
            return;
        }
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("title", _title);
        bundle.putString("fileName", _JumpFileName);
        bundle.putString("params", _JsonString);
        msg.what = 2;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void onBackHome() {
        // Handled by case 6, which finishes with result 3 unless mUrl is the index page.
        Message msg = new Message();
        msg.what = 6;
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void gotoSearch() {
        Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> lambdaGotoSearch(integer), LoggerUtil::error);
    }

    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void gotoTopList(String param) {
        // An empty param returns before any thread hop.
        if (TextUtils.isEmpty(param)) {
            return;
        }
        // a null result ends the stream in the error handler
        Observable.just(param).subscribeOn(Schedulers.io()).map(s -> {
            // Runs on the io thread. topId and cityName must both be present and non-empty; an
            // absent key throws JSONException into the error handler.
            JSONObject jsonObject = new JSONObject(s);
            String[] topInfo = {jsonObject.getString("topId"), jsonObject.getString("cityName")};
            if (!CommonUtil.isEmpty(topInfo[0]) && !CommonUtil.isEmpty(topInfo[1])) {
                return topInfo;
            }
            return null;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(topInfo -> lambdaGotoTopList(topInfo), LoggerUtil::error);
    }

    @JavascriptInterface
    public void gotoTagList(String _stringJson) {
        // Handled by case 58.
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("stringJson", _stringJson);
        msg.what = 58;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void gotoUser(String suid) {
        // suid must be empty or decimal; otherwise Long.parseLong throws NumberFormatException
        // back to the bridge. A value of 0 opens nothing.
        long userId = 0;
        if (suid != null && !"".equals(suid)) {
            userId = Long.parseLong(suid);
        }
        if (userId != 0) {
            final long id = userId;
            // Posting moves the work to the handler's thread, where lambdaGotoUser queues message
            // 20.
            mHandler.post(() -> lambdaGotoUser(id));
        }
    }

    @JavascriptInterface
    public void gotoUserForJson(String json) {
        String suid = "";
        String domain = "";
        long auserId = 0;
        String url = "";
        // Takes the uid either from an encrypted url or from a plain uid and domain pair.
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("url")
                    && !TextUtils.isEmpty(jsonObject.getString("url"))) {
                url = jsonObject.getString("url");
                try {
                    // The characters after the first 30 are decrypted with Encrypt.decryptDES and
                    // parsed as JSON, and its uid is used. A shorter or undecryptable url is
                    // logged and leaves suid empty.
                    String encryptedJson = url.substring(30, url.length());
                    String Json = Encrypt.decryptDES(encryptedJson, "YOUR_KEY");
                    JSONObject jsonObject2 = new JSONObject(Json);
                    suid = jsonObject2.getString("uid");
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            } else {
                // Without a url, uid is required and must be decimal. An absent uid throws
                // JSONException, which the outer catch logs, leaving the uid 0.
                String userIdstr = jsonObject.getString("uid");
                if (userIdstr != null && userIdstr.length() > 0) {
                    auserId = Long.parseLong(userIdstr);
                }

                if (jsonObject.has("domain")) {
                    domain = jsonObject.getString("domain");
                    if (domain != null && domain.length() > 0) {
                        domain = CommonUtil.getDominToCity(mContext, domain);
                    }
                }
            }
        } catch (JSONException e) {
            LoggerUtil.error(e);
        }

        final String mUrl = url;
        final String mAuid = suid;
        final long mAuId = auserId;
        final String mDomain = domain;

        // A uid from the encrypted url takes priority; otherwise the fallback path sends the plain
        // uid and the resolved domain.
        if (!TextUtils.isEmpty(suid)) {
            mHandler.post(() -> lambdaGotoUserForJson(mAuid, mDomain));
        } else {
            mHandler.post(() -> lambdaGotoUserForJsonFallback(mUrl, mAuid, mAuId, mDomain));
        }

    }

    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void gotoOldVC() {
        Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> lambdaGotoOldVC(integer), LoggerUtil::error);
    }

    @JavascriptInterface
    public void gotoPrivateLetter(String _uid, String json) {
        // Handled by case 26 with both uid and JSON.
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("uid", _uid);
        bundle.putString("json", json);
        msg.what = 26;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void gotoPostThread(String json) {
        // Handled by case 16.
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        msg.what = 16;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void gotoNovel() {
        Message msg = new Message();
        msg.what = 21;
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void openOnLineUniApp(String data) {
        // Handled by case 65.
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        msg.what = 65;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void openLocalUniApp(String data) {
        // Handled by case 64.
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        msg.what = 64;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void saveImage(String url) {
        // Handled by case 62.
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        msg.what = 62;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void linkAnalysis(String url) {
        // Handled by case 56.
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        msg.what = 56;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void playSystemVideo(String stringJson) {
        // Handled by case 50.
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("stringJson", stringJson);
        msg.what = 50;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void modifyHisInfo() {
        // Handled by case 40, which opens EditHisInfoActivity for a logged-in user.
        Message msg = new Message();
        msg.what = 40;
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void normalInJump(String url) {
        // Starts a VIEW intent for the URL directly on the bridge thread; the system picks which
        // app handles it.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public boolean isLogin() {
        // Many cases use this as a guard. A logged-out user (id 0) gets LoginActivity with flag 1
        // and request code 10, and the caller stops on false.
        long suserId = LoginUser.getUserId();
        if (suserId == 0) {
            Intent i = new Intent();
            i.setClass(mContext, LoginActivity.class);
            i.putExtra("flag",1);
            (mActivity).startActivityForResult(i, 10);
            return false;
        }
        return true;
    }

    @JavascriptInterface
    public void gotoNearbyHome(String json) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("jsonString", json);
        msg.what = 44;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void gotoRenZhen(String _stringJson) {
        // Handled by case 17 with JSON.
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("stringJson", _stringJson);
        msg.what = 17;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void isNightMode(boolean isNightMode) {
        // Called directly on the bridge thread; other hosts ignore it.
        if (mContext != null && String.valueOf(mContext.getClass()).contains("LifeMuseumThreadActivity")) {
            ((LifeMuseumThreadActivity) mContext).setDayOrNightUI(isNightMode);
        }
    }

    @JavascriptInterface
    public void hideTitleBarUnderLine(boolean hide) {
        if (mContext != null && String.valueOf(mContext.getClass()).contains("LifeMuseumThreadActivity")) {
            ((LifeMuseumThreadActivity) mContext).hideTitleBarUnderLine(hide);
        }
    }

    @JavascriptInterface
    public void hideTitleBar() {
        if (mContext != null && String.valueOf(mContext.getClass()).contains("LifeMuseumThreadActivity")) {
            ((LifeMuseumThreadActivity) mContext).isHideTitleBar(true);
        }
    }

    @JavascriptInterface
    public void lifeMuseumNoRefersh() {
        if (mContext != null && String.valueOf(mContext.getClass()).contains("LifeMuseumThreadActivity")) {
            ((LifeMuseumThreadActivity) mContext).isHasRefresh = false;
        }
    }

    @JavascriptInterface
    public void setBackMethod(String str) {
        // Unlike the sibling methods, this casts without the class-name test, so the host must be
        // LifeMuseumThreadActivity whenever str is non-empty.
        if (!TextUtils.isEmpty(str)) {
            ((LifeMuseumThreadActivity) mContext).setLoveBackData(str);
        }
    }

    /**
     * Sends the clean-push-token request in the background, then starts exitApp on the main
     * thread.
     */
    public class CleanPushTokenTask extends
            AsyncTask<Void, Void, CleanPushTokenResponseData> {

        @Override
        protected CleanPushTokenResponseData doInBackground(Void... voids) {
            CleanPushTokenRequestData cleanPushTokenRequestData = new CleanPushTokenRequestData();
            ApiAccessor apiAccessor = new ApiAccessor(mContext);
            CleanPushTokenResponseData cleanPushTokenResponseData = (CleanPushTokenResponseData)
                    apiAccessor.execute(cleanPushTokenRequestData);

            return cleanPushTokenResponseData;
        }

        @Override
        protected void onPostExecute(CleanPushTokenResponseData cleanPushTokenResponseData) {

            // Runs exitApp whatever the response was, including null.
            exitApp();
        }
    }

    @JavascriptInterface
    public void pushToWXLogin() {
        // Does nothing when the last login was already through WeChat.
        if (!"wx".equals(SpUtil.get("LOGINWAYTYPE"))) {
            // A logged-out state (empty token and id 0) only needs the WeChat authorization of
            // case 32.
            if ("".equals(LoginUser.getToken()) && LoginUser.getUserId() == 0) {
                Message msg = new Message();
                msg.what = 32;
                mHandler.sendMessage(msg);
                return;
            }
            // A user with a token first clears the push token, then exits through exitApp. Other
            // states, such as a null token with id 0, go straight to exitApp.
            if (!TextUtils.isEmpty(LoginUser.getToken())) {
                new CleanPushTokenTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                return;
            }
            exitApp();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginEvent(WxLoginEvent event) {
        // Runs on the main thread. Only a flag-0 event while a WeChat authorization is pending
        // starts LoginPrestigeTask, and the flag is cleared first.
        if (event.getFlag() == 0 && isWXLogin) {
            isWXLogin = false;
            new LoginPrestigeTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    @JavascriptInterface
    public void openGetRequest(String requestUrl, String callBack, String callbackObjectParameters) {
        // Login is required unless the callback parameters say islogin false. A ttname is reported
        // as a statistic before the request.
        boolean needLogin = true;
        if (callbackObjectParameters != null && callbackObjectParameters.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(callbackObjectParameters);
                if (jsonObject.has("islogin")) {
                    needLogin = jsonObject.getBoolean("islogin");
                }
                if (jsonObject.has("ttname")) {
                    String ttname = jsonObject.getString("ttname");
                    if (ttname != null && ttname.length() > 0) {
                        setStatistics(ttname);
                    }
                }
            } catch (JSONException e) {
                LoggerUtil.error(e);
            }
        }
        // The GET request is started with type 2, and the callback parameters are forwarded so the
        // page gets them back.
        if (needLogin) {
            if (isLogin()) {
                new OpenRequestTask(requestUrl, "", callBack, 2, callbackObjectParameters)
                        .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        } else {
            new OpenRequestTask(requestUrl, "", callBack, 2, callbackObjectParameters)
                    .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    @JavascriptInterface
    public void openPostRequest(String requestUrl, String parameters, String callBack, String callbackObjectParameters) {
        // Same rules as openGetRequest, with the body parameters and type 1.
        boolean needLogin = true;
        if (callbackObjectParameters != null && callbackObjectParameters.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(callbackObjectParameters);
                if (jsonObject.has("islogin")) {
                    needLogin = jsonObject.getBoolean("islogin");
                }
                if (jsonObject.has("ttname")) {
                    String ttname = jsonObject.getString("ttname");
                    if (ttname != null && ttname.length() > 0) {
                        setStatistics(ttname);
                    }
                }
            } catch (JSONException e) {
                LoggerUtil.error(e);
            }
        }
        if (needLogin) {
            if (isLogin()) {
                new OpenRequestTask(requestUrl, parameters, callBack, 1, callbackObjectParameters)
                        .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        } else {
            new OpenRequestTask(requestUrl, parameters, callBack, 1, callbackObjectParameters)
                    .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    public void gotoRenzhen() {
        // Opens LoginActivity in verification mode with request code 110.
        Intent renzhenIntent = new Intent();
        renzhenIntent.setClass(mActivity, LoginActivity.class);
        renzhenIntent.putExtra("renzhen", "renzhen");
        renzhenIntent.putExtra("fromAddress", "返回");
        mActivity.startActivityForResult(renzhenIntent, 110);
    }

    public void loadImage(String picUrl, ImageView img, int resId) {
        // Returns without loading when the host activity is destroyed.
        if (mActivity.isDestroyed()) {
            return;
        }
        // Glide.with(App.instance) ties the load to the application rather than to the activity.
        // The placeholder is always default_img_wide.
        Glide.with(App.instance).load(picUrl)
                .placeholder(R.drawable.default_img_wide)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(img);
    }

    public void setStatistics(String codecontent) {
        // Builds a Statistics with the given content and hands it to LoadData with true.
        Statistics statistics = new Statistics();
        statistics.content = codecontent;
        LoadData.getInstance().statisticsDate(statistics, true);
    }

    public WebOpenJavaScriptInterface setStatisticsOfAnyMessage(String param) {
        // Returns this, so the call can be chained after construction.
        statisticsOfAnyMessage = param;
        return this;
    }

    public void setmUrl(String mUrl) {
        // Case 6 compares this URL against the index page pattern.
        this.mUrl = mUrl;
    }

    public void setStringValues(String stringValues) {
        // The value getHtmlJsonString gives to the page.
        this.stringValues = stringValues;
    }

    public void setAdv(boolean isAdv) {
        this.isAdv = isAdv;
    }
    public void setContext(Context context) {
        // Rebinds mContext and mActivity only; the views and mWebView stay as they were.
        mContext = context;
        mActivity = (BaseFragmentActivity) context;
    }
    @JavascriptInterface
    public void setFromapp(String fromapp) {
        // Case 2 forwards this value as fromapp on pages opened from a URL.
        this.fromapp = fromapp;
    }

    /** Whether the host page is being scrolled (LifeMuseumThreadActivity tells it on each touch). */
    private boolean isScroll;

    public void setIsScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }

    public void setNorool(boolean norool) {
        // Controls whether case 4 forwards pid.
        this.norool = norool;
    }
    public boolean isNorool() {
        return norool;
    }

    public void setInteractionToUI(InteractionToUI interactionToUI) {
        this.interactionToUI = interactionToUI;
    }
    @JavascriptInterface
    public void setFinish(boolean isFinish) {
        // Enables the delayed close that isFinishActivity performs after cases 2, 4, 9 and 10.
        this.isFinish = isFinish;
    }

    @JavascriptInterface
    public void onBackMyOrder(){
        // Handled by case 13.
        Message msg = new Message();
        msg.what = 13;
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void gotoRecord(){
        Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> lambdaGotoRecord(integer), LoggerUtil::error);
    }

    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void gotoMyPost(){
        Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> lambdaGotoMyPost(integer), LoggerUtil::error);
    }

    @JavascriptInterface
    public void gotoMyDiamond(){
        if(isLogin()){
            Intent gotoDiamondIntent = new Intent(mContext,MyDiamondActivity.class);
            mContext.startActivity(gotoDiamondIntent);
        }
    }

	/**
	 * Minimal constructor. Like the other short forms, it sets only the context, activity, screen
	 * width and the views it receives. Other fields keep their declaration values, so mTitle,
	 * mContent, mLink and js start null and mChannel starts 0 until a share message arrives.
	 */
	public WebOpenJavaScriptInterface(Context c, WebView webView) {
		mContext = c;
		mActivity = (BaseFragmentActivity) c;
		DisplayMetrics metrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		mWebView = webView;
	}

	/**
	 * Same as the two-argument form, plus a Button that case 3 can label.
	 */
	public WebOpenJavaScriptInterface(Context c, WebView webView, Button rightBtn) {
		mContext = c;
		mActivity = (BaseFragmentActivity) c;
		DisplayMetrics metrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		mRightBtn = rightBtn;
		mWebView = webView;
	}

	/**
	 * Without a WebView, mWebView stays null, and showLoginView and cases 3 and 15 skip their
	 * script work.
	 */
	public WebOpenJavaScriptInterface(Context c) {
		mContext = c;
		mActivity = (BaseFragmentActivity) c;
		DisplayMetrics metrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
	}

	/**
	 * Adds the title that case 2 sends as fromAddress. mRightBtnMore stays null, so case 15 does
	 * nothing for this bridge.
	 */
	public WebOpenJavaScriptInterface(Context c, WebView webView, View rightBtn, String title) {
		mContext = c;
		mActivity = (BaseFragmentActivity) c;
		DisplayMetrics metrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		mRightBtn = rightBtn;
		mWebView = webView;
		contextTitle = title;
	}

	@JavascriptInterface
	public void createWebPage(String _title, String _url, String _goBack) {
		// Goes to case 2 with no data or params, so the new page uses the default return handling.
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("title", _title);
		bundle.putString("url", _url);
		bundle.putString("goBack", _goBack);
		message.what = 2;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void createRightIconButton(String _type, String _stringJson,
			String _rightBtnBg) {
		// Same as the four-argument form without isRound; the background URL still selects a
		// loaded image.
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("type", _type);
		bundle.putString("stringJson", _stringJson);
		bundle.putString("rightBtnBg", _rightBtnBg);
		message.what = 15;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public boolean showLoginView(String _stringJson) {

		// When no user is logged in, case 27 opens login and true is returned.
		if (LoginUser.getUserId() == 0) {

			Message message = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("stringJson", _stringJson);
			message.what = 27;
			message.setData(bundle);
			mHandler.sendMessage(message);

			return true;
		}

		// When a user is logged in, the page's setSid function is called and false is returned.
		if (mWebView != null) {
			mWebView.loadUrl("javascript:setSid()");
		}

		return false;
	}

	/**
	 * 分享，带type参数
	 * 
	 * @param title
	 *            分享标题
	 * @param link
	 *            分享链接
	 * @param desc
	 *            分享描述
	 * @param img_url
	 *            分享缩略图
	 * @param type
	 *            分享类型
	 */
	@JavascriptInterface
	public void share(String title, String link, String desc, String img_url,
			String type) {
		// Has no channel, mini program fields, fid or tid, so case 1 uses channel -1 and fid and
		// tid 0.
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("link", link);
		bundle.putString("desc", desc);
		bundle.putString("img_url", img_url);
		bundle.putString("type", type);
		message.what = 1;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void share(String title, String link, String desc, String img_url) {
		// Without type, case 1 uses image type 0.
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("link", link);
		bundle.putString("desc", desc);
		bundle.putString("img_url", img_url);
		message.what = 1;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void share(String title, String link, String desc, String img_url,
			String type, String channel, String miniCode, String miniPath,
			String miniIcon) {
		// The only overload that carries a channel and the mini program code and path read by case
		// 1.
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("link", link);
		bundle.putString("desc", desc);
		bundle.putString("img_url", img_url);
		bundle.putString("type", type);
		bundle.putString("channel", channel);
		bundle.putString("miniCode", miniCode);
		bundle.putString("miniPath", miniPath);
		bundle.putString("miniIcon", miniIcon);
		message.what = 1;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	/**
	 * 打开页面
	 * 
	 * @param _title
	 *            标题
	 * @param _JumpFileName
	 *            跳转文件名
	 */
	@JavascriptInterface
	public void jumpHtmlFile(String _title, String _JumpFileName) {
		// Unlike the three-argument form, this opens the page without a login check and with no
		// params.
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("title", _title);
		bundle.putString("fileName", _JumpFileName);
		message.what = 2;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	/**
	 * share
	 * 
	 * @param title
	 *            分享标题
	 * @param link
	 *            分享链接
	 * @param desc
	 *            分享描述
	 * @param img_url
	 *            分享缩略图
	 * @param fid
	 *            板块id
	 * @param tid
	 *            帖子tid
	 * @param cityName
	 *            城市名
	 */
	@JavascriptInterface
	public void share(String title, String link, String desc, String img_url,
			long fid, long tid, String cityName) {

		// fid and tid are stored as longs, and case 1 uses them for the Share object and the page
		// type.
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("link", link);
		bundle.putString("desc", desc);
		bundle.putString("img_url", img_url);
		bundle.putString("cityName", cityName);

		bundle.putLong("fid", fid);
		bundle.putLong("tid", tid);

		message.what = 1;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	/**
	 * 显示大图
	 */
	@JavascriptInterface
	public void showPhotoes(String stringJson) {
		// Handled by case 49.
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("stringJson", stringJson);
		message.what = 49;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void showKeyBoard() {
		// Handled by case 46, which toggles the keyboard rather than only showing it.
		Message message = new Message();
		message.what = 46;
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void toAccount() {
		// Handled by case 61.
		Message message = new Message();
		message.what = 61;
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void gotoCapture() {
		// Sends case 14 without data, so CaptureActivity starts with no homeFlg or type extras.
		Message message = new Message();
		message.what = 14;
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void gotoPostThread() {
		// Case 16 without data: after the permission checks, the post editor opens with the board
		// list.
		Message message = new Message();
		message.what = 16;
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void gotoRenZhen() {
		// Case 17 without data takes its no-JSON branch.
		Message message = new Message();
		message.what = 17;
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void hideTitleBar(boolean isHide) {
		// Direct call on the bridge thread; other hosts ignore it.
		if (mContext != null
				&& String.valueOf(mContext.getClass()).contains("LifeMuseumThreadActivity")) {
			((LifeMuseumThreadActivity) mContext).isHideTitleBar(isHide);
		}
	}

	@JavascriptInterface
	public void toLoveVisit(){
		// Called directly on the bridge thread with mode 1.
		LoveAndVisitActivity.start(mContext,1);
	}

	/**
	 * 微信支付
	 */
	@JavascriptInterface
	public void wxList(String stringJson) {

		// The first API object registers APP_ID, then the field is replaced by one created with
		// APP_ID, and that one sends the request.
		api = WXAPIFactory.createWXAPI(mContext, null);
		api.registerApp(APP_ID);

		api = WXAPIFactory.createWXAPI(mContext, APP_ID);

		// 支持微信支付的最低版本
		if (api.getWXAppSupportAPI() >= 570425345) {

			// PayReq is filled only when the installed WeChat reports at least the support level
			// in the check above; otherwise a toast shows weixin_pay_not_support.
			PayReq req = new PayReq();
			req.appId = APP_ID;
			req.partnerId = PARTNER_ID;

			// An empty or null JSON sends nothing, with no toast.
			if (stringJson != null && stringJson.length() > 0) {
				try {
					JSONObject object = new JSONObject(stringJson);

					req.prepayId = object.getString("prepayid");
					req.nonceStr = object.getString("noncestr");
					req.timeStamp = object.getString("timestamp");
					req.packageValue = object.getString("package");
					req.sign = object.getString("sign");

					// Sent only after all five keys were read. Any absent key throws JSONException
					// first, so nothing is sent.
					api.sendReq(req);
				} catch (JSONException e) {
					LoggerUtil.error(e);
				}
			}
		} else {
			ToastShow.show(mContext, R.string.weixin_pay_not_support);
		}
	}

	/**
	 * 设置右侧按钮
	 */
	@JavascriptInterface
	public void createRightIconButton(String _type, String _stringJson) {
		// No background URL is given, so case 15 uses the built-in icon for share and menu.
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("type", _type);
		bundle.putString("stringJson", _stringJson);
		message.what = 15;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void createWebPage(String _title, String _url) {
		// Goes to case 2 with only title and URL.
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("title", _title);
		bundle.putString("url", _url);
		message.what = 2;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	/**
	 * 跳转
	 */
	@JavascriptInterface
	public void threadInJump(String stringJson) {
		// Handled by case 4.
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("json", stringJson);
		message.what = 4;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void openPostRequest(String requestUrl, String parameters, String callBack){

		// These shorter forms always require login and pass an empty callback-parameter string, so
		// the page function receives only the response.
		if(isLogin()){
			new OpenRequestTask(requestUrl, parameters, callBack, 1, "").executeOnExecutor(
					App.LIMITED_TASK_EXECUTOR);
		}

	}

	@JavascriptInterface
	public void openGetRequest(String requestUrl, String callBack){

		// Same as the three-argument post form, but as a GET with no body.
		if(isLogin()){
			new OpenRequestTask(requestUrl, "", callBack, 2, "").executeOnExecutor(
					App.LIMITED_TASK_EXECUTOR);
		}

	}

	@JavascriptInterface
	public void updateMenuUI(String _stringJson) {
		// Builds a new list on the bridge thread using strict getInt for type and newCount, so a
		// non-numeric value aborts the whole update, where case 15 would fall back to 0.
		if (_stringJson != null && _stringJson.length() > 0) {

			List<WebActionObject> popupWindowList = new ArrayList<WebActionObject>();

			try {
				JSONArray array = new JSONArray(_stringJson);

				for (int i = 0; i < array.length(); i++) {
					WebActionObject actionObject = new WebActionObject();
					JSONObject jsonObject = array.getJSONObject(i);

					actionObject.setCallBackAction(jsonObject
							.getString("callBackAction"));
					actionObject.setType(jsonObject.getInt("type"));
					actionObject.setName(jsonObject.getString("name"));
					actionObject.setNewCount(jsonObject.getInt("newCount"));
					actionObject
							.setImageUrl(jsonObject.getString("imageUrl"));

					popupWindowList.add(actionObject);
				}

				// Changes apply only after the menu popup has been shown once, since showWindow
				// creates the adapter. An empty array changes nothing.
				if (mPopupWindowAdapter != null && popupWindowList.size() > 0) {
					// The swap runs on the handler's thread. It replaces the contents of the list
					// that the adapter already holds, then refreshes the adapter.
					mHandler.post(() -> {
						mPopupWindowList.clear();
						mPopupWindowList.addAll(popupWindowList);
						mPopupWindowAdapter.notifyDataSetChanged();
					});
				}

			} catch (JSONException e) {
				LoggerUtil.error(e);
			}
		}
	}

	@JavascriptInterface
	public void showMedalDialog(String medal) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("medal", medal);
		message.what = 55;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void showToast(String message) {
		// Called directly on the bridge thread.
		ToastShow.show(mContext, message);
	}

	@JavascriptInterface
	public void gotoBusinessCircle(final String bidORother) {
		// Marks the call as BusinessCircle for case 10, which then opens
		// BusinessGroupThreadListActivity without a typeId.
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("bidORother", bidORother);
		bundle.putString("type", "BusinessCircle");
		message.what = 10;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	@JavascriptInterface
	public void gotoPrivateLetter(String uid) {
		// Case 26 without JSON opens a plain chat.
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("uid", uid);
		message.what = 26;
		message.setData(bundle);
		mHandler.sendMessage(message);
	}

	/**
	 * 未登录时跳转登录页
	 */
	public boolean isLogin(String action) {
		// Like isLogin(), but passes the action so the login screen knows where to return; case 25
		// uses gotoMsg and gotoMy. No flag extra is set.
		if (LoginUser.getUserId() != 0) {
			return true;
		}

		Intent intent = new Intent();
		intent.setClass(mContext, LoginActivity.class);
		intent.putExtra("action", action);
		mActivity.startActivityForResult(intent, 10);

		return false;
	}

	@JavascriptInterface
	public boolean showLoginView() {
		// Unlike the one-argument form, this starts login directly on the bridge thread, with flag
		// 6 and an empty refUrl.
		if (LoginUser.getUserId() == 0) {

			Intent intent = new Intent();
			intent.setClass(mContext, LoginActivity.class);
			intent.putExtra("flag", 6);
			intent.putExtra("refUrl", "");
			mActivity.startActivityForResult(intent, 10);

			return true;
		}

		if (mWebView != null) {
			mWebView.loadUrl("javascript:setSid()");
		}

		return false;
	}

	@JavascriptInterface
	public void systemAlertView(String _jsonString) {
		// Handled by case 34.
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("jsonString", _jsonString);
		message.what = 34;
		message.setData(bundle);

		mHandler.sendMessage(message);
	}

	/**
	 * Adapter for the menu popup. It is built once in showWindow from mPopupWindowList and shares
	 * that list object with the field.
	 */
	public class GroupAdapter extends BaseAdapter {

		private final List<WebActionObject> listData;

		private final Context context;

		public GroupAdapter(Context context, List<WebActionObject> data) {
			this.context = context;
			this.listData = data;
		}

		@Override
		public int getCount() {
			// Reads the shared list, so in-place changes from case 15 and updateMenuUI show up
			// after a refresh.
			return listData.size();
		}

		@Override
		public Object getItem(int position) {
			return listData.get(position);
		}

		@SuppressLint("InflateParams")
		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint({"ViewHolder", "InflateParams"})
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A new row is inflated for every position, and convertView is not reused.
			View view = mActivity.getLayoutInflater().inflate(
					R.layout.life_popupwindow_item, null);

			Button hint = (Button) view.findViewById(R.id.hint);
			TextView name = (TextView) view.findViewById(R.id.name);
			ImageView icon = (ImageView) view.findViewById(R.id.icon);
			name.setText(listData.get(position).getName());
			// The count badge shows only for a non-zero count; for example, 3 shows "3", and 0
			// hides the badge.
			hint.setText(String.valueOf(listData.get(position).getNewCount()));
			if (listData.get(position).getNewCount() != 0)
				hint.setVisibility(View.VISIBLE);
			else
				hint.setVisibility(View.GONE);

			// An icon is loaded only for a non-empty imageUrl; otherwise the icon view keeps its
			// layout image.
			if (listData.get(position).getImageUrl().length() > 0) {
				loadImage(listData.get(position).getImageUrl(), icon,
						R.drawable.default_img_wide);
			}

			view.setOnClickListener(new OnSingleClickListener() {
				@Override
				public void doOnClick(View v) {
					// Only type 0 items call their page function; other types only close the
					// popup. It reads mPopupWindowList, the same object as listData.
					if (mPopupWindowList
							.get(position).getType() == 0) {
						mWebView
								.loadUrl(
										"javascript:"
												+ mPopupWindowList
														.get(position)
														.getCallBackAction()
												+ "()");
					}

					if (popupWindow != null) {
						popupWindow.dismiss();
					}
				}
			});

			return view;
		}
	}

	/**
	 * Pairs a share id with an image resource for ShareAdapter.
	 */
	public class ShareInfo{
		public Integer shareId;
		public Integer imageRes;
		
		public ShareInfo(Integer ID,Integer imageRes) {
			this.shareId = ID;			
			this.imageRes = imageRes;
		}
		
		public Integer getID() {
			return shareId;
		}
		
		public Integer getImageRes() {
			return imageRes;
		}
		
		public void setID(Integer iD) {
			this.shareId = iD;
		}
		
		public void setImageRes(Integer imageRes) {
			this.imageRes = imageRes;
		}
	}
	
	/**
	 * Shows each ShareInfo image as the background of a share_img view.
	 */
	public class ShareAdapter extends BaseAdapter {

		public List<ShareInfo> shareInfos;
		
		public ShareAdapter(List<ShareInfo> shareMsg) {
			shareInfos = shareMsg;
		}
		@Override
		public int getCount() {
			return shareInfos.size();
		}

		@Override
		public Object getItem(int position) {
			return shareInfos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses convertView when one is given. Inflation needs mContext to be an Activity.
			if (convertView == null) {
				convertView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.share_img, null);
			}
			ImageView imageView = (ImageView) convertView.findViewById(R.id.shareImage);
			imageView.setBackgroundResource(shareInfos.get(position).getImageRes());
			return convertView;
		}
	}
	
	/**
	 * Runs an HTTP call requested by the page in the background and returns the JSON to the named
	 * page function. type goes to OpenJSONAccessor: openPostRequest passes 1 and openGetRequest 2.
	 */
	public class OpenRequestTask extends AsyncTask<String, Void, OpenResponseData> {
		private final String mRequestUrl;
		private final String mParameters;
		private final String mCallBack;
		private final int mType;
		private final String mCallbackObjectParameters;
		
		public OpenRequestTask(String requestUrl, String parameters, String callBack, int type,String callbackObjectParameters) {
			mRequestUrl = requestUrl;
			mParameters = parameters;
			mCallBack = callBack;
			mType = type;
			mCallbackObjectParameters = callbackObjectParameters;
		}
		
		@Override
		public OpenResponseData doInBackground(String... params) {
			HttpRequestData httpRequestData = new JSONRequestData();
			
			httpRequestData.setRequestUrl(mRequestUrl);			
			// Parameters are attached only when non-empty; GET requests pass an empty string.
			if(mParameters != null && !"".equals(mParameters)) {
				httpRequestData.setOpenRequestParameters(mParameters);
			}
			
			OpenResponseData responseData = (OpenResponseData) new OpenJSONAccessor(mContext, mType).execute(httpRequestData);
			return responseData;
		}

		@Override
		public void onPostExecute(OpenResponseData result) {
			try {
				// onPostExecute runs on the main thread, so the script is loaded there.
				if(mWebView != null) {
					if(result != null) {
						if(mCallbackObjectParameters != null && !"".equals(mCallbackObjectParameters)) {
							// Escaped quotes are kept through a placeholder tag while other
							// backslashes are dropped. For example, x\"y stays x\"y for the page,
							// but \/ becomes /. Single quotes are escaped so they fit the quoted
							// argument, and the callback parameters are escaped so the page
							// receives them unchanged.
							mWebView.loadUrl("javascript:"+mCallBack+"('"+String.valueOf(result.getJsonObject()).replace("\\\"", "<19louTag>").replace("\\", "").replace("<19louTag>", "\\\\\"").replace("'", "\\'")+"','"+mCallbackObjectParameters.replace("\\", "\\\\").replace("'", "\\'")+"')");
						} else {
							// Without callback parameters, the function gets only the response
							// text.
							mWebView.loadUrl("javascript:"+mCallBack+"('"+String.valueOf(result.getJsonObject()).replace("\\\"", "<19louTag>").replace("\\", "").replace("<19louTag>", "\\\\\"").replace("'", "\\'")+"')");
						}
					} else {
						// A null response still calls the function, with no arguments.
						mWebView.loadUrl("javascript:"+mCallBack+"()");
					}
				}
			} catch (Exception e) {
				LoggerUtil.error(e);
			}
		}
	}
	
	/**
	 * Exchanges the WeChat code for an app token in the background, then stores the login and
	 * loads the profile on the main thread.
	 */
	public class AutoLoginWeixinUserTask extends AsyncTask<String, String, Boolean>{
	    private String code;
        private AutoLoginWeixinUserTask(String code){
        	this.code = code;
        }
        @Override
        public Boolean doInBackground(String... params) {
            AutoLoginWeixinUserRequestData loginRequestData = new AutoLoginWeixinUserRequestData();
            loginRequestData.setCode(code);
            Accessor<IRequestData, IResponseData> loginAccessor
                    = new ApiAccessor(mContext, true);
            autoLoginWeixinUserResponseData = (AutoLoginWeixinUserResponseData) loginAccessor.execute(loginRequestData);
            if (autoLoginWeixinUserResponseData != null) {
                // Success means error -1 or 2020108. onPostExecute handles 2020108 as a forbidden
                // login.
                return (autoLoginWeixinUserResponseData.getError() == -1 || autoLoginWeixinUserResponseData.getError() == 2020108);
            } else {
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (result) {
            	// A forbidden login clears the user, shows forbid_login, opens tab 0 and finishes
            	// the host.
            	if(autoLoginWeixinUserResponseData.getError() == 2020108){
	            	LoginUser.clearUserInfo();
	            	ToastShow.show(mContext, R.string.forbid_login);
	        		Intent forbidIntent = new Intent();
	        		forbidIntent.setClass(mContext, MenuFragmentActivity.class);
	        		forbidIntent.putExtra("INTENT_SELECT_MENU", 0);
	        		mActivity.startActivity(forbidIntent);
	        		mActivity.finish();
            	}else{
	                try {
	                    // The token time is the second |-separated part of the access token; for
	                    // example, abc|1234|x gives 1234. A token without that part throws, which
	                    // is caught and logged, and the login stops here.
	                    long loginTokenTime = Long.parseLong(autoLoginWeixinUserResponseData.getAccess_token().split("\\|")[1]);
	                    LoginUser.setUserInfo("", autoLoginWeixinUserResponseData.getAccess_token(),loginTokenTime);
	                    // ISWXLOGIN is stored as false once it was true; an already false value is
	                    // left alone.
	                    if(SpUtil.get("ISWXLOGIN", true)){
	    					SpUtil.editor().putBoolean("ISWXLOGIN", false).apply();
	    				}
						// The whole response is stored as JSON through Gson, and the login method
						// is recorded as wx for getWxData and pushToWXLogin.
						LoginUser.setAccessToken(GsonUtil.getGson().toJson(autoLoginWeixinUserResponseData));
						SpUtil.editor().putString("LOGINWAYTYPE", "wx").apply();
	                    // Starts only after the token has been stored above.
	                    new GetOtherInfoTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
	                } catch (Exception e) {
	                    LoggerUtil.error(e);
	                }
            	}
            }
        }
    }
	
	/**
	 * Loads the logged-in user's profile, then saves it, refreshes cookie, device and push data,
	 * or routes abnormal users.
	 */
	public class GetOtherInfoTask extends AsyncTask<Void, Void, GetMyInfoResponseData> {
		private GetMyInfoResponseData getMyInfoResponseData;

		@Override
		public void onPreExecute() {
		}

		@Override
		public GetMyInfoResponseData doInBackground(Void... params) {
			GetMyInfoRequestData getMyInfoRequestData = new GetMyInfoRequestData();
			Accessor<IRequestData, IResponseData> httpAccessor = new ApiAccessor(
					mContext, true);
			// The response is returned only for error -1 or 2020108; anything else, including
			// null, gives null, and onPostExecute then does nothing.
			getMyInfoResponseData = (GetMyInfoResponseData) httpAccessor.execute(getMyInfoRequestData);
			if (getMyInfoResponseData != null) {
				if (getMyInfoResponseData.getError() == -1 || getMyInfoResponseData
						.getError() == 2020108) {
					return getMyInfoResponseData;
				}
			}
			return null;
		}

		@Override
		public void onPostExecute(GetMyInfoResponseData result) {
			if (result != null) {
				// Same forbidden-login handling as AutoLoginWeixinUserTask.
				if (result.getError() == 2020108) {
					LoginUser.clearUserInfo();
					ToastShow.show(mContext, R.string.forbid_login);
					Intent forbidIntent = new Intent();
					forbidIntent.setClass(mContext,
							MenuFragmentActivity.class);
					forbidIntent.putExtra("INTENT_SELECT_MENU",
							0);
					mActivity.startActivity(forbidIntent);
					mActivity.finish();

				} else {
					// Only a user whose is_abnormal is the string "false" is saved.
					// getMyInfoResponseData is the same object as result.
					if ("false".equals(getMyInfoResponseData.getUser()
							.getIs_abnormal())) {
						try {
							ShareStatic.hisInfo = result;
							DaoUtil.setSpUserInfo(getMyInfoResponseData);
							MyInfoResponseDataDao myInfoResponseDataDao = new MyInfoResponseDataDao(
									getHelper());
							// Updates the stored row for the current user id only when one exists;
							// no new row is created here.
							GetMyInfoResponseData dbMyInfoResponseData = myInfoResponseDataDao
									.uid_query(String.valueOf(LoginUser.getUserId()));
							// 已有登陆用户
							if (dbMyInfoResponseData != null) {
								dbMyInfoResponseData
										.setUser_name(getMyInfoResponseData
												.getUser().getUser_name());
								dbMyInfoResponseData
										.setAvatar(LoginUser.getAvatar());
								dbMyInfoResponseData
										.setGold(getMyInfoResponseData
												.getUser().getGold());
								dbMyInfoResponseData
										.setName(getMyInfoResponseData
												.getUser().getGroup()
												.getName());
								dbMyInfoResponseData
										.setLife_stage(getMyInfoResponseData
												.getUser().getLife_stage());
								dbMyInfoResponseData
										.setGender(getMyInfoResponseData
												.getUser().getGender());
								dbMyInfoResponseData
										.setMobile(getMyInfoResponseData
												.getUser().getMobile());
								dbMyInfoResponseData
										.setBirthday(getMyInfoResponseData
												.getUser().getBirthday());
								dbMyInfoResponseData
										.setEmail(getMyInfoResponseData
												.getUser().getEmail());
								dbMyInfoResponseData.setGid(getMyInfoResponseData
										.getUser().getGid());
								dbMyInfoResponseData
										.setOld_user_name(getMyInfoResponseData
												.getUser().getOld_user_name());
								dbMyInfoResponseData
										.setMobile_bind(getMyInfoResponseData
												.getUser().getMobile_bind());
								dbMyInfoResponseData
										.setUid_encrypt(getMyInfoResponseData
												.getUser().getUid_encrypt());
								myInfoResponseDataDao
										.createOrUpdate(dbMyInfoResponseData);
							}
						} catch (SQLException e) {
							LoggerUtil.error(e);
						}
						// Cookie, device and push-token refreshes start only for a saved normal
						// user.
						new GetCurrentUserAuthCookie().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
						// 更新 app 设备信息
						new GetDeviceTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
						// The push token is sent only when the push client id is non-empty and a
						// token exists.
						String deviceToken = PushManager.getInstance().getClientid(mContext);
						if (!(deviceToken == null || "".equals(deviceToken))) {
							if (!LoginUser.getToken().isEmpty()) {
								new UpdataPushTokenTask(deviceToken).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
							}
						}
						// Posts WxLoginEvent(1). onWxLoginEvent ignores it, because it acts only
						// on flag 0.
						EventBus.getDefault().post(new WxLoginEvent(1));
					} else {
						// An abnormal user with a mobile number is logged out. One without a
						// mobile number is sent to LoginActivity for verification with request
						// code 112.
						if (!TextUtils.isEmpty(getMyInfoResponseData.getUser().getMobile())) {
							LoginUser.clearUserInfo();
						} else {
							Intent forbidIntent = new Intent();
							forbidIntent.setClass(mContext,
									LoginActivity.class);
							forbidIntent.putExtra("renzhen", "renzhen");
							forbidIntent.putExtra("fromAddress", "返回");
							mActivity.startActivityForResult(forbidIntent, 112);
						}
					}
				}
			}
		}
	}

	/**
	 * Checks in the background whether the login needs a captcha step, then picks the captcha path
	 * or the WeChat auto-login path.
	 */
	public class LoginPrestigeTask extends AsyncTask<Void, Void, Boolean> {
		@Override
		public Boolean doInBackground(Void... params) {
			LoginPrestigeRequestData loginPrestigeRequestData = new LoginPrestigeRequestData();
			// Sends an empty user name through an ApiAccessor created with false, unlike the true
			// used by the other login tasks here.
			loginPrestigeRequestData.setUsername("");

			Accessor<IRequestData, IResponseData> httpAccessor = new ApiAccessor(
					mContext, false);
			LoginPrestigeResponseData loginPrestigeResponseData = (LoginPrestigeResponseData) httpAccessor
					.execute(loginPrestigeRequestData);
			// A null response counts as failure.
			return loginPrestigeResponseData != null
					&& loginPrestigeResponseData.isSuccess();
		}

		@Override
		public void onPostExecute(Boolean result) {
			// Success starts a captcha check. Failure falls back to AutoLoginWeixinUserTask with
			// the stored WeChat code.
			if (result) {
				// A running captcha task is cancelled before a new one is made, so at most one
				// runs from this bridge.
				if (registerCaptchaTask != null
						&& registerCaptchaTask.getStatus() == AsyncTask.Status.RUNNING) {
					registerCaptchaTask.cancel(true);
				}
				// 获取验证码
				bussinessId = "appLogin_7.2.1";
				registerCaptchaTask = new RegisterCaptchaTask(bussinessId, registerCaptcha -> {
					if (registerCaptcha != null) {
						doParseSearchAlnum((RegisterCaptchaResponseData) registerCaptcha);
					}
				});
				registerCaptchaTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
			} else {
				// 第三方快速登陆
				new AutoLoginWeixinUserTask(mWXcode).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
			}
		}
	}

}

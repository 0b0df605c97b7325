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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class WebOpenJavaScriptInterface {

    private InteractionToUI interactionToUI;

    private AutoLoginWeixinUserResponseData autoLoginWeixinUserResponseData;

    private UMShareAPI mShareAPI;

    private ListView mPopupWindowListView;

    private boolean norool;

    public Screen screen;
    public TextView cancelText;
    public TextView moveBacklistText;
    public TextView deleteThreadText;
    public TextView textView;

    private Dialog mDialog;

    public static boolean isWXLogin;
    public static boolean isHbWXLogin;
    private int screenWidth = 0;

    private PopupWindow popupWindow;
    private View view;

    private IWXAPI api;
    public static String mWXcode = "";

    private static final int SDK_PAY_FLAG = 19;

    private final Handler mHandler = new Handler() {
        @SuppressLint("NewApi")
        @Override
        public void handleMessage(final Message msg) {
            if (!TextUtils.isEmpty(getStatisticsCode(WebOpenJavaScriptInterface.this))) {
                CommonUtil.setStatistics(getStatisticsCode(WebOpenJavaScriptInterface.this));
            }
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    if (msg.obj != null) {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        String callback;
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
                            getWebView(WebOpenJavaScriptInterface.this).loadUrl("javascript:alipayCallBack(\'" + callback + "\')");
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    break;
                }

                //分享
                case 1:
                    setLink(WebOpenJavaScriptInterface.this, "");
                    setTitle2(WebOpenJavaScriptInterface.this, "");
                    setContent(WebOpenJavaScriptInterface.this, "");
                    setImageUrl(WebOpenJavaScriptInterface.this, "");

                    if (NetworkUtil.isNetworkConnected(getContext(WebOpenJavaScriptInterface.this))) {
                        setLink(WebOpenJavaScriptInterface.this, msg.getData().getString("link"));
                        setTitle2(WebOpenJavaScriptInterface.this, msg.getData().getString("title"));
                        setContent(WebOpenJavaScriptInterface.this, msg.getData().getString("desc"));
                        setImageUrl(WebOpenJavaScriptInterface.this, msg.getData().getString("img_url"));
                        setType(WebOpenJavaScriptInterface.this, TextUtils.isEmpty(msg.getData().getString("type")) ? 0 : Integer.parseInt
                                (msg.getData().getString("type")));
                        setChannel(WebOpenJavaScriptInterface.this, TextUtils.isEmpty(msg.getData().getString("channel")) ? -1 : Integer.parseInt
                                (msg.getData().getString("channel")));
                        setMiniCode(WebOpenJavaScriptInterface.this, msg.getData().getString("miniCode"));
                        setMiniPath(WebOpenJavaScriptInterface.this, msg.getData().getString("miniPath"));

                        String cityName = msg.getData().getString("cityName");

                        if (TextUtils.isEmpty(cityName)) {
                            cityName = "hangzhou";
                        }

                        long fid = msg.getData().getLong("fid", 0);
                        long tid = msg.getData().getLong("tid", 0);

                        Share share = new Share(getActivity(WebOpenJavaScriptInterface.this), fid, tid, CommonUtil.isBoard(fid), cityName);
                        //设置分享的页面类型
                        share.setSharePageType("default_" + cityName + "_" + fid + "_" + tid);
                        setImageUrl(WebOpenJavaScriptInterface.this, msg.getData().getString("img_url"));
                        if (getChannel(WebOpenJavaScriptInterface.this) != -1) {

                            share.ShareQR(getChannel(WebOpenJavaScriptInterface.this), getLink(WebOpenJavaScriptInterface.this),
                                    getTitle3(WebOpenJavaScriptInterface.this), getContent(WebOpenJavaScriptInterface.this),
                                    getImageUrl2(WebOpenJavaScriptInterface.this), getType3(WebOpenJavaScriptInterface.this));
                        } else {
                            share.Shareforum(getLink(WebOpenJavaScriptInterface.this), getTitle3(WebOpenJavaScriptInterface.this),
                                    getContent(WebOpenJavaScriptInterface.this), getImageUrl2(WebOpenJavaScriptInterface.this),
                                    getType3(WebOpenJavaScriptInterface.this), getMiniCode(WebOpenJavaScriptInterface.this),
                                    getMiniPath(WebOpenJavaScriptInterface.this));
                        }

                    } else {
                        ToastShow.show(getContext(WebOpenJavaScriptInterface.this), "无法连接到网络,请检查网络配置");
                    }
                    break;
                //跳转到第二级WebView
                case 2:
                    if (msg.getData() != null) {
                        if (!TextUtils.isEmpty(msg.getData().getString("url")) && CommonUtil.matchDpUrl(msg.getData().getString("url"))) {
                            String url = msg.getData().getString("url");

                            if (CommonUtil.isElrimexPackage()) {
                                url = url.replace("go.shop.example", "www.forum.example");
                            } else {
                                url = url.replace("www.forum.example", "go.shop.example");
                            }

                            try {
                                String ids[] = CommonUtil.matchDpUrlParam(url);
                                if (ids != null && ids.length == 2) {
                                    //跳转帖子详情
                                    Intent intent = new Intent(getActivity(WebOpenJavaScriptInterface.this), ThreadDetailActivity.class);
                                    intent.putExtra("fid", Long.parseLong(ids[0]));
                                    intent.putExtra("tid", Long.parseLong(ids[1]));
                                    intent.putExtra("isComment", true);
                                    getActivity(WebOpenJavaScriptInterface.this).startActivity(intent);
                                }
                            } catch (Exception e) {
                                LoggerUtil.error(e);
                            }
                            break;
                        }

                        if (!TextUtils.isEmpty(msg.getData().getString("url")) && CommonUtil.matchCircleUrl(msg.getData().getString("url"))) {
                            //跳转楼圈帖子详情
                            String louCircleLink = msg.getData().getString("url");
                            Intent intent = new Intent(getActivity(WebOpenJavaScriptInterface.this), ThreadDetailActivity.class);
                            intent.putExtra("dpUrl", louCircleLink);
                            intent.putExtra("isLouCircleType", true);
                            getActivity(WebOpenJavaScriptInterface.this).startActivity(intent);
                            break;
                        }

                        Intent intent = new Intent(getContext(WebOpenJavaScriptInterface.this), LifeMuseumThreadActivity.class);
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
                            intent.putExtra("fromapp", getFromapp(WebOpenJavaScriptInterface.this));
                            if ("地址管理".equals(getContextTitle(WebOpenJavaScriptInterface.this))) {
                                setContextTitle(WebOpenJavaScriptInterface.this, "返回");
                            } else if ("订单详情".equals(getContextTitle(WebOpenJavaScriptInterface.this))) {
                                setContextTitle(WebOpenJavaScriptInterface.this, "返回");
                            } else if ("".equals(getContextTitle(WebOpenJavaScriptInterface.this))) {
                                setContextTitle(WebOpenJavaScriptInterface.this, "返回");
                            } else if ("19楼体验活动".equals(getContextTitle(WebOpenJavaScriptInterface.this))) {
                                setContextTitle(WebOpenJavaScriptInterface.this, "返回");
                            } else if ("商家报名".equals(getContextTitle(WebOpenJavaScriptInterface.this))) {
                                setContextTitle(WebOpenJavaScriptInterface.this, "返回");
                            } else if ("选择登录帐户".equals(getContextTitle(WebOpenJavaScriptInterface.this))) {
                                setContextTitle(WebOpenJavaScriptInterface.this, "返回");
                            } else if ("绑定管理".equals(getContextTitle(WebOpenJavaScriptInterface.this))) {
                                setContextTitle(WebOpenJavaScriptInterface.this, "返回");
                            } else if ("抢福利".equals(getContextTitle(WebOpenJavaScriptInterface.this))) {
                                setContextTitle(WebOpenJavaScriptInterface.this, "返回");
                            }
                            if (!TextUtils.isEmpty(msg.getData().getString("data"))) {
                                if ("close".equals(msg.getData().getString("data"))) {
                                    intent.putExtra("isFinishActivity", true);
                                } else if ("homeFlg".equals(msg.getData().getString("data"))) {//返回直接关闭到首页
                                    intent.putExtra("isFinishAllActivity", true);
                                } else if ("back".equals(msg.getData().getString("data"))) {
                                    setContextTitle(WebOpenJavaScriptInterface.this, "返回");
                                }
                            }
                        }
                        intent.putExtra("fromAddress", getContextTitle(WebOpenJavaScriptInterface.this));
                        intent.putExtra("advThread", isAdv(WebOpenJavaScriptInterface.this));
                        getActivity(WebOpenJavaScriptInterface.this).startActivityForResult(intent, 200);
                        callIsFinishActivity(WebOpenJavaScriptInterface.this);
                    }
                    break;
                //显示右边按钮
                case 3:
                    if (getRightBtn(WebOpenJavaScriptInterface.this) != null && getWebView(WebOpenJavaScriptInterface.this) != null
                            && msg.getData() != null) {
                        String j = String.valueOf(getRightBtn(WebOpenJavaScriptInterface.this).getClass());
                        if (!"".equals(j) && (!j.contains("ImageView") && j.contains("Button"))) {
                            ((Button) getRightBtn(WebOpenJavaScriptInterface.this)).setText(msg.getData().getString("name"));
                        }
                        // 显示右按钮
                        getRightBtn(WebOpenJavaScriptInterface.this).setVisibility(View.VISIBLE);

                        if (getRightBtnMore(WebOpenJavaScriptInterface.this) != null
                                && getRightBtnMore(WebOpenJavaScriptInterface.this).getVisibility() == View.VISIBLE) {
                            getRightBtn(WebOpenJavaScriptInterface.this).setVisibility(View.GONE);
                        }
                        setJs(WebOpenJavaScriptInterface.this, msg.getData().getString("activity"));

                        if (TextUtils.isEmpty(getJs(WebOpenJavaScriptInterface.this))) {
                            getRightBtn(WebOpenJavaScriptInterface.this).setVisibility(View.GONE);
                            getRightBtnMore(WebOpenJavaScriptInterface.this).setVisibility(View.GONE);
                        }
                        getRightBtn(WebOpenJavaScriptInterface.this).setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void doOnClick(View v) {
                                if (getJs(WebOpenJavaScriptInterface.this) != null && !"".equals(getJs(WebOpenJavaScriptInterface.this))) {
                                    getWebView(WebOpenJavaScriptInterface.this).loadUrl("javascript:" + getJs(WebOpenJavaScriptInterface.this) + "()");
                                }

                            }
                        });
                    }
                    break;
                //进入第二级界面
                case 4:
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
                                city = CommonUtil.getDominToCity(getContext(WebOpenJavaScriptInterface.this), domain);
                                if ("".equals(city)) {
                                    city = domain.substring(0, domain.indexOf("."));
                                }
                                if (jsonO.has("fid") && jsonO.getString("fid") != null && !"".equals(jsonO.getString("fid"))) {
                                    fid = Long.parseLong(jsonO.getString("fid"));
                                }
                                if (jsonO.has("tid")) {
                                    tid = Long.parseLong(jsonO.getString("tid"));
                                }
                                if (jsonO.has("page")) {
                                    page = jsonO.getInt("page");
                                }
                                if (jsonO.has("pid") && jsonO.getString("pid") != null && !"".equals(jsonO.getString("pid"))) {
                                    pid = jsonO.getString("pid");
                                }
                                if (getActivity(WebOpenJavaScriptInterface.this).isNovelFids(fid, city)) {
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
                        if (!TextUtils.isEmpty(action) && action.equals("lou")) {
                            //楼圈
                            Intent intent = new Intent(getActivity(WebOpenJavaScriptInterface.this), ThreadDetailActivity.class);
                            intent.putExtra("isLouCircleType", true);
                            intent.putExtra("fid", fid);
                            intent.putExtra("tid", tid);
                            intent.putExtra("bid", fid);
                            intent.putExtra("pid", pid);
                            intent.putExtra("cname", city);
                            getActivity(WebOpenJavaScriptInterface.this).startActivity(intent);
                        } else if (!TextUtils.isEmpty(action) && action.equals("reply")) {
                            //回复
                            Intent intent = new Intent(getActivity(WebOpenJavaScriptInterface.this), ThreadDetailActivity.class);
                            intent.putExtra("isReplyType", true);
                            intent.putExtra("fid", fid);
                            intent.putExtra("tid", tid);
                            intent.putExtra("pid", pid);
                            intent.putExtra("cname", city);
                            getActivity(WebOpenJavaScriptInterface.this).startActivity(intent);
                        } else if (!TextUtils.isEmpty(action) && action.equals("evaluation")) {
                            //评论
                            Intent intent = new Intent(getActivity(WebOpenJavaScriptInterface.this), ThreadDetailActivity.class);
                            intent.putExtra("isComment", true);
                            intent.putExtra("fid", fid);
                            intent.putExtra("tid", tid);
                            intent.putExtra("bid", fid);
                            intent.putExtra("pid", pid);
                            intent.putExtra("cname", city);
                            getActivity(WebOpenJavaScriptInterface.this).startActivity(intent);
                        } else {
                            i.setClass(getContext(WebOpenJavaScriptInterface.this), ThreadDetailActivity.class);
                            i.putExtra("isWeb", true);
                            if (fid != -1 && !"".equals(domain)) {
                                i.putExtra("tid", tid);
                                i.putExtra("fid", fid);
                                if (!"0".equals(pid) && !isNorool(WebOpenJavaScriptInterface.this)) {
                                    i.putExtra("pid", pid);
                                }
                                if (puid != 0) {
                                    i.putExtra("puid", puid);
                                }
                                city = CommonUtil.isBoard(fid) ? "hangzhou" : city;
                                i.putExtra("cname", city);
                                i.putExtra("page", page);
                                i.putExtra("advThread", isAdv(WebOpenJavaScriptInterface.this));
                                i.putExtra("isDiaryAll", isDiaryAll);
                                i.putExtra("thread_exp", thread_exp);
                                i.putExtra("user_has_exp", user_has_exp);
                                i.putExtra("fName", fName);
                                i.putExtra("isPicType", false);
                                i.putExtra("isReplyType", false);
                                i.putExtra("isPicType", isPicType);
                                getActivity(WebOpenJavaScriptInterface.this).startActivityForResult(i, 200);
                                callIsFinishActivity(WebOpenJavaScriptInterface.this);
                            }
                        }
                    }
                    break;
                case 5:
                    if (isRefresh(WebOpenJavaScriptInterface.this)) {
                        getActivity(WebOpenJavaScriptInterface.this).setResult(1);
                        getActivity(WebOpenJavaScriptInterface.this).finish();
                    } else if (getActivity(WebOpenJavaScriptInterface.this) instanceof LifeMuseumThreadActivity) {
                        ((LifeMuseumThreadActivity) getActivity(WebOpenJavaScriptInterface.this)).onBack();
                    } else {
                        getActivity(WebOpenJavaScriptInterface.this).finish();
                    }
                    break;
                case 6:
                    if (getUrl(WebOpenJavaScriptInterface.this) == null
                            || !getUrl(WebOpenJavaScriptInterface.this).matches("^https?://life.forum.example/wap/index.html$")) {
                        getActivity(WebOpenJavaScriptInterface.this).setResult(3);
                        getActivity(WebOpenJavaScriptInterface.this).finish();
                    }
                    break;
                case 7:
                    if (msg.getData() != null && msg.getData().getString("allLocation") != null
                            && getWebView(WebOpenJavaScriptInterface.this) != null) {
                        getWebView(WebOpenJavaScriptInterface.this).loadUrl(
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
                                fid = jsonObject.getString("fid");
                                forumName = jsonObject.getString("forumName");
                                city = CommonUtil.getDominToCity(getContext(WebOpenJavaScriptInterface.this), jsonObject.getString("domain"));
                            } catch (JSONException e) {
                                LoggerUtil.error(e);
                            }

                            if ("164".equals(fid)) {
                                WebviewLoadUtil.addWebviewLoadJS(getContext(WebOpenJavaScriptInterface.this),
                                        "https://www.forum.example/wap/love/list-164-1.html");
                            } else {
                                Intent intent = new Intent(getContext(WebOpenJavaScriptInterface.this), ForumThreadsListActivity.class);
                                intent.putExtra("fid", Long.parseLong(fid));
                                intent.putExtra("forumName", forumName);
                                intent.putExtra("cityName", city);
                                intent.putExtra("fromAddress", "返回");
                                List<MyFidData> list = new ArrayList<MyFidData>();
                                try {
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
                                intent.putExtra("advThread", isAdv(WebOpenJavaScriptInterface.this));
                                getContext(WebOpenJavaScriptInterface.this).startActivity(intent);
                            }
                            callIsFinishActivity(WebOpenJavaScriptInterface.this);
                        }
                    }
                    break;
                // 进入兴趣圈
                case 10:
                    if (msg.getData() != null && msg.getData().getString("bidORother") != null
                            && msg.getData().getString("bidORother").length() > 0) {
                        Intent intent2_2 = new Intent();
                        if (msg.getData().containsKey("type")
                                && "BusinessCircle".equals(msg.getData().getString("type"))) {
                            intent2_2.setClass(getContext(WebOpenJavaScriptInterface.this), BusinessGroupThreadListActivity.class);
                            if (msg.getData().containsKey("typeId") && msg.getData().getString("typeId") != null) {
                                intent2_2.putExtra("typeId", msg.getData().getString("typeId"));
                            }
                        } else {
                            intent2_2.setClass(getContext(WebOpenJavaScriptInterface.this), InterestGroupThreadListActivity.class);
                        }
                        if (CommonUtil.encodingNum(msg.getData().getString("bidORother"))) {
                            intent2_2.putExtra("bid", Long.parseLong(msg.getData().getString("bidORother")));
                        } else {
                            intent2_2.putExtra("bidPYName", msg.getData().getString("bidORother"));
                        }
                        intent2_2.putExtra("advThread", isAdv(WebOpenJavaScriptInterface.this));
                        getActivity(WebOpenJavaScriptInterface.this).startActivity(intent2_2);
                        callIsFinishActivity(WebOpenJavaScriptInterface.this);
                    }
                    break;
                case 11:
                    if (msg.getData() != null && msg.getData().getString("activityName") != null
                            && msg.getData().getString("activityName").length() > 0) {
                        Intent intent = getActivity(WebOpenJavaScriptInterface.this).getIntent();
                        intent.putExtra("activityName", msg.getData().getString("activityName"));
                        intent.putExtra("parameters", msg.getData().getString("parameters"));
                        getActivity(WebOpenJavaScriptInterface.this).setResult(1, intent);
                        getActivity(WebOpenJavaScriptInterface.this).finish();
                    }
                    break;
                case 13:
                    getActivity(WebOpenJavaScriptInterface.this).setResult(Activity.RESULT_OK);
                    getActivity(WebOpenJavaScriptInterface.this).finish();
                    break;
                //扫描二维码
                case 14:
                    if (!getActivity(WebOpenJavaScriptInterface.this).isDestroyed()) {
                        XXPermissions.with(getActivity(WebOpenJavaScriptInterface.this))
                                .permission(PermissionLists.getCameraPermission())
                                .request((OnPermissionCallbackTip) (grantedList, isAll) -> {
                                    Intent intent = new Intent(getContext(WebOpenJavaScriptInterface.this), CaptureActivity.class);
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
                                    getActivity(WebOpenJavaScriptInterface.this).startActivity(intent);
                                });
                    }
                    break;
                case 15:
                    // 显示右边多按钮
                    if (getRightBtnMore(WebOpenJavaScriptInterface.this) != null && getWebView(WebOpenJavaScriptInterface.this) != null
                            && msg.getData() != null) {

                        if (getRightBtn(WebOpenJavaScriptInterface.this) != null) {
                            getRightBtn(WebOpenJavaScriptInterface.this).setVisibility(View.GONE);
                        }

                        getRightBtnMore(WebOpenJavaScriptInterface.this).setVisibility(View.VISIBLE);

                        if (msg.getData().containsKey("isRound")) {
                            "true".equals(msg.getData().getString("isRound"));
                        }

                        String json = msg.getData().getString("stringJson");

                        if (json.length() > 0) {

                            if (getPopupWindowList(WebOpenJavaScriptInterface.this) == null) {
                                setPopupWindowList(WebOpenJavaScriptInterface.this, new ArrayList<WebActionObject>());
                            } else {
                                getPopupWindowList(WebOpenJavaScriptInterface.this).clear();
                            }

                            try {
                                JSONArray jsonArray = new JSONArray(json);

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    WebActionObject obj = new WebActionObject();
                                    JSONObject jsonO = jsonArray.getJSONObject(i);
                                    try {
                                        obj.setType(Integer.parseInt((jsonO.getString("type") == null ||
                                                "undefind".equals(jsonO.getString("type")) ||
                                                "".equals(jsonO.getString("type"))) ? "0" : jsonO.getString("type")));
                                    } catch (Exception e) {
                                        obj.setType(0);
                                    }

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
                                    getPopupWindowList(WebOpenJavaScriptInterface.this).add(obj);
                                }
                            } catch (JSONException e) {
                                LoggerUtil.error(e);
                            }
                        }

                        if ("share".equals(msg.getData().getString("type"))) {//设置分享!

                            if (msg.getData().containsKey("rightBtnBg") && msg.getData().getString("rightBtnBg").length() > 0) {

                                getRightBtnMore(WebOpenJavaScriptInterface.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                                String url = msg.getData().getString("rightBtnBg");
                                loadImage(url, getRightBtnMore(WebOpenJavaScriptInterface.this), R.drawable.default_img);
                            } else {
                                ((ImageView) getRightBtnMore(WebOpenJavaScriptInterface.this))
                                        .setPadding(DensityUtil.dp2px(getContext(WebOpenJavaScriptInterface.this), 15), 0, 0, 0);
                                ((ImageView) getRightBtnMore(WebOpenJavaScriptInterface.this)).setImageResource(R.drawable.detail_share);
                            }

                            getRightBtnMore(WebOpenJavaScriptInterface.this).setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void doOnClick(View v) {
                                    if (getPopupWindowList(WebOpenJavaScriptInterface.this) != null
                                            && getPopupWindowList(WebOpenJavaScriptInterface.this).size() == 1) {
                                        getWebView(WebOpenJavaScriptInterface.this).loadUrl("javascript:"
                                                + getPopupWindowList(WebOpenJavaScriptInterface.this).get(0).getCallBackAction() + "()");
                                    }
                                }
                            });
                        } else if ("menu".equals(msg.getData().getString("type"))) {
                            if (msg.getData().containsKey("rightBtnBg") && msg.getData().getString("rightBtnBg").length() > 0) {

                                getRightBtnMore(WebOpenJavaScriptInterface.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                                String url = msg.getData().getString("rightBtnBg");
                                loadImage(url, getRightBtnMore(WebOpenJavaScriptInterface.this), R.drawable.default_img);
                            } else {

                                ((ImageView) getRightBtnMore(WebOpenJavaScriptInterface.this))
                                        .setPadding(DensityUtil.dp2px(getContext(WebOpenJavaScriptInterface.this), 10), 0, 0, 0);
                                ((ImageView) getRightBtnMore(WebOpenJavaScriptInterface.this)).setImageResource(R.drawable.detail_more);
                            }
                            getRightBtnMore(WebOpenJavaScriptInterface.this).setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void doOnClick(View v) {
                                    //刷新购物车角标
                                    getWebView(WebOpenJavaScriptInterface.this).loadUrl("javascript:getCartCount()");

                                    if (getPopupWindowList(WebOpenJavaScriptInterface.this) != null
                                            && getPopupWindowList(WebOpenJavaScriptInterface.this).size() > 0) {
                                        showPopupWindow(WebOpenJavaScriptInterface.this, getView(WebOpenJavaScriptInterface.this));
                                    }

                                }
                            });
                        } else {
                            getRightBtnMore(WebOpenJavaScriptInterface.this).setVisibility(View.GONE);
                        }
                    }
                    break;

                //我要发帖
                case 16:
                    if (msg.getData() != null) {
                        //禁止登录用户没有权限发帖
                        if ("禁止发言".equals(LoginUser.INSTANCE.getUserlevel())) {
                            ToastShow.show(getContext(WebOpenJavaScriptInterface.this), "没有权限发帖");
                            return;
                        }

                        //禁止登录用户没有权限发帖
                        if ("50".equals(LoginUser.getGid()) || "60".equals(LoginUser.getGid())) {
                            ToastShow.show(getContext(WebOpenJavaScriptInterface.this), "没有权限发帖");
                            return;
                        }

                        String result = msg.getData().getString("json");

                        new MustDoRealNameTask(responseData -> {
                            if (responseData != null && ((MustDoRealNameResponseData) responseData).isSuccess()) {
                                gotoRenzhen();
                            } else {
                                if (result == null || "".equals(result) || "undefined".equals(result)) {
                                    Intent intent5 = new Intent();
                                    intent5.setClass(getActivity(WebOpenJavaScriptInterface.this), NewPostActivity.class);
                                    intent5.putExtra("needJump", true);
                                    intent5.putExtra("showBandList", true);
                                    if (isLogin()) {
                                        getActivity(WebOpenJavaScriptInterface.this).startActivity(intent5);
                                        getActivity(WebOpenJavaScriptInterface.this).overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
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
                                        fid = object5.has("fid") ? Long.parseLong(object5.getString("fid") == null ||
                                                "".equals(object5.getString("fid")) ? "0" : object5.getString("fid")) : 0;
                                        if (object5.has("fid")) {
                                            isGroupThread = CommonUtil.isBoard(fid);
                                        }
                                        dominCity = object5.has("domain") ? CommonUtil.getDominToCity(getContext(WebOpenJavaScriptInterface.this), object5.getString("domain")) : "";
                                        fName = object5.has("forumOrGroupName") ? object5.getString("forumOrGroupName") : "";
                                        isBizExperience = object5.has("isAdmin") && object5.getBoolean("isAdmin");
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
                                    intent5.setClass(getActivity(WebOpenJavaScriptInterface.this), NewPostActivity.class);
                                    intent5.putExtra("needJump", needJump);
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
                                        getActivity(WebOpenJavaScriptInterface.this).startActivity(intent5);
                                        getActivity(WebOpenJavaScriptInterface.this).overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
                                    }
                                }
                            }
                        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                    }
                    break;
                case 17:
                    //实名认证
                    if (isLogin()) {
                        if (msg.getData() != null && msg.getData().getString("stringJson") != null &&
                                msg.getData().getString("stringJson").length() > 0) {

                            String stringJson = msg.getData().getString("stringJson");

                            if (CommonUtil.isEmpty(stringJson)) {
                                Intent intent1 = new Intent();
                                intent1.setClass(getContext(WebOpenJavaScriptInterface.this), LoginActivity.class);
                                intent1.putExtra("renzhen", "renzhen");
                                getActivity(WebOpenJavaScriptInterface.this).startActivityForResult(intent1, 10);
                                break;
                            }

                            if (!TextUtils.isEmpty(LoginUser.getMobile())) {
                                Intent intent = new Intent();
                                intent.setClass(getContext(WebOpenJavaScriptInterface.this), RenzhenActivity.class);
                                intent.putExtra("fromAddress", "返回");
                                getActivity(WebOpenJavaScriptInterface.this).startActivity(intent);
                                break;
                            }

                            try {
                                JSONObject object = new JSONObject(stringJson);
                                String params = object.getString("params");
                                if (params != null && params.length() > 0) {
                                    JSONObject object2 = new JSONObject(params);
                                    String isNeedRefresh = object2.has("isNeedRefresh") ? object2.getString("isNeedRefresh") : "";
                                    Intent intent1 = new Intent();
                                    intent1.setClass(getContext(WebOpenJavaScriptInterface.this), LoginActivity.class);
                                    intent1.putExtra("needRefesh", isNeedRefresh);
                                    intent1.putExtra("renzhen", "renzhen");
                                    getActivity(WebOpenJavaScriptInterface.this).startActivityForResult(intent1, 10);
                                }
                            } catch (Exception e) {
                                LoggerUtil.error(e);
                            }

                        } else {
                            //判断是否实名认证
                            if (!TextUtils.isEmpty(LoginUser.getMobile())) {
                                Intent intent = new Intent();
                                intent.setClass(getContext(WebOpenJavaScriptInterface.this), RenzhenActivity.class);
                                intent.putExtra("fromAddress", "返回");
                                getActivity(WebOpenJavaScriptInterface.this).startActivity(intent);
                            } else {
                                Intent intent1 = new Intent();
                                intent1.setClass(getContext(WebOpenJavaScriptInterface.this), LoginActivity.class);
                                intent1.putExtra("renzhen", "renzhen");
                                getActivity(WebOpenJavaScriptInterface.this).startActivityForResult(intent1, 10);
                            }
                        }
                    }
                    break;
                //生活博物馆设置右侧按钮事件
                case 18:
                    if (msg.obj != null && getContext(WebOpenJavaScriptInterface.this) != null
                            && String.valueOf(getContext(WebOpenJavaScriptInterface.this).getClass()).contains("LifeMuseumThreadActivity")) {
                        ((LifeMuseumThreadActivity) getContext(WebOpenJavaScriptInterface.this)).createTopSwitchBtn(String.valueOf(msg.obj));
                    }
                    break;

                case 20:
                    if (msg.getData() != null && msg.getData().getLong("hisUid") > 0 &&
                            isLogin()) {
                        Intent intent2 = new Intent(getContext(WebOpenJavaScriptInterface.this), HisHomeActivity.class);
                        intent2.putExtra("hisUid", msg.getData().getLong("hisUid"));
                        if (!msg.getData().containsKey("cityName")) {
                            intent2.putExtra("mCityName", AppContent.getCityName());
                        } else {
                            intent2.putExtra("mCityName", msg.getData().getString("cityName"));
                        }
                        getActivity(WebOpenJavaScriptInterface.this).startActivity(intent2);
                        getActivity(WebOpenJavaScriptInterface.this).overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
                    }
                    break;

                case 23:

                    if (msg.getData() != null) {
                        String json = msg.getData().getString("json");
                        if (json != null && !"".equals(json) && !"undefined".equals(json)) {

                            Intent intent = new Intent("ACTION_SKIP_CHANNEL");
                            intent.putExtra("tagId", json);
                            LocalBroadcastManager.getInstance(getActivity(WebOpenJavaScriptInterface.this)).sendBroadcast(intent);
                        }
                    }
                    break;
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

                            if (position == 2) {
                                // 禁止登录用户没有权限发帖
                                if ("禁止发言".equals(LoginUser.INSTANCE.getUserlevel())) {
                                    ToastShow.show(getContext(WebOpenJavaScriptInterface.this), "没有权限发帖");
                                    break;
                                }

                                Intent intent = new Intent();
                                intent.setClass(getActivity(WebOpenJavaScriptInterface.this), NewPostActivity.class);
                                intent.putExtra("showBandList", true);
                                intent.putExtra("needJump", true);
                                getActivity(WebOpenJavaScriptInterface.this).startActivity(intent);
                            } else {
                                int to = position;
                                if (position == 3 || position == 4) {

                                    String redirect = "";

                                    if (position == 3) {
                                        redirect = "gotoMsg";
                                    } else {
                                        redirect = "gotoMy";
                                    }

                                    if (!isLogin(redirect)) {
                                        return;
                                    }

                                    to = to - 1;
                                }

                                Intent intent = new Intent();
                                intent.setClass(getContext(WebOpenJavaScriptInterface.this), MenuFragmentActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("INTENT_SELECT_MENU", to);
                                intent.putExtra("fromLogin", "no");
                                getActivity(WebOpenJavaScriptInterface.this).startActivity(intent);
                            }
                        }
                    }
                    break;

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
                            if (CommonUtil.isEmpty(json)) {
                                if (CommonUtil.isNotEmpty(uid)) {
                                    Intent intent1 = new Intent();
                                    intent1.putExtra("toUid", Long.parseLong(uid));
                                    intent1.putExtra("chatType", 0);
                                    intent1.putExtra("from_msg", "notice");
                                    intent1.putExtra("from", "消息");
                                    intent1.setClass(getActivity(WebOpenJavaScriptInterface.this), ChatActivity.class);
                                    getActivity(WebOpenJavaScriptInterface.this).startActivity(intent1);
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
                                intent1.setClass(getActivity(WebOpenJavaScriptInterface.this), ChatActivity.class);
                                getActivity(WebOpenJavaScriptInterface.this).startActivity(intent1);

                            } catch (Exception e) {
                                LoggerUtil.error(e);
                            }
                        }
                    }
                    break;

                case 27:
                    //登录
                    if (msg.getData() != null) {
                        String stringJson = msg.getData().getString("stringJson");

                        if (CommonUtil.isEmpty(stringJson)) {
                            Intent intent1 = new Intent();
                            intent1.setClass(getContext(WebOpenJavaScriptInterface.this), LoginActivity.class);
                            intent1.putExtra("refUrl", "");
                            intent1.putExtra("flag", 6);
                            getActivity(WebOpenJavaScriptInterface.this).startActivityForResult(intent1, 10);
                            break;
                        }

                        try {
                            JSONObject object = new JSONObject(stringJson);
                            String url = object.getString("url");

                            Intent intent1 = new Intent();
                            intent1.setClass(getContext(WebOpenJavaScriptInterface.this), LoginActivity.class);
                            intent1.putExtra("refUrl", url);
                            intent1.putExtra("flag", 6);
                            getActivity(WebOpenJavaScriptInterface.this).startActivityForResult(intent1, 10);

                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    break;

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
                            long uid = LoginUser.getToken() != null ? LoginUser.getUserId() : 0;
                            String username = LoginUser.getToken() != null ? LoginUser.getUserName() : "";
                            String mobile = shopTel.replaceAll("[^0-9]", "");
                            if (mobile.length() < 1) {
                                return;
                            }
                            new AlertDialog.Builder(getContext(WebOpenJavaScriptInterface.this))
                                    .setMessage(shopTel)
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("呼叫", (dialog, which) -> {
                                        new MobileRecodeTask(uid, username, shopId, shopName, citySiteId).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                                        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        App.instance.startActivity(i);
                                    }).show();
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    break;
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
                                JSONObject obj2 = new JSONObject(parameters);
                                if (obj2.has("id")) {
                                    paramId = obj2.getString("id");
                                }
                            }

                            getActivity(WebOpenJavaScriptInterface.this).getSharedPreferences("PrefsFile", 0);

                            if ("secondshoplist".equals(type)) {
                                Intent intent8 = new Intent(getContext(WebOpenJavaScriptInterface.this), LifeMuseumThreadActivity.class);
                                intent8.putExtra("fromAddress", "首页");
                                intent8.putExtra("fileName", "business_shoplist.html");
                                intent8.putExtra("type", paramId);
                                intent8.putExtra("title", "找商家");
                                intent8.putExtra("fromapp", "19lou_life");
                                intent8.putExtra("isFinishAllActivity", true);
                                intent8.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.instance.startActivity(intent8);
                            } else if ("second".equals(type)) { //二楼
                                ActivityStartTools.gotoSecondLou(getActivity(WebOpenJavaScriptInterface.this), paramId, null, Intent.FLAG_ACTIVITY_NEW_TASK);
                            } else if ("sendAdvice".equals(type)) { //建议
                                Intent intent3 = new Intent();
                                intent3.setClass(getContext(WebOpenJavaScriptInterface.this), FeedbackActivity.class);
                                intent3.putExtra("fromAddress", "返回");
                                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.instance.startActivity(intent3);
                            } else if ("logout".equals(type)) { //退出登录
                                if (LoginUser.getUserId() == 0) {
                                    break;
                                }
                                //清除内存缓存
                                LoginOutUtil.exitClearAppCommData();
                                LoginOutUtil.exitDeleteData(getContext(WebOpenJavaScriptInterface.this));
                                //销毁所有的Activity
                                for (Activity activity : App.mActivityList) {
                                    if (activity.getParent() == null) {
                                        activity.finish();
                                    } else {
                                        activity.getParent().finish();
                                    }
                                }
                                Intent intent2 = new Intent(getContext(WebOpenJavaScriptInterface.this), GuideActivity.class);
                                intent2.putExtra("flag", "");
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.instance.startActivity(intent2);
                            } else if ("register".equals(type)) {
                                Intent intent3 = new Intent();
                                intent3.setClass(getContext(WebOpenJavaScriptInterface.this), RegisterActivity.class);
                                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.instance.startActivity(intent3);
                            } else if ("visitelist".equals(type)) {
                                LoveAndVisitActivity.start(getContext(WebOpenJavaScriptInterface.this), 1);
                            } else if ("changeName".equals(type)) {//修改名字
                                String oldUserName = SpUtil.get("PREF_KEY_OLDUSERNAME");

                                if (TextUtils.isEmpty(oldUserName)) {
                                    Intent intent3 = new Intent();
                                    intent3.setClass(getActivity(WebOpenJavaScriptInterface.this), PreChangeNameActivity.class);
                                    getActivity(WebOpenJavaScriptInterface.this).startActivity(intent3);
                                } else {
                                    Intent intent3 = new Intent();
                                    intent3.setClass(getActivity(WebOpenJavaScriptInterface.this), ChangeUserNameActivity.class);
                                    getActivity(WebOpenJavaScriptInterface.this).startActivity(intent3);
                                }

                            } else if ("myhome".equals(type)) {
                                if ("qiandao".equals(paramId)) {

                                    int statusBarHeight = CommonUtil.getStatusBarHeight(getContext(WebOpenJavaScriptInterface.this));

                                    Intent intent8 = new Intent(getContext(WebOpenJavaScriptInterface.this), LifeMuseumThreadActivity.class);
                                    intent8.putExtra("fromAddress", "我家");
                                    intent8.putExtra("fileName", "sign.html");
                                    intent8.putExtra("title", "签到");
                                    intent8.putExtra("fromapp", "19lou_life");
                                    intent8.putExtra("isFinishAllActivity", true);
                                    intent8.putExtra("hideTitle", true);
                                    intent8.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    if (statusBarHeight > 0) {
                                        intent8.putExtra("topPadding", -statusBarHeight);
                                    }

                                    App.instance.startActivity(intent8);
                                } else if ("goldtask".equals(paramId)) {
                                    //我的金帛
                                } else if ("goldmarket".equals(paramId)) {
                                    // 金币商城
                                    Intent intent3 = new Intent(getContext(WebOpenJavaScriptInterface.this), LifeMuseumThreadActivity.class);
                                    intent3.putExtra("fromAddress", "我家");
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
                                    Intent intent3 = new Intent(getContext(WebOpenJavaScriptInterface.this), LifeMuseumThreadActivity.class);
                                    intent3.putExtra("fromAddress", "我家");
                                    intent3.putExtra("WebUrl", "https://m.reader.example/user/monthly");
                                    intent3.putExtra("fromapp", "19lou_life");
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.instance.startActivity(intent3);
                                } else if ("feed".equals(paramId)) {
                                    Intent intent3 = new Intent(getContext(WebOpenJavaScriptInterface.this), MyFeedActivity.class);
                                    intent3.putExtra("fromAddress", "我家");
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.instance.startActivity(intent3);
                                } else if ("draft".equals(paramId)) {//草稿箱
                                    Intent intent3 = new Intent(getContext(WebOpenJavaScriptInterface.this), EditDraftActivity.class);
                                    intent3.putExtra("fromAddress", "我家");
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.instance.startActivity(intent3);
                                } else if ("order".equals(paramId)) {//订单
                                    Intent intent3 = new Intent(getContext(WebOpenJavaScriptInterface.this), LifeMuseumThreadActivity.class);
                                    intent3.putExtra("fromAddress", "我家");
                                    intent3.putExtra("WebUrl", "https://haodian.forum.example/wap/myordermanage/list");
                                    intent3.putExtra("title", "订单");
                                    intent3.putExtra("fromapp", "19lou_life");
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.instance.startActivity(intent3);
                                } else if ("device".equals(paramId)) {//设备
                                    Intent intent3 = new Intent(getContext(WebOpenJavaScriptInterface.this), LifeMuseumThreadActivity.class);
                                    intent3.putExtra("fromAddress", "我家");
                                    intent3.putExtra("WebUrl", "https://www.forum.example/u/qr/bind?fr=1");
                                    intent3.putExtra("fromapp", "19lou_life");
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.instance.startActivity(intent3);
                                } else if ("coupon".equals(paramId)) {//优惠券
                                    Intent intent3 = new Intent(getContext(WebOpenJavaScriptInterface.this), LifeMuseumThreadActivity.class);
                                    intent3.putExtra("fromAddress", "我家");
                                    intent3.putExtra("WebUrl", "https://haodian.forum.example/coupon/wap/order/list");
                                    intent3.putExtra("fromapp", "19lou_life");
                                    intent3.putExtra("title", "优惠券");
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.instance.startActivity(intent3);
                                } else if ("fav".equals(paramId)) {//收藏
                                    Intent intent3 = new Intent(getContext(WebOpenJavaScriptInterface.this), MyFavActivity.class);
                                    intent3.putExtra("fromAddress", "我家");
                                    intent3.putExtra("fromapp", "19lou_life");
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.instance.startActivity(intent3);
                                } else if ("quan".equals(paramId)) {//优惠券
                                    Intent intent3 = new Intent(getContext(WebOpenJavaScriptInterface.this), LifeMuseumThreadActivity.class);
                                    intent3.putExtra("fromAddress", "我家");
                                    intent3.putExtra("WebUrl", "https://haodian.forum.example/coupon/wap/order/list");
                                    intent3.putExtra("fromapp", "19lou_life");
                                    intent3.putExtra("title", "优惠券");
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.instance.startActivity(intent3);
                                } else if ("yyq".equals(paramId)) {
                                    Intent intent3 = new Intent(getContext(WebOpenJavaScriptInterface.this), LifeMuseumThreadActivity.class);
                                    intent3.putExtra("fromAddress", "我家");
                                    intent3.putExtra("WebUrl", "https://www.forum.example/topic/share/redirect.php?id=yyq");
                                    intent3.putExtra("fromapp", "19lou_life");
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.instance.startActivity(intent3);
                                } else if ("course".equals(paramId)) {//课程
                                    Intent intent3 = new Intent(getContext(WebOpenJavaScriptInterface.this), LifeMuseumThreadActivity.class);
                                    intent3.putExtra("fromAddress", "我家");
                                    intent3.putExtra("WebUrl", "https://www.forum.example/topic/share/redirect.php?id=course");
                                    intent3.putExtra("fromapp", "19lou_life");
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.instance.startActivity(intent3);
                                } else if ("qrcode".equals(paramId)) {
                                    MyCodeActivity.start(getContext(WebOpenJavaScriptInterface.this), LoginUser.getAvatar(), LoginUser.getUserName());
                                } else if ("circle".equals(paramId)) {

                                } else if ("medal".equals(paramId)) { // 勋章
                                    UserMedalActivity.start(getContext(WebOpenJavaScriptInterface.this), null, LoginUser.getUserId());
                                } else if ("views".equals(paramId)) { // 足迹
                                    Intent intent3 = new Intent();
                                    intent3.setClass(getContext(WebOpenJavaScriptInterface.this), MyFootPrintActivity.class);
                                    getActivity(WebOpenJavaScriptInterface.this).startActivity(intent3);
                                }
                            }
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    break;
                case 30:
                    XXPermissions.with(getActivity(WebOpenJavaScriptInterface.this))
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

                                        if (!TextUtils.isEmpty(actionType) && "deleteEvent".equals(actionType)) {
                                            CommonUtil.deleteCalendarEvent(getContext(WebOpenJavaScriptInterface.this), calTitle);
                                        } else {
                                            CommonUtil
                                                    .addCalender(getContext(WebOpenJavaScriptInterface.this), calTitle, calNotes, calAllDay,
                                                            alarmStartDateTime, calEndTime, calLocation, calAlarms);
                                        }
                                    } catch (Exception e) {
                                        LoggerUtil.error(e);
                                    }
                                }
                            });

                    break;
                case 31:
                    //关闭二级界面
                    if (getActivity(WebOpenJavaScriptInterface.this) instanceof SecondWebCloseLisenter) {
                        ((SecondWebCloseLisenter) getActivity(WebOpenJavaScriptInterface.this)).closeWebView();
                    }
                    break;
                case 32://微信授权登录
                    List<Activity> mActivityList = App.mActivityList;
                    if (mActivityList != null && mActivityList.size() > 0) {
                        int activitySize = mActivityList.size();
                        Iterator<Activity> iterator = mActivityList.iterator();

                        int i = 0;
                        while (iterator.hasNext()) {
                            Activity activity = iterator.next();
                            if (!"activity.MenuFragmentActivity".equals(activity.getLocalClassName()) && i != activitySize - 1) {
                                iterator.remove();
                                activity.finish();
                            }
                            i++;
                        }
                    }

                    isWXLogin = true;

                    setShareAPI(WebOpenJavaScriptInterface.this,
                            UMShareAPI.get(getActivity(WebOpenJavaScriptInterface.this).getApplicationContext()));
                    getShareAPI(WebOpenJavaScriptInterface.this).doOauthVerify(getActivity(WebOpenJavaScriptInterface.this),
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
                        canRefresh = msg.getData().getBoolean("bool");
                    }

                    if (getContext(WebOpenJavaScriptInterface.this) != null
                            && String.valueOf(getContext(WebOpenJavaScriptInterface.this).getClass()).contains("LifeMuseumThreadActivity")) {
                        ((LifeMuseumThreadActivity) getContext(WebOpenJavaScriptInterface.this)).mRefreshLayout.setEnabled(canRefresh);
                    }
                    break;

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

                            if (jsonObject.getInt("type") == 0) {

                                if (list.size() > 1) {
                                    new AlertDialog.Builder(getContext(WebOpenJavaScriptInterface.this)).setTitle(jsonObject.getString("title"))
                                            .setMessage(jsonObject.getString("message"))
                                            .setPositiveButton(list.get(0).getTitle(), (dialog, which) -> {
                                                if (getWebView(WebOpenJavaScriptInterface.this) != null) {
                                                    if (list.get(0).getAction().equals("cancel")) {
                                                        dialog.dismiss();
                                                    } else {
                                                        getWebView(WebOpenJavaScriptInterface.this).loadUrl("javascript:" + list.get(0).getAction() + "()");
                                                    }
                                                }
                                            }).setNegativeButton(list.get(1).getTitle(), (dialog, which) -> {
                                        if (getWebView(WebOpenJavaScriptInterface.this) != null && list.get(1).getAction().length() > 0) {
                                            getWebView(WebOpenJavaScriptInterface.this).loadUrl("javascript:" + list.get(1).getAction() + "()");
                                        }
                                    }).show();

                                } else {
                                    new AlertDialog.Builder(getContext(WebOpenJavaScriptInterface.this)).setTitle(jsonObject.getString("title"))
                                            .setMessage(jsonObject.getString("message"))
                                            .setPositiveButton(list.get(0).getTitle(), (dialog, which) -> {
                                                if (getWebView(WebOpenJavaScriptInterface.this) != null) {
                                                    if (list.get(0).getAction().equals("cancel")) {
                                                        dialog.dismiss();
                                                    } else {
                                                        getWebView(WebOpenJavaScriptInterface.this).loadUrl("javascript:" + list.get(0).getAction() + "()");
                                                    }
                                                }
                                            }).show();
                                }
                            } else if (jsonObject.getInt("type") == 1) {

                                screen = CommonUtil.getScreen(getContext(WebOpenJavaScriptInterface.this));

                                setDialog(WebOpenJavaScriptInterface.this, new Dialog(getContext(WebOpenJavaScriptInterface.this), R.style.MyDialog));

                                getDialog(WebOpenJavaScriptInterface.this).setContentView(R.layout.interest_thread_adm_dialog);

                                Window window = getDialog(WebOpenJavaScriptInterface.this).getWindow();

                                window.setLayout(screen.s_width, ViewGroup.LayoutParams.WRAP_CONTENT);
                                window.setGravity(Gravity.BOTTOM);

                                cancelText = getDialog(WebOpenJavaScriptInterface.this).findViewById(R.id.interest_cancel);

                                moveBacklistText = getDialog(WebOpenJavaScriptInterface.this).findViewById(R.id.move_backlist);

                                deleteThreadText = getDialog(WebOpenJavaScriptInterface.this).findViewById(R.id.delete_thread);

                                textView = getDialog(WebOpenJavaScriptInterface.this).findViewById(R.id.move_top);

                                if (list.size() == 1) {
                                    moveBacklistText.setVisibility(View.GONE);
                                    textView.setVisibility(View.GONE);
                                    deleteThreadText.setVisibility(View.GONE);
                                    cancelText.setText(list.get(0).getTitle());

                                    if (list.get(0).isDestructive()) {
                                        cancelText.setTextColor(Color.parseColor("#ff3b30"));
                                    }

                                    cancelText.setOnClickListener(view -> {
                                        if (getWebView(WebOpenJavaScriptInterface.this) != null) {
                                            if (!list.get(0).getAction().equals("cancel")) {
                                                getWebView(WebOpenJavaScriptInterface.this).loadUrl("javascript:" + list.get(0).getAction() + "()");
                                            }
                                            getDialog(WebOpenJavaScriptInterface.this).dismiss();
                                        }
                                    });

                                } else if (list.size() == 2) {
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
                                        if (getWebView(WebOpenJavaScriptInterface.this) != null) {
                                            if (!list.get(0).getAction().equals("cancel")) {
                                                getWebView(WebOpenJavaScriptInterface.this).loadUrl("javascript:" + list.get(0).getAction() + "()");
                                            }
                                            getDialog(WebOpenJavaScriptInterface.this).dismiss();
                                        }
                                    });

                                    deleteThreadText.setOnClickListener(view -> {
                                        if (getWebView(WebOpenJavaScriptInterface.this) != null) {
                                            getWebView(WebOpenJavaScriptInterface.this).loadUrl("javascript:" + list.get(1).getAction() + "()");
                                            getDialog(WebOpenJavaScriptInterface.this).dismiss();
                                        }
                                    });
                                } else if (list.size() == 3) {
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
                                        if (getWebView(WebOpenJavaScriptInterface.this) != null) {
                                            if (!list.get(0).getAction().equals("cancel")) {
                                                getWebView(WebOpenJavaScriptInterface.this).loadUrl("javascript:" + list.get(0).getAction() + "()");
                                            }
                                            getDialog(WebOpenJavaScriptInterface.this).dismiss();
                                        }
                                    });

                                    deleteThreadText.setOnClickListener(view -> {
                                        if (getWebView(WebOpenJavaScriptInterface.this) != null) {
                                            getWebView(WebOpenJavaScriptInterface.this).loadUrl("javascript:" + list.get(1).getAction() + "()");
                                            getDialog(WebOpenJavaScriptInterface.this).dismiss();
                                        }
                                    });

                                    textView.setOnClickListener(view -> {
                                        if (getWebView(WebOpenJavaScriptInterface.this) != null) {
                                            getWebView(WebOpenJavaScriptInterface.this).loadUrl("javascript:" + list.get(2).getAction() + "()");
                                            getDialog(WebOpenJavaScriptInterface.this).dismiss();
                                        }
                                    });

                                } else {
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
                                        if (getWebView(WebOpenJavaScriptInterface.this) != null) {
                                            if (!list.get(0).getAction().equals("cancel")) {
                                                getWebView(WebOpenJavaScriptInterface.this).loadUrl("javascript:" + list.get(0).getAction() + "()");
                                            }
                                            getDialog(WebOpenJavaScriptInterface.this).dismiss();
                                        }
                                    });

                                    deleteThreadText.setOnClickListener(view -> {
                                        if (getWebView(WebOpenJavaScriptInterface.this) != null) {
                                            getWebView(WebOpenJavaScriptInterface.this).loadUrl("javascript:" + list.get(1).getAction() + "()");
                                            getDialog(WebOpenJavaScriptInterface.this).dismiss();
                                        }
                                    });

                                    textView.setOnClickListener(view -> {
                                        if (getWebView(WebOpenJavaScriptInterface.this) != null) {
                                            getWebView(WebOpenJavaScriptInterface.this).loadUrl("javascript:" + list.get(2).getAction() + "()");
                                            getDialog(WebOpenJavaScriptInterface.this).dismiss();
                                        }
                                    });

                                    moveBacklistText.setOnClickListener(view -> {
                                        if (getWebView(WebOpenJavaScriptInterface.this) != null) {
                                            getWebView(WebOpenJavaScriptInterface.this).loadUrl("javascript:" + list.get(3).getAction() + "()");
                                            getDialog(WebOpenJavaScriptInterface.this).dismiss();
                                        }
                                    });
                                }
                                getDialog(WebOpenJavaScriptInterface.this).show();
                            } else {
                                if (jsonObject.getString("title").length() > 0) {
                                    ToastShow.show(getContext(WebOpenJavaScriptInterface.this), jsonObject.getString("title"));
                                } else {
                                    ToastShow.show(getContext(WebOpenJavaScriptInterface.this), jsonObject.getString("message"));
                                }
                            }
                        } catch (JSONException e) {
                            LoggerUtil.error(e);
                        }
                    }
                    break;

                case 35:
                    if (msg.getData() != null && !TextUtils.isEmpty(msg.getData().getString("modelUrl"))) {
                        String modelUrl = msg.getData().getString("modelUrl");
                        CommonUtil.showCommonDialog(getContext(WebOpenJavaScriptInterface.this), modelUrl);
                    }
                    break;

                case 36:

                    if (getActivity(WebOpenJavaScriptInterface.this) != null) {
                        getActivity(WebOpenJavaScriptInterface.this).finish();
                    }
                    break;
                case 37:

                    if (LoginUser.getUserId() == 0) {
                        Intent intent1 = new Intent();
                        intent1.setClass(getContext(WebOpenJavaScriptInterface.this), LoginActivity.class);
                        getActivity(WebOpenJavaScriptInterface.this).startActivityForResult(intent1, 10);
                    } else {
                        Intent intent = new Intent(getContext(WebOpenJavaScriptInterface.this), FansActivity.class);
                        intent.putExtra("hisUid", LoginUser.getUserId());
                        getActivity(WebOpenJavaScriptInterface.this).startActivity(intent);
                    }
                    break;

                case 38:
                    if (msg.obj != null && getContext(WebOpenJavaScriptInterface.this) != null
                            && String.valueOf(getContext(WebOpenJavaScriptInterface.this).getClass()).contains("LifeMuseumThreadActivity")) {
                        ((LifeMuseumThreadActivity) getContext(WebOpenJavaScriptInterface.this)).doChangeVideo(String.valueOf(msg.obj));
                    }
                    break;

                case 39:
                    //选择班级
                    Intent intent = new Intent(getContext(WebOpenJavaScriptInterface.this), ChoiceClassActivity.class);
                    getContext(WebOpenJavaScriptInterface.this).startActivity(intent);
                    break;

                case 40:
                    if (isLogin()) {
                        getContext(WebOpenJavaScriptInterface.this).startActivity(
                                new Intent(getContext(WebOpenJavaScriptInterface.this), EditHisInfoActivity.class));
                    }
                    break;
                case 41:
                    if (isLogin()) {
                        intent = new Intent();
                        intent.setClass(getContext(WebOpenJavaScriptInterface.this), MenuFragmentActivity.class);
                        intent.putExtra("INTENT_SELECT_MENU", 0);
                        getActivity(WebOpenJavaScriptInterface.this).startActivity(intent);
                    }
                    break;
                case 45:
                    String appId = AppContent.WEIXIN_APP_ID;

                    IWXAPI mWxApi = WXAPIFactory.createWXAPI(getActivity(WebOpenJavaScriptInterface.this), appId);
                    boolean wxInstall = mWxApi.isWXAppInstalled();
                    if (!wxInstall) {
                        ToastShow.show(getActivity(WebOpenJavaScriptInterface.this), "需要安装微信后才能使用");
                        break;
                    }
                    if (msg.getData() != null && !TextUtils.isEmpty(msg.getData().getString("jsonString"))) {
                        String jsonString = msg.getData().getString("jsonString");
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            final String id = jsonObject.getString("id");
                            final String path = jsonObject.getString("path");
                            final String mini_app_type = jsonObject.getString("name");
                            goToxcx(id, path, mini_app_type);
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    break;
                case 46:
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext(WebOpenJavaScriptInterface.this)
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
                case 47:
                    if (getWebView(WebOpenJavaScriptInterface.this) != null) {
                        getWebView(WebOpenJavaScriptInterface.this).loadUrl("javascript:" + msg.getData().getString("method") +
                                "(" + msg.getData().getDouble("lat") + "," + msg.getData().getDouble("lon") + ")");
                    }
                    break;
                case 48:
                    //生活博物馆设置标题
                    if (msg.getData() != null && msg.getData().getString("stringJson").length() > 0) {
                        String jsonString = msg.getData().getString("stringJson");

                        if (getContext(WebOpenJavaScriptInterface.this) != null
                                && String.valueOf(getContext(WebOpenJavaScriptInterface.this).getClass()).contains("LifeMuseumThreadActivity")) {
                            ((LifeMuseumThreadActivity) getContext(WebOpenJavaScriptInterface.this)).doChangeTitle(jsonString);
                        }
                    }
                    break;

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
                                boolean isAltExist = (jsonArray2 != null && jsonArray2.length() != jsonArray1.length()) ? false : true;
                                int j = 0;
                                int len = jsonArray1.length();
                                urls = new String[len];
                                describe = new String[len];
                                for (int i = 0; i < jsonArray1.length(); i++) {
                                    String imgurl = (String) jsonArray1.get(i);
                                    if (imgurl.equals(imgUrl)) {
                                        j = i;
                                        position = i;
                                    }
                                    if (imgurl.contains("m320x")) {
                                        imgurl = imgurl.replaceFirst("/m320x", "").replaceFirst("att3", "att2");
                                    }
                                    urls[i] = (String) jsonArray1.get(i);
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
                            bundle.putString("title", getTitle3(WebOpenJavaScriptInterface.this));
                            bundle.putString("content", getContent(WebOpenJavaScriptInterface.this));
                            bundle.putString("imageUrl", getImageUrl2(WebOpenJavaScriptInterface.this));
                            bundle.putInt("isNovel", 1);
                            bundle.putInt("position", position);
                            bundle.putString("pid", pid);
                            bundle.putStringArray("surl", urls);
                            bundle.putStringArray("describe", describe);
                            if ("true".equals(isRemark)) {
                                bundle.putInt("type", 1);
                            }
                            bundle.putBoolean("isShowTuijian", !"true".equals(isRemark));
                            i.putExtras(bundle);
                            i.setClass(getContext(WebOpenJavaScriptInterface.this), ImageDetailsActivity.class);
                            getActivity(WebOpenJavaScriptInterface.this).startActivity(i);
                            getActivity(WebOpenJavaScriptInterface.this).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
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
                            if (object.has("videoUrl")) {
                                String videoUrl = object.getString("videoUrl");
                                if (!TextUtils.isEmpty(videoUrl)) {
                                    VideoPlayerActivity.playVideo(getActivity(WebOpenJavaScriptInterface.this), videoUrl);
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
                            if (groupId > 0 && userId > 0) {
                                MedalDetailActivity.start(getActivity(WebOpenJavaScriptInterface.this), groupId, userId);
                            } else {
                                UserMedalActivity.start(getActivity(WebOpenJavaScriptInterface.this), city, userId);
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
                        SeedingPostUtils.showDecorationDialog(SeedingPostUtils.getDecorationData(medal));
                    }
                    break;
                case 56:
                    if (msg.getData() != null && !TextUtils.isEmpty(msg.getData().getString("url"))) {
                        String url = msg.getData().getString("url");
                        WebviewLoadUtil.addInitWebviewLoadJS(getActivity(WebOpenJavaScriptInterface.this), url, false);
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
                        if (isLogin()) {
                            if (CommonUtil.isNotEmpty(uid)) {
                                if (CommonUtil.isEmpty(json)) {
                                    Intent intent11 = new Intent(getActivity(WebOpenJavaScriptInterface.this), ChatActivity.class);
                                    intent11.putExtra("toUid", Long.parseLong(uid));
                                    intent11.putExtra("chatType", 0);
                                    getActivity(WebOpenJavaScriptInterface.this).startActivity(intent11);
                                    break;
                                }

                                try {
                                    JSONObject object = new JSONObject(json);
                                    if (object.has("user_from") && !TextUtils.isEmpty(object.getString("user_from"))) {
                                        Intent intent11 = new Intent(getActivity(WebOpenJavaScriptInterface.this), ChatActivity.class);
                                        intent11.putExtra("businessData", json);
                                        intent11.putExtra("toUid", Long.parseLong(uid));
                                        intent11.putExtra("chatType", 0);
                                        getActivity(WebOpenJavaScriptInterface.this).startActivity(intent11);
                                    } else {
                                        Intent intent11 = new Intent(getActivity(WebOpenJavaScriptInterface.this), ChatActivity.class);
                                        intent11.putExtra("toUid", Long.parseLong(uid));
                                        intent11.putExtra("chatType", 0);
                                        getActivity(WebOpenJavaScriptInterface.this).startActivity(intent11);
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
                            TagListActivity.start(getActivity(WebOpenJavaScriptInterface.this), "", tagId, cityName);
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
                    setShareAPI(WebOpenJavaScriptInterface.this,
                            UMShareAPI.get(getActivity(WebOpenJavaScriptInterface.this).getApplicationContext()));
                    boolean install = getShareAPI(WebOpenJavaScriptInterface.this)
                            .isInstall(getActivity(WebOpenJavaScriptInterface.this), SHARE_MEDIA.WEIXIN);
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
                        getShareAPI(WebOpenJavaScriptInterface.this)
                                .getPlatformInfo(getActivity(WebOpenJavaScriptInterface.this), SHARE_MEDIA.WEIXIN, umAuthListener);
                    } else {
                        ToastShow.show(getActivity(WebOpenJavaScriptInterface.this), "请先安装微信客户端");
                    }
                    break;
                case 61:
                    RenzhenActivity.start(getActivity(WebOpenJavaScriptInterface.this));
                    break;
                case 62:
                    if (msg.getData() != null && msg.getData().getString("url") != null &&
                            msg.getData().getString("url").length() > 0) {
                        ImageUtil.savePic(getActivity(WebOpenJavaScriptInterface.this), msg.getData().getString("url"));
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
                    if (TextUtils.equals(categoryId, "506") &&
                            TextUtils.equals(categoryParentId, "421")) {
                        UniAppHelper.uniAppOperation("129", "2", "/pages/index/index?bid=" + bid, App.mTopActivity);
                    } else {
                        gotoBusinessCircle(bid);
                    }
                    break;
            }
            super.handleMessage(msg);
        }

    };

}

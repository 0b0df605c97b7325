package com.elrimex.elrimex.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.activity.LifeMuseumThreadActivity;
import com.elrimex.elrimex.activity.MyFootPrintActivity;
import com.elrimex.elrimex.activity.MyPostActivity;
import com.elrimex.elrimex.activity.RankingListActivity;
import com.elrimex.elrimex.activity.SearchActivity;
import com.elrimex.elrimex.activity.SettingElderModeActivity;
import com.elrimex.elrimex.communication.data.AutoLoginWeixinUserResponseData;
import com.elrimex.elrimex.communication.data.RegisterCaptchaResponseData;
import com.elrimex.elrimex.communication.data.WebActionObject;
import com.elrimex.elrimex.database.DatabaseHelper;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.activity.GatherActivity;
import com.elrimex.elrimex.kotlin.activity.MyAttentionActivity;
import com.elrimex.elrimex.kotlin.activity.MyFavActivity;
import com.elrimex.elrimex.kotlin.fragment.BusinessLocationDialog;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.task.RegisterCaptchaTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.LoginOutUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class WebOpenJavaScriptInterface {

    private BaseFragmentActivity mActivity;
    private View mRightBtn;
    private RelativeLayout mTopLayout;
    private Context mContext;
    
    private String js;
    
    private boolean norool;
    
    private Dialog mDialog;
    
    /**
     * 分享图片地址
     */
    private String mImageUrl = "";
    
    /**
     * 标题
     */
    private String mTitle;
    private String bussinessId;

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
    
    private boolean isRefresh;
    
    /**
     * 是否正在进行微信登录
     */
    public static boolean isWXLogin;
    
    private boolean isFinish;
    
    private String fromapp;
    
    private String contextTitle;
    
    public TextView textView;
    
    private UMShareAPI mShareAPI;
    private AutoLoginWeixinUserResponseData autoLoginWeixinUserResponseData;
    
    /*PopupWindow对象*/
    private PopupWindow popupWindow;
    /*下拉式 的ListView*/
    private ListView mPopupWindowListView;
    /*自定义的一个adapter*/
    private GroupAdapter mPopupWindowAdapter;
    /*屏幕宽度*/
    private int screenWidth = 0;
    private ImageView mRightBtnMore;
    private View view;
    private String mUrl;
    private WebView mWebView;
    private String stringValues;
    private String goBackDoJs;
    private RegisterCaptchaTask registerCaptchaTask;

    private final String mStatisticalCode;

    private final int LOCATION_COUTNS;
    /**
     * 请求识别码
     */
    private final int mRequestCode;
    public String APP_ID = AppContent.WEIXIN_APP_ID; // 微信APPID
    public String PARTNER_ID = AppContent.WEIXIN_PARTNER_ID;// 微信支付商户号

    private boolean isAdv = false;
    
    /**
     * 弹出菜单项
     */
    private List<WebActionObject> mPopupWindowList;
    private String statisticsOfAnyMessage = null;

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

    public static DatabaseHelper getHelper() {
        return App.mDatabaseHelper;
    }

    /**
     * 退出登录并重新发起微信授权
     */
    private void exitApp() {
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
        if (mContext != null) {
            // The match is a substring test on the class name, and the cast below is reached only
            // when the name contains "LifeMuseumThreadActivity".
            if (String.valueOf(mContext.getClass()).contains("LifeMuseumThreadActivity")) {
                ((LifeMuseumThreadActivity)mContext).appDoWebEventForCommand(jsonString);
            }
        }
    }

    private void lambdaGotoAttention(Integer integer) throws Exception {
        MyAttentionActivity.Companion.start(mActivity);
    }

    private void lambdaGotoFav(Integer integer) throws Exception {
        MyFavActivity.start(mActivity);
    }

    private void lambdaGotoGather(String json, Integer integer) throws Exception {
        com.alibaba.fastjson.JSONObject object = JSON.parseObject(json);
        // getLong returns a boxed value; if "uid" is missing, unboxing it into a long throws
        // NullPointerException.
        long uid = object.getLong("uid");
        String gatherId = object.getString("gatherId");
        GatherActivity.Companion.start(mActivity, uid, gatherId);
    }

    private void lambdaGotoMap(String json, Integer integer) throws Exception {
        BusinessLocationDialog.Companion.getInstance(json)
                .show(mActivity.getSupportFragmentManager(), "bus_location_dialog");
    }

    private void lambdaGotoMyPost(Integer integer) throws Exception {
        MyPostActivity.start(mActivity);
    }

    private void lambdaGotoOldVC(Integer integer) throws Exception {
        mActivity.startActivity(new Intent(mActivity, SettingElderModeActivity.class));
    }

    private void lambdaGotoRecord(Integer integer) throws Exception {
        Intent intent = new Intent();
        intent.setClass(mActivity, MyFootPrintActivity.class);
        mActivity.startActivity(intent);
    }

    private void lambdaGotoSearch(Integer integer) throws Exception {
        SearchActivity.start(mActivity, "2", null);
    }

    private void lambdaGotoTopList(String[] params) throws Exception {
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
            view = mActivity.getLayoutInflater().inflate(R.layout.life_popupwindow_layout, null);
            // 创建一个PopupWindow
            // 参数1：contentView 指定PopupWindow的内容
            // 参数2：width 指定PopupWindow的width
            // 参数3：height 指定PopupWindow的height
            mPopupWindowListView = (ListView) view.findViewById(R.id.lvGroup);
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
        popupWindow.setFocusable(true);// 取得焦点

        //点击外部消失
        popupWindow.setOutsideTouchable(true);

        // 点击外部空白处消失需要设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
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
            YiDun yiDunUtil = new YiDun();
            yiDunUtil.Test(mContext,registerCaptchaResponseData.getCaptcha_id(),0,bussinessId,"otherway");
        }
    }

}

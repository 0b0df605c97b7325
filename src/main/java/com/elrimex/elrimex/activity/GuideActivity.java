/*
 * Shows the sign-in landing page and sends the user on from it: each action either opens a sign-in
 * screen, runs the WeChat sign-in, or starts MenuFragmentActivity and finishes. Two other close
 * routes run alongside, a broadcast receiver and an EventBus "close" event, both set up in
 * onCreate and released in onDestroy. WeChat sign-in works through two static fields: doWxLogin
 * sets isWXLogin and clears mWXcode, and once a code is present weixinLoginTask uses it up, called
 * from the auth callback or from onResume, whichever comes first.
 */
package com.elrimex.elrimex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SplashAdapter;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.ScollLinearLayoutManager;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.communication.data.AutoLoginWeixinUserResponseData;
import com.elrimex.elrimex.databinding.NewGuideLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.AppLink;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.task.AutoLoginWeixinUserTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/**
 * 引导页：首次启动或未登录时的登录入口。
 * Phone login, account login and register open the sign-in screens with flag 8, so their back
 * button returns here and a successful sign-in goes on to MenuFragmentActivity. Closing the page
 * browses without signing in. WeChat login waits for WXEntryActivity to put the code in mWXcode.
 */
public class GuideActivity extends BaseFragmentActivity {

    /** Sign-in screens opened from here come back to this page on back. */
    private static final int GUIDE_LOGIN_FLAG = 8;
    /** Broadcast by SetBindActivity once an account is bound; this page then closes. */
    private static final String ACTION_FINISH_GUIDE = "com.elrimex.elrimex.activity.GuideActivity";

    /**
     * Static so another screen can write it without a reference to this page; an empty value means
     * no code has arrived yet.
     */
    public static String mWXcode = "";
    /**
     * Set from the WeChat button press until the code is used up or the app turns out to be
     * missing; onResume only tries a sign-in while it is true.
     */
    public static boolean isWXLogin = false;

    private NewGuideLayoutBinding mBinding;
    /** "" on a first launch or after signing out, "update" after a version change. */
    private String mFlag;

    /**
     * Any broadcast that passes the filter closes the page; the receiver itself does not look at
     * the intent.
     */
    private final BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.new_guide_layout);
        WindowUtil.setStatusBarFontDark(this, false);
        // Null when the launching intent has no flag extra; it is passed on unchanged to the menu
        // by gotoMenu.
        mFlag = getIntent().getStringExtra("flag");
        // The registration is undone in onDestroy; without that the bus would keep a reference to
        // a finished page.
        EventBus.getDefault().register(this);
        IntentFilter filter = new IntentFilter(ACTION_FINISH_GUIDE);
        // The overload taking RECEIVER_NOT_EXPORTED exists only from API 33, so older devices use
        // the two-argument registration.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mFinishReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mFinishReceiver, filter);
        }
        initView();
    }

    private void initView() {
        mBinding.introTip.setText(getLoginTip());
        mBinding.mRecyclerView.setLayoutManager(new ScollLinearLayoutManager(this));
        mBinding.mRecyclerView.setAdapter(new SplashAdapter(this));
        // The background keeps scrolling while the page is open.
        mBinding.mRecyclerView.smoothScrollToPosition(Integer.MAX_VALUE / 2);
        mBinding.phoneBind.setText("账号密码登录");
        mBinding.resource.setText("注册");

        // Closing goes to the menu with fromLogin "no", the same route the back button takes.
        mBinding.close.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                gotoMenu("no");
            }
        });
        mBinding.loginBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setTrueStatistics("110100");
                openLogin(LoginActivity.class);
            }
        });
        mBinding.phoneBind.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                openLogin(OtherWayLoginActivity.class);
            }
        });
        mBinding.resource.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                openLogin(RegisterActivity.class);
            }
        });
        mBinding.wxLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Only the WeChat, QQ and Weibo buttons check the agreement box; the other entries
                // open their screens without it.
                if (isCheckLaw()) {
                    doWxLogin();
                }
            }
        });
        // QQ and Weibo sign-in live on the account login screen.
        OnSingleClickListener otherWay = new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (isCheckLaw()) {
                    openLogin(OtherWayLoginActivity.class);
                }
            }
        };
        mBinding.qqLogin.setOnClickListener(otherWay);
        mBinding.sinaLogin.setOnClickListener(otherWay);
        mBinding.lawUser.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                WebviewLoadUtil.addWebviewLoadJS(GuideActivity.this, AppLink.INSTANCE.getUserAgreement());
            }
        });
        mBinding.lawPrivate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                WebviewLoadUtil.addWebviewLoadJS(GuideActivity.this, AppLink.INSTANCE.getPrivacyProtection());
            }
        });
        // Tapping the agreement text flips the checkbox, so the box can be ticked without hitting
        // it exactly.
        mBinding.lawAgree.setOnClickListener(v -> mBinding.lawChoose.setChecked(!mBinding.lawChoose.isChecked()));
    }

    /**
     * Known city keys get a local tip; any other city gets the default text.
     */
    private String getLoginTip() {
        String city = AppContent.getCityName();
        // equals is called on the literal, so a null city name falls through to the default tip;
        // for example "jiaxing" yields "嘉兴本地高人气论坛".
        if ("hangzhou".equals(city)) {
            return "杭州".concat("本地高人气论坛");
        } else if ("chongqing".equals(city)) {
            return "重庆".concat("本地高人气论坛");
        } else if ("jiaxing".equals(city)) {
            return "嘉兴".concat("本地高人气论坛");
        } else if ("taizhou".equals(city)) {
            return "台州".concat("本地高人气论坛");
        }
        return "分享生活，温暖你我";
    }

    private boolean isCheckLaw() {
        if (!mBinding.lawChoose.isChecked()) {
            ToastShow.show(this, "请选勾选同意《用户协议》、《隐私政策》");
            return false;
        }
        return true;
    }

    private void openLogin(Class<?> target) {
        Intent intent = new Intent(this, target);
        // The same two extras go to each sign-in screen, whichever class is opened.
        intent.putExtra("flag", GUIDE_LOGIN_FLAG);
        intent.putExtra("guide", "guide");
        startActivity(intent);
        // Called right after startActivity so it applies to that transition: the new screen slides
        // up while this page stays in place.
        overridePendingTransition(R.anim.slide_up_in, R.anim.slide_stay);
    }

    private void gotoMenu(String fromLogin) {
        Intent intent = new Intent(this, MenuFragmentActivity.class);
        intent.putExtra("INTENT_SELECT_MENU", 0);
        intent.putExtra("fromLogin", fromLogin);
        intent.putExtra("flag", mFlag);
        startActivity(intent);
        // Finishing takes this page off the back stack, so going back from the menu does not
        // return here.
        finish();
    }

    private void doWxLogin() {
        setTrueStatistics("110116");
        // Set before the install check; WXEntryActivity reads it to hand the code to this page.
        isWXLogin = true;
        // Clearing any earlier code means only a code delivered after this press can start a
        // sign-in.
        mWXcode = "";
        UMShareAPI shareAPI = UMShareAPI.get(getApplicationContext());
        if (shareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            shareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    // The map is not read; the sign-in sends mWXcode.
                    weixinLoginTask();
                }

                // An error leaves isWXLogin set, so a code that still arrives is picked up by
                // onResume.
                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                }

                // A cancel also leaves isWXLogin set and shows no message.
                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                }
            });
        } else {
            // Without the app installed the flag is reset at once, so onResume will not wait for a
            // code that cannot come.
            isWXLogin = false;
            ToastShow.show(this, "请先安装微信客户端");
        }
    }

    /**
     * Exchanges mWXcode for a session. Success stores the tokens and goes to the menu; code
     * 2020108 is a banned account.
     */
    private void weixinLoginTask() {
        // The auth callback can run before the code arrives; it then does nothing and onResume
        // tries again later.
        if (TextUtils.isEmpty(mWXcode)) {
            return;
        }
        // Taking the code and clearing both fields before the task starts makes a second caller
        // (onComplete or onResume) return early, so one code starts at most one sign-in.
        String code = mWXcode;
        mWXcode = "";
        isWXLogin = false;
        new AutoLoginWeixinUserTask(code, new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object object) {
                // A null result is dropped with no message, and the page stays open.
                if (object == null) {
                    return;
                }
                AutoLoginWeixinUserResponseData responseData = (AutoLoginWeixinUserResponseData) object;
                if (responseData.getError() == 2020108L) {
                    LoginUser.clearUserInfo();
                    ToastShow.show(GuideActivity.this, R.string.forbid_login);
                    return;
                }
                try {
                    // The uid is the second '|'-separated part of the access token: for a token
                    // "a|1024|b" it is 1024. A token without '|' or with a non-numeric second part
                    // throws, and the catch below shows the failure toast.
                    long uid = Long.parseLong(responseData.getAccess_token().split("\\|")[1]);
                    LoginUser.setUserInfo("", responseData.getAccess_token(), uid);
                    LoginUser.INSTANCE.setRefreshToken(responseData.getRefresh_token());
                    // After setUserInfo has stored the plain token, the whole response is
                    // serialised to JSON and handed to setAccessToken.
                    LoginUser.setAccessToken(GsonUtil.getGson().toJson(responseData));
                    // Passes fromLogin "yes", unlike the close and back routes, and finishes this
                    // page.
                    gotoMenu("yes");
                } catch (Exception e) {
                    LoggerUtil.error(e);
                    ToastShow.show(GuideActivity.this, "登录失败，请重试");
                }
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from WeChat with a code: sign in with it.
        if (isWXLogin && !TextUtils.isEmpty(mWXcode)) {
            weixinLoginTask();
        }
    }

    /**
     * "close" is posted by the sign-in screens once a sign-in has gone through to the menu.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The null check and the literal-first equals let an event with no message through without
        // a crash.
        if (event != null && "close".equals(event.getMessage())) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never just closes the page: it goes through gotoMenu, which starts the menu and
        // then finishes.
        gotoMenu("no");
    }

    @Override
    public void onDestroy() {
        // Both unregistrations pair with onCreate and run before super.onDestroy.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mFinishReceiver);
        super.onDestroy();
    }
}

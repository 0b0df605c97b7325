/*
 * Runs the app's sign-in screen and reuses it for identity checks, phone changes and password
 * recovery; the "renzhen" extra picks the mode and doBack lays out the screen to match. In plain
 * login mode it first shows the PhoneNumberAuthHelper one-tap page over the activity. It also
 * offers an SMS-code path (LoginNormalPrestigeTask, then an optional YiDun captcha, then
 * SendMobileCpatureTask, then CodeActivity) and third-party auth through UMShareAPI
 * (LoginPrestigeTask, then an optional captcha, then an AutoLogin*UserTask). Every successful
 * token ends in GetOtherInfoTask, which stores the user and routes on loginFlag. The steps share
 * activity fields such as mLoginWay, isNeedValide, mValidate, backFlagNum and renzheng_flag, and
 * EventBus messages resume the flow after captcha and code screens.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.PushManager;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SplashAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.Constant;
import com.elrimex.elrimex.common.DaoUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.ScollLinearLayoutManager;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.TeenageHelper;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.common.YiDun;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AutoLoginQQUserResponseData;
import com.elrimex.elrimex.communication.data.AutoLoginSinaUserResponseData;
import com.elrimex.elrimex.communication.data.AutoLoginWeixinUserResponseData;
import com.elrimex.elrimex.communication.data.GetMyInfoRequestData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.JSONResponseData;
import com.elrimex.elrimex.communication.data.LoginByPhoneResponseData;
import com.elrimex.elrimex.communication.data.LoginPrestigeRequestData;
import com.elrimex.elrimex.communication.data.LoginPrestigeResponseData;
import com.elrimex.elrimex.communication.data.RegisterCaptchaResponseData;
import com.elrimex.elrimex.communication.data.SendMobileCpatureRequestData;
import com.elrimex.elrimex.communication.data.SendMobileCpatureResponseData;
import com.elrimex.elrimex.databinding.PhoneLoginLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.AppLink;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.model.eventbus.CloseEvent;
import com.elrimex.elrimex.model.eventbus.CodeEvent;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.RefreshEvent;
import com.elrimex.elrimex.task.AutoLoginQQUserTask;
import com.elrimex.elrimex.task.AutoLoginSinaUserTask;
import com.elrimex.elrimex.task.AutoLoginWeixinUserTask;
import com.elrimex.elrimex.task.GetCurrentUserAuthCookie;
import com.elrimex.elrimex.task.GetDeviceTask;
import com.elrimex.elrimex.task.LoginByPhoneTask;
import com.elrimex.elrimex.task.RegisterCaptchaTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.task.UpdataPushTokenTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.LoginOutUtil;
import com.elrimex.elrimex.util.ShareStatic;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 *
 * 依次判断登录方式(还要判断是否是身份认证或忘记密码过来)
 */
public class LoginActivity extends BaseFragmentActivity {
    private final String mPhoneNumber = "";

    /**
     * Holds the "renzhen" extra and selects the screen mode. It is null when the extra is absent,
     * which is why every comparison puts the constant first. initLoginView resets it to "", and
     * that value is what SendMobileCpatureTask matches for the plain-login SMS content.
     */
    private String renzheng_flag = "";// 是否是验证身份
    private String isChangPwd = "";// 是否是忘记密码

    /**
     * Countdown that feeds mBackTimeLogin and clears backFlagNum when it runs out. findView builds
     * a 60-second instance without starting it. onDoCodeEvent replaces it with one sized to the
     * remaining time and starts it. onDestroy cancels whichever instance is current.
     */
    private TimeCount mTime;
    private final boolean finshTag = false;

    /**
     * Taken from the "flag" extra, defaulting to 0. In GetOtherInfoTask, 1 returns RESULT_OK, 6
     * posts a refresh and 2, 5 or 7 open the binding screen. 10 shows the agreement row and sends
     * back presses to the main menu. GetOtherInfoTask itself can raise it to 7 for password-only
     * accounts that fail the security check.
     */
    private int loginFlag = 0;// 登录模块
    private String mRefUrl = "";
    private String needRefesh = "";
    private String mOldCode = "";
    /**
     * Starts as the "islowpwd" extra, checked for the literal "islowpwd" to show a warning toast.
     * GetOtherInfoTask later overwrites it with the user's is_security value, so after login it
     * holds "true" or "false" instead.
     */
    private String islowpwd = "";// 登录状态 正常还是降级
    private String mTag = "";

    /**
     * Static so other code can hand in a code before this activity needs it. weixinLoginTask sends
     * it to the server, and outLogin clears it together with the copies held on
     * OtherWayLoginActivity and GuideActivity.
     */
    public static String mWXcode = "";
    /**
     * Set by doWxLogin before the external auth screen opens. onResume consumes it: when true it
     * clears it and starts the WEIXIN prestige check with mLoginWay 4.
     */
    public static boolean isWXLogin = false;
    private IWXAPI api;

    private UMShareAPI mShareAPI;

    /**
     * Selects which auto-login task runs once a prestige or captcha step completes: 2 for QQ, 3
     * for SINA and 4 for WEIXIN, set in the auth callbacks. The default 1 matches no switch case,
     * so nothing runs.
     */
    public int mLoginWay = 1;// 记录第三方登录方式

    public Screen screen;
    public int success = 0;
    public String openid = "";
    public String access_token = "";
    public String sinaLoginUid = "";
    public String sinaAccess_token = "";


    /**
     * Set by every third-party path. GetOtherInfoTask reads it to skip the weak-password rerouting
     * and to send first-time third-party users who have no mobile to the binding screen.
     */
    private boolean isThirdWay = false;// 是否是第三方登录返回的用户信息
    /**
     * Each isFirst*Login flag becomes true only on the login that flips that platform's
     * first-login preference from its default true to false. So it holds for one login per
     * install.
     */
    private boolean isFirstQqLogin = false;// 是否第一次qq登录返回
    private boolean isFirstWxLogin = false;//是否第一次WX登录
    private boolean isFirstWeiboLogin = false;// 是否第一次微博登录返回

    private final String username = "";
    /**
     * Only one captcha request is kept in flight. Both prestige tasks cancel a running instance
     * before storing a new one here.
     */
    private RegisterCaptchaTask registerCaptchaTask = null;
    /**
     * Business id sent with the captcha request and passed on to YiDun. It is "appLogin_7.2.1" for
     * third-party login and "appMobileCode_7.2.1" for SMS codes.
     */
    private String bussinessId = "";

    /**
     * Enables the send button only when the phone field holds exactly 13 characters. Any other
     * length disables it and shows the off drawable.
     */
    public class NewWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            // onTextChanged has already disabled the button at length 0. This repeats the disabled
            // state once the edit is committed.
            if (s.length() == 0) {
                mBinding.loginLayout.setEnabled(false);
                mBinding.loginLayout.setBackgroundResource(R.drawable.login_btn_off);
                mBinding.loginLayout.setClickable(false);
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            if (s.length() == 0) {
                mBinding.loginLayout.setBackgroundResource(R.drawable.login_btn_off);

            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // 13 is the full length the field reports for a complete number. doAccountLogin strips
            // spaces from the same text, so the count includes separators.
            if (s.length() == 13) {
                mBinding.loginLayout.setEnabled(true);
                mBinding.loginLayout.setBackgroundResource(R.drawable.login_btn_on);
                mBinding.loginLayout.setClickable(true);
            } else {
                mBinding.loginLayout.setEnabled(false);
                mBinding.loginLayout.setClickable(false);
                mBinding.loginLayout.setBackgroundResource(R.drawable.login_btn_off);
            }
            // Any edit clears backFlagNum, so a countdown left from a code sent to an earlier
            // number cannot skip straight to CodeActivity for the new one.
            backFlagNum = "false";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so auth started through UMShareAPI.getPlatformInfo can deliver its
        // callback. Only then are the request codes handled.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request 11 comes from doAccountLogin's OtherWayLoginActivity. On success this screen
        // closes and passes finishTag back to its own caller.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("finishTag", true);
            setResult(RESULT_OK, resultIntent);
            finish();
        } else if (requestCode == 12 && resultCode == RESULT_OK) {
            Intent intent = getIntent();
            intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
            intent.putExtra("INTENT_SELECT_MENU", 0);
            startActivity(intent);
            finish();
        } else if (requestCode == 11 && resultCode == 22) {
            mLoginBack = data.getStringExtra("backFlag");
            mBackTime = data.getLongExtra("mBackTime", 0);
        } else if (requestCode == 111 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 110 && (resultCode == RESULT_OK || LoginUser.isLogin())) {
            Intent resultIntent = new Intent();
            // data can be null when the child closed without setting a result intent. The mobile
            // is forwarded only when present.
            if (data != null) {
                resultIntent.putExtra("mobile", data.getStringExtra("mobile"));
            }
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Lays out the whole screen for the current renzheng_flag mode, not only the back button:
     * title bar actions, the visible rows and the heading text. Unknown or null modes end in the
     * plain login layout through initLoginView, unless loginFlag is 10.
     */
    private void doBack() {
        if ("renzhen".equals(renzheng_flag)) {// 验证身份
            mBinding.titleBar.setUnderLineGone();
            mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                    overridePendingTransition(R.anim.slide_stay,
                            R.anim.slide_left_out);
                }
            }, "");
            doTitleBarRightInvisible();
            mBinding.tiaoguo.setVisibility(View.GONE);
            mBinding.renzhenTxt.setVisibility(View.VISIBLE);
            mBinding.otherType.setVisibility(View.GONE);
            mBinding.lawLayout.setVisibility(View.GONE);
            mBinding.loginType.setText(R.string.phone_auth);
            // The type tip is shown unless the caller passes showTypeTip=false.
            boolean isShowTip = getIntent().getBooleanExtra("showTypeTip", true);
            mBinding.loginTypeTip.setVisibility(isShowTip ? View.VISIBLE : View.GONE);
        } else if ("changPhone".equals(renzheng_flag)) {
            mBinding.titleBar.setUnderLineGone();
            getIntent().getStringExtra("fromAddress");
            mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                    overridePendingTransition(R.anim.slide_stay,
                            R.anim.slide_left_out);
                }
            }, "");
            doTitleBarRightInvisible();
            mBinding.tiaoguo.setVisibility(View.GONE);
            mBinding.renzhenTxt.setVisibility(View.GONE);
            mBinding.otherType.setVisibility(View.GONE);
            mBinding.lawLayout.setVisibility(View.GONE);
            mBinding.loginType.setText(R.string.dialog_changephone);
        } else if ("thirdway".equals(renzheng_flag)) {// 第三方登录
            mBinding.titleBar.setUnderLineGone();
            mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    // mSelfTag "inner" means GetOtherInfoTask launched this screen after the user
                    // was already stored. Backing out then counts as a finished login and goes to
                    // the menu. Any other caller treats back as abandoning the bind, so the
                    // session, WeChat state and cookies are cleared first.
                    if ("inner".equals(mSelfTag)) {
                        ToastShow.show(LoginActivity.this, R.string.login_success);
                        sendFinishAction();
                        Intent intent = getIntent();
                        intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
                        intent.putExtra("INTENT_SELECT_MENU", 0);
                        intent.putExtra("fromLogin", "yes");
                        startActivity(intent);
                        finish();
                    } else {
                        setStatistics("401044");
                        outLogin();
                        CommonUtil.clearTXToken(LoginActivity.this);
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                    overridePendingTransition(R.anim.slide_stay,
                            R.anim.slide_left_out);
                }
            }, "");
            mBinding.titleBar.setRightTextPadding(0, 0, 15, 0);
            // The right-hand action lets the user skip binding. It shows the success toast and
            // enters the menu, since the login itself has already completed.
            mBinding.titleBar.setOnRightTextClickListener(
                    getResources().getString(R.string.over_login), new OnSingleClickListener() {
                        @Override
                        public void doOnClick(View v) {
                            setStatistics("401043");
                            ToastShow.show(LoginActivity.this, R.string.login_success);
                            Intent intent = getIntent();
                            intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
                            intent.putExtra("INTENT_SELECT_MENU", 0);
                            intent.putExtra("fromLogin", "yes");
                            startActivity(intent);
                            finish();
                        }
                    });
            mBinding.tiaoguo.setVisibility(View.GONE);
            mBinding.renzhenTxt.setVisibility(View.GONE);
            mBinding.otherType.setVisibility(View.GONE);
            mBinding.lawLayout.setVisibility(View.GONE);
            mBinding.loginType.setText(R.string.phone_auth);
        } else if ("pwdNoPhone".equals(renzheng_flag)) {// 忘记密码
            mBinding.titleBar.setUnderLineGone();
            mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                    overridePendingTransition(R.anim.slide_stay,
                            R.anim.slide_left_out);
                }
            }, "");
            doTitleBarRightInvisible();
            // Password recovery with no bound phone asks the user to type a number, so the hint
            // text changes here.
            mBinding.phoneNum.setHint(R.string.active_hint);
            mBinding.tiaoguo.setVisibility(View.GONE);
            mBinding.renzhenTxt.setVisibility(View.GONE);
            mBinding.otherType.setVisibility(View.GONE);
            mBinding.lawLayout.setVisibility(View.GONE);
            mBinding.loginType.setText(R.string.his_mobilebind);
            if ("islowpwd".equals(islowpwd)) {
                ToastShow.show(LoginActivity.this, R.string.lowpwd_nophone);
            }
        } else if ("pwdHasPhone".equals(renzheng_flag)) {

            mBinding.titleBar.setUnderLineGone();
            mBinding.titleBar.setRightTextCoror(getResources().getColor(
                    R.color.font_off));
            mBinding.titleBar.setRightTextPadding(0, 0, 15, 0);
            mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                    overridePendingTransition(R.anim.slide_stay,
                            R.anim.slide_left_out);
                }
            }, "");
            // isChangPwd "true" marks entry from the forgot-password action. The button then reads
            // as a code request and the clear button is hidden because the number field is locked
            // below.
            if (!TextUtils.isEmpty(isChangPwd) && "true".equals(isChangPwd)) {// 点击忘记密码
                mBinding.loginBtn.setText(R.string.apply_getcode);
                mBinding.clear.setVisibility(View.GONE);
                mBinding.loginType.setText(R.string.verify_phone);
                mBinding.loginTypeTip.setText(R.string.verify_phone_tip);
            } else {
                // 如果同时有手机和密码则为验证身份
                mBinding.loginType.setText(R.string.his_very);
                // The right action opens a fixed forum thread through ThreadDetailActivity using
                // hardcoded tid, fid and city values.
                mBinding.titleBar.setOnRightTextClickListener(
                        getResources().getString(R.string.forget_phone),
                        new OnSingleClickListener() {
                            @Override
                            public void doOnClick(View v) {
                                Intent intent = new Intent(LoginActivity.this,
                                        ThreadDetailActivity.class);
                                intent.putExtra("tid", Long.parseLong("2761445237489272"));
                                intent.putExtra("fid", Long.parseLong("464900"));
                                intent.putExtra("cname", "hangzhou");
                                startActivity(intent);
                                overridePendingTransition(0, R.anim.myhome_out);
                            }
                        });
                mBinding.loginTypeTip.setText(R.string.phone_login_tip);
            }
            // The stored mobile is shown and locked. A code can then only go to the bound number,
            // and the "login" event handler sends to LoginUser.getMobile() first in this mode.
            mBinding.phoneNum.setText(LoginUser.getMobile());
            mBinding.phoneNum.setEnabled(false);
            mBinding.tiaoguo.setVisibility(View.GONE);
            mBinding.renzhenTxt.setVisibility(View.GONE);
            mBinding.otherType.setVisibility(View.GONE);
            mBinding.lawLayout.setVisibility(View.GONE);
            if ("islowpwd".equals(islowpwd)) {// 老密码失效
                ToastShow.show(LoginActivity.this, R.string.lowpwd_phone);
            }
        } else {
            // loginFlag 10 keeps the agreement row and the default title text, and its back press
            // opens the menu with fromLogin "no" instead of returning a result.
            if (loginFlag == 10) {
                mBinding.lawLayout.setVisibility(View.VISIBLE);
                mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
                        intent.putExtra("INTENT_SELECT_MENU", 0);
                        intent.putExtra("fromLogin", "no");
                        startActivity(intent);
                        finish();
                    }
                }, "");
                doTitleBarRightInvisible();
            } else {
                initLoginView(false);
            }
        }

    }

    /**
     * Fetches a device guid first when none is stored; SendMobileCpatureTask later signs its
     * request with AppContent.getGuid(). Then it attaches the length watcher, prepares the
     * unstarted countdown and lays out the mode through doBack.
     */
    private void findView() {
        if (TextUtils.isEmpty(AppContent.getGuid())) {
            new GetDeviceTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
        mBinding.phoneNum.addTextChangedListener(new NewWatcher());
        mTime = new TimeCount(60000, 1000);
        mBinding.titleBar.setUnderLineGone();
        doBack();
    }

    /**
     * Shared by the system back key and the one-tap page's failure code. It hides and quits the
     * auth page first so it does not stay on screen after this activity closes. loginFlag is
     * checked before islowpwd and mSelfTag, so flag 1 or 10 wins over the other cases. Every
     * branch ends in finish with the slide-out animation.
     */
    private void doBackPressed() {
        if (mAlicomAuthHelper != null) {
            mAlicomAuthHelper.hideLoginLoading();
            mAlicomAuthHelper.quitLoginPage();
        }
        if (loginFlag == 1) {
            setResult(RESULT_OK);// 回传标志到主功能界面
        } else if (loginFlag == 10) {
            Intent intent = new Intent();
            intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
            intent.putExtra("INTENT_SELECT_MENU", 0);
            intent.putExtra("fromLogin", "no");
            startActivity(intent);
        } else if ("islowpwd".equals(islowpwd)) {
            setResult(RESULT_OK);// 回传标志到主功能界面
        } else if ("inner".equals(mSelfTag)) {
            ToastShow.show(LoginActivity.this, R.string.login_success);
            sendFinishAction();
            Intent intent = getIntent();
            intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
            intent.putExtra("INTENT_SELECT_MENU", 0);
            intent.putExtra("fromLogin", "yes");
            startActivity(intent);
        }
        finish();
        overridePendingTransition(R.anim.slide_stay, R.anim.slide_left_out);
    }

    // 取出各种传过来的参数
    private void getData() {
        // Copies the launch extras into fields. It must run before initPhoneNumberAuth, which
        // reads renzheng_flag to choose between the one-tap page and the plain layout. String
        // extras that are absent leave the field null, not "", and a missing "flag" gives 0.
        showAbnormal = getIntent().getStringExtra("showtxt");
        islowpwd = getIntent().getStringExtra("islowpwd");
        loginFlag = getIntent().getIntExtra("flag", 0);
        mRefUrl = getIntent().getStringExtra("refUrl");
        needRefesh = getIntent().getStringExtra("needRefesh");
        mOldCode = getIntent().getStringExtra("oldCode");
        mTag = getIntent().getStringExtra("tag");
        mSelfTag = getIntent().getStringExtra("loginSelf");
        renzheng_flag = getIntent().getStringExtra("renzhen");
        isChangPwd = getIntent().getStringExtra("isChangPwd");
        // Kept on AppContent, not on this activity, so it stays readable after this screen is
        // gone.
        AppContent.isUniAppLogin = getIntent().getBooleanExtra("isFromUniApp", false);
    }

    // 登录类型
    private void initLoginView(boolean isQuickLogin) {
        // Clearing the mode turns every later mode-dependent check into plain login. That includes
        // the "" branch in SendMobileCpatureTask that picks the SMS content. It runs from doBack's
        // fallback and from the "changLogin" event.
        renzheng_flag = "";
        mBinding.titleBar.setTitleText("");
        mBinding.titleBar.setUnderLineGone();
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
                overridePendingTransition(R.anim.slide_stay,
                        R.anim.slide_left_out);
            }
        }, "");
        mBinding.titleBar.setRightTextSize_sp(13);
        mBinding.titleBar.setRightTextPadding(0, 0, 15, 0);
        // The right action switches to password login through doAccountLogin.
        mBinding.titleBar.setOnRightTextClickListener(
                getResources().getString(R.string.pwd_login),
                new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        doAccountLogin();
                    }
                });
        mBinding.loginBtn.setText(R.string.apply_getcode);
        mBinding.tiaoguo.setVisibility(View.GONE);
        mBinding.renzhenTxt.setVisibility(View.GONE);
        mBinding.otherType.setVisibility(View.VISIBLE);
        mBinding.lawLayout.setVisibility(View.VISIBLE);
        mBinding.phoneNum.setText("");
        mBinding.phoneNum.setHint(R.string.phone_miss);
        mBinding.clear.setVisibility(View.GONE);
        // Only a true argument turns the button on early. The calls shown pass false, leaving the
        // NewWatcher length rule in charge.
        if (isQuickLogin) {
            mBinding.loginLayout.setBackgroundResource(R.drawable.login_btn_on);
            mBinding.loginLayout.setClickable(true);
        }
        // "show" in the showtxt extra displays the red warning that asks for phone quick login.
        if ("show".equals(showAbnormal)) {
            mBinding.renzhenTxt.setVisibility(View.VISIBLE);
            mBinding.renzhenTxt
                    .setText("为保证账户安全，请使用手机快速登录");
            mBinding.renzhenTxt.setTextColor(getResources().getColor(
                    R.color.color_red));
        }
        // In "self" mode the stored user is dropped before anything else, and back leads to
        // GuideActivity, not to the caller.
        if ("self".equals(mSelfTag)) {
            LoginUser.clearUserInfo();
            mBinding.renzhenTxt.setVisibility(View.VISIBLE);
            mBinding.renzhenTxt
                    .setText("为保证账户安全，请使用手机快速登录");
            mBinding.renzhenTxt.setTextColor(getResources().getColor(
                    R.color.color_red));
            mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(LoginActivity.this, GuideActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_stay,
                            R.anim.slide_left_out);
                }
            }, "");
        }
    }

    // 第三方登录
    private void qqLoginTask() {

        // Exchanges the platform openid and access token for an app session. A null response does
        // nothing. Error 2020108 goes to doForbid, as the inline note says. Otherwise the user id
        // is the part after the first '|' in the returned token: "abc|12345" gives 12345. A token
        // without '|' or with a non-numeric id throws inside the try, so nothing is stored and the
        // error is only logged.
        new AutoLoginQQUserTask(access_token, openid, new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object data) {
                if (data != null) {
                    AutoLoginQQUserResponseData autoLoginQQUserResponseData = (AutoLoginQQUserResponseData) data;
                    if (autoLoginQQUserResponseData.getError() == 2020108L) {// 该账户被封禁
                        doForbid();
                    } else {
                        long oidStr;
                        try {
                            oidStr = Long.parseLong((autoLoginQQUserResponseData
                                    .getAccess_token()).split("\\|")[1]);
                            // The id and token are stored before GetOtherInfoTask starts, because
                            // that request runs as the logged-in user.
                            LoginUser.setUserInfo("", autoLoginQQUserResponseData.getAccess_token(), oidStr);
                            LoginUser.INSTANCE.setRefreshToken(autoLoginQQUserResponseData.getRefresh_token());
                            LoginUser.setAccessToken(GsonUtil.getGson().toJson(autoLoginQQUserResponseData));
                            // ISQQLOGIN defaults to true and is flipped once, so isFirstQqLogin is
                            // true only for the first successful QQ login on this install.
                            if (SpUtil.get("ISQQLOGIN", true)) {
                                SpUtil.editor().putBoolean("ISQQLOGIN", false).apply();
                                isFirstQqLogin = true;
                            }
                            SpUtil.editor().putString("LOGINWAYTYPE", "qq").apply();
                            new GetOtherInfoTask().executeOnExecutor(
                                    App.LIMITED_TASK_EXECUTOR);
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                }
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    private void sinaLoginTask() {
        // Follows the same steps as qqLoginTask with the SINA uid and token. Its first-login
        // marker is the ISWEIBOLOGIN preference, and the login type is recorded as "sina".
        new AutoLoginSinaUserTask(sinaAccess_token, sinaLoginUid, new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object data) {
                if (data != null) {
                    AutoLoginSinaUserResponseData autoLoginSinaUserResponseData = (AutoLoginSinaUserResponseData) data;
                    if (autoLoginSinaUserResponseData.getError() == 2020108L) {
                        doForbid();
                    } else {
                        long oidStr;
                        try {
                            oidStr = Long.parseLong((autoLoginSinaUserResponseData
                                    .getAccess_token()).split("\\|")[1]);
                            LoginUser.setUserInfo("", autoLoginSinaUserResponseData.getAccess_token(), oidStr);
                            LoginUser.INSTANCE.setRefreshToken(autoLoginSinaUserResponseData.getRefresh_token());
                            LoginUser.setAccessToken(GsonUtil.getGson().toJson(autoLoginSinaUserResponseData));
                            if (SpUtil.get("ISWEIBOLOGIN", true)) {
                                SpUtil.editor().putBoolean("ISWEIBOLOGIN", false).apply();
                                isFirstWeiboLogin = true;
                            }
                            SpUtil.editor().putString("LOGINWAYTYPE", "sina").apply();
                            new GetOtherInfoTask().executeOnExecutor(
                                    App.LIMITED_TASK_EXECUTOR);
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                }
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    private void weixinLoginTask() {
        // Same steps again, keyed by the static mWXcode instead of an openid. Unlike the QQ and
        // SINA versions, a token that fails to parse also shows a failure toast.
        new AutoLoginWeixinUserTask(mWXcode, new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object data) {
                if (data != null) {
                    AutoLoginWeixinUserResponseData autoLoginWeixinUserResponseData = (AutoLoginWeixinUserResponseData) data;
                    if (autoLoginWeixinUserResponseData.getError() == 2020108L) {
                        doForbid();
                    } else {
                        long oidStr;
                        try {
                            oidStr = Long.parseLong((autoLoginWeixinUserResponseData
                                    .getAccess_token()).split("\\|")[1]);
                            LoginUser.setUserInfo("", autoLoginWeixinUserResponseData.getAccess_token(), oidStr);
                            LoginUser.INSTANCE.setRefreshToken(autoLoginWeixinUserResponseData.getRefresh_token());
                            LoginUser.setAccessToken(GsonUtil.getGson().toJson(autoLoginWeixinUserResponseData));
                            if (SpUtil.get("ISWXLOGIN", true)) {
                                SpUtil.editor().putBoolean("ISWXLOGIN", false).apply();
                                isFirstWxLogin = true;
                            }
                            SpUtil.editor().putString("LOGINWAYTYPE", "wx").apply();
                            new GetOtherInfoTask().executeOnExecutor(
                                    App.LIMITED_TASK_EXECUTOR);
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                            ToastShow.show(LoginActivity.this, "登录失败");
                        }
                    }
                }
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Drops any stored session and opens the main menu by reusing the incoming intent, so the
     * caller's extras travel with it.
     */
    private void doForbid() {
        LoginUser.clearUserInfo();
        ToastShow.show(LoginActivity.this, R.string.forbid_login);
        Intent intent = getIntent();
        intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
        intent.putExtra("INTENT_SELECT_MENU", 0);
        startActivity(intent);
        finish();
    }

    /**
     * Full local sign-out: app data, the WeChat code and flag on all three activities that keep a
     * copy, every WebView cookie and the WebView cache.
     */
    private void outLogin() {
        LoginOutUtil.exitClearAppCommData();
        OtherWayLoginActivity.mWXcode = "";
        OtherWayLoginActivity.isWXLogin = false;
        GuideActivity.mWXcode = "";
        GuideActivity.isWXLogin = false;
        mWXcode = "";
        isWXLogin = false;
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeAllCookie();
        LoginOutUtil.clearWebViewCache();
    }

    /**
     * Maps the four listed city names to a local slogan. Any other city name, including null, gets
     * the generic one.
     */
    public String getLoginTip() {
        String loginTip = "分享生活，温暖你我";
        if ("hangzhou".equals(AppContent.getCityName())) {
            loginTip = "杭州".concat("本地高人气论坛");
        } else if ("chongqing".equals(AppContent.getCityName())) {
            loginTip = "重庆".concat("本地高人气论坛");
        }
        else if ("jiaxing".equals(AppContent.getCityName())) {
            loginTip = "嘉兴".concat("本地高人气论坛");
        }
        else if ("taizhou".equals(AppContent.getCityName())) {
            loginTip = "台州".concat("本地高人气论坛");
        }
        return loginTip;
    }

    /**
     * Sets up the one-tap page: a custom XML overlay with the slogan, a scrolling list and the
     * third-party buttons, plus the built-in number, button, checkbox and agreement links. It must
     * run before getLoginToken opens the page.
     */
    private void configLoginTokenPort() {
        mAlicomAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.otherway_land, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        TextView introTip = view.findViewById(R.id.intro_tip);
                        introTip.setText(getLoginTip());
                        RecyclerView recyclerView = view.findViewById(R.id.mRecyclerView);
                        SplashAdapter adapter = new SplashAdapter(LoginActivity.this);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(new ScollLinearLayoutManager(LoginActivity.this));
                        // Integer.MAX_VALUE / 2 is 1073741823. The target is so far away that the
                        // smooth scroll keeps running while the page is shown instead of stopping
                        // at a nearby item.
                        recyclerView.smoothScrollToPosition(Integer.MAX_VALUE / 2);
                        findViewById(R.id.wx_login).setOnClickListener(v -> {
                            // The overlay buttons check isCheckedBtn, the auth page's own checkbox
                            // state reported through the UI click listener, not the activity's
                            // lawChoose box. The auth page is quit only after the platform flow
                            // has been started.
                            if (isThirdCheckLaw()) {
                                doWxLogin();
                                mAlicomAuthHelper.quitLoginPage();
                            }
                        });
                        findViewById(R.id.sina_login).setOnClickListener(v -> {
                            if (isThirdCheckLaw()) {
                                doSinaLogin();
                                mAlicomAuthHelper.quitLoginPage();
                            }
                        });
                        findViewById(R.id.qq_login).setOnClickListener(v -> {
                            if (isThirdCheckLaw()) {
                                doQqLogin();
                                mAlicomAuthHelper.quitLoginPage();
                            }
                        });
                    }
                }).build());
        int ORIENTATION_PORTRAIT = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // On API 26 the page takes the orientation of the activity behind it instead of forcing
        // sensor portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ORIENTATION_PORTRAIT = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }

        // The Y offsets place slogan, number, button and switch link down the page at 130, 250,
        // 300 and 380. setPrivacyState(false) starts the checkbox unchecked, matching
        // isCheckedBtn's initial false.
        mAlicomAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setNavText("")
                .setNavColor(getResources().getColor(R.color.transparent))
                .setNavReturnImgPath("login_close")
                .setWebNavReturnImgPath("login_back")
                .setNavReturnImgHeight(12)
                .setLightColor(true)
                .setStatusBarHidden(true)
                .setSloganText(" ")
                .setSloganTextSize(17)
                .setSloganOffsetY(130)
                .setSloganTextColor(getResources().getColor(R.color.color_white))
                .setNumberColor(getResources().getColor(R.color.color_white))
                .setNumberSize(18)
                .setNumFieldOffsetY(250)
                .setSwitchAccText("切换手机号")
                .setSwitchOffsetY(380)
                .setSwitchAccTextColor(getResources().getColor(R.color.color_white))
                .setSwitchAccTextSize(14)
                .setLogBtnText("一键登录/注册")
                .setLogBtnTextColor(getResources().getColor(R.color.color_white))
                .setLogBtnTextSize(17)
                .setLogBtnBackgroundPath("phone_login_button")
                .setLogBtnOffsetY(300)
                .setCheckboxHidden(false)
                .setUncheckedImgPath("law_off")
                .setCheckedImgPath("law_on")
                .setLogBtnToastHidden(false)
                .setProtocolLayoutGravity(Gravity.START)
                .setProtocolGravity(Gravity.START)
                .setAppPrivacyOne("《用户协议》", AppLink.INSTANCE.getUserAgreement())
                .setAppPrivacyTwo("《隐私条款》", AppLink.INSTANCE.getPrivacyProtection())
                .setAppPrivacyColor(getResources().getColor(R.color.color_white), getResources().getColor(R.color.color_white))
                .setPrivacyState(false)
                .setPrivacyTextSize(11)
                .setPrivacyOffsetY_B(20)
                .setPrivacyBefore("我已阅读并同意")
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setWebNavColor(getResources().getColor(R.color.color_white))
                .setWebNavTextColor(getResources().getColor(R.color.color_white))
                .setWebNavTextSize(18)
                .setScreenOrientation(ORIENTATION_PORTRAIT)
                .create());
    }

    //登录
    private static final int SERVICE_TYPE_LOGIN = 2;
    /**
     * Receives token results from PhoneNumberAuthHelper. It is built only when the one-tap page is
     * used, and is null otherwise.
     */
    private TokenResultListener mTokenListener;
    /**
     * mToken and mSign are kept because the account-choice dialog in doPhoneLogin calls doLogin
     * again with the same pair plus the chosen uid.
     */
    private String mSign;
    private String mToken;
    /**
     * Null in the modes that skip the one-tap page. Every use outside initPhoneNumberAuth,
     * configLoginTokenPort and doLogin checks it first.
     */
    private PhoneNumberAuthHelper mAlicomAuthHelper;

    /**
     * Sends the one-tap token and its sign to the server. select is 0 for the first try and a
     * chosen account uid afterwards. The loading indicator is hidden before the result is checked,
     * so a null response just returns the user to the page.
     */
    private void doLogin(String templateToken, String templateSign, long select) {
        new LoginByPhoneTask(templateToken, templateSign, select, new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object data) {
                mAlicomAuthHelper.hideLoginLoading();
                if (data != null) {
                    doPhoneLogin((LoginByPhoneResponseData) data);
                }
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Parallel arrays built from the account list, so the dialog's index maps straight to a uid:
     * with names [a, b] and uids ["11", "22"], tapping b calls doLogin with 22.
     */
    private String[] items;
    private String[] uiditems;
    private LoginPrestigeResponseData loginPrestigeResponseData;
    private String mLoginByPhoneToken = "";// 手机快捷登录

    /**
     * Names and uids are appended for every account-list response. items and uiditems are then
     * rebuilt from their full contents.
     */
    private final List<String> bindNames = new ArrayList<>();
    private final List<String> mUidList = new ArrayList<>();

    /**
     * Error 2020108 takes the same path as doForbid. A success has three shapes. A direct token is
     * stored and GetOtherInfoTask starts. An account list leads to a choice dialog that logs in
     * again with the picked uid. A mobile plus capture with no token opens SetRegActivity with
     * flag 7. Any other failure only shows a toast.
     */
    private void doPhoneLogin(LoginByPhoneResponseData responseData) {
        if (responseData.getError() == 2020108L) {
            LoginUser.clearUserInfo();
            ToastShow.show(LoginActivity.this, R.string.forbid_login);
            Intent intent = getIntent();
            intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
            intent.putExtra("INTENT_SELECT_MENU", 0);
            startActivity(intent);
            finish();
        } else {
            if (responseData.isSuccess()) {
                SpUtil.editor().putString("LOGINWAYTYPE", "phone").apply();
                if (responseData.getAuth_token() != null
                        && responseData.getAuth_token().getAccess_token().length() > 0) {
                    mLoginByPhoneToken = responseData.getAuth_token().getAccess_token();
                    // The user id is the part after the first '|' in the token, as in the
                    // third-party tasks.
                    long oidStr = Long.parseLong(mLoginByPhoneToken.split("\\|")[1]);
                    LoginUser.setUserInfo("", mLoginByPhoneToken, oidStr);
                    LoginUser.INSTANCE.setRefreshToken(responseData.getAuth_token().getRefresh_token());
                    LoginUser.setAccessToken(GsonUtil.getGson().toJson(responseData));
                    new GetOtherInfoTask().executeOnExecutor(
                            App.LIMITED_TASK_EXECUTOR);
                } else if (responseData.getUser_list() != null
                        && responseData.getUser_list().size() > 0) {
                    for (int i = 0; i < responseData.getUser_list().size(); i++) {
                        bindNames.add(responseData.getUser_list().get(i)
                                .getUser_name());
                        mUidList.add(responseData.getUser_list().get(i).getUid());
                    }
                    items = new String[bindNames.size()];
                    uiditems= new String[mUidList.size()];
                    for (int i = 0; i < bindNames.size(); i++) {
                        items[i] = bindNames.get(i);
                        uiditems[i]=mUidList.get(i);
                    }
                    // The auth page is closed first so the dialog appears over this activity, and
                    // no dialog is built once the activity is finishing.
                    if (!isFinishing()) {
                        if (mAlicomAuthHelper != null) {
                            mAlicomAuthHelper.hideLoginLoading();
                            mAlicomAuthHelper.quitLoginPage();
                        }
                        new AlertDialog.Builder(this)
                                .setTitle(R.string.login_old_account)
                                .setItems(items, (dialog, which) -> doLogin(mToken, mSign,Long.parseLong(uiditems[which])))
                                .show();
                    }
                } else if (!TextUtils.isEmpty(responseData.getMobile())
                        && !TextUtils.isEmpty(responseData.getCapture())) {
                    Intent intent = getIntent();
                    intent.setClass(LoginActivity.this, SetRegActivity.class);
                    intent.putExtra("phonenumber", responseData.getMobile());
                    intent.putExtra("cpature", responseData.getCapture());
                    intent.putExtra("flag", 7);
                    startActivity(intent);
                }
            } else {
                ToastShow.show(this, "登录失败");
            }
        }
    }

    /**
     * Asks the server, off the main thread, whether a captcha is needed before a third-party
     * login. A successful response starts a captcha with business id "appLogin_7.2.1". A failure
     * or no response runs the platform's auto-login task directly through mLoginWay.
     */
    public class LoginPrestigeTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        public Boolean doInBackground(Void... arg0) {
            LoginPrestigeRequestData loginPrestigeRequestData = new LoginPrestigeRequestData();
            // username is a final empty string, so the request never carries a name.
            loginPrestigeRequestData.setUsername(username);
            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(
                    LoginActivity.this, false);
            loginPrestigeResponseData = (LoginPrestigeResponseData) accessor
                    .execute(loginPrestigeRequestData);
            return loginPrestigeResponseData != null
                    && loginPrestigeResponseData.isSuccess();
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (result) {
                if (registerCaptchaTask != null
                        && registerCaptchaTask.getStatus() == AsyncTask.Status.RUNNING) {
                    // A running captcha request is cancelled so only the newest one can open a
                    // YiDun check.
                    registerCaptchaTask.cancel(true);
                }
                bussinessId = "appLogin_7.2.1";
                registerCaptchaTask = new RegisterCaptchaTask(bussinessId,
                        new TaskCallBack() {
                            @Override
                            public void onTaskDataCallback(Object data) {
                                if (data != null) {
                                    doParseSearchAlnum(((RegisterCaptchaResponseData) data));
                                }
                            }
                        });
                registerCaptchaTask
                        .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } else {
                // Same switch as the "thirdLoginWay" message in onMessageEvent. Both ends of the
                // captcha step reach the same auto-login tasks.
                switch (mLoginWay) {
                    case 2:
                        qqLoginTask();
                        break;
                    case 3:
                        sinaLoginTask();
                        break;
                    case 4:
                        weixinLoginTask();
                        break;
                }
            }
        }
    }

    /**
     * Opens the YiDun check for SMS codes with the tag "login", the message onMessageEvent handles
     * to send the code. An empty captcha id starts nothing, so the flow stops until the user taps
     * again.
     */
    private void doParseSearchAl(RegisterCaptchaResponseData registerCaptchaResponseData) {
        if (CommonUtil.isNotEmpty((registerCaptchaResponseData.getCaptcha_id()))) {
            new YiDun().Test(this,
                    registerCaptchaResponseData.getCaptcha_id(), 0, bussinessId, "login");
        }
    }

    /**
     * Opens the YiDun check for third-party login with the tag "thirdLoginWay", the message
     * onMessageEvent uses to run the auto-login task. An empty captcha id stops the flow here.
     */
    private void doParseSearchAlnum(RegisterCaptchaResponseData registerCaptchaResponseData) {
        if (CommonUtil.isNotEmpty((registerCaptchaResponseData.getCaptcha_id()))) {
            new YiDun().Test(this,
                    registerCaptchaResponseData.getCaptcha_id(), 0, bussinessId, "thirdLoginWay");
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same exit logic as the auth page's failure code.
        doBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getData must come first because initPhoneNumberAuth branches on renzheng_flag.
        getData();
        initPhoneNumberAuth();
        // Binds the phone layout that stays under the one-tap page. In the modes that skip that
        // page, initPhoneNumberAuth has already bound it once, and this replaces mBinding, so
        // findView and setOnClickListener below attach to the binding that is current.
        mBinding = DataBindingUtil.setContentView(this, R.layout.phone_login_layout);
        WindowUtil.setStatusBarFontDark(this, true);
        mBinding.vTopBlank.getLayoutParams().height = DensityUtil.getStatusBarHeight();
        EventBus.getDefault().register(this);
        screen = CommonUtil.getScreen(LoginActivity.this);
        mShareAPI = UMShareAPI.get(getApplicationContext());
        // The WeChat API is registered under the app id before any WEIXIN auth.
        // isNeedAuthOnGetUserInfo(true) makes getPlatformInfo authorize each time instead of
        // reusing a stored grant.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), AppContent.WEIXIN_APP_ID, true);
        api.registerApp(AppContent.WEIXIN_APP_ID);
        UMShareConfig shareConfig = new UMShareConfig();
        shareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(shareConfig);
        findView();
        setOnClickListener();
    }

    /**
     * The verification, password, phone-change, third-party-bind and "otherWayLogin" modes go
     * straight to the phone layout. Any other mode opens the one-tap page: build the listener, set
     * SDK credentials, check the environment, configure the UI and request a token with a 5000 ms
     * timeout. "otherWayLogin" has no branch in doBack, so it ends in initLoginView.
     */
    private void initPhoneNumberAuth() {
        if ("renzhen".equals(renzheng_flag) || "pwdHasPhone".equals(renzheng_flag)
                || "pwdNoPhone".equals(renzheng_flag) || "changPhone".equals(renzheng_flag)
                || "thirdway".equals(renzheng_flag) || "otherWayLogin".equals(renzheng_flag)) {
            mBinding = DataBindingUtil.setContentView(this,
                    R.layout.phone_login_layout);
            findView();
            setOnClickListener();
        } else {
            mTokenListener = new TokenResultListener() {
                @Override
                public void onTokenSuccess(final String s) {
                    // SDK callbacks can arrive off the main thread. Parsing and any UI or network
                    // start run on the UI thread.
                    LoginActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TokenRet ret = null;
                            try {
                                ret = JSON.parseObject(s, TokenRet.class);
                                mToken = ret.getToken();
                            } catch (Exception e) {
                                LoggerUtil.error(e);
                            }
                            if (ret != null) {
                                "600001".equals(ret.getCode());
                            }
                            // A 600000 result starts a login only after the UI click listener has
                            // set isDoMobileLogin on code 700002. A token that arrives before that
                            // press is ignored. The sign is MD5Low over the token, the device id
                            // and a fixed key string.
                            if (ret != null && "600000".equals(ret.getCode()) && isDoMobileLogin) {
                                setStatistics("410430");
                                mToken = ret.getToken();
                                mSign = CommonUtil.MD5Low(mToken + AppContent.getDeviceID()
                                        + "YOUR_LOGIN_SIGN_KEY");
                                doLogin(mToken, mSign, 0);
                            }
                        }
                    });
                }

                @Override
                public void onTokenFailed(final String s) {
                    LoginActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TokenRet ret = null;
                            try {
                                ret = JSON.parseObject(s, TokenRet.class);
                            } catch (Exception e) {
                                LoggerUtil.error(e);
                            }
                            // A failure result coded 700000 leaves the screen through
                            // doBackPressed, so the caller gets the same result as a back press.
                            if (ret != null && "700000".equals(ret.getCode())) {
                                doBackPressed();
                            }
                        }
                    });
                }
            };
            mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenListener);
            mAlicomAuthHelper.setAuthListener(mTokenListener);
            // isElrimexPackage() picks which of two SDK credentials is set.
            if (CommonUtil.isElrimexPackage()) {
                mAlicomAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET_MAIN");
            } else {
                mAlicomAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET_ALT");
            }
            mAlicomAuthHelper.checkEnvAvailable(SERVICE_TYPE_LOGIN);
            configLoginTokenPort();
            mAlicomAuthHelper.getLoginToken(this, 5000);
            // Reacts to clicks on the auth page. 700000 quits the page and the activity. 700003
            // reports the checkbox state used by isThirdCheckLaw. 700001 closes only the page,
            // leaving the phone layout. 700002 arms isDoMobileLogin for the next token.
            mAlicomAuthHelper.setUIClickListener((s, context, jsonData) -> {

                if ("700000".equals(s)) {
                    mAlicomAuthHelper.quitLoginPage();
                    finish();
                }
                if ("700003".equals(s) && !TextUtils.isEmpty(jsonData)) {
                    JSONObject obj = JSON.parseObject(jsonData);
                    if (obj != null && obj.containsKey("isChecked")) {
                        isCheckedBtn = obj.getBoolean("isChecked");
                    }
                }
                if ("700001".equals(s)) {
                    mAlicomAuthHelper.quitLoginPage();
                }
                if ("700002".equals(s)) {
                    isDoMobileLogin = true;
                }
            });
        }
    }

    /**
     * Mirrors the auth page's agreement checkbox. It starts false like the page itself and changes
     * only when code 700003 reports a new state.
     */
    private boolean isCheckedBtn = false;
    /**
     * Once set it is never cleared in this class, so later 600000 tokens also start a login.
     */
    private boolean isDoMobileLogin = false;

    /**
     * Agreement check for the buttons on the one-tap overlay, read from the auth page state
     * instead of the layout's lawChoose box.
     */
    private boolean isThirdCheckLaw() {
        if (!isCheckedBtn) {
            ToastShow.show(this,
                    "请选勾选同意《用户协议》、《隐私政策》");
            return false;
        }
        return true;
    }

    /**
     * Agreement check for the third-party buttons in the phone layout. It shows the toast and
     * returns false when lawChoose is unchecked.
     */
    private boolean isCheckLaw() {
        if (!mBinding.lawChoose.isChecked()) {
            ToastShow.show(this,
                    "请选勾选同意《用户协议》、《隐私政策》");
            return false;
        }
        return true;
    }

    /**
     * Empty text with a no-op listener leaves the title bar with no right action.
     */
    private void doTitleBarRightInvisible() {
        mBinding.titleBar.setOnRightTextClickListener("",
                new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                    }
                });
    }

    /**
     * In the third-party bind mode the half-finished session is cleared before
     * OtherWayLoginActivity opens with flag 8. That launch has no request code, so its result
     * never comes back here.
     */
    private void doAccountLogin() {
        if ("thirdway".equals(renzheng_flag)) {// 第三方绑定账号
            setStatistics("110112");
            outLogin();
            CommonUtil.clearTXToken(LoginActivity.this);
            Intent intent = new Intent(LoginActivity.this,
                    OtherWayLoginActivity.class);
            intent.putExtra("flag", 8);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_up_in,
                    R.anim.slide_down_out);
        } else {
            setStatistics("110112");
            // Spaces are stripped so only a valid bare number is passed on; any other text is sent
            // as "".
            String phoneNum = mBinding.phoneNum.getText().toString().replace(" ", "");
            Intent intent = getIntent();
            intent.setClass(LoginActivity.this, OtherWayLoginActivity.class);
            intent.putExtra("flag", loginFlag);
            if (CommonUtil.isMobileNum(phoneNum)) {
                intent.putExtra("phoneNum", phoneNum);
            } else {
                intent.putExtra("phoneNum", "");
            }
            startActivityForResult(intent, 11);
            overridePendingTransition(0, R.anim.myhome_out);
            // The agreement box is cleared half a second later, after the transition, so coming
            // back requires agreeing again.
            new Handler().postDelayed(() -> mBinding.lawChoose.setChecked(false), 500);
        }
    }

    /**
     * Runs from onPostCreate. When both a stored username and password exist under the old
     * preference keys, the password screen opens for result 12, and a success there goes to the
     * menu. If either is empty, nothing happens.
     */
    private void autoLogin() {
        SharedPreferences sharedPreferences = getApplicationContext()
                .getSharedPreferences("PrefsFile",
                        Context.MODE_PRIVATE);
        String phone = sharedPreferences
                .getString("PREF_KEY_USERNAME3.2.1", "");
        String pwd = sharedPreferences
                .getString("PREF_KEY_PASSWORD3.2.1", "");

        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
            Intent intent = getIntent();
            intent.setClass(LoginActivity.this, OtherWayLoginActivity.class);
            startActivityForResult(intent, 12);
            overridePendingTransition(R.anim.slide_up_in,
                    R.anim.slide_down_out);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch the views leave unhandled shows the keyboard for the phone field. Returning
        // true consumes the event.
        InputMethodManager imm = (InputMethodManager) mBinding.phoneNum.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mBinding.phoneNum, 0);
        return true;

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int flags = intent.getFlags();
        // A CLEAR_TOP relaunch closes this instance. Any other new intent just clears the
        // agreement box.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            finish();
            return;
        } else {
            mBinding.lawChoose.setChecked(false);
        }
    }

    /**
     * 跳转到登陆界面
     *
     * @param context
     */
    public static void start(Context context) {
        // Plain login launch with no extras, so getData leaves every mode field null and loginFlag
        // 0.
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 验证身份返回
     *
     * @param context
     */
    public static void startRenzheng(Context context) {
        // Launches the identity-verification mode. fromAddress is set here but the layout code
        // never reads it.
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        intent.putExtra("renzhen", "renzhen");
        intent.putExtra("fromAddress", "返回");
        context.startActivity(intent);
    }

    /**
     * Wires the layout controls. This can run twice on the same activity (see onCreate), and each
     * run adds another phone-field watcher to the binding it sees.
     */
    private void setOnClickListener() {
        mBinding.clear.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mBinding.phoneNum.setText("");
                mBinding.phoneNum.setFocusable(true);
                mBinding.phoneNum.setFocusableInTouchMode(true);
                mBinding.phoneNum.requestFocus();

            }
        });

        // Shows the clear button whenever the field has text, and hides the error tip on every
        // edit.
        mBinding.phoneNum.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void afterTextChanged(Editable s) {
                        mBinding.tipView.setVisibility(View.GONE);
                        if (s.length() == 0) {
                            mBinding.clear
                                    .setVisibility(View.GONE);
                        } else {
                            mBinding.clear
                                    .setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int arg1,
                                                  int arg2, int arg3) {
                        mBinding.tipView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int arg1,
                                              int arg2, int arg3) {
                        mBinding.clear
                                .setBackgroundResource(R.drawable.textclear_selector);
                        mBinding.tipView.setVisibility(View.GONE);

                    }

                });

        mBinding.loginLayout.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                // canClickSend blocks repeat taps until the started work finishes. Every early
                // return below resets it, and LoginNormalPrestigeTask resets it when it completes.
                if (!canClickSend) {
                    return;
                }
                canClickSend = false;
                mBinding.phoneNum
                        .clearFocus();
                mBinding.tipView.setVisibility(View.GONE);
                setStatistics("110113");
                if (TextUtils.isEmpty(mBinding.phoneNum.getPhoneText())) {// 还未输入手机号码
                    canClickSend = true;
                    mBinding.tipView.setVisibility(View.GONE);
                    ToastShow.show(LoginActivity.this, R.string.phone_miss);
                    mBinding.loginLayout.setEnabled(false);
                    mBinding.loginLayout.setClickable(false);
                    mBinding.loginLayout
                            .setBackgroundResource(R.drawable.login_btn_off);
                    return;
                } else if (!StringUtil.isCellphone(
                        mBinding.phoneNum.getPhoneText())) {
                    canClickSend = true;
                    mBinding.tipView.setVisibility(View.GONE);
                    ToastShow
                            .show(LoginActivity.this, R.string.err_phone_format);
                    mBinding.loginLayout.setEnabled(false);
                    mBinding.loginLayout.setClickable(false);
                    mBinding.loginLayout
                            .setBackgroundResource(R.drawable.login_btn_off);
                    return;
                } else {
                    // Agreement is required only when its row is visible. The verification and
                    // password modes hide the row and skip the check.
                    if (!mBinding.lawChoose.isChecked() && mBinding.lawLayout.getVisibility() == View.VISIBLE) {
                        canClickSend = true;
                        ToastShow.show(LoginActivity.this,
                                "请选勾选同意《用户协议》、《隐私政策》");
                        return;
                    }
                    mBinding.loginLayout.setEnabled(true);
                    mBinding.loginLayout.setClickable(true);
                    mBinding.loginLayout
                            .setBackgroundResource(R.drawable.login_btn_on);
                    // backFlagNum "true" with a nonzero mBackTimeLogin means a code was sent
                    // recently and its countdown, restored through onDoCodeEvent, is still
                    // running. The code screen opens directly with the remaining time instead of
                    // requesting another code.
                    if (!TextUtils.isEmpty(backFlagNum)
                            && backFlagNum.equals("true")
                            && mBackTimeLogin != 0) {
                        canClickSend = true;
                        Intent intent = getIntent();
                        intent.putExtra("phone", mBinding.phoneNum.getPhoneText());
                        intent.putExtra("showtxt", showAbnormal);
                        intent.putExtra("islowpwd", islowpwd);
                        intent.putExtra("flag", loginFlag);
                        intent.putExtra("refUrl", mRefUrl);
                        intent.putExtra("needRefesh", needRefesh);
                        intent.putExtra("oldCode", mOldCode);
                        intent.putExtra("tag", mTag);
                        intent.putExtra("loginSelf", mSelfTag);
                        intent.putExtra("backFlagNum", backFlagNum);
                        intent.putExtra("mBackTimeLogin", mBackTimeLogin);
                        intent.putExtra("isChangPwd", isChangPwd);
                        intent.putExtra("from", "addAccount");
                        intent.setClass(LoginActivity.this, CodeActivity.class);
                        startActivityForResult(intent, 110);
                    } else {
                        // Otherwise the server decides between captcha and direct sending; see
                        // LoginNormalPrestigeTask.
                        new LoginNormalPrestigeTask()
                                .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                    }
                }
            }
        });

        mBinding.tiaoguo.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                // Skip action: the user is already logged in when it is visible, so it counts as a
                // success and enters the menu.
                setStatistics("401043");
                ToastShow.show(LoginActivity.this, R.string.login_success);
                Intent intent = getIntent();
                intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
                intent.putExtra("INTENT_SELECT_MENU", 0);
                intent.putExtra("fromLogin", "yes");
                startActivity(intent);
                finish();
            }
        });

        mBinding.qqLogin.setOnClickListener(new OnSingleClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void doOnClick(View v) {
                // The one-tap page is closed before the check so the agreement toast and the
                // platform screen show over this layout.
                if (mAlicomAuthHelper != null) {
                    mAlicomAuthHelper.quitLoginPage();
                }
                if (isCheckLaw()) {
                    doQqLogin();
                }
            }
        });

        mBinding.sinaLogin.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                if (mAlicomAuthHelper != null) {
                    mAlicomAuthHelper.quitLoginPage();
                }
                if (isCheckLaw()) {
                    doSinaLogin();
                }
            }

        });

        mBinding.wxLogin.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                if (mAlicomAuthHelper != null) {
                    mAlicomAuthHelper.quitLoginPage();
                }
                if (isCheckLaw()) {
                    doWxLogin();
                }
            }
        });
        mBinding.lawUser.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                WebviewLoadUtil.addWebviewLoadJS(LoginActivity.this, AppLink.INSTANCE.getUserAgreement());
            }
        });
        mBinding.lawPrivate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                WebviewLoadUtil.addWebviewLoadJS(LoginActivity.this, AppLink.INSTANCE.getPrivacyProtection());
            }
        });
        mBinding.resource.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                WebviewLoadUtil.addWebviewLoadJS(LoginActivity.this, AppLink.INSTANCE.getQualificationCertificate());
            }
        });
    }

    /**
     * Starts QQ authorization when the client is installed. On completion it stores openid and
     * accessToken, sets mLoginWay 2 and runs the prestige check. Cancel and error are ignored,
     * leaving the screen as it was.
     */
    private void doQqLogin() {
        setTrueStatistics("100600");
        if (mShareAPI.isInstall(LoginActivity.this, SHARE_MEDIA.QQ)) {
            UMAuthListener authListener = new UMAuthListener() {

                @Override
                public void onCancel(SHARE_MEDIA arg0, int arg1) {

                }

                @Override
                public void onComplete(SHARE_MEDIA arg0, int arg1, Map<String, String> data) {
                    ToastShow.show(LoginActivity.this, "授权成功");
                    openid = data.get("openid");
                    access_token = data.get("accessToken");
                    isThirdWay = true;
                    mLoginWay = 2;
                    new LoginPrestigeTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                }

                @Override
                public void onError(SHARE_MEDIA arg0, int arg1, Throwable arg2) {

                }

                @Override
                public void onStart(SHARE_MEDIA arg0) {

                }

            };
            mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ,
                    authListener);
        } else {
            ToastShow.show(LoginActivity.this, "请先安装QQ客户端");
        }
    }

    /**
     * SINA version of doQqLogin. It keeps uid and accessToken, sets mLoginWay 3 and shows no
     * success toast.
     */
    private void doSinaLogin() {
        setTrueStatistics("100500");
        if (mShareAPI.isInstall(LoginActivity.this, SHARE_MEDIA.SINA)) {
            UMAuthListener authListener = new UMAuthListener() {

                @Override
                public void onCancel(SHARE_MEDIA arg0, int arg1) {

                }

                @Override
                public void onComplete(SHARE_MEDIA arg0, int arg1, Map<String, String> data) {
                    sinaLoginUid = data.get("uid");
                    sinaAccess_token = data.get("accessToken");
                    isThirdWay = true;
                    mLoginWay = 3;
                    new LoginPrestigeTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                }

                @Override
                public void onError(SHARE_MEDIA arg0, int arg1, Throwable arg2) {

                }

                @Override
                public void onStart(SHARE_MEDIA arg0) {

                }

            };
            mShareAPI.getPlatformInfo(LoginActivity.this,
                    SHARE_MEDIA.SINA, authListener);
        } else {
            ToastShow.show(LoginActivity.this, "请先安装微博客户端");
        }
    }

    /**
     * isWXLogin is set before the install check, so onResume treats the next return to this screen
     * as a finished WEIXIN auth. The onComplete callback also sets mLoginWay 4 and starts the
     * prestige check.
     */
    private void doWxLogin() {
        setTrueStatistics("110116");
        isWXLogin = true;
        if (mShareAPI.isInstall(LoginActivity.this, SHARE_MEDIA.WEIXIN)) {
            UMAuthListener authListener = new UMAuthListener() {
                @Override
                public void onCancel(SHARE_MEDIA arg0, int arg1) {
                }

                @Override
                public void onComplete(SHARE_MEDIA arg0, int arg1, Map<String, String> data) {
                    isThirdWay = true;
                    mLoginWay = 4;
                    new LoginPrestigeTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                }

                @Override
                public void onError(SHARE_MEDIA arg0, int arg1, Throwable arg2) {
                }

                @Override
                public void onStart(SHARE_MEDIA arg0) {
                }
            };
            mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
        } else {
            ToastShow.show(LoginActivity.this, "请先安装微信客户端");
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and stops the countdown so neither calls into a destroyed
        // activity. The UMShareAPI instance is released after the superclass teardown.
        EventBus.getDefault().unregister(this);
        if (mTime != null) {
            mTime.cancel();
        }
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the task starts, so one auth return runs the check at most
        // once through this path.
        if (isWXLogin) {
            isWXLogin = false;
            isThirdWay = true;
            mLoginWay = 4;
            new LoginPrestigeTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    /**
     * Replaced when the layout is bound a second time; see onCreate.
     */
    private PhoneLoginLayoutBinding mBinding;
    /**
     * Holds "true" or "false". CodeEvent sets it, and edits, the countdown end and new sends reset
     * it to "false". Only "true" with time left lets the send button skip to CodeActivity.
     */
    private String backFlagNum = "";
    private String mMobile = "";
    private String mSelfTag = "";
    private String showAbnormal = "";
    /**
     * Milliseconds left on the resend countdown, written on each tick and by CodeEvent. Zero means
     * no countdown is known.
     */
    private long mBackTimeLogin = 0;

    /**
     * 自定义计时器
     */
    public class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from
         *                          <p>
         *                          the call to {@link #start()} until the countdown is done and
         *                          <p>
         *                          {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          <p>
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            // Used with a 1000 ms interval, so onTick updates mBackTimeLogin about once a second.
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // At zero the resend window is over. backFlagNum goes back to "false" so the next tap
            // requests a new code.
            setTrueStatistics("100200");
            backFlagNum = "false";
        }

        @Override
        public void onTick(long millisUntilFinished) {

            mBackTimeLogin = millisUntilFinished;
        }
    }

    /**
     * Requests an SMS code for one number, then opens CodeActivity for result 110. A loading
     * animation runs while the request is in flight.
     */
    public class SendMobileCpatureTask extends AsyncTask<String, Void, Boolean> {

        private String mobile = "";

        @Override
        public Boolean doInBackground(String... arg0) {
            SendMobileCpatureRequestData sendmobilecpturerequestdata = new SendMobileCpatureRequestData();
            sendmobilecpturerequestdata.setMobile(mobile);
            // After a captcha, the request carries the YiDun validate result. Otherwise it is
            // signed: sv is MD5Low of "mobile,<key>,st,102,guid,CLIENT_VER". For mobile
            // 13800000000 and st 42000 the text is
            // "13800000000,<key>,42000,102,<guid>,<CLIENT_VER>". st is CommonUtil.compareTime()
            // times 1000.
            if (isNeedValide) {
                sendmobilecpturerequestdata.setCaptchaType("Netease");
                sendmobilecpturerequestdata.setBusinessId("appMobileCode_7.2.1");
                sendmobilecpturerequestdata.setValidate(mValidate);
            } else {
                long st = CommonUtil.compareTime() * 1000;
                sendmobilecpturerequestdata.setSt(st);
                String mobileStr = mobile.concat(",");
                mobileStr = mobileStr.concat("YOUR_MOBILE_CODE_KEY");
                mobileStr = mobileStr.concat(",").concat(String.valueOf(st));
                mobileStr = mobileStr.concat(",").concat("102");
                mobileStr = mobileStr.concat(",").concat(AppContent.getGuid());
                mobileStr = mobileStr.concat(",").concat(Constant.CLIENT_VER);
                sendmobilecpturerequestdata.setSv(CommonUtil.MD5Low(mobileStr));
            }
            // The SMS content follows the mode, with one set of values per package. A null mode,
            // "pwdNoPhone" and "otherWayLogin" match no branch, so no content is set.
            if ("".equals(renzheng_flag)) {
                sendmobilecpturerequestdata.setSmsContent(CommonUtil.isElrimexPackage() ? "lou1" : "cq1");
            } else if ("pwdHasPhone".equals(renzheng_flag)) {
                sendmobilecpturerequestdata.setSmsContent(CommonUtil.isElrimexPackage() ? "lou3" : "cq3");
            } else if ("changPhone".equals(renzheng_flag)) {
                sendmobilecpturerequestdata.setSmsContent(CommonUtil.isElrimexPackage() ? "lou5" : "cq5");
            } else if ("renzhen".equals(renzheng_flag)
                    || "thirdway".equals(renzheng_flag)) {
                sendmobilecpturerequestdata.setSmsContent(CommonUtil.isElrimexPackage() ? "lou6" : "cq6");
            }

            Accessor<IRequestData, IResponseData> mAccessor = new ApiAccessor(
                    LoginActivity.this, true);
            JSONResponseData responseData = (SendMobileCpatureResponseData) mAccessor
                    .execute(sendmobilecpturerequestdata);
            if (responseData != null) {
                // Only error -1 counts as sent. Any other code or no response returns false.
                if (responseData.getError() == -1) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public void onPostExecute(Boolean result) {
            // The loading overlay is hidden whether or not the send worked. A failure shows no
            // message.
            if (!isFinishing()) {
                mBinding.loginAnim.setVisibility(View.GONE);
            }
            if (result) {
                Intent intent = getIntent();
                intent.putExtra("phone", mBinding.phoneNum.getPhoneText());
                intent.putExtra("showtxt", showAbnormal);
                intent.putExtra("islowpwd", islowpwd);
                intent.putExtra("flag", loginFlag);
                intent.putExtra("refUrl", mRefUrl);
                intent.putExtra("needRefesh", needRefesh);
                intent.putExtra("oldCode", mOldCode);
                intent.putExtra("tag", mTag);
                intent.putExtra("loginSelf", mSelfTag);
                // backFlagNum is sent as "false" because the countdown for this fresh code starts
                // on the code screen.
                intent.putExtra("backFlagNum", "false");
                intent.putExtra("isChangPwd", isChangPwd);
                intent.putExtra("from", "addAccount");
                intent.putExtra("renzhen", renzheng_flag);
                intent.setClass(LoginActivity.this, CodeActivity.class);
                startActivityForResult(intent, 110);
            }
        }

        @Override
        public void onPreExecute() {
            // The overlay is skipped once the activity is finishing, since its views are being
            // torn down.
            if (!isFinishing()) {
                mBinding.loginAnim.setVisibility(View.VISIBLE);
                mBinding.loginAnim
                        .setBackground(getResources().getDrawable(R.drawable.login_loading_anim));
                ((AnimationDrawable) mBinding.loginAnim.getBackground()).start();
            }
        }

        private SendMobileCpatureTask(String _mobile) {
            mobile = _mobile;
        }
    }

    /**
     * Runs when the send button is pressed. A successful prestige response means a captcha is
     * required: it starts a captcha with business id "appMobileCode_7.2.1", whose "login" message
     * sends the code. A failure or no response turns validation off and sends a signed code
     * request at once.
     */
    public class LoginNormalPrestigeTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        public Boolean doInBackground(Void... arg0) {
            LoginPrestigeRequestData loginPrestigeRequestData = new LoginPrestigeRequestData();
            loginPrestigeRequestData.setUsername(username);
            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(
                    LoginActivity.this, false);
            loginPrestigeResponseData = (LoginPrestigeResponseData) accessor
                    .execute(loginPrestigeRequestData);
            return loginPrestigeResponseData != null
                    && loginPrestigeResponseData.isSuccess();
        }

        @Override
        public void onPostExecute(Boolean result) {
            // Reset first so the button works again whichever branch follows.
            canClickSend = true;
            if (result) {
                isNeedValide = true;
                // In "pwdHasPhone" the locked field always qualifies. In other modes the typed
                // number must pass isCellphone before a captcha is requested.
                if ("pwdHasPhone".equals(renzheng_flag) ||
                        StringUtil.isCellphone(mBinding.phoneNum.getPhoneText())) {
                    if (registerCaptchaTask != null
                            && registerCaptchaTask.getStatus() == AsyncTask.Status.RUNNING) {
                        registerCaptchaTask.cancel(true);
                    }
                    bussinessId = "appMobileCode_7.2.1";
                    registerCaptchaTask = new RegisterCaptchaTask(bussinessId,
                            new TaskCallBack() {
                                @Override
                                public void onTaskDataCallback(Object data) {
                                    if (data != null) {
                                        doParseSearchAl(((RegisterCaptchaResponseData) data));
                                    }
                                }
                            });
                    registerCaptchaTask
                            .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                }
            } else {// 接口降级
                isNeedValide = false;

                // An empty number sends nothing here.
                if (CommonUtil.isNotEmpty(mBinding.phoneNum.getPhoneText())) {
                    new SendMobileCpatureTask(mBinding.phoneNum
                            .getPhoneText()).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                }
            }
        }
    }

    private String mLoginBack = "";
    private long mBackTime = 0;
    /**
     * Send-button guard. It starts true, is cleared on tap and is restored by the validation
     * returns, the CodeActivity shortcut and LoginNormalPrestigeTask.
     */
    private boolean canClickSend = true;

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has finished, so the stored-credential check starts from a fully
        // built screen.
        autoLogin();

    }

    /**
     * This activity is registered too, so its own onMessageEvent also receives "close" and
     * finishes. Other screens that handle the message close as well.
     */
    private void sendFinishAction() {
        EventBus.getDefault().post(new MessageEvent("close"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event != null && event.getMessage() != null) {
            switch (event.getMessage()) {
                case "otherWayNum":
                    String phoneNum = (String) event.getExtra();
                    mBinding.phoneNum.setText(phoneNum);
                    if (!TextUtils.isEmpty(phoneNum)) {
                        // The +2 matches the field's formatted text being two characters longer
                        // than the raw number, as with the 13-character length NewWatcher treats
                        // as complete.
                        mBinding.phoneNum.setSelection(phoneNum.length() + 2);
                    }
                    break;
                case "changLogin":
                    initLoginView(false);
                    break;
                // The captcha tagged "login" passed. Its validate value is stored and the code is
                // sent with validation on. In "pwdHasPhone" the stored mobile is used first and
                // the field text only as a fallback.
                case "login":
                    isNeedValide = true;
                    mValidate = event.getValidate();
                    if ("pwdHasPhone".equals(renzheng_flag)) {// 忘记密码
                        if (!TextUtils.isEmpty(LoginUser.getMobile())) {
                            new SendMobileCpatureTask(LoginUser.getMobile())
                                    .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                        } else {
                            new SendMobileCpatureTask(mBinding.phoneNum.getPhoneText())
                                    .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                        }
                    } else {
                        if (CommonUtil.isNotEmpty(mBinding.phoneNum.getPhoneText())) {
                            new SendMobileCpatureTask(mBinding.phoneNum
                                    .getPhoneText()).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                        }
                    }
                    break;
                // The captcha tagged "thirdLoginWay" passed. The auto-login task for mLoginWay
                // runs, as in LoginPrestigeTask's failure branch.
                case "thirdLoginWay":
                    switch (mLoginWay) {
                        case 2:
                            qqLoginTask();
                            break;
                        case 3:
                            sinaLoginTask();
                            break;
                        case 4:
                            weixinLoginTask();
                            break;
                    }
                    break;
                case "quitPhoneLogin":
                    if (mAlicomAuthHelper != null) {
                        mAlicomAuthHelper.hideLoginLoading();
                    }
                    break;
                case "close":
                case "closeLogin":
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoCloseEvent(CloseEvent event) {
        if (event != null && event.getMessage() != null) {
            if (event.getMessage().equals("close")) {
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoCodeEvent(CodeEvent event) {
        mBackTimeLogin = event.getTime();
        backFlagNum = event.getFlag();
        if (mTime != null) {
            mTime.cancel();
        }
        mTime = new TimeCount(mBackTimeLogin, 1000);
        mTime.start();// 开始计时
    }

    /**
     * Chooses between the validated and the signed request in SendMobileCpatureTask. The prestige
     * task and the "login" message set it before each send.
     */
    private boolean isNeedValide = true;
    private String mValidate;

    /**
     * Loads the logged-in user's profile once a token has been stored, saves it and decides where
     * the app goes next.
     */
    public class GetOtherInfoTask extends
            AsyncTask<Void, Void, GetMyInfoResponseData> {
        private GetMyInfoResponseData getMyInfoResponseData;

        @Override
        public GetMyInfoResponseData doInBackground(Void... arg0) {
            GetMyInfoRequestData getMyInfoRequestData = new GetMyInfoRequestData();
            Accessor<IRequestData, IResponseData> mAccessor = new ApiAccessor(
                    LoginActivity.this, true);
            getMyInfoResponseData = (GetMyInfoResponseData) mAccessor
                    .execute(getMyInfoRequestData);
            if (getMyInfoResponseData != null) {
                // Only success (-1) and the ban code 2020108 reach onPostExecute. Any other error
                // returns null, and the stored token stays without a screen change.
                if (getMyInfoResponseData.getError() == -1 || getMyInfoResponseData.getError() == 2020108L) {
                    return getMyInfoResponseData;
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(GetMyInfoResponseData result) {
            if (result != null) {
                if (result.getError() == 2020108L) {
                    LoginUser.clearUserInfo();
                    ToastShow.show(LoginActivity.this,
                            R.string.forbid_login);
                    Intent intent = getIntent();
                    intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
                    intent.putExtra("INTENT_SELECT_MENU", 0);
                    startActivity(intent);
                    finish();
                } else {
                    // An is_abnormal value other than "false" goes to the abnormal-account branch
                    // below.
                    if (("false")
                            .equals(getMyInfoResponseData.getUser()
                                    .getIs_abnormal())) {
                        ShareStatic.hisInfo = result;
                        islowpwd = getMyInfoResponseData.getUser()
                                .getIs_security();

                        // is_security "false" marks a weak-password account. For logins that are
                        // not third-party it records ISLOWPWDUSER and sets loginFlag 7, which
                        // routes to the binding screen below.
                        if ("false".equals(islowpwd)) {
                            if (!isThirdWay) {// 非第三方登录
                                SpUtil.editor()
                                        .putBoolean("ISLOWPWDUSER", true).apply();
                                loginFlag = 7;
                            }
                        }
                        // User data and the auth cookie are saved before navigation, so the next
                        // screen starts logged in.
                        DaoUtil.setSpUserInfo(getMyInfoResponseData);
                        DaoUtil.createUserDao(getMyInfoResponseData);
                        new GetCurrentUserAuthCookie().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

                        new GetDeviceTask()
                                .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                        String LogCat = PushManager.getInstance().getClientid(LoginActivity.this);
                        // The push client id is uploaded only when both it and the session token
                        // are non-empty.
                        if (LogCat != null && !"".equals(LogCat) && !LoginUser.getToken().isEmpty()) {
                            new UpdataPushTokenTask(LogCat)
                                    .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                        }
                        if (mAlicomAuthHelper != null) {
                            mAlicomAuthHelper.quitLoginPage();
                        }
                        mMobile = LoginUser.getMobile();
                        // Flag 1 returns RESULT_OK after loading teenage-mode data. Today's use
                        // time is kept only if its update stamp contains today's date in
                        // yyyy-MM-dd form, otherwise it is reset to 0. Errors still return
                        // RESULT_OK. AutoDispose drops the callback if the activity is destroyed
                        // first.
                        if (loginFlag == 1) {
                              TeenageHelper.get()
                                     .subscribeOn(Schedulers.io())
                                     .observeOn(AndroidSchedulers.mainThread())
                                     .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                                     LoginActivity.this, Lifecycle.Event.ON_DESTROY)))
                                     .subscribe(
                                       data -> {
                                           if (data.getUse_time_updated_at() == null) {
                                               AppContent.teenageUseTime = 0L;
                                           } else {
                                               SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                               String format = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                                               if (data.getUse_time_updated_at().contains(format)) {
                                                   AppContent.teenageUseTime = data.getUse_time();
                                               } else {
                                                   AppContent.teenageUseTime = 0L;
                                               }
                                           }
                                           AppContent.teenageStatus = data.getStatus();
                                           setResult(RESULT_OK);
                                           finish();
                                       },
                                       e -> {
                                           setResult(RESULT_OK);
                                           finish();
                                       }
                               );
                        } else if (loginFlag == 6) {
                            EventBus.getDefault().post(
                                    new RefreshEvent(mRefUrl,
                                            "refreshLifeMuseum"));
                            setResult(RESULT_OK);
                            finish();
                        } else if (loginFlag == 2 || loginFlag == 5
                                || loginFlag == 7) {
                            Intent intent = new Intent();
                            intent.setClass(LoginActivity.this, LoginActivity.class);
                            intent.putExtra("renzhen", "thirdway");
                            intent.putExtra("loginSelf", "inner");
                            intent.putExtra("fromAddress", "返回");
                            startActivityForResult(intent, 110);
                        } else {
                            // A first-time third-party user with no mobile is sent to binding
                            // without "inner", so backing out there signs the user out again.
                            if (isThirdWay
                                    && (TextUtils.isEmpty(mMobile) || mMobile.length() <= 0)
                                    && (isFirstQqLogin || isFirstWeiboLogin || isFirstWxLogin)) {
                                Intent intent = new Intent();
                                intent.setClass(LoginActivity.this, LoginActivity.class);
                                intent.putExtra("renzhen", "thirdway");
                                intent.putExtra("fromAddress", "返回");
                                startActivityForResult(intent, 110);
                            } else {
                                TeenageHelper.get()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                                        LoginActivity.this, Lifecycle.Event.ON_DESTROY)))
                                        .subscribe(
                                             data -> {
                                                 if (data.getUse_time_updated_at() == null) {
                                                     AppContent.teenageUseTime = 0L;
                                                 } else {
                                                     SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                                     String format = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                                                     if (data.getUse_time_updated_at().contains(format)) {
                                                         AppContent.teenageUseTime = data.getUse_time();
                                                     } else {
                                                         AppContent.teenageUseTime = 0L;
                                                     }
                                                 }
                                                 AppContent.teenageStatus = data.getStatus();
                                                 ToastShow.show(LoginActivity.this,
                                                         R.string.login_success);
                                                 Intent intent = getIntent();
                                                 intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
                                                 intent.putExtra("INTENT_SELECT_MENU", 0);
                                                 intent.putExtra("fromLogin", "yes");
                                                 startActivity(intent);
                                                 finish();
                                             },
                                            e -> {
                                                 ToastShow.show(LoginActivity.this, R.string.login_success);
                                                 Intent intent = getIntent();
                                                 intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
                                                 intent.putExtra("INTENT_SELECT_MENU", 0);
                                                 intent.putExtra("fromLogin", "yes");
                                                 startActivity(intent);
                                                 finish();
                                             }
                                     );
                            }
                        }

                    } else {// 账户异常
                        // Abnormal account: the first time, with a bound mobile and no warning
                        // shown, the session is dropped and the warning asks for phone quick
                        // login. If the warning is already visible the user continues to the menu.
                        // With no mobile, a nested screen in "renzhen"/"self" mode asks for phone
                        // verification.
                        if (!TextUtils.isEmpty(getMyInfoResponseData.getUser()
                                .getMobile())
                                && mBinding.renzhenTxt.getVisibility() == View.GONE) {
                            LoginUser.clearUserInfo();
                            mSelfTag = "";
                            mBinding.renzhenTxt.setVisibility(View.VISIBLE);
                            mBinding.renzhenTxt.setText("为保证账户安全，请使用手机快速登录");
                            mBinding.renzhenTxt.setTextColor(getResources().getColor(R.color.color_red));

                        } else {
                            if (mBinding.renzhenTxt.getVisibility() == View.VISIBLE) {
                                Intent intent = getIntent();
                                intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
                                intent.putExtra("INTENT_SELECT_MENU", 0);
                                intent.putExtra("fromLogin", "yes");
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(LoginActivity.this, LoginActivity.class);
                                intent.putExtra("renzhen", "renzhen");
                                intent.putExtra("loginSelf", "self");
                                intent.putExtra("fromAddress", "返回");
                                startActivityForResult(intent, 110);
                            }

                        }
                    }
                }

            }
        }

        @Override
        public void onPreExecute() {

        }
    }
}

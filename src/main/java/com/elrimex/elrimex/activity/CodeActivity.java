package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.igexin.sdk.PushManager;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.Constant;
import com.elrimex.elrimex.common.DaoUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.InputDisplayUtil;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.TeenageHelper;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.common.YiDun;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.BindCurrentSidToMobileUserRequestData;
import com.elrimex.elrimex.communication.data.BindCurrentSidToMobileUserResponseData;
import com.elrimex.elrimex.communication.data.CheckMobileCpatureRequestData;
import com.elrimex.elrimex.communication.data.CheckMobileCpatureResponseData;
import com.elrimex.elrimex.communication.data.CheckMobileRequestData;
import com.elrimex.elrimex.communication.data.CheckMobileResponseData;
import com.elrimex.elrimex.communication.data.GetMyInfoRequestData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.GetbindUserListRequestData;
import com.elrimex.elrimex.communication.data.GetbindUserListResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.JSONResponseData;
import com.elrimex.elrimex.communication.data.LoginMobileRequestData;
import com.elrimex.elrimex.communication.data.LoginMobileResponseData;
import com.elrimex.elrimex.communication.data.LoginPrestigeRequestData;
import com.elrimex.elrimex.communication.data.LoginPrestigeResponseData;
import com.elrimex.elrimex.communication.data.RegisterCaptchaResponseData;
import com.elrimex.elrimex.communication.data.SendMobileCpatureRequestData;
import com.elrimex.elrimex.communication.data.SendMobileCpatureResponseData;
import com.elrimex.elrimex.communication.data.UserActiveRequestData;
import com.elrimex.elrimex.communication.data.UserActiveResponseData;
import com.elrimex.elrimex.databinding.CodeLoginLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.AppLink;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.model.eventbus.CloseEvent;
import com.elrimex.elrimex.model.eventbus.CodeEvent;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.RefreshEvent;
import com.elrimex.elrimex.task.CleanPushTokenTask;
import com.elrimex.elrimex.task.GetCurrentUserAuthCookie;
import com.elrimex.elrimex.task.GetDeviceTask;
import com.elrimex.elrimex.task.RegisterCaptchaTask;
import com.elrimex.elrimex.task.UpdataPushTokenTask;
import com.elrimex.elrimex.util.LoginOutUtil;
import com.elrimex.elrimex.util.ShareStatic;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CodeActivity extends BaseFragmentActivity {
    public Screen screen;
    private CodeLoginLayoutBinding mBinding;
    /**
     * Written on a background thread by GetbindUserListTask; only the size of its user list is
     * used, to choose the login button label in plain login mode.
     */
    private GetbindUserListResponseData mBindUserData;
    /**
     * Shared response slot written in the background by both LoginByMobileTask and LoginByUidTask;
     * LoginByUidTask reads it again in onPostExecute, so a second login request running at the
     * same time would replace what that callback reads.
     */
    private LoginMobileResponseData loginMobileResponseData;
    private boolean isThirdWay;

    /**
     * Resend countdown. findView creates and starts it, and SendMobileCpatureTask replaces it
     * after each accepted send. onDestroy cancels it without a null check, so it must exist once
     * findView has run.
     */
    private TimeCount mTime;

    /**
     * Set only when a request 11 comes back with result code 22, together with the remaining
     * countdown time from that screen.
     */
    private String mLoginBack = "";
    /**
     * Milliseconds left on the resend countdown, updated on every tick. Back handlers post it in a
     * CodeEvent, so a screen with 42 seconds left reports about 42000 and a listener can carry the
     * countdown on.
     */
    private long mBackTime = 0;

    /**
     * Progress dialog shared by BindUserTask, LoginByMobileTask and LoginByUidTask. Each
     * onPreExecute creates a new one only while the activity is not finishing, and the matching
     * onPostExecute dismisses it under the same check. ChangeUserActiveTask, UserActiveTask and
     * SendMobileCpatureTask declare their own field of the same name, which hides this one inside
     * them.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Mode taken from the "renzhen" extra. The values handled are "renzhen", "changPhone",
     * "thirdway", "pwdNoPhone" and "pwdHasPhone"; any other value, including a missing extra,
     * leads to initLoginView, which resets it to "" so doLogin and the SMS template treat the
     * screen as plain login.
     */
    private String renzhenFlag = "";
    private String isChangPwd = "";
    private String mMobile = "";
    /**
     * items and uiditems are parallel arrays filled by LoginByMobileTask: index i holds the name
     * and the uid of the same account, so the index picked in the account dialog selects the uid
     * to log in with.
     */
    private String[] items;
    private String[] uiditems;
    private LoginPrestigeResponseData loginPrestigeResponseData;
    /**
     * Becomes true after a successful phone authentication or number change. The back handlers
     * then return RESULT_OK instead of posting a CodeEvent and cancelling.
     */
    private boolean finshTag = false;
    private String mFrom = "";
    /**
     * Read from the "flag" extra and consulted after login by GetOtherInfoTask: 1 returns
     * RESULT_OK to the caller, 6 also posts a refresh event, and 2, 5 or 7 open the third-party
     * binding screen. GetOtherInfoTask sets it to 7 for a weak-password account, and the WeChat
     * dialog sets it to 1 or 0.
     */
    private int loginFlag = 0;
    /**
     * Access token of the last successful login; the uid is parsed from the part after the first
     * "|".
     */
    private String token = "";
    /**
     * Working lists for the account chooser; both are cleared and refilled in the same order
     * before items and uiditems are copied from them.
     */
    private final List<String> bindNames = new ArrayList<>();
    private final List<String> mUidList = new ArrayList<>();
    private String mRefUrl = "";
    private String needRefesh = "";
    private String mOldCode = "";
    private String islowpwd = "";
    private String mTag = "";
    private String mExitName = "";
    /**
     * Mirrors the toggle in the WeChat dialog. When true, continuing binds WeChat to the phone
     * through BindUserTask instead of running a plain phone login; it is reset to false after
     * every continue click.
     */
    private boolean isChoosed = false;
    public int success = 0;
    private BindCurrentSidToMobileUserResponseData bindResponseData;
    private String mSelfTag = "";
    private String showAbnormal = "";

    /**
     * Captcha validation value delivered by the "login" MessageEvent and sent with the SMS request
     * while isNeedValide is true.
     */
    private String mValidate;
    private boolean isFirstQqLogin = false, isFirstWxLogin = false, isFirstWeiboLogin = false;
    /**
     * Kept so a captcha registration that is still running can be cancelled before a new one
     * starts on the next resend.
     */
    private RegisterCaptchaTask registerCaptchaTask = null;
    private String bussinessId = "";
    /**
     * Countdown length in milliseconds handed over by the caller; it is used instead of 60000 only
     * when backFlagNum is "true".
     */
    private long mBackTimeLogin;
    private String backFlagNum = "";
    /**
     * Chooses how SendMobileCpatureTask proves the request: true sends the captcha validation,
     * false sends a timestamp and an MD5 signature. LoginNormalPrestigeTask sets it from its
     * result, and the "login" event sets it back to true.
     */
    private boolean isNeedValide = true;

    /**
     * Drives the resend button. While ticking, the button is disabled, greyed and shows the
     * seconds left; on finish it gets its normal text, colour and clickability back. With 60000 ms
     * and a 1000 ms step it counts down from about 60 and then calls onFinish.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mBinding.resend.setText(R.string.code_need_resend);
            mBinding.resend.setClickable(true);
            mBinding.resend.setTextColor(getResources().getColor(R.color.bg_main));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down, so 59400 ms left shows 59 seconds.
            mBinding.resend.setText("重新获取（" + millisUntilFinished / 1000 + "s）");
            mBinding.resend.setClickable(false);
            mBinding.resend.setTextColor(getResources().getColor(R.color.font_off));
            mBackTime = millisUntilFinished;
        }
    }

    /**
     * Reads every intent extra into fields, then configures the screen for the mode in
     * renzhenFlag. The countdown starts right away, which assumes the code was already sent before
     * this screen opened. It runs from onCreate after the binding exists, because almost every
     * line here goes through mBinding.
     */
    private void findView() {
        mFrom = getIntent().getStringExtra("from");
        mMobile = getIntent().getStringExtra("phone");
        renzhenFlag = getIntent().getStringExtra("renzhen");

        // The bound-account lookup runs only when a phone number was passed; its result arrives
        // later and only changes the login button label.
        if (!TextUtils.isEmpty(mMobile)) {
            new GetbindUserListTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
        showAbnormal = getIntent().getStringExtra("showtxt");
        islowpwd = getIntent().getStringExtra("islowpwd");
        loginFlag = getIntent().getIntExtra("flag", 0);
        mRefUrl = getIntent().getStringExtra("refUrl");
        needRefesh = getIntent().getStringExtra("needRefesh");
        mOldCode = getIntent().getStringExtra("oldCode");
        mTag = getIntent().getStringExtra("tag");
        mSelfTag = getIntent().getStringExtra("loginSelf");
        isChangPwd = getIntent().getStringExtra("isChangPwd");

        // The watcher enables the login button only when codeView reports the code as complete,
        // and disables it when the text is empty.
        mBinding.codeView.editText.addTextChangedListener(new NewWatcher());

        mBinding.userLaw.setText(getResources().getString(R.string.user_law2));

        mBinding.phoneNum.setText(mMobile);
        backFlagNum = getIntent().getStringExtra("backFlagNum");
        mBackTimeLogin = getIntent().getLongExtra("mBackTimeLogin", 0);
        // Continues a countdown left over from an earlier screen. For example, backFlagNum "true"
        // with mBackTimeLogin 25000 gives a 25-second countdown instead of the default 60 seconds.
        if ("true".equals(backFlagNum)) {
            mTime = new TimeCount(mBackTimeLogin, 1000);
        } else {
            mTime = new TimeCount(60000, 1000);
        }
        mTime.start();

        // Each mode branch installs its own back handler. finshTag decides between returning
        // RESULT_OK and cancelling with a CodeEvent that carries the remaining countdown time.
        if ("renzhen".equals(renzhenFlag)) {//手机号认证
            mBinding.titleBar.setUnderLineGone();
            mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    if (finshTag) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        EventBus.getDefault().post(new CodeEvent("true", mBackTime));
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                    overridePendingTransition(R.anim.myhome_in, 0);
                }
            }, "");
            // Replaces the right-hand title action with empty text and a listener that does
            // nothing.
            doTitleBarRightInvisible();
            mBinding.tiaoguo.setVisibility(View.GONE);
            mBinding.renzhenTxt.setVisibility(View.VISIBLE);
            mBinding.lawLayout.setVisibility(View.GONE);
            mBinding.loginType.setText(R.string.phone_auth);
            mBinding.loginBtn.setText(R.string.complete_auth_short);

        } else if ("changPhone".equals(renzhenFlag)) {//修改手机号
            mBinding.titleBar.setUnderLineGone();
            mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    if (finshTag) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        EventBus.getDefault().post(new CodeEvent("true", mBackTime));
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                    overridePendingTransition(R.anim.myhome_in, 0);
                }
            }, "");
            doTitleBarRightInvisible();
            mBinding.tiaoguo.setVisibility(View.GONE);
            mBinding.renzhenTxt.setVisibility(View.GONE);
            mBinding.lawLayout.setVisibility(View.GONE);
            mBinding.loginType.setText(R.string.dialog_changephone);
            mBinding.loginBtn.setText(R.string.fix_ok);
        } else if ("thirdway".equals(renzhenFlag)) {//三方绑定手机号
            mBinding.titleBar.setUnderLineGone();
            mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
                // In third-party binding mode, leaving without binding depends on the entry point.
                // The "inner" entry, opened by GetOtherInfoTask after a login, still counts as
                // logged in and goes to the main menu. Any other entry logs out, clears cookies
                // and the stored token, and cancels.
                @Override
                public void doOnClick(View v) {
                    if (finshTag) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        if ("inner".equals(mSelfTag)) {
                            ToastShow.show(CodeActivity.this, R.string.login_success);
                            sendFinishAction();
                            Intent intent = getIntent();
                            intent.setClass(CodeActivity.this, MenuFragmentActivity.class);
                            intent.putExtra("INTENT_SELECT_MENU", 0);
                            intent.putExtra("fromLogin", "yes");
                            startActivity(intent);
                            finish();
                        } else {
                            setStatistics("401044");
                            outLogin();
                            CommonUtil.clearTXToken(CodeActivity.this);
                            setResult(RESULT_CANCELED);
                            finish();

                        }

                    }
                    overridePendingTransition(R.anim.myhome_in, 0);
                }
            }, "");
            mBinding.titleBar.setRightTextPadding(0, 0, 10, 0);
            // The right-hand title action lets the user skip binding. It keeps the current login
            // and opens the main menu on tab 0 with the original intent's extras.
            mBinding.titleBar.setOnRightTextClickListener(getResources().getString(R.string.over_login), new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    setStatistics("401043");
                    ToastShow.show(CodeActivity.this, R.string.login_success);
                    Intent intent = getIntent();
                    intent.setClass(CodeActivity.this, MenuFragmentActivity.class);
                    intent.putExtra("INTENT_SELECT_MENU", 0);
                    intent.putExtra("fromLogin", "yes");
                    startActivity(intent);
                    finish();
                }
            });
            mBinding.tiaoguo.setVisibility(View.GONE);
            mBinding.renzhenTxt.setVisibility(View.GONE);
            mBinding.lawLayout.setVisibility(View.GONE);
            mBinding.loginType.setText(R.string.phone_auth);
            mBinding.loginBtn.setText(R.string.complete_auth_short);

        } else if ("pwdNoPhone".equals(renzhenFlag)) {//未设置手机号
            mBinding.titleBar.setUnderLineGone();
            mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    if (finshTag) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        EventBus.getDefault().post(new CodeEvent("true", mBackTime));
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                    overridePendingTransition(R.anim.myhome_in, 0);
                }
            }, "");
            doTitleBarRightInvisible();
            mBinding.tiaoguo.setVisibility(View.GONE);
            mBinding.renzhenTxt.setVisibility(View.GONE);
            mBinding.lawLayout.setVisibility(View.GONE);
            mBinding.loginBtn.setText(R.string.auth_next);
            mBinding.loginType.setText(R.string.his_mobilebind);
            // For a caller that flagged a weak password, only a toast is added here; returning
            // ends findView at the same point as falling through would.
            if ("islowpwd".equals(islowpwd)) {
                ToastShow.show(CodeActivity.this, R.string.lowpwd_nophone);
                return;
            }
        } else if ("pwdHasPhone".equals(renzhenFlag)) {//已设置手机号

            mBinding.titleBar.setUnderLineGone();
            mBinding.titleBar.setRightTextCoror(getResources().getColor(R.color.font_off));
            mBinding.titleBar.setRightTextPadding(0, 0, 10, 0);
            String name = getIntent().getStringExtra("fromAddress");
            mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    if (finshTag) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        EventBus.getDefault().post(new CodeEvent("true", mBackTime));
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                    overridePendingTransition(R.anim.myhome_in, 0);
                }
            }, "");
            mBinding.tiaoguo.setVisibility(View.GONE);
            mBinding.renzhenTxt.setVisibility(View.GONE);
            mBinding.lawLayout.setVisibility(View.GONE);
            // The "isChangPwd" extra only chooses which hint text heads the screen.
            if (!TextUtils.isEmpty(isChangPwd) && "true".equals(isChangPwd)) {
                mBinding.loginType.setText(R.string.phone_login_hint);
            } else {
                mBinding.loginType.setText(R.string.his_very);
            }
            mBinding.loginBtn.setText(getResources().getString(R.string.auth_next));
            if ("islowpwd".equals(islowpwd)) {
                ToastShow.show(CodeActivity.this, R.string.lowpwd_phone);
                return;
            }
        } else {
            // An unknown or missing mode shows the plain login layout, without enabling the button
            // ahead of input.
            initLoginView(false);

        }

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (mBinding.codeView != null) {
            final InputMethodManager inputMethodManager = (InputMethodManager) mBinding.codeView.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(mBinding.codeView, 0);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("finishTag", true);
            setResult(RESULT_OK, intent);
            finish();
        } else if (requestCode == 12 && resultCode == RESULT_OK) {
            Intent intent = getIntent();
            intent.setClass(CodeActivity.this, MenuFragmentActivity.class);
            intent.putExtra("INTENT_SELECT_MENU", 0);
            startActivity(intent);
            this.finish();
        } else if (requestCode == 11 && resultCode == 22) {
            mLoginBack = data.getStringExtra("backFlag");
            mBackTime = data.getLongExtra("mBackTime", 0);
        } else if (requestCode == 111 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 110 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (loginFlag == 1) {
            setResult(RESULT_OK);
            finish();
        }
        if ("islowpwd".equals(islowpwd)) {
            setResult(RESULT_OK);
            finish();
        }
        if (finshTag) {
            Intent intent = new Intent();
            intent.putExtra("mobile", mMobile);
            setResult(RESULT_OK, intent);
        }
        if ("inner".equals(mSelfTag)) {
            ToastShow.show(CodeActivity.this, R.string.login_success);
            sendFinishAction();
            Intent intent = getIntent();
            intent.setClass(CodeActivity.this, MenuFragmentActivity.class);
            intent.putExtra("INTENT_SELECT_MENU", 0);
            intent.putExtra("fromLogin", "yes");
            startActivity(intent);
        }
        finish();
        overridePendingTransition(R.anim.myhome_in, 0);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.code_login_layout);
        EventBus.getDefault().register(this);
        findView();
        setOnClickListener();
    }

    /**
     * Shown when the number already belongs to another account. Recheck posts "changLogin" and
     * closes this screen. Exit clears the current account's data and switches the screen to plain
     * login with the button already enabled, because a code has been typed.
     */
    public void showQqSinaDialog(final Context context) {

        final Dialog dialog = new Dialog(context, R.style.Dialog_loading);
        dialog.setCancelable(true);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View qqSinaDialog = layoutInflater.inflate(R.layout.changename_qqsina_notice, null);
        Button reCheckBtn = (Button) qqSinaDialog.findViewById(R.id.recheck_btn);
        reCheckBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent("changLogin"));
                dialog.dismiss();
                CodeActivity.this.finish();

            }
        });
        Button exitBtn = (Button) qqSinaDialog.findViewById(R.id.exit_btn);
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                LoginOutUtil.exitClearAppCommData();
                LoginOutUtil.exitDeleteData(CodeActivity.this);
                initLoginView(true);
            }
        });

        dialog.setContentView(qqSinaDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Variant for WeChat logins that shows the message in name and offers a bind toggle. The
     * button found by oldway_btn continues with this phone, and the one found by newway_btn asks
     * for a different login and closes the screen.
     */
    public void showWxDialog(final Context context, String name) {
        final Dialog dialog = new Dialog(context, R.style.Dialog_loading);
        dialog.setCancelable(true);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View wxDialog = layoutInflater.inflate(R.layout.changename_wx_notice, null);
        Button newwayBtn = (Button) wxDialog.findViewById(R.id.oldway_btn);
        ToggleButton bindTurn = (ToggleButton) wxDialog.findViewById(R.id.bind_turn);

        TextView bindName = (TextView) wxDialog.findViewById(R.id.bind_name);
        bindName.setText(name);

        newwayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatistics("401175");
                // Outside the auth and third-party modes, loginFlag 1 makes GetOtherInfoTask hand
                // RESULT_OK back to the caller instead of opening the menu.
                if (!"renzhen".equals(renzhenFlag) && !"thirdway".equals(renzhenFlag)) {
                    loginFlag = 1;
                } else {
                    loginFlag = 0;
                }
                // With an empty code the screen only falls back to the login view; otherwise the
                // toggle picks between binding WeChat to the phone and a plain phone login.
                if (isChoosed) {
                    if (TextUtils.isEmpty(mBinding.codeView.getContent())) {
                        initLoginView(false);
                    } else {
                        new BindUserTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                    }
                } else {
                    if (TextUtils.isEmpty(mBinding.codeView.getContent())) {
                        initLoginView(false);
                    } else {
                        new LoginByMobileTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                    }
                }
                isChoosed = false;
                dialog.dismiss();
            }
        });
        bindTurn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setStatistics("401176");
                    isChoosed = true;
                } else {
                    isChoosed = false;
                }
            }
        });
        Button bindnewwayBtn = (Button) wxDialog.findViewById(R.id.newway_btn);
        bindnewwayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent("changLogin"));
                dialog.dismiss();
                CodeActivity.this.finish();

            }
        });


        dialog.setContentView(wxDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Keeps the login button in step with the code field. Empty text disables it. Non-empty text
     * enables it only once codeView.isFinish() is true, and non-empty but unfinished text leaves
     * the previous state, which the "codeNotFour" event can switch off.
     */
    public class NewWatcher implements TextWatcher {
        public void afterTextChanged(Editable s) {
            if (s != null && s.length() == 0) {
                mBinding.loginBtn.setEnabled(false);
                mBinding.loginBtn.setBackgroundResource(R.drawable.login_btn_off);
                mBinding.loginBtn.setClickable(false);
            } else {
                if (mBinding.codeView.isFinish()) {
                    mBinding.loginBtn.setEnabled(true);
                    mBinding.loginBtn.setBackgroundResource(R.drawable.login_btn_on);
                    mBinding.loginBtn.setClickable(true);
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // s is the text before the edit, so this only greys the button when typing starts from
            // an empty field.
            if (s.length() == 0) {
                mBinding.loginBtn.setBackgroundResource(R.drawable.login_btn_off);
            }
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int len = s.length();
            if (len == 0) {
                mBinding.loginBtn.setEnabled(false);
                mBinding.loginBtn.setClickable(false);
                mBinding.loginBtn.setBackgroundResource(R.drawable.login_btn_off);
            } else {
                if (mBinding.codeView.isFinish()) {
                    mBinding.loginBtn.setEnabled(true);
                    mBinding.loginBtn.setBackgroundResource(R.drawable.login_btn_on);
                    mBinding.loginBtn.setClickable(true);
                }
            }
        }
    }

    private void setOnClickListener() {
        // A resend first clears backFlagNum and checks the number: empty shows phone_miss, and a
        // bad format shows err_phone_format. LoginNormalPrestigeTask then decides between the
        // captcha route and a direct signed send.
        mBinding.resend.setOnClickListener(v -> {
            setStatistics("110114");
            backFlagNum = "";
            if (TextUtils.isEmpty(mMobile)) {
                mBinding.tipView.setVisibility(View.VISIBLE);
                mBinding.tipView.setText(getResources().getString(R.string.phone_miss));
                return;
            }
            if (!StringUtil.isCellphone(mMobile)) {
                mBinding.tipView.setVisibility(View.VISIBLE);
                mBinding.tipView.setText(getResources().getString(R.string.err_phone_format));
                return;
            }
            new LoginNormalPrestigeTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        });
        mBinding.loginBtn.setOnClickListener(v -> {
            // Focus is cleared and the keyboard hidden before doLogin starts, so the keyboard does
            // not stay over the progress dialog.
            mBinding.codeView.clearFocus();
            InputDisplayUtil.hideInput(CodeActivity.this);
            doLogin();
        });
        // The skip action treats the user as logged in and opens the main menu on tab 0 with the
        // original extras.
        mBinding.tiaoguo.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("401043");
                ToastShow.show(CodeActivity.this, R.string.login_success);
                Intent intent = getIntent();
                intent.setClass(CodeActivity.this, MenuFragmentActivity.class);
                intent.putExtra("INTENT_SELECT_MENU", 0);
                intent.putExtra("fromLogin", "yes");
                startActivity(intent);
                finish();
            }
        });
        mBinding.userLaw.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                WebviewLoadUtil.addWebviewLoadJS(CodeActivity.this, AppLink.INSTANCE.getUserAgreement());
            }
        });
    }

    private void doTitleBarRightInvisible() {
        mBinding.titleBar.setOnRightTextClickListener("", new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {

            }
        });
    }

    private void doGetOtherInfo() {
        // When adding an account, the old push token is cleared before the new account's info is
        // fetched. If clearing fails, the info fetch still follows.
        if (!TextUtils.isEmpty(mFrom) && "addAccount".equals(mFrom)) {
            new CleanPushTokenTask().getData()
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(this))
                    )
                    .subscribe(responseData -> {
                        new GetOtherInfoTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                    }, error -> {
                        new GetOtherInfoTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                    });
        } else {
            new GetOtherInfoTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    public class GetbindUserListTask extends AsyncTask<Integer, Void, Integer> {

        private GetbindUserListTask() {
        }

        @Override
        public Integer doInBackground(Integer... params) {
            int num = 0;
            GetbindUserListRequestData mRequestData = new GetbindUserListRequestData();
            mRequestData.setMobile(mMobile);
            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(CodeActivity.this);
            mBindUserData = (GetbindUserListResponseData) accessor.execute(mRequestData);
            if (mBindUserData != null) {
                num = mBindUserData.getUser_list().size();
            }
            return num;
        }

        @Override
        public void onPostExecute(Integer userNum) {
            super.onPostExecute(userNum);

            // The auth modes keep their own label whatever the count; only plain login depends on
            // it.
            if ("renzhen".equals(renzhenFlag) || "thirdway".equals(renzhenFlag)) {
                mBinding.loginBtn.setText(getResources().getString(R.string.complete_auth_short));
            } else if ("pwdHasPhone".equals(renzhenFlag) || "pwdNoPhone".equals(renzhenFlag)) {
                mBinding.loginBtn.setText(R.string.auth_next);
            } else if ("changPhone".equals(renzhenFlag)) {
                mBinding.loginBtn.setText(R.string.fix_ok);
            } else {
                if (userNum == 0) {
                    mBinding.loginBtn.setText(getResources().getString(R.string.register));
                } else {
                    mBinding.loginBtn.setText(getResources().getString(R.string.reg_login));
                }
            }

        }
    }

    private boolean isLogin() {
        // Being logged in means LoginUser holds a non-empty token; UserActiveTask is only started
        // in that state.
        return !TextUtils.isEmpty(LoginUser.INSTANCE.getToken());
    }

    public class GetOtherInfoTask extends AsyncTask<Void, Void, GetMyInfoResponseData> {
        private GetMyInfoResponseData getMyInfoResponseData;

        @Override
        public GetMyInfoResponseData doInBackground(Void... params) {
            GetMyInfoRequestData requestData = new GetMyInfoRequestData();
            ApiAccessor apiAccessor = new ApiAccessor(CodeActivity.this, true);
            getMyInfoResponseData = (GetMyInfoResponseData) apiAccessor.execute(requestData);
            if (getMyInfoResponseData != null && (getMyInfoResponseData.getError() == -1 ||
                    getMyInfoResponseData.getError() == 2020108)) {
                return getMyInfoResponseData;
            } else {
                return null;
            }
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(GetMyInfoResponseData result) {
            if (result != null) {
                // A login that got this far clears the pending weak-password dialog flag.
                SpUtil.INSTANCE.editor().putBoolean("LOGIN_SHOW_WEAK_PASSWORD_DIALOG", false).apply();
                // For 2020108 the stored login is dropped, forbid_login is shown, and the menu
                // opens on tab 0.
                if (result.getError() == 2020108) {
                    LoginUser.INSTANCE.clearUserInfo();
                    ToastShow.show(CodeActivity.this, R.string.forbid_login);
                    Intent intent = getIntent();
                    intent.setClass(CodeActivity.this, MenuFragmentActivity.class);
                    intent.putExtra("INTENT_SELECT_MENU", 0);
                    startActivity(intent);
                    finish();
                } else {
                    // is_abnormal "false" is the normal path. Any other value goes to the
                    // account-safety handling further down.
                    if ("false".equals(getMyInfoResponseData.getUser().getIs_abnormal())) {
                        ShareStatic.hisInfo = result;
                        // is_security "false" marks a weak password: ISLOWPWDUSER is stored and
                        // loginFlag becomes 7, which sends the user to the binding screen below.
                        islowpwd = getMyInfoResponseData.getUser().getIs_security();
                        if ("false".equals(islowpwd)) {
                            SpUtil.INSTANCE.editor().putBoolean("ISLOWPWDUSER", true).apply();
                            loginFlag = 7;
                        }

                        // The profile is saved before the cookie and device tasks start, and those
                        // two run without waiting for a result.
                        DaoUtil.setSpUserInfo(getMyInfoResponseData);
                        DaoUtil.createUserDao(getMyInfoResponseData);
                        new GetCurrentUserAuthCookie().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                        new GetDeviceTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

                        // The push client id is uploaded only when it is non-empty and a login
                        // token is stored.
                        String token = PushManager.getInstance().getClientid(CodeActivity.this);
                        if (token != null && !"".equals(token) && !LoginUser.INSTANCE.getToken().isEmpty()) {
                            new UpdataPushTokenTask(token).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                        }

                        mMobile = LoginUser.INSTANCE.getMobile();
                        sendMsgToLogin();

                        // Routing after a normal login. Flag 1 answers the caller with OK. Flag 6
                        // first posts a refresh for mRefUrl. Flags 2, 5 and 7 open another
                        // CodeActivity in "thirdway"/"inner" mode under request 110, whose OK is
                        // passed on by onActivityResult. Anything else finishes the login and
                        // opens the menu.
                        if (loginFlag == 1) {
                            setResult(RESULT_OK);
                            finish();
                        } else if (loginFlag == 6) {
                            EventBus.getDefault().post(new RefreshEvent(mRefUrl, "refreshLifeMuseum"));
                            setResult(RESULT_OK);
                            finish();

                        } else if (loginFlag == 1 || loginFlag == 2 || loginFlag == 5 || loginFlag == 6 || loginFlag == 7) {

                            Intent intent = new Intent();
                            intent.setClass(CodeActivity.this, CodeActivity.class);
                            intent.putExtra("renzhen", "thirdway");
                            intent.putExtra("loginSelf", "inner");
                            intent.putExtra("fromAddress", "返回");
                            startActivityForResult(intent, 110);
                        } else {
                            ToastShow.show(CodeActivity.this, R.string.login_success);

                            // This screen also receives "close" through onDoMessageEvent and calls
                            // finish() there; the teenage request below stays subscribed until
                            // ON_DESTROY.
                            sendFinishAction();

                            TeenageHelper.get().subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(CodeActivity.this,
                                            Lifecycle.Event.ON_DESTROY)))
                                    .subscribe(data -> {
                                        // Teenage use time counts only if it was last updated
                                        // today, matched as a yyyy-MM-dd substring; a timestamp
                                        // from an earlier day resets it to 0.
                                        if (data.getUse_time_updated_at() == null) {
                                            AppContent.teenageUseTime = 0L;
                                        } else {
                                            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                                                    .format(new Date(System.currentTimeMillis()));
                                            if (data.getUse_time_updated_at().contains(today)) {
                                                AppContent.teenageUseTime = data.getUse_time();
                                            } else {
                                                AppContent.teenageUseTime = 0L;
                                            }
                                        }

                                        AppContent.teenageStatus = data.getStatus();

                                        Intent intent = getIntent();
                                        intent.setClass(CodeActivity.this, MenuFragmentActivity.class);
                                        // Adding an account opens tab 3 with addAccount true,
                                        // anything else tab 0. The error branch opens the same
                                        // screen, so a failed teenage lookup does not block the
                                        // login.
                                        intent.putExtra("INTENT_SELECT_MENU",
                                                "addAccount".equals(mFrom) ? 3 : 0);
                                        intent.putExtra("addAccount", "addAccount".equals(mFrom));
                                        intent.putExtra("fromLogin", "yes");
                                        startActivity(intent);
                                        finish();
                                    }, e -> {
                                        Intent intent = getIntent();
                                        intent.setClass(CodeActivity.this, MenuFragmentActivity.class);
                                        intent.putExtra("INTENT_SELECT_MENU",
                                                "addAccount".equals(mFrom) ? 3 : 0);
                                        intent.putExtra("addAccount", "addAccount".equals(mFrom));
                                        intent.putExtra("fromLogin", "yes");
                                        startActivity(intent);
                                        finish();
                                    });
                        }
                    } else {
                        // For an abnormal account that has a mobile number, the first attempt
                        // drops the login, shows the red warning and clears mSelfTag, so the user
                        // has to log in again by phone here. Once the warning is already shown,
                        // the menu opens. Without a mobile number, a new CodeActivity in
                        // "renzhen"/"self" mode asks for phone authentication.
                        if (!TextUtils.isEmpty(getMyInfoResponseData.getUser().getMobile())
                                && mBinding.renzhenTxt.getVisibility() == View.GONE) {
                            LoginUser.INSTANCE.clearUserInfo();
                            mSelfTag = "";
                            mBinding.renzhenTxt.setVisibility(View.VISIBLE);
                            mBinding.renzhenTxt.setText("为保证账户安全，请使用手机快速登录");

                            mBinding.renzhenTxt.setTextColor(getResources().getColor(R.color.color_red));
                        } else {
                            if (mBinding.renzhenTxt.getVisibility() == View.VISIBLE) {
                                Intent intent = getIntent();
                                intent.setClass(CodeActivity.this, MenuFragmentActivity.class);
                                intent.putExtra("INTENT_SELECT_MENU", 0);
                                intent.putExtra("fromLogin", "yes");
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(CodeActivity.this, CodeActivity.class);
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
    }

    private void sendFinishAction() {
        EventBus.getDefault().post(new MessageEvent("close"));
    }

    private void sendMsgToLogin() {
        EventBus.getDefault().post(new MessageEvent("closeLogin"));
    }

    /**
     * Logging out clears the app's shared login data, removes every WebView cookie and clears the
     * WebView cache.
     */
    private void outLogin() {
        LoginOutUtil.exitClearAppCommData();//退出的时候清除相关配置信息
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeAllCookie();
        LoginOutUtil.clearWebViewCache();
    }

    private void initLoginView(boolean isShow) {
        // Clearing the mode makes later calls to doLogin and SendMobileCpatureTask treat the
        // screen as plain login.
        renzhenFlag = "";

        mBinding.titleBar.setTitleText("");
        mBinding.titleBar.setUnderLineGone();
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (loginFlag == 1) {
                    EventBus.getDefault().post(new CodeEvent("true", mBackTime));
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    EventBus.getDefault().post(new CodeEvent("true", mBackTime));
                    setResult(RESULT_CANCELED);
                    finish();
                }
                overridePendingTransition(R.anim.myhome_in, 0);
            }
        }, "");
        mBinding.loginBtn.setText(R.string.reg_login);
        mBinding.tiaoguo.setVisibility(View.GONE);
        mBinding.renzhenTxt.setVisibility(View.GONE);
        mBinding.lawLayout.setVisibility(View.GONE);
        // isShow is true when a code is already typed (after leaving an account from the dialog),
        // so the button is enabled without waiting for the watcher.
        if (isShow) {
            mBinding.loginBtn.setBackgroundResource(R.drawable.login_btn_on);
            mBinding.loginBtn.setClickable(true);
        }

        // The "showtxt" extra value "show" adds the red account-safety warning to the login view.
        if ("show".equals(showAbnormal)) {
            mBinding.renzhenTxt.setVisibility(View.VISIBLE);
            mBinding.renzhenTxt.setText("为保证账户安全，请使用手机快速登录");
            mBinding.renzhenTxt.setTextColor(getResources().getColor(R.color.color_red));

        }
        // The "self" entry drops the stored login, shows the warning, and sends back navigation to
        // GuideActivity instead of the caller.
        if ("self".equals(mSelfTag)) {
            LoginUser.INSTANCE.clearUserInfo();
            mBinding.renzhenTxt.setVisibility(View.VISIBLE);
            mBinding.renzhenTxt.setText("为保证账户安全，请使用手机快速登录");
            mBinding.renzhenTxt.setTextColor(getResources().getColor(R.color.color_red));
            mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(CodeActivity.this, GuideActivity.class);
                    startActivity(intent);
                    CodeActivity.this.finish();
                    overridePendingTransition(R.anim.myhome_in, 0);
                }
            }, "");
        }
    }

    private void doLogin() {
        // Checks run in order: an empty code stops with code_miss; a badly formatted phone stops
        // with err_phone_format, except in "pwdHasPhone", which uses the stored mobile; a
        // non-numeric code stops with err_code_format. Only then is a task chosen by mode.
        setStatistics("410283");

        if (TextUtils.isEmpty(mBinding.codeView.getContent())) {
            ToastShow.show(CodeActivity.this, R.string.code_miss);
            return;
        }
        if (!"pwdHasPhone".equals(renzhenFlag)) {
            if (!TextUtils.isEmpty(mMobile) && !StringUtil.isCellphone(mMobile)) {
                ToastShow.show(CodeActivity.this, R.string.err_phone_format);
                return;
            }
        }

        if (StringUtil.isNumeric(mBinding.codeView.getContent())) {
            if ("renzhen".equals(renzhenFlag) || "thirdway".equals(renzhenFlag)) {
                if ("thirdway".equals(renzhenFlag)) {
                    setStatistics("401042");
                }
                setStatistics("401072");
                // A stored LOGINWAYTYPE, which LoginByMobileTask sets to "phone", sends the number
                // through CheckMobileTask first, so a number held by another account leads to a
                // dialog. Without it, UserActiveTask runs directly and only when logged in.
                if (!TextUtils.isEmpty(SpUtil.INSTANCE.get("LOGINWAYTYPE"))) {
                    new CheckMobileTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                } else {
                    if (isLogin()) {
                        new UserActiveTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                        return;
                    }
                }

            } else if ("changPhone".equals(renzhenFlag)) {
                if (!TextUtils.isEmpty(SpUtil.INSTANCE.get("LOGINWAYTYPE"))) {
                    new CheckMobileTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                } else {
                    new ChangeUserActiveTask(mOldCode).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                }

            } else if ("pwdHasPhone".equals(renzhenFlag)) {
                // This mode verifies the code against the mobile stored for the user, not mMobile
                // from the intent.
                new CheckMobileCpatureTask(LoginUser.INSTANCE.getMobile(), mBinding.codeView.getContent())
                        .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

            } else if ("pwdNoPhone".equals(renzhenFlag)) {

                if (!TextUtils.isEmpty(SpUtil.INSTANCE.get("LOGINWAYTYPE"))) {
                    new CheckMobileTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                } else {
                    if (isLogin()) {
                        new UserActiveTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                    }
                }

            } else {
                // Plain login mode, reached also when initLoginView reset the mode to "".
                new LoginByMobileTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        } else {
            ToastShow.show(CodeActivity.this, R.string.err_code_format);
        }
    }

    public class BindUserTask extends AsyncTask<String, Void, BindCurrentSidToMobileUserResponseData> {
        /**
         * phone and code are captured in onPreExecute on the main thread, so the background
         * request does not touch views.
         */
        private String phone = "";
        private String code = "";

        private BindUserTask() {
        }

        @Override
        public BindCurrentSidToMobileUserResponseData doInBackground(String... params) {
            BindCurrentSidToMobileUserRequestData requestData = new BindCurrentSidToMobileUserRequestData();
            requestData.setMobile(phone);
            requestData.setCode(code);
            // The outside-site type is fixed, so this task only binds a WeChat login to the phone.
            requestData.setOutSiteType("Weixin");

            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(CodeActivity.this, true);
            bindResponseData = (BindCurrentSidToMobileUserResponseData) accessor.execute(requestData);

            // Only error -1 counts as success; anything else gives null, and onPostExecute then
            // just closes the dialog.
            if (bindResponseData == null || bindResponseData.getError() != -1) {
                return null;
            }

            return bindResponseData;
        }

        @SuppressLint("NewApi")
        @Override
        public void onPostExecute(BindCurrentSidToMobileUserResponseData result) {
            if (result == null || result.getAccess_token() == null || result.getAccess_token().length() <= 0) {
                if (!CodeActivity.this.isFinishing()) {
                    mProgressDialog.dismiss();
                }
                return;
            }
            if (!CodeActivity.this.isFinishing()) {
                mProgressDialog.dismiss();
            }
            token = result.getAccess_token();
            // The access token must contain a "|" followed by a numeric uid; for a token shaped
            // "a|12345|b" the uid is 12345.
            long uid = Long.parseLong(token.split("\\|")[1]);
            // The token, refresh token and the whole response as JSON are stored before
            // GetOtherInfoTask reads the profile with them.
            LoginUser.INSTANCE.setUserInfo("", token, uid);
            LoginUser.INSTANCE.setRefreshToken(result.getRefresh_token());
            LoginUser.INSTANCE.setAccessToken(GsonUtil.getGson().toJson(result));
            new GetOtherInfoTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }

        @Override
        public void onPreExecute() {
            phone = mMobile;
            code = mBinding.codeView.getContent().trim();
            if (!CodeActivity.this.isFinishing()) {
                mProgressDialog = new ProgressDialog(CodeActivity.this);
                mProgressDialog.setTitle(R.string.app_name);
                mProgressDialog.setMessage(getText(R.string.wait_loading));
                mProgressDialog.show();
            }
        }

    }

    public class LoginByMobileTask extends AsyncTask<Long, Void, LoginMobileResponseData> {
        private String capture = "";

        private LoginByMobileTask() {
        }

        @Override
        public LoginMobileResponseData doInBackground(Long... params) {
            LoginMobileRequestData requestData = new LoginMobileRequestData();
            requestData.setMobile(mMobile);
            requestData.setCapture(capture);
            requestData.setUid(0);

            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(CodeActivity.this, true);
            loginMobileResponseData = (LoginMobileResponseData) accessor.execute(requestData);
            LoginMobileResponseData result = null;
            if (loginMobileResponseData != null) {
                if (loginMobileResponseData.getError() == -1 ||
                        loginMobileResponseData.getError() == 2020108) {
                    result = loginMobileResponseData;
                }
            }
            return result;
        }

        @Override
        public void onPostExecute(LoginMobileResponseData result) {
            if (!CodeActivity.this.isFinishing()) {
                mProgressDialog.dismiss();
            }
            if (result != null) {
                // Outcomes: 2020108 forbids the login. A success with a token logs in. A success
                // with a user list asks which account to use. A response that is not a success
                // opens SetRegActivity with the code, the phone and flag 7 under request 16.
                if (result.getError() == 2020108) {
                    LoginUser.INSTANCE.clearUserInfo();
                    ToastShow.show(CodeActivity.this, R.string.forbid_login);
                    Intent intent = getIntent();
                    intent.setClass(CodeActivity.this, MenuFragmentActivity.class);
                    intent.putExtra("INTENT_SELECT_MENU", 0);
                    CodeActivity.this.startActivity(intent);
                    CodeActivity.this.finish();
                } else if (result.isSuccess()) {
                    // Recording "phone" as the login way makes later phone-binding attempts in
                    // doLogin go through CheckMobileTask first.
                    SpUtil.INSTANCE.editor().putString("LOGINWAYTYPE", "phone").apply();//记录登录类型
                    // A token is stored the same way as in BindUserTask; doGetOtherInfo may clear
                    // the old push token first when adding an account.
                    if (result.getAuth_token() != null && result.getAuth_token().getAccess_token().length() > 0) {
                        token = result.getAuth_token().getAccess_token();
                        long uid = Long.parseLong(token.split("\\|")[1]);
                        LoginUser.INSTANCE.setUserInfo("", token, uid);
                        LoginUser.INSTANCE.setRefreshToken(result.getAuth_token().getRefresh_token());
                        LoginUser.INSTANCE.setAccessToken(GsonUtil.getGson().toJson(result));

                        doGetOtherInfo();
                        return;
                    }
                    // Several accounts share this number: the names and uids are copied into the
                    // parallel arrays so the dialog index picks the matching uid.
                    if (result.getUser_list() != null && result.getUser_list().size() > 0) {
                        bindNames.clear();
                        mUidList.clear();
                        for (int i = 0; i < result.getUser_list().size(); i++) {
                            bindNames.add(result.getUser_list().get(i).getUser_name());
                            mUidList.add(result.getUser_list().get(i).getUid());
                        }
                        items = new String[bindNames.size()];
                        uiditems = new String[mUidList.size()];
                        for (int i = 0; i < bindNames.size(); i++) {
                            items[i] = bindNames.get(i);
                            uiditems[i] = mUidList.get(i);
                        }
                        if (!CodeActivity.this.isFinishing()) {
                            new AlertDialog.Builder(CodeActivity.this)
                                    .setTitle(R.string.login_old_account)
                                    .setItems(items, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Unlike the other tasks, this one runs on AsyncTask's
                                            // default serial executor; the uid string must parse
                                            // as a long.
                                            new LoginByUidTask().execute(Long.parseLong(uiditems[which]));
                                        }
                                    })
                                    .show();
                        }
                        return;
                    }
                } else {
                    Intent intent = new Intent(CodeActivity.this, SetRegActivity.class);
                    intent.putExtra("cpature", mBinding.codeView.getContent().trim());
                    intent.putExtra("phonenumber", mMobile);
                    intent.putExtra("flag", 7);
                    startActivityForResult(intent, 16);
                }
            }
        }

        @Override
        public void onPreExecute() {
            capture = mBinding.codeView.getContent().trim();
            if (!CodeActivity.this.isFinishing()) {
                mProgressDialog = new ProgressDialog(CodeActivity.this);
                mProgressDialog.setTitle(R.string.app_name);
                mProgressDialog.setMessage(getText(R.string.loading));
                mProgressDialog.show();
            }
        }

    }


    public class LoginByUidTask extends AsyncTask<Long, Void, Integer> {
        private String code = "";

        private LoginByUidTask() {
        }

        @Override
        public Integer doInBackground(Long... params) {
            LoginMobileRequestData requestData = new LoginMobileRequestData();
            requestData.setMobile(mMobile);
            requestData.setCapture(code);
            requestData.setUid(params[0]);

            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(CodeActivity.this, true);
            loginMobileResponseData = (LoginMobileResponseData) accessor.execute(requestData);

            int result = 0;
            if (loginMobileResponseData != null) {
                if (loginMobileResponseData.getCode() == 1) {
                    if (loginMobileResponseData.isSuccess()) {
                        if (loginMobileResponseData.getAuth_token() != null
                                && loginMobileResponseData.getAuth_token().getAccess_token().length() > 0) {
                            result = 1;

                        }
                    }
                }
            }
            return result;

        }

        @Override
        public void onPostExecute(Integer result) {
            if (!CodeActivity.this.isFinishing()) {
                mProgressDialog.dismiss();
            }
            if (result == 1) {
                // Reads the shared response field instead of a return value, then stores the token
                // as the other login paths do.
                token = loginMobileResponseData.getAuth_token().getAccess_token();
                long uid = Long.parseLong(token.split("\\|")[1]);
                LoginUser.INSTANCE.setUserInfo("", token, uid);
                LoginUser.INSTANCE.setRefreshToken(loginMobileResponseData.getAuth_token().getRefresh_token());
                LoginUser.INSTANCE.setAccessToken(GsonUtil.getGson().toJson(loginMobileResponseData));

                new GetOtherInfoTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

            }
        }

        @Override
        public void onPreExecute() {
            code = mBinding.codeView.getContent().trim();
            if (!CodeActivity.this.isFinishing()) {
                mProgressDialog = new ProgressDialog(CodeActivity.this);
                mProgressDialog.setTitle(R.string.app_name);
                mProgressDialog.setMessage(getText(R.string.loading));
                mProgressDialog.show();
            }
        }

    }

    private void doParseSearchAl(RegisterCaptchaResponseData data) {

        if (CommonUtil.isNotEmpty(data.getCaptcha_id())) {
            new YiDun().Test(this, data.getCaptcha_id(), 0, bussinessId, "login");
        }


    }


    private void record() {
        // Year, month and day are joined without padding, so month 1 day 12 and month 11 day 2
        // both end in "112". The value is saved under "<uid>_time_renzhen" as "<uid>_" plus that
        // string, and commit writes it synchronously.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        String currenttimeStrings = currentYear + "" + currentMonth + currentDay;
        String mUserId = LoginUser.INSTANCE.getUserId() + "";
        // 记录认证日期
        SharedPreferences.Editor spEditor = this.getSharedPreferences("PrefsFile",
                MODE_PRIVATE).edit();
        spEditor.putString(mUserId + "_time_renzhen", "" + mUserId + "_" + currenttimeStrings);
        spEditor.commit();
    }

    public class ChangeUserActiveTask extends AsyncTask<String, Void, Boolean> {
        private ProgressDialog mProgressDialog;
        private UserActiveResponseData userActiveResponseData;
        private String modifyCode;
        private String code = "";

        /**
         * The code from the old number, passed in through the "oldCode" extra, goes with the
         * request along with the new code and mobile.
         */
        private ChangeUserActiveTask(String mOldCode) {
            modifyCode = mOldCode;
        }

        @Override
        public Boolean doInBackground(String... params) {
            UserActiveRequestData requestData = new UserActiveRequestData();
            requestData.setCode(code);
            requestData.setMobile(mMobile);
            requestData.setModifyCode(modifyCode);

            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(CodeActivity.this, true);
            userActiveResponseData = (UserActiveResponseData) accessor.execute(requestData);
            boolean result = false;
            if (userActiveResponseData != null) {
                result = userActiveResponseData.isSuccess();
            }

            return result;
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (!CodeActivity.this.isFinishing()) {
                mProgressDialog.dismiss();
            }
            // On success the auth date is recorded, the new mobile stored, "closeLogin" posted and
            // finshTag set. Third-party binding then opens the menu; other modes return the mobile
            // with OK. On failure the screen stays open with nothing shown.
            if (result) {
                setStatistics("401067");

                record();
                LoginUser.INSTANCE.setMobile(mMobile);
                sendMsgToLogin();
                ToastShow.show(CodeActivity.this, "修改成功");
                finshTag = true;
                if ("thirdway".equals(renzhenFlag)) {
                    Intent intent = new Intent();
                    intent.setClass(CodeActivity.this, MenuFragmentActivity.class);
                    intent.putExtra("INTENT_SELECT_MENU", 0);
                    intent.putExtra("fromLogin", "yes");
                    startActivity(intent);
                    CodeActivity.this.finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("mobile", mMobile);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }

        @Override
        public void onPreExecute() {
            code = mBinding.codeView.getContent().trim();
            if (!CodeActivity.this.isFinishing()) {
                mProgressDialog = new ProgressDialog(CodeActivity.this);
                mProgressDialog.setTitle(R.string.app_name);
                mProgressDialog.setMessage(getText(R.string.wait_loading));
                mProgressDialog.show();
            }
        }
    }

    public class UserActiveTask extends AsyncTask<String, Void, Boolean> {
        private ProgressDialog mProgressDialog;
        private String capture = "";
        private UserActiveResponseData userActiveResponseData;

        @Override
        public Boolean doInBackground(String... params) {
            UserActiveRequestData requestData = new UserActiveRequestData();
            requestData.setCode(capture);
            requestData.setMobile(mMobile);

            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(CodeActivity.this, true);
            userActiveResponseData = (UserActiveResponseData) accessor.execute(requestData);
            boolean result = false;
            if (userActiveResponseData != null) {
                result = userActiveResponseData.isSuccess();
            }

            return result;
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (!CodeActivity.this.isFinishing()) {
                mProgressDialog.dismiss();
            }
            if (result) {
                LoginUser.INSTANCE.setMobile(mMobile);
                LoginUser.INSTANCE.setMobileBind(true);
                // Routing on success: a user-name change opens ChangeUserNameActivity (111); other
                // "pwdNoPhone" calls return the mobile; a weak password opens ChangePwdActivity;
                // the "self" entry opens a login screen (110); any other case records the date and
                // either opens the menu or returns OK with the mobile and needRefesh.
                if ("pwdNoPhone".equals(renzhenFlag) && "changUserName".equals(mTag)) {
                    Intent intent = new Intent();
                    intent.setClass(CodeActivity.this, ChangeUserNameActivity.class);
                    startActivityForResult(intent, 111);
                } else if ("pwdNoPhone".equals(renzhenFlag)) {
                    Intent intent = new Intent();
                    intent.putExtra("mobile", mMobile);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if ("islowpwd".equals(islowpwd)) {
                    ChangePwdActivity.start(CodeActivity.this, 1, mMobile, capture);
                    finish();
                } else {
                    if ("self".equals(mSelfTag)) {
                        Intent intent = new Intent();
                        intent.setClass(CodeActivity.this, CodeActivity.class);
                        intent.putExtra("renzhen", "");
                        intent.putExtra("loginSelf", "self");
                        intent.putExtra("fromAddress", "返回");
                        startActivityForResult(intent, 110);
                    } else {
                        record();
                        finshTag = true;
                        ToastShow.show(CodeActivity.this, "认证成功");
                        sendMsgToLogin();
                        if ("thirdway".equals(renzhenFlag)) {
                            Intent intent = new Intent();
                            intent.setClass(CodeActivity.this, MenuFragmentActivity.class);
                            intent.putExtra("INTENT_SELECT_MENU", 0);
                            intent.putExtra("fromLogin", "yes");
                            startActivity(intent);
                            CodeActivity.this.finish();
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("mobile", mMobile);
                            intent.putExtra("needRefesh", needRefesh);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }
            }
        }

        @Override
        public void onPreExecute() {
            capture = mBinding.codeView.getContent().trim();
            if (!CodeActivity.this.isFinishing()) {
                mProgressDialog = new ProgressDialog(CodeActivity.this);
                mProgressDialog.setTitle(R.string.app_name);
                mProgressDialog.setMessage(getText(R.string.wait_loading));
                mProgressDialog.show();
            }
        }

    }

    public class CheckMobileCpatureTask extends AsyncTask<String, Void, Boolean> {
        private String mobile;
        private String capture;

        private CheckMobileCpatureTask(String mobile, String capture) {
            this.mobile = mobile;
            this.capture = capture;
        }

        @Override
        public Boolean doInBackground(String... params) {
            CheckMobileCpatureRequestData requestData = new CheckMobileCpatureRequestData();
            requestData.setMobile(mobile);
            requestData.setCapture(capture);

            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(CodeActivity.this, true);
            JSONResponseData result = (CheckMobileCpatureResponseData) accessor.execute(requestData);
            return result != null ? result.getCode() == 1 : false;
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (result) {
                // The "changUserName" tag goes on to the rename screen under request 111; any
                // other purpose opens the password change with the verified mobile and code and
                // closes this screen.
                if ("changUserName".equals(mTag)) {
                    Intent intent = new Intent();
                    intent.setClass(CodeActivity.this, ChangeUserNameActivity.class);
                    startActivityForResult(intent, 111);

                } else {
                    ChangePwdActivity.start(CodeActivity.this, 1, mobile, capture);
                    CodeActivity.this.finish();

                }
            }
        }

        @Override
        public void onPreExecute() {

        }
    }

    public class SendMobileCpatureTask extends AsyncTask<String, Void, SendMobileCpatureResponseData> {
        private String mobile;
        private ProgressDialog mProgressDialog;

        private SendMobileCpatureTask(String mobile) {
            this.mobile = mobile;
        }

        @Override
        public SendMobileCpatureResponseData doInBackground(String... params) {
            SendMobileCpatureRequestData requestData = new SendMobileCpatureRequestData();
            requestData.setMobile(mobile);

            if (isNeedValide) {
                requestData.setCaptchaType("Netease");
                requestData.setBusinessId("appMobileCode_7.2.1");
                requestData.setValidate(mValidate);
            } else {
                long timeStamp = CommonUtil.compareTime() * 1000;
                requestData.setSt(timeStamp);
                String bodyStr = String.format("%s,%s,%s,%s,%s,%s", mobile, "YOUR_APP_SECRET",
                        timeStamp, "102", AppContent.getGuid(), Constant.CLIENT_VER);
                requestData.setSv(CommonUtil.MD5Low(bodyStr));
            }
            // The SMS template depends on the mode and on the package check. "pwdNoPhone" and a
            // null mode match no branch, so no template is set for them.
            if ("".equals(renzhenFlag)) {
                requestData.setSmsContent(CommonUtil.isElrimexPackage() ? "lou1" : "cq1");
            } else if ("pwdHasPhone".equals(renzhenFlag)) {
                requestData.setSmsContent(CommonUtil.isElrimexPackage() ? "lou3" : "cq3");
            } else if ("changPhone".equals(renzhenFlag)) {
                requestData.setSmsContent(CommonUtil.isElrimexPackage() ? "lou5" : "cq5");
            } else if ("renzhen".equals(renzhenFlag) || "thirdway".equals(renzhenFlag)) {
                requestData.setSmsContent(CommonUtil.isElrimexPackage() ? "lou6" : "cq6");
            }

            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(CodeActivity.this, true);
            SendMobileCpatureResponseData result = (SendMobileCpatureResponseData) accessor.execute(requestData);
            return result != null ? result : null;
        }

        @Override
        public void onPostExecute(SendMobileCpatureResponseData result) {
            if (!CodeActivity.this.isFinishing()) {
                mProgressDialog.dismiss();
            }

            if (result != null) {
                // Error -1 or 2020302 restarts a full 60-second countdown; the old timer is
                // cancelled first so two timers never update the button at once.
                if (result.getError() == -1 || result.getError() == 2020302) {
                    mTime.cancel();
                    mTime = new TimeCount(60000, 1000);
                    mTime.start();
                }
            }
        }

        @Override
        public void onPreExecute() {
            if (!CodeActivity.this.isFinishing()) {
                mProgressDialog = new ProgressDialog(CodeActivity.this);
                mProgressDialog.setTitle(R.string.app_name);
                mProgressDialog.setMessage(getText(R.string.mobile_loading));
                mProgressDialog.show();
            }
        }
    }

    //查询手机号已认证的账号
    public class CheckMobileTask extends AsyncTask<String, Void, CheckMobileResponseData> {

        private CheckMobileTask() {
        }

        @Override
        public CheckMobileResponseData doInBackground(String... params) {
            CheckMobileRequestData requestData = new CheckMobileRequestData();
            requestData.setMobile(mMobile);

            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(CodeActivity.this, true);
            return (CheckMobileResponseData) accessor.execute(requestData);
        }

        @SuppressLint("NewApi")
        @Override
        public void onPostExecute(CheckMobileResponseData result) {
            // A returned username means the number is taken. Changing the number always shows the
            // general dialog; otherwise a WeChat login gets the bind dialog and any other login
            // gets the general one. A free number continues with the number change or, when logged
            // in, with UserActiveTask.
            if (result != null) {
                if (!TextUtils.isEmpty(result.getUsername())) {
                    if ("changPhone".equals(renzhenFlag) && !CodeActivity.this.isFinishing()) {
                        showQqSinaDialog(CodeActivity.this);
                        return;
                    }
                    mExitName = "该手机号码已认证账号" + result.getUsername() + ",你可以:";
                    if (!CodeActivity.this.isFinishing()) {
                        if ("wx".equals(SpUtil.INSTANCE.get("LOGINWAYTYPE"))) {
                            showWxDialog(CodeActivity.this, mExitName);
                            return;
                        }
                        showQqSinaDialog(CodeActivity.this);
                        return;
                    }

                } else {
                    if ("changPhone".equals(renzhenFlag)) {
                        new ChangeUserActiveTask(mOldCode).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

                    } else {
                        if (isLogin()) {
                            new UserActiveTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                        }
                    }
                }

            }
        }

        @Override
        public void onPreExecute() {

        }
    }

    public class LoginNormalPrestigeTask extends AsyncTask<Void, Void, Boolean> {


        @Override
        public Boolean doInBackground(Void... params) {
            LoginPrestigeRequestData requestData = new LoginPrestigeRequestData();
            requestData.setUsername("");

            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(CodeActivity.this, false);
            loginPrestigeResponseData = (LoginPrestigeResponseData) accessor.execute(requestData);
            return loginPrestigeResponseData != null ? loginPrestigeResponseData.isSuccess() : false;
        }

        @Override
        public void onPostExecute(Boolean result) {
            // Success selects the captcha route; a captcha is only registered for "pwdHasPhone" or
            // a valid phone number. Failure sends the SMS at once with the signed form, as long as
            // a number exists.
            if (result) {
                isNeedValide = true;
                if ("pwdHasPhone".equals(renzhenFlag) || StringUtil.isCellphone(mMobile)) {
                    if (registerCaptchaTask != null && registerCaptchaTask.getStatus() == AsyncTask.Status.RUNNING) {
                        registerCaptchaTask.cancel(true);
                    }
                    bussinessId = "appMobileCode_7.2.1";
                    registerCaptchaTask = new RegisterCaptchaTask(bussinessId, o -> {
                        if (o != null) {
                            doParseSearchAl((RegisterCaptchaResponseData) o);
                        }
                    });
                    registerCaptchaTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                }

            } else {
                //直接发送短信
                isNeedValide = false;
                if (CommonUtil.isNotEmpty(mMobile)) {
                    new SendMobileCpatureTask(mMobile).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                }
            }
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent with FLAG_ACTIVITY_CLEAR_TOP closes this screen instead of reusing it.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops ticks from touching the binding after destroy; the unregister
        // pairs with onCreate.
        mTime.cancel();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoMessageEvent(MessageEvent event) {
        if (event == null || event.getMessage() == null) {
            return;
        }
        if (event.getMessage().equals("close")) {
            CodeActivity.this.finish();
        } else if (event.getMessage().equals("codeNotFour")) {
            mBinding.loginBtn.setEnabled(false);
            mBinding.loginBtn.setBackgroundResource(R.drawable.login_btn_off);
            mBinding.loginBtn.setClickable(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoCloseEvent(CloseEvent event) {
        if (event == null || event.getMessage() == null) {
            return;
        }
        if (event.getMessage().equals("close")) {
            this.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event == null || event.getMessage() == null) {
            return;
        }
        String message = event.getMessage();
        switch (message) {
            //点击验证后
            case "login":
                isNeedValide = true;
                mValidate = event.getValidate();
                new SendMobileCpatureTask(mMobile).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                break;
        }
    }
}

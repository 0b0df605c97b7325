/*
 * Runs the account-and-password sign-in screen and the QQ, Sina and WeChat sign-ins, then loads
 * the signed-in user's profile and opens the next screen. A login button press or a finished
 * third-party authorization sets mLoginWay and starts LoginPrestigeTask. If that check succeeds, a
 * captcha is requested and handed to YiDun with the tag "otherway", which is the message
 * onMessageEvent listens for to run the login; otherwise the login for mLoginWay runs at once.
 * Each login that gets a token stores it through LoginUser and calls doGetOtherInfo. Its
 * GetOtherInfoTask saves the profile, starts the cookie, device and push-token tasks, and chooses
 * the next screen from loginFlag, isThirdWay and the first-login flags, while LoginTask and
 * GetOtherInfoTask share mProgressDialog and dismiss it once they reach an outcome.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.igexin.sdk.PushManager;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DaoUtil;
import com.elrimex.elrimex.common.GsonUtil;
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
import com.elrimex.elrimex.communication.data.LoginPrestigeRequestData;
import com.elrimex.elrimex.communication.data.LoginPrestigeResponseData;
import com.elrimex.elrimex.communication.data.LoginUserRequestData;
import com.elrimex.elrimex.communication.data.LoginUserResponseData;
import com.elrimex.elrimex.communication.data.RegisterCaptchaResponseData;
import com.elrimex.elrimex.databinding.LoginLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.AppLink;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.kotlin.utils.NetworkUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.RefreshEvent;
import com.elrimex.elrimex.task.AutoLoginQQUserTask;
import com.elrimex.elrimex.task.AutoLoginSinaUserTask;
import com.elrimex.elrimex.task.AutoLoginWeixinUserTask;
import com.elrimex.elrimex.task.CleanPushTokenTask;
import com.elrimex.elrimex.task.GetCurrentUserAuthCookie;
import com.elrimex.elrimex.task.GetDeviceTask;
import com.elrimex.elrimex.task.RegisterCaptchaTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.task.UpdataPushTokenTask;
import com.elrimex.elrimex.util.LoggerUtil;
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
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 其他方式登录界面
 *
 */
public class OtherWayLoginActivity extends BaseFragmentActivity {

    /**
     * Data-binding view for login_layout, set in onCreate before any other method touches a view,
     * so every listener and task below depends on onCreate having run first.
     */
    private LoginLayoutBinding mBinding;
    private final int regTag = -1;
    /**
     * Trimmed username captured by the login button; LoginPrestigeTask sends this field, and the
     * third-party paths leave it as it was.
     */
    private String username = "";
    /**
     * Comes from the "flag" intent extra (default 0) and decides where onBack and GetOtherInfoTask
     * go; GetOtherInfoTask may overwrite it with 7 for a weak-password account.
     */
    private int loginFlag = 0;
    /**
     * Replaced by a fresh dialog in each LoginTask.onPreExecute; the one created in onCreate keeps
     * dismiss calls from hitting null on paths that never ran LoginTask.
     */
    private ProgressDialog mProgressDialog;
    private boolean isThirdWay = false;//判断是否是第三方登录
    /**
     * Mobile number read back from LoginUser after the profile is saved; when it is empty, a
     * first-time third-party login is routed to LoginActivity to bind a phone.
     */
    private String mMobile = "";

    //first qq/wx/weibo login
    private boolean isFirstQqLogin = false;
    /**
     * Set by weixinLoginTask only on the first WeChat login recorded on this install, which is
     * tracked by the ISWXLOGIN preference.
     */
    private boolean isFirstWxLogin = false;
    /**
     * Set by sinaLoginTask only on the first Sina login recorded on this install, which is tracked
     * by the ISWEIBOLOGIN preference.
     */
    private boolean isFirstWeiboLogin = false;

    /**
     * From the "refUrl" extra; it is only used as the payload of the RefreshEvent posted when
     * loginFlag is 6.
     */
    private String mRefUrl = "";
    /**
     * Built fresh on every LoginTask.doInBackground; only that method uses it.
     */
    private LoginUserRequestData loginUserRequestData;

    public int success = 0;

    /**
     * Selects which login onMessageEvent and LoginPrestigeTask's fallback start; the login button
     * sets it to 1 and the QQ, Sina and WeChat callbacks set 2, 3 and 4.
     */
    public int mLoginWay = 1;

    private UMShareAPI mShareAPI;

    /**
     * QQ openid and access token taken from the authorization map in doQqLogin and passed to
     * AutoLoginQQUserTask.
     */
    public String openid = "",access_token = "";

    /**
     * Sina uid and access token taken from the authorization map in doSinaLogin and passed to
     * AutoLoginSinaUserTask.
     */
    public String sinaLoginUid = "", sinaAccess_token = "";

    /**
     * WeChat API handle registered in onCreate and unregistered in onDestroy.
     */
    private IWXAPI api;
    /**
     * Static; it is only read here, by weixinLoginTask, and this class never assigns it after its
     * initial empty value.
     */
    public static String mWXcode = "";
    public static boolean isWXLogin = false;

    /**
     * From the "guide" extra; when it equals "guide", cancelling the weak-password screen (request
     * 7) opens MenuFragmentActivity instead of simply finishing.
     */
    private String mGuideTag = "";

    /**
     * Last captcha request started by LoginPrestigeTask, kept so a new request can cancel one that
     * is still running.
     */
    private RegisterCaptchaTask registerCaptchaTask = null;
    /**
     * Business id sent with the captcha request and passed again to YiDun, so both calls use the
     * same value.
     */
    private String bussinessId = "";
    /**
     * The is_security value from the profile; "false" on a password login marks the account as
     * weak-password and switches loginFlag to 7.
     */
    public String isLowPwd = "";
    /**
     * Written on the background thread by LoginPrestigeTask and read only inside that same task.
     */
    private LoginPrestigeResponseData loginPrestigeResponseData;
    private String mPhoneNum = "";
    /**
     * From the "from" extra; "addAccount" makes doGetOtherInfo clear the push token first and
     * makes the final navigation select menu 3.
     */
    private String mFrom = "";

    /**
     * Counts how many login inputs currently hold text; the count is static, so both NewWatcher
     * instances add to and subtract from the same number.
     */
    public static class EdtCheckEntity {
        /**
         * findViewById resets this to 0 before attaching the watchers, so a count left over from
         * an earlier instance of the screen is not carried into this one.
         */
        public static int checkNum = 0; //Edittext不为空的个数

        /**
         * An instance accessor that reads and writes the static count, so every EdtCheckEntity
         * object sees the same value.
         */
        public int getCheckNum() {
            return checkNum;
        }

        public void setCheckNum(int num) {
            checkNum = num;
        }
    }

    /**
     * Logs in once with credentials saved under the PrefsFile keys, then deletes them so the next
     * launch does not repeat it. This path calls LoginTask directly and skips LoginPrestigeTask
     * and the captcha step.
     */
    private void autoLogin() {
        String userName = "", pwd = "";
        SharedPreferences preferences = getApplicationContext()
                .getSharedPreferences("PrefsFile", MODE_PRIVATE);
        userName = preferences.getString("PREF_KEY_USERNAME3.2.1", "");
        pwd = preferences.getString("PREF_KEY_PASSWORD3.2.1", "");
        // The keys are removed with a synchronous commit before the login starts, so the stored
        // credentials are gone even if the login fails or the process dies.
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove("PREF_KEY_USERNAME3.2.1");
        edit.remove("PREF_KEY_PASSWORD3.2.1");
        edit.commit();

        // Both values must be non-empty; with either one missing, nothing runs and the screen
        // waits for manual input.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(pwd)) {
            // LoginTask.onPreExecute replaces these constructor values with the text-field
            // contents whenever the username field is non-empty, for example after init prefilled
            // it from phoneNum.
            new LoginTask(userName, pwd).execute("", "", "");
        }
    }

    /**
     * Opens this screen with hisName prefilled as the username via the "phoneNum" extra, which
     * init puts into the field.
     */
    public static void start(Context context, String hisName) {
        Intent intent = new Intent();
        intent.setClass(context, OtherWayLoginActivity.class);
        intent.putExtra("phoneNum", hisName);
        // NEW_TASK lets a non-activity Context, such as the application context, start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Reads the intent extras and wires up the title bar and input watchers; it must run before
     * init, which uses mPhoneNum and relies on the watchers already being attached.
     */
    public void findViewById() {
        WindowUtil.setStatusBarFontDark(this,true);
        // Sizes the top spacer to the status bar height so the content sits below it.
        ViewGroup.LayoutParams layoutParams = mBinding.vTopBlank.getLayoutParams();
        layoutParams.height = DensityUtil.getStatusBarHeight();
        mGuideTag = getIntent().getStringExtra("guide");
        loginFlag = getIntent().getIntExtra("flag", 0);
        mRefUrl = getIntent().getStringExtra("refUrl");
        mPhoneNum = getIntent().getStringExtra("phoneNum");
        mFrom = getIntent().getStringExtra("from");

        mBinding.loginBtn.setClickable(true);
        mBinding.loginBtn.setEnabled(true);
        EdtCheckEntity.checkNum = 0;
        // Each field gets its own NewWatcher, because each watcher tracks only its own field's
        // empty/non-empty state against the shared count.
        mBinding.username.addTextChangedListener(new NewWatcher());
        mBinding.password.addTextChangedListener(new NewWatcher());
        mBinding.titleBar.setRightText(getResources().getString(R.string.phonenum_login));
        mBinding.titleBar.setUnderLineGone();
        mBinding.titleBar.setRightTextSize_sp(13);
        mBinding.titleBar.setRightTextPadding(0,0,15,0);
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                onBack();
            }
        }, "");
        // The right title text switches to LoginActivity for phone-number login and waits for its
        // result under request code 11.
        mBinding.titleBar.setOnRightTextClickListener(getResources().getString(R.string.phonenum_login), new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                setTrueStatistics("101100");
                // Snapshot of the typed name, checked below to decide whether to broadcast it as a
                // mobile number.
                String userName = mBinding.username.getText().toString();
                // Reuses this screen's own intent, so all original extras travel to LoginActivity
                // together with the ones added here.
                final Intent intent = getIntent();
                intent.setClass(OtherWayLoginActivity.this, LoginActivity.class);
                intent.putExtra("flag", loginFlag);
                intent.putExtra("renzhen", "otherWayLogin");
                intent.putExtra("from", "addAccount");

                // Tells LoginActivity to show its text when the abnormal-account notice is showing
                // on this screen.
                if (mBinding.abnormal.getVisibility() == View.VISIBLE) {
                    intent.putExtra("showtxt", "show");
                }

                // Only a value that CommonUtil accepts as a mobile number is posted, under the
                // "otherWayNum" message.
                if (CommonUtil.isMobileNum(userName)) {
                    EventBus.getDefault().post(new MessageEvent("otherWayNum", userName));
                }

                // A RESULT_OK for code 11 makes onActivityResult finish this screen with finishTag
                // set.
                startActivityForResult(intent, 11);
                overridePendingTransition(0, R.anim.myhome_out);

                // Unticks the agreement box half a second later, after the transition has started,
                // so the user must tick it again on returning.
                new Handler().postDelayed(() -> mBinding.lawChoose.setChecked(false),500L);
            }
        });
    }

    /**
     * Resets the error labels and prefills the username; setText fires the NewWatcher already
     * attached, so a prefilled number counts as one filled field.
     */
    private void init() {

        mBinding.wrongPwd.setVisibility(View.GONE);
        mBinding.abnormal.setVisibility(View.GONE);
        mBinding.username.setText(mPhoneNum);

        // With a prefilled number, focus moves straight to the password field.
        if (!TextUtils.isEmpty(mPhoneNum)) {
            mBinding.password.requestFocus();

        }

    }

    /**
     * Back handling by loginFlag: 5 opens MenuFragmentActivity on menu 0, 8 opens GuideActivity
     * (both reuse this intent and its extras), and every other value, including 1, cancels and
     * finishes.
     */
    private void onBack() {
        if (loginFlag == 1) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (loginFlag == 5) {
            Intent intent = getIntent();
            intent.setClass(this, MenuFragmentActivity.class);
            intent.putExtra("INTENT_SELECT_MENU", 0);
            startActivity(intent);
            finish();
        } else if (loginFlag == 8) {
            Intent intent = getIntent();
            intent.setClass(this, GuideActivity.class);
            startActivity(intent);
            finish();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
        // Runs after finish in every branch, so the slide-out animation applies whichever screen
        // comes next.
        overridePendingTransition(R.anim.slide_stay, R.anim.slide_left_out);
    }

    /**
     * Handles the screens this activity opens: 11 (phone login or forgot password), 7 (weak
     * password), 110 (third-party phone binding) and 112 (abnormal-account check).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI first; the QQ, Sina and WeChat authorization
        // callbacks depend on receiving it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Success on the phone-login or forgot-password screen means the user is signed in there,
        // so this screen closes with RESULT_OK and finishTag true.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("finishTag",true);
            setResult(RESULT_OK,intent);
            finish();
        } else if (requestCode == 7 && resultCode == RESULT_CANCELED) {

            // Cancelling the weak-password screen still counts as a login: coming from the guide
            // opens the main menu, otherwise the caller receives RESULT_OK.
            if ("guide".equals(mGuideTag)) {
                Intent intent = getIntent();
                intent.setClass(this, MenuFragmentActivity.class);
                intent.putExtra("INTENT_SELECT_MENU", 0);
                intent.putExtra("fromLogin", "yes");
                startActivity(intent);
                finish();
            } else {
                setResult(RESULT_OK);
                finish();
            }

        } else if (requestCode == 110 && resultCode == RESULT_OK) {
            // The user finished binding a phone for a first third-party login, so sign-in is
            // complete.
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 112 && resultCode == RESULT_OK) {
            // The abnormal-account check passed, so the profile is fetched again and the normal
            // routing in GetOtherInfoTask runs.
            doGetOtherInfo();
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Enables the login button once both fields hold text and disables it when one is emptied, by
     * adding to or subtracting from EdtCheckEntity.checkNum.
     */
    public class NewWatcher implements TextWatcher {
        /**
         * True while this watcher's field holds text.
         */
        private boolean check = false;
        /**
         * True until this watcher has counted its field as filled; it stops repeated keystrokes
         * from adding to the count more than once.
         */
        private boolean no_check = true;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Any length above 0 marks the field filled; length 0 re-arms no_check so the next
            // character counts again.
            if (s.length() > 0) {
                check = true;
            } else if (s.length() == 0) {
                no_check = true;
                check = false;
            }
            if (check == true) {
                if (no_check == true) {
                    // Trace: the first character typed into username takes the count from 0 to 1,
                    // the first into password takes it to 2, and the button turns on; later
                    // characters add nothing because no_check is now false.
                    EdtCheckEntity.checkNum++;
                    no_check = false;
                    if (EdtCheckEntity.checkNum == 2) {
                        mBinding.loginBtn.setEnabled(true);
                        mBinding.loginBtn
                                .setBackgroundResource(R.drawable.login_btn_on);
                        mBinding.loginBtn.setClickable(true);
                    }

                }
            } else {
                // Reached whenever the field is empty after a change, e.g. clearing the username
                // with the count at 2 drops it to 1 and turns the button off.
                EdtCheckEntity.checkNum--;
                if (EdtCheckEntity.checkNum < 2) {
                    mBinding.loginBtn.setEnabled(false);
                    mBinding.loginBtn.setClickable(false);
                    mBinding.loginBtn
                            .setBackgroundResource(R.drawable.login_btn_off);
                }
            }
        }

        /**
         * Also turns the button on whenever both trimmed fields are non-empty, whatever the count
         * says.
         */
        @Override
        public void afterTextChanged(Editable s) {

            if (!"".equals(mBinding.username.getText().toString().trim()) && !""
                    .equals(mBinding.password.getText().toString().trim())) {
                mBinding.loginBtn.setEnabled(true);
                mBinding.loginBtn
                        .setBackgroundResource(R.drawable.login_btn_on);
                mBinding.loginBtn.setClickable(true);
            }

        }
    }

    /**
     * Signs in with username and password on a background thread and, on success, stores the
     * tokens and hands off to doGetOtherInfo.
     */
    public class LoginTask extends AsyncTask<String, Void, Boolean> {
        /**
         * Filled by the two-argument constructor or, in onPreExecute, from the text fields.
         */
        private String username = "", password = "";
        private LoginUserResponseData loginUserResponseData;

        /**
         * Used by onMessageEvent and LoginPrestigeTask, where onPreExecute supplies the
         * credentials from the fields.
         */
        public LoginTask() {
            super();
        }

        public LoginTask(String _userName, String _pwd) {
            super();
            username = _userName;
            password = _pwd;
        }

        /**
         * Returns true for a successful login and also for error codes 2020108 and 20011, so
         * onPostExecute can show their messages; any other error or a null response returns false.
         */
        @Override
        public Boolean doInBackground(String... params) {
            loginUserRequestData = new LoginUserRequestData();

            loginUserRequestData.setUsername(username);
            // The password is sent as a lowercase-hex MD5 digest made by CommonUtil.MD5Low, not as
            // plain text.
            loginUserRequestData
                    .setPassword(CommonUtil.MD5Low(password));

            loginUserRequestData.setGrant_type("password");

            // Request sent with type 1 and the "gbk" charset, and set to show the server's success
            // message.
            Accessor<IRequestData, IResponseData> loginAccessor = new ApiAccessor(
                    OtherWayLoginActivity.this, 1, "gbk");
            ((ApiAccessor) loginAccessor).setShowSuccessMessage(true);

            loginUserResponseData = (LoginUserResponseData) loginAccessor
                    .execute(loginUserRequestData);

            if (loginUserResponseData == null) {// 未登录
                return false;
            }

            // -1 is the only value treated as success in this method.
            if (loginUserResponseData.getError() == -1) {// 登录成功

                // The number after the first '|' of the access token is parsed as a long and
                // passed to setUserInfo; for example, a token "a|123|b" yields 123.
                long loginSuc = Long.parseLong(loginUserResponseData.getAccess_token().split("\\|")[1]);

                LoginUser.setUserInfo("", loginUserResponseData.getAccess_token(), loginSuc);
                LoginUser.INSTANCE.setRefreshToken(loginUserResponseData.getRefresh_token());
                // The full response is also kept as JSON through LoginUser.setAccessToken.
                LoginUser.setAccessToken(GsonUtil.getGson().toJson(loginUserResponseData));
                return true;
            } else if (loginUserResponseData.getError() == 2020108 || loginUserResponseData.getError() == 20011) {// 被封号或登录错误次数过多
                return true;
            }
            return false;

        }

        /**
         * Runs on the main thread; on success it keeps the dialog open and passes control to
         * doGetOtherInfo, whose task dismisses it.
         */
        @Override
        public void onPostExecute(Boolean result) {
            // Clears any earlier error label before this attempt's outcome is shown.
            mBinding.wrongPwd.setVisibility(View.GONE);
            if (result) {
                // 2020108 shows R.string.forbid_login in the wrong-password label and stops; no
                // user data is stored for it in doInBackground.
                if (loginUserResponseData.getError() == 2020108) {
                    if (!isFinishing()) {
                        mProgressDialog.dismiss();
                    }
                    mBinding.wrongPwd.setVisibility(View.VISIBLE);
                    mBinding.wrongPwd.setText(R.string.forbid_login);
                    return;
                } else if (loginUserResponseData.getError() == 20011) {
                    //每天登录错误次数过多
                    if (!isFinishing()) {
                        mProgressDialog.dismiss();
                    }
                    String err_login_toomuch = getResources().getString(
                            R.string.err_login_toomuch);
                    ToastShow.show(OtherWayLoginActivity.this,
                            err_login_toomuch);
                    return;
                }

                // Records the login method as "normal" before loading the profile.
                SpUtil.editor().putString("LOGINWAYTYPE","normal").apply();//保存了普通登录方式
                doGetOtherInfo();
            } else {
                // A false result only closes the dialog; any message comes from ApiAccessor.
                if (!isFinishing()) {
                    mProgressDialog.dismiss();
                }
            }
        }

        /**
         * Takes the credentials from the fields whenever the username field is non-empty,
         * replacing constructor values, and opens the loading dialog unless the activity is
         * finishing.
         */
        @Override
        public void onPreExecute() {
            // Only the username is checked for emptiness, and both values are trimmed, so
            // surrounding spaces never reach the request.
            if (!TextUtils.isEmpty(mBinding.username.getText().toString().trim())) {
                username = mBinding.username.getText().toString().trim();
                password = mBinding.password.getText().toString().trim();
            }
            if (!isFinishing()) {
                mProgressDialog = new ProgressDialog(OtherWayLoginActivity.this);
                mProgressDialog.setTitle(R.string.app_name);
                mProgressDialog.setMessage(getText(R.string.loading));
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.show();
            }

        }
    }

    /**
     * @name 获取个人信息
     */
    public class GetOtherInfoTask extends
            AsyncTask<Void, Void, GetMyInfoResponseData> {
        /**
         * Holds the response from doInBackground; onPostExecute reads it as well as result, and
         * both refer to the same object.
         */
        private GetMyInfoResponseData getMyInfoResponseData;

        @Override
        public GetMyInfoResponseData doInBackground(Void... params) {
            GetMyInfoRequestData requestData = new GetMyInfoRequestData();
            Accessor<IRequestData, IResponseData> iAccessor = new ApiAccessor(
                    OtherWayLoginActivity.this, true);
            getMyInfoResponseData = (GetMyInfoResponseData) iAccessor
                    .execute(requestData);

            // Only success (-1) and the banned code 2020108 yield a result. Any other error or a
            // null response gives null, and onPostExecute then only closes the dialog.
            if (getMyInfoResponseData == null
                    || (getMyInfoResponseData.getError() != -1L
                    && getMyInfoResponseData.getError() != 2020108L)) {
                return null;
            }
            return getMyInfoResponseData;
        }

        /**
         * Saves the profile and picks the next screen; a banned account is cleared and sent to the
         * main menu, and an abnormal account is stopped here.
         */
        @Override
        public void onPostExecute(GetMyInfoResponseData result) {
            // A null result means the request failed or returned an unhandled error, so only the
            // dialog is closed.
            if (result == null && !isFinishing()) {
                mProgressDialog.dismiss();
            }
            if (result != null) {

                // Turns off the weak-password popup flag on every non-null result, before the
                // branches below.
                SpUtil.editor().putBoolean("LOGIN_SHOW_WEAK_PASSWORD_DIALOG", false).apply(); //不显示设置弱密码弹窗

                // For a banned account the tokens stored by the login are cleared again before the
                // main menu opens with menu 0.
                if (result.getError() == 2020108L) {
                    if (!isFinishing()) {
                        mProgressDialog.dismiss();
                    }

                    //先清除当前用户的信息
                    LoginUser.clearUserInfo();

                    ToastShow.show(OtherWayLoginActivity.this,
                            R.string.forbid_login);
                    Intent intent = getIntent();
                    intent.setClass(OtherWayLoginActivity.this,
                            MenuFragmentActivity.class);
                    intent.putExtra("INTENT_SELECT_MENU", 0);
                    startActivity(intent);
                    finish();
                    return;
                }

                //验证当前用户的异常状态
                if ("false".equals(getMyInfoResponseData.getUser().getIs_abnormal())) {
                    // A normal account is kept in ShareStatic.hisInfo; an abnormal one stops in
                    // the else branch below, before any profile is saved.
                    ShareStatic.hisInfo = result;
                } else {
                    // For an abnormal account with a mobile number, the user data is cleared and
                    // the abnormal notice shown; without one, LoginActivity is opened under
                    // request 112, whose success fetches the profile again.
                    mProgressDialog.dismiss();
                    if (!TextUtils.isEmpty(getMyInfoResponseData.getUser()
                            .getMobile())) {

                        //先清除当前用户的信息
                        LoginUser.clearUserInfo();

                        mBinding.abnormal.setVisibility(View.VISIBLE);
                    } else {
                        final Intent intent = new Intent();
                        intent.setClass(OtherWayLoginActivity.this,
                                LoginActivity.class);
                        intent.putExtra("renzhen", "renzhen");
                        intent.putExtra("fromAddress", "返回");
                        startActivityForResult(intent, 112);
                    }
                    return;
                }

                // Read from the profile; it only affects routing when the login was by password.
                isLowPwd = getMyInfoResponseData.getUser().getIs_security();
                // A weak password on a password login sets ISLOWPWDUSER and switches routing to
                // the weak-password screen via loginFlag 7.
                if ("false".equals(isLowPwd) && !isThirdWay) {
                    SpUtil.editor().putBoolean("ISLOWPWDUSER",true).apply();
                    loginFlag = 7;
                }

                //存储个人信息到偏好设置中
                DaoUtil.setSpUserInfo(getMyInfoResponseData);
                //存储个人信息到数据库中
                DaoUtil.createUserDao(getMyInfoResponseData);

                //获取cookie操作
                GetCurrentUserAuthCookie getCurrentUserAuthCookie = new GetCurrentUserAuthCookie();
                // The cookie and device tasks run on the shared limited executor and are not
                // awaited, so navigation below goes ahead without them.
                getCurrentUserAuthCookie.executeOnExecutor(
                        App.LIMITED_TASK_EXECUTOR);


                //获取deviceid
                GetDeviceTask getDeviceTask = new GetDeviceTask();
                getDeviceTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

                // Sends the push client id to the server only when it is non-empty and LoginUser
                // already has a token.
                String clientId = PushManager.getInstance().getClientid(OtherWayLoginActivity.this);

                if (clientId != null && !"".equals(clientId) && !LoginUser.getToken().isEmpty()) {
                    UpdataPushTokenTask updataPushTokenTask = new UpdataPushTokenTask(
                            clientId);
                    updataPushTokenTask.executeOnExecutor(
                            App.LIMITED_TASK_EXECUTOR);
                }

                // Closes the dialog before any toast or navigation below.
                if (!isFinishing()) {
                    mProgressDialog.dismiss();
                }

                // Read after DaoUtil has stored the profile, so it reflects this account.
                mMobile = LoginUser.getMobile();

                // Remembers that the current session came from a third-party login.
                if (isThirdWay) {
                    SpUtil.editor().putBoolean("ISTHIRDWAYLOGIN",true).apply(); //保存了第三方登录方式
                }

                // Shows "login success" and posts the "close" message unless this is a first-time
                // third-party login with no mobile number, which is still going to the
                // phone-binding screen.
                if (!isThirdWay || (isThirdWay && mMobile != null && mMobile.length() > 0)
                        || (!isFirstQqLogin && !isFirstWeiboLogin && !isFirstWxLogin)) {
                    ToastShow.show(OtherWayLoginActivity.this,
                            R.string.login_success);
                    sendFinishAction();
                }

                // Weak-password accounts go to LoginActivity under request 7, with "pwdNoPhone" or
                // "pwdHasPhone" depending on whether a mobile number is stored.
                if (loginFlag == 7) {
                    if (mMobile == null || mMobile.length() <= 0) {
                        final Intent booleanintent = new Intent();
                        booleanintent.putExtra("islowpwd", "islowpwd");
                        booleanintent.putExtra("renzhen", "pwdNoPhone");
                        booleanintent.setClass(OtherWayLoginActivity.this,
                                LoginActivity.class);
                        startActivityForResult(booleanintent, 7);
                    } else {
                        final Intent booleanintent = new Intent();
                        booleanintent.putExtra("islowpwd", "islowpwd");
                        booleanintent.putExtra("renzhen", "pwdHasPhone");
                        booleanintent.setClass(OtherWayLoginActivity.this,
                                LoginActivity.class);
                        startActivityForResult(booleanintent, 7);
                    }
                    return;
                } else if (loginFlag != 1 && loginFlag != 2 && loginFlag != 5 && loginFlag != 6 && loginFlag != 7) {

                    // A first-time third-party login without a mobile number must bind a phone;
                    // request 110 finishes this screen when that succeeds.
                    if (isThirdWay && (mMobile == null || mMobile.length() <= 0) && (isFirstQqLogin || isFirstWeiboLogin || isFirstWxLogin)) {
                        final Intent intent = new Intent();
                        intent.setClass(OtherWayLoginActivity.this,
                                LoginActivity.class);
                        intent.putExtra("renzhen", "thirdway");
                        intent.putExtra("fromAddress", "返回");
                        startActivityForResult(intent, 110);
                    } else {

                        // Loads the teenage-mode state on an IO thread and handles it on the main
                        // thread; the subscription is disposed on ON_DESTROY so it cannot touch a
                        // destroyed activity.
                        TeenageHelper
                                .get()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(OtherWayLoginActivity.this, Lifecycle.Event.ON_DESTROY)))
                                .subscribe(data -> {
                                    // A missing update time means no usage is recorded, so the
                                    // stored use time is reset to 0.
                                    if (data.getUse_time_updated_at() == null) {
                                        AppContent.teenageUseTime = 0L;
                                    } else {
                                        // Today's date as yyyy-MM-dd; only a use time whose
                                        // updated-at text contains this date is kept, otherwise it
                                        // counts as 0.
                                        String currentTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis()));
                                        if (data.getUse_time_updated_at().contains(currentTime)) {
                                            AppContent.teenageUseTime = data.getUse_time();
                                        } else {
                                            AppContent.teenageUseTime = 0L;
                                        }
                                    }
                                    // The status is copied whenever data arrives; the error
                                    // handler below leaves both values unchanged.
                                    AppContent.teenageStatus = data.getStatus();

                                    // On success or error, the main menu opens with this screen's
                                    // extras, on tab 3 when adding an account and tab 0 otherwise.
                                    final Intent intent = getIntent();
                                    intent.setClass(OtherWayLoginActivity.this, MenuFragmentActivity.class);
                                    intent.putExtra("INTENT_SELECT_MENU", "addAccount".equals(mFrom) ? 3 : 0);
                                    intent.putExtra("addAccount", "addAccount".equals(mFrom));
                                    intent.putExtra("fromLogin", "yes");
                                    startActivity(intent);
                                    finish();
                                },
                                e -> {
                                    final Intent intent = getIntent();
                                    intent.setClass(OtherWayLoginActivity.this, MenuFragmentActivity.class);
                                    intent.putExtra("INTENT_SELECT_MENU", "addAccount".equals(mFrom) ? 3 : 0);
                                    intent.putExtra("addAccount", "addAccount".equals(mFrom));
                                    intent.putExtra("fromLogin", "yes");
                                    startActivity(intent);
                                    finish();
                                });
                    }
                } else {

                    // Reached for loginFlag 1, 2, 5 and 6, since 7 was handled above and every
                    // other value took the previous branch.
                    if (loginFlag == 2) {
                        Intent intent = getIntent();
                        intent.setClass(OtherWayLoginActivity.this, MenuFragmentActivity.class);
                        intent.putExtra("INTENT_SELECT_MENU", 3);
                        intent.putExtra("fromLogin", "yes");
                        startActivity(intent);
                        finish();
                    } else if (loginFlag == 5) {
                        //签到界面
                        Intent intentThread1 = new Intent(OtherWayLoginActivity.this, LifeMuseumThreadActivity.class);
                        // A positive status bar height is passed as a negative topPadding so the
                        // sign-in page can draw under the bar.
                        int statusBarHeight1 = CommonUtil.getStatusBarHeight(OtherWayLoginActivity.this);
                        intentThread1.putExtra("fileName", "sign.html");
                        intentThread1.putExtra("fromapp", "19lou_life");
                        intentThread1.putExtra("isFinishAllActivity", true);
                        intentThread1.putExtra("advThread", true);
                        intentThread1.putExtra("hideTitle", true);
                        if (statusBarHeight1 > 0) {
                            intentThread1.putExtra("topPadding", -statusBarHeight1);
                        }
                        startActivity(intentThread1);
                        finish();

                    } else if (loginFlag == 6) {
                        // Posts a RefreshEvent carrying mRefUrl, then returns RESULT_OK to the
                        // caller.
                        EventBus.getDefault().post(new RefreshEvent(mRefUrl, "refreshLifeMuseum"));
                        setResult(RESULT_OK);
                        finish();
                    } else if (loginFlag == 10) {
                        Intent intent = new Intent();
                        intent.setClass(OtherWayLoginActivity.this, MenuFragmentActivity.class);
                        intent.putExtra("INTENT_SELECT_MENU", 0);
                        intent.putExtra("fromLogin", "no");
                        startActivity(intent);
                        finish();
                    } else {

                        // For loginFlag 1, loads the teenage-mode state the same way as above and
                        // then returns RESULT_OK to the caller, whether the call succeeded or
                        // failed.
                        TeenageHelper
                                .get()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(OtherWayLoginActivity.this, Lifecycle.Event.ON_DESTROY)))
                                .subscribe(data -> {
                                    if (data.getUse_time_updated_at() == null) {
                                        AppContent.teenageUseTime = 0L;
                                    } else {
                                        String currentTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis()));
                                        if (data.getUse_time_updated_at().contains(currentTime)) {
                                            AppContent.teenageUseTime = data.getUse_time();
                                        } else {
                                            AppContent.teenageUseTime = 0L;
                                        }
                                    }
                                    AppContent.teenageStatus = data.getStatus();

                                    // Success ends here once the teenage values are copied.
                                    setResult(RESULT_OK);
                                    finish();
                                },
                                e -> {
                                    setResult(RESULT_OK);
                                    finish();
                                });
                    }
                }
            }
        }

        @Override
        public void onPreExecute() {
        }
    }

    /**
     * Attaches all click, focus and text listeners on this screen; onCreate calls it after init.
     */
    public void setOnClickListener() {

        // Opens the qualification certificate page from AppLink in a web view.
        mBinding.resource.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                WebviewLoadUtil.addWebviewLoadJS(OtherWayLoginActivity.this, AppLink.INSTANCE.getQualificationCertificate());
            }
        });

        // Empties the username, refocuses it and hides both error labels.
        mBinding.nameClearBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                mBinding.username.setText("");
                mBinding.username.setFocusable(true);
                mBinding.username.setFocusableInTouchMode(true);
                mBinding.username.requestFocus();
                mBinding.wrongPwd.setVisibility(View.GONE);
                mBinding.abnormal.setVisibility(View.GONE);
            }
        });

        mBinding.pwdClearBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                mBinding.password.setText("");
                mBinding.password.setFocusable(true);
                mBinding.password.setFocusableInTouchMode(true);
                mBinding.password.requestFocus();
                mBinding.wrongPwd.setVisibility(View.GONE);
                mBinding.abnormal.setVisibility(View.GONE);
            }
        });

        // Shows the username clear button only while the field holds text, and hides the error
        // labels on every edit.
        mBinding.username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                mBinding.nameClearBtn
                        .setBackgroundResource(R.drawable.textclear_selector);
                mBinding.wrongPwd.setVisibility(View.GONE);
                mBinding.abnormal.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    mBinding.nameClearBtn.setVisibility(View.GONE);

                } else {
                    mBinding.nameClearBtn.setVisibility(View.VISIBLE);

                }
            }

        });

        // Shows the clear button on focus only when there is text, and always hides it on losing
        // focus, so only the focused field shows one.
        mBinding.username.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setStatistics("410284");
                if (mBinding.username.getText().length() > 0) {
                    mBinding.nameClearBtn.setVisibility(View.VISIBLE);
                }
            } else {
                mBinding.nameClearBtn.setVisibility(View.GONE);
            }
        });

        // Same visibility rule for the password clear button.
        mBinding.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                mBinding.pwdClearBtn
                        .setBackgroundResource(R.drawable.textclear_selector);
                mBinding.wrongPwd.setVisibility(View.GONE);
                mBinding.abnormal.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    mBinding.pwdClearBtn.setVisibility(View.GONE);
                    mBinding.pwdClearBtn
                            .setBackgroundResource(R.drawable.textclear_selector);
                } else {
                    mBinding.pwdClearBtn.setVisibility(View.VISIBLE);
                    mBinding.pwdClearBtn
                            .setBackgroundResource(R.drawable.textclear_selector);
                }
            }
        });

        mBinding.password.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setStatistics("410285");
                if (mBinding.password.getText().length() > 0) {
                    mBinding.pwdClearBtn.setVisibility(View.VISIBLE);
                }
            } else {
                mBinding.pwdClearBtn.setVisibility(View.GONE);
            }
        });

        // Switches the password between visible and hidden input types.
        mBinding.showPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.password
                        .setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD); // 如果选中，显示密码
                // Moves the cursor back to the end after the input type changes, in both branches.
                mBinding.password.setSelection(mBinding.password.getText()
                        .toString().length());
            } else {
                mBinding.password
                        .setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PASSWORD); // 否则隐藏密码
                mBinding.password.setSelection(mBinding.password.getText()
                        .toString().length());
            }
        });

        // Checks the inputs in order and stops at the first failure; if all pass, it marks a
        // password login and starts LoginPrestigeTask.
        mBinding.loginBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                mBinding.username.clearFocus();
                mBinding.password.clearFocus();
                setTrueStatistics("410286");

                // 隐藏输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before validation, so it is gone whether or not the checks
                // pass.
                imm.hideSoftInputFromWindow(
                        mBinding.username.getWindowToken(), 0);

                username = mBinding.username.getText().toString().trim();
                // The password is checked here untrimmed, so " abc12" has length 6 and reaches the
                // space check.
                String password = mBinding.password.getText().toString();
                // An empty username or password makes the button unclickable and returns with no
                // message.
                if (username.equals("")) {
                    mBinding.loginBtn.setClickable(false);
                    return;
                }
                if (password.equals("")) {
                    mBinding.loginBtn.setClickable(false);
                    return;
                }
                // Minimum length is 6; "abc12" (5 characters) shows R.string.password_name_err.
                if (password.length() < 6) {
                    ToastShow.show(OtherWayLoginActivity.this,
                            R.string.password_name_err);
                    return;
                }
                // Any space in the password is rejected with R.string.pwd_space.
                if (password.contains(" ")) {
                    String pwd_space = getResources().getString(
                            R.string.pwd_space);
                    ToastShow.show(OtherWayLoginActivity.this,
                            pwd_space);
                    return;
                }
                // Without a network connection, err_network is shown and no request is made.
                if (!NetworkUtil.isNetworkConnected(OtherWayLoginActivity.this)) {
                    String err_network = getResources().getString(
                            R.string.err_network);
                    ToastShow.show(OtherWayLoginActivity.this,
                            err_network);
                    return;
                }
                // The agreement box must be ticked, the same rule isCheckLaw applies to the
                // third-party buttons.
                if (!mBinding.lawChoose.isChecked()) {
                    String err_network = "请选勾选同意《用户协议》、《隐私政策》";
                    ToastShow.show(OtherWayLoginActivity.this,
                            err_network);
                    return;
                }
                // Resets the mode to password login, since an earlier third-party attempt may have
                // left mLoginWay and isThirdWay set.
                mLoginWay = 1;
                isThirdWay = false;

                // LoginTask reads the fields again in its own onPreExecute, so these local checks
                // only gate whether the attempt starts.
                new LoginPrestigeTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

                // The button stays disabled until LoginPrestigeTask.onPostExecute turns it back
                // on.
                mBinding.loginBtn.setClickable(false);
                mBinding.loginBtn.setEnabled(false);
            }
        });

        //QQ登录方式
        mBinding.qqLogin.setOnClickListener(new OnSingleClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void doOnClick(View view) {
                // Each third-party button first requires the agreement box.
                if (isCheckLaw()) {
                    doQqLogin();
                }
            }
        });

        //微博登录方式
        mBinding.sinaLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                if (isCheckLaw()) {
                    doSinaLogin();
                }
            }
        });

        //微信登录方式
        mBinding.wxLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                if (isCheckLaw()) {
                    doWxLogin();
                }
            }
        });

        //忘记密码
        mBinding.forgetPwd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Opens ForgetPwdActivity with this intent's extras and the current flag; a
                // RESULT_OK under code 11 closes this screen.
                setTrueStatistics("110111");

                final Intent intent = getIntent();
                intent.setClass(OtherWayLoginActivity.this, ForgetPwdActivity.class);
                intent.putExtra("flag", loginFlag);
                startActivityForResult(intent, 11);
                overridePendingTransition(0, R.anim.myhome_out);
            }
        });
        mBinding.lawUser.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                WebviewLoadUtil.addWebviewLoadJS(OtherWayLoginActivity.this, AppLink.INSTANCE.getUserAgreement());
            }
        });
        mBinding.lawPrivate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                WebviewLoadUtil.addWebviewLoadJS(OtherWayLoginActivity.this, AppLink.INSTANCE.getPrivacyProtection());
            }
        });
    }

    /**
     * Starts QQ authorization through UMShareAPI if the QQ app is installed, otherwise shows a
     * toast asking the user to install it.
     */
    private void doQqLogin() {
        setTrueStatistics("100600");

        if (mShareAPI.isInstall(OtherWayLoginActivity.this, SHARE_MEDIA.QQ)) {
            // Results come back through onActivityResult, which forwards them to UMShareAPI so
            // this listener fires.
            mShareAPI.getPlatformInfo(OtherWayLoginActivity.this,
                    SHARE_MEDIA.QQ, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i,
                                               Map<String, String> map) {
                            ToastShow.show(OtherWayLoginActivity.this, "授权成功");
                            // Stores openid and accessToken from the authorization map for
                            // qqLoginTask.
                            openid = map.get("openid");
                            access_token = map.get("accessToken");
                            isThirdWay = true;

                            // Marks the login as QQ and goes through LoginPrestigeTask, which
                            // sends the username field, not the QQ data.
                            mLoginWay = 2;
                            new LoginPrestigeTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                        }

                        // Errors and cancels do nothing, so the user simply stays on the screen.
                        @Override
                        public void onError(SHARE_MEDIA share_media, int i,
                                            Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {

                        }
                    });
        } else {
            ToastShow.show(OtherWayLoginActivity.this, "请先安装QQ客户端");
        }
    }

    /**
     * Same flow as doQqLogin, for Sina, taking the uid and accessToken from the map.
     */
    private void doSinaLogin() {
        setTrueStatistics("100500");
        if (mShareAPI.isInstall(OtherWayLoginActivity.this, SHARE_MEDIA.SINA)) {
            mShareAPI.getPlatformInfo(OtherWayLoginActivity.this,
                    SHARE_MEDIA.SINA, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i,
                                               Map<String, String> map) {
                            sinaLoginUid = map.get("uid");
                            sinaAccess_token = map.get("accessToken");
                            isThirdWay = true;

                            // Marks the login as Sina before the prestige check.
                            mLoginWay = 3;
                            new LoginPrestigeTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i,
                                            Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {

                        }
                    });
        } else {
            ToastShow.show(OtherWayLoginActivity.this, "请先安装微博客户端");
        }
    }

    private void doWxLogin() {
        setTrueStatistics("110116");
        // Set only once WeChat is found: WXEntryActivity hands this screen the code while it is
        // set. The login starts once, from onResume or the SDK callback, whichever clears it first.
        isWXLogin = false;
        if (mShareAPI.isInstall(OtherWayLoginActivity.this, SHARE_MEDIA.WEIXIN)) {
            isWXLogin = true;
            // The login here uses mWXcode in weixinLoginTask, so the authorization map is not
            // read.
            mShareAPI.getPlatformInfo(OtherWayLoginActivity.this,
                    SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i,
                                               Map<String, String> map) {
                            // Skips the start if onResume already consumed the flag.
                            if (!isWXLogin) {
                                return;
                            }
                            isWXLogin = false;
                            isThirdWay = true;
                            mLoginWay = 4;
                            new LoginPrestigeTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i,
                                            Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {

                        }
                    });
        } else {
            ToastShow.show(OtherWayLoginActivity.this, "请先安装微信客户端");
        }
    }

    /**
     * Sets up the binding, sharing API, WeChat registration, EventBus and views, then tries the
     * saved-credential login.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.login_layout);

        // The UMShareAPI instance is taken from the application context and used for install
        // checks and authorization.
        mShareAPI = UMShareAPI.get(getApplicationContext());

        // Registers the app with WeChat using AppContent.WEIXIN_APP_ID; onDestroy undoes this.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), AppContent.WEIXIN_APP_ID, true);
        api.registerApp(AppContent.WEIXIN_APP_ID);

        mProgressDialog = new ProgressDialog(this);

        // Registration lets onMessageEvent receive the "otherway" message; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Asks UMShareAPI to authorize before fetching user info.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        // findViewById must come before init, which needs mPhoneNum and the watchers, and
        // setOnClickListener before autoLogin, so a login started here runs with all listeners
        // attached.
        findViewById();
        init();
        setOnClickListener();

        autoLogin();
    }

    /**
     * Posts the "close" message on EventBus; this class only posts it.
     */
    private void sendFinishAction() {
        EventBus.getDefault().post(new MessageEvent("close"));
    }

    /**
     * Exchanges the QQ token and openid for this app's tokens, then loads the profile; a null
     * callback object ends the flow silently.
     */
    private void qqLoginTask() {
        AutoLoginQQUserTask autoLoginQQUserTask = new AutoLoginQQUserTask(access_token, openid, new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object object) {
                if (object != null) {
                    AutoLoginQQUserResponseData responseData = (AutoLoginQQUserResponseData) object;
                    // 2020108 goes to doForbid, which clears the user and opens the main menu.
                    if (responseData.getError() == 2020108L) {
                        doForbid();
                        return;
                    }

                    // A token without a numeric second '|' part lands in the catch, which only
                    // logs, so doGetOtherInfo is never called.
                    try {
                        long loginSuc = Long.parseLong(responseData.getAccess_token().split("\\|")[1]);
                        LoginUser.setUserInfo("", responseData.getAccess_token(), loginSuc);

                        LoginUser.INSTANCE.setRefreshToken(responseData.getRefresh_token());

                        LoginUser.setAccessToken(GsonUtil.getGson().toJson(responseData));

                        // The ISQQLOGIN preference defaults to true and is set false here, so only
                        // the first QQ login on this install sets isFirstQqLogin.
                        if (SpUtil.get("ISQQLOGIN",true)) {
                            SpUtil.editor().putBoolean("ISQQLOGIN",false).apply();
                            isFirstQqLogin = true;
                        }
                        // Records "qq" as the login method.
                        SpUtil.editor().putString("LOGINWAYTYPE", "qq").apply();//保存了qq登录方式

                        doGetOtherInfo();

                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                }
            }
        });
        autoLoginQQUserTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Same flow as qqLoginTask for Sina, using the uid and token from doSinaLogin and the
     * ISWEIBOLOGIN preference.
     */
    private void sinaLoginTask() {
        AutoLoginSinaUserTask autoLoginSinaUserTask = new AutoLoginSinaUserTask(sinaAccess_token, sinaLoginUid, new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object object) {
                if (object != null) {
                    AutoLoginSinaUserResponseData responseData = (AutoLoginSinaUserResponseData) object;
                    if (responseData.getError() == 2020108L) {
                        doForbid();
                        return;
                    }

                    try {
                        long loginSuc = Long.parseLong(responseData.getAccess_token().split("\\|")[1]);
                        LoginUser.setUserInfo("", responseData.getAccess_token(), loginSuc);

                        LoginUser.INSTANCE.setRefreshToken(responseData.getRefresh_token());

                        LoginUser.setAccessToken(GsonUtil.getGson().toJson(responseData));

                        if (SpUtil.get("ISWEIBOLOGIN",true)) {
                            SpUtil.editor().putBoolean("ISWEIBOLOGIN",false).apply();
                            isFirstWeiboLogin = true;
                        }
                        SpUtil.editor().putString("LOGINWAYTYPE", "sina").apply();//保存了新浪登录方式

                        doGetOtherInfo();

                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                }
            }
        });
        autoLoginSinaUserTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Same flow as qqLoginTask for WeChat, sending the static mWXcode, tracking the first login
     * with ISWXLOGIN and recording "wx".
     */
    private void weixinLoginTask() {
        AutoLoginWeixinUserTask autoLoginWeixinUserTask = new AutoLoginWeixinUserTask(mWXcode, new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object object) {
                if (object != null) {
                    AutoLoginWeixinUserResponseData responseData = (AutoLoginWeixinUserResponseData) object;
                    if (responseData.getError() == 2020108L) {
                        doForbid();
                        return;
                    }

                    try {
                        long loginSuc = Long.parseLong(responseData.getAccess_token().split("\\|")[1]);
                        LoginUser.setUserInfo("", responseData.getAccess_token(), loginSuc);

                        LoginUser.INSTANCE.setRefreshToken(responseData.getRefresh_token());

                        LoginUser.setAccessToken(GsonUtil.getGson().toJson(responseData));

                        if (SpUtil.get("ISWXLOGIN",true)) {
                            SpUtil.editor().putBoolean("ISWXLOGIN",false).apply();
                            isFirstWxLogin = true;
                        }
                        SpUtil.editor().putString("LOGINWAYTYPE", "wx").apply();//保存了微信登录方式

                        doGetOtherInfo();

                    } catch (Exception e) {
                        // Unlike the QQ and Sina paths, a failure here also shows "登录失败" to the
                        // user.
                        LoggerUtil.error(e);
                        ToastShow.show(OtherWayLoginActivity.this, "登录失败");
                    }
                }
            }

        });
        autoLoginWeixinUserTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Returns false and shows the agreement toast when the box is unticked.
     */
    private boolean isCheckLaw() {
        if (!mBinding.lawChoose.isChecked()) {
            String err_network = "请选勾选同意《用户协议》、《隐私政策》";
            ToastShow.show(OtherWayLoginActivity.this, err_network);
            return false;
        }
        return true;
    }

    /**
     * Clears the stored user, shows forbid_login and opens the main menu on tab 0 with this
     * screen's extras.
     */
    private void doForbid() {
        //先清除当前用户的信息
        LoginUser.clearUserInfo();

        ToastShow.show(OtherWayLoginActivity.this, R.string.forbid_login);
        final Intent intent = getIntent();
        intent.setClass(OtherWayLoginActivity.this, MenuFragmentActivity.class);
        intent.putExtra("INTENT_SELECT_MENU", 0);
        startActivity(intent);
        finish();
    }

    /**
     * Loads the profile; when adding an account, the push token is cleared first and the profile
     * request only starts after that succeeds.
     */
    private void doGetOtherInfo() {
        if (!TextUtils.isEmpty(mFrom) && "addAccount".equals(mFrom)) {
            // The subscription is tied to the activity lifecycle by AutoDispose, and its result is
            // handled on the main thread.
            new CleanPushTokenTask().getData()
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(data -> new GetOtherInfoTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR),
                            e -> {
                                // A failed push-token clear stops the flow and only closes the
                                // dialog.
                                if (!isFinishing()) {
                                    mProgressDialog.dismiss();
                                }
                            });
            return;
        }
        new GetOtherInfoTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Runs on the main thread; the "otherway" message, the tag passed to YiDun, starts the login
     * for the current mLoginWay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event != null && event.getMessage().equals("otherway")) {
            // 1 普通 2 QQ 3 微博 4 微信
            if (mLoginWay == 1) {
                // Same dispatch as LoginPrestigeTask's fallback; an mLoginWay outside 1 to 4
                // starts nothing.
                new LoginTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } else if (mLoginWay == 2) {
                qqLoginTask();
            } else if (mLoginWay == 3) {
                sinaLoginTask();
            } else if (mLoginWay == 4) {
                weixinLoginTask();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Consumes the flag set in doWxLogin, unless the SDK callback there already has, so the
        // WeChat flow starts once.
        if (isWXLogin) {
            isWXLogin = false;
            isThirdWay = true;
            mLoginWay = 4;
            new LoginPrestigeTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus before the activity goes, pairing with the registration in
        // onCreate.
        EventBus.getDefault().unregister(this);
        // Releases the WeChat registration and the UMShareAPI resources taken in onCreate.
        api.unregisterApp();
        UMShareAPI.get(OtherWayLoginActivity.this).release();
        super.onDestroy();
    }

    /**
     * Starts the YiDun check only when the captcha response carries a non-empty id, passing
     * bussinessId and the "otherway" tag.
     */
    private void doParseSearchAlnum(RegisterCaptchaResponseData registerCaptchaResponseData) {
        if (CommonUtil.isNotEmpty(registerCaptchaResponseData.getCaptcha_id())) {
            new YiDun().Test(this, registerCaptchaResponseData.getCaptcha_id(), 0, bussinessId, "otherway");
        }
    }

    /**
     * A touch that no child view consumes shows the keyboard for the username field and is
     * reported as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBinding.username != null) {
            InputMethodManager inputSoft = (InputMethodManager) mBinding.username.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputSoft.showSoftInput(mBinding.username, 0);
            return true;
        }
        return false;
    }

    /**
     * Asks the server about the username before logging in; success leads to the captcha step, and
     * failure or no response starts the login directly.
     */
    public class LoginPrestigeTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        public Boolean doInBackground(Void... params) {

            LoginPrestigeRequestData loginPrestigeRequestData = new LoginPrestigeRequestData();

            // Uses the activity's username field, which only the login button updates.
            loginPrestigeRequestData.setUsername(username);

            Accessor<IRequestData, IResponseData> loginAccessor = new ApiAccessor(
                    OtherWayLoginActivity.this, false);

            loginPrestigeResponseData = (LoginPrestigeResponseData) loginAccessor
                    .execute(loginPrestigeRequestData);

            // A null response counts as false, so the login goes ahead without a captcha.
            return loginPrestigeResponseData != null && loginPrestigeResponseData.isSuccess();
        }

        @Override
        public void onPostExecute(Boolean result) {

            // Turns the login button back on for either result, undoing the disable done on click.
            mBinding.loginBtn.setClickable(true);
            mBinding.loginBtn.setEnabled(true);

            if (result) {
                // Cancels a captcha request still running, so only the newest one can call back.
                if (registerCaptchaTask != null && registerCaptchaTask.getStatus() == Status.RUNNING) {
                    registerCaptchaTask.cancel(true);
                }

                // Kept in the field because doParseSearchAlnum passes the same value on to YiDun.
                bussinessId = "appLogin_7.2.1";

                registerCaptchaTask = new RegisterCaptchaTask(bussinessId, new TaskCallBack() {
                    @Override
                    public void onTaskDataCallback(Object data) {
                        // A null callback object starts no check, so the login does not proceed.
                        if (data != null) {
                            doParseSearchAlnum((RegisterCaptchaResponseData) data);
                        }
                    }
                });
                registerCaptchaTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } else {

                // 1 普通 2 QQ 3 微博 4 微信
                if (mLoginWay == 1) {
                    // The prestige check failed or gave no answer, so the login for mLoginWay
                    // starts right away, without a captcha.
                    new LoginTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                } else if (mLoginWay == 2) {
                    qqLoginTask();
                } else if (mLoginWay == 3) {
                    sinaLoginTask();
                } else if (mLoginWay == 4) {
                    weixinLoginTask();
                }
            }
        }
    }
}

/*
 * Shows and edits the signed-in user's account and security settings: user name, verified mobile,
 * email, password entry, WeChat binding and account removal. onCreate inflates the layout, then
 * findViewById() binds views, init() fills them from LoginUser and SpUtil, getUserWxInfo() loads
 * the WeChat binding state, and setOnClickListener() wires the rows. Changing the mobile runs a
 * chain of steps. initDialog opens showCodeDialog. The code layout starts a captcha task, and
 * YiDun verifies it. A "renzheng" MessageEvent then sends the SMS and starts the TimeCount. The
 * confirm button runs CheckMobileCpatureTask, which opens LoginActivity. Results from
 * LoginActivity and WxBindFailActivity return through onActivityResult under request codes 110,
 * 111 and 113, and each one refreshes the rows it affects.
 */
package com.elrimex.elrimex.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ClickLimitUtil;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.MyHelper;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.common.YiDun;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.CheckMobileCpatureRequestData;
import com.elrimex.elrimex.communication.data.CheckMobileCpatureResponseData;
import com.elrimex.elrimex.communication.data.RegisterCaptchaResponseData;
import com.elrimex.elrimex.communication.data.SendMobileCpatureRequestData;
import com.elrimex.elrimex.communication.data.SendMobileCpatureResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.activity.WxBindFailActivity;
import com.elrimex.elrimex.kotlin.api.JavaApiService;
import com.elrimex.elrimex.kotlin.api.RetrofitFactory;
import com.elrimex.elrimex.kotlin.api.response.BindOutSiteUserV3;
import com.elrimex.elrimex.kotlin.api.response.GetBindWeixinUser;
import com.elrimex.elrimex.kotlin.single.AppLink;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.WxLoginEvent;
import com.elrimex.elrimex.task.RegisterCaptchaTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.dialog.WxBindDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RenzhenActivity extends BaseFragmentActivity {

    /**
     * Public static so code outside this class can hand over the WeChat auth code. Inside this
     * class it is only cleared in doWxBind and read in onResume.
     */
    public static String mWXcode = "";//微信回调 获取的code
    /**
     * Set just before leaving for WeChat authorization. onResume clears it and uses it to decide
     * whether a returned code should be bound.
     */
    public static boolean isWXLogin = false;// 跳转微信登录标志
    private RelativeLayout renzhen_layout;
    private RelativeLayout mChangeUserLayout;
    private RelativeLayout mPwdLayout;
    private RelativeLayout mEmailLayout;
    private RelativeLayout mZhuxiaoLayout;

    private TitleBar mTitleBar;

    private TextView mPhoneNum;
    private ImageView mNameArrow;
    private TextView mMobileTip;
    private TextView mChangGuideTxt;
    private TextView mOldUserName;
    private TextView mUserName;
    private TextView mEmailNum;
    private TextView mEmailLine;
    //我的手机验证悬浮框
    public Dialog mDialog;
    private TextView mChangePhone;
    private TextView mLostPhone;
    private TextView mCancel;

    //更换手机号弹出框
    public Dialog mCodeDialog;
    private LinearLayout mCodeLayout;
    private Button mCanelBtn;
    private Button mLoginBtn;
    private TextView mPwdAboveLine;
    private TextView mPwdBtmLine;

    private TextView phone_top;
    private TextView phone_bottom;

    private TextView mWrongTxt;
    private EditText mDailPhoneNum;
    private EditText mDailDCodeNum;
    /**
     * Last known mobile of the user. It decides what tapping the mobile row does and which unbind
     * dialog is shown, and it is updated after request codes 110 and 111 return.
     */
    private String mobile = "";
    private String backData = "";
    /**
     * Validate token taken from the "renzheng" event and sent with the SMS request. It stays null
     * until that event arrives.
     */
    private String mValidate;
    public Screen screen;
    /**
     * 60-second resend countdown. Every TimeCount callback touches phone_top, phone_bottom and
     * mCodeLayout, so the timer must only run after showCodeDialog has bound them.
     */
    private TimeCount mTime;
    private final String from = "";
    /**
     * Verification code read when confirm is tapped. CheckMobileCpatureTask later passes it on to
     * LoginActivity as "oldCode".
     */
    private String mPhoneCode = "";

    private UMShareAPI mShareAPI;
    private RegisterCaptchaTask registerCaptchaTask = null;
    /**
     * Set before each captcha task starts and read again in doParseSearchAlnum, so both calls use
     * the same business id.
     */
    private String bussinessId = "";
    private RelativeLayout mWxLayout;
    private ImageView mWxIcon;
    private TextView mWxName;
    private TextView mWxBindTip;
    /**
     * Kept in step with the icon and labels by isBindType and unBindType. The WeChat row's click
     * handler reads it to choose between unbinding and binding.
     */
    private boolean isWxBind = false;
    private LinearLayout mWxTipLayout;
    private TextView mWxUnbindTip;

    /**
     * Opens this screen from any Context with no extras. In that case the "regtime" extra
     * forwarded to WxBindFailActivity reads as null.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RenzhenActivity.class);
        context.startActivity(intent);
    }

    /**
     * Needs findViewById() to have run first, because it writes into mUserName, mPhoneNum and the
     * other bound views. It also builds mTime and screen, which onDestroy and the dialogs rely on
     * later.
     */
    public void init() {
        WindowUtil.setStatusBarFontDark(this, true);
        // Sizes the top spacer to the status bar height so content starts below the status bar.
        findViewById(R.id.v_top_blank).getLayoutParams().height = DensityUtil.INSTANCE.getStatusBarHeight();
        mShareAPI = UMShareAPI.get(getApplicationContext());
        // 60000 ms total with 1000 ms ticks, giving about 60 onTick calls with a seconds
        // countdown.
        mTime = new TimeCount(60000, 1000);
        screen = CommonUtil.getScreen(this);

        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitleText(getResources().getString(R.string.accout_and_safe));
        mTitleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Posts the same WxLoginEvent as onBackPressed, so the title back arrow and the
                // system back key end this screen the same way.
                EventBus.getDefault().post(new WxLoginEvent(3));
                finish();
            }
        }, "");
        mUserName.setText(LoginUser.INSTANCE.getUserName());

        // Once an old user name is stored, the rename row is locked and shows that old name.
        // Otherwise the row stays tappable and shows the rename prompt. onActivityResult repeats
        // this same block after request 111.
        if (TextUtils.isEmpty(SpUtil.INSTANCE.get("PREF_KEY_OLDUSERNAME")) == false) {
            mChangeUserLayout.setClickable(false);
            mChangeUserLayout.setEnabled(false);
            mOldUserName.setText(SpUtil.INSTANCE.get("PREF_KEY_OLDUSERNAME"));
            mNameArrow.setVisibility(View.GONE);
            mChangGuideTxt.setText("曾用名");
        } else {
            mChangeUserLayout.setClickable(true);
            mChangeUserLayout.setEnabled(true);
            mOldUserName.setText("");
            mNameArrow.setVisibility(View.VISIBLE);
            mChangGuideTxt.setText("修改用户名");
        }

        mobile = LoginUser.INSTANCE.getMobile();
        // A null or empty mobile shows the apply prompt instead of a masked number.
        if (mobile != null && mobile.length() > 0) {
            mPhoneNum.setText(StringUtil.hideSomeNum(mobile));
            mMobileTip.setText(getResources().getString(R.string.phone_change));
        } else {
            mPhoneNum.setText("");
            mMobileTip.setText("申请认证");
        }
        // The email row and its divider are hidden only when the stored value equals the empty
        // string.
        if ("".equals(SpUtil.INSTANCE.get("PREF_KEY_EMAIL"))) {
            mEmailLine.setVisibility(View.GONE);
            mEmailLayout.setVisibility(View.GONE);
        } else {
            mEmailLine.setVisibility(View.VISIBLE);
            mEmailLayout.setVisibility(View.VISIBLE);
            mEmailNum.setText(SpUtil.INSTANCE.get("PREF_KEY_EMAIL"));
        }
    }

    public void findViewById() {
        renzhen_layout = (RelativeLayout) findViewById(R.id.mobile_rlayout);
        mEmailLayout = (RelativeLayout) findViewById(R.id.email_layout);
        mChangeUserLayout = (RelativeLayout) findViewById(R.id.changeuser_layout);
        mChangGuideTxt = (TextView) findViewById(R.id.changename);
        mOldUserName = (TextView) findViewById(R.id.oldname);
        mNameArrow = (ImageView) findViewById(R.id.name_arrow);
        mUserName = (TextView) findViewById(R.id.user_name);
        mPhoneNum = (TextView) findViewById(R.id.mobile_numTxt);
        mMobileTip = (TextView) findViewById(R.id.mobile_tip);
        mEmailNum = (TextView) findViewById(R.id.email_nameTxt);
        mPwdLayout = (RelativeLayout) findViewById(R.id.pwd_layout);
        mPwdAboveLine = (TextView) findViewById(R.id.pwd_above_line);
        mPwdBtmLine = (TextView) findViewById(R.id.pwd_btm_line);
        // Users who logged in by a third-party method get the dividers around the password row
        // hidden.
        if (SpUtil.INSTANCE.get("ISTHIRDWAYLOGIN", false)) {
            mPwdAboveLine.setVisibility(View.GONE);
            mPwdBtmLine.setVisibility(View.GONE);
        } else {
            mPwdAboveLine.setVisibility(View.VISIBLE);
            mPwdBtmLine.setVisibility(View.VISIBLE);
        }

        mEmailLine = (TextView) findViewById(R.id.email_layout_line);
        mWxLayout = (RelativeLayout) findViewById(R.id.wx_layout);
        mWxIcon = (ImageView) findViewById(R.id.wx_icon);
        mWxName = (TextView) findViewById(R.id.wx_name);
        mWxBindTip = (TextView) findViewById(R.id.wx_bind_tip);
        mWxUnbindTip = (TextView) findViewById(R.id.wx_unbind_tip2);
        mZhuxiaoLayout = (RelativeLayout) findViewById(R.id.zhuxiao_layout);

        mWxTipLayout = (LinearLayout) findViewById(R.id.wx_ll_tip);

    }

    /**
     * The order matters: the content view must exist before findViewById(), views must be bound
     * before init(), and getUserWxInfo and setOnClickListener both use the bound views. EventBus
     * registration comes first so events posted later reach onMessageEvent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renzhen_layout);
        EventBus.getDefault().register(this);
        findViewById();
        init();
        getUserWxInfo();
        setOnClickListener();
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and cancels the countdown, so no event or timer tick reaches
        // views after the activity is destroyed.
        EventBus.getDefault().unregister(this);
        mTime.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the app returns from WeChat authorization, the flag is cleared so a later resume
        // does not bind again. Binding then starts only if a code has been stored in mWXcode in
        // the meantime, which this class never does itself.
        if (isWXLogin) {
            isWXLogin = false;
            if (!TextUtils.isEmpty(RenzhenActivity.mWXcode)) {
                doWxBindTask(RenzhenActivity.mWXcode);
            }
        }
    }

    /**
     * 微信解绑
     */
    private void doWxUnbound() {
        // Sends the unbind request on the io scheduler and handles the reply on the main thread.
        // AutoDispose ends the subscription at ON_DESTROY, so the UI is never touched after
        // destroy. The labels switch to unbound only when the reply reports success; errors are
        // just logged and the row keeps showing bound.
        RetrofitFactory.Companion.getInstance().getService(JavaApiService.class).unBindWeiXin().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(success -> {
                    if (success != null && success.getSuccess()) {
                        unBindType();
                    }
                }, throwable -> {
                    LoggerUtil.error(throwable);
                });
    }

    private void getUserWxInfo() {
        // The row is marked bound whenever a weixin_site object is present, even when its nick
        // name is empty; in that case the shown name becomes "". A null response or a missing site
        // marks it unbound. Errors are ignored and the row keeps its layout defaults.
        MyHelper.getOutSiteBean().observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(getOutSiteBeanResponseData -> {
            if (getOutSiteBeanResponseData != null && getOutSiteBeanResponseData.getWeixin_site() != null) {
                String nickName = getOutSiteBeanResponseData.getWeixin_site().getNick_name();
                isBindType(!TextUtils.isEmpty(nickName) ? nickName : "");
            } else {
                unBindType();
            }

        }, throwable -> {

        });
    }


    /**
     * 微信绑定
     */
    private void doWxBind() {
        // Without the WeChat client installed, only a toast is shown and the flags are left alone.
        if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            // Clears any old code and raises the flag before authorization starts, so onResume
            // only reacts to a code that arrives during this attempt.
            RenzhenActivity.mWXcode = "";
            RenzhenActivity.isWXLogin = true;
            // Every listener callback is empty. The result of this attempt is picked up only
            // through the isWXLogin and mWXcode pair checked in onResume.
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
            mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
        } else {
            ToastShow.show(this, "请先安装微信客户端");
        }

    }


    /**
     * 微信绑定
     */
    private void doWxBindTask(final String value) {
        // Binding is a two-step chain. First it asks whether this WeChat code already belongs to
        // another user; only if it does not, it calls bindOutSiteUserV3. The client id is empty
        // when CommonUtil.isElrimexPackage() is true, and the second request picks its id by the
        // same test.
        JavaApiService service = RetrofitFactory.Companion.getInstance().getService(JavaApiService.class);
        String client_id = "YOUR_WX_APP_ID";
        if (CommonUtil.isElrimexPackage()) {
            client_id = "";
        }
        service.getBindWeixinUser(value, client_id, "weixin")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(getBindWeixinUser -> {
            // When the WeChat account is already tied to another user, WxBindFailActivity opens
            // with that user, nick name and code under request 113. onActivityResult marks the row
            // bound if that screen returns a nick name.
            if (getBindWeixinUser.getUser() != null) {
                // 当前微信只能绑定一个
                Intent intent = new Intent(RenzhenActivity.this, WxBindFailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", getBindWeixinUser.getUser());
                intent.putExtra("nickName", getBindWeixinUser.getNick_name());
                intent.putExtra("code", value);
                intent.putExtra("regtime", getIntent().getStringExtra("regtime"));
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 113);
            }
        }).observeOn(Schedulers.io()).flatMap((Function<GetBindWeixinUser, ObservableSource<BindOutSiteUserV3>>) getBindWeixinUser -> {
            // Returning an empty Observable stops the chain here. In the already-bound case the
            // subscriber below is never called.
            if (getBindWeixinUser.getUser() != null) {
                return Observable.empty();
            } else {
                return RetrofitFactory.Companion.getInstance().getService(JavaApiService.class).bindOutSiteUserV3(value, (CommonUtil.isElrimexPackage() ? "" : "YOUR_WX_APP_ID"), "weixin");
            }
        }).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(bindOutSiteUserV3 -> {
            // The bind counts as done only when the code is 1 and the nickname is non-empty. The
            // result screen is then started without a request code and the row switches to bound
            // at once.
            if (bindOutSiteUserV3 != null && bindOutSiteUserV3.getCode() == 1 && !TextUtils.isEmpty(bindOutSiteUserV3.getNickname())) {

                Intent intent = new Intent(RenzhenActivity.this, WxBindFailActivity.class);
                intent.putExtra("nickName", bindOutSiteUserV3.getNickname());
                intent.putExtra("regtime", getIntent().getStringExtra("regtime"));
                startActivity(intent);
                isBindType(bindOutSiteUserV3.getNickname());
            }

        }, throwable -> {
            LoggerUtil.error(throwable);
        });

    }

    /**
     * Marks the WeChat row as bound: it sets the flag, icon, tip area and change-bind label, and
     * shows the given nick name.
     */
    private void isBindType(String nickName) {
        isWxBind = true;
        mWxIcon.setImageResource(R.drawable.wx_bind);
        mWxTipLayout.setVisibility(View.VISIBLE);
        mWxName.setText(nickName);
        mWxBindTip.setText(getResources().getString(R.string.setting_wx_change_bind));
    }

    /**
     * Clears the flag and resets the WeChat row to its unbound icon, hidden tip area and bind
     * label.
     */
    private void unBindType() {
        isWxBind = false;
        mWxIcon.setImageResource(R.drawable.wx_unbind);
        mWxTipLayout.setVisibility(View.GONE);
        mWxName.setText("未绑定");
        mWxBindTip.setText(getResources().getString(R.string.setting_wx_dobind));
    }

    /**
     * Runs on the main thread because both branches change views or start a task that updates
     * them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent != null && messageEvent.getMessage() != null) {
            // The message matches the tag passed to YiDun in doParseSearchAlnum. It reads
            // mDailPhoneNum, so it relies on showCodeDialog having bound that field. The countdown
            // starts before the SMS request is sent.
            if (messageEvent.getMessage().equals("renzheng")) {
                //token校验后开始请求短信验证码接口
                mValidate = messageEvent.getValidate();
                mTime.start();
                new SendMobileCpatureTask(mDailPhoneNum.getText().toString()).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } else if (messageEvent.getMessage().equals("doWeixinBind")) {
                // The extra is compared with the string resource ids that the WeChat row click
                // passes to WxBindDialog. Any extra that is not an Integer, or not one of those
                // two ids, is ignored.
                if (messageEvent.getExtra() instanceof Integer) {
                    int code = (int) messageEvent.getExtra();
                    if (code == R.string.wx_unbind_no_tel) {
                        // 当用户未设置手机号
                        gotoBindMobile();
                    } else if (code == R.string.wx_unbind_comfirm) {
                        doWxUnbound();
                    }
                }
            }
        }
    }

    /**
     * Opens LoginActivity to set a mobile. Request code 110 brings the new number back to
     * onActivityResult, and "showTypeTip" false asks that screen to skip its change-number tip.
     */
    private void gotoBindMobile() {
        Intent intent = new Intent();
        intent.setClass(RenzhenActivity.this, LoginActivity.class);
        intent.putExtra("renzhen", "renzhen");
        intent.putExtra("fromAddress", "返回");
        intent.putExtra("showTypeTip", false);// 不需要显示更换手机号Tip
        startActivityForResult(intent, 110);
    }


    /**
     * Sends the SMS code request off the main thread and reports true only for a response whose
     * error field is -1. A null response or any other error value gives false.
     */
    public class SendMobileCpatureTask extends AsyncTask<String, Void, Boolean> {
        private ProgressDialog mProgressDialog;
        private String mobile;

        private SendMobileCpatureTask(String mobile) {
            this.mobile = mobile;
        }

        @Override
        public Boolean doInBackground(String... params) {
            SendMobileCpatureRequestData request = new SendMobileCpatureRequestData();
            request.setMobile(mobile);
            request.setCaptchaType("Netease");
            request.setBusinessId("appMobileCode_7.2.1");
            request.setValidate(mValidate);
            // The SMS content value depends on which app package is running.
            request.setSmsContent((CommonUtil.isElrimexPackage()) ? "lou4" : "cq4");
            // The ApiAccessor call blocks, which is why it runs in doInBackground.
            ApiAccessor accessor = new ApiAccessor(RenzhenActivity.this, true);

            SendMobileCpatureResponseData response = (SendMobileCpatureResponseData) accessor.execute(request);
            if (response != null) {
                if (response.getError() == -1) {
                    return true;

                } else {
                    return false;
                }
            }
            return false;
        }

        @Override
        public void onPreExecute() {
            // The progress dialog is only created when the activity is not finishing.
            // onPostExecute checks the same condition before it dismisses the dialog.
            if (!RenzhenActivity.this.isFinishing()) {
                mProgressDialog = new ProgressDialog(RenzhenActivity.this);
                mProgressDialog.setTitle(R.string.app_name);
                mProgressDialog.setMessage(getText(R.string.mobile_loading));
                mProgressDialog.show();
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (!RenzhenActivity.this.isFinishing()) {
                mProgressDialog.dismiss();
            }
            // On success it shows a fixed 60-second resend caption. The TimeCount ticks, already
            // started in onMessageEvent, then overwrite this text each second.
            if (result) {
                phone_bottom.setVisibility(View.VISIBLE);
                phone_top.setText("60秒后");
                phone_bottom.setText("重发");
                phone_top.setTextColor(getResources().getColor(R.color.color_white));
                phone_bottom.setTextColor(getResources().getColor(R.color.color_white));
            }
        }
    }

    /**
     * 手机号和验证码都有内容时才启用确认按钮
     */
    public class NewWatcher implements TextWatcher {
        /**
         * check is true while this field has text. no_check is true while this field's
         * contribution to checkNum has not yet been counted.
         */
        private boolean check = false;
        private boolean no_check = true;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Worked example: typing into the phone field moves checkNum from 0 to 1, and typing
            // into the code field moves it to 2, which enables the button. Further keystrokes in a
            // field that is already counted change nothing, because no_check is false.
            if (s.length() > 0) {
                check = true;
            } else if (s.length() == 0) {
                no_check = true;
                check = false;
            }
            if (check) {
                if (no_check) {
                    EdtCheckEntity.checkNum += 1;
                    no_check = false;
                    if (EdtCheckEntity.checkNum == 2) {
                        mLoginBtn.setEnabled(true);
                        mLoginBtn.setBackgroundResource(R.drawable.setok);
                        mLoginBtn.setTextColor(getResources().getColor(R.color.color_white));
                        mLoginBtn.setClickable(true);
                    }

                }

            } else {
                // Reached only when this field has just become empty. checkNum drops by one, for
                // example from 2 to 1, and the button is disabled with the inactive text colour.
                EdtCheckEntity.checkNum -= 1;
                if (EdtCheckEntity.checkNum < 2) {
                    mLoginBtn.setEnabled(false);
                    mLoginBtn.setBackgroundResource(R.drawable.setok);
                    mLoginBtn.setTextColor(getResources().getColor(R.color.color_unableClick));
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit and also enables the button, with the main theme background,
            // whenever both trimmed fields are non-empty, whatever checkNum holds.
            if (!"".equals(mDailPhoneNum.getText().toString().trim()) && !"".equals(mDailDCodeNum.getText().toString().trim())) {
                mLoginBtn.setEnabled(true);
                mLoginBtn.setBackgroundResource(R.drawable.theme_bg_main);
                mLoginBtn.setTextColor(getResources().getColor(R.color.color_white));
                mLoginBtn.setClickable(true);
            }
        }
    }

    /**
     * Holds the counter shared by every NewWatcher. Even the instance getter and setter read and
     * write the static field, and showCodeDialog resets it to 0 for each new dialog.
     */
    static public class EdtCheckEntity {
        public static int checkNum;

        public int getCheckNum() {
            return checkNum;
        }

        public void setCheckNum(int checkNum) {
            EdtCheckEntity.checkNum = checkNum;
        }
    }


    /**
     * Drives the resend caption in the change-mobile dialog. mCodeLayout stays unclickable while
     * ticking and becomes clickable again when the countdown ends.
     */
    public class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, it records a statistics event, restores a larger caption
            // with a top margin, shows the resend text and hides the second line.
            setTrueStatistics("100200");
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    DensityUtil.dp2px(50), DensityUtil.dp2px(45));
            param.setMargins(DensityUtil.dp2px(80), DensityUtil.dp2px(30), 10, 0);
            phone_top.setLayoutParams(param);
            phone_top.setText(R.string.code_need_resend);
            phone_bottom.setVisibility(View.GONE);
            phone_top.setTextColor(getResources().getColor(R.color.color_white));
            mCodeLayout.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    DensityUtil.dp2px(50), DensityUtil.dp2px(16));
            param.setMargins(DensityUtil.dp2px(10), 0, DensityUtil.dp2px(5), 0);
            phone_bottom.setVisibility(View.VISIBLE);
            phone_top.setLayoutParams(param);
            // Integer division floors the remaining time, so for example 59500 ms shows as 59
            // followed by the delay text.
            phone_top.setText(millisUntilFinished / 1000
                    + getResources().getString(R.string.delay_newpost));
            phone_top.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout.LayoutParams paramt = new LinearLayout.LayoutParams(
                    DensityUtil.dp2px(50), DensityUtil.dp2px(16));
            paramt.setMargins(DensityUtil.dp2px(10), 0, DensityUtil.dp2px(5), 0);
            phone_bottom.setLayoutParams(paramt);
            phone_bottom.setText(R.string.code_chongfa);
            phone_bottom.setGravity(Gravity.CENTER_HORIZONTAL);
            phone_top.setTextColor(getResources().getColor(R.color.color_white));
            phone_bottom.setTextColor(getResources().getColor(R.color.color_white));

            // Blocks a new captcha request while the countdown is running.
            mCodeLayout.setClickable(false);
        }
    }


    //点击事件
    public void setOnClickListener() {
        // The mobile row's action is fixed by mobile at this moment. With a number it opens the
        // change dialog; without one it goes to gotoBindMobile. onActivityResult installs a fresh
        // listener after results 110 and 111, because the number may have changed.
        if (mobile != null && mobile.length() != 0) {
            renzhen_layout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View view) {
                    initDialog();
                }
            });
        } else {
            renzhen_layout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View view) {
                    setStatistics("401061");
                    gotoBindMobile();
                }
            });
        }

        mPwdLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                setStatistics("401062");
                PwdAuthActivity.start(RenzhenActivity.this);
            }
        });

        mChangeUserLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // Nothing happens unless isHasPermision() returns true. Only an exact empty mobile
                // string takes the "pwdNoPhone" branch; any other value, null included, goes to
                // "pwdHasPhone". Both use request 111 so the rows refresh afterwards.
                if (isHasPermision()) {
                    if (!("".equals(LoginUser.INSTANCE.getMobile()))) {
                        Intent intent = new Intent();
                        intent.putExtra("renzhen", "pwdHasPhone");
                        intent.putExtra("tag", "changUserName");
                        intent.putExtra("fromAddress", "返回");
                        intent.setClass(RenzhenActivity.this, LoginActivity.class);
                        RenzhenActivity.this.startActivityForResult(intent, 111);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("renzhen", "pwdNoPhone");
                        intent.putExtra("tag", "changUserName");
                        intent.putExtra("fromAddress", "返回");
                        intent.setClass(RenzhenActivity.this, LoginActivity.class);
                        RenzhenActivity.this.startActivityForResult(intent, 111);
                    }
                }

            }
        });

        mWxLayout.setOnClickListener(view -> {
            // Drops taps that ClickLimitUtil rejects within its 1000 ms limit, so one tap cannot
            // start two dialogs or two auth flows.
            if (!ClickLimitUtil.isClickable(1000)) {
                return;
            }
            if (isWxBind) {
                setStatistics("100003-wechatunbind");
                // Without a mobile, the dialog is built with the no-phone id. onMessageEvent sends
                // that id to gotoBindMobile and sends the confirm id to doWxUnbound.
                if (CommonUtil.isEmpty(mobile)) {
                    // 用户未设置手机号
                    new WxBindDialog(RenzhenActivity.this, R.string.wx_unbind_no_tel, R.string.wx_bind_tip_no_tel, R.string.setting_wx_dobind);
                } else {
                    // 已设置手机号提示
                    new WxBindDialog(RenzhenActivity.this, R.string.wx_unbind_comfirm, R.string.wx_bind_tip);
                }
            } else {
                setStatistics("100003-wechatbind");
                doWxBind();
            }


        });


        mZhuxiaoLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Opens the account logout page from AppLink in the in-app web view.
                WebviewLoadUtil.addWebviewLoadJS(RenzhenActivity.this, AppLink.INSTANCE.getLogout());
            }
        });

        mWxUnbindTip.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Opens a fixed support page in the in-app web view.
                WebviewLoadUtil.addWebviewLoadJS(RenzhenActivity.this, "https://www.community.example/wap/board/notice/kefu");
            }
        });


    }

    //我的验证手机悬浮框；
    public final void initDialog() {
        // 创建自定义样式dialog
        mDialog = new Dialog(this, R.style.MyDialog);
        // Bottom-anchored sheet as wide as screen.s_width, so init() must have set screen before
        // this runs. Tapping outside the sheet or pressing back closes it.
        mDialog.setContentView(R.layout.my_renzhen_dialog);
        Window window = mDialog.getWindow();
        window.setLayout(screen.s_width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        mChangePhone = (TextView) mDialog.findViewById(R.id.change_mobile);
        mLostPhone = (TextView) mDialog.findViewById(R.id.lost_mobile);
        mCancel = (TextView) mDialog.findViewById(R.id.my_cancel);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
        mDialog.show();


        mChangePhone.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View arg0) {
                setStatistics("401064");
                // Opens the change-mobile dialog, then closes this sheet.
                showCodeDialog();
                mDialog.dismiss();

            }
        });

        mLostPhone.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View arg0) {
                setStatistics("401065");
                Intent intent = new Intent(RenzhenActivity.this,
                        ThreadDetailActivity.class);
                // Opens a fixed discussion thread in ThreadDetailActivity with a slide-in
                // animation, then closes the sheet.
                intent.putExtra("tid", Long.parseLong("2761445237489272"));
                intent.putExtra("fid", Long.parseLong("464900"));
                intent.putExtra("cname", "hangzhou");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                mDialog.dismiss();
            }
        });

        mCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View arg0) {
                setStatistics("401066");
                mDialog.dismiss();
            }
        });
    }


    //更换手机号码弹出框
    public final void showCodeDialog() {
        // 创建自定义样式dialog
        mCodeDialog = new Dialog(RenzhenActivity.this, R.style.MyDialog);
        // Builds a new dialog on every call and rebinds phone_top, phone_bottom, mCodeLayout and
        // both fields to it. The TimeCount and the watchers then act on the most recently shown
        // dialog.
        mCodeDialog.setContentView(R.layout.edit_phonelogin_layout);
        Window window = mCodeDialog.getWindow();
        window.setLayout(screen.s_width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置

        phone_top = (TextView) mCodeDialog.findViewById(R.id.phone_top);
        phone_bottom = (TextView) mCodeDialog.findViewById(R.id.phone_bottom);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                DensityUtil.dp2px(50), DensityUtil.dp2px(16));
        param.setMargins(DensityUtil.dp2px(10), 0, DensityUtil.dp2px(5), 0);
        // Both caption lines get a 50 by 16 dp size with the same margins. These are the same
        // values onTick uses, so the captions keep their layout when the countdown starts.
        phone_top.setLayoutParams(param);
        phone_top.setText(R.string.send);
        phone_top.setGravity(Gravity.CENTER_HORIZONTAL);
        phone_top.setTextColor(getResources().getColor(R.color.color_white));

        LinearLayout.LayoutParams paramt = new LinearLayout.LayoutParams(
                DensityUtil.dp2px(50), DensityUtil.dp2px(16));
        paramt.setMargins(DensityUtil.dp2px(10), 0, DensityUtil.dp2px(5), 0);
        phone_bottom.setLayoutParams(paramt);
        phone_bottom.setText(R.string.restart_yanzhen_code);
        phone_bottom.setGravity(Gravity.CENTER_HORIZONTAL);
        phone_bottom.setTextColor(getResources().getColor(R.color.color_white));

        mCodeLayout = (LinearLayout) mCodeDialog.findViewById(R.id.code_layout);
        mWrongTxt = (TextView) mCodeDialog.findViewById(R.id.wrong_txt);
        mDailPhoneNum = (EditText) mCodeDialog.findViewById(R.id.mobile_edittext);
        mDailDCodeNum = (EditText) mCodeDialog.findViewById(R.id.code_edittext);

        // The shared counter is reset before the two new watchers are attached, so the confirm
        // button starts out needing both fields filled.
        EdtCheckEntity.checkNum = 0;
        mDailPhoneNum.addTextChangedListener(new NewWatcher());
        mDailDCodeNum.addTextChangedListener(new NewWatcher());

        mCanelBtn = (Button) mCodeDialog.findViewById(R.id.cancel_btn);
        mLoginBtn = (Button) mCodeDialog.findViewById(R.id.login_btn);
        mCodeDialog.setCancelable(true);
        mCodeDialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
        // Cancelling the dialog, by back key or an outside tap, stops the countdown just as the
        // cancel button does.
        mCodeDialog.setOnCancelListener(dialog -> mTime.cancel());
        mCodeDialog.show();


        mCodeLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {

                // A captcha is requested only for a non-empty number that equals the signed-in
                // mobile and passes the cellphone format check. A number that does not match shows
                // the format error toast.
                if (TextUtils.isEmpty(mDailPhoneNum.getText())) {
                    ToastShow.show(RenzhenActivity.this, R.string.phone_miss);
                    return;
                } else if (!mDailPhoneNum.getText().toString().equals(LoginUser.INSTANCE.getMobile())) {
                    ToastShow.show(RenzhenActivity.this, R.string.err_phone_format);
                    return;
                }
                if (!StringUtil.isCellphone(mDailPhoneNum.getText().toString())) {
                    ToastShow.show(RenzhenActivity.this, R.string.err_phone_format);
                    return;
                }

                // A captcha task still running is cancelled first, so only the newest task runs.
                if (registerCaptchaTask != null && registerCaptchaTask.getStatus() == AsyncTask.Status.RUNNING) {
                    registerCaptchaTask.cancel(true);
                }
                bussinessId = "appMobileCode_7.2.1";
                registerCaptchaTask = new RegisterCaptchaTask(bussinessId, new TaskCallBack() {

                    @Override
                    public void onTaskDataCallback(Object data) {
                        // A null result is ignored. Otherwise the data is cast to
                        // RegisterCaptchaResponseData and passed on to the YiDun check.
                        if (data != null) {
                            RegisterCaptchaResponseData responseData = (RegisterCaptchaResponseData) data;
                            doParseSearchAlnum(responseData);

                        }
                    }
                });
                registerCaptchaTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

            }
        });

        mLoginBtn.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                // The checks run in order: empty code, empty phone, bad format, then a number
                // different from the signed-in mobile. Verification starts only after all four
                // pass. mPhoneCode is kept for CheckMobileCpatureTask.
                mPhoneCode = mDailDCodeNum.getText().toString().trim();// 获取验证码
                String phoneNum = mDailPhoneNum.getText().toString().trim();// 获取手机号
                if (TextUtils.isEmpty(mPhoneCode)) {
                    ToastShow.show(RenzhenActivity.this, R.string.code_miss);
                    return;
                } else if (TextUtils.isEmpty(phoneNum)) {
                    ToastShow.show(RenzhenActivity.this, R.string.phone_miss);
                    return;
                } else if (!StringUtil.isCellphone(phoneNum)) {
                    ToastShow.show(RenzhenActivity.this, R.string.err_phone_format);
                    return;
                } else if (!phoneNum.equals(LoginUser.INSTANCE.getMobile())) {
                    ToastShow.show(RenzhenActivity.this, R.string.err_phone_format);
                    return;
                } else {
                    new CheckMobileCpatureTask().execute(phoneNum, mPhoneCode);
                }
            }
        });

        mCanelBtn.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View arg0) {
                // Stops the countdown before closing, so no ticks keep updating the closed dialog.
                mTime.cancel();
                mCodeDialog.dismiss();
            }
        });
    }

    /**
     * Starts the YiDun check only when the response has a captcha id. It passes bussinessId and
     * the "renzheng" tag that onMessageEvent waits for.
     */
    private void doParseSearchAlnum(RegisterCaptchaResponseData responseData) {
        if (CommonUtil.isNotEmpty(responseData.getCaptcha_id())) {
            new YiDun().Test(this, responseData.getCaptcha_id(), 0, bussinessId, "renzheng");
        }

    }

    /**
     * Checks the code against the current mobile, which arrive as params[0] and params[1]. Success
     * means a response code of 1; a null response counts as failure.
     */
    public class CheckMobileCpatureTask extends AsyncTask<String, Void, Boolean> {

        private ProgressDialog mProgressDialog;

        private CheckMobileCpatureTask() {
        }

        @Override
        public Boolean doInBackground(String... params) {
            CheckMobileCpatureRequestData request = new CheckMobileCpatureRequestData();
            request.setMobile(params[0]);
            request.setCapture(params[1]);

            CheckMobileCpatureResponseData response = (CheckMobileCpatureResponseData) new ApiAccessor(RenzhenActivity.this,
                    true).execute(request);
            if (response != null) {
                if (response.getCode() == 1) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }

        @Override
        public void onPreExecute() {
            if (!RenzhenActivity.this.isFinishing()) {
                mProgressDialog = new ProgressDialog(RenzhenActivity.this);
                mProgressDialog.setTitle(R.string.app_name);
                mProgressDialog.setMessage(getText(R.string.mobile_loading));
                mProgressDialog.show();
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (!RenzhenActivity.this.isFinishing()) {
                mProgressDialog.dismiss();
            }
            // On success it opens LoginActivity to change the number under request 111, passing
            // the checked code as "oldCode", and closes the code dialog. On failure the dialog
            // stays open with an error toast.
            if (result) {
                Intent intent = new Intent(RenzhenActivity.this, LoginActivity.class);
                intent.putExtra("renzhen", "changPhone");
                intent.putExtra("oldCode", mPhoneCode);
                intent.putExtra("fromAddress", "返回");
                startActivityForResult(intent, 111);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                mCodeDialog.dismiss();
            } else {
                ToastShow.show(RenzhenActivity.this,
                        R.string.err_code_format);
            }
        }

    }


    /**
     * 返回时通知微信登录流程并关闭页面
     */
    @Override
    public void onBackPressed() {
        // Posts the same WxLoginEvent as the title bar back arrow before finishing.
        EventBus.getDefault().post(new WxLoginEvent(3));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 110 returns a newly set mobile in the "mobile" extra. A non-empty value replaces
        // mobile and shows masked; otherwise the row shows the apply prompt.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            if (data != null) {
                backData = data.getStringExtra("mobile");
                if (backData != null && backData.length() > 0) {
                    mobile = backData;
                    mPhoneNum.setText(StringUtil.hideSomeNum(backData));
                    mMobileTip.setText(getResources().getString(R.string.phone_change));
                } else {
                    mPhoneNum.setText("");
                    mMobileTip.setText("申请认证");
                }

            }
            // The new row action is based on the text now in mPhoneNum. TextView.length() is the
            // text length, so an empty label brings back the set-mobile action with request 110.
            if (mPhoneNum != null && mPhoneNum.length() != 0) {
                renzhen_layout.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View view) {
                        initDialog();
                    }
                });
            } else {
                renzhen_layout.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View view) {
                        setStatistics("401061");
                        Intent intent = new Intent();
                        intent.setClass(RenzhenActivity.this, LoginActivity.class);
                        intent.putExtra("renzhen", "renzhen");
                        intent.putExtra("fromAddress", "返回");
                        RenzhenActivity.this.startActivityForResult(intent, 110);
                    }
                });
            }

        } else if (requestCode == 111
                && resultCode == RESULT_OK) {
            // Request 111 may have changed the mobile, user name, old name or email. Everything is
            // re-read from LoginUser and SpUtil, repeating what init() does.
            mobile = LoginUser.INSTANCE.getMobile();
            if (TextUtils.isEmpty(LoginUser.INSTANCE.getMobile()) == false) {
                mPhoneNum.setText(StringUtil.hideSomeNum(LoginUser.INSTANCE.getMobile()));
                mMobileTip.setText(getResources().getString(R.string.phone_change));
            } else {
                mPhoneNum.setText("");
                mMobileTip.setText("申请认证");
            }
            mUserName.setText(LoginUser.INSTANCE.getUserName());

            if (TextUtils.isEmpty(SpUtil.INSTANCE.get("PREF_KEY_OLDUSERNAME")) == false) {
                mChangeUserLayout.setClickable(false);
                mChangeUserLayout.setEnabled(false);
                mOldUserName.setText(SpUtil.INSTANCE.get("PREF_KEY_OLDUSERNAME"));
                mNameArrow.setVisibility(View.GONE);
                mChangGuideTxt.setText("曾用名");
            } else {
                mChangeUserLayout.setClickable(true);
                mChangeUserLayout.setEnabled(true);
                mOldUserName.setText("");
                mNameArrow.setVisibility(View.VISIBLE);
                mChangGuideTxt.setText("修改用户名");
            }
            if ("".equals(SpUtil.INSTANCE.get("PREF_KEY_EMAIL"))) {
                mEmailLine.setVisibility(View.GONE);
                mEmailLayout.setVisibility(View.GONE);
            } else {
                mEmailLine.setVisibility(View.VISIBLE);
                mEmailLayout.setVisibility(View.VISIBLE);
                mEmailNum.setText(SpUtil.INSTANCE.get("PREF_KEY_EMAIL"));
            }
            // The mobile row's click action is rebuilt from the refreshed number, as in
            // setOnClickListener.
            if (LoginUser.INSTANCE.getMobile() != null && LoginUser.INSTANCE.getMobile().length() != 0) {
                renzhen_layout.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View view) {
                        initDialog();
                    }
                });
            } else {
                renzhen_layout.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View view) {
                        setStatistics("401061");
                        Intent intent = new Intent();
                        intent.setClass(RenzhenActivity.this, LoginActivity.class);
                        intent.putExtra("renzhen", "renzhen");
                        intent.putExtra("fromAddress", "返回");
                        RenzhenActivity.this.startActivityForResult(intent, 110);
                    }
                });
            }
        } else if (requestCode == 113 && resultCode == RESULT_OK) {
            // Request 113 comes back from WxBindFailActivity. A returned nick name switches the
            // row to bound; a missing one leaves the row unchanged.
            if (data != null) {
                String nickName = data.getStringExtra("nickName");
                if (nickName != null) {
                    isBindType(nickName);
                }
            }
        }
    }
}

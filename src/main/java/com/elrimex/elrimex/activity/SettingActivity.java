/*
 * Settings screen that sends each row tap to its own sub-screen or web page, shows the chosen
 * city, reloads a privacy value on every resume and runs logout. Logout is event-driven: the
 * logout row opens ExitDialog with the current user id, and a MessageEvent "doExitDialog" carrying
 * a user id, received on the main thread, deletes that user's cached profile and then either runs
 * CleanPushTokenTask (token present) or exitApp. Both paths clear login data, finish every
 * activity in App.mActivityList and start GuideActivity. EventBus registration spans onCreate to
 * onDestroy. renzhenFlag, set from activity results, makes back navigation report RESULT_OK.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ClickLimitUtil;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ElderSetting;
import com.elrimex.elrimex.common.TeenageSetting;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.CleanPushTokenRequestData;
import com.elrimex.elrimex.communication.data.CleanPushTokenResponseData;
import com.elrimex.elrimex.communication.data.GetCurrentUserMobileQuerySettingResponseData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.GetPrivateMatterSettingResponseData;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.databinding.SettingLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.AppLink;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.task.GetHomePrivateTask;
import com.elrimex.elrimex.task.GetMobileQuerySettingTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.LoginOutUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.dialog.ExitDialog;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseFragmentActivity {

    private boolean backFlag;
    private String avatarUrl = "";
    /**
     * Becomes true after a request-113 result whose "mobile" extra is non-empty, or after any
     * RESULT_OK for request 110; while true, both back paths call setResult(RESULT_OK) before
     * finishing.
     */
    private boolean renzhenFlag = false;

    private SettingLayoutBinding mBinding;
    /**
     * Holds the last value from getVisitPrivate; stays 0 until a non-null result arrives and keeps
     * its previous value when a later result is null.
     */
    private int mVisibleValue = 0;

    /**
     * Launches with no extras, so initValue reads gold as 0 and the renzhen row forwards a null
     * "regtime".
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the three setup calls below, since each of them
        // dereferences mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.setting_layout);
        // Registered here and unregistered in onDestroy, so the exit event is handled only while
        // this activity exists.
        EventBus.getDefault().register(this);
        findViewById();
        initValue();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // Runs on every resume, first start included, so a value changed on a child screen is read
        // again when the user returns here.
        getVisitPrivate();
        super.onResume();
    }

    /**
     * 获取隐私设置
     */
    private void getVisitPrivate() {
        // A null result leaves mVisibleValue unchanged; otherwise the result is cast, so the task
        // must hand back a GetPrivateMatterSettingResponseData.
        new GetHomePrivateTask(result -> {
            if (result == null) {
                return;
            }
            GetPrivateMatterSettingResponseData response = (GetPrivateMatterSettingResponseData) result;
            mVisibleValue = response.getValue();

        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * 退出清理数据
     */
    private void exitApp() {
        // Taken when there is no login token, so no server call is made; unlike
        // CleanPushTokenTask.onPostExecute, it does not reset the weak-password dialog flag.
        LoginOutUtil.exitClearAppCommData();
        LoginOutUtil.exitDeleteData(this);

        // Finishing the parent when there is one closes the whole host activity instead of only
        // the embedded child.
        for (Activity activity : App.mActivityList) {
            if (activity.getParent() == null) {
                activity.finish();
            } else {
                activity.getParent().finish();
            }
        }
        Intent intent = new Intent(SettingActivity.this, GuideActivity.class);
        intent.putExtra("flag", "");
        startActivity(intent);
        // Called right after startActivity so the slide animations apply to this transition.
        SettingActivity.this.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
    }

    /**
     * MAIN thread mode lets the handler touch views and start AsyncTasks directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitMessageEvent(MessageEvent messageEvent) {
        if (messageEvent == null || messageEvent.getMessage() == null) {
            return;
        }


        if (messageEvent.getMessage().equals("doExitDialog")) {
            // The extra must be a Long user id; it is unboxed here, before the try, so only the
            // database and task steps below have their exceptions caught and logged.
            long userId = (long) messageEvent.getExtra();

            try {

                MyInfoResponseDataDao myInfoResponseDataDao = new MyInfoResponseDataDao(getHelper());
                String uid = String.valueOf(userId);
                // The record returned for this uid, if any, is then deleted as an entity; when
                // none is found, deletion is skipped and logout still goes on.
                GetMyInfoResponseData getMyInfoResponseData = myInfoResponseDataDao.uid_delete(uid);
                if (getMyInfoResponseData != null) {
                    myInfoResponseDataDao.delete(getMyInfoResponseData);
                }

                // With a token, the local clearing waits for the server call in
                // CleanPushTokenTask; without one it happens at once.
                if (!TextUtils.isEmpty(LoginUser.getToken())) {
                    new CleanPushTokenTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                } else {
                    exitApp();
                }
            } catch (Exception e) {
                // Any failure above is only logged, and neither logout path runs.
                LoggerUtil.error(e);
            }
        }
    }

    /**
     * 获取手机号查询设置
     */
    private void doGetPhone() {

        new GetMobileQuerySettingTask(o -> {

            // A null result leaves the stored SHOWPHONE value as it was; otherwise the server's
            // enabled flag is saved with apply, which writes asynchronously.
            if (null == o) {

            } else {
                GetCurrentUserMobileQuerySettingResponseData getCurrentUserMobileQuerySettingResponseData = (GetCurrentUserMobileQuerySettingResponseData) o;
                SpUtil.editor()
                        .putBoolean("SHOWPHONE", getCurrentUserMobileQuerySettingResponseData.isEnabled())
                        .apply();
            }


        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }


    /**
     * 跳转关于页面
     */
    public void aboutClick(View v) {
        // Throttles repeated taps before any statistic is sent or screen started.
        if (!ClickLimitUtil.isClickable()) {
            return;
        }
        setStatistics("800106");
        startActivity(new Intent(SettingActivity.this, AboutActivity.class));
    }

    /**
     * 长辈模式点击
     *
     * @param view view
     */
    public void elderModeClick(View view) {
        // Elder and teenage modes exclude each other: this entry refuses while teenage mode is
        // open, and teenageModeClick refuses while elder mode is open, each showing a toast before
        // the click throttle is checked.
        if (TeenageSetting.isOpen()) {
            ToastShow.show(this, "您当前正处于青少年模式，无法开启长辈模式。");
            return;
        }

        if (!ClickLimitUtil.isClickable()) {
            return;
        }
        setStatistics("480011");
        startActivity(new Intent(this, SettingElderModeActivity.class));
    }

    /**
     * Unlike elderModeClick, this entry records no statistic.
     */
    public void teenageModeClick(View view) {
        if (ElderSetting.isOpen()) {
            ToastShow.show(this, "您当前正处于长辈模式，无法开启青少年模式。");
            return;
        }
        if (!ClickLimitUtil.isClickable()) {
            return;
        }
        startActivity(new Intent(this, SettingTeenageModeActivity.class));
    }

    private void setListener() {

        mBinding.renzhenLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("401073");
                Intent i = new Intent(SettingActivity.this, RenzhenActivity.class);
                i.putExtra("regtime", getIntent().getStringExtra("regtime"));
                i.putExtra("fromAddress", "返回");
                // Request code 113 pairs with the onActivityResult branch that may set
                // renzhenFlag; "regtime" is copied from this activity's launch intent and is null
                // when started via start().
                startActivityForResult(i, 113);
            }
        });


        mBinding.chooseCityLayout.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                setStatistics("800102");
                Intent choose = new Intent(SettingActivity.this, ChooseCityActivity.class);
                choose.putExtra("fromAddress", "设置");
                // Request code 100 makes onActivityResult refresh the city label after a
                // successful choice.
                startActivityForResult(choose, 100);
            }
        });

        mBinding.pushSetting.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                setStatistics("800103");
                Intent i = new Intent(SettingActivity.this, SetCommonModeActivity.class);
                startActivity(i);
            }
        });

        mBinding.privateSetting.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                setStatistics("401367");
                Intent i = new Intent(SettingActivity.this, ConcealActivity.class);
                startActivity(i);
            }
        });

        mBinding.msgSetting.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("401367");
                Intent intent = new Intent(SettingActivity.this, SetPrivateModeActivity.class);
                startActivity(intent);
            }
        });

        mBinding.settingAdvise.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                // This row loads a fixed page through addWebviewLoadJS, while the other web rows
                // use globalLoadUrl with links from AppLink or a built host.
                WebviewLoadUtil.addWebviewLoadJS(SettingActivity.this, "https://www.portal.example/wap/board/notice/kefu");
            }
        });

        mBinding.resources.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                WebviewLoadUtil.globalLoadUrl(SettingActivity.this, AppLink.INSTANCE.getQualificationCertificate());
            }
        });
        mBinding.logoutLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Logout is refused in teenage mode, the same rule moreAccountClick applies to
                // account switching.
                if (TeenageSetting.isOpen()) {
                    ToastShow.show(SettingActivity.this, "您正在青少年模式中，无法退出登录/切换账号");
                    return;
                }
                setStatistics("800108");
                // Only opens the dialog; the logout itself runs when a "doExitDialog" MessageEvent
                // reaches onExitMessageEvent.
                new ExitDialog(SettingActivity.this, LoginUser.getUserId());
            }
        });


        mBinding.privateRule.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                WebviewLoadUtil.globalLoadUrl(SettingActivity.this, AppLink.INSTANCE.getPrivacyProtection());
            }
        });

        mBinding.otherSdk.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                WebviewLoadUtil.globalLoadUrl(SettingActivity.this, AppLink.INSTANCE.getAppSdk());
            }
        });

        mBinding.personal.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The host comes from CommonUtil.getCityToDomin and is formatted into a fixed
                // https path; Locale.CHINA pins the formatting locale.
                WebviewLoadUtil.globalLoadUrl(SettingActivity.this, String.format(Locale.CHINA, "https://%s/app/personal/informationList.html", CommonUtil.getCityToDomin()));
            }
        });
    }


    private void initValue() {
        Intent intent = getIntent();
        int gold = intent.getIntExtra("gold", 0);

        String str = AppContent.INSTANCE.getLocationCity();

        // The last character is dropped when the name has more than one, e.g. a 3-character name
        // shows its first 2; an empty or 1-character name is shown as is.
        if (!str.equals("") && str.length() > 1) {
            mBinding.chooseCity.setText(str.substring(0, str.length() - 1));
        } else {
            mBinding.chooseCity.setText(str);
        }

        // For the Hangzhou name, the district label replaces the city when getCityName matches one
        // of three codes; other codes keep the trimmed name.
        if (str.contains("杭州")) {
            if ("xiaoshan".equals(AppContent.getCityName())) {
                mBinding.chooseCity.setText("萧山");
            } else if ("linan".equals(AppContent.getCityName())) {
                mBinding.chooseCity.setText("临安");
            } else if ("yuhang".equals(AppContent.getCityName())) {
                mBinding.chooseCity.setText("余杭");
            }
        }

        // Runs once per creation, not on resume, so SHOWPHONE is refreshed only when this screen
        // is opened anew.
        doGetPhone();
    }

    private void findViewById() {
        WindowUtil.setStatusBarFontDark(this, true);
        ViewGroup.LayoutParams layoutParams = mBinding.vTopBlank.getLayoutParams();
        // Changing the existing LayoutParams before the first layout pass sizes the top spacer to
        // the status bar, keeping content below it.
        layoutParams.height = DensityUtil.getStatusBarHeight();

        mBinding.titleBar.setTitleText(getResources().getString(R.string.setting_title));
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("400841");
                if (renzhenFlag) {
                    setResult(RESULT_OK);
                    finish();
                }
                finish();
            }
        }, "");

        // City choice is shown only when isElrimexPackage is true.
        if (CommonUtil.isElrimexPackage()) {

            mBinding.chooseCityLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.chooseCityLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Same label rules as initValue; the two copies must be changed together to keep the label
        // consistent.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

            String str = AppContent.INSTANCE.getLocationCity();

            if (!str.equals("") && str.length() > 1) {
                mBinding.chooseCity.setText(str.substring(0, str.length() - 1));
            } else {
                mBinding.chooseCity.setText(str);
            }

            if (str.contains("杭州")) {
                if ("xiaoshan".equals(AppContent.getCityName())) {
                    mBinding.chooseCity.setText("萧山");
                } else if ("linan".equals(AppContent.getCityName())) {
                    mBinding.chooseCity.setText("临安");
                } else if ("yuhang".equals(AppContent.getCityName())) {
                    mBinding.chooseCity.setText("余杭");
                }
            }

        }

        if (requestCode == 113 && resultCode == RESULT_OK) {
            // Reads data without a null check, so a RESULT_OK for request 113 must carry an
            // Intent; only a non-empty "mobile" extra sets the flag.
            if (data.getStringExtra("mobile") != null && data.getStringExtra("mobile").length() > 0) {
                renzhenFlag = true;
            }
        }
        // Any RESULT_OK for request 110 sets the flag without looking at data.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            renzhenFlag = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the title-bar back handler so both back paths return the same result.
        if (renzhenFlag) {
            setResult(RESULT_OK);
            finish();
        }
        finish();
        super.onBackPressed();
    }

    /**
     * 退出登录
     */
    public class CleanPushTokenTask extends AsyncTask<Void, Void, CleanPushTokenResponseData> {
        /**
         * Sends a default CleanPushTokenRequestData through ApiAccessor on a background thread; as
         * a non-static inner class it uses SettingActivity.this as context.
         */
        @Override
        protected CleanPushTokenResponseData doInBackground(Void... params) {
            CleanPushTokenRequestData cleanPushTokenRequestData = new CleanPushTokenRequestData();
            ApiAccessor apiAccessor = new ApiAccessor(SettingActivity.this);
            return (CleanPushTokenResponseData) apiAccessor.execute(cleanPushTokenRequestData);
        }

        @Override
        protected void onPostExecute(CleanPushTokenResponseData cleanPushTokenResponseData) {


            // Runs whatever the response is, null included, so the local logout always completes
            // once the request finishes.
            LoginOutUtil.exitClearAppCommData();
            LoginOutUtil.exitDeleteData(SettingActivity.this);
            //app退出登录 清除弱密码弹窗显示记录
            SpUtil.editor().
                    putBoolean("LOGIN_SHOW_WEAK_PASSWORD_DIALOG", false).apply();

            for (Activity activity : App.mActivityList) {
                if (activity.getParent() == null) {
                    activity.finish();
                } else {
                    activity.getParent().finish();
                }
            }
            Intent intent = new Intent(SettingActivity.this, GuideActivity.class);
            intent.putExtra("flag", "");
            startActivity(intent);
            SettingActivity.this.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
        }
    }


    /**
     * Unlike elderModeClick, the click throttle is checked before the teenage-mode rule, so rapid
     * taps are dropped before the toast can show.
     */
    public void moreAccountClick(View view) {

        if (!ClickLimitUtil.isClickable()) {
            return;
        }


        if (TeenageSetting.isOpen()) {
            ToastShow.show(this, "您正在青少年模式中，无法退出登录/切换账号");
            return;
        }
        setStatistics("800001");
        MoreAccountActivity.start(this);
    }
}

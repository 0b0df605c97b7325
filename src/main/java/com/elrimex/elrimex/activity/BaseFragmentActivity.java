/*
 * Serves as the base activity for the app's screens, tying each one into shared app state and
 * third-party SDKs. onCreate records the screen in App's lists, opens the "PrefsFile" preferences,
 * registers a receiver for configuration downloads and applies the night-mode overlay. onDestroy
 * undoes the list entries, the receiver and the overlay. Most SDK work in the lifecycle methods
 * runs only when the "PREF_KEY_PRIVACY_REMINDER" flag in SpUtil is true. onResume and onStop
 * together track AppContent.isForeground, so the return-from-background work in onResume runs once
 * per return rather than on every screen change. The rest are helpers that subclasses call for
 * links, login gating, statistics, crash breadcrumbs and the upload notification.
 */
package com.elrimex.elrimex.activity;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.igexin.sdk.PushManager;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CmdUtils;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.ElderSetting;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.database.DatabaseHelper;
import com.elrimex.elrimex.fragment.CommandDialog;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.task.AppAwardMedalTask;
import com.elrimex.elrimex.task.AppReceiveOpenedActionDataTask;
import com.elrimex.elrimex.task.GetCurrentUserAuthCookie;
import com.elrimex.elrimex.task.GetDeviceTask;
import com.elrimex.elrimex.util.ConfigurationUtils;
import com.elrimex.elrimex.util.InitSdkUtil;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.NotLoggedInRecordUtil;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;
import com.tencent.bugly.crashreport.CrashReport;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseFragmentActivity extends AppCompatActivity {
    // statisticsData / statisticsInfo / preferences / context: older names of the same objects.
    public Statistics statistics, statisticsData, statisticsInfo;
    /**
     * Points at this activity so that subclasses and inner classes can pass it where a Context or
     * AppCompatActivity is needed.
     */
    public AppCompatActivity context = this;
    // Static: older screens and helpers read it as BaseFragmentActivity.mApplication (and under
    // the older names application / appGlobals / mApp). All hold the one running App.
    public static App mApplication, application, appGlobals, mApp;

    /** Result codes and flags of the older screens. */
    public static class ResultCode {
        /**
         * Equals Activity.RESULT_CANCELED, which is 0.
         */
        public static final int returnActivity = RESULT_CANCELED;
        public static boolean isHasKouLin;
        public static com.elrimex.elrimex.common.AppContent mAppContent;
    }

    /** The older name of the global state, as subclasses use it without an import. */
    public static class AppGlobals extends com.elrimex.elrimex.AppGlobals {
    }
    public SharedPreferences sharedPrefs, preferences;
    /**
     * Static and overwritten by every onCreate, so it holds the class name of the most recently
     * created screen, which is not necessarily the one in front.
     */
    public static String className = "";

    /** The grade text of the older profile screens: the name of the user's group. */
    public String getClass(String groupName) {
        return groupName;
    }

    /**
     * Created lazily by addNightView and removed in onDestroy; null means this activity has no
     * overlay window.
     */
    private FrameLayout nightLayout = null;
    /**
     * Static cache of the "share_https" config value, shared by all screens; it stays null until a
     * config read actually finds the key.
     */
    private static Boolean linkHttps;

    /**
     * Returns early when an overlay already exists, so each activity adds at most one window. The
     * NOT_FOCUSABLE and NOT_TOUCHABLE flags let all input pass through to the activity underneath,
     * so the overlay only tints the screen.
     */
    private void addNightView() {
        if (nightLayout != null) return;
        nightLayout = new FrameLayout(this);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        WindowManager.LayoutParams.FLAG_FULLSCREEN |
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                PixelFormat.TRANSLUCENT);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DensityUtil.getRealMetrics(this);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = 0;
        params.y = 0;
        getWindowManager().addView(nightLayout, params);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The font scale is written into newBase's configuration before super attaches it, so this
        // activity's resources pick up the elder text scale.
        newBase.getResources().getConfiguration().fontScale = ElderSetting.getTextScale();
        super.attachBaseContext(newBase);
    }

    /**
     * Returns true only when a command dialog was shown. If the locally saved text contains the
     * clipboard text, both are cleared and nothing is shown. Because any string contains "", a
     * non-empty local value such as "abc" together with an empty clipboard also clears both.
     */
    public boolean checkClipData(){
        String clipData = CmdUtils.getClipData(this);
        String localData = CmdUtils.getLocalData();
        if(!TextUtils.isEmpty(localData) && localData.contains(clipData)){
            CmdUtils.setLocalData("");
            CmdUtils.setClipData(this,"");
            return false;
        }

        // The clipboard is cleared before the dialog opens so that the same text does not trigger
        // the dialog again. The dialog is attached to App.mTopActivity, which is the last resumed
        // screen and not necessarily this one.
        if(!TextUtils.isEmpty(clipData) && CmdUtils.judgeCode(clipData.trim(),"491f6e16f5aae0ed6fcf163cae56b278")){
            CmdUtils.setClipData(this,"");
            CommandDialog dialog = CommandDialog.getInstance(clipData.trim());
            dialog.show(App.mTopActivity.getSupportFragmentManager(), "command_dialog");
            return true;
        }
        return false;
    }

    public String checkLink(String link) {
        if (CommonUtil.isEmpty(link)) return link;
        if (link.startsWith("//")) {
            if (isLinkHttps()) {
                link = "https:" + link;
            } else {
                link = "http:" + link;
            }
        }
        if (isLinkHttps()) {
            return link.replaceAll("http://", "https://").trim();
        }
        return link.replaceAll("https://", "http://").trim();
    }

    /**
     * Creates both temporary picture directories when they are missing; the result of mkdirs is
     * not checked.
     */
    public void createPath(){
        File replyPictureDir = new File(AppPath.REPLY_PICTURE_TEMP);
        File smallPictureDir = new File(AppPath.SMALL_PICTURE_TEMP);
        if(!replyPictureDir.exists()){
            replyPictureDir.mkdirs();
        }
        if(!smallPictureDir.exists()){
            smallPictureDir.mkdirs();
        }
    }

    /**
     * Runs only on screens that CommonUtil.showCommand accepts and when the clipboard setting is
     * on. Posting to the decor view queues the clipboard check behind the current UI work instead
     * of running it inside the lifecycle call.
     */
    public void getAndJump(){
        if (!CommonUtil.showCommand(getClass().getName())) return;
        if(!AppContent.INSTANCE.getClipBoard()) return;
        getWindow().getDecorView().post(() -> checkClipData());
    }

    public static DatabaseHelper getHelper() {
        return App.mDatabaseHelper;
    }

    /**
     * Starts one configuration download at a time, guarded by
     * ConfigurationUtils.configurationFileDownloading. If building or starting the task throws,
     * the flag is reset so a later broadcast can try again. Once the download finishes, the
     * HTML-mode package step runs.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_DOWNLOAD_CONFIGURATION".equals(intent.getAction())) {
                try {
                    if (!ConfigurationUtils.configurationFileDownloading) {
                        ConfigurationUtils.DownloadFileTask downloadFileTask = new ConfigurationUtils.DownloadFileTask(BaseFragmentActivity.this, new ConfigurationUtils.CallbackFile() {
                            @Override
                            public void downloadFileFinish() {
                                ConfigurationUtils.DownAndUpZipForHtmlMode(BaseFragmentActivity.this);
                            }
                        });
                        downloadFileTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                    }
                } catch (Exception e) {
                    ConfigurationUtils.configurationFileDownloading = false;
                }
            }

        }
    };

    /**
     * Opens the login screen with request code 110; the result arrives in this activity's
     * onActivityResult.
     */
    public void gotoRenzhen() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        intent.putExtra("renzhen", "renzhen");
        intent.putExtra("fromAddress", "返回");
        startActivityForResult(intent, 110);
    }

    /**
     * Shows a toast and returns false for the group ids listed; every other gid, including null,
     * returns true.
     */
    public boolean isHasPermision() {
        if ("1".equals(LoginUser.getGid()) || "10".equals(LoginUser.getGid()) || "40".equals(LoginUser.getGid()) || "70".equals(LoginUser.getGid()) || "80".equals(LoginUser.getGid()) || "90".equals(LoginUser.getGid())) {
            ToastShow.show(this, "熟悉的超版熟悉的操作，你怎么舍得修改用户名！");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only a value that was actually found is cached. A missing file, a missing key, or a value
     * that is not a boolean (getBoolean throws and the exception is caught) returns false, and the
     * config is read again on the next call.
     */
    public boolean isLinkHttps() {
        if (linkHttps != null) return linkHttps;
        try {
            String json = CommonUtil.getConfigTxt(App.instance, "json.txt");
            if (CommonUtil.isNotEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("share_https")) {
                    linkHttps = jsonObject.getBoolean("share_https");
                    return linkHttps;
                }
            }
        } catch (JSONException e) {
            LoggerUtil.error(e);
        }
        return false;
    }

    /**
     * Builds a map from forum id to city from the "novel_forum" array in json.txt and returns true
     * only when the entry for nfid equals cname exactly. The built-in table is used only when the
     * map ends up empty. For example, with that table, nfid 61 with "shh" gives true and with
     * "hangzhou" gives false. If parsing fails partway through, the entries read so far are kept
     * and the table is not used.
     */
    public boolean isNovelFids(long nfid, String cname) {
        boolean isNovelfid = false;
        Map<Long, String> novel_fid = new HashMap<>();
        try {
            String json = readFile("json.txt");
            if (!"".equals(json)) {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray novelForum = jsonObject.getJSONArray("novel_forum");
                if (novelForum.length() > 0) {
                    for (int i = 0; i < novelForum.length(); i++) {
                        JSONObject jsonNovel = novelForum.getJSONObject(i);
                        novel_fid.put(jsonNovel.getLong("fid"), jsonNovel.getString("cityName"));
                    }

                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        if (novel_fid.isEmpty()) {
            novel_fid.put(26L, "hangzhou");
            novel_fid.put(464628L, "hangzhou");
            novel_fid.put(464703L, "hangzhou");
            novel_fid.put(61L, "shh");
            novel_fid.put(310L, "chongqing");
        }
        for (int i = 0; i < novel_fid.size(); i++) {
            if (novel_fid.get(nfid) != null && !"".equals(novel_fid.get(nfid)) && novel_fid.get(nfid).equals(cname)) {
                isNovelfid = true;
                break;
            }
        }
        return isNovelfid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK only after consent, matching the consent-gated
        // release in onDestroy.
        if (SpUtil.get("PREF_KEY_PRIVACY_REMINDER", false)) {
            UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh Statistics object is created for each activity instance and shared under three
        // names.
        statistics = statisticsData = statisticsInfo = new Statistics();
        mApplication = application = appGlobals = mApp = App.instance;
        // Paired with the removals in onDestroy.
        App.mActivityList.add(this);
        App.mStatisticsInfo.add(getClass().getName());
        className = getClass().getName();
        LoggerUtil.infoActivityName(className);
        sharedPrefs = preferences = getSharedPreferences("PrefsFile", MODE_PRIVATE);

        final IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_DOWNLOAD_CONFIGURATION");
        // Must be paired with the unregisterReceiver in onDestroy, because unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        if (SpUtil.get("PREF_KEY_PRIVACY_REMINDER", false)) {
            putCrashReport("Create");
            // Fetches the device id only while no guid is stored.
            if (TextUtils.isEmpty(AppContent.getGuid())) {
                GetDeviceTask getDeviceTask = new GetDeviceTask();
                getDeviceTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
            showCommand();
        }
        // Applied again in onRestart, so a change made on another screen shows up when the user
        // comes back.
        setNightMode(AppContent.INSTANCE.isNightMode());
    }

    @Override
    public void onDestroy() {
        App.mActivityList.remove(this);
        App.mStatisticsInfo.remove(getClass().getName());
        unregisterReceiver(receiver);
        if (SpUtil.get("PREF_KEY_PRIVACY_REMINDER", false)) {
            UMShareAPI.get(this).release();
        }
        if (nightLayout != null) {
            // Removed before super.onDestroy so the overlay window does not outlive the activity.
            this.getWindowManager().removeViewImmediate(nightLayout);
            nightLayout = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_SEARCH:
                // Returns false without calling super, so the activity's default search-key
                // handling does not run.
                return false;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        if (SpUtil.get("PREF_KEY_PRIVACY_REMINDER", false) && InitSdkUtil.isBaiduStatEnabled) {
            StatService.onPause(this);
        }
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        setNightMode(AppContent.INSTANCE.isNightMode());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume updates the top activity; checkClipData uses it as the host for the command
        // dialog.
        App.mTopActivity = this;
        if (SpUtil.get("PREF_KEY_PRIVACY_REMINDER", false)) {
            if (InitSdkUtil.isBaiduStatEnabled) {
                StatService.onResume(this);
            }
            putCrashReportResume();
            try {
                // isForeground is false on first start or after onStop saw the whole app in the
                // background, so this block runs once per return to the foreground.
                if (!AppContent.isForeground) {
                    setStatistics("100001");
                    App.mNotificationManager.cancelAll();
                    PushManager.getInstance().initialize(this.getApplicationContext());
                    getAndJump();

                    // The auth cookie is refreshed only for a signed-in user (a non-zero id).
                    if (LoginUser.getUserId() != 0) {
                        GetCurrentUserAuthCookie userAuthCookieTask = new GetCurrentUserAuthCookie();
                        userAuthCookieTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new String[0]);
                    }
                }
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
            // The two jump screens leave isForeground false, so the next screen to resume still
            // runs the return-from-background block.
            if (!"com.elrimex.elrimex.activity.GalleryJumpApp".equals(getClass().getName()) && !"com.elrimex.elrimex.activity.WebJumpAPP".equals(getClass().getName())) {
                AppContent.isForeground = true;
            }

            appAwardMedal();
            appReceiveOpenedActionData();
        }
        // Restarts the teenage-mode interval on every screen whose class name does not contain
        // "Teenage".
        if (AppContent.startTeenage && !this.getClass().getName().contains("Teenage")) {
            App.instance.interval();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (SpUtil.get("PREF_KEY_PRIVACY_REMINDER", false)) {
            Glide.with(this).resumeRequests();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (SpUtil.get("PREF_KEY_PRIVACY_REMINDER", false)) {
            // isForeground is cleared only when the whole app is in the background, not when the
            // user moves between its own screens.
            if (CmdUtils.isBackground(this.getBaseContext())) {
                AppContent.isForeground = false;
            }
            // Image loading is paused here and resumed in onStart.
            Glide.with(this).pauseRequests();
        }
    }

    /**
     * The loading screen never gets a night overlay.
     */
    private boolean needAddNightMode() {
        return !"com.elrimex.elrimex.activity.LoadingActivity".equals(this.getClass().getName());
    }

    /**
     * Runs only when the award flag is set, the dialog flag allows it and the read count is above
     * zero. The count, the dialog flag and the award flag are all cleared before the request is
     * sent, so the award is requested once even if the request fails. AutoDispose ends the
     * subscription with the activity's lifecycle, and the result is ignored.
     */
    private void appAwardMedal() {
        if (!SpUtil.get("LOGIN_TO_AWARD_MEDAL", false)) {
            return;
        }
        if (!NotLoggedInRecordUtil.showDialog()) {
            return;
        }
        if (NotLoggedInRecordUtil.getReadNum() > 0) {
            int readNum = NotLoggedInRecordUtil.getReadNum();
            NotLoggedInRecordUtil.clearNum();
            NotLoggedInRecordUtil.setShowDialog(false);
            SpUtil.editor().putBoolean("LOGIN_TO_AWARD_MEDAL", false).apply();
            AppAwardMedalTask medalTask = new AppAwardMedalTask();
            medalTask.getData(readNum).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(data -> {

            }, e -> {
            });
        }
    }

    /**
     * Skips when there is no token or when SeedingPostUtils reports that today needs no update. On
     * a "SUCCESS" message it stores the first ten characters of CommonUtil.currentTime() under a
     * key such as "42_shh_LOGIN_MEDAL" for user 42 in city "shh".
     */
    private void appReceiveOpenedActionData() {
        if("".equals(LoginUser.getToken())){
            return;
        }
        if (!SeedingPostUtils.todayNeedSet()) {
            return;
        }

        AppReceiveOpenedActionDataTask actionDataTask = new AppReceiveOpenedActionDataTask();
        actionDataTask.getData().observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(data -> {
            if ("SUCCESS".equals(data.getMessage())) {
                SpUtil.editor().putString(LoginUser.getUserId() + "_" + AppContent.getCityName() + "_LOGIN_MEDAL", CommonUtil.currentTime().substring(0, 10)).apply();
            }
        }, e -> {
        });
    }

    /**
     * 处理崩溃日志打印情况
     */
    public final void putCrashReport(String effect) {
        // MainData holds the current screen plus its effect, and MainDataPrev holds the screen
        // before it. For example, with MainData "Home_Create", Detail's onCreate moves
        // "Home_Create" into MainDataPrev and writes "Detail_Create". Detail's later onResume
        // leaves MainDataPrev alone, because MainData already starts with "Detail" and the
        // previous value is neither "Detail" nor starts with "Detail_Create", and then writes
        // "Detail".
        final String curString = getClass().getSimpleName();
        final String ignore = curString.concat("_Create");
        String curData = CrashReport.getUserData(this, "MainData");
        String prevData = CrashReport.getUserData(this, "MainDataPrev");

        if (curData != null && (prevData == null || !curData.startsWith(curString) || prevData.equals(curString) || prevData.startsWith(ignore))) {
            CrashReport.putUserData(this, "MainDataPrev", curData);
        }

        StringBuilder sb = new StringBuilder(curString);
        if (effect != null) {
            sb.append("_");
            sb.append(effect);
        }
        CrashReport.putUserData(this, "MainData", sb.toString());
    }

    public void putCrashReportResume() {
        // A null effect records only the simple class name, with no "_" suffix.
        putCrashReport(null);
    }

    /**
     * 读取文件
     */
    public String readFile(String fileName) throws IOException {
        // Reads the named config text through CommonUtil using the application context.
        return CommonUtil.getConfigTxt(getApplicationContext(), fileName);
    }

    /**
     * 设置夜间模式
     */
    public void setNightMode(boolean isNightMode) {
        // Turning the mode off when no overlay exists does nothing, so no window is created just
        // to be made transparent. Once created, the overlay stays in place and turning the mode
        // off only makes it transparent.
        if (!needAddNightMode() || (!isNightMode && nightLayout == null)) {
            return;
        }
        addNightView();
        final View view = nightLayout;
        if (isNightMode) {
            view.setBackgroundColor(getResources().getColor(R.color.night_color));
            WindowUtil.setNavigationBarColor(this);
        } else {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void setNotification() {
        // Builds the upload notification on channel "CHANNEL_ID_UPLOAD" with a custom layout and
        // stores it in App.mNotification. It is posted with id 1, so posting again with that id
        // replaces it.
        App.mNotification = new NotificationCompat.Builder(this, "CHANNEL_ID_UPLOAD")
                .setSmallIcon(R.drawable.icon)
                .setContentInfo(getString(R.string.notify_title_post))
                .build();
        // FLAG_NO_CLEAR keeps the notification from being dismissed by clearing all notifications.
        App.mNotification.flags = Notification.FLAG_NO_CLEAR;
        App.mNotification.contentView = new RemoteViews(getPackageName(), R.layout.notification_post_layout);
        Intent localIntent = new Intent(this, BaseFragmentActivity.class);
        // Newer Android versions require an explicit mutability flag on a PendingIntent;
        // FLAG_IMMUTABLE is used because nothing fills in the intent later.
        App.mNotification.contentIntent = PendingIntent.getActivity(this, 0, localIntent, PendingIntent.FLAG_IMMUTABLE);
        App.mNotification.contentView.setTextViewText(R.id.notify_text, getString(R.string.notify_content_post));
        // The progress bar starts at 0 of a maximum of 100.
        App.mNotification.contentView.setProgressBar(R.id.notify_pb, 100, 0, false);
        App.mNotificationManager.notify(1, App.mNotification);
    }

    /**
     * 统计
     */
    public void setStatistics(String codecontent) {
        // setStatistics and setTrueStatistics differ only in the boolean passed to statisticsDate.
        Statistics statistics = new Statistics();
        statistics.content = codecontent;
        LoadData.getInstance().statisticsDate(statistics, false);
    }

    public void setTrueStatistics(String codecontent) {
        Statistics statistics = new Statistics();
        statistics.content = codecontent;
        LoadData.getInstance().statisticsDate(statistics, true);
    }

    private void showCommand() {
        // The jump-from-other flag is consumed before the clipboard check, so the check runs once
        // per external jump; any exception is logged.
        if (AppContent.INSTANCE.getJumpFromOther()) {
            AppContent.INSTANCE.setJumpFromOther(false);
            try {
                getAndJump();
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
    }

    /** True when a user is signed in; otherwise opens the login screen for requestCode. */
    public boolean checkLogin(int requestCode) {
        if (LoginUser.isLogin()) {
            return true;
        }
        // The extra "flag" set to 1 is passed to OtherWayLoginActivity, and the login result comes
        // back under the caller's requestCode.
        Intent intent = new Intent(this, OtherWayLoginActivity.class);
        intent.putExtra("flag", 1);
        startActivityForResult(intent, requestCode);
        return false;
    }

    public void startActivityIfLogin(Intent intent) {
        // The intent must name an explicit component. When no user is signed in, it is redirected
        // to LoginActivity, keeping its extras and carrying the original class name in
        // "INTENT_DEST_ACTIVITY".
        if (LoginUser.getUserId() == 0) {
            String className = intent.getComponent().getClassName();
            intent.setClass(this, LoginActivity.class);
            intent.putExtra("INTENT_DEST_ACTIVITY", className);
        }
        // The request code comes from the "ids" extra, defaulting to -1; with a negative code,
        // startActivityForResult expects no result, just like startActivity.
        startActivityForResult(intent, intent.getIntExtra("ids", -1));
    }
}

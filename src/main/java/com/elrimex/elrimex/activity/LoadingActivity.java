/*
 * Runs the app's launch screen. It starts background work: reading the local update list, fetching
 * the password blacklist, turning pending drafts into favourites, looking up location and
 * registering for push. It may then show a cached full-screen advert before opening the right next
 * screen and finishing itself. All routing goes through JumpTimerTask. That task is triggered by a
 * one-second Timer, by the end of the advert animation, by the end of the countdown, by the skip
 * ring, or by the return from an external browser. Push extras copied from the launching Intent
 * take priority over login and first-launch state. Advert times, image name and link live in
 * mApplication.mAppContent. AdvertLoadRunnable refreshes them, saveAdvert downloads the image, and
 * an advert is shown only once isAdvImageReady can decode that file.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.PushService;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.CommandService;
import com.elrimex.elrimex.common.CountDownBase;
import com.elrimex.elrimex.common.DraftSyncTask;
import com.elrimex.elrimex.common.ImageLoader2;
import com.elrimex.elrimex.common.ImageRequest;
import com.elrimex.elrimex.common.AppPaths;
import com.elrimex.elrimex.common.CommonUtils;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.UrlOpener;
import com.elrimex.elrimex.common.UrlUtils;
import com.elrimex.elrimex.common.ImageOptions;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.AddMyFavThreadRequestData;
import com.elrimex.elrimex.communication.data.AddMyFavThreadResponseData;
import com.elrimex.elrimex.communication.data.GetCityInfoRequestData;
import com.elrimex.elrimex.communication.data.GetCityInfoResponseData;
import com.elrimex.elrimex.communication.data.GetPwdBlackListRequestData;
import com.elrimex.elrimex.communication.data.GetPwdBlackListResponseData;
import com.elrimex.elrimex.communication.data.LoadingAdvRequestData;
import com.elrimex.elrimex.communication.data.LoadingAdvResponseData;
import com.elrimex.elrimex.communication.data.PostDraft;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.database.dao.PostDraftDao;
import com.elrimex.elrimex.helper.CacheHelper;
import com.elrimex.elrimex.view.TasksCompletedView;
import com.elrimex.elrimex.view.ViewClickListener;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadingActivity extends BaseFragmentActivity {
    
    /** 广告页面跳转按钮 **/
    TasksCompletedView jumpProgressView;
    /**
     * progress starts at 100 in initProgress, and ProgressRunnable lowers it by 1 every 50 ms. The
     * skip ring therefore empties in about 100 × 50 ms = 5 s, which matches the 5000 ms advert
     * animation in the countdown path.
     */
    private int progress;
    private int progressMax;
    
    /**
     * These three views are bound in initViews, so onCreate must call initViews before any advert
     * branch touches them.
     */
    private ImageView advImageView = null;
    private ImageView logoImageView = null;
    private LinearLayout loadingBgLayout = null;
    
    /**
     * Created in initViews as a 5000 ms countdown with 1000 ms ticks. It is started only when a
     * city was already saved.
     */
    private CountDownTimerTask countDownTimer = null;
    
    /**
     * Used by saveAdvert to fetch the advert image into AppPaths.imageDir under the normalized
     * image name.
     */
    private ImageLoader2 imageDownloader = null;
    
    /**
     * Set to true by a tap or left fling on the advert, so the animation end does not post a
     * second JumpTimerTask. jumpToAdvert sets it back to false when the chosen target lacks data,
     * so the animation end still routes.
     */
    private boolean skipAdvert = false;
    
    /**
     * Push routing data, filled from Intent extras in initViews. String extras that are absent
     * come back as null, replacing these empty defaults.
     */
    private boolean hasPushTag = false;
    private int pushType = -1;
    private String webUrl = "";
    private long puid = 0;
    private long tid = 0;
    private long fid = 0;
    private String cname = "";
    private long bid = 0;
    private long dialogId = 0;
    private String chatName = "";
    private long toUid = 0;
    private long groupId = 0;
    private String updateAt = "";
    private int newCount = 0;
    
    /**
     * Filled by parseUpdateVersions on the CacheHelper task. JumpTimerTask reads only the first
     * entry, and if loading has not finished the list is simply empty and no update extras are
     * added.
     */
    private List<UpdateInfo> updateList = new ArrayList<UpdateInfo>();
    
    /**
     * Created when the activity is constructed on the main thread, so every Runnable posted here
     * runs on the UI thread.
     */
    private Handler uiHandler = new Handler();
    
    /**
     * Set when the countdown path actually shows the advert, so the countdown's onFinish does not
     * route a second time.
     */
    private boolean advShown = false;
    /**
     * True when the launch URI carries the app-link marker. That suppresses every advert path and
     * makes JumpTimerTask go straight to the main menu.
     */
    private boolean fromBaiduLink = false;
    
    /**
     * True when a city was already saved before launch. Location results then update only the GPS
     * city and coordinates, and CityLookupTask keeps the saved main city and starts no advert
     * fetch.
     */
    private boolean cityFromSettings = false;
    
    /** 定义百度定位sdk的监听器 **/
    private BDLocationListener locationListener = null;
    /**
     * Created in startLocation and stopped in onDestroy. It stays null when onCreate finishes
     * early.
     */
    private LocationClient locationClient = null;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launcher only brings an existing task to the front, this new instance closes at
        // once. No services, location or routing are started a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.loading_layout);
        // The command service is started before anything else so it runs no matter which screen is
        // opened next.
        startService(new Intent(this, CommandService.class));
        
        // The launch URI is checked only for the marker text. Any other data is ignored here.
        Uri baiduUri = getIntent().getData();
        if (baiduUri != null) {
            String uriStr = String.valueOf(baiduUri);
            fromBaiduLink = uriStr.contains("from=baidu_applink");
        }
        // Runs asynchronously, so JumpTimerTask may see an empty updateList if routing happens
        // first.
        loadLocalConfig();
        //获取黑名单
        BlackListTask blackListTask = new BlackListTask();
        blackListTask.execute();
        // The order matters: progress is set, then views, the countdown and push extras are
        // initialised, and only then do the branches below use them.
        initProgress();
        initViews();
        initPush();
       
        // A true "flag" extra marks a restart launch and shows a short notice.
        if (getIntent().getBooleanExtra("flag", false)) {
            Toast.makeText(this, R.string.err_restart, Toast.LENGTH_SHORT).show();
        }
        
        // Turns up to three pending drafts into favourites, but only when a user id is stored.
        syncFavoriteDrafts();
        
        // No saved city means a first run. A default city is chosen from the app_name resource,
        // location is requested, and either the advert shows at once or routing waits one second.
        if (TextUtils.isEmpty(mApplication.mAppContent.getCity())) {
            if (getResources().getString(R.string.app_name).equals("19楼")) {
                mApplication.mAppContent.setCity("hangzhou");
            } else {
                mApplication.mAppContent.setCity("chongqing");
            }
            // Location results may then overwrite the main city, because no user choice exists
            // yet.
            cityFromSettings = false;
            startLocation();
            
            // All three checks must pass to show the advert. Example: with a window from 10:00 to
            // 12:00 at 11:00, a decodable image and no app-link launch, the advert shows.
            // Otherwise JumpTimerTask runs after 1000 ms on the Timer's own thread, not on the UI
            // thread.
            if (fromBaiduLink || !isInAdvPeriod(mApplication.mAppContent.getAdvStartTime(), mApplication.mAppContent.getAdvEndTime()) || !isAdvImageReady()) {
                new Timer().schedule(new JumpTimerTask(), 1000);
            } else {
                // The loading background and logo are hidden so the cropped advert fills the
                // screen.
                loadingBgLayout.setVisibility(View.GONE);
                logoImageView.setVisibility(View.GONE);
                setTrueStatistics("140000");
                // isAdvImageReady has just checked that this file decodes, so it is decoded again
                // here for display.
                Drawable advDraw = Drawable
                        .createFromPath(new File(
                                AppPaths.imageDir,
                                mApplication.mAppContent
                                        .getAdvImageName())
                                        .getPath());
                advImageView
                        .setScaleType(ImageView.ScaleType.CENTER_CROP);
                advImageView.setImageDrawable(advDraw);
                advImageView.setVisibility(View.VISIBLE);
                // A 1.0-to-1.0 alpha animation changes nothing on screen. It serves only as a
                // 3-second timer whose end triggers routing.
                AlphaAnimation alpha = new AlphaAnimation(1.0f, 1.0f);
                alpha.setDuration(3000);
                advImageView.startAnimation(alpha);
                alpha.setAnimationListener(new Animation.AnimationListener() {
                    
                    @Override
                    public void onAnimationStart(Animation animation) {
                        
                    }
                    
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        
                    }
                    
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // A tap or fling has already routed through jumpToAdvert, so routing here
                        // again would open two screens.
                        if (!skipAdvert) {
                            uiHandler.post(new JumpTimerTask());
                        }
                    }
                });
            }
        } else {
            // A saved city uses the countdown path instead. Each tick checks whether an advert can
            // be shown and starts an advert fetch.
            cityFromSettings = true;
            startLocation();
            countDownTimer.start();
        }

        
        // All app notifications are cleared and the pending count reset, since the app is now in
        // the foreground.
        if (mApplication.mNotificationManager != null) {
            mApplication.mNotificationManager.cancelAll();
            mApplication.mAppContent.pendingNoticeCount = 0;
        }
    }
    
    /**
     * Makes the same decision as onCreate's first-run branch, but the advert stays for 5000 ms
     * instead of 3000 ms.
     */
    private void showAdvert() {
        if (fromBaiduLink || !isInAdvPeriod(mApplication.mAppContent.getAdvStartTime(), mApplication.mAppContent.getAdvEndTime()) || !isAdvImageReady()) {
            new Timer().schedule(new JumpTimerTask(), 1000);
        } else {
            loadingBgLayout.setVisibility(View.GONE);
            logoImageView.setVisibility(View.GONE);
            setTrueStatistics("140000");
            Drawable advDraw = Drawable
                    .createFromPath(new File(
                            AppPaths.imageDir,
                            mApplication.mAppContent
                                    .getAdvImageName())
                                    .getPath());
            advImageView
                    .setScaleType(ImageView.ScaleType.CENTER_CROP);
            advImageView.setImageDrawable(advDraw);
            advImageView.setVisibility(View.VISIBLE);
            AlphaAnimation alpha = new AlphaAnimation(1.0f, 1.0f);
            alpha.setDuration(5000);
            advImageView.startAnimation(alpha);
            alpha.setAnimationListener(new Animation.AnimationListener() {
                
                @Override
                public void onAnimationStart(Animation animation) {
                    
                }
                
                @Override
                public void onAnimationRepeat(Animation animation) {
                    
                }
                
                @Override
                public void onAnimationEnd(Animation animation) {
                    if (!skipAdvert) {
                        uiHandler.post(new JumpTimerTask());
                    }
                }
            });
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
    
    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
            if (locationListener != null) {
                locationClient.unRegisterLocationListener(locationListener);
            }
        }
        super.onDestroy();
    }
    
    private void initViews() {
        advImageView = (ImageView) findViewById(R.id.image_adv);
        logoImageView = (ImageView) findViewById(R.id.logoView);
        loadingBgLayout = (LinearLayout) findViewById(R.id.load_bg);
        jumpProgressView = (TasksCompletedView) findViewById(R.id.jump);
        
        imageDownloader = new ImageLoader2(this, ImageLoader2.Mode.ON, ImageLoader2.Flag.OFF, ImageOptions.Mode.OFF);
        
        // Touches on the advert go to gestureDetector, which is a field built at construction and
        // so is already ready here.
        advImageView.setOnTouchListener(new View.OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        // Missing extras fall back to false, -1 or 0, so a normal launch has hasPushTag false and
        // skips push routing.
        hasPushTag = getIntent().getBooleanExtra("pushTag", false);
        pushType = getIntent().getIntExtra("pushType", -1);
        webUrl = getIntent().getStringExtra("WebUrl");
        puid = getIntent().getLongExtra("puid", 0);
        tid = getIntent().getLongExtra("tid", 0);
        fid = getIntent().getLongExtra("fid", 0);
        cname = getIntent().getStringExtra("cname");
        bid = getIntent().getLongExtra("bid", 0);
        dialogId = getIntent().getLongExtra("dialogId", 0);
        chatName = getIntent().getStringExtra("chatName");
        toUid = getIntent().getLongExtra("toUid", 0);
        groupId = getIntent().getLongExtra("groupId", 0);
        updateAt = getIntent().getStringExtra("updateAt");
        newCount = getIntent().getIntExtra("newCount", 0);
        
        // 5000 ms with 1000 ms ticks gives about five onTick calls, each a chance to show the
        // advert or refresh it.
        countDownTimer = new CountDownTimerTask(5000, 1000);
        // The skip ring stops ProgressRunnable's loop through progressRunning and routes at once
        // through the UI handler.
        jumpProgressView.setOnClickListener(new ViewClickListener() {
            
            @Override
            public void onViewClick(View v) {
                setStatistics("401068");
                progressRunning = false;
                uiHandler.post(new JumpTimerTask());
            }
        });
    }
    
    private void initPush() {
        // The application's program start runs before the push SDK is initialised, and the SDK
        // gets the application context rather than this activity.
        mApplication.startProgram(0);
        PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
    }
    
    private void loadLocalConfig() {
        // This work runs through CacheHelper's task so that file reading and config parsing stay
        // off the launch path. If json.txt cannot be read, updateList stays empty.
        CacheHelper.CallbackTask task = new CacheHelper.CallbackTask(this, new CacheHelper.TaskCallback() {
            
            @Override
            public void onExecute() {
                String fileContent;
                try {
                    fileContent = readFile("json.txt");
                    parseUpdateVersions(fileContent);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The configured life-section address is read now so its host can be resolved in
                // advance. The lookup result is discarded; only the warmed resolver cache matters.
                final String[] temaiUrl = CommonUtils2.readConfig(LoadingActivity.this, "life", "temai_url", null);
                // 预先解析域名
                new Thread(){
                    @Override
                    public void run(){
                        // Any exception in this thread is caught and printed, so a bad or missing
                        // address cannot break startup.
                        try {
                           InetAddress.getByName(CommonUtils.toHost(temaiUrl[0]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                // CacheHelper.init runs last in the task, after the update list and address
                // warm-up.
                CacheHelper.init(LoadingActivity.this);
            }
        });
        task.execute();
    }
    
    private void startLocation() {
        // A new client and listener are made on each call. onDestroy releases the ones held in the
        // fields.
        locationClient = new LocationClient(getApplicationContext());
        locationListener = new BDLocationListener() {
            
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Fixes with no city name are ignored, and the defaults set in onCreate stay.
                if (location != null && !TextUtils.isEmpty(location.getCity())) {
                    String city = location.getCity();
                    // The location city is overwritten only on a first run, while the GPS city and
                    // coordinates are always recorded as strings.
                    if (!cityFromSettings) {
                        mApplication.mAppContent.setLocationCity(city);
                    }
                    mApplication.mAppContent.setGpsCity(city);
                    mApplication.mAppContent.setLatitude(String.valueOf(location.getLatitude()));
                    mApplication.mAppContent.setLongitude(String.valueOf(location.getLongitude()));
                    // The raw city name from the fix is sent to CityLookupTask, which asks the
                    // server for the app's own city name.
                    new CityLookupTask().execute(new String[]{city});
                }
            }
        };
        locationClient.registerLocationListener(locationListener);
        // Options must be set before start. requestLocation is asked only once the client reports
        // it started, and any failure is printed, leaving the default city in place.
        try {
            initLocationOption();
            locationClient.start();
            if (locationClient.isStarted()) {
                locationClient.requestLocation();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
    
    /**
     * Opens the saved advert's target by jump type. Each case checks the data it needs; if data is
     * missing, skipAdvert goes back to false so the running animation still routes normally.
     * Example: type 3 with a link but uid 0 opens nothing, and routing happens at animation end.
     * Types 5 to 7 use the push-extra fields, not advert fields.
     */
    private void jumpToAdvert(int jumpType) {
        setTrueStatistics("150000");
        switch (jumpType) {
            case 1:
                if (mApplication.mAppContent.getAdvFid() != 0 && mApplication.mAppContent.getAdvTid() != 0
                        && !TextUtils.isEmpty(mApplication.mAppContent.getAdvCityName())) {
                    openThreadDetail(mApplication.mAppContent.getAdvTid(), mApplication.mAppContent.getAdvFid(),
                            mApplication.mAppContent.getAdvCityName());
                    break;
                }
                skipAdvert = false;
                break;
            case 2:
                if (mApplication.mAppContent.getAdvFid() != 0 && mApplication.mAppContent.getAdvTid() != 0
                        && !TextUtils.isEmpty(mApplication.mAppContent.getAdvCityName())) {
                    openForumThreads(mApplication.mAppContent.getAdvCityName(), mApplication.mAppContent.getAdvFid());
                    break;
                }
                skipAdvert = false;
                break;
            case 3:
                if (!TextUtils.isEmpty(mApplication.mAppContent.getAdvLink()) && mApplication.mAppContent.getUid() != 0) {
                    openWebUrl(mApplication.mAppContent.getAdvLink());
                    break;
                }
                skipAdvert = false;
                break;
            // Type 4 opens the link in an external app. skipAdvert stays true, and
            // onActivityResult resumes routing when the user comes back.
            case 4:
                if (mApplication.mAppContent.getAdvLink() != null && mApplication.mAppContent.getAdvLink().length() > 0) {
                    openExternalUrl(mApplication.mAppContent.getAdvLink());
                    break;
                }
                skipAdvert = false;
                break;
            case 5:
                openThreadDetailWeb(puid, tid, fid, cname);
                break;
            case 6:
                openInterestGroup(bid, tid, fid, cname);
                break;
            case 7:
                if (bid != 0) {
                    openLifeMuseum(String.valueOf(bid));
                    break;
                }
                skipAdvert = false;
                break;
            default:
                skipAdvert = false;
                break;
        }
    }
    
    /**
     * Extends TimerTask so one class can be scheduled on a java.util.Timer or posted to uiHandler
     * as a Runnable. Each run decides the next screen, starts it and finishes this activity,
     * except in the early-return cases.
     */
    private class JumpTimerTask extends TimerTask {
        
        @Override
        public void run() {
            String savedVersion = mApplication.mAppContent.getSavedVersion();
            int loginState;
            // A session counts as logged in only when both the session key and a non-zero uid are
            // stored.
            if (!TextUtils.isEmpty(mApplication.mAppContent.getSessionKey())
                    && mApplication.mAppContent.getUid() != 0) {
                loginState = 1;
            } else {
                loginState = 0;
            }
            int myInfoState;
            try {
                // At least one cached profile row counts as having profile data. A database error
                // is treated as none.
                if (new MyInfoResponseDataDao(mApplication.getDatabaseHelper()).countOf() > 0) {
                    myInfoState = 1;
                } else {
                    myInfoState = 0;
                }
            } catch (SQLException e1) {
                e1.printStackTrace();
                myInfoState = 0;
            }
            
            Intent intent = new Intent();

            // Precedence is: app-link launch, push launch, logged in with profile and not first
            // launch, logged out, and finally logged in without profile or on first launch.
            if (fromBaiduLink) {
                intent = new Intent(LoadingActivity.this, MenuFragmentActivity.class);
            } else if (hasPushTag) {
                // Push launches return early, skipping the update check. Cases 3, 4 and 7 clear
                // hasPushTag before trying their target, so a missing target reposts this task and
                // the second run falls through to normal routing. Example: pushType 3 with an
                // empty WebUrl extra ends on the menu or guide screen.
                Statistics statisticsInfo = new Statistics();
                statisticsInfo.content = "130000";
                LoadData.getInstance().statisticsDate(statisticsInfo, true);
                switch (pushType) {
                    case 1:
                        openThreadDetail(tid, fid, cname);
                        return;
                    case 2:
                        openForumThreads(cname, fid);
                        return;
                    case 3:
                        hasPushTag = false;
                        if (!TextUtils.isEmpty(webUrl))
                            openWebUrl(webUrl);
                        else
                            uiHandler.post(new JumpTimerTask());
                        return;
                    case 4:
                        hasPushTag = false;
                        // openExternalUrl does not finish. onActivityResult posts a fresh task,
                        // and because hasPushTag is now false that task routes normally.
                        if (!TextUtils.isEmpty(webUrl))
                            openExternalUrl(webUrl);
                        else
                            uiHandler.post(new JumpTimerTask());
                        return;
                    case 5:
                        openThreadDetailWeb(puid, tid, fid, cname);
                        return;
                    case 6:
                        openInterestGroup(bid, tid, fid, cname);
                        return;
                    case 7:
                        hasPushTag = false;
                        if (bid != 0) {
                            openLifeMuseum(String.valueOf(bid));
                        } else {
                            uiHandler.post(new JumpTimerTask());
                        }
                        return;
                    case 8:
                        openPrivateChat(dialogId, chatName, toUid, updateAt, newCount);
                        return;
                    case 9:
                        openGroupChat(dialogId, chatName, groupId, updateAt, newCount);
                        return;
                    case 10:
                        openMessageZan(dialogId, "3");
                        return;
                    case 11:
                        openMessageZan(dialogId, "4");
                        return;
                    case 12:
                        openCallme(dialogId, "5");
                        return;
                    case 13:
                        openCallme(dialogId, "6");
                        return;
                    default:
                        break;
                }
            } else if (loginState != 0 && myInfoState != 0 && !mApplication.mAppContent.isFirstLaunch()) {
                if (TextUtils.isEmpty(mApplication.mAppContent.getClientId())) {
                    new JumpTimerTask();
                }
                // A changed app version opens the guide in update mode and saves the new version,
                // so it appears once per version. Example: saved "5.1" with current "5.2" shows
                // the guide, and the next launch goes to the menu.
                if (!savedVersion.equals(CommonUtils2.getVersionName(LoadingActivity.this))) {
                    intent.setClass(LoadingActivity.this, GuideActivity.class);
                    intent.putExtra("flag", "update");
                    mApplication.mAppContent.setSavedVersion(CommonUtils2.getVersionName(LoadingActivity.this));
                } else {
                    intent.setClass(LoadingActivity.this, MenuFragmentActivity.class);
                    // Tab index 0 is passed to the main menu.
                    intent.putExtra("INTENT_SELECT_MENU", 0);
                    if (mApplication.mAppContent.isSyncPending()) {
                        mApplication.mAppContent.setSyncPending(true);
                    }
                }
            } else if (loginState == 0) {
                // The first logged-out launch shows the guide and clears the first-launch flag, so
                // later launches take the branches below.
                if (mApplication.mAppContent.isFirstLaunch()) {
                    setTrueStatistics("110000");
                    intent.setClass(LoadingActivity.this, GuideActivity.class);
                    intent.putExtra("flag", "");
                    if (!mApplication.mAppContent.guideShown) {
                        mApplication.mAppContent.setGuideShown(true);
                    }
                    mApplication.mAppContent.setFirstLaunch(false);
                } else if (mApplication.mAppContent.loggedIn) {
                    intent = new Intent(LoadingActivity.this, MenuFragmentActivity.class);
                } else {
                    intent.setClass(LoadingActivity.this, GuideActivity.class);
                    intent.putExtra("flag", "");
                }
            } else {
                // Reached when logged in without cached profile rows, or on a first launch. If the
                // version is unchanged, this returns without starting or finishing anything
                // itself; DraftSyncTask receives the uid, session key, this activity and the
                // application.
                if (savedVersion.equals(CommonUtils2.getVersionName(LoadingActivity.this))) {
                    uiHandler.post(new Runnable() {
                        
                        @Override
                        public void run() {
                            DraftSyncTask draftSyncTask = new DraftSyncTask(String.valueOf(mApplication.mAppContent.getUid()), mApplication.mAppContent.getSessionKey(), LoadingActivity.this, mApplication);
                            draftSyncTask.execute();
                        }
                    });
                    return;
                }
                // A version change here also opens the guide in update mode and saves the version.
                intent.setClass(LoadingActivity.this, GuideActivity.class);
                intent.putExtra("flag", "update");
                mApplication.mAppContent.setSavedVersion(CommonUtils2.getVersionName(LoadingActivity.this));
            }
            
            // The update offer is checked only on Wi-Fi, connected or connecting, and uses just
            // the first entry parsed from json.txt.
            if (isWifiConnected()) {
                String version = String.valueOf(getText(R.string.version_name));
                if (updateList != null) {
                    if (updateList.size() > 0) {
                        try {
                            // These parses drop the dots and read the rest as a number. Example:
                            // "5.3.0" becomes 530.0. A version with letters throws
                            // NumberFormatException, which is caught below and leaves the update
                            // extras off.
                            double newVersion = 0x00;
                            if (!TextUtils.isEmpty(updateList.get(0).getVersion())) {
                                newVersion = Double.parseDouble(updateList.get(0).getVersion().replaceAll("\\.", ""));
                            }
                            double currentVersion = 0x00;
                            if (!TextUtils.isEmpty(version)) {
                                currentVersion = Double.parseDouble(version.replaceAll("\\.", ""));
                            }
                            // The extras are added only when CommonUtil.compareVersion ranks the
                            // remote version higher and the remote string does not contain the
                            // local one.
                            if (CommonUtil.compareVersion(updateList.get(0).getVersion(), version) > 0 && updateList.get(0).getVersion().indexOf(version) == -1) {
                                intent.putExtra("INTENT_UPDATE", updateList.get(0).getUrl());
                                intent.putExtra(
                                        "INTENT_UPDATE_SHOWUPDATE",
                                        updateList.get(0).getShowUpdate());
                                intent.putExtra("INTENT_UPDATE_MSG", updateList
                                        .get(0).getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            
            // On the Timer path this runs on the Timer thread. Either way the chosen screen starts
            // and this activity finishes.
            startActivity(intent);
            finish();
        }
        
    }
    
    private boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo anActNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State wifiState = anActNetInfo != null ? anActNetInfo.getState() : NetworkInfo.State.DISCONNECTED;
        // CONNECTING also counts as Wi-Fi, and a null network info is treated as DISCONNECTED, so
        // devices without Wi-Fi return false.
        if (wifiState.equals(NetworkInfo.State.CONNECTED) || wifiState.equals(NetworkInfo.State.CONNECTING)) {
            return true;
        } else {
            return false;
        }
    }
    
    private void initLocationOption() throws Exception {
        // gcj02 coordinates are requested. A scan span of 0 asks for a single fix rather than
        // periodic updates, and the address is requested so the fix carries a city name.
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("gcj02");
        option.setScanSpan(0);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setNeedDeviceDirect(false);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
    }
    
    private void parseUpdateVersions(String content) {
        try {
            // The text must be an object with an "update_version" array whose items each have four
            // string keys. A missing key throws and ends parsing, keeping the entries already
            // added. Example: if item three lacks "update_url", items one and two stay.
            JSONObject obj = new JSONObject(content);
            JSONArray jsonArray = obj.getJSONArray("update_version");
            JSONObject curObj = null;
            UpdateInfo uif;
            for (int j = 0, len = jsonArray.length(); j < len; j++) {
                curObj = jsonArray.getJSONObject(j);
                uif = new UpdateInfo(curObj.getString("update_msg"),
                        curObj.getString("version"),
                        curObj.getString("show_update"),
                        curObj.getString("update_url"));
                updateList.add(uif);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
    }
    
    private boolean isInAdvPeriod(String start_time, String end_time) {
        // Both times must be non-empty and parse in "yyyy-MM-dd HH:mm:ss". Both bounds are
        // exclusive, so exactly at the start or end returns false, and a parse failure also
        // returns false.
        if (CommonUtils.isNotEmpty(start_time)
                && CommonUtils.isNotEmpty(end_time)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            try {
                long startTime = simpleDateFormat.parse(start_time).getTime();
                long currentTime = System.currentTimeMillis();
                long endTime = simpleDateFormat.parse(end_time).getTime();
                if (currentTime > startTime && currentTime < endTime) {
                    return true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    
    @SuppressLint("SimpleDateFormat")
    private boolean isAdvTimeValid(String start_time, String end_time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        try {
            Date end = simpleDateFormat.parse(end_time);
            long currentTime = System.currentTimeMillis();
            if ("".equals(start_time)) {
                if (end.getTime() - currentTime > 0) {
                    return true;
                }
            } else {
                Date start = simpleDateFormat.parse(start_time);
                if (start.getTime() - currentTime < 0
                        && end.getTime() - currentTime > 0) {
                    return true;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Returns null when the text does not match the pattern, so callers must check for null before
     * using the result.
     */
    private Date parseDate(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    
    /**
     * The image name must be set, the end time non-empty and the window valid, and the file must
     * exist and decode. The decoded drawable is thrown away; decoding serves only as the check.
     */
    private boolean isAdvImageReady() {
        if (mApplication.mAppContent.getAdvImageName() != null
                && mApplication.mAppContent.getAdvImageName().length() > 0) {
            if ("".equals(mApplication.mAppContent.getAdvEndTime())) {
                return false;
            } else {
                if (isAdvTimeValid(mApplication.mAppContent.getAdvStartTime(),
                        mApplication.mAppContent.getAdvEndTime())) {
                    File file = new File(AppPaths.imageDir,
                            mApplication.mAppContent.getAdvImageName());
                    if (file.exists()) {
                        Drawable drawable = Drawable.createFromPath(file
                                .getPath());
                        if (drawable != null) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    
    private void syncFavoriteDrafts() {
        // Only logged-in users sync. A query error leaves the empty list, so nothing happens.
        if (mApplication.mAppContent.getUid() != 0) {
            List<PostDraft> postDrafts = new ArrayList<PostDraft>();
            try {
                postDrafts = new PostDraftDao(getHelper())
                        .queryList_nofasong(3);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (postDrafts.size() > 0) {
                // At most three drafts are handled per launch: num is the list size capped at 3.
                int num = postDrafts.size() < 3 ? postDrafts.size() : 3;
                for (int i = 0; i < num; i++) {
                    if (postDrafts.get(i).getPid() != null
                            && !"".endsWith(postDrafts.get(i).getPid()))
                        new AddFavoriteTask(Long.parseLong(postDrafts.get(i).getTid()), Long.parseLong(postDrafts.get(i).getPid()), postDrafts.get(i).getCname()).execute();
                    else
                        deleteDraft(postDrafts.get(i).getTid());
                }
            }
        }
    }
    
    /**
     * Deletes a type-3 draft by thread id. A database error is only printed, and the draft stays.
     */
    private void deleteDraft(String tid) {
        try {
            new PostDraftDao(getHelper()).delete(3, tid);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    

    
    private GestureDetector gestureDetector = new GestureDetector(
            new GestureDetector.OnGestureListener() {
                
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    skipAdvert = true;
                    jumpToAdvert(mApplication.mAppContent.getJumpType());
                    return false;
                }
                
                @Override
                public void onShowPress(MotionEvent e) {
                    
                }
                
                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2,
                        float distanceX, float distanceY) {
                    return false;
                }
                
                @Override
                public void onLongPress(MotionEvent e) {
                    
                }
                
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2,
                        float velocityX, float velocityY) {
                    // A fling counts only when it runs right to left by more than 25 px at over
                    // 1000 px/s. Example: from x=400 to x=300 at -1500 px/s gives disX 100, which
                    // opens the target.
                    if (e1 != null && e2 != null) {
                        float disX = e1.getX() - e2.getX();
                        if (Math.abs(velocityX) > 1000 && Math.abs(disX) > 25
                                && disX > 0) {
                            skipAdvert = true;
                            jumpToAdvert(mApplication.mAppContent.getJumpType());
                        }
                    }
                    return false;
                }
                
                @Override
                public boolean onDown(MotionEvent e) {
                    // Returning true from onDown lets the detector keep receiving this gesture's
                    // events, which tap and fling detection need.
                    return true;
                }
            });
    
    protected void saveAdvert(final JSONObject json, String start_time,
            String end_time) {
        try {
            final String imageName = UrlUtils.normalize(json
                    .getString("image"));
            // The city name is passed for two parameters, and the fixed "2" is stored as given.
            mApplication.mAppContent.setAdvert(
                    start_time,
                    end_time,
                    imageName,
                    "2",
                    Long.valueOf(json.getString("fid")),
                    Long.valueOf(json.getString("tid")),
                    json.getString("link"),
                    json.getInt("linkType"),
                    json.getString("cityName"),
                    json.getString("cityName"));
            uiHandler.post(new Runnable() {
                
                @Override
                public void run() {
                    ImageRequest imageRequest = new ImageRequest();
                    try {
                        if (!json.getString("image").matches("^https?://.*")) {
                            imageRequest
                                    .setUrl("http://" + json.getString("image"));
                        } else {
                            imageRequest.setUrl(json.getString("image"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    imageRequest.setFileName(imageName);
                    imageDownloader.download(imageRequest,
                            AppPaths.imageDir, null);
                }
            });
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
    
    class ProgressRunnable implements Runnable {
        
        @Override
        public void run() {
            while (progress >= 1 && progressRunning) {
                progress = progress - 1;
                jumpProgressView.setProgress(progress);
                try {
                    Thread.sleep(50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        
    }
    
    /**
     * Cleared only by the skip ring's click. ProgressRunnable reads it on every step.
     */
    private Boolean progressRunning = true;
    
    /**
     * Countdown used when a city is already saved. Each tick with network may show the advert, and
     * onFinish routes only if no advert was shown.
     */
    class CountDownTimerTask extends CountDownBase {
        
        public CountDownTimerTask(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        
        @Override
        public void onFinish() {
            if (!advShown) {
                uiHandler.post(new JumpTimerTask());
            }
        }
        
        @Override
        public void onTick(long millisUntilFinished) {
            // Without network nothing happens on a tick: no advert is shown and none is fetched.
            if (CommonUtils2.isNetworkAvailable(LoadingActivity.this)) {
                if (!fromBaiduLink && isInAdvPeriod(mApplication.mAppContent.getAdvStartTime(), mApplication.mAppContent.getAdvEndTime()) && isAdvImageReady()) {
                    // The countdown is cancelled as soon as an advert is ready, and the advert
                    // appears after a further 1000 ms. It then shows with the skip ring for 5000
                    // ms before routing.
                    countDownTimer.cancel();
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            advShown = true;
                            Statistics statisticsInfo = new Statistics();
                            statisticsInfo.content = "140000";
                            LoadData.getInstance().statisticsDate(statisticsInfo, true);
                            Drawable advDraw = Drawable
                                    .createFromPath(new File(
                                            AppPaths.imageDir,
                                            mApplication.mAppContent
                                                    .getAdvImageName())
                                                    .getPath());
                            advImageView
                                    .setScaleType(ImageView.ScaleType.CENTER_CROP);
                            advImageView.setImageDrawable(advDraw);
                            advImageView.setVisibility(View.VISIBLE);
                            loadingBgLayout.setVisibility(View.GONE);
                            logoImageView.setVisibility(View.GONE);
                            jumpProgressView.setVisibility(View.VISIBLE);
                            new Thread(new ProgressRunnable()).start();
                            AlphaAnimation alpha = new AlphaAnimation(1.0f, 1.0f);
                            alpha.setDuration(5000);
                            advImageView.startAnimation(alpha);
                            alpha.setAnimationListener(new Animation.AnimationListener() {
                                
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    
                                }
                                
                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                    
                                }
                                
                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    if (!skipAdvert) {
                                        uiHandler.post(new JumpTimerTask());
                                    }
                                }
                            });
                        }
                    }, 1000);
                }
                // A new fetch starts on each tick that has network, so the stored advert may be
                // refreshed several times during the countdown.
                new Thread(new AdvertLoadRunnable()).start();
            }
        }
        
    }
    
    private void initProgress() {
        // The skip ring starts full. ProgressRunnable counts down from this value.
        progressMax = 100;
        progress = 100;
        
    }
    
    /**
     * This and the later open methods, except openExternalUrl, pass an "advThread" marker to the
     * target and finish this activity, so Back does not return to the launch screen.
     */
    private void openThreadDetail(long tid, long fid, String cname) {
        Intent intent = new Intent(LoadingActivity.this, ThreadDetailActivity.class);
        intent.putExtra("tid", tid);
        intent.putExtra("fid", fid);
        intent.putExtra("cname", cname);
        intent.putExtra("advThread", true);
        startActivity(intent);
        finish();
    }
    
    /**
     * A fixed forum title is passed with the city and forum id, and the target's toast is turned
     * off.
     */
    private void openForumThreads(String cname, long fid) {
        Intent mIntent = new Intent();
        mIntent.setClass(LoadingActivity.this, ForumThreadsListActivity.class);
        mIntent.putExtra("cityName", cname);
        mIntent.putExtra("showToast", false);
        mIntent.putExtra("forumName", "圈子");
        mIntent.putExtra("advThread", true);
        mIntent.putExtra("fid", fid);
        startActivity(mIntent);
        finish();
    }
    
    private void openWebUrl(String webUrl) {
        UrlOpener.open(LoadingActivity.this, webUrl, true);
        finish();
    }
    
    /**
     * Request code 101 ties the return to onActivityResult. This activity stays alive so routing
     * can continue afterwards.
     */
    private void openExternalUrl(String url) {
        Uri uri = Uri.parse(url);
        startActivityForResult(new Intent("android.intent.action.VIEW", uri), 101);
    }
    
    private void openThreadDetailWeb(long puid, long tid, long fid, String cityName) {
        Intent moreFeedback = new Intent();
        moreFeedback.setClass(LoadingActivity.this, ThreadDetailWebActivity.class);
        moreFeedback.putExtra("puid", puid);
        moreFeedback.putExtra("tid", tid);
        moreFeedback.putExtra("fid", fid);
        moreFeedback.putExtra("cname", cityName);
        moreFeedback.putExtra("advThread", true);
        startActivity(moreFeedback);
        finish();
    }
    
    private void openInterestGroup(long bid, long tid, long fid, String cityName) {
        Intent moreInterestGroup = new Intent();
        moreInterestGroup.setClass(LoadingActivity.this, InterestGroupThreadListActivity.class);
        moreInterestGroup.putExtra("bid", bid);
        moreInterestGroup.putExtra("tid", tid);
        moreInterestGroup.putExtra("fid", fid);
        moreInterestGroup.putExtra("cname", cityName);
        moreInterestGroup.putExtra("advThread", true);
        startActivity(moreInterestGroup);
        finish();
    }
    
    private void openLifeMuseum(String bid) {
        Intent intent = new Intent(LoadingActivity.this, LifeMuseumThreadActivity.class);
        intent.putExtra("bid", bid);
        intent.putExtra("advThread", true);
        intent.putExtra("title", "专题");
        startActivity(intent);
        finish();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the external link, whatever the result, resumes normal routing on the UI
        // thread.
        if (requestCode == 101) {
            uiHandler.post(new JumpTimerTask());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * chatType 0 marks a one-to-one chat addressed by toUid; openGroupChat below uses 1 with a
     * groupId.
     */
    public void openPrivateChat(long mDialogId, String chatName, long toUid,
            String updateAt, int newCount) {
        Intent intent = new Intent(LoadingActivity.this,
                ChatActivity.class);
        intent.putExtra("dialogId", mDialogId);
        intent.putExtra("from", "消息");
        intent.putExtra("chatName", chatName);
        intent.putExtra("chatType", 0);
        intent.putExtra("toUid", toUid);
        intent.putExtra("updateAt", updateAt);
        intent.putExtra("newCount", newCount);
        intent.putExtra("advThread", true);
        startActivity(intent);
        finish();
    }

    public void openGroupChat(long mDialogId, String chatName, long groupId,
            String updateAt, int newCount) {
        Intent intent = new Intent(LoadingActivity.this,
                ChatActivity.class);
        intent.putExtra("dialogId", mDialogId);
        intent.putExtra("from", "消息");
        intent.putExtra("chatName", chatName);
        intent.putExtra("chatType", 1);
        intent.putExtra("groupId", groupId);
        intent.putExtra("updateAt", updateAt);
        intent.putExtra("newCount", newCount);
        intent.putExtra("advThread", true);
        startActivity(intent);
        finish();
    }

    /**
     * The dialog type string separates the two notification lists that share this screen: the push
     * handler passes "3" or "4".
     */
    public void openMessageZan(long mDialogId, String dialogType) {
        Intent modifyBindIntent = new Intent(LoadingActivity.this,
                MessageZanActivity.class);
        modifyBindIntent.putExtra("dialog_type", dialogType);
        modifyBindIntent.putExtra("dialogId", mDialogId);
        modifyBindIntent.putExtra("advThread", true);
        startActivity(modifyBindIntent);
        finish();
    }

    /**
     * The push handler passes "5" or "6" as the dialog type for this screen.
     */
    public void openCallme(long mDialogId, String dialogType) {
        Intent callmeIntent = new Intent(LoadingActivity.this,
                CallmeActivity.class);
        callmeIntent.putExtra("dialog_type", dialogType);
        callmeIntent.putExtra("dialogId", mDialogId);
        callmeIntent.putExtra("advThread", true);
        startActivity(callmeIntent);
        finish();
    }
    
    /**
     * Adds one draft's thread and post to the user's favourites in the background. A non-null
     * response counts as success, and the draft is then deleted on the UI thread; on failure the
     * draft is left in place.
     */
    private class AddFavoriteTask extends AsyncTask<Void, Void, Long> {
        
        private long threadId;
        private long postId;
        private String cityName;
        
        public AddFavoriteTask(long threadId, long postId, String cityName) {
            this.threadId = threadId;
            this.postId = postId;
            this.cityName = cityName;
        }
        
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Long doInBackground(Void... params) {
            AddMyFavThreadRequestData addMyFavThreadRequestData = new AddMyFavThreadRequestData();
            addMyFavThreadRequestData.setDominCity(cityName);
            addMyFavThreadRequestData.setTid(threadId);
            addMyFavThreadRequestData.setPid(postId);
            AddMyFavThreadResponseData addMyFavThreadResponseData = (AddMyFavThreadResponseData)
                    new RequestSender(LoadingActivity.this).send(addMyFavThreadRequestData);
            if (addMyFavThreadResponseData != null) {
                return 1L;
            } else {
                return 0L;
            }
        }
        
        @Override
        protected void onPostExecute(Long result) {
            if (result != 0) {
                deleteDraft(String.valueOf(threadId));
            }
        }
    }
    
    class AdvertLoadRunnable implements Runnable {
        
        @Override
        public void run() {
            // The advert slot id is built from the current city. Example: city value C gives
            // "m_C_login_login_adv_640x960_1". This runs on a background thread.
            LoadingAdvRequestData loadingAdvRequestData = new LoadingAdvRequestData();
            loadingAdvRequestData.setAdvId("m_" + mApplication.mAppContent.getCity() + "_login_login_adv_640x960_1");
            loadingAdvRequestData.setDominCity(mApplication.mAppContent.getCity());
            LoadingAdvResponseData loadingAdvResponseData = (LoadingAdvResponseData) new RequestSender(LoadingActivity.this, true)
                    .send(loadingAdvRequestData);
            JSONObject advJsonObj = null;
            int currentIndex = 0;
            if (loadingAdvResponseData != null && loadingAdvResponseData.getAdv_list() != null && loadingAdvResponseData.getAdv_list().size() > 0) {
                try {
                    // The last advert whose window contains the current time wins. If none does,
                    // index 0 is used. Example: with entry 0 expired and entries 1 and 2 both
                    // live, entry 2 is chosen. An entry with bad dates is skipped.
                    for (int i = 0; i < loadingAdvResponseData.getAdv_list().size(); i++) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss");
                        try {
                            long startTime = simpleDateFormat.parse(loadingAdvResponseData.getAdv_list().get(i).getBeginTime()).getTime();
                            long endTime = simpleDateFormat.parse(loadingAdvResponseData.getAdv_list().get(i).getEndTime()).getTime();
                            long currentTime = System.currentTimeMillis();
                            if (currentTime > startTime && currentTime < endTime) {
                                currentIndex = i;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // The chosen entry's html field is parsed as JSON. Without image, fid, tid,
                    // linkType and cityName, nothing is saved and the stored advert stays.
                    advJsonObj = new JSONObject(loadingAdvResponseData.getAdv_list().get(currentIndex).getHtml());
                    if (!advJsonObj.has("image") || !advJsonObj.has("fid") || !advJsonObj.has("tid") || !advJsonObj.has("linkType") || !advJsonObj.has("cityName")) {
                        return;
                    }
                    saveAdvert(advJsonObj, loadingAdvResponseData.getAdv_list().get(currentIndex).getBeginTime(), loadingAdvResponseData.getAdv_list().get(currentIndex).getEndTime());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }
    
    /**
     * Holds one entry of the local "update_version" list. JumpTimerTask reads only the first
     * entry's fields.
     */
    public class UpdateInfo {
        
        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getShowUpdate() {
            return showUpdate;
        }

        public void setShowUpdate(String showUpdate) {
            this.showUpdate = showUpdate;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        private String message = "";
        private String version = "";
        private String showUpdate = "";
        private String url = "";
        
        public UpdateInfo(String message, String version, String showUpdate, String url) {
            super();
            this.message = message;
            this.version = version;
            this.showUpdate = showUpdate;
            this.url = url;
        }
    }
    
    @SuppressWarnings("rawtypes")
    public class CityLookupTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return queryCity((String[])params);
        }
        
        @Override
        protected void onPostExecute(Object result) {
            onCityResolved((String)result);
        }

        protected String queryCity(String...urls) {
            GetCityInfoRequestData requestData = new GetCityInfoRequestData();
            requestData.setAddress(urls[0]);
            GetCityInfoResponseData responseData = (GetCityInfoResponseData)
                    new RequestSender(LoadingActivity.this, true).send(requestData);
            // An error value of -1 marks success in this response. Any other value, or no
            // response, yields null.
            if (responseData != null && responseData.getError() == -1L) {
                String cityName = responseData.getCity_name();
                return cityName;
            }
            
            return null;
        }
        
        protected void onCityResolved(String cityName) {
            // On a first run the main city becomes the resolved name, or the default when the
            // lookup fails, and an advert fetch starts for it. With a saved city no fetch starts,
            // and for the matching app name the resolved name goes to the user city, keeping the
            // saved main city.
            if (!cityFromSettings) {
                if (getResources().getString(R.string.app_name).equals("19楼")) {
                    if (!TextUtils.isEmpty(cityName)) {
                        mApplication.mAppContent.setCity(cityName);
                    } else {
                        mApplication.mAppContent.setCity("hangzhou");
                    }
                } else {
                    mApplication.mAppContent.setCity("chongqing");
                }
                new Thread(new AdvertLoadRunnable()).start();
            } else {
                if (getResources().getString(R.string.app_name).equals("19楼")) {
                    if (!TextUtils.isEmpty(cityName)) {
                        mApplication.mAppContent.setUserCity(cityName);
                    } else {
                        mApplication.mAppContent.setUserCity("hangzhou");
                    }
                } else {
                    mApplication.mAppContent.setCity("chongqing");
                }
            }
            
        }
    }
    
    /**
     * Plain holder for a push message's text, image and link fields. fid, tid and city are kept as
     * strings, and the link type as an int.
     */
    public class PushInfo {
        public PushInfo(String title, String content, String image_url, String fid_value, String tid_value, String link, String cover_text, String city_value, int link_type, String city_name) {
            this.title = title;
            this.content = content;
            this.imageUrl = image_url;
            this.fidValue = fid_value;
            this.tidValue = tid_value;
            this.link = link;
            this.coverText = cover_text;
            this.cityValue = city_value;
            this.linkType = link_type;
            this.cityName = city_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getFidValue() {
            return fidValue;
        }

        public void setFidValue(String fidValue) {
            this.fidValue = fidValue;
        }

        public String getTidValue() {
            return tidValue;
        }

        public void setTidValue(String tidValue) {
            this.tidValue = tidValue;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getCoverText() {
            return coverText;
        }

        public void setCoverText(String coverText) {
            this.coverText = coverText;
        }

        public String getCityValue() {
            return cityValue;
        }

        public void setCityValue(String cityValue) {
            this.cityValue = cityValue;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        private String title = "";
        private String content = "";
        private String imageUrl = "";
        private String fidValue = "";
        private String tidValue = "";
        private String link = "";
        private String coverText = "";
        private String cityValue = "";
        private String cityName = "";
        private int linkType;
    }
    

    /**
     * Fetches the password blacklist in the background. A response whose message is "SUCCESS"
     * counts as success; any other outcome leaves the stored value untouched.
     */
    public class BlackListTask extends AsyncTask<Void, Void, Boolean> {
        
        private GetPwdBlackListResponseData responseData;
        
        @Override
        protected Boolean doInBackground(Void... params) {
            GetPwdBlackListRequestData manageRequestData = new GetPwdBlackListRequestData();
            RequestSender requestSender = new RequestSender(LoadingActivity.this);
            responseData = (GetPwdBlackListResponseData) requestSender.send(manageRequestData);
            if (responseData != null && "SUCCESS".equals(responseData.getMessage())) {
                return true;
            }
            return false;
        }
        
        @Override
        protected void onPostExecute(Boolean state) {
            if (state) {
                // Entries are joined with single spaces and trimmed. Example: ["a","b"] is stored
                // as "a b". A successful empty list stores an empty string, replacing the previous
                // list.
                String blackList = "";
                if (responseData != null && responseData.getBlack_list() != null
                        && responseData.getBlack_list().size() > 0) {
                    int count = responseData.getBlack_list().size();
                    for (int i = 0; i < count; i++) {
                        blackList += responseData.getBlack_list().get(i) + " ";
                    }
                }
                mApplication.mAppContent.setBlackList(blackList.trim());
            }
        }
    }
}

/*
 * Hosts the main screen: a bottom tab bar that swaps fragments in and out of one content
 * container, a side drawer, and an overlay for choosing where to post. Each fragment is found by a
 * tag built from its tab id. switchFragment detaches the old fragment and attaches or creates the
 * new one, and mSelectedMenu records which tab is active for the other handlers. A teenage mode
 * shows fragment id 4 in the home tab's slot but still reports the selection as 0. On first
 * creation a chain of startup dialogs runs in order: location permission, then the notification
 * prompt, then the weak-password check, and finally doFirstDialog. A Timer-driven poll, guided by
 * refreshTime, asks the server about new index content every ten minutes and pauses while the
 * activity is paused.
 */
package com.elrimex.elrimex.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.zxing.CaptureActivity;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DateUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.FindHelper;
import com.elrimex.elrimex.common.HomeHelper;
import com.elrimex.elrimex.common.TeenageSetting;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.UserHelper;
import com.elrimex.elrimex.common.VideoCapture;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.common.permission.AppLaunchPermissionCheck;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetAppUserABTestRequestData;
import com.elrimex.elrimex.communication.data.GetAppUserABTestResponseData;
import com.elrimex.elrimex.communication.data.GetTopicSquareResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.IndexRefreshRequestData;
import com.elrimex.elrimex.communication.data.IndexRefreshResponseData;
import com.elrimex.elrimex.communication.data.IsWeakPasswordUserResponseData;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.communication.data.SaveDeviceInfoAfterInstallRequestData;
import com.elrimex.elrimex.communication.data.SaveDeviceInfoAfterInstallResponseData;
import com.elrimex.elrimex.databinding.ItemMainPostSelectBinding;
import com.elrimex.elrimex.databinding.ItemTopicTag1Binding;
import com.elrimex.elrimex.databinding.LayoutMainPostSelectBinding;
import com.elrimex.elrimex.databinding.MenuFragmentBinding;
import com.elrimex.elrimex.downloader.Downloader;
import com.elrimex.elrimex.fragment.HomeFragment;
import com.elrimex.elrimex.fragment.MainFindFragment;
import com.elrimex.elrimex.fragment.SetNoticeDialog;
import com.elrimex.elrimex.fragment.TeenageHomeFragment;
import com.elrimex.elrimex.fragment.WeakPasswordDialog;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.api.JavaApiService;
import com.elrimex.elrimex.kotlin.api.RetrofitFactory;
import com.elrimex.elrimex.kotlin.fragment.MyHomePageFragment;
import com.elrimex.elrimex.kotlin.fragment.NewMessageFragment;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.BlackAndWhiteUtil;
import com.elrimex.elrimex.kotlin.utils.NetworkUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.MyOnTouchListener;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.model.SecondWebCloseLisenter;
import com.elrimex.elrimex.model.TCVideoFileInfo;
import com.elrimex.elrimex.model.TopicTagData;
import com.elrimex.elrimex.model.eventbus.HomeLocateEvent;
import com.elrimex.elrimex.model.eventbus.RecreateEvent;
import com.elrimex.elrimex.model.eventbus.TeenageEvent;
import com.elrimex.elrimex.postmodel.PostModelHelper;
import com.elrimex.elrimex.postmodel.postmodeldata.ModelInfoEntity;
import com.elrimex.elrimex.task.GetCurrentUserAuthCookie;
import com.elrimex.elrimex.task.GetPublishPermObservableTask;
import com.elrimex.elrimex.task.GetUserAllPushShieldTask;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.task.getUrlWhiteTask;
import com.elrimex.elrimex.util.Blurry;
import com.elrimex.elrimex.util.FirstDialogUtil;
import com.elrimex.elrimex.util.ImageUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.UniAppHelper;
import com.elrimex.elrimex.util.automaticSorting.DialogManager;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.ItemDecoration.ListSpacingItemDecoration;
import com.elrimex.elrimex.view.backHandler.BackHandlerHelper;
import com.elrimex.elrimex.view.flowlayout.FlowLayout;
import com.elrimex.elrimex.view.flowlayout.TagAdapter;
import com.elrimex.elrimex.view.guide.NewbieGuide;
import com.elrimex.elrimex.view.guide.core.Controller;
import com.elrimex.elrimex.view.guide.listener.OnGuideChangedListener;
import com.elrimex.elrimex.view.guide.model.GuidePage;
import com.elrimex.elrimex.view.videoplay.VideoUtil;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main tabbed activity; it also receives closeWebView calls from SecondWebCloseLisenter and
 * forwards them to the home fragment.
 */
@SuppressLint("InlinedApi")
public class MenuFragmentActivity extends BaseFragmentActivity implements SecondWebCloseLisenter {

    /**
     * Screen description from CommonUtil.getScreen, filled in once during onCreate.
     */
    public Screen screen;

    /**
     * The index-refresh request currently in flight, if any; doRefreshIndex and
     * cancelRefreshTiming cancel it while it is still RUNNING.
     */
    private IndexRefreshTask mIndexRefreshTask;

    private LinearLayout mBottomTab;
    private RelativeLayout window;
    private ImageView mTabIndex, mTabFind, mTabRead, mTabLife, mTabBookrackNotice;
    private ImageView mTabPost;
    private RelativeLayout mTabIndexLayout, mTabFindLayout, mTabLifeLayout, mTabReadLayout;
    /**
     * Active tab id (0 to 3). It starts at -1 so that the first switchFragment call always differs
     * from it and builds a fragment. Teenage home (id 4) is stored here as 0.
     */
    public int mSelectedMenu = -1;
    private MenuFragmentBinding binding;
    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * exits the app.
     */
    private long exitTime = 0;

    private Timer mIndexRefreshTimer;
    /**
     * Created-at value sent with every IndexRefreshTask; it is set through beginRefreshTiming.
     */
    private String refreshTime = "";

    public TextView noticeTag;
    public View chat_dot;
    private View mBBsDot;

    public FragmentManager fragmentManager;

    /**
     * Maps a tab position to its fragment id; intent extras such as INTENT_SELECT_MENU index into
     * it, so they must be 0 to 3.
     */
    public int[] mTabIdArr = {0, 1, 2, 3};

    private String mFromLogin = "";
    private int screenWidth;
    /**
     * Created on the main thread, so the Timer callback can post work back to the UI thread
     * through it.
     */
    private final Handler mHandler = new Handler();
    /**
     * Set in onPause and cleared in onResume; a timer tick that fires while this is true only
     * marks the refresh as pending.
     */
    private boolean isOnPause = false;

    /**
     * Becomes 1 when a refresh tick has fired, so onResume can run a refresh that was skipped
     * while paused; cancelRefreshTiming resets it to 0.
     */
    private int indexRefreshTag = 0;

    private String mMobile = "";
    /**
     * Backing list shared with postSelectAdapter; setSelectView refills it in place and then
     * notifies the adapter.
     */
    private final List<ModelInfoEntity> modelInfoEntities = new ArrayList<>();
    private SimpleItemAdapter<ModelInfoEntity> postSelectAdapter;

    private ImageView mIvPostSelectBg;

    private LayoutMainPostSelectBinding postSelectBinding;

    /**
     * Path of a recorded video, read when result code 100 returns OK in onActivityResult.
     */
    public String recordPath = "";

    /**
     * Empty frame pinned to the bottom centre of the root layout. It is the anchor for both bottom
     * tips, whose code changes its bottom margin before showing.
     */
    private FrameLayout showTipF;
    private Controller showGotoLoginOrRegisterTip;
    private Controller showSendTip;

    /**
     * Subscription for the last-thread-time lookup; it is disposed before a new lookup so only one
     * runs at a time.
     */
    private Disposable showSendTipDisposable;

    /**
     * Must run after findViews, because it reads noticeTag, mTabPost, mBottomTab and window.
     */
    private void initView() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) noticeTag.getLayoutParams();
        // Integer arithmetic places the badge over the fourth tab. On a 1080 px wide screen:
        // 1080/7 = 154, 1080/5*3 = 648, total 802, minus 5 dp.
        params.leftMargin = screenWidth / 7 + screenWidth / 5 * 3 - DensityUtil.dp2px(this, 5);
        noticeTag.setLayoutParams(params);

        updateTopNoticeUI(false);
        ImageUtils.ImageSet(this, "new_tab_icon3.png", mTabPost, false);
        ImageUtils.ImageSet(this, "new_tab_background.png", mBottomTab);

        // Guarded so the anchor frame is added to the layout only once.
        if (showTipF == null) {
            showTipF = new FrameLayout(this);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            window.addView(showTipF, params2);
        }

        BlackAndWhiteUtil.INSTANCE.setViewGray(mBottomTab, noticeTag, mTabBookrackNotice);
    }

    /**
     * Entry point for the post button and the send tip. It checks login and posting rights, then
     * the real-name requirement, before the board chooser is shown.
     */
    private void gotoPost() {
        // Any visible guide overlays are removed first so they do not sit on top of the posting
        // flow; failures here are only logged.
        try {
            if (showSendTip != null) {
                showSendTip.remove();
            }
            Fragment homeFragment = getFragment(mSelectedMenu);
            if (homeFragment instanceof HomeFragment) {
                ((HomeFragment) homeFragment).removeAllGuide();
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }

        VideoUtil.rmVideoView();

        // The button is disabled while checks run, which blocks repeated taps. Each outcome below
        // enables it again, either at once or in an async callback.
        mTabPost.setEnabled(false);
        // A missing token or a user id of 0 counts as logged out.
        if (LoginUser.getToken().isEmpty() || LoginUser.getUserId() == 0) {
            mTabPost.setEnabled(true);
            toLogin();
        } else if ("禁止发言".equals(LoginUser.INSTANCE.getUserlevel())
                || "50".equals(LoginUser.getGid()) || "60".equals(LoginUser.getGid())) {
            // Users whose level is the speech-banned label, or whose gid is 50 or 60, get a toast
            // and cannot post.
            mTabPost.setEnabled(true);
            ToastShow.show(this, "没有权限发帖");
        } else {
            // The real-name check runs off the UI thread. A successful response means real-name
            // verification must come first, so the user goes to gotoRenzhen; any other result,
            // including null, goes on to the board chooser.
            new MustDoRealNameTask(o -> {
                MustDoRealNameResponseData mustDoRealNameResponseData = (MustDoRealNameResponseData) o;
                if (mustDoRealNameResponseData != null && mustDoRealNameResponseData.isSuccess()) {
                    mTabPost.setEnabled(true);
                    gotoRenzhen();
                } else {
                    setSelectView();
                }
            }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    /**
     * Decides between the board-chooser overlay and going straight to the plain post screen, based
     * on which boards the user may publish to in the current city.
     */
    private void setSelectView() {
        List<ModelInfoEntity> modelInfoByCityName = PostModelHelper.getModelInfoByCityName(null, false);
        if (modelInfoByCityName != null) {
            // The publish-permission filter runs on the io scheduler, and its result is delivered
            // on the main thread only while the activity lifecycle allows it.
            GetPublishPermObservableTask.getPublishPermObservable(modelInfoByCityName, AppContent.getCityName())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(entities -> {
                                // The button is enabled here on both the success path and the
                                // error path, so it cannot stay disabled.
                                mTabPost.setEnabled(true);
                                if (entities.size() > 0) {
                                    // Runs alongside the overlay setup below. The topic row is
                                    // filled in later, whenever the hot-topic data arrives.
                                    FindHelper.getHotTopic().subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                                            .subscribe(data -> {
                                                if (postSelectBinding != null) {
                                                    // The topic row is shown only when at least one
                                                    // square page name contains the square keyword. A
                                                    // null or empty list leaves it hidden.
                                                    boolean isShowTopic = false;
                                                    if (data != null && data.getSquare_page_list() != null) {
                                                        if (data.getSquare_page_list().size() > 0) {
                                                            for (int p = 0; p < data.getSquare_page_list().size(); p++) {
                                                                if (data.getSquare_page_list().get(p).getName().contains("广场")) {
                                                                    isShowTopic = true;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    postSelectBinding.setIsShowTopic(isShowTopic);
                                                    postSelectBinding.executePendingBindings();
                                                    if (isShowTopic) {
                                                        // Loads page 1 of the topic square and uses only the
                                                        // first parent's topic list.
                                                        FindHelper.getTopicSquare(1, "")
                                                                .subscribeOn(Schedulers.io())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                                                                .subscribe(data2 -> {
                                                                    if (postSelectBinding != null) {
                                                                        List<GetTopicSquareResponseData.ParentTopicListEntity> list = data2.getParent_topic_list();
                                                                        if (list != null && list.size() > 0) {
                                                                            GetTopicSquareResponseData.ParentTopicListEntity parentTopic = list.get(0);
                                                                            if (parentTopic.getTopic_list() != null) {
                                                                                List<TopicTagData> topicList = parentTopic.getTopic_list();
                                                                                // Shuffles in place, so the tag adapter and the
                                                                                // click handler read the same reordered list and a
                                                                                // click index matches the tag shown.
                                                                                Collections.shuffle(topicList);
                                                                                postSelectBinding.tflTopic.maxLine = 1;
                                                                                // A tapped tag opens its tag list, logs a statistic
                                                                                // with the topic name and closes the overlay.
                                                                                postSelectBinding.tflTopic.setOnTagClickListener((view, position, parent1) -> {
                                                                                    TopicTagData tagData = topicList.get(position);
                                                                                    TagListActivity.start(MenuFragmentActivity.this, tagData.getTopic_name(), tagData.getTag_id(), tagData.getCity_name());
                                                                                    setStatistics("440002_" + tagData.getTopic_name());
                                                                                    showOrHideSelectView(false);
                                                                                    return false;
                                                                                });
                                                                                postSelectBinding.tflTopic.setAdapter(new TagAdapter<TopicTagData>(topicList) {
                                                                                    @Override
                                                                                    public View getView(FlowLayout parent, int position, TopicTagData item) {
                                                                                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_tag1, parent, false);
                                                                                        ItemTopicTag1Binding binding = DataBindingUtil.bind(view);
                                                                                        if (binding != null) {
                                                                                            binding.tv.setText(String.format("#%s", item.getTopic_name()));
                                                                                        }
                                                                                        return view;
                                                                                    }
                                                                                });
                                                                            }
                                                                        }
                                                                    }
                                                                }, (Consumer<Throwable>) throwable -> {
                                                                });
                                                    }
                                                }

                                            }, (Consumer<Throwable>) throwable -> {
                                                // If the hot-topic lookup fails, the topic row is
                                                // hidden.
                                                postSelectBinding.setIsShowTopic(false);
                                            });

                                    // The first row is always the generic post entry (type 1), and
                                    // the permitted boards follow it. With two permitted boards
                                    // the list holds three rows.
                                    VideoUtil.rmVideoView();
                                    modelInfoEntities.clear();
                                    modelInfoEntities.add(new ModelInfoEntity("发布帖子", 1));
                                    modelInfoEntities.addAll(entities);
                                    showOrHideSelectView(true);
                                    postSelectAdapter.notifyDataSetChanged();
                                    return;
                                }
                                // An empty permitted-board list skips the overlay and opens the
                                // plain post screen.
                                toPost();
                            }, throwable -> {
                                // If the permission lookup fails, the code falls back to the plain
                                // post screen.
                                mTabPost.setEnabled(true);
                                toPost();
                            }
                    );
        } else {
            // With no board info for the city, the button is enabled again here because no async
            // callback will do it.
            mTabPost.setEnabled(true);
            //不选择版块进入发帖页面，选择的版块数量为0，还是跳转到下个界面
            toPost();
        }
    }

    /**
     * Shows the overlay with a blurred snapshot behind it and a fade-in, or fades it out. A null
     * binding makes this a no-op.
     */
    @SuppressLint("DefaultLocale")
    private void showOrHideSelectView(boolean isShow) {
        if (postSelectBinding == null) {
            return;
        }
        if (isShow) {
            mIvPostSelectBg.setVisibility(View.VISIBLE);
            postSelectBinding.getRoot().setVisibility(View.VISIBLE);
            try {
                // Blurs a capture of the whole decor view (radius 25, sampling 10) into the
                // background image. The overlay starts fully transparent and fades to opaque over
                // 300 ms.
                Blurry.with(this).radius(25).sampling(10).capture(getWindow().getDecorView()).into(mIvPostSelectBg);
                postSelectBinding.getRoot().setAlpha(0f);
                postSelectBinding.getRoot().animate().alpha(1f).setDuration(300).setListener(null).start();
            } catch (Exception e) {
                LoggerUtil.error(e);
                // blur failed, fall back to a plain white background
                mIvPostSelectBg.setImageResource(R.color.color_white);
                postSelectBinding.getRoot().setAlpha(1f);
            }
            return;
        }
        // Hides both views when the fade ends or is cancelled, so a fade that another animation
        // interrupts still leaves the overlay gone.
        postSelectBinding.getRoot().animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                mIvPostSelectBg.setVisibility(View.GONE);
                postSelectBinding.getRoot().setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mIvPostSelectBg.setVisibility(View.GONE);
                postSelectBinding.getRoot().setVisibility(View.GONE);
            }
        }).start();
    }

    /**
     * Opens the model-based post screen for a board, passing its title, fid and model id. A null
     * item is ignored.
     */
    private void toModelPost(ModelInfoEntity item) {
        if (item == null) {
            return;
        }
        // Logs a statistic only for rent-house boards that have no URL.
        if (item.getStrname().contains("租房") && TextUtils.isEmpty(item.getUrl())) {
            Statistics statistics = new Statistics();
            statistics.content = "410036_" + item.getStrname();
            LoadData.getInstance().statisticsDate(statistics, false);
        }
        Intent modelPText = new Intent(this, ModelPostActivity.class);
        modelPText.putExtra("title", item.getStrname());
        modelPText.putExtra("fid", item.getFid());
        modelPText.putExtra("KEY_MODEL_ID", item.getModelId());
        startActivity(modelPText);
        overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
    }

    /**
     * Fetches the user's A/B test group off the main thread and stores it under AB_TEST. It is
     * disposed on destroy.
     */
    private void getABTest() {
        Single.create((SingleEmitter<GetAppUserABTestResponseData> emitter) -> {
                    GetAppUserABTestResponseData responseData = (GetAppUserABTestResponseData) ApiAccessor.getAccessor().execute(new GetAppUserABTestRequestData());
                    // A null response is replaced by an empty object, so the subscriber always
                    // gets data and stores the fallback.
                    if (responseData == null) {
                        responseData = new GetAppUserABTestResponseData();
                    }
                    emitter.onSuccess(responseData);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    // Stores "0" when the group is missing or empty; errors are ignored and leave
                    // any earlier value in place.
                    SpUtil.editor().putString("AB_TEST", data != null && !TextUtils.isEmpty(data.getAb_test()) ? data.getAb_test() : "0").apply();
                }, (Consumer<Throwable>) throwable -> {
                });
    }

    /**
     * Wires the five bottom-tab controls and the overlay's cancel and background clicks. Must run
     * after findViews.
     */
    private void registerListener() {

        // A tap on a different tab switches to home and asks for directed dialogs. A tap on the
        // tab that is already selected sends the home fragment back to its recommend page.
        mTabIndexLayout.setOnClickListener(v -> {
            if (mSelectedMenu != mTabIdArr[0]) {
                switchFragment(mTabIdArr[0], mSelectedMenu);
                LoadData.getInstance().statisticsDate("200000");
                getShowDialog(1);
            } else {
                // On the first visit to the find tab, the first-visit flag is cleared and its red
                // dot hidden; a second tap while already there returns the find fragment to its
                // root.
                Fragment fragment = getFragment(mSelectedMenu);
                if (fragment instanceof HomeFragment) {
                    ((HomeFragment) fragment).backToRecommendFragment();
                }
            }
        });
        mTabFindLayout.setOnClickListener(v -> {
            if (mSelectedMenu != mTabIdArr[1]) {
                if (SpUtil.get("ISFIRSTGOTOMAINFIND", true)) {
                    SpUtil.editor().putBoolean("ISFIRSTGOTOMAINFIND", false).apply();
                    mBBsDot.setVisibility(View.GONE);
                }
                LoadData.getInstance().statisticsDate("300001");
                switchFragment(mTabIdArr[1], mSelectedMenu);
                getShowDialog(2);
            } else {
                Fragment fragment = getFragment(mSelectedMenu);
                if (fragment instanceof MainFindFragment) {
                    ((MainFindFragment) fragment).backToMainFindFragment();
                }
            }
        });
        // The single-click listener guards against rapid repeat taps; teenage mode blocks posting
        // with a toast.
        mTabPost.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("410034");
                if (TeenageSetting.isOpen()) {
                    ToastShow.show(MenuFragmentActivity.this, "您正在青少年模式中，无法使用发帖功能");
                } else {
                    gotoPost();
                }
            }
        });
        // Opening the profile tab requires login. Switching to it asks the fragment to refresh on
        // next display, while re-tapping it runs the fragment's own refresh check.
        mTabLifeLayout.setOnClickListener(v -> {
            if (LoginUser.getToken().isEmpty() || LoginUser.getUserId() == 0) {
                toLogin();
                return;
            }
            LoadData.getInstance().statisticsDate("800000");
            // The fragment is looked up before switching, so a cached instance can be told to
            // refresh before it is shown again.
            Fragment fragment1 = fragmentManager.findFragmentByTag(getFragmentTagName(3));
            if (mSelectedMenu != mTabIdArr[3]) {
                if (fragment1 instanceof MyHomePageFragment) {
                    ((MyHomePageFragment) fragment1).nextToRefresh();
                }
                switchFragment(mTabIdArr[3], mSelectedMenu);
            } else {
                if (fragment1 instanceof MyHomePageFragment) {
                    ((MyHomePageFragment) fragment1).chectToRefresh();
                }
            }
        });
        // The message tab also requires login; re-tapping it while it is selected does nothing.
        mTabReadLayout.setOnClickListener(v -> {
            if (LoginUser.getToken().isEmpty() || LoginUser.getUserId() == 0) {
                toLogin();
                return;
            }
            LoadData.getInstance().statisticsDate("600000");
            if (mSelectedMenu != mTabIdArr[2]) {
                switchFragment(mTabIdArr[2], mSelectedMenu);
                // Passes the inverse of the stored new-notice flag.
                updateTopNoticeUI(!SpUtil.get("ISHAVENEWNOTICETOZERO", true));
            }
        });
        if (postSelectBinding != null) {
            postSelectBinding.ivPostSelectCancel.setOnClickListener(v -> showOrHideSelectView(false));
            // The empty listener makes the overlay root clickable, so taps on its background are
            // consumed and do not reach the views underneath.
            postSelectBinding.getRoot().setOnClickListener(v -> {

            });
        }
    }

    /**
     * Timer callback for the index poll. It runs on the Timer's thread, so the work is posted to
     * the main-thread handler.
     */
    public class IndexRefreshTimerTask extends TimerTask {

        @Override
        public void run() {
            // Always marks the refresh as pending, and runs it at once only when not paused;
            // otherwise onResume picks it up.
            mHandler.post(() -> {
                indexRefreshTag = 1;
                if (!isOnPause) {
                    doRefreshIndex();
                }
            });
        }
    }

    /**
     * Clears pending dialogs and asks FirstDialogUtil for dialogs directed at a tab. For the home
     * tab (position 1) the current channel decides whether any request is made.
     */
    private void getShowDialog(int position) {
        String sid = "";
        String cityName = "";
        if (position == 1) {
            Fragment fragment1 = getFragment(mSelectedMenu);
            if (fragment1 instanceof HomeFragment) {
                sid = ((HomeFragment) fragment1).getSid();
                if (TextUtils.isEmpty(sid)) {
                    return;
                }
                // The combined channel sends an empty sid with position 1. Follow, hot and empty
                // sids make no request. Any other channel name becomes position 6 with the current
                // city.
                switch (sid) {
                    case "综合":
                        sid = "";
                        break;
                    case "关注":
                    case "":
                    case "热帖":
                        return;
                    default:
                        if (!TextUtils.isEmpty(sid)) {
                            position = 6;
                            cityName = AppContent.getCityName();
                            break;
                        } else {
                            return;
                        }
                }
            }
        }
        // Earlier queued dialogs are dropped before the new set is requested and shown.
        DialogManager.getInstance().clear();
        FirstDialogUtil.doDirectionalDialog(position, sid, cityName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(o -> DialogManager.getInstance().show(), LoggerUtil::error);
    }

    /**
     * Runs when teenage mode is switched. It detaches every tab fragment (ids 0 to 4) in one
     * transaction and shows either the teenage home (4) or the normal home (0).
     */
    private void teenageChange() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Detaching all five covers whichever tab was active before the mode change.
        for (int i = 0; i < 5; i++) {
            detach(transaction, i);
        }
        int position = TeenageSetting.isOpen() ? 4 : 0;
        String fragmentTag4 = getFragmentTagName(position);
        Fragment fragment4 = fragmentManager.findFragmentByTag(fragmentTag4);
        if (fragment4 != null) {
            transaction.attach(fragment4);
        } else {
            fragment4 = makeFragment(position);
            if (fragment4 != null) {
                // add to the transaction
                transaction.add(R.id.content, fragment4, fragmentTag4);
            }
        }
        transaction.commitAllowingStateLoss();
        // Id 4 is recorded as 0, so the home tab stays the selected tab in both modes; only the
        // home icon is highlighted.
        mSelectedMenu = position == 4 ? 0 : position;

        ImageUtils.ImageSet(this, "tab_icon1.png", mTabIndex, false);
        ImageUtils.ImageSet(this, "new_tab_icon2.png", mTabFind, false);
        ImageUtils.ImageSet(this, "tab_icon5.png", mTabLife, false);
        ImageUtils.ImageSet(this, "tab_icon4.png", mTabRead, false);
        switch (position) {
            case 0:
            case 4:
                ImageUtils.ImageSet(this, "tab_icon1_h.png", mTabIndex, true);
                break;
        }
    }

    /**
     * Creates the fragment for a tab id: 0 home, 1 find, 2 messages, 3 the current user's profile,
     * 4 teenage home. Any other id returns null, and callers then add nothing.
     */
    private Fragment makeFragment(int id) {
        switch (id) {
            case 0:
                return new HomeFragment();
            case 1:
                return new MainFindFragment();
            case 2:
                return new NewMessageFragment();
            case 3:
                return MyHomePageFragment.newInstance(LoginUser.getUserId(), null, 0, true);
            case 4:
                return new TeenageHomeFragment();
            default:
                return null;
        }
    }

    /**
     * Adds a detach step to the transaction only if a fragment with that tab's tag exists.
     */
    private void detach(FragmentTransaction transaction, int position) {
        String fragmentTag = getFragmentTagName(position);
        Fragment f = fragmentManager.findFragmentByTag(fragmentTag);
        if (f != null) {
            transaction.detach(f);
        }
    }

    /**
     * Looks up the tab bar, badge, dots and post overlay views. Must run before initView and
     * registerListener.
     */
    private void findViews() {
        mBottomTab = (LinearLayout) findViewById(R.id.menu_bottom_tab);
        mTabIndex = findViewById(R.id.tab_index_btn);
        mTabFind = findViewById(R.id.tab_find_btn);
        mTabPost = findViewById(R.id.tab_photo);
        mTabLife = findViewById(R.id.tab_life_btn);
        mTabBookrackNotice = findViewById(R.id.tab_bookrack_notice);
        mTabRead = findViewById(R.id.tab_read_btn);
        mTabIndexLayout = findViewById(R.id.tab_index_layout);
        mTabFindLayout = findViewById(R.id.tab_find_layout);
        mTabLifeLayout = findViewById(R.id.tab_life_layout);
        mTabReadLayout = findViewById(R.id.tab_read_layout);
        window = (RelativeLayout) findViewById(R.id.layout_menu);
        noticeTag = findViewById(R.id.tab_life_new);

        mBBsDot = findViewById(R.id.bbs_dot);
        chat_dot = findViewById(R.id.chat_dot);

        // The binding is null if the overlay view is absent, which is why later code checks
        // postSelectBinding before use.
        postSelectBinding = DataBindingUtil.bind(findViewById(R.id.cl_main_post_select));
        mIvPostSelectBg = findViewById(R.id.iv_post_select_bg);
    }

    /**
     * Handles results for startup dialogs (1001), the login screen (118, the number toLogin sets
     * in its ids extra) and video recording (100).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            doFirstDialog();
        } else if (requestCode == 118) {
            // Without a logged-in user, or if the weak-password check already ran, this only
            // continues the startup dialogs.
            if (LoginUser.getUserId() == 0 || SpUtil.get("LOGIN_SHOW_WEAK_PASSWORD_DIALOG", false)) {
                doFirstDialog();
                return;
            }
            if (TeenageSetting.isOpen()) {
                teenageChange();
            }
            // The flag is set before the request, so the weak-password check runs at most once
            // even if the request fails.
            SpUtil.editor().putBoolean("LOGIN_SHOW_WEAK_PASSWORD_DIALOG", true).apply();
            RetrofitFactory.Companion.getInstance().getService(JavaApiService.class)
                    .isWeakPasswordUser(AppContent.getCityName())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe((Consumer<IsWeakPasswordUserResponseData>) result -> {
                        if (result != null && result.isSuccess()) {
                            final WeakPasswordDialog mSetNoticeDialog = WeakPasswordDialog.getInstance();
                            mSetNoticeDialog.setOnDismissListener(null);
                            mSetNoticeDialog.show(getSupportFragmentManager(), "weak_password_dialog");
                        }
                    }, throwable -> {
                    });
        }
        // After a successful recording, the file is handed to the media scanner and, if its info
        // can be read, to the video post flow. An empty recordPath does nothing.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (!TextUtils.isEmpty(recordPath)) {
                VideoCapture videoCapture = new VideoCapture(this);
                videoCapture.notifyMediaScanner(recordPath);
                TCVideoFileInfo videoFileInfo = videoCapture.getVideoInfo(recordPath);
                if (videoFileInfo != null) {
                    videoCapture.toPost(videoFileInfo);
                }
            }
        }
    }

    /**
     * Setup order matters: views are found before they are configured, listeners are registered
     * before the first tab switch, and the startup dialog chain runs only on a fresh start.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        {
            // Translucent status bar with dark icons, applied before the content view is set.
            WindowUtil.setTranslucent(this);
            WindowUtil.setStatusBarFontDark(this, true);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.menu_fragment);
        binding.setV(this);
        AppContent.isActive = true;

        // Runs asynchronously, so the stored AB_TEST value may change after the activity is
        // already shown.
        getABTest();

        fragmentManager = getSupportFragmentManager();

        screen = CommonUtil.getScreen(this);

        mFromLogin = getIntent().getStringExtra("fromLogin");

        // A pending low-password notice is shown once: the flag is cleared first, then the login
        // screen opens in the phone or no-phone variant depending on whether a mobile number is
        // stored.
        if (SpUtil.get("SLOWPWDNEEDNOTICE", false)) {
            SpUtil.editor().putBoolean("SLOWPWDNEEDNOTICE", false).apply();
            mMobile = LoginUser.getMobile();
            if (mMobile != null && mMobile.length() > 0) {
                Intent intent = new Intent();
                intent.putExtra("islowpwd", "islowpwd");
                intent.putExtra("renzhen", "pwdHasPhone");
                intent.setClass(this, LoginActivity.class);
                startActivityForResult(intent, 7);
            } else {
                Intent intent = new Intent();
                intent.putExtra("islowpwd", "islowpwd");
                intent.putExtra("renzhen", "pwdNoPhone");
                intent.setClass(this, LoginActivity.class);
                startActivityForResult(intent, 7);
            }
        }

        // A build whose app_name equals this literal is pinned to the chongqing city key.
        if (getResources().getString(R.string.app_name).equals("重庆购物狂")) {
            AppContent.setCityName("chongqing");
        }


        // findViews must come before initView and registerListener because both use the views it
        // assigns.
        findViews();
        initView();
        showGotoLoginOrRegisterTip();
        registerListener();
        EventBus.getDefault().register(this);
        LoadData.getInstance().statisticsDate("200000");

        // The default is the home tab; the value must be a valid index into mTabIdArr.
        int selectedPosition = getIntent().getIntExtra("INTENT_SELECT_MENU", 0);
        switchFragment(mTabIdArr[selectedPosition], mSelectedMenu);

        // Registers the current city as the push tag, with the current time in milliseconds as the
        // call's serial string.
        Tag[] tagParam = new Tag[1];
        Tag tag = new Tag();
        tag.setName(AppContent.getCityName());
        tagParam[0] = tag;

        PushManager.getInstance().setTag(getApplicationContext(), tagParam, System.currentTimeMillis() + "");

        // Local broadcast that jumps back to the home tab; it is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_SKIP_CHANNEL");
        LocalBroadcastManager.getInstance(this).registerReceiver(indexReceiver, filter);
        intentActionType(getIntent());
        {

            // Device info is sent until one upload succeeds, at which point SaveDeviceInfoTask
            // clears this flag.
            if (SpUtil.get("SAVEDEVICEINFO720", true)) {
                new SaveDeviceInfoTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
            if (LoginUser.getUserId() != 0) {
                new GetCurrentUserAuthCookie().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        }

        // Row binder for the board chooser. The icon comes from a fixed drawable for type 1,
        // otherwise from the cover URL, otherwise a type-3 or default drawable.
        postSelectAdapter = new SimpleItemAdapter<ModelInfoEntity>(R.layout.item_main_post_select, modelInfoEntities) {
            @Override
            public void convert(ModelViewHolder helper, final ModelInfoEntity item) {
                super.convert(helper, item);
                ItemMainPostSelectBinding binding = (ItemMainPostSelectBinding) helper.getBinding();
                if (item.getType() == 1) {
                    Glide.with(getApplicationContext())
                            .load(R.drawable.icon_post_select_normal)
                            .into(binding.ivItemImg);
                } else {
                    if (!TextUtils.isEmpty(item.getCover())) {
                        Glide.with(getApplicationContext())
                                .load(item.getCover())
                                .into(binding.ivItemImg);
                    } else {
                        if (item.getType() == 3) {
                            Glide.with(getApplicationContext())
                                    .load(R.drawable.icon_post_loucircle)
                                    .into(binding.ivItemImg);
                        } else {
                            Glide.with(getApplicationContext())
                                    .load(R.drawable.icon_post_select_rent_house)
                                    .into(binding.ivItemImg);
                        }
                    }
                }
                helper.itemView.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        showOrHideSelectView(false);
                        if (!TextUtils.isEmpty(item.getUrl())) {
                            setStatistics("410036_" + item.getStrname());
                            WebviewLoadUtil.globalLoadUrl(v.getContext(), item.getUrl());
                        } else {
                            if (item.getType() == 3) {
                                return;
                            }
                            if (item.getType() == 1) {
                                Statistics statistics = new Statistics();
                                statistics.content = "410035";
                                LoadData.getInstance().statisticsDate(statistics, false);
                                toPost();
                            } else {
                                toModelPost(item);
                            }
                        }
                    }
                });
            }
        };
        // Load animation 2 plays every time a row binds, not only the first time.
        postSelectAdapter.isFirstOnly(false);
        postSelectAdapter.openLoadAnimation(2);
        if (postSelectBinding != null) {
            postSelectBinding.rvPostSelect.setAdapter(postSelectAdapter);
            postSelectBinding.rvPostSelect.setLayoutManager(new LinearLayoutManager(this));
            postSelectBinding.rvPostSelect.addItemDecoration(new ListSpacingItemDecoration(DensityUtil.dp2px(18.5f)));
        }
        // The find tab's dot stays visible until that tab is first opened.
        if (SpUtil.get("ISFIRSTGOTOMAINFIND", true)) {
            mBBsDot.setVisibility(View.VISIBLE);
        }

        // A background CDN probe runs only when online; its result and errors are ignored.
        if (NetworkUtil.isNetworkConnected(this)) {
            HomeHelper.cdnTestByLoadImg().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(data -> {
                    }, throwable -> {
                    });
        }
        // The startup dialog chain runs only on a fresh start, not when recreated from saved
        // state. Some builds go through the location permission flow first; the others pop the
        // dialogs directly.
        if (savedInstanceState == null) {
            if (CommonUtil.isElrimexPackage() && !isHuaWei()) {
                startLocate();
            } else {
                popDialogs();
            }
        }
        if (LoginUser.getUserId() != 0) {
            new GetUserAllPushShieldTask(null).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
        // Locked closed, so swipes cannot open the drawer; changeDraw still opens and closes it
        // from code.
        binding.drawerLayoutRoot.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        {
            new getUrlWhiteTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
        // Marks that teenage mode handling may start.
        AppContent.startTeenage = true;
        UniAppHelper.uniAppOnlyUpdate("127", "2", this);

        WebviewLoadUtil.initComWebView(this);
    }

    /**
     * Last step of every startup dialog path. The update flag counts only when the activity was
     * opened with fromLogin set to yes.
     */
    private void doFirstDialog() {
        FirstDialogUtil.show(this, "yes".equals(mFromLogin) && AppContent.isHasUpdate(), getIntent());
    }

    /**
     * Stops the refresh poll and releases the EventBus, activity list and broadcast registrations
     * made during onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelRefreshTiming();
        EventBus.getDefault().unregister(this);
        App.mActivityList.remove(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(indexReceiver);
    }

    /**
     * The search key is reported as not handled here instead of reaching the default handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_SEARCH:
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Back handling in priority order: close the drawer, let video or child back handlers consume
     * the press, hide the board overlay, and finally require a second press within 2000 ms to
     * exit.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawerLayoutRoot.isDrawerOpen(GravityCompat.END)) {
            changeDraw(true);
            return;
        }

        // The video handler is asked first; if it takes the press, the fragment back handlers are
        // never asked.
        if (VideoUtil.onBackPressed(this) || BackHandlerHelper.handleBackPress(this)) {
            return;
        }

        if (postSelectBinding != null && postSelectBinding.getRoot().getVisibility() == View.VISIBLE) {
            showOrHideSelectView(false);
            return;
        }

        AppContent.setVersionName(CommonUtil.getVersion(this));
        // The first press shows a toast and records the time. A press 1.5 s later exits; one 2.5 s
        // later shows the toast again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastShow.show(MenuFragmentActivity.this, "再按一次返回键退出");
            exitTime = System.currentTimeMillis();
        } else {
            App.Companion.finishProgram();
        }

    }

    public void scan() {
        setStatistics("470033");
        CaptureActivity.start(this);
    }

    /**
     * true closes the end-side drawer, false opens it.
     */
    public void changeDraw(boolean openOrClose) {
        if (openOrClose) {

            binding.drawerLayoutRoot.closeDrawer(GravityCompat.END);
        } else {
            binding.drawerLayoutRoot.openDrawer(GravityCompat.END);
        }
    }

    public void set() {
        setStatistics("470035");
        SettingActivity.start(this);
    }

    public void help() {
        setStatistics("470034");
        WebviewLoadUtil.addInitWebviewLoadJS(MenuFragmentActivity.this, "https://www.portal.example/" + "wap/board/notice/kefu", false);
    }

    public void closeSideBar() {
        changeDraw(true);
    }

    public LinearLayout getContainer() {
        return binding.sidebarContainer;
    }

    /**
     * Compares the strings against the brand returned by getPhoneBrand.
     */
    public boolean isHuaWei() {
        String phoneBrand = getPhoneBrand();
        return phoneBrand.contains("HUAWEI") || phoneBrand.contains("OCE") || phoneBrand.contains("huawei");

    }

    /**
     * The manufacturer is lowercased; null or empty becomes "unknown".
     */
    public String getPhoneBrand() {
        String brand = Build.MANUFACTURER;

        if (brand == null || brand.isEmpty()) {
            return "unknown";
        } else {
            brand = brand.toLowerCase();
        }
        return brand;
    }

    /**
     * A channel-skip broadcast with a non-null tagId brings this activity forward and selects the
     * home tab if another tab is active.
     */
    private final BroadcastReceiver indexReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_SKIP_CHANNEL")) {
                String path = intent.getStringExtra("tagId");
                if (path != null) {
                    startActivity(new Intent(MenuFragmentActivity.this, MenuFragmentActivity.class));
                    if (mSelectedMenu != mTabIdArr[0]) {
                        switchFragment(mTabIdArr[0], mSelectedMenu);
                    }
                }
            }
        }
    };


    /**
     * One poll of the index refresh endpoint. It reschedules the next poll on success, and also
     * when the response is null.
     */
    public class IndexRefreshTask extends AsyncTask<String, Void, IndexRefreshResponseData> {
        @Override
        public void onPreExecute() {
        }

        @Override
        public IndexRefreshResponseData doInBackground(String... params) {
            // The false flag is passed to ApiAccessor here, while other tasks in this class use
            // the one-argument constructor.
            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(MenuFragmentActivity.this, false);
            IndexRefreshRequestData mRequestData = new IndexRefreshRequestData();
            mRequestData.setCreatedAt(refreshTime);
            return (IndexRefreshResponseData) accessor.execute(mRequestData);
        }

        @Override
        public void onPostExecute(IndexRefreshResponseData mData) {
            if (mData != null) {
                if (mData.isSuccess()) {
                    startIndexRefreshTimer();
                }
            } else {
                startIndexRefreshTimer();
            }
        }
    }

    /**
     * The action extra gotoMsg selects tab 2 and gotoMy selects tab 3; createCircle and unknown
     * actions change nothing.
     */
    private void intentActionType(Intent intent) {
        if (intent.hasExtra("action")) {
            String action = intent.getStringExtra("action");
            if ("createCircle".equals(action)) {

            } else if ("gotoMsg".equals(action)) {
                switchFragment(mTabIdArr[2], mSelectedMenu);
            } else if ("gotoMy".equals(action)) {
                switchFragment(mTabIdArr[3], mSelectedMenu);
            }
        }
    }

    /**
     * Core tab switch. In teenage mode, home ids 0 are mapped to 4. The transaction runs only when
     * the tab changes. A non-negative itemPosition asks the home fragment to open that child page,
     * even on the same tab.
     */
    public void switchFragment(int selectedId, int preSelectedId, int itemPosition) {
        if (TeenageSetting.isOpen()) {
            if (selectedId == 0)
                selectedId = 4;
            if (preSelectedId == 0)
                preSelectedId = 4;
        }
        // Stores the tab's position in mTabIdArr, with teenage home counted as position 0.
        AppContent.mSelectedMenuId = getLocationInmTabIdArr(selectedId == 4 ? 0 : selectedId);
        // Don't switch when current tab is selected
        boolean doJump = itemPosition >= 0;
        // On a re-tap of the current tab without a jump, only the icon and dot state below are
        // refreshed.
        if (selectedId != preSelectedId || doJump) {
            // show respective fragment
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            String fragmentTag = getFragmentTagName(selectedId);
            String fragmenPreTag = getFragmentTagName(preSelectedId);

            // hide old fragment
            Fragment fragmentPre = fragmentManager
                    .findFragmentByTag(fragmenPreTag);
            Fragment fragment = fragmentPre;
            // The previous fragment is detached, not removed, so it stays cached under its tag and
            // is re-attached on return.
            if (selectedId != preSelectedId) {
                if (fragmentPre != null) {
                    transaction.detach(fragmentPre);
                }
                // find in transaction
                fragment = fragmentManager.findFragmentByTag(fragmentTag);
                if (fragment != null) {
                    // open old fragment
                    transaction.attach(fragment);
                } else {
                    // create a new fragment and add to transection
                    fragment = makeFragment(selectedId);
                    if (fragment != null) {
                        // add to the transaction
                        transaction.add(R.id.content, fragment, fragmentTag);
                    }
                }

                // Allows the commit even after state is saved, at the cost of losing this change
                // if the state is restored.
                transaction.commitAllowingStateLoss();
                putCrashReport("SelectedMenuId=" + AppContent.mSelectedMenuId);
            }
            //如果存在，选择相应页卡
            if (doJump && fragment instanceof HomeFragment) {
                HomeFragment homeFragment = (HomeFragment) fragment;
                // Delayed 50 ms on the root view so the commit can attach the fragment before its
                // child page is selected.
                window.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homeFragment.selectChildPage(itemPosition);
                    }
                }, 50);
            }

        }

        // Icons are reset to their normal state and only the selected tab's highlighted icon is
        // set; teenage home (4) uses the home icon.
        mSelectedMenu = selectedId == 4 ? 0 : selectedId;
        ImageUtils.ImageSet(this, "tab_icon1.png", mTabIndex, false);
        ImageUtils.ImageSet(this, "new_tab_icon2.png", mTabFind, false);
        ImageUtils.ImageSet(this, "tab_icon5.png", mTabLife, false);
        ImageUtils.ImageSet(this, "tab_icon4.png", mTabRead, false);
        switch (selectedId) {
            case 0:
                ImageUtils.ImageSet(this, "tab_icon1_h.png", mTabIndex, true);
                break;
            case 1:
                ImageUtils.ImageSet(this, "new_tab_icon2_h.png", mTabFind, true);
                break;
            case 2:
                ImageUtils.ImageSet(this, "tab_icon4_h.png", mTabRead, true);
                break;
            case 3:
                ImageUtils.ImageSet(this, "tab_icon5_h.png", mTabLife, true);
                break;
            case 4:
                ImageUtils.ImageSet(this, "tab_icon1_h.png", mTabIndex, true);
                break;
        }
        // Reaching the find tab by any route hides its dot.
        if (this.mSelectedMenu == mTabIdArr[1]) {
            mBBsDot.setVisibility(View.GONE);
        }
    }

    /**
     * Same as the three-argument form with no child page jump (-1).
     */
    public void switchFragment(int selectedId, int preSelectedId) {
        switchFragment(selectedId, preSelectedId, -1);
    }

    /**
     * Returns the position of id in mTabIdArr; an unknown id falls back to 0.
     */
    private int getLocationInmTabIdArr(int id) {
        for (int i = 0; i < mTabIdArr.length; i++) {
            if (id == mTabIdArr[i]) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Starts a background download into path; type 1 installs the file as an APK when done.
     */
    public void download(String url, String path, int type) {
        new DownloadTask(url, path, type).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Downloads one file while showing a progress notification with id 1 through the fields held
     * in App.
     */
    public class DownloadTask extends AsyncTask<String, Integer, String> {
        private final String myUrl;
        private final String myPath;
        private final int mType;

        public DownloadTask(String url, String path, int type) {
            myUrl = url;
            myPath = path;
            mType = type;
        }

        @Override
        public void onPreExecute() {
            // The notification and manager are stored in App fields, so onProgressUpdate and
            // onPostExecute reuse the same objects.
            App.mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            App.mNotification = getDownLoadNotification(0);
            App.mNotificationManager.notify(1, App.mNotification);
            App.isDownloadStart = true;
        }

        @Override
        public String doInBackground(String... params) {
            // The downloader writes into the myPath directory; onPostExecute later expects the
            // file name to be the last URL segment.
            Downloader downloader = new Downloader(MenuFragmentActivity.this, myUrl, new File(myPath), 4, true);
            Downloader.DownloadSizeListener downloadSizeListener = new Downloader.DownloadSizeListener() {
                @Override
                public void onDownloadSizeChange(int downloadedSize, int totalSize) {
                    // Progress is published as (total, downloaded), in that order.
                    publishProgress(Integer.valueOf(totalSize), Integer.valueOf(downloadedSize));
                }
            };
            try {
                downloader.download(downloadSizeListener);
            } catch (Exception e) {
                LoggerUtil.error(e);
                return null;
            }
            return "下载成功";
        }

        /**
         * The percent is rounded to one decimal and then truncated. With 333 of 1000 bytes:
         * 0.333*100*10 = 333, 333/10.0 = 33.3, which gives 33.
         */
        @Override
        public void onProgressUpdate(Integer... progress) {
            // progress[0] is the total size, progress[1] the downloaded size
            int percent = (int) (Math.round((float) progress[1] / progress[0] * 100.0F * 10.0F) / 10.0);
            App.mNotification = getDownLoadNotification(percent);
            App.mNotificationManager.notify(1, App.mNotification);
        }

        @Override
        public void onPostExecute(String result) {
            // A null result means the download threw. In that case no toast appears and nothing is
            // installed.
            if (result != null) {
                ToastShow.show(MenuFragmentActivity.this, "下载成功");
                App.mNotificationManager.cancel(1);
                // The file name is the text after the URL's last slash: a URL ending in
                // /files/app.apk yields myPath/app.apk.
                File myPathFile = new File(myPath,
                        myUrl.substring(myUrl.lastIndexOf("/") + 1));
                if (mType == 1) {
                    installApk(myPathFile);
                }
            }
            if (mApplication != null) {
                App.mNotificationManager.cancel(1);
                App.isDownloadStart = false;
            }
        }

    }

    /**
     * Opens the system package installer for the file through a FileProvider URI, granting read
     * access to that URI.
     */
    public void installApk(File file) {
        Intent installAPK = new Intent();
        installAPK.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installAPK.setAction(android.content.Intent.ACTION_VIEW);
        installAPK.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  // 添加这一句表示对目标应用临时授权该Uri所代表的文件
        installAPK.setDataAndType(CommonUtil.getFileProviderUri(MenuFragmentActivity.this, file), "application/vnd.android.package-archive");
        startActivity(installAPK);
    }

    /**
     * Built once and reused, so each progress update only changes the bar and text.
     */
    public NotificationCompat.Builder notificationBuilder = null;

    /**
     * Builds the download notification for a percent from 0 to 100 on the download channel.
     */
    @SuppressLint("DefaultLocale")
    private Notification getDownLoadNotification(int progress) {
        if (notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(this, "CHANNEL_ID_DOWNLOAD");
            notificationBuilder.setContentTitle("开始下载").setProgress(100, progress, false)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.icon))
                    .setSmallIcon(R.drawable.noti_icon);
        }

        // The ticker is set only for the initial 0 percent notification.
        if (progress == 0) {
            notificationBuilder.setTicker("开始下载...");
        }
        notificationBuilder.setProgress(100, progress, false);
        // The doubled percent sign prints a literal %, so 42 renders as 42%.
        notificationBuilder.setContentText(String.format("下载更新中...%1$d%%", progress));

        return notificationBuilder.build();
    }

    /**
     * Looks up a tab's fragment by its tag; null if it was never created.
     */
    public Fragment getFragment(int id) {
        String fragmentTag = getFragmentTagName(id);
        return fragmentManager.findFragmentByTag(fragmentTag);
    }

    /**
     * Opens login with flag 1 and ids 118; the 118 case in onActivityResult continues the startup
     * dialogs after login.
     */
    public void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("flag", 1);
        intent.putExtra("ids", 118);
        startActivityIfLogin(intent);
        overridePendingTransition(R.anim.slide_stay, R.anim.slide_left_out);
    }

    /**
     * Opens the generic post screen with the board list shown.
     */
    public void toPost() {
        Intent intent = new Intent();
        intent.setClass(this, NewPostActivity.class);
        intent.putExtra("showBandList", true);
        intent.putExtra("needJump", true);
        startActivity(intent);
        overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
    }

    /**
     * Tag scheme shared by every lookup and add, such as home_fragment_content_2 for the message
     * tab.
     */
    public String getFragmentTagName(int id) {
        return "home_fragment_content_" + id;
    }

    /**
     * A running request is cancelled first so only one refresh request is active at a time.
     */
    private void doRefreshIndex() {
        if (mIndexRefreshTask != null && mIndexRefreshTask.getStatus() == AsyncTask.Status.RUNNING) {
            mIndexRefreshTask.cancel(true);
        }
        mIndexRefreshTask = new MenuFragmentActivity.IndexRefreshTask();
        mIndexRefreshTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Replaces any existing timer and fires once after 600000 ms (10 minutes); each completed
     * request schedules the next tick.
     */
    private void startIndexRefreshTimer() {
        cancelRefreshTiming();
        mIndexRefreshTimer = new Timer();
        mIndexRefreshTimer.schedule(new IndexRefreshTimerTask(), 600000L);
    }

    /**
     * Remembers the newest item time the tabs show and starts the refresh poll that asks the
     * server about newer ones.
     */
    public void beginRefreshTiming(String refreshTime) {
        this.refreshTime = refreshTime;
        startIndexRefreshTimer();
    }

    /**
     * Also clears the pending flag, so a later onResume does not start a refresh.
     */
    public void cancelRefreshTiming() {
        if (mIndexRefreshTask != null && mIndexRefreshTask.getStatus() == AsyncTask.Status.RUNNING) {
            mIndexRefreshTask.cancel(true);
        }
        indexRefreshTag = 0;
        if (mIndexRefreshTimer != null) {
            mIndexRefreshTimer.cancel();
        }

    }

    public void updateTopNoticeUI(boolean showRedTag) {
        View view = noticeTag;
        if (showRedTag) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
        //  不需要显示消息红点 先隐藏
    }

    /**
     * Logs the page statistic for the visible tab, runs any refresh that came due while paused,
     * and checks whether to show the send tip.
     */
    @Override
    public void onResume() {
        super.onResume();
        switch (mSelectedMenu) {
            case 0:
                LoadData.getInstance().statisticsDate("200000");
                break;
            case 1:
                LoadData.getInstance().statisticsDate("300001");
                break;
            case 2:
                LoadData.getInstance().statisticsDate("600000");
                break;
            case 3:
                LoadData.getInstance().statisticsDate("800000");
                break;
        }

        // Cleared before the pending check, so timer ticks after this point refresh right away.
        isOnPause = false;
        if (indexRefreshTag == 1) {
            doRefreshIndex();
        }
        showSendTip();
    }

    /**
     * Set before super.onPause, so a timer tick that lands during pausing only marks the refresh
     * as pending.
     */
    @Override
    public void onPause() {
        isOnPause = true;
        super.onPause();
    }

    /**
     * Handles new intents to the running activity: it closes the drawer, switches tabs per the
     * extras, runs any action and may check for a weak password.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        changeDraw(true);
        {
            if (intent.hasExtra("INTENT_DEST_ACTIVITY")) {
                intent.setClassName(this, intent.getStringExtra("INTENT_DEST_ACTIVITY"));
                switchFragment(mTabIdArr[getIntent().getIntExtra("INTENT_SELECT_MENU", 0)], mSelectedMenu);
            }
            // INTENT_SELECT_MENU_ITEM defaults to -1, which means no child page jump.
            if (intent.hasExtra("INTENT_SELECT_MENU")) {
                int subItem = intent.getIntExtra("INTENT_SELECT_MENU_ITEM", -1);
                switchFragment(mTabIdArr[intent.getIntExtra("INTENT_SELECT_MENU", 0)], mSelectedMenu, subItem);
            }
        }
        intentActionType(intent);
        /** 重新启动app判断是否强弱密码 */
        if (LoginUser.getUserId() != 0 && !SpUtil.get("LOGIN_SHOW_WEAK_PASSWORD_DIALOG", false)) {
            // The one-time weak-password flag is set whenever the user is logged in and it was
            // unset, even when this intent did not come from login and no request is made.
            SpUtil.editor().putBoolean("LOGIN_SHOW_WEAK_PASSWORD_DIALOG", true).apply();
            String fromLogin = intent.getStringExtra("fromLogin");
            if (TextUtils.equals(fromLogin, "yes")) {
                RetrofitFactory.Companion.getInstance().getService(JavaApiService.class)
                        .isWeakPasswordUser(AppContent.getCityName())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(data -> {
                            if (data != null && data.isSuccess()) {
                                final WeakPasswordDialog mSetNoticeDialog = WeakPasswordDialog.getInstance();
                                mSetNoticeDialog.setOnDismissListener(null);
                                mSetNoticeDialog.show(getSupportFragmentManager(), "weak_password_dialog");
                            }
                        }, throwable -> {
                        });
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sends this device's token to the server; a response code of 1 counts as success.
     */
    public class SaveDeviceInfoTask extends AsyncTask<Void, Void, Boolean> {

        public SaveDeviceInfoAfterInstallResponseData response;

        @Override
        public Boolean doInBackground(Void... params) {
            SaveDeviceInfoAfterInstallRequestData rqData = new SaveDeviceInfoAfterInstallRequestData();
            // When the stored device id is empty, the id from CommonUtil.getDeviceid is used
            // instead.
            rqData.setDeviceToken("".equals(AppContent.getDeviceID()) ? CommonUtil.getDeviceid(MenuFragmentActivity.this) : AppContent.getDeviceID());
            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(MenuFragmentActivity.this);
            response = (SaveDeviceInfoAfterInstallResponseData) accessor.execute(rqData);
            return response != null && (response.getCode() == 1L);
        }

        @Override
        public void onPostExecute(Boolean result) {
            // Only success clears the flag, so a failed upload is tried again on the next launch.
            if (result) {
                SpUtil.editor().putBoolean("SAVEDEVICEINFO720", false).apply();
            }
        }
    }

    /**
     * Each touch event goes first to every registered listener, then to normal dispatch. An
     * exception from a listener is logged and dispatch still happens.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        try {
            for (MyOnTouchListener listener : onTouchListeners) {
                listener.onTouch(ev);
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Listeners added by registerMyOnTouchListener; a listener stays here until unregistered.
     */
    private final ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<>(10);

    /**
     * Each call adds one entry, so registering the same listener twice calls it twice.
     */
    public void registerMyOnTouchListener(MyOnTouchListener mMyOnTouchListener) {
        onTouchListeners.add(mMyOnTouchListener);
    }

    public void unregisterMyOnTouchListener(MyOnTouchListener mMyOnTouchListener) {
        onTouchListeners.remove(mMyOnTouchListener);
    }

    /**
     * Starts the launch location permission check, tied to this activity's lifecycle; its callback
     * continues the startup dialog chain.
     */
    private void startLocate() {
        AppLaunchPermissionCheck mAppLaunchPermissionCheck = new AppLaunchPermissionCheck(MenuFragmentActivity.this);
        getLifecycle().addObserver(mAppLaunchPermissionCheck);
        // popDialogs is posted to the decor view, so it runs after the current frame. A
        // HomeLocateEvent goes out only if location succeeded, and it carries whether this was the
        // first time; the first-time flag is then cleared.
        mAppLaunchPermissionCheck.setLocationCallback((TaskCallBack<Boolean>) o -> {
            getWindow().getDecorView().post(MenuFragmentActivity.this::popDialogs);
            if (o) {
                EventBus.getDefault().post(new HomeLocateEvent(SpUtil.get("ISFIRSTINTOHOMEFOR_LOCATION", true)));
            }
            SpUtil.editor().putBoolean("ISFIRSTINTOHOMEFOR_LOCATION", false).apply();

        });
        mAppLaunchPermissionCheck.getLocationStart();
    }

    /**
     * Shows the notification prompt once per install; its dismissal continues to weakPassword. If
     * it was shown before, weakPassword runs at once.
     */
    private void popDialogs() {
        if (!SpUtil.get("SET_NOTICE_AT_FIRST", false)) {
            SetNoticeDialog setNoticeDialog = SetNoticeDialog.getInstance();
            setNoticeDialog.setOnDismissListener(dialog -> weakPassword());
            setNoticeDialog.show(getSupportFragmentManager(), "set_notice_dialog");
            SpUtil.editor().putBoolean("SET_NOTICE_AT_FIRST", true).apply();
            return;
        }
        weakPassword();
    }

    /**
     * Rebuilds the activity when any RecreateEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecreateEvent event) {
        recreate();
    }

    /**
     * Sticky, so a teenage mode change posted before registration is still applied when onCreate
     * registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTeenageEvent(TeenageEvent event) {
        teenageChange();
    }

    /**
     * Checks the weak-password status once per flag lifetime. Every path, including errors and
     * closing the dialog, ends in doFirstDialog, which keeps the chain going.
     */
    private void weakPassword() {
        if (LoginUser.getUserId() == 0 || SpUtil.get("LOGIN_SHOW_WEAK_PASSWORD_DIALOG", false)) {
            doFirstDialog();
            return;
        }
        // The flag is written before the request, so a failed request is not retried.
        SpUtil.editor().putBoolean("LOGIN_SHOW_WEAK_PASSWORD_DIALOG", true).apply();
        RetrofitFactory.Companion.getInstance().getService(JavaApiService.class)
                .isWeakPasswordUser(AppContent.getCityName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    if (data != null && data.isSuccess()) {
                        final WeakPasswordDialog mSetNoticeDialog = WeakPasswordDialog.getInstance();
                        mSetNoticeDialog.setOnDismissListener(dialog -> doFirstDialog());
                        mSetNoticeDialog.show(getSupportFragmentManager(), "weak_password_dialog");
                    } else {
                        doFirstDialog();
                    }
                }, throwable -> {
                    doFirstDialog();
                });
    }

    /**
     * Forwards the close request only when the current tab's fragment is the home fragment.
     */
    @Override
    public void closeWebView() {
        //关闭二级webview
        Fragment fragment = getFragment(mSelectedMenu);
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).closeWebView();
        }
    }

    /**
     * For logged-out users, shows one persistent login tip above the tab bar. Logging in removes
     * it the next time this runs.
     */
    private void showGotoLoginOrRegisterTip() {
        if (LoginUser.getUserId() != 0) {
            if (showGotoLoginOrRegisterTip != null) {
                showGotoLoginOrRegisterTip.remove();
            }
            return;
        }
        if (showGotoLoginOrRegisterTip == null) {
            GuidePage page = GuidePage.newInstance()
                    .setEverywhereCancelable(false)
                    .setBackgroundColor(Color.TRANSPARENT)
                    .setAllowDownViewClick(true)
                    .setLayoutRes(R.layout.goto_login_or_register_layout);
            // Lifts the anchor 74 dp above the bottom, so the tip sits over the tab bar.
            RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) showTipF.getLayoutParams();
            parms.bottomMargin = DensityUtil.dp2px(74);
            showGotoLoginOrRegisterTip = NewbieGuide.with(this)
                    .setLabel("showGotoLoginOrRegisterTip")
                    .anchor(showTipF)
                    .alwaysShow(true)
                    .addGuidePage(page)
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {
                            if (controller != null) {
                                // The tip view is grayed by BlackAndWhiteUtil and, when present,
                                // opens login on tap.
                                View imageView2 = controller.getCurrentLayout().findViewById(R.id.tip);
                                BlackAndWhiteUtil.INSTANCE.setViewGray(imageView2);
                                if (imageView2 != null) {
                                    imageView2.setOnClickListener(v -> {
                                        setStatistics("410428");
                                        toLogin();
                                    });
                                }
                            }
                        }

                        @Override
                        public void onRemoved(Controller controller) {

                        }
                    })
                    .show();
        }
    }

    /**
     * For logged-in users, shows a tip urging them to post, at most once per calendar day. It
     * appears when they have never posted or have not posted for over 20 days, limited to once
     * every 8 days.
     */
    private void showSendTip() {
        if (LoginUser.getUserId() == 0) {
            if (showSendTip != null) {
                showSendTip.remove();
            }
            return;
        }
        // The login tip is removed because both tips use the same anchor.
        if (showGotoLoginOrRegisterTip != null)
            showGotoLoginOrRegisterTip.remove();
        if (showSendTip != null) {
            return;
        }
        // Skipped on the first home visit, in teenage mode, or if the day's check already ran.
        if (SpUtil.get("ISFIRSTINTOHOMEFORREFRESH", true) || TeenageSetting.isOpen()) {
            return;
        }
        long openTime = SpUtil.get("OPENAPPTIME", 0L);
        long now = DateUtil.getCurrentYMDLong();
        if (openTime == now) {
            return;
        }
        // Any earlier lookup is disposed first. This one also ends automatically on pause.
        if (showSendTipDisposable != null && !showSendTipDisposable.isDisposed()) {
            showSendTipDisposable.dispose();
        }
        showSendTipDisposable = UserHelper.getLastThreadTime()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE)))
                .subscribe(lastThreadTime -> {
                    // A failed lookup returns before the day is recorded, so the next resume tries
                    // again.
                    if ("apiFailTag".equals(lastThreadTime)) {
                        return;
                    }
                    SpUtil.editor().putLong("OPENAPPTIME", DateUtil.getCurrentYMDLong()).apply();
                    long lastThreadTimeL = 0L;
                    if (!TextUtils.isEmpty(lastThreadTime)) {
                        lastThreadTimeL = DateUtil.getYMDLong(lastThreadTime);
                    }
                    long lastShowSendTime = SpUtil.get(getShowSendLastTimeByUser(), 0L);
                    // The difference is treated as milliseconds and cut to whole days, minus 20. A
                    // last post 21 days ago gives 1 (shown); 20 days ago gives 0 (not shown).
                    long lastThreadInterval = (now - lastThreadTimeL) / 24 / 60 / 60 / 1000 - 20;
                    int currentTipType = 0;
                    if (lastThreadTimeL == 0) {
                        currentTipType = 1;
                    } else if (lastThreadInterval > 0) {
                        // Same day count with 7: a value above 0 needs 8 or more days since the
                        // tip last showed. A stored 0 means it never showed.
                        long showSendInterval = (now - lastShowSendTime) / 24 / 60 / 60 / 1000 - 7;
                        if (lastShowSendTime == 0 || showSendInterval > 0) {
                            currentTipType = 2;
                            SpUtil.editor().putLong(getShowSendLastTimeByUser(), now).apply();
                        }
                    } else if (!TextUtils.isEmpty(lastThreadTime)) {
                        // Once the user has posted within 20 days, the per-user reminder time is
                        // reset, so a later gap starts from scratch.
                        SpUtil.editor().putLong(getShowSendLastTimeByUser(), 0).apply();
                    }
                    // Tip type 1 uses the first-post image; type 2 uses the share-a-post image.
                    if (currentTipType != 0) {
                        GuidePage page = GuidePage.newInstance()
                                .setEverywhereCancelable(false)
                                .setBackgroundColor(Color.TRANSPARENT)
                                .setAllowDownViewClick(true)
                                .setLayoutRes(R.layout.send_tip_layout);
                        // Lifts the anchor 49 dp, a lower position than the login tip's 74 dp.
                        RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) showTipF.getLayoutParams();
                        parms.bottomMargin = DensityUtil.dp2px(49);
                        final int fType = currentTipType;
                        showSendTip = NewbieGuide.with(this)
                                .setLabel("showSendTip")
                                .anchor(showTipF)
                                .alwaysShow(true)
                                .addGuidePage(page)
                                .setOnGuideChangedListener(new OnGuideChangedListener() {
                                    @Override
                                    public void onShowed(Controller controller) {
                                        if (controller != null) {
                                            ImageView imageView = controller.getCurrentLayout()
                                                    .findViewById(R.id.tip);
                                            if (imageView != null) {
                                                if (fType == 1) {
                                                    imageView.setImageResource(R.drawable.icon_send_tip);
                                                    imageView.setContentDescription("发布你的第一篇内容");
                                                } else if (fType == 2) {
                                                    imageView.setImageResource(R.drawable.icon_send_tip2);
                                                    imageView.setContentDescription("写帖子分享内容点这里");
                                                }

                                                // Tapping the tip image starts the posting flow; the
                                                // delete view only removes the tip.
                                                View imageView2 = controller.getCurrentLayout().findViewById(R.id.del);
                                                imageView.setOnClickListener(v -> {
                                                    setStatistics("410408");
                                                    gotoPost();
                                                });

                                                imageView2.setOnClickListener(v -> {
                                                    setStatistics("410409");
                                                    controller.remove();
                                                });
                                            }
                                        }
                                    }

                                    @Override
                                    public void onRemoved(Controller controller) {

                                    }
                                })
                                .show();
                    }
                });
    }

    /**
     * Key is per user id, so each account keeps its own last-shown time.
     */
    private String getShowSendLastTimeByUser() {
        return "SHOWSENDLASTTIME" + "_" + LoginUser.getUserId();
    }

    /**
     * Lets callers hide the send tip; the controller is kept, so showSendTip will not build a new
     * one.
     */
    public void removeSendTip() {
        if (showSendTip != null) {
            showSendTip.remove();
        }
    }

    /**
     * Starts this activity with the given tab position in INTENT_SELECT_MENU; the value must be 0
     * to 3.
     */
    public static void gotoPage(Context context, int page) {
        Intent intent = new Intent();
        intent.setClass(context, MenuFragmentActivity.class);
        intent.putExtra("INTENT_SELECT_MENU", page);
        context.startActivity(intent);
    }

}

/*
 * Builds a circle's home page out of three parts: a rebuilt header stack in mBinding.shrink, a
 * filter bar in mBinding.filter, and a thread feed in mBinding.mRecyclerView. The feed shows
 * either as a multi-type linear list (mItems, mAdapter) or as a two-column staggered waterfall
 * (mDatas, adapter). A full refresh goes onRefresh → startGetRecommendData →
 * startGetDiscoveryData, which fetches the index data and applies it with doFirstData before it
 * requests the first thread page. doRefreshData then rebuilds the header (setTopView), the bottom
 * web view (refreshWebview) and the feed (setAdapter). Load-more, filter changes and the cached
 * fallback (showCache → getPostData) reuse the shared paging and filter fields mPage, mPosition,
 * mbid, orderby and secInfoId. EventBus is registered in onCreateView and unregistered in
 * onDestroyView, and in between it drives posting, the bottom web view's height and like counts.
 */
package com.elrimex.elrimex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.NewPostActivity;
import com.elrimex.elrimex.activity.SecondlouActivity;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.adapter.SecondLouTagAdapter;
import com.elrimex.elrimex.adapter.SeedingAdapter;
import com.elrimex.elrimex.adapter.multitypeprovider.BaseBindingItemProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.BottomLoadingProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeBannerProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeExperienceProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeHotTagProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeSingleImgProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeThreadProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeTopThreadProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.SecondIndustryFourStyleProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.SecondIndustryThreeStyleProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.SecondIndustryTwoStyleProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.SecondLouSellerProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.SecondLouTagProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.SecondPicProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.SecondThreadFilterProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.SecondThreadHeaderProvider;
import com.elrimex.elrimex.common.AdvDisplayCodeUtil;
import com.elrimex.elrimex.common.BaseConfigUtil;
import com.elrimex.elrimex.common.CommentPostVerify;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.ElderSetting;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.TeenageSetting;
import com.elrimex.elrimex.common.ThreadExposureCodeUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.SpareDomainWebViewClient;
import com.elrimex.elrimex.databinding.FragmentSecondLouBinding;
import com.elrimex.elrimex.databinding.HomeThreadTopBinding;
import com.elrimex.elrimex.databinding.SecondLouCircleTopicLayoutBinding;
import com.elrimex.elrimex.databinding.SecondlouPopupBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.FilterInfo;
import com.elrimex.elrimex.model.HomeBanner;
import com.elrimex.elrimex.model.HomeExperienceEntity;
import com.elrimex.elrimex.model.HomeHotTagDatas;
import com.elrimex.elrimex.model.LoadingMoreType;
import com.elrimex.elrimex.model.MyOnTouchListener;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.model.ReMerchantData;
import com.elrimex.elrimex.model.Result;
import com.elrimex.elrimex.model.SecondFindData;
import com.elrimex.elrimex.model.SecondFindFourMore;
import com.elrimex.elrimex.model.SecondFindThree;
import com.elrimex.elrimex.model.SecondFindTwoLess;
import com.elrimex.elrimex.model.SecondLouFilterData;
import com.elrimex.elrimex.model.SecondLouPicListData;
import com.elrimex.elrimex.model.SecondLouTagData;
import com.elrimex.elrimex.model.SecondOtherData;
import com.elrimex.elrimex.model.SecondThreadHeader;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.model.ThreadSingleImgData;
import com.elrimex.elrimex.model.ThreadTopData;
import com.elrimex.elrimex.model.eventbus.HeightEvent;
import com.elrimex.elrimex.model.eventbus.HomeTopMoveEvent;
import com.elrimex.elrimex.model.eventbus.PostEvent;
import com.elrimex.elrimex.model.eventbus.ZanEvent;
import com.elrimex.elrimex.task.GetBoardThreadListTask;
import com.elrimex.elrimex.task.GetUserSecondIndexTask;
import com.elrimex.elrimex.task.GetUserSecondOtherTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.PageDataCacheUtil;
import com.elrimex.elrimex.util.RecordSetUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.ItemDecoration.SecondlouDecoration;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.elrimex.elrimex.view.videoplay.VideoUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子的首页
 */
public class SecondLouFragment extends HomeChildFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private final boolean isFirst = true;
    /**
     * Inflated once in onCreateView and kept for the fragment's lifetime, so initView runs only
     * once even when the view is recreated; null until the first onCreateView.
     */
    private FragmentSecondLouBinding mBinding;
    /**
     * Adapter for the linear (non-waterfall) feed, created on the first linear setAdapter call and
     * reused afterwards; null while only waterfall results have arrived.
     */
    private AppMultiTypeAdapter mAdapter;
    /**
     * Selected filter index, whose meaning depends on the mode. In waterfall it indexes
     * getFilterpf_infos() directly. In list mode 0 means "all" and position p maps to
     * getFilterpf_infos().get(p - 1), because showPopup puts an "all" entry first. It is also sent
     * with every thread-list request.
     */
    private int mPosition = 0;
    /**
     * Recreated by setTopView whenever a banner exists; onResumeOrSeleted and onUnselected use it
     * to start and stop the banner's auto-scroll.
     */
    private HomeBannerProvider bannerProvider;
    /**
     * Id of the selected filter entry, 0 when no filter applies; sent with thread-list requests.
     */
    private long secInfoId = 0;
    /**
     * Page sent with the next thread-list request. A refresh sets it to 1 and the cached fallback
     * sets it to 0; setAdapter and each successful load-more then add one, so a failed load-more
     * retries the same page.
     */
    private int mPage = 1;
    /**
     * Backs mAdapter in list mode. setAdapter replaces it with a new Items instance on each
     * rebuild, so mAdapter.setItems must follow any replacement.
     */
    private Items mItems = new Items();
    /**
     * Circle id taken from the "id" argument in initView; it keys requests, the header cache and
     * statistics.
     */
    private String secondid = "";
    /**
     * Taken from secondOtherData.getAids() unless elder mode is open, in which case it is empty;
     * forwarded to every thread-list request.
     */
    private String aids = "";
    /**
     * Board id and sort order of the selected filter entry; both are empty when no filter is
     * selected.
     */
    private String mbid = "";
    private String orderby = "";
    /**
     * Assigned EXPANDED in the constructor and final, so the check in onResumeOrSeleted always
     * re-enables pull-to-refresh.
     */
    private final State mCurrentState; //顶部下拉刷新控件的状态


    // 加载底部网页时附带的请求头
    private final Map<String, String> extraHeaders = new HashMap<>();
    /**
     * User id seen at the last refresh. onResumeOrSeleted compares it with LoginUser.getUserId()
     * and refreshes on any change, for example after a login or logout while the page was hidden.
     */
    private long mLatestUid = 0;

    /**
     * Backs the waterfall SeedingAdapter. It is final and cleared and refilled in place because
     * the adapter keeps a reference to this same list.
     */
    private final ArrayList<ThreadNormalData> mDatas = new ArrayList<>();
    /**
     * Waterfall adapter, created on the first waterfall setAdapter call; its load-more callback is
     * onLoadMoreRequested.
     */
    private SeedingAdapter adapter;
    /**
     * Set in doFirstData to secondOtherData.getPost_flow_type() == 1 and false when that data is
     * missing.
     */
    private boolean waterfall = false;//是否是瀑布流
    /**
     * Set in doFirstData from getPost_flow_check() == 1; when false, setAdapter empties and hides
     * the feed.
     */
    private boolean showFlow = true;//是否展示信息流
    /**
     * Default right-hand title of the list header, restored when the "all" filter is picked again.
     */
    private String filter_content = "";
    /**
     * Classify name of the selected filter. doFirstData uses it together with mbid to find the
     * same entry again after the server sends a new filter list.
     */
    private String filter_word = "";
    /**
     * Computed in doFirstData: with post_type 0 it needs a publish id and a city name, otherwise
     * it needs a publish link.
     */
    private boolean showPost = false;//是否展示发帖图标
    private int post_type = 0;// 0 默认通用发帖， 1 落地页
    private int showRecommend = 0;//= 1，展示新业务逻辑的推荐内容

    /**
     * Linear manager created once in initView and reused for list mode. The list scroll listener,
     * the exposure checks and the video helper all read positions from it, so those reads only
     * make sense while list mode is attached.
     */
    private LinearLayoutManager mRecyclerManager;

    /**
     * Header section data copied from the last successful index result by doFirstData. Each one
     * may be null, and setTopView skips any section whose data is null.
     */
    private HomeBanner homeBanner;
    private SecondFindData secondFindData;
    private SecondOtherData secondOtherData;
    private SecondThreadHeader secondThreadHeader;
    private HomeExperienceEntity experienceEntity;
    private SecondLouPicListData secondLouPicListData;
    private ReMerchantData merchantData;
    private HomeHotTagDatas hotTagDatas;
    private SecondLouTagData tagData;
    /**
     * Pinned threads from the latest thread-list result, kept only when getPost_flow_stick_check()
     * == 1 and null otherwise.
     */
    private ArrayList<ThreadTopData> topThreads;
    /**
     * Holder of the list-mode thread header; onItemClickListener updates its right_title when the
     * filter changes.
     */
    private SecondThreadHeaderProvider.ViewHolder viewHolder5;


    /**
     * Filter dropdown, built anew on each showPopup call; closePopupWindow tolerates null before
     * the first one exists.
     */
    private PopupWindow mPopupWindow;
    /**
     * True while no popup is open. showPopup sets it false and the dismiss listener restores it,
     * so searchall can toggle the popup with one button.
     */
    private boolean touch = true;
    /**
     * Screen Y of the filter bar, recorded when the popup opens; touchListener dismisses the popup
     * on an ACTION_UP above this line.
     */
    private int filterTop;
    /**
     * Arrow inside the clicked search_all view, looked up by searchall before showPopup runs,
     * because showPopup and the dismiss listener set its background.
     */
    private View down_icon;
    /**
     * Filter entries behind the current filter UI, rebuilt by setTopView in waterfall and by
     * showPopup in list mode; its indices line up with mPosition.
     */
    private SecondLouFilterData filterData;
    //是否有其他模块信息
    private boolean hasOther = false;

    //距离右侧的距离
    private int translationX;
    /**
     * True while the feed shows a fallback result. setAdapter then marks the footer as load-more
     * failed instead of complete. It is cleared by a successful refresh or load-more.
     */
    private boolean showCache = false;

    /**
     * Autoplay helper for list mode, created on the first list setAdapter call and bound to the
     * recycler view.
     */
    private VideoUtil mVideoUtil;

    /**
     * JavaScript bridge for the bottom web view, exposed to page scripts as webOpenJSBridge;
     * refreshWebview gives it the statistics message for the loaded page.
     */
    private WebOpenJavaScriptInterface bottomWebOpenJs = null;
    /**
     * Two-column spacing for the waterfall. setAdapter always removes it before adding it, so
     * repeated rebuilds do not stack the spacing.
     */
    private SecondlouDecoration decoration;
    /**
     * Ad and thread exposure trackers, created only in list mode and set to null in waterfall, so
     * the scroll callbacks skip exposure work there.
     */
    private AdvDisplayCodeUtil advDisplayCodeUtil = null;
    private ThreadExposureCodeUtil threadExposureCodeUtil = null;

    /**
     * Record of loaded threads. Each refresh clears it, and each page goes through
     * addValuesRemoveDuplicate before its items are shown.
     */
    private final RecordSetUtil.RecordSet mTidRecord = new RecordSetUtil().getThreadNormalRecordSet();

    /**
     * Topic grid view kept across header rebuilds so its adapter is reused; null whenever topics
     * are not shown in the header.
     */
    private SecondLouCircleTopicLayoutBinding mTopicsBinding;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; arguments
     * are supplied through getInstance.
     */
    public SecondLouFragment() {
        mCurrentState = State.EXPANDED;
    }

    /**
     * Same as the two-argument form with extId 0.
     */
    public static SecondLouFragment getInstance(String scondid) {
        return getInstance(scondid, 0);
    }

    /**
     * Stores the circle id under "id" and extId under "extId"; extId is read only by getCacheTag.
     */
    public static SecondLouFragment getInstance(String scondid, int extId) {
        SecondLouFragment fragment = new SecondLouFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", scondid);
        bundle.putInt("extId", extId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Prefers the field filled in initView and falls back to the arguments before the view exists;
     * returns "" when neither holds an id.
     */
    public String getSecondid() {
        if (CommonUtil.isNotEmpty(secondid)) {
            return secondid;
        }
        if (getArguments() != null) {
            return getArguments().getString("id", "");
        }

        return "";
    }

    /**
     * Concatenates the circle id and extId, so id "123" with extId 4 gives "1234"; returns null
     * when there is no id.
     */
    public String getCacheTag() {
        if (CommonUtil.isEmpty(getSecondid())) {
            return null;
        }
        return getSecondid() + (getArguments() != null ? getArguments().getInt("extId", 0) : 0);
    }

    /**
     * Resets both scroll levels: the feed goes to its first item and the outer container scrolls
     * back to the header stack.
     */
    public void moveToTop() {
        if (mBinding != null) {
            mBinding.mRecyclerView.scrollToPosition(0);
            mBinding.csl.smoothScrollToChild(mBinding.shrink);
        }
    }

    /**
     * The binding is reused, so after the first call this only hands back the existing root. It is
     * detached from its old parent first, because a view that is still attached cannot be added to
     * a new container. Registration here pairs with the unregister call in onDestroyView.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == mBinding) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_second_lou, container, false);
            initView();
        }
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null) parent.removeView(mBinding.getRoot());
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    /**
     * One-time view setup on a fresh binding. The touch listener built here is attached to the
     * host activity only in onResumeOrSeleted.
     */
    private void initView() {

        if (getArguments() != null) {
            secondid = getArguments().getString("id", "");
        }

        // Distance in pixels that ivSendPost slides right to hide; showOrHideSendBtn compares
        // translationX against this exact value.
        translationX = CommonUtil.dp2px(activity, 70);

        initWebView();

        // Kept in a field so list mode can reuse the same manager on every rebuild.
        mRecyclerManager = new LinearLayoutManager(activity);
        mBinding.mask.setOnClickListener(clickListener);
        mBinding.ivSendPost.setOnClickListener(clickListener);
        mBinding.suspensionAdv.setOnClickListener(clickListener);
        mBinding.close.setOnClickListener(clickListener);

        // RefreshLayout
        mBinding.refreshView.setProgressBackgroundColorSchemeResource(R.color.color_base);
        mBinding.refreshView.setColorSchemeResources(R.color.color_primary);
        mBinding.refreshView.setSize(SwipeRefreshLayout.DEFAULT);
        mBinding.refreshView.setOnRefreshListener(this);

        // When the outer container leaves the top (oldScrollY 0) the whole page exposure for
        // secondid is sent; later scrolls check which feed items are visible. Both steps run only
        // in list mode, where threadExposureCodeUtil exists.
        mBinding.csl.setOnVerticalScrollChangeListener((v, scrollX, scrollY, oldScrollY) -> {
            if (threadExposureCodeUtil != null) {
                if (oldScrollY == 0) {
                    threadExposureCodeUtil.sendCode(secondid);
                } else {
                    //就是普通帖子的那套识别逻辑;
                    threadExposureCodeUtil.scrollCheckVisibleAllStatus(mItems, mBinding.mRecyclerView, mRecyclerManager);
                }
            }
        });
        // Two columns with 10 dp spacing, used for the waterfall layout.
        decoration = new SecondlouDecoration(2, CommonUtil.dp2px(activity, 10));

        // 触摸监听
        touchListener = ev -> {
            float curX = ev.getX();
            float curY = ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastMotionX = curX;
                    mLastMotionY = curY;
                    xDistance = yDistance = 0.0F;
                    isShow = true;
                    down = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 滑动使用距离
                    xDistance = Math.abs(curX - mLastMotionX);
                    yDistance = Math.abs(curY - mLastMotionY);
                    if (yDistance > xDistance && yDistance > 1) {
                        isShow = false;
                        if (down) {
                            down = false;
                            showOrHideSendBtn(false);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    isShow = true;
                    down = false;
                    // A release above the filter bar's top edge closes an open filter popup,
                    // because the popup itself ignores outside touches.
                    if (mPopupWindow != null && mPopupWindow.isShowing() && curY < filterTop) {
                        mPopupWindow.dismiss();
                    }
                    break;
            }

            return false;
        };
    }

    /**
     * JavaScript is enabled because the bottom page calls back through the bridge added below;
     * wide viewport plus overview mode fits the page to the view width.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        mBinding.webView.setHorizontalScrollBarEnabled(false);
        mBinding.webView.setVerticalScrollBarEnabled(false);

        int screenWidth = CommonUtil.getScreen(activity).s_width;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBinding.webView.getLayoutParams();
        // Height is two fifteenths of the screen width, so a 1080 px wide screen gives 144 px.
        lp.height = screenWidth * 2 / 15;
        mBinding.webView.setLayoutParams(lp);

        WebviewLoadUtil.webviewLoadUrl(activity, mBinding.webView);

        //打开js 接口
        bottomWebOpenJs = new WebOpenJavaScriptInterface(activity, mBinding.webView);

        // Page scripts reach bottomWebOpenJs under this name.
        mBinding.webView.addJavascriptInterface(bottomWebOpenJs, "webOpenJSBridge");
    }


    /**
     * Gesture state shared between touchListener, which writes it, and the checkState poll, which
     * reads isShow.
     */
    private float mLastMotionX;
    private float mLastMotionY;
    private float xDistance, yDistance;
    private boolean isShow = true;
    /**
     * Set on ACTION_DOWN and cleared on the first vertical move, so showOrHideSendBtn(false) runs
     * at most once per gesture.
     */
    private boolean down = false;
    private MyOnTouchListener touchListener;

    /**
     * Runs each time the page is resumed or selected. A full refresh starts when the login user
     * changed or when list mode has no items, which includes the first visit. It also resumes the
     * video and banner auto-scroll, attaches the touch listener to a supported host activity and
     * starts the button poll.
     */
    @Override
    public void onResumeOrSeleted(boolean isResume) {
        if (mCurrentState == State.EXPANDED) {
            mBinding.refreshView.setEnabled(true);
        }
        // Example: the user logs in elsewhere and returns; the new id differs from mLatestUid, so
        // the page refreshes with the new identity and the waterfall's picture mode is reapplied.
        if (mLatestUid != LoginUser.getUserId() || (!waterfall && mItems.isEmpty())) {
            mLatestUid = LoginUser.getUserId();
            mBinding.refreshView.setRefreshing(true);
            onRefresh();
            if (null != adapter) {
                adapter.setPicOpen(BaseConfigUtil.getIsPictureDetailType());
            }
        }
        if (mVideoUtil != null) {
            mVideoUtil.onResume();
        }
        if (bannerProvider != null) {
            bannerProvider.setScrollAutoManager(true);
            // Banner scrolling resumes only when the feed's first visible position is 0.
            if (mRecyclerManager != null && mRecyclerManager.findFirstVisibleItemPosition() == 0) {
                bannerProvider.changeScrollStatus(true);
            }
        }
        if (getActivity() instanceof MenuFragmentActivity) {
            ((MenuFragmentActivity) getActivity()).registerMyOnTouchListener(touchListener);
        }
        if (getActivity() instanceof SecondlouActivity) {
            ((SecondlouActivity) getActivity()).registerMyOnTouchListener(touchListener);
        }
        checkState();
    }

    /**
     * Mirrors onResumeOrSeleted: pauses video and banner scrolling, detaches the touch listener
     * and stops the button poll.
     */
    @Override
    public void onUnselected(boolean isPause) {
        if (mVideoUtil != null) {
            mVideoUtil.onPause();
        }
        if (bannerProvider != null) {
            bannerProvider.setScrollAutoManager(false);
            bannerProvider.changeScrollStatus(false);
        }
        if (getActivity() instanceof MenuFragmentActivity) {
            ((MenuFragmentActivity) getActivity()).unregisterMyOnTouchListener(touchListener);
        }
        if (getActivity() instanceof SecondlouActivity) {
            ((SecondlouActivity) getActivity()).unregisterMyOnTouchListener(touchListener);
        }
        // Disposing stops the 300 ms poll; onResumeOrSeleted starts a fresh one with checkState.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * Subscription of the 300 ms poll that applies isShow to the post button.
     */
    private Disposable mDisposable;

    /**
     * Every 300 ms on the main thread the current isShow is applied, so the button reappears
     * within about 300 ms of a finger lift. onBackpressureLatest drops ticks that pile up while
     * the main thread is busy.
     */
    @SuppressLint("AutoDispose")
    private void checkState() {
        mDisposable = Flowable.interval(300, TimeUnit.MILLISECONDS).onBackpressureLatest().observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> showOrHideSendBtn(isShow));
    }

    /**
     * 按滑动状态显示或收起发帖按钮
     */
    private void showOrHideSendBtn(boolean isShow) {
        try {
            if (mBinding != null && mBinding.ivSendPost != null
                    && (mBinding.ivSendPost.getTag() == null || isShow != (Boolean) mBinding.ivSendPost.getTag())) {
                if (!isShow || !showPost) {
                    mBinding.ivSendPost.animate().translationX(translationX).setDuration(300);
                    mBinding.ivSendPost.setTag(Boolean.FALSE);
                } else if (mBinding.ivSendPost.getTranslationX() == translationX) {
                    mBinding.ivSendPost.animate().translationX(0.0F).setDuration(300);
                    mBinding.ivSendPost.setTag(Boolean.TRUE);
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
            if (mBinding != null && mBinding.ivSendPost != null) {
                mBinding.ivSendPost.setTag(null);
                mBinding.ivSendPost.setTranslationX(0.0F);
            }
        }
    }

    /**
     * The binding outlives the view, but events stop here and video resources are released;
     * onCreateView registers again if the view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mVideoUtil != null) mVideoUtil.onDestory();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 执行首次加载数据的相关操作
     */
    private void doFirstData(GetUserSecondIndexTask.Result result) {
        if (result != null && result.isSuccess()) {
            this.secondThreadHeader = result.getThreadHeader();
            this.secondOtherData = result.getOtherData();
            this.homeBanner = result.getHomeBanner();
            this.secondFindData = result.getFindData();
            this.experienceEntity = result.getExperienceEntity();
            this.secondLouPicListData = result.getSecondLouPicListData();
            this.merchantData = result.getReMerchantData();
            this.hotTagDatas = result.getHotTagDatas();
            this.tagData = result.getTagData();

            if (secondOtherData != null && !ElderSetting.isOpen()) {
                aids = secondOtherData.getAids();
            } else {
                aids = "";
            }
            // Missing secondOtherData turns waterfall and the feed flags off and post_type to 0.
            waterfall = secondOtherData != null && secondOtherData.getPost_flow_type() == 1;
            showFlow = secondOtherData != null && secondOtherData.getPost_flow_check() == 1;
            //入口显示类型 ，1 直接跳webview ; 0:通用发帖
            post_type = secondOtherData == null ? 0 : secondOtherData.getDefaule_publish_type();
            showPost = secondOtherData != null && (post_type == 0 ? (!TextUtils.isEmpty(secondOtherData.getDefaule_publish_id())
                    && !TextUtils.isEmpty(secondOtherData.getDefaule_publish_city_name())) : !TextUtils.isEmpty(secondOtherData.getDefaule_publish_link()));
            showRecommend = secondOtherData == null ? 0 : secondOtherData.getNew_recommend_check();
            // mPosition is reset to 0 before the search, so when nothing matches, waterfall falls
            // back to the first entry.
            if (secondThreadHeader != null && secondThreadHeader.getFilterpf_infos() != null) {
                boolean find = false;
                filter_content = secondThreadHeader.getFilter_content();
                mPosition = 0;
                for (int i = 0; i < secondThreadHeader.getFilterpf_infos().size(); i++) {
                    if (filter_word.equals(secondThreadHeader.getFilterpf_infos().get(i).getClassify())
                            && mbid.equals(secondThreadHeader.getFilterpf_infos().get(i).getBid())) {
                        mPosition = i;
                        find = true;
                        break;
                    }
                }
                // Waterfall indexes entries directly and always applies the entry at mPosition,
                // whether or not the old selection was found.
                if (waterfall) {
                    mbid = secondThreadHeader.getFilterpf_infos().get(mPosition).getBid();
                    orderby = secondThreadHeader.getFilterpf_infos().get(mPosition).getOrder_by();
                    filter_word = secondThreadHeader.getFilterpf_infos().get(mPosition).getClassify();
                    secInfoId = secondThreadHeader.getFilterpf_infos().get(mPosition).getId();

                } else {
                    // In list mode a found entry at index i becomes mPosition i + 1, because the
                    // popup puts "all" at 0. For example, a match at index 2 gives mPosition 3.
                    if (find) {
                        mbid = secondThreadHeader.getFilterpf_infos().get(mPosition).getBid();
                        orderby = secondThreadHeader.getFilterpf_infos().get(mPosition).getOrder_by();
                        filter_word = secondThreadHeader.getFilterpf_infos().get(mPosition).getClassify();
                        secInfoId = secondThreadHeader.getFilterpf_infos().get(mPosition).getId();
                        // Makes the list header show the restored filter's name instead of its
                        // default text.
                        secondThreadHeader.setFilter_content(filter_word);
                        mPosition = mPosition + 1;
                    } else {
                        //后台没有找到选取的值，就恢复默认
                        mbid = "";
                        orderby = "";
                        mPosition = 0;
                        filter_word = "";
                        secInfoId = 0;
                    }
                }
            } else {
                mbid = "";
                orderby = "";
                mPosition = 0;
                filter_word = "";
                secInfoId = 0;
            }
        }
    }

    /**
     * mPage is 0 only on the cached-fallback path (getPostData), so showCache here marks a
     * fallback result. Such a result is shown even when it failed, which stops showCache →
     * getPostData → doRefreshData from looping. A fresh refresh that failed falls back to the
     * cache instead.
     */
    private void doRefreshData(GetBoardThreadListTask.Result result) {
        mBinding.refreshView.setRefreshing(false);
        showCache = mPage == 0;
        if (result.isSuccess() || showCache) {
            mTidRecord.clear();
            // Pinned threads are shown only when the circle enables them.
            topThreads = secondOtherData != null && secondOtherData.getPost_flow_stick_check() == 1 ? result.getTopThreads() : null;
            // Header first, then the bottom web view, then the feed. setTopView sets hasOther,
            // which setAdapter reads for the waterfall padding.
            setTopView();
            refreshWebview();
            setAdapter(result);
        } else {
            showCache();
        }
    }

    /**
     * Sets the host title when the host is SecondlouActivity, then shows and loads the bottom web
     * page only when the circle enables it and gives a URL; otherwise the bottom container is
     * hidden.
     */
    private void refreshWebview() {

        if (activity instanceof SecondlouActivity) {
            if (secondOtherData != null) {
                ((SecondlouActivity) activity).setTitle(secondOtherData.getSec_name());
            }
        }
        if (secondOtherData != null && secondOtherData.getBottom_layer_check() == 1 && secondOtherData.getBottom_layer_url() != null) {
            mBinding.bottom.setVisibility(View.VISIBLE);
            // Device, session and login values go with the request as HTTP headers on the page
            // load.
            extraHeaders.put("dt", AppContent.getDt());
            extraHeaders.put("imei", AppContent.getDeviceID());
            extraHeaders.put("fromapp", "19lou_life");
            extraHeaders.put("sid", LoginUser.getToken());
            extraHeaders.put("deviceId", AppContent.getDeviceID());
            // A transparent background lets the container behind the page show through.
            int color = activity.getResources().getColor(R.color.transparent);

            if (bottomWebOpenJs != null) {
                bottomWebOpenJs.setStatisticsOfAnyMessage(String.format(Locale.getDefault(), "410166_%s_%s_%s", AppContent.getCityName(), secondid, secondOtherData.getBottom_layer_url()));
            }

            mBinding.webView.setBackgroundColor(color);
            // The URL is trimmed because stray whitespace from the server would break the load.
            mBinding.webView.loadUrl(secondOtherData.getBottom_layer_url().trim(), extraHeaders);
            mBinding.webView.setWebViewClient(new SpareDomainWebViewClient(mBinding.webView.getSettings().getUserAgentString()) {
                @Override
                @SuppressLint("NewApi")
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                }

                @Override
                public void onPageFinished(WebView view, String url) {

                }

                // http(s) links with an UNKNOWN_TYPE hit result return false, so the WebView
                // itself loads them. Other http(s) links are loaded into this same view. Any other
                // scheme goes to CommonUtil.startExtApp, and returning true stops the WebView from
                // handling it.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url != null && url.matches("^https?://.*")) {
                        WebView.HitTestResult hit = view.getHitTestResult();
                        if (hit == null || hit.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                            return false;
                        } else {
                            view.loadUrl(url);
                        }
                    } else {
                        CommonUtil.startExtApp(activity, url);
                    }
                    return true;
                }
            });
        } else {
            mBinding.bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the header from the cached index JSON stored under secondid and "SecondLou_head",
     * if present, then reloads the first thread page. Any exception, for example a parse failure,
     * is logged and the page is left as it was.
     */
    private void showCache() {
        try {
            String head = PageDataCacheUtil.getCityCacheData(secondid, "SecondLou_head");
            if (!TextUtils.isEmpty(head)) {
                Type type = new TypeToken<GetUserSecondIndexTask.Result>() {
                }.getType();
                GetUserSecondIndexTask.Result result = GsonUtil.getGson().fromJson(head, type);
                doFirstData(result);
            }
            getPostData(0);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * 从第0页重新获取帖子列表，ids为0时走完整的刷新流程，否则只刷新列表
     */
    private void getPostData(int ids) {
        mPage = 0;
        GetBoardThreadListTask.getData(aids, orderby, mbid, secondid, 0, showFlow, mPosition, secInfoId, showRecommend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(result -> {
                    showCache = true;
                    if (ids == 0) {
                        doRefreshData(result);
                    } else {
                        setAdapter(result);
                    }
                }, throwable -> mBinding.refreshView.setRefreshing(false));
    }

    /**
     * Pull-to-refresh entry point; it always does the full refresh, index data included.
     */
    @Override
    public void onRefresh() {
        CommonUtil.setStatistics("410046_%s_%s", AppContent.getCityName(), secondid);
        startGetRecommendData(true, true, secondid);
    }


    /*
     *complete==true    刷新操作
     *complete==false   加载操作
     *refreshAll==true  刷新时操作 是否执行全部刷新操作
     */
    private void startGetRecommendData(boolean complete, boolean refreshAll, String secondlouid) {

        // The spinner is only for pull-to-refresh, so load-more stops it straight away.
        if (!complete) {
            mBinding.refreshView.setRefreshing(false);
        }
        if (refreshAll) {
            startGetDiscoveryData(secondlouid);
            return;
        }
        if (complete) {
            mPage = 1;
        }

        GetBoardThreadListTask.getData(aids, orderby, mbid, secondlouid, mPage, showFlow, mPosition, secInfoId, showRecommend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(result -> {
                    // After a failed list reload with no filter (mPosition 0), the page-0 fallback
                    // is tried. With a filter, the failed result is still passed to setAdapter,
                    // which empties or rebuilds the feed.
                    if (complete) {
                        mTidRecord.clear();
                        if (result.isSuccess()) {
                            showCache = false;
                            setAdapter(result);
                        } else {
                            if (mPosition == 0) {
                                getPostData(1);
                            } else {
                                setAdapter(result);
                            }
                        }
                    } else {
                        // mPage is added to one only on success, so a failed page is requested
                        // again on the next try.
                        CommonUtil.setStatistics("410047_%s_%s_%d", AppContent.getCityName(), secondlouid, mPage);
                        if (waterfall) {
                            if (result.isSuccess()) {
                                // Only ThreadNormalData items enter the waterfall. With 20 items
                                // already shown and 8 new ones, the range notified is (20, 8);
                                // nothing is notified when no thread was added.
                                int positionStart = mDatas.size();
                                ArrayList<ThreadNormalData> addData = new ArrayList<>();
                                for (int i = 0; result.getItems().size() > 0 && i < result.getItems().size(); i++) {
                                    if (result.getItems().get(i) instanceof ThreadNormalData)
                                        addData.add((ThreadNormalData) result.getItems().get(i));
                                }
                                mTidRecord.addValuesRemoveDuplicate(addData);
                                mDatas.addAll(addData);
                                if (mDatas.size() > positionStart) {
                                    adapter.notifyItemRangeInserted(positionStart, mDatas.size() - positionStart);
                                }
                                adapter.loadMoreComplete();
                                mPage++;
                                adapter.setEnableLoadMore(result.isLoadMore());
                                showCache = false;
                            } else {
                                adapter.loadMoreFail();
                            }
                        } else {
                            if (result.isSuccess()) {
                                // The list appends every item type. With mItems at 30 after adding
                                // 10, the inserted range is (20, 10).
                                List<Object> addData = result.getItems();
                                if (result.getItems() != null && result.getItems().size() > 0) {
                                    mTidRecord.addValuesRemoveDuplicate(addData);
                                    mItems.addAll(addData);
                                    mAdapter.notifyItemRangeInserted(mItems.size() - addData.size(), addData.size());
                                }
                                mAdapter.loadMoreComplete();
                                mPage++;
                                mAdapter.setEnableLoadMore(result.isLoadMore());
                                showCache = false;
                            } else {
                                mAdapter.loadMoreFail();
                            }
                        }
                    }
                }, throwable -> {
                    mBinding.refreshView.setRefreshing(false);
                    if (waterfall) {
                        adapter.loadMoreFail();
                    } else {
                        mAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * 获取发现界面的数据
     */
    @SuppressLint("CheckResult")
    private void startGetDiscoveryData(String secondlouid) {
        mPage = 1;

        GetUserSecondIndexTask.getData(secondlouid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    doFirstData(result);
                    if (result.isSuccess()) {
                        PageDataCacheUtil.cacheData(AppContent.getCityName(), secondid, "SecondLou_head", GsonUtil.getGson().toJson(result));
                    }

                    Single single = null;
                    Single singleService = null;
                    ReMerchantData reMerchantData = result.getReMerchantData();
                    if (reMerchantData != null && !reMerchantData.isEmpty()) {
                        single = new GetUserSecondOtherTask().getBoardInfos(reMerchantData.getReMerchants()).subscribeOn(Schedulers.io());
                    }
                    if (single != null && reMerchantData.getIndustry_category_id() >= 0) {
                        //请求 本地服务
                        singleService = new GetUserSecondOtherTask().getIndustryService(reMerchantData.getIndustry_category_id()).subscribeOn(Schedulers.io());
                    }
                    Single<GetBoardThreadListTask.Result> threadEntityObs = GetBoardThreadListTask.getData(aids, orderby, mbid, secondlouid, mPage, showFlow, mPosition, secInfoId, showRecommend).subscribeOn(Schedulers.io());

                    if (single == null) {
                        return threadEntityObs;
                    } else if (singleService == null) {
                        return (Single<GetBoardThreadListTask.Result>) Single.zip(single, threadEntityObs, (list, threadEntityResult) -> threadEntityResult);
                    } else {
                        return (Single<GetBoardThreadListTask.Result>) Single.zip(single, singleService, threadEntityObs, (list, industrys, threadEntityResult) -> {
                            // The industry list is attached to the merchant data before the index
                            // result is serialized again, so the cached JSON is written after
                            // setIndustrys.
                            reMerchantData.setIndustrys((ArrayList) industrys);
                            if (result.isSuccess()) {
                                PageDataCacheUtil.cacheData(AppContent.getCityName(), secondid, "SecondLou_head", GsonUtil.getGson().toJson(result));
                            }
                            return threadEntityResult;
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(
                        this::doRefreshData,
                        throwable -> mBinding.refreshView.setRefreshing(false)
                );
    }

    /**
     * Sizes the popup to fill the space under the filter bar. Above API 24 it uses the visible
     * window frame: a frame of height 2000 with the filter bottom at 600 gives a 1400 px popup.
     * API 24 uses the display height instead, and older versions keep the MATCH_PARENT height set
     * in showPopup.
     */
    private void setPopupWindow() {
        View enclosure = mBinding.filter;
        if (enclosure == null) return;
        if (Build.VERSION.SDK_INT > 24) {
            Rect rect = new Rect();
            enclosure.getGlobalVisibleRect(rect);
            Activity activity = (Activity) enclosure.getContext();
            Rect rect1 = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect1);
            int windowHeight = rect1.height() - rect.bottom;
            mPopupWindow.setHeight(windowHeight);
            mPopupWindow.showAsDropDown(enclosure, 0, 0);
        } else if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            enclosure.getGlobalVisibleRect(rect);
            int windowHeight = enclosure.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            mPopupWindow.setHeight(windowHeight);
            mPopupWindow.showAsDropDown(enclosure, 0, 0);
        } else {
            mPopupWindow.showAsDropDown(enclosure, 0, 0);
        }
    }

    /**
     * 顶部的各个头
     */
    private void setTopView() {
        mBinding.shrink.removeAllViews();
        mBinding.filter.removeAllViews();
        hasOther = false;
        boolean hasAddItem = false;
        if (homeBanner != null) {
            // Marks the banner for a fresh bind, since a new provider and holder are created
            // below.
            homeBanner.setNeedRefresh(true);
        }
        if (homeBanner != null) {
            bannerProvider = new HomeBannerProvider(activity, secondid);
            HomeBannerProvider.ViewHolder bannerViewHolder = bannerProvider.onCreateViewHolder(LayoutInflater.from(activity), mBinding.shrink);
            bannerProvider.onBindViewHolder(bannerViewHolder, homeBanner);
            mBinding.shrink.addView(bannerViewHolder.itemView);
        }

        if (hotTagDatas != null && hotTagDatas.getDatas() != null && hotTagDatas.getDatas().size() > 0) {
            HomeHotTagProvider hotTagProvider = new HomeHotTagProvider(activity, false);
            hotTagProvider.setsId(secondid);
            HomeHotTagProvider.Viewholder hotTagViewholder = (HomeHotTagProvider.Viewholder) hotTagProvider.onCreateViewHolder(LayoutInflater.from(activity), mBinding.shrink);
            hotTagProvider.onBindViewHolder(hotTagViewholder, hotTagDatas);
            mBinding.shrink.addView(hotTagViewholder.itemView);
        }

        // 图片模块的样式，三个及以上的行业模块时为0
        int style = -1;
        if (secondFindData != null) {
            if (secondFindData instanceof SecondFindTwoLess) {
                SecondIndustryTwoStyleProvider secondIndustryTwoStyleProvider = new SecondIndustryTwoStyleProvider(activity, secondid, false);
                SecondIndustryTwoStyleProvider.ViewHolder holder = (SecondIndustryTwoStyleProvider.ViewHolder) secondIndustryTwoStyleProvider.onCreateViewHolder(LayoutInflater.from(activity), mBinding.shrink);
                secondIndustryTwoStyleProvider.onBindViewHolder(holder, (SecondFindTwoLess) secondFindData);
                mBinding.shrink.addView(holder.itemView);
                hasAddItem = true;
            } else if (secondFindData instanceof SecondFindThree) {
                SecondIndustryThreeStyleProvider secondIndustryThreeStyleProvider = new SecondIndustryThreeStyleProvider(secondid, false);

                BaseBindingItemProvider.ViewHolder holder = secondIndustryThreeStyleProvider.onCreateViewHolder(LayoutInflater.from(activity), mBinding.shrink);
                secondIndustryThreeStyleProvider.onBindViewHolder(holder, (SecondFindThree) secondFindData);
                mBinding.shrink.addView(holder.itemView);
                style = 0;
                hasAddItem = true;
            } else if (secondFindData instanceof SecondFindFourMore) {
                SecondIndustryFourStyleProvider secondIndustryFourStyleProvider = new SecondIndustryFourStyleProvider(activity, secondid, false);
                SecondIndustryFourStyleProvider.ViewHolder holder = (SecondIndustryFourStyleProvider.ViewHolder) secondIndustryFourStyleProvider.onCreateViewHolder(LayoutInflater.from(activity), mBinding.shrink);
                secondIndustryFourStyleProvider.onBindViewHolder(holder, (SecondFindFourMore) secondFindData);
                mBinding.shrink.addView(holder.itemView);
                style = 0;
                hasAddItem = true;

            }
        }

        // Picture module; unlike the preceding modules it sets hasOther.
        if (secondLouPicListData != null) {
            SecondPicProvider secondPicProvider = new SecondPicProvider(activity,secondLouPicListData.getPicTemplate(), secondid, style);
            BaseBindingItemProvider.ViewHolder holder = secondPicProvider.onCreateViewHolder(LayoutInflater.from(activity), mBinding.shrink);
            secondPicProvider.onBindViewHolder(holder, secondLouPicListData);
            mBinding.shrink.addView(holder.itemView);
            hasOther = true;
            hasAddItem = true;
        }
        // A divider is added only when something was shown above it.
        if (merchantData != null && !merchantData.isEmpty()) {
            if (hasAddItem) {
                addDivider();
            }
            SecondLouSellerProvider provider = new SecondLouSellerProvider(activity, secondid);
            BaseBindingItemProvider.ViewHolder holder = provider.onCreateViewHolder(LayoutInflater.from(activity), mBinding.shrink);
            provider.onBindViewHolder(holder, merchantData);
            mBinding.shrink.addView(holder.itemView);
            hasOther = true;
            hasAddItem = true;
        }

        // Topics go between merchants and pinned threads and add no divider of their own.
        addTopics();

        // Holder of the last pinned thread; its binding's own bottom separator can take the place
        // of the trailing divider.
        BaseBindingItemProvider.ViewHolder lastTopHolder = null;
        if (topThreads != null && topThreads.size() > 0) {
            if (hasAddItem) {
                addDivider();
            }
            HomeTopThreadProvider provider = new HomeTopThreadProvider(secondid);
            for (int i = 0; i < topThreads.size(); i++) {
                BaseBindingItemProvider.ViewHolder holder = provider.onCreateViewHolder(LayoutInflater.from(activity), mBinding.shrink);
                provider.onBindViewHolder(holder, topThreads.get(i));
                mBinding.shrink.addView(holder.itemView);
                if (i == topThreads.size() - 1) {
                    lastTopHolder = holder;
                }
            }
            hasOther = true;
            hasAddItem = true;
        }
        boolean addthreadHeader = false;
        if (secondThreadHeader != null) {
            // List mode puts the thread header in the filter container, and its clickListener
            // covers the search_all button that opens the popup.
            if (!waterfall) {//列表情况
                if (hasAddItem) {//前面有其他内容
                    addDivider();
                    hasAddItem = false;
                }
                SecondThreadHeaderProvider secondThreadHeaderProvider = new SecondThreadHeaderProvider(clickListener);
                viewHolder5 = (SecondThreadHeaderProvider.ViewHolder) secondThreadHeaderProvider.onCreateViewHolder(LayoutInflater.from(activity), mBinding.filter);
                secondThreadHeaderProvider.onBindViewHolder(viewHolder5, secondThreadHeader);
                mBinding.filter.addView(viewHolder5.itemView);
                addthreadHeader = true;
            }
        }
        // The waterfall filter is built straight from the server entries with no "all" entry, so
        // indices match mPosition as used by doFirstData. The chips are shown only with two or
        // more entries, but hasOther is set either way.
        if (secondThreadHeader != null) {
            if (waterfall) {
                filterData = new SecondLouFilterData();
                for (int i = 0; secondThreadHeader.getFilterpf_infos() != null && i < secondThreadHeader.getFilterpf_infos().size(); i++) {
                    ObservableBoolean isSelect = new ObservableBoolean(i == mPosition);
                    FilterInfo info = new FilterInfo(secondThreadHeader.getFilterpf_infos().get(i).getClassify(), isSelect);
                    filterData.add(info);
                }
                if (filterData.size() > 1) {
                    SecondThreadFilterProvider secondThreadFilterProvider = new SecondThreadFilterProvider(waterfall, activity, onItemClickListener);
                    BaseBindingItemProvider.ViewHolder holder = secondThreadFilterProvider.onCreateViewHolder(LayoutInflater.from(activity), mBinding.filter);
                    secondThreadFilterProvider.onBindViewHolder(holder, filterData);
                    mBinding.filter.addView(holder.itemView);
                    addthreadHeader = true;
                }
                hasOther = true;
            }
        }
        if (!addthreadHeader && hasAddItem) {
            // 最后一个置顶帖自带底部分隔，否则补一条分隔线
            if (lastTopHolder != null && lastTopHolder.getBinding() instanceof HomeThreadTopBinding) {
                ((HomeThreadTopBinding) lastTopHolder.getBinding()).setLast(true);
            } else {
                addDivider();
            }
            hasAddItem = false;
        }

        // The right-side floating layer and its close button are shown only when
        // getRightLayerCheck() == 1; a close tap hides them until the next rebuild.
        if (secondOtherData != null) {
            if (secondOtherData.getRightLayerCheck() == 1) {
                mBinding.suspensionAdv.setVisibility(View.VISIBLE);
                mBinding.close.setVisibility(View.VISIBLE);
                //二楼右侧浮层
                loadImage(mBinding.suspensionAdv, CommonUtil.imgToAtt3Size(secondOtherData.getRightLayerLogoUrl(), "m320x"));
            } else {
                mBinding.suspensionAdv.setVisibility(View.GONE);
                mBinding.close.setVisibility(View.GONE);
            }
        } else {
            mBinding.suspensionAdv.setVisibility(View.GONE);
            mBinding.close.setVisibility(View.GONE);
        }

        // Visibility only; the slide in and out is handled separately by showOrHideSendBtn.
        if (showPost && !TeenageSetting.isOpen()) {
            mBinding.ivSendPost.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivSendPost.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the topic grid in step with tagData. With place 0, no data or an empty list, any grid
     * view is removed and dropped. In waterfall, or with place 1, the grid is shown in the header;
     * the binding is reused, but it is added again each time because setTopView's removeAllViews
     * detached it. With place 2 in list mode, setAdapter puts tagData into the feed instead, so
     * the header copy is removed.
     */
    private void addTopics() {
        if (tagData == null || tagData.getTag_config_place() == 0 || tagData.isEmpty()) {
            if (mTopicsBinding != null) {
                if (mTopicsBinding.getRoot().getParent() != null) {
                    ((ViewGroup) mTopicsBinding.getRoot().getParent()).removeView(mTopicsBinding.getRoot());
                }
                mTopicsBinding = null;
            }
            return;
        }
        if (waterfall || tagData.getTag_config_place() == 1) {
            if (mTopicsBinding == null) {
                mTopicsBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(getContext()), R.layout.second_lou_circle_topic_layout, mBinding.csl, false);
                // Two-column grid; the adapter starts empty and gets its data from setNewData
                // below.
                mTopicsBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                mTopicsBinding.recyclerView.setAdapter(new SecondLouTagAdapter(new ArrayList<>()).setSecondId(secondid));
                mTopicsBinding.recyclerView.setTouchEventPriority(1);
            }
            mBinding.shrink.addView(mTopicsBinding.getRoot());
            mTopicsBinding.divider.setVisibility(View.VISIBLE);
            ((SecondLouTagAdapter) mTopicsBinding.recyclerView.getAdapter()).setNewData(tagData.getTag_config_list());
        } else if (mTopicsBinding != null) {
            if (mTopicsBinding.getRoot().getParent() != null) {
                ((ViewGroup) mTopicsBinding.getRoot().getParent()).removeView(mTopicsBinding.getRoot());
            }
            mTopicsBinding = null;
        }
    }

    /**
     * Adds a full-width 5 dp strip in the page's base color between header blocks.
     */
    private void addDivider() {
        View item = new View(activity);
        item.setBackgroundResource(R.color.color_base);
        mBinding.shrink.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(5)));
    }

    /**
     * Center-cropped image with a wide placeholder shown until it loads.
     */
    private void loadImage(ImageView img, String url) {
        Glide.with(img.getContext()).load(url).apply(new RequestOptions().centerCrop().placeholder(R.drawable.default_img_wide)).into(img);
    }

    /**
     * Builds the list-mode filter dropdown. "全部" (all) is entry 0 and server entry i becomes i +
     * 1, which matches how onItemClickListener and doFirstData read mPosition. The popup is
     * neither focusable nor outside-touchable, so it closes on a content tap, a filter pick, a
     * list scroll, a HomeTopMoveEvent or a release above filterTop. Opening flips the arrow up and
     * touch to false, and dismissing reverses both.
     */
    private void showPopup() {
        //设置contentView
        View contentView = LayoutInflater.from(activity).inflate(R.layout.secondlou_popup, null);
        SecondlouPopupBinding justifyBinding = DataBindingUtil.bind(contentView);
        if (justifyBinding == null) {
            return;
        }
        justifyBinding.layout_2.removeAllViews();
        if (secondThreadHeader != null) {
            filterData = new SecondLouFilterData();
            ObservableBoolean isSelect = new ObservableBoolean(mPosition == 0);
            filterData.add(new FilterInfo("全部", isSelect));
            for (int i = 0; i < secondThreadHeader.getFilterpf_infos().size(); i++) {
                isSelect = new ObservableBoolean(mPosition == i + 1);
                FilterInfo info = new FilterInfo(secondThreadHeader.getFilterpf_infos().get(i).getClassify(), isSelect);
                filterData.add(info);
            }
            SecondThreadFilterProvider secondThreadFilterProvider = new SecondThreadFilterProvider(waterfall, activity, onItemClickListener);
            BaseBindingItemProvider.ViewHolder viewHolder = secondThreadFilterProvider.onCreateViewHolder(LayoutInflater.from(activity), justifyBinding.layout_2);
            secondThreadFilterProvider.onBindViewHolder(viewHolder, filterData);
            justifyBinding.layout_2.addView(viewHolder.itemView);
        }
        contentView.setOnClickListener(view -> closePopupWindow());
        mPopupWindow = new PopupWindow(activity);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        //设置contentView
        mPopupWindow.setContentView(contentView);
        // Dims the page behind the options with a translucent black background.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        mPopupWindow.setOnDismissListener(() -> {
            touch = true;
            down_icon.setBackgroundResource(R.drawable.postarrow);
        });
        touch = false;
        down_icon.setBackgroundResource(R.drawable.postarrowup);
        setPopupWindow();
        // The filter's screen top is read after showing, for touchListener's dismiss check.
        int[] location = new int[2];
        mBinding.filter.getLocationOnScreen(location);
        filterTop = location[1];
    }

    private void closePopupWindow() {
        if (mPopupWindow != null) mPopupWindow.dismiss();
    }

    /**
     * Single-click handler shared by the feed's load-more footer, the header's search button, the
     * mask, the post button and the floating layer with its close button.
     */
    private final OnSingleClickListener clickListener = new OnSingleClickListener() {

        @Override
        public void doOnClick(View view) {
            int id = view.getId();
            if (id == R.id.textView2) {    //失败重试
                failReload();
            } else if (id == R.id.search_all) {//全文检索
                SecondLouFragment.this.setStatistics("401136_" + AppContent.getCityName() + "_" + secondid);
                searchall(view);
            } else if (id == R.id.mask) {
                // Asks the page script to hide itself and posts HeightEvent "0", which shrinks the
                // web view; the mask fades out after a 1 s delay.
                mBinding.webView.loadUrl("javascript:webViewHide()");
                EventBus.getDefault().post(new HeightEvent("0"));
                new Handler().postDelayed(() -> mBinding.mask.setVisibility(View.GONE), 1000);
            } else if (id == R.id.iv_send_post) {
                CommonUtil.setStatistics("410160_%s_%s", AppContent.getCityName(), secondid);
                // Disabled to block repeat taps; onEvent makes it clickable again when a PostEvent
                // arrives while this page is selected.
                mBinding.ivSendPost.setClickable(false);
                CommentPostVerify.isHasPermissions();
            } else if (id == R.id.close) {
                mBinding.suspensionAdv.setVisibility(View.GONE);
                mBinding.close.setVisibility(View.GONE);
            } else if (id == R.id.suspension_adv) {
                if (secondOtherData == null) return;
                CommonUtil.setStatistics("410167_%s_%s", AppContent.getCityName(), secondid);
                WebviewLoadUtil.addWebviewLoadJS(activity, secondOtherData.getRightLayerContentUrl());
            }
        }
    };

    /**
     * Retries only when the last feed item is the load-more footer: it is set back to the loading
     * look and the next page is requested.
     */
    private void failReload() {
        if (mItems.size() > 0 && mItems.get(mItems.size() - 1) instanceof LoadingMoreType) {
            ((LoadingMoreType) mItems.get(mItems.size() - 1)).setType(LoadingMoreType.Type.MORE);
            mAdapter.notifyDataSetChanged();
            startGetRecommendData(false, false, secondid);
        }
    }

    /**
     * When the outer container is already stuck at or past the filter bar, the popup toggles at
     * once. Otherwise the filter is scrolled into place first and the popup opens after 500 ms, so
     * it anchors to where the bar ends up. An open popup always closes straight away.
     */
    private void searchall(View view) {
        down_icon = view.findViewById(R.id.down_icon);
        if (mBinding.csl.getStickyY() > 0 && mBinding.csl.getStickyY() >= mBinding.filter.getTop()) {
            if (touch) {
                showPopup();
            } else {
                closePopupWindow();
            }
        } else {
            mBinding.csl.scrollToChild(mBinding.filter);
            if (touch) {
                mBinding.csl.postDelayed(this::showPopup, 500);
            } else {
                closePopupWindow();
            }
        }
    }

    /**
     * Picking the current position does nothing. Otherwise the selection marks are updated and the
     * filter fields are set from the picked entry: the index is used directly in waterfall, and
     * shifted by one in list mode, where 0 clears the filter. Example: list position 2 reads
     * server entry 1. Only the feed reloads from page 1; the header stays as it is.
     */
    private final BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        if (position == mPosition) return;
        mPosition = position;
        for (int i = 0; i < filterData.size(); i++) {
            filterData.get(i).getIsSelect().set(i == position);
        }
        // In list mode position 0 first stores the "all" label here and then clears it to ""
        // below, so doFirstData never tries to match that label.
        filter_word = filterData.get(position).getName();
        if (waterfall) {
            CommonUtil.setStatistics("410168_%s_%s_%s", AppContent.getCityName(), secondid, filter_word);
            mbid = secondThreadHeader.getFilterpf_infos().get(mPosition).getBid();
            orderby = secondThreadHeader.getFilterpf_infos().get(mPosition).getOrder_by();
            secInfoId = secondThreadHeader.getFilterpf_infos().get(mPosition).getId();
        } else {
            CommonUtil.setStatistics("410169_%s_%s_%s", AppContent.getCityName(), secondid, filter_word);
            if (viewHolder5 != null) {
                // "All" brings back the header's default text; any other pick shows the chosen
                // name.
                viewHolder5.right_title.setText(position == 0 ? filter_content : filterData.get(position).getName());
            }
            if (position == 0) {
                mbid = "";
                orderby = "";
                filter_word = "";
                secInfoId = 0;
            } else {
                mbid = secondThreadHeader.getFilterpf_infos().get(position - 1).getBid();
                orderby = secondThreadHeader.getFilterpf_infos().get(position - 1).getOrder_by();
                secInfoId = secondThreadHeader.getFilterpf_infos().get(position - 1).getId();
            }
        }

        startGetRecommendData(true, false, secondid);
        closePopupWindow();
    };

    /**
     * Builds the feed from a thread-list result in one of three ways: hidden when showFlow is off,
     * a staggered waterfall, or the multi-type list. It always ends at the top and adds one to
     * mPage, so a refresh at page 1 continues from page 2.
     */
    private void setAdapter(Result result) {
        // With the feed switched off, the active mode's data is emptied so old threads are not
        // kept, and the view is hidden.
        if (!showFlow) {
            if (waterfall) {
                mDatas.clear();
                if (adapter != null) {
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }
            } else {
                mItems = new Items();
                if (mAdapter != null) {
                    mAdapter.setItems(mItems);
                    mAdapter.loadMoreComplete();
                    mAdapter.notifyDataSetChanged();
                }
            }
            mBinding.mRecyclerView.setVisibility(View.GONE);
        } else {
            mBinding.mRecyclerView.setVisibility(View.VISIBLE);
            mBinding.mRecyclerView.setBackgroundColor(waterfall ? activity.getResources().getColor(R.color.post_gray) : activity.getResources().getColor(R.color.color_white));
            mBinding.mRecyclerView.setPadding(0, 0, 0, 0);

            if (waterfall) {//瀑布流
                // The adapter is created once; setAdapter only refills mDatas, which it already
                // holds.
                if (adapter == null) {
                    adapter = new SeedingAdapter(activity, mDatas);
                    adapter.setsId(secondid);
                    adapter.isFirstOnly(true);
                    adapter.setOnLoadMoreListener(this, mBinding.mRecyclerView);
                    adapter.openLoadAnimation(1);
                    adapter.setPicOpen(BaseConfigUtil.getIsPictureDetailType());
                }

                // Exposure tracking is list-only, and the null fields make the scroll callbacks
                // skip it.
                advDisplayCodeUtil = null;
                threadExposureCodeUtil = null;
                // GAP_HANDLING_NONE keeps columns from shuffling on their own; scrollListener does
                // the re-layout when the top is reached instead.
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                mBinding.mRecyclerView.setLayoutManager(layoutManager);
                mBinding.mRecyclerView.removeItemDecoration(decoration);
                mBinding.mRecyclerView.addItemDecoration(decoration);//添加10dp的高度间隔装饰对象
                // Clearing removes the list-mode listener, whose manager reads would not match a
                // staggered layout.
                mBinding.mRecyclerView.clearOnScrollListeners();
                mBinding.mRecyclerView.addOnScrollListener(scrollListener);
                mBinding.mRecyclerView.setAdapter(adapter);
                mDatas.clear();
                for (int i = 0; result.getItems().size() > 0 && i < result.getItems().size(); i++) {
                    if (result.getItems().get(i) instanceof ThreadNormalData)
                        mDatas.add((ThreadNormalData) result.getItems().get(i));
                }
                mTidRecord.addValuesRemoveDuplicate(mDatas);
                // A fallback result marks load-more as failed, so the footer offers a retry
                // instead of loading at once.
                if (showCache) {
                    adapter.loadMoreFail();
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.setEnableLoadMore(result.isLoadMore());
                adapter.notifyDataSetChanged();
                // Without extra header modules the waterfall gets a 10 dp top gap so cards do not
                // touch the header.
                if (!hasOther) {//没有其他插入的顶部信息时
                    mBinding.mRecyclerView.setPadding(0, CommonUtil.dp2px(activity, 10), 0, 0);
                }

            } else {

                // List mode reuses mRecyclerManager, which the scroll listener and video helper
                // read, and drops the waterfall decoration.
                mBinding.mRecyclerView.setLayoutManager(mRecyclerManager);
                mBinding.mRecyclerView.removeItemDecoration(decoration);
                mBinding.mRecyclerView.clearOnScrollListeners();
                mBinding.mRecyclerView.addOnScrollListener(onScrollListener);
                advDisplayCodeUtil = AdvDisplayCodeUtil.getThreadNormalDataUtil(secondid);
                threadExposureCodeUtil = new ThreadExposureCodeUtil<>();

                // Created before the adapter because HomeThreadProvider takes the helper in its
                // constructor.
                if (mVideoUtil == null) {
                    initVideoUtil();
                }

                // Registered once: single-image threads, normal threads with video, the load-more
                // footer, the experience block and the in-feed topic block. The footer's retry and
                // the load-more callback both lead to startGetRecommendData(false, false, ...).
                if (mAdapter == null) {
                    mAdapter = new AppMultiTypeAdapter();
                    HomeThreadProvider functionLayoutProvider = new HomeThreadProvider(activity, secondid, mVideoUtil);
                    functionLayoutProvider.setAdvClickCode("401138").setVideoMode(true).setAdapter(mAdapter);

                    mAdapter.register(ThreadSingleImgData.class, new HomeSingleImgProvider(activity, secondid));
                    mAdapter.register(ThreadNormalData.class, functionLayoutProvider);
                    mAdapter.register(LoadingMoreType.class, new BottomLoadingProvider(clickListener));
                    mAdapter.register(HomeExperienceEntity.class, new HomeExperienceProvider(activity, 2, secondid));
                    mAdapter.setLoadMoreListener(mBinding.mRecyclerView, () -> startGetRecommendData(false, false, secondid));
                    mAdapter.register(SecondLouTagData.class,new SecondLouTagProvider().setSecondId(secondid));
                }

                mBinding.mRecyclerView.setAdapter(mAdapter);
                // A fresh list; mAdapter.setItems below points the adapter at it.
                mItems = new Items();

                mTidRecord.addValuesRemoveDuplicate(result.getItems());

                // The topic block goes in first at index 5, and only when the page has at least 5
                // items; the experience block then goes in at 3. With 10 threads the experience
                // block lands at 3 and pushes the topic block to 6. Both inserts change
                // result.getItems() itself.
                if (tagData != null && tagData.getTag_config_place() == 2 && result.getItems().size() >= 5) {
                    result.getItems().add(5, tagData);
                }

                if (experienceEntity != null && result.getItems().size() >= 3) {//体验圈出现的位置
                    result.getItems().add(3, experienceEntity);
                }
                mItems.addAll(result.getItems());
                mAdapter.setItems(mItems);
                mAdapter.notifyDataSetChanged();
                if (showCache) {
                    mAdapter.loadMoreFail();
                } else {
                    mAdapter.loadMoreComplete();
                }
                mAdapter.setEnableLoadMore(result.isLoadMore());
                // Autoplay is checked again only when this page is the visible one.
                if (isSelected()) {
                    if (mVideoUtil != null) {
                        mVideoUtil.onRefresh();
                    }
                }
            }
        }
        mBinding.mRecyclerView.scrollToPosition(0);
        mPage++;
    }

    /**
     * Creates the list-mode video helper. Its visible-item check looks at positions first..last
     * from mRecyclerManager, collects normal threads that hold a video and have an address,
     * together with their positions, and hands them to hasVideotoPlay. It stops as soon as a
     * position reaches past mItems.
     */
    private void initVideoUtil() {
        mVideoUtil = new VideoUtil(activity, R.id.only_img_layout, R.id.only_img) {
            @Override
            public void checkListVideoItem() {
                // Skips the check while the page is not selected, so a hidden page does not start
                // playback.
                if (mItems == null || !SecondLouFragment.this.isSelected()) return;

                int first = mRecyclerManager.findFirstVisibleItemPosition();
                int last = mRecyclerManager.findLastVisibleItemPosition();


                if (first >= 0 && last >= 0) {

                    List<OpenVideoEntity> videoTidList = new ArrayList<>();
                    for (int i = first; i <= last; i++) {
                        if (i < mItems.size()) {
                            Object object = mItems.get(i);
                            if (object instanceof ThreadNormalData) {
                                ThreadNormalData normal = ((ThreadNormalData) object);
                                //需要进入的时候获取视频是否存在
                                if (normal.isHoldVideo() && CommonUtil.isNotEmpty(normal.getVideoAddr())) {
                                    videoTidList.add(new OpenVideoEntity(normal, i));
                                }
                            }
                        } else {
                            break;//出现数组问题不往下走了
                        }
                    }

                    if (!videoTidList.isEmpty()) {//检测是列表是否有视频播放
                        hasVideotoPlay(videoTidList);
                    }
                }
            }
        };

        // Binds the helper to the feed's recycler view and tags it with the circle id.
        mVideoUtil.boundListContainer(mBinding.mRecyclerView).setPageName(secondid);
    }

    /**
     * Load-more callback registered on the waterfall adapter; asks for the next page without a
     * full refresh.
     */
    @Override
    public void onLoadMoreRequested() {
        startGetRecommendData(false, false, secondid);
    }

    /**
     * Resizes the bottom web view on request from the page. "0" waits 500 ms on a worker thread,
     * then hides the mask and sets the view to 50 dp. Any other value is read as a whole number of
     * dp: the mask is shown and the view takes that height, so "300" gives 300 dp. The UI changes
     * run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final HeightEvent event) {
        if (event.getHeight().equals("0")) {
            new Thread(() -> {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    LoggerUtil.error(e);
                }
                activity.runOnUiThread(() -> {
                    mBinding.mask.setVisibility(View.GONE);
                    ViewGroup.LayoutParams lp = mBinding.webView.getLayoutParams();
                    lp.height = CommonUtil.dip2px(activity, 50);
                    mBinding.webView.setLayoutParams(lp);
                });
            }).start();
        } else {

            new Thread(() -> activity.runOnUiThread(() -> {
                mBinding.mask.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lp = mBinding.webView.getLayoutParams();
                lp.height = CommonUtil.dip2px(activity, Integer.valueOf(event.getHeight()));
                mBinding.webView.setLayoutParams(lp);
            })).start();
        }
    }

    /**
     * Result of the post-permission check. It is ignored unless this page is selected, so other
     * pages listening for the same event do not react. The post button is enabled again, and the
     * message picks login, authentication, a no-permission toast or posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostEvent event) {

        if (mBinding == null || !isSelected()) {
            return;
        }
        mBinding.ivSendPost.setClickable(true);
        if (event != null) {
            switch (event.getMessage()) {
                case "NO_NETWORK":
                    break;
                case "GOTO_AUTHENTICATION":
                    gotoRenzhen();
                    break;
                case "GOTO_LOGIN":
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("flag", 1);
                    intent.putExtra("ids", 118);
                    activity.startActivity(intent);
                    break;
                case "OTHER":
                    ToastShow.show(activity, "没有权限发帖");
                    break;
                case "GOTO_POST":
                    if (secondOtherData == null) return;
                    // Type 0 opens the native editor, and when showPost holds it is preset to the
                    // circle's category (the trimmed publish id read as a number) and city. Any
                    // other type opens the publish link in a web page.
                    if (post_type == 0) {//默认发帖
                        Intent mIntent = new Intent();
                        mIntent.setClass(activity, NewPostActivity.class);
                        mIntent.putExtra("showBandList", true);
                        mIntent.putExtra("needJump", true);
                        if (showPost) {
                            mIntent.putExtra("fromSecondLou", true);
                            mIntent.putExtra("mCategoryId", Integer.valueOf(secondOtherData.getDefaule_publish_id().trim()));
                            mIntent.putExtra("firstCityName", secondOtherData.getDefaule_publish_city_name());
                            mIntent.putExtra("sId", secondid);
                        }
                        activity.startActivity(mIntent);
                    } else {
                        //跳转webView
                        WebviewLoadUtil.globalLoadUrl(activity, secondOtherData.getDefaule_publish_link());
                    }
                    break;
            }
        }
    }

    /**
     * Keeps waterfall like counts in step with the rest of the app: the first card with the same
     * tidPid gets the new count and state, and the search stops there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZanEvent(ZanEvent event) {
        if (event != null && waterfall && mDatas != null) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (event.getTidPid().equals(mDatas.get(i).getTidPid())) {
                    mDatas.get(i).setZanCount(event.getZanNum());
                    mDatas.get(i).setZan(event.isZan());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
            }
        }
    }

    /**
     * Hides the bottom web container; callable from outside the fragment.
     */
    public void closeWebView() {
        mBinding.bottom.setVisibility(View.GONE);
    }

    /**
     * Type 0 of this event closes an open filter popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeTopMoveEvent event) {
        if (event != null && mBinding != null && event.type == 0) {
            closePopupWindow();
        }
    }

    /**
     * Does nothing while a refresh is running. The refresh is posted after the scroll so it starts
     * on a later main-thread pass, after the scroll requests.
     */
    @Override
    public void toTopandRefresh() {
        if (mBinding == null || mBinding.refreshView.isRefreshing()) return;

        moveToTop();
        mBinding.getRoot().post(() -> {
            mBinding.refreshView.setRefreshing(true);
            onRefresh();
        });
    }

    /**
     * Pull-to-refresh header state; only EXPANDED is ever assigned.
     */
    public enum State {
        EXPANDED,
        COLLAPSED
    }


    /**
     * List-mode scroll handling. It closes the popup on any scroll and allows pull-to-refresh only
     * while the first item is fully visible. It checks for videos when scrolling stops, updates
     * playback while moving, and reports ad exposure.
     */
    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Last scroll state, so onScrolled updates playback only during a drag or fling.
        private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            scrollState = newState;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (isSelected()) {
                    mVideoUtil.wifiStateCheckVideoExist();
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                closePopupWindow();
            }
            mBinding.refreshView.setEnabled(mRecyclerManager.findFirstCompletelyVisibleItemPosition() == 0);
            if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                if (isSelected()) {
                    mVideoUtil.onScrolled();
                }
            }

            if (advDisplayCodeUtil != null) {
                advDisplayCodeUtil.scrollCheckVisible(mItems, mRecyclerManager);
            }


        }
    };

    /**
     * Waterfall scroll handling. When scrolling stops with position 0 fully visible at the top of
     * either column (for example {0, 1}), span assignments are reset so the columns re-layout from
     * the top and close gaps left by GAP_HANDLING_NONE.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int[] intArray = new int[2];
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                if (staggeredGridLayoutManager != null) {
                    staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(intArray);
                    for (int i = 0; i < intArray.length; i++) {
                        if (intArray[i] == 0) {
                            staggeredGridLayoutManager.invalidateSpanAssignments();
                            break;
                        }
                    }
                }

            }
        }


    };

}

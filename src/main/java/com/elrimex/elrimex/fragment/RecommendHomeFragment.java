/*
 * Shows a pull-to-refresh list of many item types, each registered with its own provider in one
 * AppMultiTypeAdapter that reads the shared mItems list. Pages come from GetHomeRecommendTask
 * through startGetData: a refresh restarts at page 1 and replaces mItems, while the adapter's
 * load-more callback appends the next page. A refresh is triggered by a pull, by toTopandRefresh,
 * or by onResumeOrSeleted when the user or city changed. The root view is inflated once and kept,
 * so mItems, mPage and the adapter outlive view recreation. Selection and pause are passed on to
 * VideoUtil, which plays videos in visible threads, and to the banner provider's auto-scrolling.
 */
package com.elrimex.elrimex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeBannerProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeExperienceProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeHotTagProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeParallaxAdvProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeThreadHeaderProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeThreadProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeTimeNewsProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeTopAdvProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.SecondIndustryFourStyleProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.SecondIndustryThreeStyleProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.SecondIndustryTwoStyleProvider;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.BannerBean;
import com.elrimex.elrimex.database.entity.AdvThreadEntity;
import com.elrimex.elrimex.databinding.FragmentRecommendHomeBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.HomeBanner;
import com.elrimex.elrimex.model.HomeExperienceEntity;
import com.elrimex.elrimex.model.HomeHotTagDatas;
import com.elrimex.elrimex.model.HomeIntervalAll;
import com.elrimex.elrimex.model.HomeThreadHeader;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.model.SecondFindFourMore;
import com.elrimex.elrimex.model.SecondFindThree;
import com.elrimex.elrimex.model.SecondFindTwoLess;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.task.GetHomeRecommendTask;
import com.elrimex.elrimex.view.videoplay.VideoUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import me.drakeet.multitype.Items;

/**
 * 首页 -- 推荐
 * The city's top section (banner, hot tags, industry entrances, time news) followed by the
 * recommended threads with their ads, all from GetHomeRecommendTask.
 */
public class RecommendHomeFragment extends HomeChildFragment implements SwipeRefreshLayout.OnRefreshListener {

    private FragmentRecommendHomeBinding mBinding;
    private View mRootView;
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mRecyclerManager;
    private AppMultiTypeAdapter mAdapter;
    private HomeBannerProvider mBannerProvider;
    private VideoUtil mVideoUtil;
    /**
     * The recommend tab's title from resources, given to the providers and VideoUtil as the page
     * name and used in statistics keys.
     */
    private String sId;

    /**
     * The one list the adapter shows; startGetData and checkListVideoItem both work on it, so it
     * is only cleared and filled in place, never replaced.
     */
    private final Items mItems = new Items();
    private final GetHomeRecommendTask mTask = new GetHomeRecommendTask();
    /**
     * The running request, if any; startGetData uses it to drop a load-more while busy or to
     * cancel it on refresh.
     */
    private Disposable mDisposable;
    /** Next page to request. */
    private int mPage = 1;
    /**
     * Together with mLatestCity, the user id and city at the last reload; onResumeOrSeleted
     * compares them with the current ones.
     */
    private long mLatestUid = -1;
    private String mLatestCity = "";

    public static RecommendHomeFragment newInstance() {
        return new RecommendHomeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated once and reused, so the list survives view recreation.
        if (mRootView == null) {
            mBinding = FragmentRecommendHomeBinding.inflate(inflater, container, false);
            mRootView = mBinding.getRoot();
            initView();
        }
        // On a recreated view the kept root can still be attached to the old container; a View has
        // only one parent, so adding it again without detaching would throw.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    private void initView() {
        // Set first, because initVideoUtil and the providers below take sId when they are built.
        sId = getResources().getString(R.string.home_tab_recommend);
        mRecyclerView = mBinding.recycleview;
        mRefreshLayout = mBinding.refreshlayout;
        mBinding.signShake.setOnClickListener(v -> doSign());
        mRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_base);
        mRefreshLayout.setColorSchemeResources(R.color.color_primary);
        mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mRefreshLayout.setOnRefreshListener(this);

        mRecyclerManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mRecyclerManager);
        // Must run before the providers are registered: HomeThreadProvider is built with
        // mVideoUtil and would otherwise get null.
        initVideoUtil();

        mAdapter = new AppMultiTypeAdapter();
        mBannerProvider = new HomeBannerProvider(activity, sId);
        // The banner provider is kept in a field so onResumeOrSeleted and onUnselected can start
        // and stop its scrolling.
        mAdapter.register(HomeBanner.class, mBannerProvider);
        mAdapter.register(BannerBean.class, new HomeTopAdvProvider());
        mAdapter.register(HomeHotTagDatas.class, new HomeHotTagProvider(activity, true));
        mAdapter.register(SecondFindTwoLess.class, new SecondIndustryTwoStyleProvider(activity, sId, true));
        mAdapter.register(SecondFindThree.class, new SecondIndustryThreeStyleProvider(sId, true));
        mAdapter.register(SecondFindFourMore.class, new SecondIndustryFourStyleProvider(activity, sId, true));
        mAdapter.register(HomeIntervalAll.class, new HomeTimeNewsProvider(activity));
        mAdapter.register(HomeThreadHeader.class, new HomeThreadHeaderProvider());
        mAdapter.register(HomeExperienceEntity.class, new HomeExperienceProvider(activity, 1, sId));
        mAdapter.register(AdvThreadEntity.class, new HomeParallaxAdvProvider(activity));
        mAdapter.register(ThreadNormalData.class, new HomeThreadProvider(activity, sId, mVideoUtil));
        // The adapter shares mItems, so in-place changes show once the notify calls in
        // startGetData run.
        mAdapter.setItems(mItems);
        mAdapter.setLoadMoreListener(mRecyclerView, () -> startGetData(false));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initVideoUtil() {
        (mVideoUtil = new VideoUtil(activity, R.id.only_img_layout, R.id.only_img) {
            @Override
            public void checkListVideoItem() {
                // Nothing is played while this tab is not selected.
                if (!RecommendHomeFragment.this.isSelected()) {
                    return;
                }
                int start = mRecyclerManager.findFirstVisibleItemPosition();
                int end = mRecyclerManager.findLastVisibleItemPosition();
                // The layout manager returns -1 (RecyclerView.NO_POSITION) when no row is visible.
                if (start < 0 || end < 0) {
                    return;
                }
                List<OpenVideoEntity> listVideo = new ArrayList<>();
                // The size bound skips visible positions past the data. For example, with 10 items
                // and rows 8 to 10 visible, index 10 is never read.
                for (int i = start; i <= end && i < mItems.size(); i++) {
                    Object o = mItems.get(i);
                    if (o instanceof ThreadNormalData) {
                        ThreadNormalData itemData = (ThreadNormalData) o;
                        if (itemData.isHoldVideo() && CommonUtil.isNotEmpty(itemData.getVideoAddr())) {
                            // The adapter position is kept with the thread so VideoUtil knows
                            // which row to play in.
                            listVideo.add(new OpenVideoEntity(itemData, i));
                        }
                    }
                }
                if (!listVideo.isEmpty()) {
                    hasVideotoPlay(listVideo);
                }
            }
        }).boundListContainer(mRecyclerView);
        mVideoUtil.setPageName(sId);
    }

    /**
     * A refresh starts over from page 1 and replaces the list; load more appends the next page.
     * A refresh cancels a running request, load more waits for it.
     */
    private void startGetData(final boolean refresh) {
        // A request is still running.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            if (!refresh) {
                // Load-more is dropped so the same page is never requested twice.
                return;
            }
            // A refresh cancels the old request so that its late page can't be appended to the new
            // list.
            mDisposable.dispose();
        }
        if (refresh) {
            mPage = 1;
            mRefreshLayout.setRefreshing(true);
            CommonUtil.setStatistics("410046_%s_%s", AppContent.getCityName(), sId);
        } else {
            // Unlike a refresh, a load-more event also records the page being requested.
            CommonUtil.setStatistics("410047_%s_%s_%d", AppContent.getCityName(), sId, mPage);
        }
        mDisposable = mTask.getData(mPage, refresh)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(result -> {
                    mRefreshLayout.setRefreshing(false);
                    // This fails only with no result, or with an unsuccessful result that also has
                    // no items. Since && binds tighter than ||, an unsuccessful result that still
                    // carries items is shown.
                    if (result == null || !result.isSuccess() && result.getItems() == null) {
                        mAdapter.loadMoreFail();
                        return;
                    }
                    if (refresh) {
                        // The list is cleared only after a usable result, so a failed refresh
                        // keeps the old rows.
                        mItems.clear();
                    }
                    int start = mItems.size();
                    if (result.getItems() != null) {
                        mItems.addAll(result.getItems());
                        // mPage advances only when items arrived, so a result without an item list
                        // makes the next load ask for the same page again.
                        mPage++;
                    }
                    if (refresh) {
                        mAdapter.notifyDataSetChanged();
                        mVideoUtil.onRefresh();
                    } else {
                        // Only the appended range is announced. For example, with start 20 and 10
                        // new items, positions 20 to 29 are inserted.
                        mAdapter.notifyItemRangeInserted(start, mItems.size() - start);
                    }
                    mAdapter.loadMoreComplete();
                    // The server's isLoadMore flag decides whether further pages are requested.
                    mAdapter.setEnableLoadMore(result.isLoadMore());
                }, e -> {
                    // On error, mPage is unchanged, so a later load-more retries the same page.
                    mRefreshLayout.setRefreshing(false);
                    mAdapter.loadMoreFail();
                });
    }

    @Override
    public void onRefresh() {
        startGetData(true);
    }

    @Override
    public void onResumeOrSeleted(boolean isResume) {
        // Reload when nothing is shown yet, or the user or the city changed since the last load.
        if (mItems.isEmpty() || mLatestUid != LoginUser.getUserId()
                || !mLatestCity.equals(AppContent.getCityName())) {
            // The user and city are stored before the request, so they count as loaded even if the
            // request then fails.
            mLatestUid = LoginUser.getUserId();
            mLatestCity = AppContent.getCityName();
            startGetData(true);
            // A reload shows the new list from its top.
            mRecyclerView.scrollToPosition(0);
        }
        if (mVideoUtil != null) {
            mVideoUtil.onResume();
        }
        if (mBannerProvider != null) {
            mBannerProvider.setScrollAutoManager(true);
            // Banner scrolling resumes only when the banner row, position 0, is actually in view.
            if (mRecyclerManager != null && mRecyclerManager.findFirstVisibleItemPosition() == 0) {
                mBannerProvider.changeScrollStatus(true);
            }
        }
    }

    @Override
    public void onUnselected(boolean isPause) {
        if (mVideoUtil != null) {
            mVideoUtil.onPause();
        }
        if (mBannerProvider != null) {
            mBannerProvider.setScrollAutoManager(false);
            mBannerProvider.changeScrollStatus(false);
        }
    }

    @Override
    public void toTopandRefresh() {
        // Ignored while a refresh is already running.
        if (mRecyclerView != null && mRefreshLayout != null && !mRefreshLayout.isRefreshing()) {
            mRecyclerView.scrollToPosition(0);
            // Posted so that the refresh starts on a later main-thread pass, after the scroll
            // request.
            mRefreshLayout.post(this::onRefresh);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoUtil != null) {
            mVideoUtil.onDestory();
        }
    }
}

/*
 * Shows an education home feed in a RecyclerView: a banner, an entrance row and index items from a
 * config request and an index request, followed by pages of board threads, with pull-to-refresh,
 * load-more, inline video autoplay and exposure reporting. mPage drives the flow: 0 reloads the
 * first page in cache mode, 1 builds a fresh first page by zipping the config and index Singles
 * and then fetching threads, and higher values append thread pages through requestThread. A failed
 * fresh load falls back once to page 0. mItems is shared by the adapter, the video scanner and the
 * exposure tracker, and is replaced whole only on the main thread when a first page arrives.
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
import com.elrimex.elrimex.adapter.multitypeprovider.BottomLoadingProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.EduEntranceProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.EduItemTitleProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.EduOrganizationProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeBannerProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeExperienceProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeSingleImgProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeThreadProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HorizontalRecyclerProvider;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ThreadExposureCodeUtil;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.AppPortalInfo;
import com.elrimex.elrimex.model.AppPortalInfoList;
import com.elrimex.elrimex.model.EduItemTitleData;
import com.elrimex.elrimex.model.EduOrganizationItem;
import com.elrimex.elrimex.model.EduOrganizationListData;
import com.elrimex.elrimex.model.HomeBanner;
import com.elrimex.elrimex.model.HomeExperienceEntity;
import com.elrimex.elrimex.model.LoadingMoreType;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.model.Result;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.model.ThreadSingleImgData;
import com.elrimex.elrimex.task.GetBoardThreadListTask;
import com.elrimex.elrimex.task.GetEduConfigTask;
import com.elrimex.elrimex.task.GetEduIndexNewTask;
import com.elrimex.elrimex.task.SecondLouConfiguration;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.RecordSetUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.videoplay.VideoUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * Implements OnRefreshListener so the swipe layout's pull gesture lands in onRefresh, which
 * restarts from page 1.
 */
public class EduHomeFragment extends HomeChildFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String EDU_ID = "edu2";
    /**
     * Backing list for the adapter; swapped for a new list on each first-page load and appended to
     * by later pages.
     */
    private Items mItems = new Items();
    private AppMultiTypeAdapter mAdapter;
    /**
     * Written on an io thread inside the zip combiner; read for the board aids and for the
     * one-time experience entry.
     */
    private SecondLouConfiguration mConfig = null;
    private LinearLayoutManager mRecyclerManager;
    /**
     * 0 means a cache reload, 1 a fresh first page, and n > 1 the next thread page; it grows by
     * one after each successful page.
     */
    private int mPage = 1;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private boolean showCache = false;
    private HomeBannerProvider mBannerProvider;
    private ThreadExposureCodeUtil threadExposureCodeUtil = null;
    private View mRootView;
    private VideoUtil mVideoUtil;
    /**
     * User id seen at the last reload; starts at 0 and is compared in onResumeOrSeleted so a login
     * change reloads the feed.
     */
    private long mLatestUid;
    private final RecordSetUtil.RecordSet mTidRecord;

    {
        // The final record set is assigned in an instance initializer; handleResponseData clears
        // it for each first page.
        mTidRecord = new RecordSetUtil().getThreadNormalRecordSet();
    }

    private final OnSingleClickListener clickListener = new OnSingleClickListener() {

        @Override
        public void doOnClick(View v) {
            // Only the footer's retry text view triggers a reload; other clicks are ignored.
            if (v.getId() == R.id.textView2) {
                failReload();
            }
        }
    };

    private void failReload() {
        // Acts only when the last item is a LoadingMoreType footer, resetting it to MORE before
        // retrying. After a cache load mPage is 1, so this retry is a full first-page reload
        // rather than a requestThread call.
        if (mItems.size() > 0 && mItems.get(mItems.size() - 1) instanceof LoadingMoreType) {
            ((LoadingMoreType) mItems.get(mItems.size() - 1)).setType(LoadingMoreType.Type.MORE);
            mAdapter.notifyDataSetChanged();
            startGetRecommendData();
        }
    }

    public static EduHomeFragment getInstance() {
        return new EduHomeFragment();
    }

    private void handleResponseData(Result result, boolean isCache) {
        mRecyclerView.post(() -> {
            // Clearing first makes the record hold only this first page; requestThread adds later
            // pages to it.
            mTidRecord.clear();
            showCache = isCache;
            mTidRecord.addValuesRemoveDuplicate(result.getItems());
            mItems.addAll(result.getItems());

            // insert the experience entry two positions after the first normal thread
            if (mConfig != null && mConfig.getExperienceEntity() != null) {
                int index = -1;
                for (int i = 0; i < mItems.size(); i++) {
                    if (mItems.get(i) instanceof ThreadNormalData) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    // Example: first normal thread at index 3 gives index 5, inserted only if 5 <=
                    // size so add stays in range. The entity is then nulled so later refreshes
                    // skip it until a new config supplies one.
                    index = index + 2;
                    if (index <= mItems.size()) {
                        mItems.add(index, mConfig.getExperienceEntity());
                        mConfig.setExperienceEntity(null);
                    }
                }
            }
            mAdapter.setItems(mItems);
            mAdapter.notifyDataSetChanged();
            // A cache page marks load-more as failed, so the footer offers a retry instead of
            // loading the next page on its own.
            if (isCache) {
                mAdapter.loadMoreFail();
            } else {
                mAdapter.loadMoreComplete();
            }
            mAdapter.setEnableLoadMore(result.isLoadMore());
            if (isSelected()) {
                if (mVideoUtil != null) {
                    mVideoUtil.onRefresh();
                }
            }
            // Cache page 0 becomes 1 and fresh page 1 becomes 2, so load-more after a fresh page
            // calls requestThread, while after a cache page it repeats the first-page path.
            mPage++;
        });
    }

    private void initVideoUtil() {
        (mVideoUtil = new VideoUtil(mContext, R.id.only_img_layout, R.id.only_img) {
            @Override
            public void checkListVideoItem() {
                if (mItems == null || !EduHomeFragment.this.isSelected()) {
                    return;
                }
                int start = mRecyclerManager.findFirstVisibleItemPosition();
                int end = mRecyclerManager.findLastVisibleItemPosition();
                // A negative position means nothing is laid out, so there is nothing to scan.
                if (start < 0 || end < 0) {
                    return;
                }
                List<OpenVideoEntity> listVideo = new ArrayList<>();
                for (int i = start; i <= end; i++) {
                    // Visible positions can run past mItems; the loop stops there instead of
                    // throwing IndexOutOfBoundsException.
                    if (mItems.size() <= i) {
                        break;
                    }
                    Object o = mItems.get(i);
                    if (o instanceof ThreadNormalData) {
                        ThreadNormalData itemData = (ThreadNormalData) o;
                        if (itemData.isHoldVideo() && CommonUtil.isNotEmpty(itemData.getVideoAddr())) {
                            listVideo.add(new OpenVideoEntity(itemData, i));
                        }
                    }
                }
                // hasVideotoPlay is called only when at least one visible thread has a video
                // address; each candidate carries its adapter position.
                if (!listVideo.isEmpty()) {
                    hasVideotoPlay(listVideo);
                }
            }
        }).boundListContainer(mRecyclerView);
        mVideoUtil.setPageName(EDU_ID);
    }

    private void initView() {
        mRecyclerView = mRootView.findViewById(R.id.recycleview);
        mRefreshLayout = mRootView.findViewById(R.id.refreshlayout);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_base);
        mRefreshLayout.setColorSchemeResources(R.color.color_primary);
        mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mRefreshLayout.setOnRefreshListener(this);

        mRecyclerManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mRecyclerManager);
        mRecyclerView.addOnScrollListener(new NOnScrollListener());
        threadExposureCodeUtil = new ThreadExposureCodeUtil();
        initVideoUtil();

        mAdapter = new AppMultiTypeAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Base spacings of 15dp and 10dp, converted to pixels, used for both horizontal rows.
        int left = CommonUtil.dip2px(mContext, 15);
        int top = CommonUtil.dip2px(mContext, 10);
        HomeThreadProvider homeThreadProvider = new HomeThreadProvider(mContext, EDU_ID, mVideoUtil);
        homeThreadProvider.setAdvClickCode("401138").setVideoMode(true);
        mAdapter.register(ThreadSingleImgData.class, new HomeSingleImgProvider(mContext, EDU_ID));
        mAdapter.register(ThreadNormalData.class, homeThreadProvider);
        mBannerProvider = new HomeBannerProvider(mContext, EDU_ID);
        mBannerProvider.setScrollAutoManager(false);
        mAdapter.register(HomeBanner.class, mBannerProvider);
        mAdapter.register(LoadingMoreType.class, new BottomLoadingProvider(clickListener));
        mAdapter.register(EduItemTitleData.class, new EduItemTitleProvider(mContext));


        HorizontalRecyclerProvider entranceProvider = new HorizontalRecyclerProvider(AppPortalInfo.class, new EduEntranceProvider(mContext));
        int space = CommonUtil.dp2px(mContext, 2);
        // In dp terms: space 2, side padding 15 - 2 = 13, top and bottom padding 10 - 4 = 6, and 6
        // is also the gap between entrance items; pixel values depend on density and rounding.
        int padding = left - space;
        int paddingTop = top - (space + space);
        entranceProvider.setPadding(padding, paddingTop, padding, paddingTop);
        entranceProvider.setSpace(paddingTop);
        mAdapter.register(AppPortalInfoList.class, entranceProvider);


        HorizontalRecyclerProvider organizationProvider = new HorizontalRecyclerProvider(EduOrganizationItem.class, new EduOrganizationProvider(mContext));
        // Organization row: 15dp on every side and a 15 + 10 = 25dp gap between items.
        organizationProvider.setPadding(left, left, left, left);
        organizationProvider.setSpace(left + top);
        mAdapter.register(EduOrganizationListData.class, organizationProvider);

        mAdapter.register(HomeExperienceEntity.class, new HomeExperienceProvider(mContext, 2, EDU_ID));
        // Load-more reuses startGetRecommendData, which routes to requestThread only when mPage >
        // 1.
        mAdapter.setLoadMoreListener(mRecyclerView, EduHomeFragment.this::startGetRecommendData);
    }


    private void requestThread() {
        // Empty aids when no config has loaded yet.
        String aids = mConfig == null ? "" : mConfig.getAids();
        GetBoardThreadListTask.getData(aids, "", "", EDU_ID, mPage, true, 0, 0L, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // Statistics are sent here only for page 2 onward; a pull refresh is
                        // reported in onRefresh.
                        if (mPage > 1) {
                            CommonUtil.setStatistics("410047_%s_%s_%d", AppContent.getCityName(), EDU_ID, mPage);
                        }
                        List<?> items = (List<?>) result.getItems();
                        if (result.getItems() != null && result.getItems().size() > 0) {
                            mTidRecord.addValuesRemoveDuplicate(items);
                            mItems.addAll(items);
                            // Example: 20 items after adding 10 notifies a range starting at 10
                            // for 10 rows, leaving existing rows untouched.
                            mAdapter.notifyItemRangeInserted(mItems.size() - items.size(), items.size());
                        }
                        mAdapter.loadMoreComplete();
                        // mPage advances only on success, so a failed page is requested again on
                        // retry.
                        mPage++;
                        mAdapter.setEnableLoadMore(result.isLoadMore());
                    } else {
                        mAdapter.loadMoreFail();
                    }
                }, throwable -> mAdapter.loadMoreFail());
    }

    private void showCache() {
        try {
            // Page 0 makes both tasks receive true and makes handleResponseData treat the result
            // as a cache page.
            mPage = 0;
            startGetRecommendData();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    private void startGetRecommendData() {
        if (mPage == 1 || mPage == 0) {
            // This new list becomes mItems on the main thread once the threads load, and reaches
            // the adapter when handleResponseData calls setItems. Until then the old items stay.
            final Items newItems = new Items();
            // The spinner stays on for the whole chain; both subscribe branches turn it off.
            mRefreshLayout.setRefreshing(true);

            Single<SecondLouConfiguration> s = GetEduConfigTask.getData(mPage == 0);
            Single<Items> integerSingle = GetEduIndexNewTask.getData(mPage == 0);

            // zip waits for both Singles; the combiner fills mConfig and newItems as side effects
            // and returns a placeholder. Portal infos go to 0 and then the banner goes to 0, so
            // the banner ends first, portal second, then the index items.
            Single.zip(s, integerSingle, (secondLouConfiguration, fLFHomeItemList) -> {
                mConfig = secondLouConfiguration;
                    if (mConfig != null && mConfig.getAppPortalInfos() != null) {
                        newItems.add(0, mConfig.getAppPortalInfos());
                    }
                if (mConfig != null && mConfig.getHomeBanner() != null) {
                        newItems.add(0, mConfig.getHomeBanner());
                    }
                    newItems.addAll(fLFHomeItemList);
                    return new Object();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(o -> {
                    String aids = mConfig == null ? "" : mConfig.getAids();
                    // The thread request runs after the zip, so its aids come from the config just
                    // loaded.
                    return GetBoardThreadListTask.getData(aids, "", "", EDU_ID, mPage, true, 0, 0L, 0);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(result -> {
                    mRefreshLayout.setRefreshing(false);
                    if (result.isSuccess()) {
                        if (threadExposureCodeUtil != null) {
                            // Exposure state is cleared before the list is replaced, so old
                            // positions are not reported against new items.
                            threadExposureCodeUtil.clear();
                        }
                        mItems = newItems;
                        handleResponseData(result, mPage == 0);
                    } else {
                        // Guarded by mPage != 0 so a failed cache load does not retry forever;
                        // mPage stays 0 until a later reload.
                        if (mPage != 0) {
                            showCache();
                        }
                    }
                }, throwable -> {
                    mRefreshLayout.setRefreshing(false);
                    if (mPage != 0) {
                        showCache();
                    }
                });
        } else {
            requestThread();
        }
    }

    @Override
    public void onUnselected(boolean isPause) {
        if (mVideoUtil != null) {
            mVideoUtil.onPause();
        }
        if (mBannerProvider != null) {
            mBannerProvider.setScrollAutoManager(false);
            // Stops the banner's auto-scroll while the tab is hidden.
            mBannerProvider.changeScrollStatus(false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is inflated and initView runs only once; later calls reuse it with its
        // adapter and items.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_edu_home, container,
                    false);
            initView();
        }
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        // A view that still has a parent cannot be added to a new container, so it is detached
        // first to avoid IllegalStateException.
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoUtil != null) {
            mVideoUtil.onDestory();
        }
    }

    @Override
    public void onRefresh() {
        CommonUtil.setStatistics("410046_%s_%s", AppContent.getCityName(), EDU_ID);
        mPage = 1;
        startGetRecommendData();
    }

    @Override
    public void onResumeOrSeleted(boolean isResume) {
        mRefreshLayout.setEnabled(true);
        // Reloads when the list is empty (first show, or after failed loads) or when the logged-in
        // user differs from the last load.
        if (mItems.isEmpty() || mLatestUid != LoginUser.getUserId()) {
            mLatestUid = LoginUser.getUserId();
            mPage = 1;
            startGetRecommendData();
        }
        if (mVideoUtil != null) {
            mVideoUtil.onResume();
        }
        if (mBannerProvider != null) {
            mBannerProvider.setScrollAutoManager(true);
            // Banner auto-scroll starts only when row 0 is visible, which is the banner when the
            // config supplied one.
            if (mRecyclerManager != null && mRecyclerManager.findFirstVisibleItemPosition() == 0) {
                mBannerProvider.changeScrollStatus(true);
            }
        }
    }

    @Override
    public void toTopandRefresh() {
        super.toTopandRefresh();
        // Skipped while a refresh is running to avoid overlapping requests; the spinner and reload
        // are posted to the layout's queue.
        if (mRefreshLayout != null && !mRefreshLayout.isRefreshing()) {
            mRefreshLayout.post(() -> {
                mRefreshLayout.setRefreshing(true);
                onRefresh();
            });
        }
    }


    public class NOnScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Remembers the last state so onScrolled only drives video while a scroll is in progress.
         */
        private int scrollState = 0;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            scrollState = newState;
            // Video checks and exposure codes are sent only when scrolling settles and this tab is
            // selected.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && isSelected()) {
                mVideoUtil.wifiStateCheckVideoExist();
                if (threadExposureCodeUtil != null) {
                    threadExposureCodeUtil.sendCode(EDU_ID);
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (scrollState != RecyclerView.SCROLL_STATE_IDLE && isSelected()) {
                mVideoUtil.onScrolled();
            }
            // The visibility check runs on every scroll callback, selected or not, against the
            // current mItems.
            if (threadExposureCodeUtil != null) {
                threadExposureCodeUtil.scrollCheckVisibleAllStatus(mItems,
                        recyclerView, mRecyclerManager);
            }
        }
    }

}

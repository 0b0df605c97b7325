/*
 * Shows a paged feed of followed-user threads in a RecyclerView with pull-to-refresh and
 * load-more, backed by one mItems list that the multi-type adapter renders directly. On creation a
 * cached result from GetHomeFocusAllDataTask is shown, and each page request later appends threads
 * to mItems. After each page, extra rows are placed relative to the thread rows: a sticky header
 * at the top, a talents row, a banner, a last-read marker and a recommendation tip. A VideoUtil
 * subclass scans the visible rows for playable video threads. Selecting the tab reloads from page
 * 1 when the user or city changed, the list is empty or the parent HomeFragment flags new content.
 */
package com.elrimex.elrimex.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.adapter.multitypeprovider.AttentionRVProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.FocusTopStickProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeLookingRecordTipProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeMiddleBannerProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeNewSingleImgOrVideoThreadProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeRecommendFriendsTipProvider;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.communication.data.GetRecommendAttendThreadResponseData;
import com.elrimex.elrimex.communication.data.GetRecommendAttendUserResponseData;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.HomeBanner;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.task.GetFriendFeedTask;
import com.elrimex.elrimex.task.GetHomeFocusAllDataTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.RecordSetUtil;
import com.elrimex.elrimex.view.videoplay.VideoUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注首页 -- 关注列表
 */

public class FocusFragment extends HomeChildFragment implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout mRefreshLayout;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mRecyclerManager;
    private AppMultiTypeAdapter mAdapter;
    private TextView mTopNewTip;
    /**
     * Measured lazily in showNewTip; it is also the distance the tip slides up when it hides.
     */
    public int newTipHeight;//最新帖子消息提示的高度

    /**
     * Next page to request; it is advanced only after a successful response whose thread list is
     * non-null.
     */
    private int mPage = 1;
    private final int PAGESIZE = 10;

    /**
     * Server page count from the last non-empty page; load-more stays enabled while it is at least
     * mPage.
     */
    private int mTotalPage = 0;
    /**
     * Logged-in user id at the last load; a change triggers a full reload on resume.
     */
    private long mLastUid = -1;

    private final List<Object> mItems = new ArrayList<>();
    private View mRootView;
    private Disposable getDataDisposable = null;
    /**
     * Receives each page's threads through addValuesRemoveDuplicate before they enter mItems, and
     * is cleared together with mItems on a fresh first-page load.
     */
    private final RecordSetUtil.RecordSet mLatestTids = new RecordSetUtil().getThreadNormalRecordSet();

    private VideoUtil mVideoUtil;

    /**
     * Kept between pages because addBanner reads it on every page, not only when a result arrives.
     */
    private GetRecommendAttendThreadResponseData topBannerAndStickData;
    private String mLastCityName = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is reused across view recreations so the list and its scroll state
        // survive.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_focus, container, false);
            initView(mRootView);
        }
        // A reused root may still be attached to its previous container; a view can have only one
        // parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onRefresh() {
        startGetData(true);
    }

    private void initView(View mRootView) {
        mRecyclerView = mRootView.findViewById(R.id.recycleview);
        mTopNewTip = mRootView.findViewById(R.id.top_new_tip);
        mRefreshLayout = mRootView.findViewById(R.id.refreshlayout);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_base);
        mRefreshLayout.setColorSchemeResources(R.color.color_primary);
        mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mRecyclerManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mRecyclerManager);
        mRecyclerView.addOnScrollListener(onScrollListener);
        mAdapter = new AppMultiTypeAdapter();
        initVideoUtil();
        // The banner provider is kept in a field so tab selection can start and stop its
        // auto-scroll.
        bannerProvider = new HomeMiddleBannerProvider(context, getResources().getString(R.string.home_tab_attention));
        mAdapter.register(HomeBanner.class, bannerProvider);
        mAdapter.register(GetRecommendAttendThreadResponseData.class, new FocusTopStickProvider());
        // String rows are the recommendation tip markers "1" and "2" inserted by
        // addRecommendDataTip.
        mAdapter.register(String.class, new HomeRecommendFriendsTipProvider());
        mAdapter.register(GetHomeFocusAllDataTask.LookingRecord.class, new HomeLookingRecordTipProvider(this));
        mAdapter.register(GetRecommendAttendUserResponseData.class, new AttentionRVProvider());
        mAdapter.register(ThreadNormalData.class, new HomeNewSingleImgOrVideoThreadProvider(getActivity(), getResources().getString(R.string.home_tab_attention)));
        mAdapter.setItems(mItems);
        mAdapter.setLoadMoreListener(mRecyclerView, () -> startGetData(false));
        mRecyclerView.setAdapter(mAdapter);
        mLastUid = LoginUser.getUserId();
        mRefreshLayout.setOnRefreshListener(this);
        // Must run after the adapter is bound to mItems, because showCache fills the list and
        // calls notifyDataSetChanged.
        showCache();
    }

    private void initVideoUtil() {
        this.mVideoUtil = new VideoUtil(this.context, R.id.only_img_layout, R.id.only_img) {
            @Override
            public void checkListVideoItem() {
                // Goes through the static accessors because this anonymous VideoUtil subclass
                // reads the fragment's private list and layout manager.
                if (FocusFragment.getItems(FocusFragment.this) != null) {
                    int fVisiblePos = FocusFragment.getRecyclerManager(FocusFragment.this).findFirstVisibleItemPosition();
                    int lVisiblePos = FocusFragment.getRecyclerManager(FocusFragment.this).findLastVisibleItemPosition();
                    if (fVisiblePos >= 0 && lVisiblePos >= 0) {
                        List<OpenVideoEntity> listData = new ArrayList<>();

                        // Scans only the visible range, also bounded by the list size so a range
                        // that is stale after a list change cannot index past the end.
                        while(fVisiblePos <= lVisiblePos && FocusFragment.getItems(FocusFragment.this).size() > fVisiblePos) {
                            Object checkData = FocusFragment.getItems(FocusFragment.this).get(fVisiblePos);
                            if (checkData instanceof ThreadNormalData) {
                                ThreadNormalData threadNormalData = (ThreadNormalData)checkData;
                                if (threadNormalData.isHoldVideo() && CommonUtil.isNotEmpty(threadNormalData.getVideoAddr())) {
                                    // Stores the adapter position with the thread so VideoUtil can
                                    // find the row to play in.
                                    listData.add(new OpenVideoEntity(threadNormalData, fVisiblePos));
                                }
                            }
                            ++fVisiblePos;
                        }
                        if (!listData.isEmpty()) {
                            this.hasVideotoPlay(listData);
                        }
                    }
                }
            }
        };
        this.mVideoUtil.boundListContainer(mRecyclerView).setPageName(this.getResources().getString(R.string.home_tab_attention));
    }

    /**
     * Runs only when the list is still empty; it sets mTotalPage to 1 and disables load-more, so
     * further pages come only after a network refresh.
     */
    private void showCache() {
        GetHomeFocusAllDataTask.Result result = GetHomeFocusAllDataTask.getCacheData();
        if (null != result && mItems.isEmpty()) {
            mTotalPage = 1;
            List<ThreadNormalData> list = result.getThreadList();
            if (list != null && list.size() > 0) {
                List arr = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Each cached thread is rebuilt through getInstance before use.
                    arr.add(ThreadNormalData.getInstance(list.get(i), 1, false));
                }
                mLatestTids.addValuesRemoveDuplicate(arr);
                mItems.addAll(arr);
                if (result.isNewUser()) {
                    addRecommendDataTip(result);
                }
            }
            // Order matters: the sticky header is inserted at index 0 first, and
            // topBannerAndStickData is assigned before addBanner, which reads it.
            addStick(result);
            topBannerAndStickData = result.getTopBannerAndStickData();
            addTalentsView(result);
            addBanner();
            mAdapter.notifyDataSetChanged();
            mVideoUtil.onRefresh();
            mAdapter.setEnableLoadMore(false);
        }
    }

    private void showNewTip(String newTipContent) {
        if (mTopNewTip != null && !TextUtils.isEmpty(newTipContent)) {
            if (newTipHeight == 0) {
                newTipHeight = DensityUtil.dp2px(44);
            }
            mTopNewTip.setText(newTipContent);
            // Slides in over 400 ms, then after 2 s slides up by newTipHeight and fades out.
            mTopNewTip.animate().setDuration(400).translationY(0).alpha(1).start();
            mTopNewTip.postDelayed(() -> {
                if (mTopNewTip == null)
                    return;
                mTopNewTip.animate().setDuration(400).translationY(-newTipHeight).alpha(0).start();
            }, 2000);
        }
    }

    /**
     * init true means a refresh from page 1; false means load the next page.
     */
    private void startGetData(final boolean init) {
        // While a request is running, only a first-page refresh cancels and replaces it; every
        // other call, such as a second load-more, is dropped.
        if (getDataDisposable != null && !getDataDisposable.isDisposed()) {
            if (mPage == 1 && init) {
                getDataDisposable.dispose();
            } else {
                return;
            }
        }

        if (init) {
            mRefreshLayout.setRefreshing(true);
            mPage = 1;
            CommonUtil.setStatistics("410046_%s_%s", AppContent.getCityName(), context.getResources().getString(R.string.home_tab_attention));
        } else if (mPage >= 1) {
            CommonUtil.setStatistics("410047_%s_%s_%d", AppContent.getCityName(), context.getResources().getString(R.string.home_tab_attention), mPage);
        }
        getDataDisposable = GetHomeFocusAllDataTask.getData(mPage, PAGESIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(result -> {
                    mRefreshLayout.setRefreshing(false);
                    // A fresh first page replaces everything; the result is also saved as the
                    // cache that showCache reads on the next creation.
                    if (mPage == 1 && init) {
                        mItems.clear();
                        mLatestTids.clear();
                        mTotalPage = 0;
                        // Clears the parent's new-content flag so onResumeOrSeleted does not
                        // reload again because of it.
                        if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
                            ((HomeFragment)getParentFragment()).setFriendNewShow2(false);
                        }
                        showNewTip(result.getNewMsgTip());
                        GetHomeFocusAllDataTask.saveCacheData(result);
                    }

                    List<ThreadNormalData> list = result.getThreadList();
                    if (list != null && list.size() > 0) {
                        mLatestTids.addValuesRemoveDuplicate(list);
                        mItems.addAll(list);
                        if (mPage == 1 && result.isNewUser()) {//第一页，还是新用户，就add推荐 显示
                            addRecommendDataTip(result);
                        }
                        mTotalPage = result.getMax_page();
                    }

                    // Sticky header and talents row are added on the first page only, so later
                    // pages do not duplicate them.
                    if (mPage == 1) {
                        topBannerAndStickData = result.getTopBannerAndStickData();
                        addStick(result);
                        addTalentsView(result);
                    }
                    // Runs on pages 1 and 2 only; addBanner removes any old banner and places it
                    // again, so a first page with fewer than nine threads gets the banner moved
                    // once page 2 arrives.
                    if (mPage < 3) {
                        addBanner();
                    }
                    addLastLookingRecord();

                    // An empty but non-null list still advances the page, while mTotalPage keeps
                    // its previous value.
                    if (list != null) {
                        mPage++;
                    }

                    mAdapter.notifyDataSetChanged();

                    // mPage is already incremented here, so 2 means the first page has just
                    // loaded; the video scan then restarts.
                    if (mPage == 2 && list != null) {
                        mVideoUtil.onRefresh();
                    }
                    mAdapter.loadMoreComplete();
                    // Example: max_page 3; after page 3 loads mPage becomes 4, and 3 >= 4 disables
                    // load-more.
                    mAdapter.setEnableLoadMore(mTotalPage >= mPage);
                }, e -> {
                    mRefreshLayout.setRefreshing(false);
                    mAdapter.loadMoreFail();
                    // A failed first page leaves load-more off; a failed later page keeps it on so
                    // the user can retry.
                    mAdapter.setEnableLoadMore(mPage != 1);
                });
    }

    @Override
    public void onResumeOrSeleted(boolean selected) {
        mRefreshLayout.setRefreshing(false);

        boolean reloadForEffect = false;
        // The parent's flag is read only for a logged-in user (mLastUid > 0).
        if (mLastUid > 0 && getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
            reloadForEffect = ((HomeFragment) getParentFragment()).isFriendNewShow2();
        }

        if (LoginUser.getUserId() != mLastUid || CommonUtil.isEmpty(mLastCityName) || !mLastCityName.equals(AppContent.getCityName()) || mItems.isEmpty() || reloadForEffect) {
            mLastUid = LoginUser.getUserId();
            mLastCityName = AppContent.getCityName();
            // Any running request is cancelled first; startGetData(true) would ignore a new call
            // while one is running unless mPage is 1.
            if (getDataDisposable != null && !getDataDisposable.isDisposed()) {
                getDataDisposable.dispose();
            }
            mRefreshLayout.setRefreshing(true);
            onRefresh();
            mRecyclerView.scrollToPosition(0);//选中后 滑倒最顶上
        } else {
            try {
                // With no reload needed, the stored HOME_FOCUS_FRIEND_UID is reset to 0; a failing
                // preference write is only logged.
                SpUtil.editor().putLong("HOME_FOCUS_FRIEND_UID", 0).apply();
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        if (mVideoUtil != null) {
            this.mVideoUtil.onResume();
        }
        if (bannerProvider != null) {
            bannerProvider.setScrollAutoManager(true);
            // Banner auto-scroll is allowed again, but it starts only while the first row is on
            // screen.
            if (mRecyclerManager != null && mRecyclerManager.findFirstVisibleItemPosition() == 0) {
                bannerProvider.changeScrollStatus(true);
            }
        }
    }

    @Override
    public void onUnselected(boolean selected) {
        if (this.mVideoUtil != null) {
            this.mVideoUtil.onPause();
        }
        if (bannerProvider != null) {
            bannerProvider.setScrollAutoManager(false);
            bannerProvider.changeScrollStatus(false);
        }
    }

    public static LinearLayoutManager getRecyclerManager(FocusFragment focusHomeFragment) {
        return focusHomeFragment.mRecyclerManager;
    }

    public static List getItems(FocusFragment focusHomeFragment) {
        return focusHomeFragment.mItems;
    }

    /**
     * 圆点指示banner
     */
    private HomeMiddleBannerProvider bannerProvider;

    /**
     * Only records the latest scroll state; onScrolled adds nothing beyond the superclass.
     */
    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            scrollState = newState;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Removes the first existing banner, then inserts a fresh one; with no banner data it only
     * removes the old one.
     */
    private void addBanner() {
        if (topBannerAndStickData != null) {
            for (int i = 0; i < mItems.size(); i++) {
                if (mItems.get(i) instanceof HomeBanner) {
                    mItems.remove(i);
                    break;
                }
            }

            if (topBannerAndStickData.getHomeBanner() != null && topBannerAndStickData.getHomeBanner().getListdata() != null && topBannerAndStickData.getHomeBanner().getListdata().size() > 0) {
                int p = 0, pos = 0;
                for (int i = 0; i < mItems.size(); i++) {
                    // Counts thread rows only, so the sticky header and other inserted rows do not
                    // shift the target.
                    if (mItems.get(i) instanceof ThreadNormalData) {//找到第9个普通数据的位置
                        p++;
                        pos = i;
                    }
                    if (p == 9) {
                        break;
                    }
                }
                // Example: header at 0 and threads at 1 to 9 puts the ninth thread at index 9, so
                // the banner goes at 9, after eight threads.
                if (p == 9) {//有 9个了，再第9普通数据位置前 插入banner
                    mItems.add(pos, topBannerAndStickData.getHomeBanner());
                } else if (p < 9 && mTotalPage == mPage) {//到了最后一页了，怎么都不到九个，也就不用在乎了位置了，add到最后
                    mItems.add(topBannerAndStickData.getHomeBanner());
                }
            }
        } else {
            for (int i = 0; i < mItems.size(); i++) {
                if (mItems.get(i) instanceof HomeBanner) {
                    mItems.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * The header goes at index 0 only when it has sticky threads; a result without this data
     * removes the first existing header.
     */
    private void addStick(GetHomeFocusAllDataTask.Result result) {
        if (result != null && result.getTopBannerAndStickData() != null) {
            if (result.getTopBannerAndStickData().getStickThreadList() != null && result.getTopBannerAndStickData().getStickThreadList().size() > 0) {
                mItems.add(0, result.getTopBannerAndStickData());
            }
        } else {
            for (int i = 0; i < mItems.size(); i++) {
                if (mItems.get(i) instanceof GetRecommendAttendThreadResponseData) {
                    mItems.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * The marker key is a shared static value built as createdAt + "_" + tid; once a match is
     * found the key is emptied, so the marker is added only once.
     */
    private void addLastLookingRecord() {
        if (TextUtils.isEmpty(GetFriendFeedTask.last_looking_record_time_tid)) {
            return;
        }
        int firstThreadPos = -1;
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) instanceof ThreadNormalData) {
                // Records the first thread row so a match there, meaning nothing newer sits above
                // it, adds no marker.
                if (firstThreadPos == -1) {
                    firstThreadPos = i;
                }
                ThreadNormalData data = (ThreadNormalData) mItems.get(i);
                if (data != null && !TextUtils.isEmpty(data.getCreatedAt()) && data.getCreatedAt().concat("_").concat(String.valueOf(data.getTid())).equals(GetFriendFeedTask.last_looking_record_time_tid)) {
                    GetFriendFeedTask.last_looking_record_time_tid = "";//用完就置空
                    if (firstThreadPos == i) {//没有新消息的情况下
                        return;
                    }
                    // Inserted before the matched thread; since the first thread row comes
                    // earlier, i is at least 1 and i - 1 is the row just above, whose divider is
                    // hidden.
                    mItems.add(i, new GetHomeFocusAllDataTask.LookingRecord());
                    if (mItems.get(i - 1) instanceof ThreadNormalData) {
                        ((ThreadNormalData) mItems.get(i - 1)).setShowBottomLine(false);
                    } else if (mItems.get(i - 1) instanceof HomeBanner) {
                        ((HomeBanner) mItems.get(i - 1)).setHasDivider(false);
                    }
                    return;
                }
            }
        }
    }

    private void addTalentsView(GetHomeFocusAllDataTask.Result responseData) {
        // Skipped when the remembered user id is 0.
        if (responseData != null && mLastUid != 0) {
            GetRecommendAttendUserResponseData dataInfo = responseData.getTalent();
            if (dataInfo != null) {
                // 插在第四条帖子的位置，不足四条时追加到末尾
                int p = 0, pos = 0;
                // Same counting as addBanner: the talents row goes before the fourth thread, or at
                // the end when there are fewer than four.
                for (int i = 0; i < mItems.size(); i++) {
                    if (mItems.get(i) instanceof ThreadNormalData) {
                        p++;
                        pos = i;
                    }
                    if (p == 4) {
                        break;
                    }
                }
                if (p == 4) {
                    mItems.add(pos, dataInfo);
                } else if (p < 4) {
                    mItems.add(dataInfo);
                }
            }
        }
    }

    /**
     * Inserts a tip before the first thread that shows a follow button; if no thread does, nothing
     * is added.
     */
    private void addRecommendDataTip(GetHomeFocusAllDataTask.Result result) {
        // 在第一条显示关注按钮的帖子前插入提示
        int pos = -1;
        for (int i = 0; i < this.mItems.size(); i++) {
            if (this.mItems.get(i) instanceof ThreadNormalData) {
                if (((ThreadNormalData) this.mItems.get(i)).isShowFavBtn()) {
                    pos = i;
                    break;
                }
            }
        }

        if (pos >= 0) {
            // "2" and "1" choose the tip variant shown by HomeRecommendFriendsTipProvider.
            if (result.isNoDataShowRecommendTip()) {
                mItems.add(pos, "2");  //互动推荐
            } else {
                mItems.add(pos, "1");  //互动关注
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (this.mVideoUtil != null) {
            // Releases the video player before the fragment is torn down.
            this.mVideoUtil.onDestory();
        }
        super.onDestroy();
    }

    @Override
    public void toTopandRefresh() {
        // Ignored while a refresh is already showing, so repeated taps do not start overlapping
        // reloads.
        if (mRefreshLayout != null && !mRefreshLayout.isRefreshing()) {
            mRecyclerView.scrollToPosition(0);
            mRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }
}

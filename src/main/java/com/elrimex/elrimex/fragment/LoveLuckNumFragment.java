/*
 * Shows a list of user entries under a rebuilt header, with pull-to-refresh, paging and filtering.
 * Refreshes run checkData or onRefresh, then startGetRecommendData, which either fetches the index
 * data first through startGetDiscoveryData or goes straight to LoveHelper.getData. Results reach
 * doRefreshData, which rebuilds the header with setTopView and the list with setAdapter. Load-more
 * requests append to the shared mItems list and keep a picture block at index 4. mPage, isFilter,
 * currentRefreshTime and mItems are shared by all of these paths, and all results are handled on
 * the main thread.
 */
package com.elrimex.elrimex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.SecondlouActivity;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.adapter.multitypeprovider.BaseBindingItemProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.BottomLoadingProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.LoveLuckNumTop2Provider;
import com.elrimex.elrimex.adapter.multitypeprovider.LoveSingleBigUserProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.SecondIndustryFourStyleProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.SecondIndustryThreeStyleProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.SecondIndustryTwoStyleProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.SecondPicProvider;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.LoveHelper;
import com.elrimex.elrimex.common.ThreadExposureCodeUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.LoveUserEntity;
import com.elrimex.elrimex.communication.data.LoveUserInfoResponseData;
import com.elrimex.elrimex.databinding.FragmentLoveLouBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.LoadingMoreType;
import com.elrimex.elrimex.model.Result;
import com.elrimex.elrimex.model.SecondFindData;
import com.elrimex.elrimex.model.SecondFindFourMore;
import com.elrimex.elrimex.model.SecondFindThree;
import com.elrimex.elrimex.model.SecondFindTwoLess;
import com.elrimex.elrimex.model.SecondLouPicListData;
import com.elrimex.elrimex.model.SecondOtherData;
import com.elrimex.elrimex.model.eventbus.FilterEvent;
import com.elrimex.elrimex.task.GetUserSecondIndexTask;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.ItemDecoration.SecondlouDecoration;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.elrimex.elrimex.view.dialog.LoveFilterDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.AbstractCollection;
import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Load-more reaches startGetRecommendData both through onLoadMoreRequested and through the
 * listener set on the adapter in setAdapter, and both call it with the same arguments.
 */
public class LoveLuckNumFragment extends HomeChildFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "LoveLuckNumFragment";

    /**
     * Page number passed to LoveHelper.getData. Header refreshes reset it to 1, and each
     * successful rebuild or append adds one, so after the first page loads the next load-more asks
     * for page 2.
     */
    private int mPage = 1;
    /**
     * User id the list was loaded for; checkData reloads when LoginUser reports a different id.
     */
    private long mLatestUid = 0;
    /**
     * Backing list handed to the adapter. setAdapter swaps in a new instance and passes it to the
     * adapter, and appends then change it in place and notify by position.
     */
    private Items mItems = new Items();
    private FragmentLoveLouBinding mBinding;
    private LinearLayoutManager mRecyclerManager;
    private AppMultiTypeAdapter mAdapter;
    /**
     * Time of the last unfiltered refresh, used by onRefresh to skip pulls made within 5 seconds
     * of it.
     */
    private long currentRefreshTime;
    /**
     * Cleared by checkData before it starts a refresh and set again only in doRefreshData, so
     * after a failed refresh the next checkData tries again.
     */
    private boolean isRefreshS = true;
    private SecondlouDecoration decoration;
    private ThreadExposureCodeUtil threadExposureCodeUtil;
    /**
     * Static, so it is shared by every instance. It is fetched once while a user is logged in and
     * cleared on logout, and a code other than 100 switches the user provider into filter-list
     * mode.
     */
    public static LoveUserInfoResponseData currentUserInfo;
    /**
     * Cached header list. setTopView replaces it only when it is null or after a filter event.
     */
    public List<LoveUserEntity> cityRecommendLoveList;
    private SecondFindData secondFindData;
    private LoveFilterDialog loveFilterDialog;
    private String fromPage;
    /**
     * Once a FilterEvent sets this, the shown code never clears it. Requests then pass 1 as the
     * first argument, the 5-second throttle is skipped, and refreshes skip the index request.
     */
    public boolean isFilter;
    /**
     * One-shot flag that setTopView consumes to replace the cached header list with the filtered
     * response's list.
     */
    public boolean isFilterRefresh;
    private SecondLouPicListData secondLouPicListData;
    private BaseBindingItemProvider.ViewHolder viewHolder1;


    public final static String LoveLuckNum_ID = "love3";
    private final String secondid = LoveLuckNum_ID;


    /**
     * The id is stored under "id" and read back by initView as fromPage. The value "loveMain"
     * shows the top bar and lets onResume and filter events act even when the page is not
     * selected.
     */
    public static LoveLuckNumFragment getInstance(String id) {
        LoveLuckNumFragment loveLuckNumFragment = new LoveLuckNumFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        loveLuckNumFragment.setArguments(bundle);
        return loveLuckNumFragment;
    }


    /**
     * Runs once per binding, because onCreateView calls it only while mBinding is still null.
     */
    private void initView() {
        watchTime = 0;
        if (getArguments() != null) {
            fromPage = getArguments().getString("id", "");
            if ("loveMain".equals(fromPage)) {
                mBinding.rl.setVisibility(View.VISIBLE);
            }
        }
        mBinding.back.setOnClickListener(v -> {
            if (mActivity != null) {
                mActivity.finish();
            }
        });
        mBinding.title.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            moveToTop();
        });
        // The statistic is sent before the debounce check, so a rapid second tap is still counted
        // even though it builds no new dialog.
        mBinding.right.setOnClickListener(v -> {
            setStatistics("400010");
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            loveFilterDialog = new LoveFilterDialog(mActivity, 0);
        });
        mRecyclerManager = new LinearLayoutManager(mActivity);
        mBinding.refreshView.setProgressBackgroundColorSchemeResource(R.color.color_base);
        mBinding.refreshView.setColorSchemeResources(R.color.color_primary);
        mBinding.refreshView.setSize(SwipeRefreshLayout.DEFAULT);
        mBinding.refreshView.setOnRefreshListener(this);
        decoration = new SecondlouDecoration(2, CommonUtil.dp2px(mActivity, 10));
        // Scroll listener on the outer container. At the very top it sends the exposure code for
        // this page; anywhere else it checks which list items are visible.
        mBinding.csl.setOnVerticalScrollChangeListener((v, scrollX, oldScrollX, scrollY) -> {
            if (threadExposureCodeUtil != null) {
                if (scrollY == 0) {
                    threadExposureCodeUtil.sendCode(LoveLuckNum_ID);
                } else {
                    threadExposureCodeUtil.scrollCheckVisibleAllStatus(mItems, mBinding.mRecyclerView, mRecyclerManager);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rebuilds the header containers from scratch on each refresh. The recommended-user block
     * comes from the cached list, and then at most one find-data block is added, chosen by the
     * runtime type of secondFindData.
     */
    private void setTopView(LoveHelper.LoveResult data) {
        if (mActivity instanceof SecondlouActivity) {
            if (secondOtherData != null) {
                ((SecondlouActivity) mActivity).setTitle(secondOtherData.getSec_name());
            }
        }

        // Clearing first keeps repeated refreshes from stacking duplicate header views.
        mBinding.shrink.removeAllViews();
        mBinding.filter.removeAllViews();
        List<LoveUserEntity> cityRecommendLoveList = this.cityRecommendLoveList;
        // For example, the first refresh caches the response's list, a later plain refresh keeps
        // showing that cached list even if the new response has a different one, and a filter
        // refresh replaces it.
        if (cityRecommendLoveList == null || isFilterRefresh) {
            isFilterRefresh = false;
            if (data.cityRecommendLoveList != null) {
                cityRecommendLoveList = data.cityRecommendLoveList;
                this.cityRecommendLoveList = data.cityRecommendLoveList;
            }
        }
        if (cityRecommendLoveList != null && cityRecommendLoveList.size() > 0) {
            LoveLuckNumTop2Provider headAdapter = new LoveLuckNumTop2Provider(secondid);
            BaseBindingItemProvider.ViewHolder holder = headAdapter.onCreateViewHolder(LayoutInflater.from(mActivity), mBinding.shrink);
            headAdapter.onBindViewHolder(holder, cityRecommendLoveList);
            mBinding.shrink.addView(holder.itemView);
        }

        // secondFindData is set only by the index request, so filtered refreshes, which skip that
        // request, reuse the last value.
        if (secondFindData != null) {
            if (secondFindData instanceof SecondFindTwoLess) {
                SecondIndustryTwoStyleProvider provider = new SecondIndustryTwoStyleProvider(mActivity, secondid, false);
                SecondIndustryTwoStyleProvider.ViewHolder holder = provider.onCreateViewHolder(LayoutInflater.from(mActivity), mBinding.shrink);
                provider.onBindViewHolder(holder, (SecondFindTwoLess) secondFindData);
                mBinding.shrink.addView(holder.itemView);
            } else if (secondFindData instanceof SecondFindThree) {
                SecondIndustryThreeStyleProvider provider = new SecondIndustryThreeStyleProvider(secondid, false);
                BaseBindingItemProvider.ViewHolder holder = provider.onCreateViewHolder(LayoutInflater.from(mActivity), mBinding.shrink);
                provider.onBindViewHolder(holder, (SecondFindThree) secondFindData);
                mBinding.shrink.addView(holder.itemView);
            } else if (secondFindData instanceof SecondFindFourMore) {
                SecondIndustryFourStyleProvider provider = new SecondIndustryFourStyleProvider(mActivity, secondid, false);
                SecondIndustryFourStyleProvider.ViewHolder holder = provider.onCreateViewHolder(LayoutInflater.from(mActivity), mBinding.shrink);
                provider.onBindViewHolder(holder, (SecondFindFourMore) secondFindData);
                mBinding.shrink.addView(holder.itemView);
            }
        }
    }

    /**
     * Full-reset path. It drops exposure tracking, stops the spinner, marks the refresh as done
     * and then rebuilds the header and the list.
     */
    private void doRefreshData(LoveHelper.LoveResult data) {
        if (threadExposureCodeUtil != null) {
            threadExposureCodeUtil.clear();
        }
        mBinding.refreshView.setRefreshing(false);
        isRefreshS = true;
        // Filtered refreshes leave the timestamp alone, so they do not delay the next unfiltered
        // pull.
        if (!isFilter) {
            currentRefreshTime = System.currentTimeMillis();
        }
        setTopView(data);

        setAdapter(data);
    }

    /**
     * Runs on the io thread inside the flatMap. An unsuccessful or null result leaves the
     * previously loaded header and picture data in place.
     */
    private void doFirstData(GetUserSecondIndexTask.Result result) {
        if (result != null && result.isSuccess()) {
            secondOtherData = result.getOtherData();
            secondFindData = result.getFindData();
            secondLouPicListData = result.getSecondLouPicListData();
        }
    }

    /**
     * Chains the index request and the first unfiltered page, passing 0 as the mode whatever
     * isFilter says, and delivers the result to the main thread. The subscription is disposed at
     * ON_DESTROY, and an error only stops the spinner.
     */
    private void startGetDiscoveryData(String secondid) {
        mPage = 1;
        GetUserSecondIndexTask.getData(secondid)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(f -> {
                    doFirstData(f);
                    return LoveHelper.getData(0, mPage);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(result -> {
                    doRefreshData(result);
                }, e -> {
                    mBinding.refreshView.setRefreshing(false);
                });
    }

    /**
     * Has three modes: refreshAll hands off to the index chain; headerOrFooter true reloads page 1
     * and replaces the list; false appends the next page to mItems.
     */
    private void startGetRecommendData(boolean headerOrFooter, boolean refreshAll, String secondid) {
        if (refreshAll) {
            startGetDiscoveryData(secondid);
            return;
        }
        if (headerOrFooter) {
            mPage = 1;
        }
        LoveHelper.getData(isFilter ? 1 : 0, mPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(result -> {
                    if (headerOrFooter) {
                        mBinding.refreshView.setRefreshing(false);
                        if (result.isSuccess()) {
                            // A filtered refresh that comes back with no items shows a toast and
                            // then still rebuilds the list, which leaves it with only the picture
                            // block, if there is one.
                            if (isFilter && (result.getItems() == null || result.getItems().size() == 0)) {
                                ToastShow.show(mBinding.getRoot().getContext(), "找不到符合条件的人");
                            }
                            doRefreshData(result);
                        }
                    } else {
                        // The statistic records the page number before it is incremented below.
                        CommonUtil.setStatistics("410047_%s_%s_%d", AppContent.getCityName(), secondid, mPage);
                        if (result.isSuccess()) {
                            AbstractCollection items = result.getItems();
                            if (result.getItems() != null && result.getItems().size() > 0) {
                                mItems.addAll(items);
                                // Insertion starts at the old size. For example, with 10 items and
                                // 5 new ones, positions 10 to 14 are notified: 15 - 5 = 10, count
                                // 5.
                                mAdapter.notifyItemRangeInserted(mItems.size() - items.size(), items.size());
                            }
                            // keep the picture block at position 4
                            if (secondLouPicListData != null && (mItems.size() <= 4 || !(mItems.get(4) instanceof SecondLouPicListData))) {
                                // Any existing picture block is removed first so that only one
                                // copy stays. For example, with three users, the picture at index
                                // 3, and five more users appended, the list has 9 items and index
                                // 4 is a user. The picture is removed from index 3, leaving 8
                                // items, and then reinserted at index 4.
                                for (int i = 0; i < mItems.size(); i++) {
                                    if (mItems.get(i) instanceof SecondLouPicListData) {
                                        mItems.remove(i);
                                        mAdapter.notifyItemRemoved(i);
                                        break;
                                    }
                                }
                                if (mItems.size() > 4) {
                                    mItems.add(4, secondLouPicListData);
                                    mAdapter.notifyItemInserted(4);
                                } else {
                                    mItems.add(secondLouPicListData);
                                    mAdapter.notifyItemInserted(mItems.size() - 1);
                                }
                            }
                            mAdapter.loadMoreComplete();
                            // The page advances only after a successful append, so a failed
                            // load-more retries the same page.
                            mPage++;
                            mAdapter.setEnableLoadMore(result.isLoadMore());
                        } else {
                            // A response that is not successful marks the footer as failed, and
                            // the same page stays requested.
                            mAdapter.loadMoreFail();
                        }
                    }
                }, e -> {
                    // The error path stops the spinner as well, because the same method also
                    // serves header refreshes.
                    mBinding.refreshView.setRefreshing(false);
                    if (mAdapter != null) {
                        mAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Rebuilds the list from a response. The adapter is created once and reused, but the user
     * provider is registered again on every call so that its filter-list flag follows the current
     * isFilter and currentUserInfo. The picture provider is also registered again with the current
     * template.
     */
    private void setAdapter(Result data) {
        mBinding.mRecyclerView.setBackgroundColor(mActivity.getResources().getColor(R.color.color_white));
        mBinding.mRecyclerView.setPadding(0,0,0,0);
        mBinding.mRecyclerView.setLayoutManager(mRecyclerManager);
        mBinding.mRecyclerView.removeItemDecoration(decoration);
        // Clearing before adding keeps exactly one copy of onScrollListener attached across
        // repeated rebuilds.
        mBinding.mRecyclerView.clearOnScrollListeners();
        mBinding.mRecyclerView.addOnScrollListener(onScrollListener);
        // Turns off change animations so that items redraw in place instead of cross-fading when
        // notified of changes.
        if (mBinding.mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mBinding.mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        LoveSingleBigUserProvider loveSingleBigUserProvider = new LoveSingleBigUserProvider();
        loveSingleBigUserProvider.setFilterList(isFilter || (currentUserInfo != null && currentUserInfo.getCode() != 100));

        if (mAdapter == null) {
            mAdapter = new AppMultiTypeAdapter();
            mAdapter.register(LoadingMoreType.class, new BottomLoadingProvider(clickListener));
            // The load-more listener is attached only when the adapter is first created.
            mAdapter.setLoadMoreListener(mBinding.mRecyclerView, () -> startGetRecommendData(false, false, secondid));
        }
        mAdapter.register(LoveUserEntity.class, loveSingleBigUserProvider);
        mBinding.mRecyclerView.setAdapter(mAdapter);
        mItems = new Items();
        if (data.getItems() != null) {
            mItems.addAll(data.getItems());
        }
        if (secondLouPicListData != null) {
            SecondPicProvider secondPicProvider = new SecondPicProvider(mActivity, secondLouPicListData.getPicTemplate(), secondid, 0).setLeaveTopViewMargin(DensityUtil.dp2px(3));
            mAdapter.register(SecondLouPicListData.class, secondPicProvider);
            // For example, with 10 users the picture goes to index 4 and the users from index 4
            // onward shift down by one; with 3 users it is appended at index 3.
            if (mItems.size() > 4) {
                mItems.add(4, secondLouPicListData);
            } else {
                mItems.add(secondLouPicListData);
            }
        }
        mAdapter.setItems(mItems);
        mAdapter.notifyDataSetChanged();
        mAdapter.loadMoreComplete();
        mAdapter.setEnableLoadMore(data.isLoadMore());
        mBinding.mRecyclerView.scrollToPosition(0);
        // After page 1 is shown, the next load-more requests page 2.
        mPage++;
    }

    /**
     * Keeps pull-to-refresh enabled only while the first item is fully visible, so a downward
     * swipe in the middle of the list scrolls the list instead of refreshing.
     */
    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mBinding.refreshView.setEnabled(mRecyclerManager.findFirstCompletelyVisibleItemPosition() == 0);
        }
    };

    /**
     * Reacts only to the retry view in the bottom loading footer.
     */
    private final OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void doOnClick(View v) {
            if (v.getId() == R.id.textView2) {
                failReload();
            }
        }
    };


    /**
     * Retries only when the last item is a LoadingMoreType footer. It puts the footer back into
     * its MORE state and requests the same page again.
     */
    private void failReload() {
        if (mItems.size() > 0) {
            if (mItems.get(mItems.size() - 1) instanceof LoadingMoreType) {
                ((LoadingMoreType) mItems.get(mItems.size() - 1)).setType(LoadingMoreType.Type.MORE);
                mAdapter.notifyDataSetChanged();
                startGetRecommendData(false, false, secondid);
            }
        }
    }

    public LoveLuckNumFragment() {
    }

    /**
     * The binding outlives view recreation. Its root is detached from any earlier parent before
     * being returned, because a view with a parent cannot be added to another one.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_love_lou, container, false);
            initView();
        }
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onUnselected(boolean onPause) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doFilterEvent(FilterEvent model) {
        if (model != null && (isSelected() || "loveMain".equals(fromPage))) {
            isFilter = true;
            isFilterRefresh = true;
            mBinding.refreshView.setRefreshing(true);
            mBinding.getRoot().postDelayed(() -> startGetRecommendData(true, false, secondid), 500);
        }
    }

    /**
     * Falls back to the "id" argument, and then to "", when secondid is judged empty.
     */
    public String getSecondid() {
        if (CommonUtil.isNotEmpty(secondid)) {
            return secondid;
        } else if (getArguments() != null) {
            return getArguments().getString("id", "");
        } else {
            return "";
        }
    }

    @Override
    public void onLoadMoreRequested() {
        startGetRecommendData(false, false, secondid);
    }

    public long resumeTime;
    /**
     * Seconds watched since the last resume. onResume resets it, so each statistic covers a single
     * resume-to-pause span.
     */
    private long watchTime = 0;

    @Override
    public void onResume() {
        super.onResume();
        watchTime = 0;
        resumeTime = System.currentTimeMillis();
        if ("loveMain".equals(fromPage)) {
            checkData();
        }
    }

    @Override
    public void onResumeOrSeleted(boolean onResume) {
        checkData();
    }

    /**
     * The user-info request is asynchronous, so the refresh below can start and build the list
     * before currentUserInfo is set.
     */
    private void checkData() {
        if (LoginUser.getUserId() > 0) {
            if (currentUserInfo == null) {
                LoveHelper.getUserInfo()
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(r -> {
                            currentUserInfo = r;
                        }, e -> {
                        });
            }
        } else {
            currentUserInfo = null;
        }
        // Reloads when the logged-in user changed, the list is empty, or the last refresh never
        // finished.
        if (mLatestUid != LoginUser.getUserId() || mItems.isEmpty() || !isRefreshS) {
            mLatestUid = LoginUser.getUserId();
            isRefreshS = false;
            mBinding.refreshView.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void onPause() {
        // Whole seconds by integer division. For example, a pause 12,500 ms after resume adds 12
        // and sends "700043_12".
        watchTime += (System.currentTimeMillis() - resumeTime) / 1000;
        setStatistics("700043_" + watchTime);
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // For example, an unfiltered, non-empty list refreshed 3 s ago only stops the spinner.
        // Unfiltered pulls pass refreshAll, so they also refetch the index data, while filtered
        // pulls skip it.
        if (isFilter || mItems.isEmpty() || System.currentTimeMillis() - currentRefreshTime > (5 * 1000)) {
            CommonUtil.setStatistics("410046_%s_%s", AppContent.getCityName(), secondid);
            startGetRecommendData(true, !isFilter, secondid);
        } else {
            mBinding.refreshView.setRefreshing(false);
        }
    }

    @Override
    public void toTopandRefresh() {
        // Skips when a refresh is already running. The spinner and onRefresh are posted so they
        // run after the scroll request.
        if (mBinding != null && !mBinding.refreshView.isRefreshing()) {
            moveToTop();
            mBinding.getRoot().post(() -> {
                mBinding.refreshView.setRefreshing(true);
                onRefresh();
            });
        }
    }

    /**
     * Scrolls both the list and the outer container back to the header.
     */
    public void moveToTop() {
        if (mBinding != null) {
            mBinding.mRecyclerView.scrollToPosition(0);
            mBinding.csl.smoothScrollToChild(mBinding.shrink);
        }
    }

    /**
     * Source of the host activity's title. It is set only by doFirstData.
     */
    private SecondOtherData secondOtherData;


}

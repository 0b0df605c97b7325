/*
 * Shows a pull-to-refresh, paged RecyclerView of hot threads, with ad entries spliced in at
 * server-given positions and a two-title tab selector that chooses the list. Cached threads are
 * shown first, then each page is requested through GetHotThreadTask. Each response is appended to
 * mDatasTmp, ads are merged in, and the result is copied into mDatas, which the adapter renders.
 * The selector exists twice, as a list header and as a floating bar that slides in or out with
 * scrolling; setTabSelect keeps both in step. The selected tab and the last request time, saved
 * per city and tab, decide the request's sort type.
 */
package com.elrimex.elrimex.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.HotTopicAdapter;
import com.elrimex.elrimex.common.BaseConfigUtil;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.ElderSetting;
import com.elrimex.elrimex.communication.data.HotTopicThreadResponseData;
import com.elrimex.elrimex.databinding.FragmentHotTopicBinding;
import com.elrimex.elrimex.databinding.LayoutHotTopicTabBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.BaseTLItem;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.task.GetHotThreadTask;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.util.RecordSetUtil;
import com.elrimex.elrimex.view.MyLinePagerIndicator;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.elrimex.elrimex.view.magicindicator.ScaleTitleView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class HotTopicFragment extends HomeChildFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private FragmentHotTopicBinding mBinding;
    private HotTopicAdapter mAdapter;
    /**
     * Page size sent with each request and used to turn total_count into a page count.
     */
    private final int PER_PAGE = 20;
    /**
     * List owned by the adapter; it is only refilled from mDatasTmp, never built directly.
     */
    private final ArrayList<BaseTLItem> mDatas = new ArrayList<>();
    /**
     * Every loaded page plus the ad entries, rebuilt from scratch only when page 1 is loaded by a
     * refresh.
     */
    private final ArrayList<BaseTLItem> mDatasTmp = new ArrayList<>();
    private int sortType = 0;
    private RecordSetUtil.RecordSet mTidsRecord = new RecordSetUtil().getThreadNormalRecordSet();
    /**
     * Next page to request: set to 1 by onRefresh, and advanced only after a successful response,
     * so a failed page is requested again.
     */
    private int mPage = 1;
    private String sId;
    private String mCityName = "hangzhou";
    /**
     * Request in flight, checked so that load-more calls do not overlap with another request.
     */
    private Disposable mDisposable;
    private final List<String> mDataList = Arrays.asList("最新热帖", "本周最热");
    /**
     * Server flag from the last page-1 response: whether the tab header and floating tab bar are
     * used at all.
     */
    private boolean isOpenTopTab;
    /**
     * Selected tab index, 0 or 1; it is part of the saved time key and picks the request's last
     * argument.
     */
    private int currentSelectTab;
    /**
     * Pixel height the floating tab bar moves up by to hide.
     */
    private int tabHeight;
    private final List<HotTopicThreadResponseData.AdsListEntity> advEntities = new ArrayList<>();

    public static HotTopicFragment instance() {
        return new HotTopicFragment();
    }

    /**
     * Splices each usable ad into the list at its 1-based position. With isRefresh set, an ad
     * already at that index is replaced, so calling this again after a page is appended does not
     * duplicate it. Ads are handled in list order, so earlier insertions shift later positions.
     */
    private void addAdvToItemData(List<BaseTLItem> baseTLItems, boolean isRefresh) {
        if (advEntities != null && advEntities.size() > 0) {
            if (baseTLItems.size() > 0) {
                for (int i = 0; i < advEntities.size(); i++) {
                    HotTopicThreadResponseData.AdsListEntity adsListEntity = advEntities.get(i);
                    // An ad is skipped unless it is enabled and has both an image and a link.
                    if (adsListEntity != null && adsListEntity.isEnabled() && !TextUtils.isEmpty(adsListEntity.getImg()) && !TextUtils.isEmpty(adsListEntity.getUrl())) {
                        int position = adsListEntity.getPosition();

                        // A position inside the current list inserts before the existing item. For
                        // example, with 20 items and position 5, the ad goes to index 4 and the
                        // list grows to 21.
                        if (baseTLItems.size() + 1 > position) {
                            // Item type 3 marks an ad entry; type 1 is a thread.
                            if (baseTLItems.get(position - 1).getItemType() == 3) {
                                if (isRefresh) {
                                    baseTLItems.remove(position - 1);
                                } else {
                                    continue;
                                }

                            }
                            baseTLItems.add(position - 1, new BaseTLItem(3, adsListEntity));

                        } else if (baseTLItems.size() + 1 == position) {
                            // A position one past the end appends the ad. For example, position 21
                            // with 20 items appends it. Any larger position is dropped until more
                            // pages make the list long enough.
                            baseTLItems.add(new BaseTLItem(3, adsListEntity));
                        }
                    }
                }
            }
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view re-creation, so the view is inflated and initialized
        // only once per fragment instance.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_hot_topic, container, false);
            initView();
        }
        // A reused root may still be attached to the old container; a View with a parent cannot be
        // added again, so it is detached first.
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }
        return mBinding.getRoot();
    }

    private LayoutHotTopicTabBinding hotTopicTabBinding;
    /**
     * Inflates a fresh tab header on each call and keeps its binding, so setTabSelect can also
     * update this copy of the indicator.
     */
    private View getHeadView() {
        View view = LayoutInflater.from(mBinding.getRoot().getContext()).inflate(R.layout.layout_hot_topic_tab, null);
        hotTopicTabBinding = (LayoutHotTopicTabBinding) DataBindingUtil.bind(view);
        if (hotTopicTabBinding != null) {
            initMagicIndicator(hotTopicTabBinding.mi);
        }
        return view;
    }

    private void initView() {
        // The tab label doubles as the adapter argument and as a field in the statistics events.
        sId = mContext.getResources().getString(R.string.home_tab_hot);
        mBinding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_base);
        mBinding.refreshLayout.setColorSchemeResources(R.color.color_primary);
        mBinding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mBinding.refreshLayout.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.addOnScrollListener(scrollListener);
        mAdapter = new HotTopicAdapter(mDatas, sId);
        mAdapter.isFirstOnly(true);
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mAdapter.openLoadAnimation(1);
        mBinding.recyclerView.setAdapter(mAdapter);
        tabHeight = DensityUtil.dp2px(51.5f);
        // The floating tab starts hidden; it appears only after a response enables tabs and the
        // list is scrolled.
        setShowOrHideTab(false, false);
        // Fills the list from the cache before the first network load, so the screen is not empty.
        showCache();
    }
    private static final String HOT_TOPIC_UPDATE_TIME = "HOT_TOPIC_UPDATE_TIME";
    /**
     * Saves the current time under a key for this city and tab; getSortType reads it back.
     */
    private void recordRequestTime() {
        SpUtil.editor().putLong(getKey(mCityName), System.currentTimeMillis()).apply();
    }

    private LinearLayoutManager layoutManager;

    /**
     * isSelect is true for a refresh or tab change and false for load-more. A refresh cancels a
     * page-1 request still in flight. Load-more is ignored while any request is running.
     */
    private void getHotTopicThread(boolean isSelect) {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            if (mPage == 1 && isSelect) {
                mDisposable.dispose();
            } else {
                return;
            }
        }
        if (mPage == 1) {
            mBinding.refreshLayout.setRefreshing(true);
            // The sort type is fixed once per refresh and reused for the later pages of the same
            // list.
            sortType = getSortType();
            CommonUtil.setStatistics("410046_%s_%s", AppContent.getCityName(), sId);
        } else if (mPage > 1) {
            CommonUtil.setStatistics("410047_%s_%s_%d", AppContent.getCityName(), sId, mPage);
        }
        final GetHotThreadTask getHotThreadTask = new GetHotThreadTask();
        // The last argument is 0 for the first tab and 7 for the second. AutoDispose ends the
        // subscription at ON_DESTROY.
        mDisposable = getHotThreadTask.getData(mPage, PER_PAGE, mCityName, sortType, currentSelectTab == 0 ? 0 : 7)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(HotTopicFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(getHotThreadTaskData -> {
                    mBinding.refreshLayout.setRefreshing(false);
                    // Tab visibility and ads are taken only from page-1 responses. Later pages
                    // reuse them.
                    if (getHotThreadTaskData != null && mPage == 1) {
                        isOpenTopTab = getHotThreadTaskData.isShow_tab();
                        advEntities.clear();
                        // When ElderSetting.isOpen() is true, the ad list stays empty, so no ads
                        // are inserted.
                        if (getHotThreadTaskData.getAds_list() != null && !ElderSetting.isOpen()) {
                            advEntities.addAll(getHotThreadTaskData.getAds_list());
                        }
                        // The old header is removed first, so each refresh leaves at most one tab
                        // header.
                        mAdapter.removeAllHeaderView();
                        if (isOpenTopTab) {
                            mAdapter.addHeaderView(getHeadView());
                            initMagicIndicator(mBinding.topTab.mi);
                        } else {
                            setShowOrHideTab(false, false);
                        }
                    }

                    if (mPage == 1 && isSelect) {
                        // The time is only saved when sortType is 0. While sortType is 1, the
                        // saved time stays where it was first written, and getSortType keeps
                        // measuring from it.
                        if (sortType == 0) {
                            recordRequestTime();
                        }
                        // A refresh drops all accumulated pages and ads before the new page 1 is
                        // added.
                        mDatasTmp.clear();
                        mTidsRecord.clear();
                        mBinding.recyclerView.scrollToPosition(0);
                    }
                    if (getHotThreadTaskData != null && getHotThreadTaskData.getDatas() != null) {
                        mTidsRecord.addValuesRemoveDuplicate(getHotThreadTaskData.getDatas());
                        List<BaseTLItem> items = new ArrayList<>();
                        for (int i = 0; i < getHotThreadTaskData.getDatas().size(); i++) {
                            BaseTLItem item = new BaseTLItem(1, getHotThreadTaskData.getDatas().get(i));
                            items.add(item);
                        }
                        // New threads go after the earlier pages, then ads are merged again over
                        // the whole list.
                        mDatasTmp.addAll(items);
                        // 添加广告条目
                        addAdvToItemData(mDatasTmp, true);

                        mDatas.clear();
                        mDatas.addAll(mDatasTmp);
                    }
                    int totalCount = 0;
                    if (getHotThreadTaskData != null) {
                        // Page count is rounded up. For example, total_count 45 gives ceil(45 /
                        // 20.0) = 3, so load-more stays enabled after pages 1 and 2 and turns off
                        // after page 3.
                        int mMaxPage = (int) Math.ceil(getHotThreadTaskData.getTotal_count() / (PER_PAGE * 1.0D));
                        totalCount = mMaxPage;
                    }
                    mAdapter.setEnableLoadMore(mPage < totalCount);
                    // The page number advances even when the response or its data is null.
                    mPage++;
                    mAdapter.loadMoreComplete();
                    mAdapter.notifyDataSetChanged();
                }, throwable -> {
                    // The binding is checked before use in the error path.
                    if (mBinding == null) {
                        return;
                    }
                    mBinding.refreshLayout.setRefreshing(false);
                    // After 400 ms the footer is reset. A refresh that fails while data is already
                    // shown just ends loading; any other failure reports a load-more failure.
                    mBinding.getRoot().postDelayed(() -> {
                        mAdapter.setEnableLoadMore(true);
                        if (mPage == 1 && isSelect && !mDatas.isEmpty()) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }, 400);
                });
    }


    /**
     * Builds the saved-time key from the prefix, the city and the tab. For example, city hangzhou
     * and tab 1 give "HOT_TOPIC_UPDATE_TIME_hangzhou_1".
     */
    private String getKey(String mCityName) {
        return HOT_TOPIC_UPDATE_TIME.concat("_").concat(mCityName).concat("_").concat(String.valueOf(currentSelectTab));
    }

    // 1 while the last recorded request is still within the current daily window (rolling over at about 1 a.m.), otherwise 0
    private int getSortType() {
        final long lastTime = SpUtil.get(getKey(mCityName), 0L);
        // No saved time means no earlier request for this city and tab, so the sort type is 0.
        if (lastTime <= 0) {
            return 0;
        }
        final Calendar today = Calendar.getInstance();
        long currentTime = today.getTimeInMillis();
        // Anything older than 24 hours cannot be in the current window.
        if (currentTime - lastTime > 1000 * 60 * 60 * 24) {
            return 0;
        }
        final Calendar tmp = Calendar.getInstance();
        tmp.setTimeInMillis(lastTime);
        // Calendar.DATE is the day of the month. Within 24 hours, an equal value means the same
        // calendar day.
        if (today.get(Calendar.DATE) == tmp.get(Calendar.DATE)) {
            // On the same day, the window holds if the last request was at 1:00 or later, or if it
            // is still before 1:00 now.
            if (tmp.get(Calendar.HOUR_OF_DAY) >= 1 || today.get(Calendar.HOUR_OF_DAY) < 1) {
                return 1;
            }
            return 0;
        }
        // On different days, the window holds only before 1:00 now. For example, last at 23:30 and
        // now 00:40 gives 1; now 01:10 gives 0.
        if (today.get(Calendar.HOUR_OF_DAY) < 1) {
            return 1;
        }
        return 0;
    }

    /**
     * Builds the two-title navigator for either copy of the indicator, then restores the current
     * selection on it.
     */
    private void initMagicIndicator(final MagicIndicator mi) {
        mi.setBackgroundResource(R.drawable.round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the two titles across the full width of the bar.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a white rounded pill behind the selected title. It is 127.5 dp wide and 31
                // - 2 × 1.5 = 28 dp tall, inset 1.5 dp with a 14 dp corner radius.
                MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
                final float height = UIUtil.dip2px(context, 31);
                final float xOff = UIUtil.dip2px(context, 1.5);
                final float radius = UIUtil.dip2px(context, 14);
                final float width = UIUtil.dip2px(context, 127.5);
                indicator.setLineHeight(height - 2 * xOff);
                indicator.setLineWidth(width);
                indicator.setRoundRadius(radius);
                indicator.setYOffset(xOff);
                indicator.setXOffset(xOff);
                indicator.setColors(Color.WHITE);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTitleView titleView = new ScaleTitleView(context);
                titleView.setText(mDataList.get(index));
                titleView.setMinScale(1f);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                titleView.setNormalColor(getResources().getColor(R.color.color_text));
                titleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                // Tapping a title logs a per-tab event, moves both indicators, then reloads page 1
                // for that tab.
                titleView.setOnClickListener(v -> {
                    setStatistics(index == 0 ? "410426" : "410427");
                    setTabSelect(index);
                    onRefresh();
                });
                return titleView;
            }

        });
        mi.setNavigator(commonNavigator);
        // A newly built indicator would otherwise show the first title regardless of the tab in
        // use.
        setTabSelect(currentSelectTab);
    }




    @Override
    public void onRefresh() {
        // Starts the list over from page 1.
        mPage = 1;
        mBinding.recyclerView.scrollToPosition(0);
        setShowOrHideTab(false,false);
        // isSelect true lets this request cancel one still in flight.
        getHotTopicThread(true);
    }

    /**
     * Shows cached threads for the operation city and the current sort type. This is skipped once
     * mDatasTmp has content, so loaded pages are never replaced.
     */
    private void showCache() {
        List<ThreadNormalData> tmp = new GetHotThreadTask().getCache(BaseConfigUtil.getOperationCity(),sortType);
        if (tmp!= null && !tmp.isEmpty() && mDatasTmp.isEmpty()) {
            mTidsRecord.clear();
            mTidsRecord.addValuesRemoveDuplicate(tmp);
            List<BaseTLItem> items = new ArrayList<>();
            for (int i = 0; i < tmp.size(); i++) {
                BaseTLItem item = new BaseTLItem(1, tmp.get(i));
                items.add(item);
            }
            mDatasTmp.addAll(items);
            addAdvToItemData(mDatasTmp, true);
            mDatas.clear();
            mDatas.addAll(mDatasTmp);
            // Load-more stays off until a network response sets it from the page count.
            mAdapter.setEnableLoadMore(false);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getHotTopicThread(false);
    }

    @Override
    public void onResumeOrSeleted(boolean isResume) {
        // Resuming with data already loaded for the same city keeps the list as it is. Being
        // selected, or a city change, always reloads.
        if (!mDatasTmp.isEmpty() && mCityName != null && mCityName.equals(BaseConfigUtil.getOperationCity()) && isResume) {
            return;
        }
        // The operation city replaces the default before the request uses it.
        mCityName = BaseConfigUtil.getOperationCity();
        onRefresh();
    }

    @Override
    public void onUnselected(boolean isPause) {

    }

    @Override
    public void toTopandRefresh() {
        // Does nothing while a refresh is already running.
        if (mBinding != null && !mBinding.refreshLayout.isRefreshing()) {
            mBinding.recyclerView.scrollToPosition(0);
            mBinding.refreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    /**
     * Moves the floating tab bar in or out as the list scrolls.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Once the list rests at the top, the header tab is in view, so the floating copy
                // is hidden at once.
                if (!recyclerView.canScrollVertically(-1)) {
                    setShowOrHideTab(false, false);
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (mBinding == null || layoutManager == null) {
                return;
            }

            // When the server turns tabs off, the floating bar stays hidden whatever the scroll.
            if (!isOpenTopTab) {
                setShowOrHideTab(false, false);
                return;
            }
            // Positive dy means the content moves up, so the bar is hidden.
            if (dy > 0) {
                setShowOrHideTab(false, true);
            } else {
                int position = layoutManager.findFirstVisibleItemPosition();
                // When scrolling back, the bar shows only after the header and the first item are
                // past, i.e. the first visible position is above 1.
                if (position > 1) {
                    setShowOrHideTab(true, true);
                }
            }
        }
    };

    /**
     * Translation 0 shows the tab bar and -tabHeight hides it. isAni picks a 200 ms animation over
     * an instant move.
     */
    private void setShowOrHideTab(boolean isShow, boolean isAni) {
        if (mBinding != null) {
            if (isShow) {
                // Returns early when the bar is already at the target, so no animation is started.
                if (mBinding.topTab.getRoot().getTranslationY() == 0) {return;}
                if (isAni) {
                    // Animated moves are gated by DoubleUtils.isFastDoubleClick(200), matching the
                    // 200 ms animation length.
                    if (DoubleUtils.isFastDoubleClick(200)) {return;}
                    mBinding.topTab.getRoot().animate().translationY(0).setDuration(200).start();
                } else {
                    mBinding.topTab.getRoot().setTranslationY(0);
                }
            } else {
                if (mBinding.topTab.getRoot().getTranslationY() == -tabHeight) {return;}
                if (isAni) {
                    if (DoubleUtils.isFastDoubleClick(200)) {return;}
                    mBinding.topTab.getRoot().animate().translationY(-tabHeight).setDuration(200).start();
                } else {
                    mBinding.topTab.getRoot().setTranslationY(-tabHeight);
                }
            }
        }
    }


    /**
     * Stores the tab and moves both indicators to it. A null binding skips everything, including
     * the stored index.
     */
    private void setTabSelect(int position) {
        if(mBinding != null) {
            currentSelectTab = position;
            mBinding.topTab.mi.onPageSelected(position);
            // With no ViewPager attached, onPageSelected plus onPageScrolled at offset 0 place the
            // indicator directly on the title.
            mBinding.topTab.mi.onPageScrolled(position,0f,0);
            // The header copy exists only after a response with tabs on has added it.
            if (hotTopicTabBinding != null) {
                hotTopicTabBinding.mi.onPageSelected(position);
                hotTopicTabBinding.mi.onPageScrolled(position,0f,0);
            }
        }

    }
}

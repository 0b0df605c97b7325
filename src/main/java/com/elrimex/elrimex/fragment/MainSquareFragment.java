/*
 * Hosts a swipe-to-refresh screen with a collapsing app bar above a two-page ViewPager of
 * SquareFragment children, switched by a tab strip that NavigatorAdapter builds. The layout is
 * inflated once; initViews then builds the child pages, wires the indicator and starts the first
 * refresh. A refresh reloads a hot-topic grid placed at the top of the app bar and asks a child to
 * reload; the child reports back through childRequestFinish, which stops the spinner and
 * re-expands the app bar. One SquareInputHelper handles comment entry and gets touch events,
 * EventBus posts and activity results from here, while registration follows selection:
 * onResumeOrSeleted registers, and onUnselected and onDestroyView unregister.
 */
package com.elrimex.elrimex.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.TagListActivity;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.KeyBoardVisiableHelper;
import com.elrimex.elrimex.common.SquareInputHelper;
import com.elrimex.elrimex.databinding.FragmentMainSquareBinding;
import com.elrimex.elrimex.databinding.SquareTopicItemBinding;
import com.elrimex.elrimex.databinding.SquareTopicLayoutBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.LouCircleReplySimpeData;
import com.elrimex.elrimex.model.MyOnTouchListener;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.model.TopicTagData;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.PostEvent;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.elrimex.elrimex.view.appcombo.OnSquareCommentClickListener;
import com.elrimex.elrimex.view.magicindicator.ScaleTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainSquareFragment extends HomeChildFragment implements SwipeRefreshLayout.OnRefreshListener, SquareFragment.RequestFinishListener, OnSquareCommentClickListener, MyOnTouchListener {

    /**
     * Bundle key for the integer that getInstance stores and initViews reads back into type.
     */
    private static final String PARAM_TYPE = "type";
    private FragmentMainSquareBinding mBinding;
    /**
     * Holds two pages; each index is passed to SquareFragment.getInstance and lines up with the
     * two tab titles in NavigatorAdapter.
     */
    private final SquareFragment[] mFragments = new SquareFragment[2];
    /**
     * Pixel limits set once in initViews and returned by getMaxTitleWidth, depending on whether a
     * tag image is shown.
     */
    private int maxWidthVsTag;
    private int maxWidth;
    /**
     * Cleared when a non-type-2 refresh starts a child request, and set again when a child calls
     * childRequestFinish.
     */
    private boolean childRequestFinish = false;
    private String cityName = "";
    private SquareTopicLayoutBinding mTopicsBinding;
    private PagesAdapter mPageAdapter;
    private SquareInputHelper inputHelper;
    private NavigatorAdapter mNavigatorAdapter;
    /**
     * The first onRefresh(int) call with a type other than 2 only clears this; each later one also
     * asks a MainFindFragment parent to reload its tag list.
     */
    public boolean firstLoad = true;
    /**
     * Read from the arguments in initViews; a value of 2 or more gives the keyboard helper a 44dp
     * vertical offset.
     */
    private int type = 0;

    /**
     * Static accessor used by the anonymous offset listener in initViews to reach the binding.
     */
    public static FragmentMainSquareBinding getBinding(MainSquareFragment fragment) {
        return fragment.mBinding;
    }
    public static SquareFragment[] getFragments(MainSquareFragment fragment) {
        return fragment.mFragments;
    }
    public static MainSquareFragment getInstance(int type) {
        MainSquareFragment fragment = new MainSquareFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Paired with onUnselected, so events and touches reach this fragment only while it is
     * selected, and the input bar is shown again.
     */
    @Override
    public void onResumeOrSeleted(boolean isReqNet) {
        EventBus.getDefault().register(this);
        if (getActivity() instanceof MenuFragmentActivity) {
            ((MenuFragmentActivity) getActivity()).registerMyOnTouchListener(this);
        }
        if (inputHelper != null)
            inputHelper.showInput();
    }
    @Override
    public void onUnselected(boolean isLogout) {
        EventBus.getDefault().unregister(this);
        if (getActivity() instanceof MenuFragmentActivity) {
            ((MenuFragmentActivity) getActivity()).unregisterMyOnTouchListener(this);
        }
        if (inputHelper != null)
            inputHelper.recover();
    }
    /**
     * FragmentPagerAdapter tags each page it adds as "android:switcher:<pager id>:<position>", so
     * after a state restore this finds those instances and keeps the array pointing at what the
     * pager shows; otherwise it creates a new child with cityName. With no binding the lookup is
     * skipped and every page is new.
     */
    private void initFragments() {
        for (int i = 0; i < mFragments.length; i++) {
            Fragment fragment = null;
            if (mBinding != null) {
                fragment = getChildFragmentManager().findFragmentByTag("android:switcher:" + mBinding.viewpager.getId() + ":" + i);
            }
            if (fragment instanceof SquareFragment)
                mFragments[i] = (SquareFragment) fragment;
            else
                mFragments[i] = SquareFragment.getInstance(i, cityName);
        }
    }
    /**
     * Type 2 reloads only the current page through onRefresh(false, true). Any other type shows
     * the spinner, rebuilds the topics and reloads the current page, or page 0 if the pager has
     * not chosen one yet. Type 1 also reloads the other page through onRefresh(false, false). On
     * the first call from initViews, firstLoad goes false, getTagList is skipped and, with no
     * primary page yet, mFragments[0] is refreshed.
     */
    private void onRefresh(int type) {
        if (type == 2) {
            SquareFragment fragment = mPageAdapter.getCurrentFragment();
            if (fragment != null) {
                fragment.onRefresh(false, true);
            }
        } else {
            if (!firstLoad) {
                if (getParentFragment() instanceof MainFindFragment) {
                    ((MainFindFragment) getParentFragment()).getTagList(true);
                }
            } else {
                firstLoad = false;
            }
            mBinding.refreshLayout.setRefreshing(true);
            addTopics();
            SquareFragment fragment = mPageAdapter.getCurrentFragment();
            if (fragment == null)
                fragment = mFragments[0];
            childRequestFinish = false;
            fragment.onRefresh(true, false);
            if (type == 1) {
                (fragment == mFragments[0] ? mFragments[1] : mFragments[0]).onRefresh(false, false);
            }
        }
    }
    /**
     * Copies the static hot_topic_list and keeps at most its first 8 entries, so 12 topics become
     * 8 shown in the 2-column grid as 4 rows. The first call inflates the grid and inserts it at
     * index 0 of the app bar; later calls only swap the adapter data. A null or empty list removes
     * the grid and clears mTopicsBinding, so the next non-empty list builds it again.
     */
    public void addTopics() {
        if (mBinding == null)
            return;
        if (MainFindFragment.hot_topic_list != null && MainFindFragment.hot_topic_list.size() > 0) {
            List itemData = new ArrayList(MainFindFragment.hot_topic_list);
            if (itemData.size() > 8) {
                itemData = itemData.subList(0, 8);
            }
            if (mTopicsBinding == null) {
                // Not attached on inflate, because addView below inserts it at position 0 with
                // scroll layout params.
                mTopicsBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.square_topic_layout, mBinding.appBarLayout, false);
                mTopicsBinding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                SimpleItemAdapter adapter = new SimpleItemAdapter<TopicTagData>(R.layout.square_topic_item, itemData) {
                    @Override
                    public void convert(ModelViewHolder helper, TopicTagData item) {
                        super.convert(helper, item);
                        SquareTopicItemBinding itemBinding = (SquareTopicItemBinding) helper.getBinding();
                        itemBinding.setModelView(MainSquareFragment.this);
                        itemBinding.executePendingBindings();
                        itemBinding.getRoot().setOnClickListener(v -> {
                            // A fast repeated tap is ignored, so one tap opens only one
                            // TagListActivity and records one statistic.
                            if (DoubleUtils.isFastDoubleClick())
                                return;
                            setStatistics("300004_" + item.getTopic_name());
                            TagListActivity.start(context, item.getTopic_name(), item.getTag_id(), item.getCity_name());
                        });
                    }
                };
                mTopicsBinding.rv.setAdapter(adapter);
                mBinding.appBarLayout.addView(mTopicsBinding.getRoot(), 0, getScrollLayoutParams());
            } else {
                SimpleItemAdapter adapter = (SimpleItemAdapter) mTopicsBinding.rv.getAdapter();
                if (adapter != null)
                    adapter.setNewData(itemData);
            }
        } else {
            if (mTopicsBinding != null) {
                if (mTopicsBinding.getRoot().getParent() != null)
                    ((ViewGroup) mTopicsBinding.getRoot().getParent()).removeView(mTopicsBinding.getRoot());
                mTopicsBinding = null;
            }
        }
    }
    /**
     * The SCROLL flag lets the topic grid scroll out of view together with the page content.
     */
    private AppBarLayout.LayoutParams getScrollLayoutParams() {
        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        return layoutParams;
    }
    /**
     * Setting the behavior's offset to 0 fully expands the app bar. Only an AppBarLayout.Behavior
     * is touched, and any exception is logged, not thrown.
     */
    private void moveToTop() {
        try {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mBinding.appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                if (topAndBottomOffset != 0)
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }
    /**
     * Called by a child page when its request ends; it shows the tabs and pager, stops the spinner
     * and re-expands the app bar.
     */
    @Override
    public void childRequestFinish(int equaledType) {
        mBinding.tab.setVisibility(View.VISIBLE);
        childRequestFinish = true;
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.viewpager.setVisibility(View.VISIBLE);
        moveToTop();
    }
    /**
     * Ignores calls with a null adapter or thread data; the reply item itself may be null.
     */
    @Override
    public void comment(BaseQuickAdapter adapter, ThreadNormalData dataDetail, LouCircleReplySimpeData item) {
        if (adapter == null || dataDetail == null)
            return;
        if (inputHelper != null) {
            inputHelper.comment(adapter, dataDetail, item);
        }
    }
    /**
     * The binding is kept across view recreation so initViews runs once. Its root is removed from
     * any previous parent first, because a view can have only one parent and the container would
     * fail to add it otherwise.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_square, container, false);
            initViews();
        }
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null)
            parent.removeView(mBinding.getRoot());
        return mBinding.getRoot();
    }
    private void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null)
            type = getArguments().getInt(PARAM_TYPE, 0);
        // Read before initFragments so that newly created children get the current city.
        cityName = AppContent.getCityName();
        //标题最大宽度
        maxWidth = (CommonUtil.getScreen(mBinding.getRoot().getContext()).s_width - DensityUtil.dp2px(20)) / 2 - DensityUtil.dp2px(16);
        //显示标签图片时的标题最大宽度
        maxWidthVsTag = maxWidth - CommonUtil.dp2px(mBinding.getRoot().getContext(), 24);
        inputHelper = new SquareInputHelper(mBinding.squareInput).setFragment(this);
        mBinding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_base);
        mBinding.refreshLayout.setColorSchemeResources(R.color.color_primary);
        mBinding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Swipe-to-refresh is enabled only while the app bar is fully expanded (offset >= 0). A
        // collapse does not disable it during a refresh: at offset -50 while refreshing, the first
        // test is true but the second is false, so it stays enabled. At offset 0 while disabled,
        // both tests hold and it is enabled.
        mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            // Last offset seen, so repeated callbacks with the same value do nothing.
            private int offset;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (offset != verticalOffset) {
                    offset = verticalOffset;
                    if (offset >= 0 != getBinding(MainSquareFragment.this).refreshLayout.isEnabled() && (offset >= 0 || !getBinding(MainSquareFragment.this).refreshLayout.isRefreshing()))
                        getBinding(MainSquareFragment.this).refreshLayout.setEnabled(offset >= 0);
                }

            }
        });
        // Must run before the adapter is set, since getItem returns entries of mFragments.
        initFragments();
        mPageAdapter = new PagesAdapter(getChildFragmentManager());
        mBinding.viewpager.setAdapter(mPageAdapter);
        final CommonNavigator commonNavigator = new CommonNavigator(context);
        mNavigatorAdapter = new NavigatorAdapter(mBinding.viewpager);
        commonNavigator.setLeftPadding(DensityUtil.dp2px(5));
        mBinding.magicIndicator.setNavigator(commonNavigator);
        commonNavigator.setAdapter(mNavigatorAdapter);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Draws the divider only between titles, so with two tabs a single line separates them.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(DensityUtil.dp2px(13));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.line_e6));
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewpager);
        new KeyBoardVisiableHelper(mBinding.refreshLayout, inputHelper.inputSizeChangedListener).setRequestLayout(true).setOffsetY(type >= 2 ? DensityUtil.dp2px(44) : 0);
        // Starts the first load as a type 0 refresh.
        onRefresh();
    }
    /**
     * Example: with a 1080px screen at density 3, maxWidth = (1080 - 60) / 2 - 48 = 462, and
     * maxWidthVsTag = 462 - 72 = 390.
     */
    public int getMaxTitleWidth(TopicTagData entity) {
        if (entity.tagImgVisible() == View.VISIBLE)
            return maxWidthVsTag;
        else
            return maxWidth;
    }
    /**
     * The pull gesture maps to type 0: reload the current page and the topics, but not the other
     * page.
     */
    @Override
    public void onRefresh() {
        onRefresh(0);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Delivered on the main thread while registered and handed to the input helper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostEvent event) {
        if (inputHelper != null) {
            inputHelper.onEvent(event);
        }
    }
    /**
     * Double-click refresh and move-to-top act only while this fragment is selected; GOTO_REPLY is
     * handled in any state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        if (mBinding == null || message == null)
            return;
        if (isSelected() && "MainFindDoubleClick".equals(message.getMessage())) {
            onRefresh();
        } else if (isSelected() && "MoveToTopClick".equals(message.getMessage())) {
            moveToTop();
            mPageAdapter.getCurrentFragment().scrollToTop();
        } else if ("GOTO_REPLY".equals(message.getMessage())) {
            if (inputHelper != null)
                inputHelper.replyByLocData();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Results go on to the input helper, which owns the flows this fragment starts for comments.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (inputHelper != null) {
            inputHelper.doActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Returns false so the activity still dispatches the touch as usual after the input helper
     * sees it.
     */
    @Override
    public boolean onTouch(MotionEvent ev) {
        if (inputHelper != null)
            inputHelper.onDisTouch(ev);
        return false;
    }
    /**
     * Serves the fixed child array and records the page the ViewPager marks as primary.
     */
    public class PagesAdapter extends FragmentPagerAdapter {
        private SquareFragment currentFragment;

        public PagesAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return mFragments.length;
        }
        @Override
        public Fragment getItem(int position) {
            return mFragments[position];
        }
        public SquareFragment getCurrentFragment() {
            return currentFragment;
        }
        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            currentFragment = (SquareFragment) object;
        }
    }
    public class NavigatorAdapter extends CommonNavigatorAdapter {

        private final ViewPager viewPager;

        public NavigatorAdapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public int getCount() {
            // Fixed at two titles, matching the two pages in mFragments.
            return 2;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            ScaleTitleView simplePagerTitleView = new ScaleTitleView(context);
            simplePagerTitleView.setMinScale(1);
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_text));
            simplePagerTitleView.setText(index == 0 ? "最新" : "热门");
            simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_text_secondary));
            simplePagerTitleView.setOnClickListener(v -> {
                // Tapping the tab already shown does nothing, so no statistic is recorded for it.
                if (index == viewPager.getCurrentItem())
                    return;
                setStatistics("300005_" + (index == 0 ? "new" : "default"));
                viewPager.setCurrentItem(index);
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // No indicator is drawn under the titles; the selected tab shows only through
            // ScaleTitleView's selected color.
            return null;
        }
    }

}

/*
 * Shows the discover screen: a teenage-mode panel when TeenageSetting is on, otherwise a pager of
 * tabs built from server data. onResume reloads through getTagList when the user or city differs
 * from the last load, or when there are no tabs yet. getTagList fetches on the io scheduler,
 * handles the result on the main thread and is disposed with the fragment's lifecycle. Each result
 * stores the hot topic list in a static field and, for a full load, passes the page list to
 * setTab. setTab refills the tags and mFragments lists and then creates new pager and title
 * adapters that read those lists directly. Repeated taps on tabs and on the title background are
 * passed on as EventBus messages.
 */
package com.elrimex.elrimex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.FindHelper;
import com.elrimex.elrimex.common.TeenageSetting;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.communication.data.GetHotTopicResponseData;
import com.elrimex.elrimex.databinding.FragmentMainFindBinding;
import com.elrimex.elrimex.kotlin.activity.TeenageSetPwdActivity;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.model.TopicTagData;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.SquareEvent;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.magicindicator.ColorLinePageIndicator;
import com.elrimex.elrimex.view.magicindicator.ScaleTitleView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现页面
 */
public class MainFindFragment extends BaseFragment {

    /**
     * Kept across view recreation, so initView runs only once. The fetch callbacks return early
     * while this is still null.
     */
    private FragmentMainFindBinding mBinding;

    /**
     * Replaced by a new adapter on each setTab call.
     */
    private NavigatorAdapter navigatorAdapter;
    /**
     * Ten dp in pixels, set in initView; it is used as left and right padding on every title view.
     */
    private int paddingTab;
    /**
     * Holds one title for every page name that matches in setTab, in step with mFragments.
     */
    private List<String> tags = new ArrayList<>();
    /**
     * Read directly by both adapters. The hot-topic refresh in getTagList looks at index 0 for a
     * MainSquareFragment.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Together with lastUid, records the city and user the current tabs were loaded for. Both
     * start empty or zero, so the first onResume always reloads.
     */
    private String localCityName;
    private long lastUid;
    /**
     * Null until the first setTab call, which backToMainFindFragment checks before using it.
     */
    private PagerAdapter adapter;
    /**
     * Static, so it is shared by every instance. Each successful fetch overwrites it, with null
     * when the response is null.
     */
    public static List<TopicTagData> hot_topic_list;

    private void initView() {
        paddingTab = DensityUtil.dp2px(10F);
        // Makes the top spacer as tall as the status bar, so the content starts below it.
        mBinding.vTopBlank.getLayoutParams().height = DensityUtil.getStatusBarHeight();
        // The magic indicator is not attached to the pager itself, so all three pager callbacks
        // are forwarded to keep the titles and the line in step.
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mBinding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mBinding.magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mBinding.magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Retry: the error view is hidden and a full reload starts. The second click of a fast
        // double click is ignored.
        mBinding.noDataError.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            mBinding.noDataError.setVisibility(View.GONE);
            getTagList(false);
        });
        mBinding.closeTee.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                TeenageSetPwdActivity.Companion.start(mActivity, false);
            }
        });
    }

    private void setTab(List<GetHotTopicResponseData.SquarePageListEntity> square_page_list) {
        // The error view is hidden whenever the list has any entries, even when none of the names
        // match below. For example, a single entry named something else leaves the error hidden
        // and the pager empty.
        if (square_page_list == null || square_page_list.size() == 0) {
            mBinding.noDataError.setVisibility(View.VISIBLE);
        } else {
            mBinding.noDataError.setVisibility(View.GONE);
        }
        tags.clear();
        mFragments.clear();
        if (square_page_list != null) {
            for (int i = 0; i < square_page_list.size(); i++) {
                // A name containing 广场 gets a square page, and 社区地图 gets a map page. Other names
                // add neither a title nor a page.
                if (square_page_list.get(i).getName().contains("广场")) {
                    tags.add(square_page_list.get(i).getName());
                    // Each square page gets the size of the incoming list, not the number of tabs
                    // built.
                    mFragments.add(MainSquareFragment.getInstance(square_page_list.size()));
                } else if ("社区地图".equals(square_page_list.get(i).getName())) {
                    tags.add(square_page_list.get(i).getName());
                    mFragments.add(new MapFragment());
                }
            }
            // This checks the incoming list size, not the tab count. With two entries, one square
            // and one unmatched, only one tab is built, yet the indicator stays visible and
            // swiping is on.
            if (square_page_list.size() == 1) {
                mBinding.magicIndicator.setVisibility(View.GONE);
                mBinding.shadow.setVisibility(View.GONE);
                mBinding.viewpager.setScroll(false);
            } else {
                mBinding.magicIndicator.setVisibility(View.VISIBLE);
                mBinding.shadow.setVisibility(View.VISIBLE);
                mBinding.viewpager.setScroll(true);
            }
        }
        // A new adapter is created each time, so the pager shows the refilled lists. Pages are
        // nested fragments, so the child fragment manager holds them.
        adapter = new PagerAdapter(getChildFragmentManager());
        mBinding.viewpager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(mBinding.getRoot().getContext());
        // With adjust mode off, titles keep their own widths instead of sharing the bar equally.
        commonNavigator.setAdjustMode(false);
        DensityUtil densityUtil = DensityUtil.INSTANCE;
        commonNavigator.setLeftPadding(DensityUtil.dp2px(5F));
        commonNavigator.setAdapter(navigatorAdapter = new NavigatorAdapter());
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // This listener is set again on each setTab call. It posts only when isFastDoubleClick
        // reports a fast repeat, that is on the second tap of a quick pair.
        mBinding.miBg.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                EventBus.getDefault().post(new MessageEvent("MoveToTopClick"));
            }
        });
    }

    /**
     * 双击时的处理，发送消息给广场页面和地图页面
     */
    public void backToMainFindFragment() {
        // The map page gets the message on every call. The square page gets it only on a fast
        // double click. Both receive the same message text.
        if (adapter != null && adapter.getCurrentFragment() != null) {
            if (adapter.getCurrentFragment() instanceof MapFragment) {
                MessageEvent messageEvent = new MessageEvent("MainFindDoubleClick");
                EventBus.getDefault().post(messageEvent);//地图
            }
            if (adapter.getCurrentFragment() instanceof MainSquareFragment
                    && DoubleUtils.isFastDoubleClick()) {
                MessageEvent messageEvent = new MessageEvent("MainFindDoubleClick");
                EventBus.getDefault().post(messageEvent);//广场
            }
        }
    }

    /**
     * With false, the tabs are rebuilt from the response. With true, only the static hot topic
     * list is refreshed, and if the pager is on page 0 and that page is a square page, it is told
     * to add the topics.
     */
    public void getTagList(boolean isJustGetHotTopicList) {
        FindHelper.getHotTopic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(data -> {
                    // The result can arrive before a view exists, so nothing is touched then.
                    if (mBinding == null) {
                        return;
                    }
                    // Set before the branch, so both modes see the new list.
                    hot_topic_list = (data == null ? null : data.getHot_topic_list());
                    if (!isJustGetHotTopicList) {
                        if (data != null) {
                            setTab(data.getSquare_page_list());
                        } else {
                            mBinding.noDataError.setVisibility(View.VISIBLE);
                        }
                    } else if (isJustGetHotTopicList) {
                        if (mBinding.viewpager.getCurrentItem() == 0) {
                            if (mFragments.size() > 0 && mFragments.get(0) instanceof MainSquareFragment) {
                                ((MainSquareFragment) mFragments.get(0)).addTopics();
                            }
                        }
                    }
                }, throwable -> {
                    // A failed fetch shows the error view in both modes, including a
                    // hot-topic-only refresh.
                    if (mBinding == null) {
                        return;
                    }
                    mBinding.noDataError.setVisibility(View.VISIBLE);
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_find, container, false);
            initView();
        }
        // The cached root can still be attached to the container from the previous view. A view
        // that already has a parent cannot be added again, so it is detached first.
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }
        // Paired with the unregister in onDestroyView, so there is one registration per created
        // view.
        EventBus.getDefault().register(this);//订阅
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);//反订阅
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowUtil.setStatusBarFontDark(mActivity, true);
        // In teenage mode no data is loaded, and the cached user and city are left unchanged.
        if (TeenageSetting.isOpen()) {
            mBinding.teenage.setVisibility(View.VISIBLE);
            mBinding.other.setVisibility(View.GONE);
        } else {
            mBinding.teenage.setVisibility(View.GONE);
            mBinding.other.setVisibility(View.VISIBLE);
            // Reloads if the user id changed, the saved city is empty, the city changed, or no
            // tabs exist. For example, a second resume with the same user and city and two tabs
            // skips the reload.
            if (!(LoginUser.getUserId() == lastUid && !TextUtils.isEmpty(localCityName) && localCityName.equals(AppContent.getCityName())) || tags == null || tags.size() == 0) {
                localCityName = AppContent.getCityName();
                lastUid = LoginUser.getUserId();
                getTagList(false);
            }
        }
    }

    /**
     * Gives EventBus a subscriber method to register this class against; the events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Set on every setPrimaryItem call and read by backToMainFindFragment.
         */
        public Fragment mCurrentFragment;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        public Fragment getCurrentFragment() {
            return mCurrentFragment;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page is looked up in mFragments by position, not taken from the object the pager
            // passes in.
            mCurrentFragment = mFragments.get(position);
            super.setPrimaryItem(container, position, object);
        }
    }

    public class NavigatorAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return tags.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // The line has a fixed 14 dp width and is drawn with two gradient colors from
            // resources.
            ColorLinePageIndicator indicator = new ColorLinePageIndicator(context);
            indicator.setMode(ColorLinePageIndicator.MODE_EXACTLY);
            indicator.setLineHeight(UIUtil.dip2px(context, 3));
            indicator.setLineWidth(UIUtil.dip2px(context, 14));
            indicator.setRoundRadius(UIUtil.dip2px(context, 2));
            indicator.setYOffset(UIUtil.dip2px(context, 6));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
            indicator.setColor(getResources().getColor(R.color.indicator_gradient_1), getResources().getColor(R.color.indicator_gradient_2));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            // Built with the host activity rather than the context the navigator passes in.
            ScaleTitleView simplePagerTitleView = new ScaleTitleView(mActivity);
            simplePagerTitleView.setMinScale(0.875F);
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_selected_color));
            simplePagerTitleView.setPadding(paddingTab, 0, paddingTab, 0);
            simplePagerTitleView.setText(tags.get(index));
            simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_text));
            final int position = index;

            simplePagerTitleView.setOnClickListener(v -> {
                // The statistics key is chosen by the title text, with the same matching rules
                // that setTab uses to pick pages.
                if (tags.get(index).contains("广场")) {
                    setStatistics("300002_square");//点击发现-广场
                } else if ("社区地图".equals(tags.get(index))) {
                    setStatistics("300002_map");//点击发现-社区地图
                }
                // A second quick tap on the current tab asks the page to scroll to the top. A tap
                // on another tab switches pages, and switching to page 0 also posts a SquareEvent.
                if (position == mBinding.viewpager.getCurrentItem()) {
                    if (DoubleUtils.isFastDoubleClick()) {
                        EventBus.getDefault().post(new MessageEvent("MoveToTopClick"));
                    }
                } else {
                    mBinding.viewpager.setCurrentItem(position);
                    if (position == 0) {
                        EventBus.getDefault().post(new SquareEvent());
                    }
                }
            });
            return simplePagerTitleView;
        }
    }
}

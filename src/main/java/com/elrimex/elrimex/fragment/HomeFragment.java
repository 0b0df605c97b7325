/*
 * Builds the home screen: a row of tab titles drawn by a HomeNavigator over a ViewPager, a
 * collapsing app bar that holds two optional card grids, a search box whose hint words flip, and a
 * popup of extra actions. On each resume checkRefresh compares the current city and user with
 * those used last time. When either changed, or nothing has loaded yet, getCityIndexDatas requests
 * the sorted tab list, fills mAllPageList and calls notifyPagesNavigator, which copies
 * mHomePageList out of it, rebuilds both adapters and reselects the tab that was open. Pages come
 * from HomeFragmentCache, which keeps destroyed pages behind soft references so the same kind of
 * page can be handed back instead of made again, and every change in the app bar's visible height
 * is posted as a HomeTopMoveEvent on EventBus. initView must run before notifyPagesNavigator,
 * since the two adapters it notifies are made there.
 */
package com.elrimex.elrimex.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.ChooseCityActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.RecordVideoActivity;
import com.elrimex.elrimex.activity.SearchActivity;
import com.elrimex.elrimex.activity.SettingElderModeActivity;
import com.elrimex.elrimex.activity.SettingTeenageModeActivity;
import com.elrimex.elrimex.activity.zxing.CaptureActivity;
import com.elrimex.elrimex.adapter.FlipperAdapter;
import com.elrimex.elrimex.adapter.PopAdapter;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.BaseConfigUtil;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ElderSetting;
import com.elrimex.elrimex.common.TeenageSetting;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.VideoCapture;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.communication.data.DiscoveryItem;
import com.elrimex.elrimex.communication.data.GetCityIndexResponseData;
import com.elrimex.elrimex.communication.data.HomeTopSearchBgData;
import com.elrimex.elrimex.databinding.HomeFragmentBinding;
import com.elrimex.elrimex.databinding.ItemBbsListBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.BlackAndWhiteUtil;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.HomeCardEntity;
import com.elrimex.elrimex.model.HomeCardItemEntity;
import com.elrimex.elrimex.model.HomeSecondDiscoveryList;
import com.elrimex.elrimex.model.PopItem;
import com.elrimex.elrimex.model.SearchCustom;
import com.elrimex.elrimex.model.eventbus.HomeTopMoveEvent;
import com.elrimex.elrimex.task.GetCityIndexTask;
import com.elrimex.elrimex.task.GetFriendFeedTask;
import com.elrimex.elrimex.task.GetHomeDiscoveryTask;
import com.elrimex.elrimex.task.RecommendUserThreadTask;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.util.FirstDialogUtil;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.automaticSorting.DialogManager;
import com.elrimex.elrimex.view.CommonPopupWindow;
import com.elrimex.elrimex.view.CustomBehavior;
import com.elrimex.elrimex.view.DiscoveryPagerView;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.ItemDecoration.GridSpacingHVItemDecoration;
import com.elrimex.elrimex.view.backHandler.FragmentBackHandler;
import com.elrimex.elrimex.view.guide.NewbieGuide;
import com.elrimex.elrimex.view.guide.core.Controller;
import com.elrimex.elrimex.view.guide.listener.OnGuideChangedListener;
import com.elrimex.elrimex.view.guide.model.GuidePage;
import com.elrimex.elrimex.view.magicindicator.HomeColorIndicator;
import com.elrimex.elrimex.view.magicindicator.HomeNavigator;
import com.elrimex.elrimex.view.magicindicator.LoosenMorePageView;
import com.elrimex.elrimex.view.magicindicator.ScaleTitleView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页的fragment
 */
public class HomeFragment extends BaseFragment implements FragmentBackHandler {

    /**
     * Inflated once in onCreateView and never cleared, so the same view tree is returned again
     * when the view is recreated; methods that can run without a view check it for null first.
     */
    private HomeFragmentBinding mBinding;
    private HomeNavigator homeNavigator;
    private PagesAdapter mPageAdapter;
    private LoosenMorePageView morePageView;
    /**
     * Holds every tab known for the current city. mHomePageList is the list taken from it, and
     * both PagesAdapter and NavigatorAdapter read mHomePageList by index, so both must be
     * refreshed together whenever it is replaced.
     */
    private final HomeSecondDiscoveryList mAllPageList = new HomeSecondDiscoveryList();
    private ArrayList<DiscoveryItem> mHomePageList = new ArrayList<>();
    /**
     * User id used for the last tab request. checkRefresh compares it with the logged-in id to
     * detect a login, a logout or an account switch, and a value above 0 enables the new-post
     * badge check.
     */
    private long latestUid = 0;
    /**
     * Read in initView from the "PrefsFile" preferences as the text "true" or "false"; when it is
     * "true" the video item is left out of the more-actions menu. The menu list is built only
     * once, so a later change in the preference is not seen.
     */
    private String CloseVideo;
    /**
     * The running tab request. While it exists and is not disposed, getCityIndexDatas returns at
     * once, so at most one request runs at a time.
     */
    private Disposable disposable;
    private final HomeFragmentCache mFragmentCache = new HomeFragmentCache();
    private DiscoveryPagerView mDiscoveryPagerView;
    /**
     * City used for the last tab request. Null is its start value and is also what onCreateView
     * sets after a state restore; null makes checkRefresh treat the city as changed and reload
     * everything.
     */
    private String latestCityName = null;
    /**
     * Tab that was shown when the last reload began. notifyPagesNavigator looks it up in the new
     * list with indexOf, so the same tab stays open if the new list still holds an equal item.
     */
    private DiscoveryItem mLatestPageInfo = null;
    private Controller home_sort_guide;
    /**
     * True only after the last tab request succeeded; together with the record count of
     * mAllPageList it decides whether checkRefresh must load again.
     */
    private boolean requestSuccess = false;
    /**
     * Hint words for the flipper. setEvaporateText refills them on an io thread, and
     * updateFlipperState hands them to flipperAdapter.
     */
    private final ArrayList<String> hotList = new ArrayList<>();
    private FlipperAdapter flipperAdapter;

    /**
     * Set in onPageSelected. It holds the tab's name for native tabs, its secondLouId for other
     * tabs, and "" when the tab has no secondLouId; the switch that picks the dialog kind reads it
     * through getSid.
     */
    private String currentSid;
    /**
     * backToRecommendFragment sets this to 1 just before it changes page, so the next selection of
     * the "综合" tab posts no move event of its own; onPageSelected then resets it to 0.
     */
    private int isHomeTabClick;
    public PopAdapter popAdapter;
    private NavigatorAdapter mCommonNavigatorAdapter;
    /**
     * Last visible app bar height posted by the offset listener, so an unchanged height is not
     * posted twice; onPageSelected posts its own event only when this is not 0.
     */
    private int topResidualHigh;
    /**
     * Tab that was open when the tab editor was shown; the editor's callback reselects it when no
     * explicit position is given.
     */
    private DiscoveryItem itemBeforeEdit;
    public CommonPopupWindow popupWindow;
    private List<PopItem> mPopLists;

    /**
     * Bound into the layout as the search area background. An empty string means no image, and the
     * status bar text is made dark exactly when it is empty.
     */
    public ObservableField<String> bgUrl = new ObservableField<>("");
    /**
     * bbs holds at most four big-image cards for homeBbs, and bbsItem holds every tab card for
     * homeBbsItem. Both lists are kept and cleared in place so their adapters see the new
     * contents.
     */
    private SimpleItemAdapter<HomeCardItemEntity> bbsAdapter;
    private final ArrayList<HomeCardItemEntity> bbs = new ArrayList<>();
    private SimpleItemAdapter<HomeCardItemEntity> bbsItemAdapter;
    private final ArrayList<HomeCardItemEntity> bbsItem = new ArrayList<>();

    /**
     * Subscription of the last new-post badge check; checkRefresh disposes it before starting
     * another, so only one check runs.
     */
    private Disposable isFriendNewShowDisposable;

    /**
     * Supplies the tab titles and the underline indicator for HomeNavigator, one title per entry
     * of mHomePageList; friendNewShow adds a dot badge to the first title only.
     */
    public class NavigatorAdapter extends CommonNavigatorAdapter {
        private boolean friendNewShow = false;

        @Override
        public int getCount() {
            return mHomePageList.size();
        }

        /**
         * The line is 3dp high and 14 scaled dp wide, and it moves with an accelerating start and
         * a decelerating end. Its vertical offset is the space left in a 44dp bar after the scaled
         * 18dp text, times 5/26. When the scaled 18dp equals plain 18dp the gap is 26dp, so the
         * offset is 26 × 5 / 26 = 5dp; larger scaled text leaves a smaller offset.
         */
        @Override
        public IPagerIndicator getIndicator(Context context) {
            HomeColorIndicator indicator = new HomeColorIndicator(context);
            indicator.setHomePageList(mHomePageList);
            indicator.setMode(HomeColorIndicator.MODE_EXACTLY);
            indicator.setLineHeight(UIUtil.dip2px(context, 3));
            indicator.setLineWidth(ElderSetting.getScaleDPtoPx(14));
            indicator.setRoundRadius(UIUtil.dip2px(context, 2));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
            //44 * 5 / 26
            indicator.setYOffset((DensityUtil.dp2px(44) - ElderSetting.getScaleDPtoPx(18)) * 5f / 26);
            indicator.setColor(getResources().getColor(R.color.indicator_gradient_1),
                    getResources().getColor(R.color.indicator_gradient_2));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            ScaleTitleView simplePagerTitleView = new ScaleTitleView(mActivity);
            // Unselected titles shrink to 0.833 of their 18sp size, about 15sp. Normal and
            // selected colors are set equal below, so size is the only sign of which tab is
            // selected.
            simplePagerTitleView.setMinScale(0.833f);
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            int defaultColor = getResources().getColor(R.color.color_text);
            // The item's color is stored without the leading "#", which is added before parsing. A
            // value that Color.parseColor rejects falls back to the default text color, and so
            // does an empty one.
            if (!TextUtils.isEmpty(mHomePageList.get(index).getColor())) {
                try {
                    String color = mHomePageList.get(index).getColor();
                    color = "#" + color;
                    int colorInt = Color.parseColor(color);
                    simplePagerTitleView.setNormalColor(colorInt);
                    simplePagerTitleView.setSelectedColor(colorInt);
                } catch (Exception e) {
                    simplePagerTitleView.setNormalColor(defaultColor);
                    simplePagerTitleView.setSelectedColor(defaultColor);
                }
            } else {
                simplePagerTitleView.setNormalColor(defaultColor);
                simplePagerTitleView.setSelectedColor(defaultColor);
            }
            int padding = CommonUtil.dip2px(mActivity, 6);
            simplePagerTitleView.setPadding(padding, 0, padding, 0);
            simplePagerTitleView.setText(mHomePageList.get(index).getName());
            // Tapping another tab switches to it without animation; tapping the tab already shown
            // scrolls that page to its top and refreshes it instead.
            simplePagerTitleView.setOnClickListener(v -> {
                if (mBinding.viewpager.getCurrentItem() != index) {
                    if ("综合".equals(mHomePageList.get(index).getName())) {
                        // Posted to the app bar so the height is read after layout has settled
                        // rather than while it is changing.
                        mBinding.abl.post(() -> EventBus.getDefault().post(new HomeTopMoveEvent(getTopResidualHighNow())));
                    }
                    mBinding.viewpager.setCurrentItem(index, false);
                } else {
                    toTopRefresh();
                }
            });
            badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
            // The dot is added only when the titles are rebuilt, which setFriendNewShow triggers.
            // setAutoCancelBadge(false) keeps the dot after the tab is selected, until
            // friendNewShow turns false.
            if (index == 0 && friendNewShow) {
                ImageView imageView = new ImageView(mActivity);
                imageView.setImageResource(R.drawable.dot_f2624e_9dp);
                imageView.setScaleType(ImageView.ScaleType.FIT_START);
                badgePagerTitleView.setBadgeView(imageView);
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 2.5)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -UIUtil.dip2px(context, 1)));
            }
            badgePagerTitleView.setAutoCancelBadge(false);
            return badgePagerTitleView;
        }

        public boolean isFriendNewShow() {
            return friendNewShow;
        }

        public void setFriendNewShow(boolean friendNewShow) {
            // An unchanged value returns early, so repeated checks with the same result do not
            // rebuild every title.
            if (friendNewShow == this.friendNewShow) {
                return;
            }
            this.friendNewShow = friendNewShow;
            notifyDataSetChanged();
        }
    }

    /**
     * Both wrappers work before initView has made the adapter: the reader then returns false and
     * the writer does nothing.
     */
    public boolean isFriendNewShow2() {
        return mCommonNavigatorAdapter != null && mCommonNavigatorAdapter.isFriendNewShow();
    }

    public void setFriendNewShow2(boolean friendNewShow) {
        if (mCommonNavigatorAdapter != null) {
            mCommonNavigatorAdapter.setFriendNewShow(friendNewShow);
        }
    }

    /**
     * Switches to index 1, the same tab notifyPagesNavigator opens by default, expands the app bar
     * and refreshes the shown page; it does nothing before initView. The move event is posted 700
     * ms later so it carries the height after the expand has run. isHomeTabClick stops
     * onPageSelected from posting a second event for the same switch.
     */
    public void backToRecommendFragment() {
        if (mPageAdapter == null) {
            return;
        }
        int index = mBinding.viewpager.getCurrentItem();
        // When index 1 is already shown no page change happens, so onPageSelected is not called
        // and the flag is left alone.
        if (index != 1) {
            isHomeTabClick = 1;
            mBinding.viewpager.setCurrentItem(1, false);
        }
        mBinding.abl.setExpanded(true);

        mBinding.abl.postDelayed(() -> EventBus.getDefault().post(new HomeTopMoveEvent(getTopResidualHighNow(), 1, true)), 700L);
        toTopRefresh();
    }

    /**
     * Called from onResume. The city counts as changed when none was recorded yet, and the user
     * counts as changed whenever the id differs. Data counts as present when the last request
     * succeeded or the list still holds records. Any of the three failing starts a reload;
     * afterwards a logged-in user without a badge gets a check for new posts.
     */
    public void checkRefresh() {
        //城市改变了
        boolean cityChanged = latestCityName == null || !latestCityName.equals(AppContent.getCityName());
        //登录态成了游客 ｜ 登录账号发生了变化
        boolean userChanged = latestUid != LoginUser.getUserId();
        //有数据时
        boolean haveData = requestSuccess || mAllPageList.getRecordSize() != 0;

        // The search background is refreshed on every call, even when nothing else is reloaded.
        setTopSearchBg();
        if (cityChanged || userChanged || !haveData) {
            //此前前台挂起前已经调用 stopFlipping
            setFriendNewShow2(false);
            // Only a city change clears the tabs and rebuilds the navigator right away, so the old
            // city's tabs are not shown while the new ones load. It also reloads the hint words,
            // whose result restarts the flipper. A user change keeps the current tabs until the
            // response arrives.
            if (cityChanged) {
                setEvaporateText();
                setCity();
                mAllPageList.clearSecondList();
                notifyPagesNavigator();
            } else {
                // fromRefresh is false, so the flipper keeps its words and only gets hotList when
                // it has none yet.
                updateFlipperState(false);
            }
            // Recorded before the request, so a later resume with the same city and user reloads
            // only when this request left no data behind.
            latestCityName = AppContent.getCityName();
            latestUid = LoginUser.getUserId();
            getCityIndexDatas();
        } else {
            updateFlipperState(false);
        }

        // Runs only for a logged-in user without a badge, and only when GetFriendFeedTask has a
        // view time stored. The subscription is disposed at ON_PAUSE. The badge follows
        // RecommendUserThreadTask.isNewThread for the fetched time, while an empty time or an
        // error clears it.
        if (latestUid > 0 && !isFriendNewShow2()) {
            if (isFriendNewShowDisposable != null && !isFriendNewShowDisposable.isDisposed()) {
                isFriendNewShowDisposable.dispose();
            }

            if (!TextUtils.isEmpty(GetFriendFeedTask.getThreadViewTime())) {
                isFriendNewShowDisposable = GetFriendFeedTask.getLastThreadTime()
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(HomeFragment.this, Lifecycle.Event.ON_PAUSE)))
                        .subscribe(threadTime -> {
                            if (!TextUtils.isEmpty(threadTime)) {
                                setFriendNewShow2(RecommendUserThreadTask.isNewThread(threadTime));
                            } else {
                                setFriendNewShow2(false);
                            }
                        }, e -> {
                            setFriendNewShow2(false);
                        });
            }
        }
    }

    /**
     * Forwards the call only when the shown page is a SecondLouFragment; any other page is left as
     * it is.
     */
    public void closeWebView() {
        if (mPageAdapter != null && mPageAdapter.currentFragment instanceof SecondLouFragment) {
            ((SecondLouFragment) mPageAdapter.currentFragment).closeWebView();
        }
    }

    /**
     * Opens search with the hint word the flipper is showing at that moment.
     */
    public void doSearch() {
        setStatistics("410266");
        SearchActivity.start(mActivity, "2", flipperAdapter.getCurrentWord());
    }

    public String getSid() {
        return currentSid;
    }

    /**
     * Visible height of the app bar: its total scroll range plus its top, which becomes negative
     * as the bar collapses. For a range of 300 px and a top of -120 px the result is 180 px. Fully
     * collapsed it is 0, and it is also 0 before the view exists.
     */
    public int getTopResidualHighNow() {
        return mBinding != null ? mBinding.abl.getTotalScrollRange() + mBinding.abl.getTop() : 0;
    }

    /**
     * Serves one page per entry of mHomePageList, fetching each from mFragmentCache and offering
     * each destroyed page back to it; currentFragment follows the page the pager shows now.
     */
    public class PagesAdapter extends FragmentStatePagerAdapter {

        private Fragment currentFragment;

        public PagesAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mHomePageList.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragmentCache.getFragment(mHomePageList.get(position));
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page made is dropped on notifyDataSetChanged and made again from the new list,
            // so a reordered or changed list shows each tab's own page.
            return POSITION_NONE;
        }

        /**
         * After the pager has removed the page, the page goes back to the cache so getItem can
         * return it when the same tab is needed again.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
            mFragmentCache.cacheFragment((Fragment) object);
        }

        /**
         * The pager calls this with the page in front, so currentFragment is the page closeWebView
         * acts on.
         */
        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            currentFragment = (Fragment) object;
        }
    }

    /**
     * Starts the request for the sorted tab list and handles its outcome on the main thread; the
     * subscription ends at ON_DESTROY. Both the success and error paths end in
     * notifyPagesNavigator, which reselects the tab remembered in mLatestPageInfo.
     */
    private void getCityIndexDatas() {
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }
        // The index is checked against the list because the pager's current item can outlast a
        // list that has shrunk. With no pages mLatestPageInfo is null, and the rebuild opens index
        // 1.
        mLatestPageInfo = mPageAdapter.getCount() > 0 && mBinding.viewpager.getCurrentItem() < mHomePageList.size() ?
                mHomePageList.get(mBinding.viewpager.getCurrentItem()) : null;
        String version = CommonUtil.getVersion(mBinding.getRoot().getContext());
        disposable = new GetHomeDiscoveryTask().getSortDiscoveryData(version)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(HomeFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(discoveryEntity -> {
                    // A response without data still passes its categories, with a null discovery
                    // list.
                    mAllPageList.initSecondLouItems(discoveryEntity.getData() != null ? discoveryEntity.getData().getDiscovery_list() : null,
                            discoveryEntity.getCategories());
                    if (discoveryEntity.getData() != null) {
                        setHomeTopView(discoveryEntity.getData().getBig_img_card(), discoveryEntity.getData().getTab_card());
                    }
                    if (mBinding != null) {
                        // Posted so the guide is laid out after the indicator has drawn its new
                        // titles; the argument true limits the guide to the case where "综合" is
                        // shown.
                        mBinding.magicIndicator.post(() -> showSortGuide(true));
                    }
                    notifyPagesNavigator();
                    requestSuccess = true;
                }, throwable -> {
                    LoggerUtil.error(throwable);
                    // On failure the list is built from nothing and requestSuccess stays false, so
                    // if the list then has no records the next checkRefresh loads again.
                    mAllPageList.initSecondLouItems(null, null);
                    notifyPagesNavigator();
                    requestSuccess = false;
                });
    }

    /**
     * Shows each of the two card sections only when its card has open set to 1 and holds at least
     * four entries, and hides the outer container when neither is shown. The app bar height
     * changes with this, so the new visible height is posted as a HomeTopMoveEvent.
     */
    public void setHomeTopView(HomeCardEntity bigImgCard, HomeCardEntity tabCard) {
        if (mBinding == null) return;

        boolean noTopDatas = true;

        if (bigImgCard != null && bigImgCard.getOpen() == 1 && bigImgCard.getList().size() >= 4) {
            mBinding.homeBbs.setVisibility(View.VISIBLE);
            noTopDatas = false;

            bbs.clear();
            // Only the first four big-image cards are kept: six entries show entries 0 to 3.
            if (bigImgCard.getList().size() > 4) {
                bbs.addAll(bigImgCard.getList().subList(0, 4));
            } else {
                bbs.addAll(bigImgCard.getList());
            }

            bbsAdapter.notifyDataSetChanged();
        } else {
            mBinding.homeBbs.setVisibility(View.GONE);
        }

        if (tabCard != null && tabCard.getOpen() == 1 && tabCard.getList().size() >= 4) {
            mBinding.homeBbsItem.setVisibility(View.VISIBLE);
            noTopDatas = false;

            bbsItem.clear();
            bbsItem.addAll(tabCard.getList());

            // A new adapter is made on each call. Each item fills its grid cell when there are
            // five or fewer items and wraps its content when there are more, matching the layout
            // manager chosen below. A click opens the item's URL unless it is a fast repeat or the
            // URL is empty, and logs a statistic that ends with the item name.
            bbsItemAdapter = new SimpleItemAdapter<HomeCardItemEntity>(R.layout.item_bbs_list, bbsItem) {

                @Override
                public void convert(ModelViewHolder helper, final HomeCardItemEntity item) {
                    super.convert(helper, item);
                    ItemBbsListBinding binding = (ItemBbsListBinding) helper.getBinding();
                    if (getData().size() > 5) {
                        binding.getRoot().getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        binding.getRoot().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    binding.getRoot().setOnClickListener(v -> {
                        if (!DoubleUtils.isFastDoubleClick() && !TextUtils.isEmpty(item.getUrl())) {
                            setStatistics("400003_" + item.getName());
                            WebviewLoadUtil.addWebviewLoadJS(mContext, item.getUrl());
                        }
                    });
                }
            };
            mBinding.homeBbsItem.setAdapter(bbsItemAdapter);

            // Only the first decoration is removed, which is the one the five-item case adds
            // below, so repeated calls do not stack spacing.
            if (mBinding.homeBbsItem.getItemDecorationCount() > 0) {
                RecyclerView.ItemDecoration decoration = mBinding.homeBbsItem.getItemDecorationAt(0);
                mBinding.homeBbsItem.removeItemDecoration(decoration);
            }
            // More than five entries scroll in one horizontal row; four or five entries fill a
            // grid with one column per entry.
            if (bbsItem.size() > 5) {
                mBinding.homeBbsItem.setLayoutManager(new LinearLayoutManager(mActivity
                        , LinearLayoutManager.HORIZONTAL, false));
            } else if (!bbsItem.isEmpty()) {
                if (bbsItem.size() == 5) {
                    // Five 67dp items leave the rest of the screen width for four gaps. On a 1080
                    // px screen at density 3, five items take 5 × 201 px = 1005 px, so each gap is
                    // 75 / 4 = 18.75 px, truncated to 18. On a screen too narrow for five items
                    // the gap is not positive and no spacing is added.
                    int spacing = (int) ((DensityUtil.getAppWidth() - (DensityUtil.dp2px(67) * 5)) / 4F);
                    if (spacing > 0) {
                        mBinding.homeBbsItem.addItemDecoration(new GridSpacingHVItemDecoration(5, spacing, 0));
                    }
                }
                mBinding.homeBbsItem.setLayoutManager(new GridLayoutManager(mActivity, bbsItem.size()));
            }
        } else {
            mBinding.homeBbsItem.setVisibility(View.GONE);
        }

        // With no cards the height is posted as 0 right away; otherwise it is read after the app
        // bar lays out, so the event carries the new height.
        if (noTopDatas) {
            EventBus.getDefault().post(new HomeTopMoveEvent(0));
        } else {
            mBinding.abl.post(() -> EventBus.getDefault().post(new HomeTopMoveEvent(getTopResidualHighNow())));
        }
        mBinding.clTopBbs.setVisibility(noTopDatas ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the cards of the cached city response, if one exists, before any request returns.
     */
    private void initTopViewCache() {
        GetCityIndexResponseData data = GetCityIndexTask.getCacheData();
        if (data != null) {
            setHomeTopView(data.getBig_img_card(), data.getTab_card());
        }
    }

    /**
     * Never consumes the back press, so it is always handled further up.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The bbs adapter is made here before initTopViewCache, because that call reaches
     * setHomeTopView, which notifies the adapter.
     */
    private void initView() {
        // The search view's parent must be a ConstraintLayout; the top margin moves the view below
        // the status bar.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams)mBinding.search.getLayoutParams();
        layoutParams.topMargin = DensityUtil.getStatusBarHeight();

        mPageAdapter = new PagesAdapter(getChildFragmentManager());
        mBinding.viewpager.setAdapter(mPageAdapter);
        mBinding.viewpager.addOnPageChangeListener(new PageChangeListener());

        mCommonNavigatorAdapter = new NavigatorAdapter();
        homeNavigator = new HomeNavigator(mActivity);
        homeNavigator.setScrollPivotX(0.55f);
        homeNavigator.setAdapter(mCommonNavigatorAdapter);
        mBinding.magicIndicator.setNavigator(homeNavigator);

        // Forwards the pager's scroll and selection callbacks to the indicator so both stay in
        // step.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewpager);

        morePageView = new LoosenMorePageView(mActivity);
        // The view opens the full tab editor; setTagDragMore attaches it to the navigator only
        // when there are more than five tabs.
        morePageView.setListener(this::openDiscoveryAllPager);
        notifyPagesNavigator();

        SharedPreferences sp = mActivity.getSharedPreferences(
                "PrefsFile", Context.MODE_PRIVATE);
        CloseVideo = sp.getString("CloseVideo", "false");

        setCity();

        // Shows four big-image cards in a grid of four columns with 7dp gaps. A click logs a
        // statistic ending with the 1-based position, so the first card logs "400002_1", then
        // opens the card URL unless the click is a fast repeat or the URL is empty.
        bbsAdapter = new SimpleItemAdapter<HomeCardItemEntity>(R.layout.item_bbs, bbs) {
            @Override
            public void convert(ModelViewHolder helper, final HomeCardItemEntity item) {
                super.convert(helper, item);
                helper.getBinding().getRoot().setOnClickListener(v -> {
                    if (!DoubleUtils.isFastDoubleClick() && !TextUtils.isEmpty(item.getUrl())) {
                        setStatistics("400002_" + (helper.getLayoutPosition() + 1));
                        WebviewLoadUtil.addWebviewLoadJS(mContext, item.getUrl());
                    }
                });
            }
        };
        mBinding.homeBbs.setAdapter(bbsAdapter);
        mBinding.homeBbs.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mBinding.homeBbs.addItemDecoration(new GridSpacingHVItemDecoration(4, DensityUtil.dp2px(7), 0));
        // The app bar's behavior, if it has one, must be a CustomBehavior or the cast fails.
        // Whenever it calls its listener, an empty HomeTopMoveEvent is posted.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) mBinding.abl.getLayoutParams()).getBehavior();
        if (behavior != null) {
            ((CustomBehavior) behavior).setListener(
                    (dragging) -> EventBus.getDefault().post(new HomeTopMoveEvent())
            );
        }
        mBinding.abl.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The offset runs from 0 when the bar is expanded to minus the scroll range when it is
            // collapsed: a range of 300 px and an offset of -100 px give 200 px visible. Only
            // changed values are posted.
            int top = appBarLayout.getTotalScrollRange() + verticalOffset;
            if (topResidualHigh != top) {
                topResidualHigh = top;
                EventBus.getDefault().post(new HomeTopMoveEvent(top));
            }
        });

        initTopViewCache();

        // The search background and the app bar go through the gray mode helper.
        BlackAndWhiteUtil.INSTANCE.setViewGray(new View[]{mBinding.searchBg, mBinding.abl});
    }

    private void needCustomerService() {
        WebviewLoadUtil.addWebviewLoadJS(mActivity, "https://www.forum.example/wap/board/notice/kefu");
    }

    /**
     * mHomePageList is replaced and then both adapters are rebuilt. The remembered tab is reopened
     * at its new index, or at index 1 when it is gone. ViewPager clamps an index past the last
     * page and ignores the call when there are no pages.
     */
    private void notifyPagesNavigator() {
        setTagDragMore();

        mHomePageList = mAllPageList.getHomePageList();
        mCommonNavigatorAdapter.notifyDataSetChanged();
        mPageAdapter.notifyDataSetChanged();

        int index = 1;
        if (mLatestPageInfo != null) {
            index = mHomePageList.indexOf(mLatestPageInfo);
            if (index < 0) {
                index = 1;
            }
        }
        mBinding.viewpager.setCurrentItem(index, false);
    }

    /**
     * The binding is inflated only on the first call, and later calls reuse its root. That root
     * must first be detached from the parent of the previous view, since a view can have only one
     * parent.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false);
            mBinding.setModelView(this);

            initView();
        }

        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }

        // After a state restore latestCityName is cleared, so the next checkRefresh reloads all
        // data.
        if (savedInstanceState != null) {
            latestCityName = null;
        }

        return mBinding.getRoot();
    }

    /**
     * The city label is shown only when CommonUtil's package check passes. The located city is
     * shown, with every "市" removed, only when it is in the supported city list; otherwise "杭州" is
     * shown. Tapping the label opens ChooseCityActivity unless it is a fast repeat.
     */
    private void setCity() {
        if (mBinding == null) {
            return;
        }
        if (CommonUtil.isElrimexPackage()) {
            mBinding.city.setVisibility(View.VISIBLE);
            ArrayList<String> cities = CommonUtil.getCityNames();
            if (cities.contains(AppContent.INSTANCE.getLocationCity())) {
                mBinding.city.setText(AppContent.INSTANCE.getLocationCity().replace("市", ""));
            } else {
                mBinding.city.setText("杭州");
            }
            mBinding.city.setOnClickListener(v -> {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                setStatistics("400004");
                startActivity(new Intent(v.getContext(), ChooseCityActivity.class));
            });
        } else {
            mBinding.city.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the flipper adapter and its animations once. The hint list is read on an io thread
     * from the "hot_search_custom" config for the current city. When the city has no entry and is
     * not already "hangzhou", the "hangzhou" entry is used instead, and the names go to hotList.
     * Success replaces the flipper words through updateFlipperState(true); an error empties the
     * flipper and stops it.
     */
    private void setEvaporateText() {
        if (flipperAdapter == null) {
            flipperAdapter = new FlipperAdapter(mActivity);
            mBinding.flipper.setAdapter(flipperAdapter);
            mBinding.flipper.setInAnimation(mActivity, R.animator.flipper_in);
            mBinding.flipper.setOutAnimation(mActivity, R.animator.flipper_out);
        }
        Observable.create((ObservableOnSubscribe<ArrayList<SearchCustom>>) e -> {
            String defaultCode = AppContent.getCityName();
            ArrayList<SearchCustom> evaporateTextList =
                    BaseConfigUtil.Parse.parse(
                            new TypeToken<ArrayList<SearchCustom>>() {
                            }.getType(),
                            "hot_search_custom",
                            defaultCode
                    );
            if (evaporateTextList == null && !"hangzhou".equals(defaultCode)) {
                evaporateTextList =
                        BaseConfigUtil.Parse.parse(
                                new TypeToken<ArrayList<SearchCustom>>() {
                                }.getType(),
                                "hot_search_custom",
                                "hangzhou"
                        );
            }
            hotList.clear();
            if (evaporateTextList != null) {
                for (int i = 0; i < evaporateTextList.size(); i++) {
                    hotList.add(evaporateTextList.get(i).getName());
                }
            }
            // An empty list is sent in place of null because RxJava 2 does not allow null items.
            e.onNext(evaporateTextList == null ? new ArrayList<>() : evaporateTextList);
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(HomeFragment.this)))
                .subscribe(
                        list -> {
                            updateFlipperState(true);
                        },
                        t -> {
                            flipperAdapter.setData(null);
                            mBinding.flipper.stopFlipping();
                        }
                );
    }

    /**
     * More than five tabs show the sort button, its shadow and the drag view at the end of the tab
     * row: six tabs show them, five hide them.
     */
    private void setTagDragMore() {
        if (mBinding == null) {
            return;
        }
        int tagSize = mAllPageList.secondDiscoverySize();

        if (tagSize > 5) {
            homeNavigator.setLoosenMorePageView(morePageView);
            mBinding.sort.setVisibility(View.VISIBLE);
            mBinding.sortShadow.setVisibility(View.VISIBLE);
        } else {
            homeNavigator.setLoosenMorePageView(null);
            mBinding.sort.setVisibility(View.GONE);
            mBinding.sortShadow.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the "home_background" config for the current city on an io thread and uses its first
     * entry as the background; a missing or empty list leaves the cover unset. The result is
     * applied only while the fragment still has its activity. An error clears the background and
     * sets dark status bar text.
     */
    private void setTopSearchBg() {
        Observable.create((ObservableOnSubscribe<HomeTopSearchBgData>) e -> {
            List<String> imgParse = BaseConfigUtil.Parse.parse(new TypeToken<List<String>>() {
                    }.getType(),
                    "home_background",
                    AppContent.getCityName());
            final HomeTopSearchBgData data = new HomeTopSearchBgData();
            if (imgParse != null && !imgParse.isEmpty()) {
                data.setCover(imgParse.get(0));
            }
            e.onNext(data);
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(HomeFragment.this)))
                .subscribe(data -> {
                    if (mActivity != null) {
                        if (data != null) {
                            bgUrl.set(data.getCover());
                        } else {
                            bgUrl.set("");
                        }
                        WindowUtil.setStatusBarFontDark(mActivity, TextUtils.isEmpty(bgUrl.get()));
                    }
                }, throwable -> {
                    if (mActivity != null) {
                        bgUrl.set("");
                        WindowUtil.setStatusBarFontDark(mActivity, true);
                    }
                });
    }

    /**
     * The flipper stops while the page is hidden and the guide is removed; onResume restarts the
     * flipper through checkRefresh.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBinding == null) {
            return;
        }
        mBinding.flipper.stopFlipping();

        removeAllGuide();
    }

    /**
     * removeAllGuide returns true only when there is no view; otherwise it has already removed any
     * open guide. The sort guide is then considered again without the "综合" condition.
     */
    private void showGuide() {
        if (removeAllGuide()) {
            return;
        }

        showSortGuide(false);
    }

    /**
     * Shows the tab-sort guide only when there are more than five tabs, a view exists and the
     * "ISFIRSTINTOHOMEFORSORT" flag is still true; any open guide is removed first. With
     * simpleCheck true it also needs the shown tab to be "综合", and a current index past the list
     * counts as not shown. The top inset is 88dp plus the status bar plus the visible app bar
     * height, read after layout.
     */
    private void showSortGuide(boolean simpleCheck) {
        //新手引导
        if (mAllPageList.secondDiscoverySize() <= 5 || removeAllGuide()) {
            return;
        }
        // 编辑顺序引导
        boolean isFirstIntoForSort = SpUtil.get("ISFIRSTINTOHOMEFORSORT", true);
        if (isFirstIntoForSort) {
            if (simpleCheck
                    && (mHomePageList == null || mHomePageList.size() <= mBinding.viewpager.getCurrentItem() ||
                    !"综合".equals(mHomePageList.get(mBinding.viewpager.getCurrentItem()).getName()))) {
                return;
            }
            mBinding.abl.post(() -> {
                int extraH = DensityUtil.dp2px(88) + DensityUtil.getStatusBarHeight() + getTopResidualHighNow();

                GuidePage page = GuidePage.newInstance()
                        .setEverywhereCancelable(false)//是否点击任意位置跳转
                        .setBackgroundColor(Color.TRANSPARENT)//背景颜色
                        .setAllowDownViewClick(true)//是否允许点击引导层下方的控件
                        .setLayoutRes(R.layout.home_sort_guide_layout);//自定义的提示布局。

                home_sort_guide = NewbieGuide.with(mActivity)
                        .setLabel("home_sort_guide")
                        .anchor(mActivity.getWindow().getDecorView())
                        .alwaysShow(true)
                        .showPaddingRect(new Rect(0, extraH , 0, 0))
                        .addGuidePage(page)
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                            @Override
                            public void onRemoved(Controller controller) {
                            }

                            @Override
                            public void onShowed(Controller controller) {
                                // The flag is cleared once the guide is on screen, so it is shown
                                // at most once, and the guide removes itself after 5 seconds.
                                SpUtil.editor()
                                        .putBoolean("ISFIRSTINTOHOMEFORSORT", false)
                                        .apply();

                                mBinding.moreAction.postDelayed(() -> {
                                    if (controller != null) {
                                        controller.remove();
                                    }
                                }, 5000);
                            }
                        })
                        .show();
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        checkRefresh();

        // The status bar text is set here again from the current bgUrl, since the background read
        // started by checkRefresh finishes later.
        WindowUtil.setStatusBarFontDark(mActivity, TextUtils.isEmpty(bgUrl.get()));
    }

    @Override
    public void onDestroy() {
        // Clearing the cache releases every soft reference held for pages.
        mFragmentCache.clearFragmentCache();
        super.onDestroy();
    }

    /**
     * Remembers the open tab, then shows the tab editor over mAllPageList; the editor is created
     * once and reused. Its callback reports whether the whole list changed and, optionally, a
     * position to open.
     */
    public void openDiscoveryAllPager() {
        itemBeforeEdit = mBinding.viewpager.getCurrentItem() < mHomePageList.size() ?
                mHomePageList.get(mBinding.viewpager.getCurrentItem()) : null;

        if (mDiscoveryPagerView == null) {
            mDiscoveryPagerView = new DiscoveryPagerView(mActivity, new DiscoveryPagerView.DiscoverDatasChangeListener() {
                @Override
                public void onDataChange(boolean fullRefresh, int position) {
                    // No full change and no position means there is nothing to update.
                    if (!fullRefresh && position < 0) {
                        return;
                    }
                    if (fullRefresh) {
                        mHomePageList = mAllPageList.getHomePageList();
                        // A full change installs a new pager adapter on the new list instead of
                        // notifying the old one.
                        mPageAdapter = new PagesAdapter(getChildFragmentManager());
                        mBinding.viewpager.setAdapter(mPageAdapter);

                        mCommonNavigatorAdapter.notifyDataSetChanged();
                    }
                    // The target is the given position, or else the index of the tab open before
                    // editing. Anything outside the list becomes 1, and 1 in turn becomes 0 when
                    // there is only one page. Example: a one-tab list after the earlier tab was
                    // removed gives -1, then 1, then 0.
                    int index = -1;
                    if (position < 0) {
                        index = mHomePageList.indexOf(itemBeforeEdit);
                    } else {
                        index = position;
                    }

                    if (index >= mHomePageList.size() || index < 0) {
                        index = 1;
                    }

                    if (mCommonNavigatorAdapter.getCount() > 0) {
                        mBinding.magicIndicator.onPageSelected(
                                index < mCommonNavigatorAdapter.getCount() ? index : 0);
                    }

                    if (mPageAdapter.getCount() > 0) {
                        mBinding.viewpager.setCurrentItem(index < mPageAdapter.getCount() ? index : 0, false);
                    }
                }
            });
        }
        mDiscoveryPagerView.showView(mBinding.getRoot(), mAllPageList);
        CommonUtil.setStatistics("200104");
    }

    /**
     * The menu items are built once. A click is matched by the title stored under R.id.pop_title,
     * logs its own statistic and runs its action. Elder and teenage mode cannot both be turned on:
     * each branch refuses with a toast while the other mode is open, and teenage mode also needs a
     * login.
     */
    public void showMoreAction() {
        setStatistics("401272");
        if (mPopLists == null) {
            mPopLists = new ArrayList<>();
            mPopLists.add(new PopItem(R.drawable.home_menu_sign, "签到"));
            mPopLists.add(new PopItem(R.drawable.home_menu_scan, "扫一扫"));
            if (!"true".equals(CloseVideo)) {
                mPopLists.add(new PopItem(R.drawable.home_menu_filming, "拍视频"));
            }
            mPopLists.add(new PopItem(R.drawable.home_menu_camera, "拍照"));
            mPopLists.add(new PopItem(R.drawable.home_menu_help, "帮助与反馈"));
            mPopLists.add(new PopItem(R.drawable.elder_icon, "长辈模式"));
            mPopLists.add(new PopItem(R.drawable.teenage_icon, "青少年模式"));
        }

        showPopupWindow(mPopLists, 0, 0, (v, position) -> {
            String text = (String) v.getTag(R.id.pop_title);
            if ("签到".equals(text)) {
                setStatistics("401273");
                doSign();
            } else if ("扫一扫".equals(text)) {
                setStatistics("401274");
                doScan();
            } else if ("拍视频".equals(text)) {
                setStatistics("401275");
                takePhoto(true);
            } else if ("拍照".equals(text)) {
                setStatistics("401276");
                takePhoto(false);
            } else if ("帮助与反馈".equals(text)) {
                setStatistics("401277");
                needCustomerService();
            } else if ("长辈模式".equals(text)) {  // 设置长辈模式
                setStatistics("401278");
                if (TeenageSetting.isOpen()) {  //如果青少年模式打开,则不能设置长辈模式
                    ToastShow.show(mActivity, "您当前正处于青少年模式，无法开启长辈模式。");
                    return;
                }
                startActivity(new Intent(mActivity, SettingElderModeActivity.class));
            } else if ("青少年模式".equals(text)) { // 设置青少年模式
                // A guest is sent to login when the host is a MenuFragmentActivity, and the popup
                // is closed.
                if (LoginUser.getUserId() <= 0) {
                    if (mActivity instanceof MenuFragmentActivity) {
                        ((MenuFragmentActivity) mActivity).toLogin();
                    }
                    popupWindow.close();
                    return;
                }
                if (ElderSetting.isOpen()) { //如果长辈模式打开,则不能设置青少年模式
                    ToastShow.show(mActivity, "您当前正处于老年模式，无法开启青少年模式。");
                    return;
                }
                startActivity(new Intent(mActivity, SettingTeenageModeActivity.class));
            }
            popupWindow.close();
        });
    }

    /**
     * The popup is built only on the first call, with the list given then; later calls reuse it
     * and only swap the click listener. It fills the window, so a tap anywhere outside the rows
     * closes it, and it is shown against moreAction.
     */
    public void showPopupWindow(List<PopItem> data, int xmerge, int ymerge,
                                PopAdapter.OnRecyclerViewItemClickListener itemClickListener) {
        if (popupWindow == null) {
            popAdapter = new PopAdapter(data, mActivity);
            View upView = LayoutInflater.from(mActivity).inflate(
                    R.layout.popup_gravity, null);
            View bg = upView.findViewById(R.id.bg);
            RecyclerView list = (RecyclerView) upView.findViewById(R.id.list);
            View shadow = upView.findViewById(R.id.shadow_content);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            list.setLayoutManager(layoutManager);
            list.setAdapter(popAdapter);
            // Each row is 40dp, so seven rows give 280dp, which is 840 px at density 3; the
            // background is 25 px taller than the list.
            int listHeight = CommonUtil.dp2px(mActivity, data.size() * 40);
            bg.getLayoutParams().height = listHeight + 25;
            shadow.getLayoutParams().height = listHeight;
            upView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    popupWindow.close();
                }
            });
            popupWindow = new CommonPopupWindow(mActivity, upView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT) {
            };
        }
        popAdapter.setOnItemClickListener(itemClickListener);
        CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(132, mActivity);
        popupWindow.showBashOfAnchor(mBinding.moreAction, layoutGravity, xmerge, ymerge);
    }

    private void doScan() {
        CaptureActivity.start(mActivity);
    }

    /**
     * Stops for a guest, a destroyed activity or a device with no camera app, then asks for camera
     * permission. Once it is granted, isVideo true asks for audio permission, then starts
     * VideoCapture and stores its record path on the MenuFragmentActivity host. isVideo false
     * opens RecordVideoActivity with its extras.
     */
    private void takePhoto(final boolean isVideo) {
        if (!ActivityStartTools.isLogin(mActivity)) {
            return;
        }

        if (mActivity.isDestroyed()) {
            return;
        }
        // 判断设备是否支持相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(mActivity.getPackageManager()) == null) {
            ToastShow.show(mActivity, com.elrimex.general.sdk.R.string.camerasdk_msg_no_camera);
            return;
        }

        IPermission[] permissions = { PermissionLists.getCameraPermission() };
        PermissionUtil.getPermissionWithExplain(mActivity, permissions, (granted) -> {
            if (granted) {
                if (isVideo) {
                    IPermission audioPermission = PermissionLists.getRecordAudioPermission();
                    PermissionUtil.getPermissionWithExplain(mActivity, new IPermission[]{audioPermission}, false, (granted2) -> {
                        VideoCapture videoCapture = new VideoCapture(mActivity);
                        videoCapture.startVideoCapture();
                        ((MenuFragmentActivity) mActivity).recordPath = videoCapture.getRecordPath();
                        return null;
                    });
                } else {
                    Intent recordIntent = new Intent(mActivity, RecordVideoActivity.class);
                    recordIntent.putExtra("from", true);
                    recordIntent.putExtra("type", 1);
                    recordIntent.putExtra("describe", "轻触拍摄");
                    mActivity.startActivity(recordIntent);
                }
            }
            return null;
        });
    }

    /**
     * Returns true only when there is no view, which callers take as a reason to stop; otherwise
     * any open sort guide is removed and false is returned.
     */
    public boolean removeAllGuide() {
        if (mBinding == null) {
            return true;
        }
        if (home_sort_guide != null) {
            home_sort_guide.remove();
            return false;
        }
        return false;
    }

    /**
     * Ignores negative positions and any position past the current page count.
     */
    public void selectChildPage(int position) {
        if (position >= 0 && mBinding.viewpager.getAdapter() != null && mBinding.viewpager.getAdapter().getCount() > position) {
            mBinding.viewpager.setCurrentItem(position, false);
        }
    }

    public void toTopRefresh() {
        if (mPageAdapter != null) {
            int currentPos = mBinding.viewpager.getCurrentItem();
            // FragmentStatePagerAdapter returns the page it already holds for that position and
            // creates one only if it has none. The refresh runs only when that page is a visible
            // HomeChildFragment.
            Object item = mPageAdapter.instantiateItem(mBinding.viewpager, currentPos);
            if (item instanceof HomeChildFragment) {
                if (((HomeChildFragment) item).isVisible()) {
                    ((HomeChildFragment) item).toTopandRefresh();
                }
            }
        }
    }

    /**
     * fromRefresh true always replaces the words, while false only fills an empty adapter when
     * hotList has words. Flipping needs at least two words, so a single word stays still.
     */
    private void updateFlipperState(boolean fromRefresh) {
        if (flipperAdapter != null) {
            if (fromRefresh || (flipperAdapter.getCount() == 0 && !hotList.isEmpty())) {
                flipperAdapter.setData(hotList);
            }
            if (flipperAdapter.getCount() > 1) {
                mBinding.flipper.startFlipping();
            }
        }
    }

    /**
     * Logs each tab change, drives the sort guide and the move event for the "综合" tab, records the
     * tab id and starts the tab's dialog request.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Stays -1 until the first selection; a repeat of the same position is ignored.
         */
        public int lastPosition = -1;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (position == lastPosition || position >= mHomePageList.size()) {
                return;
            }
            DiscoveryItem item = mHomePageList.get(position);
            // Native tabs and tabs with no secondLouId are named by their name, and other tabs by
            // their secondLouId; this value feeds the statistic and the dialog text.
            String text = HomeSecondDiscoveryList.NATIVE_ID.equals(item.getSecondLouId()) || CommonUtil.isEmpty(item.getSecondLouId()) ?
                    item.getName() : item.getSecondLouId();

            String cityName = AppContent.getCityName();

            setStatistics("410264_" + cityName + "_" + text);

            if ("综合".equals(item.getName())) {
                showGuide();

                // A switch made by backToRecommendFragment posts its own delayed event, so here
                // the flag is only consumed. Otherwise the height is posted when the last posted
                // height is not 0.
                if (1 == isHomeTabClick) {
                    isHomeTabClick = 0;
                } else if (topResidualHigh != 0) {
                    EventBus.getDefault().post(new HomeTopMoveEvent(getTopResidualHighNow(), 1, true));
                }
            } else {
                removeAllGuide();
            }

            currentSid = TextUtils.isEmpty(item.getSecondLouId()) ? "" : text;

            // No dialog is requested on the first selection. "综合" uses kind 1 with no text, while
            // "关注", "热帖" and tabs without an id use none. Any other tab uses kind 6 with its id
            // and the city. DialogManager is cleared first and shown once the request emits, and
            // the subscription ends when the activity is destroyed.
            if (lastPosition != -1) {
                int Sign = -1;
                String cityName2 = "";
                switch (getSid()) {
                    case "综合":
                        Sign = 1;
                        text = "";
                        break;
                    case "关注":
                    case "热帖":
                    case "":
                        Sign = -1;
                        break;
                    default:
                        Sign = 6;
                        text = getSid();
                        cityName2 = AppContent.getCityName();
                        break;
                }
                if (Sign != -1) {
                    DialogManager.getInstance().clear();

                    FirstDialogUtil.doDirectionalDialog(Sign, text, cityName2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
                            .subscribe(head -> {
                                DialogManager.getInstance().show();
                            }, throwable -> {
                                LoggerUtil.error(throwable);
                            });
                }
            }
            lastPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
    /*使用软引用存储Fragment对象*/
    public static class HomeFragmentCache {
        /**
         * Maps a key to a page held by a soft reference, which the runtime may clear under memory
         * pressure. A read removes the entry, so each stored page is handed out at most once.
         */
        private final HashMap<String, SoftReference<Fragment>> cacheFragments = new HashMap<>();

        /**
         * Stores each of the four fixed page types under its class simple name. A
         * SecondLouFragment is stored under its cache tag and a LoveLuckNumFragment under its
         * second id, each only when that value is not empty. Any other page, such as
         * WebViewFragment, is not stored.
         */
        public void cacheFragment(Fragment fragment) {
            if (fragment instanceof FocusFragment || fragment instanceof RecommendHomeFragment
                    || fragment instanceof HotTopicFragment || fragment instanceof EduHomeFragment) {
                cacheFragments.put(fragment.getClass().getSimpleName(), new SoftReference<>(fragment));
            } else {
                if (fragment instanceof SecondLouFragment) {
                    SecondLouFragment secondLouFragment = (SecondLouFragment) fragment;
                    if (CommonUtil.isNotEmpty(secondLouFragment.getCacheTag())) {
                        cacheFragments.put(secondLouFragment.getCacheTag(), new SoftReference<>(fragment));
                        return;
                    }
                }
                if (fragment instanceof LoveLuckNumFragment) {
                    LoveLuckNumFragment luckFragment = (LoveLuckNumFragment) fragment;
                    if (CommonUtil.isNotEmpty(luckFragment.getSecondid())) {
                        cacheFragments.put(luckFragment.getSecondid(), new SoftReference<>(fragment));
                    }
                }
            }
        }

        public void clearFragmentCache() {
            cacheFragments.clear();
        }

        /**
         * The entry is removed even when its page has already been freed; null comes back when no
         * entry exists or the page is gone.
         */
        public Fragment getCacheFragments(String tag) {
            SoftReference<Fragment> softFragment = cacheFragments.get(tag);
            cacheFragments.remove(tag);
            if (softFragment == null) {
                return null;
            }
            return softFragment.get();
        }

        /**
         * Chooses the page type in this order: native items by id 0, 1 or 2, then "edu2", then
         * "love3", then any item with a cache tag as a SecondLouFragment, and lastly a
         * WebViewFragment on the item's link. A stored page is reused when its key matches; the
         * web page is always made new.
         */
        public Fragment getFragment(DiscoveryItem item) {
            if (HomeSecondDiscoveryList.NATIVE_ID.equals(item.getSecondLouId())) {
                switch (item.getId()) {
                    case 0:
                        Fragment fragment = getCacheFragments(FocusFragment.class.getSimpleName());
                        return fragment == null ? new FocusFragment() : fragment;
                    case 1:
                        fragment = getCacheFragments(RecommendHomeFragment.class.getSimpleName());
                        return fragment == null ? RecommendHomeFragment.newInstance() : fragment;
                    case 2:
                        fragment = getCacheFragments(HotTopicFragment.class.getSimpleName());
                        return fragment == null ? HotTopicFragment.instance() : fragment;
                }
            } else if ("edu2".equals(item.getSecondLouId())) {
                Fragment fragment = getCacheFragments(EduHomeFragment.class.getSimpleName());
                return fragment == null ? EduHomeFragment.getInstance() : fragment;
            } else if ("love3".equals(item.getSecondLouId())) {
                Fragment fragment = getCacheFragments(item.getSecondLouId());
                return fragment == null ? LoveLuckNumFragment.getInstance(item.getSecondLouId()) : fragment;
            } else if (CommonUtil.isNotEmpty(item.getCacheTag())) {
                Fragment fragment = getCacheFragments(item.getCacheTag());
                return fragment == null ? SecondLouFragment.getInstance(item.getSecondLouId(), item.getId()) : fragment;
            } else {
                return WebViewFragment.getInstance(item.getLink_url(), item.getName());
            }
            return null;
        }
    }
}

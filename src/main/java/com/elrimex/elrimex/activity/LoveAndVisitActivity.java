/*
 * Hosts three LoveAndVisitorFragment pages in a ViewPager with a tab indicator. On creation it
 * requests the logged-in user's love info. The first response that arrives builds the fragments,
 * pager adapter and navigator, and selects the page named in the launch intent. Later responses,
 * such as one fetched again after request code 200 returns result code 1, copy the new info into
 * each fragment's arguments and ask the fragment to refresh. Fragments report new visitors through
 * RedDotListener, which toggles a red dot on the first tab.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.communication.data.LoveUserInfoResponseData;
import com.elrimex.elrimex.databinding.ActivityLoveAndVisitBinding;
import com.elrimex.elrimex.fragment.LoveAndVisitorFragment;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.task.GetLoveUserInfoTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class LoveAndVisitActivity extends BaseFragmentActivity implements LoveAndVisitorFragment.RedDotListener {
    /**
     * Exactly three entries, and index i is the fragment for tab title i. makeFragments fills the
     * array and PagesAdapter.instantiateItem keeps it current.
     */
    private final LoveAndVisitorFragment[] mFragments = new LoveAndVisitorFragment[3];
    private ActivityLoveAndVisitBinding mBinding;
    private static final String ARG_PAGE_DEFAULT = "pageDefault";
    /**
     * start does not set this extra. When it is absent, onBack uses false and simply finishes.
     */
    private static final String ARG_IS_ADV = "advThread";
    private Disposable mDisposable;
    private PagesAdapter mPageAdapter;
    private NavigatorAdapter mNavigatorAdapter;
    /**
     * Latest non-null response. It is given to newly made fragments and copied into existing
     * fragments' arguments on refresh.
     */
    private LoveUserInfoResponseData mUserInfo;

    private void getUserDatas() {
        // Disposes a request still in flight, so an older response cannot arrive after a newer
        // request and overwrite its data.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = new GetLoveUserInfoTask().getData(LoginUser.getUserId()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe((LoveUserInfoResponseData data) -> {
                    // A null response is ignored, and the pages keep their current info.
                    if(data != null){
                        mUserInfo = data;
                        updateFragment();
                    }
                }, LoggerUtil::error);
    }

    private void initViews() {
        mBinding.titleBar.setTitleText(getString(R.string.love_and_visit));
        mBinding.titleBar.setDividerType(-1);
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                onBack();
            }
        });
    }

    private void makeFragments() {
        for (int i = 0; i < mFragments.length; i++) {
            String name = "android:switcher:" + mBinding.viewpager.getId() + ":" + i;
            // A fragment already registered under this tag is reused. Otherwise a new one is
            // created with its index and the current info.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(name);
            if (fragment != null && fragment instanceof LoveAndVisitorFragment) {
                mFragments[i] = (LoveAndVisitorFragment) fragment;
            } else {
                mFragments[i] = LoveAndVisitorFragment.newInstance(i, mUserInfo);
            }
        }
    }

    /**
     * Launches the screen with pageTypeDefault as the page to select once the first data arrives.
     */
    public static void start(Context context, int pageTypeDefault) {
        Intent intent = new Intent(context, LoveAndVisitActivity.class);
        intent.putExtra(ARG_PAGE_DEFAULT, pageTypeDefault);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_love_and_visit);
        initViews();
        getUserDatas();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 1 from request 200 fetches the data again. Because the adapter already
        // exists, updateFragment then refreshes the fragments in place.
        if (requestCode == 200 && resultCode == 1) {
            getUserDatas();
        }
    }

    private void onBack() {
        if (getIntent() != null && getIntent().getBooleanExtra(ARG_IS_ADV, false)) {
            ActivityStartTools.gotoHomePage(this, 2);
        } else {
            finish();
        }
    }

    private void updateFragment() {
        // An empty adapter means this is the first response, so the pager and indicator are built
        // only once.
        if (mBinding.viewpager.getAdapter() == null) {
            makeFragments();
            mPageAdapter = new PagesAdapter(getSupportFragmentManager());
            mBinding.viewpager.setAdapter(mPageAdapter);
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdjustMode(true);
            mNavigatorAdapter = new NavigatorAdapter(mBinding.viewpager);
            commonNavigator.setAdapter(mNavigatorAdapter);
            mBinding.magicIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewpager);
            // Example: with the extra absent the value is 1. A value of 3 or -1 lies outside the
            // three pages 0 to 2 and also falls back to 1.
            int pageToShow = getIntent().getIntExtra(ARG_PAGE_DEFAULT, 1);
            if (pageToShow < 0 || pageToShow >= mPageAdapter.getCount()) {
                pageToShow = 1;
            }
            mBinding.viewpager.setCurrentItem(pageToShow);
        } else {
            for (int i = 0; i < mFragments.length; i++) {
                if(mFragments[i] != null) {
                    // Updates the argument bundle each fragment holds, then calls updateInfo so
                    // the fragment redraws from the new info.
                    mFragments[i].getArguments().putSerializable(LoveAndVisitorFragment.ARG_USERINFO, mUserInfo);
                    mFragments[i].updateInfo();
                }
            }
        }
    }

    @Override
    public void update(boolean newVisitors) {
        // Relies on mNavigatorAdapter, which is created only when updateFragment handles the first
        // response.
        mNavigatorAdapter.setNewVisitors(newVisitors);
    }

    /**
     * Supplies the three tab titles and the selection indicator. The newVisitors flag decides
     * whether tab 0 carries a red dot.
     */
    public class NavigatorAdapter extends CommonNavigatorAdapter {
        /**
         * Title order matches the fragment indexes 0 to 2.
         */
        private final int[] titles = new int[]{R.string.people_visit, R.string.people_like_me, R.string.people_i_like};
        private final ViewPager viewPager;
        private boolean newVisitors = false;

        public NavigatorAdapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // Draws a pill 31 dp tall with a 15.5 dp radius, so the ends are fully round, and 90
            // dp wide; MODE_EXACTLY applies that fixed width.
            float height = DensityUtil.dp2px(31);
            indicator.setLineHeight(height);
            indicator.setRoundRadius(height / 2);
            indicator.setYOffset(DensityUtil.dp2px(10));
            indicator.setLineWidth(DensityUtil.dp2px(90));
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setColors(Color.parseColor("#FFEBEA"));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // Each call builds new title views. After notifyDataSetChanged the titles are rebuilt,
            // which adds or drops the badge according to the current flag.
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.love_title_selected));
            simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_text_secondary));
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            simplePagerTitleView.setText(titles[index]);
            simplePagerTitleView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    // The page is only set when it differs from the current one.
                    if (index != viewPager.getCurrentItem()) {
                        viewPager.setCurrentItem(index);
                    }
                    // Tapping index 0 clears the new-visitor flag, which rebuilds the titles and
                    // drops the badge.
                    if (index == 0) {
                        setNewVisitors(false);
                    }
                }
            });
            badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
            // The dot is anchored to the top-right corner of the title text with zero offset on
            // both axes.
            if (index == 0 && newVisitors) {
                ImageView redDot = new ImageView(context);
                redDot.setImageResource(R.drawable.dot_f2624e_6dp);
                redDot.setScaleType(ImageView.ScaleType.FIT_START);
                badgePagerTitleView.setBadgeView(redDot);
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
            }
            return badgePagerTitleView;
        }

        public void setNewVisitors(boolean newVisitors) {
            // An unchanged value returns early, so the title views are not rebuilt for nothing.
            if (newVisitors == this.newVisitors) {
                return;
            }
            this.newVisitors = newVisitors;
            notifyDataSetChanged();
        }

    }

    /**
     * State-saving pager adapter that serves fragments from mFragments, so positions 0 to 2 always
     * map onto that array.
     */
    public class PagesAdapter extends FragmentStatePagerAdapter {

        public PagesAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments[position];
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Keeps the array pointing at the fragment actually shown, including a restored one.
            Object item = super.instantiateItem(container, position);
            if (item instanceof LoveAndVisitorFragment) {
                mFragments[position] = (LoveAndVisitorFragment) item;
            }
            return item;
        }
    }

}

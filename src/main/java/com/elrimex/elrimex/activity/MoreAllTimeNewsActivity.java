/*
 * Shows news for time intervals as tabs over a ViewPager, starting at the current interval.
 * onCreate reads the HomeIntervalAll passed under the "data" extra. initTab turns it into two
 * parallel lists, titleList and mFragments. The tab navigator and FPagerAdapter both read those
 * lists by index, so one position means the same interval in both. initTab has to run before
 * either adapter is attached, since neither adapter is told of changes later.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.ActivityAlltimenewsLayoutBinding;
import com.elrimex.elrimex.fragment.TimeNewsListFragment;
import com.elrimex.elrimex.model.HomeInterValEntity;
import com.elrimex.elrimex.model.HomeIntervalAll;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.magicindicator.AppCommonNavigator;
import com.elrimex.elrimex.view.magicindicator.ColorLinePageIndicator;
import com.elrimex.elrimex.view.magicindicator.ScaleTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 更多- 过去新闻
 */
public class MoreAllTimeNewsActivity extends BaseFragmentActivity {

    private ActivityAlltimenewsLayoutBinding mBinding;
    private HomeIntervalAll allData;

    /**
     * Kept in step with mFragments: entry i here is the interval whose list fragment is entry i
     * there.
     */
    private final List<HomeInterValEntity> titleList = new ArrayList<>();
    private final List<Fragment> mFragments = new ArrayList<>();


    /**
     * Skips entries until the one whose id matches getNowEntity, adds it with flag 1, then adds
     * each later entry with flag 0. Names already added are kept in the comma-joined title string,
     * which stops the current interval from being added again when the loop reaches or revisits
     * it. With intervals A, B, C, D, a current B gives tabs B, C, D, and a current D triggers the
     * single restart and gives D, A, B, C. A null allData or a current id absent from the list
     * leaves both lists empty.
     */
    private void initTab() {
        titleList.clear();
        mFragments.clear();
        int restartsLeft = 1;
        int sp = -1;
        String title = "";
        for (int i = 0; allData != null && i < allData.getInterval_list().size(); i++) {
            HomeInterValEntity entity = allData.getInterval_list().get(i);
            // sp holds the current interval's index and stays -1 until the match, so earlier
            // entries are passed over on the first pass.
            if (sp == -1 && allData.getNowEntity().getId() == entity.getId()) {
                titleList.add(entity);
                title = title.concat(",").concat(entity.getInterval_name());
                mFragments.add(TimeNewsListFragment.getInstance(entity, 1));
                sp = i;
            }
            if (sp != -1 && !title.contains(entity.getInterval_name())) {
                titleList.add(entity);
                title = title.concat(",").concat(entity.getInterval_name());
                mFragments.add(TimeNewsListFragment.getInstance(entity, 0));
            }
            // When the current interval is the last entry, the loop restarts once to reach earlier
            // intervals. restartsLeft drops to 0 so the restart cannot happen a second time.
            if (restartsLeft > 0) {
                if (i == allData.getInterval_list().size() - 1) {
                    if (sp == allData.getInterval_list().size() - 1) {
                        restartsLeft--;
                        i = -1;
                    }
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_alltimenews_layout);
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        });
        // With no "data" extra allData is null and the screen opens with no tabs.
        allData = (HomeIntervalAll) getIntent().getSerializableExtra("data");
        initTab();
        FPagerAdapter fPagerAdapter = new FPagerAdapter(getSupportFragmentManager());
        mBinding.vp.setAdapter(fPagerAdapter);
        AppCommonNavigator navigator = new AppCommonNavigator(this);
        navigator.setAdjustMode(true);
        // 滚动时，确定指示器显示的点
        navigator.setScrollPivotX(0.65f);
        navigator.setAdapter(navigatorAdapter);
        mBinding.mi.setNavigator(navigator);
        ViewPagerHelper.bind(mBinding.mi, mBinding.vp);
    }

    /**
     * Supplies the tab strip: one title per titleList entry and one shared underline indicator. As
     * a field initializer it already exists when onCreate hands it to the navigator.
     */
    public CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return titleList.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // A fixed 14dp by 3dp line with 2dp rounded corners, coloured with a gradient between
            // indicator_gradient_1 and indicator_gradient_2; its start edge accelerates and its
            // end edge decelerates as it moves between tabs.
            ColorLinePageIndicator indicator = new ColorLinePageIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineHeight(UIUtil.dip2px(context, 3));
            indicator.setLineWidth(UIUtil.dip2px(context, 14));
            indicator.setRoundRadius(UIUtil.dip2px(context, 2));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setYOffset(UIUtil.dip2px(context, 5));
            indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
            indicator.setColor(getResources().getColor(R.color.indicator_gradient_1), getResources().getColor(R.color.indicator_gradient_2));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            ScaleTitleView simplePagerTitleView = new ScaleTitleView(context);
            simplePagerTitleView.setMinScale(1.0f);
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_text));
            simplePagerTitleView.setText(titleList.get(index).getInterval_name());
            simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_text_secondary));
            // Tapping the tab already shown does nothing. Tapping another tab records "460001_tab"
            // plus its index, e.g. "460001_tab2" for the third tab, then switches the page.
            simplePagerTitleView.setOnClickListener(v -> {
                if (mBinding.vp.getCurrentItem() != index) {
                    setStatistics("460001_tab" + index);
                    mBinding.vp.setCurrentItem(index);
                }
            });
            return simplePagerTitleView;
        }
    };

    /**
     * Serves pages straight from mFragments, so the pages are the fragments built once in initTab.
     * Because getItemId returns the position, FragmentPagerAdapter keys its cached fragments by
     * index.
     */
    public class FPagerAdapter extends FragmentPagerAdapter {

        public FPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns an empty title for a position beyond titleList.
            if (titleList.size() > position) {
                return titleList.get(position).getInterval_name();
            } else {
                return "";
            }
        }
    }

}

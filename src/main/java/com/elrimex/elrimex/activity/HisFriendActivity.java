/*
 * Shows the following and follower lists of a user, who may be the signed-in user, as two
 * swipeable tabs under a tab strip with a gradient line indicator. onCreate must call findView,
 * initView and initNav in that order. The title bar has to be found before initView styles it. The
 * tab titles, fragments and start position that initView reads from the intent must exist before
 * initNav builds the adapters that read them. Both adapters read the titles in mTitleLists through
 * static accessors, and a RefreshEvent rewrites one title there and redraws the tab strip.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.fragment.HomeAttenFragment;
import com.elrimex.elrimex.fragment.HomeFansFragment;
import com.elrimex.elrimex.kotlin.model.TabItem;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.RefreshEvent;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.magicindicator.AppMagicIndicator;
import com.elrimex.elrimex.view.magicindicator.ColorLinePageIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HisFriendActivity extends BaseFragmentActivity {
    /**
     * After initView this holds exactly two tabs: index 0 is following and index 1 is followers,
     * the same indices the pager adapter maps to fragments.
     */
    private final List<TabItem> mTitleLists = new ArrayList<>();

    private String mAttenCount = "";
    private String mFansCount = "";

    private TabFragmentAdapter viewpageradpt;
    private AppMagicIndicator magicIndicator;
    private ViewPager mviewpager;

    public long hisUid = 0;
    private HomeAttenFragment mAttenFg;
    private HomeFansFragment mFansFg;

    private TitleBar titlebar;
    private CommonNavigatorAdapter navAdapter;
    /**
     * Start tab, read from the "pos" extra with a default of 0.
     */
    private int pos = 0;

    private void findView() {
        magicIndicator = findViewById(R.id.magic_indicator);
        mviewpager = findViewById(R.id.msg_notice_viewpager);
        titlebar = findViewById(R.id.title_bar);

        // The title and back action set here are provisional, because initView sets both again
        // once the intent's uid is known.
        titlebar.setUnderLineGone();
        titlebar.setTitleText("TA的好友");
        titlebar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                finish();
            }
        }, "");
    }

    private void initNav() {
        initNavAdapter();

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(navAdapter);
        navigator.setScrollPivotX(0.7f);
        navigator.setAdjustMode(true);
        magicIndicator.setNavigator(navigator);
        viewpageradpt = new TabFragmentAdapter(getSupportFragmentManager());
        mviewpager.setAdapter(viewpageradpt);
        // The page is selected before the page-change listener is added below, so the indicator is
        // given the starting tab directly on the next line instead of staying on its default.
        mviewpager.setCurrentItem(pos);
        magicIndicator.onPageSelected(pos);
        // Forwards every pager scroll, state and selection callback to the indicator so its line
        // and title colours follow the swipe.
        mviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                getMagicIndicator(HisFriendActivity.this).onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                getMagicIndicator(HisFriendActivity.this).onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                getMagicIndicator(HisFriendActivity.this).onPageSelected(position);
            }
        });

    }

    private void initNavAdapter() {
        navAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return getTitleLists(HisFriendActivity.this).size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                ColorLinePageIndicator indicator = new ColorLinePageIndicator(context);
                indicator.setMode(ColorLinePageIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 14));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColor(getResources().getColor(R.color.indicator_gradient_1), getResources().getColor(R.color.indicator_gradient_2));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                // Each title is read by index when its view is built, so a renamed tab only shows
                // its new text after notifyDataSetChanged rebuilds the views.
                titleView.setText(((TabItem) getTitleLists(HisFriendActivity.this).get(index)).getTitle());
                titleView.setTextSize(CommonUtil.dp2px(context, 14));
                titleView.setTextColor(getResources().getColor(R.color.font_off));
                titleView.setClipColor(getResources().getColor(R.color.font_on));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap only moves the pager, and the page-change listener above then
                        // moves the indicator.
                        getViewPager(HisFriendActivity.this).setCurrentItem(index);
                    }
                });
                return titleView;
            }
        };
    }

    private void initView() {
        // A missing count extra yields null, which the string concatenation below writes out as
        // the text null.
        mAttenCount = getIntent().getStringExtra("attenNum");
        mFansCount = getIntent().getStringExtra("fansNum");
        hisUid = getIntent().getLongExtra("hisUid", 0);
        pos = getIntent().getIntExtra("pos", 0);

        titlebar.setUnderLineGone();
        // If the uid matches the signed-in user's id, the own-friends title is shown; any other
        // uid, including the default 0, gets the other-user title.
        if(hisUid==LoginUser.INSTANCE.getUserId()){
            titlebar.setTitleText("我的好友");
        }else{
            titlebar.setTitleText("TA的好友");
        }

        titlebar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // Only this title-bar back posts reFreshHisHome before closing; onBackPressed
                // closes without posting it.
                EventBus.getDefault().post(new MessageEvent("reFreshHisHome"));
                finish();
            }
        }, "");

        mTitleLists.add(new TabItem("Ta的关注（" + mAttenCount + "）"));
        mTitleLists.add(new TabItem("Ta的粉丝（" + mFansCount + "）"));

        // Both fragments are created once here and reach the pager adapter through the static
        // getters.
        mFansFg = HomeFansFragment.newInstance(hisUid);
        mAttenFg = HomeAttenFragment.newInstance(hisUid);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Page count follows mTitleLists, and getItem maps positions 0 and 1 to the two fragments, so
     * titles and pages must stay in step.
     */
    public class TabFragmentAdapter extends FragmentPagerAdapter {
        public TabFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return getTitleLists(HisFriendActivity.this) == null ? 0 : getTitleLists(HisFriendActivity.this).size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for a position that has no fragment yet, so
            // after a restore it can reuse the FragmentManager's copies instead of mAttenFg and
            // mFansFg.
            switch (position) {
                case 0:
                    return getAttenFragment(HisFriendActivity.this);
                case 1:
                    return getFansFragment(HisFriendActivity.this);
                default:
                    return null;
            }
        }
    }

    /**
     * These static accessors give the inner adapters and listeners the activity's private fields.
     * Each returns the live field, so callers share the same list and views.
     */
    public static List getTitleLists(HisFriendActivity hisFriendActivity) {
        return hisFriendActivity.mTitleLists;
    }

    public static HomeAttenFragment getAttenFragment(HisFriendActivity hisFriendActivity) {
        return hisFriendActivity.mAttenFg;
    }

    public static HomeFansFragment getFansFragment(HisFriendActivity hisFriendActivity) {
        return hisFriendActivity.mFansFg;
    }

    public static AppMagicIndicator getMagicIndicator(HisFriendActivity hisFriendActivity) {
        return hisFriendActivity.magicIndicator;
    }

    public static ViewPager getViewPager(HisFriendActivity hisFriendActivity) {
        return hisFriendActivity.mviewpager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hisfriend_top_layout);
        EventBus.getDefault().register(this);
        findView();
        initView();
        initNav();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHisFriendEvent(RefreshEvent re) {
        if (re != null) {
            // refreshHisAtten rewrites tab 0 and refreshHisFans rewrites tab 1, using the event's
            // total formatted by CommonUtil.getWanNum; other messages change no title.
            if (re.getMessage().equals("refreshHisAtten")) {
                mTitleLists.get(0).setTitle("TA的关注(" + CommonUtil.getWanNum(re.getTotalNum()) + ")");
            } else if (re.getMessage().equals("refreshHisFans")) {
                mTitleLists.get(1).setTitle("TA的粉丝(" + CommonUtil.getWanNum(re.getTotalNum()) + ")");
            }
        }

        // Rebuilds the tab strip's title views so new text appears, and it runs for every event,
        // including an unmatched one.
        navAdapter.notifyDataSetChanged();
    }


}

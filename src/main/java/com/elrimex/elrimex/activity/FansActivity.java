/*
 * Shows the user's fans list as the one page of a ViewPager, below a title bar titled "粉丝" and two
 * tab headers. Tapping a header stores its index, moves the pager to that page and swaps the
 * highlight colors of both headers' images and texts. Swiping the pager clicks the child of group
 * at the new position. Leaving by the title bar or the system back key posts a "reFreshMy"
 * MessageEvent on the EventBus before finishing.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.fragment.FansFragment;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class FansActivity extends BaseFragmentActivity {
    private LinearLayout group;
    // tabhost标签对应的内容数组
    private static final String[] radioTabs = {"我的粉丝"};
    // viewpager的Adapter
    private TabFragmentAdapter viewpageradpt;
    // 粉丝列表页
    private FansFragment mFansFg;
    // viewpager
    private ViewPager mviewpager;
    // 控制标签页被选中的index
    private int index = 0;
    private final int rg_width = 0;
    // titlebar
    private TitleBar titlebar;
    private RelativeLayout linearLayout1, linearLayout2;
    public TextView mButton1, mButton2;
    private ImageView rghead_imgview1, rghead_imgview2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fans_top_layout);
        findView();
        initView();
        setListener();
    }

    private void findView() {
        WindowUtil.setStatusBarFontDark(this, true);//状态栏字体颜色
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.v_top_blank).getLayoutParams();
        layoutParams.height = DensityUtil.INSTANCE.getStatusBarHeight();
        rghead_imgview1 = findViewById(R.id.rghead_imgview1);
        rghead_imgview2 = findViewById(R.id.rghead_imgview2);
        linearLayout1 = findViewById(R.id.layout_button1);
        linearLayout2 = findViewById(R.id.layout_button2);
        group = findViewById(R.id.group);
        mButton1 = findViewById(R.id.button1);
        mButton2 = findViewById(R.id.button2);
        mviewpager = findViewById(R.id.msg_notice_viewpager);
        titlebar = findViewById(R.id.title_bar);
        titlebar.setUnderLineGone();
        titlebar.setTitleText("粉丝");
        titlebar.setOnBackClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                // Posts "reFreshMy" before closing. The system back key in onBackPressed posts it
                // too.
                EventBus.getDefault().post(new MessageEvent("reFreshMy"));
                finish();
            }
        }, "");

    }

    /**
     * These static accessors take the activity as an argument and read or write its private
     * fields; the header listeners and the adapter below go through them.
     */
    public static final ImageView getRghead1(FansActivity activity) {
        return activity.rghead_imgview1;
    }

    /**
     * The length of this array sets TabFragmentAdapter.getCount, so the pager has one page.
     */
    public static final String[] getRadioTabs() {
        return radioTabs;
    }

    public static final LinearLayout getGroup(FansActivity activity) {
        return activity.group;
    }

    public static final int getIndex(FansActivity activity) {
        return activity.index;
    }

    /**
     * index is written only by the header listeners, which read it back to choose the pager item;
     * initView reads it once for the starting page.
     */
    public static final void setIndex(FansActivity activity, int index) {
        activity.index = index;
    }

    public static final FansFragment getFansFg(FansActivity activity) {
        return activity.mFansFg;
    }

    public static final ViewPager getViewpager(FansActivity activity) {
        return activity.mviewpager;
    }

    private void initView() {

        // Must exist before the adapter is attached, because getItem hands back this instance for
        // page 0.
        mFansFg = new FansFragment();

        viewpageradpt = new TabFragmentAdapter(getSupportFragmentManager());

        mviewpager.setAdapter(viewpageradpt);
        // index is still 0 here, so the pager opens on the fans page.
        mviewpager.setCurrentItem(index);

    }

    @SuppressLint("ResourceAsColor")
    private void setListener() {
        mviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The position is checked against group's child count, so a page with no matching
                // child triggers no click.
                if (group != null) {
                    if (group.getChildCount() > position) {
                        group.getChildAt(position).performClick();
                    }
                }

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // First header: page 0, bg_main behind rghead_imgview1 and white behind rghead_imgview2,
        // button1's text in font_on and button2's in font_off.
        linearLayout1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FansActivity.setIndex(FansActivity.this, 0);
                getViewpager(FansActivity.this).setCurrentItem(
                        getIndex(FansActivity.this));
                getRghead1(FansActivity.this).setBackgroundColor(
                        getResources().getColor(R.color.bg_main));
                getRghead2(FansActivity.this).setBackgroundColor(
                        getResources().getColor(R.color.color_white));
                mButton1.setTextColor(getResources().getColor(R.color.font_on));
                mButton2.setTextColor(getResources().getColor(
                        R.color.font_off));
            }

        });
        // Mirror of the first header with index 1, moving the highlight to rghead_imgview2 and
        // button2.
        linearLayout2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FansActivity.setIndex(FansActivity.this, 1);
                getViewpager(FansActivity.this).setCurrentItem(
                        getIndex(FansActivity.this));
                getRghead1(FansActivity.this).setBackgroundColor(
                        getResources().getColor(R.color.color_white));
                getRghead2(FansActivity.this).setBackgroundColor(
                        getResources().getColor(R.color.bg_main));

                mButton1.setTextColor(getResources().getColor(
                        R.color.font_off));
                mButton2.setTextColor(getResources().getColor(R.color.font_on));
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * getCount follows radioTabs and getItem maps a position to a fragment; any position without a
     * case returns null.
     */
    public class TabFragmentAdapter extends FragmentPagerAdapter {
        public TabFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = getFansFg(FansActivity.this);
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return getRadioTabs().length;
        }
    }

    public static final ImageView getRghead2(FansActivity activity) {
        return activity.rghead_imgview2;
    }

    @Override
    public void onBackPressed() {
        // Same event the title-bar back posts; it goes through EventBus's default instance, so any
        // subscriber registered there receives it.
        EventBus.getDefault().post(new MessageEvent("reFreshMy"));
        finish();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

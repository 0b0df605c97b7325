/*
 * Hosts an image carousel inflated from a layout: a pager that can scroll itself, a dot indicator
 * bound to it, a title area, and a card whose height is used to show or collapse the whole banner.
 * setImgData copies the banner items into the shared image and title lists, builds the pager
 * adapter once and then reuses it, and positions the pager. close, called back by that adapter,
 * removes one entry from both lists and moves the pager to a valid page. When a parent view group
 * is registered, dispatchTouchEvent tells that parent whether it may intercept a drag, based on
 * the horizontal and vertical movement added up since the finger went down.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ListUtils;
import com.elrimex.elrimex.communication.data.BannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner registers itself as the adapter's close listener, so removals reported by the adapter
 * arrive in close below.
 */
public class MiddleImgBanner extends RelativeLayout implements ImagePagerAdapter.CloseListener {
    private Context mContext;
    /**
     * 内轮播图视图
     */
    private AutoScrollViewPager viewPager;
    /**
     * 轮播图适配器
     */
    private ImagePagerAdapter imagePagerAdapter;
    //自动轮播的时间间隔
    private long interval = 8000;
    /**
     * 轮播图根布局
     */
    private RelativeLayout banner;
    private DotsIndicator indicator;
    /**
     * 标题展示区域
     */
    private RelativeLayout titleLayout;
    private CardView cv;
    private View divider;
    /** 轮播图数据 */
    private List<Object> imageIdList;
    /**
     * 轮播图标题
     */
    private final List<String> titleList = new ArrayList<>();
    /**
     * changeListener
     */
    private MyOnPageChangeListener myOnPageChangeListener;
    /**
     * 是否在附着/分离窗口时自动开始/停止轮播
     */
    private boolean scrollAutoManagement = false;
    /**
     * 无限滚动
     */
    private boolean isInfiniteLoop = true;
    /**
     * While this stays at 0, setViewVisible does nothing, so setInitHeight must be given a
     * positive value for show and collapse to work.
     */
    private int initHeight = 0;

    public MiddleImgBanner(Context context) {
        super(context);
        initView(context);
    }


    public MiddleImgBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MiddleImgBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // The layout is inflated without attaching it and then added explicitly, and the cast
        // relies on its root being a RelativeLayout.
        banner = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.middle_banner, this, false);
        viewPager = banner.findViewById(R.id.view_pager);
        cv = banner.findViewById(R.id.cv);
        titleLayout = banner.findViewById(R.id.content_layout);
        divider = banner.findViewById(R.id.divider);
        indicator = banner.findViewById(R.id.indicator);
        indicator.bindViewPager(viewPager);
        addView(banner);
        imageIdList = new ArrayList<>();
        myOnPageChangeListener = new MyOnPageChangeListener();
    }

    private void setViewVisible(boolean b) {
        // The card, a positive initial height and this view's own layout params are all required.
        if (cv == null || initHeight <= 0 || getLayoutParams() == null) {
            return;
        }

        // Collapsing uses a height of 1 pixel rather than 0 and also sets this view GONE.
        int height = b ? initHeight : 1;

        // Visibility changes only when the card height changes, so repeating the same flag has no
        // effect.
        if (cv.getLayoutParams().height != height) {
            cv.getLayoutParams().height = height;
            setVisibility(b ? VISIBLE : GONE);
        }
    }

    /**
     * 设置轮播周期
     *
     * @param interval 轮播间隔
     */
    public void setInterval(int interval) {
        this.interval = interval;
        viewPager.setInterval(this.interval);
    }

    public void setScrollAutoManagement(boolean scrollAutoManagement) {
        this.scrollAutoManagement = scrollAutoManagement;
    }

    /**
     * 设置是否无限循环滚动
     *
     * @param cycle true-是，false-否
     */
    public void setCycle(boolean cycle) {
        isInfiniteLoop = cycle;
        viewPager.setCycle(cycle);
    }

    public void setCloseListener(ImagePagerAdapter.CloseListener closeListener) {
        // The adapter exists only after a non-empty setImgData, so a call made earlier is ignored.
        if (this.imagePagerAdapter != null) {
            imagePagerAdapter.setCloseListener(closeListener);
        }
    }

    /**
     * 设置轮播图图片数据
     *
     * @param imgList 数据集
     * @param isStartScroll 是否开始自动轮播
     */
    public void setImgData(List<BannerBean> imgList, boolean isStartScroll) {
        // A list with no items collapses the banner and leaves the previous lists and adapter
        // untouched.
        if (ListUtils.getSize(imgList) > 0) {
            setViewVisible(true);
            imageIdList.clear();
            imageIdList.addAll(imgList);
            titleList.clear();
            for (int i = 0; i < imgList.size(); i++) {
                BannerBean bannerBean = imgList.get(i);
                titleList.add(bannerBean.getSubject());
            }
            // A single item with an empty subject clears the title background, and no other branch
            // here restores it.
            if (imageIdList.size() == 1 && titleList.size() > 0 && TextUtils.isEmpty(titleList.get(0))) {
                titleLayout.setBackgroundResource(R.color.transparent);
            }
            int size = ListUtils.getSize(imgList);
            // One image gives 0 dots, so dots only appear for two or more items.
            indicator.setDotsCount(size > 1 ? size : 0);
            // The adapter is created on the first non-empty call; later calls reuse it with the
            // refilled list.
            if (imagePagerAdapter == null) {
                imagePagerAdapter = new ImagePagerAdapter(mContext, imageIdList);
                imagePagerAdapter.setCloseListener(this);
            }
            imagePagerAdapter.setInfiniteLoop(isInfiniteLoop);
            viewPager.setAdapter(imagePagerAdapter);
            viewPager.setOnPageChangeListener(myOnPageChangeListener);
            // With fewer than two items, looping is switched off in the adapter even when
            // isInfiniteLoop is true.
            if (ListUtils.getSize(imageIdList) < 2) {
                imagePagerAdapter.setInfiniteLoop(false);
            }
            imagePagerAdapter.notifyDataSetChanged();
            viewPager.setInterval(interval);
            if (isStartScroll) {
                //开始轮播
                viewPager.startAutoScroll();
            }
            if (isInfiniteLoop && ListUtils.getSize(imageIdList) > 0) {
                // For example, 3 images start the pager at item 150; because 150 % 3 is 0, that
                // page shows the first image.
                viewPager.setCurrentItem(ListUtils.getSize(imageIdList) * 50);
            }
        } else {
            setViewVisible(false);
        }
    }

    public void setImgData(List<BannerBean> imgList) {
        setImgData(imgList, true);
    }

    public DotsIndicator getIndicator() {
        return indicator;
    }

    @Override
    public void close(int position) {
        // The call is ignored if the position is out of range, if the image and title counts
        // differ (for example after setTitleList appended extra titles), or if there is no
        // adapter.
        if (position < 0 || position >= ListUtils.getSize(imageIdList)
                || ListUtils.getSize(imageIdList) != ListUtils.getSize(titleList)
                || imagePagerAdapter == null) {
            return;
        }
        imageIdList.remove(position);
        titleList.remove(position);
        int size = ListUtils.getSize(imageIdList);
        indicator.setDotsCount(size > 1 ? size : 0);
        if (size == 0) {
            // When the last image is removed, the adapter is set again on the now-empty list and
            // the banner collapses.
            viewPager.setAdapter(imagePagerAdapter);
            titleLayout.setBackgroundResource(R.color.transparent);
            setViewVisible(false);
            return;
        } else if (size == 1) {
            // A single remaining image turns looping off and returns to page 0.
            imagePagerAdapter.setInfiniteLoop(false);
            imagePagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(0);
            return;
        }
        imagePagerAdapter.notifyDataSetChanged();
        // For example, closing position 3 of 4 leaves a size of 3, so the position wraps to 0;
        // with looping on, the pager moves to item 0 + 3 * 50 = 150.
        position = position >= size ? 0 : position;
        int item = isInfiniteLoop ? position + size * 50 : position;
        viewPager.setCurrentItem(item);
    }

    /**
     * 设置标题区域高度
     *
     * @param height 需要设置的高度（px）
     * @return 当前实例
     */
    public MiddleImgBanner setTitleHeight(int height) {
        if (titleLayout != null && titleLayout.getLayoutParams() != null) {
            titleLayout.getLayoutParams().height = height;
        }
        return this;
    }

    private float mLastMotionX;
    private float mLastMotionY;
    private float xDistance, yDistance;
    private ViewGroup customViewAbove;

    public void setInterceptTouchParent(Object customViewAbove) {
        // Only a ViewGroup is kept; any other object leaves the earlier parent, or none, in place.
        if (customViewAbove instanceof ViewGroup) {
            this.customViewAbove = (ViewGroup) customViewAbove;
        }
    }

    public List<String> getTitleList() {
        return titleList;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no registered parent, touches are dispatched normally with no extra bookkeeping.
        if (customViewAbove == null) {
            return super.dispatchTouchEvent(ev);
        }

        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The distances restart at each press, so a drag's direction is judged only from
                // movement since that press.
                xDistance = yDistance = 0.0f;
                mLastMotionX = x;
                mLastMotionY = y;
                //每次点击都要先禁止父容器拦截事件，否则将无法正常滑动
                customViewAbove.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Absolute steps are summed, so back-and-forth motion still counts toward the
                // dominant direction.
                xDistance += Math.abs(x - mLastMotionX);
                yDistance += Math.abs(y - mLastMotionY);
                mLastMotionX = x;
                mLastMotionY = y;

                //横向滑动
                if (xDistance > yDistance + 5) {
                    //禁止父容器拦截事件，允许时最后一页除外
                    if (isCanCustomViewAboveMove) {
                        // When the parent is allowed to take over, it may intercept only while the
                        // pager is on the last page.
                        customViewAbove.requestDisallowInterceptTouchEvent(!isAtLastPosition);
                    } else {
                        customViewAbove.requestDisallowInterceptTouchEvent(true);
                    }
                } else if (yDistance > xDistance + 5) {
                    customViewAbove.requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Updated from onPageScrolled, and only while a parent is registered and titles exist.
     */
    private boolean isAtLastPosition = false;

    /**
     * Defaults to true; when false, horizontal drags always keep the parent from intercepting.
     */
    private boolean isCanCustomViewAboveMove = true;

    public void setShowDivider(boolean isShow) {
        if (divider == null) {
            return;
        }

        divider.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (customViewAbove != null && titleList.size() > 0) {
                // The last page is judged by the title count, comparing the raw pager position
                // with titleList.size() - 1.
                isAtLastPosition = (position == titleList.size() - 1);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The raw position is reduced modulo the image count, so for example item 151 with 3
            // images gives 1.
            int currentPosition = position % ListUtils.getSize(imageIdList);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * banner 开始轮播
     */
    public void startAutoScroll() {
        viewPager.startAutoScroll();
    }

    /**
     * banner 停止轮播
     */
    public void stopAutoScroll() {
        viewPager.stopAutoScroll();
    }

    public boolean isAutoScroll() {
        return viewPager.isAutoScroll();
    }

    public void setInitHeight(int initHeight) {
        // Call this before setImgData if the banner should be shown or collapsed when the data
        // changes.
        this.initHeight = initHeight;
    }

    /**
     * 设置 banner 事件回调
     *
     * @param bannerListener 回调
     */
    public void setBannerListener(ImagePagerAdapter.BannerListener bannerListener){
        this.imagePagerAdapter.setBannerListener(bannerListener);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto-scroll follows attach and detach only when setScrollAutoManagement(true) was
        // called.
        if (scrollAutoManagement) {
            startAutoScroll();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollAutoManagement) {
            stopAutoScroll();
        }
    }

    public void setTitleList(List<String> topicList) {
        // Titles are appended without clearing, so the title count can exceed the image count, and
        // close then refuses to act.
        titleList.addAll(topicList);
    }

    /**
     * 设置滑到最后一页时父容器是否可接管横向滑动
     *
     * @param canCustomViewAboveMove true 为可以，false 为不可以
     */
    public void setCanCustomViewAboveMove(boolean canCustomViewAboveMove) {
        // Read only in dispatchTouchEvent during horizontal drags.
        isCanCustomViewAboveMove = canCustomViewAboveMove;
    }
}

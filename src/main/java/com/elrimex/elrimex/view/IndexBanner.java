/*
 * Home-screen banner view that inflates a layout holding an auto-scrolling pager, a title strip, a
 * divider and a dot indicator, and shows BannerBean items through an ImagePagerAdapter. setImgData
 * fills imageIdList and the index-aligned titleList, creates the adapter with this view as its
 * close listener, and in loop mode starts the pager at item count × 50. The inner page-change
 * listener maps pager positions back to list indexes to update the title, and close removes one
 * item from both lists together. dispatchTouchEvent decides between this banner and an optional
 * parent ViewGroup by comparing horizontal and vertical drag distance.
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
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ListUtils;
import com.elrimex.elrimex.communication.data.BannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页Banner控件
 */
public class IndexBanner extends RelativeLayout implements ImagePagerAdapter.CloseListener {
    private Context mContext;
	private RelativeLayout banner;
	private TextView titleText;
	private AutoScrollViewPager viewPager;
	private DotsIndicator indicator;

	/**
	 * Kept index-aligned with titleList; close does nothing while their sizes differ.
	 */
	private List<Object> imageIdList;
	private final List<String> titleList = new ArrayList<String>();
	private ImagePagerAdapter imagePagerAdapter;
	/**
	 * Default interval, pushed to the pager by setImgData and setInterval.
	 */
	private long interval = 8000;

	private boolean isInfiniteLoop = true;

	private boolean scrollAutoManagement = false;

	private View divider;
    private RelativeLayout titleLayout;

	private int titleBg = R.drawable.turnpoto_title_bg;
	/**
	 * Height restored by setViewVisible(true); while it is 0, every visibility change is skipped.
	 */
	private int initHeight = 0;
	private MyOnPageChangeListener myOnPageChangeListener;
	/**
	 * Set in onPageScrolled. When true, horizontal drags no longer block the parent from
	 * intercepting.
	 */
	private boolean isAtLastPosition = false;

	private ViewGroup customViewAbove;
	/**
	 * These four fields hold the last pointer position and the total absolute travel of the
	 * current gesture. They are reset on ACTION_DOWN.
	 */
	private float mLastMotionX;
	private float mLastMotionY;
	private float xDistance;
	private float yDistance;
	private boolean isCanCustomViewAboveMove=true;

	public IndexBanner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public IndexBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public IndexBanner(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		mContext = context;
		// Inflated without attaching, then added explicitly below.
		banner = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.index_banner, this, false);
        viewPager = (AutoScrollViewPager) banner.findViewById(R.id.view_pager);
        titleText = (TextView) banner.findViewById(R.id.top_turnphoto_txt);
        titleLayout = (RelativeLayout) banner.findViewById(R.id.content_layout);
        divider = banner.findViewById(R.id.divider);
        indicator = (DotsIndicator) banner.findViewById(R.id.indicator);
        indicator.bindViewPager(viewPager);

        addView(banner);
		imageIdList = new ArrayList<Object>();
		myOnPageChangeListener = new MyOnPageChangeListener();
	}

    // 显示/隐藏控件
    private void setViewVisible(boolean isVisible) {
        if(initHeight <=0 || getLayoutParams() == null) {
            return;
        }

        // Hidden means a height of 1 rather than 0. The value is written into the existing
        // LayoutParams.
        int height = isVisible ? initHeight : 1;
        if(getLayoutParams().height == height) {
            return;
        }
        getLayoutParams().height = height;
    }

	/**
	 * 关闭对应position的广告条目
	 * @param position
	 */
	@Override
	public void close(int position) {
        // Ignores out-of-range positions. Because removal needs equal sizes, it takes the same
        // index from both lists and they stay aligned.
        if(position < 0 || position >= ListUtils.getSize(imageIdList)
                || ListUtils.getSize(imageIdList) != ListUtils.getSize(titleList)){
            return;
        }

		if(null != imagePagerAdapter){
			imageIdList.remove(position);
			titleList.remove(position);

            int imgCnt = ListUtils.getSize(imageIdList);
            // Dots appear only for two or more items; a count of 0 is used for one item or none.
            indicator.setDotsCount(imgCnt > 1? imgCnt : 0);

            if(0 == imgCnt) {
                // With no items left, the adapter is set again, the title is cleared and the
                // banner is collapsed.
                viewPager.setAdapter(imagePagerAdapter);
                titleText.setText(null);
                titleLayout.setBackgroundResource(R.color.transparent);
                setViewVisible(false);
            } else if(1 == imgCnt) {
                // A single remaining item has looping turned off so it is not repeated.
                imagePagerAdapter.setInfiniteLoop(false);
                imagePagerAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(0);
            } else {
                imagePagerAdapter.notifyDataSetChanged();
                // Closing the last item leaves position equal to imgCnt, so it wraps to the first
                // item. For example, 3 items and close(2) give imgCnt 2 and position 2, which
                // becomes 0.
                if(position >= imgCnt) {
                    position = 0;
                }

                if (isInfiniteLoop) {
                    // Moves into the middle of the looped range. For example, imgCnt 2 and
                    // position 1 give 101, and 101 % 2 = 1 in onPageSelected.
                    position += imgCnt * 50;
                }

                viewPager.setCurrentItem(position);
            }
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev){
		// With no parent registered, touches pass through unchanged.
		if(customViewAbove == null){
			return super.dispatchTouchEvent(ev);
		}
		final float x = ev.getX();
		final float y = ev.getY();
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				xDistance = 0f;
				yDistance = 0f;
				mLastMotionX = x;
				mLastMotionY = y;
				// At gesture start the parent is told not to intercept, so the pager receives the
				// down event.
				customViewAbove.requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_MOVE:
				final float xDiff = Math.abs(x - mLastMotionX);
				final float yDiff = Math.abs(y - mLastMotionY);
				xDistance += xDiff;
				yDistance += yDiff;
				mLastMotionX = x;
				mLastMotionY = y;
				// The direction is judged on cumulative travel with a margin of 5. For example, x
				// 30 and y 20 counts as horizontal: the parent is kept out unless moving is
				// allowed and the last page is reached. Mostly vertical travel lets the parent
				// intercept so it can scroll.
				if(xDistance > (yDistance + 5)){
					if(true == isCanCustomViewAboveMove){
						customViewAbove.requestDisallowInterceptTouchEvent(!isAtLastPosition);
					}else{
						customViewAbove.requestDisallowInterceptTouchEvent(true);
					}
				}else if(yDistance > (xDistance + 5)){
					customViewAbove.requestDisallowInterceptTouchEvent(false);
				}
				break;
		}
		return super.dispatchTouchEvent(ev);
	}

	public DotsIndicator getIndicator() {
		return indicator;
	}

	public List<String> getTitleList(){
		return titleList;
	}

	public TextView getTitleText() {
		return titleText;
	}

	public boolean isAutoScroll(){
		return viewPager.isAutoScroll();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Auto-scroll follows window attach and detach only when enabled through
		// setScrollAutoManagement.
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

    public void setBannerListener(ImagePagerAdapter.BannerListener listener) {
        // The adapter is only created by setImgData, so this must come after it.
        imagePagerAdapter.setBannerListener(listener);
    }

    public void setCanCustomViewAboveMove(boolean isCanCustomViewAboveMove){
		this.isCanCustomViewAboveMove = isCanCustomViewAboveMove;
	}

	public void setCloseListener(ImagePagerAdapter.CloseListener listener){
		if(imagePagerAdapter != null){
			imagePagerAdapter.setCloseListener(listener);
		}
	}

	/**
	 * 设置是否循环显示
	 * @param isInfiniteLoop
	 */
	public void setCycle(boolean isInfiniteLoop) {
		this.isInfiniteLoop = isInfiniteLoop;
		viewPager.setCycle(isInfiniteLoop);
	}

    public IndexBanner setDivider(int height,int resId){
        divider.getLayoutParams().height = height;
        divider.setBackgroundResource(resId);
        return this;
    }

    public void setImgData(List<BannerBean> list) {
		setImgData(list, true);
	}

	/**
	 * 设置数据，以及轮播的方式
	 * @param list
	 */
    public void setImgData(List<BannerBean> list,boolean isAutoScroll) {

        // A null or empty list collapses the view and leaves the previous items and adapter
        // untouched.
        if(ListUtils.getSize(list) <= 0) {
            setViewVisible(false);
            return;
        }

        setViewVisible(true);

		imageIdList.clear();
		imageIdList.addAll(list);

		titleList.clear();
		for(int i=0; i<list.size(); i++) {
			BannerBean bannerBean = list.get(i);
			titleList.add(bannerBean.getSubject());
		}

		// With one item, its title is shown at once, and the strip turns transparent when that
		// title is empty.
		if (imageIdList.size() == 1 && titleList.size() > 0) {
			titleText.setText(titleList.get(0));
			if (TextUtils.isEmpty(titleList.get(0))) {
				titleLayout.setBackgroundResource(R.color.transparent);
			}
		}

        int imgCnt = ListUtils.getSize(list);
        indicator.setDotsCount(imgCnt > 1? imgCnt : 0);
		if(imagePagerAdapter == null) {
			imagePagerAdapter = new ImagePagerAdapter(mContext, imageIdList);
            imagePagerAdapter.setCloseListener(this);
        }

		// The adapter follows isInfiniteLoop, but this is overridden to false just below for fewer
		// than two items.
		imagePagerAdapter.setInfiniteLoop(isInfiniteLoop);
		viewPager.setAdapter(imagePagerAdapter);
		viewPager.setOnPageChangeListener(myOnPageChangeListener);

		if (ListUtils.getSize(imageIdList) < 2) {
			imagePagerAdapter.setInfiniteLoop(false);
		}

		imagePagerAdapter.notifyDataSetChanged();

		viewPager.setInterval(interval);

		if (isAutoScroll) {
			viewPager.startAutoScroll();
		}

		if (isInfiniteLoop && ListUtils.getSize(imageIdList) > 0) {
			// Starting at count × 50 leaves room to scroll back. For example, 4 items start at
			// 200, and 200 % 4 = 0 selects the first item.
			viewPager.setCurrentItem(ListUtils.getSize(imageIdList) * 50);
		} else if(titleList.size() > 0) {
			titleText.setText(titleList.get(0));
		}
	}

	public void setInitHeight(int initHeight) {
		this.initHeight = initHeight;
	}

	/**
	 * 设置需要处理触屏事件冲突的父View
	 * @param customViewAbove
	 */
	public void setInterceptTouchParent(Object customViewAbove) {
		// Arguments that are not a ViewGroup are ignored and the previous parent is kept.
		if(customViewAbove instanceof ViewGroup){
			this.customViewAbove = (ViewGroup) customViewAbove;
		}
	}

	/**
	 * 设置轮播的间隔时间
	 * @param interval
	 */
	public void setInterval(int interval) {
		this.interval = interval;
		viewPager.setInterval(this.interval);
	}

	/**
	 * 设置生命周期是否控制轮播计时
	 * @param scrollAutoManagement
	 */
	public void setScrollAutoManagement(boolean scrollAutoManagement) {
		this.scrollAutoManagement = scrollAutoManagement;
	}

	/**
	 * 设置标题栏背景
	 * @param resId
	 * @return
	 */
	public IndexBanner setTitleBackground(int resId) {
		titleBg = resId;
		if(titleLayout != null){
			titleLayout.setBackgroundResource(titleBg);
		}
		return this;
	}

	/**
	 * 设置标题栏文字
	 * @param titleList
	 */
	public void setTitleList(List<String> titleList) {
		// Appends to the current titles rather than replacing them; setImgData clears and rebuilds
		// this list anyway.
		this.titleList.addAll(titleList);
	}

	/**
	 * 开始轮播
	 */
	public void startAutoScroll() {
		viewPager.startAutoScroll();
	}

	/**
	 * 停止轮播
	 */
	public void stopAutoScroll() {
		viewPager.stopAutoScroll();
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			if(customViewAbove != null && titleList.size() > 0){
				// Compares the raw pager position, not the modulo index, with the last title
				// index.
				isAtLastPosition = (position == titleList.size() - 1);
			}
		}

		@Override
		public void onPageSelected(int position) {
			// Modulo maps looped positions to item indexes; for example, 203 % 4 = 3.
			int index = position % ListUtils.getSize(imageIdList);
			if (titleList.size() > 0) {
				String title = titleList.get(index);
				// An empty title clears the text and makes the strip transparent; otherwise the
				// titleBg background is restored.
				if(CommonUtil.isEmpty(title)){
					titleLayout.setBackgroundResource(R.color.transparent);
					titleText.setText("");
				}else{
					titleLayout.setBackgroundResource(titleBg);
					titleText.setText(title);
				}
			}
		}
	}
}

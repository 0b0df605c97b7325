/*
 * Wraps its XML children, among which an AdapterView or ScrollView must be, between an inflated
 * header placed above the top edge and a footer added at the end, and turns vertical drags at
 * either end of that child into header (pull down) or footer (pull up) refreshes. Position is held
 * in one value, the header's top margin: -headHeight is the resting state, 0 shows the whole
 * header, and -(headHeight + footHeight) shifts the content up until the footer is fully shown.
 * onInterceptTouchEvent asks checkScrollDirection whether the child is at an edge, onTouchEvent
 * then moves the margin through applyHeaderMove and updates the labels, and on release it either
 * snaps back or calls a trigger method that notifies the listener. A refresh stays on screen until
 * the caller invokes resetHeader, finishHeaderRefresh or resetFooter.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elrimex.elrimex.R;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class MsgPullToRefreshView extends LinearLayout {

	private static final String TAG = "PullToRefreshView";

	/**
	 * Header and footer each move from PULL to RELEASE while dragging and to REFRESHING once
	 * triggered; REFRESHING in either one makes checkScrollDirection refuse new drags.
	 */
	private static final int STATE_PULL = 2;
	private static final int STATE_RELEASE = 3;
	private static final int STATE_REFRESHING = 4;

	/**
	 * DIRECTION_UP (0) is also the value pullDirection holds before any drag has been classified.
	 */
	private static final int DIRECTION_UP = 0;
	private static final int DIRECTION_DOWN = 1;

	private LayoutInflater inflater;
	private ScrollView scrollView;
	private AdapterView<?> adapterView;

	private RotateAnimation flipAnimation;
	private RotateAnimation reverseFlipAnimation;
	private View headView;
	public TextView headerText;
	private GifImageView headerImage;
	private ProgressBar headerProgress;
	private View footView;
	private ImageView footerImage;
	private TextView footerText;
	private ProgressBar footerProgress;
	private TextView footerHintText;

	/**
	 * Measured pixel heights; their sum is how far below zero the header margin must drop before a
	 * footer refresh can start.
	 */
	private int headHeight;
	private int footHeight;

	private int pullDirection;
	private int headerState;
	private int footerState;
	int unusedState;

	/**
	 * Raw screen Y of the previous event; onTouchEvent advances it on every move, so each deltaY
	 * is the step since the last event, not since the touch began.
	 */
	private int lastY;
	private int downX;
	private boolean headExist = true;
	/**
	 * Set through setMessage; while true, upward pulls do not move the footer and a release does
	 * not start a footer refresh.
	 */
	private boolean loading = false;

	private FooterRefreshListener footerRefreshListener;
	private HeaderRefreshListener headerRefreshListener;

	private boolean touchDisabled;
	private int modeTag = 0;

	private boolean footEnabled = true;

	/**
	 * Views inside which a mostly horizontal drag is left to the children instead of being
	 * intercepted.
	 */
	private List<View> ignoredViews = new ArrayList<View>();

	public interface FooterRefreshListener {
		public void onFooterRefresh(MsgPullToRefreshView view);
	}

	public interface HeaderRefreshListener {
		public void onHeaderRefresh(MsgPullToRefreshView view);
	}

	public MsgPullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public MsgPullToRefreshView(Context context) {
		super(context);
		initView();
	}

	public void setHeadExist(boolean exist) {
		headExist = exist;
	}

	private void initView() {
		// Both animations turn the footer image 180 degrees about its centre in 250 ms and keep
		// the end pose, so they alternate the image between its two orientations.
		flipAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipAnimation.setInterpolator(new LinearInterpolator());
		flipAnimation.setDuration(250);
		flipAnimation.setFillAfter(true);

		reverseFlipAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseFlipAnimation.setInterpolator(new LinearInterpolator());
		reverseFlipAnimation.setDuration(250);
		reverseFlipAnimation.setFillAfter(true);

		inflater = LayoutInflater.from(getContext());

		addHeaderView();

	}

	/**
	 * Inflated with this layout as parent but not attached, measured before any layout pass so its
	 * height is known, then added first with a top margin of minus that height so it sits just
	 * above the visible area.
	 */
	private void addHeaderView() {

		headView = (View) inflater.inflate(R.layout.msg_refresh_header, this,
				false);

		headerImage = (GifImageView) headView
				.findViewById(R.id.pull_to_refresh_image);
		headerText = (TextView) headView.findViewById(R.id.pull_to_refresh_text);
		headerProgress = (ProgressBar) headView
				.findViewById(R.id.pull_to_refresh_progress);

		measureChild(headView);
		headHeight = headView.getMeasuredHeight();

		LayoutParams params = new LayoutParams(
				LayoutParams.FILL_PARENT, headHeight);
		params.topMargin = -headHeight;

		addView(headView, params);

	}

	private void addFooterView() {

		// Added after the XML children, so the footer is always the last child; it comes into view
		// as the header margin drops and shifts the content up.
		footView = (View) inflater.inflate(R.layout.only_refresh_footer, this, false);

		footerImage = (ImageView) footView
				.findViewById(R.id.pull_to_load_image);
		footerText = (TextView) footView.findViewById(R.id.pull_to_load_text);
		footerProgress = (ProgressBar) footView
				.findViewById(R.id.pull_to_load_progress);

		measureChild(footView);
		footHeight = footView.getMeasuredHeight();

		LayoutParams params = new LayoutParams(
				LayoutParams.FILL_PARENT, footHeight);

		addView(footView, params);
	}

	/**
	 * Only valid after onFinishInflate has created footView.
	 */
	public void hideFooterView() {
		footView.setVisibility(View.GONE);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Runs once the XML children exist, so the footer lands after them and the search below
		// sees header, content and footer.
		addFooterView();
		findScrollableChild();
	}

	private void findScrollableChild() {
		int childCount = getChildCount();
		// At least three children are needed (header, one XML child, footer); the loop skips the
		// last one, the footer, and if several candidates exist the last AdapterView and last
		// ScrollView found are kept.
		if (childCount < 3) {
			throw new IllegalArgumentException(
					"this layout must contain 3 child views,and AdapterView or ScrollView must in the second position!");
		}
		for (int i = 0; i < childCount - 1; i++) {
			View view = getChildAt(i);
			if (view instanceof AdapterView<?>) {
				adapterView = (AdapterView<?>) view;
			}
			if (view instanceof ScrollView) {
				scrollView = (ScrollView) view;
			}
		}
		if (adapterView == null && scrollView == null) {
			throw new IllegalArgumentException(
					"must contain a AdapterView or ScrollView in this layout!");
		}
	}

	/**
	 * Measures a view that has not been laid out: a positive layout height is used exactly,
	 * otherwise the height is unspecified so the view reports its natural height; the width spec
	 * comes from a zero parent spec.
	 */
	private void measureChild(View view) {
		ViewGroup.LayoutParams p = view.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		view.measure(childWidthSpec, childHeightSpec);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {

		// Raw screen coordinates are used so they stay comparable with those in onTouchEvent while
		// the header margin shifts the content.
		int y = (int) event.getRawY();
		int x = (int) event.getRawX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 首先拦截down事件,记录y坐标
			lastY = y;
			downX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// deltaY > 0 是向下运动,< 0是向上运动
			float deltaX = x - downX;
			float deltaY = y - lastY;
			// Inside an ignored view, once either axis passes 7 px, a drag with more horizontal
			// than vertical travel is not intercepted (dx 10, dy 4 returns false); vertical ones
			// still go through checkScrollDirection.
			if ((Math.abs(deltaX) > 7 || Math.abs(deltaY) > 7)
					&& isTouchInIgnoredView(event)) {
				if (Math.abs(deltaX) > Math.abs(deltaY))
					return false;
				return checkScrollDirection(deltaY);
			}
			// Elsewhere only vertical travel over 7 px counts, so horizontal swipes reach the
			// child.
			if (Math.abs(deltaY) > 7 && checkScrollDirection(deltaY))
				return true;
			break;
		}
		return false;
	}

	/**
	 * Compares the event position relative to this layout with each ignored view's hit rectangle,
	 * which is expressed in that view's parent's coordinates.
	 */
	private boolean isTouchInIgnoredView(MotionEvent event) {
		Rect rect = new Rect();
		for (View view : ignoredViews) {
			view.getHitRect(rect);
			if (rect.contains((int) event.getX(), (int) event.getY()))
				return true;
		}
		return false;
	}

	public void addIgnoredView(View view) {
		// Duplicates are skipped, so a view is held at most once.
		if (!ignoredViews.contains(view))
			ignoredViews.add(view);
	}

	public void removeIgnoredView(View view) {
		ignoredViews.remove(view);
	}

	public void clearIgnoredViews() {
		ignoredViews.clear();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While touchDisabled is set every event is consumed and nothing moves.
		if (touchDisabled)
			return true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int y = (int) event.getRawY();
			int deltaY = y - lastY;
			// Only the direction chosen by checkScrollDirection is updated; a header pull is
			// ignored after setHeadExist(false), a footer pull while loading.
			if (pullDirection == DIRECTION_DOWN && headExist) {
				updateHeaderOnMove(deltaY);
			} else if (pullDirection == DIRECTION_UP && !loading) {
				updateFooterOnMove(deltaY);
			}
			lastY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// On release the margin alone decides: a header pull that reached 0 starts a refresh,
			// a footer pull at -(headHeight + footHeight) or lower does (-110 with heights 60 and
			// 50); shorter pulls snap back to -headHeight.
			int topMargin = getHeaderTopMargin();
			if (pullDirection == DIRECTION_DOWN && headExist) {
				if (topMargin >= 0) {
					// 开始刷新
					triggerHeaderRefresh();
				} else {
					// 还没有执行刷新，重置
					setHeaderTopMargin(-headHeight);
				}
			} else if (pullDirection == DIRECTION_UP) {
				if (Math.abs(topMargin) >= headHeight + footHeight) {
					// 开始执行footer 刷新
					if (!loading)
						triggerFooterRefresh();
				} else {
					// 还没有执行刷新，重置
					setHeaderTopMargin(-headHeight);
				}
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 根据触摸移动距离判断当前用户操作到底想拉取下载刷新还是上翻加载更多的数据
	 * 将当前正确的方向通过pullDirection进行存储，返回true。 在onTouch事件中会进一步根据这个状态进行响应
	 * 
	 * @param deltaY
	 *            y轴上的移动距离
	 * @return 是否开始拉取下拉刷新或上翻加载更多的数据
	 */
	private boolean checkScrollDirection(float deltaY) {
		if (headerState == STATE_REFRESHING || footerState == STATE_REFRESHING)
			return false; // 判断是否在刷新状态

		// 判断哪个view对象被触摸了,我们只监听AdapterView和ScrollView对象
		if (adapterView != null) {
			if (deltaY > 0) {
				View child = adapterView.getChildAt(0);
				if (child == null) {
					// 如果mAdapterView中没有数据,直接拦截
					pullDirection = DIRECTION_DOWN;
					return true;
				}
				if (adapterView.getFirstVisiblePosition() == 0
						&& child.getTop() == 0) {
					// 是0的话，说明刚刚好拉到第一个位置
					pullDirection = DIRECTION_DOWN;
					return true;
				}
				// 因为上面的getTop()==0有时候不能正确判断是否到了ListView第一个位置
				int top = child.getTop();
				int padding = adapterView.getPaddingTop();
				// 当滑动到第一条时, 第一条与顶部的距离可能不是0，而是不超过18的某个值
				if (adapterView.getFirstVisiblePosition() == 0
						&& Math.abs(top - padding) <= 18) {
					pullDirection = DIRECTION_DOWN;
					return true;

				}
			} else if (deltaY < 0) {
				View lastChild = adapterView.getChildAt(adapterView
						.getChildCount() - 1);
				if (lastChild == null) {
					// 如果mAdapterView中没有数据,不拦截
					return false;
				}
				// 最后一个子view的Bottom小于父View的高度说明mAdapterView的数据没有填满父view,
				// 等于父View的高度说明mAdapterView已经滑动到最后
				if (lastChild.getBottom() <= getHeight()
						&& adapterView.getLastVisiblePosition() == adapterView
								.getCount() - 1) {
					pullDirection = DIRECTION_UP;
					return true;
				}
			}
		}
		// The ScrollView is checked even when an AdapterView was found and did not match.
		if (scrollView != null) {
			// 子scroll view
			View child = scrollView.getChildAt(0);
			// Top means no scroll offset; bottom means the content child's measured height fits
			// within this layout's height plus the current scroll offset.
			if (deltaY > 0 && scrollView.getScrollY() == 0) {
				// 滑到ScrollView顶部了
				pullDirection = DIRECTION_DOWN;
				return true;
			} else if (deltaY < 0
					&& child.getMeasuredHeight() <= getHeight()
							+ scrollView.getScrollY()) {
				// 滑到ScrollView底部了
				pullDirection = DIRECTION_UP;
				return true;
			}
		}
		return false;
	}

	/**
	 * 如果是下拉状态,去更新下拉头部信息 如果是释放状态,去更新释放头部信息
	 * 
	 * @param deltaY
	 *            y轴上的移动距离
	 */
	private void updateHeaderOnMove(int deltaY) {

		int newTopMargin = applyHeaderMove(deltaY);

		// The release label is set once per crossing of zero because the state must not already be
		// RELEASE; falling back between -headHeight and 0 returns it to PULL.
		if (newTopMargin >= 0 && headerState != STATE_RELEASE) {
			if (modeTag == 0) {
				headerText.setVisibility(View.VISIBLE);
				headerText.setText(R.string.pull_to_refresh_release_label);
				headerImage.setVisibility(View.VISIBLE);
				headerImage.setBackgroundResource(R.drawable.gif_loading);
			} else {
				headerText.setVisibility(View.VISIBLE);
				headerText.setText(R.string.pull_to_refresh_release_label);
				headerImage.setVisibility(View.VISIBLE);
				headerImage.setBackgroundResource(R.drawable.gif_loading);
			}
			headerState = STATE_RELEASE;
		} else if (newTopMargin < 0 && newTopMargin > -headHeight) { // 拖动时没有释放
			if (modeTag == 0) {
				headerText.setText(R.string.pull_to_refresh_pull_label);
				headerImage.setVisibility(View.VISIBLE);
				headerImage.setBackgroundResource(R.drawable.gif_loading);
			} else {
				headerText.setText(R.string.pull_to_refresh_pull_label);
				headerImage.setVisibility(View.VISIBLE);
				headerImage.setBackgroundResource(R.drawable.gif_loading);
			}
			headerState = STATE_PULL;

		}
	}

	/**
	 * 更新footer状态,主要看释放状态与拖动状态的转换
	 * 
	 * @param deltaY
	 *            y轴上的移动距离
	 */
	private void updateFooterOnMove(int deltaY) {
		int newTopMargin = applyHeaderMove(deltaY);
			// The footer counts as fully shown at a margin of headHeight + footHeight or more
			// below zero, where the image flips once and the state becomes RELEASE.
			if (Math.abs(newTopMargin) >= headHeight + footHeight
					&& footerState != STATE_RELEASE) {
				// 已经完全显示出来了
				footerText.setText(R.string.pull_to_refresh_footer_release_label);
				footerImage.clearAnimation();
				footerImage.startAnimation(flipAnimation);
				footerState = STATE_RELEASE;
			} else if (Math.abs(newTopMargin) < headHeight + footHeight) { // 拖动时没有释放
				// The reverse flip runs only when leaving RELEASE, so the image turns back exactly
				// once.
				if (footerState == STATE_RELEASE) {
					footerImage.clearAnimation();
					footerImage.startAnimation(reverseFlipAnimation);
				}
				footerText.setText(R.string.pull_to_refresh_footer_pull_label);
				footerState = STATE_PULL;
			}
	}

	/**
	 * 按移动距离的0.3倍调整头部的topMargin
	 * 
	 * @param move
	 *            y轴上的移动距离
	 * @return 调整后的topMargin
	 */
	private int applyHeaderMove(int move) {
		LayoutParams params = (LayoutParams) headView.getLayoutParams();
		// The 0.3 factor damps the drag: from -60 a 20 px downward move gives -60 + 6 = -54; the
		// cast truncates toward zero.
		float newTopMargin = params.topMargin + move * 0.3f; // 这里对上拉刷新的距离作个限制
		// A downward move during a footer pull stops at -headHeight, so the header never shows.
		if (move > 0 && pullDirection == DIRECTION_UP
				&& Math.abs(params.topMargin) <= headHeight) {
			return params.topMargin;
		}
		// An upward move during a header pull stops at -headHeight, so the footer never shows.
		if (move < 0 && pullDirection == DIRECTION_DOWN
				&& Math.abs(params.topMargin) >= headHeight) {
			return params.topMargin;
		}
		// Writing the params back relays out the header and shifts every child below it.
		params.topMargin = (int) newTopMargin;
		headView.setLayoutParams(params);
		invalidate();
		return params.topMargin;
	}

	/**
	 * Public so a refresh can start from code; REFRESHING is set first to block new drags, margin
	 * 0 shows the whole header, and the listener is called last.
	 */
	public void triggerHeaderRefresh() {
		headerState = STATE_REFRESHING;
		setHeaderTopMargin(0);
		headerText.setVisibility(View.VISIBLE);
		headerImage.setVisibility(View.VISIBLE);
		if (modeTag == 0) {
			headerText.setText(R.string.pull_to_refresh_refreshing_label);
			headerProgress.setVisibility(View.GONE);
		} else {
			headerText.setText(R.string.pull_to_refresh_refreshing_label);
			headerProgress.setVisibility(View.GONE);
		}

		if (headerRefreshListener != null) {
			headerRefreshListener.onHeaderRefresh(this);
		}
	}

	public void refreshHeader(){
		// A running footer refresh is reset first so footerState does not stay REFRESHING.
		if (footerState == STATE_REFRESHING) {
			resetFooter();
		}
		triggerHeaderRefresh();
	}

	/**
	 * Same sequence as triggerHeaderRefresh, but shows the given text instead of the refreshing
	 * label.
	 */
	public void triggerHeaderRefreshWithText(String txt) {
		headerState = STATE_REFRESHING;
		setHeaderTopMargin(0);
		headerText.setVisibility(View.VISIBLE);
		headerImage.setVisibility(View.VISIBLE);
		if (modeTag == 0) {
			headerText.setText(txt);
			headerProgress.setVisibility(View.GONE);
		} else {
			headerText.setText(txt);
			headerProgress.setVisibility(View.GONE);
		}
		if (headerRefreshListener != null) {
			headerRefreshListener.onHeaderRefresh(this);
		}
	}

	public void refreshHeaderWithText(String txt){
		if (footerState == STATE_REFRESHING) {
			resetFooter();
		}
		triggerHeaderRefreshWithText(txt);
	}

	/**
	 * Holds the margin at -(headHeight + footHeight) so the footer stays fully visible and swaps
	 * the image for the progress bar; resetFooter puts the image back.
	 */
	private void triggerFooterRefresh() {
		footerState = STATE_REFRESHING;
		setHeaderTopMargin(-(headHeight + footHeight));
		footerImage.setVisibility(View.GONE);
		footerImage.clearAnimation();
		footerImage.setImageDrawable(null);
		footerProgress.setVisibility(View.VISIBLE);
		footerText.setText(R.string.pull_to_refresh_footer_refreshing_label);

		if (footerRefreshListener != null) {
			footerRefreshListener.onFooterRefresh(this);
		}
	}

	private void setHeaderTopMargin(int topMargin) {
		LayoutParams params = (LayoutParams) headView.getLayoutParams();
		params.topMargin = topMargin;
		headView.setLayoutParams(params);
		invalidate();
	}

	/**
	 * Returns the header to its hidden margin and PULL state, which lets checkScrollDirection
	 * intercept drags again.
	 */
	public void resetHeader() {
		setHeaderTopMargin(-headHeight);
		if (modeTag == 0) {
			headerText.setText(R.string.pull_to_refresh_pull_label);
			headerImage.setVisibility(View.GONE); 
		} else {
			headerText.setText(R.string.pull_to_refresh_pull_label);
			headerImage.setVisibility(View.GONE);
		}
		headerProgress.setVisibility(View.GONE);
		headerState = STATE_PULL;
	}

	public void finishHeaderRefresh(CharSequence updateTile) {
		setLastUpdated(updateTile);
		resetHeader();
	}

	public void resetFooter() {
		// The margin goes back to -headHeight, hiding the footer, and the image cleared by
		// triggerFooterRefresh is restored.
		setHeaderTopMargin(-headHeight);
		footerImage.setVisibility(View.VISIBLE);
		footerImage.setImageResource(R.drawable.pull_press_to_load);
		footerText.setText(R.string.pull_to_refresh_footer_pull_label);
		footerProgress.setVisibility(View.GONE);
		footerState = STATE_PULL;
	}

	public void setLastUpdated(CharSequence lastUpdated) {
	}

	private int getHeaderTopMargin() {
		LayoutParams params = (LayoutParams) headView.getLayoutParams();
		return params.topMargin;
	}

	public void setOnHeaderRefreshListener(HeaderRefreshListener listener) {
		headerRefreshListener = listener;
	}

	public void setOnFooterRefreshListener(FooterRefreshListener listener) {
		footerRefreshListener = listener;
	}

	/**
	 * Calls the listener without changing state or margin; a listener must have been set, since
	 * there is no null check here.
	 */
	public void notifyHeaderRefresh() {
		headerRefreshListener.onHeaderRefresh(this);
	}

	/**
	 * Moves the list a small step toward exposePosition: with 5 and 10 as first and last visible,
	 * a target of 15 selects 12 with its top at the list's measured height, 8 selects 6, and 3
	 * reselects 5.
	 */
	public void scrollToPosition(ListView lv, int exposePosition) {
		int lastIndex = lv.getFirstVisiblePosition();
		int currIndex = lv.getLastVisiblePosition();
		if (exposePosition >= currIndex + 2) {
			lv.setSelectionFromTop(currIndex + 2, lv.getMeasuredHeight());
		} else if (exposePosition >= lastIndex + 1) {
			lv.setSelection(lastIndex + 1);
		} else {
			lv.setSelection(lastIndex);
		}
	}

	public boolean isLoading() {
		return loading;
	}

	public void setMessage(boolean msg) {
		// Sets the flag read by isLoading and by the footer pull checks.
		this.loading = msg;
	}

	public int getModeTag() {
		return modeTag;
	}

	public void setModeTag(int modeTag) {
		this.modeTag = modeTag;
	}

	public void setPullEnabled(boolean enabled) {
	}
}

/*
 * Extends RecyclerView into a pager that shows one item per screen: it snaps to a single item when
 * scrolling settles, auto-starts that item's player, and reports page changes, edges and the need
 * for more data. A scroll listener added in every constructor drives this. On each state change it
 * records mState, reports any position change, then runs startScrollStateChanged. That method
 * either smooth-scrolls to one item or, when exactly one is visible, marks it current in a
 * VideoRecyclerAdapter and calls startFirstChildVideo. fling and onTouchEvent share mFlingNext,
 * which picks the snap direction, and next-page requests fire near the end until
 * setLoadNextPage(true) is called.
 */
package com.elrimex.elrimex.view.videoplay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DebugUtil;
import com.elrimex.elrimex.view.video.JZVideoPlayer;
import com.elrimex.elrimex.view.video.JZVideoPlayerStandard;

public class VideoRecyclerView extends RecyclerView {
    private final String TAG = VideoRecyclerView.class.getSimpleName();
    /**
     * Last scroll state seen by the scroll listener, reused when onScrolled reports no vertical
     * movement.
     */
    public int mState = SCROLL_STATE_IDLE;//RecyclerView.SCROLL_STATE_IDLE = 0;
    private final boolean mTopEdgeEnable = true;
    private final boolean mBottomEdgeEnable = true;
    private boolean autoStartVideo = false;
    private boolean isLoadingNextPage = false;
    /**
     * Screen height in pixels, used as the item height when choosing which way to snap.
     */
    private int mHeight = 0;
    private LoadNextPageListener mLoadNextPageListener = null;
    private OnStartVideoListener mOnStartVideoListener = null;
    private onEdgeListener mOnEdgeListener = null;
    private OnItemPositionChangeListener mPositionChangeListener = null;
    /**
     * Last single visible position sent to the position listener. It starts at -1, so the first
     * report passes -1 as oldPosition.
     */
    private int positionMaintain = -1;
    /**
     * Snap direction from the last fling: true for the next item, false for the previous one, null
     * when no fast fling happened since the last touch event.
     */
    private Boolean mFlingNext = null;

    public VideoRecyclerView(Context context) {
        super(context);
        addListener();
    }

    public VideoRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addListener();
    }

    public VideoRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addListener();
    }

    /**
     * Called from every constructor. mHeight is read from the screen size here and can be changed
     * later with resetHeight.
     */
    private void addListener() {
        mHeight = CommonUtil.getScreen(getContext()).s_height;
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView refreshView, int newState) {
                mState = newState;
                // The order matters: the position listener sees the settled page before snapping
                // and playback run, and the paging check comes last.
                positionChange(newState);
                startScrollStateChanged(refreshView, newState);
                if (!isLoadingNextPage
                        && mLoadNextPageListener != null && refreshView.getAdapter() != null
                        && refreshView.getLayoutManager() instanceof LinearLayoutManager
                        ) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) refreshView.getLayoutManager();
                    int count = layoutManager.getItemCount();
                    int lastChildazPosition = layoutManager.findLastVisibleItemPosition();
                    // Example: with 10 items and position 9 last visible, 9 + 1 >= 10, so the next
                    // page is requested. This repeats on every state change until
                    // setLoadNextPage(true) is called.
                    if (lastChildazPosition + 1 >= count) {
                        mLoadNextPageListener.loadnextPage();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView refreshView, int dx, int dy) {
                // A zero dy arrives, for example, after a layout pass, so a freshly loaded list in
                // the idle state snaps and auto-starts with no user scroll.
                if (dy == 0) {
                    if (refreshView.getAdapter() != null && refreshView.getAdapter().getItemCount() > 0) {
                        startScrollStateChanged(refreshView, mState);
                    }
                }
                super.onScrolled(refreshView, dx, dy);
                if (!(refreshView.getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                if (mLoadNextPageListener == null) {
                    return;
                }
                if (isLoadingNextPage) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) refreshView.getLayoutManager();
                int count = layoutManager.getItemCount();
                int lastChildazPosition = layoutManager.findLastVisibleItemPosition();
                // Skips an empty list and the case where position 0, or none (-1), is the last
                // visible one, so a single-item list never requests a page from here.
                if (count <= 0 || lastChildazPosition <= 0)
                    return;
                lastChildazPosition++;
                if (lastChildazPosition >= count) {
                    mLoadNextPageListener.loadnextPage();
                }

            }
        });
    }

    /**
     * Reports only when idle and exactly one item is visible, and only when that item differs from
     * the last one reported.
     */
    private void positionChange(int newState) {
        if (mPositionChangeListener == null)
            return;
        if (newState == SCROLL_STATE_IDLE && getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            int firstChildazPosition = layoutManager.findFirstVisibleItemPosition();
            int lastChildazPosition = layoutManager.findLastVisibleItemPosition();
            if (firstChildazPosition != lastChildazPosition) {
                return;
            }
            if (firstChildazPosition != positionMaintain) {
                mPositionChangeListener.onPositionChange(positionMaintain, firstChildazPosition);
                positionMaintain = firstChildazPosition;
            }
        }
    }

    private void startScrollStateChanged(RecyclerView refreshView, int newState) {

        if (newState == SCROLL_STATE_IDLE && refreshView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) refreshView.getLayoutManager();
            int firstChildazPosition = layoutManager.findFirstVisibleItemPosition();
            int lastChildazPosition = layoutManager.findLastVisibleItemPosition();
            if (firstChildazPosition != lastChildazPosition) {
                // snap to one item: by fling direction, else by how far the first item is scrolled out
                if (mFlingNext != null) {
                    if (mFlingNext) {
                        firstChildazPosition = lastChildazPosition;
                    }
                } else {
                    View child = layoutManager.findViewByPosition(firstChildazPosition);
                    int[] rv = new int[2];
                    child.getLocationInWindow(rv);
                    // rv[1] is the first item's top in the window, negative once it is scrolled
                    // up. With mHeight 2000, a top of -600 gives 1400 > 1000 and keeps the first
                    // item; a top of -1200 gives 800 and moves to the last visible item.
                    if (rv[1] + mHeight > mHeight / 2) {
                    } else {
                        firstChildazPosition = lastChildazPosition;
                    }
                }
                // Returns once the smooth scroll is requested. When that scroll settles to idle,
                // this method runs again with a single item visible.
                layoutManager.smoothScrollToPosition(this, null, firstChildazPosition);
                return;
            }

            // Reached only when the first and last visible positions match, that is, one item
            // fills the view.
            if (layoutManager.getChildCount() > 0) {
                if (refreshView.getAdapter() instanceof VideoRecyclerAdapter) {
                    ((VideoRecyclerAdapter) refreshView.getAdapter()).setCurrentPosition(firstChildazPosition);
                }
                startFirstChildVideo(layoutManager, false);
                if (mOnStartVideoListener != null) {
                    mOnStartVideoListener.onStartVideo();
                }
            }
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // A positive velocityY moves toward later items. Speeds between -1000 and 1000 leave
        // mFlingNext as onTouchEvent reset it, null, so the snap falls back to the position test.
        // Returning false without calling super means RecyclerView starts no fling of its own.
        if (velocityY > 1000) {
            mFlingNext = true;
        } else if (velocityY < -1000) {
            mFlingNext = false;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Edge callbacks fire on finger release only when there is more than one item and exactly
        // one is fully visible. Position 0 reports the top edge and the last position reports the
        // bottom edge.
        if (action == MotionEvent.ACTION_UP && mOnEdgeListener != null
                && getLayoutManager() instanceof LinearLayoutManager && getAdapter() != null
                && getAdapter().getItemCount() > 1) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            int firstChildazPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastChildazPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            if (firstChildazPosition != lastChildazPosition) {
                ;
            } else if (mTopEdgeEnable && firstChildazPosition == 0) {
                mOnEdgeListener.onTopEdge();
            } else if (mBottomEdgeEnable && lastChildazPosition == getAdapter().getItemCount() - 1) {
                mOnEdgeListener.onBottomEdge();
            }
        }
        // Cleared before super.onTouchEvent, which is where RecyclerView calls fling on release. A
        // fling direction recorded there therefore lasts until the next touch event.
        mFlingNext = null;
        return super.onTouchEvent(event);
    }

    /**
     * Keeps the old value for non-positive or unchanged heights.
     */
    public void resetHeight(int height) {
        if (height > 0 && height != mHeight) {
            this.mHeight = height;
        }
    }

    public void setAutoStartVideo(boolean autoStartVideo) {
        this.autoStartVideo = autoStartVideo;
    }

    /**
     * Callers set this true while a page loads, which stops repeated loadnextPage calls, and false
     * when the load is done.
     */
    public void setLoadNextPage(boolean isLoading) {
        this.isLoadingNextPage = isLoading;
    }

    public void setLoadNextPageListener(LoadNextPageListener listener) {
        this.mLoadNextPageListener = listener;
    }

    public void setOnEdgeListener(onEdgeListener listener) {
        this.mOnEdgeListener = listener;
    }

    public void setOnPositionChangeListener(OnItemPositionChangeListener listener) {
        this.mPositionChangeListener = listener;
    }

    public void setOnStartVideoListener(OnStartVideoListener listener) {
        this.mOnStartVideoListener = listener;
    }

    public void setStatistics(JZVideoPlayerStandard jzplayer) {
        jzplayer.getVideoEntity();
    }

    /**
     * Does nothing unless setAutoStartVideo(true) was called. It takes the layout manager's child
     * at index 0 and that child's player. If that player is already the current one, it restarts
     * only from the normal, auto-complete or error state, or from pause when startVideoFormPause
     * is true. Otherwise all players are released first.
     */
    public void startFirstChildVideo(RecyclerView.LayoutManager layoutManager, boolean startVideoFormPause) {
        DebugUtil.debug(TAG, "startFirstChildVideo ");
        if (layoutManager == null
                || !autoStartVideo
        ) {
            return;
        }
        View child = layoutManager.getChildAt(0);
        if (child == null) {
            return;
        }
        JZVideoPlayerStandard jzplayer = (JZVideoPlayerStandard) child.findViewById(R.id.videoplayer);
        if (jzplayer == null) {
            return;
        }
        if (jzplayer.isCurrentPlay()) {
            // When startVideoFormPause is true and the player is paused, the state check is
            // skipped and start is called directly.
            if (!startVideoFormPause || jzplayer.currentState != JZVideoPlayer.CURRENT_STATE_PAUSE) {
                int currentState = jzplayer.currentState;
                // restart only from the normal, complete and error states
                if (currentState != JZVideoPlayer.CURRENT_STATE_NORMAL && currentState != JZVideoPlayer.CURRENT_STATE_AUTO_COMPLETE && currentState != JZVideoPlayer.CURRENT_STATE_ERROR) {
                    return;
                }
            }
        } else {
            if (JZVideoPlayer.CURRENT_PLAYER != null)
                JZVideoPlayer.releaseAllVideos("startFirstChildVideo", false);
        }

        jzplayer.start();
        setStatistics(jzplayer);
    }


    /**
     * Called from the scroll listener once the last item is visible and no load is flagged.
     */
    public interface LoadNextPageListener {

        void loadnextPage();

    }

    /**
     * oldPosition is -1 on the first report.
     */
    public interface OnItemPositionChangeListener {
        void onPositionChange(int oldPosition, int newPosition);
    }

    public interface OnStartVideoListener {

        void onStartVideo();
    }

    /**
     * Called on finger release from onTouchEvent.
     */
    public interface onEdgeListener {
        void onBottomEdge();

        void onTopEdge();
    }

}

/*
 * Shows a list-item video player card that sizes itself for its video, loads a thumbnail, and
 * starts or releases playback depending on where it sits inside its enclosing RecyclerView.
 * updateView hides the card or sizes it and sets up the player. On attach, the card finds its
 * RecyclerView ancestor and, if the player has a source, registers onScrollListener, which is
 * removed again on detach. While scrolling, playback is released once the card's middle third
 * leaves view. When scrolling goes idle, on Wi‑Fi, a fully visible idle player is started. The
 * static scrollCheck and getAttachStateChangeListener let the list's owner run the same checks for
 * visible items and for items being attached or detached.
 */
package com.elrimex.elrimex.view.appcombo;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hanks.htextview.base.DisplayUtils;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.NetworkReceiver;
import com.elrimex.elrimex.databinding.VideoPlaceHolder2Binding;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.videoplay.VideoUtil;

import java.util.ArrayList;

public class VideoPlaceHolderView2 extends CardView implements LifecycleObserver {

    /**
     * Generated binding for video_place_holder2, inflated and attached to this card in init; every
     * player access goes through its videoPlayer.
     */
    private VideoPlaceHolder2Binding mBinding;

    /**
     * Nearest RecyclerView ancestor, found on attach; the visibility checks measure against it,
     * and while it is null neither auto-play nor auto-stop runs.
     */
    private RecyclerView scrollContainer;

    /**
     * Fallback 16:9 size used by updateView when VideoUtil yields a zero dimension.
     */
    private int mVideoHeight;
    private int mVideoWidth;

    /**
     * Read once in init and used as the lower screen edge in both visibility checks.
     */
    private int mScreenHeight;

    public VideoPlaceHolderView2(@NonNull Context context) {
        super(context);
        init();
    }

    public VideoPlaceHolderView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoPlaceHolderView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public static VideoPlaceHolder2Binding getBinding(VideoPlaceHolderView2 view) {
        return view.mBinding;
    }

    public static RecyclerView getScrollContainerOf(VideoPlaceHolderView2 view) {
        return view.scrollContainer;
    }

    public static boolean isNeedToStop(VideoPlaceHolderView2 view) {
        return view.needToStop();
    }

    private void init(){

        // Example: a 1080 px screen with dp2px(30) giving 90 yields width 990 and height 990*9/16
        // = 556 after integer division.
        mVideoWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(30);

        mVideoHeight =(mVideoWidth * 9) / 16;

        mScreenHeight = DisplayUtils.getScreenHeight();

        setCardElevation(0);

        setRadius(DensityUtil.dp2px(3));

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.video_place_holder2,this,true);
    }

    private void loadImg(String url,int resId,ImageView img){
        // Glide.with on a destroyed Activity throws, so the load is skipped unless the context is
        // a live Activity.
        if(!(getContext() instanceof Activity) || ((Activity) getContext()).isDestroyed()){
            return;
        }
        Glide.with(getContext()).load(url).error(resId).
                placeholder(resId).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(img);
    }

    /**
     * True only when the whole card lies strictly inside both the screen and the container; e.g.
     * container top 200, card top 250 and height 300 pass if 550 is below both bottoms.
     */
    private boolean needToPlayer(){

        if(getHeight() > 0 && scrollContainer != null){

            int []location = new int[2];

            int []containerLocation = new int[2];

            getLocationOnScreen(location);

            scrollContainer.getLocationOnScreen(containerLocation);

            int bottom = location[1] + getHeight();

            int top = location[1];


            if(top > 0 &&
                    top > containerLocation[1] &&
                    bottom < mScreenHeight &&
                    bottom < (containerLocation[1] +scrollContainer.getHeight() ))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Tests only the middle third of the card: with height 300 the band runs from top+100 to
     * top+200. It returns false (keep playing) while that band overlaps both screen and container,
     * and true otherwise, including when unmeasured or with no container.
     */
    private boolean needToStop(){
        if(getHeight() > 0 && scrollContainer != null){

            int anchorTop = getHeight() / 3;

            int []location = new int[2];

            int []containerLocation = new int[2];

            getLocationOnScreen(location);

            scrollContainer.getLocationOnScreen(containerLocation);

            int bottom = location[1] + anchorTop * 2;

            int top = (location[1] + anchorTop);

            if(bottom > containerLocation[1] &&
                    bottom > 0 &&
                    top < mScreenHeight &&
                    top < (containerLocation[1] +scrollContainer.getHeight() ))
            {
                return false;

            }
        }
        return true;
    }

    /**
     * Requires a LinearLayoutManager; for each attached child with a visible placeholder it
     * replays that card's own listener, simulating a scroll (which may release playback) or an
     * idle state (which may start it).
     */
    public static void scrollCheck(RecyclerView view,boolean isIdle){
        if(view == null || !(view.getLayoutManager() instanceof LinearLayoutManager)){
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
        for(int i = 0; i < layoutManager.getChildCount();i++){
            View itemView = layoutManager.getChildAt(i);
            View placeHolder = itemView.findViewById(R.id.video_place_holder);
            if(placeHolder != null &&
                    placeHolder instanceof VideoPlaceHolderView2 &&
                    placeHolder.getVisibility() == VISIBLE){
                if(!isIdle){
                    ((VideoPlaceHolderView2)placeHolder).onScrollListener.onScrolled(view,0,0);
                }else {
                    ((VideoPlaceHolderView2)placeHolder).onScrollListener.onScrollStateChanged(view,RecyclerView.SCROLL_STATE_IDLE);
                }
            }
        }
   }

   /**
    * Each call returns a new listener; the owner registers it on the RecyclerView so items
    * entering view can auto-play and items leaving can stop.
    */
   public static RecyclerView.OnChildAttachStateChangeListener getAttachStateChangeListener(){
        return new RecyclerView.OnChildAttachStateChangeListener(){

            @Override
            public void onChildViewAttachedToWindow(View view) {
                if(!NetworkReceiver.isWifiEnbale()){
                    return;
                }
                if(!(view.getParent() instanceof RecyclerView)){
                    return;
                }
                // Attach events during a scroll are ignored; the idle callback of onScrollListener
                // handles those items instead.
                if(((RecyclerView) view.getParent()).getScrollState() != RecyclerView.SCROLL_STATE_IDLE){
                    return;
                }
                try {
                    VideoPlaceHolderView2 videoPlaceHolder = view.findViewById(R.id.video_place_holder);
                    if(videoPlaceHolder != null && videoPlaceHolder.isAttachedToWindow() &&
                            videoPlaceHolder.getVisibility()== VISIBLE){
                        // The 100 ms delay lets the item be laid out before its position is
                        // measured, and attachment is rechecked because the item may have left in
                        // the meantime.
                        videoPlaceHolder.postDelayed(()->{
                            try {
                                if(videoPlaceHolder.isAttachedToWindow()) {
                                    videoPlaceHolder.checkToPlay();
                                }
                            }catch (Exception e){
                                LoggerUtil.error(e);
                            }
                        },100);
                    }
                }catch (Exception e){
                    LoggerUtil.error(e);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

                // Releases only when the detached item's player holds the media manager's current
                // source, and never while the current player is fullscreen.
                JZVideoPlayer jzVideoPlayerStandard = view.findViewById(R.id.video_player);
                if(jzVideoPlayerStandard != null &&
                        jzVideoPlayerStandard.dataSourceObjects != null &&
                        JZUtils.dataSourceObjectsContainsUri(jzVideoPlayerStandard.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                            JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
                            if (currentJzvd != null && currentJzvd.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                                JZVideoPlayer.releaseAllVideos();
                            }
                        }

            }
        };
   }

   /**
    * Starts playback on Wi‑Fi when this player is still in its normal state, the media manager's
    * positionInList is -1, and the card is fully visible.
    */
   public void checkToPlay(){
        if(!NetworkReceiver.isWifiEnbale()){
            return;
        }
        if(mBinding != null && mBinding.videoPlayer.currentState == JZVideoPlayer.CURRENT_STATE_NORMAL
                && JZMediaManager.instance().positionInList == -1 && needToPlayer()){
            // Clicking the start button lets the player run its own start handling.
            mBinding.videoPlayer.startButton.performClick();
        }
   }

   /**
    * Walks up the parent chain and stores the first RecyclerView reached.
    */
   public void getScrollContainer(){
        View parent = (View) getParent();
        while (parent != null){
            if(parent instanceof RecyclerView){
                scrollContainer = (RecyclerView)parent;
                break;
            }
            parent =(View) parent.getParent();
        }
   }



    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        getScrollContainer();

        // The scroll listener is added only for a visible card whose player already has a source,
        // so updateView must run before attachment.
        if(getVisibility() == VISIBLE && scrollContainer != null){

            if(CommonUtil.isNotEmpty(mBinding.videoPlayer.dataSourceOriginal)){
                scrollContainer.addOnScrollListener(onScrollListener);
                scrollListen = true;
            }
        }
    }

    /**
     * Records whether onScrollListener was added, so detach removes only a registration that
     * exists.
     */
    private boolean scrollListen = false;

    @Override
    public void onDetachedFromWindow() {

        // Removed before super so a detached card no longer reacts to the list's scrolling.
        if(scrollListen && scrollContainer != null){
            scrollContainer.removeOnScrollListener(onScrollListener);
            scrollListen = false;
        }

        super.onDetachedFromWindow();
    }

    /**
     * Hides the card when there is no source or video URL; otherwise sizes it, sets the player up
     * in list mode and loads the first image as thumbnail. getLayoutParams must be non-null, so
     * the card needs a parent.
     */
    public void updateView(Object orign,int position){

        Params params = new Params(orign);

        if(orign == null || CommonUtil.isEmpty(Params.getVideoUrl(params))){
            setVisibility(GONE);
            return;
        }else {
            setVisibility(VISIBLE);
        }

        int[] size = VideoUtil.getVideoLayoutSize(Params.getVideoSize(params), 0);

        // A zero width or height from VideoUtil falls back to the default 16:9 size from init.
        if(size[0] == 0 || size[1] == 0){
            getLayoutParams().width = mVideoWidth;
            getLayoutParams().height = mVideoHeight;
        }else {
            getLayoutParams().width = size[0];
            getLayoutParams().height = size[1];
        }

        // An absent or empty image list gives an empty URL, so the placeholder drawable is shown
        // instead.
        String img = Params.getImgs(params) == null || Params.getImgs(params).size() == 0 ? "":Params.getImgs(params).get(0);

        String imgUrl = CommonUtil.imgToAtt3Size(img,"m640x");
        mBinding.videoPlayer.setUp(Params.getVideoUrl(params), JZVideoPlayer.SCREEN_WINDOW_LIST);
        // Stores the item's list position on the player.
        mBinding.videoPlayer.positionInList = position;
        loadImg(imgUrl,R.drawable.video_firstimg_error_hold,mBinding.videoPlayer.thumbImageView);
    }

    /**
     * Public so scrollCheck can drive it for cards other than the one receiving real scroll
     * events.
     */
    public RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Idle with a measured card and a known container leads to checkToPlay, which does its
            // own Wi‑Fi and visibility checks.
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    (getHeight() > 0)
                    && getScrollContainerOf(VideoPlaceHolderView2.this) != null) {
                checkToPlay();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            // Acts only for a playing or preparing player whose middle third has left view.
            if ((getHeight() > 0)
                    && getScrollContainerOf(VideoPlaceHolderView2.this) != null
                    && (getBinding(VideoPlaceHolderView2.this).videoPlayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING
                    || getBinding(VideoPlaceHolderView2.this).videoPlayer.currentState == JZVideoPlayer.CURRENT_STATE_PREPARING)
                    && isNeedToStop(VideoPlaceHolderView2.this)) {

                // Release happens only if the media manager's current source belongs to this
                // card's player and the current player is not fullscreen.
                if (getBinding(VideoPlaceHolderView2.this).videoPlayer.dataSourceObjects != null &&
                        JZUtils.dataSourceObjectsContainsUri(getBinding(VideoPlaceHolderView2.this).videoPlayer.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
                    if (currentJzvd != null && currentJzvd.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        }
    };

    /**
     * Carries the video URL, size array and image list that updateView reads through the static
     * getters.
     */
    public static class Params{

        private String videoUrl;

        private int[] videoSize;

        private ArrayList<String> imgs;

        public Params(Object source){

        }

        public static ArrayList<String> getImgs(Params params) {
            return params.imgs;
        }

        public static int[] getVideoSize(Params params) {
            return params.videoSize;
        }

        public static String getVideoUrl(Params params) {
            return params.videoUrl;
        }

    }
}

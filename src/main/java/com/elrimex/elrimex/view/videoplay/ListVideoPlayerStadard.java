/*
 * A list-embedded video player built on JZVideoPlayerStandard that plays inline and hands playback
 * to a fullscreen VideoFragment attached to the activity's content view. Clicks on start, surface,
 * thumbnail and back go to local handlers, and the surface or thumbnail open fullscreen only when
 * clickVideoToFullScreen is set and playback is active. Shared statics
 * (JZVideoPlayer.CURRENT_PLAYER, LIST_PLAYER, CLICK_QUIT_FULLSCREEN_TIME, LIST_POSITION,
 * firstOpenFullScreen) link the two players: startVideo registers this player as LIST_PLAYER,
 * startFullscreen adds or reattaches the fragment, and backPress detaches it and hands playback
 * back to the list player. Player events pass through onEvent to an inner JZUserAction, which
 * turns auto-completion and fullscreen exit into CustomEvent dispatches.
 */
package com.elrimex.elrimex.view.videoplay;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.danikula.videocache.file.Md5FileNameGenerator;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DebugUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.fragment.VideoFragment;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.video.CacheProxy;
import com.elrimex.elrimex.view.video.JZMediaManager;
import com.elrimex.elrimex.view.video.JZUserAction;
import com.elrimex.elrimex.view.video.JZUtils;
import com.elrimex.elrimex.view.video.JZVideoPlayer;
import com.elrimex.elrimex.view.video.JZVideoPlayerStandard;

import java.io.File;
import java.util.ArrayList;

public class ListVideoPlayerStadard extends JZVideoPlayerStandard {

    /**
     * Kept as a FragmentActivity so that back clicks and startWindowFullscreen can reach its
     * support FragmentManager.
     */
    private final FragmentActivity mContext;
    /**
     * Stays -1 until setPositionTag runs; it is passed to super.setUp and copied into
     * LIST_POSITION and lastCompletePosition.
     */
    private int mPositionTag = -1;//JZVideoPlayerStandard传入的Position
    /**
     * Shared by every instance: startVideo sets it to the starting player's tag, and onCompletion
     * resets it to -1.
     */
    public static int LIST_POSITION = -1;
    public String mFirstImg;
    /**
     * False by default, in which case surface taps only restart after an error and thumbnail taps
     * always call start().
     */
    private boolean clickVideoToFullScreen = false;
    /**
     * Set true by both firstOpenWithFullscreen overloads just before the fragment opens; nothing
     * in this class clears it.
     */
    public static boolean firstOpenFullScreen = false;
    public int lastCompletePosition = -1; //播放完成或者播放到准备点状态的位置,当然了，出错也会显示
    public boolean playingLocalFile = false; //当前播放的是否是本地文件，用于出错时区分网络还是本地文件缓存
    public boolean cacheFileError = false; //没错错误是否为下载缓存文件有误
    private static final float mOriginalBrightness = 0.5f; //默认的亮度值

    /**
     * Both constructors require a FragmentActivity so the fullscreen fragment can be managed, then
     * install the event listener and turn looping off through init().
     */
    public ListVideoPlayerStadard(FragmentActivity context) {
        super(context);
        mContext = context;
        init();
    }

    public ListVideoPlayerStadard(FragmentActivity context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public static int positionTagOf(ListVideoPlayerStadard jzvd) {
        return jzvd.mPositionTag;
    }

    /**
     * Returns false and does nothing when called before CLICK_QUIT_FULLSCREEN_TIME +
     * FULL_SCREEN_NORMAL_DELAY, so a press right after opening or closing fullscreen is ignored.
     * Otherwise, if the tagged VideoFragment is showing, playback is handed back to the list
     * player and the fragment is detached; the method then returns true even when no fragment was
     * showing.
     */
    public static boolean backPress(FragmentActivity context) {
        long current = System.currentTimeMillis();
        if (current - JZVideoPlayer.CLICK_QUIT_FULLSCREEN_TIME < FULL_SCREEN_NORMAL_DELAY) {
            return false;
        }

        FragmentManager fragmentManager = context.getSupportFragmentManager();
        String videoTag = context.getString(R.string.video_fragment_tag);
        Fragment videoFragment = fragmentManager.findFragmentByTag(videoTag);
        if (videoFragment != null && videoFragment.isAdded()) {
            if (videoFragment instanceof VideoFragment) {
                ((VideoFragment) videoFragment).onBack();
            }

            // This branch runs when the current player is the fullscreen one rather than a list
            // player.
            if(JZVideoPlayer.CURRENT_PLAYER != null && !(JZVideoPlayer.CURRENT_PLAYER instanceof ListVideoPlayerStadard)) {
                final JZVideoPlayer fullScreenVideo = JZVideoPlayer.CURRENT_PLAYER;
                // True when the list player holds the same original source; the fullscreen player
                // is then neither paused nor released, so the video can carry on in the list.
                boolean shouldKeepPlaying = JZVideoPlayer.LIST_PLAYER != null
                        && CommonUtil.isNotEmpty(JZVideoPlayer.LIST_PLAYER.dataSourceOriginal)
                        && JZVideoPlayer.LIST_PLAYER.dataSourceOriginal.equals(fullScreenVideo.dataSourceOriginal);

                if(fullScreenVideo.currentState == CURRENT_STATE_PLAYING && !shouldKeepPlaying) { //播放中
                    fullScreenVideo.pause();
                }

                if (JZVideoPlayer.LIST_PLAYER != null) {
                    final ListVideoPlayerStadard listVideo = (ListVideoPlayerStadard)JZVideoPlayer.LIST_PLAYER;
                    // playOnThisJzvd runs first, so the state check below sees the list player
                    // after it has been given the fullscreen player.
                    listVideo.playOnThisJzvd(fullScreenVideo);

                    JZMediaManager.instance().jzMediaInterface.setLooping(false);
                    //小窗口不在播放时置为完成状态，并记录lastCompletePosition
                    if(listVideo.currentState != CURRENT_STATE_PLAYING) {
                        listVideo.setState(CURRENT_STATE_AUTO_COMPLETE);
                        listVideo.lastCompletePosition = listVideo.mPositionTag;
                    }

                    //通知退出全屏
                    JZVideoPlayer.LIST_PLAYER.onEvent(JZUserAction.ON_QUIT_FULLSCREEN);
                }

                // Released only after the list player has taken over and been notified, and only
                // when the list is not continuing the same source.
                if(!shouldKeepPlaying) {
                    fullScreenVideo.release();
                }
            }else {
                // CURRENT_PLAYER is null or already a list player here. The list player becomes
                // current so that the ON_QUIT_FULLSCREEN listener, which casts CURRENT_PLAYER, finds it.
                if (JZVideoPlayer.LIST_PLAYER != null) {
                    JZVideoPlayer.CURRENT_PLAYER = JZVideoPlayer.LIST_PLAYER;

                    //小窗口置为完成状态，并记录lastCompletePosition
                    final ListVideoPlayerStadard listVideo = (ListVideoPlayerStadard)JZVideoPlayer.LIST_PLAYER;
                    listVideo.setState(CURRENT_STATE_AUTO_COMPLETE);
                    listVideo.lastCompletePosition = listVideo.mPositionTag;

                    //通知退出全屏
                    listVideo.onEvent(JZUserAction.ON_QUIT_FULLSCREEN);
                }
            }

            // Detached rather than removed, so startFullscreen can find it again by tag and
            // reattach it.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.detach(videoFragment);
            ft.commitAllowingStateLoss();

            JZMediaManager.CURRENT_PLING_LOOP = false;
        }

        // Updated on every call that passes the delay check, including when no fragment was
        // showing.
        JZVideoPlayer.CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis();
        return true;
    }

    /**
     * Order matters: listeners see ON_ENTER_FULLSCREEN and the list-to-fullscreen custom event
     * before startWindowFullscreen requests audio focus and opens the fragment.
     */
    private void doFullScreenClick() {
        DebugUtil.debug("JiaoZiVideoPlayer", "onClick fullscreen [" + this.hashCode() + "] ");
        //播放完成状态下不进入全屏
        if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            return;
        }

        onEvent(JZUserAction.ON_ENTER_FULLSCREEN); //进入全屏
        dispatchCustomEvent(CustomEvent.ChANGE_TO_FULLSCREEN_FROM_LIST);
        startWindowFullscreen();
    }

    /**
     * The fullscreen check reads currentState after any error restart, so it sees the state
     * startVideo left behind.
     */
    private void doSurfaceContainer() {
        if (currentState == CURRENT_STATE_ERROR) { //出错状态
            DebugUtil.debug("JiaoZiVideoPlayer", "onClick surfaceContainer State=Error [" + this.hashCode() + "] ");
            startVideo();
        }
        //播放中、暂停、准备中状态点击进入全屏
        if(clickVideoToFullScreen && (this.currentState == CURRENT_STATE_PLAYING
                || this.currentState == CURRENT_STATE_PAUSE
                || this.currentState == CURRENT_STATE_PREPARING)){
            doFullScreenClick();
        }
    }

    /**
     * Unlike the surface tap, a paused player is not sent to fullscreen here; it falls through to
     * start().
     */
    private void doThumbClick() {
        if(clickVideoToFullScreen && (this.currentState == CURRENT_STATE_PLAYING
                || this.currentState == CURRENT_STATE_PREPARING)){
            doFullScreenClick();
        }else {
            start();
        }
    }

    /**
     * Runs from the constructors after mContext is set; it is separate from the init(Context)
     * override further down.
     */
    private void init() {
        setUserAction();
        JZMediaManager.setLooping(false);
    }


    /**
     * These four static helpers each just forward the given event to that player's
     * dispatchCustomEvent; the CustomEvent argument, not the helper name, decides what is
     * dispatched.
     */
    public static void dispatchRemoveListVideoFromCurrent(ListVideoPlayerStadard list, CustomEvent customEvent) {
    	list.dispatchCustomEvent(customEvent);
    }

    public static void dispatchQuitFullscreenWhenPlaying(ListVideoPlayerStadard list, CustomEvent customEvent) {
        list.dispatchCustomEvent(customEvent);
    }

    public static void dispatchRemoveListVideo(ListVideoPlayerStadard list, CustomEvent customEvent) {
        list.dispatchCustomEvent(customEvent);
    }

    public static void dispatchHasOtherVideoToStart(ListVideoPlayerStadard list, CustomEvent customEvent) {
        list.dispatchCustomEvent(customEvent);
    }

    /**
     * true requests transient focus on the music stream with the inherited listener, and false
     * abandons it; startVideo abandons focus and startWindowFullscreen requests it.
     */
    private void setAudioFocus(boolean isFocus){
        if(isFocus){
            audioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }else {
            audioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
    }

    /**
     * Uses the same tag lookup as backPress; a fragment that exists but is detached counts as not
     * fullscreen.
     */
    public static boolean isFullScreen(FragmentActivity context) {
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        String videoTag = context.getString(R.string.video_fragment_tag);
        Fragment videoFragment = fragmentManager.findFragmentByTag(videoTag);
        return videoFragment != null && videoFragment.isAdded();
    }

    /**
     * Stays null until init() runs setUserAction; onEvent checks for null before forwarding.
     */
    private JZUserAction JZ_USER_EVENT;
    private void setUserAction() {
        // Only ON_AUTO_COMPLETE and ON_QUIT_FULLSCREEN are acted on; every other event type is
        // ignored.
        JZ_USER_EVENT = new JZUserAction() {

            @Override
            public void onEvent(int type, String url) {
                if(type == JZUserAction.ON_AUTO_COMPLETE) { //自动播放完成
                    // The guard checks only that some current player exists; the recorded position
                    // and the dispatches use this player.
                    if(JZVideoPlayerStandard.CURRENT_PLAYER != null) {
                        //记录当前播放 序号
                        final ListVideoPlayerStadard stand = ListVideoPlayerStadard.this;
                        stand.lastCompletePosition = positionTagOf(stand);

                        // Removal is dispatched before the request to start another video.
                        dispatchRemoveListVideo(stand, CustomEvent.REMOVVE_LIST_VIDEO);
                        dispatchHasOtherVideoToStart(stand, CustomEvent.HAS_OTHER_VIDEO_TO_START);
                    }
                }else if(type == JZUserAction.ON_QUIT_FULLSCREEN) { //退出全屏
                    // Cast to the list player type. backPress sets CURRENT_PLAYER to the list
                    // player before firing ON_QUIT_FULLSCREEN when the fullscreen player was not current. The
                    // switch reads this player's state but dispatches to the current one.
                    final ListVideoPlayerStadard currentListVieo = (ListVideoPlayerStadard)JZVideoPlayerStandard.CURRENT_PLAYER;
                    if (currentListVieo == null) {
                        return;
                    }

                    // Any state other than playing, auto-complete or pause, such as preparing or
                    // error, dispatches nothing.
                    switch (ListVideoPlayerStadard.this.currentState) {
                        case CURRENT_STATE_PLAYING: //播放中
                            dispatchQuitFullscreenWhenPlaying(currentListVieo, CustomEvent.QUIT_FULLSCREEN_WHEN_PLAYING);
                            break;
                        case CURRENT_STATE_AUTO_COMPLETE: //播放完成
                        case CURRENT_STATE_PAUSE: //暂停
                            dispatchRemoveListVideoFromCurrent(currentListVieo, CustomEvent.REMOVVE_LIST_VIDEO);
                            break;
                    }
                }
            }
        };
    }

    /**
     * Called from onStateError after the super error handling.
     */
    public void clearCacheOnError() {
        clearCurrentCache();
    }

    @Override
    public void clearCurrentCache() {
        if (cacheFileError && playingLocalFile) {
            DebugUtil.debug("GSY", " mCacheFile Local Error " + dataSource);

            if (dataSource != null) {
                String path = dataSource.replace("file://", "");
                CommonUtil.delete(path);
            }

            //清空本地；设置播放原始的路劲
            dataSource = dataSourceOriginal;
        } else {
            if (dataSource != null && dataSource.contains("127.0.0.1")) {
                Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
                String pathName = fileNameGenerator.generate(dataSourceOriginal);
                CommonUtil.delete(CacheProxy.getProxyCachePath() + File.separator + pathName + ".download");
            }
        }
    }

    /**
     * Looks up the tagged VideoFragment: a missing one is created and added over
     * android.R.id.content, a detached one is reattached, and an added one is left in place. It
     * then sets the entity list and only-play flag as arguments. Any exception, such as a context
     * that is not a FragmentActivity, is logged and swallowed.
     */
    public static void startFullscreen(Context context, ArrayList<OpenVideoEntity> datas, boolean isOnlyShow) {
        try {
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();

            VideoFragment videoFragment;
            String videoTag = context.getString(R.string.video_fragment_tag);
            videoFragment = (VideoFragment) fragmentManager.findFragmentByTag(videoTag);
            if (videoFragment == null) {
                videoFragment = VideoFragment.newInstance();
                ft.add(android.R.id.content, videoFragment, videoTag);
                ft.commitAllowingStateLoss();
            } else if(!videoFragment.isAdded()) {
                ft.attach(videoFragment);
                ft.commitAllowingStateLoss();
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable(VideoFragment.PARAM_FIRST_DATA, datas);
            bundle.putSerializable(VideoFragment.PARAM_ONLY_PLAY, isOnlyShow);
            videoFragment.setArguments(bundle);

            // Restarts the back-press delay window, so an immediate back press does not close the
            // fragment that was just opened.
            CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * A null entity does nothing; otherwise it is wrapped in a one-element list.
     */
    public static void startFullscreen(Context context, OpenVideoEntity datas, boolean isOnlyShow) {
        if (datas != null) {
            ArrayList<OpenVideoEntity> videoEntities = new ArrayList<OpenVideoEntity>();
            videoEntities.add(datas);
            startFullscreen(context, videoEntities, isOnlyShow);
        }
    }

    /**
     * These two overloads default isOnlyShow to false.
     */
    public static void startFullscreen(Context context, ArrayList<OpenVideoEntity> datas) {
        startFullscreen(context, datas, false);

    }

    public static void startFullscreen(Context context, OpenVideoEntity datas) {
        startFullscreen(context, datas, false);
    }

    /**
     * 首次进去华丽全屏
     * @param datas 视屏地址列表
     */
    public static void firstOpenWithFullscreen(Context context, ArrayList<OpenVideoEntity> datas) {
        // Null or empty lists, non-FragmentActivity contexts and destroyed activities are skipped,
        // and the flag is set only when opening goes ahead.
        if(datas == null || datas.size() == 0) {
            return;
        }

        if (context instanceof FragmentActivity && !((FragmentActivity)context).isDestroyed()) {
            firstOpenFullScreen = true;
            ListVideoPlayerStadard.startFullscreen(context, datas);
        }
    }

    /**
     * 首次进去华丽全屏
     * @param data 视屏地址
     */
    public void firstOpenWithFullscreen(Context context, OpenVideoEntity data) {
        // This instance overload also requires a non-empty URL before opening.
        if(data == null || CommonUtil.isEmpty(data.getUrl())) {
            return;
        }

        if (context instanceof FragmentActivity && !((FragmentActivity)context).isDestroyed()) {
            firstOpenFullScreen = true;
            ListVideoPlayerStadard.startFullscreen(context, data);
        }
    }

    /**
     * Null entities and empty URLs are ignored. The current mPositionTag goes to super.setUp, so
     * setPositionTag must be called before setUp for the tag to reach it.
     */
    public void setUp(OpenVideoEntity data) {
        if(data == null || CommonUtil.isEmpty(data.getUrl())) {
            return;
        }

        super.setUp(data, mPositionTag);
        mFirstImg = data.getImgUrl();

        // Loading null into thumbImageView clears its image; the cover stored in mFirstImg is
        // loaded again only by updateFirstImg after auto-completion.
        Glide.with(App.instance).load((Bitmap) null).into(thumbImageView);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        context.getResources().getDimensionPixelOffset(R.dimen.dp_14);
    }

    /**
     * Start, surface, thumbnail and back ids are handled here; the result of backPress is ignored
     * and any other id goes to super.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();

        if (i == R.id.start) {
            doStartClick();
        } else if (i == R.id.surface_container) {
            doSurfaceContainer();
        } else if (i == R.id.thumb) {
            doThumbClick();
        } else if (i == R.id.back) {
            backPress(mContext);
        } else {
            super.onClick(v);
        }
    }

    /**
     * 出错时清理缓存
     */
    @Override
    public void onStateError() {
        super.onStateError();
        clearCacheOnError();
    }

    /**
     * 准备好了的时候，默认将声音静音
     */
    @Override
    public void onPrepared() {
        super.onPrepared();

        //准备好状态，直接静音
        JZMediaManager.setMute(true);
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        //播放完成，标示位置清空
        LIST_POSITION = -1;
    }

    @Override
    public void onAutoCompletion() {
        // Logs the call, then runs the completion steps in order.
        DebugUtil.debug("JiaoZiVideoPlayer", "onAutoCompletion  [" + this.hashCode() + "] ");

        // ON_AUTO_COMPLETE is fired before the state changes. It is only forwarded while this is the
        // current player.
        onEvent(JZUserAction.ON_AUTO_COMPLETE); //自动播放完成

        // After the event, the state changes, the cover comes back, the saved progress resets to 0
        // so the next start begins at the beginning, and the media player is released.
        onStateAutoComplete();
        //播放完成，恢复封面图
        updateFirstImg();
        JZUtils.saveProgress(getContext(), dataSourceOriginal, 0); //播放进度保存为0

        Runtime.getRuntime().gc(); //GC一下
        JZMediaManager.instance().releaseMediaPlayer("onAutoCompletion");
    }

    /**
     * 更新封面图
     */
    private void updateFirstImg() {
        // The cover is loaded only when an original source exists, but the thumbnail is made
        // visible either way.
        if (CommonUtil.isNotEmpty(dataSourceOriginal))
            Glide.with(App.instance).load(mFirstImg).into(thumbImageView);

        thumbImageView.setVisibility(VISIBLE);
    }

    /**
     * An empty dataSource shows a toast and stops. Otherwise it acts on the current state: normal
     * or error starts, playing pauses, paused resumes, auto-complete restarts, and any other state
     * such as preparing does nothing.
     */
    public void doStartClick() {
        if (TextUtils.isEmpty(dataSource)) {
            ToastShow.show(getContext(), getResources().getString(R.string.no_url));
            return;
        }

        if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_ERROR) { //初始或出错状态
            // Read before startVideo, which changes currentState, so the right start or
            // error-restart event is sent.
            final boolean wasError = currentState == CURRENT_STATE_ERROR;
            startVideo();
            onEvent(!wasError ? JZUserAction.ON_CLICK_START_ICON : JZUserAction.ON_CLICK_START_ERROR);
        } else if (currentState == CURRENT_STATE_PLAYING) { //播放中
            onEvent(JZUserAction.ON_CLICK_PAUSE);
            DebugUtil.debug("JiaoZiVideoPlayer", "pauseVideo [" + this.hashCode() + "] ");
            JZMediaManager.pause();
            onStatePause();
        } else if (currentState == CURRENT_STATE_PAUSE) { //暂停
            onEvent(JZUserAction.ON_CLICK_RESUME);
            JZMediaManager.start();
            onStatePlaying();
        } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) { //播放完成
            onEvent(JZUserAction.ON_CLICK_START_AUTO_COMPLETE);
            startVideo();
        }
    }

    @Override
    public void startVideo() {
        // Every other player is completed before this one starts. Afterwards the player registers
        // itself as LIST_PLAYER, publishes its tag and gives up audio focus.
        JZVideoPlayer.completeAll(true);

        super.startVideo();
        JZVideoPlayer.LIST_PLAYER = this;
        LIST_POSITION = mPositionTag; //列表展示的tag
        setAudioFocus(false); //释放音频焦点
    }

    /**
     * Requests audio focus, then opens the fragment with this player's inherited videoEntity.
     */
    public void startWindowFullscreen() {
        setAudioFocus(true);
        ListVideoPlayerStadard.startFullscreen(mContext, videoEntity);
    }

    @Override
    public void onEvent(int type) {
        // Only the current player forwards events, except ON_QUIT_FULLSCREEN, which always
        // passes. Nothing is forwarded when dataSourceOriginal is empty.
        if (JZ_USER_EVENT != null && (isCurrentPlay() || type == JZUserAction.ON_QUIT_FULLSCREEN)
        		&& CommonUtil.isNotEmpty(dataSourceOriginal)) {
            JZ_USER_EVENT.onEvent(type, dataSourceOriginal);
        }
    }

    /**
     * Hands touch interception back to every ancestor so a scrolling parent works again, and seeks
     * only when playing or paused.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        onEvent(JZUserAction.ON_SEEK_POSITION); //拖动进度

        ViewParent vpdown = getParent();
        while (vpdown != null) {
            vpdown.requestDisallowInterceptTouchEvent(false);
            vpdown = vpdown.getParent();
        }

        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
            // The multiplication happens before dividing by 100; for example, progress 25 with a
            // duration of 80000 ms seeks to 25 * 80000 / 100 = 20000 ms.
            final long time = (long) (seekBar.getProgress() * getDuration() / 100);
            JZMediaManager.instance().jzMediaInterface.seekTo(time);
            DebugUtil.debug("JiaoZiVideoPlayer", "seekTo " + time + " [" + this.hashCode() + "] ");
        }
    }

    public void setClickVideoToFullScreen(boolean clickToFullScreen){
        this.clickVideoToFullScreen = clickToFullScreen;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    /**
     * Must be set before setUp and startVideo, which read it.
     */
    public void setPositionTag(int mPositionTag) {
        this.mPositionTag = mPositionTag;
    }

    public int getPositionTag() {
        return mPositionTag;
    }
}

package com.elrimex.elrimex.view.video;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayerManager;

/**
 * The project's player on top of cn.jzvd.JZVideoPlayerStandard: it keeps the current and the list
 * player, the original and the played url, custom events for the lists and the time played.
 */
public abstract class JZVideoPlayer extends cn.jzvd.JZVideoPlayerStandard {

    public enum CustomEvent {
        ONCOMPLETION,
        REMOVVE_LIST_VIDEO,
        QUIT_FULLSCREEN_WHEN_PLAYING,
        HAS_OTHER_VIDEO_TO_START,
        ChANGE_TO_FULLSCREEN_FROM_LIST
    }

    public interface CustomEventListener {
        void onEvent(JZVideoPlayer player, CustomEvent event);
    }

    /** The player that started or took over playback last. */
    public static JZVideoPlayer CURRENT_PLAYER;
    /** The player that plays in a list. */
    public static JZVideoPlayer LIST_PLAYER;

    /** The url the video was set up with. */
    public String dataSourceOriginal;
    /** The url that is played (a cache url for dataSourceOriginal). */
    public String dataSource;
    public ImageView startView;
    protected AudioManager audioManager;
    private CustomEventListener customEventListener;
    private long playedTime;
    private long playingSince;

    public JZVideoPlayer(Context context) {
        super(context);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Completes every player; with clearCurrent no player stays current. */
    public static void completeAll(boolean clearCurrent) {
        JZVideoPlayerManager.completeAll();
        if (clearCurrent) {
            CURRENT_PLAYER = null;
        }
    }

    /** Completes every player and releases the media player at once, whatever the reason. */
    public static void releaseAllVideos(String reason, boolean keepCurrent) {
        Log.d(TAG, "releaseAllVideos " + reason);
        completeAll(!keepCurrent);
        cn.jzvd.JZMediaManager.instance().releaseMediaPlayer();
    }

    /** As releaseAllVideos(reason, keepCurrent), and with clearList the list player is dropped. */
    public static void releaseAllVideos(String reason, boolean keepCurrent, boolean clearList) {
        releaseAllVideos(reason, keepCurrent);
        if (clearList) {
            LIST_PLAYER = null;
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        startView = startButton;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setCustomEventListener(CustomEventListener listener) {
        customEventListener = listener;
    }

    public void dispatchCustomEvent(CustomEvent event) {
        if (customEventListener != null) {
            customEventListener.onEvent(this, event);
        }
    }

    /** Deletes what is cached for a video that failed; nothing is cached at this level. */
    public void clearCurrentCache() {
    }

    @Override
    public void startVideo() {
        super.startVideo();
        CURRENT_PLAYER = this;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        JZMediaManager.apply();
    }

    /** Starts the video, or resumes it when this player's video is paused. */
    public void start() {
        if (isCurrentPlay() && currentState == CURRENT_STATE_PAUSE) {
            cn.jzvd.JZMediaManager.start();
            onStatePlaying();
        } else if (!isCurrentPlay() || currentState == CURRENT_STATE_NORMAL
                || currentState == CURRENT_STATE_AUTO_COMPLETE || currentState == CURRENT_STATE_ERROR) {
            startVideo();
        }
    }

    /** Pauses this player's video while it plays. */
    public void pause() {
        if (isCurrentPlay() && currentState == CURRENT_STATE_PLAYING) {
            cn.jzvd.JZMediaManager.pause();
            onStatePause();
        }
    }

    /** Takes the playing video, its picture and its state over from another player. */
    public void playOnThisJzvd(JZVideoPlayer from) {
        if (from == null || from == this) {
            return;
        }
        dataSourceObjects = from.dataSourceObjects;
        currentUrlMapIndex = from.currentUrlMapIndex;
        dataSourceOriginal = from.dataSourceOriginal;
        dataSource = from.dataSource;
        if (cn.jzvd.JZMediaManager.textureView != null) {
            ViewGroup parent = (ViewGroup) cn.jzvd.JZMediaManager.textureView.getParent();
            if (parent != null) {
                parent.removeView(cn.jzvd.JZMediaManager.textureView);
            }
            addTextureView();
        }
        JZVideoPlayerManager.setFirstFloor(this);
        CURRENT_PLAYER = this;
        setState(from.currentState);
        if (currentState == CURRENT_STATE_PLAYING) {
            startProgressTimer();
        }
    }

    /** Milliseconds this player has played since it was set up. */
    public long getPlayDuration() {
        return playedTime + (playingSince > 0 ? SystemClock.elapsedRealtime() - playingSince : 0);
    }

    protected void resetPlayDuration() {
        playedTime = 0;
        playingSince = 0;
    }

    private void stopPlayClock() {
        if (playingSince > 0) {
            playedTime += SystemClock.elapsedRealtime() - playingSince;
            playingSince = 0;
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (playingSince == 0) {
            playingSince = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onStatePause() {
        stopPlayClock();
        super.onStatePause();
    }

    @Override
    public void onStateAutoComplete() {
        stopPlayClock();
        super.onStateAutoComplete();
    }

    @Override
    public void onStateError() {
        stopPlayClock();
        super.onStateError();
    }

    @Override
    public void onStateNormal() {
        stopPlayClock();
        super.onStateNormal();
    }

    @Override
    public void onCompletion() {
        stopPlayClock();
        super.onCompletion();
        dispatchCustomEvent(CustomEvent.ONCOMPLETION);
    }
}

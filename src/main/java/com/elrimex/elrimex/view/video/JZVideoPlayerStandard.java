package com.elrimex.elrimex.view.video;

import android.content.Context;
import android.util.AttributeSet;

import com.elrimex.elrimex.model.OpenVideoEntity;

/**
 * The project's standard player: set up from a video entity (played through the cache proxy) or
 * from a plain url.
 */
public class JZVideoPlayerStandard extends JZVideoPlayer {

    protected OpenVideoEntity videoEntity;
    private boolean showStartBtnComplete;

    public JZVideoPlayerStandard(Context context) {
        super(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpenVideoEntity getVideoEntity() {
        return videoEntity;
    }

    /** Sets up the entity's video at the given list position; it plays through the cache. */
    public void setUp(OpenVideoEntity entity, int position) {
        videoEntity = entity;
        String url = entity.getUrl();
        setUp(url == null ? null : CacheProxy.getProxy().getProxyUrl(url), position);
        dataSourceOriginal = url;
    }

    /** Sets up a url at the given list position (-1 when not in a list). */
    public void setUp(String url, int position) {
        resetPlayDuration();
        dataSourceOriginal = url;
        dataSource = url;
        positionInList = position;
        if (url != null) {
            super.setUp(url, SCREEN_WINDOW_NORMAL);
        }
    }

    /** Whether the start button stays shown once the video has played to the end. */
    public void setShowStartBtnComplete(boolean show) {
        showStartBtnComplete = show;
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
        if (!showStartBtnComplete) {
            startButton.setVisibility(INVISIBLE);
        }
    }

    /** Shows the thin progress bar at the bottom. */
    public void setProgressBarVisibility() {
        bottomProgressBar.setVisibility(VISIBLE);
    }

    /** Shows how much of the list player's video is already buffered. */
    public void setSecondaryProgress() {
        if (LIST_PLAYER != null && LIST_PLAYER != this) {
            int buffered = LIST_PLAYER.progressBar.getSecondaryProgress();
            progressBar.setSecondaryProgress(buffered);
            bottomProgressBar.setSecondaryProgress(buffered);
        }
    }
}

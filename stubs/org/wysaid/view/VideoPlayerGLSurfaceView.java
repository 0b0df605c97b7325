// Stand-in for CGE gpuimage-plus (org.wysaid): the native filter renderer is not here; plays the video with MediaPlayer on a plain surface, without filters.
package org.wysaid.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class VideoPlayerGLSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public interface PlayPreparedCallback {
        void playPrepared(MediaPlayer player);
    }

    public interface PlayCompletionCallback {
        void playComplete(MediaPlayer player);

        boolean playFailed(MediaPlayer mp, int what, int extra);
    }

    private MediaPlayer mPlayer;
    private String mFilterConfig;
    private boolean mSurfaceReady;

    public VideoPlayerGLSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public VideoPlayerGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setVideoUri(Uri uri, final PlayPreparedCallback preparedCallback, final PlayCompletionCallback completionCallback) {
        release();
        mPlayer = new MediaPlayer();
        final MediaPlayer player = mPlayer;
        player.setOnPreparedListener(mp -> {
            if (preparedCallback != null) {
                preparedCallback.playPrepared(mp);
            } else {
                mp.start();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (completionCallback != null) {
                completionCallback.playComplete(mp);
            }
        });
        player.setOnErrorListener((mp, what, extra) ->
                completionCallback != null && completionCallback.playFailed(mp, what, extra));
        try {
            player.setDataSource(getContext(), uri);
            if (mSurfaceReady) {
                player.setDisplay(getHolder());
            }
            player.prepareAsync();
        } catch (Exception e) {
            if (completionCallback != null) {
                completionCallback.playFailed(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public MediaPlayer getPlayer() {
        return mPlayer;
    }

    /**
     * The config is only stored and never read here, unlike the library view, which hands it to
     * its native renderer to filter each frame.
     */
    public void setFilterWithConfig(String config) {
        mFilterConfig = config;
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Empty here, unlike the library view, a GLSurfaceView whose onResume and onPause resume and
     * pause its render thread.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mPlayer != null) {
            mPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        if (mPlayer != null) {
            mPlayer.setDisplay(null);
        }
    }
}

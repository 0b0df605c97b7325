package com.elrimex.elrimex.view.video;

import android.media.MediaPlayer;
import android.util.Log;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaSystem;

/**
 * Hands on to the shared cn.jzvd.JZMediaManager, adding mute and looping, which are kept here and
 * applied again each time a video is prepared.
 */
public class JZMediaManager {

    /** Whether the playing video loops. */
    public static boolean CURRENT_PLING_LOOP = false;
    private static boolean mute = false;
    private static final JZMediaManager INSTANCE = new JZMediaManager();

    public final MediaControl jzMediaInterface = new MediaControl();

    public static JZMediaManager instance() {
        return INSTANCE;
    }

    public static void pause() {
        cn.jzvd.JZMediaManager.pause();
    }

    public static void start() {
        cn.jzvd.JZMediaManager.start();
    }

    public static void setMute(boolean isMute) {
        mute = isMute;
        apply();
    }

    public static void setLooping(boolean looping) {
        CURRENT_PLING_LOOP = looping;
        apply();
    }

    /** Applies the mute and looping settings to the prepared media player, if there is one. */
    static void apply() {
        JZMediaInterface media = cn.jzvd.JZMediaManager.instance().jzMediaInterface;
        if (media instanceof JZMediaSystem) {
            MediaPlayer player = ((JZMediaSystem) media).mediaPlayer;
            if (player != null) {
                float volume = mute ? 0f : 1f;
                player.setVolume(volume, volume);
                player.setLooping(CURRENT_PLING_LOOP);
            }
        }
    }

    public void releaseMediaPlayer(String reason) {
        Log.d(cn.jzvd.JZVideoPlayer.TAG, "releaseMediaPlayer " + reason);
        cn.jzvd.JZMediaManager.instance().releaseMediaPlayer();
    }

    /** Seeking and looping on the shared player. */
    public static class MediaControl {

        public void seekTo(long time) {
            cn.jzvd.JZMediaManager.seekTo(time);
        }

        public void setLooping(boolean looping) {
            JZMediaManager.setLooping(looping);
        }
    }
}

package com.elrimex.elrimex.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZMediaSystem;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.standin.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A video played in VideoPlayerActivity, opened as the thread page opens it. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest extends StandInTest {

    private static VideoPlayerActivity play(Activity from, String url) {
        VideoPlayerActivity.playVideo(from, url);
        VideoPlayerActivity screen = Robolectric.buildActivity(VideoPlayerActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // Robolectric draws no frames: the player's view gets its surface as the platform hands it on.
        JZMediaManager.textureView.getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        return screen;
    }

    /** The platform player that jzvd's engine plays through. */
    private static MediaPlayer player() {
        return ((JZMediaSystem) JZMediaManager.instance().jzMediaInterface).mediaPlayer;
    }

    @Test
    public void videoPlaysAlsoWhileAnotherPlayerIsRegistered() throws Exception {
        String url = StandInServer.baseUrl() + "/upload/clip.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        Activity thread = Robolectric.buildActivity(Activity.class).setup().get();
        play(thread, url);
        waitFor(() -> player() != null && shadowOf(player()).getState() == ShadowMediaPlayer.State.STARTED);
        MediaPlayer firstPlayer = player();
        // The same video opened again while the first player is still the current one (jzvd
        // looks at the screen's support-library type then: jetified to AndroidX in the build).
        play(thread, url);
        waitFor(() -> player() != firstPlayer && shadowOf(player()).getState() == ShadowMediaPlayer.State.STARTED);
    }
}

// Stand-in for jzvd's JZMediaIjkplayer (cn.jzvd; ijkplayer is not here): plays through the platform MediaPlayer, exposed as ijkMediaPlayer.
package cn.jzvd;

import android.media.MediaPlayer;

public class JZMediaIjkplayer extends JZMediaSystem {
    /** The player in use while prepared (the platform MediaPlayer). */
    public MediaPlayer ijkMediaPlayer;

    @Override
    public void prepare() {
        super.prepare();
        ijkMediaPlayer = mediaPlayer;
    }

    @Override
    public void release() {
        super.release();
        ijkMediaPlayer = null;
    }
}

// Stand-in for RxFFmpeg (io.microshow.rxffmpeg), run by the served ffmpeg: one progress report of a command.
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {
    /** Percent of the input's length encoded so far. */
    public final int progress;
    /** Milliseconds of the input encoded so far. */
    public final long progressTime;

    public RxFFmpegProgress(int progress, long progressTime) {
        this.progress = progress;
        this.progressTime = progressTime;
    }
}

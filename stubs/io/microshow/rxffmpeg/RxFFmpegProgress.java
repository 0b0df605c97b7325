// Stand-in for RxFFmpeg (io.microshow.rxffmpeg): the native ffmpeg is not here, so every command ends in onError; one progress report of a command.
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {
    public final int state;
    public final int progress;
    public final long progressTime;

    public RxFFmpegProgress(int state, int progress, long progressTime) {
        this.state = state;
        this.progress = progress;
        this.progressTime = progressTime;
    }
}

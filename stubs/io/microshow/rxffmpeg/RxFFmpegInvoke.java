// Stand-in for RxFFmpeg (io.microshow.rxffmpeg): the native ffmpeg is not here, so every command ends in onError; runs nothing and reports that ffmpeg is not available.
package io.microshow.rxffmpeg;

import io.reactivex.Flowable;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.error(new UnsupportedOperationException("ffmpeg is not available"));
    }

    /** Stops the running command (there is none). */
    public void exit() {
    }
}

// Stand-in for RxFFmpeg (io.microshow.rxffmpeg): runs each command with the ffmpeg executable of the served
// org.bytedeco:ffmpeg package, in its own process; progress comes from ffmpeg's "time=" lines.
package io.microshow.rxffmpeg;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.bytedeco.ffmpeg.ffmpeg;
import org.bytedeco.javacpp.Loader;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    /** The input's length ("Duration: 00:00:04.00") and the time encoded so far ("time=00:00:01.50"). */
    private static final Pattern TIME = Pattern.compile("(Duration: |time=)(\\d+):(\\d+):(\\d+(\\.\\d+)?)");

    private volatile Process running;
    private volatile Process stopped;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /**
     * Runs command (its first word is "ffmpeg") on a background thread. The subscriber hears on the main
     * thread: the progress in percent of the input's length and the time encoded in milliseconds, then
     * the end, or ffmpeg's last line when it fails, or a CancellationException when exit() stopped it.
     */
    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            List<String> args = new ArrayList<>(Arrays.asList(command));
            args.set(0, Loader.load(ffmpeg.class));
            // Without -y or -n, ffmpeg asks before it overwrites an output file.
            if (!args.contains("-y") && !args.contains("-n")) {
                args.add(1, "-y");
            }
            Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            running = process;
            // A subscriber that goes stops the process; ffmpeg then ends its output, and the run ends quietly.
            emitter.setCancellable(process.toHandle()::destroy);
            process.getOutputStream().close();
            long duration = 0;
            String last = "";
            StringBuilder line = new StringBuilder();
            Reader out = new InputStreamReader(process.getInputStream());
            // ffmpeg ends its progress lines with \r and the others with \n.
            for (int c = out.read(); c != -1; c = out.read()) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                Matcher time = TIME.matcher(line);
                if (time.find()) {
                    long ms = (Long.parseLong(time.group(2)) * 3600 + Long.parseLong(time.group(3)) * 60) * 1000
                            + Math.round(Double.parseDouble(time.group(4)) * 1000);
                    if (time.group(1).startsWith("Duration")) {
                        duration = ms;
                    } else if (duration > 0) {
                        emitter.onNext(new RxFFmpegProgress((int) (ms * 100 / duration), ms));
                    }
                }
                String text = line.toString().trim();
                if (!text.isEmpty()) {
                    last = text;
                }
                line.setLength(0);
            }
            if (emitter.isCancelled()) {
                return;
            }
            int code = process.waitFor();
            if (stopped == process) {
                emitter.onError(new CancellationException());
            } else if (code != 0) {
                emitter.onError(new IOException(last));
            } else {
                emitter.onComplete();
            }
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Stops the running command; its subscriber hears onCancel. */
    public void exit() {
        Process process = running;
        if (process != null) {
            stopped = process;
            process.toHandle().destroy();
        }
    }
}

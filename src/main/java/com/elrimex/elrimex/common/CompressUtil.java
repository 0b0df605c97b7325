/*
 * Compresses a picked video, given as JSON, and reports the result through one NewVideoEvent on
 * the EventBus carrying the caller's tag. doCompress stores the tag and parses the JSON. A zero
 * duration fails at once, and a file under 3 MB is copied rather than encoded. Otherwise width and
 * height come from MediaMetadataRetriever, or from the info's resolution text, with sides swapped
 * for 90 or 270 rotation. postNew then runs an FFmpeg x264 command from getBoxblur. Its callbacks
 * call gotoNext, which also derives an estimated cost from the timing held in costTime.
 */
package com.elrimex.elrimex.common;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.model.TCVideoFileInfo;
import com.elrimex.elrimex.model.eventbus.NewVideoEvent;
import com.elrimex.elrimex.util.LoggerUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class CompressUtil {
    private final AppCompatActivity activity;
    /**
     * Kept as strings, because they come either from the probed ints or from the "WxH" resolution
     * text; postNew parses them.
     */
    private String width = "";

    private String height = "";
    /**
     * Set by getScreenSize, but postNew overwrites it before getBoxblur reads it.
     */
    private boolean isHorizontal = false;
    private String mVideoResolution;
    private String mVideoPath;
    private String mVideoOutputPath;
    private long mVideoDuration;
    /**
     * Holds a start timestamp while FFmpeg runs, and the elapsed milliseconds once onFinish has
     * run.
     */
    private long costTime;
    /**
     * Copied onto every NewVideoEvent so the receiver can tell which doCompress call the event
     * belongs to.
     */
    private long tag;
    /**
     * Left set even when getScreenSize returns null, so the resolution fallback in getVideoData
     * can still use it.
     */
    private String rotation;

    private TCVideoFileInfo mTCVideoFileInfo;

    public CompressUtil(AppCompatActivity activity) {
        this.activity = activity;
    }
    /**
     * 获取视频宽度和高度
     */
    private Screen getScreenSize(String mUri) {
        // Returns before probing, so rotation keeps whatever value it had before.
        if(CommonUtil.isEmpty(mUri)) return null;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        Screen screen;
        try {
            mediaMetadataRetriever.setDataSource(mUri);
            //视频旋转角度
            rotation=mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // 得到视频的宽
            String s_width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            // 得到视频的高
            String s_height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // 根据旋转角度调整宽高
            if (!TextUtils.isEmpty(rotation) && ("90".equals(rotation) || "270".equals(rotation))) {
                isHorizontal = true;
                // Sides are swapped: a 1920x1080 stream with rotation "90" yields a Screen 1080
                // wide and 1920 high.
                screen= new Screen((Integer.parseInt(s_height)), (Integer.parseInt(s_width)));
            } else {
                isHorizontal = false;
                // 原视频的宽高
                screen= new Screen((Integer.parseInt(s_width)), (Integer.parseInt(s_height)));
            }
        } catch (Exception ex) {
            // A missing width or height makes parseInt throw, which lands here and yields null.
            LoggerUtil.error(ex);
            return null;
        } finally {
            try {
                // Runs on success and on failure alike, and any exception from release is ignored.
                mediaMetadataRetriever.release();
            } catch (Exception e) {
            }
        }
        return screen;
    }

    private void getVideoData(String video) {
        mTCVideoFileInfo = GsonUtil.getGson().fromJson(video, TCVideoFileInfo.class);
        mVideoPath = mTCVideoFileInfo.getFilePath();
        mVideoDuration = mTCVideoFileInfo.getDuration();
        // A zero duration posts a failure event with no encoding and no copy.
        if (mVideoDuration == 0) {
            gotoNext("",0,false);
            return;
        }
        // 小于3MB的视频直接复制，不压缩
        if (new File(mVideoPath).length() < 3145728L) {
            String currentFileNme = SeedingPostUtils.getCurrentFileNme();
            boolean bCopy = FileUtil.copyFile(new File(mVideoPath), new File(currentFileNme));
            // Posts the destination path even if the copy failed; bCopy carries the outcome.
            gotoNext(currentFileNme,0,bCopy);
            return;
        }
        Screen screen = getScreenSize(mVideoPath);
        if (screen != null) {
            int s_width = screen.s_width;
            int s_height = screen.s_height;
            // Zero or negative sizes are ignored, leaving the resolution text to supply them.
            if (s_width > 0 && s_height > 0) {
                width = String.valueOf(s_width);
                height = String.valueOf(s_height);
            }
        }
        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
            mVideoResolution = mTCVideoFileInfo.getResolution();
            if (!TextUtils.isEmpty(mVideoResolution)) {
                // For "1920x1080" with rotation "270", width becomes "1080" and height "1920".
                String[] tempSize = mVideoResolution.split("x");
                if (!TextUtils.isEmpty(rotation) && ("90".equals(rotation) || "270".equals(rotation))) {
                    width = tempSize[1];
                    height = tempSize[0];
                } else {
                    width = tempSize[0];
                    height = tempSize[1];
                }
            }
        }
        // If both sources failed, width or height is still empty, and parseInt in postNew fails
        // into its catch.
        postNew();
    }

    /**
     * For costTime 2000 the estimate is 10000, or 12000 when mVideoDuration is over 40, which
     * makes six times costTime.
     */
    private void gotoNext(String child,int videoRet,boolean bCompressRet){
        // 计算一下压缩时间
        long cos_time_private=costTime * 5;
        if (mVideoDuration > 40) {
            // 如果原视频时长大于40，则乘以6
            cos_time_private=cos_time_private+costTime;
        }
        // Every outcome of doCompress except an empty input or a thrown Error ends in this single
        // post.
        EventBus.getDefault().post(new NewVideoEvent(cos_time_private, child,videoRet,bCompressRet).setTag(tag));
    }

    private void postNew() {
        try {
            // The start time is stored here, and onFinish turns it into elapsed milliseconds.
            costTime = System.currentTimeMillis();
            mVideoOutputPath = SeedingPostUtils.getCurrentFileNme();
            int iWidth1 = Integer.parseInt(width);
            int iHeight1 = Integer.parseInt(height);
            // Ends up as the shorter side: 2560x1440 gives 1440.
            int video_compress_width = iWidth1;
            if (iWidth1 > iHeight1) {
                video_compress_width = iHeight1;
            }
            // True when the frame is taller than it is wide, which decides which side getBoxblur
            // scales.
            isHorizontal = iWidth1 < iHeight1;
            // Scaling happens only when the shorter side is above 1080; a 1080x1920 video is
            // re-encoded at its own size.
            String[] cmd = getBoxblur(mVideoPath, mVideoOutputPath, video_compress_width > 1080);
            // The subscription is disposed when the activity reaches ON_DESTROY.
            RxFFmpegInvoke.getInstance().runCommandRxJava(cmd)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new RxFFmpegSubscriber() {
                        @Override
                        public void onFinish() {
                            // Turns the start timestamp into the encode time that gotoNext
                            // multiplies.
                            costTime = System.currentTimeMillis() - costTime;
                            gotoNext(mVideoOutputPath,0,true);
                        }

                        @Override
                        public void onProgress(int progress, long progressTime) {
                        }

                        @Override
                        public void onCancel() {
                            // Cancel and error both report failure with an empty path.
                            gotoNext("",0,false);
                        }

                        @Override
                        public void onError(String message) {
                            gotoNext("",0,false);
                        }
                    });
        } catch (Exception e) {
            // Number parsing of an empty width or height, and any command failure that throws,
            // post failure from here.
            LoggerUtil.error(e);
            gotoNext("",0,false);
        } catch (Error e) {
            // An Error is only logged, so no NewVideoEvent is posted for this call.
            LoggerUtil.error(e);
        }
    }

    /**
     * 压缩
     *
     * @param video
     */
    public void doCompress(String video, long tag) {
        // An empty input returns with no event and leaves tag unchanged.
        if (TextUtils.isEmpty(video)) return;
        this.tag = tag;
        getVideoData(video);
    }

    /**
     * Builds the argument list: input, bitrate 2097k, 30 fps, CRF 27 with libx264, an optional
     * scale, the superfast preset, then the output path.
     */
    public String[] getBoxblur(String source, String dist, boolean isScale) {
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.append("-i");
        cmdlist.append(source);
        cmdlist.append("-b");

        //视频码率
        cmdlist.append("2097k");//2097k
        cmdlist.append("-r");
        //视频帧率
        cmdlist.append("30");
        cmdlist.append("-crf");
        cmdlist.append("27");

        cmdlist.append("-vcodec");
        //视频压缩格式 h264
        cmdlist.append("libx264");

        // For 1440x2560 (isHorizontal true) "1080:-2" gives 1080x1920; for 2560x1440 "-2:1080"
        // gives 1920x1080.
        if (isScale) {
            cmdlist.append("-vf");
            // -2 keeps the aspect ratio with an even size, so only the named side is set to 1080.
            cmdlist.append("scale=" + (isHorizontal ? "1080:-2" : "-2:1080"));
        }

        cmdlist.append("-preset");
        cmdlist.append("superfast");
        // The output path must come last, after all the options.
        cmdlist.append(dist);

        return cmdlist.build();
    }
}

/*
 * Previews a chosen video with a live filter, then either compresses it with ffmpeg or hands it on
 * unchanged, and reports the result to the next screen. initView reads the intent extras, sizes
 * the preview from the video's own dimensions, and starts looping playback. The "next" button
 * stops playback and then takes one of two paths. With needCompress, postNew runs an ffmpeg
 * command built by getBoxblur and calls gotoNext(String, int) when it finishes. Without it,
 * gotoNext() is called directly. The result goes either to NewPostActivity in an intent (share
 * flow) or out as an EventBus VideoEvent carrying the caller's tag.
 */
package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.databinding.ActivityVideoCompressBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.kotlin.utils.FileUtil;
import com.elrimex.elrimex.kotlin.utils.ImgUtils;
import com.elrimex.elrimex.model.GalleryShareData;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.model.TCVideoFileInfo;
import com.elrimex.elrimex.model.eventbus.VideoEvent;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.filter.FilterAdapter;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.wysaid.view.VideoPlayerGLSurfaceView;

public class VideoCompressActivity extends BaseFragmentActivity {

    public static final String INTENT_KEY_SINGLE_CHOOSE = "single_video";
    /**
     * Set in initView by setContentView; every other method reads views through it, so initView
     * must run first.
     */
    private ActivityVideoCompressBinding mBinding;

    private TCVideoFileInfo mTCVideoFileInfo;

    private String mFilename;
    private String mCoverImagePath;
    private String mVideoPath;
    private String mVideoResolution;
    /**
     * Zero means the video cannot be played. initView then finishes at once and onDestroy skips
     * releasing the player.
     */
    private long mVideoDuration;

    private boolean isFromShare = false;
    private ArrayList<GalleryShareData> shareList = new ArrayList<>();
    private TextView mTitleTextRight;
    private FilterAdapter.FilterData mFilterConfig = FilterAdapter.DefaultFilter;
    private String mVideoOutputPath;
    public boolean isPlaying = false;
    public boolean isPlaybackStopped = false;
    public boolean isPausedByActivity = false;
    /**
     * Width and height are kept as strings because they go straight into the result JSON. postNew
     * parses them, so they must hold digits by then.
     */
    private String width = "";
    private String height = "";
    /**
     * Decides which side getBoxblur scales to 1080. getScreenSize first sets it to true for a 90
     * or 270 degree rotation, and postNew later overwrites it with width < height.
     */
    private boolean isHorizontal = false;
    /**
     * True only while an ffmpeg run is in flight, so onDestroy knows whether to stop ffmpeg.
     */
    private boolean isCompress = false;
    private boolean needCompress = false;
    /**
     * Opaque id copied from the starting intent onto each posted VideoEvent.
     */
    private long tag;
    /**
     * Holds the start time during compression, then the elapsed milliseconds once onFinish runs.
     */
    private long costTime;
    /**
     * Rotation from the video metadata, filled by getScreenSize. The resolution fallback in
     * initView reads it to decide whether to swap the two sides.
     */
    private String rotation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The zero-duration path never starts playback, so the player is released only when a
        // duration exists. ffmpeg is stopped only if a compression is still running.
        if (mVideoDuration != 0) {
            mBinding.videoView.release();
            mBinding.videoView.onPause();
            if (isCompress){
                RxFFmpegInvoke.getInstance().exit();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only while playback is active. isPausedByActivity is set only when the pause
        // succeeds, so onResume restarts just a player that this method paused.
        if (isPlaying && !isPlaybackStopped) {
            if (null != mBinding.videoView.getPlayer()) {
                try {
                    mBinding.videoView.getPlayer().pause();
                    isPausedByActivity = true;
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The GL surface is always resumed. The player is restarted only if onPause paused it.
        mBinding.videoView.onResume();
        if (isPlaying) {
            if (isPausedByActivity) {
                if (null != mBinding.videoView.getPlayer()) {
                    try {
                        mBinding.videoView.getPlayer().start();
                        isPausedByActivity = false;
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                }
            }
        }
    }


    /**
     * Opens the menu screen on its first tab. It is used when a share-flow back press finds the
     * app not active.
     */
    private void closeDo() {
        Intent intent = new Intent();
        intent.setClass(this, MenuFragmentActivity.class);
        intent.putExtra("INTENT_SELECT_MENU", 0);
        intent.putExtra("fromLogin", "no");
        startActivity(intent);
    }

    private void initView() {
        // requestWindowFeature has to come before setContentView, which the binding call performs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏标题栏
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_compress);
        //沉浸式状态栏 黑字 iconColor
        WindowUtil.setStatusBarFontDark(this, true);
        ViewGroup.LayoutParams layoutParams = mBinding.vTopBlank.getLayoutParams();
        // Makes the blank top view as tall as the status bar.
        layoutParams.height = DensityUtil.INSTANCE.getStatusBarHeight();
        mTCVideoFileInfo = (TCVideoFileInfo) getIntent().getSerializableExtra(INTENT_KEY_SINGLE_CHOOSE);
        isFromShare = getIntent().getBooleanExtra("isFromShare", false);
        if (isFromShare) {
            shareList = (ArrayList<GalleryShareData>) getIntent().getSerializableExtra("shareList");
        }
        needCompress = getIntent().getBooleanExtra("needCompress", true);
        tag = getIntent().getLongExtra("tag", 0);
        mBinding.titleBar.setTitleText("选择滤镜");
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // In the share flow with the app not active, back opens the menu screen instead of
                // just finishing.
                if (isFromShare && !AppContent.isActive) {
                    closeDo();
                } else {
                    finish();
                }
            }
        });

        mTitleTextRight = mBinding.titleBar.findViewById(R.id.title_right_txt);
        mTitleTextRight.setBackgroundResource(R.drawable.postto_item);
        mTitleTextRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        mTitleTextRight.setTextColor(this.getResources().getColor(R.color.color_white));
        mTitleTextRight.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTitleTextRight.getLayoutParams();
        params.width = CommonUtil.dip2px(VideoCompressActivity.this, 55);
        params.height = CommonUtil.dip2px(VideoCompressActivity.this, 25);
        params.rightMargin = CommonUtil.dip2px(VideoCompressActivity.this, 10);
        mBinding.titleBar.setOnRightTextClickListener("下一步", new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // Logs the chosen filter code before leaving, on both the compress and no-compress
                // paths.
                setStatistics("401257_" + mFilterConfig.getCode() + "_up");
                stopPlay();
                if (needCompress) {
                    // Blocks a second tap from starting another run; the ffmpeg callbacks, or a
                    // failed start, make the button clickable again on finish, cancel or error.
                    mTitleTextRight.setClickable(false);
                    postNew();
                } else {
                    gotoNext();
                }
            }
        });

        mBinding.videoView.setZOrderOnTop(false);
        mBinding.videoView.setZOrderMediaOverlay(true);
        mBinding.filterLayout.setCanHide(false);
        // Each filter change goes to the live preview and is remembered, so restarts and the
        // result use the same filter.
        mBinding.filterLayout.setOnFilterChangeListener((data, name) -> {
            mBinding.videoView.setFilterWithConfig(data.getValue());
            mFilterConfig = data;
        });

        mFilename = mTCVideoFileInfo.getFileName();
        mVideoPath = mTCVideoFileInfo.getFilePath();
        mVideoDuration = mTCVideoFileInfo.getDuration();

        if (mVideoDuration == 0) {
            ToastShow.show(this, "该视频无法播放！");
            finish();
        } else {
            //视频源比例
            Screen videoScreen = getScreenSize(mVideoPath);
            // Picks the preview height from the video's aspect ratio. For example, take a
            // 1080x2340 screen, an 80 px status bar and 224 dp = 672 px: contentHeight is 2260,
            // the full ratio is 2.09 and showRatio is 1.47. A 1080x1920 video (ratio 1.78) falls
            // between the two, so its height is 1920*1080/1080 = 1920.
            if (videoScreen != null && videoScreen.s_width > 0 && videoScreen.s_height > 0) {
                //屏幕分辨率
                Screen screen = CommonUtil.getScreen(this);
                int contentHeight = screen.s_height - CommonUtil.getStatusBarHeight(this);
                int bottomHeight = CommonUtil.dp2px(this, 224);
                float showRatio = (float) (contentHeight - bottomHeight) / screen.s_width;
                float videoRatio = (float) videoScreen.s_height / videoScreen.s_width;
                if (videoRatio > (float) contentHeight / screen.s_width) {
                    //相对于屏幕来说 视频特别高
                    mBinding.videoView.getLayoutParams().height = contentHeight;
                } else if (videoRatio >= showRatio) {
                    //比例介于预览范围和屏幕之间 按宽度等比缩放
                    mBinding.videoView.getLayoutParams().height = videoScreen.s_height * screen.s_width / videoScreen.s_width;
                } else {
                    //比预览范围扁 使用预览区高度
                    mBinding.videoView.getLayoutParams().height = contentHeight - bottomHeight;
                }
                width = String.valueOf(videoScreen.s_width);
                height = String.valueOf(videoScreen.s_height);
            }
            // Used when metadata gave no usable size. It splits the "WxH" resolution string and
            // swaps the sides for 90 or 270 degree rotation, mirroring getScreenSize.
            if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
                mVideoResolution = mTCVideoFileInfo.getResolution();
                if (!TextUtils.isEmpty(mVideoResolution)) {
                    String[] resolution = mVideoResolution.split("x");
                    if (!TextUtils.isEmpty(rotation) && ("90".equals(rotation) || "270".equals(rotation))) {
                        width = resolution[1];
                        height = resolution[0];
                    } else {
                        width = resolution[0];
                        height = resolution[1];
                    }
                }
            }
            if (!TextUtils.isEmpty(mVideoPath)) {
                // A remote path loads a sibling ".png" as the cover. A local path lets Glide
                // decode a frame from the file.
                if (mVideoPath.contains("http")) {
                    Glide.with(this).load(mVideoPath + ".png").into(mBinding.cover);
                } else {
                    Glide.with(this).load(Uri.fromFile(new File(mVideoPath))).into(mBinding.cover);
                }
            }
            // The cover saved for the result comes from the first frame that
            // MediaMetadataRetriever can decode.
            mCoverImagePath = ImgUtils.INSTANCE.saveImgToPrivate(getLocalVideoThumbnail(mVideoPath));
            startPlay();
        }
        mBinding.recordPreview.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                startPlay();
            }
        });
    }

    private void postNew() {
        try {
            costTime = System.currentTimeMillis();
            mBinding.recordPreview.setVisibility(View.GONE);
            mVideoOutputPath = AppPath.INSTANCE.getPath(AppPath.INSTANCE.getPOST_THREAD_VIDEO(), FileUtil.INSTANCE.defaultFileName("mp4"), true);
            isCompress = true;
            ToastShow.show(this, "正在压缩中");
            // Takes the shorter side. Compression scales only when it exceeds 1080: a 1440x2560
            // video gives 1440, so compress is true, isHorizontal is true and the width becomes
            // 1080. A non-numeric width or height throws here and ends in the catch below.
            Integer widthInt = Integer.parseInt(width) > Integer.parseInt(height) ? Integer.parseInt(height) : Integer.parseInt(width);
            boolean compress = widthInt > 1080;
            isHorizontal = Integer.parseInt(width) < Integer.parseInt(height);
            String[] commands = getBoxblur(mVideoPath, mVideoOutputPath, compress);
            // AutoDispose ends the subscription at ON_DESTROY, so the callbacks do not touch views
            // after the activity is gone.
            RxFFmpegInvoke.getInstance()
                    .runCommandRxJava(commands)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new RxFFmpegSubscriber() {
                @Override
                public void onFinish() {
                    mTitleTextRight.setClickable(true);
                    costTime = System.currentTimeMillis() - costTime;
                    // Type 0 marks a compressed output file, as opposed to the untouched path in
                    // gotoNext().
                    gotoNext(mVideoOutputPath, 0);
                }

                @Override
                public void onProgress(int progress, long progressTime) {
                    // Progress is clamped to 0..100 before the bar is shown.
                    int value = progress > 100 ? 100 : progress;
                    mBinding.progressBar1.setVisibility(View.VISIBLE);
                    mBinding.progressBar1.setProgress(Math.max(value, 0));
                }

                @Override
                public void onCancel() {
                    mTitleTextRight.setClickable(true);
                }

                @Override
                public void onError(String message) {
                    mTitleTextRight.setClickable(true);
                    isCompress = false;
                    mBinding.recordPreview.setVisibility(View.VISIBLE);
                    ToastShow.show(VideoCompressActivity.this, "压缩失败");
                }
            });
        } catch (Exception e) {
            LoggerUtil.error(e);
            mTitleTextRight.setClickable(true);
            isCompress = false;
            mBinding.recordPreview.setVisibility(View.VISIBLE);
            ToastShow.show(this, "压缩失败");
        } catch (Error e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Builds the ffmpeg arguments: 2097k bitrate, 30 fps, libx264 with the superfast preset, and
     * an optional scale. In the scale filter, -2 keeps the aspect ratio with an even size, and
     * isHorizontal (set in postNew) decides which side becomes 1080.
     */
    public String[] getBoxblur(String inputFile, String outputFile, boolean compress) {
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.append("-i");
        cmdlist.append(inputFile);
        cmdlist.append("-b");
        cmdlist.append("2097k");
        cmdlist.append("-r");
        cmdlist.append("30");
        cmdlist.append("-vcodec");
        cmdlist.append("libx264");
        // Without compress, the video is only re-encoded at the given bitrate and frame rate and
        // keeps its size.
        if (compress) {
            cmdlist.append("-vf");
            String s = "scale=";
            if (isHorizontal) {
                s = s + "1080:-2";
            } else {
                s = s + "-2:1080";
            }
            cmdlist.append(s);
        }
        cmdlist.append("-preset");
        cmdlist.append("superfast");
        cmdlist.append(outputFile);
        return cmdlist.build();
    }

    /**
     * Called from the ffmpeg finish callback. It builds the JSON that describes the output and
     * sends it on by one of two routes.
     */
    private void gotoNext(String video, int type) {
        isCompress = false;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("imgUrl", mCoverImagePath);
            // Pads durations under ten seconds. For example, 7000 ms gives "00:07" and 25000 ms
            // gives "00:25".
            if ((mVideoDuration / 1000) < 10) {
                jsonObject.put("videoTime", "00:0" + mVideoDuration / 1000);
            } else {
                jsonObject.put("videoTime", "00:" + mVideoDuration / 1000);
            }
            jsonObject.put("videoWidth", width);
            jsonObject.put("videoHeight", height);
            jsonObject.put("videoUrl", video);
        } catch (JSONException e) {
            LoggerUtil.error(e);
        }
        // The reported cost is the measured compression time times 6 when mVideoDuration is above
        // 40, otherwise times 5.
        long cost = costTime * (mVideoDuration > 40 ? 6 : 5);
        if (isFromShare) {
            Intent intent = new Intent();
            intent.setClass(VideoCompressActivity.this, NewPostActivity.class);
            intent.putExtra("showBandList", true);
            intent.putExtra("needJump", true);
            intent.putExtra("isFromShare", true);
            intent.putExtra("videoJson", jsonObject.toString());
            intent.putExtra("videoFile", video);
            intent.putExtra("videoType", type);
            intent.putExtra("cost", cost);
            intent.putExtra("filterConfig", mFilterConfig.getValue());
            // Points each share entry that held the source path at the new file, so the post
            // screen sees the compressed video.
            for (int i = 0; i < shareList.size(); i++) {
                if (mVideoPath.equals(shareList.get(i).getFile())) {
                    shareList.get(i).setFile(video);
                }
            }
            intent.putExtra("shareList", shareList);
            startActivity(intent);
            finish();
        } else {
            EventBus.getDefault().post(new VideoEvent(jsonObject.toString(), video, type, mFilterConfig.getValue(), cost).setTag(tag));
            finish();
        }
    }

    /**
     * Path taken without compression. It sends the serialized file info, passes the cover path
     * where the video path would go, uses type 1 and a cost of 0.
     */
    private void gotoNext() {
        EventBus.getDefault().post(
                new VideoEvent(GsonUtil.getGson().toJson(mTCVideoFileInfo), mCoverImagePath, 1, mFilterConfig.getValue(), 0).setTag(tag));
        finish();
    }

    /**
     * 视频预览
     */
    private void startPlay() {
        // The ready callback starts the player, then moves the view changes to the UI thread: it
        // applies the current filter and hides the play button and the cover.
        mBinding.videoView.setVideoUri(Uri.fromFile(new File(mVideoPath)), player -> {
            player.start();
            runOnUiThread(() -> {
                mBinding.videoView.setFilterWithConfig(mFilterConfig.getValue());
                isPlaying = true;
                mBinding.recordPreview.setVisibility(View.INVISIBLE);
                mBinding.cover.setVisibility(View.GONE);
            });
        }, playCompletionCallback);
    }

    private void stopPlay() {
        mBinding.videoView.release();
        mBinding.videoView.onPause();
    }

    private final VideoPlayerGLSurfaceView.PlayCompletionCallback playCompletionCallback = new VideoPlayerGLSurfaceView.PlayCompletionCallback() {
        @Override
        public void playComplete(MediaPlayer mediaPlayer) {
            // Restarting on completion makes the preview loop until it is stopped.
            mediaPlayer.start();
        }

        @Override
        public boolean playFailed(final MediaPlayer mediaPlayer, final int what, final int extra) {
            // Shows the play button again and clears isPlaying, so a tap can retry.
            runOnUiThread(() -> {
                mBinding.recordPreview.setVisibility(View.VISIBLE);
                mBinding.recordPreview.setImageResource(R.drawable.icon_record_start);
                isPlaying = false;
                ToastShow.show(VideoCompressActivity.this, String.format("播放失败", what, extra));
            });
            return true;
        }
    };

    /**
     * Returns the frame chosen by getFrameAtTime, or null when the path is rejected. The retriever
     * is released either way.
     */
    public static Bitmap getLocalVideoThumbnail(String videoPath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(videoPath);
            return mmr.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            LoggerUtil.error(e);
            return null;
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {

            }
        }
    }

    /**
     * 获取视频的分辨率
     */
    private Screen getScreenSize(String mUri) {
        // Returns the displayed size, with width and height swapped for 90 or 270 degree rotation.
        // It returns null for an empty path or any failure, such as missing metadata that cannot
        // be parsed.
        if (CommonUtil.isEmpty(mUri)) {
            return null;
        }
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(mUri);
            //获取视频的角度
            rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (!TextUtils.isEmpty(rotation) && ("90".equals(rotation) || "270".equals(rotation))) {
                isHorizontal = true;
                return new Screen(Integer.parseInt(height), Integer.parseInt(width));
            } else {
                isHorizontal = false;
                return new Screen(Integer.parseInt(width), Integer.parseInt(height));
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        } finally {
            try {
                mmr.release();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    public void setStatistics(String code) {
        // Sends the event code through the statistics SDK with false as the second argument.
        Statistics statistics = new Statistics();
        statistics.content = code;
        LoadData.getInstance().statisticsDate(statistics, false);
    }
}

/*
 * Camera screen that takes a photo on a short tap or records a clip of up to 10 seconds on a long
 * press, then passes the output paths and flags to VideoPreviewActivity and finishes. A press in
 * video mode posts startRunnable after 200 ms. startRecord captures a cover frame, starts
 * recording and, once recording succeeds, starts a 50 ms timer that drives onRecordProgress.
 * stopRecord ends recording, and onRecordComplete then opens the preview. An accelerometer
 * listener keeps configurationChange up to date while not recording; that value sets photo
 * rotation, video rotation metadata and the icon rotation animation. Audio focus is held while
 * recording, and losing it stops the recording; a phone call in progress suppresses the jump to
 * the preview.
 */
package com.elrimex.elrimex.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DebugUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.utils.FileUtil;
import com.elrimex.elrimex.kotlin.utils.ImgUtils;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.util.ImageUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.RecordingProgress;
import com.elrimex.elrimex.view.filter.FilterAdapter;
import com.elrimex.elrimex.view.filter.ImageFilterSelectView;

import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.wysaid.view.CameraRecordGLSurfaceView;

// *
// * 录制程序
// *
public class RecordVideoActivity extends BaseFragmentActivity {

    public final String TAG = "RecordVideoActivity";
    /**
     * 录制控件
     */
    private CameraRecordGLSurfaceView mVideoView;

    /**
     * 按钮
     */
    private ImageView take; // 录制/拍照

    private ImageView light; // 闪光灯

    private ImageView change; // 切换前后摄像头

    private ImageView cancel; // 取消

    private ImageView filter; // 滤镜

    /**
     * 录制进度控件
     */
    private RecordingProgress recording;

    private Handler handler;

    private RelativeLayout record;

    /**
     * 文字描述 轻触拍摄，长按摄像
     */
    private TextView text;

    /**
     * Set true as soon as startRecording is called, before its result arrives, and cleared in
     * stopRecord and onRecordComplete; while true the orientation listener ignores sensor events.
     */
    private boolean mRecording = false;

    private String describe;

    /**
     * Read from the intent and flipped by changeTouch; whenever it is true the flash button is
     * hidden.
     */
    private boolean mFront = false; // 是否是前置摄像头

    private boolean mIsTorchOpen = false; // 是否打开闪光灯

    /**
     * initViews overwrites this with the "type" extra, defaulting to 0, so with any value other
     * than 2 every touch release takes a photo.
     */
    private int type = 1; // 区别 视频 图片， 1代表图片 2代表视频

    /**
     * The values set by the touch handler are overwritten in startPreview, which derives it from
     * mVideoDuration and type before sending it.
     */
    private int CorR = 0; // 0 表示拍照或不足3秒的视频，1 表示视频

    // 当前方向：1 竖屏，0 横屏，8 反向横屏
    private int configurationChange = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * Cleared by TXPhoneStateListener while a call is ringing or off-hook; onRecordComplete only
     * opens the preview while it is true.
     */
    private boolean needJump = true;

    private PhoneStateListener mPhoneListener = null;

    /**
     * Cleared by takePhoto and set to a new mp4 path by startRecord, so a photo hands the preview
     * an empty path.
     */
    public String videoPath = "";

    /**
     * Written asynchronously by the takeShot callbacks, so it is only filled once the shot has
     * been saved.
     */
    public String coverPath; // 视频封面路径

    /**
     * Only its code is read, to tag the statistics event sent on each release in video mode.
     */
    private FilterAdapter.FilterData mFilterConfig = FilterAdapter.DefaultFilter;

    private AudioManager mAudioManager;

    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusListener;

    private ImageFilterSelectView mFilterLayout;

    private SensorManager mSensorManager;

    /**
     * Computed in startRecord: 0 when portrait, 1 for either landscape; sent to the preview under
     * the "configurationChange" key.
     */
    private int isPortrait = 0;

    /**
     * from, avatar_type and tag are read from the intent and passed through to the preview
     * unchanged.
     */
    private boolean from = false;

    private int avatar_type = 0;

    private long tag=0;

    /**
     * Non-null only after startRecording reported success; stopRecord uses this to tell a real
     * recording from a failed start.
     */
    public Timer progressTimer = null;
    /**
     * Degrees passed both to startRecording as a string and to the preview.
     */
    private int videoRotation = 0;

    /**
     * Dispatches the four control buttons by view id; the record area is handled by the touch
     * listener in setClick instead.
     */
    private final OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void doOnClick(View v) {
            int i = v.getId();
            if (i == R.id.light) {
                toggleTorch();

            } else if (i == R.id.change) {
                changeTouch();

            } else if (i == R.id.cancel) {
                finish();

            } else if (i == R.id.filter) {
                setStatistics("401258");
                mFilterLayout.showFilters();

            }
        }
    };

    /**
     * Order matters: the layout must be set before initViews looks up views, and setClick needs
     * the views that initViews binds. The sensor manager is fetched here, but the listener is only
     * registered in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_record_video);
        initViews();
        setClick();
        // Keeps a single call-state listener per activity instance; onDestroy switches it to
        // LISTEN_NONE.
        if (mPhoneListener == null) {
            mPhoneListener = new TXPhoneStateListener();
            TelephonyManager tm = ((TelephonyManager) (getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)));
            tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Reads the launch extras, binds the views, sizes and configures the camera view, wires the
     * filter panel, and leaves the controls in the idle state.
     */
    private void initViews() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        describe = intent.getStringExtra("describe");
        if (TextUtils.isEmpty(describe)) {
            describe = "轻触拍摄，长按拍摄小视频";
        }
        mFront = intent.getBooleanExtra("mFront", false);
        from = intent.getBooleanExtra("from", false);
        tag = intent.getLongExtra("tag", 0);
        avatar_type = intent.getIntExtra("avatar_type", 0);

        handler = new Handler();
        take = (ImageView) findViewById(R.id.take);
        light = (ImageView) findViewById(R.id.light);
        change = (ImageView) findViewById(R.id.change);
        cancel = (ImageView) findViewById(R.id.cancel);
        recording = (RecordingProgress) findViewById(R.id.recording);
        record = (RelativeLayout) findViewById(R.id.record);
        filter = (ImageView) findViewById(R.id.filter);
        text = (TextView) findViewById(R.id.text);
        mVideoView = (CameraRecordGLSurfaceView) findViewById(R.id.video_view);
        mFilterLayout = (ImageFilterSelectView) findViewById(R.id.layout_filter);

        mVideoView.presetCameraForward(true);

        Screen screen = CommonUtil.getScreen(this);
        // 选取相机支持的录制分辨率
        Screen recordingSize = getCameraSupportSize(screen);
        // The size from getCameraSupportSize is built with the camera height first, in the same
        // order as its 720/1280 fallback.
        mVideoView.presetRecordingSize(recordingSize.s_width, recordingSize.s_height);
        mVideoView.setFitFullView(true);
        mVideoView.setPictureSize(screen.s_width, screen.s_height, true);
        mVideoView.setZOrderOnTop(false);
        mVideoView.setZOrderMediaOverlay(true);
        // Apply the default filter once the view is created.
        mVideoView.setOnCreateCallback(() -> mVideoView.setFilterWithConfig(FilterAdapter.DefaultFilter.getValue()));

        // Video mode needs a working microphone; finish() only schedules the close, so the rest of
        // this setup still runs.
        if (type == 2 && !isHasPermission()) {
            ToastShow.show(this, "请在设置中允许示例应用访问您的麦克风");
            finish();
        }
        // 适配OPPOR9s
        if (Build.MODEL != null && Build.MODEL.contains("OPPO R9s")) {
            mVideoView.setBackgroundResource(R.color.color_black);
        }
        text.setText(describe);
        // Flash control is offered only for the back camera.
        if (mFront) {
            light.setVisibility(View.GONE);
        } else {
            light.setVisibility(View.VISIBLE);
        }
        // While the filter panel is open, the record button and hint are hidden and the record
        // area stops taking clicks, so no capture can start behind the panel.
        mFilterLayout.setOnshowListener(show -> {
            if (show) {
                record.setClickable(false);
                record.setVisibility(View.INVISIBLE);
                text.setVisibility(View.INVISIBLE);
            } else {
                record.setClickable(true);
                record.setVisibility(View.VISIBLE);
                text.setVisibility(View.VISIBLE);
            }
        });

        // The chosen filter is applied to the live view and remembered so that its code can be
        // reported.
        mFilterLayout.setOnFilterChangeListener((filterData, changed) -> {
            mVideoView.setFilterWithConfig(filterData.getValue());
            mFilterConfig = filterData;
        });

        // Start in the idle layout with all controls shown.
        setView(1);
    }

    /**
     * Opens the first back-facing camera (id 0 if none), reads its video sizes or, failing those,
     * its preview sizes, and picks the smallest size that covers a target derived from the screen
     * aspect. Example: screen height 2340, width 1080 gives radio 2.17 > 16/9, so target 1280 by
     * 1280*1080/2340 = 590; from [1920x1080, 1280x720, 640x480] the result is 1280x720. If nothing
     * covers the target, the largest size is kept.
     */
    private Screen getCameraSupportSize(Screen screen) {
        Camera.Size recordSize = null;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            int numberOfCameras = Camera.getNumberOfCameras();
            if (numberOfCameras > 0) {
                int defaultCameraId = 0;
                for (int i = 0; i < numberOfCameras; i++) {
                    Camera.getCameraInfo(i, info);
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        defaultCameraId = i;
                        break;
                    }
                }
                // Camera.open throws if the camera is unavailable; the catch below then falls back
                // to 720x1280.
                Camera camera = Camera.open(defaultCameraId);
                Camera.Parameters parameters = camera.getParameters();
                List<Camera.Size> list = parameters.getSupportedVideoSizes();
                if (list == null || list.isEmpty()) {
                    list = parameters.getSupportedPreviewSizes();
                }
                // Released right after reading parameters so that the camera view can open the
                // camera itself.
                camera.release();

                if ((list != null) && (!list.isEmpty())) {
                    int targetHeight = 720;
                    int targetWidth = 1280;
                    // Screen height over width. Taller than 16:9 keeps the long side at 1280 and
                    // shortens the short side; shorter than 16:9 keeps 720 and stretches, e.g.
                    // 1800/1080 gives 720 by 1200.
                    float radio = screen.s_height / (float) screen.s_width;
                    if (radio > 16 / 9f) {
                        targetWidth = 1280;
                        targetHeight = 1280 * screen.s_width / screen.s_height;
                    } else if (radio < 16 / 9f) {
                        targetHeight = 720;
                        targetWidth = 720 * screen.s_height / screen.s_width;
                    } else {
                        targetHeight = 720;
                        targetWidth = 1280;
                    }
                    // The order is detected from the first and last widths; a single-entry list
                    // takes the descending branch.
                    if (list.size() <= 1 || list.get(0).width >= list.get(list.size() - 1).width) {
                        // list sorted from large to small
                        for (Iterator it = list.iterator(); it.hasNext(); ) {
                            Camera.Size s = (Camera.Size) it.next();
                            // The first visited size is taken unconditionally, and every later
                            // size that covers the target replaces it, so going from large to
                            // small the last match is the smallest that fits.
                            if (recordSize == null || (s.height >= targetHeight && s.width >= targetWidth)) {
                                recordSize = s;
                            }
                        }
                    } else {
                        // list sorted from small to large, walk it backwards
                        for (int i = list.size() - 1; i >= 0; i--) {
                            // Same rule as the loop above, walking from the largest size down.
                            Camera.Size s = list.get(i);
                            if (recordSize == null || (s.height >= targetHeight && s.width >= targetWidth)) {
                                recordSize = s;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        if (recordSize != null) {
            // Height is passed first, matching the fallback below.
            return new Screen(recordSize.height, recordSize.width);
        }
        // Used when there is no camera, when both size lists are empty, or when any camera call
        // throws.
        return new Screen(720, 1280);
    }

    /**
     * Probes microphone access by actually starting a 44.1 kHz stereo 16-bit capture; it returns
     * false if the capture does not reach RECORDSTATE_RECORDING or any step throws, and releases
     * the recorder on each of those paths.
     */
    public boolean isHasPermission() {
        AudioRecord audioRecord = null;
        try {
            // A negative error code from getMinBufferSize makes the AudioRecord constructor throw,
            // which the catch turns into false.
            int bufferSizeInBytes = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes);
            audioRecord.startRecording();
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
                audioRecord.release();
                return false;
            }
            audioRecord.stop();
            audioRecord.release();
        } catch (Exception e) {
            LoggerUtil.error(e);
            if (audioRecord != null) {
                audioRecord.release();
            }
            return false;
        }
        return true;
    }

    private void setClick() {
        light.setOnClickListener(clickListener);
        change.setOnClickListener(clickListener);
        cancel.setOnClickListener(clickListener);
        filter.setOnClickListener(clickListener);

        // Returns true for every event so that the record area consumes the whole gesture. In
        // video mode, holding past 200 ms starts recording; a shorter press takes a photo.
        record.setOnTouchListener(new View.OnTouchListener() {
            // Per-gesture timing, reset on each ACTION_DOWN.
            public long downTime = 0;
            public long pressDuration = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (type == 2) {
                            downTime = System.currentTimeMillis();
                            pressDuration = 0;
                            // Recording only starts if the finger is still down when this fires; a
                            // quick release removes it first.
                            handler.postDelayed(startRunnable, 200);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        if (type == 2) {
                            pressDuration = System.currentTimeMillis() - downTime;
                            // Tap: the pending start is removed before it runs, so only a photo is
                            // taken.
                            if (pressDuration <= 200) {
                                setStatistics("400401");
                                // 单击事件
                                handler.removeCallbacks(startRunnable);
                                CorR = 0;
                                takePhoto();
                            } else if (pressDuration <= 700) {
                                // 录制不足700毫秒
                                setStatistics("401192");
                                CorR = 0;
                                // A press between 200 and 700 ms has already started recording,
                                // and the stop is delayed until 700 ms after the press. Example:
                                // release at 450 ms posts stopRunnable 250 ms later.
                                handler.postDelayed(stopRunnable, 700 - pressDuration);
                            } else {
                                // 录制视频
                                setStatistics("401192");
                                CorR = 1;
                                // A hold over 700 ms stops at once; CorR is recomputed later from
                                // the duration anyway.
                                stopRecord();
                            }
                            // Reported on every release in video mode, whether it produced a photo
                            // or a clip.
                            setStatistics("401257_" + mFilterConfig.getCode() + "_take");
                        } else {
                            setStatistics("400401");
                            CorR = 0;
                            // Outside video mode, every release takes a photo, including
                            // ACTION_CANCEL.
                            takePhoto();
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Captures one frame from the live view, rotates it to match the device orientation, saves it
     * as the cover, and opens the preview.
     */
    private void takePhoto() {
        setView(1);
        videoPath = "";
        final float degree;
        // -90 for landscape and 90 for reverse landscape, the same mapping that startRecord uses
        // for its cover frame.
        if (configurationChange == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            degree = -90.0f;
        } else if (configurationChange == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            degree = 90.0f;
        } else {
            degree = 0.0f;
        }
        //抓取拍摄的图片
        mVideoView.takeShot(bitmap -> {
            // On failure no preview opens and the activity stays on the camera.
            if (bitmap == null) {
                DebugUtil.debug("DebugUtil", "Take Shot failed!");
                return;
            }
            if (degree != 0.0f) {
                bitmap = ImageUtils.rotateBitmap(bitmap, degree);
            }
            coverPath = ImgUtils.saveImgToPrivate(bitmap);
            // The bitmap is recycled only after saveImgToPrivate has returned.
            bitmap.recycle();
            DebugUtil.debug("DebugUtil", "Take Shot success!");
            // startPreview also finishes this activity.
            startPreview();
        });
    }

    /**
     * The mRecording check makes a delayed stop harmless if the recording has already ended, for
     * example after the 10 s cap.
     */
    public Runnable stopRunnable = () -> {
        if (mRecording) {
            stopRecord();
        }
    };

    /**
     * Posted 200 ms after ACTION_DOWN in video mode. It switches to the recording layout (type 2)
     * before starting.
     */
    public Runnable startRunnable = () -> {
        if (type == 1) {
            setView(1);
        } else {
            setView(2);
        }
        startRecord();
    };
    /**
     * Blocks a second start until the recording ends and resets it to 0, even if mRecording is cleared
     * first.
     */
    public int recordStartCount = 0; //0可以录制，1不可录制

    /**
     * Requires both mRecording false and recordStartCount 0; the counter stays at 1 until
     * onRecordComplete or the failed-start branch of stopRecord resets it.
     */
    private void startRecord() {

        // Despite the name, 0 means portrait and 1 means either landscape.
        isPortrait = 1;
        if (configurationChange == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            isPortrait = 0;
        }
        if (!mRecording) {
            if (recordStartCount == 0) {
                recordStartCount++;
                // Each recording gets a new private mp4 path.
                videoPath = AppPath.getPrivateMediaPath(FileUtil.defaultFileName("mp4"));

                final float degree;
                if (configurationChange == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    degree = -90.0f;
                } else if (configurationChange == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    degree = 90.0f;
                } else {
                    degree = 0.0f;
                }
                //抓取拍摄的图片
                mVideoView.takeShot(bitmap -> {
                    // Cover frame for the clip, taken at the start; unlike takePhoto it does not
                    // open the preview.
                    if (bitmap == null) {
                        DebugUtil.debug("DebugUtil", "Take Shot failed!");
                        return;
                    }
                    if (degree != 0.0f) {
                        bitmap = ImageUtils.rotateBitmap(bitmap, degree);
                    }
                    coverPath = ImgUtils.saveImgToPrivate(bitmap);
                    bitmap.recycle();
                    DebugUtil.debug("DebugUtil", "Take Shot success!");
                });
                // The landscape values match the photo rotation above (270 ≙ -90). Portrait uses
                // 0.
                if (configurationChange == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    videoRotation = 270;
                } else if (configurationChange == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    videoRotation = 90;
                } else {
                    videoRotation = 0;
                }
                // The timer starts only when recording reports success; on failure progressTimer
                // stays null, which makes stopRecord reset the UI instead of opening the preview.
                mVideoView.startRecording(videoPath, String.valueOf(videoRotation), (result) -> {
                    if (result) {
                        progressTimer = new Timer();
                        // Elapsed time is measured from this success callback, not from the press.
                        startTime = System.currentTimeMillis();
                        progressTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Timer ticks arrive on a background thread, and onRecordProgress
                                // touches views, so it is posted to the UI thread.
                                RecordVideoActivity.this.runOnUiThread(() -> onRecordProgress(System.currentTimeMillis() - startTime));
                            }
                        }, 50, 50);
                    }
                });
                // Set before the start result is known, so stop requests and the orientation lock
                // take effect immediately.
                mRecording = true;
                requestAudioFocus();
            }
        }
    }

    /**
     * Set in the start-success callback and read by each timer tick.
     */
    private long startTime;

    /**
     * Stops the ticking timer, asks the view to finish the file, and, on the UI thread, either
     * completes (start had succeeded) or just resets the counter and controls. Audio focus and
     * mRecording are cleared right away, before the end callback runs.
     */
    private void stopRecord() {
        if (!mRecording) {
            setView(1);
            return;
        }
        boolean canStartPreview = false;
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
            canStartPreview = true;
        }
        // A final copy is needed because the lambda cannot capture the mutable local.
        final boolean finalCanStartPreview = canStartPreview;
        mVideoView.endRecording(() -> {
            RecordVideoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (finalCanStartPreview) {
                        onRecordComplete();
                    } else {
                        // Failed start: nothing to preview, so only re-enable recording and
                        // restore the idle controls.
                        recordStartCount = 0;
                        setView(1);
                    }
                }
            });
        });
        abandonAudioFocus();
        mRecording = false;
    }



    /**
     * Runs on the UI thread after endRecording. It resets the recording guards and opens the
     * preview only when no call is in progress; otherwise the user stays on the camera with the
     * idle controls.
     */
    public void onRecordComplete() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        recordStartCount = 0;
        mRecording = false;
        if (needJump) {
            startPreview();
        }
        setView(1);
    }

    /**
     * Hands all capture results to VideoPreviewActivity and closes this screen. CorR is derived
     * here: under 3000 ms gives 0 (e.g. 2500 ms), otherwise 1 (e.g. 6000 ms), and type 1 forces 0.
     */
    private void startPreview() {
        Intent intent = new Intent(getApplicationContext(), VideoPreviewActivity.class);
        DebugUtil.debug("VideoPreviewActivity url = " + videoPath + "||" + coverPath);
        DebugUtil.debug("mFront = " + mFront + "/" + type + "/" + CorR + "/" + isPortrait + "/" + describe);
        intent.putExtra("path", videoPath);
        intent.putExtra("coverpath", coverPath);
        // Last elapsed value from onRecordProgress; for a photo this is 0 unless a recording ran
        // earlier in this activity.
        intent.putExtra("duration", mVideoDuration);
        intent.putExtra("videoRotation", videoRotation);
        if (mVideoDuration < 3000) {
            CorR = 0;
        } else {
            CorR = 1;
        }
        if (type == 1) {
            CorR = 0;//拍照时
        }
        intent.putExtra("mFront", mFront);
        intent.putExtra("type", type);
        intent.putExtra("CorR", CorR);
        // Carries isPortrait (0 or 1), not the orientation constant held in configurationChange.
        intent.putExtra("configurationChange", isPortrait);
        intent.putExtra("describe", describe);
        intent.putExtra("from", from);
        intent.putExtra("avatar_type", avatar_type);
        intent.putExtra("tag", tag);
        startActivity(intent);
        finish();
    }

    /**
     * Last elapsed milliseconds reported by the progress timer; 0 until the first tick.
     */
    private int mVideoDuration;

    /**
     * Called every 50 ms on the UI thread. Progress is milliseconds / 100, so 2500 ms shows 25 and
     * the 10000 ms cap shows 100.
     */
    public void onRecordProgress(final long milliSecond) {
        final float progress = milliSecond / 100.0f;
        mVideoDuration = (int) milliSecond;
        if (recording != null) {
            recording.setProgress(progress);
        }
        // Hard cap: the clip stops itself at 10 seconds.
        if (milliSecond >= 10000.0f) {
            stopRecord();
        }

    }

    /**
     * Switches between torch and off through the camera view and swaps the icon, then flips the
     * flag to match.
     */
    private void toggleTorch() {
        if (mIsTorchOpen) {
            mVideoView.setFlashLightMode(Camera.Parameters.FLASH_MODE_OFF);
            light.setImageResource(R.drawable.icon_lightoff);
        } else {
            mVideoView.setFlashLightMode(Camera.Parameters.FLASH_MODE_TORCH);
            light.setImageResource(R.drawable.icon_lighton);
        }
        mIsTorchOpen = !mIsTorchOpen;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released on every pause; onResume resumes the view. The sensor listener is
        // removed here to pair with registration in onResume.
        mVideoView.release(null);
        // The view is paused after its camera is released.
        mVideoView.onPause();
        mSensorManager.unregisterListener(orientationListener);
    }

    /**
     * Registers the accelerometer at normal rate; onPause removes it, so orientation is only
     * tracked while the screen is in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        mVideoView.onResume();
        mSensorManager.registerListener(orientationListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Finishes any recording that is under way when the screen is left; errors are logged instead
     * of thrown.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            if (mRecording) {
                stopRecord();
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        TelephonyManager tm = ((TelephonyManager) (getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)));
        // Stops call-state callbacks for the listener registered in onCreate.
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        try {
            abandonAudioFocus();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Flips the camera and the flash button visibility. A torch flag left on from the back camera
     * is cleared when switching back to the back camera, so the flag and icon start off.
     */
    private void changeTouch() {
        mFront = !mFront;
        mVideoView.switchCamera();
        if (mFront) {
            light.setVisibility(View.GONE);
        } else {
            light.setVisibility(View.VISIBLE);
        }
        if (mIsTorchOpen && !mFront) {
            mIsTorchOpen = false;
            light.setImageResource(R.drawable.icon_lightoff);
        }

    }

    /**
     * 1 is the idle layout with all controls; 2 shows only the progress ring while recording. Any
     * other value changes nothing.
     */
    private void setView(int i) {
        switch (i) {
            case 1:
                take.setVisibility(View.VISIBLE);
                recording.setVisibility(View.GONE);
                cancel.setVisibility(View.VISIBLE);
                change.setVisibility(View.VISIBLE);
                filter.setVisibility(View.VISIBLE);
                if (mFront) {
                    light.setVisibility(View.GONE);
                } else {
                    light.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                take.setVisibility(View.GONE);
                recording.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.GONE);
                change.setVisibility(View.GONE);
                light.setVisibility(View.GONE);
                filter.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Maps each call state to needJump: true only when idle, so a finished clip does not open the
     * preview during a call.
     */
    public class TXPhoneStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    needJump = true;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    needJump = false;
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    needJump = false;
                    break;
            }
        }
    }

    /**
     * The running icon rotation, kept so that a new orientation change can cancel it.
     */
    public AnimatorSet rotationAnimator;

    /**
     * Rotates the flash, switch and filter icons from their current angle by the step between the
     * old and new orientation, then snaps them to an absolute angle. Example: portrait to
     * landscape turns 0 to 90; landscape to reverse turns 90 by -180 to -90; reverse to portrait
     * turns -90 by 90 to 0.
     */
    private void startRotateTransform(final int rotateMode) {
        // A repeat of the current orientation does nothing, so the sensor can call this on every
        // event.
        if (configurationChange == rotateMode) {
            return;
        }
        float sensorNewRotation = 0f;
        if (configurationChange == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if (rotateMode == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                sensorNewRotation = -90f;
            } else {
                sensorNewRotation = 90f;
            }
        } else if (configurationChange == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (rotateMode == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                sensorNewRotation = -180f;
            } else {
                sensorNewRotation = -90f;
            }
        } else if (configurationChange == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            if (rotateMode == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                sensorNewRotation = 180f;
            } else {
                sensorNewRotation = 90f;
            }
        }
        // Stored before animating; takePhoto and startRecord read it to choose the rotation.
        configurationChange = rotateMode;
        if (rotationAnimator != null && rotationAnimator.isRunning()) {
            // Cancelling before targetRotation is reassigned lets the cancel listener snap the
            // icons to the previous target, which is then read as oldRotation.
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        targetRotation = 0;
        if (configurationChange == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            targetRotation = 90;
        } else if (configurationChange == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            targetRotation = -90;
        }
        // All three icons start from the flash icon's angle, relying on them being kept at the
        // same rotation.
        float oldRotation = light.getRotation();
        float newRotation = sensorNewRotation + oldRotation;
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(light, "rotation", oldRotation, newRotation);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(change, "rotation", oldRotation, newRotation);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(filter, "rotation", oldRotation, newRotation);

        rotationAnimator = new AnimatorSet();
        rotationAnimator.play(anim1).with(anim2).with(anim3);
        rotationAnimator.setInterpolator(new DecelerateInterpolator());
        rotationAnimator.setDuration(500);
        rotationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                light.setRotation(targetRotation);
                change.setRotation(targetRotation);
                filter.setRotation(targetRotation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                light.setRotation(targetRotation);
                change.setRotation(targetRotation);
                filter.setRotation(targetRotation);
            }
        });
        rotationAnimator.start();
    }

    /**
     * Absolute end angle for the icons: 0 for portrait, 90 for landscape, -90 for reverse
     * landscape.
     */
    public float targetRotation = 0;

    /**
     * Turns accelerometer readings into one of the three orientations, only while not recording,
     * so the orientation stays fixed for the length of a clip.
     */
    public SensorEventListener orientationListener = new SensorEventListener() {

        // The bounds are pi/4, 3pi/4, 5pi/4 and 7pi/4 radians, i.e. 45, 135, 225 and 315 degrees.
        private final double bound45 = 0.7853981633974483;
        private final double bound135 = 2.356194490192345;
        private final double bound225 = 3.9269908169872414;
        private final double bound315 = 5.497787143782138;

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (Sensor.TYPE_ACCELEROMETER == event.sensor.getType() && !RecordVideoActivity.this.mRecording) {

                float[] values = event.values;
                float x = values[0];
                float y = values[1];
                // Readings where both x and y are below 3 are skipped, so a device lying nearly
                // flat keeps its last orientation.
                if ((Math.abs(x) >= 3.0F) || (Math.abs(y) >= 3.0F)) {
                    // The angle of gravity from the y axis: the cosine is clamped against
                    // rounding, acos gives 0 to pi, and negative x mirrors it to pi to 2pi.
                    double angle = y / Math.sqrt(x * x + y * y);
                    if (angle > 1.0D)
                        angle = 1.0D;
                    else if (angle < -1.0D)
                        angle = -1.0D;
                    angle = Math.acos(angle);

                    if (x < 0.0F) {
                        angle = 6.283185307179586D - angle;
                    }
                    // 竖屏（含倒置）为默认方向
                    int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    // Between 45 and 315 degrees. Example: x about 9.8, y about 0 gives pi/2,
                    // which is landscape; x about -9.8 gives 3pi/2, which is reverse landscape; y
                    // about -9.8 gives pi, which stays portrait.
                    if (!(angle > bound315) && !(angle < bound45)) {
                        if (angle < bound135) {
                            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        } else if (!(angle < bound225)) {
                            orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                        }
                    }
                    startRotateTransform(orientation);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Creates the audio manager and focus listener once and reuses them. Losing focus in any way,
     * permanent, transient or any other non-gain change, stops the recording; regaining focus does
     * nothing.
     */
    private void requestAudioFocus() {

        if (null == mAudioManager) {
            mAudioManager = (AudioManager) (getSystemService(AUDIO_SERVICE));
        }

        if (null == mOnAudioFocusListener) {
            mOnAudioFocusListener = focusChange -> {
                try {
                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                        // Stop recording
                        stopRecord();
                    } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        // Stop recording
                        stopRecord();
                    } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                        // Nothing to do when focus is regained
                    } else {
                        stopRecord();
                    }
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            };
        }
        try {
            mAudioManager.requestAudioFocus(mOnAudioFocusListener,
                    // Use the music stream.
                    AudioManager.STREAM_MUSIC,
                    // Request permanent focus.
                    AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Does nothing if focus was never requested, so it is harmless from onDestroy; failures are
     * only logged.
     */
    private void abandonAudioFocus() {
        try {
            if (mAudioManager == null || null == mOnAudioFocusListener) {
                return;
            }
            mAudioManager.abandonAudioFocus(mOnAudioFocusListener);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }

    }

}

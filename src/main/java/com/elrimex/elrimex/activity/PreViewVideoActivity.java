/*
 * Full-screen player for a single video, passed in the intent as a TCVideoFileInfo under
 * "single_video". onCreate rejects a zero duration with a toast and closes. Otherwise it sets up
 * the JZ player with the file path, loads a thumbnail with Glide and wires taps: the surface or
 * thumbnail toggles the top and bottom bars, close and complete finish, and delete finishes with
 * result code 110. onPause pauses and mutes playback, onResume unmutes and restarts it, and
 * onDestroy releases all JZ players.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.model.TCVideoFileInfo;
import com.elrimex.elrimex.util.InitSdkUtil;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.video.JZMediaManager;
import com.elrimex.elrimex.view.video.JZVideoPlayer;
import com.elrimex.elrimex.view.video.JZVideoPlayerStandard;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import java.io.File;

public class PreViewVideoActivity extends Activity implements View.OnClickListener {
    public static final String TAG = "PreViewVideoActivity";

    /**
     * Shows errorMsg from its arguments as the dialog title. OK dismisses the dialog and also
     * finishes the hosting activity. The later setCancelable(false) on the dialog overrides the
     * builder's setCancelable(true), so back presses and outside taps cannot dismiss it.
     */
    public static class ErrorDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new AlertDialog.Builder(getActivity()).setCancelable(true).setTitle(getArguments().getString("errorMsg"))
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getActivity().finish();
                        }
                    }).create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }

    public ImageView closeImage;
    private JZVideoPlayerStandard mPlay = null;
    private String mVideoPath;
    private long mVideoDuration;
    /**
     * True while the top and bottom bars are visible. hide() flips it on each call.
     */
    private boolean mHide = true;
    private RelativeLayout top;
    private RelativeLayout bottom;
    /**
     * Created once in onCreate and reused by showErrorDialog, whose isAdded check keeps it from
     * being added twice.
     */
    private ErrorDialogFragment mErrDlgFragment;
    private TCVideoFileInfo mTCVideoFileInfo;

    /**
     * 获取本地视频缩略图
     */
    public static Bitmap getLocalVideoThumbnail(String filePath) {
        // Returns null when setDataSource rejects the path with IllegalArgumentException (the
        // error is logged) or when the retriever yields no frame.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            LoggerUtil.error(e);
        } finally {
            // The retriever is released on every path, and a failure during release is swallowed
            // so it cannot replace the returned bitmap.
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
            }
        }
        return bitmap;
    }

    /**
     * Toggles rather than only hiding. With mHide true, both bars go GONE and the flag becomes
     * false, and the next call makes them VISIBLE again.
     */
    private void hide() {
        if (mHide) {
            top.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);
            mHide = false;
        } else {
            top.setVisibility(View.VISIBLE);
            bottom.setVisibility(View.VISIBLE);
            mHide = true;
        }
    }

    public void showErrorDialog(String errorMsg) {
        // Skipped when the fragment is already added or the activity is finishing, so repeated
        // errors show a single dialog. commitAllowingStateLoss lets the transaction run even after
        // the activity's state has been saved.
        if (!mErrDlgFragment.isAdded() && !this.isFinishing()) {
            Bundle args = new Bundle();
            args.putString("errorMsg", errorMsg);
            mErrDlgFragment.setArguments(args);
            mErrDlgFragment.setCancelable(false);
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(mErrDlgFragment, "loading");
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.img_2) {
            finish();
        } else if (i == R.id.start) {
            if (mPlay != null) {
                mPlay.start();
            }
        } else if (i == R.id.surface_container || i == R.id.thumb) {
            this.hide();
        } else if (i == R.id.complete) {
            finish();
        } else if (i == R.id.delete) {
            Intent intent = new Intent();
            intent.putExtra("delete", true);
            // Result code 110 with the "delete" extra is the only result this screen sets. The
            // close and complete paths finish without one.
            setResult(110, intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mErrDlgFragment = new ErrorDialogFragment();
        // 保持屏幕常亮
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        this.setContentView(R.layout.video_preview);
        this.setProgressBarIndeterminateVisibility(true);
        top = (RelativeLayout) findViewById(R.id.top);
        bottom = (RelativeLayout) findViewById(R.id.bottom);
        closeImage = findViewById(R.id.img_2);
        // The delete button stays visible only when the caller passes showDelete as true. By
        // default it is hidden.
        if (!getIntent().getBooleanExtra("showDelete", false)) {
            findViewById(R.id.delete).setVisibility(View.GONE);
        }
        // The intent must carry a TCVideoFileInfo under "single_video", because its path and
        // duration are read immediately.
        mTCVideoFileInfo = (TCVideoFileInfo) getIntent().getSerializableExtra("single_video");
        mVideoPath = mTCVideoFileInfo.getFilePath();
        mVideoDuration = mTCVideoFileInfo.getDuration();
        // A duration of 0 counts as unplayable. The activity finishes before mPlay is assigned,
        // which is why onPause and onResume check mPlay for null.
        if (mVideoDuration == 0) {
            ToastShow.show(this, "该视频无法播放！");
            finish();
            return;
        }

        JZMediaManager.setLooping(false);
        mPlay = findViewById(R.id.video_view);

        // These calls replace the player's own listeners on the three views. Surface and thumbnail
        // taps go to hide(), and start taps go to mPlay.start().
        mPlay.findViewById(R.id.surface_container).setOnClickListener(this::onClick);
        mPlay.thumbImageView.setOnClickListener(this::onClick);
        mPlay.startView.setOnClickListener(this::onClick);
        mPlay.setUp(mVideoPath, -1);
        mPlay.setShowStartBtnComplete(true);
        if (mVideoPath != null && !mVideoPath.isEmpty()){
            // A path containing "http" is treated as remote, and its thumbnail URL is the path
            // with ".png" appended, e.g. .../clip.mp4 becomes .../clip.mp4.png. Any other path is
            // loaded as a local file URI.
            if (mVideoPath.contains("http")){
                Glide.with(this).load(mVideoPath+".png").into(mPlay.thumbImageView);
            }else {
                Glide.with(this).load(Uri.fromFile(new File(mVideoPath))).into(mPlay.thumbImageView);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases every JZ player, not only mPlay, before the activity goes away.
        JZVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (InitSdkUtil.isBaiduStatEnabled) {
            StatService.onPause(this);
        }
        // Pausing also mutes through JZMediaManager. onResume undoes both in reverse order,
        // unmuting before startVideo.
        if (CommonUtil.isNotEmpty(mVideoPath)) {
            if (mPlay != null) {
                mPlay.pause();
                JZMediaManager.setMute(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (InitSdkUtil.isBaiduStatEnabled) {
            StatService.onResume(this);
        }
        if (CommonUtil.isNotEmpty(mVideoPath)) {
            if (mPlay != null) {
                JZMediaManager.setMute(false);
                mPlay.startVideo();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Wraps codecontent in a Statistics record and passes it to the LoadData singleton's
     * statisticsDate with false as the second argument.
     */
    public void setStatistics(String codecontent) {
        Statistics statistics = new Statistics();
        statistics.content = codecontent;
        LoadData.getInstance().statisticsDate(statistics, false);
    }
}

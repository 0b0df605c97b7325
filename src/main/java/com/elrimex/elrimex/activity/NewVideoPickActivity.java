/*
 * Shows the device's local videos in a four-column grid so the user can pick one. onCreate reads
 * the launch extras and starts a "LoadList" background thread before building the adapter, because
 * loadVideoList posts to that thread at once. The video query runs on the background thread, and
 * its list comes back to the UI thread through mMainHandler, which appends it to the adapter.
 * Without storage permission a no-permission panel is shown instead, and onResume loads the list
 * the first time the permission is found granted. Any VideoEvent on the default EventBus closes
 * the screen.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.VideoPickAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.TCVideoEditerMgr;
import com.elrimex.elrimex.common.VideoCapture;
import com.elrimex.elrimex.databinding.ActivityNewVideoPickBinding;
import com.elrimex.elrimex.model.TCVideoFileInfo;
import com.elrimex.elrimex.model.eventbus.VideoEvent;
import com.elrimex.elrimex.view.OnSingleClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择本地视频的Activity，用户可从中选取视频文件
 */
public class NewVideoPickActivity extends BaseFragmentActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {
    private ActivityNewVideoPickBinding binding;
    private TCVideoEditerMgr        mTCVideoEditerMgr;
    private VideoPickAdapter        mAdapter;
    /**
     * When true, the right title button is hidden and the adapter is told to offer recording.
     */
    private boolean                 showRecord       = false;
    /**
     * Defaults to true here but is always replaced in onCreate by the "needCompress" extra, which
     * also defaults to true.
     */
    private boolean                 needCompress     = true;
    private HandlerThread           mHandlerThread;
    /**
     * Bound to the background looper in onCreate, so the video query in loadVideoList never runs
     * on the UI thread.
     */
    private Handler                 mHandler;
    @SuppressLint("HandlerLeak")
    private final Handler           mMainHandler     = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only loadVideoList sends to this handler, and it always puts the result of
            // getAllVideo in msg.obj.
            ArrayList<TCVideoFileInfo> mVideoList = (ArrayList<TCVideoFileInfo>) msg.obj;
            mAdapter.addAll(mVideoList);
        }
    };

    /**
     * Caller-supplied id from the "tag" extra (0 when absent), passed on to the adapter and to
     * doSelect for a recorded video.
     */
    private long                    tag;
    /**
     * Starts from the "hasPermission" extra and is switched to true at most once, in onResume.
     */
    private boolean                 hasPermission = false;

    private void init() {
        RelativeLayout backRLyt = (RelativeLayout) findViewById(com.elrimex.general.sdk.R.id.camerasdk_title_rlyt_left);
        backRLyt.setOnClickListener(this);
        RelativeLayout rightRLyt = (RelativeLayout) findViewById(com.elrimex.general.sdk.R.id.camerasdk_title_rlyt_right);
        rightRLyt.setOnClickListener(this);
        // In record mode the left button is the only way to close the screen from the title bar.
        if (showRecord) {
            rightRLyt.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new VideoPickAdapter(this);
        mAdapter.setShowRecord(showRecord);
        mAdapter.setNeedCompress(needCompress);
        mAdapter.setTag(tag);
        recyclerView.setAdapter(mAdapter);

        // Opens the app's system detail page so the user can grant storage access; onResume then
        // notices the grant.
        binding.toSetting.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                CommonUtil.jumpToAppDetailPage(NewVideoPickActivity.this);
            }
        });
    }

    private void loadVideoList() {
        if (hasPermission) {
            // The query runs on the background thread, and the list is handed back as a Message
            // rather than added to the adapter from this thread.
            mHandler.post(()->{
                ArrayList<TCVideoFileInfo> mVideoList = mTCVideoEditerMgr.getAllVideo();
                Message msg = new Message();
                msg.obj = mVideoList;
                mMainHandler.sendMessage(msg);
            });
            binding.noPermission.setVisibility(View.GONE);
        } else {
            // The adapter still gets an empty addAll call, while the no-permission panel is made
            // visible.
            mAdapter.addAll(new ArrayList<>());
            binding.noPermission.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static accessor that exposes the adapter held by the given activity.
     */
    public static VideoPickAdapter getAdapter(NewVideoPickActivity context) {
        return context.mAdapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 with RESULT_OK is treated as a finished recording whose file path the
        // adapter remembers.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            final String path = mAdapter.getRecordPath();
            if (!TextUtils.isEmpty(path)) {
                VideoCapture capture = new VideoCapture(this);
                // The media scanner is notified before getVideoInfo reads the file; when no info
                // comes back, nothing is selected.
                capture.notifyMediaScanner(path);
                TCVideoFileInfo fileInfo = capture.getVideoInfo(path);
                if (fileInfo != null)
                    capture.doSelect(fileInfo, tag);
            }

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both title buttons simply close the picker without a result.
        if (id == com.elrimex.general.sdk.R.id.camerasdk_title_rlyt_right
                || id == com.elrimex.general.sdk.R.id.camerasdk_title_rlyt_left) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_video_pick);
        // Registered here and unregistered in onDestroy, so onVideoEvent only fires while the
        // activity exists.
        EventBus.getDefault().register(this);

        mTCVideoEditerMgr = TCVideoEditerMgr.getInstance(this);
        // start must come before getLooper, because the Handler below needs the thread's looper.
        mHandlerThread = new HandlerThread("LoadList");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        // Extras are read before init, because init passes showRecord, needCompress and tag to the
        // adapter.
        showRecord = getIntent().getBooleanExtra("showRecord", false);
        needCompress = getIntent().getBooleanExtra("needCompress", true);
        tag = getIntent().getLongExtra("tag", 0);
        hasPermission = getIntent().getBooleanExtra("hasPermission", false);

        init();
        loadVideoList();
    }

    @Override
    public void onDestroy() {
        // Quitting the looper drops any load still queued, so a late result cannot reach a
        // destroyed screen.
        mHandlerThread.getLooper().quit();
        mHandlerThread.quit();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Item clicks are off while paused and turned back on in onResume.
        mAdapter.enableClick(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mAdapter.enableClick(true);
        // Runs only while permission was missing and is now granted. Setting hasPermission first
        // makes later resumes skip the reload.
        if (!hasPermission && XXPermissions.isGrantedPermission(this,
                PermissionLists.getReadExternalStoragePermission())) {
            if (!hasPermission){
                hasPermission = true;
                loadVideoList();
            }
        }
    }

    /**
     * Delivered on the main thread; any VideoEvent at all closes the picker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoEvent(VideoEvent event){
        finish();
    }
}

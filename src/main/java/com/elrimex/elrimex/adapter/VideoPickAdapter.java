/*
 * Lists local videos for the user to pick, with an optional leading record entry, and opens
 * VideoCompressActivity for a video that passes the size and duration checks. Callers fill the
 * list through addAll and may set showRecord, needCompress and tag first. showRecord decides both
 * the item count and how a row position maps back into data, which is read from its end. Tapping
 * the record entry asks for camera and then audio permission and starts a capture whose path is
 * kept for getRecordPath. After one accepted pick, taps are ignored until enableClick(true) is
 * called.
 */
package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.elrimex.general.sdk.R;
import com.elrimex.elrimex.activity.VideoCompressActivity;
import com.elrimex.elrimex.common.TCUtils;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.VideoCapture;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.model.TCVideoFileInfo;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import java.io.File;
import java.util.ArrayList;

public class VideoPickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int TYPE_RECORD = 0;

    private final static int TYPE_NORMAL = 1;

    /**
     * Videos in the order addAll received them; rows show them from the last element to the first.
     */
    private final ArrayList<TCVideoFileInfo> data = new ArrayList<>();
    private final Activity activity;
    /**
     * Set to false once a video is accepted, so later taps do nothing; only enableClick(true) sets
     * it back.
     */
    private boolean enableClick = true;
    /**
     * When true, position 0 is the record entry and every video row moves down by one.
     */
    private boolean showRecord = true;
    private boolean needCompress = true;
    /**
     * Stays empty until a capture is started from the record entry.
     */
    private String recordPath = "";
    private long tag;

    public VideoPickAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return showRecord && position == 0 ? TYPE_RECORD : TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_RECORD) {
            View view = View.inflate(parent.getContext(), R.layout.camerasdk_list_item_camera, null);
            return new RecordViewHolder(view);
        }
        View view = View.inflate(parent.getContext(), com.elrimex.elrimex.R.layout.camerasdk_list_item_video, null);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_RECORD) {
            RecordViewHolder viewHolder = (RecordViewHolder) holder;
            viewHolder.icon.setImageResource(com.elrimex.elrimex.R.drawable.filmicon);
            viewHolder.label.setText("拍摄");
            viewHolder.container.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    setStatistics("401246");
                    onRecordClick();
                }
            });
            return;
        }
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        // Videos are listed in reverse order, shifted by one when the record entry is shown
        final TCVideoFileInfo videoFileInfo = showRecord ? data.get(data.size() - position) : data.get(data.size() - 1 - position);
        // Duration is held in milliseconds and is passed on in whole seconds, so 4999 ms becomes
        // 4.
        viewHolder.getDurationView().setText(TCUtils.formattedTime(videoFileInfo.getDuration() / 1000));
        loadImg(viewHolder.getThumbView(), videoFileInfo.getFilePath());
        viewHolder.getThumbView().setOnClickListener(v -> {
            if (enableClick) {
                // Integer division gives whole megabytes, so a file of 52,000,000 bytes counts as
                // 49 and passes the 50 limit; a missing file has length 0.
                final long fileSize = new File(videoFileInfo.getFilePath()).length() / (1024 * 1024);
                if (fileSize >= 50) {
                    ToastShow.show(activity, "暂不支持50M以上视频上传");
                } else {
                    long duration = videoFileInfo.getDuration();
                    // Accepted durations run from 3000 to 300000 ms inclusive, that is 3 seconds
                    // to 5 minutes.
                    if (duration < 3000) {
                        ToastShow.show(activity, "暂不支持3秒以下视频上传");
                    } else if (duration > 300000) {
                        ToastShow.show(activity, "暂不支持5分钟以上视频上传");
                    } else {
                        // Same reverse mapping as the row itself; with five videos and the record
                        // entry shown, position 1 selects data index 4.
                        if (showRecord) {
                            doSelect(data.size() - position);
                        } else {
                            doSelect(data.size() - 1 - position);
                        }
                        enableClick = false;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra slot for the record entry.
        return showRecord ? data.size() + 1 : data.size();
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;
        public RelativeLayout container;

        public RecordViewHolder(final View itemView) {
            super(itemView);
            icon = itemView.findViewById(com.elrimex.elrimex.R.id.image);
            label = itemView.findViewById(com.elrimex.elrimex.R.id.text);
            container = itemView.findViewById(com.elrimex.elrimex.R.id.layout);
        }
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView thumb;
        private final TextView duration;

        public VideoViewHolder(final View itemView) {
            super(itemView);
            thumb = itemView.findViewById(com.elrimex.elrimex.R.id.iv_thumb);
            duration = itemView.findViewById(com.elrimex.elrimex.R.id.tv_duration);
        }

        public TextView getDurationView() {
            return duration;
        }

        public ImageView getThumbView() {
            return thumb;
        }
    }

    /**
     * Replaces the contents. If addAll throws, as ArrayList does on a null list, the error is
     * logged and data stays empty. The view is refreshed in either case.
     */
    public void addAll(ArrayList<TCVideoFileInfo> list) {
        try {
            data.clear();
            data.addAll(list);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        notifyDataSetChanged();
    }

    public void enableClick(boolean enableClick) {
        this.enableClick = enableClick;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public void setNeedCompress(boolean needCompress) {
        this.needCompress = needCompress;
    }

    private void loadImg(ImageView imageView, String path) {
        // Glide refuses loads for a destroyed activity, so late binds are skipped.
        if (activity.isDestroyed()) return;
        Glide.with(activity).load(path).into(imageView);
    }

    /**
     * Nothing is refreshed here, so the new value changes item count and position mapping from the
     * next bind onward.
     */
    public void setShowRecord(boolean showRecord) {
        this.showRecord = showRecord;
    }

    /**
     * position is an index into data, not an adapter position. Only duration, path, resolution and
     * name are copied into the info sent as single_video, along with needCompress and tag.
     */
    private void doSelect(int position) {
        Intent intent = new Intent(activity, VideoCompressActivity.class);
        TCVideoFileInfo info = new TCVideoFileInfo();
        info.setDuration(data.get(position).getDuration());
        info.setFilePath(data.get(position).getFilePath());
        info.setResolution(data.get(position).getResolution());
        info.setFileName(data.get(position).getFileName());
        intent.putExtra("single_video", info);
        intent.putExtra("needCompress", needCompress);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
    }

    public void setStatistics(String codecontent) {
        Statistics statistics = new Statistics();
        statistics.content = codecontent;
        LoadData.getInstance().statisticsDate(statistics, false);
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    private void showCameraAction() {
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Resolving the image capture intent checks that some camera app exists before any
        // permission is requested.
        ComponentName componentName = intentCamera.resolveActivity(activity.getPackageManager());
        if (componentName == null) {
            ToastShow.show(activity, R.string.camerasdk_msg_no_camera);
        } else {
            final Activity finalActivity = activity;
            PermissionUtil.getPermissionWithExplain(finalActivity, new IPermission[]{PermissionLists.getCameraPermission()}, cameraGranted -> {
                if (cameraGranted) {
                    // Audio is requested only after camera permission is granted. Recording starts
                    // once that request returns, whatever its result, and its path goes to
                    // recordPath.
                    PermissionUtil.getPermissionWithExplain(finalActivity, new IPermission[]{PermissionLists.getRecordAudioPermission()}, false, audioGranted -> {
                        VideoCapture capture = new VideoCapture(activity);
                        capture.startVideoCapture();
                        recordPath = capture.getRecordPath();
                        return null;
                    });
                }
                return null;
            });
        }
    }

    private void onRecordClick() {
        showCameraAction();
    }
}

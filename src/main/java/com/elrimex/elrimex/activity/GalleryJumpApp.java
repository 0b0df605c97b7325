/*
 * Receives images and videos that other apps share into this app, resolves each shared content URI
 * to a file path, and routes them to a post-creation screen. onCreate loads the CloseVideo
 * preference and runs startup setup before it calls GalleryShareOperation. That method sorts
 * shared items into video or image entries and passes them to doResult. doResult checks login
 * first, then an asynchronous real-name task, then storage permission. It then validates the video
 * duration or the image count and starts VideoCompressActivity or NewPostActivity. Every branch of
 * doResult ends by finishing this activity.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.permission.AppLaunchPermissionCheck;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.model.GalleryShareData;
import com.elrimex.elrimex.model.TCVideoFileInfo;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.task.getUrlWhiteTask;
import com.elrimex.elrimex.util.InitSdkUtil;
import com.elrimex.elrimex.util.LoggerUtil;

import java.util.ArrayList;

public class GalleryJumpApp extends BaseFragmentActivity {
    /**
     * Loaded from preferences in onCreate. When it equals "true", shared .mp4 files are dropped
     * instead of being sent to the video flow.
     */
    private String CloseVideo;

    /**
     * Three gates run in order: login, then MustDoRealNameTask on App.LIMITED_TASK_EXECUTOR, then
     * the storage permission request inside that task's callback. Routing therefore happens only
     * after both asynchronous steps complete. isEnterVideo picks the video route over the image
     * route.
     */
    private void doResult(Activity activity, boolean isEnterVideo, String file_path, ArrayList<GalleryShareData> shareList) {
        // A user id of 0 counts as not logged in, and the activity closes before any task runs.
        if (LoginUser.getUserId() == 0) {
            ToastShow.show(activity, "未登录");
            finish();
        } else {
            new MustDoRealNameTask(data -> {
                // A non-null response that reports success shows a toast and closes the activity.
                // A null or unsuccessful response goes on to the permission request.
                if (data != null && ((MustDoRealNameResponseData) data).isSuccess()) {
                    ToastShow.show(activity, "未认证");
                    finish();
                } else {
                    // The permission callback must return a value, so each exit path in it returns
                    // null.
                    PermissionUtil.getPermissionWithExplain(activity, PermissionUtil.INSTANCE.getStorage(), isGranted -> {
                        if (isGranted) {
                            if (isEnterVideo) {
                                if (shareList.size() > 21) {
                                    ToastShow.show(activity, "暂不支持发送20张以上图片");
                                    finish();
                                    return null;
                                }
                                String mVideoUri = file_path;
                                // getDuration returns "0" when it cannot read the metadata.
                                // parseLong then always gets a numeric string, and an unreadable
                                // file falls into the too-short branch.
                                long duration = Long.parseLong(getDuration(mVideoUri));
                                // The accepted range is 3000 to 60000 ms inclusive. For example,
                                // 2500 is rejected here, 60000 passes, and 60001 is rejected by
                                // the next check.
                                if (duration < 3000) {
                                    ToastShow.show(activity, "视频太短了，换一个吧");
                                    finish();
                                    return null;
                                }
                                if (duration > 60000) {
                                    ToastShow.show(activity, "视频太长了，换一个吧");
                                    finish();
                                    return null;
                                }
                                Intent intentV = new Intent(activity, VideoCompressActivity.class);
                                TCVideoFileInfo tcFileInfo = new TCVideoFileInfo();
                                tcFileInfo.setDuration(duration);
                                tcFileInfo.setFilePath(mVideoUri);
                                // Resolution is left empty, and the file name is the current epoch
                                // time in milliseconds.
                                tcFileInfo.setResolution("");
                                tcFileInfo.setFileName(String.valueOf(System.currentTimeMillis()));
                                intentV.putExtra("single_video", tcFileInfo);
                                intentV.putExtra("isFromShare", true);
                                intentV.putExtra("showBandList", true);
                                intentV.putExtra("needJump", true);
                                // The whole share list, images included, is sent along with the
                                // single video.
                                intentV.putExtra("shareList", shareList);
                                activity.startActivity(intentV);
                                finish();
                            } else {
                                if (shareList.size() > 20) {
                                    ToastShow.show(activity, "暂不支持发送20张以上图片");
                                    finish();
                                    return null;
                                }
                                // Image-only shares go straight to NewPostActivity with the same
                                // three flags that the video route uses.
                                Intent intentImg = new Intent();
                                intentImg.setClass(GalleryJumpApp.this, NewPostActivity.class);
                                intentImg.putExtra("isFromShare", true);
                                intentImg.putExtra("showBandList", true);
                                intentImg.putExtra("needJump", true);
                                intentImg.putExtra("shareList", shareList);
                                activity.startActivity(intentImg);
                                finish();
                            }
                        } else {
                            ToastShow.show(activity, activity.getString(R.string.no_permission_storage));
                            finish();
                        }
                        return null;
                    });
                }
            }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    /**
     * Returns the duration in milliseconds as a string. It returns "0" for an empty path, missing
     * metadata or any exception, so callers can always parse the result.
     */
    private String getDuration(String mUri) {
        if (TextUtils.isEmpty(mUri)) {
            return "0";
        }
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            // The String overload of setDataSource takes a file path, which is why callers pass a
            // path resolved from the content URI rather than the URI itself.
            mmr.setDataSource(mUri);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration != null ? duration : "0";
        } catch (Exception e) {
            LoggerUtil.error(e);
        } finally {
            // release is wrapped on its own so that a failure while releasing cannot escape or
            // replace the value already chosen.
            try {
                mmr.release();
            } catch (Exception ignored) {
            }
        }
        return "0";
    }

    /**
     * Queries the MediaStore DATA column for the URI to get a file-system path. It returns "" when
     * the cursor is null, when the value is null or when any exception occurs, so callers can use
     * endsWith without a null check.
     */
    public static String getFilePathFromContentUri(Uri selectedVideoUri,
                                                   ContentResolver contentResolver) {
        try {
            String filePath;
            String[] filePathColumn = {MediaStore.MediaColumns.DATA};

            Cursor cursor = contentResolver.query(selectedVideoUri, filePathColumn, null, null, null);
            if (cursor != null) {
                try {
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    filePath = cursor.getString(columnIndex);
                } finally {
                    // Closed in finally so the cursor is released even when reading the column
                    // throws.
                    cursor.close();
                }
            } else {
                filePath = "";
            }

            return filePath != null ? filePath : "";
        } catch (Exception ex) {
            LoggerUtil.error(ex);
        }
        return "";
    }

    /**
     * Acts only on ACTION_SEND and ACTION_SEND_MULTIPLE intents that carry ClipData and no intent
     * data. Any other intent leaves this activity open without routing.
     */
    public void GalleryShareOperation(Intent intent, Activity activity) {
        setStatistics("401381");

        String mVideoPath = "";
        boolean isShouldClearCaseLog;
        ArrayList<GalleryShareData> shareList = new ArrayList<>();
        // For a single share, a path ending in .mp4 or .MP4 becomes a video entry (second argument
        // false) unless CloseVideo is "true". In that case nothing is added, and the empty list is
        // routed as images. Any other path becomes an image entry.
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
            if (intent.getData() == null && intent.getClipData() != null) {
                ClipData.Item item = intent.getClipData().getItemAt(0);
                if (item != null) {
                    String uri = getFilePathFromContentUri(item.getUri(), activity.getContentResolver());
                    mVideoPath = uri;
                    if (uri.endsWith(".mp4") || uri.endsWith(".MP4")) {
                        if (!"true".equals(CloseVideo)) {
                            isShouldClearCaseLog = true;
                            shareList.add(new GalleryShareData(uri, false));
                        } else {
                            isShouldClearCaseLog = false;
                        }
                    } else {
                        isShouldClearCaseLog = false;
                        shareList.add(new GalleryShareData(uri, true));
                    }
                    doResult(activity, isShouldClearCaseLog, mVideoPath, shareList);
                }
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            if (intent.getData() == null && intent.getClipData() != null) {
                boolean includeV = false;
                // For multiple shares, videos and images are collected together. includeV turns
                // true once any .mp4 is accepted, and mVideoPath keeps the last one. For example,
                // [a.jpg, b.mp4, c.mp4] gives three entries, with c.mp4 as the video path.
                for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                    ClipData.Item item = intent.getClipData().getItemAt(i);
                    if (item != null) {
                        String uri = getFilePathFromContentUri(item.getUri(), activity.getContentResolver());
                        if (uri.endsWith(".mp4") || uri.endsWith(".MP4")) {
                            if (!"true".equals(CloseVideo)) {
                                includeV = true;
                                mVideoPath = uri;
                                shareList.add(new GalleryShareData(uri, false));
                            }
                        } else {
                            shareList.add(new GalleryShareData(uri, true));
                        }
                    }
                }
                doResult(activity, includeV, mVideoPath, shareList);
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatistics("100001");
        if (TextUtils.isEmpty(AppContent.getCityName()))
            AppContent.initCity();
        // CloseVideo must be loaded before GalleryShareOperation runs at the end of onCreate,
        // because the routing reads it. If the key is absent, the default "false" is used.
        SharedPreferences settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
        CloseVideo = settings.getString("CloseVideo", "false");

        AppLaunchPermissionCheck.grantedDeviceID();
        new getUrlWhiteTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        InitSdkUtil.init();
        GalleryShareOperation(getIntent(), this);

    }

    @Override
    public void onResume() {
        // The flag is set on every resume, before the superclass handler runs.
        AppContent.INSTANCE.setJumpFromOther(true);
        super.onResume();
    }
}

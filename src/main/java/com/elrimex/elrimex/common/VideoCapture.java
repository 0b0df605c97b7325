/*
 * Records a short clip with the device's camera app, reads the clip's metadata and passes it to
 * the post or compress screens. startVideoCapture makes an empty .mp4 in the app's external Movies
 * directory, stores its path in recordPath and launches the capture intent with request code 100;
 * getRecordPath returns that path afterwards. getVideoInfo turns a file path into a
 * TCVideoFileInfo, and notifyMediaScanner publishes the file to the shared gallery. toPost
 * condenses that info into a JSON string, opens NewPostActivity and posts the same data on
 * EventBus; doSelect sends the info to VideoCompressActivity instead.
 */
package com.elrimex.elrimex.common;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.elrimex.elrimex.activity.NewPostActivity;
import com.elrimex.elrimex.activity.VideoCompressActivity;
import com.elrimex.elrimex.kotlin.utils.ImgUtils;
import com.elrimex.elrimex.model.TCVideoFileInfo;
import com.elrimex.elrimex.model.eventbus.VideoEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class VideoCapture {
    /**
     * Absolute path of the file made by the most recent startVideoCapture; empty until then.
     * Nothing resets it, so it keeps the last path even if the capture is cancelled.
     */
    private String recordPath = "";
    private final Activity activity;

    public VideoCapture(Activity activity) {
        this.activity = activity;
    }

    /**
     * The name is the fixed prefix plus a yyyyMMdd_HHmmss local-time stamp; createTempFile adds a
     * unique suffix before .mp4, so two calls in the same second still get different files. If
     * getExternalFilesDir returns null, createTempFile uses the system temp directory.
     */
    private File createVideoFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String fileName = "19lou_" + timeStamp + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        File video = File.createTempFile(fileName, ".mp4", storageDir);
        recordPath = video.getAbsolutePath();
        return video;
    }

    /**
     * Builds the JSON that toPost sends: a thumbnail saved to private storage, a display time, a
     * fixed 960x540 or 540x960 size and the clip path. Keys are added in order, so a failure part
     * way returns only the keys added before it.
     */
    private String dealData(TCVideoFileInfo videoFileInfo) {
        JSONObject videoJson = new JSONObject();
        Bitmap bitmap=getLocalVideoThumbnail(videoFileInfo.getFilePath());
        String savePath=ImgUtils.saveImgToPrivate(bitmap);
        try {
            videoJson.put("imgUrl",savePath);
            // Duration is in milliseconds and is cut to whole seconds: 7300 gives 7 and "00:07";
            // any length of 10 seconds or more, e.g. 15000, gives "00:10".
            if(videoFileInfo.getDuration()/1000<10){
                videoJson.put("videoTime","00:0"+videoFileInfo.getDuration()/1000);
            }else{
                videoJson.put("videoTime","00:"+10);
            }
            int frameWidth = Integer.parseInt(videoFileInfo.getWidth());
            int frameHeight = Integer.parseInt(videoFileInfo.getHeight());
            // Stored width and height describe the encoded frame, so a rotation of 90 or 270 swaps
            // them: a 1920x1080 frame with rotation 90 becomes 1080 wide and 1920 high, which is
            // portrait.
            int rotation = getVideoRotation(videoFileInfo.getFilePath());
            if (rotation == 90 || rotation == 270) {
                int swap = frameWidth;
                frameWidth = frameHeight;
                frameHeight = swap;
            }
            // A square frame fails this test and gets the portrait 540x960 size.
            if(frameWidth>frameHeight){//横屏
                videoJson.put("videoWidth",960);
                videoJson.put("videoHeight",540);
            }else{
                videoJson.put("videoWidth",540);
                videoJson.put("videoHeight",960);
            }
            videoJson.put("videoUrl",videoFileInfo.getFilePath());
        }catch (Exception e){
            e.printStackTrace();
        }
        return videoJson.toString();
    }

    /**
     * Reads the rotation tag in degrees. A missing tag or any failure gives 0, so the caller keeps
     * the frame's own width and height.
     */
    private int getVideoRotation(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            String rotation = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            return rotation == null ? 0 : Integer.parseInt(rotation);
        } catch (Exception ex) {
            return 0;
        } finally {
            try {
                media.release();
            } catch (Exception ignored) {}
        }
    }

    /**
     * Returns the last path segment as it is: "/a/b/clip.mp4" gives "clip.mp4". Null or empty
     * input gives "".
     */
    private String getFileNameWithoutExtension(String filePath) {
        if (filePath != null && !filePath.isEmpty()) {
            File file = new File(filePath);
            return file.getName();
        }
        return "";
    }

    /**
     * Returns one frame of the clip as a Bitmap, or null if the path is rejected with
     * IllegalArgumentException. The retriever is released in finally on every path.
     */
    private Bitmap getLocalVideoThumbnail(String urlPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            // 设置数据源为视频文件
            media.setDataSource(urlPath);
            // 获取视频的一帧作为缩略图
            return media.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {
            try {
                media.release();
            } catch (Exception ignored) {}
        }
        return null;
    }

    /**
     * The tag is passed through unchanged; needCompress is always false here.
     */
    public void doSelect(TCVideoFileInfo selectFileInfo, long tag) {
        Intent intentMessage = new Intent(activity, VideoCompressActivity.class);
        intentMessage.putExtra("single_video", selectFileInfo);
        intentMessage.putExtra("needCompress", false);
        intentMessage.putExtra("tag", tag);
        activity.startActivity(intentMessage);
    }

    public String getRecordPath() {
        return recordPath;
    }

    /**
     * Fills a TCVideoFileInfo from the file's metadata. A missing duration leaves the default;
     * width and height may be stored as null.
     */
    public TCVideoFileInfo getVideoInfo(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        TCVideoFileInfo fileInfo = new TCVideoFileInfo();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri fileUri = Uri.parse("file://" + path);
                retriever.setDataSource(activity, fileUri);
            }else{
                retriever.setDataSource(path);
            }

            String durationString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (durationString != null) {
                fileInfo.setDuration(Long.parseLong(durationString));
            }

            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            fileInfo.setWidth(width);

            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            fileInfo.setHeight(height);

            // Only set when both values exist, e.g. "1920" and "1080" give "1920x1080".
            if(width!=null && height!=null){
                fileInfo.setResolution(Integer.parseInt(width)+"x"+Integer.parseInt(height));
            }

            fileInfo.setFilePath(path);
            fileInfo.setFileName(getFileNameWithoutExtension(path));
            return fileInfo;
        } catch (Exception e) {
            e.getMessage();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {

            }
        }
    }

    /**
     * From Android Q on, copies the file into the shared Movies collection through MediaStore;
     * older versions ask the media scanner to index the file where it is.
     */
    public void notifyMediaScanner(String filePath) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
            // IS_PENDING = 1 keeps the new entry hidden from other apps while its bytes are being
            // written.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);

            Uri collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
            Uri uri = activity.getContentResolver().insert(collection, values);
            if (uri != null) {
                try (FileInputStream fis = new FileInputStream(filePath); OutputStream os = activity.getContentResolver().openOutputStream(uri)) {

                    byte[] buffer = new byte[4096];
                    int bytesRead;
                    // Copies the file in 4096-byte chunks until read returns -1 at end of file.
                    while ((bytesRead = fis.read(buffer)) != -1) {
                        os.write(buffer, 0, bytesRead);
                    }

                    // Clearing first means the update changes only IS_PENDING to 0, which makes
                    // the finished entry visible.
                    values.clear();
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    activity.getContentResolver().update(uri, values, null, null);

                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed copy removes the pending entry so no empty or partial video stays
                    // in the collection.
                    activity.getContentResolver().delete(uri, null, null);
                }
            }
        } else {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(new File(filePath));
            mediaScanIntent.setData(contentUri);
            activity.sendBroadcast(mediaScanIntent);
        }
    }


    /**
     * Does nothing if no app can handle the capture intent, or if the output file cannot be
     * created.
     */
    public void startVideoCapture() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 asks for high quality, and the limit is 10 seconds, the same cap that
        // dealData's time text reflects.
        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);

        if (takeVideoIntent.resolveActivity(activity.getPackageManager()) != null) {
            File videoFile;
            try {
                videoFile = createVideoFile();
            } catch (IOException ex) {
                return;
            }

            // getUriForFile throws unless a FileProvider with this authority is declared and its
            // paths include the Movies directory.
            Uri videoURI = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", videoFile);
            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoURI);
            // Lets the camera app write into the app's file through the content Uri.
            takeVideoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The result comes back to the activity's onActivityResult with request code 100; the
            // clip is then at getRecordPath.
            activity.startActivityForResult(takeVideoIntent, 100);
        }
    }

    /**
     * dealData runs once, so the intent and the event carry the same JSON string.
     */
    public void toPost(TCVideoFileInfo fileInfo){
        String info = dealData(fileInfo);
        Intent intent = new Intent();
        intent.setClass(activity, NewPostActivity.class);
        intent.putExtra("needJump", true);
        intent.putExtra("isFromVideo",true);
        intent.putExtra("videoJson",info);
        intent.putExtra("videoFile",fileInfo.getFilePath());
        intent.putExtra("videoType",1);//本地视频为1

        activity.startActivity(intent);
        // Type 1 marks a local video, the same value as the videoType extra; tag is 0.
        EventBus.getDefault().post(new VideoEvent(info,fileInfo.getFilePath(),1).setTag(0));
    }
}

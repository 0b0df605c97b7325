/*
 * Lists playable local MP4 videos from MediaStore through a lazily created singleton that holds
 * the application ContentResolver. getAllVideo queries external video content sorted by date added
 * and drops rows whose file cannot be read or is empty. It also clamps negative durations to zero
 * and keeps only display names ending in ".mp4" or ".MP4".
 */
package com.elrimex.elrimex.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.elrimex.elrimex.model.TCVideoFileInfo;

import java.io.File;
import java.util.ArrayList;

public class TCVideoEditerMgr {

    /**
     * Created on the first getInstance call; later calls ignore their context argument.
     */
    private static TCVideoEditerMgr       sInstance;

    private final ContentResolver         mContentResolver;  //获取所有媒体文件

    private TCVideoEditerMgr(Context context) {
        // Uses the application context so that the singleton does not keep a reference to the
        // caller's context.
        mContentResolver = context.getApplicationContext().getContentResolver();
    }

    public static TCVideoEditerMgr getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TCVideoEditerMgr(context);
        }
        return sInstance;
    }

    /**
     * 获取设备中的所有视频
     */
    public ArrayList<TCVideoFileInfo> getAllVideo() {
        ArrayList<TCVideoFileInfo> localVideolist = new ArrayList<TCVideoFileInfo>();
        String[] videoColumns = new String[] { MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.RESOLUTION };
        String sortOrder = MediaStore.Video.Media.DATE_ADDED;
        // DATE_ADDED with no direction sorts oldest first.
        Cursor cursor = this.mContentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoColumns, null, null, sortOrder);
        if (cursor.moveToFirst()) {
            do {
                TCVideoFileInfo info = new TCVideoFileInfo();
                info.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                File file = new File(info.getFilePath());
                boolean isCanRead = file.canRead();
                long fileSize = file.length();//文件大小，单位字节
                // Inside a do-while, continue jumps to the moveToNext() condition, so skipped rows
                // still advance the cursor.
                if (!isCanRead || fileSize == 0) {
                    continue;
                }
                info.setFileName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
                info.setResolution(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION)));//分辨率
                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                // Negative durations reported by MediaStore are stored as 0.
                info.setDuration(duration < 0 ? 0 : duration);
                // The filter uses only the display-name suffix, so other case mixes such as ".Mp4"
                // are left out.
                if (info.getFileName() != null && (info.getFileName().endsWith(".mp4") || info.getFileName().endsWith(".MP4"))) {
                    localVideolist.add(info);
                }

            } while (cursor.moveToNext());
        }
        // The cursor is closed only after the whole loop has run.
        cursor.close();
        return localVideolist;
    }
}

/*
 * Saves images into the device's shared media storage and gallery. savePic first asks for storage
 * permission. If granted, a URL containing the PNG base64 data prefix goes to saveBase64Picture,
 * which decodes it and writes the bytes to a file. Any other URL, including an empty one, goes to
 * saveImg, which loads it through Glide and passes GIF bytes or a bitmap to the ImgUtils
 * public-storage savers. The other helpers remove MediaStore image rows by path prefix, register a
 * file with the media scanner (or insert its row directly), and write a bitmap as JPEG through a
 * temp file; no state is shared between calls.
 */
package com.elrimex.elrimex.common;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.ByteBufferUtil;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.utils.ImgUtils;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.util.LoggerUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtil {

    /**
     * Deletes every external image row whose DATA column starts with path, because the LIKE
     * pattern is path plus "%"; "/a/cat" therefore also matches "/a/cat2.jpg". Returns true only
     * when at least one row was removed, and false on any exception.
     */
    public static boolean deleteToAlbum(Context context, String path) {
        boolean result = false;
        try {
            String where = MediaStore.MediaColumns.DATA + " like ?";
            int code = context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, where, new String[]{path + "%"});
            return code > 0;
        } catch (Exception e) {
            return result;
        }
    }

    /**
     * "/sdcard/pic/cat.jpg" gives "cat", "cat" gives "cat" and null gives null. If the only dot is
     * in a directory name, as in "/a.b/c", the whole last segment is returned.
     */
    public static final String getImageNameByPath(String path) {
        String name = null;
        if (path != null) {
            int start = path.lastIndexOf(File.separator);
            int end = path.lastIndexOf(".");
            start = start == -1 ? 0 : start + 1;
            int length = path.length();
            // When no dot follows the last separator, end is below start and the substring runs to
            // the end of the string.
            name = path.substring(start, end < start ? length : end);
        }
        return name;
    }

    public static void insertToAlbum(Context context, File file) {
        // Passes a null MIME type, so the fallback insert records "image/jpeg".
        insertToAlbum(context, file, null);
    }

    public static void saveBase64Picture(Context context, String imgBase64) {

        try {
            // Drops everything up to the first comma, so "data:image/png;base64,iVBO" leaves
            // "iVBO"; without a comma indexOf gives -1 and the whole string is kept.
            imgBase64 = imgBase64.substring(imgBase64.indexOf(",") + 1);
            File file = new File(AppPath.getRelativePublicMediaPath(), com.elrimex.elrimex.kotlin.utils.FileUtil.defaultFileName());
            byte[] b = Base64.decode(imgBase64, Base64.DEFAULT);
            for (int i = 0; i < b.length; ++i) {
                if (b[i] < 0) {
                    b[i] += 256;
                }
            }
            // If write or flush throws, finally still closes the stream and the exception reaches
            // the outer catch, so it is logged and no toast appears.
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(b);
                out.flush();
            } finally {
                out.close();
            }
            ToastShow.show(context, "保存成功");
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    public static boolean saveBitmapToFile(Bitmap bitmap, File file) {

        BufferedOutputStream bos = null;
        try {
            // The temp name is the target's base name, so "/x/cat.jpg" becomes "cat.tmp" under
            // AppPath.PICTURE_TEMP.
            File tmpFile = new File(AppPath.PICTURE_TEMP, getImageNameByPath(file.getPath()) + ".tmp");
            tmpFile.delete();
            // The old target is removed before compressing, so a failed compression leaves no file
            // at that path.
            file.delete();
            tmpFile.getParentFile().mkdirs();
            tmpFile.createNewFile();
            bos = new BufferedOutputStream(new FileOutputStream(tmpFile));
            // Quality 93 JPEG; compress returning false skips the copy and the method returns
            // false.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 93,
                    bos)) {
                bos.flush();
                bos.close();
                if (!file.exists()) {
                    file.createNewFile();
                }
                boolean isOK = FileUtil.copyFile(tmpFile, file);
                if (isOK) {
                    // deleteOnExit only schedules removal when the JVM exits, and a failed copy
                    // leaves the temp file in place.
                    tmpFile.deleteOnExit();
                }
                return isOK;
            } else {
                bos.close();
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    LoggerUtil.error(e);
                }
            }
        }
        // Reached when compression fails or any step throws.
        return false;
    }

    public static void saveImg(Context context, String url) {

        String imgUrl = CommonUtil.changeImgSize(url);
        Glide.with(context).load(imgUrl).into(new SimpleTarget<Drawable>() {


            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (resource == null) {
                    return;
                }
                boolean isOk = false;

                // GIFs are saved from their raw byte buffer so the animation survives; drawables
                // that are neither GIF nor BitmapDrawable leave isOk false, so they are ignored
                // with no toast.
                if (resource instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) resource;
                    byte[] bytes = ByteBufferUtil.toBytes(gifDrawable.getBuffer());
                    Uri uri = ImgUtils.saveGifToPublic(bytes);
                    isOk = uri == null ? false : true;
                } else {

                    if (resource instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                        Uri uri = ImgUtils.saveImgToPublic(bitmap);
                        isOk = uri == null ? false : true;
                    }

                }
                if (isOk) {
                    ToastShow.show(context, "保存成功");
                }

            }
        });
    }

    public static void savePic(Activity activity, String url) {

        // The callback receives the grant result; when it is false nothing is saved.
        PermissionUtil.getPermissionWithExplain(activity, PermissionUtil.INSTANCE.getStorage(), bool -> {

            if (bool) {

                // Only the PNG data prefix is matched, so other base64 image types fall through to
                // Glide.
                if (!TextUtils.isEmpty(url) && url.contains("data:image/png;base64,")) {
                    saveBase64Picture(activity, url);

                } else {
                    saveImg(activity, url);
                }
            }
            return null;
        });

    }


    public static void insertToAlbum(Context context, File file,
                                     String mimeType) {
        if (file == null) {
            return;
        }
        try {
            context.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                    + file.getPath())));
        } catch (Exception e1) {
            LoggerUtil.error(e1);
            // Fall back to inserting the image record directly
            try {
                ContentValues contentValues = new ContentValues(7);
                // TITLE is the current time in milliseconds, while DISPLAY_NAME and DATE_TAKEN are
                // left empty.
                contentValues.put(MediaStore.Images.ImageColumns.TITLE,
                        System.currentTimeMillis());
                contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME,
                        "");
                contentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, "");
                contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE,
                        CommonUtil.isEmpty(mimeType) ? "image/jpeg" : mimeType);
                contentValues.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
                contentValues.put(MediaStore.Images.ImageColumns.DATA,
                        file.getPath());
                contentValues.put(MediaStore.Images.ImageColumns.SIZE,
                        file.length());
                context.getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
    }
}

package com.elrimex.elrimex.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.utils.SpUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class ImageUtils {

    public static void ImageSet(Context context, String filename, ImageView img, boolean needShowAni) {
        String iconUrl = AppPath.ICON_MODE;
        if (TextUtils.isEmpty(iconUrl)) {
            // Falls back to the app files directory when AppPath.ICON_MODE is empty. The
            // LinearLayout overload uses /html instead of /icon.
            iconUrl = context.getFilesDir() + "/icon";
        }
        File file = new File(iconUrl + "/" + filename);
        // The downloaded icon is used only if the file exists and TAB_BAR_ICON_OPEN is the string
        // "true". Otherwise the bundled drawable is looked up by file name.
        if (file.exists() && "true".equals(SpUtil.get("TAB_BAR_ICON_OPEN"))) {
            Bitmap bitmap = BitmapFactory.decodeFile(iconUrl + "/" + filename);
            img.setImageBitmap(bitmap);
        } else {
            img.setImageResource(getImgResource(filename));
        }
        if (needShowAni) {
            setAnimator(img);
        }
    }

    public static void ImageSet(Context context, String filename, LinearLayout linear) {
        String iconUrl = AppPath.ICON_MODE;
        if (TextUtils.isEmpty(iconUrl)) {
            iconUrl = context.getFilesDir() + "/html";
        }
        File file = new File(iconUrl + "/" + filename);
        if (file.exists() && "true".equals(SpUtil.get("TAB_BAR_ICON_OPEN"))) {
            linear.setBackground(Drawable.createFromPath(iconUrl + "/" + filename));
        } else {
            linear.setBackgroundResource(R.drawable.tab_background);
        }
    }

    private static void setAnimator(View imgTabIcon) {
        // Both axes grow together from 0.7 to 1.0 over 200 ms.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(imgTabIcon, "scaleX", 0.7f, 1.0f).setDuration(200);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(imgTabIcon, "scaleY", 0.7f, 1.0f).setDuration(200);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.start();
    }

    /**
     * 计算采样大小
     *
     * @param reqWidth  目标宽度
     * @param reqHeight 目标高度
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int weight = options.outWidth;
        int inSampleSize = 1;/*默认为不压缩*/
        if (height > reqHeight || weight > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = weight / 2;
            /*计算出实际宽高和目标宽高的比率*/
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize = inSampleSize * 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 创建手机本地图片压缩后的地址bitmap
     *
     * @param largeImagePath 原图地址
     * @param thumbfilePath  压缩后的地址
     * @throws IOException
     */
    public static void createImageThumbnail(Context context, String largeImagePath, String thumbfilePath, int square_size, int quality, int angle) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        opts.inJustDecodeBounds = true;
        // This bounds-only decode fills outWidth/outHeight without allocating pixels. Those
        // original sizes drive both the sampling and the later resize.
        BitmapFactory.decodeFile(largeImagePath, opts);
        int imageWidth = opts.outWidth;
        int imageHeight = opts.outHeight;
        int maxSize = 4096;
        opts.inSampleSize = calculateInSampleSize(opts, maxSize, maxSize);
        opts.inJustDecodeBounds = false;
        Bitmap cur_bitmap = BitmapFactory.decodeFile(largeImagePath, opts);
        // When decoding fails, this returns without writing any file.
        if (null == cur_bitmap) {
            return;
        }
        int[] cur_img_size = {imageWidth, imageHeight};
        Bitmap new_bitmap;
        int[] new_img_size;
        // Only the width is compared with 4096. Narrower images are just rotated, and wider ones
        // are scaled to width 4096, keeping the ratio. cur_img_size holds the undecoded size, so
        // the target stays absolute even when sampling already shrank the bitmap. For example,
        // 10000x9000 decodes at 5000x4500 and is scaled to 4096x3686.
        if (imageWidth <= maxSize) {
            new_bitmap = rotateBitmap(cur_bitmap, angle);
        } else {
            new_img_size = newScaleImageSize(cur_img_size, maxSize);
            new_bitmap = zoomBitmap(cur_bitmap, new_img_size[0], new_img_size[1], angle);
        }

        saveImageToSD(null, thumbfilePath, new_bitmap, quality);
        // recycleBitmap skips bitmaps that are already recycled. So both calls hold whether
        // rotateBitmap returned its input or recycled it and returned a new one. zoomBitmap leaves
        // its source alive, so cur_bitmap must be recycled here.
        recycleBitmap(cur_bitmap);
        recycleBitmap(new_bitmap);
    }

    public static Bitmap getBitmap(Context context, String mCurrentPictureName) {
        FileInputStream in = null;
        try {
            in = context.openFileInput(mCurrentPictureName);
            return BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            LoggerUtil.error(e);
            return null;
        } catch (OutOfMemoryError e) {
            LoggerUtil.error(e);
            return null;
        } finally {
            // When openFileInput fails, in is still null. The exception thrown by close is
            // swallowed, so the catch block's null return stands.
            try {
                in.close();
            } catch (Exception e) {
            }
        }
    }


    /**
     * 根据手机图片本地存储地址，创建压缩后的地址
     *
     * @param context 上下文
     * @param oriUrl  原图本地存储地址
     * @return 压缩后的地址
     */
    public static String getImageThumbnailPath(Context context, String oriUrl) {
        // GIFs are returned unchanged. The check is case-sensitive: only the suffixes "gif" and
        // "GIF" match.
        if (oriUrl.endsWith("gif") || oriUrl.endsWith("GIF")) {
            return oriUrl;
        } else {
            int angle = CommonUtil.getAngle(oriUrl);
            long time = new Date().getTime();
            // The temp file is named after the current time in milliseconds, as in <millis>.jpg.
            String tempName = String.format("%s.jpg", time);
            File file = new File(AppPath.POST_PICTURE_TEMP, tempName);
            try {
                createImageThumbnail(context, oriUrl, file.getPath(), 1280, 50, angle);
                return file.toString();
            } catch (IOException e) {
                LoggerUtil.error(e);
            }
        }
        // Reached only when writing the thumbnail throws an IOException.
        return oriUrl;
    }

    private static int getImgResource(String filename) {
        switch (filename) {
            case "tab_icon5.png":
                return R.drawable.tab_icon5;
            case "tab_icon5_h.png":
                return R.drawable.tab_icon5_h;
            case "new_tab_icon2.png":
                return R.drawable.new_tab_icon2;
            case "new_tab_icon2_h.png":
                return R.drawable.new_tab_icon2_h;
            case "tab_icon4.png":
                return R.drawable.tab_icon4;
            case "tab_icon4_h.png":
                return R.drawable.tab_icon4_h;
            case "tab_icon1_h.png":
                return R.drawable.tab_icon1_h;
            case "new_tab_icon3.png":
                return R.drawable.new_tab_icon3;
            case "new_tab_background":
                return R.drawable.new_tab_background;
            // Unknown names, including tab_icon1.png itself, map to tab_icon1.
            default:
                return R.drawable.tab_icon1;
        }
    }

    /**
     * 重新计算多少尺寸
     */
    public static int[] newScaleImageSize(int[] cur_img_size, int square_size) {
        // Returns the same array, not a new one, when both sides fit.
        if (cur_img_size[0] <= square_size && cur_img_size[1] <= square_size) {
            return cur_img_size;
        }

        int[] new_img_size;
        new_img_size = new int[2];
        // The scale comes from the width alone, and fractions are truncated. For example,
        // 8192x6000 with 4096 gives 0.5 and 4096x3000.
        double scale = square_size / (double) (cur_img_size[0]);
        new_img_size[0] = (int) (cur_img_size[0] * scale);
        new_img_size[1] = (int) (cur_img_size[1] * scale);
        return new_img_size;
    }

    /**
     * 回收 Bitmap
     */
    public static void recycleBitmap(Bitmap rBitmap) {
        if (rBitmap != null) {
            if (!rBitmap.isRecycled()) {
                rBitmap.recycle();
            }
        }
    }

    /**
     * 旋转Bitmap
     *
     * @param origin 原图
     * @param alpha  旋转角度，可正可负
     * @return 旋转后的图片
     */
    public static Bitmap rotateBitmap(Bitmap origin, float alpha) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(alpha);
        // 围绕原地进行旋转
        Bitmap bitmap = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        // createBitmap may hand back the source itself, so origin is recycled only when a separate
        // bitmap was made. Otherwise the result would be recycled.
        if (bitmap.equals(origin)) {
            return bitmap;
        }
        origin.recycle();
        return bitmap;
    }

    /**
     * 将图片写入到SD卡中
     */
    public static void saveImageToSD(Context ctx, String filePath,
                                     Bitmap bitmap, int quality) throws IOException {
        if (bitmap != null) {
            // Parent directories are created first, because FileOutputStream does not create
            // missing directories.
            if (filePath.contains(File.separator)) {
                File file = new File(filePath.substring(0, filePath.lastIndexOf(File.separator)));
                if (!file.exists()) {
                    file.mkdirs();
                }
            } else {
                File file = new File(AppPath.POST_PICTURE_TEMP);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }

            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath));
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);

                bos.flush();
            } finally {
                bos.close();
            }
            // The media scan runs only when a context is given, and createImageThumbnail passes
            // null.
            if (ctx != null) {
                scanPhoto(ctx, filePath);
            }
        }
    }

    /**
     * 让Gallery上能马上看到该图片
     */
    private static void scanPhoto(Context ctx, String imgFileName) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(imgFileName);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        ctx.sendBroadcast(mediaScanIntent);
    }

    /**
     * 缩放Bitmap
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h, int angle) {
        Bitmap newbmp = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            Matrix matrix = new Matrix();
            // The scale is applied after the rotation, so w/width multiplies the rotated image's x
            // axis. At 90 degrees that axis comes from the original height.
            matrix.setRotate(angle);
            float scaleWidht = ((float) w / width);
            float scaleHeight = ((float) h / height);
            matrix.postScale(scaleWidht, scaleHeight);
            newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        return newbmp;
    }


}

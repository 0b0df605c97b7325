/*
 * Prepares camera photos for upload. dealPic reads the photo's size and picks a whole-number
 * sample size, then decodes it. handleHeight rotates and scales the result so the long side fits
 * 780 or 640 pixels. dealPic then writes a timestamped JPEG to dir, deletes the original, and
 * writes a second copy to Setting.SMALL_PICTURE_TEMP. showBitmap decodes a drawable resource,
 * retrying with larger sample sizes after OutOfMemoryError.
 */
package com.elrimex.elrimex.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.elrimex.elrimex.common.BitmapTool;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.Setting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Date;

public class CommonBitmapTool {
	/**
	 *内容：通过摄像头传过的图片，再加上图片的方向新压缩、然后保存在dir目录中，之后再传给小（SMALL_PICTURE_TEMP）图目录
	 */
	public static void dealPic(String dir ,String filePath,String orientation,File picFile) {
		// The orientation is read in degrees, and only 90 changes the limits. Null or empty means
		// 0, and text that is not numeric throws NumberFormatException.
		int angle = 0;
		if (orientation != null && !"".equals(orientation)){
			angle = Integer.parseInt(orientation);
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, only outWidth and outHeight are filled in, and no pixels
		// are decoded.
		Bitmap bm = BitmapFactory.decodeFile(filePath, options);
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		// The result is rounded down, so the decoded image can still exceed the limit. For
		// example, at angle 0 a 3000x4000 photo gives 4000/780 = 5.13, so the sample size is 5.
		// That decodes to 600x800, and handleHeight then scales 800 down to 780.
		if (angle == 90) {
			if (options.outWidth > options.outHeight) {
				if (options.outWidth >= 780) {
					options.inSampleSize = (int) Math.floor(((double) options.outWidth / 780d));
				}
			} else {
				if (options.outHeight >= 640) {
					options.inSampleSize = (int) Math.floor(((double) options.outHeight / 640d));
				}
			}
		} else {
			if (options.outHeight > options.outWidth) {
				if (options.outHeight >= 780) {
					options.inSampleSize = (int) Math.floor(((double) options.outHeight / 780d));
				}
			} else {
				if (options.outWidth >= 640) {
					options.inSampleSize = (int) Math.floor(((double) options.outWidth / 640d));
				}
			}
		}
		int size = options.inSampleSize;
		Bitmap bim = BitmapFactory.decodeFile(filePath, options);
		bim = handleHeight(bim, angle);
		Date d = new Date();
		long longtime = d.getTime();
		File compressedFile ;
		// The same longtime is used again to rebuild pa below, so the two names match.
		compressedFile = new File(dir, "fromCamera_19louSmall_" + Long.toString(longtime) + ".jpg");
		try {
			OutputStream os = new FileOutputStream(compressedFile);
			if(size == 1){
				bim.compress(Bitmap.CompressFormat.JPEG, 100, os);
			} else {
				bim.compress(Bitmap.CompressFormat.JPEG, 100, os);
			}

			os.close();
			// The original is deleted only after the compressed file is written. Any exception
			// returns early, keeping the original and skipping the small copy.
			File oirFile = new File(picFile.getPath());
			oirFile.delete();
		} catch (Exception e) {
			CommonUtil.writeExceptionToLog("dealPic save failed: " + e);
			return;
		}
		// Must match the name built for compressedFile.
		String pa = dir + "/fromCamera_19louSmall_" + Long.toString(longtime) + ".jpg";
		bm = BitmapTool.relizeBitmap(pa);
		File pat = new File(Setting.SMALL_PICTURE_TEMP + "/" + Long.toString(longtime) + ".jpg");
		try {
			OutputStream os2 = new FileOutputStream(pat);
			try {
			if(size == 1){
				bm.compress(Bitmap.CompressFormat.JPEG, 100, os2);
			} else {
				// Quality drops to 90 only when the sample size was above 1. Failures while
				// writing the small copy are ignored.
				bm.compress(Bitmap.CompressFormat.JPEG, 90, os2);
			}
			} finally {
				os2.close();
			}
		} catch (Exception e) {

		}

	}
	/**
	 *内容：在DealPic中调用，对图片进行缩放
	 */
	public static Bitmap handleHeight(Bitmap bim,int angle){
		Bitmap post_image;
		int bmWidth = bim.getWidth(); // 获取宽度
		int bmHeight = bim.getHeight(); // 获取高度
		// At 90 degrees the bitmap is rotated before scaling. For example, 800x600 gives scale
		// 780/800 = 0.975, so the output is about 585x780. For a square image both tests pass and
		// the later 640 limit wins: 900x900 is scaled by 640/900.
		if (angle == 90) {
			if ((bmWidth >= bmHeight && bmWidth > 780) || (bmHeight >= bmWidth && bmHeight > 640)) {
				Matrix matrix = new Matrix();
				// 设置宽高缩放
				float scaleW = 1;
				if (bmWidth >= bmHeight && bmWidth > 780) {
					scaleW = (float) (780) / bmWidth; // 缩放比
				}
				if (bmHeight >= bmWidth && bmHeight > 640) {
					scaleW = (float) (640) / bmHeight; // 缩放比
				}
				// 设置缩放
				matrix.setRotate(angle);
				matrix.postScale(scaleW,scaleW);
				// 开始创建图片
				post_image = Bitmap.createBitmap(bim, 0, 0, bmWidth, bmHeight,
						matrix, true);
				bmHeight = post_image.getHeight(); // 获取高度
				bmWidth = post_image.getWidth(); // 获取宽度
			} else {
				Matrix matrix = new Matrix();
				matrix.setRotate(angle);
				post_image = Bitmap.createBitmap(bim, 0, 0, bmWidth, bmHeight,
						matrix, true);
			}
		} else {
			// Angles other than 90, such as 180, are scaled but never rotated. For example,
			// 1000x1600 gives scale 780/1600 = 0.4875, which is about 488x780.
			if ((bmHeight >= bmWidth && bmHeight > 780) || (bmWidth >= bmHeight && bmWidth > 640)) {
				Matrix matrix = new Matrix();
				// 设置宽高缩放
				float scaleW = 1;
				if (bmHeight >= bmWidth && bmHeight > 780) {
					scaleW = (float) (780) / bmHeight; // 缩放比
				}
				if (bmWidth >= bmHeight && bmWidth > 640) {
					scaleW = (float) (640) / bmWidth; // 缩放比
				}
				// 设置缩放
				matrix.postScale(scaleW, scaleW);
				// 开始创建图片
				post_image = Bitmap.createBitmap(bim, 0, 0, bmWidth, bmHeight,
						matrix, true);
				bmHeight = post_image.getHeight(); // 获取高度
				bmWidth = post_image.getWidth(); // 获取宽度
			} else {
				Matrix matrix = new Matrix();
				post_image = Bitmap.createBitmap(bim, 0, 0, bmWidth, bmHeight,
						matrix, true);
			}
		}
		return post_image;
	}
	/**
	 * Tries sample sizes 1, 2 and 3. After each OutOfMemoryError it logs, requests GC and blocks
	 * the calling thread for 1, 2 and then 3 seconds. After three failures the view keeps its
	 * previous image.
	 */
	public static void showBitmap(Resources res, int id, ImageView imageView){
		int i = 1;
		for(i = 1; i < 4; i++){
			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = false;
				options.inSampleSize = i;
				imageView.setImageBitmap(BitmapFactory.decodeResource(res, id, options));
				break;
			} catch (OutOfMemoryError ex) {
				CommonUtil.writeExceptionToLog("我在崩溃========" + i);
				System.gc();
				try {
					Thread.sleep(1000*i);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

}

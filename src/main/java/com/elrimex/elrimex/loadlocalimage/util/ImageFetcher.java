package com.elrimex.elrimex.loadlocalimage.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.provider.MediaStore;

import java.io.IOException;

/**
 * 
 * @ClassName: ImageFetcher
 * @Description: 从 MediaStore 加载本地图片缩略图
 *
 */
public class ImageFetcher extends ImageResizer {

	/**
	 * Loads MediaStore thumbnails instead of network images. The disk-cache overrides only pass
	 * through to ImageResizer.
	 */
	private static final String TAG = "ImageFetcher";
	private Context mContext;
	/**
	 * Only the single-size constructor sets this. The width/height constructor leaves it at 0, and
	 * 0 is what calculateInSampleSize then receives.
	 */
	private int picSize = 0;

	public ImageFetcher(Context context, int imageSize) {
		super(context, imageSize);
		init(context);
		picSize = imageSize;
	}

	public ImageFetcher(Context context, int imageWidth, int imageHeight) {
		super(context, imageWidth, imageHeight);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
	}

	@Override
	protected void initDiskCacheInternal() {
		super.initDiskCacheInternal();
		initHttpDiskCache();
	}

	private void initHttpDiskCache() {
	}

	@Override
	protected void clearCacheInternal() {
		super.clearCacheInternal();
	}

	@Override
	protected void flushCacheInternal() {
		super.flushCacheInternal();
	}

	@Override
	protected void closeCacheInternal() {
		super.closeCacheInternal();
	}

	/**
	 * Loads the MediaStore thumbnail of the given image id and rotates it
	 * according to the EXIF orientation of the file at the given path.
	 * 
	 * @param imageId
	 *            The MediaStore image id
	 * @param path
	 *            The image file path used to read the EXIF orientation
	 * @return The thumbnail bitmap, or null if none could be loaded
	 */
	private Bitmap processBitmap(String imageId, String path) {

		// If the file cannot be read, the IOException is printed and exif stays null, so the
		// thumbnail is returned unrotated.
		ExifInterface exif = null;
		try {
			exif = new ExifInterface(path);
		} catch (IOException e) {
			e.printStackTrace();
		}

		int angle = 0;

		// A missing orientation tag, or any value not matched below, leaves angle at 0.
		if (exif != null && exif.getAttribute(ExifInterface.TAG_ORIENTATION) != null) {
			if (exif.getAttribute(ExifInterface.TAG_ORIENTATION)
					.equalsIgnoreCase(ExifInterface.ORIENTATION_ROTATE_90 + "")) {
				angle = 90;
			} else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION)
					.equalsIgnoreCase(
							(ExifInterface.ORIENTATION_ROTATE_270 + ""))) {
				angle = 270;
			} else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION)
					.equalsIgnoreCase(
							(ExifInterface.ORIENTATION_ROTATE_180 + ""))) {
				angle = 180;
			} else {
				angle = 0;
			}
		}
		Bitmap result = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Each branch decodes twice. The first call, with inJustDecodeBounds set, only reads the
		// thumbnail size into options so a sample size can be chosen before the real decode.
		// Integer.valueOf throws NumberFormatException when imageId is not numeric.
		if (angle == 0) {
			options.inJustDecodeBounds = true;
			MediaStore.Images.Thumbnails.getThumbnail(
					mContext.getContentResolver(), Integer.valueOf(imageId),
					MediaStore.Images.Thumbnails.MINI_KIND, options);
			options.inSampleSize = calculateInSampleSize(options, picSize,
					picSize);
			options.inJustDecodeBounds = false;
			result = MediaStore.Images.Thumbnails.getThumbnail(
					mContext.getContentResolver(), Integer.valueOf(imageId),
					MediaStore.Images.Thumbnails.MINI_KIND, options);
		} else {
			options.inJustDecodeBounds = true;
			MediaStore.Images.Thumbnails.getThumbnail(
					mContext.getContentResolver(), Integer.valueOf(imageId),
					MediaStore.Images.Thumbnails.MINI_KIND, options);
			options.inSampleSize = calculateInSampleSize(options, picSize,
					picSize);
			options.inJustDecodeBounds = false;
			result = MediaStore.Images.Thumbnails.getThumbnail(
					mContext.getContentResolver(), Integer.valueOf(imageId),
					MediaStore.Images.Thumbnails.MINI_KIND, options);
			// getThumbnail can return null. Rotation replaces result with a new bitmap through a
			// matrix, without filtering.
			if (result != null) {
				Matrix matrix = new Matrix();
				matrix.setRotate(angle);
				result = Bitmap.createBitmap(result, 0, 0, result.getWidth(),
						result.getHeight(), matrix, false);
			}
		}
		return result;
	}

	private int calculateSampleSize(BitmapFactory.Options options,
			int newWidth, int newHeight) {
		int inSampleSize = 1;
		final int height = options.outHeight;
		final int width = options.outWidth;
		if (height > newHeight || width > newWidth) {
			final int widthRatio = (int) Math.floor((double) height / newHeight);
			final int heightRatio = (int) Math.floor((double) height / newHeight);
			inSampleSize = widthRatio <= heightRatio ? widthRatio : heightRatio;
		}
		return inSampleSize;
	}

	/**
	 * data is the MediaStore image id and is converted with String.valueOf. filePath is passed on
	 * as the path used to read the EXIF data.
	 */
	@Override
	protected Bitmap processBitmap(Object data, String filePath) {
		return processBitmap(String.valueOf(data), filePath);
	}

	public boolean downloadUrlToStream(String urlString) {
		return true;
	}

	/**
	 * The system property applies to the whole process, so on those versions every later HTTP
	 * connection stops reusing sockets.
	 */
	public static void disableConnectionReuseIfNecessary() {
		// Disable HTTP keep-alive before Froyo
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
			System.setProperty("http.keepAlive", "false");
		}
	}
}

/*
 * Drives a full-screen camera capture: the preview surface's callbacks open the back camera when
 * the surface exists and release it when it goes away, and every other action uses the camera
 * field only while it is non-null. takePhoto reapplies the size, focus and orientation setup and
 * hands pictureCallback to takePicture. The callback rotates the JPEG upright, saves it under a
 * timestamp name in external storage, asks the media scanner to index it and opens
 * PhotoEditActivity with the path. Touches set focus and metering areas, and buttons toggle the
 * flash or switch between front and back cameras, each of which reopens and reconfigures the
 * preview.
 */
package com.elrimex.elrimex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CameraSizeHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Receives both surface lifecycle events and autofocus results for the current camera.
 */
public class TakePhotoActivity extends BaseFragmentActivity implements Camera.AutoFocusCallback, SurfaceHolder.Callback {

	private SurfaceView previewView;
	private SurfaceHolder previewHolder;
	private ImageView takePhotoButton;
	private ImageView cancelButton;
	private ImageView switchCameraButton;
	private ImageView lightButton;
	// 相机
	private Camera camera;
	// Camera whose capture has not yet delivered its picture
	private Camera capturingCamera;

	// 闪光灯关闭标志
	private boolean flashOff = true;
	// 1: 使用后置摄像头, 0: 使用前置摄像头
	private int cameraFacing = 1;

	/**
	 * True after a preview restart in switchCamera or after a failed save; surfaceDestroyed calls
	 * stopPreview only while it is true, then always releases the camera.
	 */
	boolean previewStopped = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_take_photo);
		initViews();
		initListeners();
	}

	private void initViews() {
		// 创建照相机预览
		previewView = (SurfaceView) findViewById(R.id.takephoto_surfaceView);
		previewHolder = previewView.getHolder();
		previewHolder.addCallback(this);
		// Push-buffer surfaces are the type the camera preview writes into on older platform
		// versions.
		previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		takePhotoButton = (ImageView) findViewById(R.id.takephoto);
		cancelButton = (ImageView) findViewById(R.id.photocancel);
		switchCameraButton = (ImageView) findViewById(R.id.changephoto);
		lightButton = (ImageView) findViewById(R.id.light);
	}

	private void initListeners() {
		// 监听ImageView的点击事件
		takePhotoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ignores taps while the current camera still owes a picture; after a camera
				// switch capturingCamera no longer equals camera, so a new capture is allowed.
				if (camera == null || capturingCamera == camera)
					return;
				takePhoto();
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		switchCameraButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (camera == null)
					return;
				switchCamera();
			}
		});

		lightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (camera == null)
					return;
				// The flag and the button icon flip on every tap, even when the camera supports
				// none of the wanted modes; the parameters are then written back unchanged.
				Camera.Parameters mParameters = camera.getParameters();
				String flashMode = null;
				if (flashOff) {
					flashMode = findSupportedFlashMode(mParameters.getSupportedFlashModes(), Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_ON);
					flashOff = false;
					lightButton.setBackgroundResource(R.drawable.photolightopen);
				} else {
					flashOff = true;
					flashMode = findSupportedFlashMode(mParameters.getSupportedFlashModes(), Camera.Parameters.FLASH_MODE_OFF);
					lightButton.setBackgroundResource(R.drawable.photolightclose);
				}
				if (flashMode != null)
					mParameters.setFlashMode(flashMode);
				camera.setParameters(mParameters);
			}
		});
	}

	/**
	 * Returns the first desired mode the camera lists, in the caller's order, or null when the
	 * list is null or has none of them. Example: supported off and on, desired torch then on,
	 * gives on.
	 */
	private static String findSupportedFlashMode(Collection<String> supportedFlashModes, String... desiredFlashModes) {
		if (supportedFlashModes != null) {
			for (String desiredFlashMode : desiredFlashModes) {
				if (supportedFlashModes.contains(desiredFlashMode))
					return desiredFlashMode;
			}
		}
		return null;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Opens the default camera only if none is held, so a second surfaceCreated does not leak
		// the open one.
		if (camera == null) {
			try {
				// 获取相机
				camera = Camera.open();
				// Camera.open with no argument opens the first back-facing camera, so facing is
				// reset to back here.
				cameraFacing = 1;
				camera.setPreviewDisplay(holder);
				configureCamera();
				// 启动预览
				camera.startPreview();
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure while opening or starting the preview shows a dialog that can't be
				// dismissed, and its only button closes the activity.
				new AlertDialog.Builder(TakePhotoActivity.this).setMessage("请在\"设置-权限管理\"选项中允许示例App访问你的相机").setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).setCancelable(false).show();
			}
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The camera must be released when the surface goes away, or other apps can't open it;
		// camera is nulled so every handler sees it is gone.
		if (camera != null) {
			if (previewStopped) {
				camera.stopPreview();
				previewStopped = false;
			}
			camera.release();
			camera = null;
		}
	}

	/**
	 * 自动聚焦回调
	 */
	@Override
	public void onAutoFocus(boolean success, Camera camera) {
	}

	private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
		public void onPictureTaken(byte[] data, Camera camera) {
			// Cleared first so the shutter works again whatever happens below.
			capturingCamera = null;
			// The camera may have been released in surfaceDestroyed while the capture was pending;
			// then the picture is dropped.
			if (TakePhotoActivity.this.camera == null) {
				return;
			}
			if (data != null) {
				String save_file = "";
				try {
					Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    Bitmap rotate;
                    // Facing 0 means the front camera, whose image is turned 270 degrees; the back
                    // camera's is turned 90, matching the 90-degree display orientation set in
                    // configureCamera.
                    if(cameraFacing == 0){
                        rotate = rotateBitmap(bitmap, 270);
                    } else{
                        rotate = rotateBitmap(bitmap, 90);
                    }
					// 保存拍摄的图片
					if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 检查SD卡是否存在
						Calendar c = new GregorianCalendar();
						SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
						String pictureName = df.format(c.getTime());

						// The name has second resolution in the yyyyMMddHHmmss pattern and is
						// placed at the root of external storage.
						save_file = Environment.getExternalStorageDirectory().getPath() + "/" + pictureName + ".jpg";

						File file = new File(save_file);
						if (!file.exists()) {
							file.createNewFile();
						}
						BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(file));
						try {
							rotate.compress(Bitmap.CompressFormat.JPEG, 100, os);

							os.flush();
						} finally {
							os.close();
						}
						rotate.recycle();
						// On success the preview is stopped because the activity is about to
						// finish.
						TakePhotoActivity.this.camera.stopPreview();
						previewStopped = false;
					} else {
						Toast.makeText(TakePhotoActivity.this, "没有检测到内存卡", Toast.LENGTH_SHORT).show();
						// With no mounted storage the preview is restarted so the user can keep
						// shooting, and save_file stays empty.
						TakePhotoActivity.this.camera.stopPreview();
						TakePhotoActivity.this.camera.startPreview();
						previewStopped = true;
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					save_file = "";
					Toast.makeText(TakePhotoActivity.this, "照片保存失败", Toast.LENGTH_SHORT).show();
					TakePhotoActivity.this.camera.startPreview();
					previewStopped = true;
				}
				// This runs only for a saved picture. After an exception or when no card was
				// mounted, save_file is empty and the preview stays open.
				if (save_file.length() == 0) {
					return;
				}
				// Broadcasting the scan request makes the new file visible to gallery apps before
				// the editor opens it.
				TakePhotoActivity.scanMediaFile(TakePhotoActivity.this, save_file);
				Intent intent = new Intent(TakePhotoActivity.this, PhotoEditActivity.class);
                intent.putExtra("path", save_file);
				startActivity(intent);
				finish();
			}
		}
	};

    private static void scanMediaFile(Context context, String filePath) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(filePath));
        scanIntent.setData(uri);
        context.sendBroadcast(scanIntent);
    }

	public Camera getCamera() {
		return camera;
	}

	public void focusOnTouch(MotionEvent event) {
		if (camera != null) {
			// The metering rectangle is 1.5 times the focus rectangle's side (450 against 300)
			// around the same point.
			Rect focusRect = calculateTapArea(event.getRawX(), event.getRawY(), 1f);
			Rect meteringRect = calculateTapArea(event.getRawX(), event.getRawY(), 1.5f);
			Camera.Parameters parameters = camera.getParameters();
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			// Areas are set only when the camera reports support for them; a max count of 0 means
			// none.
			if (parameters.getMaxNumFocusAreas() > 0) {
				List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
				focusAreas.add(new Camera.Area(focusRect, 1000));

				parameters.setFocusAreas(focusAreas);
			}

			if (parameters.getMaxNumMeteringAreas() > 0) {
				List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>();
				meteringAreas.add(new Camera.Area(meteringRect, 1000));
				parameters.setMeteringAreas(meteringAreas);
			}

			// If the camera rejects the parameters, autofocus is started with the old settings;
			// either way focus is then cancelled and restarted with the current ones.
			try {
				camera.setParameters(parameters);
			} catch (Exception e) {
				camera.autoFocus(this);
				e.printStackTrace();
			}
			camera.cancelAutoFocus();
			camera.autoFocus(this);
		}
	}

	/**
	 * Returns null while no camera is open.
	 */
	public Camera.Size getPreviewSize() {
		if (camera != null)
			return camera.getParameters().getPreviewSize();
		return null;
	}

	/**
	 * Limits value to the range min to max; example: 1150 with -1000 and 1000 gives 1000, and
	 * -1200 gives -1000.
	 */
	private int clampValue(int value, int min, int max) {
		int result = 0;
		if (value > max) {
			result = max;
		} else {
			result = value < min ? min : value;
		}
		return result;
	}

	/**
	 * Maps a touch point to camera area coordinates. For example, a touch at the centre of the
	 * preview view gives centerX 0, so left is -150 and right is 150. Near an edge the rectangle shrinks:
	 * centerX 1000 gives left 850 and right 1000.
	 */
	private Rect calculateTapArea(float x, float y, float size) {
		// The side length in camera coordinates: 300 for size 1, 450 for size 1.5.
		int areaSize = Float.valueOf(300 * size).intValue();
		int[] location = new int[2];
		previewView.getLocationOnScreen(location);
		// Converts the screen touch into a fraction of the preview view, 0 at its top-left and 1
		// at its bottom-right.
		float viewX = (x - location[0]) / previewView.getWidth();
		float viewY = (y - location[1]) / previewView.getHeight();
		// The display is turned 90 degrees, so sensor x follows the view's y and sensor y the
		// reversed view x. The front camera preview is mirrored.
		int centerX = (int) ((cameraFacing == 0 ? 1 - viewY : viewY) * 2000 - 1000);
		int centerY = (int) ((1 - viewX) * 2000 - 1000);
		int left = clampValue(centerX - areaSize / 2, -1000, 1000);
		// right and bottom are clamped after adding the full side to the clamped left and top, so
		// a rectangle at an edge is narrower rather than shifted.
		int right = clampValue(left + areaSize, -1000, 1000);
		int top = clampValue(centerY - areaSize / 2, -1000, 1000);
		int bottom = clampValue(top + areaSize, -1000, 1000);
		return new Rect(left, top, right, bottom);
	}

	/**
	 * Runs for every touch event the activity receives, including moves, so each one re-sends
	 * focus parameters.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		focusOnTouch(event);
		return super.onTouchEvent(event);
	}

	/**
	 * Only called after the click handler has checked that a camera is open and not already
	 * capturing.
	 */
	public void takePhoto() {
		configureCamera();
		camera.takePicture(null, null, pictureCallback);
		// Recorded after takePicture so the shutter button ignores taps until pictureCallback
		// runs.
		capturingCamera = camera;
	}

	private void configureCamera() {
		Camera.Parameters parameters = camera.getParameters();
		// Sizes are chosen from the camera's own supported lists by CameraSizeHelper with a target
		// of 800.
		Camera.Size size = CameraSizeHelper.getInstance().choosePreviewSize(parameters.getSupportedPreviewSizes(), 800);
		Camera.Size sizep = CameraSizeHelper.getInstance().choosePictureSize(parameters.getSupportedPictureSizes(), 800);
		parameters.setPreviewSize(size.width, size.height);
		parameters.setPictureSize(sizep.width, sizep.height);
		parameters.setJpegQuality(100);
		// Continuous picture focus is used only when the camera lists it; otherwise the current
		// focus mode is kept.
		if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
		}
		camera.cancelAutoFocus();
		// Turns the preview 90 degrees; calculateTapArea and the picture rotation both rely on
		// this orientation.
		camera.setDisplayOrientation(90);
		camera.setParameters(parameters);
	}

	/**
	 * Moves to the first camera facing the other way. If there is no such camera, the loop ends
	 * without a match and the current camera stays open.
	 */
	public void switchCamera() {
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		int numberOfCameras = Camera.getNumberOfCameras();
		if (numberOfCameras > 0) {
			for (int i = 0; i < numberOfCameras; i++) {
				Camera.getCameraInfo(i, cameraInfo);
				if (cameraFacing == 1) {
					if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
						// The old camera is stopped and released before the new one opens, since
						// both can't be held at once.
						camera.stopPreview();
						camera.release();
						camera = null;
						camera = Camera.open(i);
						try {
							camera.setPreviewDisplay(previewHolder);
						} catch (IOException e) {
							e.printStackTrace();
						}
						configureCamera();
						// 启动预览
						camera.startPreview();
						previewStopped = true;
						cameraFacing = 0;
						break;
					}
				} else if (cameraFacing == 0) {
					if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
						camera.stopPreview();
						camera.release();
						camera = null;
						camera = Camera.open(i);
						try {
							camera.setPreviewDisplay(previewHolder);
						} catch (IOException e) {
							e.printStackTrace();
						}
						configureCamera();
						// 启动预览
						camera.startPreview();
						previewStopped = true;
						cameraFacing = 1;
						break;
					}
				}
			}
		}
	}

    /**
     * Returns a rotated copy and recycles the source; if the copy can't be made because memory
     * runs out, the unrotated source is returned and stays usable.
     */
    public static Bitmap rotateBitmap(Bitmap src, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotateBitmap = null;
        try {
            rotateBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        } catch (OutOfMemoryError ex) {
        }
        if (rotateBitmap == null) {
            rotateBitmap = src;
        }
        // The source is recycled only when a distinct bitmap was returned, so the caller always
        // gets a live bitmap.
        if (src != rotateBitmap) {
            src.recycle();
        }
        return rotateBitmap;
    }
}

// Stand-in for CGE gpuimage-plus (org.wysaid): the native filter renderer is not here; a plain camera surface: no preview, no shots and no recording.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class CameraRecordGLSurfaceView extends SurfaceView {

    public interface OnCreateCallback {
        void createOver();
    }

    public interface TakePictureCallback {
        void takePictureOK(Bitmap bmp);
    }

    public interface StartRecordingCallback {
        void startRecordingOver(boolean success);
    }

    public interface EndRecordingCallback {
        void endRecordingOK();
    }

    public interface ReleaseOKCallback {
        void releaseOK();
    }

    private String mFilterConfig;
    private boolean mCameraForward;

    public CameraRecordGLSurfaceView(Context context) {
        super(context);
    }

    public CameraRecordGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void presetCameraForward(boolean cameraBackForward) {
        mCameraForward = cameraBackForward;
    }

    public void presetRecordingSize(int width, int height) {
    }

    public void setFitFullView(boolean fit) {
    }

    public void setPictureSize(int width, int height, boolean isBigger) {
    }

    /** The surface is ready once attached. */
    public void setOnCreateCallback(final OnCreateCallback callback) {
        if (callback != null) {
            post(callback::createOver);
        }
    }

    /**
     * Only stored here, so no filter is ever applied; the library's view applies it to the camera
     * preview.
     */
    public void setFilterWithConfig(String config) {
        mFilterConfig = config;
    }

    /**
     * Always false here; the library's view sets the camera's flash mode and returns whether that
     * worked.
     */
    public boolean setFlashLightMode(String mode) {
        return false;
    }

    public void switchCamera() {
        mCameraForward = !mCameraForward;
    }

    /** No camera frame can be taken: the callback gets null. */
    public void takeShot(TakePictureCallback callback) {
        if (callback != null) {
            callback.takePictureOK(null);
        }
    }

    /** Recording cannot start: the callback gets false. */
    public void startRecording(String filename, String rotation, StartRecordingCallback callback) {
        if (callback != null) {
            callback.startRecordingOver(false);
        }
    }

    public void endRecording(EndRecordingCallback callback) {
        if (callback != null) {
            callback.endRecordingOK();
        }
    }

    public void release(ReleaseOKCallback callback) {
        if (callback != null) {
            callback.releaseOK();
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }
}

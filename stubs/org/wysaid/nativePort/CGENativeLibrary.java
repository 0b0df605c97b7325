// Stand-in for CGE gpuimage-plus (org.wysaid): the native filter renderer is not here; the image-loading hook and blend modes.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {
    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    public enum TextureBlendMode {
        CGE_BLEND_MIX, CGE_BLEND_ADD, CGE_BLEND_ADDREV, CGE_BLEND_MULTIPLY, CGE_BLEND_SCREEN
    }

    private static LoadImageCallback sLoadImageCallback;
    private static Object sCallbackArg;

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        sLoadImageCallback = callback;
        sCallbackArg = arg;
    }
}

package com.elrimex.elrimex.common;

import android.content.Intent;

/**
 * Stand-in for the face verification SDK of identity pages (a service the app can't have): it
 * owns the request code FACE_REQUEST_CODE and consumes results for it, so the screen does not
 * treat them as its own picks. Nothing is verified.
 */
public class WBH5FaceVerifySDK {

    public static final int FACE_REQUEST_CODE = 0x11;

    private static final WBH5FaceVerifySDK INSTANCE = new WBH5FaceVerifySDK();

    public static WBH5FaceVerifySDK getInstance() {
        return INSTANCE;
    }

    /** True when the result belongs to face verification. */
    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        return requestCode == FACE_REQUEST_CODE;
    }
}

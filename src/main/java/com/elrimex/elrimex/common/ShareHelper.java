package com.elrimex.elrimex.common;

import android.app.Activity;

/**
 * The share sheet under the name the older screens use; it is Share, with their argument order.
 */
public class ShareHelper extends Share {

    public ShareHelper(Activity activity) {
        super(activity);
    }

    public ShareHelper(Activity activity, long fid, long tid, boolean isBoard, String cityName) {
        super(activity, fid, tid, isBoard, cityName);
    }

    /** A thread's share sheet. */
    public void share(String title, String content, String imageUrl, int forum, boolean nightMode) {
        Share(title, content, imageUrl, forum, nightMode, "0");
    }

    /** A forum's or board's share sheet, with its QR code on request. */
    public void share(String link, String title, String content, String imageUrl, int type,
                      boolean showQRCode, String bidOrFid, String desc) {
        Shareforum(link, title, content, imageUrl, type, showQRCode, bidOrFid, desc, "", "");
    }
}

// Stand-in for Getui push (com.igexin.sdk): no push server here; the client keeps its settings but never registers, so it has no client id.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private boolean mPushOn = true;
    private Tag[] mTags = new Tag[0];

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public void initialize(Context context, Class<?> pushServiceClass) {
    }

    /** Null: the device never registered with a push server. */
    public String getClientid(Context context) {
        return null;
    }

    /** Keeps the tags; returns 0 (accepted). */
    public int setTag(Context context, Tag[] tags, String sn) {
        mTags = tags == null ? new Tag[0] : tags;
        return 0;
    }

    public void turnOnPush(Context context) {
        mPushOn = true;
    }

    public void turnOffPush(Context context) {
        mPushOn = false;
    }

    public boolean isPushTurnedOn(Context context) {
        return mPushOn;
    }
}

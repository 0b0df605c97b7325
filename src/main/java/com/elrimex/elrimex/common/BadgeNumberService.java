/*
 * A started service that reads the count, sets the badge through the CommonUtil call for the
 * default launcher, and stops itself.
 */
package com.elrimex.elrimex.common;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Puts the unread count ("number") on the app icon of the launchers that support it, then stops.
 */
public class BadgeNumberService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent sets the badge to 0.
        int number = intent == null ? 0 : intent.getIntExtra("number", 0);
        // Launchers other than the three matched get no badge.
        String launcher = CommonUtil.getLauncherPackageName(this);
        if ("com.huawei.android.launcher".equals(launcher)) {
            CommonUtil.huaweiBadge(this, number);
        } else if ("com.sec.android.app.launcher".equals(launcher)) {
            CommonUtil.sanxingBadge(this, number);
        } else if ("com.bbk.launcher2".equals(launcher)) {
            CommonUtil.vivoBadge(this, number);
        }
        // Stops only if no newer start request has arrived since this one.
        stopSelf(startId);
        // The system does not restart the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

package com.elrimex.elrimex.common;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.util.ConfigurationUtils;

import java.io.File;

/**
 * Started with the app: makes sure the config file (json.txt, which holds the share command
 * templates and the other settings) is on the device, fetching it once when it is missing, then
 * stops.
 */
public class CommandService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (new File(getFilesDir(), "json.txt").isFile() || ConfigurationUtils.configurationFileDownloading) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        ConfigurationUtils.configurationFileDownloading = true;
        App.LIMITED_TASK_EXECUTOR.execute(() -> {
            try {
                ConfigurationUtils.downloadConfig(getApplicationContext());
                ConfigurationUtils.onConfigDownloadFinished(getApplicationContext(), null);
            } finally {
                ConfigurationUtils.configurationFileDownloading = false;
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

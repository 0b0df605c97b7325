package com.elrimex.elrimex.helper;

import android.content.Context;
import android.os.AsyncTask;

import com.elrimex.elrimex.common.AppPaths;

import java.io.File;

/**
 * The start screen's local work: runs a piece of work off the main thread, and prepares the
 * folders the app keeps pictures and temporary files in.
 */
public class CacheHelper {

    /** Work to run in the background. */
    public interface TaskCallback {
        void onExecute();
    }

    /** Runs a TaskCallback in the background. */
    public static class CallbackTask extends AsyncTask<Void, Void, Void> {

        private final Context context;
        private final TaskCallback callback;

        public CallbackTask(Context context, TaskCallback callback) {
            this.context = context.getApplicationContext();
            this.callback = callback;
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (callback != null) {
                callback.onExecute();
            }
            return null;
        }
    }

    /** Creates the picture, cache and temporary folders. */
    public static void init(Context context) {
        for (String dir : new String[]{AppPaths.imageDir, AppPaths.tempDir, AppPaths.cacheDir,
                AppPaths.imageCacheDir, AppPaths.avatarDir, AppPaths.photoDir, AppPaths.postDir,
                AppPaths.uploadDir, AppPaths.THUMBNAIL_DIR}) {
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }
}

/*
 * Records in the local database that a thread has been read, working on a background executor.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.database.dao.NearbyReadDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.NearbyReadRecordData;
import com.elrimex.elrimex.util.LoggerUtil;

public class ReadRecordTask extends AsyncTask<Object, Void, Void> {

    public long threadId;

    public ReadRecordTask(long threadId) {
        this.threadId = threadId;
    }

    @Override
    public Void doInBackground(Object... params) {
        if (threadId <= 0)
            return null;
        try {
            NearbyReadDao nearbyReadDao = new NearbyReadDao(App.mDatabaseHelper);
            nearbyReadDao.createIfNotExists(new NearbyReadRecordData(threadId));
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return null;
    }

    /**
     * Runs on App.LIMITED_TASK_EXECUTOR rather than AsyncTask's default executor, so callers
     * should start the task through this method instead of execute.
     */
    public void start() {
        executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

}

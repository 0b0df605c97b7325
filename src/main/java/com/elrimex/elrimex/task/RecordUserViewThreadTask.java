/*
 * Sends the id of a viewed thread to the server on a worker thread and optionally delivers the
 * response to a callback on the main thread. Built with the one-argument constructor, the task has
 * no callback, and its only output is the threadResponseData field.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.RecordUserViewThreadRequestData;
import com.elrimex.elrimex.communication.data.RecordUserViewThreadResponseData;
import com.elrimex.elrimex.kotlin.App;

public class RecordUserViewThreadTask extends AsyncTask<Void, Void, RecordUserViewThreadResponseData> {
    private final long tid;
    private TaskCallBack callBack;
    /**
     * Assigned in doInBackground just before the return, so it matches the value given to
     * onPostExecute; it remains null until the background work completes.
     */
    public RecordUserViewThreadResponseData threadResponseData;

    public RecordUserViewThreadTask(long tid, TaskCallBack callBack) {
        this.tid = tid;
        this.callBack = callBack;
    }

    public RecordUserViewThreadTask(long tid) {
        this.tid = tid;
    }

    @Override
    public RecordUserViewThreadResponseData doInBackground(Void... params) {
        RecordUserViewThreadRequestData recordUserViewThreadRequestData = new RecordUserViewThreadRequestData();
        recordUserViewThreadRequestData.setVisitingTid(tid);
        ApiAccessor apiAccessor = new ApiAccessor(App.instance);
        threadResponseData = (RecordUserViewThreadResponseData) apiAccessor.execute(recordUserViewThreadRequestData);
        return threadResponseData;
    }

    @Override
    public void onPostExecute(RecordUserViewThreadResponseData responseData) {
        // Without a callback the response is not delivered, though it is still kept in
        // threadResponseData.
        if (callBack == null) {//Return directly without execute callback
            return;
        }
        callBack.onTaskDataCallback(responseData);
    }
}

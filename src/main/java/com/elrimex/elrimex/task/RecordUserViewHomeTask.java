/*
 * Reports a visit to a user's home page by sending the visited uid on a worker thread, then
 * optionally passes the response to a callback on the main thread. The one-argument constructor
 * leaves the callback null, so the request is still sent and its result is only kept in
 * homeResponseData.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.RecordUserViewHomeRequestData;
import com.elrimex.elrimex.communication.data.RecordUserViewHomeResponseData;
import com.elrimex.elrimex.kotlin.App;

public class RecordUserViewHomeTask extends AsyncTask<Void, Void, RecordUserViewHomeResponseData> {
    private final long uid;
    private TaskCallBack callBack;
    /**
     * Written on the worker thread in doInBackground; it stays null until that finishes, and then
     * holds whatever execute returned, null included.
     */
    public RecordUserViewHomeResponseData homeResponseData;

    public RecordUserViewHomeTask(long uid, TaskCallBack callBack) {
        this.uid = uid;
        this.callBack = callBack;
    }

    public RecordUserViewHomeTask(long uid) {
        this.uid = uid;
    }

    @Override
    public RecordUserViewHomeResponseData doInBackground(Void... params) {
        RecordUserViewHomeRequestData recordUserViewHomeRequestData = new RecordUserViewHomeRequestData();
        recordUserViewHomeRequestData.setVisitingUid(uid);
        ApiAccessor apiAccessor = new ApiAccessor(App.instance);
        homeResponseData = (RecordUserViewHomeResponseData) apiAccessor.execute(recordUserViewHomeRequestData);
        return homeResponseData;
    }

    @Override
    public void onPostExecute(RecordUserViewHomeResponseData responseData) {
        // The result stays in homeResponseData even when it is not delivered.
        if (callBack == null) //Return directly without execute callback
            return;
        callBack.onTaskDataCallback(responseData);
    }

}

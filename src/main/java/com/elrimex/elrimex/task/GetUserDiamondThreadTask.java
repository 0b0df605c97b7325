/*
 * Fixes uid, log flag and page at construction, adds the current city while running on the worker
 * thread, and hands the typed response to the TaskCallBack on the main thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetUserDiamondThreadRequestData;
import com.elrimex.elrimex.communication.data.GetUserDiamondThreadResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;

/**
 * Loads one page of a user's diamond threads (log 1: the user's own diamond log). The callback
 * gets the response, or null when the request failed.
 */
public class GetUserDiamondThreadTask extends AsyncTask<Void, Void, GetUserDiamondThreadResponseData> {

    private final long uid;
    /**
     * Sent as given without a check, so values other than 1 reach the server unchanged.
     */
    private final int log;
    private final int page;
    private final TaskCallBack callBack;

    public GetUserDiamondThreadTask(long uid, int log, int page, TaskCallBack callBack) {
        this.uid = uid;
        this.log = log;
        this.page = page;
        this.callBack = callBack;
    }

    @Override
    protected GetUserDiamondThreadResponseData doInBackground(Void... params) {
        GetUserDiamondThreadRequestData request = new GetUserDiamondThreadRequestData();
        request.setUid(uid);
        request.setLog(log);
        request.setPage(page);
        // Read at run time, so the city current when the task executes is the one sent.
        request.setCityName(AppContent.getCityName());
        return (GetUserDiamondThreadResponseData) new ApiAccessor(App.instance).execute(request);
    }

    @Override
    protected void onPostExecute(GetUserDiamondThreadResponseData result) {
        if (callBack != null) callBack.onTaskDataCallback(result);
    }
}

/*
 * Sends one ad-list request for a comma-separated id string and passes the typed response to a
 * TaskCallBack on the main thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetThreadInfoAdvListRequestData;
import com.elrimex.elrimex.communication.data.GetThreadInfoAdvListResponseData;
import com.elrimex.elrimex.kotlin.App;

/**
 * Loads the advertisements of the given ad places (comma-separated ids). The callback gets the
 * response, or null when the request failed.
 */
public class GetThreadInfoAdvListTask extends AsyncTask<Void, Void, GetThreadInfoAdvListResponseData> {

    /**
     * Sent as one string without splitting or checking, so an empty or malformed list reaches the
     * server unchanged.
     */
    private final String advids;
    private final TaskCallBack callBack;

    public GetThreadInfoAdvListTask(String advids, TaskCallBack callBack) {
        this.advids = advids;
        this.callBack = callBack;
    }

    @Override
    protected GetThreadInfoAdvListResponseData doInBackground(Void... params) {
        GetThreadInfoAdvListRequestData request = new GetThreadInfoAdvListRequestData();
        request.setAdvids(advids);
        return (GetThreadInfoAdvListResponseData) new ApiAccessor(App.instance).execute(request);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(GetThreadInfoAdvListResponseData result) {
        // With no callback the loaded ads are simply dropped.
        if (callBack != null) callBack.onTaskDataCallback(result);
    }
}

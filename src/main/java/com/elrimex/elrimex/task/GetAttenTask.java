/*
 * Fetches one page of 20 attention entries for a user id in the background and passes the
 * response, even a null one, to the callback on the main thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetAttentionRequestData;
import com.elrimex.elrimex.communication.data.GetAttentionResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;

public class GetAttenTask extends AsyncTask<Integer, Void, GetAttentionResponseData> {

    private final long uid;
    private final int page;
    private final String cityname;
    private final TaskCallBack callBack;

    /**
     * Reads the city name from AppContent when the task is built, not when it runs.
     */
    public GetAttenTask(long uid, int page, TaskCallBack callBack) {
        this.uid = uid;
        this.page = page;
        this.cityname = AppContent.getCityName();
        this.callBack = callBack;
    }

    public GetAttenTask(long uid, int page, String cityname, TaskCallBack callBack) {
        this.uid = uid;
        this.page = page;
        this.cityname = cityname;
        this.callBack = callBack;
    }

    @Override
    public GetAttentionResponseData doInBackground(Integer... integers) {
        GetAttentionRequestData data = new GetAttentionRequestData();
        data.setUid(uid);
        data.setPage(page);
        // The page size is fixed at 20 whatever the caller asks for.
        data.setPerPage(20);
        data.setDominCity(cityname);
        return (GetAttentionResponseData) new ApiAccessor(App.instance).execute(data);
    }

    @Override
    public void onPostExecute(GetAttentionResponseData responseData) {

        if (callBack == null) {
            return;
        }
        callBack.onTaskDataCallback(responseData);
    }

}

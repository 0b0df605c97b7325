/*
 * Requests one model's data in the background and delivers the response to the optional callback
 * on the main thread. The two constructors identify the model in different ways: one uses a tid,
 * and the other uses fid plus modelId while tid keeps its default of 0. doInBackground picks the
 * request shape from tid, adds the city, and turns off the success message before executing.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetModelRequestData;
import com.elrimex.elrimex.communication.data.GetModelResponseData;
import com.elrimex.elrimex.kotlin.App;

public class GetModelTask extends AsyncTask<Void, Void, GetModelResponseData> {
    private final TaskCallBack callBack;
    private String fid;
    /**
     * Stays 0 when the fid/modelId constructor is used, and that 0 is what makes doInBackground
     * fall back to fid and modelId.
     */
    private long tid;
    private String modelId;
    private final String cityName;

    public GetModelTask(long tid, String cityName, TaskCallBack callBack) {
        this.callBack = callBack;
        this.tid = tid;
        this.cityName = cityName;
    }

    public GetModelTask(String fid, String modelId, String cityName, TaskCallBack callBack) {
        this.callBack = callBack;
        this.fid = fid;
        this.modelId = modelId;
        this.cityName = cityName;
    }

    @Override
    public GetModelResponseData doInBackground(Void... params) {
        GetModelRequestData requestData = new GetModelRequestData(tid);
        // A tid of 0 or below means fid and modelId identify the model; with a positive tid these
        // setters are skipped, and fid and modelId were never assigned anyway.
        if (tid <= 0) {
            requestData.setFid(fid);
            requestData.setModelId(modelId);
        }
        requestData.setDominCity(cityName);
        ApiAccessor apiAccessor = new ApiAccessor(App.instance);
        apiAccessor.setShowSuccessMessage(false);
        GetModelResponseData responseData = (GetModelResponseData) apiAccessor.execute(requestData);
        return responseData;
    }

    @Override
    public void onPostExecute(GetModelResponseData data) {
        if (callBack == null)
            return;
        callBack.onTaskDataCallback(data);
    }
}

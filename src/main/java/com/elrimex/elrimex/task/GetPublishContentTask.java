/*
 * Fetches the content of one published item by id in the background and passes it to the optional
 * callback on the main thread. The result is kept only when the server reports code 1. Any other
 * code, or no response at all, reaches the callback as null, so the callback cannot tell these
 * failures apart. The city is optional: the shorter constructor leaves it null, and then no domain
 * city is sent.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetPublishContentRequestData;
import com.elrimex.elrimex.communication.data.GetPublishContentResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

public class GetPublishContentTask extends AsyncTask<Object, Void, GetPublishContentResponseData> {
    private final int publishId;
    /**
     * Not final because the shorter constructor never assigns it, so it stays null, and
     * doInBackground checks for that before use.
     */
    private String cityName;
    private final TaskCallBack callBack;

    public GetPublishContentTask(int publishId, TaskCallBack callBack) {
        this.publishId = publishId;
        this.callBack = callBack;
    }

    public GetPublishContentTask(int publishId, String cityName, TaskCallBack callBack) {
        this.publishId = publishId;
        this.callBack = callBack;
        this.cityName = cityName;
    }

    @Override
    public GetPublishContentResponseData doInBackground(Object... objects) {
        Accessor<IRequestData, IResponseData> apiAccessor = new ApiAccessor(App.instance);
        GetPublishContentRequestData requestData = new GetPublishContentRequestData();
        requestData.setPublishId(publishId);
        // Only null is checked, so an empty string is still sent as the domain city.
        if (cityName != null) {
            requestData.setDominCity(cityName);
        }
        GetPublishContentResponseData responseData = (GetPublishContentResponseData) apiAccessor.execute(requestData);
        // Code 1 is the only accepted value; for example, a response with code 0 is discarded and
        // the callback receives null.
        if (responseData != null && responseData.getCode() == 1L)
            return responseData;
        else
            return null;
    }

    @Override
    public void onPostExecute(GetPublishContentResponseData data) {
        if (callBack == null)
            return;
        callBack.onTaskDataCallback(data);
    }
}

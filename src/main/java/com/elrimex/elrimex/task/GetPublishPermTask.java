/*
 * Sends one permission request for a fids string and domain city given to the constructor,
 * ignoring the String arguments passed to execute. The response is passed to the optional callback
 * on the main thread unchanged and unchecked, so the callback receives whatever execute returned.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetPublishPermRequestData;
import com.elrimex.elrimex.communication.data.GetPublishPermResponseData;
import com.elrimex.elrimex.kotlin.App;

public class GetPublishPermTask extends AsyncTask<String, Void, GetPublishPermResponseData> {
    private final TaskCallBack callBack;
    private final String fids;
    private final String cityname;

    public GetPublishPermTask(String fids, String cityName, TaskCallBack callBack) {
        this.fids = fids;
        this.cityname = cityName;
        this.callBack = callBack;
    }

    @Override
    public GetPublishPermResponseData doInBackground(String... strings) {
        GetPublishPermRequestData requestData = new GetPublishPermRequestData();
        // The string is sent as given; the Observable variant builds it as comma-joined fids such
        // as "12,34".
        requestData.setFids(fids);
        requestData.setDominCity(cityname);
        GetPublishPermResponseData responseData = (GetPublishPermResponseData) new ApiAccessor(App.instance).execute(requestData);
        return responseData;
    }

    @Override
    public void onPostExecute(GetPublishPermResponseData data) {
        if (callBack == null) {
            return;
        }
        callBack.onTaskDataCallback(data);
    }
}

/*
 * Loads a user's latest medals on an AsyncTask and hands the response to a callback on the main
 * thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetLatestMedalsRequestData;
import com.elrimex.elrimex.communication.data.GetLatestMedalsResponseData;
import com.elrimex.elrimex.kotlin.App;

public class GetLatestMedalsTask extends AsyncTask<Integer, Void, GetLatestMedalsResponseData> {
    private final long uid;
    private final String cityname;
    private final TaskCallBack callBack;

    public GetLatestMedalsTask(final long uid, final String cityname ,final TaskCallBack callBack) {
        this.uid = uid;
        this.cityname = cityname;
        this.callBack = callBack;
    }

    @Override
    public GetLatestMedalsResponseData doInBackground(Integer... params) {
        final GetLatestMedalsRequestData requestData = new GetLatestMedalsRequestData();
        requestData.setUid(uid);
        requestData.setCityName(cityname);
        // The same city name fills both the city and the domain city fields.
        requestData.setDominCity(cityname);
        final ApiAccessor accessor = new ApiAccessor(App.instance);
        final GetLatestMedalsResponseData responseData = (GetLatestMedalsResponseData) accessor.execute(requestData);
        return responseData;
    }

    @Override
    public void onPostExecute(final GetLatestMedalsResponseData getLatestMedalsResponseData) {
        // The callback is optional, and a null response is still passed on to it.
        if (null == callBack) {
            return;
        }
        callBack.onTaskDataCallback(getLatestMedalsResponseData);
    }
}

/*
 * Fetches the current user's mobile query setting on a background thread through ApiAccessor and
 * hands the response to the optional callback on the main thread. doInBackground builds a request
 * with no arguments, sends it, stores the result in lastResponse and returns it. onPostExecute
 * forwards that same object unchecked, whatever execute returned.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetCurrentUserMobileQuerySettingRequestData;
import com.elrimex.elrimex.communication.data.GetCurrentUserMobileQuerySettingResponseData;
import com.elrimex.elrimex.kotlin.App;

public class GetMobileQuerySettingTask extends AsyncTask<Void, Void, GetCurrentUserMobileQuerySettingResponseData> {
    private final TaskCallBack callBack;
    /**
     * Holds the same object that is passed to the callback and stays null until doInBackground has
     * finished.
     */
    public GetCurrentUserMobileQuerySettingResponseData lastResponse;

    public GetMobileQuerySettingTask(TaskCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public GetCurrentUserMobileQuerySettingResponseData doInBackground(Void... params) {
        GetCurrentUserMobileQuerySettingRequestData data = new GetCurrentUserMobileQuerySettingRequestData();
        ApiAccessor apiAccessor = new ApiAccessor(App.instance);
        GetCurrentUserMobileQuerySettingResponseData responseData = (GetCurrentUserMobileQuerySettingResponseData) apiAccessor.execute(data);
        lastResponse = responseData;
        return responseData;
    }

    @Override
    public void onPostExecute(GetCurrentUserMobileQuerySettingResponseData data) {
        if (callBack == null)
            return;
        callBack.onTaskDataCallback(data);
    }
}

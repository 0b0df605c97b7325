/*
 * Sends a clean-user-view-thread request for a city on the worker thread. The response is stored
 * in the public cleanUserViewResponse field and handed to the callback on the UI thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.CleanUserViewThreadRequestData;
import com.elrimex.elrimex.communication.data.CleanUserViewThreadResponseData;
import com.elrimex.elrimex.communication.data.HttpRequestData;
import com.elrimex.elrimex.kotlin.App;

public class CleanUserViewTask extends AsyncTask<Void, Void, CleanUserViewThreadResponseData> {

    /**
     * Defaults to "", so the callback-only constructor still sends a non-null city.
     */
    private String cityname = "";
    private final TaskCallBack callBack;
    public CleanUserViewThreadResponseData cleanUserViewResponse;

    public CleanUserViewTask(String cityname, TaskCallBack callBack) {
        this.cityname = cityname;
        this.callBack = callBack;
    }

    public CleanUserViewTask(TaskCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public CleanUserViewThreadResponseData doInBackground(Void... params) {
        // It is held as HttpRequestData only to call setDominCity, and the object created is still
        // the clean request.
        HttpRequestData httpRequestData = new CleanUserViewThreadRequestData();
        httpRequestData.setDominCity(cityname);
        // The field is set on the worker thread before onPostExecute receives the same object.
        return cleanUserViewResponse = (CleanUserViewThreadResponseData) new ApiAccessor(App.instance).execute(httpRequestData);
    }

    @Override
    public void onPostExecute(CleanUserViewThreadResponseData responseData) {
        if (callBack == null) {
            return;
        }
        callBack.onTaskDataCallback(responseData);
    }

}

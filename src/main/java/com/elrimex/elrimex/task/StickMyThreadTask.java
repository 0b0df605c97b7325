/*
 * Asks the server to set a stick value on one thread for the current city, and reports success as
 * a Boolean to a callback on the main thread. The raw server response is kept in the public
 * responseData field, so callers can read its details once the task has finished.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.StickMyThreadRequestData;
import com.elrimex.elrimex.communication.data.StickMyThreadResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;

public class StickMyThreadTask extends AsyncTask<Object, Void, Boolean> {

    /**
     * Written on the background thread in doInBackground, and null when the accessor returned
     * nothing.
     */
    public StickMyThreadResponseData responseData;

    private final TaskCallBack callBack;
    private final int stick;
    private final long tid;

    public StickMyThreadTask(long _tid, int _stick, TaskCallBack callBack){
        tid = _tid;
        stick = _stick;
        this.callBack = callBack;
    }

    @Override
    public Boolean doInBackground(Object... input) {
        Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance);
        StickMyThreadRequestData requestData = new StickMyThreadRequestData();
        requestData.setStick(stick);
        requestData.setTid(tid);
        requestData.setDominCity(AppContent.getCityName());
        responseData = (StickMyThreadResponseData) accessor.execute(requestData);
        // Reduces the outcome to a flag: a null response and a response whose isSuccess is false
        // both give false.
        return responseData != null && responseData.isSuccess();
    }

    @Override
    public void onPostExecute(Boolean responseData) {
        if(callBack == null)
            return;
        callBack.onTaskDataCallback(responseData);
    }
}

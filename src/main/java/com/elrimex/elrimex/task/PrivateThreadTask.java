/*
 * Sends a request that updates a thread's private flag on a background thread and reports whether
 * it succeeded. The constructor captures every request value. doInBackground builds and executes
 * the request and keeps the raw reply in responseData. onPostExecute then hands the Boolean
 * outcome to the callback on the main thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.UpdateIsPrivateRequestData;
import com.elrimex.elrimex.communication.data.UpdateIsPrivateResponseData;
import com.elrimex.elrimex.kotlin.App;

public class PrivateThreadTask extends
        AsyncTask<Object, Void, Boolean> {
    private final long tid;
    private final int isPrivate;
    private final long bid;
    private final TaskCallBack callBack;
    private final boolean isBidThread;
    /**
     * Holds the raw server reply once doInBackground has run; it is null before then or when the
     * accessor returned nothing.
     */
    public UpdateIsPrivateResponseData responseData;
    private final String mCityName;

    public PrivateThreadTask(long tid, int isPrivate, boolean isBidThread, String cityName, long bid, TaskCallBack callBack) {
        this.tid = tid;
        this.isPrivate = isPrivate;
        this.isBidThread = isBidThread;
        this.bid = bid;
        this.mCityName = cityName;
        this.callBack = callBack;
    }

    @Override
    public Boolean doInBackground(Object... params) {
        final ApiAccessor accessor = new ApiAccessor(App.instance);
        final UpdateIsPrivateRequestData updateIsPrivateRequestData=new UpdateIsPrivateRequestData(isBidThread);
        // The board id is sent only for board threads; the same flag also chose the request
        // variant when it was constructed above.
        if(isBidThread) {
            updateIsPrivateRequestData.setBid(bid);
        }
        updateIsPrivateRequestData.setIsPrivate(isPrivate);
        updateIsPrivateRequestData.setTid(tid);
        updateIsPrivateRequestData.setDominCity(mCityName);
        responseData=(UpdateIsPrivateResponseData)accessor.execute(updateIsPrivateRequestData);
        return responseData != null && responseData.isSuccess();
    }

    @Override
    public void onPostExecute(Boolean result) {
        if (callBack == null) {
            return;
        }
        callBack.onTaskDataCallback(result);
    }

}

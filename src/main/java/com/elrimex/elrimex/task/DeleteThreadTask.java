/*
 * Fixed at construction, the inputs become a delete request built on the AsyncTask worker thread,
 * and the result goes to the callback on the main thread; like any AsyncTask, an instance can be
 * executed only once.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.DeleteManageThreadRequestData;
import com.elrimex.elrimex.communication.data.DeleteManageThreadResponseData;
import com.elrimex.elrimex.kotlin.App;

/**
 * Deletes (as a manager) thread tid of forum fid in the given city. The callback gets the
 * response, or null when the request failed.
 */
public class DeleteThreadTask extends AsyncTask<Void, Void, DeleteManageThreadResponseData> {

    private final long fid;
    private final long tid;
    private final String cityName;
    private final ResultCallback callback;

    public DeleteThreadTask(long fid, long tid, String cityName, ResultCallback callback) {
        this.fid = fid;
        this.tid = tid;
        this.cityName = cityName;
        this.callback = callback;
    }

    @Override
    protected DeleteManageThreadResponseData doInBackground(Void... params) {
        DeleteManageThreadRequestData request = new DeleteManageThreadRequestData();
        request.setFid(fid);
        request.setTid(tid);
        request.setCityName(cityName);
        // The cast assumes the accessor answers this request with a
        // DeleteManageThreadResponseData; any other type would throw ClassCastException on the
        // worker thread.
        return (DeleteManageThreadResponseData) new ApiAccessor(App.instance).execute(request);
    }

    @Override
    protected void onPostExecute(DeleteManageThreadResponseData result) {
        // A null callback just drops the result.
        if (callback != null) callback.onResult(result);
    }
}

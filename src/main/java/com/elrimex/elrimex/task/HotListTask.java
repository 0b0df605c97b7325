/*
 * Takes no parameters: it sends an empty hot-circle request on the worker thread and returns the
 * response to the callback on the main thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.CircleBBsHotRequestData;
import com.elrimex.elrimex.communication.data.CircleBBsHotResponseData;
import com.elrimex.elrimex.kotlin.App;

/**
 * Loads the recommended (hot) circles. The callback gets the response, or null when the request
 * failed.
 */
public class HotListTask extends AsyncTask<Void, Void, CircleBBsHotResponseData> {

    private final ResultCallback callback;

    public HotListTask(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    protected CircleBBsHotResponseData doInBackground(Void... params) {
        // The request needs no fields set; the cast assumes the accessor answers with a
        // CircleBBsHotResponseData.
        return (CircleBBsHotResponseData) new ApiAccessor(App.instance).execute(new CircleBBsHotRequestData());
    }

    @Override
    protected void onPostExecute(CircleBBsHotResponseData result) {
        if (callback != null) callback.onResult(result);
    }
}

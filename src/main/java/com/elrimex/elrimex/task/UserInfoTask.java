/*
 * Fetches the signed-in user's profile on a worker thread and passes it, or null, to the callback
 * on the main thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetMyInfoRequestData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;

/**
 * Loads the signed-in user's own profile. The callback gets the response, or null when the
 * request failed.
 */
public class UserInfoTask extends AsyncTask<Void, Void, GetMyInfoResponseData> {

    private final ResultCallback callback;

    public UserInfoTask(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    protected GetMyInfoResponseData doInBackground(Void... params) {
        GetMyInfoRequestData request = new GetMyInfoRequestData();
        // The city is read when doInBackground runs, not when the task is built, so a change made
        // in between is picked up.
        request.setCityName(AppContent.getCityName());
        // If execute returns null, the cast lets it through unchanged and the callback receives
        // null.
        return (GetMyInfoResponseData) new ApiAccessor(App.instance).execute(request);
    }

    @Override
    protected void onPostExecute(GetMyInfoResponseData result) {
        if (callback != null) callback.onResult(result);
    }
}

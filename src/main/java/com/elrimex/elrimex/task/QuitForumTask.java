/*
 * Sends a favorite-forum delete request for fid in cityName off the main thread and reports the
 * outcome to the callback on the main thread. Unlike the other tasks here, the result is never
 * null: a failed request still yields a Bundle, with "success" false.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;
import android.os.Bundle;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.FavForumDeleteRequestData;
import com.elrimex.elrimex.kotlin.App;

/**
 * Leaves (unfollows) forum fid of the given city. The callback gets a Bundle whose "success" says
 * whether the server accepted it.
 */
public class QuitForumTask extends AsyncTask<Void, Void, Bundle> {

    private final long fid;
    private final String cityName;
    private final ResultCallback callback;

    public QuitForumTask(long fid, String cityName, ResultCallback callback) {
        this.fid = fid;
        this.cityName = cityName;
        this.callback = callback;
    }

    @Override
    protected Bundle doInBackground(Void... params) {
        FavForumDeleteRequestData request = new FavForumDeleteRequestData();
        request.setFid(fid);
        request.setCityName(cityName);
        Bundle bundle = new Bundle();
        // Any non-null response counts as success. The response itself is dropped, so callers
        // learn nothing beyond this flag.
        bundle.putBoolean("success", new ApiAccessor(App.instance).execute(request) != null);
        return bundle;
    }

    @Override
    protected void onPostExecute(Bundle result) {
        if (callback != null) callback.onResult(result);
    }
}

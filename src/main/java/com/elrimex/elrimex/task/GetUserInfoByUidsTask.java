/*
 * Unlike the tasks that pass the whole response on, this one unwraps it on the worker thread and
 * hands only the users map to its own Callback on the main thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetHisInfoRequestData;
import com.elrimex.elrimex.communication.data.GetHisInfoResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;

import java.util.HashMap;

/**
 * Loads the profiles of the given users (comma-separated uids). The callback gets them by uid, or
 * null when the request failed.
 */
public class GetUserInfoByUidsTask extends AsyncTask<Void, Void, HashMap<String, GetHisInfoResponseData.Hisuid>> {

    /**
     * Callback of this task alone, taking the users map directly instead of the whole response.
     */
    public interface Callback {
        void onResult(HashMap<String, GetHisInfoResponseData.Hisuid> users);
    }

    private final String uids;
    private final Callback callback;

    public GetUserInfoByUidsTask(String uids, Callback callback) {
        this.uids = uids;
        this.callback = callback;
    }

    @Override
    protected HashMap<String, GetHisInfoResponseData.Hisuid> doInBackground(Void... params) {
        GetHisInfoRequestData request = new GetHisInfoRequestData();
        request.setUids(uids);
        request.setCityName(AppContent.getCityName());
        GetHisInfoResponseData response = (GetHisInfoResponseData) new ApiAccessor(App.instance).execute(request);
        // Success needs a non-null response with code 1; a null response or any other code, such
        // as 0, both yield null, so the callback cannot tell a failed request from a refused one.
        return response == null || response.getCode() != 1 ? null : response.getUsers();
    }

    @Override
    protected void onPostExecute(HashMap<String, GetHisInfoResponseData.Hisuid> users) {
        if (callback != null) callback.onResult(users);
    }
}

/*
 * AsyncTask that checks whether the logged-in user follows each given user id and delivers only
 * the response's re_data map to a callback on the main thread. The guards match IsAttenNewTask: no
 * request is made without ids or a logged-in user. Null is delivered when there are no ids, no
 * logged-in user, no response or no map.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IsAttentionRequestData;
import com.elrimex.elrimex.communication.data.IsAttentionResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;

import java.util.ArrayList;
import java.util.HashMap;

public class IsAttenTask extends AsyncTask<Object, Void, HashMap<String, Boolean>> {
    /**
     * This field is public and mutable, so the id list can be replaced after construction;
     * doInBackground reads whatever it holds when the task runs.
     */
    public ArrayList<Long> uids;
    private final TaskCallBack callBack;
    /**
     * Set only by the three-argument constructor. The two-argument form leaves it null, and that
     * null is what goes out as the domain city.
     */
    private String cityName;

    public IsAttenTask(ArrayList<Long> uids, TaskCallBack callBack) {
        this.uids = uids;
        this.callBack = callBack;
    }

    public IsAttenTask(ArrayList<Long> uids, String cityName, TaskCallBack callBack) {
        this.uids = uids;
        this.cityName = cityName;
        this.callBack = callBack;
    }

    @Override
    protected HashMap<String, Boolean> doInBackground(Object... objects) {
        if (uids != null && !uids.isEmpty() && LoginUser.getUserId() > 0) {
            IsAttentionRequestData requestData = new IsAttentionRequestData();
            requestData.setAttendUids(uids);
            requestData.setDominCity(cityName);
            ApiAccessor accessor = new ApiAccessor(App.instance);
            accessor.setShowSystemError(false);
            accessor.setShowExceptionMessage(false);
            accessor.setShowSuccessMessage(false);

            IsAttentionResponseData responseData = (IsAttentionResponseData) accessor.execute(requestData);
            // A missing response and a response without re_data both become null, so the callback
            // cannot tell a failed request from skipped input.
            if (responseData == null || responseData.getRe_data() == null) {
                return null;
            } else {
                return responseData.getRe_data();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(HashMap<String, Boolean> data) {
        if (callBack == null) {
            return;
        }
        callBack.onTaskDataCallback(data);
    }

}

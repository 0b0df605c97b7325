/*
 * AsyncTask that asks the server whether the logged-in user follows each user in a list of ids. It
 * passes the response to a callback on the main thread. When the id list is null or empty, or no
 * user is logged in, the request is skipped and null is delivered. The city sent with the request
 * is fixed when the task is constructed.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IsAttentionNewRequestData;
import com.elrimex.elrimex.communication.data.IsAttentionNewResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;

import java.util.ArrayList;

public class IsAttenNewTask extends AsyncTask<Object, Void, IsAttentionNewResponseData> {
    private final TaskCallBack callBack;
    private final String cityName;
    private final ArrayList<Long> array;

    public IsAttenNewTask(ArrayList<Long> array, TaskCallBack callBack) {
        this.array = array;
        this.callBack = callBack;
        // This two-argument form reads the app's current city here, at construction, not when the
        // task later runs.
        cityName = AppContent.getCityName();
    }

    public IsAttenNewTask(ArrayList<Long> array, String cityName, TaskCallBack callBack) {
        this.array = array;
        this.cityName = cityName;
        this.callBack = callBack;
    }

    @Override
    protected IsAttentionNewResponseData doInBackground(Object... objects) {
        // A user id of zero or below skips the request. The callback then receives null, the same
        // value it gets for an empty id list.
        if (array != null && !array.isEmpty() && LoginUser.getUserId() > 0) {
            IsAttentionNewRequestData requestData = new IsAttentionNewRequestData();
            requestData.setAttendUids(array);
            requestData.setDominCity(cityName);
            ApiAccessor accessor = new ApiAccessor(App.instance);
            // All three accessor message flags are switched off before the request, so this check
            // raises no error, exception or success messages of its own.
            accessor.setShowSystemError(false);
            accessor.setShowExceptionMessage(false);
            accessor.setShowSuccessMessage(false);
            IsAttentionNewResponseData responseData = (IsAttentionNewResponseData) accessor.execute(requestData);
            return responseData;
        }
        return null;
    }

    @Override
    protected void onPostExecute(IsAttentionNewResponseData responseData) {
        if (callBack == null) {
            return;
        }
        // The whole response object is passed on, including null, and callers read the result
        // fields themselves.
        callBack.onTaskDataCallback(responseData);
    }


}

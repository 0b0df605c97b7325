/*
 * Sends an empty must-do-real-name request on the worker thread and reduces the answer to a
 * Boolean, which goes to the callback on the UI thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.MustDoRealNameRequestData;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.kotlin.App;

public class CheckNeedRenzhenTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * This field is public and not final, so it can be replaced before onPostExecute runs.
     */
    public TaskCallBack callBack;

    public CheckNeedRenzhenTask(TaskCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        MustDoRealNameRequestData mustDoRealNameRequestData = new MustDoRealNameRequestData();
        MustDoRealNameResponseData mustDoRealNameResponseData = (MustDoRealNameResponseData) new ApiAccessor(App.instance).execute(mustDoRealNameRequestData);
        // A null response counts as false, so a failed request looks the same as isSuccess
        // returning false.
        return mustDoRealNameResponseData != null && mustDoRealNameResponseData.isSuccess();
    }

    @Override
    public void onPostExecute(Boolean result) {
        if (callBack == null) {
            return;
        }
        callBack.onTaskDataCallback(result);
    }

}

/*
 * Sends the stored phone number in a check-mobile request on the worker thread. The response is
 * kept in the public mobileCheckResponse field and passed to the callback on the UI thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.CheckMobileRequestData;
import com.elrimex.elrimex.communication.data.CheckMobileResponseData;
import com.elrimex.elrimex.kotlin.App;

public class CheckMobileExistTask extends AsyncTask<String, Void, CheckMobileResponseData> {

    /**
     * Defaults to "", so the callback-only constructor sends an empty number.
     */
    private String phone = "";
    private final TaskCallBack callBack;
    public CheckMobileResponseData mobileCheckResponse;

    public CheckMobileExistTask(String phone, TaskCallBack callBack) {
        this.phone = phone;
        this.callBack = callBack;
    }

    public CheckMobileExistTask(TaskCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public CheckMobileResponseData doInBackground(String... params) {
        CheckMobileRequestData mobileCheckRequest = new CheckMobileRequestData();
        mobileCheckRequest.setMobile(phone);
        // The field is written on the worker thread. Reading it is only reliable from
        // onPostExecute onward.
        return mobileCheckResponse = (CheckMobileResponseData) new ApiAccessor(App.instance).execute(mobileCheckRequest);
    }

    @Override
    public void onPostExecute(CheckMobileResponseData responseData) {
        if (callBack == null) {
            return;
        }
        callBack.onTaskDataCallback(responseData);
    }
}

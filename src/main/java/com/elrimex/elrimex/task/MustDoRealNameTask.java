/*
 * Asks whether the user must complete real-name verification and passes the answer to a callback.
 * The network request is made only when the logged-in user has no mobile number.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.MustDoRealNameRequestData;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;

public class MustDoRealNameTask extends AsyncTask<Void, Void, MustDoRealNameResponseData> {
    private final TaskCallBack callBack;
    /**
     * Holds the same object that doInBackground returns, so other code can read it after the task
     * has run.
     */
    public MustDoRealNameResponseData response;

    public MustDoRealNameTask(TaskCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public MustDoRealNameResponseData doInBackground(Void... voids) {
        /** 有手机就不用实名了**/
        if (!TextUtils.isEmpty(LoginUser.getMobile())) {
            // This response is built locally with success false, and no request is made.
            response = new MustDoRealNameResponseData();
            response.setSuccess(false);
            return response;
        } else {
            MustDoRealNameRequestData todoBindPhoneRequestData = new MustDoRealNameRequestData();
            response = (MustDoRealNameResponseData) new ApiAccessor(App.instance).execute(todoBindPhoneRequestData);
            return response;
        }
    }

    @Override
    public void onPostExecute(MustDoRealNameResponseData responseData) {
        if (callBack == null) {
            return;
        }
        callBack.onTaskDataCallback(responseData);
    }

}

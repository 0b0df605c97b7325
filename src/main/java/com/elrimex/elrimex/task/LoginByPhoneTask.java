/*
 * AsyncTask that logs in by phone, sending a token, a signature and a user id with the app's
 * current city. It passes the response, which may be null, to the callback on the main thread. The
 * response is also kept in the public responseData field once doInBackground finishes.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.LoginByPhoneRequestData;
import com.elrimex.elrimex.communication.data.LoginByPhoneResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;

public class LoginByPhoneTask extends AsyncTask<String, Void, LoginByPhoneResponseData> {
    /**
     * Written on the background thread and read afterwards. It holds null until the request has
     * returned.
     */
    public LoginByPhoneResponseData responseData;
    private final TaskCallBack callBack;
    private String token;
    private String signature;
    private long uid;

    public LoginByPhoneTask(String token, String sign, long uid, TaskCallBack callBack) {
        this.token = token;
        this.uid = uid;
        this.signature = sign;
        this.callBack = callBack;
    }

    @Override
    protected LoginByPhoneResponseData doInBackground(String... strings) {

        LoginByPhoneRequestData requestData = new LoginByPhoneRequestData();
        requestData.setToken(token);
        requestData.setSignature(signature);
        requestData.setUid(uid);
        // The city is read when the task runs, not when it is constructed.
        requestData.setDominCity(AppContent.getCityName());
        ApiAccessor accessor = new ApiAccessor(App.instance);
        responseData = (LoginByPhoneResponseData) accessor.execute(requestData);
        return responseData;
    }

    @Override
    protected void onPostExecute(LoginByPhoneResponseData data) {
        if (callBack == null) return;
        callBack.onTaskDataCallback(data);
    }
}

/*
 * Exchanges a QQ token and sid for a login response on a worker thread and passes the response to
 * the callback on the main thread. The accessor is built with the application instance and true,
 * the same form the Sina and Weixin login tasks use.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AutoLoginQQUserRequestData;
import com.elrimex.elrimex.communication.data.AutoLoginQQUserResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

public class AutoLoginQQUserTask extends
        AsyncTask<String, Void, AutoLoginQQUserResponseData> {
    /**
     * The token and sid are set only in the constructor and are read on the worker thread.
     */
    private String token;
    private String sid;
    private final TaskCallBack callBack;

    public AutoLoginQQUserTask(final String token, final String sid, final TaskCallBack callBack) {
        super();
        this.token = token;
        this.sid = sid;
        this.callBack = callBack;
    }

    @Override
    public AutoLoginQQUserResponseData doInBackground(String... params) {

        final AutoLoginQQUserRequestData autoLoginQQUserRequestData = new AutoLoginQQUserRequestData();
        autoLoginQQUserRequestData.setToken(token);
        autoLoginQQUserRequestData.setSid(sid);
        final Accessor<IRequestData, IResponseData> access = new ApiAccessor(
                App.instance,true);
        // The cast assumes the accessor returns AutoLoginQQUserResponseData for this request; any
        // other type throws ClassCastException.
        return (AutoLoginQQUserResponseData) access
                .execute(autoLoginQQUserRequestData);
    }

    @Override
    public void onPostExecute(AutoLoginQQUserResponseData result) {
        // A null callback discards the response.
        if (callBack == null) {
            return;
        }
        callBack.onTaskDataCallback(result);
    }

}

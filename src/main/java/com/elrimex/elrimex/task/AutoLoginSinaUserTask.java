/*
 * Exchanges a Sina token and sid for a login response on a worker thread and hands the response to
 * the callback on the main thread. The request carries only the two constructor values and goes
 * through an ApiAccessor built with the application instance and true.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AutoLoginSinaUserRequestData;
import com.elrimex.elrimex.communication.data.AutoLoginSinaUserResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

public class AutoLoginSinaUserTask extends
        AsyncTask<String, Void, AutoLoginSinaUserResponseData> {
    /**
     * The token and sid are assigned once in the constructor and read in doInBackground.
     */
    private String token;
    private String sid;
    private final TaskCallBack callBack;

    public AutoLoginSinaUserTask(final String token, final String sid,
                                 final TaskCallBack callBack) {
        super();
        this.token = token;
        this.sid = sid;
        this.callBack = callBack;
    }

    @Override
    public AutoLoginSinaUserResponseData doInBackground(String... params) {

        final AutoLoginSinaUserRequestData autoLoginSinaUserRequestData = new AutoLoginSinaUserRequestData();
        autoLoginSinaUserRequestData.setToken(token);
        autoLoginSinaUserRequestData.setSid(sid);
        final Accessor<IRequestData, IResponseData> access = new ApiAccessor(
                App.instance, true);
        // The cast relies on the accessor returning AutoLoginSinaUserResponseData for this
        // request; any other response type throws ClassCastException on the worker thread.
        return (AutoLoginSinaUserResponseData) access
                .execute(autoLoginSinaUserRequestData);
    }

    @Override
    public void onPostExecute(AutoLoginSinaUserResponseData result) {
        // Without a callback the response is ignored.
        if (callBack == null) {
            return;
        }
        callBack.onTaskDataCallback(result);
    }

}

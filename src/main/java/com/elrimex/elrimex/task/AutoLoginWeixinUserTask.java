/*
 * Exchanges a Weixin authorization code for a login response on a worker thread and passes the
 * response to the callback on the main thread. The request carries only the code and goes through
 * an ApiAccessor built with the application instance and true.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AutoLoginWeixinUserRequestData;
import com.elrimex.elrimex.communication.data.AutoLoginWeixinUserResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

public class AutoLoginWeixinUserTask extends
        AsyncTask<String, Void, AutoLoginWeixinUserResponseData> {
    /**
     * The code is assigned once in the constructor and is the only value sent.
     */
    private String code;
    private final TaskCallBack callBack;

    public AutoLoginWeixinUserTask(final String code,
                                   final TaskCallBack callBack) {
        super();
        this.code = code;
        this.callBack = callBack;
    }

    @Override
    public AutoLoginWeixinUserResponseData doInBackground(String... params) {

        final AutoLoginWeixinUserRequestData autoLoginWeixinUserRequestData = new AutoLoginWeixinUserRequestData();
        autoLoginWeixinUserRequestData.setCode(code);
        final Accessor<IRequestData, IResponseData> access = new ApiAccessor(
                App.instance, true);
        // The cast relies on the accessor returning AutoLoginWeixinUserResponseData; any other
        // response type throws ClassCastException.
        return (AutoLoginWeixinUserResponseData) access
                .execute(autoLoginWeixinUserRequestData);
    }

    @Override
    public void onPostExecute(AutoLoginWeixinUserResponseData result) {
        // When no callback is given, the response is dropped.
        if (callBack == null) {
            return;
        }
        callBack.onTaskDataCallback(result);
    }

}

/*
 * Fetches the private matter setting for a user on a background thread and hands it to a callback
 * on the main thread. The one-argument constructor leaves uid at 0. The result is also kept in the
 * public privateSetting field, which is the only place it lands when the callback is null.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetPrivateMatterSettingRequestData;
import com.elrimex.elrimex.communication.data.GetPrivateMatterSettingResponseData;
import com.elrimex.elrimex.kotlin.App;

public class GetHomePrivateTask extends AsyncTask<String, Void, GetPrivateMatterSettingResponseData> {
    public GetPrivateMatterSettingResponseData privateSetting;
    private long uid = 0;
    private final TaskCallBack callBack;

    public GetHomePrivateTask(TaskCallBack taskCallBack) {
        callBack = taskCallBack;
    }

    public GetHomePrivateTask(long uid, TaskCallBack taskCallBack) {
        this.uid = uid;
        this.callBack = taskCallBack;
    }

    @Override
    public GetPrivateMatterSettingResponseData doInBackground(String... params) {
        GetPrivateMatterSettingRequestData request = new GetPrivateMatterSettingRequestData();
        request.setUid(uid);
        privateSetting = (GetPrivateMatterSettingResponseData) new ApiAccessor(App.instance).execute(request);
        return privateSetting;
    }

    @Override
    public void onPostExecute(GetPrivateMatterSettingResponseData result) {
        // A missing callback is allowed; the result then stays only in privateSetting.
        if (callBack == null) {
            return;
        }
        callBack.onTaskDataCallback(result);
    }


}

/*
 * Fetches education tag info in an AsyncTask and passes the response to the callback on the main
 * thread, or null if the accessor returned none.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetEduTagInfoRequestData;
import com.elrimex.elrimex.communication.data.GetEduTagInfoResponseData;
import com.elrimex.elrimex.kotlin.App;

/**
 * 获取教育标签信息
 */
public class GetEduTagInfoTask extends AsyncTask<Void, Void, GetEduTagInfoResponseData> {
    private final TaskCallBack callBack;

    public GetEduTagInfoTask(TaskCallBack taskCallBack) {
        this.callBack = taskCallBack;
    }

    @Override
    public GetEduTagInfoResponseData doInBackground(Void... params) {
        GetEduTagInfoRequestData requestData = new GetEduTagInfoRequestData();
        ApiAccessor accessor = new ApiAccessor(App.instance, 2);
        // The response is returned without any validation; checking whether it succeeded is left
        // to the callback.
        GetEduTagInfoResponseData responseData = (GetEduTagInfoResponseData) accessor.execute(requestData);
        return responseData;
    }

    @Override
    public void onPostExecute(GetEduTagInfoResponseData responseData) {
        super.onPostExecute(responseData);
        // There is no null check on callBack, so the task must be created with a non-null
        // callback.
        callBack.onTaskDataCallback(responseData);
    }
}

/*
 * Sends one manage-thread delete request with a forum id, thread id and city on the AsyncTask
 * worker thread. The response, which may be null, goes to the callback on the UI thread. All
 * inputs are final and come from the constructor, and execute arguments are ignored.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.DeleteManageThreadRequestData;
import com.elrimex.elrimex.communication.data.DeleteManageThreadResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

public class DelForumThreadTask extends AsyncTask<Object, Void, DeleteManageThreadResponseData> {

    private final long fid;

    private final long tid;

    private final String cityName;

    private final TaskCallBack callBack;

    public DelForumThreadTask(long fid, long tid, String cityName, TaskCallBack callBack) {
        this.fid = fid;
        this.tid = tid;
        this.cityName = cityName;
        this.callBack = callBack;
    }

    @Override
    public DeleteManageThreadResponseData doInBackground(Object... params) {
        // A new accessor is used for each run. Its generic result needs the cast below.
        Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance);
        DeleteManageThreadRequestData deleteManageThreadRequestData = new DeleteManageThreadRequestData();
        deleteManageThreadRequestData.setFid(fid);
        deleteManageThreadRequestData.setTid(tid);
        // The city goes through setCityName here, while most requests in this package use
        // setDominCity.
        deleteManageThreadRequestData.setCityName(cityName);
        DeleteManageThreadResponseData responseData = (DeleteManageThreadResponseData) accessor.execute(deleteManageThreadRequestData);
        return responseData;
    }

    @Override
    public void onPostExecute(DeleteManageThreadResponseData responseData) {
        // With no callback the response is discarded without notice.
        if (callBack == null) {
            return;
        }
        callBack.onTaskDataCallback(responseData);
    }

}

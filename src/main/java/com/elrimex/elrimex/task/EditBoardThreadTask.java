/*
 * Fetches the edit view of a board post in the background, using the board id, thread id, post id
 * and city name, and passes the response to the callback on the main thread. The callback receives
 * the result even when the accessor returns null, so callers must check it.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetBoardPostEditViewRequestData;
import com.elrimex.elrimex.communication.data.GetBoardPostEditViewResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

public class EditBoardThreadTask extends AsyncTask<Object, Void, GetBoardPostEditViewResponseData> {

    private final long bid;
    private final long tid;
    private final String pid;
    private final TaskCallBack callBack;
    private String cityName = "";

    public EditBoardThreadTask(long bid, long tid, String pid, String cityName, TaskCallBack callBack) {
        this.bid = bid;
        this.tid = tid;
        this.pid = pid;
        this.cityName = cityName;
        this.callBack = callBack;
    }

    @Override
    public GetBoardPostEditViewResponseData doInBackground(Object... objects) {
        Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance);
        GetBoardPostEditViewRequestData data = new GetBoardPostEditViewRequestData();
        data.setPid(pid);
        data.setTid(tid);
        data.setBid(bid);
        data.setDominCity(cityName);
        return (GetBoardPostEditViewResponseData) accessor.execute(data);
    }

    @Override
    public void onPostExecute(GetBoardPostEditViewResponseData responseData) {
        // Only a missing callback stops delivery. A null response is passed on unchanged.
        if (null == callBack) {
            return;
        }
        callBack.onTaskDataCallback(responseData);
    }

}

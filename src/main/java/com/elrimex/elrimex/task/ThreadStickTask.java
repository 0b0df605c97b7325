/*
 * Sends a board id and a thread id to the server in the background and passes the typed response,
 * or null, to an optional callback on the main thread. The full response is returned rather than a
 * success flag, so the caller must check the result itself.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.TopBoardThreadRequestData;
import com.elrimex.elrimex.communication.data.TopBoardThreadResponseData;
import com.elrimex.elrimex.kotlin.App;

public class ThreadStickTask extends AsyncTask<Object, Void, TopBoardThreadResponseData> {

    private final TaskCallBack callBack;
    private final long tid;
    private final long bid;

    public ThreadStickTask(long bid, long tid, TaskCallBack callBack){
        this.bid = bid;
        this.tid = tid;
        this.callBack = callBack;

    }

    @Override
    public TopBoardThreadResponseData doInBackground(Object... params) {
        Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance);
        TopBoardThreadRequestData requestData = new TopBoardThreadRequestData();
        requestData.setBid(bid);
        requestData.setTid(tid);
        // The cast assumes the accessor returns the response type paired with this request. A null
        // result passes through to the callback unchanged.
        return (TopBoardThreadResponseData)accessor.execute(requestData);
    }

    @Override
    public void onPostExecute(TopBoardThreadResponseData responseData) {
        if(callBack == null)
            return;
        callBack.onTaskDataCallback(responseData);
    }
}

/*
 * Sends one delete request naming a board id and a thread id on the AsyncTask worker thread. The
 * response, which may be null, is given to the callback on the UI thread. Both ids are fixed at
 * construction, and execute arguments play no part.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.DelBoardThreadRequestData;
import com.elrimex.elrimex.communication.data.DelBoardThreadResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

public class DelBoardThreadTask extends AsyncTask<Object, Void, DelBoardThreadResponseData> {

    private final long bid;

    private final long tid;

    private final TaskCallBack callBack;

    public DelBoardThreadTask(long bid, long tid, TaskCallBack callBack) {
        this.bid = bid;
        this.tid = tid;
        this.callBack = callBack;
    }

    @Override
    public DelBoardThreadResponseData doInBackground(Object... params) {
        // Each run builds a new ApiAccessor through the Accessor interface, so the generic result
        // has to be cast to the concrete response type.
        Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance);
        DelBoardThreadRequestData delBoardThreadRequestData = new DelBoardThreadRequestData();
        delBoardThreadRequestData.setBid(bid);
        delBoardThreadRequestData.setTid(tid);
        // The cast assumes that the accessor returns the response class paired with this request.
        DelBoardThreadResponseData delBoardThreadResponseData = (DelBoardThreadResponseData) accessor.execute(delBoardThreadRequestData);
        return delBoardThreadResponseData;
    }

    @Override
    public void onPostExecute(DelBoardThreadResponseData responseData) {
        // With no callback the response is discarded.
        if (callBack == null) {
            return;
        }
        callBack.onTaskDataCallback(responseData);
    }

}

/*
 * Sends a request to add a user to a board's blacklist on an AsyncTask worker thread and hands the
 * response to the callback on the main thread. The constructor captures the board and user ids.
 * doInBackground builds the request and runs it through an ApiAccessor bound to the application
 * instance. onPostExecute forwards the response without inspecting it.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AddBoardBlacklistRequestData;
import com.elrimex.elrimex.communication.data.AddBoardBlacklistResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

public class AddBoardBlackListTask extends AsyncTask<Object, Void, AddBoardBlacklistResponseData> {
    private final long bid;
    private final long uid;

    private final TaskCallBack callBack;

    public AddBoardBlackListTask(final long bid, final long uid, final TaskCallBack callBack) {
        super();
        this.bid = bid;
        this.uid = uid;
        this.callBack = callBack;
    }

    @Override
    public AddBoardBlacklistResponseData doInBackground(Object... params) {
        Accessor<IRequestData, IResponseData> access = new ApiAccessor(App.instance);
        AddBoardBlacklistRequestData addBoardBlacklistRequestData = new AddBoardBlacklistRequestData();
        addBoardBlacklistRequestData.setUid(uid);
        addBoardBlacklistRequestData.setBid(bid);
        // The cast turns the accessor's IResponseData into AddBoardBlacklistResponseData; any
        // other response type would throw ClassCastException on the worker thread.
        return (AddBoardBlacklistResponseData) access.execute(addBoardBlacklistRequestData);
    }

    @Override
    public void onPostExecute(AddBoardBlacklistResponseData result) {
        // With a null callback the task is fire-and-forget and the response is dropped.
        if (callBack == null) {
            return;
        }
        callBack.onTaskDataCallback(result);
    }
}

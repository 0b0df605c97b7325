package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AddBoardBlacklistRequestData;
import com.elrimex.elrimex.communication.data.AddBoardBlacklistResponseData;
import com.elrimex.elrimex.kotlin.App;

/**
 * Moves a member of board bid into the board's blacklist (out of its member list). The callback
 * gets the response, or null when the request failed.
 */
public class BlacklistRemoveTask extends AsyncTask<Void, Void, AddBoardBlacklistResponseData> {

    private final long bid;
    private final long uid;
    private final ResultCallback callback;

    public BlacklistRemoveTask(long bid, long uid, ResultCallback callback) {
        this.bid = bid;
        this.uid = uid;
        this.callback = callback;
    }

    @Override
    protected AddBoardBlacklistResponseData doInBackground(Void... params) {
        AddBoardBlacklistRequestData request = new AddBoardBlacklistRequestData();
        request.setBid(bid);
        request.setUid(uid);
        return (AddBoardBlacklistResponseData) new ApiAccessor(App.instance).execute(request);
    }

    @Override
    protected void onPostExecute(AddBoardBlacklistResponseData result) {
        if (callback != null) callback.onResult(result);
    }
}

package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetBoardPermRequestData;
import com.elrimex.elrimex.communication.data.GetBoardPermResponseData;
import com.elrimex.elrimex.kotlin.App;

/**
 * Asks what the signed-in user may do on board bid (admin, post, forward...). The callback gets
 * the response, or null when the request failed.
 */
public class BoardPermTask extends AsyncTask<Void, Void, GetBoardPermResponseData> {

    private final long bid;
    private final ResultCallback callback;

    public BoardPermTask(long bid, ResultCallback callback) {
        this.bid = bid;
        this.callback = callback;
    }

    @Override
    protected GetBoardPermResponseData doInBackground(Void... params) {
        GetBoardPermRequestData request = new GetBoardPermRequestData();
        request.setBid(bid);
        return (GetBoardPermResponseData) new ApiAccessor(App.instance).execute(request);
    }

    @Override
    protected void onPostExecute(GetBoardPermResponseData result) {
        if (callback != null) callback.onResult(result);
    }
}

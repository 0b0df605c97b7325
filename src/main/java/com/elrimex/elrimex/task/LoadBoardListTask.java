package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetHomeAddBoardListRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

/**
 * Loads the circles the user has created (the first page of the home board list). The callback
 * gets the GetHomeAddBoardListResponseData, or null when the request failed.
 */
public class LoadBoardListTask extends AsyncTask<Object, Void, IResponseData> {

    private final ResultCallback callback;

    public LoadBoardListTask(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    protected IResponseData doInBackground(Object... params) {
        ApiAccessor accessor = new ApiAccessor(App.instance);
        accessor.setHideAllMsg();
        return accessor.execute(new GetHomeAddBoardListRequestData());
    }

    @Override
    protected void onPostExecute(IResponseData response) {
        if (callback != null) callback.onResult(response);
    }
}

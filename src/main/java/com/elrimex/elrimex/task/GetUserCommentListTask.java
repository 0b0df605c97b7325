/*
 * Builds the request on the worker thread from the uid and page fixed at construction plus the
 * current city, and passes the typed response to the TaskCallBack on the main thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetUserCommentListRequestData;
import com.elrimex.elrimex.communication.data.GetUserCommentListResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;

/**
 * Loads one page of the comments a user wrote. The callback gets the response, or null when the
 * request failed.
 */
public class GetUserCommentListTask extends AsyncTask<Void, Void, GetUserCommentListResponseData> {

    private final long uid;
    private final int page;
    private final TaskCallBack callBack;

    public GetUserCommentListTask(long uid, int page, TaskCallBack callBack) {
        this.uid = uid;
        this.page = page;
        this.callBack = callBack;
    }

    @Override
    protected GetUserCommentListResponseData doInBackground(Void... params) {
        GetUserCommentListRequestData request = new GetUserCommentListRequestData();
        request.setUid(uid);
        request.setPage(page);
        // The city is read when the task runs, not when it is built, so a city switch between
        // construction and execution changes which city is sent.
        request.setCityName(AppContent.getCityName());
        return (GetUserCommentListResponseData) new ApiAccessor(App.instance).execute(request);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(GetUserCommentListResponseData result) {
        // No callback means the result is dropped.
        if (callBack != null) callBack.onTaskDataCallback(result);
    }
}

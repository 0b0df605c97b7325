/*
 * Holds the filter and page fixed at construction, so each further page takes a new task, since an
 * AsyncTask instance can run only once. The request is filled on the worker thread and the result
 * returned to the callback on the main thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetDiaryListForSearchRequestData;
import com.elrimex.elrimex.communication.data.GetDiaryListForSearchResponseData;
import com.elrimex.elrimex.kotlin.App;

/**
 * Loads one page of the diaries of forum fid at the given stage. The callback gets the response,
 * or null when the request failed.
 */
public class DiaryListTask extends AsyncTask<Void, Void, GetDiaryListForSearchResponseData> {

    private final long fid;
    private final int stageId;
    /**
     * Sent as given, with no range check.
     */
    private final int page;
    private final ResultCallback callback;

    public DiaryListTask(long fid, int stageId, int page, ResultCallback callback) {
        this.fid = fid;
        this.stageId = stageId;
        this.page = page;
        this.callback = callback;
    }

    @Override
    protected GetDiaryListForSearchResponseData doInBackground(Void... params) {
        GetDiaryListForSearchRequestData request = new GetDiaryListForSearchRequestData();
        request.setFid(fid);
        request.setStageId(stageId);
        request.setPage(page);
        return (GetDiaryListForSearchResponseData) new ApiAccessor(App.instance).execute(request);
    }

    @Override
    protected void onPostExecute(GetDiaryListForSearchResponseData result) {
        // Runs on the main thread, so the callback may update views directly; with no callback the
        // result is dropped.
        if (callback != null) callback.onResult(result);
    }
}

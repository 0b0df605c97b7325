package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetDiaryStageInfoRequestData;
import com.elrimex.elrimex.communication.data.GetDiaryStageInfoResponseData;
import com.elrimex.elrimex.kotlin.App;

/**
 * Loads the stages of a diary forum (the stage filter of its thread list). The callback gets the
 * response, or null when the request failed.
 */
public class StageInfoTask extends AsyncTask<Void, Void, GetDiaryStageInfoResponseData> {

    private final long fid;
    private final ResultCallback callback;

    public StageInfoTask(long fid, ResultCallback callback) {
        this.fid = fid;
        this.callback = callback;
    }

    @Override
    protected GetDiaryStageInfoResponseData doInBackground(Void... params) {
        GetDiaryStageInfoRequestData request = new GetDiaryStageInfoRequestData();
        request.setFid(fid);
        return (GetDiaryStageInfoResponseData) new ApiAccessor(App.instance).execute(request);
    }

    @Override
    protected void onPostExecute(GetDiaryStageInfoResponseData result) {
        if (callback != null) callback.onResult(result);
    }
}

/*
 * Submits a thread built from a model on a background thread and hands the typed reply, possibly
 * null, to the callback on the main thread. The constructor stores the form data, doInBackground
 * turns it into one request, and onPostExecute forwards the result unchanged.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.PublishModelThreadRequestData;
import com.elrimex.elrimex.communication.data.PublishModelThreadResponseData;
import com.elrimex.elrimex.kotlin.App;

import java.util.List;

public class PublishModelThreadTask extends
        AsyncTask<Object, Void, PublishModelThreadResponseData> {
    private final String fid;
    private final String modelId;
    private final String field;
    private final long tid;
    private final String cityName;
    private final List<String> file;
    private final TaskCallBack callBack;

    /**
     * The argument filed is stored in field and later sent as the request's field JSON.
     */
    public PublishModelThreadTask(String fid, String modelId, String filed, long tid, List<String> file, String cityName, TaskCallBack callBack) {
        this.fid = fid;
        this.modelId = modelId;
        this.field = filed;
        this.tid = tid;
        this.file = file;
        this.cityName = cityName;
        this.callBack = callBack;
    }

    @Override
    public PublishModelThreadResponseData doInBackground(Object... params) {
        final ApiAccessor accessor = new ApiAccessor(App.instance, 1);
        accessor.setShowExceptionMessage(false);
        accessor.setShowSuccessMessage(false);
        final PublishModelThreadRequestData request = new PublishModelThreadRequestData(tid);
        request.setFid(fid);
        request.setModelId(modelId);
        request.setFieldJson(field);
        request.setDominCity(cityName);
        accessor.setReturnError(true);
        // Attachments are set only for a non-empty list, so a null list and an empty list both
        // leave the request without files.
        if (file != null && file.size() > 0) {
            request.setFile(file);
        }
        return (PublishModelThreadResponseData) accessor.execute(request);
    }

    @Override
    public void onPostExecute(PublishModelThreadResponseData result) {
        // With a null callback the result is simply dropped.
        if (callBack != null) {
            callBack.onTaskDataCallback(result);
        }
    }

}

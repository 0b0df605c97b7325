/*
 * Fetches the attachment list of one thread in the background and passes only that list, not the
 * whole response, to the optional callback on the main thread. The isBoard flag selects the
 * request variant through the request's constructor, and tid and city complete it. The accessor's
 * success and exception messages are both turned off. When no response comes back, the callback
 * receives null instead of a list.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.Attachments;
import com.elrimex.elrimex.communication.data.GetThreadAttachmentsRequestData;
import com.elrimex.elrimex.communication.data.GetThreadAttachmentsResponseData;
import com.elrimex.elrimex.kotlin.App;

import java.util.List;

public class GetPicDescribeTask extends AsyncTask<Object, Void, List<Attachments>> {
    private final TaskCallBack callBack;
    private final long tid;
    /**
     * Given to the request's constructor, which picks the board or non-board form of the
     * attachment request.
     */
    private final boolean isBoard;
    private final String cityName;

    public GetPicDescribeTask(boolean isBoard, long tid, String cityName, TaskCallBack callBack) {
        this.isBoard = isBoard;
        this.tid = tid;
        this.callBack = callBack;
        this.cityName = cityName;
    }

    @Override
    public List<Attachments> doInBackground(Object... objects) {
        ApiAccessor apiAccessor = new ApiAccessor(App.instance);
        apiAccessor.setShowSuccessMessage(false);
        apiAccessor.setShowExceptionMessage(false);
        GetThreadAttachmentsRequestData data = new GetThreadAttachmentsRequestData(isBoard);
        data.setTid(tid);
        data.setDominCity(cityName);
        GetThreadAttachmentsResponseData responseData = (GetThreadAttachmentsResponseData) apiAccessor.execute(data);
        // A null response becomes a null result, and a response whose getAttachments returns null
        // also passes null along, so the callback must handle null in both cases.
        if (responseData != null) {
            return responseData.getAttachments();
        } else {
            return null;
        }
    }

    @Override
    public void onPostExecute(List<Attachments> data) {
        if (callBack != null)
            callBack.onTaskDataCallback(data);
    }
}

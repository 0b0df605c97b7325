/*
 * Loads a page of messages on an AsyncTask. The constructor flags choose the paging direction and
 * the start date, and the response goes to an optional callback on the main thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetListRequestData;
import com.elrimex.elrimex.communication.data.GetListResponseData;
import com.elrimex.elrimex.kotlin.App;

public class GetMessageListTask extends AsyncTask<Void, Void, GetListResponseData> {
    private final int limit;
    private final String nextDate;
    private final boolean more_new;
    private final boolean hasNew;
    private final boolean footer;
    private final TaskCallBack callBack;

    public GetMessageListTask(int limit,
                              String nextDate,
                              boolean more_new,
                              boolean hasNew,
                              boolean footer,
                              TaskCallBack callBack) {
        this.limit = limit;
        this.nextDate = nextDate;
        this.more_new = more_new;
        this.hasNew = hasNew;
        this.footer = footer;
        this.callBack = callBack;
    }

    @Override
    public GetListResponseData doInBackground(Void... params) {
        GetListRequestData getListRequest = new GetListRequestData();
        // Without footer, nextNew is true and no date is sent. With footer and more_new, nextDate
        // is sent and nextNew is true. With footer alone, nextNew is false and nextDate is sent
        // only if hasNew is set.
        if (footer) {
            if (more_new) {
                getListRequest.setNextDate(nextDate);
                getListRequest.setNextNew(true);
            } else {
                if (hasNew) {
                    getListRequest.setNextDate(nextDate);
                }
                getListRequest.setNextNew(false);
            }
        } else {
            getListRequest.setNextNew(true);
        }
        getListRequest.setLimit(limit);
        ApiAccessor accessor = new ApiAccessor(App.instance);
        GetListResponseData getListResponse = (GetListResponseData) accessor.execute(getListRequest);
        return getListResponse;
    }

    @Override
    public void onPostExecute(final GetListResponseData getListResponseData) {
        // A null response is still delivered to the callback.
        if (null != callBack) {
            callBack.onTaskDataCallback(getListResponseData);
        }
    }
}

/*
 * Fetches one page of the current user's block list and passes the response to the optional
 * callback on the main thread. Each page holds ten entries. Only the page number comes from the
 * caller, and the request carries no user id. The domain city is read from AppContent when the
 * task runs, and the Integer arguments given to execute are ignored.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetMyUserBlockListRequestData;
import com.elrimex.elrimex.communication.data.GetMyUserBlockListResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;

public class GetMyUserBlockListTask extends AsyncTask<Integer, Void, GetMyUserBlockListResponseData> {

    private final int page;
    private final int perPage = 10;

    private final TaskCallBack callBack;

    public GetMyUserBlockListTask(int page, TaskCallBack callBack) {
        this.page = page;
        this.callBack = callBack;
    }

    @Override
    public GetMyUserBlockListResponseData doInBackground(Integer... integers) {
        GetMyUserBlockListRequestData reqData = new GetMyUserBlockListRequestData();

        reqData.setPage(page);

        // The size sent is this literal value of 10, so a caller that pages through the list
        // should expect at most ten entries per response.
        reqData.setPerPage(10);
        reqData.setDominCity(AppContent.getCityName());

        ApiAccessor apiAccessor = new ApiAccessor(App.instance);
        GetMyUserBlockListResponseData sr = (GetMyUserBlockListResponseData) apiAccessor.execute(reqData);
        return sr;
    }

    @Override
    public void onPostExecute(GetMyUserBlockListResponseData GetMyUserBlockListResponseData) {
        if (callBack != null)
            callBack.onTaskDataCallback(GetMyUserBlockListResponseData);
    }
}

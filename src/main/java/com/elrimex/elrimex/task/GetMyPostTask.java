/*
 * Loads one page of the threads posted by a given user, 30 per page, and hands the server response
 * to the optional callback on the main thread. The uid and page are fixed at construction, and the
 * Integer arguments passed to execute are ignored. Like the keyword search, it sends "allCity" as
 * the city and the AppContent city as the domain city.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetMyPostRequestData;
import com.elrimex.elrimex.communication.data.GetMyPostResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;

public class GetMyPostTask extends AsyncTask<Integer, Void, GetMyPostResponseData> {

    private final int page;
    private final int perPage = 30;
    /**
     * Nothing here ties this to the signed-in user; any uid passed to the constructor is sent as
     * it is.
     */
    private final long hisUid;

    private final TaskCallBack callBack;

    public GetMyPostTask(long uid, int page, TaskCallBack callBack) {
        this.hisUid = uid;
        this.page = page;
        this.callBack = callBack;
    }

    @Override
    public GetMyPostResponseData doInBackground(Integer... integers) {
        GetMyPostRequestData reqData = new GetMyPostRequestData();

        reqData.setPage(page);

        reqData.setPerPage(perPage);

        reqData.setUid(hisUid);
        reqData.setCity("allCity");
        // The city is read when doInBackground runs, not at construction, so a city change made
        // between the two is picked up.
        reqData.setDominCity(AppContent.getCityName());

        ApiAccessor apiAccessor = new ApiAccessor(App.instance);
        GetMyPostResponseData sr = (GetMyPostResponseData) apiAccessor.execute(reqData);
        return sr;
    }

    @Override
    public void onPostExecute(GetMyPostResponseData GetMyPostResponseData) {
        if (callBack != null)
            callBack.onTaskDataCallback(GetMyPostResponseData);
    }
}

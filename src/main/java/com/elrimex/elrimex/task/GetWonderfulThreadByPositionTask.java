/*
 * One-shot AsyncTask that loads one page of recommended threads for a city with a blocking API
 * call in the background. It hands the raw response, which may be null, to the callback on the
 * main thread. The page, city and callback are fixed at construction, and the arguments passed to
 * execute are ignored.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetRecommendThreadByPositionRequestData;
import com.elrimex.elrimex.communication.data.GetRecommendThreadByPositionResponseData;
import com.elrimex.elrimex.kotlin.App;

public class GetWonderfulThreadByPositionTask extends AsyncTask<Integer, Void, GetRecommendThreadByPositionResponseData> {
    private final int page;
    private final String cityname;
    private final TaskCallBack callBack;

    public GetWonderfulThreadByPositionTask(int page, String cityname, TaskCallBack callBack) {
        this.page = page;
        this.cityname = cityname;
        this.callBack = callBack;
    }

    @Override
    protected GetRecommendThreadByPositionResponseData doInBackground(Integer... integers) {
        GetRecommendThreadByPositionRequestData requestData = new GetRecommendThreadByPositionRequestData();
        // The same city name fills both the query city and the domain city.
        requestData.setCityName(cityname);
        requestData.setDominCity(cityname);
        requestData.setPage(page);
        // The page size is fixed at 20, and the three position values below are constants sent
        // unchanged with every request.
        requestData.setPerPage(20);
        requestData.setPosition1(1);
        requestData.setPosition2(5);
        requestData.setPosition4(10);
        ApiAccessor accessor = new ApiAccessor(App.instance);
        return (GetRecommendThreadByPositionResponseData) accessor.execute(requestData);
    }

    @Override
    protected void onPostExecute(GetRecommendThreadByPositionResponseData responseData) {
        // With a null callback the task still makes the request but discards the result. Otherwise
        // the response is delivered even when it is null.
        if (callBack == null) return;
        callBack.onTaskDataCallback(responseData);
    }
}

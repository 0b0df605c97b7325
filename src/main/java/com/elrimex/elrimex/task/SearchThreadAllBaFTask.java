/*
 * Searches threads by keyword with city scope, sort order, time range, category and paging, all
 * fixed when the task is built, sending the request on a worker thread and passing the response to
 * a callback on the main thread. Unlike the board search, every field is copied into the request
 * unconditionally, so null strings are forwarded as they are.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.SearchAllThreadRequestData;
import com.elrimex.elrimex.communication.data.SearchAllThreadResponseData;
import com.elrimex.elrimex.kotlin.App;

public class SearchThreadAllBaFTask extends
        AsyncTask<Object, Void, SearchAllThreadResponseData> {
    private final String mKeyword;
    private final String mCityName;

    /**
     * These fields are not final but are assigned only in the constructor, so each run uses the
     * values given there.
     */
    private int mOrderBy;
    private int mTimeType;
    private final int mPage;
    private int mPerPage;
    private final String categoryName;
    private final TaskCallBack callBack;
    private boolean mAllCity;

    public SearchThreadAllBaFTask(String keyword, String cityName, int orderBy, int timeType, boolean allCity, int page, int perPage, String categoryame, TaskCallBack callback) {
        this.mKeyword = keyword;
        this.mCityName = cityName;
        this.mOrderBy = orderBy;
        this.mTimeType = timeType;
        this.mAllCity = allCity;
        this.mPage = page;
        this.mPerPage = perPage;
        // The constructor parameter categoryame fills categoryName.
        this.categoryName = categoryame;
        this.callBack = callback;
    }

    @Override
    public SearchAllThreadResponseData doInBackground(Object... params) {
        Accessor<IRequestData, IResponseData> cu = new ApiAccessor(App.instance);
        SearchAllThreadRequestData serReqData = new SearchAllThreadRequestData();
        serReqData.setKeyword(mKeyword);
        serReqData.setOrderBy(mOrderBy);
        serReqData.setTimeType(mTimeType);
        serReqData.setCityName(mCityName);
        // The city name and the all-city flag are both always sent; this method does not reconcile
        // them.
        serReqData.setAllCity(mAllCity);
        serReqData.setPage(mPage);
        serReqData.setPerPage(mPerPage);
        serReqData.setCategoryName(categoryName);
        // The cast assumes execute returns this response type for this request; a null reply
        // reaches the callback unchanged.
        SearchAllThreadResponseData serResData = (SearchAllThreadResponseData) cu.execute(serReqData);
        return serResData;
    }

    @Override
    public void onPostExecute(SearchAllThreadResponseData result) {
        // A null callback ends the task without delivering the result.
        if (callBack == null) { //Return directly without execute callback
            return;
        }
        callBack.onTaskDataCallback(result);
    }

}

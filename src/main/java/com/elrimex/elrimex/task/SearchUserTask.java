/*
 * Searches users by keyword in the background and reports to a callback on the UI thread.
 * doInBackground builds a GetAllUserForSearchRequestData from the constructor's keyword and paging
 * plus the current city from AppContent, sends it via ApiAccessor, and keeps the response only
 * when its code equals 1.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetAllUserForSearchRequestData;
import com.elrimex.elrimex.communication.data.GetAllUserForSearchResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;

public class SearchUserTask extends AsyncTask<Void, Void, GetAllUserForSearchResponseData> {

    private final TaskCallBack mCallBack;
    private final String keyWord;
    private final int page;
    private final int perPage;

    public SearchUserTask(String keyWord, int page, int perPage, TaskCallBack callBack) {
        mCallBack = callBack;
        this.keyWord = keyWord;
        this.page = page;
        this.perPage = perPage;
    }

    @Override
    public GetAllUserForSearchResponseData doInBackground(Void... params) {
		Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance);
		GetAllUserForSearchRequestData requestData = new GetAllUserForSearchRequestData();
		requestData.setKeyword(keyWord);
		requestData.setPage(page);
		requestData.setPerPage(perPage);
		// The city is read when the task runs, not when it is constructed, so a city change
		// between construction and execution uses the newer value.
		requestData.setDominCity(AppContent.getCityName());
		GetAllUserForSearchResponseData responseData = (GetAllUserForSearchResponseData)accessor.execute(requestData);
        // This collapses both a missing response and any code other than 1 into null, so the
        // callback cannot tell a network failure from a rejected request.
        if (responseData != null && responseData.getCode() == 1) {
            return responseData;
        }
        return null;
    }

    @Override
    public void onPostExecute(GetAllUserForSearchResponseData responseData) {
        // Without a callback the filtered result is simply dropped.
        if (mCallBack == null) {
            return;
        }
        mCallBack.onTaskDataCallback(responseData);

    }

}

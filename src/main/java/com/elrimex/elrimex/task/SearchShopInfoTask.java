/*
 * Performs a paged shop search by keyword on a worker thread and hands the response to a callback
 * on the main thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.SearchShopInfoRequestData;
import com.elrimex.elrimex.communication.data.SearchShopInfoResponseData;
import com.elrimex.elrimex.kotlin.App;

public class SearchShopInfoTask extends AsyncTask<Object, Void, SearchShopInfoResponseData> {
    private final int mPage;
    private final int mPerPage;
    private final String mKeyWord;
    private final TaskCallBack mCallBack;

    public SearchShopInfoTask(int page, int perPage, String keyWord, TaskCallBack callback) {
        mPage = page;
        mPerPage = perPage;
        mKeyWord = keyWord;
        mCallBack = callback;
    }


    @Override
    public SearchShopInfoResponseData doInBackground(Object... objects) {
        // A new accessor is created on each run, and the objects passed to execute are unused.
        Accessor<IRequestData, IResponseData> cu = new ApiAccessor(App.instance);
        SearchShopInfoRequestData shopReqData = new SearchShopInfoRequestData();
        shopReqData.setPage(mPage);
        shopReqData.setPerPage(mPerPage);
        // The keyword goes out unchecked, so a null or empty keyword is forwarded to the request
        // as it is.
        shopReqData.setKeyword(mKeyWord);
        SearchShopInfoResponseData shopResData = (SearchShopInfoResponseData) cu.execute(shopReqData);
        return shopResData;
    }

    @Override
    public void onPostExecute(SearchShopInfoResponseData result) {
        // Without a callback the result is discarded; with one, even a null result is delivered.
        if (mCallBack == null) { //Return directly without execute callback
            return;
        }
        mCallBack.onTaskDataCallback(result);
    }
}

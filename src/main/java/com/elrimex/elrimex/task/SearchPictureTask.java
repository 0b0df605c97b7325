/*
 * Runs one paged picture search by keyword and picture type on a worker thread and delivers the
 * response to a callback on the main thread. All parameters are given at construction, so each
 * page or keyword needs a new task.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.SearchPictureRequestData;
import com.elrimex.elrimex.communication.data.SearchPictureResponseData;
import com.elrimex.elrimex.kotlin.App;

public class SearchPictureTask extends AsyncTask<Object, Void, SearchPictureResponseData> {
    private final int mPage;
    private final int mPerPage;
    private final String mKeyWord;
    /**
     * Fixed at 1 for every request; no constructor can change it.
     */
    private final int orderBy = 1;
    private final int picType;
    private final TaskCallBack mCallBack;

    public SearchPictureTask(int page, int perPage, String keyWord, final int picType, TaskCallBack callback) {
        mPage = page;
        mPerPage = perPage;
        mKeyWord = keyWord;
        this.picType = picType;
        mCallBack = callback;
    }


    @Override
    public SearchPictureResponseData doInBackground(Object... objects) {
        Accessor<IRequestData, IResponseData> cu = new ApiAccessor(App.instance);
        SearchPictureRequestData picReqData = new SearchPictureRequestData();
        picReqData.setPage(mPage);
        picReqData.setPerPage(mPerPage);
        // The keyword is sent as given, with no empty check, unlike the board search, which skips
        // empty keywords.
        picReqData.setKeyword(mKeyWord);
        picReqData.setPicType(picType);
        picReqData.setOrderBy(orderBy);
        // The cast assumes the accessor returns this response type for this request.
        SearchPictureResponseData picResData = (SearchPictureResponseData) cu.execute(picReqData);
        return picResData;
    }

    @Override
    public void onPostExecute(SearchPictureResponseData result) {
        // A null callback drops the response; otherwise a null response is passed on unchanged.
        if (mCallBack == null) { //Return directly without execute callback
            return;
        }
        mCallBack.onTaskDataCallback(result);
    }
}

/*
 * Runs a board-scoped thread search off the main thread: the constructor captures the board id,
 * keyword, paging and time filter, doInBackground copies them into a
 * SearchThreadForBoardRequestData and sends it through a new ApiAccessor, and onPostExecute hands
 * the result to the caller's callback on the UI thread. The varargs passed to execute() are
 * ignored; all inputs come from the constructor, so each instance carries exactly one query.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.SearchThreadForBoardRequestData;
import com.elrimex.elrimex.communication.data.SearchThreadForBoardResponseData;
import com.elrimex.elrimex.kotlin.App;

public class SearchThreadForBoardTask extends AsyncTask<Object, Void, SearchThreadForBoardResponseData> {

    private final int mPage;
    private final String mKeyWord;
    private final TaskCallBack callBack;
    private final long mBid;
    private final int mPerpage;
    private int mTimeType;

    public SearchThreadForBoardTask(long bid, String keyWord, int page, int perpage, int timeType, TaskCallBack callBack) {
        this.mBid = bid;
        this.mKeyWord = keyWord;
        this.mPage = page;
        this.mPerpage = perpage;
        this.callBack = callBack;
        this.mTimeType = timeType;
    }

    @Override
    public SearchThreadForBoardResponseData doInBackground(Object... params) {
		// The request is sent and its response read synchronously inside doInBackground; whatever
		// execute returns, including null, is cast and passed straight through without any status
		// check.
		Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance);
		SearchThreadForBoardRequestData requestData = new SearchThreadForBoardRequestData();
		requestData.setPage(mPage);
		requestData.setKeyword(mKeyWord);
		requestData.setPerPage(mPerpage);
		requestData.setBid(mBid);
		requestData.setTimeType(mTimeType);
		SearchThreadForBoardResponseData responseData = (SearchThreadForBoardResponseData)accessor.execute(requestData);
        return responseData;
    }

    @Override
    public void onPostExecute(SearchThreadForBoardResponseData responseData) {
        // A null callback makes the task fire-and-forget, while a non-null callback receives even
        // a null response, so callers must handle both.
        if (callBack != null) {
            callBack.onTaskDataCallback(responseData);
        }
    }

}

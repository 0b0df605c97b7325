/*
 * Runs a forum-wide keyword search in the background and delivers a SearchNovelResponseData to a
 * callback on the UI thread. All query inputs (forum id, city name, keyword, page, page size,
 * order field, ascending flag, time filter) are fixed by the constructor and copied into a
 * SearchNovelRequestData in doInBackground. The execute() arguments are not read, and the response
 * is passed on unfiltered.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.SearchNovelRequestData;
import com.elrimex.elrimex.communication.data.SearchNovelResponseData;
import com.elrimex.elrimex.kotlin.App;

public class SearchThreadForForumTask extends AsyncTask<Object, Void, SearchNovelResponseData> {

    private final String keyWord;
    private final int page;
    private final String orderBy;
    private final TaskCallBack callBack;
    private final long fid;
    private final int perpage;
    private int mTimeType;
    private final boolean asc;
    private final String cityName;

    /**
     * The argument order differs from the field order: cityName comes second and asc comes after
     * timeType, so positional mix-ups between the two int arguments or the two String arguments
     * compile silently.
     */
    public SearchThreadForForumTask(long fid, String cityName, String keyWord, int page, int perpage, String orderBy, int timeType, boolean asc, TaskCallBack callBack) {
        this.fid = fid;
        this.cityName = cityName;
        this.keyWord = keyWord;
        this.page = page;
        this.perpage = perpage;
        this.orderBy = orderBy;
        this.asc = asc;
        this.mTimeType = timeType;
        this.callBack = callBack;
    }

    @Override
    public SearchNovelResponseData doInBackground(Object... params) {
		Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance);
		SearchNovelRequestData requestData = new SearchNovelRequestData();
		requestData.setPage(page);
		requestData.setKeyword(keyWord);
		requestData.setPerPage(perpage);
		// orderBy and asc travel together: orderBy names the sort field and asc picks its
		// direction, so changing one without the other changes the result ordering.
		requestData.setOrderBy(orderBy);
		requestData.setAsc(asc);
		requestData.setFid(fid);
		requestData.setTimeType(mTimeType);
		requestData.setCityName(cityName);
		// The cast assumes ApiAccessor returns the response type that matches
		// SearchNovelRequestData, and a mismatch would throw ClassCastException on the background
		// thread.
		SearchNovelResponseData responseData = (SearchNovelResponseData)accessor.execute(requestData);
        return responseData;
    }

    @Override
    public void onPostExecute(SearchNovelResponseData responseData) {
        // The raw response, possibly null, reaches the callback. Callers decide what an empty or
        // failed search means.
        if (callBack != null) {
            callBack.onTaskDataCallback(responseData);
        }
    }

}

/*
 * Searches one user's threads for a keyword and passes the server's response to the optional
 * callback on the main thread. Each search fetches one page of 30 results. Every query value comes
 * from the constructor, and the Integer arguments given to execute are ignored. The city filter is
 * fixed, and the domain city is read from AppContent when the task runs.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.SearchUserThreadRequestData;
import com.elrimex.elrimex.communication.data.SearchUserThreadResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;

public class GetMyPostSearchTask extends AsyncTask<Integer, Void, SearchUserThreadResponseData> {

    private final int page;

    private final String keyWord;

    private final long uid;

    private final TaskCallBack callBack;

    public GetMyPostSearchTask(int page, String keyWord, long uid, TaskCallBack callBack) {
        this.page = page;
        this.keyWord = keyWord;
        this.uid = uid;
        this.callBack = callBack;
    }

    @Override
    public SearchUserThreadResponseData doInBackground(Integer... integers) {
        SearchUserThreadRequestData reqData = new SearchUserThreadRequestData();

        reqData.setPage(page);

        // The page size is fixed at 30 and callers cannot set it, so page numbers count in steps
        // of 30 results.
        reqData.setPerPage(30);

        reqData.setKeyWord(keyWord);

        reqData.setUid(uid);
        // The city filter is the fixed string "allCity", while the domain city on the next line
        // comes from the app-wide current city.
        reqData.setCity("allCity");
        reqData.setDominCity(AppContent.getCityName());

        ApiAccessor apiAccessor = new ApiAccessor(App.instance);
        SearchUserThreadResponseData sr = (SearchUserThreadResponseData) apiAccessor.execute(reqData);

        return sr;
    }

    @Override
    public void onPostExecute(SearchUserThreadResponseData searchUserThreadResponseData) {
        if (callBack != null)
            callBack.onTaskDataCallback(searchUserThreadResponseData);
    }
}

/*
 * Runs the SearchMyFavPostThread request for a keyword in an AsyncTask, sending the given page, a
 * fixed page size of 20 and the current city. The response is delivered to the callback on the
 * main thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.SearchMyFavPostThreadRequestData;
import com.elrimex.elrimex.communication.data.SearchMyFavPostThreadResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;

public class GetFavSearchTask extends AsyncTask<Integer,Void, SearchMyFavPostThreadResponseData> {
   private String keyWord;
   private final TaskCallBack callBack;
   private  final int page;

    public GetFavSearchTask(int page, String keyWord, TaskCallBack taskCallBack) {
        this.page=page;
        this.keyWord = keyWord;
        this.callBack = taskCallBack;
    }

    @Override
    public SearchMyFavPostThreadResponseData doInBackground(Integer... integers) {
        SearchMyFavPostThreadRequestData data = new SearchMyFavPostThreadRequestData();
        data.setKeyWord(keyWord);
        data.setPage(page);
        data.setPerPage(20);
        data.setDominCity(AppContent.getCityName());
        ApiAccessor accessor = new ApiAccessor(App.instance);
        SearchMyFavPostThreadResponseData responseData = (SearchMyFavPostThreadResponseData) accessor.execute(data);
        // This may be null when the accessor gets no response, and the callback receives it as it
        // is.
        return responseData;
    }

    @Override
    public void onPostExecute(SearchMyFavPostThreadResponseData responseData) {
        // With a null callback the response is discarded.
        if (callBack == null) {
            return;
        }
        callBack.onTaskDataCallback(responseData);
    }
}

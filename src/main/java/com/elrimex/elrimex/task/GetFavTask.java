/*
 * Loads one page of favorite threads through ApiAccessor on AsyncTask's background thread, then
 * hands the typed response to a TaskCallBack on the main thread. The page is fixed at
 * construction, so the Integer parameters given to execute() are never read, and the result is
 * forwarded exactly as the accessor returned it.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetMyFavoriteThreadRequestData;
import com.elrimex.elrimex.communication.data.GetMyFavoriteThreadResponseData;
import com.elrimex.elrimex.kotlin.App;

public class GetFavTask extends AsyncTask<Integer, Void, GetMyFavoriteThreadResponseData> {
	
	private final int page;
	
	private final TaskCallBack callBack;
	
	public GetFavTask(int page, TaskCallBack callBack) {
		this.page = page;
		this.callBack = callBack;
	}
	
	@Override
	public GetMyFavoriteThreadResponseData doInBackground(
			Integer... params) {
		   GetMyFavoriteThreadRequestData requestData = new GetMyFavoriteThreadRequestData();
		   requestData.setPage(page);
		   // Page size is fixed at 20 items per request.
		   requestData.setPerPage(20);
		   return (GetMyFavoriteThreadResponseData) new ApiAccessor(App.instance).execute(requestData);
	}
	
	@Override
    public void onPostExecute(GetMyFavoriteThreadResponseData getMyFavoriteThreadResponseData) {
		if (this.callBack == null) {
			return;
		}
		this.callBack.onTaskDataCallback(getMyFavoriteThreadResponseData);
    }

}

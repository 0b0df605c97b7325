/*
 * Removes a thread from the favourite post threads for a city. It sends one request on the worker
 * thread and passes the response, possibly null, to the callback on the UI thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.DeleteFavPostThreadsRequestData;
import com.elrimex.elrimex.communication.data.DeleteFavPostThreadsResponseData;
import com.elrimex.elrimex.kotlin.App;

public class DeleteFavBoardThreadTask extends
		AsyncTask<String, Void, DeleteFavPostThreadsResponseData> {

	private final String tid;
	private final String domainCity;
	private final TaskCallBack callBack;

	public DeleteFavBoardThreadTask(String tid, String domainCity,
			TaskCallBack callBack) {
		this.tid = tid;
		this.domainCity = domainCity;
		this.callBack = callBack;
	}

	/**
	 * Empty, so nothing happens on the UI thread before the request starts.
	 */
	@Override
	public void onPreExecute() {

	}

	@Override
	public DeleteFavPostThreadsResponseData doInBackground(String... params) {
		DeleteFavPostThreadsRequestData deleteFavPostThreadsRequestData = new DeleteFavPostThreadsRequestData();
		// The single tid string is passed to setTids unchanged.
		deleteFavPostThreadsRequestData.setTids(tid);
		deleteFavPostThreadsRequestData.setDominCity(domainCity);
		return (DeleteFavPostThreadsResponseData) new ApiAccessor(App.instance)
				.execute(deleteFavPostThreadsRequestData);
	}

	@Override
	public void onPostExecute(DeleteFavPostThreadsResponseData responseData) {
		// With no callback the response is dropped.
		if (callBack != null) {
			callBack.onTaskDataCallback(responseData);
		}
	}

}

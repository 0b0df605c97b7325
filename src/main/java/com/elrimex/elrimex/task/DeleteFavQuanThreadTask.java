/*
 * Removes a thread from the favourite quan threads with one request on the worker thread, and
 * passes the response, possibly null, to the callback on the UI thread. Unlike the board variant,
 * no city is sent.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.DeleteFavQuanThreadsRequestData;
import com.elrimex.elrimex.communication.data.DeleteFavQuanThreadsResponseData;
import com.elrimex.elrimex.kotlin.App;

public class DeleteFavQuanThreadTask extends
		AsyncTask<String, Void, DeleteFavQuanThreadsResponseData> {

	private final String tid;
	private final TaskCallBack callBack;

	public DeleteFavQuanThreadTask(String tid, TaskCallBack callBack) {
		this.tid = tid;
		this.callBack = callBack;
	}

	/**
	 * Empty, so no UI work happens before the request.
	 */
	@Override
	public void onPreExecute() {

	}

	@Override
	public DeleteFavQuanThreadsResponseData doInBackground(String... params) {
		DeleteFavQuanThreadsRequestData deleteFavQuanThreadsRequestData = new DeleteFavQuanThreadsRequestData();
		// The tid string goes to setTids just as given.
		deleteFavQuanThreadsRequestData.setTids(tid);
		return (DeleteFavQuanThreadsResponseData) new ApiAccessor(App.instance)
				.execute(deleteFavQuanThreadsRequestData);
	}

	@Override
	public void onPostExecute(DeleteFavQuanThreadsResponseData responseData) {
		// With no callback the response is dropped.
		if (callBack != null) {
			callBack.onTaskDataCallback(responseData);
		}
	}

}

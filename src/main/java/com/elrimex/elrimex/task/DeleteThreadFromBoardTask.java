/*
 * Sends one request that removes a thread from a board, using a thread id and a board id, on the
 * worker thread. The response, which may be null, goes to the callback on the UI thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.DeleteThreadFromBoardRequestData;
import com.elrimex.elrimex.communication.data.DeleteThreadFromBoardResponseData;
import com.elrimex.elrimex.kotlin.App;

public class DeleteThreadFromBoardTask extends
		AsyncTask<String, Void, DeleteThreadFromBoardResponseData> {

	private final long tid;
	private final long bid;
	private final TaskCallBack callBack;

	public DeleteThreadFromBoardTask(long tid, long bid, TaskCallBack callBack) {
		this.tid = tid;
		this.bid = bid;
		this.callBack = callBack;
	}

	/**
	 * Empty, so no UI work happens before the request.
	 */
	@Override
	public void onPreExecute() {

	}

	@Override
	public DeleteThreadFromBoardResponseData doInBackground(String... params) {
		// The ids go to the request's constructor in the order tid, then bid. Swapping them would
		// name the wrong thread and board.
		DeleteThreadFromBoardRequestData deleteThreadFromBoardRequestData = new DeleteThreadFromBoardRequestData(
				tid, bid);
		return (DeleteThreadFromBoardResponseData) new ApiAccessor(App.instance)
				.execute(deleteThreadFromBoardRequestData);
	}

	@Override
	public void onPostExecute(DeleteThreadFromBoardResponseData responseData) {
		// With no callback the response is dropped.
		if (callBack != null) {
			callBack.onTaskDataCallback(responseData);
		}
	}

}

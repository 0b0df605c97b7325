/*
 * Requests the permission data for one board id in the background and delivers the response,
 * including a null one, to the callback on the main thread. Without a callback the result is
 * dropped.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetBoardPermRequestData;
import com.elrimex.elrimex.communication.data.GetBoardPermResponseData;
import com.elrimex.elrimex.kotlin.App;

public class GetBoardPermTask extends AsyncTask<Object, Void, GetBoardPermResponseData> {

	private final long bid;
	private final TaskCallBack callBack;
	
	public GetBoardPermTask(long bid, TaskCallBack callBack) {
		this.bid = bid;
		this.callBack = callBack;
	}

	@Override
	public GetBoardPermResponseData doInBackground(Object... objects) {
		GetBoardPermRequestData data = new GetBoardPermRequestData();
		data.setBid(bid);
        return (GetBoardPermResponseData) new ApiAccessor(App.instance).execute(data);
    }

	@Override
	public void onPostExecute(GetBoardPermResponseData result) {
		if (null == callBack) {
			return;
		}
		callBack.onTaskDataCallback(result);
	}

}

/*
 * Looks up the publish fid for a board id in the background and delivers the response, including a
 * null one, to the callback on the main thread. A null callback discards the result.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetBoardPublishFidRequestData;
import com.elrimex.elrimex.communication.data.GetBoardPublishFidResponseData;
import com.elrimex.elrimex.kotlin.App;

public class GetBoardPublishFidTask extends
		AsyncTask<Void, Void, GetBoardPublishFidResponseData> {

	private final long bid;
	private final TaskCallBack callBack;

	public GetBoardPublishFidTask(long bid, TaskCallBack callBack) {
		this.bid = bid;
		this.callBack = callBack;
	}

	@Override
	public GetBoardPublishFidResponseData doInBackground(Void... params) {
		GetBoardPublishFidRequestData data = new GetBoardPublishFidRequestData();
		data.setBid(bid);
        return (GetBoardPublishFidResponseData) new ApiAccessor(App.instance).execute(data);
    }

	@Override
	public void onPostExecute(GetBoardPublishFidResponseData result) {
		
		if (null == callBack) {
			return;
		}
		callBack.onTaskDataCallback(result);
	}
	

}

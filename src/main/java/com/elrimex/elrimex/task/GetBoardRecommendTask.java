/*
 * Fetches recommended boards in the background and passes a non-empty result list through
 * PublishGetsTask.addPublishDatas before returning. The response is then delivered to the callback
 * on the main thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetBoardRecommendRequestData;
import com.elrimex.elrimex.communication.data.GetBoardRecommendResponseData;
import com.elrimex.elrimex.kotlin.App;

import me.drakeet.multitype.Items;

public class GetBoardRecommendTask extends AsyncTask<Object, Void, GetBoardRecommendResponseData> {

	private final TaskCallBack callBack;

	public GetBoardRecommendTask(TaskCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public GetBoardRecommendResponseData doInBackground(Object... objects) {
		GetBoardRecommendRequestData data = new GetBoardRecommendRequestData();
        GetBoardRecommendResponseData boardRecommendResponseData = (GetBoardRecommendResponseData) new ApiAccessor(App.instance).execute(data);

        // The extra step runs only for a non-null response with at least one entry. It is called
        // on the background thread before the response is returned, so it comes before
        // onPostExecute.
        if (boardRecommendResponseData != null && boardRecommendResponseData.getReturn_list() != null && boardRecommendResponseData.getReturn_list().size() > 0) {
            Items items = new Items();
            items.addAll(boardRecommendResponseData.getReturn_list());
            PublishGetsTask.addPublishDatas(items);
        }
		
		return boardRecommendResponseData;
	}

	@Override
	public void onPostExecute(GetBoardRecommendResponseData responseData) {
		// A null response still reaches a non-null callback.
		if (null == callBack) {
			return;
		}
		callBack.onTaskDataCallback(responseData);
	}

}

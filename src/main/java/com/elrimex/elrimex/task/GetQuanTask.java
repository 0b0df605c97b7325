/*
 * Fetches one page of a user's board entries on a background thread and hands the parsed response
 * to the callback on the main thread. The constructor fixes the user id and page. doInBackground
 * builds the request with a fixed page size and runs it through ApiAccessor. onPostExecute
 * forwards the result, which may be null, to the callback if one was given.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetHisBoardRequestData;
import com.elrimex.elrimex.communication.data.GetHisBoardResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

public class GetQuanTask extends AsyncTask<Integer, Void, GetHisBoardResponseData> {

	private final long                   hisUid;
	private final int                    page;
	/**
	 * Page size sent with every request; callers cannot change it per instance.
	 */
	private final int					perPage = 20;
	private final TaskCallBack           callBack;

	public GetQuanTask(long hisUid, int page, TaskCallBack callBack) {
		super();
		this.hisUid = hisUid;
		this.page = page;
		this.callBack = callBack;
	}

	@Override
	public GetHisBoardResponseData doInBackground(Integer... params) {
		GetHisBoardRequestData getHisBoardRequestData = new GetHisBoardRequestData();
		getHisBoardRequestData.setUid(hisUid);
		getHisBoardRequestData.setPage(page);
		getHisBoardRequestData.setPerPage(perPage);
		Accessor<IRequestData, IResponseData> getHisBoardApi = null;
		getHisBoardApi = new ApiAccessor(App.instance);
		// This cast holds only if the accessor returns a GetHisBoardResponseData for this request;
		// any other type throws ClassCastException on the background thread.
		GetHisBoardResponseData getHisBoardResponseData = (GetHisBoardResponseData) getHisBoardApi.execute(getHisBoardRequestData);
		return getHisBoardResponseData;
	}

	@Override
	public void onPostExecute(GetHisBoardResponseData getHisBoardResponseData) {
		if (callBack != null) {
			callBack.onTaskDataCallback(getHisBoardResponseData);
		}
	}

}

/*
 * Requests rate counts for a batch of items in one call off the main thread and passes the
 * response to the callback. tidPids, the city name and the board flag are fixed at construction.
 * doInBackground copies them into a GetRateCountBatchRequestData, executes it through ApiAccessor
 * and returns the response. onPostExecute delivers that response unchanged.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetRateCountBatchRequestData;
import com.elrimex.elrimex.communication.data.GetRateCountBatchResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

public class GetRateCountBatchTask extends AsyncTask<Object, Void, GetRateCountBatchResponseData> {
	/**
	 * Passed into the request as one string; this task neither splits nor checks it.
	 */
	private final String tidPids;
	private final TaskCallBack callBack;

	private final String cityName;
	private final boolean isBoard;

	public GetRateCountBatchTask(String tidPids, String cityName, boolean isBoard, TaskCallBack callBack) {
		super();
		this.tidPids = tidPids;
		this.cityName = cityName;
		this.isBoard = isBoard;
		this.callBack = callBack;
	}

	@Override
	public GetRateCountBatchResponseData doInBackground(Object... params) {
		Accessor<IRequestData, IResponseData> api = new ApiAccessor(App.instance);
		// isBoard goes into the request constructor rather than a setter, so it is set before any
		// other field.
		GetRateCountBatchRequestData getRateCountBatchRequestData = new GetRateCountBatchRequestData(isBoard);
		getRateCountBatchRequestData.setTidPids(tidPids);
		getRateCountBatchRequestData.setDominCity(cityName);
		GetRateCountBatchResponseData getRateCountBatchResponseData = (GetRateCountBatchResponseData)api.execute(getRateCountBatchRequestData);
		return getRateCountBatchResponseData;
	}

	@Override
	public void onPostExecute(GetRateCountBatchResponseData getRateCountBatchResponseData) {
		// With no callback the result is dropped; when a callback exists, a null response is still
		// delivered.
		if (callBack == null) {
			return;
		}
		callBack.onTaskDataCallback(getRateCountBatchResponseData);
	}

}

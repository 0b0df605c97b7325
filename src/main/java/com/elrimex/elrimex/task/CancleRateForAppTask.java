/*
 * Sends one cancel-rate request for a thread id and post id, tagged with a city, on the AsyncTask
 * worker thread. The response, which may be null, is handed to the callback on the UI thread. All
 * inputs are fixed at construction, and the arguments passed to execute are ignored.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.CancleRateForAppRequestData;
import com.elrimex.elrimex.communication.data.CancleRateForAppResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

public class CancleRateForAppTask extends AsyncTask<Object, Void, CancleRateForAppResponseData> {

	private final long tid;

	private final String pid;

	private final String cityName;

	private final boolean isBoard;

	private final TaskCallBack callBack;

	public CancleRateForAppTask(long tid, String pid, String cityName, boolean isBoard, TaskCallBack callBack) {
		this.tid = tid;
		this.pid = pid;
		this.cityName = cityName;
		this.isBoard = isBoard;
		this.callBack = callBack;
	}

	@Override
	public CancleRateForAppResponseData doInBackground(Object... params) {
		Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance);
		// isBoard goes to the request's constructor rather than through a setter, and tid, pid and
		// city are set afterwards.
		CancleRateForAppRequestData cancleRateForAppRequestData = new CancleRateForAppRequestData(isBoard);
		cancleRateForAppRequestData.setTid(tid);
		cancleRateForAppRequestData.setPid(pid);
		cancleRateForAppRequestData.setDominCity(cityName);
		// The cast assumes that ApiAccessor returns the matching response type for this request.
		CancleRateForAppResponseData responseData = (CancleRateForAppResponseData) accessor.execute(cancleRateForAppRequestData);

		return responseData;
	}

	@Override
	public void onPostExecute(CancleRateForAppResponseData responseData) {
		// With no callback the response is dropped and nothing else happens.
		if (callBack == null) {
			return;
		}
		callBack.onTaskDataCallback(responseData);
	}

}

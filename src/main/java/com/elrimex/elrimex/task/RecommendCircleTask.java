/*
 * Loads the hot circle list on a background thread and passes it to the callback. The callback
 * gets null instead when the request failed or the reply code is not 1.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.CircleBBsHotRequestData;
import com.elrimex.elrimex.communication.data.CircleBBsHotResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

public class RecommendCircleTask extends
		AsyncTask<Object, Void, CircleBBsHotResponseData> {
	private final TaskCallBack callBack;
	/**
	 * Sent as the page size only when non-empty; otherwise setPerPage is never called on the
	 * request.
	 */
	private  String perPage;

	public RecommendCircleTask(TaskCallBack callBack) {
		this.callBack = callBack;
	}
	@Override
	public CircleBBsHotResponseData doInBackground(Object... params) {
		Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(
				App.instance, false);
		final CircleBBsHotRequestData request = new CircleBBsHotRequestData();
		if (CommonUtil.isNotEmpty(perPage)) {
			request.setPerPage(perPage);
		}
		final CircleBBsHotResponseData responseData = (CircleBBsHotResponseData) accessor
				.execute(request);
		// Any reply whose code is not 1 is reported the same way as no reply at all, as null.
		if (responseData != null && responseData.getCode() == 1) {
			return responseData;
		} else {
			return null;
		}
	}

	@Override
	public void onPostExecute(CircleBBsHotResponseData result) {
		if (callBack == null) {
			return;
		}
		callBack.onTaskDataCallback(result);
	}

}

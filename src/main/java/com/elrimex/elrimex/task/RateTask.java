/*
 * Sends a thread rate request for one post of a thread on a background thread and passes the reply
 * to the callback, after special handling of two error codes.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.ThreadRateRequestData;
import com.elrimex.elrimex.communication.data.ThreadRateResponseData;
import com.elrimex.elrimex.kotlin.App;

public class RateTask extends AsyncTask<Object, Void, ThreadRateResponseData> {
	private final long tid;
	private final String authorPid;
	private final String cityName;
	/**
	 * Not final, because the four-argument constructor leaves it at 0, and that value still goes
	 * through CommonUtil.isBoard in doInBackground.
	 */
	private long bid;
	private final TaskCallBack callBack;

	public RateTask(long tid, String authorPid, String cityName, TaskCallBack callBack) {
		this.tid = tid;
		this.authorPid = authorPid;
		this.cityName = cityName;
		this.callBack = callBack;
	}

	public RateTask(long bid, long tid, String authorPid, String cityName, TaskCallBack callBack) {
		this.tid = tid;
		this.authorPid = authorPid;
		this.cityName = cityName;
		this.bid = bid;
		this.callBack = callBack;
	}

	@Override
	public ThreadRateResponseData doInBackground(Object... params) {
		Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance);
		ThreadRateRequestData data;
		if (CommonUtil.isBoard(bid)) {
			data = new ThreadRateRequestData(true);
			data.setBid(bid);
		} else {
			data = new ThreadRateRequestData();
		}
		data.setDominCity(cityName);
		data.setTid(tid);
		data.setPid(authorPid);
		ThreadRateResponseData rateResponseData = (ThreadRateResponseData) accessor.execute(data);
		// A reply with error 2060702 has its code changed to 1 before it is returned, so callers
		// that check the code get 1 for that error as well.
		if (rateResponseData != null && rateResponseData.getError() == 2060702) {
			rateResponseData.setCode(1);
		}
		return rateResponseData;
	}

	@Override
	public void onPostExecute(ThreadRateResponseData result) {
		if (callBack == null) {
			return;
		}
		// Error 2020108 ends with a no-permission toast instead of the callback. Because the
		// callback check comes first, no toast is shown when callBack is null.
		if (result != null && result.getError() == 2020108) {
			ToastShow.show(App.instance, R.string.no_permission);
			return;
		}
		callBack.onTaskDataCallback(result);
	}

}

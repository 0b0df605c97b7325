/*
 * Queries a rate limit for a thread or post in the background and reports the response to the
 * callback only when it passes a check. doInBackground builds the request from the constructor
 * fields and executes it through an ApiAccessor created with a false flag. It then filters the
 * result. onPostExecute passes either the accepted response or null to the callback.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetRateLimitRequestData;
import com.elrimex.elrimex.communication.data.GetRateLimitResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

public class GetRateLimitTask extends AsyncTask<Object, Void, GetRateLimitResponseData> {
	private       boolean isBidThread;
	private       long    tid;
	private       String  pid;
	private       String  domain;
	private final TaskCallBack callBack;
	
	public GetRateLimitTask(boolean isBidThread, long tid, String pid, String domain, TaskCallBack callBack) {
		super();
		this.isBidThread = isBidThread;
		this.tid = tid;
		this.pid = pid;
		this.domain = domain;
		this.callBack = callBack;
	}

	/**
	 * With this constructor isBidThread stays false, tid 0, and pid and domain null, and the
	 * request is built from those defaults.
	 */
	public GetRateLimitTask(TaskCallBack callBack) {
		super();
		this.callBack = callBack;
	}
	
	@Override
	public GetRateLimitResponseData doInBackground(Object... params) {
		GetRateLimitRequestData getRateLimitRequestData = new GetRateLimitRequestData(isBidThread);
		Accessor<IRequestData, IResponseData> api = new ApiAccessor(App.instance, false);
		getRateLimitRequestData.setPid(pid);
		getRateLimitRequestData.setTid(tid);
		getRateLimitRequestData.setDominCity(domain);
		GetRateLimitResponseData getRateLimitResponseData = (GetRateLimitResponseData)api.execute(getRateLimitRequestData);
		// A response passes if its code is 1 or its error equals 2060701. Any other response, or
		// no response, becomes null, so the callback receives null in both cases.
		if(getRateLimitResponseData != null
				&& (getRateLimitResponseData.getCode() == 1 || getRateLimitResponseData.getError() == 2060701)) {
			return getRateLimitResponseData;
		}
		return null;
	}

	@Override
	public void onPostExecute(GetRateLimitResponseData getRateLimitResponseData) {
		if(callBack == null) {
			return;
		}
		callBack.onTaskDataCallback(getRateLimitResponseData);		
	}
}

/*
 * Sends the given uid string and city in one request on the worker thread. The response is kept in
 * the public deleteAttentionResponse field and handed to the callback on the UI thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.DeleteAttentionRequestData;
import com.elrimex.elrimex.communication.data.DeleteAttentionResponseData;
import com.elrimex.elrimex.kotlin.App;

/**
 * 删除关注
 */
public class DelAttenTask extends AsyncTask<String, Void, DeleteAttentionResponseData> {

	/**
	 * uids is sent as a single string just as given. With the callback-only constructor, both it
	 * and cityname stay "".
	 */
	private String uids="";
	private String cityname="";
	private final TaskCallBack callBack;
	public DeleteAttentionResponseData deleteAttentionResponse;

	public DelAttenTask(String uids, String cityname, TaskCallBack callBack) {
		this.uids = uids;
		this.cityname = cityname;
		this.callBack = callBack;
	}
	
	public DelAttenTask( TaskCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public DeleteAttentionResponseData doInBackground(String... params) {
		DeleteAttentionRequestData deleteAttentionRequest = new DeleteAttentionRequestData();
		deleteAttentionRequest.setUids(this.uids);
		deleteAttentionRequest.setDominCity(this.cityname);
		return deleteAttentionResponse = (DeleteAttentionResponseData) new ApiAccessor(App.instance).execute(deleteAttentionRequest);
	}

	@Override
	public void onPostExecute(DeleteAttentionResponseData responseData) {
		// With no callback the response is still stored in deleteAttentionResponse.
		if (callBack == null) {
			return;
		}
		callBack.onTaskDataCallback(responseData);
	}
	
}

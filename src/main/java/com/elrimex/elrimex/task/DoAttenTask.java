/*
 * Sends an add-attention request for the given uids and city on a background thread, then hands a
 * non-null response to the callback on the main thread. The one-argument constructor leaves both
 * values as empty strings, and those empty strings are what the request carries.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AddAttentionRequestData;
import com.elrimex.elrimex.communication.data.AddAttentionResponseData;
import com.elrimex.elrimex.kotlin.App;

public class DoAttenTask extends AsyncTask<Void, Void, AddAttentionResponseData> {

	private String uids = "";
	private String cityname = "";
	private final TaskCallBack callBack;
    public AddAttentionResponseData response;

	public DoAttenTask(String uids, String cityname, TaskCallBack callBack) {
		this.uids = uids;
		this.cityname = cityname;
		this.callBack = callBack;
	}

	public DoAttenTask( TaskCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public AddAttentionResponseData doInBackground(Void... voids) {
		AddAttentionRequestData data = new AddAttentionRequestData();
		data.setUids(uids);
		data.setDominCity(cityname);
		// The response is also kept in the public field, so it can be read from the task object
		// after the run.
		response = (AddAttentionResponseData) new ApiAccessor(App.instance).execute(data);
		return response;
	}

	/**
	 * Skips the callback when the response is null as well as when no callback was given.
	 */
	public void onPostExecute(AddAttentionResponseData responseData) {

		if (callBack == null || responseData == null) {
			return;
		}

		callBack.onTaskDataCallback(responseData);
	}
}

/*
 * Fetches user info for the given uid string on an AsyncTask background thread, with simple set to
 * false and board numbers requested, and forwards the result to a TaskCallBack on the main thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetHisInfoRequestData;
import com.elrimex.elrimex.communication.data.GetHisInfoResponseData;
import com.elrimex.elrimex.kotlin.App;

public class GetHisInfoTask extends AsyncTask<Void, Void, GetHisInfoResponseData> {
	
	private final String hisUid;

	/**
	 * Left null by the two-argument constructor, and still put on the request as is.
	 */
	private String mDomainCity;
	
	private final TaskCallBack callBack;
	
	/**
	 * Also keeps the result once doInBackground finishes, so code holding the task can read it
	 * without the callback. It is null until then.
	 */
	public GetHisInfoResponseData response;
	
	public GetHisInfoTask(String hisUid, TaskCallBack callBack) {
		this.hisUid = hisUid;
		this.callBack = callBack;
	}

	public GetHisInfoTask(String hisUid, String mDomainCity, TaskCallBack callBack) {
		this.hisUid = hisUid;
		this.mDomainCity = mDomainCity;
		this.callBack = callBack;
	}
	
	@Override
	public GetHisInfoResponseData doInBackground(Void... params) {
		GetHisInfoRequestData mGetHisInfoRequestData = new GetHisInfoRequestData();
		mGetHisInfoRequestData.setSimple(false);
		mGetHisInfoRequestData.setUids(this.hisUid);
		mGetHisInfoRequestData.setWithBoardNum(true);
		mGetHisInfoRequestData.setDominCity(mDomainCity);
		this.response = (GetHisInfoResponseData)new ApiAccessor(App.instance).execute(mGetHisInfoRequestData);
		return this.response;
	}
	
	@Override
    public void onPostExecute(GetHisInfoResponseData getHisInfoResponseData) {
		if (this.callBack == null) {
			return;
		}
		this.callBack.onTaskDataCallback(getHisInfoResponseData);
    }

}

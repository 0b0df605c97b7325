/*
 * Saves one key/data pair of app user data through ApiAccessor on a background thread. The
 * constructor fixes key and data, doInBackground sends a SaveAppUserDataRequestData with error
 * return turned off on that accessor, and onPostExecute does nothing, so callers get no result
 * notification.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.SaveAppUserDataRequestData;
import com.elrimex.elrimex.communication.data.SaveAppUserDataResponseData;
import com.elrimex.elrimex.kotlin.App;

public class SetAppUserDataTask extends AsyncTask<Void, Void, Boolean> {
	public String key;
	public String data;
	public String cityName;
	public SetAppUserDataTask(String key, String data) {
		this.key = key;
		this.data = data;
	}
	
	@Override
	public Boolean doInBackground(Void... params) {
		SaveAppUserDataRequestData requestData = new SaveAppUserDataRequestData();
		requestData.setKey(key);
		requestData.setData(data);
		ApiAccessor accessor = new ApiAccessor(App.instance);
		// This setting is applied before execute, so it governs how this particular request's
		// errors are handled.
		accessor.setReturnError(false);
		SaveAppUserDataResponseData responseData = (SaveAppUserDataResponseData)accessor.execute(requestData);
		// The returned Boolean is true whenever execute returns normally, regardless of what
		// responseData contains.
		return true;
	}

	@Override
	public void onPostExecute(Boolean responseData) {
	}

	public void setCityName(String city) {
		this.cityName = city;
	}

}

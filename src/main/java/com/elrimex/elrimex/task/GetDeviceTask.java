/*
 * Picks a device id, reusing the one AppContent already holds or generating a new one through
 * CommonUtil when that value is empty, and posts it to the server in the background. Afterwards,
 * on the main thread, the same id becomes the guid if no guid is stored yet.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.SaveDeviceIdRequestData;
import com.elrimex.elrimex.communication.data.SaveDeviceIdResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;

/**
 * 生成deviceid，并提交到服务器
 */
public class GetDeviceTask extends AsyncTask<Void, Void, Boolean> {
	public String deviceId;

	@Override
	public Boolean doInBackground(Void... params) {
		SaveDeviceIdRequestData data = new SaveDeviceIdRequestData();
		if("".equals(AppContent.getDeviceID())){
			deviceId = CommonUtil.getDeviceid(App.instance);
		}else{
			deviceId = AppContent.getDeviceID();
		}
		data.setDeviceToken(deviceId);
		ApiAccessor accessor = new ApiAccessor(App.instance, false);
		SaveDeviceIdResponseData responseData = (SaveDeviceIdResponseData) accessor.execute(data);
		// True only when a response arrived and reports success; onPostExecute does not read this
		// result, so the guid is set even when the upload fails.
		return responseData != null && responseData.isSuccess();
	}

	@Override
	public void onPostExecute(Boolean result) {
		if(TextUtils.isEmpty(AppContent.getGuid())) {
			AppContent.setGuid(deviceId);
		}
	}
}

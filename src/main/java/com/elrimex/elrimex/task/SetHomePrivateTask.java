/*
 * Sends the personal homepage privacy setting to the server in the background and hands the
 * response to a callback on the UI thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.SetPrivateMatterSettingRequestData;
import com.elrimex.elrimex.communication.data.SetPrivateMatterSettingResponseData;
import com.elrimex.elrimex.kotlin.App;

/**
 * 设置个人首页隐私
 */
public class SetHomePrivateTask extends AsyncTask<String, Void, SetPrivateMatterSettingResponseData> {
    /**
     * May be null. In that case the response is only reachable through lastResponse.
     */
    private final TaskCallBack callBack;
    //用于调用者获得加载完该任务后的数据,因为onPostExecute只返回responseData
    public SetPrivateMatterSettingResponseData lastResponse;
    /**
     * Stays 0 when the single-argument constructor is used, so that path sends 0 as the privacy
     * value.
     */
    private int value;

    public SetHomePrivateTask(TaskCallBack callBack) {
        this.callBack = callBack;
    }
    public SetHomePrivateTask(int value, TaskCallBack callBack) {
    	this.value = value;
        this.callBack = callBack;
    }

    @Override
    public SetPrivateMatterSettingResponseData doInBackground(String... params) {
		SetPrivateMatterSettingRequestData requestData = new SetPrivateMatterSettingRequestData();
		requestData.setValue(value);
		Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance);
		
		// Storing the response in lastResponse on the background thread lets callers read it after
		// completion; before completion it holds null.
		lastResponse = (SetPrivateMatterSettingResponseData)accessor.execute(requestData);
		return lastResponse;
    }

    @Override
    public void onPostExecute(SetPrivateMatterSettingResponseData responseData) {
        if (callBack == null) {
            return;
        }
        callBack.onTaskDataCallback(responseData);
    }
}

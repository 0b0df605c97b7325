/*
 * Fetches the edit view of a post by thread id, post id and city name in the background and
 * delivers the response, possibly null, to the callback on the main thread.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetPostEditViewRequestData;
import com.elrimex.elrimex.communication.data.GetPostEditViewResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

public class EditThreadTask extends AsyncTask<Object, Void, GetPostEditViewResponseData> {

	private final long tid;
	private final String pid;
	private final TaskCallBack callBack;
    private String cityName = "";

	public EditThreadTask(long tid, String pid, String cityName, TaskCallBack callBack) {
		this.pid = pid;
		this.tid = tid;
        this.cityName = cityName;
		this.callBack = callBack;
	}

	@Override
	public GetPostEditViewResponseData doInBackground(Object... objects) {
		Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance);
		GetPostEditViewRequestData data = new GetPostEditViewRequestData();
		data.setPid(pid);
		data.setTid(tid);
		data.setDominCity(cityName);
		return (GetPostEditViewResponseData) accessor.execute(data);
	}

	@Override
	public void onPostExecute(GetPostEditViewResponseData responseData) {
		// Only a missing callback stops delivery. A null response is still passed through.
		if (null == callBack) {
			return;
		}
		callBack.onTaskDataCallback(responseData);
	}

}

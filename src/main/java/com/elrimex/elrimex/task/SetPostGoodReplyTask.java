/*
 * Sends a like (good reply) for a post in a thread, identified by tid and pid, with a city name.
 * The work runs in the background, and the response goes both to lastResponse and to an optional
 * callback on the UI thread. All inputs come from the constructor, and the execute() arguments are
 * ignored.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.SetPostGoodReplyRequestData;
import com.elrimex.elrimex.communication.data.SetPostGoodReplyResponseData;
import com.elrimex.elrimex.kotlin.App;

/**
 * 点赞任务
 */
public class SetPostGoodReplyTask extends AsyncTask<String, Void, SetPostGoodReplyResponseData> {
    private final long tid, pid;
    private final int goodReply;
	private final TaskCallBack callBack;
	private final String cityName;

    /**
     * The tid and pid arguments are both long, so swapping them compiles silently. tid identifies
     * the thread and pid the post within it, matching setTid and setPid below.
     */
    public SetPostGoodReplyTask(long tid, long pid, int goodReply, String cityName, TaskCallBack callBack) {
        this.tid = tid;
        this.pid = pid;
        this.goodReply = goodReply;
        this.cityName = cityName;
        this.callBack = callBack;
    }
    
    //用于调用者获得加载完该任务后的数据,因为onPostExecute只返回responseData
    public SetPostGoodReplyResponseData lastResponse;

    @Override
    public SetPostGoodReplyResponseData doInBackground(String... params) {
		SetPostGoodReplyRequestData requestData = new SetPostGoodReplyRequestData();
		requestData.setTid(tid);
		requestData.setPid(pid);
		// goodReply is forwarded unchanged, and the server's interpretation of its value decides
		// what action is taken.
		requestData.setGoodReply(goodReply);
		// The city name from the constructor becomes the request's domain city, and a null passes
		// through as-is.
		requestData.setDominCity(cityName);
		Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance);
		
		// The field is written on the background thread before onPostExecute runs, so it holds the
		// same object the callback receives.
		lastResponse = (SetPostGoodReplyResponseData)accessor.execute(requestData);
		return lastResponse;
    }

    @Override
    public void onPostExecute(SetPostGoodReplyResponseData responseData) {
        // Without a callback the result is only available through lastResponse.
        if (callBack == null) {
            return;
        }
        callBack.onTaskDataCallback(responseData);
    }
}

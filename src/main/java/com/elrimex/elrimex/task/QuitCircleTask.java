/*
 * Sends a delete request for either a board or a favorite forum on a background thread and reports
 * the outcome through the callback. doInBackground passes the stored id to CommonUtil.isBoard to
 * choose between a board delete request and a favorite-forum delete request. onPostExecute then
 * wraps the success flag, together with the caller's list position, in a Bundle.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;
import android.os.Bundle;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.DelBoardRequestData;
import com.elrimex.elrimex.communication.data.DelBoardResponseData;
import com.elrimex.elrimex.communication.data.FavForumDeleteRequestData;
import com.elrimex.elrimex.communication.data.FavForumDeleteResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

public class QuitCircleTask extends AsyncTask<Object, Void, Boolean> {
	/**
	 * Holds either a board id or a forum id, as the constructors' parameter name says;
	 * CommonUtil.isBoard tells the two apart.
	 */
	private final long bid;
	private final TaskCallBack callBack;
	/**
	 * Stays -1 unless the four-argument constructor sets it; it is only echoed back in the result
	 * Bundle under "position".
	 */
	private int position = -1;
	private String cityName;

	public QuitCircleTask(long bidorFid, TaskCallBack callBack) {
		this.bid = bidorFid;
		this.callBack = callBack;
	}

	public QuitCircleTask(long bidorFid, String cityName, TaskCallBack callBack) {
		this.bid = bidorFid;
		this.cityName = cityName;
		this.callBack = callBack;
	}

	public QuitCircleTask(long bidorFid, String cityName, int position, TaskCallBack callBack) {
		this.bid = bidorFid;
		this.callBack = callBack;
		this.cityName = cityName;
		this.position = position;
	}

	@Override
	public Boolean doInBackground(Object... params) {
		Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(
				App.instance);

		DelBoardResponseData delBoardResponseData = null;
		IRequestData request = null;
		// The board branch does not send cityName. Only the forum branch uses it, and it is null
		// when the two-argument constructor was used.
		if (CommonUtil.isBoard(bid)) {
			DelBoardRequestData delBoardRequestData = new DelBoardRequestData();
			delBoardRequestData.setBid(bid);
			request = delBoardRequestData;
			delBoardResponseData = (DelBoardResponseData) accessor
					.execute(request);
			return delBoardResponseData != null
					&& delBoardResponseData.isSuccess();
		} else {
			FavForumDeleteResponseData deleteResponseData = null;
			FavForumDeleteRequestData favForumDeleteRequestData = new FavForumDeleteRequestData();
			favForumDeleteRequestData.setFid(bid);
			favForumDeleteRequestData.setCityName(cityName);
			request = favForumDeleteRequestData;
			deleteResponseData = (FavForumDeleteResponseData) accessor.execute(request);
			return deleteResponseData != null && deleteResponseData.isSuccess();
		}

	}

	@Override
	public void onPostExecute(Boolean result) {
		if (callBack == null) {
			return;
		}
		Bundle data = new Bundle();
		// result cannot be null here, because both branches of doInBackground return a boolean
		// expression, which is boxed.
		data.putBoolean("success", result.booleanValue());
		data.putInt("position", position);
		callBack.onTaskDataCallback(data);
	}

}

/*
 * Loads a page of recommended forum threads for a city in the background and returns the response
 * to the callback on the main thread. The page and city come from the constructor, and every other
 * request value is fixed in doInBackground. The response, which may be null, is passed through
 * without inspection.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetRecommendThreadByPositionRequestData;
import com.elrimex.elrimex.communication.data.GetRecommendThreadByPositionResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

public class GetRecommendThreadByPositionTask extends AsyncTask<Integer, Void, GetRecommendThreadByPositionResponseData> {

	private final int page;
	private final TaskCallBack callBack;
	private final String cityname;

	public GetRecommendThreadByPositionTask(int page, String cityname, TaskCallBack callBack) {
		super();
		this.page = page;
		this.cityname = cityname;
		this.callBack = callBack;
	}

	@Override
	public GetRecommendThreadByPositionResponseData doInBackground(
			Integer... params) {
		// 获取论坛推荐帖

		GetRecommendThreadByPositionRequestData getRecommendThreadByPositionRequestData = new GetRecommendThreadByPositionRequestData();
		// The same city string fills both the city name and the domain city fields of the request.
		getRecommendThreadByPositionRequestData.setCityName(cityname);
		getRecommendThreadByPositionRequestData.setDominCity(cityname);
		getRecommendThreadByPositionRequestData.setPage(page);
		// The page size of 20 and the three position values are constants, so changing them
		// changes what every caller receives.
		getRecommendThreadByPositionRequestData.setPerPage(20);
		getRecommendThreadByPositionRequestData.setPosition1(1);
		getRecommendThreadByPositionRequestData.setPosition2(1);
		getRecommendThreadByPositionRequestData.setPosition4(3);
		Accessor<IRequestData, IResponseData> getRecommendApi = new ApiAccessor(App.instance);
		GetRecommendThreadByPositionResponseData getRecommendThreadByPositionResponseData = (GetRecommendThreadByPositionResponseData) getRecommendApi
				.execute(getRecommendThreadByPositionRequestData);
		return getRecommendThreadByPositionResponseData;
	}

	@Override
	public void onPostExecute(GetRecommendThreadByPositionResponseData getRecommendThreadByPositionResponseData) {
		// Without a callback the result is discarded; with one, a null response is still
		// delivered.
		if (callBack == null) {
			return;
		}
		callBack.onTaskDataCallback(getRecommendThreadByPositionResponseData);
	}

}

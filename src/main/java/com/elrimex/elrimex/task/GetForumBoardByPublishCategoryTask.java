/*
 * Requests the forum boards for one publish category, optionally limited to a city, on an
 * AsyncTask background thread, and passes the response to a TaskCallBack on the main thread.
 * Before returning, a non-empty board list is copied into a MultiType Items list and handed to
 * PublishGetsTask.addPublishDatas. The city overload is used when a city name is set. The response
 * object itself is returned as received.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetForumBoardByPublishCategoryRequestData;
import com.elrimex.elrimex.communication.data.GetForumBoardByPublishCategoryResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

import me.drakeet.multitype.Items;

public class GetForumBoardByPublishCategoryTask extends AsyncTask<Object, Void, GetForumBoardByPublishCategoryResponseData> {
	
	private final int categoryId;
	
	private final int mPage;
	
	private final int mPerPage;
	
	private final String cityName;
	
	private final TaskCallBack mCallBack;
	
	public GetForumBoardByPublishCategoryTask(String cityName, int page, int perPage, int categoryId, TaskCallBack callBack) {
		this.cityName = cityName;
		this.mPage = page;
		this.mPerPage = perPage;
		this.categoryId = categoryId;
		this.mCallBack = callBack;
	}
	
	@Override
	public GetForumBoardByPublishCategoryResponseData doInBackground(
			Object... params) {
		Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(App.instance, false);
    	GetForumBoardByPublishCategoryRequestData getForumListRequestData = new GetForumBoardByPublishCategoryRequestData();
    	// Null and empty city names are treated alike: neither puts a city on the request, and
    	// later the city-less addPublishDatas overload is chosen.
    	if (!TextUtils.isEmpty(this.cityName)) {
    		getForumListRequestData.setCityName(this.cityName);
    	}
    	getForumListRequestData.setPage(this.mPage);
    	getForumListRequestData.setPerPage(this.mPerPage);
    	getForumListRequestData.setCategoryId(this.categoryId);
    	
    	GetForumBoardByPublishCategoryResponseData getForumListResponseData = (GetForumBoardByPublishCategoryResponseData)accessor.execute(getForumListRequestData);
    	// A null response, a null list or an empty list is returned at once, so addPublishDatas
    	// only runs with at least one board.
    	if (getForumListResponseData == null || getForumListResponseData.getReturn_list() == null
    			|| getForumListResponseData.getReturn_list().size() <= 0) {
    		return getForumListResponseData;
    	}
    	// The Items list is local to this call and is used only for the addPublishDatas call
    	// below.
    	Items items = new Items();
    	items.addAll(getForumListResponseData.getReturn_list());
    	if (!TextUtils.isEmpty(this.cityName)) {
    		PublishGetsTask.addPublishDatas(items, cityName);
    	} else {
    		PublishGetsTask.addPublishDatas(items);
    	}
		return getForumListResponseData;
	}
	
	@Override
    public void onPostExecute(GetForumBoardByPublishCategoryResponseData getForumBoardByPublishCategoryResponseData) {
		// With no callback the result is dropped.
		if (this.mCallBack != null) {
			this.mCallBack.onTaskDataCallback(getForumBoardByPublishCategoryResponseData);
		}
    }

}

/*
 * Loads one page of shop circles filtered by keyword and parent category in the background and
 * passes the response to the callback on the main thread. The three filter values are fixed at
 * construction. doInBackground copies them into a GetShopCircleListRequestData and sends it
 * through a new ApiAccessor. onPostExecute forwards the result, which may be null, unless no
 * callback was given.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetShopCircleListRequestData;
import com.elrimex.elrimex.communication.data.GetShopCircleListResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;

public class GetShopCircleListTask extends AsyncTask<Object, Void, GetShopCircleListResponseData> {

	private final TaskCallBack mCallBack;
	/**
	 * The initial 0 is always overwritten by the constructor.
	 */
	private int mPage = 0;
	private final String mKeyWord;
	private final int mCategoryParentId;
	
	public GetShopCircleListTask(int page, String keyword, int categoryParentId, TaskCallBack callBack) {
		super();
		mPage = page;
		mKeyWord = keyword;
		mCategoryParentId = categoryParentId;
		mCallBack = callBack;
	}
	
	@Override
	public GetShopCircleListResponseData doInBackground(Object... params) {
		
		Accessor<IRequestData, IResponseData> getShopCircleListApi
		= new ApiAccessor(App.instance);
		
		GetShopCircleListRequestData getShopCircleListRequestData = new GetShopCircleListRequestData();
		
		// Only page, keyword and parent category are set; no page size is sent, and the keyword is
		// passed on as given, null included.
		getShopCircleListRequestData.setPage(mPage);
    	getShopCircleListRequestData.setKeyword(mKeyWord);
    	getShopCircleListRequestData.setCategoryParentId(mCategoryParentId);
		
		GetShopCircleListResponseData getShopCircleListResponseData
		= (GetShopCircleListResponseData)getShopCircleListApi.execute(getShopCircleListRequestData);
		
		return getShopCircleListResponseData;
	}

	@Override
	public void onPostExecute(GetShopCircleListResponseData getShopCircleListResponseData) {
			
		// Without a callback the response is discarded.
		if (mCallBack == null) {
			return;
		}
		
		mCallBack.onTaskDataCallback(getShopCircleListResponseData);
	}

}

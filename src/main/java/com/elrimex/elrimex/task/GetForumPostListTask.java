/*
 * Builds a forum post-list request from the ordering, list type, city, forum id, page and optional
 * tag given at construction. It runs the request on an AsyncTask background thread and passes the
 * result to a TaskCallBack on the main thread. Whether the accessor returns errors depends on
 * returnErr, which doInBackground reads, so setReturnErr must be called before execute().
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetForumPostListRequestData;
import com.elrimex.elrimex.communication.data.GetForumPostListResponseData;
import com.elrimex.elrimex.database.entity.ExtraEntity;
import com.elrimex.elrimex.kotlin.App;

public class GetForumPostListTask extends AsyncTask<Object, Void, GetForumPostListResponseData> {
	
	private final String orderBy;
	
	private final String cityName;
	
	private final String listType;
	
	private final long fid;
	
	private final int page;
	
	private final TaskCallBack callBack;

	// 传给ApiAccessor.setReturnError
	private boolean returnErr = false;

	/**
	 * Stays 0 with the six-argument constructor, and any value of 0 or below means no tag is put
	 * on the request.
	 */
	private int tag;
	
	/**
	 * fid is a boxed Long unboxed into a primitive field, so passing null throws
	 * NullPointerException here.
	 */
	public GetForumPostListTask(String orderBy, String listType, String cityName,
			Long fid, int page, TaskCallBack callBack) {
		this.orderBy = orderBy;
		this.cityName = cityName;
		this.listType = listType;
		this.fid = fid;
		this.page = page;
		this.callBack = callBack;
	}

	public GetForumPostListTask(String orderBy, String listType, String cityName,
								Long fid, int tag, int page, TaskCallBack callBack) {
		this.orderBy = orderBy;
		this.cityName = cityName;
		this.listType = listType;
		this.fid = fid;
		this.tag = tag;
		this.page = page;
		this.callBack = callBack;
	}
	
	/**
	 * Returns the rate-plus count from the parsed extra string, or 0 when
	 * ExtraEntity.createExtraEntity yields null.
	 */
	private int parseExtraData(String extra) {
		ExtraEntity extraEntity = ExtraEntity.createExtraEntity(extra);

        if (extraEntity != null){
            return extraEntity.getRatePlusNumber();
        }else {
            return 0;
        }
	}
	
	@Override
	public GetForumPostListResponseData doInBackground(Object... params) {
		ApiAccessor accessor = new ApiAccessor(App.instance);
		accessor.setReturnError(this.returnErr);
    	GetForumPostListRequestData getForumPostListRequestData = new GetForumPostListRequestData();
    	getForumPostListRequestData.setOrderBy(this.orderBy);
    	getForumPostListRequestData.setListType(this.listType);
    	getForumPostListRequestData.setFid(this.fid);
		getForumPostListRequestData.setDominCity(this.cityName);
    	getForumPostListRequestData.setPage(this.page);
		if (tag > 0) {
			getForumPostListRequestData.setTag(tag);
		}
		// Only page 1 of the "all" list asks for sticky posts only. Page 2 of "all", page 1 of any
		// other type, or a null list type all send false.
		getForumPostListRequestData.setOnlyStick(this.page == 1 && "all".equals(this.listType));
		return (GetForumPostListResponseData)accessor.execute(getForumPostListRequestData);
	}
	
	@Override
    public void onPostExecute(GetForumPostListResponseData result) {
		if (this.callBack != null) {
			this.callBack.onTaskDataCallback(result);
		}
    }

	public void setReturnErr(boolean isreturn) {
		this.returnErr = isreturn;
	}
}

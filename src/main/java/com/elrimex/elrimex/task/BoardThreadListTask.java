/*
 * Builds one album-list request from this task's fields and sends it on the AsyncTask worker
 * thread through a new ApiAccessor. Each returned AlbumInfo gets a tidPid key and a like count,
 * and the list is passed to the like and share lookups. The response, which may be null, then goes
 * to the callback on the UI thread. Each constructor fills a different set of fields; the rest
 * keep their defaults (perpage 20, stick -1, threadType null, hasThread false,
 * showExceptionMessage and shareCountRequest true). doInBackground reads the fields only once, so
 * the setters have to run before execute.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetAlbumListRequestData;
import com.elrimex.elrimex.communication.data.GetAlbumListResponseData;
import com.elrimex.elrimex.database.entity.ExtraEntity;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.utils.LocationUtils;
import com.elrimex.elrimex.model.AlbumInfo;

public class BoardThreadListTask extends AsyncTask<Object, Void, GetAlbumListResponseData> {

	private final long bid;
	private String bidPYName;
	private String advs;
	private final String orderby;
	private int perpage = 20;
	private final int page;
	private int stick = -1;
	private String threadType = null;
	private boolean returnErr = false;
	private boolean hasThread = false;
	private final TaskCallBack callBack;
	private boolean showExceptionMessage = true;
	private boolean isBusiness = false;
	private boolean shareCountRequest = true;

	/**
	 * Reads the like count out of a thread's extra string with getRatePlusNumber, and returns 0
	 * when ExtraEntity.createExtraEntity gives null.
	 */
	private int parseExtraData(String extra) {
		ExtraEntity extraEntity = ExtraEntity.createExtraEntity(extra);
		if (extraEntity != null) {
			return extraEntity.getRatePlusNumber();
		} else {
			return 0;
		}
	}

	/**
	 * Used for lists that carry advs and hasThread. A non-empty bidPYName is sent in place of bid.
	 */
	public BoardThreadListTask(Boolean hasThread, String advs, long bid, String bidPYName,
							   String orderby, int perpage, int page, TaskCallBack callBack) {
		this.bid = bid;
		this.advs = advs;
		this.hasThread = hasThread;
		this.bidPYName = bidPYName;
		this.orderby = orderby;
		this.perpage = perpage;
		this.page = page;
		this.callBack = callBack;
	}

	/**
	 * Setting isBusiness makes doInBackground send the device location when it has one.
	 */
	public BoardThreadListTask(long bid, String bidPYName, String threadType,
							   String orderby, int perpage, int page, TaskCallBack callBack) {
		this.bid = bid;
		this.bidPYName = bidPYName;
		this.threadType = threadType;
		this.orderby = orderby;
		this.perpage = perpage;
		this.page = page;
		this.isBusiness = true;
		this.callBack = callBack;
	}

	/**
	 * bidPYName stays null, so the request always goes by bid, and stick stays -1 unless setStick
	 * is called.
	 */
	public BoardThreadListTask(long bid, int page, int perpage, String orderby,
							   TaskCallBack callBack) {
		this.bid = bid;
		this.page = page;
		this.callBack = callBack;
		this.perpage = perpage;
		this.orderby = orderby;
	}

	/**
	 * orderby is fixed to "gather". bidPYName stays null, so bid is used.
	 */
	public BoardThreadListTask(long bid, int stick, int perpage, int page,
							   TaskCallBack callBack) {
		this.bid = bid;
		this.perpage = perpage;
		this.page = page;
		this.callBack = callBack;
		this.orderby = "gather";
		this.stick = stick;
	}

	/**
	 * Replaces the stick set by any constructor, and returns this so it can be chained before
	 * execute.
	 */
	public BoardThreadListTask setStick(int stick) {
		this.stick = stick;
		return this;
	}

	@Override
	public GetAlbumListResponseData doInBackground(Object... params) {
		ApiAccessor accessor = new ApiAccessor(App.instance);
		accessor.setReturnError(returnErr);
		accessor.setShowExceptionMessage(showExceptionMessage);
		GetAlbumListRequestData getAlbumListRequest = new GetAlbumListRequestData();
		getAlbumListRequest.setOrderBy(orderby);
		getAlbumListRequest.setThreadType(threadType);
		getAlbumListRequest.setAdvids(advs);
		getAlbumListRequest.setHasThread(hasThread);
		// Exactly one of bidPYName and bid goes into the request, and a non-empty bidPYName wins.
		if (CommonUtil.isNotEmpty(bidPYName)) {
			getAlbumListRequest.setBidPYName(bidPYName);
		} else {
			getAlbumListRequest.setBid(bid);
		}

		getAlbumListRequest.setPerPage(perpage);
		getAlbumListRequest.setPage(page);
		getAlbumListRequest.setStick(stick);
		getAlbumListRequest.setSimple(false);
		// Coordinates are sent only for business lists and only when both are non-zero. For
		// example, lat 0 with any lon sends neither value.
		if (isBusiness) {
			if (LocationUtils.Companion.getLat_bd() != 0
					&& LocationUtils.Companion.getLon_bd() != 0) {
				getAlbumListRequest.setLatitude(String.valueOf(LocationUtils.Companion.getLat_bd()));
				getAlbumListRequest.setLongitude(String.valueOf(LocationUtils.Companion.getLon_bd()));
			}
		}
		GetAlbumListResponseData getAlbumListResponse = null;
		// If execute returns null, the check below skips all the decoration and the callback
		// receives null.
		getAlbumListResponse = (GetAlbumListResponseData) accessor.execute(getAlbumListRequest);
		// A null or empty list also skips the like and share lookups.
		if (getAlbumListResponse != null
				&& getAlbumListResponse.getReturnList() != null && getAlbumListResponse.getReturnList().size() > 0) {
			for (int i = 0; i < getAlbumListResponse.getReturnList().size(); i++) {
				AlbumInfo albumInfo = getAlbumListResponse.getReturnList().get(i);
				if (albumInfo != null) {
					// The key joins tid and first pid with an underscore, so tid 123 and first pid
					// 456 give "123_456".
					albumInfo.setTidPid(albumInfo.getThreadDetail().getTid() + "_" + albumInfo.getThreadDetail().getFirst_pid());
					albumInfo.setZanCount(parseExtraData(albumInfo.getThreadDetail().getExtra()));
				}
			}
			// The like and share lookups get the whole list only after every item has its tidPid
			// and count set. Share data is skipped after setRequestShareCount(false).
			IsZanGetsTask.addZanDatas(getAlbumListResponse.getReturnList());
			if (shareCountRequest) {
				ShareGetsTask.addShareDatas(getAlbumListResponse.getReturnList());
			}
		}
		return getAlbumListResponse;
	}

	@Override
	public void onPostExecute(GetAlbumListResponseData data) {
		// With no callback the result is dropped.
		if (callBack != null) {
			callBack.onTaskDataCallback(data);
		}
	}

	/**
	 * Passed to ApiAccessor.setReturnError. This setter returns void, so unlike the other setters
	 * it can't be chained.
	 */
	public void setReturnErr(Boolean returnErr) {
		this.returnErr = returnErr;
	}

	public BoardThreadListTask setShowExceptionMessage(
			boolean showExceptionMessage) {
		this.showExceptionMessage = showExceptionMessage;
		return this;
	}

	public BoardThreadListTask setRequestShareCount(
			boolean shareCountRequest) {
		this.shareCountRequest = shareCountRequest;
		return this;
	}
}

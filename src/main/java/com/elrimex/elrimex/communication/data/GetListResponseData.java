/*
 * Holds a page of MsgList entries together with the limit, a more_new flag, a type and a nested
 * GetUnReadCountResponseData.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;
import java.util.List;

public class GetListResponseData extends JSONResponseData {
	/**
	 * Starts empty, so getMsg_list never returns null unless setMsg_list is given null.
	 */
	private List<MsgList> msg_list = new ArrayList<MsgList>();
	private int limit;
	private boolean more_new;
	private GetUnReadCountResponseData responseData;
	private int type = 0;
	
	public int getLimit() {
		return limit;
	}

	public List<MsgList> getMsg_list() {
		return msg_list;
	}

	public GetUnReadCountResponseData getResponseData() {
		return responseData;
	}

	public int getType() {
		return type;
	}

	public boolean isMore_new() {
		return more_new;
	}

	/**
	 * Returns this so it can be chained with setType, e.g. new
	 * GetListResponseData().setLimit(20).setType(1); the other setters return void.
	 */
	public GetListResponseData setLimit(int limit) {
		this.limit = limit;
		return this;
	}

	public void setMore_new(boolean more_new) {
		this.more_new = more_new;
	}

	public void setMsg_list(List<MsgList> msg_list) {
		this.msg_list = msg_list;
	}

	public void setResponseData(GetUnReadCountResponseData responseData) {
		this.responseData = responseData;
	}

	public GetListResponseData setType(int type) {
		this.type = type;
		return this;
	}
}

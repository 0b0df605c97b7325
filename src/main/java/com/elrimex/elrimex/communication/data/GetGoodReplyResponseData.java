/*
 * Holds the list of good replies, each a ReplyListResponseData with forum id, thread id, post id,
 * subject, message and floor.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;
import java.util.List;

public class GetGoodReplyResponseData extends JSONResponseData {
	
	/**
	 * Starts as an empty list, so getGood_reply_list returns an empty list rather than null until
	 * setGood_reply_list replaces the reference.
	 */
	List<ReplyListResponseData> good_reply_list = new ArrayList<GetGoodReplyResponseData.ReplyListResponseData>();
	
	public List<ReplyListResponseData> getGood_reply_list() {
		return good_reply_list;
	}

	public void setGood_reply_list(List<ReplyListResponseData> good_reply_list) {
		this.good_reply_list = good_reply_list;
	}

	/**
	 * A non-static inner class, so each instance needs an enclosing GetGoodReplyResponseData to be
	 * created.
	 */
	public class ReplyListResponseData implements IResponseData {
		private long fid;
		private long tid;
		/**
		 * The text fields start as "", so their getters return "" rather than null unless a setter
		 * passes null. pid and floor are strings, while fid and tid are longs.
		 */
		private String pid = "";
		private String subject = "";
		private String message = "";
		private String floor = "";

		public long getFid() {
			return fid;
		}

		public String getFloor() {
			return floor;
		}

		public String getMessage() {
			return message;
		}

		public String getPid() {
			return pid;
		}

		public String getSubject() {
			return subject;
		}

		public long getTid() {
			return tid;
		}

		public void setFid(long fid) {
			this.fid = fid;
		}

		public void setFloor(String floor) {
			this.floor = floor;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public void setPid(String pid) {
			this.pid = pid;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		public void setTid(long tid) {
			this.tid = tid;
		}
	}

}

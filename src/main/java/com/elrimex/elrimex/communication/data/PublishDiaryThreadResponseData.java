/*
 * Holds the reply to a diary-thread publish: a nested diaryThreadInfo with forum id, thread id and
 * title, a status string and a medal. The nested object is created up front, so
 * getDiary_thread_info is non-null unless setDiary_thread_info is given null.
 */
package com.elrimex.elrimex.communication.data;

public class PublishDiaryThreadResponseData extends JSONResponseData {
	private diaryThreadInfo diary_thread_info = new diaryThreadInfo();
	
	/**
	 * Starts as "0" until setStatus replaces it.
	 */
	private String status = "0";
	/**
	 * No initializer, so getMedal returns null until the field holds a value.
	 */
	private Medal medal;

	public Medal getMedal() {
		return medal;
	}

	public diaryThreadInfo getDiary_thread_info() {
		return diary_thread_info;
	}

	public String getStatus() {
		return status;
	}

	public void setDiary_thread_info(diaryThreadInfo diary_thread_info) {
		this.diary_thread_info = diary_thread_info;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public static class diaryThreadInfo{
		private long fid;
		private long tid;
		private String title;
		public long getFid() {
			return fid;
		}
		public long getTid() {
			return tid;
		}
		public String getTitle() {
			return title;
		}
		public void setFid(long fid) {
			this.fid = fid;
		}
		public void setTid(long tid) {
			this.tid = tid;
		}
		public void setTitle(String title) {
			this.title = title;
		}
	}
}

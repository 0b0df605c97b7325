/*
 * Response for a board thread list, holding ad entries, a list of thread summaries and a total
 * count. Each summary is a HotEditForum with text, picture and link fields, a nested thread, and a
 * thread id that may be numeric or a string. getReturnList and setReturnList are aliases for the
 * board_thread_list accessors, so both pairs read and write the same field.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.database.entity.AdvListEntity;
import com.elrimex.elrimex.model.ThreadEntity;

import java.util.ArrayList;
import java.util.List;

public class GetEventsListResponseData extends JSONResponseData {

	private List<AdvListEntity> adv_list;
	private List<HotEditForum> board_thread_list;
	private long total_count;

	/**
	 * Non-static inner class. Its string fields start empty and its ids start at 0, except
	 * ref_tid, which starts null.
	 */
	public class HotEditForum implements IResponseData {

		private String city_name = "";
		private String content = "";
		private long fid = 0;
		private int finish_status;
		private String first_pic_url = "";
		/**
		 * When non-null, ref_tid takes priority over tid in getTid.
		 */
		private String ref_tid = null;
		private long tid = 0;
		private ThreadEntity thread;
		private String show_url = "";
		private String go_to_url = "";
		private String subject = "";
		private String tongji = "";
		private String viewnum = "";

		public String getCity_name() {
			return city_name;
		}

		public String getContent() {
			return content;
		}

		public long getFid() {
			return fid;
		}

		public int getFinish_status() {
			return finish_status;
		}

		public String getFirst_pic_url() {
			return first_pic_url;
		}

		public String getGo_to_url() {
			return go_to_url;
		}

		public String getShow_url() {
			return show_url;
		}

		public String getSubject() {
			return subject;
		}

		public ThreadEntity getThread() {
			return thread;
		}

		/**
		 * Returns ref_tid if it is set, else tid as text. After setTid(42) it gives "42", after
		 * setTid("abc") it gives "abc", and a later setTid(7) gives "7" again.
		 */
		public String getTid() {
			return ref_tid != null ? ref_tid : String.valueOf(tid);
		}

		public String getTongji() {
			return tongji;
		}

		public String getViewnum() {
			return viewnum;
		}

		public void setCity_name(String city_name) {
			this.city_name = city_name;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setFid(long fid) {
			this.fid = fid;
		}

		public void setFinish_status(int finish_status) {
			this.finish_status = finish_status;
		}

		public void setFirst_pic_url(String first_pic_url) {
			this.first_pic_url = first_pic_url;
		}

		public void setGo_to_url(String go_to_url) {
			this.go_to_url = go_to_url;
		}

		public void setShow_url(String show_url) {
			this.show_url = show_url;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		public void setThread(ThreadEntity thread) {
			this.thread = thread;
		}

		/**
		 * Clears ref_tid so the numeric id is the one returned.
		 */
		public void setTid(long tid) {
			this.tid = tid;
			this.ref_tid = null;
		}

		/**
		 * Leaves tid untouched. Passing null makes getTid fall back to the numeric id.
		 */
		public void setTid(String tid) {
			this.ref_tid = tid;
		}

		public void setTongji(String tongji) {
			this.tongji = tongji;
		}

		public void setViewnum(String viewnum) {
			this.viewnum = viewnum;
		}
	}

	/**
	 * Both lists start empty, so a new response never returns null for them; total_count starts at
	 * 0.
	 */
	public GetEventsListResponseData() {
		adv_list = new ArrayList<AdvListEntity>();
		board_thread_list = new ArrayList<HotEditForum>();
	}

	public List<AdvListEntity> getAdv_list() {
		return adv_list;
	}

	public List<HotEditForum> getBoard_thread_list() {
		return board_thread_list;
	}

	/**
	 * Reads the same field as getBoard_thread_list.
	 */
	public List<HotEditForum> getReturnList() {
		return board_thread_list;
	}

	public long getTotal_count() {
		return total_count;
	}

	public void setAdv_list(List<AdvListEntity> adv_list) {
		this.adv_list = adv_list;
	}

	public void setBoard_thread_list(List<HotEditForum> board_thread_list) {
		this.board_thread_list = board_thread_list;
	}

	public void setReturnList(List<HotEditForum> board_thread_list) {
		this.board_thread_list = board_thread_list;
	}

	public void setTotal_count(long total_count) {
		this.total_count = total_count;
	}

}

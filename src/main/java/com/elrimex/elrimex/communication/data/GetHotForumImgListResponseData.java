/*
 * Carries a reply with a total count, a list of AdvListEntity items and a list of HotEditForum
 * thread entries. Both lists start as empty ArrayLists, so the getters return an empty list rather
 * than null until a setter replaces them. getReturnList and setReturnList read and write the same
 * board_thread_list as the board_thread accessors. HotEditForum holds one thread entry's city,
 * forum id, first picture, subject, content, links and view count.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.database.entity.AdvListEntity;

import java.util.ArrayList;
import java.util.List;

public class GetHotForumImgListResponseData extends JSONResponseData {
	private long total_count;
	private List<AdvListEntity> adv_list = new ArrayList<AdvListEntity>();
	private List<HotEditForum> board_thread_list = new ArrayList<HotEditForum>();


	public long getTotal_count() {
		return total_count;
	}
	public void setTotal_count(long total_count) {
		this.total_count = total_count;
	}

	public List<AdvListEntity> getAdv_list() {
		return adv_list;
	}
	public void setAdv_list(List<AdvListEntity> adv_list) {
		this.adv_list = adv_list;
	}
	public List<HotEditForum> getBoard_thread_list() {
		return board_thread_list;
	}
	public void setBoard_thread_list(List<HotEditForum> board_thread_list) {
		this.board_thread_list = board_thread_list;
	}
	
	/**
	 * Alias of getBoard_thread_list; both return the same list object.
	 */
	public List<HotEditForum> getReturnList() {
		return board_thread_list;
	}
	public void setReturnList(List<HotEditForum> thread_list) {
		this.board_thread_list = thread_list;
	}
	/**
	 * Non-static inner class, so a new instance needs an enclosing GetHotForumImgListResponseData,
	 * as in outer.new HotEditForum().
	 */
	public class HotEditForum implements IResponseData{
		private String city_name = "";
		private long fid;
        private String first_pic_url = "";
        private int finish_status;
        private String subject = "";
        private String content = "";
        /**
         * Unlike the other strings, this one has no initial value, so getTid returns null until
         * setTid(String) is called.
         */
        private String ref_tid;
        private long tid;
        private String thread= "";
        private String go_to_url = "";
        private String show_url = "";
        private String tongji = "";
        private String viewnum = "";
        
        
		/**
		 * This overload takes a long and stores it in tid; getTid does not read this field but
		 * returns ref_tid.
		 */
		public void setTid(long tid) {
			this.tid = tid;
		}
		public String getShow_url() {
			return show_url;
		}
		public void setShow_url(String show_url) {
			this.show_url = show_url;
		}
		public String getThread() {
			return thread;
		}
		public void setThread(String thread) {
			this.thread = thread;
		}
		public int getFinish_status() {
			return finish_status;
		}
		public void setFinish_status(int finish_status) {
			this.finish_status = finish_status;
		}
		public long getFid() {
			return fid;
		}
		public void setFid(long fid) {
			this.fid = fid;
		}
		/**
		 * Returns ref_tid as text, paired with setTid(String).
		 */
		public String getTid() {
			return ref_tid;
		}
		public void setTid(String ref_tid) {
			this.ref_tid = ref_tid;
		}
		public String getCity_name() {
			return city_name;
		}
		public void setCity_name(String city_name) {
			this.city_name = city_name;
		}
		public String getFirst_pic_url() {
			return first_pic_url;
		}
		public void setFirst_pic_url(String first_pic_url) {
			this.first_pic_url = first_pic_url;
		}
		public String getSubject() {
			return subject;
		}
		public void setSubject(String subject) {
			this.subject = subject;
		}
		public String getContent() {
			return content;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public String getGo_to_url() {
			return go_to_url;
		}
		public void setGo_to_url(String go_to_url) {
			this.go_to_url = go_to_url;
		}
		public String getTongji() {
			return tongji;
		}
		public void setTongji(String tongji) {
			this.tongji = tongji;
		}
		public String getViewnum() {
			return viewnum;
		}
		public void setViewnum(String viewnum) {
			this.viewnum = viewnum;
		}
	}

}

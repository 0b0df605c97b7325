/*
 * Reply for the hot forum list: forum_list holds FindForumList items and is read and written only
 * through getReturnList and setReturnList. It starts as an empty ArrayList, so it stays non-null
 * until a setter replaces it. The inner class HotSortForumImg holds one forum's counts, logo,
 * name, description, fid, city name and an isAdd flag.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;
import java.util.List;

public class GetHotForumListResponseData extends JSONResponseData {

	private List<FindForumList> forum_list = new ArrayList<FindForumList>();

	public List<FindForumList> getReturnList() {
		return forum_list;
	}

	public void setReturnList(List<FindForumList> returnList) {
		this.forum_list = returnList;
	}

	/**
	 * Non-static inner class, so creating one needs an enclosing GetHotForumListResponseData
	 * instance.
	 */
	public class HotSortForumImg implements IResponseData {
		 private int thread_count;
		 private int sub_count;
		 private int new_thread_count;
		 private String forum_logo = "";
		 private String forum_name = "";
		 private String description = "";
		 private long    fid;
		 private String cityname = "";
		 /**
		  * Starts false; it is read through isAdd() and changed through setAdd().
		  */
		 private boolean isAdd = false;
		 
		public boolean isAdd() {
			return isAdd;
		}
		public void setAdd(boolean isAdd) {
			this.isAdd = isAdd;
		}
		public String getDescription() {
			return description;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		public String getForum_logo() {
			return forum_logo;
		}
		public void setForum_logo(String forum_logo) {
			this.forum_logo = forum_logo;
		}
		public String getForum_name() {
			return forum_name;
		}
		public void setForum_name(String forum_name) {
			this.forum_name = forum_name;
		}
		public long getFid() {
			return fid;
		}
		public void setFid(long fid) {
			this.fid = fid;
		}
		public String getCityname() {
			return cityname;
		}
		public void setCityname(String cityname) {
			this.cityname = cityname;
		}
		public int getThread_count() {
			return thread_count;
		}
		public void setThread_count(int thread_count) {
			this.thread_count = thread_count;
		}
		public int getSub_count() {
			return sub_count;
		}
		public void setSub_count(int sub_count) {
			this.sub_count = sub_count;
		}
		public int getNew_thread_count() {
			return new_thread_count;
		}
		public void setNew_thread_count(int new_thread_count) {
			this.new_thread_count = new_thread_count;
		}
		
	}

}

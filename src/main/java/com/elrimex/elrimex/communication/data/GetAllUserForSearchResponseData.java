/*
 * Holds a user search result: a total count and a list of User entries. Each User carries profile
 * fields, a medal list and an isAtten flag that starts false and changes only through setAtten.
 * getSearch_user_name is the one getter that does more than return its field: it passes the stored
 * name through CommonUtil.renderName on every call.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.common.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类用于获取搜索发帖 @ 返回的用户信息
 */
public class GetAllUserForSearchResponseData extends JSONResponseData {
	/**
	 * total_count is set on its own and is not derived from user_list, so the two can differ.
	 */
	private long total_count;
	/**
	 * Starts as an empty list, so getUser_list returns non-null until setUser_list replaces it,
	 * possibly with null.
	 */
	private List<User> user_list = new ArrayList<User>();

	public long getTotal_count() {
		return total_count;
	}

	public List<User> getUser_list() {
		return user_list;
	}

	public void setTotal_count(long total_count) {
		this.total_count = total_count;
	}

	public void setUser_list(List<User> user_list) {
		this.user_list = user_list;
	}

	/**
	 * User is an inner (non-static) class, so each instance is bound to an enclosing response
	 * instance and cannot be created without one.
	 */
	public class User {
		private String avatar;
		private String cityname;
		/**
		 * fans_count is a String, unlike the numeric threads and uid, so arithmetic on it needs
		 * parsing first.
		 */
		private String fans_count;
		private String gender;
		private String search_user_name;
		private int threads;
		private long uid;
		private String user_name;

		private boolean isAtten = false;

		/**
		 * Medals start as an empty list rather than null, unlike the medals in GroupBean of the
		 * group medal response.
		 */
		private List<Medal> medals = new ArrayList<Medal>();

		public String getAvatar() {
			return avatar;
		}

		public String getCityname() {
			return cityname;
		}

		public String getFans_count() {
			return fans_count;
		}

		public String getGender() {
			return gender;
		}

		public List<Medal> getMedals() {
			return medals;
		}

		public String getSearch_user_name() {
			// The stored value set by setSearch_user_name is left unchanged; the rendered form is
			// rebuilt on each call.
			return CommonUtil.renderName(search_user_name);
		}

		public int getThreads() {
			return threads;
		}

		public long getUid() {
			return uid;
		}

		public String getUser_name() {
			return user_name;
		}

		public boolean isAtten() {
			return isAtten;
		}

		public void setAtten(boolean isAtten) {
			this.isAtten = isAtten;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public void setCityname(String cityname) {
			this.cityname = cityname;
		}

		public void setFans_count(String fans_count) {
			this.fans_count = fans_count;
		}

		public void setGender(String gender) {
			this.gender = gender;
		}

		public void setMedals(List<Medal> medals) {
			this.medals = medals;
		}

		public void setSearch_user_name(String search_user_name) {
			this.search_user_name = search_user_name;
		}

		public void setThreads(int threads) {
			this.threads = threads;
		}

		public void setUid(long uid) {
			this.uid = uid;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}

	}
}

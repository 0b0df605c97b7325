/*
 * Holds one feed item as parsed response data: the posting user, like info, a rated flag, and a
 * nested Data tree describing the thread. Data nests First_Post (with its Ratecount list),
 * Last_Post and Forum. All are non-static inner classes, so each instance is tied to an enclosing
 * outer instance. Getters and setters only read and write fields, and nothing here derives values.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.database.entity.ZanInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class MyFeedItemData implements IResponseData {

	/**
	 * user starts as a new Author, so getUser returns non-null unless setUser(null) is called.
	 * zan_info and data start null.
	 */
	private Author user = new Author();
	private ZanInfoEntity zan_info;
	private Data data;
	/**
	 * Defaults to false and is changed only through setRated.
	 */
	private boolean isRated = false;

	public Data getData() {
		return this.data;
	}

	public Author getUser() {
		return this.user;
	}

	public ZanInfoEntity getZanInfo() {
		return this.zan_info;
	}

	public boolean isRated() {
		return this.isRated;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public void setRated(boolean isRated) {
		this.isRated = isRated;
	}

	public void setUser(Author user) {
		this.user = user;
	}

	public void setZanInfo(ZanInfoEntity zan_info) {
		this.zan_info = zan_info;
	}

	/**
	 * Inner class, so an instance needs an enclosing MyFeedItemData. String fields default to ""
	 * and counts to 0. first_post and last_post start null, while forum starts as a fresh Forum.
	 */
	public class Data {

		/**
		 * Defaults to false and is changed only through setClick.
		 */
		private boolean isClick = false;
		private int category = 0;
		private First_Post first_post;
		private Last_Post last_post;
		private Forum forum = new Forum();
		private String city_name = "";
		private String subject = "";
		private int replies = 0;
		private int views = 0;
		private String url = "";
		private String created_at = "";
		private String updated_at = "";
		private long tid;
		/**
		 * This fid is held separately from forum.fid; setting one does not change the other.
		 */
		private long fid;
		private String extra = "";

		public int getCategory() {
			return this.category;
		}

		public String getCity_name() {
			return this.city_name;
		}

		public String getCreated_at() {
			return this.created_at;
		}

		public String getExtra() {
			return this.extra;
		}

		public long getFid() {
			return this.fid;
		}

		public First_Post getFirst_post() {
			return this.first_post;
		}

		public Forum getForum() {
			return this.forum;
		}

		public Last_Post getLast_post() {
			return this.last_post;
		}

		public int getReplies() {
			return this.replies;
		}

		public String getSubject() {
			return this.subject;
		}

		public long getTid() {
			return this.tid;
		}

		public String getUpdated_at() {
			return this.updated_at;
		}

		public String getUrl() {
			return this.url;
		}

		public int getViews() {
			return this.views;
		}

		public boolean isClick() {
			return this.isClick;
		}

		public void setCategory(int category) {
			this.category = category;
		}

		public void setCity_name(String city_name) {
			this.city_name = city_name;
		}

		public void setClick(boolean isClick) {
			this.isClick = isClick;
		}

		public void setCreated_at(String created_at) {
			this.created_at = created_at;
		}

		public void setExtra(String extra) {
			this.extra = extra;
		}

		public void setFid(long fid) {
			this.fid = fid;
		}

		public void setFirst_post(First_Post first_post) {
			this.first_post = first_post;
		}

		public void setForum(Forum forum) {
			this.forum = forum;
		}

		public void setLast_post(Last_Post last_post) {
			this.last_post = last_post;
		}

		public void setReplies(int replies) {
			this.replies = replies;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		public void setTid(long tid) {
			this.tid = tid;
		}

		public void setUpdated_at(String updated_at) {
			this.updated_at = updated_at;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setViews(int views) {
			this.views = views;
		}

		/**
		 * pid defaults to "0" and message to "". rate_info starts as an empty list, so getRateInfo
		 * returns non-null until setRateInfo(null).
		 */
		public class First_Post {

			private String pid = "0";
			private String message = "";
			private List<Ratecount> rate_info = new ArrayList<>();

			public String getMessage() {
				return this.message;
			}

			public String getPid() {
				return pid;
			}

			public List<Ratecount> getRateInfo() {
				return this.rate_info;
			}

			public void setMessage(String message) {
				this.message = message;
			}

			public void setPid(String pid) {
				this.pid = pid;
			}

			public void setRateInfo(List<Ratecount> rate_info) {
				this.rate_info = rate_info;
			}

			/**
			 * Nested two levels deep, so creating one needs a First_Post instance, which itself
			 * needs a Data instance.
			 */
			public class Ratecount implements IResponseData {

				int count;

				public int getCount() {
					return this.count;
				}

				public void setCount(int count) {
					this.count = count;
				}
			}
		}

		/**
		 * Carries only a city name, defaulting to "".
		 */
		public class Last_Post {
			private String city_name = "";

			public String getCity_name() {
				return this.city_name;
			}

			public void setCity_name(String city_name) {
				this.city_name = city_name;
			}
		}

		/**
		 * Forum name starts null, and fid starts at 0.
		 */
		public class Forum {
			private String name;
			private long fid;

			public long getFid() {
				return this.fid;
			}

			public String getName() {
				return this.name;
			}

			public void setFid(long fid) {
				this.fid = fid;
			}

			public void setName(String name) {
				this.name = name;
			}
		}
	}
}

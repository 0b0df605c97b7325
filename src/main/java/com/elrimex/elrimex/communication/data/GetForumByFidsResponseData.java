/*
 * Holds one forum's details as returned by the thread-page request. At the reply level, it also
 * holds forum_info and thread_list, with each thread's subject and author name. ORMLite persists
 * the annotated string fields and the generated id in MOBILE_FORUM_TABLE through
 * MobileForumListDao. writeToParcel and CREATOR move those eleven strings and the id in a fixed
 * order, while thread_map, forum_info and thread_list exist only in memory.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.MobileForumListDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 根据fid号获取数据
 * 
 */
@DatabaseTable(daoClass = MobileForumListDao.class, tableName = "MOBILE_FORUM_TABLE")
public class GetForumByFidsResponseData extends JSONResponseData implements
		Parcelable, Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Neither a column nor parceled, so it is "" after a Parcel copy.
	 */
	private String thread_map = "";
	@DatabaseField
	private String fid = "";
	@DatabaseField
	private String name = "";
	@DatabaseField
	private String icon = "";
	@DatabaseField
	private String today_thread = "";
	@DatabaseField
	private String total_thread = "";
	@DatabaseField
	private String rss_count = "";
	@DatabaseField
	private String description = "";
	/**
	 * Flag-like and numeric settings are kept as strings, defaulting to "false", "1" and "false",
	 * so callers compare or parse the text.
	 */
	@DatabaseField
	private String is_mobile_forum = "false";
	@DatabaseField
	private String mobile_threadlist_style = "1";
	@DatabaseField
	private String mobile_thread_theme = "false";
	@DatabaseField
	private String page = "";
	/**
	 * The generated key is declared last and also parceled last, as an int.
	 */
	@DatabaseField(generatedId = true)
	private int id;

	/**
	 * The same type, nested for the forum-details part of a reply. It is neither stored nor
	 * parceled, so it stays null after a Parcel copy.
	 */
	private GetForumByFidsResponseData forum_info;
	private List<ThreadList> thread_list = new ArrayList<ThreadList>();

	/**
	 * ThreadList and Author are non-static inner classes, so creating one needs an enclosing
	 * instance: a GetForumByFidsResponseData for ThreadList, and a ThreadList for Author.
	 */
	public class ThreadList {
		private String subject = "";
		/**
		 * Starts with an empty Author, so getAuthor().getUser_name() returns "" before any data is
		 * set.
		 */
		private Author author = new Author();

		public class Author {

			private String user_name = "";

			public String getUser_name() {
				return user_name;
			}

			public void setUser_name(String user_name) {
				this.user_name = user_name;
			}

		}

		public String getSubject() {
			return subject;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		public Author getAuthor() {
			return author;
		}

		public void setAuthor(Author author) {
			this.author = author;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// fid through rss_count go through writeString unchanged, so a null value stays null after
		// reading.
		dest.writeString(fid);
		dest.writeString(name);
		dest.writeString(icon);
		dest.writeString(today_thread);
		dest.writeString(total_thread);
		dest.writeString(rss_count);
		// String.valueOf turns a null field into the text "null", so these five values never come
		// back as null from createFromParcel; an empty string stays empty.
		dest.writeString(String.valueOf(description));
		dest.writeString(String.valueOf(is_mobile_forum));
		dest.writeString(String.valueOf(mobile_threadlist_style));
		dest.writeString(String.valueOf(mobile_thread_theme));
		dest.writeString(String.valueOf(page));
		// id is written last as an int and must stay last to match createFromParcel.
		dest.writeInt(id);
	}

	public static final Parcelable.Creator<GetForumByFidsResponseData> CREATOR = new Parcelable.Creator<GetForumByFidsResponseData>() {
		public GetForumByFidsResponseData[] newArray(int size) {
			return new GetForumByFidsResponseData[size];
		}

		public GetForumByFidsResponseData createFromParcel(Parcel source) {
			// The new instance keeps an empty thread_list and a null forum_info, since neither is
			// in the Parcel.
			GetForumByFidsResponseData getForumByFidsResponseData = new GetForumByFidsResponseData();
			getForumByFidsResponseData.fid = source.readString();
			getForumByFidsResponseData.name = source.readString();
			getForumByFidsResponseData.icon = source.readString();
			getForumByFidsResponseData.today_thread = source.readString();
			getForumByFidsResponseData.total_thread = source.readString();
			getForumByFidsResponseData.rss_count = source.readString();
			getForumByFidsResponseData.description = source.readString();
			getForumByFidsResponseData.is_mobile_forum = source.readString();
			getForumByFidsResponseData.mobile_threadlist_style = source
					.readString();
			getForumByFidsResponseData.mobile_thread_theme = source.readString();
			getForumByFidsResponseData.page = source.readString();
			getForumByFidsResponseData.id = source.readInt();
			return getForumByFidsResponseData;
		}
	};

	/**
	 * Unlike the other response classes here, this accessor is an instance method, so calling it
	 * needs an object.
	 */
	public Creator<GetForumByFidsResponseData> getCreator() {
		return CREATOR;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getToday_thread() {
		return today_thread;
	}

	public void setToday_thread(String today_thread) {
		this.today_thread = today_thread;
	}

	public String getTotal_thread() {
		return total_thread;
	}

	public void setTotal_thread(String total_thread) {
		this.total_thread = total_thread;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getIs_mobile_forum() {
		return is_mobile_forum;
	}

	public void setIs_mobile_forum(String is_mobile_forum) {
		this.is_mobile_forum = is_mobile_forum;
	}

	public String getMobile_threadlist_style() {
		return mobile_threadlist_style;
	}

	public void setMobile_threadlist_style(String mobile_threadlist_style) {
		this.mobile_threadlist_style = mobile_threadlist_style;
	}

	public String getMobile_thread_theme() {
		return mobile_thread_theme;
	}

	public void setMobile_thread_theme(String mobile_thread_theme) {
		this.mobile_thread_theme = mobile_thread_theme;
	}

	public String getRss_count() {
		return rss_count;
	}

	public void setRss_count(String rss_count) {
		this.rss_count = rss_count;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getThread_map() {
		return thread_map;
	}

	public void setThread_map(String thread_map) {
		this.thread_map = thread_map;
	}

	public GetForumByFidsResponseData getForum_info() {
		return forum_info;
	}

	public void setForum_info(GetForumByFidsResponseData forum_info) {
		this.forum_info = forum_info;
	}

	public List<ThreadList> getThread_list() {
		return thread_list;
	}

	public void setThread_list(List<ThreadList> thread_list) {
		this.thread_list = thread_list;
	}
}

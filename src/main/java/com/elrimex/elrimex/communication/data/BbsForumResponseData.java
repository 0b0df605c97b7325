/*
 * Holds one forum's data as a JSON response object that is also an ORMLite row, an Android
 * Parcelable and a Serializable. The annotated fields are the stored columns, keyed by fid.
 * forum_list, total_count, page and per_page carry a paged list of forums of this same type, and
 * they are neither stored nor parceled. writeToParcel and CREATOR.createFromParcel must stay in
 * step, moving the same 18 values in the same order with the same types.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.MyBbsForumDao;

import java.io.Serializable;
import java.util.List;

/**
 * Rows go to MYBBS_TABLE and are reached through MyBbsForumDao, which ORMLite builds from
 * daoClass.
 */
@DatabaseTable(daoClass = MyBbsForumDao.class, tableName = "MYBBS_TABLE")
public class BbsForumResponseData extends JSONResponseData implements
		Parcelable, Serializable {

	/**
	 * Fixed version id for Java serialization; changing it makes previously serialized instances
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 123121321L;

	/**
	 * Despite its name, Id is an ordinary column here; the primary key is fid.
	 */
	@DatabaseField
	private int Id;

	/**
	 * Primary key of the table, so each stored forum needs a distinct fid; it starts empty, not
	 * null.
	 */
	@DatabaseField(id = true)
	private String fid = "";

	@DatabaseField
	private int category;

	@DatabaseField
	private String fup = "";

	@DatabaseField
	private String name = "";

	@DatabaseField
	private String icon = "";

	@DatabaseField
	private String url = "";

	@DatabaseField
	private String today_post = "";

	@DatabaseField
	private String total_post = "";

	@DatabaseField
	private String today_thread = "";

	@DatabaseField
	private String total_thread = "";

	@DatabaseField
	private String rss_count = "";
	
	@DatabaseField
	private String city_id = "";

	@DatabaseField
	private String cityname = "";

	@DatabaseField
	private String show_children_forum = "";

	@DatabaseField
	private String fav = "";

	@DatabaseField
	private String description = "";

	/**
	 * The only column with a non-empty default, "1"; createFromParcel overwrites it with whatever
	 * value was parceled.
	 */
	@DatabaseField
	private String mobile_threadlist_style = "1";
	
	/**
	 * Nested forums of this same type, used for a list response. It is not a database column and
	 * is not written to the parcel, so it is lost on a parcel round trip.
	 */
	private List<BbsForumResponseData> forum_list;
	
	/**
	 * total_count, page and per_page are paging values that, like forum_list, are neither stored
	 * nor parceled and default to 0.
	 */
	private int total_count;
	
	private int page;
	
	private int per_page;

	/**
	 * ORMLite and createFromParcel both build instances through this no-argument constructor
	 * before filling in fields.
	 */
	public BbsForumResponseData() {
	}

	
	
	public String getCity_id() {
		return city_id;
	}



	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}



	public String getCityname() {
		return cityname;
	}



	public void setCityname(String cityname) {
		this.cityname = cityname;
	}



	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public int getCategory() {
		return category;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public String getFup() {
		return fup;
	}

	public void setFup(String fup) {
		this.fup = fup;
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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getToday_post() {
		return today_post;
	}

	public void setToday_post(String today_post) {
		this.today_post = today_post;
	}

	public String getTotal_post() {
		return total_post;
	}

	public void setTotal_post(String total_post) {
		this.total_post = total_post;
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

	public String getRss_count() {
		return rss_count;
	}

	public void setRss_count(String rss_count) {
		this.rss_count = rss_count;
	}

	public String getShow_children_forum() {
		return show_children_forum;
	}

	public void setShow_children_forum(String show_children_forum) {
		this.show_children_forum = show_children_forum;
	}

	public String getFav() {
		return fav;
	}

	public void setFav(String fav) {
		this.fav = fav;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getMobile_threadlist_style() {
		return mobile_threadlist_style;
	}

	public void setMobile_threadlist_style(String mobile_threadlist_style) {
		this.mobile_threadlist_style = mobile_threadlist_style;
	}

	/**
	 * Returns the same static CREATOR instance that the Parcelable machinery finds by field name.
	 */
	public static Parcelable.Creator<BbsForumResponseData> getCreator() {
		return CREATOR;
	}

	/**
	 * Returning 0 means the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes two ints and sixteen strings in column order. createFromParcel must read them back in
	 * exactly this order, or every later field gets the wrong value.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.Id);
		dest.writeString(this.fid);
		dest.writeInt(this.category);
		dest.writeString(this.fup);
		dest.writeString(this.name);
		dest.writeString(this.icon);
		dest.writeString(this.url);
		dest.writeString(this.today_post);
		dest.writeString(this.total_post);
		dest.writeString(this.today_thread);
		dest.writeString(this.total_thread);
		dest.writeString(this.rss_count);
		dest.writeString(this.city_id);
		dest.writeString(this.cityname);
		// These four go through String.valueOf, so a null field is written as the text "null" and
		// reads back as that string. The earlier strings keep null as null.
		dest.writeString(String.valueOf(this.show_children_forum));
		dest.writeString(String.valueOf(this.fav));
		dest.writeString(String.valueOf(this.description));
		dest.writeString(String.valueOf(this.mobile_threadlist_style));
	}

	/**
	 * Rebuilds instances from a parcel; the Parcelable contract requires this public static field
	 * named CREATOR.
	 */
	public static final Parcelable.Creator<BbsForumResponseData> CREATOR = new Parcelable.Creator<BbsForumResponseData>() {
		@Override
		public BbsForumResponseData[] newArray(int size) {
			return new BbsForumResponseData[size];
		}

		@Override
		public BbsForumResponseData createFromParcel(Parcel source) {
			// Starts from a default instance, so fields the parcel does not carry, such as
			// forum_list and the paging ints, keep their defaults.
			BbsForumResponseData _data = new BbsForumResponseData();
			_data.Id = source.readInt();
			_data.fid = source.readString();
			_data.category = source.readInt();
			_data.fup = source.readString();
			_data.name = source.readString();
			_data.icon = source.readString();
			_data.url = source.readString();
			_data.today_post = source.readString();
			_data.total_post = source.readString();
			_data.today_thread = source.readString();
			_data.total_thread = source.readString();
			_data.rss_count = source.readString();
			_data.city_id = source.readString();
			_data.cityname = source.readString();
			_data.show_children_forum = source.readString();
			_data.fav = source.readString();
			_data.description = source.readString();
			_data.mobile_threadlist_style = source.readString();
			return _data;
		}
	};



	public List<BbsForumResponseData> getForum_list() {
		return forum_list;
	}



	public void setForum_list(List<BbsForumResponseData> forum_list) {
		this.forum_list = forum_list;
	}



	public int getTotal_count() {
		return total_count;
	}



	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}



	public int getPage() {
		return page;
	}



	public void setPage(int page) {
		this.page = page;
	}



	public int getPer_page() {
		return per_page;
	}



	public void setPer_page(int per_page) {
		this.per_page = per_page;
	}

}

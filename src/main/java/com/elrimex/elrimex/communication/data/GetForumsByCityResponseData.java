/*
 * Holds one forum entry with its ids, parent id, name, icon, url, post and thread counts, city and
 * mobile display settings, and lets the same object act as a JSON reply, an ORMLite row and an
 * Android Parcelable. Fields marked @DatabaseField are stored as columns. The two lists of this
 * same type, which nest entries under a parent, are neither stored nor parcelled. writeToParcel
 * and CREATOR.createFromParcel move every column field in one fixed order, so a round trip
 * rebuilds them all but leaves both lists null. Counts and flags are kept as strings with defaults
 * such as "0", "" and "false".
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.ForumsByCityDao;

import java.io.Serializable;
import java.util.List;

@DatabaseTable(daoClass=ForumsByCityDao.class, tableName="FORUN_CITYCONFIG_TABLE")
public class GetForumsByCityResponseData extends JSONResponseData implements Parcelable, Serializable {

	/**
	 * Kept fixed so instances written by Java serialization still read back; changing it makes
	 * older serialized forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Local row key that ORMLite fills in on insert, separate from fid; it is also carried through
	 * the parcel, so a copy keeps the same row key.
	 */
	@DatabaseField(generatedId = true)
	private int Id;
	/**
	 * Held as text with default "0", so an entry never filled from a reply still has a non-null id
	 * string.
	 */
	@DatabaseField
	private String fid = "0"; // Id
	@DatabaseField
	private int category;
	@DatabaseField
	private String fup = ""; // 分类父ID
	@DatabaseField
	private String name = ""; // 名称
	@DatabaseField
	private String icon = ""; // 图标
	@DatabaseField
	private String url = ""; // url
	@DatabaseField
	private String today_post = ""; // 今日发言数
	@DatabaseField
	private String total_post = ""; // 总发言数
	@DatabaseField
	private String today_thread = ""; // 今日新帖
	@DatabaseField
	private String total_thread = ""; // 总帖数
	@DatabaseField
	private String rss_count = ""; // RSS数
	@DatabaseField
	private String show_children_forum = ""; // 是否展示子分类
	@DatabaseField
	private String description = ""; // 圈子说明
	@DatabaseField
	private String city = "";
	@DatabaseField
	private String nameSort = "";
	@DatabaseField
	private String fatherName = "";
	/**
	 * This flag and mobile_thread_theme are strings that start as "false", so callers compare text
	 * rather than read a boolean.
	 */
	@DatabaseField
	private String is_mobile_forum = "false";
	@DatabaseField
	private String mobile_threadlist_style = "0";
	@DatabaseField
	private String mobile_thread_theme = "false";
	@DatabaseField
	private String cityname = "";
	
	private List<GetForumsByCityResponseData> children_forum_list; // 子分类列表
	
	/**
	 * Same rules as children_forum_list: not a column, not parcelled, null until setForum_list is
	 * called.
	 */
	private List<GetForumsByCityResponseData> forum_list;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getNameSort() {
		return nameSort;
	}

	public void setNameSort(String nameSort) {
		this.nameSort = nameSort;
	}

	/**
	 * Returns the stored list reference itself, so changes made through it show in this object; it
	 * may be null.
	 */
	public List<GetForumsByCityResponseData> getChildren_forum_list() {
		return children_forum_list;
	}

	public void setChildren_forum_list(
			List<GetForumsByCityResponseData> children_forum_list) {
		this.children_forum_list = children_forum_list;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getFatherName() {
		return fatherName;
	}

	public void setFatherName(String fatherName) {
		this.fatherName = fatherName;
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

	@Override
	public int describeContents() {
		// Zero means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The parcel holds values with no names, so this write order must match createFromParcel
		// exactly. Both lists are not written.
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
		// String.valueOf turns a null field into the text "null", which createFromParcel then
		// reads back; any other value passes through unchanged.
		dest.writeString(String.valueOf(this.show_children_forum));
		dest.writeString(this.city);
		dest.writeString(this.nameSort);
		dest.writeString(this.fatherName);
		// mobile_threadlist_style goes before is_mobile_forum here, unlike the field order;
		// createFromParcel reads them in this same order.
		dest.writeString(this.mobile_threadlist_style);
		dest.writeString(this.is_mobile_forum);
		dest.writeString(this.mobile_thread_theme);
		dest.writeString(this.cityname);
		// description is written last, so it must also be the last value read in createFromParcel.
		dest.writeString(this.description);
		
	}
	
	/**
	 * Android looks up this public static field named CREATOR to rebuild instances from a parcel;
	 * renaming it breaks unparcelling.
	 */
	public static final Parcelable.Creator<GetForumsByCityResponseData> CREATOR = new Parcelable.Creator<GetForumsByCityResponseData>() {
		public GetForumsByCityResponseData[] newArray(int size) { 
			// Parcel uses this to size arrays of this type; the elements start null.
			return new GetForumsByCityResponseData[size];
		}

		public GetForumsByCityResponseData createFromParcel(Parcel parcel) {
			// Starts from the no-arg constructor, so values not in the parcel keep their initial
			// values: the lists are null.
			GetForumsByCityResponseData getForumsByCityResponseData = new GetForumsByCityResponseData();
			getForumsByCityResponseData.Id = parcel.readInt();
			getForumsByCityResponseData.fid = parcel.readString();
			getForumsByCityResponseData.category = parcel.readInt();
			getForumsByCityResponseData.fup = parcel.readString();
			getForumsByCityResponseData.name = parcel.readString();
			getForumsByCityResponseData.icon = parcel.readString();
			getForumsByCityResponseData.url = parcel.readString();
			getForumsByCityResponseData.today_post = parcel.readString();
			getForumsByCityResponseData.total_post = parcel.readString();
			getForumsByCityResponseData.today_thread = parcel.readString();
			getForumsByCityResponseData.total_thread = parcel.readString();
			getForumsByCityResponseData.rss_count = parcel.readString();
			// Gets the text "null" rather than null when the written field was null, because of
			// String.valueOf in writeToParcel.
			getForumsByCityResponseData.show_children_forum = parcel.readString();
			getForumsByCityResponseData.city = parcel.readString();
			getForumsByCityResponseData.nameSort = parcel.readString();
			getForumsByCityResponseData.fatherName = parcel.readString();
			getForumsByCityResponseData.mobile_threadlist_style = parcel.readString();
			getForumsByCityResponseData.is_mobile_forum = parcel.readString();
			getForumsByCityResponseData.mobile_thread_theme = parcel.readString();
			getForumsByCityResponseData.cityname = parcel.readString();
			// This last read matches the last write; a new field has to be added at the same
			// position on both sides.
			getForumsByCityResponseData.description = parcel.readString();
			return getForumsByCityResponseData;
		}
	}; 
	
	public String getCityname() {
		return cityname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
	
	/**
	 * Returns the one shared CREATOR instance.
	 */
	public static Parcelable.Creator<GetForumsByCityResponseData> getCreator() { 
		return CREATOR;
	}

	public List<GetForumsByCityResponseData> getForum_list() {
		return forum_list;
	}

	public void setForum_list(List<GetForumsByCityResponseData> forum_list) {
		this.forum_list = forum_list;
	}
}

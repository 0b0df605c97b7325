/*
 * Models one favorited forum section and, through forum_list, tags_list and the paging fields, the
 * server reply that lists them, so one type is both wrapper and item. ORMLite stores items in
 * MY_FORM_TABLE via MyForumDao. total_count is kept as a column, while page, per_page, the two
 * lists and isSelected stay in memory only. Parcel transfer writes Id, total_count and the
 * annotated scalar fields in one fixed sequence, and CREATOR reads them back in the same sequence.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.MyForumDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 获得我收藏的板块
 *
 */
@DatabaseTable(daoClass = MyForumDao.class,tableName = "MY_FORM_TABLE")
public class GetFavForumResponseData extends JSONResponseData  implements Parcelable, Serializable{
	/**
	 * The explicit version id ties Java serialization to this field set; changing it makes
	 * previously serialized objects unreadable.
	 */
	private static final long serialVersionUID = 123121323L;
	/**
	 * Database-generated int key; an object not yet inserted holds 0.
	 */
	@DatabaseField(generatedId = true)
	private int Id;
	
	/**
	 * Unlike the other paging values, this count is a column. It is also the second value written
	 * to the Parcel.
	 */
	@DatabaseField
	private int total_count = 0;
	private int page = 0;
	private int per_page = 0;
	/**
	 * Both lists start empty rather than null, so callers can iterate them without a null check
	 * unless a setter replaces them with null.
	 */
	private List<GetFavForumResponseData> forum_list = new ArrayList<GetFavForumResponseData>();
	private List<ForumTagData> tags_list = new ArrayList<ForumTagData>();
	
	/**
	 * Identifiers and counters are held as strings; for example, today_post may hold "12", and any
	 * numeric use needs parsing by the caller.
	 */
	@DatabaseField
	private String fid = "";
	@DatabaseField
	private String category = "";
	@DatabaseField
	private String fup = "";
	@DatabaseField
	private String name = "";
	@DatabaseField
	private String icon = "";
	/**
	 * status is the only int column besides Id and total_count, and it is parceled with writeInt
	 * at its matching position.
	 */
	@DatabaseField
	private int status = 0;
	@DatabaseField
	private String password = "";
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
	private String show_children_forum = "";
	@DatabaseField
	private String fav = "";
	@DatabaseField
	private String fav_time = "";
	@DatabaseField
	private String seo_description = "";
	@DatabaseField
	private String description = "";
	@DatabaseField
	private String cityname = "";
	/**
	 * Selection state for a list display. It is neither a column nor parceled, so a copy made by
	 * CREATOR starts unselected.
	 */
	private boolean isSelected = false;

	public List<ForumTagData> getTags_list() {
		return tags_list;
	}
	public void setTags_list(List<ForumTagData> tags_list) {
		this.tags_list = tags_list;
	}
	
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
	public String getCity_id() {
		return city_id;
	}
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}
	
	public String getFav_time() {
		return fav_time;
	}
	public void setFav_time(String fav_time) {
		this.fav_time = fav_time;
	}
	public String getSeo_description() {
		return seo_description;
	}
	public void setSeo_description(String seo_description) {
		this.seo_description = seo_description;
	}
	
	
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getCityname() {
		return cityname;
	}
	public void setCityname(String cityname) {
		this.cityname = cityname;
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
	public List<GetFavForumResponseData> getForum_list() {
		return forum_list;
	}
	public void setForum_list(List<GetFavForumResponseData> forum_list) {
		this.forum_list = forum_list;
	}
	public String getFid() {
		return fid;
	}
	public void setFid(String fid) {
		this.fid = fid;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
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
	public boolean isSelected() {
		return isSelected;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	/**
	 * Static accessor returning the shared CREATOR.
	 */
	public static Parcelable.Creator<GetFavForumResponseData> getCreator() {
		return CREATOR;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public  void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(Id);
		dest.writeInt(total_count);
		dest.writeString(fid);
		dest.writeString(category);
		dest.writeString(fup);
		dest.writeString(name);
		dest.writeString(icon);
		dest.writeInt(status);
		dest.writeString(password);
		dest.writeString(today_post);
		dest.writeString(total_post);
		dest.writeString(today_thread);
		dest.writeString(total_thread);
		dest.writeString(rss_count);
		dest.writeString(city_id);
		dest.writeString(show_children_forum);
		dest.writeString(fav);
		dest.writeString(fav_time);
		dest.writeString(seo_description);
		dest.writeString(description);
		dest.writeString(cityname);
		
	}
	public static final Parcelable.Creator<GetFavForumResponseData> CREATOR = new Parcelable.Creator<GetFavForumResponseData>() {
		public GetFavForumResponseData[] newArray(int size) {
			return new GetFavForumResponseData[size];
		}

		public GetFavForumResponseData createFromParcel(Parcel source) {
			// Starts from the constructor's defaults, so fields not in the Parcel keep them: page
			// and per_page 0, empty lists, and isSelected false.
			GetFavForumResponseData dailyData = new GetFavForumResponseData();
			dailyData.Id = source.readInt();
			dailyData.total_count = source.readInt();
			dailyData.fid =  source.readString();
			dailyData.category =  source.readString();
			dailyData.fup =  source.readString();
			dailyData.name = source.readString();
			dailyData.icon = source.readString();
			dailyData.status =  source.readInt();
			dailyData.password =  source.readString();
			dailyData.today_post =  source.readString();
			dailyData.total_post =  source.readString();
			dailyData.today_thread =  source.readString();
			dailyData.total_thread =  source.readString();
			dailyData.rss_count =  source.readString();
			dailyData.city_id =  source.readString();
			dailyData.show_children_forum =  source.readString();
			dailyData.fav =  source.readString();
			dailyData.fav_time =  source.readString();
			dailyData.seo_description =  source.readString();
			dailyData.description =  source.readString();
			dailyData.cityname =  source.readString();
			return dailyData;
		}
	};
}

/*
 * Forum-list record with three roles at once: a JSON response object, an ORMLite row in its own
 * table handled by FindForumListDao, and a Parcelable for passing between Android components. Only
 * the fields annotated as columns are stored. Those same twelve fields are the ones written and
 * read through a Parcel, in one fixed order shared by writeToParcel and CREATOR. forum_list,
 * total_count and per_page belong to the response alone and are neither stored nor parcelled.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.FindForumListDao;

import java.io.Serializable;
import java.util.List;

@DatabaseTable(tableName = "FINDFORUM_LIST_TABLE", daoClass = FindForumListDao.class)
public class FindForumList extends JSONResponseData implements Parcelable,
		Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * ORMLite fills this key on insert, so an instance that has not been stored yet keeps 0.
	 */
	@DatabaseField(generatedId = true)
	private long Id;// 索引

	/**
	 * defaultValue only affects the column definition; a new Java object already holds 0 for page.
	 */
	@DatabaseField(defaultValue = "0")
	private int page;

	/**
	 * String fields start as "" so getters return empty text until set. Setters and CREATOR can
	 * still store null here.
	 */
	@DatabaseField
	private String class_name = "";
	@DatabaseField
	private String description = "";
	@DatabaseField
	private String class_id = "";
	@DatabaseField
	private String hot_forum = "";
	@DatabaseField
	private String Tid = "";
	@DatabaseField(defaultValue = "0")
	private long Fid;
	@DatabaseField(defaultValue = "0")
	private int Type;

	@DatabaseField
	private String name = "";

	@DatabaseField
	private String today_thread = "";

	@DatabaseField
	private String total_thread = "";
	/**
	 * Carries nested forum entries from the response. It is not a column and is not parcelled, so
	 * it is lost after a Parcel round trip and after reloading from the table.
	 */
	private List<BbsForumResponseData> forum_list;

	/**
	 * Paging counts from the response; like forum_list, they stay 0 in objects rebuilt by CREATOR
	 * or read back from the table.
	 */
	private int total_count;
	private int per_page;

	/**
	 * Reads must mirror writeToParcel exactly in order and type, because a Parcel carries no field
	 * names.
	 */
	public static final Parcelable.Creator<FindForumList> CREATOR = new Parcelable.Creator<FindForumList>() {

		@Override
		public FindForumList[] newArray(int size) {
			return new FindForumList[size];
		}

		@Override
		public FindForumList createFromParcel(Parcel source) {
			// Starts from the no-arg constructor, so every field not read below keeps its
			// initializer: forum_list stays null and the two counts stay 0.
			FindForumList findForumList = new FindForumList();
			findForumList.Id = source.readLong();
			findForumList.class_name = source.readString();
			findForumList.description = source.readString();
			findForumList.class_id = source.readString();
			findForumList.hot_forum = source.readString();
			findForumList.Tid = source.readString();
			findForumList.Fid = source.readLong();
			// Type is read before page here and written in the same order; swapping just one side
			// would silently exchange the two ints.
			findForumList.Type = source.readInt();
			findForumList.page = source.readInt();
			findForumList.name = source.readString();
			findForumList.today_thread = source.readString();
			findForumList.total_thread = source.readString();
			return findForumList;
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Field order here defines the parcel layout; adding a field means adding a matching read
		// at the same position in CREATOR.
		dest.writeLong(this.Id);
		dest.writeString(this.class_name);
		dest.writeString(this.description);
		dest.writeString(this.class_id);
		dest.writeString(this.hot_forum);
		dest.writeString(this.Tid);
		dest.writeLong(this.Fid);
		dest.writeInt(this.Type);
		dest.writeInt(this.page);
		dest.writeString(this.name);
		dest.writeString(this.today_thread);
		dest.writeString(this.total_thread);
	}

	/**
	 * @return the cREATOR
	 */
	public static Parcelable.Creator<FindForumList> getCreator() {
		return CREATOR;
	}

	/**
	 * ORMLite and CREATOR both build instances through this no-arg constructor.
	 */
	public FindForumList() {
	}

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public String getClass_name() {
		return class_name;
	}

	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getClass_id() {
		return class_id;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public String getHot_forum() {
		return hot_forum;
	}

	public void setHot_forum(String hot_forum) {
		this.hot_forum = hot_forum;
	}

	public String getTid() {
		return Tid;
	}

	public void setTid(String tid) {
		Tid = tid;
	}

	public long getFid() {
		return Fid;
	}

	public void setFid(long fid) {
		Fid = fid;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public int getPer_page() {
		return per_page;
	}

	public void setPer_page(int per_page) {
		this.per_page = per_page;
	}
}

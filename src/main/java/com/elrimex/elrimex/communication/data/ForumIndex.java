package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.ForumIndexDao;

import java.io.Serializable;

/**
 * Row persisted through ForumIndexDao. Every instance field is a column, and every one of them
 * also travels through the Parcel.
 */
@DatabaseTable(tableName = "FORUM_INDEXT_TABLE", daoClass = ForumIndexDao.class)
public class ForumIndex implements Parcelable, Serializable {
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	@DatabaseField(generatedId = true)
	private long Id;// 索引
	/**
	 * String fields have no initializer, so they are null until set. Parcel's writeString and
	 * readString carry null through as null.
	 */
	@DatabaseField
	private String City;
	@DatabaseField
	private String Uid;
	/** Rid **/
	@DatabaseField
	private String Rid;
	/** 展示类型 **/
	@DatabaseField
	private String Show_type;
	/** 是否系统版块 **/
	@DatabaseField
	private String IsSystem;
	/** 版块类型 **/
	@DatabaseField
	private String Type;
	/** 版块名称 **/
	@DatabaseField
	private String Name;
	/** 版块图标 **/
	@DatabaseField
	private String Logo;
	/** 版块描述 **/
	@DatabaseField
	private String Desc;
	/** 总数 **/
	@DatabaseField
	private int Count;
	/** 新帖数量 **/
	@DatabaseField
	private int NewCount;
	/** 板块索引位置 **/
	@DatabaseField
	private int Position;
	/** 板块是否被订阅 **/
	@DatabaseField
	private String Isfav;
	/**
	 * Declared last but parceled before Isfav. Keep both Parcel methods in that order.
	 */
	@DatabaseField
	private long UpdatedAt;

	public static final Parcelable.Creator<ForumIndex> CREATOR = new Parcelable.Creator<ForumIndex>() {

		@Override
		public ForumIndex[] newArray(int size) {
			return new ForumIndex[size];
		}

		@Override
		public ForumIndex createFromParcel(Parcel source) {
			// Mirrors writeToParcel field for field, including UpdatedAt before Isfav. The two
			// methods must always change together.
			ForumIndex forumIndex = new ForumIndex();
			forumIndex.Id = source.readLong();
			forumIndex.City = source.readString();
			forumIndex.Uid = source.readString();
			forumIndex.Rid = source.readString();
			forumIndex.Show_type = source.readString();
			forumIndex.IsSystem = source.readString();
			forumIndex.Type = source.readString();
			forumIndex.Name = source.readString();
			forumIndex.Logo = source.readString();
			forumIndex.Desc = source.readString();
			forumIndex.Count = source.readInt();
			forumIndex.NewCount = source.readInt();
			forumIndex.Position = source.readInt();
			forumIndex.UpdatedAt = source.readLong();
			forumIndex.Isfav = source.readString();
			return forumIndex;
		}
	};

	/**
	 * @return the id
	 */
	public long getId() {
		return Id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(long id) {
		this.Id = id;
	}

	/**
	 * @return the city
	 */
	public String getCity() {
		return City;
	}

	/**
	 * @param city
	 *            the city to set
	 */
	public void setCity(String city) {
		this.City = city;
	}

	/**
	 * @return the uid
	 */
	public String getUid() {
		return Uid;
	}

	/**
	 * @param uid
	 *            the uid to set
	 */
	public void setUid(String uid) {
		this.Uid = uid;
	}

	/**
	 * @return the rid
	 */
	public String getRid() {
		return Rid;
	}

	/**
	 * @param rid
	 *            the rid to set
	 */
	public void setRid(String rid) {
		this.Rid = rid;
	}

	/**
	 * @return the show_type
	 */
	public String getShow_type() {
		return Show_type;
	}

	/**
	 * @param show_type
	 *            the show_type to set
	 */
	public void setShow_type(String show_type) {
		this.Show_type = show_type;
	}

	/**
	 * @return the isSystem
	 */
	public String getIsSystem() {
		return IsSystem;
	}

	/**
	 * @param isSystem
	 *            the isSystem to set
	 */
	public void setIsSystem(String isSystem) {
		IsSystem = isSystem;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return Type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.Type = type;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return Name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.Name = name;
	}

	/**
	 * @return the logo
	 */
	public String getLogo() {
		return Logo;
	}

	/**
	 * @param logo
	 *            the logo to set
	 */
	public void setLogo(String logo) {
		this.Logo = logo;
	}

	/**
	 * @return the desc
	 */
	public String getDesc() {
		return Desc;
	}

	/**
	 * @param desc
	 *            the desc to set
	 */
	public void setDesc(String desc) {
		this.Desc = desc;
	}

	/**
	 * @return the count
	 */
	public int getCount() {
		return Count;
	}

	/**
	 * @param count
	 *            the count to set
	 */
	public void setCount(int count) {
		this.Count = count;
	}

	/**
	 * @return the newCount
	 */
	public int getNewCount() {
		return NewCount;
	}

	/**
	 * @param newCount
	 *            the newCount to set
	 */
	public void setNewCount(int newCount) {
		this.NewCount = newCount;
	}

	/**
	 * @return the position
	 */
	public int getPosition() {
		return Position;
	}

	/**
	 * @param position
	 *            the position to set
	 */
	public void setPosition(int position) {
		this.Position = position;
	}

	/**
	 * @return the updatedAt
	 */
	public long getUpdatedAt() {
		return UpdatedAt;
	}

	/**
	 * @param updatedAt
	 *            the updatedAt to set
	 */
	public void setUpdatedAt(long updatedAt) {
		this.UpdatedAt = updatedAt;
	}

	public String getIsfav() {
		return Isfav;
	}

	public void setIsfav(String isfav) {
		Isfav = isfav;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		// No file descriptors are written, so there are no content flags.
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This sequence is the format createFromParcel expects: Id, nine strings, three ints,
		// UpdatedAt, then Isfav.
		dest.writeLong(this.Id);
		dest.writeString(this.City);
		dest.writeString(this.Uid);
		dest.writeString(this.Rid);
		dest.writeString(this.Show_type);
		dest.writeString(this.IsSystem);
		dest.writeString(this.Type);
		dest.writeString(this.Name);
		dest.writeString(this.Logo);
		dest.writeString(this.Desc);
		dest.writeInt(this.Count);
		dest.writeInt(this.NewCount);
		dest.writeInt(this.Position);
		dest.writeLong(this.UpdatedAt);
		dest.writeString(this.Isfav);
	}

	/**
	 * @return the cREATOR
	 */
	public static Parcelable.Creator<ForumIndex> getCreator() {
		return CREATOR;
	}
}

/*
 * Holds one photo entry as a row of MYPHOTO_LIST_TABLE through ORMLite, using the DAO class named
 * in the annotation, and passes it between Android components as a Parcelable or through Java
 * serialization. Unlike the other tables in this package, its key is the string Tid that the
 * caller supplies, not a number that the database generates. Every field is a String, even the
 * sizes and counts, and the parcel code writes and reads fourteen strings in one shared order.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.MyPhotoListDao;

import java.io.Serializable;

@DatabaseTable(tableName = "MYPHOTO_LIST_TABLE", daoClass = MyPhotoListDao.class)
public class MyPhotoList implements Parcelable, Serializable {

	/**
	 * Returns the public CREATOR; Android finds that field by its name, so it must stay public,
	 * static and named CREATOR.
	 */
	public static Parcelable.Creator<MyPhotoList> getCreator() {
		return CREATOR;
	}

	
	/**
	 * Because id is true and no generation is asked for, Tid is the primary key and must be set
	 * before the row is created; a second create with the same Tid breaks the key constraint,
	 * while ORMLite's createOrUpdate overwrites the existing row.
	 */
	@DatabaseField(id = true)
	private String Tid;
	
	@DatabaseField
	private String Pid;

	@DatabaseField
	private String Fid;
	
	@DatabaseField
	private String Uid;
	
	@DatabaseField
	private String Username;
	@DatabaseField
	private String Avatar;

	@DatabaseField
	private String Desc;
	
	/**
	 * A count stored as text; callers must parse it before comparing or adding.
	 */
	@DatabaseField
	private String Ratecount;

	@DatabaseField
	private String Createdtime;
	
	@DatabaseField
	private String Surl;

	@DatabaseField
	private String Murl;

	@DatabaseField
	private String Israte;
	
	/**
	 * Width and height are strings, so any layout math must convert them first; Integer.parseInt
	 * throws on null or non-numeric text.
	 */
	@DatabaseField
	private String Origwidth;
	
	@DatabaseField
	private String OrigHeight;
	
	
	public String getTid() {
		return Tid;
	}
	
	public void setTid(String tid) {
		Tid = tid;
	}
	

	public String getPid() {
		return Pid;
	}
	
	public void setPid(String pid) {
		Pid = pid;
	}
	
	public String getFid() {
		return Fid;
	}
	
	public void setFid(String fid) {
		Fid = fid;
	}

	public String getUid() {
		return Uid;
	}

	public void setUid(String uid) {
		Uid = uid;
	}
	
	public String getUsername() {
		return Username;
	}

	public void setUsername(String username) {
		Username = username;
	}

	public String getAvatar() {
		return Avatar;
	}

	public void setAvatar(String avatar) {
		Avatar = avatar;
	}

	public String getDesc() {
		return Desc;
	}

	public void setDesc(String desc) {
		Desc = desc;
	}

	public String getRatecount() {
		return Ratecount;
	}

	public void setRatecount(String ratecount) {
		Ratecount = ratecount;
	}

	
	public String getCreatedtime() {
		return Createdtime;
	}

	public void setCreatedtime(String createdtime) {
		Createdtime = createdtime;
	}

	public String getSurl() {
		return Surl;
	}

	public void setSurl(String surl) {
		Surl = surl;
	}

	public String getMurl() {
		return Murl;
	}

	public void setMurl(String murl) {
		Murl = murl;
	}

	public String getIsrate() {
		return Israte;
	}

	public void setIsrate(String israte) {
		Israte = israte;
	}

	public String getOrigwidth() {
		return Origwidth;
	}

	public void setOrigwidth(String origwidth) {
		Origwidth = origwidth;
	}

	public String getOrigHeight() {
		return OrigHeight;
	}

	public void setOrigHeight(String origHeight) {
		OrigHeight = origHeight;
	}

	@Override
	public int describeContents() {
		// Zero means the parcel carries no file descriptors, only strings.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(Tid);
		// Fid is written before Pid, the reverse of the order in which the fields are declared;
		// createFromParcel reads them Fid first, then Pid, so the two methods must change
		// together.
		dest.writeString(Fid);
		dest.writeString(Pid);
		dest.writeString(Uid);
		dest.writeString(Username);
		dest.writeString(Avatar);
		dest.writeString(Desc);
		dest.writeString(Ratecount);
		dest.writeString(Createdtime);
		dest.writeString(Surl);
		dest.writeString(Murl);
		dest.writeString(Israte);
		dest.writeString(Origwidth);
		// The last value written; since a Parcel stores no names, a new field must be appended at
		// the same position here and in createFromParcel.
		dest.writeString(OrigHeight);
	}
	
	public static final Parcelable.Creator<MyPhotoList> CREATOR = new Parcelable.Creator<MyPhotoList>() {

		@Override
		public MyPhotoList[] newArray(int size) {
			// Creates a typed array when Android unparcels several entries; its elements start out
			// null.
			return new MyPhotoList[size];
		}

		@Override
		public MyPhotoList createFromParcel(Parcel source) {
			// Uses the implicit no-argument constructor, which ORMLite also relies on, then sets
			// the fields directly in the order they were written.
			MyPhotoList myPhotoList = new MyPhotoList();
			myPhotoList.Tid = source.readString();
			myPhotoList.Fid = source.readString();
			myPhotoList.Pid = source.readString();
			myPhotoList.Uid = source.readString();
			myPhotoList.Username = source.readString();
			myPhotoList.Avatar = source.readString();
			myPhotoList.Desc = source.readString();
			myPhotoList.Ratecount = source.readString();
			myPhotoList.Createdtime = source.readString();
			myPhotoList.Surl = source.readString();
			myPhotoList.Murl = source.readString();
			myPhotoList.Israte = source.readString();
			myPhotoList.Origwidth = source.readString();
			myPhotoList.OrigHeight = source.readString();
			return myPhotoList;
		}
	};
}

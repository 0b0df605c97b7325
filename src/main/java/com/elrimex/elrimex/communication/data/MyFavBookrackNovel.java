/*
 * Holds one saved novel entry (ids, cover, title, description, author, read count, finish status,
 * page, update time and two spare strings), stored as a row of MYFAVBOOKRACKNOVELNEW_LIST_TABLE
 * via ORMLite and MyFavBookrackNovelDao. It is also passed between components as a Parcelable or
 * Serializable. Field initializers give new objects empty strings, zero numbers and page 1, and
 * the numeric columns other than Id declare matching defaultValue settings. writeToParcel and
 * CREATOR move all nineteen fields in one fixed order and must change together.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.MyFavBookrackNovelDao;

import java.io.Serializable;

/**
 * This table is separate from MyFavBookrackNovelOld's, so rows saved through one DAO are not seen
 * by the other even though the classes share fifteen fields.
 */
@DatabaseTable(daoClass = MyFavBookrackNovelDao.class,  tableName = "MYFAVBOOKRACKNOVELNEW_LIST_TABLE")
public class MyFavBookrackNovel implements Parcelable, IResponseData, Serializable{
	
	/**
	 * MyFavBookrackNovelOld uses the same number, but each class is checked against its own value;
	 * changing this one breaks reading of previously serialized MyFavBookrackNovel objects.
	 */
	private static final long serialVersionUID = 123L;          //设置序列化版本号,会忽略成员更改序列化的方法
	
	/**
	 * Primitive long, so it starts at 0; ORMLite treats 0 as unassigned, lets the database
	 * generate the key on create, then writes it back into the object.
	 */
	@DatabaseField(generatedId = true)
	private long Id;
	
	/**
	 * defaultValue only sets the column default in the created table; objects built in Java
	 * already start at 0 from the primitive type.
	 */
	@DatabaseField(defaultValue="0")
	private long fid;
	
	/**
	 * Initialized to an empty string so an unset text field is stored and parceled as "" rather
	 * than null; a null can still arrive through a setter or from a parcel.
	 */
	@DatabaseField()
	private String tid="";
	
	@DatabaseField()
	private String cover_url="";
	
	@DatabaseField()
	private String subject="";
	
	@DatabaseField()
	private String description="";
	
	@DatabaseField(defaultValue="0")
	private long author_id;
	
	@DatabaseField()
	private String author_name="";
	
	@DatabaseField(defaultValue="0")
	private int readnum;
	
	@DatabaseField(defaultValue="0")
	private int finish_status;
	
	@DatabaseField()
	private String cityname="";
	
	@DatabaseField(defaultValue="0")
	private long count;
	
	@DatabaseField(defaultValue="0")
	private long pid;
	
	@DatabaseField(defaultValue="0")
	private long uid;
	
	/**
	 * page starts at 1 both in new objects and as the column default, unlike the other numeric
	 * fields, which start at 0.
	 */
	@DatabaseField(defaultValue = "1")
	private int page = 1;
	
	@DatabaseField()
	private String updateTime = "";
	
	@DatabaseField(defaultValue = "0")
	private int hasNewNotice = 0;
	
	@DatabaseField()
	private String standbyOne="";
	
	@DatabaseField()
	private String standbyTwo="";
	
	public	MyFavBookrackNovel(){};
	
	/**
	 * Returns 0 because the parcel holds only numbers and strings, with no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes longs, ints and strings in field order; createFromParcel must read the same sequence
	 * with matching types, since a parcel carries no field names and one swapped pair shifts every
	 * later value.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.Id);
		dest.writeLong(this.fid);
		dest.writeString(this.tid);
		dest.writeString(this.cover_url);
		dest.writeString(this.subject);
		dest.writeString(this.description);
		dest.writeLong(this.author_id);
		dest.writeString(this.author_name);
		dest.writeInt(this.readnum);
		dest.writeInt(this.finish_status);
		dest.writeString(this.cityname);
		dest.writeLong(this.count);
		dest.writeLong(this.pid);
		dest.writeLong(this.uid);
		dest.writeInt(this.page);
		dest.writeString(this.updateTime);
		dest.writeInt(this.hasNewNotice);
		dest.writeString(this.standbyOne);
		dest.writeString(this.standbyTwo);
	}
	
	/**
	 * Android finds this field by the name CREATOR; createFromParcel rebuilds the object through
	 * the no-argument constructor and the setters.
	 */
	public static final Parcelable.Creator<MyFavBookrackNovel> CREATOR = new Parcelable.Creator<MyFavBookrackNovel>() {
        public MyFavBookrackNovel[] newArray(int size) {
            return new MyFavBookrackNovel[size];
        }
 
        public MyFavBookrackNovel createFromParcel(Parcel source) {
        	MyFavBookrackNovel data = new MyFavBookrackNovel();
        	
        	data.setId(source.readLong());
        	data.setFid(source.readLong());
        	data.setTid(source.readString());
        	data.setCover_url(source.readString());
        	data.setSubject(source.readString() );
        	data.setDescription(source.readString() );
        	data.setAuthor_id(source.readLong() );
        	data.setAuthor_name(source.readString() );
	        data.setReadnum(source.readInt() );
	        data.setFinish_status(source.readInt() );
	        data.setCityname(source.readString() );
	        data.setCount(source.readLong() );
	        data.setPid(source.readLong() );
	        data.setUid(source.readLong() );
	        data.setPage(source.readInt());
	        data.setUpdateTime(source.readString());
	        // updateTime, hasNewNotice and the two standby strings are the four fields beyond
	        // MyFavBookrackNovelOld's layout, and they are read last.
	        data.setHasNewNotice(source.readInt());
	        data.setStandbyOne(source.readString());
	        data.setStandbyTwo(source.readString());
	 
        	return data;
        }
    };

	public static Parcelable.Creator<MyFavBookrackNovel> getCreator() {
		return CREATOR;
	}
    public long getId() {
		return Id;
	}
	public void setId(long id) {
		this.Id = id;
	}
	public long getFid() {
		return fid;
	}
	public void setFid(long fid) {
		this.fid = fid;
	}
	public String getTid() {
		return tid;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	public String getCover_url() {
		return cover_url;
	}
	public void setCover_url(String cover_url) {
		this.cover_url = cover_url;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public long getAuthor_id() {
		return author_id;
	}
	public void setAuthor_id(long author_id) {
		this.author_id = author_id;
	}
	public String getAuthor_name() {
		return author_name;
	}
	public void setAuthor_name(String author_name) {
		this.author_name = author_name;
	}
	public int getReadnum() {
		return readnum;
	}
	public void setReadnum(int readnum) {
		this.readnum = readnum;
	}
	public int getFinish_status() {
		return finish_status;
	}
	public void setFinish_status(int finish_status) {
		this.finish_status = finish_status;
	}
	/**
	 * Static accessor exposing the serialVersionUID constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getCityname() {
		return cityname;
	}
	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
	public long getCount() {
		return count;
	}
	public void setCount(long count) {
		this.count = count;
	}
	public long getPid() {
		return pid;
	}
	public void setPid(long pid) {
		this.pid = pid;
	}
	public long getUid() {
		return uid;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public int getHasNewNotice() {
		return hasNewNotice;
	}

	public void setHasNewNotice(int hasNewNotice) {
		this.hasNewNotice = hasNewNotice;
	}

	public String getStandbyOne() {
		return standbyOne;
	}

	public void setStandbyOne(String standbyOne) {
		this.standbyOne = standbyOne;
	}

	public String getStandbyTwo() {
		return standbyTwo;
	}

	public void setStandbyTwo(String standbyTwo) {
		this.standbyTwo = standbyTwo;
	}	

	
	
}

/*
 * Holds the same fifteen novel fields as MyFavBookrackNovel, from Id to page, but ORMLite maps it
 * through MyFavBookrackNovelOldDao to its own table, MyFavBookrackNovel_LIST_TABLE. It has no
 * updateTime, hasNewNotice or standby fields. Text fields start as empty strings and page starts
 * at 1, and writeToParcel and CREATOR exchange the fields in one fixed order.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.MyFavBookrackNovelOldDao;

import java.io.Serializable;

/**
 * This table is distinct from the one MyFavBookrackNovel uses, so rows saved through one DAO are
 * not visible through the other.
 */
@DatabaseTable(daoClass = MyFavBookrackNovelOldDao.class,  tableName = "MyFavBookrackNovel_LIST_TABLE")
public class MyFavBookrackNovelOld implements Parcelable, IResponseData, Serializable{
	
	private static final long serialVersionUID = 123L;          //设置序列化版本号,会忽略成员更改序列化的方法
	
	/**
	 * Starts at 0 as a primitive; ORMLite treats 0 as unassigned and fills in the
	 * database-generated key when the row is created.
	 */
	@DatabaseField(generatedId = true)
	private long Id;
	
	@DatabaseField(defaultValue="0")
	private long fid;
	
	/**
	 * Empty-string initializers keep unset text out of the row and parcel as null, though a setter
	 * or parcel read can still put null here.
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
	 * The only field whose Java and column default is 1 rather than 0 or empty.
	 */
	@DatabaseField(defaultValue = "1")
	private int page = 1;
	
	public	MyFavBookrackNovelOld(){};
	
	/**
	 * Returns 0 because the parcel holds only numbers and strings, with no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes fifteen values in the same order and types as the first fifteen in
	 * MyFavBookrackNovel.writeToParcel; createFromParcel below must read them back identically.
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
	}
	
	/**
	 * Android finds this field by the name CREATOR; it rebuilds the object through the no-argument
	 * constructor and the setters.
	 */
	public static final Parcelable.Creator<MyFavBookrackNovelOld> CREATOR = new Parcelable.Creator<MyFavBookrackNovelOld>() {
        public MyFavBookrackNovelOld[] newArray(int size) {
            return new MyFavBookrackNovelOld[size];
        }
 
        public MyFavBookrackNovelOld createFromParcel(Parcel source) {
        	MyFavBookrackNovelOld data = new MyFavBookrackNovelOld();
        	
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
	        // page is the final value in this layout; nothing is written or read after it.
	        data.setPage(source.readInt());
	 
        	return data;
        }
    };

	public static Parcelable.Creator<MyFavBookrackNovelOld> getCreator() {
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

	
	
}

/*
 * Holds one reply record that is stored as a row of USER_REPLY_TABLE through ORMLite, passed
 * between Android components as a Parcelable, and serialized as a Java object. The columns are the
 * fields marked @DatabaseField, with tid as the id column. writeToParcel and CREATOR move fourteen
 * of the fields in one fixed order that both sides must keep. The nested Author holds the author's
 * uid, name and avatar; setting its uid also copies the value into the outer authorUid column.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.database.dao.UserReplyListDao;

import java.io.Serializable;

@DatabaseTable(daoClass = UserReplyListDao.class, tableName = "USER_REPLY_TABLE")
public class UserReplyData implements Serializable, Parcelable, IResponseData {

	/**
	 * Non-static inner class, so each Author is bound to the UserReplyData that created it. It is
	 * not a database column, and Java-serializing an Author also serializes that outer object.
	 */
	public class Author implements Serializable {

		private String avatar;

		private long uid;
		private String user_name;

		public String getAvatar() {
			return avatar;
		}

		public long getUid() {
			return uid;
		}

		public String getUser_name() {
			return CommonUtil.renderName(user_name);
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public void setUid(long uid) {
			// Also writes the uid into the enclosing record's authorUid, so the persisted and
			// parceled author id follows this value. An Author created by another record updates
			// that other record instead.
			setAuthorUid(uid);
			this.uid = uid;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}
	}

	private static final long serialVersionUID = -556147044896350382L;

	@DatabaseField
	private String cityname = "";
	@DatabaseField
	private String subject = "";
	/**
	 * Id column: records with the same tid map to the same table row.
	 */
	@DatabaseField(id = true)
	private long tid;
	@DatabaseField
	private long fid;
	@DatabaseField
	private String pid;

	@DatabaseField
	private String status = "";
	@DatabaseField
	private String type = "3";
	@DatabaseField
	private long authorUid;
	@DatabaseField
	private long currentUid;
	@DatabaseField
	private String last_post_time = "";

	private String url = "";
	private Author author = new Author();
	@DatabaseField
	private String extra = "";
	@DatabaseField
	private String authorUser_name = "";
	@DatabaseField
	private String authorAvatar = "";
	@DatabaseField
	private int category;
	/**
	 * Stored in the table but not written to the parcel, so a copy made through CREATOR keeps the
	 * empty default.
	 */
	@DatabaseField
	private String fname = "";

	public static final Parcelable.Creator<UserReplyData> CREATOR = new Parcelable.Creator<UserReplyData>() {
		public UserReplyData createFromParcel(Parcel source) {
			// read in the same order as writeToParcel writes
			UserReplyData userReplyData = new UserReplyData();
			// Fields not read here (url, author, fname) keep their initializer values in the new
			// object. For example, fname is "" even if the sender had a value.
			userReplyData.cityname = source.readString();
			userReplyData.subject = source.readString();
			userReplyData.tid = source.readLong();
			userReplyData.fid = source.readLong();
			userReplyData.pid = source.readString();
			userReplyData.status = source.readString();
			userReplyData.type = source.readString();
			userReplyData.authorUid = source.readLong();
			userReplyData.currentUid = source.readLong();
			userReplyData.last_post_time = source.readString();
			userReplyData.extra = source.readString();
			userReplyData.authorUser_name = source.readString();
			userReplyData.authorAvatar = source.readString();
			// category is the only int and is matched with writeInt. Changing a read or write type
			// or its order on either side shifts every later value.
			userReplyData.category = source.readInt();
			return userReplyData;
		}

		public UserReplyData[] newArray(int size) {
			return new UserReplyData[size];
		}
	};

	public static Parcelable.Creator<UserReplyData> getCreator() {
		return CREATOR;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Author getAuthor() {
		return author;
	}

	public String getAuthorAvatar() {
		return authorAvatar;
	}

	public long getAuthorUid() {
		return authorUid;
	}

	public String getAuthorUser_name() {
		// Returns the stored name after CommonUtil.renderName, not the raw value that
		// setAuthorUser_name stores and writeToParcel sends.
		return CommonUtil.renderName(authorUser_name);
	}

	public int getCategory() {
		return category;
	}

	public String getCityname() {
		return cityname;
	}

	public long getCurrentUid() {
		return currentUid;
	}

	public String getExtra() {
		return extra;
	}

	public long getFid() {
		return fid;
	}

	public String getFname() {
		return fname;
	}

	public String getLast_post_time() {
		return last_post_time;
	}

	public String getPid() {
		return pid;
	}

	public String getStatus() {
		return status;
	}

	public String getSubject() {
		return subject;
	}

	public long getTid() {
		return tid;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setAuthor(Author author) {
		this.author = author;
	}

	public void setAuthorAvatar(String authorAvatar) {
		this.authorAvatar = authorAvatar;
	}

	public void setAuthorUid(long authorUid) {
		this.authorUid = authorUid;
	}

	public void setAuthorUser_name(String authorUser_name) {
		this.authorUser_name = authorUser_name;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public void setCurrentUid(long currentUid) {
		this.currentUid = currentUid;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setFid(long fid) {
		this.fid = fid;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public void setLast_post_time(String last_post_time) {
		this.last_post_time = last_post_time;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTid(long tid) {
		this.tid = tid;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(cityname);
		dest.writeString(subject);
		dest.writeLong(tid);
		dest.writeLong(fid);
		dest.writeString(pid);
		dest.writeString(status);
		dest.writeString(type);
		dest.writeLong(authorUid);
		dest.writeLong(currentUid);
		dest.writeString(last_post_time);
		dest.writeString(extra);
		dest.writeString(authorUser_name);
		dest.writeString(authorAvatar);
		dest.writeInt(category);
	}
}

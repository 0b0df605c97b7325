/*
 * Holds one post as a row of POST_LIST_TABLE through ORMLite, using the DAO class named in the
 * annotation, and passes it between Android components as a Parcelable or through Java
 * serialization. The database generates the numeric Id, and every other field is a plain string
 * with no parsing or checks applied. writeToParcel emits the long Id followed by twenty-two
 * strings, and the CREATOR reads them back in the same order into a new instance. It builds that
 * instance with the implicit no-argument constructor, which ORMLite needs as well.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.PostListDao;

import java.io.Serializable;

@DatabaseTable(tableName = "POST_LIST_TABLE", daoClass = PostListDao.class)
public class PostList implements Parcelable, Serializable {

	/**
	 * Fixed stream version for Java serialization; changing it stops objects serialized earlier
	 * from being read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Returns the same CREATOR that Android finds by name on the class, so that field must stay
	 * public, static and named CREATOR.
	 */
	public static Parcelable.Creator<PostList> getCreator() {
		return CREATOR;
	}
	/**
	 * The key is assigned when the row is inserted, and Tid has no unique constraint, so storing
	 * the same post twice gives two rows with different Id values.
	 */
	@DatabaseField(generatedId = true)
	private long Id;
	
	@DatabaseField
	private String Fid;
	
	@DatabaseField
	private String Tid;
	
	@DatabaseField
	private String Stagename;

	@DatabaseField
	private String Domain;

	@DatabaseField
	private String Subject;

	@DatabaseField
	private String Username;

	@DatabaseField
	private String Avatar;

	@DatabaseField
	private String Verify;

	@DatabaseField
	private String Medal;

	@DatabaseField
	private String Content;

	/**
	 * Views and Replies are counts stored as text; they must be parsed before arithmetic, and
	 * compared as strings "10" sorts before "9".
	 */
	@DatabaseField
	private String Views;

	@DatabaseField
	private String Replies;

	/**
	 * Createdat, Updatetime and Orgicreatedat are all kept as raw strings, so this class does no
	 * date parsing or time zone handling.
	 */
	@DatabaseField
	private String Createdat;

	@DatabaseField
	private String Flag;

	@DatabaseField
	private String Fname;

	@DatabaseField
	private String Uid;

	@DatabaseField
	private String Bid;

	/**
	 * A flag held as a string rather than a boolean; it must be compared as text, since this class
	 * does not convert it.
	 */
	@DatabaseField
	private String IsFlea;

	@DatabaseField
	private String Updatetime;

	@DatabaseField
	private String Cname;

	@DatabaseField
	private String Orgicreatedat;

	@DatabaseField
	private String Stick;

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
	}

	public String getFid() {
		return Fid;
	}

	public void setFid(String fid) {
		Fid = fid;
	}
	
	public String getTid() {
		return Tid;
	}

	public void setTid(String tid) {
		Tid = tid;
	}

	public String getStagename() {
		return Stagename;
	}

	public void setStagename(String stagename) {
		Stagename = stagename;
	}

	public String getDomain() {
		return Domain;
	}

	public void setDomain(String domain) {
		Domain = domain;
	}

	public String getSubject() {
		return Subject;
	}

	public void setSubject(String subject) {
		Subject = subject;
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

	public String getVerify() {
		return Verify;
	}

	public void setVerify(String verify) {
		Verify = verify;
	}

	public String getMedal() {
		return Medal;
	}

	public void setMedal(String medal) {
		Medal = medal;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getViews() {
		return Views;
	}

	public void setViews(String views) {
		Views = views;
	}

	public String getReplies() {
		return Replies;
	}

	public void setReplies(String replies) {
		Replies = replies;
	}

	public String getCreatedat() {
		return Createdat;
	}

	public void setCreatedat(String createdat) {
		Createdat = createdat;
	}

	public String getFlag() {
		return Flag;
	}

	public void setFlag(String flag) {
		Flag = flag;
	}

	public String getFname() {
		return Fname;
	}

	public void setFname(String fname) {
		Fname = fname;
	}

	public String getUid() {
		return Uid;
	}

	public void setUid(String uid) {
		Uid = uid;
	}

	public String getBid() {
		return Bid;
	}

	public void setBid(String bid) {
		Bid = bid;
	}

	public String getIsFlea() {
		return IsFlea;
	}

	public void setIsFlea(String isFlea) {
		IsFlea = isFlea;
	}

	public String getUpdatetime() {
		return Updatetime;
	}

	public void setUpdatetime(String updatetime) {
		Updatetime = updatetime;
	}

	public String getCname() {
		return Cname;
	}

	public void setCname(String cname) {
		Cname = cname;
	}

	public String getOrgicreatedat() {
		return Orgicreatedat;
	}

	public void setOrgicreatedat(String orgicreatedat) {
		Orgicreatedat = orgicreatedat;
	}

	public String getStick() {
		return Stick;
	}

	public void setStick(String stick) {
		Stick = stick;
	}

	@Override
	public int describeContents() {
		// Zero means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Id is written first, as a long, and createFromParcel reads it first with readLong; every
		// string after it must stay in the same order in both methods.
		dest.writeLong(Id);
		dest.writeString(Fid);
		dest.writeString(Tid);
		dest.writeString(Stagename);
		dest.writeString(Domain);
		dest.writeString(Subject);
		dest.writeString(Username);
		dest.writeString(Avatar);
		dest.writeString(Verify);
		dest.writeString(Medal);
		dest.writeString(Content);
		dest.writeString(Views);
		dest.writeString(Replies);
		dest.writeString(Createdat);
		dest.writeString(Flag);
		dest.writeString(Fname);
		dest.writeString(Uid);
		dest.writeString(Bid);
		dest.writeString(IsFlea);
		dest.writeString(Updatetime);
		dest.writeString(Cname);
		dest.writeString(Orgicreatedat);
		// The last of the twenty-two strings; a new field must be appended at the same position
		// here and in createFromParcel, or the values after it shift.
		dest.writeString(Stick);
	}

	public static final Parcelable.Creator<PostList> CREATOR = new Parcelable.Creator<PostList>() {

		@Override
		public PostList[] newArray(int size) {
			// Creates a typed array when Android unparcels several posts; its elements start out
			// null.
			return new PostList[size];
		}

		@Override
		public PostList createFromParcel(Parcel source) {
			// Fields are set directly rather than through setters, in write order; readString
			// gives null back wherever a null was written.
			PostList postList = new PostList();
			postList.Id = source.readLong();
			postList.Fid = source.readString();
			postList.Tid = source.readString();
			postList.Stagename = source.readString();
			postList.Domain = source.readString();
			postList.Subject = source.readString();
			postList.Username = source.readString();
			postList.Avatar = source.readString();
			postList.Verify = source.readString();
			postList.Medal = source.readString();
			postList.Content = source.readString();
			postList.Views = source.readString();
			postList.Replies = source.readString();
			postList.Createdat = source.readString();
			postList.Flag = source.readString();
			postList.Fname = source.readString();
			postList.Uid = source.readString();
			postList.Bid = source.readString();
			postList.IsFlea = source.readString();
			postList.Updatetime = source.readString();
			postList.Cname = source.readString();
			postList.Orgicreatedat = source.readString();
			postList.Stick = source.readString();
			return postList;
		}
	};
}

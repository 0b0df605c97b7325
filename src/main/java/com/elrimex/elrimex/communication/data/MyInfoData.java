/*
 * Holds one user's profile as a row of the USER_INFO table through ORMLite, using the DAO class
 * named in the annotation, and passes it between Android components as a Parcelable or through
 * Java serialization. ORMLite and the CREATOR both build instances with the implicit no-argument
 * constructor, so adding another constructor means also declaring an empty one. A Parcel stores no
 * field names, so writeToParcel and createFromParcel must handle the same fields in the same order
 * with the same types: one long, then eleven strings, then one int.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;

import java.io.Serializable;

@DatabaseTable(tableName = "USER_INFO", daoClass = MyInfoResponseDataDao.class)
public class MyInfoData implements Parcelable, Serializable{
	/**
	 * Fixed stream version for Java serialization; changing it makes objects that were serialized
	 * earlier fail to read back with InvalidClassException.
	 */
	private static final long serialVersionUID = -4545461L;

	/**
	 * Returns the public CREATOR; Android finds that field by its name, so it must stay public,
	 * static and named CREATOR.
	 */
	public static Parcelable.Creator<MyInfoData> getCreator() {
		return CREATOR;
	}
	/**
	 * The database assigns this key when the row is created, so a new object can leave it at 0,
	 * and ORMLite writes the assigned value back into the field.
	 */
	@DatabaseField(generatedId = true)
	private long Id;
	
	@DatabaseField
	private String Uid;
	
	@DatabaseField
	private String Username;
	@DatabaseField
	private String Avatar;

	@DatabaseField
	private String Gender;

	@DatabaseField
	private String Birthday;

	@DatabaseField
	private String Cityname;

	/**
	 * Stored as text rather than a number, so callers must parse it before doing arithmetic.
	 */
	@DatabaseField
	private String Gold;

	@DatabaseField
	private String Sign;

	@DatabaseField
	private String Email;

	@DatabaseField
	private String Mobile;

	@DatabaseField
	private String Groupname;

	@DatabaseField
	private int Lifestage;

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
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

	public String getGender() {
		return Gender;
	}

	public void setGender(String gender) {
		Gender = gender;
	}

	public String getBirthday() {
		return Birthday;
	}

	public void setBirthday(String birthday) {
		Birthday = birthday;
	}

	public String getCityname() {
		return Cityname;
	}

	public void setCityname(String cityname) {
		Cityname = cityname;
	}

	public String getGold() {
		return Gold;
	}

	public void setGold(String gold) {
		Gold = gold;
	}

	public String getSign() {
		return Sign;
	}

	public void setSign(String sign) {
		Sign = sign;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getGroupname() {
		return Groupname;
	}

	public void setGroupname(String groupname) {
		Groupname = groupname;
	}

	public int getLifestage() {
		return Lifestage;
	}

	public void setLifestage(int lifestage) {
		Lifestage = lifestage;
	}

	@Override
	public int describeContents() {
		// Zero tells Android that the parcel carries no file descriptors, only plain values.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Id goes first, as a long, because createFromParcel reads it first with readLong; if
		// either method is reordered without the other, every later field shifts.
		dest.writeLong(Id);
		dest.writeString(Uid);
		dest.writeString(Username);
		dest.writeString(Avatar);
		dest.writeString(Gender);
		dest.writeString(Birthday);
		dest.writeString(Cityname);
		dest.writeString(Gold);
		dest.writeString(Sign);
		dest.writeString(Email);
		dest.writeString(Mobile);
		dest.writeString(Groupname);
		dest.writeInt(Lifestage);
	}

	public static final Parcelable.Creator<MyInfoData> CREATOR = new Parcelable.Creator<MyInfoData>() {

		@Override
		public MyInfoData[] newArray(int size) {
			return new MyInfoData[size];
		}

		@Override
		public MyInfoData createFromParcel(Parcel source) {
			// Fields are set directly rather than through setters, in the order writeToParcel
			// wrote them; readString returns null wherever a null was written.
			MyInfoData myInfoData = new MyInfoData();
			myInfoData.Id = source.readLong();
			myInfoData.Uid = source.readString();
			myInfoData.Username = source.readString();
			myInfoData.Avatar = source.readString();
			myInfoData.Gender = source.readString();
			myInfoData.Birthday = source.readString();
			myInfoData.Cityname = source.readString();
			myInfoData.Gold = source.readString();
			myInfoData.Sign = source.readString();
			myInfoData.Email = source.readString();
			myInfoData.Mobile = source.readString();
			myInfoData.Groupname = source.readString();
			myInfoData.Lifestage = source.readInt();
			return myInfoData;
		}
	};
}

/*
 * Holds one user's profile, counters and session values, saved as a row of USER_TABLE through
 * ORMLite with UserDao as its DAO, and passed between components as a Parcelable or Serializable.
 * ORMLite builds instances through the no-argument constructor and fills the annotated fields
 * directly. The parcel path goes through writeToParcel and CREATOR, which move twenty-nine values
 * (the id, then twenty-eight strings) in one shared order. Every field except the id is a String,
 * counts and flags included, so callers parse any numeric value themselves.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.UserDao;

import java.io.Serializable;

/**
 * ORMLite names each column after its field, so renaming a field changes the column it queries,
 * and an existing USER_TABLE will not have that new column.
 */
@DatabaseTable(daoClass = UserDao.class, tableName = "USER_TABLE")
public class LoginUserData implements Parcelable, Serializable{

	/**
	 * Changing this number makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;          //设置序列化版本号,会忽略成员更改序列化的方法
	
	/**
	 * Boxed Long stays null until ORMLite inserts the row and writes the generated key back into
	 * the object; getId and writeToParcel unbox it, so both need an object that was stored or
	 * rebuilt from a parcel.
	 */
	@DatabaseField(generatedId = true)
	private Long id;//主键
	@DatabaseField
	private String UID;
	@DatabaseField
	private String UNAME;
	@DatabaseField
	private String PASSWORD;//注册密码
	@DatabaseField
	private String STATUS;
	@DatabaseField
	private String AVATAR;//头像地址
	@DatabaseField
	private String BIRTH;
	@DatabaseField
	private String CITY;//所在地
	@DatabaseField
	private String EMAIL;
	@DatabaseField
	private String GENDER;
	@DatabaseField
	private String ISLOGIN;
	@DatabaseField
	private String LIFESTAGE;
	@DatabaseField
	private String MOBILE;
	@DatabaseField
	private String SID;
	/**
	 * The counters from here through ATTENTIONNUM are kept as text, so sorting or arithmetic on
	 * them needs parsing first, and a null or non-numeric value reaches the caller unchanged.
	 */
	@DatabaseField
	private String GOLDNUM;//积分
	@DatabaseField
	private String HOMECLASS;
	@DatabaseField
	private String THREADNUM;//话题
	@DatabaseField
	private String MYFAVNUM;//我关注的线程数
	@DatabaseField
	private String MESSAGENUM;//未读信息数
	@DatabaseField
	private String NOTICENUM;//未读通知数
	@DatabaseField
	private String FANSNUM;//粉丝数
	@DatabaseField
	private String ATTENTIONNUM;//关注数
	@DatabaseField
	private String VERIFY;
	@DatabaseField
	private String DESC;
	@DatabaseField
	private String SIGN;
	@DatabaseField
	private String MEDAL;
	@DatabaseField
	private String PRESTIGE;
	/**
	 * Stored as a String here, whereas MyFavBookrackNovel keeps its hasNewNotice as an int.
	 */
	@DatabaseField
	private String HASNEWNOTICE;
	@DatabaseField
	private String TAG;
	/**
	 * ORMLite needs this no-argument constructor to create objects for query results, and
	 * createFromParcel also starts from it before calling each setter.
	 */
	public LoginUserData(){};
	
	/**
	 * Returns 0 because the parcel holds only a long and strings, with no file descriptors.
	 */
	public int describeContents() {
		
		return 0;
	}
	
	/**
	 * Writes the id first and then the strings in declaration order; a parcel carries no field
	 * names, so adding a field means adding it at the same position here and in createFromParcel.
	 * writeString accepts null, so unset strings come back as null, but a null id throws
	 * NullPointerException when unboxed for writeLong.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.id);
		dest.writeString(this.UID);
		dest.writeString(this.UNAME);
		dest.writeString(this.PASSWORD);
		dest.writeString(this.STATUS);
		dest.writeString(this.AVATAR);
		dest.writeString(this.BIRTH);
		dest.writeString(this.CITY);
		dest.writeString(this.EMAIL);
		dest.writeString(this.GENDER);
		dest.writeString(this.ISLOGIN);
		dest.writeString(this.LIFESTAGE);
		dest.writeString(this.MOBILE);
		dest.writeString(this.SID);
		dest.writeString(this.GOLDNUM);
		dest.writeString(this.HOMECLASS);
		dest.writeString(this.THREADNUM);
		dest.writeString(this.MYFAVNUM);
		dest.writeString(this.MESSAGENUM);
		dest.writeString(this.NOTICENUM);
		dest.writeString(this.FANSNUM);
		dest.writeString(this.ATTENTIONNUM);
		dest.writeString(this.VERIFY);
		dest.writeString(this.DESC);
		dest.writeString(this.SIGN);
		dest.writeString(this.MEDAL);
		dest.writeString(this.PRESTIGE);
		dest.writeString(this.HASNEWNOTICE);
		dest.writeString(this.TAG);
		
	}
	
	/**
	 * Android finds this public static field by the name CREATOR to rebuild a LoginUserData from a
	 * parcel; newArray serves reads of typed arrays.
	 */
	public static final Parcelable.Creator<LoginUserData> CREATOR = new Parcelable.Creator<LoginUserData>() {
        public LoginUserData[] newArray(int size) {
            return new LoginUserData[size];
        }
 
        // Reads the fields in the same order writeToParcel writes them
        public LoginUserData createFromParcel(Parcel source) {
        	LoginUserData data = new LoginUserData();
        	data.setId(source.readLong());
	        data.setUID(source.readString());
	        data.setUNAME(source.readString() );
	        data.setPASSWORD(source.readString());
	        data.setSTATUS(source.readString());
        	// Uses setAVATAR; setVARCHAR assigns the same field, so either would restore the
        	// avatar.
        	data.setAVATAR(source.readString());
        	data.setBIRTH(source.readString());
	        data.setCITY(source.readString());
	        data.setEMAIL(source.readString());
	        data.setGENDER(source.readString());
	        data.setISLOGIN(source.readString());
	        data.setLIFESTAGE(source.readString());
	        data.setMOBILE(source.readString());
	        data.setSID(source.readString());
	        data.setGOLDNUM(source.readString());
	        data.setHOMECLASS(source.readString());
	        data.setTHREADNUM(source.readString());
	        data.setMYFAVNUM(source.readString());
	        data.setMESSAGENUM(source.readString());
	        data.setNOTICENUM(source.readString());
	        data.setFANSNUM(source.readString());
        	data.setATTENTIONNUM(source.readString());
	        data.setVERIFY(source.readString() );
	        data.setDESC(source.readString());
	        data.setSIGN(source.readString());
	        data.setMEDAL(source.readString());
	        data.setPRESTIGE(source.readString() );
	        data.setHASNEWNOTICE(source.readString());
	        data.setTAG(source.readString() );
        	return data;
        }
 
    };

	/**
	 * Static accessor for the same CREATOR instance.
	 */
	public static Parcelable.Creator<LoginUserData> getCreator() {
		return CREATOR;
	}
	/**
	 * Unboxes the Long id, so calling this before the object was stored or parceled throws
	 * NullPointerException.
	 */
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getUID() {
		return UID;
	}
	public void setUID(String UID) {
		this.UID = UID;
	}
	
	public String getAVATAR() {
		return AVATAR;
	}
	/**
	 * Assigns AVATAR exactly as setAVATAR does.
	 */
	public void setVARCHAR(String aVATAR) {
		AVATAR = aVATAR;
	}
	public String getBIRTH() {
		return BIRTH;
	}
	public void setBIRTH(String bIRTH) {
		BIRTH = bIRTH;
	}
	public String getCITY() {
		return CITY;
	}
	public void setCITY(String cITY) {
		CITY = cITY;
	}
	public String getEMAIL() {
		return EMAIL;
	}
	public void setEMAIL(String eMAIL) {
		EMAIL = eMAIL;
	}
	public String getGENDER() {
		return GENDER;
	}
	public void setGENDER(String gENDER) {
		GENDER = gENDER;
	}
	public String getISLOGIN() {
		return ISLOGIN;
	}
	public void setISLOGIN(String iSLOGIN) {
		ISLOGIN = iSLOGIN;
	}
	
	
	public String getLIFESTAGE() {
		return LIFESTAGE;
	}
	public void setLIFESTAGE(String lIFESTAGE) {
		LIFESTAGE = lIFESTAGE;
	}
	
	
	public String getMOBILE() {
		return MOBILE;
	}
	public void setMOBILE(String mOBILE) {
		MOBILE = mOBILE;
	}
	public String getPASSWORD() {
		return PASSWORD;
	}
	public void setPASSWORD(String pASSWORD) {
		PASSWORD = pASSWORD;
	}
	
	public String getSTATUS() {
		return STATUS;
	}
	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}
	public String getUNAME() {
		return UNAME;
	}
	public void setUNAME(String uNAME) {
		UNAME = uNAME;
	}
	
	public String getSID() {
		return SID;
	}
	public void setSID(String sID) {
		SID = sID;
	}
	public String getGOLDNUM() {
		return GOLDNUM;
	}
	public void setGOLDNUM(String gOLDNUM) {
		GOLDNUM = gOLDNUM;
	}
	public String getHOMECLASS() {
		return HOMECLASS;
	}
	public void setHOMECLASS(String hOMECLASS) {
		HOMECLASS = hOMECLASS;
	}
	
	public String getTHREADNUM() {
		return THREADNUM;
	}
	public void setTHREADNUM(String tHREADNUM) {
		THREADNUM = tHREADNUM;
	}
	public String getMYFAVNUM() {
		return MYFAVNUM;
	}
	public void setMYFAVNUM(String mYFAVNUM) {
		MYFAVNUM = mYFAVNUM;
	}
	public String getMESSAGENUM() {
		return MESSAGENUM;
	}
	public void setMESSAGENUM(String mESSAGENUM) {
		MESSAGENUM = mESSAGENUM;
	}
	public String getNOTICENUM() {
		return NOTICENUM;
	}
	public void setNOTICENUM(String nOTICENUM) {
		NOTICENUM = nOTICENUM;
	}
	public String getFANSNUM() {
		return FANSNUM;
	}
	public void setFANSNUM(String fANSNUM) {
		FANSNUM = fANSNUM;
	}
	public String getATTENTIONNUM() {
		return ATTENTIONNUM;
	}
	public void setATTENTIONNUM(String aTTENTIONNUM) {
		ATTENTIONNUM = aTTENTIONNUM;
	}
	public String getVERIFY() {
		return VERIFY;
	}
	public void setVERIFY(String vERIFY) {
		VERIFY = vERIFY;
	}
	public String getDESC() {
		return DESC;
	}
	public void setDESC(String dESC) {
		DESC = dESC;
	}
	public String getSIGN() {
		return SIGN;
	}
	public void setSIGN(String sIGN) {
		SIGN = sIGN;
	}
	public String getMEDAL() {
		return MEDAL;
	}
	public void setMEDAL(String mEDAL) {
		MEDAL = mEDAL;
	}
	public String getPRESTIGE() {
		return PRESTIGE;
	}
	public void setPRESTIGE(String pRESTIGE) {
		PRESTIGE = pRESTIGE;
	}
	public String getHASNEWNOTICE() {
		return HASNEWNOTICE;
	}
	public void setHASNEWNOTICE(String hASNEWNOTICE) {
		HASNEWNOTICE = hASNEWNOTICE;
	}
	public String getTAG() {
		return TAG;
	}
	public void setTAG(String tAG) {
		TAG = tAG;
	}

	/**
	 * This is the avatar setter that createFromParcel calls.
	 */
	public void setAVATAR(String aVATAR) {
		AVATAR = aVATAR;
	}
}

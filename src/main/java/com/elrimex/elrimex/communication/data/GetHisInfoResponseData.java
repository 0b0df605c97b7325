/*
 * Holds the profile of another user as one row of the ORMLite table HIS_INFO, reached through
 * HisInfoResponseDataDao, and also passes it between Android components as a Parcelable. Only
 * fields marked @DatabaseField become columns. Fields such as hisMedals, users, location and
 * hisShopBoard live only in memory. The inner classes Hisuid and Group hold per-user and group
 * records, and a map of Hisuid keyed by string is kept in users. writeToParcel and CREATOR move
 * the same 36 values in the same order. The static assign helpers let the creator fill private
 * fields on a fresh instance, so both lists must change together.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.database.dao.HisInfoResponseDataDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@DatabaseTable(daoClass = HisInfoResponseDataDao.class, tableName = "HIS_INFO")
public class GetHisInfoResponseData extends JSONResponseData implements Parcelable, Serializable{

	/**
	 * Fixed serialization id for Serializable. Changing it makes instances serialized before the
	 * change fail to deserialize afterwards.
	 */
	private static final long serialVersionUID = 4963819106145317585L;
	
	/**
	 * Not a column and not written to the parcel, so it is null after a database load or
	 * unparceling until setHisMedals is called.
	 */
	private ArrayList<Medal> hisMedals;
	
	/**
	 * Column strings start as "" so getters on a fresh or unparceled object return empty text
	 * rather than null. hisuid and hisis_ten_year have no initializer and start as null.
	 */
	@DatabaseField
	private String hisusername="";
	
	@DatabaseField
	private String group_name="";

	@DatabaseField
	private String hisavatar="";
	
	@DatabaseField
	private String hisgender="";
	
	@DatabaseField
	private String hishigh_desc="";
		
	@DatabaseField
	private String hishonour_desc="";
	
	@DatabaseField
	private String hislife_stage="";
	
	@DatabaseField
	private String hisaddress="";
	
	@DatabaseField
	private String hissign="";
	
	@DatabaseField
	private String hisatten="";
	
	@DatabaseField
	private String hisfans="";
	
	/**
	 * The doubled "his" prefix stands as is. The getter, setter and assign helper all use the same
	 * doubled name.
	 */
	@DatabaseField
	private String hishisbirthday="";
	
	@DatabaseField
    private String hisreg_time = "";
	
	/**
	 * Counts such as threads and boards are kept as text, and a fresh instance reports "0" rather
	 * than "".
	 */
	@DatabaseField
	private String histhreads="0";
	
	@DatabaseField
	private String hisboards="0";
	
	/**
	 * Verification flags kept as plain ints. Nothing in this class interprets their values; only
	 * Hisuid.getVerifyResId compares its own flags against 1.
	 */
	@DatabaseField
	private int hisverify;
	
	@DatabaseField
	private int hisreal_verify;
	
	@DatabaseField
	private int hishigh_verify;
	
	@DatabaseField
	private int hishonour_verify;
	
	/**
	 * Null until assigned. Parcel.writeString accepts null and readString returns it, so the null
	 * survives a round trip.
	 */
	@DatabaseField
	private String hisis_ten_year;
	
	/**
	 * A column, but absent from writeToParcel and CREATOR, so a copy rebuilt from a parcel carries
	 * 0 here even when the source had a value.
	 */
	@DatabaseField 
	private long hisprestige;
	
	/**
	 * Another count kept as text with a "0" default. It is written to and read back from the
	 * parcel at the same position.
	 */
	@DatabaseField
	private String hisvisitCount = "0";
	
	@DatabaseField
	private String hisComment = "0";
	
	@DatabaseField
	private String hisLouNews = "0";
	
	@DatabaseField
	private String hisZanNum = "0";
	
	@DatabaseField
	private String hisRateNum = "0";
	
	@DatabaseField
	private String hisMedalNum = "0";
	
	@DatabaseField
	private String hisRank = "";
	
	/**
	 * Yes/no flag kept as the text "false" rather than a boolean. The nested Hisuid uses a real
	 * boolean for the matching value, so converting between them needs an explicit parse.
	 */
	@DatabaseField
	private String hisTenShangjia = "false";
	
	@DatabaseField
	private String hisTenShangjiaDesc = "";
	
	/**
	 * Int column written with writeInt between two strings in the parcel. The reader must use
	 * readInt at exactly that spot.
	 */
	@DatabaseField
	private int hisUserType = 0;
	
	/**
	 * This field and the ones down to medal_id are neither columns nor parceled, so they reset to
	 * their initial values on every load or unparcel.
	 */
	private long hisShopBoard = 0;
	
	private int hisXianzhi = 0;
	
	private int hisZufang = 0;
	
	private int hisMedalCount = 0;
	
	private int verify_new = 0;
	
	private String verify_desc = "";
	
	private String location = "";
	
	
	/**
	 * List of instances of this same class. It is never persisted or parceled, and is null until
	 * setMedal_list.
	 */
	private List<GetHisInfoResponseData> medal_list;

	private String medal_id = "";
	
	/**
	 * Null by default and persisted. It is the second value written to the parcel, right after Id.
	 */
	@DatabaseField
	private String hisuid;
	
	/**
	 * DataType.SERIALIZABLE makes ORMLite store the whole array as one serialized blob column
	 * rather than one row per element. medalId below is stored the same way.
	 */
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private String[] medal_url;
	
	@DatabaseField
	private int group_gid;
	
	/**
	 * generatedId means the database fills this on insert. A value set through setId or assignId,
	 * for example from a parcel, is what a later update uses to find the row.
	 */
	@DatabaseField(generatedId = true)
	private int Id;
	
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private String[] medalId;
	
	private String url;
	
	/**
	 * Map from string key to nested Hisuid records. It is not persisted or parceled. Because
	 * Hisuid is a non-static inner class, each entry also holds a reference to the enclosing
	 * instance that created it.
	 */
	private HashMap<String, Hisuid> users;

	
	/*
	 * 别的用户信息的存储类
	 */
	public class Hisuid
	{
		/**
		 * Per-user record that mirrors most of the outer "his" fields without the prefix. It is
		 * used as the value type of the users map and has no persistence or parceling of its own.
		 */
		private String is_ten_year;
		
		/**
		 * Real boolean here. getVerifyResId checks it before any of the verify ints, so it takes
		 * priority.
		 */
		private boolean shi_jia_shang_jia;
		
		private String shi_jia_shang_jia_desc = "";
		
		private long prestige;
		
		private int medal_num = 0;
		
		private int user_type = 0;
		
		private String uid = "";
		
		private String user_name = "";
		
		private String avatar = "";
		
		private String gender = "";
		
		private String high_desc = "";
			
		private String honour_desc = "";
		
		private String life_stage = "";
		
		private String address = "";
		
		private String sign = "";
		
		private String birthday = "";
		
		private String reg_time = "";
		
		private String threads = "";
		
		private String attend_count = "";
		
		private String fans_count = "";
		
		private String board_count = "";
		
		private String visit_count = "";
		
		private String comments = "";
		
		private String lou_news_num = "";
		
		private String zan_num = "";
		
		private String rate_num = "";
		
		/**
		 * Null until setMedals. Getter returns the stored list reference itself, so callers that
		 * modify it modify this record.
		 */
		private ArrayList<Medal> medals;
		
		
		private int verify;
		
		private int real_verify;
		
		private int high_verify;
		
		private int honour_verify;
		
		/**
		 * Null until setGroup, so callers of getGroup must check before reading gid, rank or name.
		 */
		private Group group;
		
		private int at_num;
		
		private int verify_new = 0;
		
		private String verify_desc = "";
		
		private String location = "";

		public String getAddress() {
			return address;
		}

		public int getAt_num() {
			return at_num;
		}

		public String getAttend_count() {
			return attend_count;
		}

		public String getAvatar() {
			return avatar;
		}

		public String getBirthday() {
			return birthday;
		}

		public String getBoard_count() {
			return board_count;
		}

		public String getComments() {
			return comments;
		}

		public String getFans_count() {
			return fans_count;
		}

		public String getGender() {
			return gender;
		}

		public Group getGroup() {
			return group;
		}

		public String getHigh_desc() {
			return high_desc;
		}

		public int getHigh_verify() {
			return high_verify;
		}

		public String getHonour_desc() {
			return honour_desc;
		}

		public int getHonour_verify() {
			return honour_verify;
		}

		public String getIs_ten_year() {
			return is_ten_year;
		}

		public String getLife_stage() {
			return life_stage;
		}

		public String getLocation() {
			return location;
		}

		public String getLou_news_num() {
			return lou_news_num;
		}

		public int getMedal_num() {
			return medal_num;
		}

		public ArrayList<Medal> getMedals() {
			return medals;
		}

		public long getPrestige() {
			return prestige;
		}

		public String getRate_num() {
			return rate_num;
		}

		public int getReal_verify() {
			return real_verify;
		}

		public String getReg_time() {
			return reg_time;
		}

		public String getShi_jia_shang_jia_desc() {
			return shi_jia_shang_jia_desc;
		}

		public String getSign() {
			return sign;
		}

		public String getThreads() {
			return threads;
		}

		public String getUid() {
			return uid;
		}

		/**
		 * Returns the stored name after CommonUtil.renderName, not the raw value. Reading back
		 * after setUser_name may therefore not give the exact string that was set.
		 */
		public String getUser_name() {
			return CommonUtil.renderName(user_name);
		}

		public int getUser_type() {
			return user_type;
		}

		public int getVerify() {
			return verify;
		}
		
		/**
		 * Picks one badge by priority: shi_jia_shang_jia, then honour_verify == 1, then
		 * high_verify == 1, then verify == 1. With honour_verify = 1 and verify = 1 the result is
		 * the _h drawable. real_verify is not consulted, and any other value such as 2 counts as
		 * unset. Returns a boxed null when nothing matches, so unboxing into int without a check
		 * throws NullPointerException.
		 */
		public Integer getVerifyResId() {
			if (shi_jia_shang_jia) return R.drawable.icon_medal_shi_jia_shang_jia;
			else if (honour_verify == 1) return R.drawable.authentication_name_h;
			else if (high_verify == 1) return R.drawable.authentication_name_f;
			else if (verify == 1) return R.drawable.authentication_name_n;
			else return null;
		}

		public String getVerify_desc() {
			return verify_desc;
		}

		public int getVerify_new() {
			return verify_new;
		}

		public String getVisit_count() {
			return visit_count;
		}

		public String getZan_num() {
			return zan_num;
		}

		public boolean isShi_jia_shang_jia() {
			return shi_jia_shang_jia;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setAt_num(int at_num) {
			this.at_num = at_num;
		}

		public void setAttend_count(String attend_count) {
			this.attend_count = attend_count;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public void setBirthday(String birthday) {
			this.birthday = birthday;
		}

		public void setBoard_count(String board_count) {
			this.board_count = board_count;
		}

		public void setComments(String comments) {
			this.comments = comments;
		}

		public void setFans_count(String fans_count) {
			this.fans_count = fans_count;
		}

		public void setGender(String gender) {
			this.gender = gender;
		}

		public void setGroup(Group group) {
			this.group = group;
		}

		public void setHigh_desc(String high_desc) {
			this.high_desc = high_desc;
		}

		public void setHigh_verify(int high_verify) {
			this.high_verify = high_verify;
		}

		public void setHonour_desc(String honour_desc) {
			this.honour_desc = honour_desc;
		}

		public void setHonour_verify(int honour_verify) {
			this.honour_verify = honour_verify;
		}

		public void setIs_ten_year(String is_ten_year) {
			this.is_ten_year = is_ten_year;
		}

		public void setLife_stage(String life_stage) {
			this.life_stage = life_stage;
		}

		public void setLocation(String location) {
			this.location = location;
		}

		public void setLou_news_num(String lou_news_num) {
			this.lou_news_num = lou_news_num;
		}

		public void setMedal_num(int medal_num) {
			this.medal_num = medal_num;
		}

		public void setMedals(ArrayList<Medal> medals) {
			this.medals = medals;
		}

		public void setPrestige(long prestige) {
			this.prestige = prestige;
		}

		public void setRate_num(String rate_num) {
			this.rate_num = rate_num;
		}

		public void setReal_verify(int real_verify) {
			this.real_verify = real_verify;
		}

		public void setReg_time(String reg_time) {
			this.reg_time = reg_time;
		}

		public void setShi_jia_shang_jia(boolean shi_jia_shang_jia) {
			this.shi_jia_shang_jia = shi_jia_shang_jia;
		}

		public void setShi_jia_shang_jia_desc(String shi_jia_shang_jia_desc) {
			this.shi_jia_shang_jia_desc = shi_jia_shang_jia_desc;
		}

		public void setSign(String sign) {
			this.sign = sign;
		}

		public void setThreads(String threads) {
			this.threads = threads;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}

		public void setUser_type(int user_type) {
			this.user_type = user_type;
		}

		public void setVerify(int verify) {
			this.verify = verify;
		}

		public void setVerify_desc(String verify_desc) {
			this.verify_desc = verify_desc;
		}

		public void setVerify_new(int verify_new) {
			this.verify_new = verify_new;
		}

		public void setVisit_count(String visit_count) {
			this.visit_count = visit_count;
		}

		public void setZan_num(String zan_num) {
			this.zan_num = zan_num;
		}
	}
	
	/**
	 * Group record referenced from Hisuid.group. gid defaults to 0 and rank and name to "". As a
	 * non-static inner class it needs an enclosing GetHisInfoResponseData to be created.
	 */
	public class Group {
		private int gid;
		
		private String rank = "";
		
		private String name = "";

		public int getGid() {
			return gid;
		}

		public String getName() {
			return name;
		}

		public String getRank() {
			return rank;
		}

		public void setGid(int gid) {
			this.gid = gid;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setRank(String rank) {
			this.rank = rank;
		}
		
	}
	
	
	
	/**
	 * No-argument constructor. ORMLite uses it to build rows, and CREATOR uses it before assigning
	 * parceled values, so every field starts at its declared default.
	 */
	public GetHisInfoResponseData(){
		
	}



	/**
	 * Static helpers like this one write directly into a private field of the given instance.
	 * CREATOR calls them in parcel order. They store values unchanged, so a name set with
	 * assignHisusername still goes through renderName when read.
	 */
	public static void assignHislife_stage(GetHisInfoResponseData data,String mHislife_stage) {
		data.hislife_stage = mHislife_stage;
	}



	public static void assignHisreal_verify(GetHisInfoResponseData data,int hisreal_verify) {
		data.hisreal_verify = hisreal_verify;
	}



	public static void assignHisreg_time(GetHisInfoResponseData data,String mHisreg_time) {
		data.hisreg_time = mHisreg_time;
	}



	public static void assignHissign(GetHisInfoResponseData data,String mHissign) {
		data.hissign = mHissign;
	}



	public static void assignHisthreads(GetHisInfoResponseData data,String mHisthreads) {
		data.histhreads = mHisthreads;
	}



	public static void assignHisuid(GetHisInfoResponseData data,String mHisuid) {
		data.hisuid = mHisuid;
	}



	public static void assignHisusername(GetHisInfoResponseData data,String mHisusername) {
		data.hisusername = mHisusername;
	}



	public static void assignHisverify(GetHisInfoResponseData data,int mHisverify) {
		data.hisverify = mHisverify;
	}



	public static void assignHisvisitCount(GetHisInfoResponseData data,String mHisvisitCount) {
		data.hisvisitCount = mHisvisitCount;
	}



	public static void assignMedalId(GetHisInfoResponseData data,String[] mMedalId) {
		data.medalId = mMedalId;
	}



	public static void assignMedal_url(GetHisInfoResponseData data,String[] mMedal_url) {
		data.medal_url = mMedal_url;
	}



	public static void assignUrl(GetHisInfoResponseData data,String mUrl) {
		data.url = mUrl;
	}



	/**
	 * Overwrites the id with the value read from the parcel. The rebuilt object then points at the
	 * same database row as the original.
	 */
	public static void assignId(GetHisInfoResponseData data,int mId) {
		data.Id = mId;
	}



	public static void assignGroup_gid(GetHisInfoResponseData data,int mGroup_gid) {
		data.group_gid = mGroup_gid;
	}


	

	public static void assignGroup_name(GetHisInfoResponseData data,String mGroup_name) {
		data.group_name = mGroup_name;
	}



	public static void assignHisComment(GetHisInfoResponseData data,String mHisComment) {
		data.hisComment = mHisComment;
	}



	public static void assignHisLouNews(GetHisInfoResponseData data,String mHisLouNews) {
		data.hisLouNews = mHisLouNews;
	}

	/**
	 * Returns the same CREATOR instance that Android finds by reflection, for code that wants it
	 * through a method call.
	 */
	public static Parcelable.Creator<GetHisInfoResponseData> getCreator() {
		return CREATOR;
	}

	public static void assignHisMedalNum(GetHisInfoResponseData data,String mHisMedalNum) {
		data.hisMedalNum = mHisMedalNum;
	}



	public static void assignHisRank(GetHisInfoResponseData data,String mHisRank) {
		data.hisRank = mHisRank;
	}



	public static void assignHisRateNum(GetHisInfoResponseData data,String mHisRateNum) {
		data.hisRateNum = mHisRateNum;
	}



	public static void assignHisTenShangjia(GetHisInfoResponseData data,String mHisTenShangjia) {
		data.hisTenShangjia = mHisTenShangjia;
	}



	public static void assignHisTenShangjiaDesc(GetHisInfoResponseData data,String mHisTenShangjiaDesc) {
		data.hisTenShangjiaDesc = mHisTenShangjiaDesc;
	}



	public static void assignHisUserType(GetHisInfoResponseData data,int mHisUserType) {
		data.hisUserType = mHisUserType;
	}



	public static void assignHisZanNum(GetHisInfoResponseData data,String mHisZanNum) {
		data.hisZanNum = mHisZanNum;
	}



	public static void assignHisaddress(GetHisInfoResponseData data,String mHisaddress) {
		data.hisaddress = mHisaddress;
	}



	public static void assignHisatten(GetHisInfoResponseData data,String mHisatten) {
		data.hisatten = mHisatten;
	}



	public static void assignHisavatar(GetHisInfoResponseData data,String mHisavatar) {
		data.hisavatar = mHisavatar;
	}



	public static void assignHisboards(GetHisInfoResponseData data,String mHisboards) {
		data.hisboards = mHisboards;
	}



	public static void assignHisfans(GetHisInfoResponseData data,String mHisfans) {
		data.hisfans = mHisfans;
	}



	public static void assignHisgender(GetHisInfoResponseData data,String mHisgender) {
		data.hisgender = mHisgender;
	}



	public static void assignHishigh_desc(GetHisInfoResponseData data,String mHishigh_desc) {
		data.hishigh_desc = mHishigh_desc;
	}



	public static void assignHishigh_verify(GetHisInfoResponseData data,int mHishigh_verify) {
		data.hishigh_verify = mHishigh_verify;
	}



	public static void assignHishisbirthday(GetHisInfoResponseData data,String mHishisbirthday) {
		data.hishisbirthday = mHishisbirthday;
	}



	public static void assignHishonour_desc(GetHisInfoResponseData data,String mHishonour_desc) {
		data.hishonour_desc = mHishonour_desc;
	}



	public static void assignHishonour_verify(GetHisInfoResponseData data,int mHishonour_verify) {
		data.hishonour_verify = mHishonour_verify;
	}



	public static void assignHisis_ten_year(GetHisInfoResponseData data,String mHisis_ten_year) {
		data.hisis_ten_year = mHisis_ten_year;
	}



	/**
	 * Returns 0 because nothing written by writeToParcel is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public int getGroup_gid() {
		return group_gid;
	}

	public String getGroup_name() {
		return group_name;
	}
	public String getHisComment() {
		return hisComment;
	}

	public String getHisLouNews() {
		return hisLouNews;
	}

	/**
	 * In-memory only. Unlike the text column hisMedalNum, this int count is neither stored nor
	 * parceled.
	 */
	public int getHisMedalCount() {
		return hisMedalCount;
	}

	public String getHisMedalNum() {
		return hisMedalNum;
	}

	public ArrayList<Medal> getHisMedals() {
		return hisMedals;
	}
	
	public String getHisRank() {
		return hisRank;
	}

	public String getHisRateNum() {
		return hisRateNum;
	}

	/**
	 * Value lives only in memory. It is 0 after loading from the database or unparceling until
	 * setHisShopBoard is called.
	 */
	public long getHisShopBoard() {
		return hisShopBoard;
	}

	public String getHisTenShangjia() {
		return hisTenShangjia;
	}

	public String getHisTenShangjiaDesc() {
		return hisTenShangjiaDesc;
	}

	public int getHisUserType() {
		return hisUserType;
	}

	public int getHisXianzhi() {
		return hisXianzhi;
	}

	public String getHisZanNum() {
		return hisZanNum;
	}

	public int getHisZufang() {
		return hisZufang;
	}

	public String getHisaddress() {
		return hisaddress;
	}

	public String getHisatten() {
		return hisatten;
	}

	public String getHisavatar() {
		return hisavatar;
	}

	public String getHisboards() {
		return hisboards;
	}

	public String getHisfans() {
		return hisfans;
	}

	public String getHisgender() {
		return hisgender;
	}

	public String getHishigh_desc() {
		return hishigh_desc;
	}

	public int getHishigh_verify() {
		return hishigh_verify;
	}

	public String getHishisbirthday() {
		return hishisbirthday;
	}

	public String getHishonour_desc() {
		return hishonour_desc;
	}

	public int getHishonour_verify() {
		return hishonour_verify;
	}

	public String getHisis_ten_year() {
		return hisis_ten_year;
	}

	public String getHislife_stage() {
		return hislife_stage;
	}

	/**
	 * Returns the persisted value after a database load, but 0 on a copy rebuilt from a parcel,
	 * because the parcel does not carry it.
	 */
	public long getHisprestige() {
		return hisprestige;
	}

	public int getHisreal_verify() {
		return hisreal_verify;
	}

	public String getHisreg_time() {
		return hisreg_time;
	}

	
	public String getHissign() {
		return hissign;
	}

	public String getHisthreads() {
		return histhreads;
	}

	public String getHisuid() {
		return hisuid;
	}

	/**
	 * Applies CommonUtil.renderName on every read. The raw column value is what gets persisted and
	 * parceled.
	 */
	public String getHisusername() {
		return CommonUtil.renderName(hisusername);
	}

	public int getHisverify() {
		return hisverify;
	}

	public String getHisvisitCount() {
		return hisvisitCount;
	}
	public int getId() {
		return Id;
	}

	public String getLocation() {
		return location;
	}

	public String[] getMedalId() {
		return medalId;
	}

	public String getMedal_id() {
		return medal_id;
	}

	public List<GetHisInfoResponseData> getMedal_list() {
		return medal_list;
	}

	public String[] getMedal_url() {
		return medal_url;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * May be null, because nothing in this class creates the map. Callers must check it before
	 * lookups.
	 */
	public HashMap<String, Hisuid> getUsers() {
		return users;
	}

	public String getVerify_desc() {
		return verify_desc;
	}

	public int getVerify_new() {
		return verify_new;
	}

	public void setGroup_gid(int group_gid) {
		this.group_gid = group_gid;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}


	public void setHisComment(String hisComment) {
		this.hisComment = hisComment;
	}

	public void setHisLouNews(String hisLouNews) {
		this.hisLouNews = hisLouNews;
	}

	public void setHisMedalCount(int hisMedalCount) {
		this.hisMedalCount = hisMedalCount;
	}

	public void setHisMedalNum(String hisMedalNum) {
		this.hisMedalNum = hisMedalNum;
	}

	public void setHisMedals(ArrayList<Medal> hisMedals) {
		this.hisMedals = hisMedals;
	}

	public void setHisRank(String hisRank) {
		this.hisRank = hisRank;
	}

	public void setHisRateNum(String hisRateNum) {
		this.hisRateNum = hisRateNum;
	}

	public void setHisShopBoard(long hisShopBoard) {
		this.hisShopBoard = hisShopBoard;
	}

	public void setHisTenShangjia(String hisTenShangjia) {
		this.hisTenShangjia = hisTenShangjia;
	}

	public void setHisTenShangjiaDesc(String hisTenShangjiaDesc) {
		this.hisTenShangjiaDesc = hisTenShangjiaDesc;
	}

	public void setHisUserType(int hisUserType) {
		this.hisUserType = hisUserType;
	}

	public void setHisXianzhi(int hisXianzhi) {
		this.hisXianzhi = hisXianzhi;
	}

	public void setHisZanNum(String hisZanNum) {
		this.hisZanNum = hisZanNum;
	}

	public void setHisZufang(int hisZufang) {
		this.hisZufang = hisZufang;
	}

	public void setHisaddress(String hisaddress) {
		this.hisaddress = hisaddress;
	}

	public void setHisatten(String hisatten) {
		this.hisatten = hisatten;
	}

	public void setHisavatar(String hisavatar) {
		this.hisavatar = hisavatar;
	}

	public void setHisboards(String hisboards) {
		this.hisboards = hisboards;
	}

	public void setHisfans(String hisfans) {
		this.hisfans = hisfans;
	}

	public void setHisgender(String hisgender) {
		this.hisgender = hisgender;
	}

	public void setHishigh_desc(String hishigh_desc) {
		this.hishigh_desc = hishigh_desc;
	}

	public void setHishigh_verify(int hishigh_verify) {
		this.hishigh_verify = hishigh_verify;
	}

	public void setHishisbirthday(String hishisbirthday) {
		this.hishisbirthday = hishisbirthday;
	}

	public void setHishonour_desc(String hishonour_desc) {
		this.hishonour_desc = hishonour_desc;
	}

	public void setHishonour_verify(int hishonour_verify) {
		this.hishonour_verify = hishonour_verify;
	}

	public void setHisis_ten_year(String hisis_ten_year) {
		this.hisis_ten_year = hisis_ten_year;
	}

	public void setHislife_stage(String hislife_stage) {
		this.hislife_stage = hislife_stage;
	}

	public void setHisprestige(long hisprestige) {
		this.hisprestige = hisprestige;
	}

	public void setHisreal_verify(int hisreal_verify) {
		this.hisreal_verify = hisreal_verify;
	}

	public void setHisreg_time(String hisreg_time) {
		this.hisreg_time = hisreg_time;
	}

	public void setHissign(String hissign) {
		this.hissign = hissign;
	}

	public void setHisthreads(String histhreads) {
		this.histhreads = histhreads;
	}	

	public void setHisuid(String hisuid) {
		this.hisuid = hisuid;
	}

	public void setHisusername(String hisusername) {
		this.hisusername = hisusername;
	}

	public void setHisverify(int hisverify) {
		this.hisverify = hisverify;
	}

	public void setHisvisitCount(String hisvisitCount) {
		this.hisvisitCount = hisvisitCount;
	}

	/**
	 * Field is named with a capital I, so the assignment needs no this qualifier.
	 */
	public void setId(int id) {
		Id = id;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setMedalId(String[] medalId) {
		this.medalId = medalId;
	}

	public void setMedal_id(String medal_id) {
		this.medal_id = medal_id;
	}

	/**
	 * Stores the caller's list reference directly. Later changes by the caller are visible here.
	 */
	public void setMedal_list(List<GetHisInfoResponseData> medal_list) {
		this.medal_list = medal_list;
	}

	public void setMedal_url(String[] medal_url) {
		this.medal_url = medal_url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUsers(HashMap<String, Hisuid> users) {
		this.users = users;
	}

	public void setVerify_desc(String verify_desc) {
		this.verify_desc = verify_desc;
	}

	public void setVerify_new(int verify_new) {
		this.verify_new = verify_new;
	}

	/**
	 * Writes 36 values whose order and types must match the reads in CREATOR one for one. If a
	 * string were inserted after hisgender here only, url would read that string, group_gid would
	 * read url's slot, and every later value would shift or fail.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Id goes first as an int, matching the first readInt in createFromParcel.
		dest.writeInt(Id);
		dest.writeString(hisuid);
		dest.writeString(hisusername);
		dest.writeString(hisavatar);
		dest.writeString(group_name);
		dest.writeString(hisgender);
		dest.writeString(url);
		dest.writeInt(group_gid);
		dest.writeString(hissign);
		dest.writeString(hisaddress);
		dest.writeString(hislife_stage);
		dest.writeString(hishisbirthday);
		dest.writeString(hishigh_desc);
		dest.writeString(hishonour_desc);
		dest.writeString(hisreg_time);
		dest.writeString(histhreads);
		dest.writeString(hisboards);
		dest.writeInt(hisverify);
		dest.writeInt(hisreal_verify);
		dest.writeInt(hishigh_verify);
		dest.writeInt(hishonour_verify);
		// writeStringArray handles a null array by writing a -1 length, and createStringArray then
		// returns null. A missing medal list therefore stays null rather than becoming an empty
		// array.
		dest.writeStringArray(medal_url);
		dest.writeStringArray(medalId);
		dest.writeString(hisis_ten_year);
		dest.writeString(hisatten);
		dest.writeString(hisfans);
		dest.writeString(hisvisitCount);
		dest.writeString(hisComment);
		dest.writeString(hisLouNews);
		dest.writeString(hisZanNum);
		dest.writeString(hisRank);
		dest.writeString(hisTenShangjia);
		dest.writeString(hisTenShangjiaDesc);
		dest.writeString(hisMedalNum);
		dest.writeInt(hisUserType);
		// Last value written. CREATOR's last read must stay hisRateNum, or appending a field here
		// alone would leave it unread.
		dest.writeString(hisRateNum);
	}
	
	/**
	 * Android locates this public static field by the exact name CREATOR to rebuild instances, so
	 * renaming or making it non-static breaks unparceling.
	 */
	public static final Parcelable.Creator<GetHisInfoResponseData> CREATOR = new Parcelable.Creator<GetHisInfoResponseData>() {

		@Override
		public GetHisInfoResponseData createFromParcel(Parcel source) {
			// Starts from the no-arg defaults. Fields not in the parcel, such as hisprestige,
			// location and users, keep those defaults on the copy.
			GetHisInfoResponseData mGetUserInfoResponseData = new GetHisInfoResponseData();
			// Each read below pairs with the write at the same position in writeToParcel. Ints use
			// readInt and strings use readString.
			GetHisInfoResponseData.assignId(mGetUserInfoResponseData,source.readInt());
			GetHisInfoResponseData.assignHisuid(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignHisusername(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignHisavatar(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignGroup_name(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignHisgender(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignUrl(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignGroup_gid(mGetUserInfoResponseData,source.readInt());
			GetHisInfoResponseData.assignHissign(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignHisaddress(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignHislife_stage(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignHishisbirthday(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignHishigh_desc(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignHishonour_desc(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignHisreg_time(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignHisthreads(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignHisboards(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignHisverify(mGetUserInfoResponseData,source.readInt());
			GetHisInfoResponseData.assignHisreal_verify(mGetUserInfoResponseData,source.readInt());
			GetHisInfoResponseData.assignHishigh_verify(mGetUserInfoResponseData,source.readInt());
			GetHisInfoResponseData.assignHishonour_verify(mGetUserInfoResponseData,source.readInt());
			// createStringArray mirrors writeStringArray. It yields null for an array written as
			// null and a new array otherwise.
			GetHisInfoResponseData.assignMedal_url(mGetUserInfoResponseData,source.createStringArray());
			GetHisInfoResponseData.assignMedalId(mGetUserInfoResponseData,source.createStringArray());
			GetHisInfoResponseData.assignHisis_ten_year(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignHisatten(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignHisfans(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignHisvisitCount(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignHisComment(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignHisLouNews(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignHisZanNum(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignHisRank(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignHisTenShangjia(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignHisTenShangjiaDesc(mGetUserInfoResponseData,source.readString());
			GetHisInfoResponseData.assignHisMedalNum(mGetUserInfoResponseData,source.readString());
			// readInt at this position matches writeInt(hisUserType). Reading it as a string would
			// misread this and every following value.
			GetHisInfoResponseData.assignHisUserType(mGetUserInfoResponseData,source.readInt());
			// Final read, paired with the final write of hisRateNum.
			GetHisInfoResponseData.assignHisRateNum(mGetUserInfoResponseData,source.readString());
			return mGetUserInfoResponseData;
		}

		@Override
		public GetHisInfoResponseData[] newArray(int size) {
			// Required by Parcelable.Creator for typed array unparceling. It returns an array of
			// nulls of the requested size.
			return new GetHisInfoResponseData[size];
		}
	};

}

/*
 * Describes one subscribed board or forum entry. Through return_list and the paging fields it also
 * describes the page of such entries sent by the server, so one type serves as both the list
 * wrapper and each item. ORMLite stores items in MYQUAN_BBS_TABLE through MyBbsQuanDao, and only
 * the @DatabaseField members become columns. Android Parcel transfer goes through writeToParcel
 * and CREATOR, which must read values in exactly the order they were written.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.MyBbsQuanDao;

import java.io.Serializable;
import java.util.List;

/**
 * 获取我的论坛数据
 *
 */
@DatabaseTable(daoClass = MyBbsQuanDao.class,tableName = "MYQUAN_BBS_TABLE")
public class GetFavBoardAndForumResponseData  extends JSONResponseData implements Parcelable,IResponseData,Serializable{
	/**
	 * The explicit version id keeps Java serialization compatible while the fields stay the same;
	 * changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 12345625896L;
	/**
	 * Filled only on the wrapper object. It is neither a column nor written to the Parcel, so
	 * items copied through CREATOR never carry a nested list.
	 */
	private List<GetFavBoardAndForumResponseData> return_list;
	/**
	 * Primary key assigned by the database on insert, so a new object holds 0 until ORMLite
	 * creates its row.
	 */
	@DatabaseField(generatedId = true)
	private long Id;
	/**
	 * total_count, page and per_page describe the server's paging and are neither stored in the
	 * table nor parceled, so they read as 0 after a database load or a Parcel copy.
	 */
	private long total_count;
	private int page;
	private int per_page;
	@DatabaseField(defaultValue = "0")
	private long bid;
	/**
	 * String columns start as "", so a freshly built object returns no null from these getters;
	 * createFromParcel can still store null if null was written.
	 */
	@DatabaseField
	private String name = "";
	@DatabaseField
	private String city_name = "";
	@DatabaseField
	private int recom_type;
	@DatabaseField
	private int board_type;
	@DatabaseField
	private String cover = "";
	@DatabaseField
	private String user_name = "";
	@DatabaseField
	private String description = "";
	/**
	 * The counter columns default to "0" in the ORMLite column definition, matching the Java
	 * default of 0 for long.
	 */
	@DatabaseField(defaultValue = "0")
	private long subscribe_num;
	@DatabaseField(defaultValue ="0" )
	private long tid_num;
	@DatabaseField(defaultValue = "0")
	private long today_tid_num;
	@DatabaseField(defaultValue = "0")
	private long total_tid_num;
	@DatabaseField(defaultValue = "0")
	private long uid;
	@DatabaseField(defaultValue = "0")
	private long fid;
	@DatabaseField(defaultValue = "0")
	private int city_id;

	public List<GetFavBoardAndForumResponseData> getReturn_list() {
		return return_list;
	}
	public void setReturn_list(List<GetFavBoardAndForumResponseData> return_list) {
		this.return_list = return_list;
	}
	public long getTotal_count() {
		return total_count;
	}
	public void setTotal_count(long total_count) {
		this.total_count = total_count;
	}
	public int getPage() {
		return page;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public int getPer_page() {
		return per_page;
	}
	public void setPer_page(int per_page) {
		this.per_page = per_page;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(Id);
		dest.writeLong(bid);
		dest.writeLong(fid);
		dest.writeString(name);
		dest.writeString(city_name);
		dest.writeInt(recom_type);
		dest.writeInt(board_type);
		dest.writeString(cover);
		dest.writeString(user_name);
		dest.writeLong(uid);
		dest.writeString(description);
		dest.writeLong(subscribe_num);
		dest.writeLong(tid_num);
		dest.writeLong(today_tid_num);
		dest.writeLong(total_tid_num);
		dest.writeInt(city_id);

	}
	public static final Parcelable.Creator<GetFavBoardAndForumResponseData> CREATOR = new Parcelable.Creator<GetFavBoardAndForumResponseData>() {
		public GetFavBoardAndForumResponseData[] newArray(int size) {
			return new GetFavBoardAndForumResponseData[size];
		}

		public GetFavBoardAndForumResponseData createFromParcel(Parcel source) {
			// Uses the no-argument constructor and assigns private fields directly, which the
			// nested anonymous creator is allowed to do.
			GetFavBoardAndForumResponseData homeData = new GetFavBoardAndForumResponseData();
			// Each read consumes the value written at the matching position in writeToParcel, so a
			// mismatch in type or order shifts every later field.
			homeData.Id = source.readLong();
			homeData.bid=source.readLong();
			homeData.fid = source.readLong();
			homeData.name = source.readString();
			homeData.city_name = source.readString();
			homeData.recom_type = source.readInt();
			homeData.board_type = source.readInt();
			homeData.cover = source.readString();
			homeData.user_name = source.readString();
			homeData.uid = source.readLong();
			homeData.description = source.readString();
			homeData.subscribe_num= source.readLong();
			homeData.tid_num=source.readLong();
			homeData.today_tid_num= source.readLong();
			homeData.total_tid_num=source.readLong();
			homeData.city_id=source.readInt();
			
			return homeData;
		}
	};
	/**
	 * Returns the one shared static CREATOR instance.
	 */
	public static Parcelable.Creator<GetFavBoardAndForumResponseData> getCreator() {
		return CREATOR;
	}
	public long getId() {
		return Id;
	}
	public void setId(long id) {
		Id = id;
	}
	/**
	 * Exposes the static serialization version constant; it does not depend on any instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public long getBid() {
		return bid;
	}
	public void setBid(long bid) {
		this.bid = bid;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getCover() {
		return cover;
	}
	public void setCover(String cover) {
		this.cover = cover;
	}
	public long getSubscribe_num() {
		return subscribe_num;
	}
	public void setSubscribe_num(long subscribe_num) {
		this.subscribe_num = subscribe_num;
	}
	public long getTid_num() {
		return tid_num;
	}
	public void setTid_num(long tid_num) {
		this.tid_num = tid_num;
	}
	public long getToday_tid_num() {
		return today_tid_num;
	}
	public void setToday_tid_num(long today_tid_num) {
		this.today_tid_num = today_tid_num;
	}
	public long getUid() {
		return uid;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}
	public long getFid() {
		return fid;
	}
	public void setFid(long fid) {
		this.fid = fid;
	}
	public String getCity_name() {
		return city_name;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	public int getRecom_type() {
		return recom_type;
	}
	public void setRecom_type(int recom_type) {
		this.recom_type = recom_type;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public long getTotal_tid_num() {
		return total_tid_num;
	}
	public void setTotal_tid_num(long total_tid_num) {
		this.total_tid_num = total_tid_num;
	}
	public int getCity_id() {
		return city_id;
	}
	public void setCity_id(int city_id) {
		this.city_id = city_id;
	}
	public int getBoard_type() {
		return board_type;
	}
	public void setBoard_type(int board_type) {
		this.board_type = board_type;
	}

}

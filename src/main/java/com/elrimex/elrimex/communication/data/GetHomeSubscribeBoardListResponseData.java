/*
 * Serves two roles: as a reply it carries a page of boards in board_list with total_count, page
 * and per_page, and each board in that list is an instance of this same class. The board fields
 * bid, name, cover, subscribe_num, tid_num, today_tid_num and uid are stored by ORMLite in
 * MYQUAN_TABLE through MyQuanDao. Those fields and Id are the only ones that cross a Parcel. The
 * paging fields and the list are neither stored nor parcelled, so they are lost on a parcel round
 * trip.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.MyQuanDao;

import java.io.Serializable;
import java.util.List;

@DatabaseTable(daoClass=MyQuanDao.class, tableName="MYQUAN_TABLE")
public class GetHomeSubscribeBoardListResponseData extends JSONResponseData implements Parcelable, IResponseData, Serializable {
	
	/**
	 * Fixed value for Java serialization; changing it makes older serialized instances unreadable.
	 */
	private static final long serialVersionUID = 12345625896L;
	
	/**
	 * Local row key assigned by ORMLite on insert, not the same value as bid.
	 */
	@DatabaseField(generatedId = true)
    private long Id;
	
	/**
	 * defaultValue sets the column default in the table schema; the Java field itself starts at 0
	 * as any long does.
	 */
	@DatabaseField(defaultValue = "0")
	private long bid;
	
	@DatabaseField
	private String name = "";
	
	@DatabaseField
	private String cover = "";
	
	@DatabaseField(defaultValue = "0")
	private long subscribe_num;
	
	@DatabaseField(defaultValue = "0")
	private long tid_num;
	
	@DatabaseField(defaultValue = "0")
	private long today_tid_num;
	
	@DatabaseField(defaultValue = "0")
	private long uid;
	
	/**
	 * Not annotated, so it is not a column and not parcelled; it is null until setBoard_list is
	 * called.
	 */
	private List<GetHomeSubscribeBoardListResponseData> board_list;
	private long total_count;
	private int page;
	private int per_page;
	
	public List<GetHomeSubscribeBoardListResponseData> getBoard_list() {
		return board_list;
	}

	public void setBoard_list(List<GetHomeSubscribeBoardListResponseData> board_list) {
		this.board_list = board_list;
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
	
	public int describeContents() {
		return 0;
	}
 
	/**
	 * Writes two longs, two strings, then four longs; createFromParcel must read them back in
	 * exactly this order and with the same types.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.Id);
		dest.writeLong(this.bid);
		dest.writeString(this.name);
		dest.writeString(this.cover);
		dest.writeLong(this.subscribe_num);
		dest.writeLong(this.tid_num);
		dest.writeLong(this.today_tid_num);
		dest.writeLong(this.uid);
	}
	
	public long getId() {
		return Id;
	}
	
	public void setId(long id) {
		Id = id;
	}
	
	/**
	 * Static accessor for the serialization constant; it reads no instance state.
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

	/**
	 * Android finds this by the name CREATOR; it rebuilds only the eight parcelled fields.
	 */
	public static final Parcelable.Creator<GetHomeSubscribeBoardListResponseData> CREATOR = new Parcelable.Creator<GetHomeSubscribeBoardListResponseData>() {
		public GetHomeSubscribeBoardListResponseData[] newArray(int size) {
			return new GetHomeSubscribeBoardListResponseData[size];
		}
		
		public GetHomeSubscribeBoardListResponseData createFromParcel(Parcel parcel) {
			// Built with the no-arg constructor, so in the copy board_list is null and
			// total_count, page and per_page are zero.
			GetHomeSubscribeBoardListResponseData getHomeSubscribeBoardListResponseData = new GetHomeSubscribeBoardListResponseData();
			getHomeSubscribeBoardListResponseData.Id = parcel.readLong();
			getHomeSubscribeBoardListResponseData.bid = parcel.readLong();
			getHomeSubscribeBoardListResponseData.name = parcel.readString();
			getHomeSubscribeBoardListResponseData.cover = parcel.readString();
			getHomeSubscribeBoardListResponseData.subscribe_num = parcel.readLong();
			getHomeSubscribeBoardListResponseData.tid_num = parcel.readLong();
			getHomeSubscribeBoardListResponseData.today_tid_num = parcel.readLong();
			getHomeSubscribeBoardListResponseData.uid = parcel.readLong();
			return getHomeSubscribeBoardListResponseData;
		}
	};
	
	public static Parcelable.Creator<GetHomeSubscribeBoardListResponseData> getCreator() {
		return CREATOR;
	}
 
}

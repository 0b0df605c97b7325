/*
 * Records a read marker for each tid with a readTime stamp, stored as an ORMLite row through
 * NearbyReadDao and also passed between Android components as a Parcelable or through Java
 * serialization.
 */
package com.elrimex.elrimex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.database.dao.NearbyReadDao;

import java.io.Serializable;

@DatabaseTable(tableName="NEARBY_READ_RECORD_TABLE", daoClass = NearbyReadDao.class)
public class NearbyReadRecordData implements Parcelable, Serializable{
	private static final long	serialVersionUID	= 7210455531525719551L;
	/**
	 * tid is the table's id column, so at most one row exists for each tid.
	 */
	@DatabaseField(id=true)
	private long tid;
	@DatabaseField
	private long 	readTime	= 0;
	
	
	/**
	 * No-argument constructor that ORMLite uses to create row objects before filling their fields.
	 */
	public NearbyReadRecordData() {
		tid = 0;
		readTime = 0;
	}
	public NearbyReadRecordData(long akid) {
		this.tid = akid;
		this.readTime = CommonUtil.compareTime();
	}
	/**
	 * Reads tid and then readTime, the same order writeToParcel writes them; changing one order
	 * without the other swaps the two values.
	 */
	private NearbyReadRecordData(Parcel in) {
		tid = in.readLong();
		readTime = in.readLong();
	}
	
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<NearbyReadRecordData> CREATOR = new Parcelable.Creator<NearbyReadRecordData>() {

		public NearbyReadRecordData createFromParcel(Parcel source) {
			return new NearbyReadRecordData(source);
		}
		public NearbyReadRecordData[] newArray(int size) {
			return new NearbyReadRecordData[size];
		}

	};

	public static Parcelable.Creator<NearbyReadRecordData> getCreator() {
		return CREATOR;
	}
	
	public long getReadTime() {
		return readTime;
	}
	
	public long getTid() {
		return tid;
	}
	
	public void setReadTime(long time) {
		this.readTime = time;
	}
	
	public void setTid(long tid) {
		this.tid = tid;
	}
	
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(tid);
		dest.writeLong(readTime);
	}

}

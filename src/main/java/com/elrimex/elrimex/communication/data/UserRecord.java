/*
 * Stores one user's check-in and gold-drawing times as an ORMLite row in USER_RECORD_TABLE through
 * UserRecordDao, and can be Parcelled or Java-serialized. writeToParcel writes Id, uid,
 * checkInTime and drawGoldTime in that order, and CREATOR reads them back in the same order
 * through the setters.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.UserRecordDao;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "USER_RECORD_TABLE", daoClass = UserRecordDao.class)
public class UserRecord implements Parcelable, Serializable{
	private static final long serialVersionUID = 1L;

	@DatabaseField(generatedId = true)
	private long Id;
	
	@DatabaseField
	private long uid;
	
	@DatabaseField
	private Date checkInTime;
	
	@DatabaseField
	private Date drawGoldTime;
	
	public UserRecord() {
	}
	
	/**
	 * checkInTime stays null here.
	 */
	public UserRecord(long uid, Date drawGoldTime) {
		this.uid = uid;
		this.drawGoldTime = drawGoldTime;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(Id);
		dest.writeLong(uid);
		// writeSerializable accepts null, so a record made by the two-argument constructor can
		// still be parcelled, and readSerializable then gives back null.
		dest.writeSerializable(checkInTime);
		// Written as epoch milliseconds through getTime, so drawGoldTime must be non-null before
		// parcelling. The reader rebuilds it with new Date(millis).
		dest.writeLong(drawGoldTime.getTime());
	}

	public static Parcelable.Creator<UserRecord> getCreator() {
		return CREATOR;
	}

	public static final Creator<UserRecord> CREATOR = new Creator<UserRecord>() {

		@Override
		public UserRecord[] newArray(int size) {
			return new UserRecord[size];
		}

		@Override
		public UserRecord createFromParcel(Parcel source) {
			UserRecord data = new UserRecord();
			data.setId(source.readLong());
			data.setUid(source.readLong());
			data.setCheckInTime((Date) source.readSerializable());
			data.setDrawGoldTime(new Date(source.readLong()));
			return data;
		}
	};

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public Date getCheckInTime() {
		return checkInTime;
	}

	public void setCheckInTime(Date checkInTime) {
		this.checkInTime = checkInTime;
	}

	public Date getDrawGoldTime() {
		return drawGoldTime;
	}

	public void setDrawGoldTime(Date drawGoldTime) {
		this.drawGoldTime = drawGoldTime;
	}
}

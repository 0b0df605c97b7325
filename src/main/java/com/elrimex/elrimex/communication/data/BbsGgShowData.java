/*
 * ORMLite row for BBS_GG_TABLE, managed through BbsGgShowDao. It pairs a user id, UID, with a
 * board id, BID, and an IsShow flag that defaults to true.
 */
package com.elrimex.elrimex.communication.data;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.BbsGgShowDao;

import java.io.Serializable;

@DatabaseTable(daoClass = BbsGgShowDao.class, tableName = "BBS_GG_TABLE")
public class BbsGgShowData implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The database generates this key on insert, so it stays 0 on a new object until that object
	 * is stored.
	 */
	@DatabaseField(generatedId = true)
	private int Id;

	/**
	 * UID and BID are both indexed columns, so lookups by either one can use an index.
	 */
	@DatabaseField(index = true)
	private Long UID = 0L;

	@DatabaseField(index = true)
	private String BID = "";

	@DatabaseField(dataType = DataType.BOOLEAN)
	private boolean IsShow = true;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public Long getUID() {
		return UID;
	}

	public void setUID(Long uID) {
		UID = uID;
	}

	public String getBID() {
		return BID;
	}

	public void setBID(String bID) {
		BID = bID;
	}

	public boolean isIsShow() {
		return IsShow;
	}

	public void setIsShow(boolean isShow) {
		IsShow = isShow;
	}

}

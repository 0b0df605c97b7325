/*
 * Gives access to GetNoticeListResponseData rows through the inherited ORMLite calls, plus one
 * delete by id.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.GetNoticeListResponseData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;

public class MyNoticeDao extends BaseDaoImpl<GetNoticeListResponseData,String> {
	public MyNoticeDao(Class<GetNoticeListResponseData> dataClass)
			throws SQLException {
		super(dataClass);
	}
	public MyNoticeDao(ConnectionSource connectionSource,
			Class<GetNoticeListResponseData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	public MyNoticeDao(DatabaseHelper helper)throws SQLException{
		super(helper.getConnectionSource(),GetNoticeListResponseData.class);
	}
	/**
	 * Deletes the rows whose id column equals tid and returns how many were removed, which is 0
	 * when none match.
	 */
	public int delTid(long tid) throws SQLException {
		DeleteBuilder<GetNoticeListResponseData, String> db = deleteBuilder();
		db.where().eq("id", tid);
		return delete(db.prepare());
	}
}

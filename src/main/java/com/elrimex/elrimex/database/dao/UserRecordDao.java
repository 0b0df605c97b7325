/*
 * Reads UserRecord rows; its single query finds a user's entry with the latest drawGoldTime.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.UserRecord;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;

public class UserRecordDao extends BaseDaoImpl<UserRecord,String> {

	protected UserRecordDao(Class<UserRecord> dataClass) throws SQLException {
		super(dataClass);
	}
	public UserRecordDao(DatabaseHelper helper)throws SQLException{
		super(helper.getConnectionSource(),UserRecord.class);
	}
	public UserRecordDao(ConnectionSource connectionSource, Class<UserRecord> dataClass)
			throws SQLException {
		super(connectionSource, dataClass);
	}
	/**
	 * 获取用户领取一阅币时间
	 */
	public UserRecord queryDrawGoldLastRecord(long uid) throws SQLException {
		// Sorting drawGoldTime descending and taking queryForFirst returns the record with the
		// latest time, or null when the user has no rows.
		QueryBuilder<UserRecord,String> qb = queryBuilder();
		qb.where().eq("uid", uid);
		qb.orderBy("drawGoldTime", false);
		PreparedQuery<UserRecord> query = qb.prepare();
        return queryForFirst(query);
    }
	

}

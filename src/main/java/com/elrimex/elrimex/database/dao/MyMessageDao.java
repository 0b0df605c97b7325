/*
 * Keeps GetMessageListResponseData rows per current user. One method reads a page of one user's
 * messages, and the other two clear rows by user or by rid.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.GetMessageListResponseData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class MyMessageDao extends BaseDaoImpl<GetMessageListResponseData,String> {

	public MyMessageDao(Class<GetMessageListResponseData> dataClass)
			throws SQLException {
		super(dataClass);
	}
	public MyMessageDao(ConnectionSource connectionSource,
			Class<GetMessageListResponseData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	public MyMessageDao(DatabaseHelper helper)throws SQLException{
		super(helper.getConnectionSource(),GetMessageListResponseData.class);
	}
	/**
	 * page is zero-based. With pagesize 20, page 0 gives offset 0 and rows 1 to 20, while page 2
	 * gives offset 40. No ordering is set, so the database decides the row order.
	 */
	public List<GetMessageListResponseData> queryList(long currentUid, long page, long pagesize) throws SQLException {
		QueryBuilder<GetMessageListResponseData,String> qb = queryBuilder();
		qb.where().eq("currentUid", currentUid);
		qb.offset(page * pagesize);
		qb.limit(pagesize);
		PreparedQuery<GetMessageListResponseData> query = qb.prepare();
        return query(query);
    }
	/**
	 * Deletes every message stored under this currentUid and returns the number of rows removed.
	 */
	public int delAll(long currentUid) throws SQLException {
		DeleteBuilder<GetMessageListResponseData, String> db = deleteBuilder();
		db.where().eq("currentUid", currentUid);
		return delete(db.prepare());
	}
	public int delRid(long rid) throws SQLException {
		DeleteBuilder<GetMessageListResponseData, String> db = deleteBuilder();
		db.where().eq("rid", rid);
		return delete(db.prepare());
	}
}

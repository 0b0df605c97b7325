/*
 * Reads and deletes MsgLog rows for one myUid. Reads sort latest first: queryAll and the paged
 * list sort by updateAt, while the unpaged queryList sorts by createdAt, so the two list methods
 * can order the same rows differently. The delete overloads take long arguments and sit beside the
 * inherited delete methods. Each one builds a statement and passes it to the inherited
 * delete(PreparedDelete).
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.MsgLog;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class MsgLogDao extends BaseDaoImpl<MsgLog, String> {

	public MsgLogDao(DatabaseHelper dbHelper) throws SQLException {
		super(dbHelper.getConnectionSource(), MsgLog.class);
	}

	public MsgLogDao(Class<MsgLog> dataClass) throws SQLException {
		super(dataClass);
	}

	public MsgLogDao(ConnectionSource connectionSource, Class<MsgLog> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	/**
	 * Removes every row of this user and returns the count.
	 */
	public int delete(long myUid) throws SQLException {
		DeleteBuilder<MsgLog, String> deleteBuilder = deleteBuilder();
		deleteBuilder.where().eq("myUid", myUid);
		return delete(deleteBuilder.prepare());
	}

	public List<MsgLog> queryAll(long myUid) throws SQLException {
		QueryBuilder<MsgLog, String> qb = queryBuilder();
		qb.where().eq("myUid", myUid);
		qb.orderBy("updateAt", false);
		return query(qb.prepare());
	}

	public List<MsgLog> queryList(long myUid) throws SQLException {
		QueryBuilder<MsgLog, String> qb = queryBuilder();
		qb.where().eq("myUid", myUid);
		qb.orderBy("createdAt", false);
		return query(qb.prepare());
	}
	
	public List<MsgLog> queryList(int i,long _limit, long myUid) throws SQLException {
		QueryBuilder<MsgLog, String> qb = queryBuilder();
		qb.where().eq("myUid", myUid);
		qb.orderBy("updateAt", false);
		// Page i of size _limit starts at i * _limit, so i 1 with _limit 15 skips 15 rows.
		qb.offset(Long.valueOf(i * _limit));
		qb.limit(Long.valueOf(_limit));
		return query(qb.prepare());
	}

	public int delete(long myUid, long dialogId) throws SQLException {
		DeleteBuilder<MsgLog, String> deleteBuilder = deleteBuilder();
		Where<MsgLog, String> where = deleteBuilder.where();
		where.eq("myUid", myUid);
		where.and();
		where.eq("dialogId", dialogId);
		return delete(deleteBuilder.prepare());
	}

	/**
	 * Matches groupId rather than dialogId and returns all matches.
	 */
	public List<MsgLog> queryOne(long myUid, long groupId) throws SQLException {
		QueryBuilder<MsgLog, String> qb = queryBuilder();
		Where<MsgLog, String> where = qb.where();
		where.eq("myUid", myUid);
		where.and();
		where.eq("groupId", groupId);
		return query(qb.prepare());
	}
}

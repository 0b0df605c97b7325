/*
 * Reads and deletes ChatLog rows, each filtered by myUid so that rows saved under different myUid
 * values stay separate. Most reads also filter by dialogId. The paged reads sort by createAt in
 * descending order, so page 0 holds the latest rows.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.ChatLog;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class ChatLogDao extends BaseDaoImpl<ChatLog, String> {

	public ChatLogDao(DatabaseHelper dbHelper) throws SQLException {
		super(dbHelper.getConnectionSource(), ChatLog.class);
	}

	public ChatLogDao(Class<ChatLog> dataClass) throws SQLException {
		super(dataClass);
	}

	public ChatLogDao(ConnectionSource connectionSource, Class<ChatLog> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	/**
	 * Builds (myUid = ? AND dialogType = 1) OR (myUid = ? AND dialogType = 2). Rows of this user
	 * with any other dialogType are kept.
	 */
	public int delAll(long myUid) throws SQLException {
		DeleteBuilder<ChatLog, String> deleteBuilder = deleteBuilder();
		Where<ChatLog, String> where = deleteBuilder.where();
		where.or(where.and(where.eq("myUid", myUid), where.eq("dialogType", 1)), where.and(where.eq("myUid", myUid), where.eq("dialogType", 2)));
		return delete(deleteBuilder.prepare());
	}

	/**
	 * Removes one dialog's rows for this user and returns the row count.
	 */
	public int delOne(long myUid, long dialogId) throws SQLException {
		DeleteBuilder<ChatLog, String> deleteBuilder = deleteBuilder();
		Where<ChatLog, String> where = deleteBuilder.where();
		where.eq("myUid", myUid);
		where.and();
		where.eq("dialogId", dialogId);
		return delete(deleteBuilder.prepare());
	}

	/**
	 * No ordering is set, so rows come back in the database's order.
	 */
	public List<ChatLog> queryAll(long dialog_id,long myUid) throws SQLException {
		QueryBuilder<ChatLog, String> qb = queryBuilder();
		Where<ChatLog, String> where = qb.where();
		where.eq("myUid", myUid);
		where.and();
		where.eq("dialogId", dialog_id);
		return query(qb.prepare());
	}

	public List<ChatLog> queryList(int _i,long _limit,long dialog_id,long myUid) throws SQLException {
		QueryBuilder<ChatLog, String> qb = queryBuilder();
		Where<ChatLog, String> where = qb.where();
		where.eq("myUid", myUid);
		where.and();
		where.eq("dialogId", dialog_id);
		qb.orderBy("createAt", false);
		// The offset is the page index times the page size: _i 2 with _limit 20 skips 40 rows and
		// returns rows 41 to 60, latest first.
		qb.offset(Long.valueOf(_i * _limit));
		qb.limit(Long.valueOf(_limit));
		return query(qb.prepare());
	}

	public List<ChatLog> queryList(int _i,long dialog_id,long myUid) throws SQLException {
		QueryBuilder<ChatLog, String> qb = queryBuilder();
		Where<ChatLog, String> where = qb.where();
		where.eq("myUid", myUid);
		where.and();
		where.eq("dialogId", dialog_id);
		qb.orderBy("createAt", false);
		// Uses fixed pages of 10, so _i 3 skips 30 rows.
		qb.offset(Long.valueOf(_i * 10L));
		qb.limit(Long.valueOf(10));
		return query(qb.prepare());
	}
	
	/**
	 * Matches on toUid instead of dialogId and returns at most the 10 latest rows.
	 */
	public List<ChatLog> queryListByToUid(long toUid,long myUid) throws SQLException {
		QueryBuilder<ChatLog, String> qb = queryBuilder();
		Where<ChatLog, String> where = qb.where();
		where.eq("myUid", myUid);
		where.and();
		where.eq("toUid", toUid);
		qb.orderBy("createAt", false);
		qb.offset(Long.valueOf(0));
		qb.limit(Long.valueOf(10));
		return query(qb.prepare());
	}

	/**
	 * Uses the same filter as queryAll and also sets no ordering.
	 */
	public List<ChatLog> queryListzan(long dialog_id,long myUid) throws SQLException {
		QueryBuilder<ChatLog, String> qb = queryBuilder();
		Where<ChatLog, String> where = qb.where();
		where.eq("myUid", myUid);
		where.and();
		where.eq("dialogId", dialog_id);
		return query(qb.prepare());
	}
}

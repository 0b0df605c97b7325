package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.UserPostData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class UserPostListDao extends BaseDaoImpl<UserPostData, String> {

	public UserPostListDao(Class<UserPostData> dataClass) throws SQLException {
		super(dataClass);
	}

	public UserPostListDao(ConnectionSource connectionSource,
			Class<UserPostData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public UserPostListDao(DatabaseHelper databaseHelper) throws SQLException {
		super(databaseHelper.getConnectionSource(), UserPostData.class);
	}

	/**
	 * Only rows with type "2" for this user are deleted, and rows of other types stay; returns the
	 * count removed.
	 */
	public int delAll(String _currentUid) throws SQLException {
		DeleteBuilder<UserPostData, String> deleteBuilder = this.deleteBuilder();
		Where<UserPostData, String> where = deleteBuilder.where();
		where.eq("type", "2");
		where.and();
		where.eq("currentUid", _currentUid);
		return this.delete(deleteBuilder.prepare());
	}

	public List<UserPostData> queryList(String _currentUid,
			long _offset, long _limit) throws SQLException {
		QueryBuilder<UserPostData, String> qb = this.queryBuilder();
		qb.where().eq("currentUid", _currentUid);
		// Offset and limit form a window: offset 20 with limit 10 gives rows 21 to 30. No type
		// filter or ordering is applied, so the window follows the database's row order.
		qb.offset(_offset);
		qb.limit(_limit);
		return this.query(qb.prepare());
	}

}

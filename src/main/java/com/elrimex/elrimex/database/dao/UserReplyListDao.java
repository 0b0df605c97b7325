package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.UserReplyData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class UserReplyListDao extends BaseDaoImpl<UserReplyData, String> {

	public UserReplyListDao(Class<UserReplyData> dataClass)
			throws SQLException {
		super(dataClass);
	}

	public UserReplyListDao(ConnectionSource connectionSource,
			Class<UserReplyData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public UserReplyListDao(DatabaseHelper databaseHelper) throws SQLException {
		super(databaseHelper.getConnectionSource(), UserReplyData.class);
	}

	/**
	 * Deletes only this user's type "3" rows and keeps rows of other types; the return value is
	 * the number removed.
	 */
	public int delAll(String _currentUid) throws SQLException {
		DeleteBuilder<UserReplyData, String> deleteBuilder = this.deleteBuilder();
		Where<UserReplyData, String> where = deleteBuilder.where();
		where.eq("type", "3");
		where.and();
		where.eq("currentUid", _currentUid);
		return this.delete(deleteBuilder.prepare());
	}

	public List<UserReplyData> queryList(String _currentUid,
			long _offset, long _limit) throws SQLException {
		QueryBuilder<UserReplyData, String> qb = this.queryBuilder();
		qb.where().eq("currentUid", _currentUid);
		// Returns at most _limit rows after skipping _offset, so offset 0 with limit 15 gives the
		// first 15. Rows of every type for this user are included, and no ordering is set.
		qb.offset(_offset);
		qb.limit(_limit);
		return this.query(qb.prepare());
	}

}

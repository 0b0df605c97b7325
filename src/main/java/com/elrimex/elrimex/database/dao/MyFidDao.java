/*
 * Reads and removes MyFidData rows through ORMLite: a delete by Fid, a substring search, a row
 * count and a first-row read. Each method builds, prepares and runs its own statement, so calls
 * share no state.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.MyFidData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class MyFidDao extends BaseDaoImpl<MyFidData, String> {

	public MyFidDao(Class<MyFidData> dataClass) throws SQLException {
		super(dataClass);
	}

	public MyFidDao(ConnectionSource connectionSource,
			Class<MyFidData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public MyFidDao(DatabaseHelper databaseHelper) throws SQLException {
		super(databaseHelper.getConnectionSource(), MyFidData.class);
	}

	public int delete(String _Fid) throws SQLException {
		DeleteBuilder<MyFidData, String> deleteBuilder = this.deleteBuilder();
		// Deletes every row whose Fid equals the argument and returns the count removed, which is
		// 0 when none matched.
		deleteBuilder.where().eq("Fid", _Fid);
		return this.delete(deleteBuilder.prepare());
	}

	public List<MyFidData> queryByFidOrCityName(String fid, String cityName)
			throws SQLException {
		QueryBuilder<MyFidData, String> qb = this.queryBuilder();
		// Both arguments are wrapped in % for a substring match, so fid "12" also matches "312",
		// and any % or _ in the input acts as a wildcard. The two patterns are joined with OR on
		// the fid column.
		Where<MyFidData, String> where = qb.where();
		where.like("fid", "%" + fid + "%");
		where.or();
		where.like("fid", "%" + cityName + "%");
		return this.query(qb.prepare());
	}

	public long queryCount(String _Fid) throws SQLException {
		QueryBuilder<MyFidData, String> qb = this.queryBuilder();
		Where<MyFidData, String> where = qb.where();
		// countOf rejects a prepared query that was not built as a count, so this flag must be set
		// before prepare().
		qb.setCountOf(true);
		where.eq("fid", _Fid);
		return this.countOf(qb.prepare());
	}

	public MyFidData queryTime() throws SQLException {
		QueryBuilder<MyFidData, String> qb = this.queryBuilder();
		PreparedQuery<MyFidData> preparedQuery = qb.prepare();
		// Returns null on an empty table; with no ordering set, which row comes first is left to
		// the database.
		return this.queryForFirst(preparedQuery);
	}
}

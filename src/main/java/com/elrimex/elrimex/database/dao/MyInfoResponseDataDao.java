package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class MyInfoResponseDataDao extends
		BaseDaoImpl<GetMyInfoResponseData, String> {

	/**
	 * Leaves the connection source unset; ORMLite needs one set and initialize() called before any
	 * query.
	 */
	public MyInfoResponseDataDao(Class<GetMyInfoResponseData> dataClass)
			throws SQLException {
		super(dataClass);
	}

	public MyInfoResponseDataDao(DatabaseHelper databaseHelper)
			throws SQLException {
		super(databaseHelper.getConnectionSource(), GetMyInfoResponseData.class);
	}

	public MyInfoResponseDataDao(
			ConnectionSource connectionSource,
			Class<GetMyInfoResponseData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	/**
	 * Uses an explicit table config instead of reading the mapping from the class's annotations.
	 */
	public MyInfoResponseDataDao(
			ConnectionSource connectionSource,
			DatabaseTableConfig<GetMyInfoResponseData> tableConfig)
			throws SQLException {
		super(connectionSource, tableConfig);
	}

	public List<GetMyInfoResponseData> queryAllList() throws SQLException {
		QueryBuilder<GetMyInfoResponseData, String> qb = this.queryBuilder();
		return this.query(qb.prepare());
	}

	public List<GetMyInfoResponseData> queryList(String uid)
			throws SQLException {
		QueryBuilder<GetMyInfoResponseData, String> qb = this.queryBuilder();
		Where<GetMyInfoResponseData, String> where = qb.where();
		where.eq("uid", uid);
		// Several rows may share a uid; all of them are returned, in no set order.
		return this.query(qb.prepare());
	}

	public GetMyInfoResponseData query_username(
			String user_name) throws SQLException {
		QueryBuilder<GetMyInfoResponseData, String> qb = this.queryBuilder();
		Where<GetMyInfoResponseData, String> where = qb.where();
		where.eq("user_name", user_name);
		// Returns the first row whose user_name matches, or null when none does; with no ordering,
		// which duplicate comes back is up to the database.
		return this.queryForFirst(qb.prepare());
	}
	
	public GetMyInfoResponseData uid_delete(
			String uid) throws SQLException {
		QueryBuilder<GetMyInfoResponseData, String> qb = this.queryBuilder();
		Where<GetMyInfoResponseData, String> where = qb.where();
		where.eq("uid", uid);
		// Returns the first row with this uid, or null; the query is the same one uid_query runs.
		return this.queryForFirst(qb.prepare());
	}
	
	public GetMyInfoResponseData uid_query(
			String uid) throws SQLException {
		QueryBuilder<GetMyInfoResponseData, String> qb = this.queryBuilder();
		Where<GetMyInfoResponseData, String> where = qb.where();
		where.eq("uid", uid);
		return this.queryForFirst(qb.prepare());
	}
}

/*
 * Reads the whole BbsForumResponseData table through ORMLite. queryList prepares a select with no
 * filter and no ordering, and the constructors only hand a connection source and the entity class
 * to BaseDaoImpl.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.BbsForumResponseData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class MyBbsForumDao extends BaseDaoImpl<BbsForumResponseData, String>{

	/**
	 * This form leaves the DAO without a connection until one is set and initialize is called.
	 */
	protected MyBbsForumDao(Class<BbsForumResponseData> dataClass)
			throws SQLException {
		super(dataClass);
	}
	
	public MyBbsForumDao(ConnectionSource connectionSource,
			Class<BbsForumResponseData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public MyBbsForumDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), BbsForumResponseData.class);
	}

	/**
	 * With no where clause and no orderBy, this returns every row in whatever order the database
	 * yields, and an empty list when the table is empty.
	 */
	public List<BbsForumResponseData> queryList() throws SQLException {
		QueryBuilder<BbsForumResponseData, String> queryBuilder = queryBuilder();
		PreparedQuery<BbsForumResponseData> preparedQuery = queryBuilder.prepare();
		List<BbsForumResponseData> list = query(preparedQuery);
		return list;
	}
}

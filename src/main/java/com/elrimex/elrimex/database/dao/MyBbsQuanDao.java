/*
 * Reads every GetFavBoardAndForumResponseData row through ORMLite. The single query method applies
 * no filter or sort, and the constructors only pass a connection source and the entity class to
 * BaseDaoImpl, which holds any state.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.GetFavBoardAndForumResponseData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class MyBbsQuanDao extends BaseDaoImpl<GetFavBoardAndForumResponseData, String>{
	/**
	 * A DAO made this way has no connection source, and statements fail until one is set and
	 * initialize has run.
	 */
	protected MyBbsQuanDao(Class<GetFavBoardAndForumResponseData> dataClass)
			throws SQLException {
		super(dataClass);
	}
	
	public MyBbsQuanDao(ConnectionSource connectionSource,
			Class<GetFavBoardAndForumResponseData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public MyBbsQuanDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), GetFavBoardAndForumResponseData.class);
	}

	/**
	 * The select has no filter and no ordering, so the result holds the whole table in database
	 * order and is empty when the table has no rows.
	 */
	public List<GetFavBoardAndForumResponseData> queryList() throws SQLException {
		QueryBuilder<GetFavBoardAndForumResponseData, String> queryBuilder = queryBuilder();
		PreparedQuery<GetFavBoardAndForumResponseData> preparedQuery = queryBuilder.prepare();
		List<GetFavBoardAndForumResponseData> list = query(preparedQuery);
		return list;
	}
}

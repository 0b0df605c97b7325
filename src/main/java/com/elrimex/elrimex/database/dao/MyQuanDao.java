/*
 * Gives access to GetHomeSubscribeBoardListResponseData rows; beyond the inherited ORMLite calls,
 * it can only read the whole table.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.GetHomeSubscribeBoardListResponseData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class MyQuanDao extends BaseDaoImpl<GetHomeSubscribeBoardListResponseData, String> {

	/**
	 * This constructor leaves no connection source, so setConnectionSource and initialize must be
	 * called before use.
	 */
	protected MyQuanDao(Class<GetHomeSubscribeBoardListResponseData> dataClass)
			throws SQLException {
		super(dataClass);
	}
	public MyQuanDao(ConnectionSource connectionSource,
			Class<GetHomeSubscribeBoardListResponseData> dataClass)
			throws SQLException {
		super(connectionSource, dataClass);
	}
	public MyQuanDao(DatabaseHelper helper)throws SQLException{
		super(helper.getConnectionSource(),GetHomeSubscribeBoardListResponseData.class);
	}
	/**
	 * The query has no where, order or limit, so it returns every row in the database's order, or
	 * an empty list for an empty table.
	 */
	public List<GetHomeSubscribeBoardListResponseData> queryList() throws SQLException {
		QueryBuilder<GetHomeSubscribeBoardListResponseData,String> qb = queryBuilder();
		PreparedQuery<GetHomeSubscribeBoardListResponseData> query = qb.prepare();
        return query(query);
    }

}

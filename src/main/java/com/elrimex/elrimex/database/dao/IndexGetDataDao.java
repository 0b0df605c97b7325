/*
 * Counts the IndexGetData rows whose Uid column equals a given value by running a count query
 * built with ORMLite. The constructors only pass the entity class and a connection source to
 * BaseDaoImpl, and the one taking just the class needs a connection set and initialized before
 * use.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.IndexGetData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;

public class IndexGetDataDao extends BaseDaoImpl<IndexGetData, String>{
	protected IndexGetDataDao(Class<IndexGetData> dataClass)
			throws SQLException {
		super(dataClass);
	}
	
	public IndexGetDataDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), IndexGetData.class);
	}

	public IndexGetDataDao(ConnectionSource connectionSource,
			Class<IndexGetData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	public long queryCount(String uid) throws SQLException {
    	QueryBuilder<IndexGetData, String> queryBuilder = queryBuilder();
    	Where<IndexGetData, String> where = queryBuilder.where();
    	// countOf throws for a prepared query that is not a count, so this flag must be set before
    	// prepare(); it turns the select into COUNT(*), which gives 0 for a uid with no rows.
    	queryBuilder.setCountOf(true);
    	where.eq("Uid", uid);
    	PreparedQuery<IndexGetData> preparedQuery = queryBuilder.prepare();
    	long count = super.countOf(preparedQuery);
    	return count;
    }
}

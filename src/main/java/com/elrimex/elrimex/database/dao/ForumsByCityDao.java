/*
 * Keeps forum rows grouped by city. queryList reads the rows whose city column equals the given
 * name, in ascending Id order, and deleteList removes exactly the rows queryList would return for
 * that city. Both go through ORMLite builders on a DAO that holds no state of its own.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.GetForumsByCityResponseData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class ForumsByCityDao extends BaseDaoImpl<GetForumsByCityResponseData, String> {

	/**
	 * A DAO made from the class alone cannot run statements until a connection source is set and
	 * initialize is called.
	 */
	protected ForumsByCityDao(Class<GetForumsByCityResponseData> dataClass)
			throws SQLException {
		super(dataClass);
	}
	
	public ForumsByCityDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), GetForumsByCityResponseData.class);
	}

	public ForumsByCityDao(ConnectionSource connectionSource,
			Class<GetForumsByCityResponseData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	
	/**
	 * Returns an empty list when the city has no rows.
	 */
	public List<GetForumsByCityResponseData> queryList(String city) throws SQLException {
		QueryBuilder<GetForumsByCityResponseData, String> queryBuilder = queryBuilder();
		Where<GetForumsByCityResponseData, String> where = queryBuilder.where();
    	where.eq("city", city);
    	// Without an ORDER BY the database may return rows in any order; sorting by Id ascending
    	// fixes the sequence callers see.
    	queryBuilder.orderBy("Id", true);
    	PreparedQuery<GetForumsByCityResponseData> preparedQuery = queryBuilder.prepare();
    	List<GetForumsByCityResponseData> list = query(preparedQuery);
    	return list;
	}
	
	/**
	 * Returns the number of rows deleted for the city, 0 when it had none.
	 */
	public int deleteList(String city) throws SQLException {
    	DeleteBuilder<GetForumsByCityResponseData, String> deleteBuilder = deleteBuilder();
    	Where<GetForumsByCityResponseData, String> where = deleteBuilder.where();
    	where.eq("city", city);
    	PreparedDelete<GetForumsByCityResponseData> preparedDelete = deleteBuilder.prepare();
    	int result = super.delete(preparedDelete);
    	return result;
    }
}

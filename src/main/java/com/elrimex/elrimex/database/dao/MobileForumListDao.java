/*
 * Stores GetForumByFidsResponseData rows keyed by a page value. queryListByPage reads the rows for
 * one page and deleteList removes exactly those rows. Both methods build an equality test on the
 * page column with ORMLite, and the DAO holds no state beyond BaseDaoImpl.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.GetForumByFidsResponseData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class MobileForumListDao extends BaseDaoImpl<GetForumByFidsResponseData, String>{

	/**
	 * Built from the class alone, the DAO still needs a connection source and initialize before
	 * use.
	 */
	protected MobileForumListDao(Class<GetForumByFidsResponseData> dataClass)
			throws SQLException {
		super(dataClass);
	}
	
	public MobileForumListDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), GetForumByFidsResponseData.class);
	}

	public MobileForumListDao(ConnectionSource connectionSource,
			Class<GetForumByFidsResponseData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	/**
	 * page is a String compared for equality with the page column, not an offset. No order is set,
	 * so rows come back in whatever order the database returns them, and the list is empty when
	 * none match.
	 */
	public List<GetForumByFidsResponseData> queryListByPage(String page) throws SQLException {
		QueryBuilder<GetForumByFidsResponseData, String> queryBuilder = queryBuilder();
		Where<GetForumByFidsResponseData, String> where = queryBuilder.where();
		where.eq("page", page);
    	PreparedQuery<GetForumByFidsResponseData> preparedQuery = queryBuilder.prepare();
    	List<GetForumByFidsResponseData> list = query(preparedQuery);
    	return list;
	}
	
	/**
	 * Returns the number of rows removed for that page, 0 when it held none.
	 */
	public int deleteList(String page) throws SQLException {
		DeleteBuilder<GetForumByFidsResponseData, String> deleteBuilder = deleteBuilder();
    	Where<GetForumByFidsResponseData, String> where = deleteBuilder.where();
    	where.eq("page", page);
    	PreparedDelete<GetForumByFidsResponseData> preparedDelete = deleteBuilder.prepare();
    	int result = super.delete(preparedDelete);
    	return result;
    }
}

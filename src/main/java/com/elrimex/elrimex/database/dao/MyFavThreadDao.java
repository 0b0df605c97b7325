/*
 * Stores MyFavoriteResponseData rows per currentUid and reads them in pages. delAll removes only
 * rows of type "1" for that user. queryList filters on currentUid alone, so its pages include rows
 * of every type.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.MyFavoriteResponseData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class MyFavThreadDao extends BaseDaoImpl<MyFavoriteResponseData, String> {
	
	public MyFavThreadDao(DatabaseHelper dbHelper) throws SQLException {
		super(dbHelper.getConnectionSource(), MyFavoriteResponseData.class);
	}
	
	public MyFavThreadDao(Class<MyFavoriteResponseData> dataClass) throws SQLException {
		super(dataClass);
	}
	
	public MyFavThreadDao(ConnectionSource connectionSource, Class<MyFavoriteResponseData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	/**
	 * Type is compared with the string "1", not a number.
	 */
	public int delAll(String _currentUid) throws SQLException {
		DeleteBuilder<MyFavoriteResponseData, String> deleteBuilder = deleteBuilder();
		Where<MyFavoriteResponseData, String> where = deleteBuilder.where();
		where.eq("type", "1");
		where.and();
		where.eq("currentUid", _currentUid);
		return delete(deleteBuilder.prepare());
	}
	
	/**
	 * No ordering is set, so paging follows the database's row order. _offset is a row count, not
	 * a page index: _offset 20 with _limit 10 returns rows 21 to 30.
	 */
	public List<MyFavoriteResponseData> queryList(String _currentUid, long _offset, long _limit) throws SQLException {
		QueryBuilder<MyFavoriteResponseData, String> qb = queryBuilder();
		qb.where().eq("currentUid", _currentUid);
		qb.offset(Long.valueOf(_offset));
		qb.limit(Long.valueOf(_limit));
		return query(qb.prepare());
	}
}

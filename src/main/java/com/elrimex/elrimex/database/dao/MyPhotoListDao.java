/*
 * Pages through MyPhotoList rows newest first by Createdtime. A caller can page either by page
 * number or by continuing below the last timestamp it has seen.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.MyPhotoList;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class MyPhotoListDao extends BaseDaoImpl<MyPhotoList, String> {

	protected MyPhotoListDao(Class<MyPhotoList> dataClass) throws SQLException {
		super(dataClass);
	}
	public MyPhotoListDao(DatabaseHelper helper)throws SQLException{
		super(helper.getConnectionSource(),MyPhotoList.class);
	}

	public MyPhotoListDao(ConnectionSource connectionSource,
			Class<MyPhotoList> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	/**
	 * page is one-based here. With pageSize 10, page 1 gives offset 0 and page 3 gives offset 20,
	 * so page must be at least 1.
	 */
	public List<MyPhotoList> queryList(long page,long pageSize) throws SQLException {
		QueryBuilder<MyPhotoList,String> qb = queryBuilder();
		qb.offset((page-1)*pageSize);
		qb.limit(pageSize);
		qb.orderBy("Createdtime", false);
		PreparedQuery<MyPhotoList> query = qb.prepare();
        return query(query);
    }
	/**
	 * Returns up to pageSize rows strictly older than createdtime, newest first. Passing the
	 * Createdtime of the last row in one batch yields the next batch.
	 */
	public List<MyPhotoList> queryList(String createdtime,long pageSize) throws SQLException {
		QueryBuilder<MyPhotoList,String> qb = queryBuilder();
		qb.where().lt("Createdtime", createdtime);
		qb.orderBy("Createdtime", false);
		qb.offset(0L);
		qb.limit(pageSize);
		PreparedQuery<MyPhotoList> query = qb.prepare();
        return query(query);
    }

}

/*
 * ORMLite DAO for Demo rows that reads, counts and deletes them by the Id column, either for one
 * id, page by page, or all at once. Reads are sorted by ascending Id. Each method builds its own
 * query or delete builder, so calls share no state beyond the connection source.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.Demo;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class DemoDao extends  BaseDaoImpl<Demo, String>{

	protected DemoDao(Class<Demo> dataClass) throws SQLException {
		super(dataClass);
	}
	
	
	public DemoDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), Demo.class);
	}


	public DemoDao(ConnectionSource connectionSource, Class<Demo> dataClass)
			throws SQLException {
		super(connectionSource, dataClass);
	}
	
	public long queryCount(long mid)throws SQLException {
		long count = 0;
		QueryBuilder<Demo, String> queryBuilder = queryBuilder();
		Where<Demo, String> where = queryBuilder.where();
		queryBuilder.setCountOf(true);
		where.eq("Id",mid);
	    count = countOf(queryBuilder.prepare());
		return count;
	}
	
	public List<Demo> queryList(long mid) throws SQLException {
		List<Demo> list = null;
		QueryBuilder<Demo, String> queryBuild = queryBuilder();
		Where<Demo, String> where = queryBuild.where();
		where.eq("Id", mid);
		queryBuild.orderBy("Id", true);
		list = query(queryBuild.prepare());

		return list;
	}
	
	public List<Demo> queryList(long mid,long start, long end)throws SQLException {
		List<Demo> list = null;
		QueryBuilder<Demo, String> queryBuild = queryBuilder();
		Where<Demo, String> where = queryBuild.where();
		where.eq("Id", mid);
		// start is a zero-based page index and end is the page size. start=2, end=10 skips 20 rows
		// and returns up to 10, which are rows 20 to 29 in Id order.
		queryBuild.offset(start * end);
		queryBuild.limit(end);
		queryBuild.orderBy("Id", true);
		list = query(queryBuild.prepare());
		return list;
	}

	
	/**
	 * Returns every row in the table, with no filter, ordered by ascending Id.
	 */
	public List<Demo> queryListAll() throws SQLException {
		List<Demo> list = null;
		QueryBuilder<Demo, String> queryBuild = queryBuilder();
		queryBuild.orderBy("Id", true);
		list = query(queryBuild.prepare());
		return list;
	}
	
	public int deleteList(long mid)throws SQLException {
		int temp = 0;
		DeleteBuilder<Demo, String> builder = deleteBuilder();
		Where<Demo, String> where = builder.where();
		where.eq("Id", mid);
		temp = delete(builder.prepare());
		return temp;
	}

	/**
	 * Overloads the inherited delete methods with a String argument. The inner call passes a
	 * PreparedDelete, so it goes to the inherited delete and not back to this method.
	 */
	public int delete(String magId) throws SQLException {
		int temp = 0;
		DeleteBuilder<Demo, String> builder = deleteBuilder();
		Where<Demo, String> where = builder.where();
		where.eq("Id", magId);
		temp = delete(builder.prepare());
		return temp;
	}
}

/*
 * Handles MyFavBookrackNovelOld rows through ORMLite builders. It lists them by Id or by count,
 * pages them by count, finds the largest count, and deletes either every row or the rows for one
 * tid and uid. Count-ordered reads put the highest count first. No state is kept outside
 * BaseDaoImpl, and the class-only constructor needs a connection set and initialized before any
 * call.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.MyFavBookrackNovelOld;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class MyFavBookrackNovelOldDao extends BaseDaoImpl<MyFavBookrackNovelOld, String> {

	/**
	 * Built from the class alone, this instance has no connection until setConnectionSource and
	 * initialize are called.
	 */
	protected MyFavBookrackNovelOldDao(Class<MyFavBookrackNovelOld> dataClass)
			throws SQLException {
		super(dataClass);
	}
	
	public MyFavBookrackNovelOldDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), MyFavBookrackNovelOld.class);
	}

	public MyFavBookrackNovelOldDao(ConnectionSource connectionSource,
			Class<MyFavBookrackNovelOld> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	/**
	 * Returns the entire table, unfiltered, in ascending Id order.
	 */
	public List<MyFavBookrackNovelOld> queryListAll() throws SQLException {
		QueryBuilder<MyFavBookrackNovelOld, String> queryBuilder = queryBuilder();
		queryBuilder.orderBy("Id", true);
		PreparedQuery<MyFavBookrackNovelOld> preparedQuery = queryBuilder.prepare();
		List<MyFavBookrackNovelOld> list = query(preparedQuery);
		return list;
	}
	
	
	/**
	 * Returns the count field of the row with the highest count, which sorting by count descending
	 * places first; rows with counts 5, 40 and 9 give 40. When the table is empty, 100 is
	 * returned. The select runs twice, once for the size check and once to read that first row.
	 */
	public long countMax() throws SQLException{
		QueryBuilder<MyFavBookrackNovelOld, String> queryBuilder = queryBuilder();
		queryBuilder.orderBy("count", false);
		PreparedQuery<MyFavBookrackNovelOld> preparedQuery = queryBuilder.prepare();
		long i = 100;
		if(query(preparedQuery).size() > 0){
			i = query(preparedQuery).get(0).getCount();
		}
		return i;
	} 
	
	/**
	 * Pages are numbered from 1: offset = (page - 1) * pageSize, so page 2 with pageSize 10 skips
	 * 10 rows and returns rows 10 to 19. Within the whole table, rows are ordered by count
	 * descending.
	 */
	public List<MyFavBookrackNovelOld> queryList(long page,long pageSize) throws SQLException {
		QueryBuilder<MyFavBookrackNovelOld, String> queryBuilder = queryBuilder();
		queryBuilder.offset((page-1) * pageSize);
		queryBuilder.limit(pageSize);
		queryBuilder.orderBy("count", false);
		PreparedQuery<MyFavBookrackNovelOld> preparedQuery = queryBuilder.prepare();
		List<MyFavBookrackNovelOld> list = query(preparedQuery);
		return list;
	}
	
	/**
	 * Returns only the rows for this uid, sorted from the highest count down, and an empty list
	 * when the uid has none.
	 */
	public List<MyFavBookrackNovelOld> queryListAllByCount(long uid) throws SQLException {
		QueryBuilder<MyFavBookrackNovelOld, String> queryBuilder = queryBuilder();
		Where<MyFavBookrackNovelOld, String> where = queryBuilder.where();
		where.eq("uid", uid);
		queryBuilder.orderBy("count", false);
		PreparedQuery<MyFavBookrackNovelOld> preparedQuery = queryBuilder.prepare();
		List<MyFavBookrackNovelOld> list = query(preparedQuery);
		return list;
	}
	
	/**
	 * With no where clause, every row is deleted. Returns the number removed.
	 */
	public int deleteList() throws SQLException {
		DeleteBuilder<MyFavBookrackNovelOld, String> deleteBuilder = deleteBuilder();
		PreparedDelete<MyFavBookrackNovelOld> preparedDelete = deleteBuilder.prepare();
    	int result = super.delete(preparedDelete);
    	return result;
    }
	
	/**
	 * Removes only the rows whose tid and uid both match the arguments. Returns the number
	 * removed, 0 when there is no such row.
	 */
	public int delete(long tid, long uid) throws SQLException {
    	DeleteBuilder<MyFavBookrackNovelOld, String> deleteBuilder = deleteBuilder();
    	Where<MyFavBookrackNovelOld, String> where = deleteBuilder.where();
    	where.eq("tid", tid);
    	where.and();
    	where.eq("uid", uid);
    	PreparedDelete<MyFavBookrackNovelOld> preparedDelete = deleteBuilder.prepare();
    	int result = super.delete(preparedDelete);
    	return result;
    }
}

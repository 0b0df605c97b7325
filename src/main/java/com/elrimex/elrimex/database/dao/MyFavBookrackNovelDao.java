/*
 * Reads, pages and deletes MyFavBookrackNovel rows through ORMLite builders, with most reads
 * sorted by the count column, highest first. countMax reports the largest count and falls back to
 * a fixed number when the table is empty. The delete methods either clear the table or remove the
 * rows for one tid and uid pair. The DAO keeps no state beyond what BaseDaoImpl holds.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.MyFavBookrackNovel;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class MyFavBookrackNovelDao extends BaseDaoImpl<MyFavBookrackNovel, String> {

	/**
	 * This DAO cannot run statements until setConnectionSource and initialize are called on it.
	 */
	protected MyFavBookrackNovelDao(Class<MyFavBookrackNovel> dataClass)
			throws SQLException {
		super(dataClass);
	}
	
	public MyFavBookrackNovelDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), MyFavBookrackNovel.class);
	}

	public MyFavBookrackNovelDao(ConnectionSource connectionSource,
			Class<MyFavBookrackNovel> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	/**
	 * Returns every row in ascending Id order, with no filter applied.
	 */
	public List<MyFavBookrackNovel> queryListAll() throws SQLException {
		QueryBuilder<MyFavBookrackNovel, String> queryBuilder = queryBuilder();
		queryBuilder.orderBy("Id", true);
		PreparedQuery<MyFavBookrackNovel> preparedQuery = queryBuilder.prepare();
		List<MyFavBookrackNovel> list = query(preparedQuery);
		return list;
	}
	
	
	/**
	 * Sorting by count descending puts the largest count in the first row, and that row's value is
	 * returned. For counts 3, 12 and 7 the result is 12. An empty table returns 100 instead. The
	 * query is executed once for the size test and again to read the first row.
	 */
	public long countMax() throws SQLException{
		QueryBuilder<MyFavBookrackNovel, String> queryBuilder = queryBuilder();
		queryBuilder.orderBy("count", false);
		PreparedQuery<MyFavBookrackNovel> preparedQuery = queryBuilder.prepare();
		long i = 100;
		if(query(preparedQuery).size() > 0){
			i = query(preparedQuery).get(0).getCount();
		}
		return i;
	} 
	
	/**
	 * page is one-based: offset = (page - 1) * pageSize, so page 1 with pageSize 20 starts at row
	 * 0, and page 3 starts at row 40. Rows are ordered by count descending, so the first page
	 * holds the highest counts.
	 */
	public List<MyFavBookrackNovel> queryList(long page, long pageSize) throws SQLException {
		QueryBuilder<MyFavBookrackNovel, String> queryBuilder = queryBuilder();
		queryBuilder.offset((page-1) * pageSize);
		queryBuilder.limit(pageSize);
		queryBuilder.orderBy("count", false);
		PreparedQuery<MyFavBookrackNovel> preparedQuery = queryBuilder.prepare();
		List<MyFavBookrackNovel> list = query(preparedQuery);
		return list;
	}
	
	/**
	 * Returns only the rows whose uid equals the argument, highest count first, and an empty list
	 * when the user has none.
	 */
	public List<MyFavBookrackNovel> queryListAllByCount(long uid) throws SQLException {
		QueryBuilder<MyFavBookrackNovel, String> queryBuilder = queryBuilder();
		Where<MyFavBookrackNovel, String> where = queryBuilder.where();
		where.eq("uid", uid);
		queryBuilder.orderBy("count", false);
		PreparedQuery<MyFavBookrackNovel> preparedQuery = queryBuilder.prepare();
		List<MyFavBookrackNovel> list = query(preparedQuery);
		return list;
	}
	
	/**
	 * A delete with no where clause removes every row in the table. Returns the number of rows
	 * removed.
	 */
	public int deleteList() throws SQLException {
		DeleteBuilder<MyFavBookrackNovel, String> deleteBuilder = deleteBuilder();
		PreparedDelete<MyFavBookrackNovel> preparedDelete = deleteBuilder.prepare();
    	int result = super.delete(preparedDelete);
    	return result;
    }
	
	/**
	 * Both tid and uid must match for a row to be removed. Returns the number of rows deleted, 0
	 * when none match.
	 */
	public int delete(long tid, long uid) throws SQLException {
    	DeleteBuilder<MyFavBookrackNovel, String> deleteBuilder = deleteBuilder();
    	Where<MyFavBookrackNovel, String> where = deleteBuilder.where();
    	where.eq("tid", tid);
    	where.and();
    	where.eq("uid", uid);
    	PreparedDelete<MyFavBookrackNovel> preparedDelete = deleteBuilder.prepare();
    	int result = super.delete(preparedDelete);
    	return result;
    }
}

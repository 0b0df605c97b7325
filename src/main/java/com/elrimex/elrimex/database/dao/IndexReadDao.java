/*
 * Reads and deletes ForumIndexResponseData rows through ORMLite builders. It counts rows by the
 * tid column, pages through rows whose Id equals a given value, lists every row in Id order, and
 * deletes by Id with either a long or a String argument. The DAO keeps no state beyond what
 * BaseDaoImpl holds.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.ForumIndexResponseData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class IndexReadDao extends BaseDaoImpl<ForumIndexResponseData, String> {

	/**
	 * Without a connection source and a call to initialize, this instance cannot run statements.
	 */
	protected IndexReadDao(Class<ForumIndexResponseData> dataClass)
			throws SQLException {
		super(dataClass);
	}
	
	public IndexReadDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), ForumIndexResponseData.class);
	}

	public IndexReadDao(ConnectionSource connectionSource,
			Class<ForumIndexResponseData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	
	/**
	 * setCountOf makes the prepared query a count query, which countOf needs. The result is the
	 * number of rows whose tid equals the argument, 0 when none do.
	 */
	public long queryCountByTid(String tid) throws SQLException {
    	QueryBuilder<ForumIndexResponseData, String> queryBuilder = queryBuilder();
    	Where<ForumIndexResponseData, String> where = queryBuilder.where();
    	queryBuilder.setCountOf(true);
    	where.eq("tid", tid);
    	PreparedQuery<ForumIndexResponseData> preparedQuery = queryBuilder.prepare();
    	long count = super.countOf(preparedQuery);
    	return count;
    }
	
	/**
	 * page is zero-based: offset = page * pageSize, so page 0 with pageSize 20 skips nothing and
	 * returns rows 0 to 19, and page 2 starts at row 40. Only rows whose Id equals fid are
	 * included.
	 */
	public List<ForumIndexResponseData> queryList(long fid,long page,long pageSize) throws SQLException {
    	QueryBuilder<ForumIndexResponseData, String> queryBuilder = queryBuilder();
    	Where<ForumIndexResponseData, String> where = queryBuilder.where();
    	where.eq("Id", fid);
    	queryBuilder.offset(page * pageSize);
    	queryBuilder.limit(pageSize);
    	// A fixed order is what makes the offset meaningful; without it, consecutive pages could
    	// repeat or skip rows.
    	queryBuilder.orderBy("Id", true);
    	PreparedQuery<ForumIndexResponseData> preparedQuery = queryBuilder.prepare();
    	List<ForumIndexResponseData> list = query(preparedQuery);
    	return list;
    }
	
	/**
	 * With no where clause, this returns the whole table in ascending Id order.
	 */
	public List<ForumIndexResponseData> queryListAll() throws SQLException {
		QueryBuilder<ForumIndexResponseData, String> queryBuilder = queryBuilder();
    	queryBuilder.orderBy("Id", true);
    	PreparedQuery<ForumIndexResponseData> preparedQuery = queryBuilder.prepare();
    	List<ForumIndexResponseData> list = query(preparedQuery);
    	return list;
	}
	
	/**
	 * Removes the rows whose Id equals the long value and returns how many were deleted.
	 */
	public int deleteList(long fid) throws SQLException {
    	DeleteBuilder<ForumIndexResponseData, String> deleteBuilder = deleteBuilder();
    	Where<ForumIndexResponseData, String> where = deleteBuilder.where();
    	where.eq("Id", fid);
    	PreparedDelete<ForumIndexResponseData> preparedDelete = deleteBuilder.prepare();
    	int result = super.delete(preparedDelete);
    	return result;
    }
	
	/**
	 * This overloads, rather than replaces, the inherited delete methods, whose parameters are an
	 * entity, a collection or a PreparedDelete. The Id match is the same as in deleteList, but the
	 * value is supplied as a String.
	 */
	public int delete(String fid) throws SQLException {
    	DeleteBuilder<ForumIndexResponseData, String> deleteBuilder = deleteBuilder();
    	Where<ForumIndexResponseData, String> where = deleteBuilder.where();
    	where.eq("Id", fid);
    	PreparedDelete<ForumIndexResponseData> preparedDelete = deleteBuilder.prepare();
    	int result = super.delete(preparedDelete);
    	return result;
    }
}

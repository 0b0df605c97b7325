/*
 * Stores tags along with their selection state and position. Rows can be read by tag_id, as the
 * whole table, or split by the isSelected column, and each list except the tag_id lookup is sorted
 * by position ascending. deleteAllData empties the table. The DAO works only through ORMLite
 * builders and keeps no state of its own.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.IndexTag;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class IndexTagDao extends BaseDaoImpl<IndexTag, String>{
	/**
	 * Before this instance can run statements, it needs setConnectionSource and initialize.
	 */
	protected IndexTagDao(Class<IndexTag> dataClass) throws SQLException {
		super(dataClass);
	}
	
	public IndexTagDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), IndexTag.class);
	}

	public IndexTagDao(ConnectionSource connectionSource,
			Class<IndexTag> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	/**
	 * Returns a list, not a single object, so it is empty when no tag has this tag_id and holds
	 * every row that shares it otherwise.
	 */
	public List<IndexTag> querytag(String tagId) throws SQLException {
		QueryBuilder<IndexTag, String> queryBuilder = queryBuilder();
    	Where<IndexTag, String> where = queryBuilder.where();
    	where.eq("tag_id", tagId);
    	PreparedQuery<IndexTag> preparedQuery = queryBuilder.prepare();
    	List<IndexTag> list = query(preparedQuery);
    	return list;
	}
	
	public List<IndexTag> queryAllData() throws SQLException {
		QueryBuilder<IndexTag, String> queryBuilder = queryBuilder();
		// Ascending position gives the display order, with the lowest position first.
		queryBuilder.orderBy("position", true);
    	PreparedQuery<IndexTag> preparedQuery = queryBuilder.prepare();
    	List<IndexTag> list = query(preparedQuery);
    	return list;
	}
	
	/**
	 * Together with queryUnSelectedData, this splits the table on the boolean isSelected column,
	 * and both halves come back in position order.
	 */
	public List<IndexTag> querySelectedData() throws SQLException {
		QueryBuilder<IndexTag, String> queryBuilder = queryBuilder();
		Where<IndexTag, String> where = queryBuilder.where();
    	where.eq("isSelected", true);
    	queryBuilder.orderBy("position", true);
    	PreparedQuery<IndexTag> preparedQuery = queryBuilder.prepare();
    	List<IndexTag> list = query(preparedQuery);
    	return list;
	}
	
	/**
	 * Returns the rows whose isSelected equals false, lowest position first.
	 */
	public List<IndexTag> queryUnSelectedData() throws SQLException {
		QueryBuilder<IndexTag, String> queryBuilder = queryBuilder();
		Where<IndexTag, String> where = queryBuilder.where();
    	where.eq("isSelected", false);
    	queryBuilder.orderBy("position", true);
    	PreparedQuery<IndexTag> preparedQuery = queryBuilder.prepare();
    	List<IndexTag> list = query(preparedQuery);
    	return list;
	}
	
	/**
	 * A DeleteBuilder with no where clause matches every row, so this clears the table and returns
	 * the number of rows removed.
	 */
	public int deleteAllData() throws SQLException {
		DeleteBuilder<IndexTag, String> deleteBuilder = deleteBuilder();
		PreparedDelete<IndexTag> preparedDelete = deleteBuilder.prepare();
    	int result = super.delete(preparedDelete);
    	return result;
	}
}

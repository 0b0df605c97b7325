/*
 * Stores PostList rows grouped by the Fid and Flag pair. All three methods apply the same two
 * equality tests, so a caller can get a group's total, load slices of it, and clear it.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.PostList;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class PostListDao extends BaseDaoImpl<PostList,String> {

	protected PostListDao(Class<PostList> dataClass) throws SQLException {
		super(dataClass);
	}
	public PostListDao(DatabaseHelper helper)throws SQLException{
		super(helper.getConnectionSource(),PostList.class);
	}
	public PostListDao(ConnectionSource connectionSource, Class<PostList> dataClass)
			throws SQLException {
		super(connectionSource, dataClass);
	}
	
	/**
	 * Returns the row count for this Fid and Flag pair; a caller can compare it with the offsets
	 * passed to queryList to detect the last slice.
	 */
	public long queryCount(String fid, String flag) throws SQLException {
		QueryBuilder<PostList,String> qb = queryBuilder();
		Where<PostList,String> where = qb.where();
		// countOf rejects a query that was not prepared as a count, so this call must come before
		// prepare().
		qb.setCountOf(true);
		where.eq("Fid", fid);
		where.and();
		where.eq("Flag", flag);
		PreparedQuery<PostList> query = qb.prepare();
        return countOf(query);
    }
	/**
	 * offset and limit are raw row counts, not page numbers. Offset 40 with limit 20 returns rows
	 * 41 to 60 of the group, in the database's order since no orderBy is set.
	 */
	public List<PostList> queryList(String fid, String flag, long offset, long limit) throws SQLException {
		QueryBuilder<PostList,String> qb = queryBuilder();
		Where<PostList,String> where = qb.where();
		where.eq("Fid", fid);
		where.and();
		where.eq("Flag", flag);
		qb.offset(offset);
		qb.limit(limit);
		PreparedQuery<PostList> query = qb.prepare();
        return query(query);
    }
	public int delList(String fid,String flag) throws SQLException{
		DeleteBuilder<PostList, String> db = deleteBuilder();
		Where<PostList,String> where = db.where();
		where.eq("Fid", fid);
		where.and();
		where.eq("Flag", flag);
		return delete(db.prepare());
	}
	

}

/*
 * ORMLite DAO for FindForumList rows, grouped by the Type column as a category id and sorted by
 * Id. It offers two paging schemes: queryList with a page size works out offsets itself, while
 * queryList with only a page number matches a stored page column. countOf and deleteList act on
 * one category, and deleteList with no argument acts on the whole table.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.FindForumList;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class FindForumListDao extends BaseDaoImpl<FindForumList, String> {

	protected FindForumListDao(Class<FindForumList> dataClass) throws SQLException {
		super(dataClass);
	}
	
	public FindForumListDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), FindForumList.class);
	}

	public FindForumListDao(ConnectionSource connectionSource,
			Class<FindForumList> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	public List<FindForumList> queryListAll() throws SQLException {
		List<FindForumList> list = null;
		QueryBuilder<FindForumList, String> queryBuild = queryBuilder();
		queryBuild.orderBy("Id", true);
		list = query(queryBuild.prepare());
		return list;
	}
	
	public List<FindForumList> queryList(int categoryId, long page, long pageSize)throws SQLException {
		List<FindForumList> list = null;
		QueryBuilder<FindForumList, String> queryBuild = queryBuilder();
		queryBuild.where().eq("Type", categoryId);
		// page is one-based and must be at least 1, because page=0 gives an offset of -pageSize.
		// For example, page=3, pageSize=20 gives offset 40 and returns rows 40 to 59 of the
		// category in Id order.
		queryBuild.offset((page - 1) * pageSize);
		queryBuild.limit(pageSize);
		queryBuild.orderBy("Id", true);
		list = query(queryBuild.prepare());
		return list;
	}
	
	public List<FindForumList> queryList(int categoryId, int page)throws SQLException {
		List<FindForumList> list = null;
		QueryBuilder<FindForumList, String> queryBuild = queryBuilder();
		Where<FindForumList, String> where = queryBuild.where();
		where.eq("Type", categoryId);
		where.and();
		where.eq("page", page);
		// Rows are picked by the page value stored in each row, not by offset, and no sort order
		// is applied.
		list = query(queryBuild.prepare());
		return list;
	}
	
	/**
	 * Overloads the inherited countOf. The inner countOf(PreparedQuery) call goes to the inherited
	 * method and counts the rows of one Type.
	 */
	public long countOf(int categoryId) throws SQLException {
		long count = 0;
		QueryBuilder<FindForumList, String> queryBuilder = queryBuilder();
		Where<FindForumList, String> where = queryBuilder.where();
		queryBuilder.setCountOf(true);
		where.eq("Type",categoryId);
	    count = countOf(queryBuilder.prepare());
		return count;
	}
	
	public int deleteList() throws SQLException {
		int temp = 0;
		DeleteBuilder<FindForumList, String> builder = deleteBuilder();
		// The builder has no where clause, so every row in the table is deleted, and the return
		// value is the number removed.
		temp = delete(builder.prepare());
		return temp;
	}

	public int deleteList(int categoryId)throws SQLException {
		int temp = 0;
		DeleteBuilder<FindForumList, String> builder = deleteBuilder();
		Where<FindForumList, String> where = builder.where();
		where.eq("Type", categoryId);
		temp = delete(builder.prepare());
		return temp;
	}
}

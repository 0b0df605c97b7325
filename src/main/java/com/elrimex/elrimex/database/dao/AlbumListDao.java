/*
 * ORMLite DAO for AlbumList rows keyed by String, with a paged query and a matching delete that
 * both pick rows by bid and by the flag column. The DatabaseHelper constructor binds it to that
 * helper's connection source.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.AlbumList;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class AlbumListDao extends BaseDaoImpl<AlbumList, String> {

	protected AlbumListDao(Class<AlbumList> dataClass) throws SQLException {
		super(dataClass);
	}
	
	public AlbumListDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), AlbumList.class);
	}

	public AlbumListDao(ConnectionSource connectionSource,
			Class<AlbumList> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	/**
	 * magid is matched against the flag column. start becomes the row offset and end the maximum
	 * row count, so start=20, end=10 returns at most rows 20 to 29 of the matches. No orderBy is
	 * set, so which rows a page holds follows the database's own order.
	 */
	public List<AlbumList> queryList(String bid, String magid, long start, long end)throws SQLException {
		List<AlbumList> list = null;
		QueryBuilder<AlbumList, String> queryBuild = queryBuilder();
		Where<AlbumList, String> where = queryBuild.where();
		where.eq("bid", bid);
		where.and();
		where.eq("flag", magid);
		queryBuild.offset(start);
		queryBuild.limit(end);
		list = query(queryBuild.prepare());
		return list;
	}
	
	public int delList(String bid, String magid) throws SQLException {
		int temp = 0;
		DeleteBuilder<AlbumList, String> builder = deleteBuilder();
		Where<AlbumList, String> where = builder.where();
		where.eq("bid", bid);
		where.and();
		where.eq("flag", magid);
		temp = delete(builder.prepare());
		return temp;
	}
}

/*
 * ORMLite DAO for DakaUserData that answers two counts: rows whose dakauid equals a given id, and
 * among those, rows whose hasShow column also equals a given flag. Each call builds a fresh
 * QueryBuilder with setCountOf(true), so the database returns a COUNT instead of rows.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.DakaUserData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;

public class DakaDataDao extends BaseDaoImpl<DakaUserData, String> {

	protected DakaDataDao(Class<DakaUserData> dataClass) throws SQLException {
		super(dataClass);
	}
	
	public DakaDataDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), DakaUserData.class);
	}
	
	public DakaDataDao(ConnectionSource connectionSource, Class<DakaUserData> dataClass)
			throws SQLException {
		super(connectionSource, dataClass);
	}
	
	public long queryCount(long mid)throws SQLException {
		long count = 0;
		QueryBuilder<DakaUserData, String> queryBuilder = queryBuilder();
		Where<DakaUserData, String> where = queryBuilder.where();
		queryBuilder.setCountOf(true);
		where.eq("dakauid",mid);
	    count = countOf(queryBuilder.prepare());
		return count;
	}
	
	/**
	 * flag is compared with hasShow exactly as given, so it must be written the way that column
	 * stores it. 0 is returned when nothing matches.
	 */
	public long queryHasCount(long mid,String flag)throws SQLException {
		long count = 0;
		QueryBuilder<DakaUserData, String> queryBuilder = queryBuilder();
		Where<DakaUserData, String> where = queryBuilder.where();
		queryBuilder.setCountOf(true);
		where.eq("dakauid",mid);
		where.and();
		where.eq("hasShow", flag);
	    count = countOf(queryBuilder.prepare());
		return count;
	}
}

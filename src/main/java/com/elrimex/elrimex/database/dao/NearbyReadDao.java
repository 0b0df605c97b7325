package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.database.DatabaseHelper;
import com.elrimex.elrimex.model.NearbyReadRecordData;

import java.sql.SQLException;

public class NearbyReadDao extends BaseDaoImpl<NearbyReadRecordData, String> {

	public NearbyReadDao(Class<NearbyReadRecordData> dataClass)
			throws SQLException {
		super(dataClass);
	}

	public NearbyReadDao(ConnectionSource connectionSource,
			Class<NearbyReadRecordData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public NearbyReadDao(DatabaseHelper databaseHelper) throws SQLException {
		super(databaseHelper.getConnectionSource(), NearbyReadRecordData.class);
	}

	public boolean isRead(long tid) throws SQLException {
		QueryBuilder<NearbyReadRecordData, String> qb = this.queryBuilder();
		Where<NearbyReadRecordData, String> where = qb.where();
		// Needed because countOf rejects a query that was not prepared as a count.
		qb.setCountOf(true);
		where.eq("tid", tid);
		// True when one or more rows carry this tid, so duplicate rows still give true and 0 rows
		// gives false.
		return this.countOf(qb.prepare()) > 0;
	}
}

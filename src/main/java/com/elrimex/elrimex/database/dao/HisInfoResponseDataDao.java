/*
 * Stores GetHisInfoResponseData rows and finds one by its hisuid column. The four constructors
 * differ only in how the connection and table mapping are given to BaseDaoImpl.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.elrimex.elrimex.communication.data.GetHisInfoResponseData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;

public class HisInfoResponseDataDao extends BaseDaoImpl<GetHisInfoResponseData, String> {
	
	public HisInfoResponseDataDao(DatabaseHelper dbHelper) throws SQLException {
		super(dbHelper.getConnectionSource(), GetHisInfoResponseData.class);
	}
	
	public HisInfoResponseDataDao(Class<GetHisInfoResponseData> dataClass) throws SQLException {
		super(dataClass);
	}
	
	public HisInfoResponseDataDao(ConnectionSource connectionSource, Class<GetHisInfoResponseData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	public HisInfoResponseDataDao(ConnectionSource connectionSource, DatabaseTableConfig<GetHisInfoResponseData> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}
	
	/** 사용자 고유 ID에 따라 데이터 포함 여부를 조회하거나 반환
	 * */
	public GetHisInfoResponseData uid_query(String hisuid) throws SQLException {
		QueryBuilder<GetHisInfoResponseData, String> qb = queryBuilder();
		qb.where().eq("hisuid", hisuid);
		return queryForFirst(qb.prepare());
	}
}

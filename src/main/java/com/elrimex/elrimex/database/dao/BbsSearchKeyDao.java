/*
 * Stores search keys grouped by a Type column. addKey removes any row with the same Key and Type
 * before inserting, and both queryList methods return at most 15 rows of one type, highest id
 * first.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.elrimex.elrimex.communication.data.BbsSearchKeyData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class BbsSearchKeyDao extends BaseDaoImpl<BbsSearchKeyData, String> {

	public BbsSearchKeyDao(DatabaseHelper dbHelper) throws SQLException {
		super(dbHelper.getConnectionSource(), BbsSearchKeyData.class);
	}

	public BbsSearchKeyDao(ConnectionSource cs, DatabaseTableConfig<BbsSearchKeyData> config) throws SQLException {
		super(cs, config);
	}

	public BbsSearchKeyDao(ConnectionSource connectionSource, Class<BbsSearchKeyData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	/**
	 * Deleting before creating keeps one row per Key and Type pair instead of piling up
	 * duplicates.
	 */
	public void addKey(BbsSearchKeyData searchKeyData) throws SQLException {
		delKey(searchKeyData);
		create(searchKeyData);
	}

	/**
	 * Removes every key of the given type and returns how many rows were deleted.
	 */
	public int clearTable(String type) throws SQLException {
		DeleteBuilder<BbsSearchKeyData, String> deleteBuilder = deleteBuilder();
		deleteBuilder.where().eq("Type", type);
		return delete(deleteBuilder.prepare());
	}

	public int delKey(BbsSearchKeyData searchKeyData) throws SQLException {
		DeleteBuilder<BbsSearchKeyData, String> deleteBuilder = deleteBuilder();
		Where<BbsSearchKeyData, String> where = deleteBuilder.where();
		where.eq("Key", searchKeyData.getKey()).and();
		where.eq("Type", searchKeyData.getType());
		return delete(deleteBuilder.prepare());
	}

	public List<BbsSearchKeyData> queryList(String type) throws SQLException {
		QueryBuilder<BbsSearchKeyData, String> qb = queryBuilder();
		qb.orderBy("id", false);
		qb.where().eq("Type", type);
		qb.offset(Long.valueOf(0));
		qb.limit(Long.valueOf(15));
		return query(qb.prepare());
	}

	/**
	 * The key is wrapped in % for a substring match. A % or _ inside the key also acts as a LIKE
	 * wildcard, and a null key becomes the text "null" through string concatenation.
	 */
	public List<BbsSearchKeyData> queryList(String type, String key) throws SQLException {
		QueryBuilder<BbsSearchKeyData, String> qb = queryBuilder();
		qb.orderBy("id", false);
		Where<BbsSearchKeyData, String> where = qb.where();
		where.eq("Type", type).and();
		where.like("Key", "%" + key + "%");
		qb.offset(Long.valueOf(0));
		qb.limit(Long.valueOf(15));
		return query(qb.prepare());
	}
}

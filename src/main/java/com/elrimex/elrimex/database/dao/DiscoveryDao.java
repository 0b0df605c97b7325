/*
 * ORMLite DAO for DiscoveryItem rows that reads or deletes all items whose cityName equals a given
 * name, with no paging.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.DiscoveryItem;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class DiscoveryDao extends BaseDaoImpl<DiscoveryItem, String> {

	protected DiscoveryDao(Class<DiscoveryItem> dataClass) throws SQLException {
		super(dataClass);
	}
	
	/**
	 * Binds the DAO to the helper's connection source and to the DiscoveryItem table mapping.
	 */
	public DiscoveryDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), DiscoveryItem.class);
	}

	public DiscoveryDao(ConnectionSource connectionSource,
			Class<DiscoveryItem> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	public List<DiscoveryItem> queryList(String cityName)throws SQLException {
		List<DiscoveryItem> list = null;
		QueryBuilder<DiscoveryItem, String> queryBuild = queryBuilder();
		// No orderBy is set, so results come back in the database's own order.
		queryBuild.where().eq("cityName", cityName);
		list = query(queryBuild.prepare());
		return list;
	}
	
	public int delList(String cityName) throws SQLException {
		int temp = 0;
		DeleteBuilder<DiscoveryItem, String> builder = deleteBuilder();
		builder.where().eq("cityName", cityName);
		// Returns how many rows were removed, or 0 when the city has none.
		temp = delete(builder.prepare());
		return temp;
	}
}

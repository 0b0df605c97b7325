/*
 * Gives access to UploadImage rows, adding a lookup by the stored Path to the inherited ORMLite
 * calls.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.UploadImage;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class UploadImageDao extends BaseDaoImpl<UploadImage,String> {

	protected UploadImageDao(Class<UploadImage> dataClass) throws SQLException {
		super(dataClass);
	}
	public UploadImageDao(DatabaseHelper helper)throws SQLException{
		super(helper.getConnectionSource(),UploadImage.class);
	}

	public UploadImageDao(ConnectionSource connectionSource, Class<UploadImage> dataClass)
			throws SQLException {
		super(connectionSource, dataClass);
	}
	
	/**
	 * Returns all rows whose Path equals path exactly. The list is empty when nothing matches and
	 * can hold several rows, since no limit is set.
	 */
	public List<UploadImage> queryList_path(String path) throws SQLException {
		QueryBuilder<UploadImage,String> qb = queryBuilder();
		qb.where().eq("Path", path);
		PreparedQuery<UploadImage> query = qb.prepare();
        return query(query);
    }
}

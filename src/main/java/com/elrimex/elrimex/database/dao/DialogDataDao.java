/*
 * Finds DialogDataBean rows through OrmLite by matching both a uid column and an id column. All
 * other access goes through the inherited BaseDaoImpl methods.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.DialogDataBean;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class DialogDataDao extends BaseDaoImpl<DialogDataBean, String> {

	public DialogDataDao(DatabaseHelper dbHelper) throws SQLException {
		super(dbHelper.getConnectionSource(), DialogDataBean.class);
	}

	public DialogDataDao(ConnectionSource connectionSource, Class<DialogDataBean> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public DialogDataDao(Class<DialogDataBean> dataClass) throws SQLException {
		super(dataClass);
	}

	/**
	 * Both conditions must match. The result is a list, which is empty when no row has that uid
	 * and id.
	 */
	public List<DialogDataBean> queryOne(long uid, int id) throws SQLException {
		QueryBuilder<DialogDataBean, String> qb = queryBuilder();
		Where<DialogDataBean, String> where = qb.where();
		where.eq("uid", uid);
		where.and();
		where.eq("id", id);
		return query(qb.prepare());
	}

}

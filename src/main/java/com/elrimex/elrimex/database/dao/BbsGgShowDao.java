/*
 * Keeps a show flag for each user and board in BbsGgShowData rows, matched on the UID and bid
 * columns. isGGShow reads the flag and creates a row defaulting to true when none exists, and
 * updateGGShow changes the flag. updateGGShow only touches existing rows, so calling isGGShow
 * first makes sure there is a row to change.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.BbsGgShowData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

public class BbsGgShowDao extends BaseDaoImpl<BbsGgShowData, String>{

	public BbsGgShowDao(Class<BbsGgShowData> dataClass) throws SQLException {
		super(dataClass);
	}

	public BbsGgShowDao(ConnectionSource connectionSource,
			Class<BbsGgShowData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public BbsGgShowDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), BbsGgShowData.class);
	}
	
	public boolean isGGShow(long uid, String bid) throws SQLException {
		boolean showGG = true;
		QueryBuilder<BbsGgShowData, String> builder = queryBuilder();
		Where<BbsGgShowData, String> where = builder.where();
		where.eq("UID", uid).and().eq("bid", bid);
		PreparedQuery<BbsGgShowData> preQuery = builder.prepare();
		List<BbsGgShowData> list = query(preQuery);
		// A missing pair is written back with isShow true, so the first lookup both answers true
		// and inserts the row, and later lookups read that row.
		if (list == null || list.size() == 0) {
			addGgShow(uid, bid);
		} else {
			// only the first stored record counts
			Iterator<BbsGgShowData> iterator = list.iterator();
			if (iterator.hasNext()) {
				showGG = iterator.next().isIsShow();
			}
		}
		return showGG;
	}
	
	private void addGgShow(long uid, String bid) throws SQLException {
		BbsGgShowData data = new BbsGgShowData();
		data.setIsShow(true);
		data.setBID(bid);
		data.setUID(uid);
		create(data);
	}
	
	public int updateGGShow(long uid, String bid,boolean isShow) throws SQLException {
		int num = 0;
		UpdateBuilder<BbsGgShowData, String> builder = updateBuilder();
		builder.updateColumnValue("isShow", isShow);
		Where<BbsGgShowData, String> where = builder.where();
		where.eq("UID", uid).and().eq("bid", bid);
		// Returns the number of rows changed. 0 means no row matched uid and bid, and in that case
		// nothing is inserted.
		num = update(builder.prepare());
		return num;
	}
}

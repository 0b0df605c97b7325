/*
 * Stores CircleBBsItemResponseData rows, which are found by either a bid column or a fid column.
 * Each lookup, delete and update picks one of the two based on which value the item carries.
 * Queries sort by id in descending order and take the first match, so duplicate rows resolve to
 * the one with the highest id. Writers either batch createOrUpdate calls inside one connection
 * transaction or insert a single item after checking for an existing match.
 */
package com.elrimex.elrimex.database.dao;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.j256.ormlite.android.AndroidDatabaseConnection;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BbsCircleDao extends BaseDaoImpl<CircleBBsItemResponseData, String> {
	
	public BbsCircleDao(DatabaseHelper dbHelper) throws SQLException {
		super(dbHelper.getConnectionSource(), CircleBBsItemResponseData.class);
	}
	
	public BbsCircleDao(ConnectionSource connectionSource, Class<CircleBBsItemResponseData> dataClass)
			throws SQLException {
		super(connectionSource, dataClass);
	}
	
	public BbsCircleDao(Class<CircleBBsItemResponseData> dataClass) throws SQLException {
		super(dataClass);
	}
	
	/**
	 * In this method, android database connection is used to deal with batch
	 * insert: auto-commit is turned off, every item is created or updated,
	 * and the connection is committed at the end.
	 * 
	 * @param db
	 * @param BbsForumDatas
	 * @throws SQLException
	 */
	public void addData(final SQLiteDatabase db,
			final ArrayList<CircleBBsItemResponseData> BbsForumDatas)
			throws SQLException {
		AndroidDatabaseConnection ac = new AndroidDatabaseConnection(db, true);
		ac.setAutoCommit(false);
		try {
			for (CircleBBsItemResponseData circleBBsItemResponseData : BbsForumDatas) {
				createOrUpdate(circleBBsItemResponseData);
			}
		} catch (SQLException e) {
			ac.rollback(null);
			throw e;
		}
		ac.commit(null);
	}
	
	public int clear() throws SQLException {
		DeleteBuilder<CircleBBsItemResponseData, String> deleteBuilder = deleteBuilder();
		return delete(deleteBuilder.prepare());
	}
	
	/**
	 * Inserts only when queryItem finds no row with the same bid or fid; createIfNotExists then
	 * checks the id as well.
	 */
	public void createData(CircleBBsItemResponseData circleBbsItem) throws SQLException {
		if (queryItem(circleBbsItem) == null) {
			createIfNotExists(circleBbsItem);
		}
	}
	
	/**
	 * A fid of 0 selects by bid, and any other fid selects by fid. For example, fid 0 with bid
	 * "12" deletes every row whose bid is 12. Returns the number of rows removed.
	 */
	public int delById(CircleBBsItemResponseData circleBbsItem) throws SQLException {
		DeleteBuilder<CircleBBsItemResponseData, String> deleteBuilder = deleteBuilder();
		Where<CircleBBsItemResponseData, String> where = deleteBuilder.where();
		if (0 == circleBbsItem.getFid()) {
			where.eq("bid", circleBbsItem.getBid());
		} else {
			where.eq("fid", circleBbsItem.getFid());
		}
		return delete(deleteBuilder.prepare());
	}
	
	/**
	 * Unlike delById, a non-zero bid wins here: bid 5 with fid 9 matches on bid. Returns the match
	 * with the highest id, or null when there is none.
	 */
	public CircleBBsItemResponseData queryByBidOrFid(long bid,long fid) throws SQLException {
		QueryBuilder<CircleBBsItemResponseData, String> qb = queryBuilder();
		qb.orderBy("id", false);
		Where<CircleBBsItemResponseData, String> where = qb.where();
		if (0 != bid) {
			where.eq("bid", bid);
		} else {
			where.eq("fid", fid);
		}
		List<CircleBBsItemResponseData> queryList = query(qb.prepare());
		if (queryList.isEmpty())
			return null;
		return queryList.get(0);
	}
	
	public CircleBBsItemResponseData queryItem(CircleBBsItemResponseData circleBbsItem) throws SQLException {
		QueryBuilder<CircleBBsItemResponseData, String> qb = queryBuilder();
		qb.orderBy("id", false);
		Where<CircleBBsItemResponseData, String> where = qb.where();
		// An empty or "0" bid string falls back to fid; any other bid string is matched directly.
		if ((TextUtils.isEmpty(circleBbsItem.getBid())) || ("0".equals(circleBbsItem.getBid()))) {
			where.eq("fid", circleBbsItem.getFid());
		} else {
			where.eq("bid", circleBbsItem.getBid());
		}
		List<CircleBBsItemResponseData> queryList = query(qb.prepare());
		if (queryList.isEmpty())
			return null;
		return queryList.get(0);
	}
	
	/**
	 * 이 메소드로 데이터 베이스에서 지정된 글 갱신
	 */
	public int updateData(CircleBBsItemResponseData circleBbsItem) throws SQLException {
		// Changes only total_tid_num on every row matching fid, or bid when fid is 0, and returns
		// the number of rows changed.
		UpdateBuilder<CircleBBsItemResponseData, String> ub = updateBuilder();
		ub.updateColumnValue("total_tid_num", circleBbsItem.getTotal_tid_num());
		
		if (0 == circleBbsItem.getFid()) {
			ub.where().eq("bid", circleBbsItem.getBid());
		} else {
			ub.where().eq("fid", circleBbsItem.getFid());
		}
		return update(ub.prepare());
	}
	
	// 게시 시간 기록을 업데이트
	public int updateLastTheadTime(CircleBBsItemResponseData circleBbsItem) throws SQLException {
		// Selects rows the same way as updateData but writes only last_thread_created_at.
		UpdateBuilder<CircleBBsItemResponseData, String> ub = updateBuilder();
		ub.updateColumnValue("last_thread_created_at", circleBbsItem.getLast_thread_create_at());
		
		if (0 == circleBbsItem.getFid()) {
			ub.where().eq("bid", circleBbsItem.getBid());
		} else {
			ub.where().eq("fid", circleBbsItem.getFid());
		}
		return update(ub.prepare());
	}
}

/*
 * Reads, counts and deletes LoginUserData rows by their UID column. Each method builds a fresh
 * builder, and every list is ordered by UID ascending.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.LoginUserData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class UserDao extends BaseDaoImpl<LoginUserData, String> {

	protected UserDao(Class<LoginUserData> dataClass) throws SQLException {
		super(dataClass);
	}
	public UserDao(DatabaseHelper helper)throws SQLException{
		super(helper.getConnectionSource(),LoginUserData.class);
	}
	public UserDao(ConnectionSource connectionSource, Class<LoginUserData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	/**
	 * Returns how many rows carry this UID; a result above 0 means the user is already stored.
	 */
	public long queryCount(long uid) throws SQLException {
		QueryBuilder<LoginUserData, String> qb = queryBuilder();
		Where<LoginUserData, String> where = qb.where();
		qb.setCountOf(true);
		where.eq("UID", uid);
		PreparedQuery<LoginUserData> query = qb.prepare();
        return countOf(query);
    }
	
	public List<LoginUserData> queryList(long uid) throws SQLException {
		QueryBuilder<LoginUserData, String> qb = queryBuilder();
		Where<LoginUserData, String> where = qb.where();
		where.eq("UID", uid);
		qb.orderBy("UID", true);
		PreparedQuery<LoginUserData> query = qb.prepare();
        return query(query);
    }
	/**
	 * page is zero-based. With pageSize 5, page 1 skips 5 rows and returns at most the next 5.
	 */
	public List<LoginUserData> queryList(long uid,long page,long pageSize) throws SQLException {
		QueryBuilder<LoginUserData, String> qb = queryBuilder();
		Where<LoginUserData, String> where = qb.where();
		where.eq("UID", uid);
		qb.offset(page*pageSize);
		qb.limit(pageSize);
		qb.orderBy("UID", true);
		PreparedQuery<LoginUserData> query = qb.prepare();
        return query(query);
    }
	/**
	 * Lists every stored user row, starting with the lowest UID.
	 */
	public List<LoginUserData> queryListAll() throws SQLException {
		QueryBuilder<LoginUserData, String> qb = queryBuilder();
		qb.orderBy("UID", true);
		PreparedQuery<LoginUserData> query = qb.prepare();
        return query(query);
    }
	/**
	 * Deletes the rows with this numeric UID and returns the count removed.
	 */
	public int deleteList(long uid) throws SQLException {
		DeleteBuilder<LoginUserData, String> db = deleteBuilder();
		db.where().eq("UID", uid);
		return delete(db.prepare());
	}
	/**
	 * Same delete, but with the UID given as a String. The inner delete call gets a
	 * PreparedDelete, so it resolves to the inherited delete(PreparedDelete) rather than back to
	 * this method.
	 */
	public int delete(String uid) throws SQLException {
		DeleteBuilder<LoginUserData,String> db = deleteBuilder();
		db.where().eq("UID", uid);
		return delete(db.prepare());
	}

}

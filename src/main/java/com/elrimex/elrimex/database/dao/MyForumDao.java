/*
 * Stores and looks up favourite-forum rows (GetFavForumResponseData) through ORMLite, with a
 * String id type. Each method builds a fresh query or delete builder and adds equality tests
 * joined by AND. It then prepares the statement and runs it through the inherited query, delete or
 * countOf call. The calls share nothing except the connection source the DAO was built with.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.GetFavForumResponseData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class MyForumDao extends BaseDaoImpl<GetFavForumResponseData,String> {

	/**
	 * This constructor leaves the DAO without a connection source, so setConnectionSource and
	 * initialize must be called before any query runs.
	 */
	protected MyForumDao(Class<GetFavForumResponseData> dataClass)
			throws SQLException {
		super(dataClass);
	}
	/**
	 * Binds the DAO to the helper's connection source, so every statement below runs on that
	 * database.
	 */
	public MyForumDao(DatabaseHelper helper)throws SQLException{
		super(helper.getConnectionSource(),GetFavForumResponseData.class);
	}
	public MyForumDao(ConnectionSource connectionSource,
			Class<GetFavForumResponseData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	/**
	 * Returns every row whose Rid, Uid, Isfav, IsSystem and City all equal the given values, or an
	 * empty list when none match.
	 */
	public List<GetFavForumResponseData> queryList(String rid, String uid, String isfav, String IsSystem, String City) throws SQLException {
		QueryBuilder<GetFavForumResponseData,String> qb = queryBuilder();
		// Each eq adds one test and each and() joins the test before it to the one after it, so
		// all five conditions must hold.
		Where<GetFavForumResponseData,String> where = qb.where();
		where.eq("Rid", rid);
		where.and();
		where.eq("Uid", uid);
		where.and();
		where.eq("Isfav", isfav);
		where.and();
		where.eq("IsSystem", IsSystem);
		where.and();
		where.eq("City", City);
		PreparedQuery<GetFavForumResponseData> query = qb.prepare();
        return query(query);
    }
	/**
	 * Deletes the rows that match all five values and returns the number the database reports as
	 * removed.
	 */
	public int delList(String rid, String uid, String isfav, String IsSystem, String City) throws SQLException {
		DeleteBuilder<GetFavForumResponseData,String> db = deleteBuilder();
		Where<GetFavForumResponseData,String> where = db.where();
		where.eq("Rid", rid);
		where.and();
		where.eq("Uid", uid);
		where.and();
		where.eq("Isfav", isfav);
		where.and();
		where.eq("IsSystem", IsSystem);
		where.and();
		where.eq("City", City);
		PreparedDelete<GetFavForumResponseData> query = db.prepare();
        return delete(query);
	}

	/**
	 * Looser variant that skips the Isfav and IsSystem tests. It clears every row for this Rid,
	 * Uid and City, whatever those two columns hold.
	 */
	public int delList(String rid, String uid, String City) throws SQLException {
		DeleteBuilder<GetFavForumResponseData,String> db = deleteBuilder();
		Where<GetFavForumResponseData,String> where = db.where();
		where.eq("Rid", rid);
		where.and();
		where.eq("Uid", uid);
		where.and();
		where.eq("City", City);
		PreparedDelete<GetFavForumResponseData> query = db.prepare();
        return delete(query);
	}

	/**
	 * Tests six columns, including Type, which queryList does not filter on. Note that uid comes
	 * before rid in the argument order.
	 */
	public long queryCount( String uid , String rid, String isfav, String isSystem, String city, String type) throws SQLException {
		QueryBuilder<GetFavForumResponseData,String> qb = queryBuilder();
		Where<GetFavForumResponseData,String> where = qb.where();
		// countOf accepts only a query prepared as a count, so setCountOf(true) must be called
		// before prepare().
		qb.setCountOf(true);
		where.eq("Uid", uid);
		where.and();
		where.eq("Rid", rid);
		where.and();
		where.eq("Isfav", isfav);
		where.and();
		where.eq("IsSystem", isSystem);
		where.and();
		where.eq("City", city);
		where.and();
		where.eq("Type", type);
		PreparedQuery<GetFavForumResponseData> query = qb.prepare();
        return countOf(query);
    }

	/**
	 * Counts rows by the lower-case fid and cityname columns rather than by the columns used
	 * above.
	 */
	public long queryCountOne(String fid, String cityname)
			throws SQLException {
		QueryBuilder<GetFavForumResponseData,String> qb = queryBuilder();
		Where<GetFavForumResponseData,String> where = qb.where();
		qb.setCountOf(true);
		where.eq("fid", fid);
		where.and();
		where.eq("cityname", cityname);
		PreparedQuery<GetFavForumResponseData> query = qb.prepare();
        return countOf(query);
	}

	/**
	 * Deletes by the same fid and cityname pair that queryCountOne counts, and returns the number
	 * of rows removed.
	 */
	public int delListOne(String fid, String cityname) throws SQLException {
		DeleteBuilder<GetFavForumResponseData,String> db = deleteBuilder();
		Where<GetFavForumResponseData,String> where = db.where();
		where.eq("fid", fid);
		where.and();
		where.eq("cityname", cityname);
		PreparedDelete<GetFavForumResponseData> query = db.prepare();
        return delete(query);
	}

}

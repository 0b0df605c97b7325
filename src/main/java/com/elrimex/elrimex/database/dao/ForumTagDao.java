/*
 * Looks up, deletes and counts ForumTagData rows through ORMLite builders, each method ANDing
 * exact-equality tests on its columns. The two lookups match on the lowercase fid, city and id
 * columns and return the rows themselves, so the caller checks whether the list is empty. The
 * delete and count methods match on the capitalised Rid, Uid, Isfav, IsSystem, City and Type
 * columns. No state is kept beyond what BaseDaoImpl holds.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.ForumTagData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class ForumTagDao extends BaseDaoImpl<ForumTagData, String>{

	/**
	 * Until setConnectionSource and initialize are called, this instance has no connection to run
	 * statements on.
	 */
	protected ForumTagDao(Class<ForumTagData> dataClass) throws SQLException {
		super(dataClass);
	}
	
	/**
	 * Takes its connection source from the helper.
	 */
	public ForumTagDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), ForumTagData.class);
	}

	public ForumTagDao(ConnectionSource connectionSource,
			Class<ForumTagData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	/*判断数据库里面有没有数据，包括当前所在圈，城市，id*/
    public List<ForumTagData> queryExistList(long fid, String city,long id) throws SQLException {
    	// fid and id are bound as long values, so they are compared as numbers. An empty result
    	// means no row has that forum, city and id together.
    	QueryBuilder<ForumTagData, String> queryBuilder = queryBuilder();
    	Where<ForumTagData, String> where = queryBuilder.where();
    	where.eq("fid", fid);
    	where.and();
    	where.eq("city", city);
    	where.and();
    	where.eq("id", id);
    	PreparedQuery<ForumTagData> preparedQuery = queryBuilder.prepare();
    	List<ForumTagData> list = query(preparedQuery);
    	return list;
    }
    
    /*判断数据库里面有没有数据，包括当前所在圈，当前所在城市*/
    public List<ForumTagData> queryExistListByFC(long fid, String city) throws SQLException {
    	// Without the id condition, this returns every row for the forum and city, and an empty
    	// list when there is none.
    	QueryBuilder<ForumTagData, String> queryBuilder = queryBuilder();
    	Where<ForumTagData, String> where = queryBuilder.where();
    	where.eq("fid", fid);
    	where.and();
    	where.eq("city", city);
    	PreparedQuery<ForumTagData> preparedQuery = queryBuilder.prepare();
    	List<ForumTagData> list = query(preparedQuery);
    	return list;
    }
    
    /**
     * The tid argument is matched against the Rid column, and all five conditions must hold for a
     * row to be removed. Returns the number of rows deleted, or 0.
     */
    public int delList(String tid, String uid, String isfav, String isSystem, String cityName) throws SQLException {
    	DeleteBuilder<ForumTagData, String> deleteBuilder = deleteBuilder();
    	Where<ForumTagData, String> where = deleteBuilder.where();
    	where.eq("Rid", tid);
    	where.and();
    	where.eq("Uid", uid);
    	where.and();
    	where.eq("Isfav", isfav);
    	where.and();
    	where.eq("IsSystem", isSystem);
    	where.and();
    	where.eq("City", cityName);
    	PreparedDelete<ForumTagData> preparedDelete = deleteBuilder.prepare();
    	int result = super.delete(preparedDelete);
    	return result;
    }
       
    /**
     * Matching on Rid, Uid and City alone removes those rows whatever their Isfav or IsSystem
     * values are.
     */
    public int delList(String rid,String uid, String cityName) throws SQLException {
    	DeleteBuilder<ForumTagData, String> deleteBuilder = deleteBuilder();
    	Where<ForumTagData, String> where = deleteBuilder.where();
    	where.eq("Rid", rid);
    	where.and();
    	where.eq("Uid", uid);
    	where.and();
    	where.eq("City", cityName);
    	PreparedDelete<ForumTagData> preparedDelete = deleteBuilder.prepare();
    	int result = super.delete(preparedDelete);
    	return result;
    }
    
    /**
     * The first argument is uid and the second is rid. A row is counted only when all six columns
     * are equal to the arguments.
     */
    public long queryCount(String uid,String rid, String isfav, String isSystem, String cityName, String type) throws SQLException {
    	QueryBuilder<ForumTagData, String> queryBuilder = queryBuilder();
    	Where<ForumTagData, String> where = queryBuilder.where();
    	// Must precede prepare(): countOf accepts only a count query, and this flag makes the
    	// select return COUNT(*), which is 0 when no row matches.
    	queryBuilder.setCountOf(true);
    	where.eq("Uid", uid);
    	where.and();
    	where.eq("Rid", rid);
    	where.and();
    	where.eq("Isfav", isfav);
    	where.and();
    	where.eq("IsSystem", isSystem);
    	where.and();
    	where.eq("City", cityName);
    	where.and();
    	where.eq("Type", type);
    	PreparedQuery<ForumTagData> preparedQuery = queryBuilder.prepare();
    	long count = super.countOf(preparedQuery);
    	return count;
    }
}

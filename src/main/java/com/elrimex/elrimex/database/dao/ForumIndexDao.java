/*
 * Reads, counts and deletes ForumIndex rows through ORMLite builders. Each method ANDs together
 * exact-equality tests on the columns it names and hands the prepared statement to the query,
 * delete or countOf method inherited from BaseDaoImpl. Apart from the connection source and table
 * setup passed to the superclass, the DAO keeps no state of its own. The methods do not all take
 * their identifying arguments in the same order: queryList and the delete methods take the Rid
 * value first, while both queryCount overloads take uid first.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.ForumIndex;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class ForumIndexDao extends BaseDaoImpl<ForumIndex, String> {
	/**
	 * A DAO built with only the entity class has no connection source yet, and ORMLite needs
	 * setConnectionSource and initialize called on it before any statement can run.
	 */
	protected ForumIndexDao(Class<ForumIndex> dataClass) throws SQLException {
		super(dataClass);
	}
	
	/**
	 * Uses the connection source the helper returns.
	 */
	public ForumIndexDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), ForumIndex.class);
	}

	public ForumIndexDao(ConnectionSource connectionSource,
			Class<ForumIndex> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	/**
	 * Returns the rows whose Rid, Uid, Isfav, IsSystem and City all equal the arguments, with tid
	 * matched against Rid. Each where.and() joins the condition before it to the one after, so a
	 * single differing column excludes a row. The result is an empty list when nothing matches.
	 */
	public List<ForumIndex> queryList(String tid, String uid, String isfav, String isSystem, String cityName) throws SQLException {
    	QueryBuilder<ForumIndex, String> queryBuilder = queryBuilder();
    	Where<ForumIndex, String> where = queryBuilder.where();
    	where.eq("Rid", tid);
    	where.and();
    	where.eq("Uid", uid);
    	where.and();
    	where.eq("Isfav", isfav);
    	where.and();
    	where.eq("IsSystem", isSystem);
    	where.and();
    	where.eq("City", cityName);
    	PreparedQuery<ForumIndex> preparedQuery = queryBuilder.prepare();
    	List<ForumIndex> list = query(preparedQuery);
    	return list;
    }
	
	 /**
	  * Removes the rows that queryList would return for the same five arguments. Returns the
	  * number of rows the database reports deleted, which is 0 when none match.
	  */
	 public int delList(String tid, String uid, String isfav, String isSystem, String cityName) throws SQLException {
	    	DeleteBuilder<ForumIndex, String> deleteBuilder = deleteBuilder();
	    	Where<ForumIndex, String> where = deleteBuilder.where();
	    	where.eq("Rid", tid);
	    	where.and();
	    	where.eq("Uid", uid);
	    	where.and();
	    	where.eq("Isfav", isfav);
	    	where.and();
	    	where.eq("IsSystem", isSystem);
	    	where.and();
	    	where.eq("City", cityName);
	    	PreparedDelete<ForumIndex> preparedDelete = deleteBuilder.prepare();
	    	int result = super.delete(preparedDelete);
	    	return result;
	    }
	 
	 /**
	  * Matches Type in place of City and binds fid to the Rid column. Rows from any city that
	  * share this Rid, Uid, Isfav, IsSystem and Type are removed.
	  */
	 public int delListboard(String fid, String uid, String isfav, String isSystem, String type) throws SQLException {
	    	DeleteBuilder<ForumIndex, String> deleteBuilder = deleteBuilder();
	    	Where<ForumIndex, String> where = deleteBuilder.where();
	    	where.eq("Rid", fid);
	    	where.and();
	    	where.eq("Uid", uid);
	    	where.and();
	    	where.eq("Isfav", isfav);
	    	where.and();
	    	where.eq("IsSystem", isSystem);
	    	where.and();
	    	where.eq("Type", type);
	    	PreparedDelete<ForumIndex> preparedDelete = deleteBuilder.prepare();
	    	int result = super.delete(preparedDelete);
	    	return result;
	    }
	    
	 /**
	  * Matches only Rid, Uid and City, so it removes those rows whatever their Isfav, IsSystem or
	  * Type values are.
	  */
	 public int delList(String rid,String uid, String cityName) throws SQLException {
	    	DeleteBuilder<ForumIndex, String> deleteBuilder = deleteBuilder();
	    	Where<ForumIndex, String> where = deleteBuilder.where();
	    	where.eq("Rid", rid);
	    	where.and();
	    	where.eq("Uid", uid);
	    	where.and();
	    	where.eq("City", cityName);
	    	PreparedDelete<ForumIndex> preparedDelete = deleteBuilder.prepare();
	    	int result = super.delete(preparedDelete);
	    	return result;
	    }
    
    /**
     * Counts the rows that match all six columns. Callers must pass uid before rid here; passing
     * them in queryList's order counts a different set of rows.
     */
    public long queryCount(String uid,String rid, String isfav, String isSystem, String cityName, String type) throws SQLException {
    	QueryBuilder<ForumIndex, String> queryBuilder = queryBuilder();
    	Where<ForumIndex, String> where = queryBuilder.where();
    	// countOf rejects a prepared query that is not a count query. This flag must therefore be
    	// set before prepare(), and it turns the select into a row count.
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
    	PreparedQuery<ForumIndex> preparedQuery = queryBuilder.prepare();
    	long count = super.countOf(preparedQuery);
    	return count;
    }
    
    /**
     * Leaves out the City condition, so the count includes matching rows from every city.
     */
    public long queryCount(String uid,String rid, String isfav, String isSystem, String type) throws SQLException {
    	QueryBuilder<ForumIndex, String> queryBuilder = queryBuilder();
    	Where<ForumIndex, String> where = queryBuilder.where();
    	queryBuilder.setCountOf(true);
    	where.eq("Uid", uid);
    	where.and();
    	where.eq("Rid", rid);
    	where.and();
    	where.eq("Isfav", isfav);
    	where.and();
    	where.eq("IsSystem", isSystem);
    	where.and();
    	where.eq("Type", type);
    	PreparedQuery<ForumIndex> preparedQuery = queryBuilder.prepare();
    	long count = super.countOf(preparedQuery);
    	return count;
    }
}

package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.PostDraft;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

/**
 * 帖子草稿箱的Dao访问层
 **/
public class PostDraftDao extends BaseDaoImpl<PostDraft, String> {

	public PostDraftDao(Class<PostDraft> dataClass) throws SQLException {
		super(dataClass);
	}

	public PostDraftDao(ConnectionSource connectionSource,
			Class<PostDraft> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public PostDraftDao(DatabaseHelper databaseHelper) throws SQLException {
		super(databaseHelper.getConnectionSource(), PostDraft.class);
	}

	/**
	 * Deletes only rows that match all four values at once and returns how many were removed, 0
	 * when none matched.
	 */
	public int delete(String _Fid, String _Content, String _Path, String _Time)
			throws SQLException {
		DeleteBuilder<PostDraft, String> deleteBuilder = this.deleteBuilder();
		Where<PostDraft, String> where = deleteBuilder.where();
		where.eq("Fid", _Fid);
		where.and();
		where.eq("Content", _Content);
		where.and();
		where.eq("Path", _Path);
		where.and();
		where.eq("Time", _Time);
		return this.delete(deleteBuilder.prepare());
	}

	/**
	 * The argument order picks the overload: (int, String) here matches Flag and Tid, while
	 * (String, int) below matches Flag and Path.
	 */
	public int delete(int _flag, String _Tid) throws SQLException {
		DeleteBuilder<PostDraft, String> deleteBuilder = this.deleteBuilder();
		Where<PostDraft, String> where = deleteBuilder.where();
		where.eq("Flag", _flag);
		where.and();
		where.eq("Tid", _Tid);
		return this.delete(deleteBuilder.prepare());
	}

	public int delete(String _path, int _flag) throws SQLException {
		DeleteBuilder<PostDraft, String> deleteBuilder = this.deleteBuilder();
		Where<PostDraft, String> where = deleteBuilder.where();
		where.eq("Flag", _flag);
		where.and();
		where.eq("Path", _path);
		return this.delete(deleteBuilder.prepare());
	}

	/**
	 * Removes every row with this Path, whatever its Flag or State.
	 */
	public int deleteByPath(String _path) throws SQLException {
		DeleteBuilder<PostDraft, String> deleteBuilder = this.deleteBuilder();
		deleteBuilder.where().eq("Path", _path);
		return this.delete(deleteBuilder.prepare());
	}

	public List<PostDraft> queryList(String _path, int _flag)
			throws SQLException {
		QueryBuilder<PostDraft, String> qb = this.queryBuilder();
		Where<PostDraft, String> where = qb.where();
		where.eq("Flag", _flag);
		where.and();
		where.eq("Path", _path);
		// Sets no ordering, unlike the flag-based lists below.
		return this.query(qb.prepare());
	}

	public List<PostDraft> queryList(String _path) throws SQLException {
		QueryBuilder<PostDraft, String> qb = this.queryBuilder();
		qb.where().eq("Path", _path);
		return this.query(qb.prepare());
	}

	public List<PostDraft> queryList(int flag, int state) throws SQLException {
		QueryBuilder<PostDraft, String> qb = this.queryBuilder();
		Where<PostDraft, String> where = qb.where();
		where.eq("Flag", flag);
		where.and();
		where.eq("State", state);
		// Passing false sorts Time descending, so the largest value comes first.
		qb.orderBy("Time", false);
		return this.query(qb.prepare());
	}

	public List<PostDraft> queryList(int flag) throws SQLException {
		QueryBuilder<PostDraft, String> qb = this.queryBuilder();
		qb.where().eq("Flag", flag);
		qb.orderBy("Time", false);
		return this.query(qb.prepare());
	}

	public List<PostDraft> queryList(String fid, String content, String path,
			int flag) throws SQLException {
		QueryBuilder<PostDraft, String> qb = this.queryBuilder();
		Where<PostDraft, String> where = qb.where();
		where.eq("Fid", fid);
		where.and();
		where.eq("Content", content);
		where.and();
		where.eq("Path", path);
		where.and();
		where.eq("Flag", flag);
		// A row is listed only if each of the four values equals its stored column exactly.
		qb.orderBy("Time", false);
		return this.query(qb.prepare());
	}

	/**
	 * Returns the same rows and order as queryList(flag, state) but takes state first; swapping
	 * the two int arguments still compiles.
	 */
	public List<PostDraft> queryList_caogao(int _state, int _flag)
			throws SQLException {
		QueryBuilder<PostDraft, String> qb = this.queryBuilder();
		Where<PostDraft, String> where = qb.where();
		where.eq("State", _state);
		where.and();
		where.eq("Flag", _flag);
		qb.orderBy("Time", false);
		return this.query(qb.prepare());
	}

	/**
	 * Runs the same query as queryList(int flag).
	 */
	public List<PostDraft> queryList_nofasong(int _flag) throws SQLException {
		QueryBuilder<PostDraft, String> qb = this.queryBuilder();
		qb.where().eq("Flag", _flag);
		qb.orderBy("Time", false);
		return this.query(qb.prepare());
	}

	/**
	 * Sets State on every row sharing this Path and returns the number of rows changed; other
	 * columns are left as they are.
	 */
	public int updateState(String _path, int state) throws SQLException {
		UpdateBuilder<PostDraft, String> ub = this.updateBuilder();
		ub.where().eq("Path", _path);
		ub.updateColumnValue("State", state);
		return this.update(ub.prepare());
	}

	/**
	 * Works like updateState but selects rows by an exact Time match; a result of 0 means no row
	 * had that Time.
	 */
	public int updateStateByTime(String time, int state) throws SQLException {
		UpdateBuilder<PostDraft, String> ub = this.updateBuilder();
		ub.where().eq("Time", time);
		ub.updateColumnValue("State", state);
		return this.update(ub.prepare());
	}
}

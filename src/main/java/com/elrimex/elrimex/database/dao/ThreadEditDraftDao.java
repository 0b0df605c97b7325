package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.ThreadEditDraftData;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

/**
 * 帖子草稿箱的Dao访问层
 **/
public class ThreadEditDraftDao extends BaseDaoImpl<ThreadEditDraftData, String> {

	public ThreadEditDraftDao(DatabaseHelper databaseHelper) throws SQLException {
		super(databaseHelper.getConnectionSource(), ThreadEditDraftData.class);
	}
	
	public ThreadEditDraftDao(Class<ThreadEditDraftData> dataClass) throws SQLException {
		super(dataClass);
	}

	public ThreadEditDraftDao(ConnectionSource connectionSource,
			Class<ThreadEditDraftData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	/**
	 * Removes only rows equal on all four columns and returns the count, 0 if none matched.
	 */
	public int delete(String _Fid, String _Content, String _Path, String _Time)
			throws SQLException {
		DeleteBuilder<ThreadEditDraftData, String> deleteBuilder = this.deleteBuilder();
		Where<ThreadEditDraftData, String> where = deleteBuilder.where();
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
	 * The overload is chosen by argument types: (int, String) matches Flag and Tid, and (String,
	 * int) below matches Flag and Path.
	 */
	public int delete(int _flag, String _Tid) throws SQLException {
		DeleteBuilder<ThreadEditDraftData, String> deleteBuilder = this.deleteBuilder();
		Where<ThreadEditDraftData, String> where = deleteBuilder.where();
		where.eq("Flag", _flag);
		where.and();
		where.eq("Tid", _Tid);
		return this.delete(deleteBuilder.prepare());
	}

	public int delete(String _path, int _flag) throws SQLException {
		DeleteBuilder<ThreadEditDraftData, String> deleteBuilder = this.deleteBuilder();
		Where<ThreadEditDraftData, String> where = deleteBuilder.where();
		where.eq("Flag", _flag);
		where.and();
		where.eq("Path", _path);
		return this.delete(deleteBuilder.prepare());
	}

	public int deleteById(long id) throws SQLException {
		DeleteBuilder<ThreadEditDraftData, String> deleteBuilder = this.deleteBuilder();
		// Deletes by the Id column; delete1 below runs the identical statement.
		deleteBuilder.where().eq("Id", id);
		return this.delete(deleteBuilder.prepare());
	}
	
	public int delete1(long id) throws SQLException {
		DeleteBuilder<ThreadEditDraftData, String> deleteBuilder = this.deleteBuilder();
		deleteBuilder.where().eq("Id", id);
		return this.delete(deleteBuilder.prepare());
	}
	
	public int deleteByPath(String _path) throws SQLException {
		DeleteBuilder<ThreadEditDraftData, String> deleteBuilder = this.deleteBuilder();
		// Clears every row at this Path, regardless of Flag or State.
		deleteBuilder.where().eq("Path", _path);
		return this.delete(deleteBuilder.prepare());
	}

	public List<ThreadEditDraftData> queryList(String _path, int _flag)
			throws SQLException {
		QueryBuilder<ThreadEditDraftData, String> qb = this.queryBuilder();
		Where<ThreadEditDraftData, String> where = qb.where();
		where.eq("Flag", _flag);
		where.and();
		where.eq("Path", _path);
		return this.query(qb.prepare());
	}
	
	/**
	 * Returns all of the user's rows with the largest createTime first, with no paging.
	 */
	public List<ThreadEditDraftData> queryAllByUid(long uid) throws SQLException {
		QueryBuilder<ThreadEditDraftData, String> qb = this.queryBuilder();
		qb.where().eq("uid", uid);
		qb.orderBy("createTime", false);
		return this.query(qb.prepare());
	}
	
	public List<ThreadEditDraftData> queryListByPage(int page, long uid) throws SQLException {
		QueryBuilder<ThreadEditDraftData, String> qb = this.queryBuilder();
		qb.where().eq("uid", uid);
		// Descending Id puts the highest Id first, so pages run from the largest Id down.
		qb.orderBy("Id", false);
		// Pages are 1-based with 20 rows each: page 1 gives offset 0, and page 3 gives offset 40
		// and rows 41 to 60. The 0L makes the arithmetic long, so a large page number cannot
		// overflow int.
		qb.offset((0L + page - 1) * 20);
		qb.limit(20L);
		return this.query(qb.prepare());
	}

	public List<ThreadEditDraftData> queryList(String _path) throws SQLException {
		QueryBuilder<ThreadEditDraftData, String> qb = this.queryBuilder();
		qb.where().eq("Path", _path);
		return this.query(qb.prepare());
	}
	
	public ThreadEditDraftData queryItemById(long po) throws SQLException {
		QueryBuilder<ThreadEditDraftData, String> qb = this.queryBuilder();
		qb.where().eq("Id", po);
		qb.orderBy("Id", false);
		List<ThreadEditDraftData> datas = this.query(qb.prepare());
		// Returns null instead of throwing when nothing matches; if several rows share the value,
		// only the first is returned.
		if (datas != null && datas.size() > 0) {
			return datas.get(0);
		}
		return null;
	}
	
	public ThreadEditDraftData queryItemByTime(long time) throws SQLException {
		QueryBuilder<ThreadEditDraftData, String> qb = this.queryBuilder();
		// Matches createTime exactly, so the caller must pass the stored value; when several
		// drafts share that time, the Id ordering returns the one with the highest Id.
		qb.where().eq("createTime", time);
		qb.orderBy("Id", false);
		List<ThreadEditDraftData> datas = this.query(qb.prepare());
		if (datas != null && datas.size() > 0) {
			return datas.get(0);
		}
		return null;
	}

	public List<ThreadEditDraftData> queryList(int flag, int state) throws SQLException {
		QueryBuilder<ThreadEditDraftData, String> qb = this.queryBuilder();
		Where<ThreadEditDraftData, String> where = qb.where();
		where.eq("Flag", flag);
		where.and();
		where.eq("State", state);
		// Passing false sorts Time descending, with the largest value first.
		qb.orderBy("Time", false);
		return this.query(qb.prepare());
	}

	public List<ThreadEditDraftData> queryList(int flag) throws SQLException {
		QueryBuilder<ThreadEditDraftData, String> qb = this.queryBuilder();
		qb.where().eq("Flag", flag);
		qb.orderBy("Time", false);
		return this.query(qb.prepare());
	}

	public List<ThreadEditDraftData> queryList(String fid, String content, String path,
			int flag) throws SQLException {
		QueryBuilder<ThreadEditDraftData, String> qb = this.queryBuilder();
		Where<ThreadEditDraftData, String> where = qb.where();
		where.eq("Fid", fid);
		where.and();
		where.eq("Content", content);
		where.and();
		where.eq("Path", path);
		where.and();
		where.eq("Flag", flag);
		// A row is listed only when all four values equal the stored ones.
		qb.orderBy("Time", false);
		return this.query(qb.prepare());
	}

	/**
	 * Uses the same filter and order as queryList(flag, state) but takes state first; swapping the
	 * two ints compiles without error.
	 */
	public List<ThreadEditDraftData> queryList_caogao(int _state, int _flag)
			throws SQLException {
		QueryBuilder<ThreadEditDraftData, String> qb = this.queryBuilder();
		Where<ThreadEditDraftData, String> where = qb.where();
		where.eq("State", _state);
		where.and();
		where.eq("Flag", _flag);
		qb.orderBy("Time", false);
		return this.query(qb.prepare());
	}

	/**
	 * Identical to queryList(int flag).
	 */
	public List<ThreadEditDraftData> queryList_nofasong(int _flag) throws SQLException {
		QueryBuilder<ThreadEditDraftData, String> qb = this.queryBuilder();
		qb.where().eq("Flag", _flag);
		qb.orderBy("Time", false);
		return this.query(qb.prepare());
	}

	public int updateState(String _path, int state) throws SQLException {
		UpdateBuilder<ThreadEditDraftData, String> ub = this.updateBuilder();
		ub.where().eq("Path", _path);
		// Changes only State, on every row with this Path, and returns the count updated.
		ub.updateColumnValue("State", state);
		return this.update(ub.prepare());
	}

	public int updateStateByTime(String time, int state) throws SQLException {
		UpdateBuilder<ThreadEditDraftData, String> ub = this.updateBuilder();
		// Matches Time exactly; a result of 0 means no row had that value.
		ub.where().eq("Time", time);
		ub.updateColumnValue("State", state);
		return this.update(ub.prepare());
	}
}

/*
 * Opens the app's SQLite database file through OrmLite and keeps its table set. createTables makes
 * one table per data class, and both the first-open path and the version-upgrade path end by
 * calling it. On an upgrade only the GetMyInfoResponseData and UserReplyData tables are dropped,
 * so their rows are discarded and rebuilt empty while every other table keeps its rows. The DAO
 * classes get their ConnectionSource from an instance of this helper.
 */
package com.elrimex.elrimex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.elrimex.elrimex.communication.data.AlbumList;
import com.elrimex.elrimex.communication.data.BbsSearchKeyData;
import com.elrimex.elrimex.communication.data.ChatLog;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.DialogDataBean;
import com.elrimex.elrimex.communication.data.DiscoveryItem;
import com.elrimex.elrimex.communication.data.GetFavForumResponseData;
import com.elrimex.elrimex.communication.data.GetForumByFidsResponseData;
import com.elrimex.elrimex.communication.data.GetHisInfoResponseData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.IndexGetData;
import com.elrimex.elrimex.communication.data.MyFavBookrackNovel;
import com.elrimex.elrimex.communication.data.MyFidData;
import com.elrimex.elrimex.communication.data.MyPhotoList;
import com.elrimex.elrimex.communication.data.PostDraft;
import com.elrimex.elrimex.communication.data.PostImageCache;
import com.elrimex.elrimex.communication.data.PostList;
import com.elrimex.elrimex.communication.data.ThreadEditDraftData;
import com.elrimex.elrimex.communication.data.UploadImage;
import com.elrimex.elrimex.communication.data.UserReplyData;
import com.elrimex.elrimex.model.NearbyReadRecordData;
import com.elrimex.elrimex.util.LoggerUtil;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "elrimex.db";
	/**
	 * Raising this value makes the framework call onUpgrade on the next open, with the stored
	 * version as oldVer and this value as newVer.
	 */
	private static final int DATABASE_VERSION = 110;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Each call skips a table that already exists, so the method can run on every create and
	 * upgrade. All calls share one try block: if one throws, the error is logged and the tables
	 * listed after it are not created in that run.
	 */
	private void createTables(SQLiteDatabase db, ConnectionSource cs) {
		try {
			TableUtils.createTableIfNotExists(cs, GetMyInfoResponseData.class);
			TableUtils.createTableIfNotExists(cs, MyFidData.class);
			TableUtils.createTableIfNotExists(cs, GetHisInfoResponseData.class);
            TableUtils.createTableIfNotExists(cs, BbsSearchKeyData.class);
			TableUtils.createTableIfNotExists(cs, CircleBBsItemResponseData.class);
			TableUtils.createTableIfNotExists(cs, UserReplyData.class);
            TableUtils.createTableIfNotExists(cs, ThreadEditDraftData.class);
			TableUtils.createTableIfNotExists(cs, ChatLog.class);
            TableUtils.createTableIfNotExists(cs,PostImageCache.class);
			TableUtils.createTableIfNotExists(cs,NearbyReadRecordData.class);
			TableUtils.createTableIfNotExists(cs,DialogDataBean.class);
			TableUtils.createTableIfNotExists(cs, PostDraft.class);
			TableUtils.createTableIfNotExists(cs, AlbumList.class);
			TableUtils.createTableIfNotExists(cs, IndexGetData.class);
			TableUtils.createTableIfNotExists(cs, DiscoveryItem.class);
			TableUtils.createTableIfNotExists(cs, GetForumByFidsResponseData.class);
			TableUtils.createTableIfNotExists(cs, PostList.class);
			TableUtils.createTableIfNotExists(cs, GetFavForumResponseData.class);
			TableUtils.createTableIfNotExists(cs, MyFavBookrackNovel.class);
			TableUtils.createTableIfNotExists(cs, MyPhotoList.class);
			TableUtils.createTableIfNotExists(cs, UploadImage.class);
		} catch (SQLException e) {
			LoggerUtil.error(e);
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource cs) {
		createTables(db, cs);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource cs,
			int oldVer, int newVer) {
		// Returning here leaves the schema untouched when the version did not rise.
		if (newVer <= oldVer) {
			return;
		}
		// Passing true to dropTable ignores errors such as a table that is not there. Any
		// SQLException that still escapes is caught and logged, and the method goes on to recreate
		// tables.
		try {
			//User Table
			TableUtils.dropTable(cs, GetMyInfoResponseData.class, true);
            // Reply table list.
            TableUtils.dropTable(cs, UserReplyData.class, true);
		} catch (SQLException e) {
			LoggerUtil.error(e);
		}
		// Recreates the two dropped tables empty; the others already exist and are skipped.
		createTables(db, cs);
	}
	
}

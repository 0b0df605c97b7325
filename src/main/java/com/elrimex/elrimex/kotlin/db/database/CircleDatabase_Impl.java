/*
 * Room database implementation for the single circle table. It provides the schema SQL, a
 * validation check that compares the expected columns with the ones found on disk, invalidation
 * tracking for the table, and a lazily created DAO. createAllTables, onValidateSchema and the
 * identity hash all describe the same Circle entity, so a change to one has to match the other two
 * or validation fails when the database is opened.
 */
package com.elrimex.elrimex.kotlin.db.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.elrimex.elrimex.kotlin.db.dao.CircleDao;
import com.elrimex.elrimex.kotlin.db.dao.CircleDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CircleDatabase_Impl extends CircleDatabase {
    /**
     * Volatile so that the unsynchronized null check in dao sees a fully constructed
     * CircleDao_Impl published by another thread.
     */
    private volatile CircleDao _circleDao;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // false tells Room there are no foreign keys to handle while clearing, which matches the
        // empty foreign key set built in onValidateSchema.
        super.performClear(false, "circle");
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are tracked, only circle, so writes to that table are what
        // make the Flow from CircleDao.get emit again.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "circle");
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public RoomOpenDelegate createOpenDelegate() {
        // Schema version 1 plus two identity hashes. The first hash must match the value written
        // into room_master_table below, because Room compares the stored hash with this one on
        // open.
        return new RoomOpenDelegate(1, "0f60d8e04da82ce199adaaf5f3fb2190", "52a921ee3c5ba6e2ce17a909b29f04ce") {
            @Override // androidx.room.RoomOpenDelegate
            public void createAllTables(@NonNull SQLiteConnection connection) {
                // bidOrFid is the only primary key column and is AUTOINCREMENT; every other column
                // is NOT NULL, so an entity field left null cannot be inserted.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `circle` (`address` TEXT NOT NULL, `announce_status` TEXT NOT NULL, `announcement` TEXT NOT NULL, `bid` INTEGER NOT NULL, `bid_str` TEXT NOT NULL, `board_type` INTEGER NOT NULL, `can_publish_thread` INTEGER NOT NULL, `city_id` TEXT NOT NULL, `city_name` TEXT NOT NULL, `cover` TEXT NOT NULL, `description` TEXT NOT NULL, `display_name` TEXT NOT NULL, `domain` TEXT NOT NULL, `fid` INTEGER NOT NULL, `frontdomain` TEXT NOT NULL, `last_subject` TEXT NOT NULL, `last_thread_created_at` TEXT NOT NULL, `lat` TEXT NOT NULL, `lon` TEXT NOT NULL, `name` TEXT NOT NULL, `recom_type` INTEGER NOT NULL, `search_name` TEXT NOT NULL, `status` TEXT NOT NULL, `stick` TEXT NOT NULL, `subscribe` INTEGER NOT NULL, `subscribe_num` TEXT NOT NULL, `today_tid_num` TEXT NOT NULL, `total_tid_num` TEXT NOT NULL, `uid` INTEGER NOT NULL, `user_name` TEXT NOT NULL, `verify` INTEGER NOT NULL, `visit_num` TEXT NOT NULL, `bidOrFid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `last_now_tid_num` INTEGER NOT NULL)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row id means INSERT OR REPLACE always overwrites the same single row
                // rather than adding a new hash row each time tables are created.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f60d8e04da82ce199adaaf5f3fb2190')");
            }

            @Override // androidx.room.RoomOpenDelegate
            public void dropAllTables(@NonNull SQLiteConnection connection) {
                // Drops only circle. room_master_table is left for Room to manage.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `circle`");
            }

            @Override // androidx.room.RoomOpenDelegate
            public void onCreate(@NonNull SQLiteConnection connection) {
            }

            @Override // androidx.room.RoomOpenDelegate
            public void onOpen(@NonNull SQLiteConnection connection) {
                // Binds the invalidation tracker to the open connection; without this, changes to
                // circle would not reach observers.
                CircleDatabase_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override // androidx.room.RoomOpenDelegate
            public void onPreMigrate(@NonNull SQLiteConnection connection) {
                // Removes FTS sync triggers before any migration runs. With no FTS tables in this
                // schema there is none to remove.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override // androidx.room.RoomOpenDelegate
            public void onPostMigrate(@NonNull SQLiteConnection connection) {
            }

            @Override // androidx.room.RoomOpenDelegate
            @NonNull
            public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull SQLiteConnection connection) {
                // The capacity of 34 matches the 34 columns in the CREATE TABLE statement. Each
                // Column gives its name, SQL type, not-null flag and primary key position, where 0
                // means the column is not part of the key.
                Map<String, TableInfo.Column> columns = new HashMap<>(34);
                columns.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                columns.put("announce_status", new TableInfo.Column("announce_status", "TEXT", true, 0, null, 1));
                columns.put("announcement", new TableInfo.Column("announcement", "TEXT", true, 0, null, 1));
                columns.put("bid", new TableInfo.Column("bid", "INTEGER", true, 0, null, 1));
                columns.put("bid_str", new TableInfo.Column("bid_str", "TEXT", true, 0, null, 1));
                columns.put("board_type", new TableInfo.Column("board_type", "INTEGER", true, 0, null, 1));
                columns.put("can_publish_thread", new TableInfo.Column("can_publish_thread", "INTEGER", true, 0, null, 1));
                columns.put("city_id", new TableInfo.Column("city_id", "TEXT", true, 0, null, 1));
                columns.put("city_name", new TableInfo.Column("city_name", "TEXT", true, 0, null, 1));
                columns.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, 1));
                columns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                columns.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, 1));
                columns.put("domain", new TableInfo.Column("domain", "TEXT", true, 0, null, 1));
                columns.put("fid", new TableInfo.Column("fid", "INTEGER", true, 0, null, 1));
                columns.put("frontdomain", new TableInfo.Column("frontdomain", "TEXT", true, 0, null, 1));
                columns.put("last_subject", new TableInfo.Column("last_subject", "TEXT", true, 0, null, 1));
                columns.put("last_thread_created_at", new TableInfo.Column("last_thread_created_at", "TEXT", true, 0, null, 1));
                columns.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, 1));
                columns.put("lon", new TableInfo.Column("lon", "TEXT", true, 0, null, 1));
                columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                columns.put("recom_type", new TableInfo.Column("recom_type", "INTEGER", true, 0, null, 1));
                columns.put("search_name", new TableInfo.Column("search_name", "TEXT", true, 0, null, 1));
                columns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                columns.put("stick", new TableInfo.Column("stick", "TEXT", true, 0, null, 1));
                columns.put("subscribe", new TableInfo.Column("subscribe", "INTEGER", true, 0, null, 1));
                columns.put("subscribe_num", new TableInfo.Column("subscribe_num", "TEXT", true, 0, null, 1));
                columns.put("today_tid_num", new TableInfo.Column("today_tid_num", "TEXT", true, 0, null, 1));
                columns.put("total_tid_num", new TableInfo.Column("total_tid_num", "TEXT", true, 0, null, 1));
                columns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, 1));
                columns.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
                columns.put("verify", new TableInfo.Column("verify", "INTEGER", true, 0, null, 1));
                columns.put("visit_num", new TableInfo.Column("visit_num", "TEXT", true, 0, null, 1));
                // Primary key position 1 marks bidOrFid as the first and only key column, which
                // matches PRIMARY KEY in the table SQL.
                columns.put("bidOrFid", new TableInfo.Column("bidOrFid", "INTEGER", true, 1, null, 1));
                columns.put("last_now_tid_num", new TableInfo.Column("last_now_tid_num", "INTEGER", true, 0, null, 1));
                Set<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                Set<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo("circle", columns, foreignKeys, indices);
                // Reads the actual table layout from the open connection so it can be compared
                // with the expected layout field by field.
                TableInfo tableInfoRead = TableInfo.read(connection, "circle");
                // Any difference in columns, types, nullability, keys, foreign keys or indices
                // yields an invalid result whose message holds both the expected and the found
                // description, which makes the mismatched column visible.
                return !tableInfo.equals(tableInfoRead) ? new RoomOpenDelegate.ValidationResult(false, "circle(com.elrimex.elrimex.kotlin.api.response.Circle).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead) : new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so moving past version 1 needs migrations supplied
        // elsewhere.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map requiredTypeConverters = new HashMap();
        // Registers the converter classes CircleDao_Impl reports it needs, so Room can check at
        // build time that each one has been provided.
        requiredTypeConverters.put(CircleDao.class, CircleDao_Impl.getRequiredConverters());
        return requiredTypeConverters;
    }

    @Override // com.elrimex.elrimex.kotlin.db.database.CircleDatabase
    public CircleDao dao() {
        CircleDao circleDao;
        // The fast path returns the cached DAO without locking once it exists.
        if (this._circleDao != null) {
            return this._circleDao;
        }
        // The second null check under the lock stops two threads that both missed the fast path
        // from creating two DAO instances.
        synchronized (this) {
            if (this._circleDao == null) {
                this._circleDao = new CircleDao_Impl(this);
            }
            circleDao = this._circleDao;
        }
        return circleDao;
    }
}

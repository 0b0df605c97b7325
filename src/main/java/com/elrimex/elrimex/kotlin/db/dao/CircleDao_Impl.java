/*
 * Stores Circle objects in the SQLite table circle and reads them back, using Room's connection
 * API. It offers a replace-style insert, an update keyed on bidOrFid, a lookup of one row by
 * bidOrFid, and an observable list of all rows. The constructor builds two statement adapters
 * once. insert and update hand these adapters a connection inside a blocking write transaction,
 * and each adapter's bind method fills the SQL placeholders from the entity's getters. The two
 * readers prepare a SELECT, find each column's position by name, and rebuild every Circle from the
 * current row in the order its constructor expects. The bind positions, the column lists in the
 * SQL and the constructor arguments all follow one 34-column order, so a column added to one of
 * them must be added to all of them.
 */
package com.elrimex.elrimex.kotlin.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.elrimex.elrimex.kotlin.api.response.Circle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CircleDao_Impl implements CircleDao {
  // Every method borrows its connections from this database. DBUtil and FlowUtil open and release
  // the connection around each lambda.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert, so its SQL text and bind order are
  // fixed for the life of the DAO.
  private final EntityInsertAdapter<Circle> __insertAdapterOfCircle;

  // Although the adapter type covers delete or update, this instance carries only the UPDATE
  // statement below. handle() binds the entity and runs that statement.
  private final EntityDeleteOrUpdateAdapter<Circle> __updateAdapterOfCircle;

  // Only stores the database and creates both adapters. No SQL runs here; the statements execute
  // only when insert or update passes a connection to an adapter.
  public CircleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCircle = new EntityInsertAdapter<Circle>() {
      @Override
      @NonNull
      public String createQuery() {
        // With INSERT OR REPLACE, a row that collides with an existing row on a primary-key or
        // unique constraint replaces that row instead of failing. The 33rd placeholder is wrapped
        // in nullif(?, 0), so a bidOrFid of 0 is written as SQL NULL, while any other value, say
        // 57, is written unchanged.
        return "INSERT OR REPLACE INTO `circle` (`address`,`announce_status`,`announcement`,`bid`,`bid_str`,`board_type`,`can_publish_thread`,`city_id`,`city_name`,`cover`,`description`,`display_name`,`domain`,`fid`,`frontdomain`,`last_subject`,`last_thread_created_at`,`lat`,`lon`,`name`,`recom_type`,`search_name`,`status`,`stick`,`subscribe`,`subscribe_num`,`today_tid_num`,`total_tid_num`,`uid`,`user_name`,`verify`,`visit_num`,`bidOrFid`,`last_now_tid_num`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Circle entity) {
        if (entity.getAddress() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getAddress());
        }
        if (entity.getAnnounce_status() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAnnounce_status());
        }
        if (entity.getAnnouncement() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAnnouncement());
        }
        // Primitive numeric fields have no null case and are bound directly as 64-bit integers.
        // Int fields such as board_type widen to long without change.
        statement.bindLong(4, entity.getBid());
        if (entity.getBid_str() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getBid_str());
        }
        statement.bindLong(6, entity.getBoard_type());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. Both
        // readers turn any non-zero value back into true.
        final int _tmp = entity.getCan_publish_thread() ? 1 : 0;
        statement.bindLong(7, _tmp);
        if (entity.getCity_id() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getCity_id());
        }
        if (entity.getCity_name() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getCity_name());
        }
        if (entity.getCover() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getCover());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getDescription());
        }
        if (entity.getDisplay_name() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getDisplay_name());
        }
        if (entity.getDomain() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getDomain());
        }
        // fid, like bid, is a primitive long and is bound as an integer with no null branch.
        statement.bindLong(14, entity.getFid());
        if (entity.getFrontdomain() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getFrontdomain());
        }
        if (entity.getLast_subject() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getLast_subject());
        }
        if (entity.getLast_thread_created_at() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getLast_thread_created_at());
        }
        // lat and lon are bound as text, not as numbers, so the stored value is exactly the string
        // the entity holds.
        if (entity.getLat() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getLat());
        }
        if (entity.getLon() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getLon());
        }
        if (entity.getName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getName());
        }
        // recom_type is an int field and is bound as an integer. When it is read back, it is
        // narrowed to int again.
        statement.bindLong(21, entity.getRecom_type());
        if (entity.getSearch_name() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getSearch_name());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getStatus());
        }
        if (entity.getStick() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getStick());
        }
        // Same 1/0 encoding as can_publish_thread, applied to the subscribe flag at position 25.
        final int _tmp_1 = entity.getSubscribe() ? 1 : 0;
        statement.bindLong(25, _tmp_1);
        // subscribe_num, today_tid_num and total_tid_num are bound as text. last_now_tid_num at
        // position 34 is bound as an integer.
        if (entity.getSubscribe_num() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getSubscribe_num());
        }
        if (entity.getToday_tid_num() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getToday_tid_num());
        }
        if (entity.getTotal_tid_num() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getTotal_tid_num());
        }
        // uid and verify are primitives, so both are bound as integers with no null check.
        statement.bindLong(29, entity.getUid());
        if (entity.getUser_name() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getUser_name());
        }
        statement.bindLong(31, entity.getVerify());
        if (entity.getVisit_num() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getVisit_num());
        }
        // The raw value is bound here. The nullif in the SQL text, not this call, is what turns 0
        // into NULL.
        statement.bindLong(33, entity.getBidOrFid());
        // Position 34 is the last placeholder. Every index must match the column list in the SQL,
        // because a shifted index would store values in the wrong columns without any error.
        statement.bindLong(34, entity.getLast_now_tid_num());
      }
    };
    this.__updateAdapterOfCircle = new EntityDeleteOrUpdateAdapter<Circle>() {
      @Override
      @NonNull
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint violation abandons the statement and raises an error
        // instead of changing the row. Placeholders 1 to 34 set the columns, and placeholder 35
        // sits in the WHERE clause. If no row has that bidOrFid, nothing changes and no error is
        // raised. Unlike the insert, bidOrFid is set here from a plain placeholder with no nullif,
        // so 0 is written as 0.
        return "UPDATE OR ABORT `circle` SET `address` = ?,`announce_status` = ?,`announcement` = ?,`bid` = ?,`bid_str` = ?,`board_type` = ?,`can_publish_thread` = ?,`city_id` = ?,`city_name` = ?,`cover` = ?,`description` = ?,`display_name` = ?,`domain` = ?,`fid` = ?,`frontdomain` = ?,`last_subject` = ?,`last_thread_created_at` = ?,`lat` = ?,`lon` = ?,`name` = ?,`recom_type` = ?,`search_name` = ?,`status` = ?,`stick` = ?,`subscribe` = ?,`subscribe_num` = ?,`today_tid_num` = ?,`total_tid_num` = ?,`uid` = ?,`user_name` = ?,`verify` = ?,`visit_num` = ?,`bidOrFid` = ?,`last_now_tid_num` = ? WHERE `bidOrFid` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Circle entity) {
        if (entity.getAddress() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getAddress());
        }
        if (entity.getAnnounce_status() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAnnounce_status());
        }
        if (entity.getAnnouncement() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAnnouncement());
        }
        // This mirrors the insert binding exactly: bid is bound as an integer at position 4.
        statement.bindLong(4, entity.getBid());
        if (entity.getBid_str() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getBid_str());
        }
        statement.bindLong(6, entity.getBoard_type());
        // The boolean is encoded as 1/0 here too, so an update writes the same representation as
        // an insert.
        final int _tmp = entity.getCan_publish_thread() ? 1 : 0;
        statement.bindLong(7, _tmp);
        if (entity.getCity_id() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getCity_id());
        }
        if (entity.getCity_name() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getCity_name());
        }
        if (entity.getCover() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getCover());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getDescription());
        }
        if (entity.getDisplay_name() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getDisplay_name());
        }
        if (entity.getDomain() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getDomain());
        }
        statement.bindLong(14, entity.getFid());
        if (entity.getFrontdomain() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getFrontdomain());
        }
        if (entity.getLast_subject() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getLast_subject());
        }
        if (entity.getLast_thread_created_at() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getLast_thread_created_at());
        }
        if (entity.getLat() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getLat());
        }
        if (entity.getLon() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getLon());
        }
        if (entity.getName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getName());
        }
        statement.bindLong(21, entity.getRecom_type());
        if (entity.getSearch_name() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getSearch_name());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getStatus());
        }
        if (entity.getStick() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getStick());
        }
        final int _tmp_1 = entity.getSubscribe() ? 1 : 0;
        statement.bindLong(25, _tmp_1);
        if (entity.getSubscribe_num() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getSubscribe_num());
        }
        if (entity.getToday_tid_num() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getToday_tid_num());
        }
        if (entity.getTotal_tid_num() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getTotal_tid_num());
        }
        statement.bindLong(29, entity.getUid());
        if (entity.getUser_name() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getUser_name());
        }
        statement.bindLong(31, entity.getVerify());
        if (entity.getVisit_num() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getVisit_num());
        }
        // The SET value for bidOrFid is the same entity value that the WHERE clause matches, so
        // the key column is rewritten with the value it already had.
        statement.bindLong(33, entity.getBidOrFid());
        statement.bindLong(34, entity.getLast_now_tid_num());
        // Placeholder 35 selects the row to change. For example, an entity with bidOrFid 57
        // updates the row whose bidOrFid is 57.
        statement.bindLong(35, entity.getBidOrFid());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Circle data) {
    // Calling getClass() throws NullPointerException for a null Circle before any connection is
    // taken, instead of failing later inside the transaction.
    data.getClass();
    // The flags passed here are isReadOnly false and inTransaction true. The insert therefore runs
    // on a writable connection inside a transaction, and the calling thread blocks until it
    // finishes. An exception from the insert reaches the caller.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCircle.insert(_connection, data);
      // performBlocking needs the block to return a value. This method reports nothing, so the
      // block returns null.
      return null;
    });
  }

  @Override
  public void update(final Circle data) {
    // Same early null check as insert, done before a write connection is requested.
    data.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle() binds the entity and executes the UPDATE. This method returns nothing, so the
      // caller cannot tell whether any row matched.
      __updateAdapterOfCircle.handle(_connection, data);
      return null;
    });
  }

  @Override
  public Circle queryItem(final long id) {
    // The flags here are isReadOnly true and inTransaction false, so the lookup runs on a read
    // connection with no transaction and blocks until it returns.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The query has no LIMIT, so if several rows share the id, only the first one stepped to is
      // returned. A row whose bidOrFid is stored as NULL never matches, because "= ?" is not true
      // against NULL.
      final String _sql = "SELECT * FROM circle where bidOrFid = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // SQLite parameter indexes start at 1, so the single id goes into slot 1.
        _stmt.bindLong(_argIndex, id);
        // Column positions are found by name once, before any row is read. A column missing from
        // the result throws here rather than producing misread data. Lookup by name also keeps the
        // reads correct whatever order SELECT * returns the columns in.
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfAnnounceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "announce_status");
        final int _columnIndexOfAnnouncement = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "announcement");
        final int _columnIndexOfBid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bid");
        final int _columnIndexOfBidStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bid_str");
        final int _columnIndexOfBoardType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "board_type");
        final int _columnIndexOfCanPublishThread = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "can_publish_thread");
        final int _columnIndexOfCityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "city_id");
        final int _columnIndexOfCityName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "city_name");
        final int _columnIndexOfCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cover");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "display_name");
        final int _columnIndexOfDomain = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "domain");
        final int _columnIndexOfFid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fid");
        final int _columnIndexOfFrontdomain = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frontdomain");
        final int _columnIndexOfLastSubject = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_subject");
        final int _columnIndexOfLastThreadCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_thread_created_at");
        final int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
        final int _columnIndexOfLon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lon");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfRecomType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recom_type");
        final int _columnIndexOfSearchName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "search_name");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfStick = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stick");
        final int _columnIndexOfSubscribe = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subscribe");
        final int _columnIndexOfSubscribeNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subscribe_num");
        final int _columnIndexOfTodayTidNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "today_tid_num");
        final int _columnIndexOfTotalTidNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_tid_num");
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_name");
        final int _columnIndexOfVerify = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verify");
        final int _columnIndexOfVisitNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visit_num");
        final int _columnIndexOfBidOrFid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bidOrFid");
        final int _columnIndexOfLastNowTidNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_now_tid_num");
        final Circle _result;
        // step() moves to the first result row. A false result means no row matched, which leads
        // to the null branch below.
        if (_stmt.step()) {
          final String _tmpAddress;
          // Nullable text columns are checked with isNull first, so SQL NULL becomes Java null
          // instead of depending on what getText returns for NULL.
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpAnnounce_status;
          if (_stmt.isNull(_columnIndexOfAnnounceStatus)) {
            _tmpAnnounce_status = null;
          } else {
            _tmpAnnounce_status = _stmt.getText(_columnIndexOfAnnounceStatus);
          }
          final String _tmpAnnouncement;
          if (_stmt.isNull(_columnIndexOfAnnouncement)) {
            _tmpAnnouncement = null;
          } else {
            _tmpAnnouncement = _stmt.getText(_columnIndexOfAnnouncement);
          }
          // Primitive columns are read without an isNull check. Under SQLite's conversion rules, a
          // NULL stored there reads back as 0.
          final long _tmpBid;
          _tmpBid = _stmt.getLong(_columnIndexOfBid);
          final String _tmpBid_str;
          if (_stmt.isNull(_columnIndexOfBidStr)) {
            _tmpBid_str = null;
          } else {
            _tmpBid_str = _stmt.getText(_columnIndexOfBidStr);
          }
          final int _tmpBoard_type;
          // The (int) cast keeps only the low 32 bits, so a stored 4294967297 would read as 1.
          // Values written by the adapters came from ints and fit without loss.
          _tmpBoard_type = (int) (_stmt.getLong(_columnIndexOfBoardType));
          final boolean _tmpCan_publish_thread;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfCanPublishThread));
          // Any non-zero value, for example 2 or -1, becomes true. Only 0, including a NULL read
          // as 0, becomes false.
          _tmpCan_publish_thread = _tmp != 0;
          final String _tmpCity_id;
          if (_stmt.isNull(_columnIndexOfCityId)) {
            _tmpCity_id = null;
          } else {
            _tmpCity_id = _stmt.getText(_columnIndexOfCityId);
          }
          final String _tmpCity_name;
          if (_stmt.isNull(_columnIndexOfCityName)) {
            _tmpCity_name = null;
          } else {
            _tmpCity_name = _stmt.getText(_columnIndexOfCityName);
          }
          final String _tmpCover;
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null;
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final String _tmpDisplay_name;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplay_name = null;
          } else {
            _tmpDisplay_name = _stmt.getText(_columnIndexOfDisplayName);
          }
          final String _tmpDomain;
          if (_stmt.isNull(_columnIndexOfDomain)) {
            _tmpDomain = null;
          } else {
            _tmpDomain = _stmt.getText(_columnIndexOfDomain);
          }
          final long _tmpFid;
          _tmpFid = _stmt.getLong(_columnIndexOfFid);
          final String _tmpFrontdomain;
          if (_stmt.isNull(_columnIndexOfFrontdomain)) {
            _tmpFrontdomain = null;
          } else {
            _tmpFrontdomain = _stmt.getText(_columnIndexOfFrontdomain);
          }
          final String _tmpLast_subject;
          if (_stmt.isNull(_columnIndexOfLastSubject)) {
            _tmpLast_subject = null;
          } else {
            _tmpLast_subject = _stmt.getText(_columnIndexOfLastSubject);
          }
          final String _tmpLast_thread_created_at;
          if (_stmt.isNull(_columnIndexOfLastThreadCreatedAt)) {
            _tmpLast_thread_created_at = null;
          } else {
            _tmpLast_thread_created_at = _stmt.getText(_columnIndexOfLastThreadCreatedAt);
          }
          final String _tmpLat;
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _stmt.getText(_columnIndexOfLat);
          }
          final String _tmpLon;
          if (_stmt.isNull(_columnIndexOfLon)) {
            _tmpLon = null;
          } else {
            _tmpLon = _stmt.getText(_columnIndexOfLon);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final int _tmpRecom_type;
          _tmpRecom_type = (int) (_stmt.getLong(_columnIndexOfRecomType));
          final String _tmpSearch_name;
          if (_stmt.isNull(_columnIndexOfSearchName)) {
            _tmpSearch_name = null;
          } else {
            _tmpSearch_name = _stmt.getText(_columnIndexOfSearchName);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final String _tmpStick;
          if (_stmt.isNull(_columnIndexOfStick)) {
            _tmpStick = null;
          } else {
            _tmpStick = _stmt.getText(_columnIndexOfStick);
          }
          final boolean _tmpSubscribe;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfSubscribe));
          // Same non-zero test as can_publish_thread, applied to the subscribe column.
          _tmpSubscribe = _tmp_1 != 0;
          final String _tmpSubscribe_num;
          if (_stmt.isNull(_columnIndexOfSubscribeNum)) {
            _tmpSubscribe_num = null;
          } else {
            _tmpSubscribe_num = _stmt.getText(_columnIndexOfSubscribeNum);
          }
          final String _tmpToday_tid_num;
          if (_stmt.isNull(_columnIndexOfTodayTidNum)) {
            _tmpToday_tid_num = null;
          } else {
            _tmpToday_tid_num = _stmt.getText(_columnIndexOfTodayTidNum);
          }
          final String _tmpTotal_tid_num;
          if (_stmt.isNull(_columnIndexOfTotalTidNum)) {
            _tmpTotal_tid_num = null;
          } else {
            _tmpTotal_tid_num = _stmt.getText(_columnIndexOfTotalTidNum);
          }
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final String _tmpUser_name;
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUser_name = null;
          } else {
            _tmpUser_name = _stmt.getText(_columnIndexOfUserName);
          }
          final int _tmpVerify;
          // verify is stored as an integer and narrowed back to int, matching the int it was bound
          // from.
          _tmpVerify = (int) (_stmt.getLong(_columnIndexOfVerify));
          final String _tmpVisit_num;
          if (_stmt.isNull(_columnIndexOfVisitNum)) {
            _tmpVisit_num = null;
          } else {
            _tmpVisit_num = _stmt.getText(_columnIndexOfVisitNum);
          }
          final long _tmpBidOrFid;
          _tmpBidOrFid = _stmt.getLong(_columnIndexOfBidOrFid);
          final long _tmpLast_now_tid_num;
          _tmpLast_now_tid_num = _stmt.getLong(_columnIndexOfLastNowTidNum);
          // The arguments must stay in the Circle constructor's parameter order, which here
          // matches the column order. Swapping two String arguments would still compile but would
          // silently mix up fields.
          _result = new Circle(_tmpAddress,_tmpAnnounce_status,_tmpAnnouncement,_tmpBid,_tmpBid_str,_tmpBoard_type,_tmpCan_publish_thread,_tmpCity_id,_tmpCity_name,_tmpCover,_tmpDescription,_tmpDisplay_name,_tmpDomain,_tmpFid,_tmpFrontdomain,_tmpLast_subject,_tmpLast_thread_created_at,_tmpLat,_tmpLon,_tmpName,_tmpRecom_type,_tmpSearch_name,_tmpStatus,_tmpStick,_tmpSubscribe,_tmpSubscribe_num,_tmpToday_tid_num,_tmpTotal_tid_num,_tmpUid,_tmpUser_name,_tmpVerify,_tmpVisit_num,_tmpBidOrFid,_tmpLast_now_tid_num);
        } else {
          // No matching row gives null rather than an exception, so callers of queryItem must
          // handle null.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a read
        // throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<Circle>> get() {
    // The false argument runs each query without a transaction. The table array names circle as
    // the only table whose changes trigger a rerun.
    return FlowUtil.createFlow(__db, false, new String[] {"circle"}, (_connection) -> {
      // The query has no ORDER BY, so the list follows whatever order SQLite returns the rows in.
      final String _sql = "SELECT * FROM circle";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // This is the same name-to-position lookup as in queryItem. It is done once per query run
        // rather than once per row.
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfAnnounceStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "announce_status");
        final int _columnIndexOfAnnouncement = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "announcement");
        final int _columnIndexOfBid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bid");
        final int _columnIndexOfBidStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bid_str");
        final int _columnIndexOfBoardType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "board_type");
        final int _columnIndexOfCanPublishThread = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "can_publish_thread");
        final int _columnIndexOfCityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "city_id");
        final int _columnIndexOfCityName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "city_name");
        final int _columnIndexOfCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cover");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "display_name");
        final int _columnIndexOfDomain = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "domain");
        final int _columnIndexOfFid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fid");
        final int _columnIndexOfFrontdomain = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frontdomain");
        final int _columnIndexOfLastSubject = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_subject");
        final int _columnIndexOfLastThreadCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_thread_created_at");
        final int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
        final int _columnIndexOfLon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lon");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfRecomType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recom_type");
        final int _columnIndexOfSearchName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "search_name");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfStick = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stick");
        final int _columnIndexOfSubscribe = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subscribe");
        final int _columnIndexOfSubscribeNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subscribe_num");
        final int _columnIndexOfTodayTidNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "today_tid_num");
        final int _columnIndexOfTotalTidNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_tid_num");
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_name");
        final int _columnIndexOfVerify = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verify");
        final int _columnIndexOfVisitNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visit_num");
        final int _columnIndexOfBidOrFid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bidOrFid");
        final int _columnIndexOfLastNowTidNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_now_tid_num");
        // A new list is made on every run, so a table with no rows emits an empty list, not null.
        final List<Circle> _result = new ArrayList<Circle>();
        // Each pass builds one Circle from the current row before step() moves on, because the
        // getters read only the row the statement is positioned on.
        while (_stmt.step()) {
          final Circle _item;
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpAnnounce_status;
          if (_stmt.isNull(_columnIndexOfAnnounceStatus)) {
            _tmpAnnounce_status = null;
          } else {
            _tmpAnnounce_status = _stmt.getText(_columnIndexOfAnnounceStatus);
          }
          final String _tmpAnnouncement;
          if (_stmt.isNull(_columnIndexOfAnnouncement)) {
            _tmpAnnouncement = null;
          } else {
            _tmpAnnouncement = _stmt.getText(_columnIndexOfAnnouncement);
          }
          final long _tmpBid;
          _tmpBid = _stmt.getLong(_columnIndexOfBid);
          final String _tmpBid_str;
          if (_stmt.isNull(_columnIndexOfBidStr)) {
            _tmpBid_str = null;
          } else {
            _tmpBid_str = _stmt.getText(_columnIndexOfBidStr);
          }
          final int _tmpBoard_type;
          _tmpBoard_type = (int) (_stmt.getLong(_columnIndexOfBoardType));
          final boolean _tmpCan_publish_thread;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfCanPublishThread));
          // Any non-zero value becomes true, matching the 1/0 the adapters write.
          _tmpCan_publish_thread = _tmp != 0;
          final String _tmpCity_id;
          if (_stmt.isNull(_columnIndexOfCityId)) {
            _tmpCity_id = null;
          } else {
            _tmpCity_id = _stmt.getText(_columnIndexOfCityId);
          }
          final String _tmpCity_name;
          if (_stmt.isNull(_columnIndexOfCityName)) {
            _tmpCity_name = null;
          } else {
            _tmpCity_name = _stmt.getText(_columnIndexOfCityName);
          }
          final String _tmpCover;
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null;
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final String _tmpDisplay_name;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplay_name = null;
          } else {
            _tmpDisplay_name = _stmt.getText(_columnIndexOfDisplayName);
          }
          final String _tmpDomain;
          if (_stmt.isNull(_columnIndexOfDomain)) {
            _tmpDomain = null;
          } else {
            _tmpDomain = _stmt.getText(_columnIndexOfDomain);
          }
          final long _tmpFid;
          _tmpFid = _stmt.getLong(_columnIndexOfFid);
          final String _tmpFrontdomain;
          if (_stmt.isNull(_columnIndexOfFrontdomain)) {
            _tmpFrontdomain = null;
          } else {
            _tmpFrontdomain = _stmt.getText(_columnIndexOfFrontdomain);
          }
          final String _tmpLast_subject;
          if (_stmt.isNull(_columnIndexOfLastSubject)) {
            _tmpLast_subject = null;
          } else {
            _tmpLast_subject = _stmt.getText(_columnIndexOfLastSubject);
          }
          final String _tmpLast_thread_created_at;
          if (_stmt.isNull(_columnIndexOfLastThreadCreatedAt)) {
            _tmpLast_thread_created_at = null;
          } else {
            _tmpLast_thread_created_at = _stmt.getText(_columnIndexOfLastThreadCreatedAt);
          }
          final String _tmpLat;
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _stmt.getText(_columnIndexOfLat);
          }
          final String _tmpLon;
          if (_stmt.isNull(_columnIndexOfLon)) {
            _tmpLon = null;
          } else {
            _tmpLon = _stmt.getText(_columnIndexOfLon);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final int _tmpRecom_type;
          // Narrowed to int like board_type, so only the low 32 bits of the stored integer
          // survive.
          _tmpRecom_type = (int) (_stmt.getLong(_columnIndexOfRecomType));
          final String _tmpSearch_name;
          if (_stmt.isNull(_columnIndexOfSearchName)) {
            _tmpSearch_name = null;
          } else {
            _tmpSearch_name = _stmt.getText(_columnIndexOfSearchName);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final String _tmpStick;
          if (_stmt.isNull(_columnIndexOfStick)) {
            _tmpStick = null;
          } else {
            _tmpStick = _stmt.getText(_columnIndexOfStick);
          }
          final boolean _tmpSubscribe;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfSubscribe));
          _tmpSubscribe = _tmp_1 != 0;
          final String _tmpSubscribe_num;
          if (_stmt.isNull(_columnIndexOfSubscribeNum)) {
            _tmpSubscribe_num = null;
          } else {
            _tmpSubscribe_num = _stmt.getText(_columnIndexOfSubscribeNum);
          }
          final String _tmpToday_tid_num;
          if (_stmt.isNull(_columnIndexOfTodayTidNum)) {
            _tmpToday_tid_num = null;
          } else {
            _tmpToday_tid_num = _stmt.getText(_columnIndexOfTodayTidNum);
          }
          final String _tmpTotal_tid_num;
          if (_stmt.isNull(_columnIndexOfTotalTidNum)) {
            _tmpTotal_tid_num = null;
          } else {
            _tmpTotal_tid_num = _stmt.getText(_columnIndexOfTotalTidNum);
          }
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final String _tmpUser_name;
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUser_name = null;
          } else {
            _tmpUser_name = _stmt.getText(_columnIndexOfUserName);
          }
          final int _tmpVerify;
          _tmpVerify = (int) (_stmt.getLong(_columnIndexOfVerify));
          final String _tmpVisit_num;
          if (_stmt.isNull(_columnIndexOfVisitNum)) {
            _tmpVisit_num = null;
          } else {
            _tmpVisit_num = _stmt.getText(_columnIndexOfVisitNum);
          }
          final long _tmpBidOrFid;
          // A row inserted with bidOrFid 0 holds NULL here, and getLong reads that NULL back as 0.
          // The listed Circle therefore carries 0 again.
          _tmpBidOrFid = _stmt.getLong(_columnIndexOfBidOrFid);
          final long _tmpLast_now_tid_num;
          _tmpLast_now_tid_num = _stmt.getLong(_columnIndexOfLastNowTidNum);
          // The constructor order is the same as in queryItem; both read paths must change
          // together when a column is added.
          _item = new Circle(_tmpAddress,_tmpAnnounce_status,_tmpAnnouncement,_tmpBid,_tmpBid_str,_tmpBoard_type,_tmpCan_publish_thread,_tmpCity_id,_tmpCity_name,_tmpCover,_tmpDescription,_tmpDisplay_name,_tmpDomain,_tmpFid,_tmpFrontdomain,_tmpLast_subject,_tmpLast_thread_created_at,_tmpLat,_tmpLon,_tmpName,_tmpRecom_type,_tmpSearch_name,_tmpStatus,_tmpStick,_tmpSubscribe,_tmpSubscribe_num,_tmpToday_tid_num,_tmpTotal_tid_num,_tmpUid,_tmpUser_name,_tmpVerify,_tmpVisit_num,_tmpBidOrFid,_tmpLast_now_tid_num);
          // Items are appended in the order step() visits the rows.
          _result.add(_item);
        }
        return _result;
      } finally {
        // Each run prepares and closes its own statement, so no statement stays open between
        // emissions.
        _stmt.close();
      }
    });
  }
}

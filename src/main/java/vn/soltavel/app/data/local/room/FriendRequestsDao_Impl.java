/*
 * Stores and reads the single friend-request counter row through Room. saveFriendRequests binds
 * the id and the count into an INSERT OR REPLACE inside its own transaction. getFriendRequests
 * reads at most one row back and returns null when the table is empty. ChatRepository's save
 * helper always passes the same id, which is what keeps the table to one row.
 */
package vn.soltavel.app.data.local.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import vn.soltavel.app.data.model.roomdb.FriendRequestsDBO;

/**
 * Room access to the single-row `friend_requests` table.
 */
public final class FriendRequestsDao_Impl implements FriendRequestsDao {
  private final RoomDatabase __db;

  /**
   * Shared by every save. It holds the INSERT OR REPLACE statement and its bind step.
   */
  private final EntityInsertionAdapter<FriendRequestsDBO> __insertionAdapterOfFriendRequestsDBO;

  public FriendRequestsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFriendRequestsDBO = new EntityInsertionAdapter<FriendRequestsDBO>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE on the fixed id keeps the table at one row.
        return "INSERT OR REPLACE INTO `friend_requests` (`id`,`total_friend_requests`) VALUES (?,?)";
      }

      // Position 1 is id and position 2 is total_friend_requests. A null field binds SQL NULL, so
      // a null count is stored as NULL and ChatRepository reads it back as 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, FriendRequestsDBO value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.totalFriendRequests == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.totalFriendRequests);
        }
      }
    };
  }

  /**
   * No type converters are needed because every column maps to a plain integer field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveFriendRequests(final FriendRequestsDBO friendRequests) {
    __db.assertNotSuspendingTransaction();
    // endTransaction in finally rolls the insert back if setTransactionSuccessful is not reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFriendRequestsDBO.insert(friendRequests);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FriendRequestsDBO getFriendRequests() {
    // LIMIT 1 returns a single row even if more exist. The query has no ORDER BY, so SQLite
    // chooses which row.
    final String _sql = "SELECT * FROM friend_requests LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTotalFriendRequests = CursorUtil.getColumnIndexOrThrow(_cursor, "total_friend_requests");
      final FriendRequestsDBO _result;
      // moveToFirst is false on an empty table, so the method returns null and callers must handle
      // that case.
      if(_cursor.moveToFirst()) {
        _result = new FriendRequestsDBO();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfTotalFriendRequests)) {
          _result.totalFriendRequests = null;
        } else {
          _result.totalFriendRequests = _cursor.getInt(_cursorIndexOfTotalFriendRequests);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are released on every path, including when
      // getColumnIndexOrThrow throws.
      _cursor.close();
      _statement.release();
    }
  }
}

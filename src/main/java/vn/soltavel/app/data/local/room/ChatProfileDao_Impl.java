/*
 * Writes and reads chat profile rows through Room. The constructor builds one insertion adapter
 * that binds the twelve fields of ChatProfileDBO to parameters 1 to 12. insert runs that adapter
 * inside its own transaction and returns the new row id. getAllProfiles runs a plain SELECT, looks
 * up each column index by name once, and copies every cursor row into a new ChatProfileDBO,
 * turning SQL NULL into a null field. Both methods call assertNotSuspendingTransaction first, and
 * the read path closes its cursor and releases its pooled query in finally.
 */
package vn.soltavel.app.data.local.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vn.soltavel.app.data.model.roomdb.ChatProfileDBO;

/**
 * Room access to the `chat_profiles` table, keyed by user_id.
 */
public final class ChatProfileDao_Impl implements ChatProfileDao {
  /**
   * The database every statement runs on. It is also passed to the insertion adapter, so the
   * adapter compiles its statement against the same database.
   */
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused for every insert, so the INSERT text and the binding code are
   * shared by all calls.
   */
  private final EntityInsertionAdapter<ChatProfileDBO> __insertionAdapterOfChatProfileDBO;

  public ChatProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatProfileDBO = new EntityInsertionAdapter<ChatProfileDBO>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: saving a profile again overwrites the stored row of that user.
        return "INSERT OR REPLACE INTO `chat_profiles` (`user_id`,`display_name`,`avatar`,`birthday`,`gender`,`is_follow`,`user_name`,`phone_number`,`state`,`last_update`,`is_blocked`,`verified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter positions follow the column list of createQuery: position 1 is user_id and 12 is
      // verified. A null boxed field is bound as NULL, so a profile with no birthday stores NULL
      // there rather than 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChatProfileDBO value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.userId);
        }
        if (value.displayName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.displayName);
        }
        if (value.avatar == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.avatar);
        }
        if (value.birthday == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.birthday);
        }
        if (value.gender == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.gender);
        }
        if (value.isFollow == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.isFollow);
        }
        if (value.userName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.userName);
        }
        if (value.phoneNumber == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.phoneNumber);
        }
        if (value.state == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.state);
        }
        if (value.lastUpdateTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.lastUpdateTime);
        }
        if (value.isBlocked == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.isBlocked);
        }
        if (value.isVerified == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.isVerified);
        }
      }
    };
  }

  /**
   * No type converters are needed because every column maps to a plain integer or text field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final ChatProfileDBO profile) {
    // Room throws here when the call comes from inside a suspending transaction, where blocking
    // calls are not allowed.
    __db.assertNotSuspendingTransaction();
    // The explicit transaction makes the insert one unit. endTransaction in finally rolls it back
    // when setTransactionSuccessful was not reached, for example when bind throws.
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the SQLite row id of the written row, or -1 when the insert
      // fails. RoomDatabaseManager.save treats any value above 0 as success.
      final long _result = __insertionAdapterOfChatProfileDBO.insertAndReturnId(profile);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChatProfileDBO> getAllProfiles() {
    final String _sql = "SELECT * FROM chat_profiles";
    // acquire takes a pooled query object with zero bind arguments, and release in finally hands
    // it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once before the loop, so reading does not depend on
      // the column order of SELECT *. A missing column throws IllegalArgumentException here.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_follow");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
      final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      // getCount only presizes the list. An empty table returns an empty list, not null.
      final List<ChatProfileDBO> _result = new ArrayList<ChatProfileDBO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatProfileDBO _item;
        _item = new ChatProfileDBO();
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          // Each field takes the column value only when it is not NULL, so a field saved as null
          // reads back as null rather than 0 or an empty string.
          _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _item.displayName = null;
        } else {
          _item.displayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _item.avatar = null;
        } else {
          _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _item.birthday = null;
        } else {
          _item.birthday = _cursor.getInt(_cursorIndexOfBirthday);
        }
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _item.gender = null;
        } else {
          _item.gender = _cursor.getInt(_cursorIndexOfGender);
        }
        if (_cursor.isNull(_cursorIndexOfIsFollow)) {
          _item.isFollow = null;
        } else {
          _item.isFollow = _cursor.getInt(_cursorIndexOfIsFollow);
        }
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _item.userName = null;
        } else {
          _item.userName = _cursor.getString(_cursorIndexOfUserName);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _item.phoneNumber = null;
        } else {
          _item.phoneNumber = _cursor.getInt(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfState)) {
          _item.state = null;
        } else {
          _item.state = _cursor.getInt(_cursorIndexOfState);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _item.lastUpdateTime = null;
        } else {
          // last_update is read with getLong because this field is a Long; the other numeric
          // fields use getInt.
          _item.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
          _item.isBlocked = null;
        } else {
          _item.isBlocked = _cursor.getInt(_cursorIndexOfIsBlocked);
        }
        if (_cursor.isNull(_cursorIndexOfIsVerified)) {
          _item.isVerified = null;
        } else {
          _item.isVerified = _cursor.getInt(_cursorIndexOfIsVerified);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every path, even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}

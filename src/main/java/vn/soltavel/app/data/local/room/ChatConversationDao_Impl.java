/*
 * Carries out each DAO call on the chat_rooms table through the given RoomDatabase: inserts and
 * updates bind a ChatConversationDBO's nine fields to positional parameters, and reads copy the
 * columns back into fresh ChatConversationDBO objects. Each write runs inside a transaction that
 * is marked successful only after its statement returns, so a thrown constraint error rolls it
 * back. Fixed-SQL statements are created in the constructor and reused across calls through
 * acquire and release, while each read borrows a pooled RoomSQLiteQuery and hands it back together
 * with its cursor. The field binding is written out in both adapters and the column mapping in
 * both read helpers, so a column change has to be made in all four places.
 */
package vn.soltavel.app.data.local.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vn.soltavel.app.data.model.roomdb.ChatConversationDBO;

/**
 * Room access to the `chat_rooms` table. Every read maps the same 9 columns onto
 * ChatConversationDBO, and a NULL column stays null.
 */
public final class ChatConversationDao_Impl implements ChatConversationDao {
  /**
   * Every method runs its SQL and its transactions through this database.
   */
  private final RoomDatabase __db;

  /**
   * Builds the INSERT for one row and binds its fields; only insertConversation uses it.
   */
  private final EntityInsertionAdapter<ChatConversationDBO> __insertionAdapterOfChatConversationDBO;

  /**
   * Binds the UPDATE keyed by room_id; only updateConversation uses it.
   */
  private final EntityDeletionOrUpdateAdapter<ChatConversationDBO> __updateAdapterOfChatConversationDBO;

  /**
   * Reused statement: acquire hands out the compiled statement and release returns it, which the
   * finally blocks below do even when the update throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkConversationRead;

  private final SharedSQLiteStatement __preparedStmtOfDeleteConversation;

  public ChatConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatConversationDBO = new EntityInsertionAdapter<ChatConversationDBO>(__db) {
      // OR ABORT: inserting a room_id that already exists throws a constraint exception instead of
      // replacing the row, and insertConversation then rolls back.
      @Override
      public String createQuery() {
        // A null room_id lets SQLite pick the next AUTOINCREMENT id.
        return "INSERT OR ABORT INTO `chat_rooms` (`room_id`,`friend_id`,`snippet`,`created_time`,`modified_time`,`channel_id`,`unread_count`,`message_count`,`conversation_type`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatConversationDBO value) {
        // Bind indexes follow the column list in the query, 1 to 9; reordering one without the
        // other writes values into the wrong columns.
        if (value.roomId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.roomId);
        }
        // Integer fields go in through bindLong, widened from int, as SQLite stores them all as
        // INTEGER.
        if (value.friendId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.friendId);
        }
        // snippet is the only text column and the only one bound with bindString.
        if (value.snippet == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.snippet);
        }
        if (value.createdTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.createdTime);
        }
        if (value.modifiedTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.modifiedTime);
        }
        if (value.channelId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.channelId);
        }
        if (value.unreadCount == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.unreadCount);
        }
        if (value.messageCount == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.messageCount);
        }
        if (value.conversationType == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.conversationType);
        }
      }
    };
    this.__updateAdapterOfChatConversationDBO = new EntityDeletionOrUpdateAdapter<ChatConversationDBO>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: 9 SET values, then room_id again for WHERE.
        return "UPDATE OR ABORT `chat_rooms` SET `room_id` = ?,`friend_id` = ?,`snippet` = ?,`created_time` = ?,`modified_time` = ?,`channel_id` = ?,`unread_count` = ?,`message_count` = ?,`conversation_type` = ? WHERE `room_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatConversationDBO value) {
        if (value.roomId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.roomId);
        }
        if (value.friendId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.friendId);
        }
        if (value.snippet == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.snippet);
        }
        if (value.createdTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.createdTime);
        }
        if (value.modifiedTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.modifiedTime);
        }
        if (value.channelId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.channelId);
        }
        if (value.unreadCount == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.unreadCount);
        }
        if (value.messageCount == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.messageCount);
        }
        if (value.conversationType == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.conversationType);
        }
        // A null roomId binds NULL here, and room_id = NULL is never true in SQLite, so such an
        // object updates no row and raises no error.
        if (value.roomId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.roomId);
        }
      }
    };
    this.__preparedStmtOfMarkConversationRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears only the counter; snippet, times and message_count stay as they are, and an
        // unknown room_id changes no row.
        final String _query = "UPDATE chat_rooms SET unread_count = 0 WHERE room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // An unknown room_id deletes nothing and raises no error.
        final String _query = "DELETE FROM chat_rooms WHERE room_id = ?";
        return _query;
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
  public long insertConversation(final ChatConversationDBO conversation) {
    // Fails fast when called from inside a suspending Room transaction, which this blocking path
    // cannot take part in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row; if the insert throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back.
      final long _result = __insertionAdapterOfChatConversationDBO.insertAndReturnId(conversation);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateConversation(final ChatConversationDBO conversation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here, so callers cannot tell
      // an update of an unknown room from a real one.
      __updateAdapterOfChatConversationDBO.handle(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markConversationRead(final long room_id) {
    __db.assertNotSuspendingTransaction();
    // The room id is bound before the transaction starts, and release sits in the finally so a
    // failed update still hands the statement back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkConversationRead.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, room_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkConversationRead.release(_stmt);
    }
  }

  @Override
  public ChatConversationDBO findConversationByFriendId(final int friend_id) {
    // LIMIT 1 with no ORDER BY: if several rows shared a friend id, which one comes back is not
    // fixed.
    return findConversation("SELECT * FROM chat_rooms WHERE friend_id = ? LIMIT 1", friend_id);
  }

  @Override
  public ChatConversationDBO findConversationByChannelId(final int channel_id) {
    // Same lookup keyed on channel_id; a row whose channel_id is NULL never matches.
    return findConversation("SELECT * FROM chat_rooms WHERE channel_id = ? LIMIT 1", channel_id);
  }

  private ChatConversationDBO findConversation(final String _sql, final int _arg) {
    // Borrows a pooled query sized for one argument, released back to the pool in the finally
    // block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, _arg);
    __db.assertNotSuspendingTransaction();
    // The false means the cursor is not copied into memory first, so it stays open until the
    // finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, so SELECT * works whatever the table's column order,
      // and a missing column throws IllegalArgumentException.
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_id");
      final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
      final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "message_count");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
      final ChatConversationDBO _result;
      // No matching row yields null rather than an empty object, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new ChatConversationDBO();
        // Each column is checked with isNull first, because getLong and getInt would read NULL as
        // 0.
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _result.roomId = null;
        } else {
          _result.roomId = _cursor.getLong(_cursorIndexOfRoomId);
        }
        if (_cursor.isNull(_cursorIndexOfFriendId)) {
          _result.friendId = null;
        } else {
          // Ids, counts and type are read as int, and the room id and both times as long, matching
          // the field types.
          _result.friendId = _cursor.getInt(_cursorIndexOfFriendId);
        }
        if (_cursor.isNull(_cursorIndexOfSnippet)) {
          _result.snippet = null;
        } else {
          _result.snippet = _cursor.getString(_cursorIndexOfSnippet);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _result.createdTime = null;
        } else {
          _result.createdTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _result.modifiedTime = null;
        } else {
          _result.modifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _result.channelId = null;
        } else {
          _result.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        }
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _result.unreadCount = null;
        } else {
          _result.unreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        }
        if (_cursor.isNull(_cursorIndexOfMessageCount)) {
          _result.messageCount = null;
        } else {
          _result.messageCount = _cursor.getInt(_cursorIndexOfMessageCount);
        }
        if (_cursor.isNull(_cursorIndexOfConversationType)) {
          _result.conversationType = null;
        } else {
          _result.conversationType = _cursor.getInt(_cursorIndexOfConversationType);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatConversationDBO> getHomeConversations() {
    // A row with a NULL conversation_type fails both != 0 here and = 0 in
    // getStrangerConversations, so it shows in neither list.
    final String _sql = "SELECT * FROM chat_rooms WHERE conversation_type != 0 ORDER BY modified_time DESC";
    return __queryConversations(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public List<ChatConversationDBO> getStrangerConversations() {
    // DESC puts the newest modified_time first, and because SQLite orders NULL below every number,
    // rows without a time come last in both lists.
    final String _sql = "SELECT * FROM chat_rooms WHERE conversation_type = 0 ORDER BY modified_time DESC";
    return __queryConversations(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public void deleteConversation(final long room_id) {
    __db.assertNotSuspendingTransaction();
    // As in markConversationRead, the statement goes back to its holder in the finally block even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversation.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, room_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteConversation.release(_stmt);
    }
  }

  private List<ChatConversationDBO> __queryConversations(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_id");
      final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
      final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "message_count");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
      // Sized from the cursor's count; with no matching rows the method returns this empty list,
      // never null.
      final List<ChatConversationDBO> _result = new ArrayList<ChatConversationDBO>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row in query order and
      // the list keeps the ORDER BY order.
      while(_cursor.moveToNext()) {
        final ChatConversationDBO _item;
        _item = new ChatConversationDBO();
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _item.roomId = null;
        } else {
          _item.roomId = _cursor.getLong(_cursorIndexOfRoomId);
        }
        if (_cursor.isNull(_cursorIndexOfFriendId)) {
          _item.friendId = null;
        } else {
          _item.friendId = _cursor.getInt(_cursorIndexOfFriendId);
        }
        if (_cursor.isNull(_cursorIndexOfSnippet)) {
          _item.snippet = null;
        } else {
          _item.snippet = _cursor.getString(_cursorIndexOfSnippet);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _item.createdTime = null;
        } else {
          _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _item.modifiedTime = null;
        } else {
          _item.modifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _item.channelId = null;
        } else {
          _item.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        }
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _item.unreadCount = null;
        } else {
          _item.unreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        }
        if (_cursor.isNull(_cursorIndexOfMessageCount)) {
          _item.messageCount = null;
        } else {
          _item.messageCount = _cursor.getInt(_cursorIndexOfMessageCount);
        }
        if (_cursor.isNull(_cursorIndexOfConversationType)) {
          _item.conversationType = null;
        } else {
          _item.conversationType = _cursor.getInt(_cursorIndexOfConversationType);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including a throwing column lookup, so the cursor is closed and the
      // query returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}

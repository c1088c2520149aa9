/*
 * Stores, updates, deletes and reads chat message rows in the `messages` table through a Room
 * database. Writes go through two entity adapters (insert, and update by id) and two reusable
 * statements (delete by room, mark read by room). Each write runs in its own transaction, which is
 * committed only if the statement finishes without throwing. Reads bind their arguments into a
 * pooled query, walk the cursor, and copy each column into a ChatMessageDBO, storing null wherever
 * the column is SQL NULL. The room listing is returned as LiveData that re-runs the same bound
 * query whenever the `messages` table is invalidated, while the two lookups run once and return
 * the first matching row or null.
 */
package vn.soltavel.app.data.local.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import vn.soltavel.app.data.model.roomdb.ChatMessageDBO;

public final class ChatMessageDao_Impl implements ChatMessageDao {
  /**
   * Database that every adapter, statement and query in this class runs against; its transaction
   * calls wrap every write.
   */
  private final RoomDatabase __db;

  /**
   * Binds all thirteen columns of a ChatMessageDBO into one INSERT and hands back the new row id.
   */
  private final EntityInsertionAdapter<ChatMessageDBO> __insertionAdapterOfChatMessageDBO;

  /**
   * Rewrites every column of the row whose id equals the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<ChatMessageDBO> __updateAdapterOfChatMessageDBO;

  /**
   * Reused statement that removes all rows of a room; each use must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

  /**
   * Reused statement that clears the unread flag on a room's rows.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkMessageRead;

  /**
   * Builds all adapters and statements up front; each one supplies its SQL through createQuery
   * only when it is acquired.
   */
  public ChatMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessageDBO = new EntityInsertionAdapter<ChatMessageDBO>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a repeated primary key, raise an error and
        // undo this statement instead of replacing the existing row; the error reaches the caller
        // of insertMessage.
        return "INSERT OR ABORT INTO `messages` (`id`,`message_id`,`receiver_id`,`sender_id`,`message`,`created_time`,`message_type`,`room_id`,`attachment_id`,`attachment_type`,`channel_id`,`unread`,`state`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions follow the column order in createQuery, so adding or reordering a
      // column means changing both together; a null boxed field is bound as SQL NULL instead of
      // being unboxed, which would throw.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageDBO value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.messageId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.messageId);
        }
        if (value.receiverId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.receiverId);
        }
        if (value.senderId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.senderId);
        }
        if (value.message == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.message);
        }
        if (value.createdTime == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.createdTime);
        }
        if (value.messageType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.messageType);
        }
        if (value.roomId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.roomId);
        }
        if (value.attachmentId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.attachmentId);
        }
        if (value.attachmentType == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.attachmentType);
        }
        if (value.channelId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.channelId);
        }
        if (value.unreadFlag == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.unreadFlag);
        }
        if (value.state == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.state);
        }
      }
    };
    this.__updateAdapterOfChatMessageDBO = new EntityDeletionOrUpdateAdapter<ChatMessageDBO>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders: the first thirteen set the columns in the same order as the
        // insert, and the fourteenth selects the row by its current id.
        return "UPDATE OR ABORT `messages` SET `id` = ?,`message_id` = ?,`receiver_id` = ?,`sender_id` = ?,`message` = ?,`created_time` = ?,`message_type` = ?,`room_id` = ?,`attachment_id` = ?,`attachment_type` = ?,`channel_id` = ?,`unread` = ?,`state` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageDBO value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.messageId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.messageId);
        }
        if (value.receiverId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.receiverId);
        }
        if (value.senderId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.senderId);
        }
        if (value.message == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.message);
        }
        if (value.createdTime == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.createdTime);
        }
        if (value.messageType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.messageType);
        }
        if (value.roomId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.roomId);
        }
        if (value.attachmentId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.attachmentId);
        }
        if (value.attachmentType == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.attachmentType);
        }
        if (value.channelId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.channelId);
        }
        if (value.unreadFlag == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.unreadFlag);
        }
        if (value.state == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.state);
        }
        // The WHERE id comes from the same field as the SET id, so this update cannot change a
        // row's key; with a null id the condition id = NULL is never true, and no row is updated.
        if (value.id == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.id);
        }
      }
    };
    this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every message of the room, not a single message: if room_id 7 holds 30 rows, all
        // 30 are deleted.
        final String _query = "DELETE FROM messages WHERE room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkMessageRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose unread is exactly 1 change; rows with unread null, 0 or any other value
        // are left as they are.
        final String _query = "UPDATE messages SET unread = 0 WHERE room_id = ? AND unread = 1";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because each field maps directly to an integer or text column, so no
   * type converters are involved.
   */
  public static java.util.List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the row id SQLite assigned to the inserted row. If the insert throws,
   * setTransactionSuccessful is skipped, so endTransaction rolls the change back and the exception
   * propagates.
   */
  @Override
  public long insertMessage(final ChatMessageDBO message) {
    // Throws if this thread is inside a suspending Room transaction, where a blocking call like
    // this one is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the message through the adapter's bind and executes the INSERT on the connection
      // that holds the open transaction.
      final long _result = __insertionAdapterOfChatMessageDBO.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Matches the row by message.id; handle returns the number of changed rows, which is discarded
   * here, so a caller cannot tell whether any row matched.
   */
  @Override
  public void updateMessage(final ChatMessageDBO message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatMessageDBO.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds the room id before opening the transaction; release comes after endTransaction in the
   * finally block, so the shared statement is handed back even when execution throws.
   */
  @Override
  public void deleteMessage(final long room_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, room_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessage.release(_stmt);
    }
  }

  /**
   * Follows the same acquire, bind, execute and release order as deleteMessage; a second call for
   * the same room changes nothing, because no rows with unread 1 remain.
   */
  @Override
  public void markMessageRead(final long room_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkMessageRead.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, room_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkMessageRead.release(_stmt);
    }
  }

  /**
   * The room id is bound once here, so every recomputation of the returned LiveData reads the same
   * room; reading another room needs a new call. The query object lives as long as the callable
   * and is released only in its finalize.
   */
  @Override
  public LiveData<List<ChatMessageDBO>> getMessageInRoom(final long room_id) {
    final String _sql = "SELECT * FROM messages WHERE room_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, room_id);
    // Observes only the `messages` table, so any write to it invalidates the LiveData and reruns
    // call; the false flag means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"messages"}, false, new Callable<List<ChatMessageDBO>>() {
      @Override
      public List<ChatMessageDBO> call() throws Exception {
        // Runs on each recomputation; the cursor is closed in finally, but the query keeps its
        // bound argument for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the column order of SELECT * does
          // not matter, and a missing column throws instead of being read from the wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
          final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_type");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfUnreadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          // Sized to the row count up front; a room with no rows yields an empty list, never null.
          final List<ChatMessageDBO> _result = new ArrayList<ChatMessageDBO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatMessageDBO _item;
            _item = new ChatMessageDBO();
            // A NULL column sets the boxed field to null rather than 0, keeping absent values
            // distinct from zero.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _item.messageId = null;
            } else {
              // Integer columns such as this one are read back with getInt and so narrowed to int,
              // while id, created_time, room_id and attachment_id are read with getLong.
              _item.messageId = _cursor.getInt(_cursorIndexOfMessageId);
            }
            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
              _item.receiverId = null;
            } else {
              _item.receiverId = _cursor.getInt(_cursorIndexOfReceiverId);
            }
            if (_cursor.isNull(_cursorIndexOfSenderId)) {
              _item.senderId = null;
            } else {
              _item.senderId = _cursor.getInt(_cursorIndexOfSenderId);
            }
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _item.message = null;
            } else {
              _item.message = _cursor.getString(_cursorIndexOfMessage);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _item.createdTime = null;
            } else {
              _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            }
            if (_cursor.isNull(_cursorIndexOfMessageType)) {
              _item.messageType = null;
            } else {
              _item.messageType = _cursor.getInt(_cursorIndexOfMessageType);
            }
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _item.roomId = null;
            } else {
              _item.roomId = _cursor.getLong(_cursorIndexOfRoomId);
            }
            if (_cursor.isNull(_cursorIndexOfAttachmentId)) {
              _item.attachmentId = null;
            } else {
              _item.attachmentId = _cursor.getLong(_cursorIndexOfAttachmentId);
            }
            if (_cursor.isNull(_cursorIndexOfAttachmentType)) {
              _item.attachmentType = null;
            } else {
              _item.attachmentType = _cursor.getInt(_cursorIndexOfAttachmentType);
            }
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _item.channelId = null;
            } else {
              _item.channelId = _cursor.getInt(_cursorIndexOfChannelId);
            }
            if (_cursor.isNull(_cursorIndexOfUnreadFlag)) {
              _item.unreadFlag = null;
            } else {
              _item.unreadFlag = _cursor.getInt(_cursorIndexOfUnreadFlag);
            }
            if (_cursor.isNull(_cursorIndexOfState)) {
              _item.state = null;
            } else {
              _item.state = _cursor.getInt(_cursorIndexOfState);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only once this callable is garbage collected, which keeps its
      // bound room id available across recomputations.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs synchronously on the calling thread and returns null when no row has this id.
   */
  @Override
  public ChatMessageDBO findMessageByDBOId(final long id) {
    final String _sql = "SELECT * FROM messages WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false flag keeps the read outside a transaction, and the null argument passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
      final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_type");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfUnreadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final ChatMessageDBO _result;
      // Only the first row is read; because id is the key used by the update adapter's WHERE
      // clause, at most one row matches here.
      if(_cursor.moveToFirst()) {
        _result = new ChatMessageDBO();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _result.messageId = null;
        } else {
          _result.messageId = _cursor.getInt(_cursorIndexOfMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _result.receiverId = null;
        } else {
          _result.receiverId = _cursor.getInt(_cursorIndexOfReceiverId);
        }
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _result.senderId = null;
        } else {
          _result.senderId = _cursor.getInt(_cursorIndexOfSenderId);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _result.message = null;
        } else {
          _result.message = _cursor.getString(_cursorIndexOfMessage);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _result.createdTime = null;
        } else {
          _result.createdTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _result.messageType = null;
        } else {
          _result.messageType = _cursor.getInt(_cursorIndexOfMessageType);
        }
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _result.roomId = null;
        } else {
          _result.roomId = _cursor.getLong(_cursorIndexOfRoomId);
        }
        if (_cursor.isNull(_cursorIndexOfAttachmentId)) {
          _result.attachmentId = null;
        } else {
          _result.attachmentId = _cursor.getLong(_cursorIndexOfAttachmentId);
        }
        if (_cursor.isNull(_cursorIndexOfAttachmentType)) {
          _result.attachmentType = null;
        } else {
          _result.attachmentType = _cursor.getInt(_cursorIndexOfAttachmentType);
        }
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _result.channelId = null;
        } else {
          _result.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        }
        if (_cursor.isNull(_cursorIndexOfUnreadFlag)) {
          _result.unreadFlag = null;
        } else {
          _result.unreadFlag = _cursor.getInt(_cursorIndexOfUnreadFlag);
        }
        if (_cursor.isNull(_cursorIndexOfState)) {
          _result.state = null;
        } else {
          _result.state = _cursor.getInt(_cursorIndexOfState);
        }
      } else {
        // No match gives null, not an empty object, so callers must check before reading fields.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query to Room's shared pool after the cursor closes, so _statement must not be
      // used past this point.
      _statement.release();
    }
  }

  /**
   * Looks up a message by its message_id within one channel, a pair distinct from the local row
   * id; returns null when nothing matches.
   */
  @Override
  public ChatMessageDBO findMessageBy(final int message_id, final int channel_id) {
    final String _sql = "SELECT * FROM messages WHERE message_id = ? AND channel_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The int arguments are widened to long for binding; for example, message_id 42 is bound as
    // 42L.
    _statement.bindLong(_argIndex, message_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, channel_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
      final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_type");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfUnreadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final ChatMessageDBO _result;
      // If several rows share the pair, only the first row the cursor yields is used, and without
      // ORDER BY SQLite does not fix which one that is.
      if(_cursor.moveToFirst()) {
        _result = new ChatMessageDBO();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _result.messageId = null;
        } else {
          _result.messageId = _cursor.getInt(_cursorIndexOfMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _result.receiverId = null;
        } else {
          _result.receiverId = _cursor.getInt(_cursorIndexOfReceiverId);
        }
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _result.senderId = null;
        } else {
          _result.senderId = _cursor.getInt(_cursorIndexOfSenderId);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _result.message = null;
        } else {
          _result.message = _cursor.getString(_cursorIndexOfMessage);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _result.createdTime = null;
        } else {
          _result.createdTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _result.messageType = null;
        } else {
          _result.messageType = _cursor.getInt(_cursorIndexOfMessageType);
        }
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _result.roomId = null;
        } else {
          _result.roomId = _cursor.getLong(_cursorIndexOfRoomId);
        }
        if (_cursor.isNull(_cursorIndexOfAttachmentId)) {
          _result.attachmentId = null;
        } else {
          _result.attachmentId = _cursor.getLong(_cursorIndexOfAttachmentId);
        }
        if (_cursor.isNull(_cursorIndexOfAttachmentType)) {
          _result.attachmentType = null;
        } else {
          _result.attachmentType = _cursor.getInt(_cursorIndexOfAttachmentType);
        }
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _result.channelId = null;
        } else {
          _result.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        }
        if (_cursor.isNull(_cursorIndexOfUnreadFlag)) {
          _result.unreadFlag = null;
        } else {
          _result.unreadFlag = _cursor.getInt(_cursorIndexOfUnreadFlag);
        }
        if (_cursor.isNull(_cursorIndexOfState)) {
          _result.state = null;
        } else {
          _result.state = _cursor.getInt(_cursorIndexOfState);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the normal and the exceptional
      // path.
      _cursor.close();
      _statement.release();
    }
  }
}

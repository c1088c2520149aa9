/*
 * Backs the chat store with a Room database of five tables: chat_rooms, messages, chat_profiles,
 * block_profiles and friend_requests. createOpenHelper wraps a schema delegate in a RoomOpenHelper
 * and hands it to the configured SQLite helper factory. The delegate creates, drops, validates and
 * opens the database. Its onOpen stores the opened handle in mDatabase and starts the invalidation
 * tracker, which createInvalidationTracker set up to watch the same five tables. Each DAO getter
 * builds its implementation on first use with this instance, so every DAO shares one open helper
 * and one tracker.
 */
package vn.soltavel.app.data.local.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // Each DAO field starts null and is filled once by its getter; volatile lets the unsynchronized
  // null check in the getter see a DAO another thread has fully published.
  private volatile BlockProfileDao _blockProfileDao;

  private volatile ChatConversationDao _chatConversationDao;

  private volatile ChatMessageDao _chatMessageDao;

  private volatile ChatProfileDao _chatProfileDao;

  private volatile FriendRequestsDao _friendRequestsDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no table has an FTS shadow table and no view depends on a table; the
    // tracker watches only the five real tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names here must match the CREATE TABLE names, or writes to an unlisted table would
    // not notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_rooms","messages","chat_profiles","block_profiles","friend_requests");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row is blocking disk work, so calls from the main thread fail here before the
    // database is opened.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes run in one transaction: if any execSQL throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back, so the tables are never left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chat_rooms`");
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `chat_profiles`");
      _db.execSQL("DELETE FROM `block_profiles`");
      _db.execSQL("DELETE FROM `friend_requests`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally releases it on both success and failure, before the
      // checkpoint and vacuum run.
      super.endTransaction();
      // A full WAL checkpoint writes logged changes back into the main file, so the VACUUM that
      // follows can shrink the file the deletes emptied; the returned cursor is only closed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to the Delegate is the schema version that RoomOpenHelper checks against the
    // version stored in the file to decide between create, migrate or open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Every column is nullable, and each table key is INTEGER PRIMARY KEY, so SQLite assigns
        // row ids for inserts that leave the key null; AUTOINCREMENT also stops ids of deleted
        // rows from being reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_rooms` (`room_id` INTEGER PRIMARY KEY AUTOINCREMENT, `friend_id` INTEGER, `snippet` TEXT, `created_time` INTEGER, `modified_time` INTEGER, `channel_id` INTEGER, `unread_count` INTEGER, `message_count` INTEGER, `conversation_type` INTEGER)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_conversation_friend_id` ON `chat_rooms` (`friend_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `message_id` INTEGER, `receiver_id` INTEGER, `sender_id` INTEGER, `message` TEXT, `created_time` INTEGER, `message_type` INTEGER, `room_id` INTEGER, `attachment_id` INTEGER, `attachment_type` INTEGER, `channel_id` INTEGER, `unread` INTEGER, `state` INTEGER)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_id` ON `messages` (`message_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_receiver_id` ON `messages` (`receiver_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_sender_id` ON `messages` (`sender_id`)");
        // chat_profiles declares user_id as its key without AUTOINCREMENT, so callers supply the
        // id; an insert with an existing user_id hits the key constraint unless the DAO chooses a
        // conflict rule.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_profiles` (`user_id` INTEGER, `display_name` TEXT, `avatar` TEXT, `birthday` INTEGER, `gender` INTEGER, `is_follow` INTEGER, `user_name` TEXT, `phone_number` INTEGER, `state` INTEGER, `last_update` INTEGER, `is_blocked` INTEGER, `verified` INTEGER, PRIMARY KEY(`user_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_profiles_user_id` ON `chat_profiles` (`user_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `block_profiles` (`profile_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_block_profiles_profile_id` ON `block_profiles` (`profile_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `friend_requests` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `total_friend_requests` INTEGER)");
        // room_master_table holds the schema identity hash; the value written below is the same
        // string passed as the first hash to RoomOpenHelper, so a later open can tell whether the
        // file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b7b12f4050244add17d6f8bbb1420b5d')");
      }

      // Called when the schema is rebuilt from scratch; tables are dropped with IF EXISTS, so a
      // file missing some of them does not fail, and room_master_table is left in place.
      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `chat_rooms`");
        _db.execSQL("DROP TABLE IF EXISTS `messages`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_profiles`");
        _db.execSQL("DROP TABLE IF EXISTS `block_profiles`");
        _db.execSQL("DROP TABLE IF EXISTS `friend_requests`");
        // Registered callbacks hear of the destructive rebuild only after all five tables are
        // gone; with no callbacks list the loop is skipped.
        if (UserDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = UserDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            UserDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks see the complete schema.
      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (UserDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = UserDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            UserDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker starts, since the tracker and the DAOs run
        // their statements through this handle.
        UserDatabase_Impl.this.mDatabase = _db;
        // Sets up change tracking on this connection before user callbacks run, so writes made in
        // onOpen callbacks are already tracked.
        UserDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (UserDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = UserDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            UserDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration, Room's FTS sync triggers are dropped so they cannot fire during the
      // schema change; no table here is FTS.
      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file. Checks run in table order and stop at the first mismatch, returning false with
      // an Expected/Found message naming that table and its entity class. For example, if
      // chat_rooms lacks index_conversation_friend_id, the result names chat_rooms and the other
      // four tables are not read.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Initial capacity equals the column count: nine for chat_rooms, 13 for messages, 12 for
        // chat_profiles, one for block_profiles and two for friend_requests.
        final HashMap<String, TableInfo.Column> _columnsChatRooms = new HashMap<String, TableInfo.Column>(9);
        // The false argument marks the column nullable, matching the CREATE TABLE, and the 1 makes
        // it the first primary key column; all other columns pass 0, meaning not part of the key.
        _columnsChatRooms.put("room_id", new TableInfo.Column("room_id", "INTEGER", false, 1, null, 1));
        _columnsChatRooms.put("friend_id", new TableInfo.Column("friend_id", "INTEGER", false, 0, null, 1));
        _columnsChatRooms.put("snippet", new TableInfo.Column("snippet", "TEXT", false, 0, null, 1));
        _columnsChatRooms.put("created_time", new TableInfo.Column("created_time", "INTEGER", false, 0, null, 1));
        _columnsChatRooms.put("modified_time", new TableInfo.Column("modified_time", "INTEGER", false, 0, null, 1));
        _columnsChatRooms.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", false, 0, null, 1));
        _columnsChatRooms.put("unread_count", new TableInfo.Column("unread_count", "INTEGER", false, 0, null, 1));
        _columnsChatRooms.put("message_count", new TableInfo.Column("message_count", "INTEGER", false, 0, null, 1));
        _columnsChatRooms.put("conversation_type", new TableInfo.Column("conversation_type", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatRooms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatRooms = new HashSet<TableInfo.Index>(1);
        // The index must match the CREATE INDEX by name, uniqueness (false here) and column list,
        // or validation fails even when the columns agree.
        _indicesChatRooms.add(new TableInfo.Index("index_conversation_friend_id", false, Arrays.asList("friend_id")));
        final TableInfo _infoChatRooms = new TableInfo("chat_rooms", _columnsChatRooms, _foreignKeysChatRooms, _indicesChatRooms);
        final TableInfo _existingChatRooms = TableInfo.read(_db, "chat_rooms");
        // TableInfo equality covers columns, foreign keys and indices, so one changed column type,
        // nullability or index on either side fails the check.
        if (!_infoChatRooms.equals(_existingChatRooms)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_rooms(vn.soltavel.app.data.model.roomdb.ChatConversationDBO).\n"
                  + " Expected:\n" + _infoChatRooms + "\n"
                  + " Found:\n" + _existingChatRooms);
        }
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(13);
        _columnsMessages.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsMessages.put("message_id", new TableInfo.Column("message_id", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("receiver_id", new TableInfo.Column("receiver_id", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("sender_id", new TableInfo.Column("sender_id", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsMessages.put("created_time", new TableInfo.Column("created_time", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("message_type", new TableInfo.Column("message_type", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("room_id", new TableInfo.Column("room_id", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("attachment_type", new TableInfo.Column("attachment_type", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("unread", new TableInfo.Column("unread", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(3);
        _indicesMessages.add(new TableInfo.Index("index_message_id", false, Arrays.asList("message_id")));
        _indicesMessages.add(new TableInfo.Index("index_message_receiver_id", false, Arrays.asList("receiver_id")));
        _indicesMessages.add(new TableInfo.Index("index_message_sender_id", false, Arrays.asList("sender_id")));
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        // Read fresh from the file on each open, so a schema changed outside Room since the last
        // open is caught here.
        final TableInfo _existingMessages = TableInfo.read(_db, "messages");
        if (!_infoMessages.equals(_existingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "messages(vn.soltavel.app.data.model.roomdb.ChatMessageDBO).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        final HashMap<String, TableInfo.Column> _columnsChatProfiles = new HashMap<String, TableInfo.Column>(12);
        _columnsChatProfiles.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 1, null, 1));
        _columnsChatProfiles.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, 1));
        _columnsChatProfiles.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        _columnsChatProfiles.put("birthday", new TableInfo.Column("birthday", "INTEGER", false, 0, null, 1));
        _columnsChatProfiles.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0, null, 1));
        _columnsChatProfiles.put("is_follow", new TableInfo.Column("is_follow", "INTEGER", false, 0, null, 1));
        _columnsChatProfiles.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
        _columnsChatProfiles.put("phone_number", new TableInfo.Column("phone_number", "INTEGER", false, 0, null, 1));
        _columnsChatProfiles.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, 1));
        _columnsChatProfiles.put("last_update", new TableInfo.Column("last_update", "INTEGER", false, 0, null, 1));
        _columnsChatProfiles.put("is_blocked", new TableInfo.Column("is_blocked", "INTEGER", false, 0, null, 1));
        _columnsChatProfiles.put("verified", new TableInfo.Column("verified", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatProfiles = new HashSet<TableInfo.Index>(1);
        _indicesChatProfiles.add(new TableInfo.Index("index_chat_profiles_user_id", false, Arrays.asList("user_id")));
        final TableInfo _infoChatProfiles = new TableInfo("chat_profiles", _columnsChatProfiles, _foreignKeysChatProfiles, _indicesChatProfiles);
        final TableInfo _existingChatProfiles = TableInfo.read(_db, "chat_profiles");
        if (!_infoChatProfiles.equals(_existingChatProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_profiles(vn.soltavel.app.data.model.roomdb.ChatProfileDBO).\n"
                  + " Expected:\n" + _infoChatProfiles + "\n"
                  + " Found:\n" + _existingChatProfiles);
        }
        final HashMap<String, TableInfo.Column> _columnsBlockProfiles = new HashMap<String, TableInfo.Column>(1);
        _columnsBlockProfiles.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlockProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlockProfiles = new HashSet<TableInfo.Index>(1);
        // block_profiles has an index on its own key column as well; it must stay in both the
        // CREATE INDEX and this set, since the comparison counts it.
        _indicesBlockProfiles.add(new TableInfo.Index("index_block_profiles_profile_id", false, Arrays.asList("profile_id")));
        final TableInfo _infoBlockProfiles = new TableInfo("block_profiles", _columnsBlockProfiles, _foreignKeysBlockProfiles, _indicesBlockProfiles);
        final TableInfo _existingBlockProfiles = TableInfo.read(_db, "block_profiles");
        if (!_infoBlockProfiles.equals(_existingBlockProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "block_profiles(vn.soltavel.app.data.model.roomdb.BlockProfileDBO).\n"
                  + " Expected:\n" + _infoBlockProfiles + "\n"
                  + " Found:\n" + _existingBlockProfiles);
        }
        final HashMap<String, TableInfo.Column> _columnsFriendRequests = new HashMap<String, TableInfo.Column>(2);
        _columnsFriendRequests.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsFriendRequests.put("total_friend_requests", new TableInfo.Column("total_friend_requests", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriendRequests = new HashSet<TableInfo.ForeignKey>(0);
        // friend_requests has no index, so an empty set is expected; an index added to the file
        // without adding it here would fail validation.
        final HashSet<TableInfo.Index> _indicesFriendRequests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriendRequests = new TableInfo("friend_requests", _columnsFriendRequests, _foreignKeysFriendRequests, _indicesFriendRequests);
        final TableInfo _existingFriendRequests = TableInfo.read(_db, "friend_requests");
        if (!_infoFriendRequests.equals(_existingFriendRequests)) {
          return new RoomOpenHelper.ValidationResult(false, "friend_requests(vn.soltavel.app.data.model.roomdb.FriendRequestsDBO).\n"
                  + " Expected:\n" + _infoFriendRequests + "\n"
                  + " Found:\n" + _existingFriendRequests);
        }
        // Reached only when all five tables match; no message is needed on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing runs after migration, so the FTS triggers dropped in onPreMigrate are not restored
      // here.
      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    }, "b7b12f4050244add17d6f8bbb1420b5d", "57ca6bc075c5523d76925f2ed5af6173");
    // Only the context, the database name and the Room callback are passed on; the factory from
    // the configuration decides which SQLite helper is built.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _builder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The returned helper opens lazily, so the delegate's create, validate and open steps run on
    // the first readable or writable database request.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_builder);
    return _helper;
  }

  // Maps each DAO interface to the converter classes its implementation declares, so Room can
  // check that each one was supplied when the database is built.
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BlockProfileDao.class, BlockProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatConversationDao.class, ChatConversationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatProfileDao.class, ChatProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FriendRequestsDao.class, FriendRequestsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: the fast path skips the lock once the DAO exists, and the second null
  // check inside the lock makes sure that two racing threads build only one BlockProfileDao_Impl.
  @Override
  public BlockProfileDao getBlockProfileDAO() {
    if (_blockProfileDao != null) {
      return _blockProfileDao;
    } else {
      // Locking on this database instance means all five getters share one lock, so building one
      // DAO briefly blocks first calls to the others.
      synchronized(this) {
        if(_blockProfileDao == null) {
          _blockProfileDao = new BlockProfileDao_Impl(this);
        }
        // Returning from inside the lock gives the caller the instance this thread or a racing
        // thread stored.
        return _blockProfileDao;
      }
    }
  }

  // Same lazy build as the other getters: one ChatConversationDao_Impl per database instance.
  @Override
  public ChatConversationDao getChatConversationDAO() {
    if (_chatConversationDao != null) {
      return _chatConversationDao;
    } else {
      synchronized(this) {
        if(_chatConversationDao == null) {
          _chatConversationDao = new ChatConversationDao_Impl(this);
        }
        return _chatConversationDao;
      }
    }
  }

  // Same lazy build: one ChatMessageDao_Impl, created on first call and shared by every later
  // caller.
  @Override
  public ChatMessageDao getChatMessageDAO() {
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      synchronized(this) {
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatMessageDao_Impl(this);
        }
        return _chatMessageDao;
      }
    }
  }

  // Same lazy build: one ChatProfileDao_Impl per database instance.
  @Override
  public ChatProfileDao getChatProfileDAO() {
    if (_chatProfileDao != null) {
      return _chatProfileDao;
    } else {
      synchronized(this) {
        if(_chatProfileDao == null) {
          _chatProfileDao = new ChatProfileDao_Impl(this);
        }
        return _chatProfileDao;
      }
    }
  }

  // Same lazy build: one FriendRequestsDao_Impl per database instance.
  @Override
  public FriendRequestsDao getFriendRequestsDao() {
    if (_friendRequestsDao != null) {
      return _friendRequestsDao;
    } else {
      synchronized(this) {
        if(_friendRequestsDao == null) {
          _friendRequestsDao = new FriendRequestsDao_Impl(this);
        }
        return _friendRequestsDao;
      }
    }
  }
}

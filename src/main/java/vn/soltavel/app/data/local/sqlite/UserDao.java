/*
 * Stores and reads local chat data in SQLite: chat rooms (conversations), their messages, cached
 * profiles and a list of blocked profile ids. Each statement runs on the writable database from
 * the helper given at construction, and goes through DatabaseUtils with a Mappers entry that turns
 * rows into model objects or model objects into ContentValues. The main write path is save(item,
 * senderId, unread). It drops an item already stored under the same message id and channel id. It
 * then finds the sender's room by friend id and inserts or updates it, and finally inserts the
 * message linked to that room's id. Rooms of conversation type 0 are listed as stranger rooms and
 * every other type as home rooms.
 */
package vn.soltavel.app.data.local.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.model.ChatMessage;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.data.model.StrangerConversationsStats;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.utils.DatabaseUtils;
import vn.soltavel.app.utils.StringUtils;

public final class UserDao {

    /**
     * No database handle is kept here; getDatabase asks the helper on every call.
     */
    private SQLiteOpenHelper helper;

    public UserDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    // Insert a new conversation with the given item and the snippet is included in the item
    private long insertConversation(int friendId, ZLive.ZAPIPrivateChatItem item) {
        ChatConversation room = new ChatConversation(friendId, item, 0, 0);
        // The room's type follows the channel of the first item, and type 0 rows are the ones
        // getConversationForStrangers returns.
        room.setConversationType(item.getChannelType());
        ContentValues values = Mappers.CONVERSATION_CONTENT_VALUES_MAPPER.map(room);
        // The creation time is the local clock at insert, not the item's time, and it is added
        // only on the two insert paths; updateFromItem never adds it.
        values.put(ChatRoomTable.COLUMN_CREATED_TIME, System.currentTimeMillis());
        // With CONFLICT_REPLACE a row that clashes on a unique key is replaced instead of failing;
        // callers use the returned value as the room id.
        return DatabaseUtils.insert(getDatabase(), ChatRoomTable.NAME, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // Insert an empty conversation with a default item
    private ChatConversation insertEmptyConversation(int profileId) {
        // The room starts with a blank snippet, the current time as its modified time and the
        // user-created type; its id is set from the insert result below.
        ChatConversation room = new ChatConversation(0L, 0, profileId, "", System.currentTimeMillis(), 0, 0, ChatConversation.TYPE_USER_CREATED);
        ContentValues values = Mappers.CONVERSATION_CONTENT_VALUES_MAPPER.map(room);
        values.put(ChatRoomTable.COLUMN_CREATED_TIME, System.currentTimeMillis());
        long id = DatabaseUtils.insert(getDatabase(), ChatRoomTable.NAME, values, SQLiteDatabase.CONFLICT_REPLACE);
        // Storing the returned id on the object lets the caller link messages to the room without
        // reading the row back.
        room.setId(id);
        return room;
    }

    /**
     * SQLiteOpenHelper opens or creates the database on its first call and returns the same open
     * instance afterwards, so calling this in every method does not reopen the file; it throws if
     * the database cannot be opened for writing.
     */
    private SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    // return true if this message object is in local database
    private boolean hasMessage(ZLive.ZAPIPrivateChatItem item) {
        // Both keys must match, so the same message id arriving on a different channel counts as a
        // new message.
        String sql = StringUtils.format(
                "SELECT id FROM %s WHERE %s=%d AND %s=%d",
                ChatMessageTable.NAME, ChatMessageTable.COLUMN_MESSAGE_ID, item.getMessageId(),
                ChatMessageTable.COLUMN_CHANNEL_ID, item.getChannelId());
        Integer count = DatabaseUtils.get(getDatabase(), sql, null, Mappers.CURSOR_EXISTED_MESSAGE_COUNT);
        // A null result from the mapper counts as not stored.
        return count != null && count > 0;
    }

    /**
     * Overwrites the room with the newest item: snippet, modified time taken from the item's
     * created time, and channel id. It returns the room's existing id, so the new message joins
     * the same room.
     */
    private long updateFromItem(ChatConversation room, ZLive.ZAPIPrivateChatItem item) {
        room.setSnippet(item.getMessage());
        room.setLastModifiedTime(item.getCreatedTime());
        room.setChannelId(item.getChannelId());
        // A user-created conversation keeps its type when the incoming item comes from a stranger channel
        if (!ChatConversation.isUserCreatedConversation(room.getConversationType()) || !ChatConversation.isStrangerConversation(item.getChannelType())) {
            // In every other combination the room takes the item's channel type, so a room can
            // move between the type 0 (stranger) list and the home list as its channel changes.
            room.setConversationType(item.getChannelType());
        }
        ContentValues values = Mappers.CONVERSATION_CONTENT_VALUES_MAPPER.map(room);
        // Rows are matched by friend id, the same key getContactConversation used to find this
        // room.
        String where = StringUtils.format("%s=%d", ChatRoomTable.COLUMN_FRIEND, room.getContactId());
        DatabaseUtils.update(getDatabase(), ChatRoomTable.NAME, values, where, null);
        return room.getId();
    }

    public void save(Iterable<Profile> profiles) {
        // Do nothing
    }

    public boolean save(final Profile profile) {
        if (profile == null) return false;
        ContentValues values = Mappers.PROFILE_CONTENT_VALUES_MAPPER.map(profile);
        // CONFLICT_REPLACE lets a second save of a profile that collides on a unique key replace
        // the old row. The method returns true only when the insert yields a positive id, and
        // false for a null profile.
        final long id = DatabaseUtils.insert(getDatabase(), ProfileTable.NAME, values, SQLiteDatabase.CONFLICT_REPLACE);
        return id > 0;
    }

    /**
     * Inserts a room seeded from the item when the friend has none, otherwise updates the existing
     * one. Either way it returns the room id that the message will be stored under.
     */
    private long saveConversation(ZLive.ZAPIPrivateChatItem item, int friendId) {
        ChatConversation room = getContactConversation(friendId);
        if (room == null) {
            return insertConversation(friendId, item);
        }
        return updateFromItem(room, item);
    }

    // Check the given conversation's messageCount field, if that count =0, then we have to delete it.
    public void checkAndDeleteEmptyConversation(final long conversationId) {
        // The room is read fresh so the stored message count is used. A missing room or a non-zero
        // count leaves both tables unchanged.
        ChatConversation conversation = getConversationByRoomId(conversationId);
        if (conversation != null && conversation.getMessageCount() == 0) {
            deleteConversation(conversationId);
        }
    }

    /**
     * Both deletes run in one SQLiteTransaction callback: first the room row by room id, then
     * every message with that room id. The boolean result comes from
     * DatabaseUtils.execTransaction.
     */
    public boolean deleteConversation(final long conversationId) {
        return DatabaseUtils.execTransaction(getDatabase(), new SQLiteTransaction() {
            @Override
            public void execute(SQLiteDatabase database) {
                String sql = StringUtils.format("DELETE FROM %s WHERE %s=%d", ChatRoomTable.NAME, ChatRoomTable.COLUMN_ID, conversationId);
                database.execSQL(sql);
                sql = StringUtils.format("DELETE FROM %s WHERE %s=%d", ChatMessageTable.NAME, ChatMessageTable.COLUMN_ROOM_ID, conversationId);
                database.execSQL(sql);
            }
        });
    }

    public List<Integer> getBlockedProfiles() {
        // Each row maps to one int profile id; no ordering is applied.
        return DatabaseUtils.getList(getDatabase(), "SELECT * FROM " + BlockProfileTable.NAME, null, Mappers.CURSOR_BLOCKED_PROFILE_MAPPER);
    }

    // Get the conversation of that user
    public ChatConversation getContactConversation(int profileId) {
        String sql = StringUtils.format("SELECT * FROM %s WHERE %s=%d;"
                , ChatRoomTable.NAME, ChatRoomTable.COLUMN_FRIEND, profileId);
        // Returns null when the friend has no room; saveConversation and getOrCreateConversation
        // insert a new room in that case.
        return DatabaseUtils.get(getDatabase(), sql, null, Mappers.CURSOR_CONVERSATION_MAPPER);
    }

    public ChatConversation getConversationByRoomId(final long id) {
        final String sql = StringUtils.format("SELECT * FROM %s WHERE %s=%d",
                ChatRoomTable.NAME, ChatRoomTable.COLUMN_ID, id);
        return DatabaseUtils.get(getDatabase(), sql, null, Mappers.CURSOR_CONVERSATION_MAPPER);
    }

    public List<ChatConversation> getConversationForStrangers() {
        // Type 0 rooms, newest modified time first.
        String sql = "SELECT * FROM " + ChatRoomTable.NAME + " WHERE " + ChatRoomTable.COLUMN_CONVERSATION_TYPE + "=0" + " ORDER BY " + ChatRoomTable.COLUMN_MODIFIED_TIME + " DESC;";
        return DatabaseUtils.getList(getDatabase(), sql, null, Mappers.CURSOR_CONVERSATION_MAPPER);
    }

    public List<ChatConversation> getHomeConversations() {
        // This is the complement of the stranger query for every non-NULL type. A NULL type
        // matches neither comparison, and rows with a NULL modified time sort last under SQLite's
        // DESC order.
        String sql = "SELECT * FROM " + ChatRoomTable.NAME + " WHERE " + ChatRoomTable.COLUMN_CONVERSATION_TYPE + "!=0" + " ORDER BY " + ChatRoomTable.COLUMN_MODIFIED_TIME + " DESC;";
        return DatabaseUtils.getList(getDatabase(), sql, null, Mappers.CURSOR_CONVERSATION_MAPPER);
    }

    /**
     * No ORDER BY is given, so the order of messages within the room is whatever SQLite returns.
     */
    public List<ChatMessage> getMessages(int roomId) {
        String sql = StringUtils.format("SELECT * FROM %s WHERE %s=%d;"
                , ChatMessageTable.NAME, ChatMessageTable.COLUMN_ROOM_ID, roomId);
        return DatabaseUtils.getList(getDatabase(), sql, null, Mappers.CURSOR_MESSAGE_MAPPER);
    }

    /**
     * Returns the friend's existing room, or a new empty user-created room whose id comes from the
     * insert.
     */
    public ChatConversation getOrCreateConversation(int friendId) {
        ChatConversation conversation = getContactConversation(friendId);
        if (conversation == null) {
            conversation = insertEmptyConversation(friendId);
        }
        return conversation;
    }

    public List<Profile> getProfiles() {
        return DatabaseUtils.getList(getDatabase(), "SELECT * FROM " + ProfileTable.NAME + ";", null,
                Mappers.CURSOR_PROFILE_MAPPER);
    }

    // Return the unread statistics of all stranger conversations combined by commas
    public StrangerConversationsStats getStrangerConversationStats() {
        // The LEFT OUTER JOIN keeps rooms that have no matching profile, and group_concat skips
        // their NULL display names. For example, three matching rooms, two with profiles named A
        // and B and one without, give sender "A, B" and a count of 3.
        String sql = "SELECT group_concat(display_name, ', ') AS sender, count(*) AS unread_count"
                + " FROM " + ChatRoomTable.NAME + " LEFT OUTER JOIN " + ProfileTable.NAME + " ON " + ChatRoomTable.NAME + '.' + ChatRoomTable.COLUMN_FRIEND + '=' + ProfileTable.NAME + '.' + ProfileTable.COLUMN_USER_ID + " WHERE " + "unread_count>0 AND " + ChatRoomTable.COLUMN_CONVERSATION_TYPE + "=0" + ";";
        return DatabaseUtils.get(getDatabase(), sql, null, Mappers.CURSOR_STRANGERS_STATS_MAPPER);
    }

    // Count the conversations that have unread messages
    public int getUnreadConversationsCount() {
        // count(*) always returns one row, so the mapper receives 0 rather than no row when no
        // room has unread messages.
        String sql = "SELECT count(*) FROM " + ChatRoomTable.NAME + " WHERE " + ChatRoomTable.COLUMN_UNREAD_COUNT + ">0";
        return DatabaseUtils.get(getDatabase(), sql, null, Mappers.CURSOR_UNREAD_CONVERSATION_COUNT);
    }

    public void removeBlockedProfile(int profileId) {
        // Deletes every row with this id; an id that is not blocked deletes nothing.
        final String sql = StringUtils.format("DELETE FROM %s WHERE %s=%d"
                , BlockProfileTable.NAME, BlockProfileTable.COLUMN_PROFILE_ID, profileId);
        DatabaseUtils.execSQL(getDatabase(), sql);
    }

    /**
     * synchronized so two concurrent saves of the same item cannot both pass the duplicate check
     * before either inserts; it only serializes callers of this method on this instance. Returns
     * null for a null item, for a duplicate, or when the insert gives no positive id.
     */
    public synchronized ChatMessage save(ZLive.ZAPIPrivateChatItem item, int senderId, int unread) {
        if (item == null) return null;
        SQLiteDatabase db = getDatabase();
        // The check runs before any write, so a repeated delivery changes neither the room nor the
        // messages.
        boolean hasMessage = hasMessage(item);
        if (hasMessage) return null;
        long roomId = saveConversation(item, senderId);
        ChatMessage chatMessage = new ChatMessage(item);
        chatMessage.setRoomId(roomId);
        chatMessage.setFriendId(senderId);
        // An unread value of 0 marks the message as read; any other value, including a negative
        // one, leaves it unread.
        chatMessage.setRead(unread == 0);
        long id = DatabaseUtils.insert(db, ChatMessageTable.NAME, Mappers.MESSAGE_CONTENT_VALUES_MAPPER.map(chatMessage));
        if (id > 0) {
            // Returns the ChatMessage that setId gives back, now carrying the local row id.
            return chatMessage.setId(id);
        }
        return null;
    }

    public long saveBlockedProfile(int profileId) {
        ContentValues values = new ContentValues();
        values.put(BlockProfileTable.COLUMN_PROFILE_ID, profileId);
        // Returns the insert result; under CONFLICT_REPLACE a constraint clash replaces the old
        // row instead of failing.
        return DatabaseUtils.insert(getDatabase(), BlockProfileTable.NAME, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // Update the conversation's snippet and modified time with the given channel id
    public void updateConversation(int channelId) {
        // Each scalar subquery yields the newest row in created_time order. If the channel has no
        // messages, both the snippet and the modified time become NULL.
        String sql = StringUtils.format("UPDATE %s SET %s=(SELECT %s FROM %s WHERE %s=%d ORDER BY %s DESC),%s=(SELECT %s FROM %s WHERE %s=%d ORDER BY %s DESC) WHERE %s=%d;"
                , ChatRoomTable.NAME, ChatRoomTable.COLUMN_SNIPPET, ChatMessageTable.COLUMN_MESSAGE, ChatMessageTable.NAME, ChatMessageTable.COLUMN_CHANNEL_ID, channelId, ChatMessageTable.COLUMN_CREATED_TIME, ChatRoomTable.COLUMN_MODIFIED_TIME, ChatMessageTable.COLUMN_CREATED_TIME, ChatMessageTable.NAME, ChatMessageTable.COLUMN_CHANNEL_ID, channelId, ChatMessageTable.COLUMN_CREATED_TIME, ChatRoomTable.COLUMN_CHANNEL_ID, channelId);
        // Rooms are matched by channel id, not room id, so every room on this channel is refreshed
        // from messages on that channel, whichever room they belong to.
        DatabaseUtils.execSQLWithTransaction(getDatabase(), sql);
    }

    public void updateMessageRead(int messageId) {
        ContentValues values = new ContentValues();
        values.put(ChatMessageTable.COLUMN_ID, messageId);
        values.put(ChatMessageTable.COLUMN_UNREAD, 0);
        // Sets unread to 0 for the one message with this row id; the id column is written too,
        // with the same value.
        DatabaseUtils.update(getDatabase(), ChatMessageTable.NAME, values, StringUtils.format("%s=%d", ChatMessageTable.COLUMN_ID, messageId), null);
    }

    // Update the messages of the room that the client has read
    public void updateMessagesReadInRoom(int roomId) {
        // Only rows still marked 1 are changed, so unread values other than 0 and 1 are left as
        // they are.
        String sql = StringUtils.format("UPDATE %s SET %s=0 WHERE %s=%d AND %s=%d", ChatMessageTable.NAME, ChatMessageTable.COLUMN_UNREAD, ChatMessageTable.COLUMN_ROOM_ID, roomId, ChatMessageTable.COLUMN_UNREAD, 1);
        DatabaseUtils.execSQLWithTransaction(getDatabase(), sql);
    }

    /**
     * A single-column table of blocked profile ids, written by saveBlockedProfile and
     * removeBlockedProfile and read by getBlockedProfiles.
     */
    public interface BlockProfileTable {

        String NAME = "block_profiles";

        String COLUMN_PROFILE_ID = "profile_id";
    }

    /**
     * user_id is joined to chat_rooms.friend_id in getStrangerConversationStats, which reads
     * display_name by its literal name rather than through COLUMN_DISPLAY_NAME.
     */
    public interface ProfileTable {

        String NAME = "chat_profiles";

        String COLUMN_USER_ID = "user_id";

        String COLUMN_USER_NAME = "user_name";

        String COLUMN_DISPLAY_NAME = "display_name";

        String COLUMN_AVATAR = "avatar";

        String COLUMN_VERIFIED = "verified";

        String COLUMN_GENDER = "gender";

        String COLUMN_PROFILE_STATE = "state";
        // The last time when we updated the data
        String COLUMN_LAST_UPDATE = "last_update";

        String COLUMN_PHONE_NUMBER = "phone_number";
        String COLUMN_IS_FOLLOW = "is_follow";

        String COLUMN_BIRTHDAY = "birthday";
    }

    /**
     * id is the local row id, separate from message_id, which comes from the chat item. room_id
     * links each message to chat_rooms.room_id.
     */
    public interface ChatMessageTable {

        String NAME = "messages";

        String COLUMN_ID = "id";

        String COLUMN_MESSAGE_ID = "message_id";

        String COLUMN_RECEIVER_ID = "receiver_id";

        String COLUMN_SENDER_ID = "sender_id";

        String COLUMN_MESSAGE = "message";

        String COLUMN_MESSAGE_TYPE = "message_type";

        String COLUMN_CHANNEL_ID = "channel_id";

        String COLUMN_CREATED_TIME = "created_time";

        String COLUMN_ROOM_ID = "room_id";

        String COLUMN_UNREAD = "unread";

        String COLUMN_ATTACHMENT_ID = "attachment_id";

        String COLUMN_ATTACHMENT_TYPE = "attachment_type";
    }

    /**
     * COLUMN_ID holds the same name, "room_id", as ChatMessageTable.COLUMN_ROOM_ID. Both tables
     * also have channel_id and created_time columns, which the statements above qualify only by
     * table choice.
     */
    public interface ChatRoomTable {

        String NAME = "chat_rooms";

        String COLUMN_ID = "room_id";

        String COLUMN_CHANNEL_ID = "channel_id";

        String COLUMN_FRIEND = "friend_id";

        String COLUMN_MODIFIED_TIME = "modified_time";

        String COLUMN_CREATED_TIME = "created_time";

        String COLUMN_SNIPPET = "snippet";

        String COLUMN_UNREAD_COUNT = "unread_count";

        String COLUMN_MESSAGE_COUNT = "message_count";

        String COLUMN_CONVERSATION_TYPE = "conversation_type";
    }
}

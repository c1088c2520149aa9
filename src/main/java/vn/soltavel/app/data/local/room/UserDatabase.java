package vn.soltavel.app.data.local.room;

import androidx.room.RoomDatabase;

/**
 * The signed-in user's chat database: conversations, messages, chat profiles, blocked profiles and
 * the friend-request count. UserDatabase_Impl holds the schema.
 */
public abstract class UserDatabase extends RoomDatabase {

    public abstract BlockProfileDao getBlockProfileDAO();

    public abstract ChatConversationDao getChatConversationDAO();

    public abstract ChatMessageDao getChatMessageDAO();

    public abstract ChatProfileDao getChatProfileDAO();

    public abstract FriendRequestsDao getFriendRequestsDao();
}

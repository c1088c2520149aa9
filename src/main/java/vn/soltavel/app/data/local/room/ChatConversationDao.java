package vn.soltavel.app.data.local.room;

import java.util.List;

import vn.soltavel.app.data.model.roomdb.ChatConversationDBO;

/**
 * Operations on the chat_rooms table. A contact has at most one room, found by its friend id.
 */
public interface ChatConversationDao {

    /**
     * @return the room id of the inserted row
     */
    long insertConversation(ChatConversationDBO conversationDBO);

    void updateConversation(ChatConversationDBO conversationDBO);

    ChatConversationDBO findConversationByFriendId(int friendId);

    /**
     * An official-account room, found by its channel id.
     */
    ChatConversationDBO findConversationByChannelId(int channelId);

    void markConversationRead(long roomId);

    /**
     * Every conversation but the strangers', newest modified first.
     */
    List<ChatConversationDBO> getHomeConversations();

    /**
     * The strangers' conversations (type 0), newest modified first.
     */
    List<ChatConversationDBO> getStrangerConversations();

    void deleteConversation(long roomId);
}

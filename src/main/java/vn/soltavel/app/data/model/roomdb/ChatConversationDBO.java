package vn.soltavel.app.data.model.roomdb;

/**
 * Public fields of boxed types, so any value may be null. Unboxing one that was never set throws
 * NullPointerException.
 */
public class ChatConversationDBO {

    public Integer channelId;

    public Integer friendId;

    public Long roomId;

    public String snippet;

    public Integer messageCount;

    public Integer unreadCount;

    public Integer conversationType;

    public Long createdTime;

    public Long modifiedTime;
}

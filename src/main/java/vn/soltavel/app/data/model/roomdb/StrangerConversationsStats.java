package vn.soltavel.app.data.model.roomdb;

/**
 * unreadCount is a primitive int that defaults to 0, while senders is a single String that starts
 * null.
 */
public class StrangerConversationsStats {
    public int unreadCount;
    public String senders;
}

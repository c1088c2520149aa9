/*
 * Immutable pair of a senders string and an unread conversation count, with constants naming the
 * database columns those two values map from.
 */
package vn.soltavel.app.data.model;

public final class StrangerConversationsStats {

    public static final String COLUMN_SENDERS = "sender";
    public static final String COLUMN_UNREAD_CONVERSATION_COUNT = "unread_count";

    private final String senders;
    private final int count;

    public StrangerConversationsStats(String senders, int count) {
        this.senders = senders;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getSenders() {
        return senders;
    }

    /**
     * Returns false for a null stats object, and also for a count of zero or below.
     */
    public static boolean hasUnread(StrangerConversationsStats stats){
        return stats != null && stats.getCount() > 0;
    }
}

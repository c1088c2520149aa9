/*
 * Turns one row of the stranger conversation stats query into a StrangerConversationsStats, taking
 * the name from the sender column and the unread count from unread_count.
 */
package vn.soltavel.app.data.local.sqlite;

import android.database.Cursor;

import vn.soltavel.app.data.local.Mapper;
import vn.soltavel.app.data.model.StrangerConversationsStats;
import vn.soltavel.app.utils.CursorUtils;

public class StrangerConversationStatsMapper implements Mapper<Cursor, StrangerConversationsStats> {

    @Override
    public StrangerConversationsStats map(Cursor cursor) {
        String contactName = CursorUtils.getString(cursor, "sender");
        int unReadConversationsCount = CursorUtils.getInt(cursor, "unread_count");
        return new StrangerConversationsStats(contactName, unReadConversationsCount);
    }

}

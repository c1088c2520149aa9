/*
 * Rebuilds a ChatConversation from the current row of a conversation cursor, reading each column
 * through CursorUtils. Column names mirror ConversationContentValuesMapper, so a row written there
 * reads back into the same fields.
 */
package vn.soltavel.app.data.local.sqlite;

import android.database.Cursor;

import vn.soltavel.app.data.local.Mapper;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.utils.CursorUtils;

public class CursorConversationMapper implements Mapper<Cursor, ChatConversation> {

    @Override
    public ChatConversation map(Cursor cursor) {
        ChatConversation conversation = new ChatConversation();
        // The room_id column becomes the conversation id, which is the one field the writing
        // mapper does not put.
        conversation.setId(CursorUtils.getLong(cursor, "room_id"));
        conversation.setSnippet(CursorUtils.getString(cursor, "snippet"));
        conversation.setLastModifiedTime(CursorUtils.getLong(cursor, "modified_time"));
        conversation.setUnreadCount(CursorUtils.getInt(cursor, "unread_count"));
        conversation.setMessageCount(CursorUtils.getInt(cursor, "message_count"));
        // friend_id is the contact id, the same column the writer fills from getContactId.
        conversation.setContactId(CursorUtils.getInt(cursor, "friend_id"));
        conversation.setChannelId(CursorUtils.getInt(cursor, "channel_id"));
        conversation.setConversationType(CursorUtils.getInt(cursor, "conversation_type"));
        return conversation;
    }

}

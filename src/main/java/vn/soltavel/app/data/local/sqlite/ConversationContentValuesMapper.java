/*
 * Builds the ContentValues row that stores a ChatConversation, copying each field into its column;
 * friend_id holds the contact id. The conversation's own id is not written, so the row id is not
 * set through this mapper.
 */
package vn.soltavel.app.data.local.sqlite;

import android.content.ContentValues;

import vn.soltavel.app.data.local.Mapper;
import vn.soltavel.app.data.model.ChatConversation;

public class ConversationContentValuesMapper implements Mapper<ChatConversation, ContentValues> {

    @Override
    public ContentValues map(ChatConversation conversation) {
        ContentValues content = new ContentValues();
        // Keys must match the conversation table columns that CursorConversationMapper reads back.
        content.put("channel_id", conversation.getChannelId());
        content.put("conversation_type", conversation.getConversationType());
        content.put("snippet", conversation.getSnippet());
        content.put("friend_id", conversation.getContactId());
        content.put("modified_time", conversation.getLastModifiedTime());
        content.put("message_count", conversation.getMessageCount());
        content.put("unread_count", conversation.getUnreadCount());
        return content;
    }

}

/*
 * Builds the ContentValues row that stores a ChatMessage, including its room and channel ids;
 * CursorMessageMapper reads most of these columns back.
 */
package vn.soltavel.app.data.local.sqlite;

import android.content.ContentValues;

import vn.soltavel.app.data.local.Mapper;
import vn.soltavel.app.data.model.ChatMessage;

public class MessageContentValuesMapper implements Mapper<ChatMessage, ContentValues> {

    @Override
    public ContentValues map(ChatMessage message) {
        ContentValues content = new ContentValues();
        content.put("message_id", message.getMessageId());
        content.put("message_type", message.getMessageType());
        content.put("message", message.getMessage());
        content.put("receiver_id", message.getReceiverId());
        content.put("sender_id", message.getSenderId());
        // The cast picks the Long overload of put, so the attachment id is stored as a long value.
        content.put("attachment_id", (long) message.getAttachmentId());
        content.put("attachment_type", message.getAttachmentType());
        content.put("created_time", message.getCreatedTime());
        content.put("room_id", message.getRoomId());
        content.put("channel_id", message.getChannelId());
        // Stored inverted: a read message gets 0 and an unread one gets 1, which
        // CursorMessageMapper turns back into the read flag.
        content.put("unread", message.isRead() ? 0 : 1);
        return content;
    }

}

/*
 * Turns the current row of a message cursor into a ChatMessage: the stored columns are packed into
 * a ZLive.ZAPIPrivateChatItem, which is wrapped together with the row id. The read state is then
 * set from the inverted unread column.
 */
package vn.soltavel.app.data.local.sqlite;

import android.database.Cursor;

import vn.soltavel.app.data.local.Mapper;
import vn.soltavel.app.data.model.ChatMessage;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.utils.CursorUtils;

public class CursorMessageMapper implements Mapper<Cursor, ChatMessage> {

    @Override
    public ChatMessage map(Cursor cursor) {
        // The row id is separate from message_id and is passed to the ChatMessage constructor on
        // its own.
        long id = CursorUtils.getLong(cursor, "id");

        // read flag
        int readFlag = CursorUtils.getInt(cursor, "unread");
        // The column holds 1 for unread, as MessageContentValuesMapper writes it, so unread=1
        // gives read=false and unread=0 gives read=true.
        boolean read = (readFlag == 0);

        // build item from cursor
        ZLive.ZAPIPrivateChatItem item = ZLive.ZAPIPrivateChatItem.newBuilder()
                .setMessageId(CursorUtils.getInt(cursor, "message_id"))
                .setReceiverId(CursorUtils.getInt(cursor, "receiver_id"))
                .setOwnerId(CursorUtils.getInt(cursor, "sender_id"))
                .setMessage(CursorUtils.getString(cursor, "message"))
                .setCreatedTime(CursorUtils.getLong(cursor, "created_time"))
                .setMessageType(CursorUtils.getInt(cursor, "message_type"))
                .setAttachmentId(CursorUtils.getInt(cursor, "attachment_id"))
                .setAttachmentType(CursorUtils.getInt(cursor, "attachment_type"))
                .build();

        // message
        ChatMessage message = new ChatMessage(id, item);
        // Set after construction, so the value read from the row replaces whatever read state the
        // constructor gives.
        message.setRead(read);
        return message;
    }

}

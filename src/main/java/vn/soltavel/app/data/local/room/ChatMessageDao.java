/*
 * Declares chat message storage: insert, update, lookups by message and channel ids or by the
 * stored row id, per-room delete and read marking, and an observable list for one room.
 */
package vn.soltavel.app.data.local.room;

import androidx.lifecycle.LiveData;

import java.util.List;

import vn.soltavel.app.data.model.roomdb.ChatMessageDBO;

public interface ChatMessageDao {

    long insertMessage(ChatMessageDBO messageDBO);

    void updateMessage(ChatMessageDBO messageDBO);

    /**
     * Takes a room id, not a message id.
     */
    void deleteMessage(long roomId);

    ChatMessageDBO findMessageBy(int messageId, int channelId);

    LiveData<List<ChatMessageDBO>> getMessageInRoom(long roomId);

    ChatMessageDBO findMessageByDBOId(long messageDBOId);

    void markMessageRead(long roomId);

}

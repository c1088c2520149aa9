package vn.soltavel.app.data.model;

import vn.soltavel.app.socket.connction.protobuf.ZLive;

/**
 * A stored private-chat message: the socket item it came in, plus its local row id, the room it
 * belongs to, the contact and whether it has been read.
 */
public class ChatMessage {

    private final ZLive.ZAPIPrivateChatItem item;

    private long id;

    private long roomId;

    private int friendId;

    private boolean read;

    public ChatMessage(ZLive.ZAPIPrivateChatItem item) {
        this(0L, item);
    }

    public ChatMessage(long id, ZLive.ZAPIPrivateChatItem item) {
        this.id = id;
        this.item = item;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns this message, so a save can hand it back in one step.
     */
    public ChatMessage setId(long id) {
        this.id = id;
        return this;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setFriendId(int friendId) {
        this.friendId = friendId;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public int getMessageId() {
        return item.getMessageId();
    }

    public int getSenderId() {
        return item.getOwnerId();
    }

    public int getReceiverId() {
        return item.getReceiverId();
    }

    public int getChannelId() {
        return item.getChannelId();
    }

    public int getMessageType() {
        return item.getMessageType();
    }

    public String getMessage() {
        return item.getMessage();
    }

    public long getCreatedTime() {
        return item.getCreatedTime();
    }

    public int getAttachmentId() {
        return item.getAttachmentId();
    }

    public int getAttachmentType() {
        return item.getAttachmentType();
    }
}

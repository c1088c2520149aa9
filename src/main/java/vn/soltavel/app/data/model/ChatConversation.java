/*
 * Holds one chat room's stored data (local id, channel, contact, last message text and time,
 * unread and total message counts, type) and moves it between Android components as a Parcel. An
 * instance is built either from a socket chat item, which supplies channel, text, time and type,
 * or field by field through the full constructor. The Parcel constructor rebuilds an object by
 * reading the fields back in exactly the order writeToParcel writes them, so the two must change
 * together. The static helpers test a stored type value without needing an instance.
 */
package vn.soltavel.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import vn.soltavel.app.socket.connction.protobuf.ZLive;

/**
 * A private-chat conversation (a chat room) with one contact. conversationType takes the channel
 * types of ChatChannelMetaData (0 stranger, 1 friend, 2 official, 3 customer) or -1 for a
 * conversation the user opened before any message arrived.
 */
public class ChatConversation implements Parcelable {

    public static final int TYPE_USER_CREATED = -1;
    public static final int TYPE_STRANGER = 0;

    /**
     * The item constructor passes 0L here, so a conversation built from a socket item carries no
     * local row id until one is set.
     */
    private long id;

    private int channelId;

    private int contactId;

    private String snippet;

    private long lastModifiedTime;

    private int unreadCount;

    private int messageCount;

    private int conversationType;

    public ChatConversation() {
    }

    /**
     * A conversation with contactId started by item: its channel, text and time.
     */
    public ChatConversation(int contactId, ZLive.ZAPIPrivateChatItem item, int unreadCount, int messageCount) {
        // The snippet is the item's message text and lastModifiedTime its creation time, so the
        // room shows the message that started it; the type is the item's channel type as sent, so
        // this path yields TYPE_USER_CREATED only if the item itself carries -1.
        this(0L, item.getChannelId(), contactId, item.getMessage(), item.getCreatedTime(), unreadCount,
                messageCount, item.getChannelType());
    }

    public ChatConversation(long id, int channelId, int contactId, String snippet, long lastModifiedTime,
                            int unreadCount, int messageCount, int conversationType) {
        this.id = id;
        this.channelId = channelId;
        this.contactId = contactId;
        this.snippet = snippet;
        this.lastModifiedTime = lastModifiedTime;
        this.unreadCount = unreadCount;
        this.messageCount = messageCount;
        this.conversationType = conversationType;
    }

    /**
     * Static so a caller holding only the stored int can test it; for example
     * isStrangerConversation(0) is true while isUserCreatedConversation(0) is false.
     */
    public static boolean isStrangerConversation(int type) {
        return type == TYPE_STRANGER;
    }

    public static boolean isUserCreatedConversation(int type) {
        return type == TYPE_USER_CREATED;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getContactId() {
        return contactId;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public long getLastModifiedTime() {
        return lastModifiedTime;
    }

    public void setLastModifiedTime(long lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is long, int, int, String, long, int, int, int, and it must match the
        // argument order of the Parcel constructor; swapping any two writes shifts every later
        // field on read.
        dest.writeLong(id);
        dest.writeInt(channelId);
        dest.writeInt(contactId);
        dest.writeString(snippet);
        dest.writeLong(lastModifiedTime);
        dest.writeInt(unreadCount);
        dest.writeInt(messageCount);
        dest.writeInt(conversationType);
    }

    protected ChatConversation(Parcel in) {
        // Java evaluates arguments left to right, so each read takes the next value in the order
        // writeToParcel wrote it, lining up with the full constructor's parameters.
        this(in.readLong(), in.readInt(), in.readInt(), in.readString(), in.readLong(), in.readInt(),
                in.readInt(), in.readInt());
    }

    /**
     * Android looks up this static field by name when it rebuilds single instances and arrays from
     * a Parcel.
     */
    public static final Creator<ChatConversation> CREATOR = new Creator<ChatConversation>() {
        @Override
        public ChatConversation createFromParcel(Parcel source) {
            return new ChatConversation(source);
        }

        @Override
        public ChatConversation[] newArray(int size) {
            return new ChatConversation[size];
        }
    };
}

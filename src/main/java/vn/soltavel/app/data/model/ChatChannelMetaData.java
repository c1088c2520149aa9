/*
 * Describes one chat channel as decoded by Gson: its id, name, avatar, owner and receiver ids,
 * block state, friend-request flags, and a numeric channel type that the is...Conversation methods
 * interpret.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class ChatChannelMetaData {

    @SerializedName("channelId")
    private int channelId;

    @SerializedName("channelName")
    private String channelName;

    /**
     * The four type checks read this value as 0 stranger, 1 friend, 2 official and 3 customer. Any
     * other number makes all four checks return false. A missing key leaves 0, so such a channel
     * reports as a stranger conversation.
     */
    @SerializedName("channelType")
    private int channelType;

    @SerializedName("blocked")
    private boolean blocked;

    @SerializedName("channelAvatar")
    private String channelAvatar;

    @SerializedName("ownerId")
    private int ownerId;

    @SerializedName("receiverId")
    private int receiverId;

    @SerializedName("pendingFriendRequest")
    private boolean pendingFriendRequest;

    /**
     * The JSON key is ownedRequest but the field and accessors use ownRequest, so keep the
     * annotation if the field is renamed.
     */
    @SerializedName("ownedRequest")
    private boolean ownRequest;

    public String getChannelAvatar() {
        return channelAvatar;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public boolean isBlocked() {
        return blocked;
    }

    /**
     * Each check compares against one fixed value. For channelType 3 this returns true, and the
     * friend, official and stranger checks all return false.
     */
    public boolean isCustomerConversation() {
        return 3 == channelType;
    }

    public boolean isFriendConversation() {
        return 1 == channelType;
    }

    public boolean isOfficialConversation() {
        return 2 == channelType;
    }

    public boolean isOwnRequest() {
        return ownRequest;
    }

    public boolean isPendingFriendRequest() {
        return pendingFriendRequest;
    }

    public boolean isStrangerConversation() {
        return 0 == channelType;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setChannelAvatar(String channelAvatar) {
        this.channelAvatar = channelAvatar;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setOwnRequest(boolean ownRequest) {
        this.ownRequest = ownRequest;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setPendingFriendRequest(boolean pendingFriendRequest) {
        this.pendingFriendRequest = pendingFriendRequest;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }
}

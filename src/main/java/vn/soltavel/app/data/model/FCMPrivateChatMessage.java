/*
 * Turns one private-chat push payload, already parsed as a JSONObject, into an immutable value:
 * the constructor reads every field once and the getters only return them, so nothing can change
 * after construction.
 */
package vn.soltavel.app.data.model;

import org.json.JSONObject;

public class FCMPrivateChatMessage {

    private final int ownerId;
    private final String ownerAvatar;
    private final int receiverId;
    private final int channelId;
    private final int messageId;
    private final String message;
    private final String jsonData;
    private final boolean notify;
    private final int channelType;
    private final long createdTime;

    /**
     * Uses the opt accessors, so a missing or mistyped key yields 0 or an empty string instead of
     * throwing; the payload key "data" fills jsonData.
     */
    public FCMPrivateChatMessage(JSONObject json) {
        ownerId = json.optInt("ownerId");
        ownerAvatar = json.optString("ownerAvatar");
        receiverId = json.optInt("receiverId");
        channelId = json.optInt("channelId");
        messageId = json.optInt("messageId");
        message = json.optString("message");
        jsonData = json.optString("data");
        // Only exactly 1 enables notification; 0, 2 or an absent key all give false.
        notify = json.optInt("notify") == 1;
        channelType = json.optInt("channelType");
        createdTime = json.optLong("createdTime");
    }

    public int getChannelId() {
        return channelId;
    }

    public int getChannelType() {
        return channelType;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getJsonData() {
        return jsonData;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public boolean shouldNotify() {
        return notify;
    }
}

/*
 * One user's notification entry read by Gson: user id, display name, avatar, a notify value and
 * level, with getters, setters and a debug string.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class NotificationUserData {
    @SerializedName("userId")
    private int userId;
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("avatar")
    private String avatar;
    /**
     * Held as the raw int from the notify key; no method here interprets its values.
     */
    @SerializedName("notify")
    private int notify;
    @SerializedName("level")
    private int level;

    public NotificationUserData() {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getLevel() {
        return level;
    }

    public int getNotify() {
        return notify;
    }

    public int getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNotify(int notify) {
        this.notify = notify;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Labels use m-prefixed names such as misNotify instead of the JSON keys, and the string
     * fields are wrapped in single quotes, so an empty name shows as ''.
     */
    @Override
    public String toString() {
        return "NotificationUserData{" +
                "mUserId=" + userId +
                ", mDisplayName='" + displayName + '\'' +
                ", mAvatar='" + avatar + '\'' +
                ", misNotify=" + notify +
                ", mLevel=" + level +
                '}';
    }
}

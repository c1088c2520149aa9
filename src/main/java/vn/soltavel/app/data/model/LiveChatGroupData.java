/*
 * Wraps one protobuf chat item from a live room for display. Core message data (owner id, name,
 * avatar, level, text, type, channel, VIP priority, free flag) is read from the wrapped item on
 * each call. Display extras are held locally and filled by setters after construction: badges,
 * honor icons, equipment, avatar border, chat background, top fan, follow state and PK state. The
 * item's type code is compared against the integer constants here to classify the message, and the
 * nested SystemMessage holds system notices parsed from JSON.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.UserManager;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.utils.StringUtils;

public class LiveChatGroupData {

    public static final String HEART_COUNT_JSON_KEY = "count";
    public static final String SOCIAL_SHARED_JSON_KEY = "social";
    public static final String SYSTEM_EVENT_MESSAGE_TYPE = "EVENT";
    public static final String SYSTEM_LEVELUP_MESSAGE_TYPE = "LEVEL_UP";

    /**
     * Message type codes compared with getType(); codes 0 to 12 form a low block with no 2, while
     * the suggestion, policy, gift, join and notification codes sit apart in 178 to 183.
     */
    public static final int DEFAULT_MESSAGE_TYPE = 0;
    public static final int FLYING_MESSAGE_TYPE = 1;
    public static final int FOLLOWER_MESSAGE_TYPE = 3;
    public static final int SEND_HEART_MESSAGE_TYPE = 4;
    public static final int MUTE_MESSAGE_TYPE = 5;
    public static final int EVENT_NEWS_MESSAGE_TYPE = 6;
    public static final int STREAM_SHARED_MESSAGE_TYPE = 7;
    public static final int SYSTEM_MESSAGE_TYPE = 8;
    public static final int KICKED_FROM_STREAM_MESSAGE = 9;
    public static final int STREAM_SET_ADMIN = 10;
    public static final int SEND_FIRST_HEART_MESSAGE_TYPE = 11;
    public static final int UNMUTE_MESSAGE_TYPE = 12;

    public static final int GIFT_MESSAGE_TYPE = 180;

    public static final int SUGGEST_FOLLOW_MESSAGE_TYPE = 179;
    public static final int POLICY_MESSAGE_TYPE = 178;
    public static final int NOTIFICATION_MESSAGE_TYPE = 183;
    public static final int STREAM_JOIN_MESSAGE_TYPE = 182;
    public static final int SUGGEST_CHAT_MESSAGE_TYPE = 181;

    /**
     * Delays in milliseconds: 60 * 1000 = 60000 ms (one minute) for a follow suggestion, 30000 ms
     * for the first chat suggestion and 120000 ms (two minutes) for later ones.
     */
    public static final int TIME_ADD_SUGGEST_FOLLOW = 60 * 1000;
    public static final int TIME_ADD_FIRST_SUGGEST_CHAT = 30 * 1000;
    public static final int TIME_ADD_SUGGEST_CHAT = 2 * 60 * 1000;

    private ZLive.ZAPIChatGroupItem chatGroupItem;

    private String giftImage;
    private String ownerRoomName;
    private String formatMessage;

    /**
     * Read under the JSON key SystemMessage when Gson handles this class; otherwise it is set
     * through setSystemMessage.
     */
    @SerializedName("SystemMessage")
    private SystemMessage systemMessage;
    private TopFan topFan;

    private boolean following;
    private boolean pk = false;

    /**
     * Stays -1 until setReceiverId is called, which marks that no receiver has been set.
     */
    private int receiverId = -1;

    /**
     * Start as empty lists so the getters return a non-null list even if no setter ran; the
     * setters replace the reference with the caller's list rather than copying it.
     */
    private List<Integer> badgeIdList = new ArrayList<>();
    private List<Integer> honorIconIdList = new ArrayList<>();
    private List<Integer> profileHonorIconIdsList = new ArrayList<>();
    private List<Integer> equipmentIds = new ArrayList<>();
    /**
     * Zero until set, like the avatar border and chat background ids below.
     */
    private int achievement = 0;

    private int avatarBorderId = 0;
    private int chatBackgroundId = 0;

    /**
     * The item must be non-null, because every delegated getter, and every type check through
     * getType, dereferences it.
     */
    public LiveChatGroupData(ZLive.ZAPIChatGroupItem item) {
        this.chatGroupItem = item;
    }

    public boolean free() {
        return chatGroupItem.getFree();
    }

    public int getAchievement() {
        return achievement;
    }

    public String getAvatar() {
        return chatGroupItem.getOwnerAvatar();
    }

    public int getAvatarBorderId() {
        return avatarBorderId;
    }

    public List<Integer> getBadgeListId() {
        return badgeIdList;
    }

    public int getChannelId() {
        return chatGroupItem.getChannelId();
    }

    public int getChatBackgroundId() {
        return chatBackgroundId;
    }

    public String getDisplayName() {
        return chatGroupItem.getOwnerName();
    }

    public List<Integer> getEquipmentIds() {
        return equipmentIds;
    }

    public String getFormatMessage() {
        return formatMessage;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public List<Integer> getHonorIconIdList() {
        return honorIconIdList;
    }

    public int getLevel() {
        return chatGroupItem.getOwnerLevel();
    }

    public String getMessage() {
        return chatGroupItem.getMessage();
    }

    public String getOwnerRoomName() {
        return ownerRoomName;
    }

    /**
     * Always -1, whatever the item holds; the item's VIP priority is exposed separately by
     * getVipPriority.
     */
    public int getPriority() {
        return -1;
    }

    public List<Integer> getProfileHonorIconIdsList() {
        return profileHonorIconIdsList;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public SystemMessage getSystemMessage() {
        return systemMessage;
    }

    public TopFan getTopFan() {
        return topFan;
    }

    public int getType() {
        return chatGroupItem.getType();
    }

    public int getUserId() {
        return chatGroupItem.getOwnerId();
    }

    public int getVipPriority() {
        return chatGroupItem.getVipPriority();
    }

    /**
     * Each of these type checks compares getType() with one constant; for example, a type of 181
     * makes isChatSuggest true and isFlying false.
     */
    public boolean isChatSuggest() {
        return this.getType() == SUGGEST_CHAT_MESSAGE_TYPE;
    }

    public boolean isFlying() {
        return this.getType() == FLYING_MESSAGE_TYPE;
    }

    public boolean isFollowSuggest() {
        return this.getType() == SUGGEST_FOLLOW_MESSAGE_TYPE;
    }

    public boolean isFollowing() {
        return following;
    }

    /**
     * Compares the owner id with the id of UserManager's current user, so a current user must be
     * present when this is called.
     */
    public boolean isMine() {
        return this.getUserId() == UserManager.getCurrentUser().getUserId();
    }

    public boolean isMuteChat() {
        return this.getType() == MUTE_MESSAGE_TYPE;
    }

    public boolean isPK() {
        return pk;
    }

    /**
     * The only setter for the pk flag, which starts false.
     */
    public void markAsPK(boolean isPk) {
        this.pk = isPk;
    }

    public void setAchievement(int achievement) {
        this.achievement = achievement;
    }

    public void setAvatarBorderId(int avatarBorderId) {
        this.avatarBorderId = avatarBorderId;
    }

    public void setBadgeIdList(List<Integer> badgeIdList) {
        this.badgeIdList = badgeIdList;
    }

    public void setChatBackgroundId(int chatBackgroundId) {
        this.chatBackgroundId = chatBackgroundId;
    }

    public void setEquipmentIds(List<Integer> equipmentIds) {
        this.equipmentIds = equipmentIds;
    }

    public void setFollow(boolean follow) {
        this.following = follow;
    }

    public void setFormatMessage(String formatMessage) {
        this.formatMessage = formatMessage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public void setHonorIconIdList(List<Integer> honorIconIdList) {
        this.honorIconIdList = honorIconIdList;
    }

    public void setOwnerRoomName(String ownerRoomName) {
        this.ownerRoomName = ownerRoomName;
    }

    public void setProfileHonorIconIdsList(List<Integer> profileHonorIconIdsList) {
        this.profileHonorIconIdsList = profileHonorIconIdsList;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public void setSystemMessage(SystemMessage systemMessage) {
        this.systemMessage = systemMessage;
    }

    public void setTopFan(TopFan topFan) {
        this.topFan = topFan;
    }

    /**
     * A system notice parsed from JSON with the keys userId, level, displayName, message,
     * seeMoreUrl and type; rendered has no SerializedName, starts false and is changed only
     * through setRendered.
     */
    public static class SystemMessage {
        @SerializedName("userId")
        private int userId;
        @SerializedName("level")
        private int level;
        @SerializedName("displayName")
        private String displayName;
        @SerializedName("message")
        private String message;
        @SerializedName("seeMoreUrl")
        private String seeMoreUrl;
        @SerializedName("type")
        private String type;
        private boolean rendered = false;

        public String getDisplayName() {
            return displayName;
        }

        public int getLevel() {
            return level;
        }

        public String getMessage() {
            return message;
        }

        public String getSeeMoreUlr() {
            return seeMoreUrl;
        }

        public String getType() {
            return type;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * True when StringUtils.isEmpty reports the see-more URL as non-empty; the accessor pair
         * for that field is spelled getSeeMoreUlr and setSeeMoreUlr.
         */
        public boolean hasSeeMoreUrl() {
            return !StringUtils.isEmpty(seeMoreUrl);
        }

        public boolean isRendered() {
            return rendered;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRendered(boolean rendered) {
            this.rendered = rendered;
        }

        public void setSeeMoreUlr(String seeMoreUrl) {
            this.seeMoreUrl = seeMoreUrl;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}

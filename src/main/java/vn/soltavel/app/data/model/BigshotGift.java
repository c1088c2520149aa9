/*
 * Models a gift event decoded by Gson, grouping who sent it, which gift and how many, and the
 * streamer it went to. SenderData carries the sender's identity and appearance data: display name,
 * avatar, level and VIP priority. It also holds several lists of numeric ids for badges, honor
 * icons and equipment, plus single ids for chat background and avatar border. GiftData carries the
 * gift's id, image strings and quantity. The outer object links these parts together with a
 * broadcast info value, and none of the classes computes or validates anything.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BigshotGift {

    /**
     * The gift half of the event. id and quantity default to 0, and the two image strings to null,
     * when their keys are missing.
     */
    public static class GiftData {

        @SerializedName("id")
        private int id;

        @SerializedName("icon")
        private String icon;

        /**
         * The JSON key and the field are both spelled thumnail, and so are the getter and setter.
         * A payload that uses any other spelling leaves this field null.
         */
        @SerializedName("thumnail")
        private String thumnail;

        @SerializedName("quantity")
        private int quantity;

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getThumnail() {
            return thumnail;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setThumnail(String thumnail) {
            this.thumnail = thumnail;
        }
    }

    public static class SenderData {
        @SerializedName("id")
        private int id;

        @SerializedName("avatar")
        private String avatar;

        @SerializedName("displayName")
        private String displayName;

        /**
         * Badges arrive both as full BadgeInfo objects here and as bare ids under badgeIds. The
         * two lists are decoded independently and nothing keeps them in step.
         */
        @SerializedName("badges")
        private List<BadgeInfo> badges;

        @SerializedName("level")
        private int level;

        @SerializedName("vipPriority")
        private int vipPriority;

        /**
         * Each id list is null when its key is absent and is returned by reference from its
         * getter. Callers need a null check, and mutating the returned list changes this object.
         */
        @SerializedName("badgeIds")
        private List<Integer> badgeIds;

        @SerializedName("liveHonorIconIds")
        private List<Integer> liveHonorIconIds;

        @SerializedName("profileHonorIconIds")
        private List<Integer> profileHonorIconIds;

        @SerializedName("equipmentIds")
        private List<Integer> equipmentIds;

        /**
         * Single-valued ids default to 0 when missing, which callers cannot tell apart from an
         * explicit 0.
         */
        @SerializedName("chatBackgroundId")
        private int chatBackgroundId;

        @SerializedName("avatarBorderId")
        private int avatarBorderId;

        @SerializedName("achievement")
        private int achievement;

        public int getAchievement() {
            return achievement;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getAvatarBorderId() {
            return avatarBorderId;
        }

        public List<Integer> getBadgeIds() {
            return badgeIds;
        }

        public List<BadgeInfo> getBadges() {
            return badges;
        }

        public int getChatBackgroundId() {
            return chatBackgroundId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public List<Integer> getEquipmentIds() {
            return equipmentIds;
        }

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public List<Integer> getLiveHonorIconIds() {
            return liveHonorIconIds;
        }

        public List<Integer> getProfileHonorIconIds() {
            return profileHonorIconIds;
        }

        public int getVipPriority() {
            return vipPriority;
        }

        public void setAchievement(int achievement) {
            this.achievement = achievement;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatarBorderId(int avatarBorderId) {
            this.avatarBorderId = avatarBorderId;
        }

        public void setBadgeIds(List<Integer> badgeIds) {
            this.badgeIds = badgeIds;
        }

        public void setBadges(List<BadgeInfo> badges) {
            this.badges = badges;
        }

        public void setChatBackgroundId(int chatBackgroundId) {
            this.chatBackgroundId = chatBackgroundId;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setEquipmentIds(List<Integer> equipmentIds) {
            this.equipmentIds = equipmentIds;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLiveHonorIconIds(List<Integer> liveHonorIconIds) {
            this.liveHonorIconIds = liveHonorIconIds;
        }

        public void setProfileHonorIconIds(List<Integer> profileHonorIconIds) {
            this.profileHonorIconIds = profileHonorIconIds;
        }

        public void setVipPriority(int vipPriority) {
            this.vipPriority = vipPriority;
        }
    }

    @SerializedName("sender")
    private SenderData sender;

    @SerializedName("gift")
    private GiftData gift;

    @SerializedName("streamer")
    private StreamerData streamer;

    private BroadCastInfo broadcastInfo;

    public BroadCastInfo getBroadcastInfo() {
        return broadcastInfo;
    }

    public GiftData getGift() {
        return gift;
    }

    public SenderData getSender() {
        return sender;
    }

    public StreamerData getStreamer() {
        return streamer;
    }

    public void setBroadcastInfo(BroadCastInfo broadcastInfo) {
        this.broadcastInfo = broadcastInfo;
    }

    public void setGift(GiftData gift) {
        this.gift = gift;
    }

    public void setSender(SenderData sender) {
        this.sender = sender;
    }

    public void setStreamer(StreamerData streamer) {
        this.streamer = streamer;
    }
}

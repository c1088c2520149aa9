/*
 * Holds a badge-styling configuration decoded by Gson. The JSON array under "detail" becomes a
 * list of BadgeConfig entries. Each entry carries a priority plus image links and color strings
 * for one badge across the profile, viewer list, group chat, gift display and popup screens. The
 * types have no logic: Gson fills the private fields by reflection through the @SerializedName
 * keys, and callers read them through the getters or replace them through the setters. Any key
 * absent from the JSON leaves its field at the Java default, so strings come back null and
 * priority comes back 0.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BadgesConfig {

    /**
     * One badge's styling entry. Each field is a plain value with a matching getter and setter,
     * and nothing ties the fields to one another or checks their contents.
     */
    public static class BadgeConfig {

        /**
         * Stays 0 when the key is missing, so an entry without a priority cannot be told apart
         * from one sent with 0.
         */
        @SerializedName("priority")
        private int priority;

        @SerializedName("profileIconLink")
        private String profileIconLink;

        @SerializedName("profileAvatarLink")
        private String profileAvatarLink;

        @SerializedName("viewerListIconLink")
        private String viewerListIconLink;

        @SerializedName("groupChatIconLink")
        private String groupChatIconLink;

        /**
         * Color values are kept as raw strings exactly as sent and nothing is parsed here, so a
         * malformed value only surfaces where a caller converts it.
         */
        @SerializedName("giftChatColor")
        private String giftChatColor;

        @SerializedName("groupChatBgColor")
        private String groupChatBgColor;

        @SerializedName("joinStreamBackgroundLink")
        private String joinStreamBackgroundLink;

        @SerializedName("giftDisplayAvatarLink")
        private String giftDisplayAvatarLink;

        @SerializedName("giftDisplayBgStartColor")
        private String giftDisplayBgStartColor;

        @SerializedName("giftDisplayBgEndColor")
        private String giftDisplayBgEndColor;

        @SerializedName("flyingBgChatColor")
        private String flyingBgChatColor;

        @SerializedName("resultBuyVipPopupIcon")
        private String resultBuyVipPopupIcon;

        @SerializedName("resultRequestVipPopupIcon")
        private String resultRequestVipPopupIcon;

        public String getFlyingBgChatColor() {
            return flyingBgChatColor;
        }

        public String getGiftChatColor() {
            return giftChatColor;
        }

        public String getGiftDisplayAvatarLink() {
            return giftDisplayAvatarLink;
        }

        public String getGiftDisplayBgEndColor() {
            return giftDisplayBgEndColor;
        }

        public String getGiftDisplayBgStartColor() {
            return giftDisplayBgStartColor;
        }

        public String getGroupChatBgColor() {
            return groupChatBgColor;
        }

        public String getGroupChatIconLink() {
            return groupChatIconLink;
        }

        public String getJoinStreamBackgroundLink() {
            return joinStreamBackgroundLink;
        }

        public int getPriority() {
            return priority;
        }

        public String getProfileAvatarLink() {
            return profileAvatarLink;
        }

        public String getProfileIconLink() {
            return profileIconLink;
        }

        public String getResultBuyVipPopupIcon() {
            return resultBuyVipPopupIcon;
        }

        public String getResultRequestVipPopupIcon() {
            return resultRequestVipPopupIcon;
        }

        public String getViewerListIconLink() {
            return viewerListIconLink;
        }

        public void setFlyingBgChatColor(String flyingBgChatColor) {
            this.flyingBgChatColor = flyingBgChatColor;
        }

        public void setGiftChatColor(String giftChatColor) {
            this.giftChatColor = giftChatColor;
        }

        public void setGiftDisplayAvatarLink(String giftDisplayAvatarLink) {
            this.giftDisplayAvatarLink = giftDisplayAvatarLink;
        }

        public void setGiftDisplayBgEndColor(String giftDisplayBgEndColor) {
            this.giftDisplayBgEndColor = giftDisplayBgEndColor;
        }

        public void setGiftDisplayBgStartColor(String giftDisplayBgStartColor) {
            this.giftDisplayBgStartColor = giftDisplayBgStartColor;
        }

        public void setGroupChatBgColor(String groupChatBgColor) {
            this.groupChatBgColor = groupChatBgColor;
        }

        public void setGroupChatIconLink(String groupChatIconLink) {
            this.groupChatIconLink = groupChatIconLink;
        }

        public void setJoinStreamBackgroundLink(String joinStreamBackgroundLink) {
            this.joinStreamBackgroundLink = joinStreamBackgroundLink;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setProfileAvatarLink(String profileAvatarLink) {
            this.profileAvatarLink = profileAvatarLink;
        }

        public void setProfileIconLink(String profileIconLink) {
            this.profileIconLink = profileIconLink;
        }

        public void setResultBuyVipPopupIcon(String resultBuyVipPopupIcon) {
            this.resultBuyVipPopupIcon = resultBuyVipPopupIcon;
        }

        public void setResultRequestVipPopupIcon(String resultRequestVipPopupIcon) {
            this.resultRequestVipPopupIcon = resultRequestVipPopupIcon;
        }

        public void setViewerListIconLink(String viewerListIconLink) {
            this.viewerListIconLink = viewerListIconLink;
        }
    }

    /**
     * The JSON key "detail" maps onto badgesList, so the Java name does not match the payload.
     * Renaming the field is harmless, but changing the annotation stops the list from decoding.
     * The list is null, not empty, when the key is absent.
     */
    @SerializedName("detail")
    private List<BadgeConfig> badgesList;

    /**
     * Returns the stored list reference itself, so a caller that modifies it changes this object's
     * contents.
     */
    public List<BadgeConfig> getBadgesList() {
        return badgesList;
    }

    public void setBadgesList(List<BadgeConfig> badgesList) {
        this.badgesList = badgesList;
    }
}

/*
 * Gson model for the decorator list: the "detail" JSON array maps to a list of ProfileDecorator
 * records. Each record is a flat set of strings plus one int priority. Color fields stay strings
 * here and become colors only in ProfileDecoratorResource.from, which reads the links and colors
 * but not priority or the two popup icon fields. Gson fills fields by their SerializedName keys,
 * so a key missing from the JSON leaves its field null, or 0 for priority. The setters let code
 * build or change a record outside parsing.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileDecorators {
    /**
     * Null when the response carries no "detail" key; it is not replaced by an empty list.
     */
    @SerializedName(value = "detail")
    private List<ProfileDecorator> decoratorList;

    public List<ProfileDecorator> getDecoratorList() {
        return decoratorList;
    }

    public void setDecoratorList(List<ProfileDecorator> decoratorList) {
        this.decoratorList = decoratorList;
    }

    /**
     * One decorator as sent in the JSON. None of its strings are checked here, so a malformed
     * color or link passes through unchanged until it is used.
     */
    public static class ProfileDecorator {
        /**
         * Fill color for the flying chat background, which is drawn with an 18 radius and no
         * outline.
         */
        @SerializedName(value = "flyingBgChatColor")
        private String flyingBgChatColor;

        /**
         * Parsed into ProfileDecoratorResource's gift chat color, with the default gift message
         * color as the fallback.
         */
        @SerializedName(value = "giftChatColor")
        private String giftChatColor;

        @SerializedName(value = "giftDisplayAvatarLink")
        private String giftDisplayAvatarLink;

        /**
         * End stop, the right edge, of the send-gift gradient.
         */
        @SerializedName(value = "giftDisplayBgEndColor")
        private String giftDisplayBgEndColor;

        /**
         * Start stop, the left edge, of the send-gift gradient. It is parsed independently of the
         * end stop.
         */
        @SerializedName(value = "giftDisplayBgStartColor")
        private String giftDisplayBgStartColor;

        /**
         * Fill of the group chat bubble. The bubble's outline color does not depend on this value.
         */
        @SerializedName(value = "groupChatBgColor")
        private String groupChatBgColor;

        @SerializedName(value = "groupChatIconLink")
        private String groupChatIconLink;

        /**
         * Held as a link string; no drawable is built from it.
         */
        @SerializedName(value = "joinStreamBackgroundLink")
        private String joinStreamBackgroundLink;

        /**
         * A plain int, so a record whose JSON lacks this key reads as priority 0 rather than null.
         */
        @SerializedName(value = "priority")
        private int priority;

        @SerializedName(value = "profileAvatarLink")
        private String profileAvatarLink;

        @SerializedName(value = "profileIconLink")
        private String profileIconLink;

        @SerializedName(value = "resultBuyVipPopupIcon")
        private String resultBuyVipPopupIcon;

        @SerializedName(value = "resultRequestVipPopupIcon")
        private String resultRequestVipPopupIcon;

        @SerializedName(value = "viewerListIconLink")
        private String viewerListIconLink;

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
}

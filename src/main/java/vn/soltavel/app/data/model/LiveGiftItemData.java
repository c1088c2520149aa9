/*
 * Wraps one protobuf gift event and reads every value from it on demand, adding a few derived
 * views: the highest priority among the sender's VIP level and badges, an animated WebP image URL
 * that falls back to the static gift image, and the gift style as default or story.
 */
package vn.soltavel.app.data.model;

import android.text.TextUtils;

import java.util.List;

import vn.soltavel.app.socket.connction.protobuf.ZLive;

public class LiveGiftItemData {
    /**
     * These match the numeric values of the item's style enum, which are compared through
     * getNumber().
     */
    public static final int DEFAULT_TYPE = 0;
    public static final int STORY_TYPE = 1;
    private ZLive.ZAPIGiftItem giftItem;

    public LiveGiftItemData(ZLive.ZAPIGiftItem item) {
        this.giftItem = item;
    }

    public String getAnimationUrl() {
        return giftItem.getAnimationUrl();
    }

    public long getAttractivePoint() {
        return giftItem.getAttractivePoint();
    }

    public ZLive.GiftAudio getAudioInfo() {
        return giftItem.getGiftAudio();
    }

    public int getAvatarBorder() {
        return giftItem.getAvatarBorderId();
    }

    public int getChatBackgroundId() {
        return giftItem.getChatBackgroundId();
    }

    public int getCount() {
        return giftItem.getCount();
    }

    public int getGiftId() {
        return giftItem.getGiftId();
    }

    public String getGiftImg() {
        return giftItem.getGiftImg();
    }

    public String getGiftName() {
        return giftItem.getGiftName();
    }

    public int getGiftPrice() {
        return giftItem.getGiftPrice();
    }

    public String getOwnerAvatar() {
        return giftItem.getOwnerAvatar();
    }

    public int getOwnerId() {
        return giftItem.getOwnerId();
    }

    public int getOwnerLevel() {
        return giftItem.getOwnerLevel();
    }

    public String getOwnerName() {
        return giftItem.getOwnerName();
    }

    /**
     * Starts from the VIP priority and raises it to any larger badge priority. For example, VIP 2
     * with badges of priority 1, 5 and 3 returns 5; with no badges, or with all badge priorities
     * at or below 2, it returns 2.
     */
    public int getPriority() {
        int highestPriority = getVip();
        List<ZLive.BadgeInfo> badgesList = giftItem.getBadgesList();
        if (badgesList != null) {
            for (ZLive.BadgeInfo badge : badgesList) {
                int priority = badge.getPriority();
                if (priority > highestPriority) {
                    highestPriority = priority;
                }
            }
        }
        return highestPriority;
    }

    public int getReceiverId() {
        return giftItem.getReceiverId();
    }

    public ZLive.SpineInfo getSpineInfo() {
        return giftItem.getSpineInfo();
    }

    public int getStreamId() {
        return giftItem.getStreamId();
    }

    public long getStreamerCarrot() {
        return giftItem.getStreamerCarrot();
    }

    public long getStreamerDiamond() {
        return giftItem.getStreamerDiamond();
    }

    public int getVip() {
        return giftItem.getVipPriority();
    }

    /**
     * Prefers the WebP info's URL when it is non-null and not empty per TextUtils.isEmpty;
     * otherwise it returns getGiftImg(), so callers get a single image URL either way.
     */
    public String getWebpImageUrl() {
        ZLive.WebpInfo webpInfo = giftItem.getWebpInfo();
        if (webpInfo != null) {
            String url = webpInfo.getUrl();
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }

        return getGiftImg();
    }

    public ZLive.WebpInfo getWebpInfo() {
        return giftItem.getWebpInfo();
    }

    /**
     * Protobuf has-methods report whether the field was set, which the matching getters alone
     * can't show, so check these before using spine or WebP data.
     */
    public boolean hasSpineInfo() {
        return giftItem.hasSpineInfo();
    }

    public boolean hasWebpInfo() {
        return giftItem.hasWebpInfo();
    }

    public boolean isDefault() {
        return giftItem.getStyle().getNumber() == DEFAULT_TYPE;
    }

    public boolean isPriority() {
        return giftItem.getVipPriority() > 0;
    }

    public boolean isStory() {
        return giftItem.getStyle().getNumber() == STORY_TYPE;
    }

}

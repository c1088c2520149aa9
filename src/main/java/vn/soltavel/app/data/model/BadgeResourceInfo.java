/*
 * Turns one BadgesConfig.BadgeConfig into UI resources. Image URLs pass through unchanged,
 * alongside a gift text color and three drawables built from color strings in the config. Each
 * color string goes through ResourceUtils.parseColor with a resource color given as its second
 * argument. empty() builds an instance with blank URLs, color 0 and null drawables, and leaves
 * giftDisplayAvatarUrl unset, so it stays null.
 */
package vn.soltavel.app.data.model;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.ResourceUtils;

/*
 * The helper class to retrieve resources for a specific kind of badge
 */
public class BadgeResourceInfo {

    public static BadgeResourceInfo empty() {
        BadgeResourceInfo info = new BadgeResourceInfo();
        info.profileIconUrl = "";
        info.giftChatColor = 0;
        info.profileAvatarUrl = "";
        info.groupChatBackground = null;
        info.flyingChatBackground = null;
        info.viewerListIconUrl = "";
        info.sendGiftBackground = null;
        info.joinStreamBackgroundUrl = "";
        return info;
    }

    public static BadgeResourceInfo from(BadgesConfig.BadgeConfig config) {
        // The group chat background, the flying background and both gift gradient ends share this
        // one default; gift text uses its own default color.
        int defaultDynamicColor = ResourceUtils.getColor(R.color.group_chat_default_background_msg);
        BadgeResourceInfo info = new BadgeResourceInfo();
        info.profileIconUrl = config.getProfileIconLink();
        info.giftChatColor = ResourceUtils.parseColor(config.getGiftChatColor(), ResourceUtils.getColor(R.color.gift_message_color_default));
        info.profileAvatarUrl = config.getProfileAvatarLink();
        info.giftDisplayAvatarUrl = config.getGiftDisplayAvatarLink();
        GradientDrawable background = new GradientDrawable();
        background.setColor(ResourceUtils.parseColor(config.getGroupChatBgColor(), defaultDynamicColor));
        // AndroidUtilities.dp converts this 14 dp radius to pixels; the flying background below
        // uses 18 dp.
        background.setCornerRadius(AndroidUtilities.dp(14.0F));
        info.groupChatBackground = background;
        GradientDrawable flyingBackground = new GradientDrawable();
        flyingBackground.setColor(ResourceUtils.parseColor(config.getFlyingBgChatColor(), defaultDynamicColor));
        flyingBackground.setCornerRadius(AndroidUtilities.dp(18.0F));
        info.flyingChatBackground = flyingBackground;
        info.viewerListIconUrl = config.getViewerListIconLink();
        // The start and end colors of the left-to-right gradient behind a sent gift.
        int[] colors = {
                ResourceUtils.parseColor(config.getGiftDisplayBgStartColor(), defaultDynamicColor),
                ResourceUtils.parseColor(config.getGiftDisplayBgEndColor(), defaultDynamicColor)
        };
        info.sendGiftBackground = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        info.joinStreamBackgroundUrl = config.getJoinStreamBackgroundLink();
        return info;
    }

    private Drawable flyingChatBackground;
    private int giftChatColor;
    private String giftDisplayAvatarUrl;
    private Drawable groupChatBackground;
    private String joinStreamBackgroundUrl;
    private String profileAvatarUrl;
    private String profileIconUrl;
    private Drawable sendGiftBackground;
    private String viewerListIconUrl;

    /**
     * mutate() gives this drawable its own state, so changes such as a new color do not reach
     * other drawables that shared its constant state. It returns this same drawable, so every call
     * hands out one instance.
     */
    public Drawable getFlyingChatBackground() {
        return flyingChatBackground.mutate();
    }

    // Get the text color for the gift chat message
    public int getGiftChatColor() {
        return giftChatColor;
    }

    public String getGiftDisplayAvatarUrl() {
        return giftDisplayAvatarUrl;
    }

    // Get the background for group chat message
    public Drawable getGroupChatBackground() {
        return groupChatBackground.mutate();
    }

    // Get the background url shown when a viewer joins the stream
    public String getJoinStreamBackgroundUrl() {
        return joinStreamBackgroundUrl;
    }

    // Get the avatar background for the profile
    public String getProfileAvatarUrl() {
        return profileAvatarUrl;
    }

    // Get the icon url for the profile
    public String getProfileIconUrl() {
        return profileIconUrl;
    }

    /**
     * Like the other drawable getters, this returns the same mutated instance on every call.
     */
    public Drawable getSendGiftBackground() {
        return sendGiftBackground.mutate();
    }

    // Get the icon url for the viewer list
    public String getViewerListIconUrl() {
        return viewerListIconUrl;
    }
}

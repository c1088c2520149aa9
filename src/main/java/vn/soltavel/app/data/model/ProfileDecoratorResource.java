/*
 * Turns one decorator record, whose colors arrive as strings, into values that are ready to draw.
 * Image links are copied over as they are, while color strings are parsed into ints and built into
 * GradientDrawable backgrounds. from() does all the work once per decorator, and the getters only
 * return what it stored, so nothing changes after creation. empty() gives a placeholder that has
 * no drawables. Each color parse is given an app color resource as its fallback.
 */
package vn.soltavel.app.data.model;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.ResourceUtils;

public class ProfileDecoratorResource {
    private String profileIconUrl;
    private int giftChatColor;
    private String profileAvatarUrl;
    private String giftDisplayAvatarUrl;
    private String groupChatIconUrl;
    /**
     * The three Drawable fields are returned by reference. A caller that mutates one changes it
     * for every view that holds this same instance.
     */
    private Drawable groupChatBackground;
    private Drawable flyingChatBackground;
    private String viewerListIconUrl;
    private Drawable sendGiftBackground;
    private String joinStreamBackgroundUrl;

    /**
     * In the placeholder, groupChatBackground, flyingChatBackground and sendGiftBackground are
     * null, so code that may receive it must null-check them before setting a background.
     */
    public static ProfileDecoratorResource empty() {
        ProfileDecoratorResource profileDecoratorResource = new ProfileDecoratorResource();
        profileDecoratorResource.profileIconUrl = "";
        profileDecoratorResource.giftChatColor = 0;
        profileDecoratorResource.profileAvatarUrl = "";
        profileDecoratorResource.groupChatIconUrl = "";
        profileDecoratorResource.groupChatBackground = null;
        profileDecoratorResource.flyingChatBackground = null;
        profileDecoratorResource.viewerListIconUrl = "";
        profileDecoratorResource.sendGiftBackground = null;
        profileDecoratorResource.joinStreamBackgroundUrl = "";
        return profileDecoratorResource;
    }

    /**
     * Each call creates new drawables, so two resources built from the same decorator share no
     * Drawable objects. The decorator must be non-null, because its getters are called without a
     * check.
     */
    public static ProfileDecoratorResource from(ProfileDecorators.ProfileDecorator profileDecorator) {
        // Shared fallback for the group chat fill, the flying chat fill and both gradient stops.
        // The gift chat color uses the separate gift message default instead.
        int defaultColor = ResourceUtils.getColor(R.color.group_chat_default_background_msg);
        ProfileDecoratorResource profileDecoratorResource = new ProfileDecoratorResource();
        profileDecoratorResource.profileIconUrl = profileDecorator.getProfileIconLink();
        profileDecoratorResource.giftChatColor = ResourceUtils.parseColor(profileDecorator.getGiftChatColor(),
                ResourceUtils.getColor(R.color.gift_message_color_default));
        profileDecoratorResource.profileAvatarUrl = profileDecorator.getProfileAvatarLink();
        profileDecoratorResource.giftDisplayAvatarUrl = profileDecorator.getGiftDisplayAvatarLink();
        profileDecoratorResource.groupChatIconUrl = profileDecorator.getGroupChatIconLink();
        GradientDrawable groupChatBackground = new GradientDrawable();
        groupChatBackground.setColor(ResourceUtils.parseColor(profileDecorator.getGroupChatBgColor(), defaultColor));
        // The group chat bubble uses a smaller corner radius than the flying chat bubble below (14
        // against 18). It also has a thin outline.
        groupChatBackground.setCornerRadius(AndroidUtilities.dp(14.0f));
        // The outline color always comes from the resource and is never taken from the decorator's
        // strings.
        groupChatBackground.setStroke(AndroidUtilities.dp(0.7f), ResourceUtils.getColor(R.color.gift_message_color_default));
        profileDecoratorResource.groupChatBackground = groupChatBackground;
        GradientDrawable flyingChatBackground = new GradientDrawable();
        flyingChatBackground.setColor(ResourceUtils.parseColor(profileDecorator.getFlyingBgChatColor(), defaultColor));
        flyingChatBackground.setCornerRadius(AndroidUtilities.dp(18.0f));
        profileDecoratorResource.flyingChatBackground = flyingChatBackground;
        profileDecoratorResource.viewerListIconUrl = profileDecorator.getViewerListIconLink();
        // Each gradient stop falls back on its own. If only the start string parses, the gradient
        // runs from that color to defaultColor.
        int[] gradientColors = {
                ResourceUtils.parseColor(profileDecorator.getGiftDisplayBgStartColor(), defaultColor),
                ResourceUtils.parseColor(profileDecorator.getGiftDisplayBgEndColor(), defaultColor)
        };
        // LEFT_RIGHT puts the first array entry (the start color) at the left edge.
        profileDecoratorResource.sendGiftBackground = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
        profileDecoratorResource.joinStreamBackgroundUrl = profileDecorator.getJoinStreamBackgroundLink();
        return profileDecoratorResource;
    }

    public Drawable getFlyingChatBackground() {
        return flyingChatBackground;
    }

    public int getGiftChatColor() {
        return giftChatColor;
    }

    public String getGiftDisplayAvatarUrl() {
        return giftDisplayAvatarUrl;
    }

    public Drawable getGroupChatBackground() {
        return groupChatBackground;
    }

    public String getGroupChatIconUrl() {
        return groupChatIconUrl;
    }

    public String getJoinStreamBackgroundUrl() {
        return joinStreamBackgroundUrl;
    }

    public String getProfileAvatarUrl() {
        return profileAvatarUrl;
    }

    public String getProfileIconUrl() {
        return profileIconUrl;
    }

    public Drawable getSendGiftBackground() {
        return sendGiftBackground;
    }

    public String getViewerListIconUrl() {
        return viewerListIconUrl;
    }
}

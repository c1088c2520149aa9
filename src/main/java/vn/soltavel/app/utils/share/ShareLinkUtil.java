/*
 * Builds share links and share-target labels from string resources. The link base comes from the
 * cached app configs: the stream base or the video base, chosen by link type. A fixed base is used
 * instead when the configs are absent or have no stream URL. Both link builders fill the same
 * template with that base and the id.
 */
package vn.soltavel.app.utils.share;

import android.content.Context;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import vn.soltavel.app.R;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.ConfigsData;

public class ShareLinkUtil {

    // type 0 selects the stream link, any other type the video link
    private static String getShareUrl(@LinkType int type) {
        ConfigsData configs = ApplicationConfigs.getConfigs();
        // The fallback test looks only at the stream URL, so a video link also falls back when the
        // stream URL is missing.
        if (configs != null && !TextUtils.isEmpty(configs.getShareStreamUrl())) {
            return (type == 0) ? configs.getShareStreamUrl() : configs.getShareVideoUrl();
        } else {
            return "http://app.example/profile/";
        }
    }

    public static String getFacebookSocialName(Context context) {
        return context.getString(R.string.share_facebook);
    }

    public static String getDefaultShareLink(Context context, int streamId) {
        return context.getString(R.string.share_link_default, getShareUrl(0), String.valueOf(streamId));
    }

    /**
     * The id is generic so any id type fits; String.valueOf turns a null id into "null".
     */
    public static <T> String getVideoShareLink(Context context, T videoId) {
        return context.getString(R.string.share_link_default, getShareUrl(1), String.valueOf(videoId));
    }

    public static String getMessengerSocialName(Context context) {
        return context.getString(R.string.share_messenger);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LinkType {
    }
}

/*
 * Flattens either a live stream or a searched profile into one shape for the PK invitation list,
 * copying id, user name, display name, avatar, level and verified flag. From a stream, live is set
 * true; from a profile, the profile's own live flag is copied. getDisplayId chooses the label text
 * and lets the caller's formatter decorate it.
 */
package vn.soltavel.app.data.model;

import android.text.TextUtils;

/**
 * A streamer offered for a PK invitation, taken from a live stream or from a profile search.
 */
public class PKSearchProfileInfo {

    private int userId;

    private String userName;

    private String displayName;

    private String avatar;

    private int level;

    private boolean verified;

    private boolean live;

    public static PKSearchProfileInfo from(StreamData stream) {
        PKSearchProfileInfo info = new PKSearchProfileInfo();
        info.userId = stream.getUserId();
        info.userName = stream.getUserName();
        info.displayName = stream.getDisplayName();
        info.avatar = stream.getAvatar();
        info.level = stream.getLevel();
        info.verified = stream.isVerified();
        // A stream source is treated as on air, so no live flag is read from it.
        info.live = true;
        return info;
    }

    public static PKSearchProfileInfo from(SimpleProfileData profile) {
        PKSearchProfileInfo info = new PKSearchProfileInfo();
        info.userId = profile.getUserId();
        info.userName = profile.getUserName();
        info.displayName = profile.getDisplayName();
        info.avatar = profile.getAvatar();
        info.level = profile.getLevel();
        info.verified = profile.isVerified();
        // A searched profile can be offline, so its own flag decides whether it is shown as live.
        info.live = profile.isLive();
        return info;
    }

    public int getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getLevel() {
        return level;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isLive() {
        return live;
    }

    /**
     * Uses userName when it is non-empty, otherwise the numeric id.
     */
    public CharSequence getDisplayId(Formatter<? super CharSequence, ? extends CharSequence> formatter) {
        // For example, with an empty userName and userId 1234 the formatter receives "1234"; with
        // userName "abc" it receives "abc".
        return formatter.format(TextUtils.isEmpty(userName) ? String.valueOf(userId) : userName);
    }
}

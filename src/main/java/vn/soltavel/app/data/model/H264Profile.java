/*
 * Wraps an H264 settings object as a parcelable encoder profile. It uses the settings from
 * ApplicationConfigs when they pass a positivity check, and the built-in default otherwise.
 * Getters forward to the wrapped H264, except the profile level, which maps a profile name string
 * to an integer through a fixed table.
 */
package vn.soltavel.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import vn.soltavel.app.data.local.prefs.ApplicationConfigs;

public final class H264Profile implements Parcelable {

    private final H264 h264;

    /**
     * Lookup is exact and case-sensitive. For example, "AVCProfileHigh" gives 8 through
     * getProfileLevel, while "avcprofilehigh" gives 1.
     */
    private static final HashMap<String, Integer> profileLevels = new HashMap<>();
    static {
        profileLevels.put("AVCProfileBaseline", 1);
        profileLevels.put("AVCProfileMain", 2);
        profileLevels.put("AVCProfileExtended", 4);
        profileLevels.put("AVCProfileHigh", 8);
        profileLevels.put("AVCProfileHigh10", 16);
        profileLevels.put("AVCProfileHigh422", 32);
        profileLevels.put("AVCProfileHigh444", 64);
    }

    /**
     * Shared fallback instance returned by getProfile whenever the configured values fail isValid.
     */
    public static final H264Profile DEFAULT_PROFILE = new H264Profile(H264.getDefault());

    public H264Profile(H264 h264) {
        this.h264 = h264;
    }

    // A profile is usable only when all of these values are positive
    private static boolean isValid(H264Profile profile) {
        // Game frame rate, game size and profile level are not checked, so a config with zero game
        // width still passes.
        return (profile.getVideoBitrate() > 0)
                && (profile.getVideoFPS() > 0)
                && (profile.getVideoWidth() > 0)
                && (profile.getVideoHeight() > 0)
                && (profile.getGameBitrate() > 0);
    }

    /**
     * Return the configured H264 profile, or the default one when the configured
     * values are not valid
     *
     * @return the H264 profile to use
     */
    public static H264Profile getProfile() {
        // The config is read afresh on every call, so a changed config applies from the next call
        // onward.
        H264Profile profile = new H264Profile(ApplicationConfigs.getConfigs().getH264());
        return isValid(profile) ? profile : DEFAULT_PROFILE;
    }

    public int getGameBitrate() {
        return h264.getGameBitrate();
    }

    public int getGameFPS() {
        return h264.getGameFPS();
    }

    public int getGameHeight() {
        return h264.getGameHeight();
    }

    public int getGameWidth() {
        return h264.getGameWidth();
    }

    public int getProfileLevel() {
        return getProfileLevel(h264.getProfileLevel());
    }

    public int getVideoBitrate() {
        return h264.getVideoBitrate();
    }

    public int getVideoFPS() {
        return h264.getVideoFPS();
    }

    public int getVideoHeight() {
        return h264.getVideoHeight();
    }

    public int getVideoMaxBitrate() {
        return h264.getVideoMaxBitrate();
    }

    public int getVideoMinBitrate() {
        return h264.getVideoMinBitrate();
    }

    public int getVideoWidth() {
        return h264.getVideoWidth();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the wrapped H264 is written, and the Parcel constructor reads exactly that one
        // value back. Both sides must change together.
        dest.writeParcelable(h264, flags);
    }

    public static int getProfileLevel(String profile) {
        Integer prof = profileLevels.get(profile);
        // An unknown name, or a null one (HashMap accepts null keys), gets no entry and falls back
        // to 1, the same value as "AVCProfileBaseline".
        return prof == null ? 1 : prof;
    }

    protected H264Profile(Parcel in) {
        // Uses H264's class loader so the nested parcelable can be recreated when the parcel is
        // read.
        this.h264 = in.readParcelable(H264.class.getClassLoader());
    }

    public static final Creator<H264Profile> CREATOR = new Creator<H264Profile>() {
        @Override
        public H264Profile createFromParcel(Parcel source) {
            return new H264Profile(source);
        }

        @Override
        public H264Profile[] newArray(int size) {
            return new H264Profile[size];
        }
    };
}

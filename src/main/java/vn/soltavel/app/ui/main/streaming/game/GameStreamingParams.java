/*
 * Carries the settings a game stream starts with: the stream address, H.264 profile, orientation,
 * chat-head and share flags, title, selected app and an access token. Callers fill a Builder and
 * call build, which passes every field straight to the constructor without checks. isValid is the
 * separate check that the profile, app and address are present. The object is immutable and
 * Parcelable, so it can travel in an Intent or Bundle, and writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package vn.soltavel.app.ui.main.streaming.game;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import vn.soltavel.app.Orientation;
import vn.soltavel.app.data.model.H264Profile;
import vn.soltavel.app.utils.ApplicationUtils;
import vn.soltavel.app.utils.Logger;

/**
 * Parameters used to start game streaming
 */
public final class GameStreamingParams implements Parcelable {

    /**
     * Parcelable requires this: the framework uses it to rebuild instances from a Parcel and to
     * allocate typed arrays of them.
     */
    public static final Creator<GameStreamingParams> CREATOR = new Creator<GameStreamingParams>() {
        @Override
        public GameStreamingParams createFromParcel(Parcel in) {
            return new GameStreamingParams(in);
        }

        @Override
        public GameStreamingParams[] newArray(int size) {
            return new GameStreamingParams[size];
        }
    };

    private static final Logger logger = Logger.getLogger(GameStreamingParams.class, false);

    private final String streamUrl;
    private final H264Profile h264Profile;
    private final boolean chatHeadEnabled;
    private final boolean shareFacebookEnabled;
    private final ApplicationUtils.AppInfo selectedApp;
    private final String streamTitle;
    private final Orientation orientation;
    private final String facebookAccessToken;

    /**
     * Stores each value as given and accepts nulls; only isValid rejects some of them later.
     */
    public GameStreamingParams(H264Profile h264Profile, Orientation orientation, String streamUrl,
                               boolean chatHeadEnabled, boolean shareFacebookEnabled,
                               String streamTitle, ApplicationUtils.AppInfo selectedApp,
                               String facebookAccessToken) {
        this.orientation = orientation;
        this.h264Profile = h264Profile;
        this.streamUrl = streamUrl;
        this.chatHeadEnabled = chatHeadEnabled;
        this.shareFacebookEnabled = shareFacebookEnabled;
        this.streamTitle = streamTitle;
        this.selectedApp = selectedApp;
        this.facebookAccessToken = facebookAccessToken;
    }

    public String getFacebookAccessToken() {
        return facebookAccessToken;
    }

    public H264Profile getH264Profile() {
        return h264Profile;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public ApplicationUtils.AppInfo getSelectedApp() {
        return selectedApp;
    }

    public String getStreamTitle() {
        return streamTitle;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public boolean isChatHeadEnabled() {
        return chatHeadEnabled;
    }

    public boolean isShareFacebookEnabled() {
        return shareFacebookEnabled;
    }

    /**
     * Checks only three fields: a non-null profile, a non-null selected app and a stream address
     * that is neither null nor empty. It does not check the orientation, title, flags or token. A
     * missing profile is logged as a warning and the other two as errors, and the first failing
     * check returns false.
     */
    public boolean isValid() {
        if (h264Profile == null) {
            logger.w("*** mH264Profile == null ***");
            return false;
        }

        if (selectedApp == null) {
            logger.e("*** mSelectedApp == null ***");
            return false;
        }

        if (TextUtils.isEmpty(streamUrl)) {
            logger.e("*** mStreamUrl is empty ***");
            return false;
        }

        return true;
    }

    /**
     * The write order is orientation, profile, address, chat-head flag, share flag, title, app,
     * token. The Parcel constructor reads in exactly this order, so adding or moving a field means
     * changing both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(orientation, flags);
        dest.writeParcelable(h264Profile, flags);
        dest.writeString(streamUrl);
        // Each boolean goes out as one byte, 1 or 0.
        dest.writeByte(chatHeadEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(shareFacebookEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(streamTitle);
        dest.writeParcelable(selectedApp, flags);
        dest.writeString(facebookAccessToken);
    }

    /**
     * Mirrors writeToParcel field by field, and reads each parcelable with its own class's loader.
     * Any non-zero byte reads back as true.
     */
    protected GameStreamingParams(Parcel in) {
        orientation = in.readParcelable(Orientation.class.getClassLoader());
        h264Profile = in.readParcelable(H264Profile.class.getClassLoader());
        streamUrl = in.readString();
        chatHeadEnabled = in.readByte() != 0;
        shareFacebookEnabled = in.readByte() != 0;
        streamTitle = in.readString();
        selectedApp = in.readParcelable(ApplicationUtils.AppInfo.class.getClassLoader());
        facebookAccessToken = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns no flags because the object holds no file descriptors.
        return 0;
    }

    /**
     * A mutable collector for the same eight values; unset booleans default to false and unset
     * references to null.
     */
    public static final class Builder {
        private H264Profile h264Profile;
        private Orientation orientation;
        private String streamUrl;
        private boolean chatHeadEnabled;
        private boolean shareFacebookEnabled;
        private ApplicationUtils.AppInfo selectedApp;
        private String streamTitle;
        private String facebookAccessToken;

        /**
         * Makes a new immutable instance on each call without validating it, so callers should run
         * isValid on the result.
         */
        public GameStreamingParams build() {
            return new GameStreamingParams(h264Profile,
                    orientation,
                    streamUrl,
                    chatHeadEnabled,
                    shareFacebookEnabled,
                    streamTitle,
                    selectedApp,
                    facebookAccessToken);
        }

        /**
         * Lets code read back the token and the selected app before building.
         */
        public String getFacebookAccessToken() {
            return facebookAccessToken;
        }

        public ApplicationUtils.AppInfo getSelectedApp() {
            return selectedApp;
        }

        public Builder setEnabledChatHead(boolean enabled) {
            this.chatHeadEnabled = enabled;
            return this;
        }

        public Builder setFacebookAccessToken(String fbAccessToken) {
            this.facebookAccessToken = fbAccessToken;
            return this;
        }

        public Builder setH264Profile(H264Profile h264Profile) {
            this.h264Profile = h264Profile;
            return this;
        }

        public Builder setOrientation(Orientation orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setSelectedApp(ApplicationUtils.AppInfo selectedApp) {
            this.selectedApp = selectedApp;
            return this;
        }

        public Builder setShareFacebookEnabled(boolean shareFacebookEnabled) {
            this.shareFacebookEnabled = shareFacebookEnabled;
            return this;
        }

        public Builder setStreamTitle(String streamTitle) {
            this.streamTitle = streamTitle;
            return this;
        }

        public Builder setStreamUrl(String streamUrl) {
            this.streamUrl = streamUrl;
            return this;
        }
    }
}

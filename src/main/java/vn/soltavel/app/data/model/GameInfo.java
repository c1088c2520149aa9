/*
 * Describes one game with seven string fields that Gson fills from same-named JSON keys and that
 * Android can ship between components as a Parcel. writeToParcel and the Parcel constructor must
 * agree on field order, and CREATOR rebuilds instances from a Parcel. The public no-argument
 * constructor serves Gson and callers that build an instance by hand.
 */
package vn.soltavel.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GameInfo implements Parcelable {

    /**
     * The order is appStoreUrl, gameName, playStoreUrl, description, packageName, iconUrl,
     * coverUrl, matching writeToParcel. Because all fields are strings, a mismatch would put each
     * string into the wrong field without any error.
     */
    protected GameInfo(Parcel in) {
        appStoreUrl = in.readString();
        gameName = in.readString();
        playStoreUrl = in.readString();
        description = in.readString();
        packageName = in.readString();
        iconUrl = in.readString();
        coverUrl = in.readString();
    }

    /**
     * Must remain public, static and named CREATOR for Android's Parcelable lookup.
     */
    public static final Creator<GameInfo> CREATOR = new Creator<GameInfo>() {
        @Override
        public GameInfo createFromParcel(Parcel in) {
            return new GameInfo(in);
        }

        @Override
        public GameInfo[] newArray(int size) {
            return new GameInfo[size];
        }
    };

    @SerializedName("appStoreUrl")
    private String appStoreUrl;

    @SerializedName("gameName")
    private String gameName;

    @SerializedName("playStoreUrl")
    private String playStoreUrl;

    @SerializedName("description")
    private String description;

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("iconUrl")
    private String iconUrl;

    @SerializedName("coverUrl")
    private String coverUrl;


    public String getAppStoreUrl() {
        return appStoreUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getGameName() {
        return gameName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }

    public void setAppStoreUrl(String appStoreUrl) {
        this.appStoreUrl = appStoreUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPlayStoreUrl(String playStoreUrl) {
        this.playStoreUrl = playStoreUrl;
    }
    public GameInfo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only strings, so flags has no effect; null values are preserved by
        // Parcel.writeString.
        dest.writeString(appStoreUrl);
        dest.writeString(gameName);
        dest.writeString(playStoreUrl);
        dest.writeString(description);
        dest.writeString(packageName);
        dest.writeString(iconUrl);
        dest.writeString(coverUrl);
    }
}

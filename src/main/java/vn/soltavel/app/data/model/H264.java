/*
 * Carries encoder parameters read from the JSON configuration and passes them between Android
 * components as a Parcel. When parsing, Gson fills the fields by their keys after the no-argument
 * constructor runs; getDefault supplies a complete set of values for configurations that lack this
 * section. The Parcel constructor reads ten ints and then the profile string in the same order
 * writeToParcel writes them.
 */
package vn.soltavel.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Encoder settings from the configs: the camera stream (size, frame rate, start, lowest and
 * highest bitrate in bits per second), the game stream, and the AVC profile name (see
 * H264Profile).
 */
public class H264 implements Parcelable {

    /**
     * A key absent from the JSON leaves its field at 0 or null; only getDefault sets every field.
     */
    @SerializedName("videoWidth")
    private int videoWidth;

    @SerializedName("videoHeight")
    private int videoHeight;

    @SerializedName("videoFPS")
    private int videoFPS;

    @SerializedName("videoBitrate")
    private int videoBitrate;

    @SerializedName("videoMinBitrate")
    private int videoMinBitrate;

    @SerializedName("videoMaxBitrate")
    private int videoMaxBitrate;

    @SerializedName("gameWidth")
    private int gameWidth;

    @SerializedName("gameHeight")
    private int gameHeight;

    @SerializedName("gameFPS")
    private int gameFPS;

    @SerializedName("gameBitrate")
    private int gameBitrate;

    @SerializedName("profileLevel")
    private String profileLevel;

    /**
     * Gson uses this no-argument constructor when parsing, so every field starts at 0 or null
     * before the JSON values are applied.
     */
    public H264() {
    }

    /**
     * 540x960 at 25 fps for the camera, 720x1280 at 30 fps for games, baseline profile.
     */
    public static H264 getDefault() {
        H264 h264 = new H264();
        h264.videoWidth = 540;
        h264.videoHeight = 960;
        h264.videoFPS = 25;
        // Written as kilobits times 1000, giving 1,200,000 bits per second at start, with the
        // range set below from 600,000 to 1,800,000.
        h264.videoBitrate = 1200 * 1000;
        h264.videoMinBitrate = 600 * 1000;
        h264.videoMaxBitrate = 1800 * 1000;
        // The game stream is portrait like the camera stream, but larger: 720x1280 against
        // 540x960.
        h264.gameWidth = 720;
        h264.gameHeight = 1280;
        h264.gameFPS = 30;
        // 2,000,000 bits per second, above the camera's highest rate, matching the larger game
        // frame.
        h264.gameBitrate = 2000 * 1000;
        h264.profileLevel = "AVCProfileBaseline";
        return h264;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoFPS() {
        return videoFPS;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public int getVideoMinBitrate() {
        return videoMinBitrate;
    }

    public int getVideoMaxBitrate() {
        return videoMaxBitrate;
    }

    public int getGameWidth() {
        return gameWidth;
    }

    public int getGameHeight() {
        return gameHeight;
    }

    public int getGameFPS() {
        return gameFPS;
    }

    public int getGameBitrate() {
        return gameBitrate;
    }

    public String getProfileLevel() {
        return profileLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is the four camera ints and two bitrate bounds, then the four game ints, then
        // the profile string last; the Parcel constructor must read in the same order.
        dest.writeInt(videoWidth);
        dest.writeInt(videoHeight);
        dest.writeInt(videoFPS);
        dest.writeInt(videoBitrate);
        dest.writeInt(videoMinBitrate);
        dest.writeInt(videoMaxBitrate);
        dest.writeInt(gameWidth);
        dest.writeInt(gameHeight);
        dest.writeInt(gameFPS);
        dest.writeInt(gameBitrate);
        dest.writeString(profileLevel);
    }

    protected H264(Parcel in) {
        videoWidth = in.readInt();
        videoHeight = in.readInt();
        videoFPS = in.readInt();
        videoBitrate = in.readInt();
        videoMinBitrate = in.readInt();
        videoMaxBitrate = in.readInt();
        gameWidth = in.readInt();
        gameHeight = in.readInt();
        gameFPS = in.readInt();
        gameBitrate = in.readInt();
        profileLevel = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<H264> CREATOR = new Creator<H264>() {
        @Override
        public H264 createFromParcel(Parcel source) {
            return new H264(source);
        }

        @Override
        public H264[] newArray(int size) {
            return new H264[size];
        }
    };
}

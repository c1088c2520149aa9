/*
 * Describes one live stream, extends DiscoverItemData, and is filled by Gson from JSON keys and
 * passed between components as a Parcelable. Identity rests only on streamId: equals and hashCode
 * both use it, so two objects with different titles but the same id are equal and collide in sets
 * and maps. Stream kind is an int checked against three constants, and follow state is an int with
 * a boolean view. The parcel carries a subset of the fields in one fixed order.
 */
package vn.soltavel.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class StreamData extends DiscoverItemData implements Parcelable {

    public static final String STREAM_SHARE_FACEBOOK = "fb";
    public static final String STREAM_SHARE_GOOGLE = "gg";

    /**
     * Marker annotation for stream type values, kept only in source; the int constants below are
     * the values the stream type checks compare streamType against.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StreamType {}
    public static final int STREAM_TYPE_CAM = 0;
    public static final int STREAM_TYPE_PC = 1;
    public static final int STREAM_TYPE_GAME = 2;

    @SerializedName("view")
    private int view;
    @SerializedName("streamId")
    private int streamId;
    @SerializedName("distance")
    private String distance;
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("location")
    private String location;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("title")
    private String title;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userId")
    private int userId;
    @SerializedName("streamType")
    private int streamType;
    @SerializedName("isFollow")
    private int isFollowed;
    @SerializedName("verified")
    private boolean verified;
    @SerializedName("captureImg")
    private String captureImage;
    /**
     * Kept as a double from JSON; getStreamScore truncates it to an int.
     */
    @SerializedName("score")
    private double streamScore;
    @SerializedName("level")
    private int level;
    @SerializedName("streamerTags")
    private List<StreamerTag> streamerTags;
    @SerializedName("badges")
    private List<BadgeInfo> badgeInfoList;
    @SerializedName("vipPriority")
    private int vipPriority ;
    @SerializedName("badgeIds")
    private List<Integer> badgeIds;
    @SerializedName("equipmentIds")
    private List<Integer> equipmentIds;
    @SerializedName("liveHonorIconIds")
    private List<Integer> liveHonorIconIds;
    @SerializedName("profileHonorIconIds")
    private List<Integer> profileHonorIconIds;
    @SerializedName("avatarBorderId")
    private int avatarBorderId;
    @SerializedName("chatBackgroundId")
    private int chatBackgroundId;

    private boolean rotatable;

    public StreamData() {
    }

    /**
     * An exact class match is required, so a subclass instance never equals a StreamData even with
     * the same streamId; after that, only streamId is compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StreamData that = (StreamData) o;
        return streamId == that.streamId;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAvatarBorderId() {
        return avatarBorderId;
    }

    public List<Integer> getBadgeIds() {
        return badgeIds;
    }

    public List<BadgeInfo> getBadgeInfoList() {
        return badgeInfoList;
    }

    public String getCaptureImage() {
        return captureImage;
    }

    public int getChatBackgroundId() {
        return chatBackgroundId;
    }

    /**
     * Applies the formatter to userName, or to the decimal userId when userName is null or empty;
     * with userName null and userId 42 the formatter receives "42".
     */
    public CharSequence getDisplayId(Formatter<? super CharSequence, ? extends CharSequence> formatter) {
        return formatter.format(TextUtils.isEmpty(userName) ? String.valueOf(userId) : userName);
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDistance() {
        return distance;
    }

    public List<Integer> getEquipmentIds() {
        return equipmentIds;
    }

    /**
     * Hashes the decimal text of streamId, so objects that equals treats as equal always give
     * equal hash codes; for example, 42 hashes as "42".hashCode().
     */
    @Override
    public int hashCode() {
        return String.valueOf(streamId).hashCode();
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public int getLevel() {
        return level;
    }

    public List<Integer> getLiveHonorIconIds() {
        return liveHonorIconIds;
    }

    public String getLocation() {
        return location;
    }

    public List<Integer> getProfileHonorIconIds() {
        return profileHonorIconIds;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStreamId() {
        return streamId;
    }

    /**
     * Truncates toward zero through intValue, so 7.9 gives 7, -2.5 gives -2 and a NaN score gives
     * 0.
     */
    public int getStreamScore() {
        return Double.valueOf(streamScore).intValue();
    }

    public int getStreamType() {
        return streamType;
    }

    public List<StreamerTag> getStreamerTags() {
        return streamerTags;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getView() {
        return view;
    }

    public int getVipPriority() {
        return vipPriority;
    }

    /**
     * Each of the three stream type checks compares against one constant, so a streamType outside
     * 0 to 2 makes all three false.
     */
    public boolean isCameraStream() {
        return streamType == STREAM_TYPE_CAM;
    }

    /**
     * Only a stored value of exactly 1 counts as followed; getIsFollowed returns the raw int.
     */
    public boolean isFollwed() {
        return isFollowed == 1;
    }

    public boolean isGamingStream() {
        return streamType == STREAM_TYPE_GAME;
    }

    public boolean isPcStream() {
        return streamType == STREAM_TYPE_PC;
    }

    public boolean isRotatable() {
        return rotatable;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarBorderId(int avatarBorderId) {
        this.avatarBorderId = avatarBorderId;
    }

    public void setBadgeIds(List<Integer> badgeIds) {
        this.badgeIds = badgeIds;
    }

    public void setBadgeInfoList(List<BadgeInfo> badgeInfoList) {
        this.badgeInfoList = badgeInfoList;
    }

    public void setCaptureImage(String captureImage) {
        this.captureImage = captureImage;
    }

    public void setChatBackgroundId(int chatBackgroundId) {
        this.chatBackgroundId = chatBackgroundId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEquipmentIds(List<Integer> equipmentIds) {
        this.equipmentIds = equipmentIds;
    }

    /**
     * Maps true to 1 and false to 0, the form that isFollwed reads back.
     */
    public void setIsFollowed(boolean isFollowed) {
        setIsFollowed(isFollowed ? 1 : 0);
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLiveHonorIconIds(List<Integer> liveHonorIconIds) {
        this.liveHonorIconIds = liveHonorIconIds;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setProfileHonorIconIds(List<Integer> profileHonorIconIds) {
        this.profileHonorIconIds = profileHonorIconIds;
    }

    public void setRotatable(boolean rotatable) {
        this.rotatable = rotatable;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    /**
     * Widens the int to the stored double, so a score set here has no fraction.
     */
    public void setStreamScore(int streamScore) {
        this.streamScore = streamScore;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setStreamerTags(List<StreamerTag> streamerTags) {
        this.streamerTags = streamerTags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setView(int view) {
        this.view = view;
    }

    public void setVipPriority(int vipPriority) {
        this.vipPriority = vipPriority;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.view);
        dest.writeInt(this.streamId);
        dest.writeString(this.distance);
        dest.writeString(this.displayName);
        dest.writeLong(this.startTime);
        dest.writeString(this.location);
        dest.writeString(this.avatar);
        dest.writeString(this.title);
        dest.writeString(this.userName);
        dest.writeInt(this.userId);
        dest.writeInt(this.streamType);
        dest.writeInt(this.isFollowed);
        dest.writeByte((byte) (this.verified ? 1 : 0));
        dest.writeString(this.captureImage);
    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them; a nonzero byte becomes
     * verified true.
     */
    protected StreamData(Parcel in) {
        this.view = in.readInt();
        this.streamId = in.readInt();
        this.distance = in.readString();
        this.displayName = in.readString();
        this.startTime = in.readLong();
        this.location = in.readString();
        this.avatar = in.readString();
        this.title = in.readString();
        this.userName = in.readString();
        this.userId = in.readInt();
        this.streamType = in.readInt();
        this.isFollowed = in.readInt();
        this.verified = in.readByte() != 0;
        this.captureImage = in.readString();
    }

    /**
     * Lets the Android framework rebuild StreamData from a Parcel and allocate typed arrays of it.
     */
    public static final Parcelable.Creator<StreamData> CREATOR = new Parcelable.Creator<StreamData>() {
        @Override
        public StreamData createFromParcel(Parcel source) {
            return new StreamData(source);
        }

        @Override
        public StreamData[] newArray(int size) {
            return new StreamData[size];
        }
    };
}

/*
 * Gson binding for one ranking entry. Each private field is filled from the JSON key named in its
 * SerializedName, and TopRank then reads the values through the getters. A key missing from the
 * JSON leaves the Java default for that field: 0, false or null. The setters let code build or
 * adjust an entry without JSON.
 */
package vn.soltavel.app.data.model.ranking;

import com.google.gson.annotations.SerializedName;

public final class TopRankData {

    /**
     * Kept as an int because the JSON carries a number here. TopRank treats only 1 as followed.
     */
    @SerializedName("isFollow")
    private int isFollow;

    @SerializedName("isLive")
    private boolean isLive;

    @SerializedName("streamId")
    private int streamId;

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("level")
    private int level;

    @SerializedName("userId")
    private int userId;

    @SerializedName("point")
    private int point;

    @SerializedName("streamType")
    private int streamType;

    /**
     * setIsVerified writes this field, while the JSON key stays verified, so the setter name has
     * no effect on parsing.
     */
    @SerializedName("verified")
    private boolean verified;

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getLevel() {
        return level;
    }

    public int getPoint() {
        return point;
    }

    public int getStreamId() {
        return streamId;
    }

    public int getStreamType() {
        return streamType;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isLive() {
        return isLive;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    public void setIsVerified(boolean verified) {
        this.verified = verified;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}

package vn.soltavel.app.data.model.ranking;

import j8.c_2;

/**
 * Holds the ranking fields as received; TopRank turns this into its own view.
 */
public final class TopRankData {

    /**
     * isFollow is an int, not a boolean; TopRank treats only 1 as followed.
     */
    @c_2("isFollow")
    private int isFollow;

    @c_2("isLive")
    private boolean isLive;

    @c_2("streamId")
    private int streamId;

    @c_2("displayName")
    private String displayName;

    @c_2("avatar")
    private String avatar;

    @c_2("level")
    private int level;

    @c_2("userId")
    private int userId;

    @c_2("point")
    private int point;

    @c_2("streamType")
    private int streamType;

    @c_2("verified")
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

    /**
     * Takes the raw int with no range check, so any value is kept as given.
     */
    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    /**
     * Named setIsVerified, but it writes the verified field that isVerified reads.
     */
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

/*
 * Read-side model of one ranking entry, built once from the Gson-mapped TopRankData. The
 * constructor copies every value across and turns the integer follow flag into a boolean. After
 * that, setIsFollow is the only way to change a field, so everything else stays as it was read.
 */
package vn.soltavel.app.data.model.ranking;

public final class TopRank {

    private boolean follow;
    private boolean live;
    private int streamId;
    private String displayName;
    private String avatar;

    private int level;
    private int userId;
    private int point;
    private int streamType;
    private boolean verified;

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean getIsFollow() {
        return follow;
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
        return live;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setIsFollow(boolean follow) {
        this.follow = follow;
    }

    /**
     * data must not be null, or the first getter call throws NullPointerException. Any follow
     * value other than 1, such as 0, 2 or -1, becomes false.
     */
    public TopRank(final TopRankData data) {
        // the follow flag arrives as an int, 1 meaning followed
        follow = data.getIsFollow() == 1;
        live = data.isLive();
        streamId = data.getStreamId();
        displayName = data.getDisplayName();
        avatar = data.getAvatar();
        level = data.getLevel();
        userId = data.getUserId();
        point = data.getPoint();
        streamType = data.getStreamType();
        verified = data.isVerified();
    }
}

/*
 * Holds the summary of one stream as Gson reads it from JSON: counts, owner, user, quest, events
 * and badges. Several Java names differ from their JSON keys: "view" fills totalView, "carrot"
 * fills totalStar, "fan" fills newFans and "star" fills newStars. Follow and live flags arrive as
 * ints and are exposed as booleans with different tests. The nested Event type holds per-event
 * progress figures exactly as sent.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StreamInfo {
    @SerializedName("type")
    private int type;
    @SerializedName("streamId")
    private int streamId;
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("endTime")
    private long endTime;
    @SerializedName("location")
    private String location;
    @SerializedName("title")
    private String title;
    @SerializedName("viewer")
    private int viewer;
    /**
     * The "view" key fills this field, while "viewer" fills the separate viewer field above.
     */
    @SerializedName("view")
    private int totalView;
    @SerializedName("carrot")
    private int totalStar;
    @SerializedName("fan")
    private int newFans;
    @SerializedName("star")
    private int newStars;
    @SerializedName("flower")
    private int flower;
    /**
     * Gson leaves this null when the "vip" key is absent, so callers of getVip must handle null.
     */
    @SerializedName("vip")
    private VipPriority vip;
    @SerializedName("level")
    private int level;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userId")
    private int userId;
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("userQuest")
    private UserQuest userQuest;
    /**
     * Read from its own key, separate from userId; nothing here keeps the two ids in step.
     */
    @SerializedName("streamOwnerId")
    private int streamOwnerId;
    @SerializedName("isFollow")
    private int isFollow;
    @SerializedName("isLive")
    private int isLive;
    /**
     * Null when the "events" key is missing, not an empty list.
     */
    @SerializedName("events")
    private List<Event> events;
    /**
     * A score set through setStreamScore keeps its fraction in this field; only the getter drops
     * it.
     */
    @SerializedName("score")
    private double streamScore;
    @SerializedName("badges")
    private List<BadgeInfo> badgeInfoList;

    public int getFlower() {
        return flower;
    }

    public void setFlower(int flower) {
        this.flower = flower;
    }

    public List<BadgeInfo> getBadgeInfoList() {
        return badgeInfoList;
    }

    /**
     * Replaces the whole list that getBadgeInfoList returns; the argument reference is stored as
     * given.
     */
    public void setBadgeInfo(List<BadgeInfo> badgeInfoList) {
        this.badgeInfoList = badgeInfoList;
    }

    /**
     * Truncates through intValue, so 12.7 gives 12, -0.5 gives 0 and NaN gives 0.
     */
    public int getStreamScore() {
        return Double.valueOf(streamScore).intValue();
    }

    public void setStreamScore(double streamScore) {
        this.streamScore = streamScore;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }


    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public VipPriority getVip() {
        return vip;
    }

    public void setVip(VipPriority vip) {
        this.vip = vip;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    /**
     * Any nonzero value counts as following, so 2 gives true; isLive, by contrast, needs exactly
     * 1.
     */
    public boolean isFollow() {
        return isFollow != 0;
    }

    public void setFollow(boolean follow) {
        isFollow = follow ? 1 : 0;
    }

    /**
     * Only exactly 1 counts as live, so a value of 2 gives false even though isFollow would accept
     * it.
     */
    public boolean isLive() {
        return isLive == 1;
    }

    /**
     * Writes 1 or 0, the two values isLive tells apart.
     */
    public void setLive(boolean live) {
        isLive = live ? 1 : 0;
    }

    public int getStreamOwnerId() {
        return streamOwnerId;
    }

    public void setStreamOwnerId(int streamOwnerId) {
        this.streamOwnerId = streamOwnerId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStreamId() {
        return streamId;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getViewer() {
        return viewer;
    }

    public void setViewer(int viewer) {
        this.viewer = viewer;
    }

    public int getTotalView() {
        return totalView;
    }

    public void setTotalView(int totalView) {
        this.totalView = totalView;
    }

    public int getTotalStar() {
        return totalStar;
    }

    public void setTotalStar(int totalStar) {
        this.totalStar = totalStar;
    }

    public int getNewFans() {
        return newFans;
    }

    public void setNewFans(int newFans) {
        this.newFans = newFans;
    }

    public int getNewStars() {
        return newStars;
    }

    public void setNewStars(int newStars) {
        this.newStars = newStars;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public UserQuest getUserQuest() {
        return userQuest;
    }

    public void setUserQuest(UserQuest userQuest) {
        this.userQuest = userQuest;
    }


    /**
     * One event from the "events" list; it is a static nested class, so Gson can build it without
     * an enclosing StreamInfo instance.
     */
    public static class Event {
        @SerializedName("type")
        private int type;
        @SerializedName("title")
        private String title;
        @SerializedName("iconUrl")
        private String iconUrl;
        @SerializedName("viewMoreUrl")
        private String viewMoreUrl;
        @SerializedName("currentPoint")
        private int currentPoint;
        @SerializedName("completePoint")
        private int completePoint;
        /**
         * Stored as sent; nothing here clamps it to 0 to 100 or checks it against the two point
         * counts.
         */
        @SerializedName("progressPercent")
        private int progressPercent;

        public void setType(int type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setViewMoreUrl(String viewMoreUrl) {
            this.viewMoreUrl = viewMoreUrl;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getViewMoreUrl() {
            return viewMoreUrl;
        }

        public void setCurrentPoint(int currentPoint) {
            this.currentPoint = currentPoint;
        }

        public void setCompletePoint(int completePoint) {
            this.completePoint = completePoint;
        }

        public void setProgressPercent(int progressPercent) {
            this.progressPercent = progressPercent;
        }

        public int getCurrentPoint() {
            return currentPoint;
        }

        public int getCompletePoint() {
            return completePoint;
        }

        public int getProgressPercent() {
            return progressPercent;
        }
    }
}

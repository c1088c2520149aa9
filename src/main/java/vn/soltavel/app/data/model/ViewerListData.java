/*
 * Models a page of viewers read from JSON: the count and vipCount keys hold the totals and the
 * list key holds the viewers. Each Viewer is sorted into one of three type codes. getPriority
 * takes the highest of the viewer's own vipPriority and every badge priority. getViewerType checks
 * that result first and the topFan rank second, using TopFan's 1-to-3 rank range.
 * isFirstNormalViewer carries no @SerializedName key, and only setIsFirstNormalViewer turns it on.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewerListData {

    /**
     * These are the type codes returned by Viewer.getViewerType, ranging from 2 to 4, and VIP
     * takes precedence over top fan.
     */
    public static final int VIP_TYPE = 3;
    public static final int NORMAL_TYPE = 2;
    public static final int TOP_FAN_TYPE = 4;

    @SerializedName("count")
    private int viewerCount;
    @SerializedName("vipCount")
    private int vipCount;
    /**
     * This is null when the list key is absent, so callers that iterate it must check first.
     */
    @SerializedName("list")
    private List<Viewer> viewerList;

    public int getViewerCount() {
        return viewerCount;
    }

    public List<Viewer> getViewerList() {
        return viewerList;
    }

    public int getVipCount() {
        return vipCount;
    }

    public void setViewerCount(int viewerCount) {
        this.viewerCount = viewerCount;
    }

    public void setViewerList(List<Viewer> viewerList) {
        this.viewerList = viewerList;
    }

    public void setVipCount(int vipCount) {
        this.vipCount = vipCount;
    }

    public static class Viewer {
        @SerializedName("userId")
        private int userId;

        @SerializedName("userName")
        private String userName;

        @SerializedName("avatar")
        private String avatar;

        @SerializedName("displayName")
        private String displayName;

        @SerializedName("isFollow")
        private int isFollow;

        @SerializedName("about")
        private String about;

        @SerializedName("level")
        private int level;

        @SerializedName("vipPriority")
        private int vipPriority;

        @SerializedName("topFan")
        private int topFan;

        @SerializedName("badges")
        private List<BadgeInfo> badgeInfoList;

        /**
         * Starts false. setIsFirstNormalViewer only sets it to true and nothing here clears it, so
         * a reused Viewer keeps the flag.
         */
        private boolean isFirstNormalViewer;


        public String getAbout() {
            return about;
        }

        public String getAvatar() {
            return avatar;
        }

        public List<BadgeInfo> getBadgeInfoList() {
            return badgeInfoList;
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

        /**
         * Starts from vipPriority and raises it to any larger badge priority; for vipPriority 0
         * with badges of priority 2 and 5 the result is 5. A null badge list returns vipPriority
         * unchanged, and smaller or negative badge values never lower it.
         */
        public int getPriority() {
            int priority = vipPriority;
            if (badgeInfoList != null) {
                for (BadgeInfo badgeInfo : badgeInfoList) {
                    if (badgeInfo.getPriority() > priority) {
                        priority = badgeInfo.getPriority();
                    }
                }
            }
            return priority;
        }

        public int getTopFan() {
            return topFan;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * A viewer with priority above 0 is VIP even when it is also a top fan. Otherwise a topFan
         * of 1 to 3 gives TOP_FAN_TYPE: priority 0 with topFan 2 gives 4, and topFan 0 gives
         * NORMAL_TYPE 2.
         */
        public int getViewerType() {
            if (getPriority() > 0) {
                return VIP_TYPE;
            } else if (TopFan.isInTop(topFan)) {
                return TOP_FAN_TYPE;
            }
            return NORMAL_TYPE;

        }

        public int getVipPriority() {
            return vipPriority;
        }

        public boolean isFirstNormalViewer() {
            return isFirstNormalViewer;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBadgeInfoList(List<BadgeInfo> badgeInfoList) {
            this.badgeInfoList = badgeInfoList;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setIsFirstNormalViewer() {
            isFirstNormalViewer = true;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setTopFan(int topFan) {
            this.topFan = topFan;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setVipPriority(int vipPriority) {
            this.vipPriority = vipPriority;
        }
    }

}

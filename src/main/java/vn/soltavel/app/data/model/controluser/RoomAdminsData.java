/*
 * Lists room admins that Gson parses from the list key. Each RoomAdmin carries a user id, display
 * name, avatar, top fan rank, level and sent diamond count. The list's getter and setter are named
 * getAdminsList and setList rather than after the field; Gson fills the field directly while other
 * code goes through those methods. The list is null when the key is missing.
 */
package vn.soltavel.app.data.model.controluser;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomAdminsData {
    @SerializedName("list")
    private List<RoomAdmin> adminList;

    public List<RoomAdmin> getAdminsList() {
        return adminList;
    }

    public void setList(List<RoomAdmin> adminList) {
        this.adminList = adminList;
    }

    public static class RoomAdmin {

        @SerializedName("userId")
        private int userId;

        @SerializedName("displayName")
        private String displayName;

        @SerializedName("avatar")
        private String avatar;

        /**
         * The JSON key is topFan. Values 1 to 3 match TopFan's rank constants, which
         * TopFan.isTopFan tests for, and any other value means no rank.
         */
        @SerializedName("topFan")
        private int topFanRank;

        @SerializedName("level")
        private int level;

        @SerializedName("sentDiamond")
        private int sentDiamond;

        public String getAvatar() {
            return avatar;
        }

        public String getDisplayName() {
            return displayName;
        }

        public int getLevel() {
            return level;
        }

        public int getSentDiamond() {
            return sentDiamond;
        }

        public int getTopFanRank() {
            return topFanRank;
        }

        public int getUserId() {
            return userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setSentDiamond(int sentDiamond) {
            this.sentDiamond = sentDiamond;
        }

        public void setTopFanRank(int topFan) {
            this.topFanRank = topFan;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}

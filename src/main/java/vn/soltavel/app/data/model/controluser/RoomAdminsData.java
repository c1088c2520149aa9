package vn.soltavel.app.data.model.controluser;

import j8.c_2;

import java.util.List;

/**
 * getAdminsList and setList both read and write adminList, which stays null until set.
 */
public class RoomAdminsData {
    @c_2("list")
    private List<RoomAdmin> adminList;

    public List<RoomAdmin> getAdminsList() {
        return adminList;
    }

    public void setList(List<RoomAdmin> adminList) {
        this.adminList = adminList;
    }

    public static class RoomAdmin {

        @c_2("userId")
        private int userId;

        @c_2("displayName")
        private String displayName;

        @c_2("avatar")
        private String avatar;

        /**
         * Read under the name topFan but held as topFanRank and written through setTopFanRank. It
         * reads 0 until set.
         */
        @c_2("topFan")
        private int topFanRank;

        @c_2("level")
        private int level;

        /**
         * Held as an int, so the total must fit in 32 bits.
         */
        @c_2("sentDiamond")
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

/*
 * Gson model for a top-fan update of one stream, identified by streamId. topFans lists placed
 * fans, each with a ranking type, a place and a user. currentTopFans is a plain list of integers.
 * A list whose key is absent stays null.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RealTimeTopFanNotification {
    @SerializedName(value = "streamId")
    private int streamId;

    @SerializedName(value = "topFans")
    private List<NewTopFanData> topFans;

    @SerializedName(value = "currentTopFans")
    private List<Integer> currentTopFans;

    public List<Integer> getCurrentTopFans() {
        return currentTopFans;
    }

    public int getStreamId() {
        return streamId;
    }

    public List<NewTopFanData> getTopFans() {
        return topFans;
    }

    public void setCurrentTopFans(List<Integer> currentTopFans) {
        this.currentTopFans = currentTopFans;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public void setTopFans(List<NewTopFanData> topFans) {
        this.topFans = topFans;
    }

    public static class NewTopFanData {
        /**
         * The four type codes are distinct powers of two. A type received as any other value,
         * including a sum of these codes, matches none of the is…Type checks.
         */
        public static final int TYPE_ALL = 64;
        public static final int TYPE_DAILY = 2;
        public static final int TYPE_MONTHLY = 8;
        public static final int TYPE_WEEKLY = 4;

        @SerializedName(value = "place")
        private int place;

        @SerializedName(value = "type")
        private int type;

        @SerializedName(value = "user")
        private User user;

        /**
         * Packs type and place into one int, for example weekly type 4 and place 3 give 4 * 10 + 3
         * = 43, and overall type 64 and place 1 give 641. Keys stay distinct only while place is
         * between 0 and 9. With place 20, daily type 2 gives 40, the same key as weekly place 0.
         */
        public int getMapKey() {
            return type * 10 + place;
        }

        public int getPlace() {
            return place;
        }

        public int getType() {
            return type;
        }

        public User getUser() {
            return user;
        }

        /**
         * Exact equality, so each of these checks is true for exactly one type code.
         */
        public boolean isDailyType() {
            return TYPE_DAILY == type;
        }

        public boolean isMonthlyType() {
            return TYPE_MONTHLY == type;
        }

        public boolean isOverallType() {
            return TYPE_ALL == type;
        }

        public boolean isWeeklyType() {
            return TYPE_WEEKLY == type;
        }

        public void setPlace(int place) {
            this.place = place;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUser(User user) {
            this.user = user;
        }

        /**
         * Nested inside NewTopFanData, so it is referenced as NewTopFanData.User. An absent "user"
         * key leaves getUser() returning null.
         */
        public static class User {
            @SerializedName(value = "avatar")
            private String avatar;

            @SerializedName(value = "displayName")
            private String displayName;

            @SerializedName(value = "id")
            private int id;

            public String getAvatar() {
                return avatar;
            }

            public String getDisplayName() {
                return displayName;
            }

            public int getId() {
                return id;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setDisplayName(String displayName) {
                this.displayName = displayName;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}

/*
 * Gson response model for daily missions: a point total, a flat list of missions and a list of
 * mission groups, each read from the JSON key in its SerializedName. Missions point to groups
 * through their integer group field, which can be matched against a MissionGroup id. The GROUP_
 * constants are fixed group ids, and the two VIEW_TYPE_ constants tell a single-mission row from a
 * group row.
 */
package vn.soltavel.app.data.model.dailymission;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyMissionsData {
    /**
     * Fixed group ids that Mission.group values can be compared against.
     */
    public static final int GROUP_WATCH_LIVE_MISSIONS = 2;
    public static final int GROUP_SHARE_STREAM_MISSION = 4;
    public static final int GROUP_FOLLOW_STREAM_MISSION = 6;
    public static final int GROUP_LIKE_STREAM_MISSION = 7;
    public static final int GROUP_SEND_GIFT_MISSION = 16;

    public static final int VIEW_TYPE_SINGLE_MISSION = 0;
    public static final int VIEW_TYPE_GROUP_MISSION = 1;

    @SerializedName("point")
    private int point;

    @SerializedName("missions")
    private List<Mission> missions;

    @SerializedName("mission_groups")
    private List<MissionGroup> missionGroups;

    public List<MissionGroup> getMissionGroups() {
        return missionGroups;
    }

    public List<Mission> getMissions() {
        return missions;
    }

    public int getPoint() {
        return point;
    }

    public void setMissionGroups(List<MissionGroup> missionGroups) {
        this.missionGroups = missionGroups;
    }

    public void setMissions(List<Mission> missions) {
        this.missions = missions;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    /**
     * One mission as sent by the server. Gson or the setters fill the fields, and the no-argument
     * constructor leaves every number at 0 and every string null.
     */
    public static class Mission {

        @SerializedName("id")
        private int id;
        @SerializedName("reward")
        private int reward;
        @SerializedName("name")
        private String name;
        @SerializedName("description")
        private String description;
        @SerializedName("total")
        private int total;
        @SerializedName("type")
        private int type;
        @SerializedName("gained")
        private int gained; // 1 = true, 0 = false
        @SerializedName("progress")
        private int progress;
        @SerializedName("group")
        private int group;

        public Mission() {

        }

        /**
         * Equality uses only id, so two Mission objects with id 5 but different progress or gained
         * values are equal. hashCode returns the same id to stay consistent with this, for example
         * in a HashSet or in List.remove.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Mission)) return false;

            Mission mission = (Mission) o;

            return getId() == mission.getId();

        }

        public String getDescription() {
            return description;
        }

        public int getGroup() {
            return group;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getProgress() {
            return progress;
        }

        public int getReward() {
            return reward;
        }

        public int getTotal() {
            return total;
        }

        public int getType() {
            return type;
        }

        /**
         * True only when gained is exactly 1, so 0 or any other value such as 2 reads as not
         * gained.
         */
        public boolean hasGainedReward() {
            return gained == 1;
        }

        @Override
        public int hashCode() {
            return getId();
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setGroup(int group) {
            this.group = group;
        }

        /**
         * Stores the flag back as 1 or 0, the encoding hasGainedReward reads.
         */
        public void setHasGained(boolean hasGained) {
            this.gained = hasGained ? 1 : 0;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setType(int type) {
            this.type = type;
        }
    }


    /**
     * One mission group as sent by the server; its id can be matched against Mission.group and the
     * GROUP_ constants.
     */
    public static class MissionGroup {
        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        @SerializedName("type")
        private int type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

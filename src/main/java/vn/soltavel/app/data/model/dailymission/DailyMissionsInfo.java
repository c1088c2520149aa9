/*
 * Holds the prepared daily mission state: the rows as BaseMission objects, the full mission list,
 * a running point total and the mission groups keyed by id. putMissionGroup adds a group, and
 * hasGroup or getMissionGroup looks one up.
 */
package vn.soltavel.app.data.model.dailymission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DailyMissionsInfo {
    private List<BaseMission> missionsList = new ArrayList<>();
    private int point;
    /**
     * Keyed by group id. Putting a second group under an existing id replaces the first, and
     * getMissionGroup returns null for an id that was never put.
     */
    private Map<Integer, DailyMissionsData.MissionGroup> missionGroups = new HashMap<>();
    private List<DailyMissionsData.Mission> allMissionList;

    public List<DailyMissionsData.Mission> getAllMissionList() {
        return allMissionList;
    }

    public DailyMissionsData.MissionGroup getMissionGroup(int groupId) {
        return missionGroups.get(groupId);
    }

    public List<BaseMission> getMissionsList() {
        return missionsList;
    }

    public int getPoint() {
        return point;
    }

    public boolean hasGroup(int groupId) {
        return missionGroups.containsKey(groupId);
    }

    /**
     * Adds to the current total instead of replacing it; a negative argument lowers it, and int
     * overflow wraps.
     */
    public void increasePointBy(int point) {
        this.point += point;
    }

    public void putMissionGroup(int id, DailyMissionsData.MissionGroup missionGroup) {
        missionGroups.put(id, missionGroup);
    }

    public void setAllMissionList(List<DailyMissionsData.Mission> allMissionList) {
        this.allMissionList = allMissionList;
    }

    public void setMissionsList(List<BaseMission> missionsList) {
        this.missionsList = missionsList;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}

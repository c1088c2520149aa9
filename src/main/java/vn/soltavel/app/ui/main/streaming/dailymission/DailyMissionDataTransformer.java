/*
 * Turns the server's daily-mission payload into the display model. It copies the point total and
 * the full mission list, indexes the mission groups by id, then builds one display entry per
 * listed group, in the groups' order. A group holding exactly one mission becomes a SingleMission,
 * and any other count, zero included, becomes a GroupMission. Every placed mission has its type
 * overwritten with its group's type.
 */
package vn.soltavel.app.ui.main.streaming.dailymission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vn.soltavel.app.data.Transformer;
import vn.soltavel.app.data.model.dailymission.BaseMission;
import vn.soltavel.app.data.model.dailymission.DailyMissionsData;
import vn.soltavel.app.data.model.dailymission.DailyMissionsInfo;
import vn.soltavel.app.data.model.dailymission.GroupMission;
import vn.soltavel.app.data.model.dailymission.SingleMission;

public class DailyMissionDataTransformer implements Transformer<DailyMissionsData, DailyMissionsInfo> {
    @Override
    public DailyMissionsInfo transform(DailyMissionsData data) {
        DailyMissionsInfo info = new DailyMissionsInfo();
        info.setPoint(data.getPoint());
        info.setAllMissionList(data.getMissions());

        // Groups are stored first because the loop below reads each group's type and name back
        // through info.
        for (DailyMissionsData.MissionGroup group : data.getMissionGroups()) {
            info.putMissionGroup(group.getId(), group);
        }

        List<BaseMission> missionList = new ArrayList<>();
        //Group the missions by their group id.
        Map<Integer, List<DailyMissionsData.Mission>> groupedDailyMissions = new HashMap<>();
        // Missions keep their input order within each bucket. A mission whose group id is absent
        // from the group list is bucketed but never placed in the display list.
        for (DailyMissionsData.Mission mission : data.getMissions()) {
            int groupId = mission.getGroup();
            if (groupedDailyMissions.containsKey(mission.getGroup())) {
                List<DailyMissionsData.Mission> missions = groupedDailyMissions.get(groupId);
                missions.add(mission);
            } else {
                List<DailyMissionsData.Mission> missions = new ArrayList<>();
                missions.add(mission);
                groupedDailyMissions.put(groupId, missions);
            }
        }

        // Example: groups with ids 4 and 5, with m1 in group 4 and m2, m3 in group 5, give a
        // SingleMission for 4 holding m1, then a GroupMission for 5 holding m2 and m3.
        for (DailyMissionsData.MissionGroup group : data.getMissionGroups()) {
            int groupId = group.getId();
            // A listed group with no missions gets an empty list and becomes an empty GroupMission.
            List<DailyMissionsData.Mission> missions = groupedDailyMissions.get(groupId);
            if (missions == null) {
                missions = new ArrayList<>();
            }
            int groupType = info.getMissionGroup(groupId).getType();
            if (missions.size() == 1) {
                SingleMission singleMission =
                        new SingleMission(info.getMissionGroup(groupId).getName());
                DailyMissionsData.Mission mission = missions.get(0);
                // The mission's own type is set to the group type because the adapter's
                // notifyMissionChanged routes updates by this value alone.
                mission.setType(groupType);
                singleMission.setMissionsData(mission);
                singleMission.setType(groupType);
                missionList.add(singleMission);
            } else {
                GroupMission groupMission =
                        new GroupMission();
                for (DailyMissionsData.Mission mission : missions) {
                    mission.setType(groupType);
                }
                groupMission.setMissionsList(missions);
                groupMission.setMissionName(info.getMissionGroup(groupId).getName());
                groupMission.setType(groupType);
                missionList.add(groupMission);
            }
        }

        info.setMissionsList(missionList);

        return info;
    }
}

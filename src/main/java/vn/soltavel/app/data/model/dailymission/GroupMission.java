/*
 * A BaseMission that wraps a list of missions and takes its group id from them.
 */
package vn.soltavel.app.data.model.dailymission;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.utils.CollectionUtils;

public class GroupMission extends BaseMission {
    private List<DailyMissionsData.Mission> missionsList = new ArrayList<>();

    public GroupMission() {
    }

    public GroupMission(String missionName) {
        super(missionName);
    }

    /**
     * Reads only the first mission's group, so missions with groups 2 and 4 give 2, and an empty
     * list gives -1.
     */
    @Override
    public int getGroupId() {
        return CollectionUtils.isEmpty(missionsList) ? -1 : missionsList.get(0).getGroup();
    }

    public List<DailyMissionsData.Mission> getMissionsList() {
        return missionsList;
    }

    public void setMissionsList(List<DailyMissionsData.Mission> missionsList) {
        this.missionsList = missionsList;
    }
}

/*
 * A BaseMission that wraps one mission and reports that mission's group.
 */
package vn.soltavel.app.data.model.dailymission;

public class SingleMission extends BaseMission {
    private DailyMissionsData.Mission missionsData;

    public SingleMission(String missionName) {
        super(missionName);
    }

    /**
     * setMissionsData must be called first, because the constructor leaves missionsData null.
     */
    @Override
    public int getGroupId() {
        return missionsData.getGroup();
    }

    public DailyMissionsData.Mission getMissionsData() {
        return missionsData;
    }

    public void setMissionsData(DailyMissionsData.Mission missionsData) {
        this.missionsData = missionsData;
    }
}

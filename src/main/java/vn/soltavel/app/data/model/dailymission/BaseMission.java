/*
 * Abstract base for one mission row, holding a mutable name and type. Each subclass decides how
 * getGroupId is worked out from the mission data it wraps.
 */
package vn.soltavel.app.data.model.dailymission;

public abstract class BaseMission {

    private String missionName;
    /**
     * Starts at 0 and changes only through setType, since neither constructor sets it.
     */
    private int type;

    public BaseMission() {
    }

    public BaseMission(String missionName) {
        this.missionName = missionName;
    }

    public String getMissionName() {
        return missionName;
    }

    public int getType() {
        return type;
    }

    public void setMissionName(String missionName) {
        this.missionName = missionName;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Group id itself - not a type of group
     */
    public abstract int getGroupId();
}

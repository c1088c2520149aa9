/*
 * Describes a user's level progress read from JSON: the current level, the points, the points
 * needed for the next level and the percent toward it.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class LevelDetailData {
    /**
     * Public and also reachable through getLevel and setLevel, so code may write it directly
     * without the setter.
     */
    @SerializedName("level")
    public int mLevel;
    @SerializedName("point")
    private int point;
    @SerializedName("levelUpPoint")
    private int levelUp;
    @SerializedName("nextLevelPercent")
    private int nextLevelPercent;

    public LevelDetailData() {

    }

    public int getLevel() {
        return mLevel;
    }

    public int getLevelUp() {
        return levelUp;
    }

    public int getNextLevelPercent() {
        return nextLevelPercent;
    }

    public int getPoint() {
        return point;
    }

    public void setLevel(int level) {
        this.mLevel = level;
    }

    public void setLevelUp(int levelUp) {
        this.levelUp = levelUp;
    }

    public void setNextLevelPercent(int nextLevelPercent) {
        this.nextLevelPercent = nextLevelPercent;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    /**
     * Labels use m-prefixed names such as mPoint rather than the JSON keys, so log output won't
     * match the payload's field names.
     */
    @Override
    public String toString() {
        return "LevelDetailData{" +
                "mLevel=" + mLevel +
                ", mPoint=" + point +
                ", mLevelUp=" + levelUp +
                ", mNextLevelPercent=" + nextLevelPercent +
                '}';
    }
}

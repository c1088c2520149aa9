/*
 * Holds one ranked fan row that Gson fills from JSON, and converts it into a profile object
 * through toProfile. The JSON key "rank" feeds the ranking field, so the Java name and the wire
 * name differ.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.data.model.profile2.GamiProfile;
import vn.soltavel.app.utils.CoverUtils;

public class Fan {

    public static final int DAILY = 0;
    public static final int MONTHLY = 1;
    public static final int ALL = 2;

    @SerializedName("userId")
    private int userId;
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("level")
    private int level;
    @SerializedName("point")
    private int point;
    @SerializedName("rank")
    private int ranking;

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getLevel() {
        return level;
    }

    public int getPoint() {
        return point;
    }

    public int getRanking() {
        return ranking;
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

    public void setPoint(int point) {
        this.point = point;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public vn.soltavel.app.data.model.profile2.Profile toProfile() {
        // Builds a one-element cover list from CoverUtils using the avatar and userId, passes an
        // empty second list, and carries over userId, displayName and level. Every other
        // constructor argument is a fixed literal or a fresh GamiProfile, so point and ranking are
        // not carried into the result.
        List<Cover> avatars = new ArrayList<>();
        avatars.add(CoverUtils.INSTANCE.getCover(avatar, userId));
        return new vn.soltavel.app.data.model.profile2.Profile(avatars, new ArrayList<>(), userId, displayName, 0, "", 0, 0, level, false, new GamiProfile());
    }
}

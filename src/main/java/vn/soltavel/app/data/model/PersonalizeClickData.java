package vn.soltavel.app.data.model;

import java.util.List;

/**
 * The personal items of a user tapped in a stream (honor icons, badges, equipment, achievement
 * and avatar border), handed to the user popup so it can show them without a request.
 */
public class PersonalizeClickData {

    private final List<Integer> profileHonorIconIdsList;

    private final List<Integer> badgeIds;

    private final List<Integer> equipmentIds;

    private final int achievement;

    private final int avatarBorderId;

    public PersonalizeClickData(List<Integer> profileHonorIconIdsList, List<Integer> badgeIds,
                                List<Integer> equipmentIds, int achievement, int avatarBorderId) {
        this.profileHonorIconIdsList = profileHonorIconIdsList;
        this.badgeIds = badgeIds;
        this.equipmentIds = equipmentIds;
        this.achievement = achievement;
        this.avatarBorderId = avatarBorderId;
    }

    public List<Integer> getProfileHonorIconIdsList() {
        return profileHonorIconIdsList;
    }

    public List<Integer> getBadgeIds() {
        return badgeIds;
    }

    public List<Integer> getEquipmentIds() {
        return equipmentIds;
    }

    public int getAchievement() {
        return achievement;
    }

    public int getAvatarBorderId() {
        return avatarBorderId;
    }
}

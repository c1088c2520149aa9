/*
 * Wraps one viewer entry from a ZLive protobuf stream message in a plain object whose fields can
 * also be set later. The constructor copies the message fields, but vip is not among them, so vip
 * starts at 0 until setVip is called. getPriority and getSortingWeight derive ranking numbers from
 * vip, badges, level, avatar border and the top fan value.
 */
package vn.soltavel.app.data.model;

import java.util.List;

import vn.soltavel.app.socket.connction.protobuf.ZLive;

public class StreamViewer {
    private int userId;
    private String avatar;
    private int vip;
    private int topFan;
    private int level;
    /**
     * Keeps the protobuf BadgeInfo type; getPriority reads each badge's priority from it.
     */
    private List<ZLive.BadgeInfo> badgeInfoList;
    private List<Integer> profileHonorIconIdsList;
    private List<Integer> badgeIds;
    private List<Integer> equipmentIds;
    private int achievement;
    private int avatarBorderId;

    public int getAchievement() {
        return achievement;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAvatarBorderId() {
        return avatarBorderId;
    }

    public List<Integer> getBadgeIds() {
        return badgeIds;
    }

    public List<ZLive.BadgeInfo> getBadgeInfoList() {
        return badgeInfoList;
    }

    public List<Integer> getEquipmentIds() {
        return equipmentIds;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Starts from vip and raises it to the highest badge priority; with vip 2 and badges of
     * priority 5 and 3 the result is 5, and with a null or empty list it is vip itself.
     */
    public int getPriority() {
        int maxPriority = getVip();

        if (badgeInfoList != null) {
            for (ZLive.BadgeInfo badge : badgeInfoList) {
                if (badge.getPriority() > maxPriority) {
                    maxPriority = badge.getPriority();
                }
            }
        }
        return maxPriority;
    }

    public List<Integer> getProfileHonorIconIdsList() {
        return profileHonorIconIdsList;
    }

    /**
     * Adds 100 when isPriority holds, then the level, then 100 times the TopFan weight for topFan.
     * With a nonzero border, level 12 and a weight of 2, this gives 100 + 12 + 200 = 312.
     */
    public int getSortingWeight() {
        int priority = this.isPriority() ? 100 : 0;
        int topFanWeight = TopFan.getSoringWeight(TopFan.valueOf(topFan) ) * 100;
        return priority + this.level + topFanWeight;
    }

    public int getTopFan() {
        return topFan;
    }

    public int getUserId() {
        return userId;
    }

    public int getVip() {
        return vip;
    }

    /**
     * True for any nonzero avatarBorderId, which earns the 100-point bonus in getSortingWeight.
     */
    public boolean isPriority(){
        return avatarBorderId != 0;
    }

    public boolean isTopFan(){
        return TopFan.isTopFan(topFan);
    }

    public void setAchievement(int achievement) {
        this.achievement = achievement;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarBorderId(int avatarBorderId) {
        this.avatarBorderId = avatarBorderId;
    }

    public void setBadgeIds(List<Integer> badgeIds) {
        this.badgeIds = badgeIds;
    }

    public void setBadgeInfoList(List<ZLive.BadgeInfo> badgeInfoList) {
        this.badgeInfoList = badgeInfoList;
    }

    public void setEquipmentIds(List<Integer> equipmentIds) {
        this.equipmentIds = equipmentIds;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setProfileHonorIconIdsList(List<Integer> profileHonorIconIdsList) {
        this.profileHonorIconIdsList = profileHonorIconIdsList;
    }

    public void setTopFan(int topFan) {
        this.topFan = topFan;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    /**
     * Rejects a null message with IllegalArgumentException before reading any field; the lists are
     * stored as the message getters return them.
     */
    public StreamViewer(ZLive.ZAPIStreamData.StreamViewer streamViewer){
        if (streamViewer == null)
            throw new IllegalArgumentException("StreamViewer " +
                    "cannot be null!");

        this.userId = streamViewer.getUserId();
        this.avatar = streamViewer.getAvatar();
        this.topFan = streamViewer.getTopFan();
        this.level = streamViewer.getLevel();
        this.badgeInfoList = streamViewer.getBadgesList();
        this.profileHonorIconIdsList = streamViewer.getProfileHonorIconIdsList();
        this.badgeIds = streamViewer.getBadgeIdsList();
        this.equipmentIds = streamViewer.getEquipmentIdsList();
        this.avatarBorderId = streamViewer.getAvatarBorderId();
        this.achievement = streamViewer.getAchievement();
    }
}

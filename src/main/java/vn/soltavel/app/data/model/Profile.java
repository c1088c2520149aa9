/*
 * Holds one user's profile as Gson maps it from JSON: each annotated field takes the value of the
 * key named in its SerializedName, and a key missing from the response leaves the field at its
 * Java default of 0, false or null. isEmpty and getDisplayId are the only methods with logic; the
 * rest are plain getters and setters that let code read or patch a profile after parsing. The
 * nested Equipment, Job and LocationInfo classes are filled the same way from the equipment
 * object, the jobs array and the location object.
 */
package vn.soltavel.app.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.soltavel.app.data.model.profile2.GamiProfile;

/**
 * A user's profile as the first API generation sends it. isFollow and isLive are 1 for yes;
 * totalBonus is the experience bonus in percent. state and lastUpdate are kept only in the local
 * database.
 */
public class Profile {

    /**
     * 0 means unfilled: isEmpty tests only this field, so a profile whose JSON had no userId key
     * counts as empty even if other fields were set.
     */
    @SerializedName("userId")
    private int userId;

    /**
     * May arrive null or empty; in both cases getDisplayId falls back to the numeric userId.
     */
    @SerializedName("userName")
    private String userName;

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("avatar60")
    private String avatar60;

    @SerializedName("avatar120")
    private String avatar120;

    @SerializedName("avatarVersion")
    private int avatarVersion;

    @SerializedName("about")
    private String about;

    @SerializedName("address")
    private String address;

    @SerializedName("attractivePoint")
    private int attractivePoint;

    @SerializedName("birthday")
    private int birthday;

    /**
     * diamond is an int while candy and sentDiamond are long, so only those two hold values above
     * 2147483647.
     */
    @SerializedName("diamond")
    private int diamond;

    @SerializedName("candy")
    private long candy;

    @SerializedName("email")
    private String email;

    /**
     * Null when the response has no equipment object; getEquipment returns that null as is.
     */
    @SerializedName("equipment")
    private Equipment equipment;

    @SerializedName("gender")
    private int gender;

    /**
     * A missing isFollow key leaves 0, which the 1-for-yes rule reads as not followed; isLive
     * behaves the same.
     */
    @SerializedName("isFollow")
    private int isFollow;

    @SerializedName("isLive")
    private int isLive;

    /**
     * Unlike isFollow and isLive, the isFriend key maps to a real boolean; the field is named
     * friend and its getter is isFriend().
     */
    @SerializedName("isFriend")
    private boolean friend;

    /**
     * Filled from the jobs key as a list of objects with a name each, or null when the key is
     * missing.
     */
    @SerializedName("jobs")
    private List<Job> jobs;

    @SerializedName("knowledge")
    private List<String> knowledge;

    @SerializedName("level")
    private int level;

    /**
     * SerializedName maps the JSON key location, not the field name locationInfo, to this field.
     */
    @SerializedName("location")
    private LocationInfo locationInfo;

    @SerializedName("phone")
    private int phone;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("point")
    private int point;

    @SerializedName("ranking")
    private int ranking;

    @SerializedName("sentDiamond")
    private long sentDiamond;

    @SerializedName("social")
    private int social;

    @SerializedName("starNumber")
    private int starNumber;

    @SerializedName("status")
    private String status;

    @SerializedName("statusMuteChat")
    private int statusMuteChat;

    @SerializedName("streamType")
    private int streamType;

    @SerializedName("topFans")
    private List<Fan> topFans;

    @SerializedName("totalFans")
    private int totalFans;

    @SerializedName("totalFollowing")
    private int totalFollowing;

    @SerializedName("totalFriends")
    private int totalFriends;

    /**
     * type, banned, badgeInfoList and vipPriority have getters but no setters, so only parsing
     * fills them.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("isVerified")
    private boolean verified;

    @SerializedName("isBanned")
    private boolean banned;

    @SerializedName("badges")
    private List<BadgeInfo> badgeInfoList;

    @SerializedName("vip")
    private VipPriority vipPriority;

    @SerializedName("gamiProfile")
    private GamiProfile gamiProfile;

    @SerializedName("totalBonus")
    private int totalBonus;

    /**
     * Without SerializedName, Gson matches this field by its own name state, as it does lastUpdate
     * below.
     */
    private int state;

    private long lastUpdate;

    /**
     * Gson creates instances through this no-arg constructor, so a new Profile starts with userId
     * 0 and isEmpty() true until parsed data or setUserId fills it.
     */
    public Profile() {
    }

    /**
     * A profile that has not been filled (no user id).
     */
    public boolean isEmpty() {
        // Example: new Profile() gives 0, so true; after setUserId(5) it gives false, and a
        // negative id also counts as filled.
        return userId == 0;
    }

    /**
     * Uses userName when it is non-empty, otherwise the numeric id.
     */
    public CharSequence getDisplayId(Formatter<? super CharSequence, ? extends CharSequence> formatter) {
        // TextUtils.isEmpty treats null and "" alike, so userName null with userId 42 passes "42"
        // to the formatter, while userName "abc" passes "abc"; whatever the formatter returns is
        // the result.
        return formatter.format(TextUtils.isEmpty(userName) ? String.valueOf(userId) : userName);
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAvatar60() {
        return avatar60;
    }

    public void setAvatar60(String avatar60) {
        this.avatar60 = avatar60;
    }

    public String getAvatar120() {
        return avatar120;
    }

    public void setAvatar120(String avatar120) {
        this.avatar120 = avatar120;
    }

    public int getAvatarVersion() {
        return avatarVersion;
    }

    public void setAvatarVersion(int avatarVersion) {
        this.avatarVersion = avatarVersion;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAttractivePoint() {
        return attractivePoint;
    }

    public void setAttractivePoint(int attractivePoint) {
        this.attractivePoint = attractivePoint;
    }

    public int getBirthday() {
        return birthday;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public long getCandy() {
        return candy;
    }

    public void setCandy(long candy) {
        this.candy = candy;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Equipment getEquipment() {
        return equipment;
    }

    public void setEquipment(Equipment equipment) {
        this.equipment = equipment;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Despite the is- prefix this returns the int flag, so a test needs isFollow() == 1 rather
     * than a boolean check.
     */
    public int isFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int isLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    /**
     * Singular name, but it returns the whole jobs list, or null when none was sent.
     */
    public List<Job> getJob() {
        return jobs;
    }

    public void setJobs(List<Job> jobs) {
        this.jobs = jobs;
    }

    public List<String> getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(List<String> knowledge) {
        this.knowledge = knowledge;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Null when the response has no location object, so check it before calling getCity.
     */
    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

    public int getPhone() {
        return phone;
    }

    public void setPhone(int phone) {
        this.phone = phone;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public long getSentDiamond() {
        return sentDiamond;
    }

    public void setSentDiamond(long sentDiamond) {
        this.sentDiamond = sentDiamond;
    }

    public int getSocial() {
        return social;
    }

    public void setSocial(int social) {
        this.social = social;
    }

    public int getStarNumber() {
        return starNumber;
    }

    public void setStarNumber(int starNumber) {
        this.starNumber = starNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatusMuteChat() {
        return statusMuteChat;
    }

    public void setStatusMuteChat(int statusMuteChat) {
        this.statusMuteChat = statusMuteChat;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    /**
     * Null when the topFans key is missing; no empty list is put in its place.
     */
    public List<Fan> getTopFans() {
        return topFans;
    }

    public void setTopFans(List<Fan> topFans) {
        this.topFans = topFans;
    }

    public int getTotalFans() {
        return totalFans;
    }

    public void setTotalFans(int totalFans) {
        this.totalFans = totalFans;
    }

    public int getTotalFollowing() {
        return totalFollowing;
    }

    public void setTotalFollowing(int totalFollowing) {
        this.totalFollowing = totalFollowing;
    }

    public int getTotalFriends() {
        return totalFriends;
    }

    public void setTotalFriends(int totalFriends) {
        this.totalFriends = totalFriends;
    }

    public int getType() {
        return type;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public boolean isBanned() {
        return banned;
    }

    /**
     * Null when the badges key is missing; no empty list is put in its place.
     */
    public List<BadgeInfo> getBadgeInfoList() {
        return badgeInfoList;
    }

    public VipPriority getVipPriority() {
        return vipPriority;
    }

    /**
     * Null when the response has no gamiProfile object; setGamiProfile can fill or replace it
     * later.
     */
    public GamiProfile getGamiProfile() {
        return gamiProfile;
    }

    public void setGamiProfile(GamiProfile gamiProfile) {
        this.gamiProfile = gamiProfile;
    }

    public int getTotalBonus() {
        return totalBonus;
    }

    public void setTotalBonus(int totalBonus) {
        this.totalBonus = totalBonus;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * The item a user has equipped on the profile, until expiredDate (epoch milliseconds).
     */
    public static class Equipment {

        @SerializedName("name")
        private String name;

        /**
         * Held as a long; 0 when the key is missing.
         */
        @SerializedName("expiredDate")
        private long expiredDate;

        public String getName() {
            return name;
        }

        public long getExpiredDate() {
            return expiredDate;
        }
    }

    /**
     * Each jobs entry is an object with a name key, not a bare string as in knowledge; other keys
     * of the entry are ignored by Gson.
     */
    public static class Job {

        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }

        /**
         * The only setter among the nested classes, so a Job can be built or renamed without
         * parsing.
         */
        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Holds only city; Gson drops any other keys of the location object.
     */
    public static class LocationInfo {

        @SerializedName("city")
        private String city;

        /**
         * Null when the location object has no city key.
         */
        public String getCity() {
            return city;
        }
    }
}

/*
 * Holds one account as a Profile plus Credentials and forwards its getters and setters to one of
 * the two, so callers see one flat set of fields. Only the access token and its expiry go to
 * Credentials; every other field reads or writes the current Profile. A User can be built empty,
 * from login data, or as a partial copy for profile editing. Because the Profile is exposed and
 * can be replaced, changes made through getProfile() or after setProfile() show in every
 * forwarding method.
 */
package vn.soltavel.app;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.data.model.Fan;
import vn.soltavel.app.data.model.Formatter;
import vn.soltavel.app.data.model.LoginData;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.utils.CollectionUtils;

public class User {
    /**
     * Holds only the token and its expiry; setProfile never touches it, so replacing the profile
     * keeps the login.
     */
    private Credentials credentials;
    /**
     * Target of every non-token getter and setter, so it must stay non-null or each forwarding
     * call throws NullPointerException.
     */
    private Profile profile;

    /**
     * Both parts start as fresh objects, so forwarding calls work on a new User at once.
     */
    public User() {
        profile = new Profile();
        credentials = new Credentials();
    }

    /**
     * Only the user id and phone number go into the profile; every other profile field keeps
     * whatever a new Profile starts with.
     */
    public User(LoginData loginData) {
        profile = new Profile();
        profile.setUserId(loginData.getUserId());
        profile.setPhoneNumber(loginData.getPhoneNumber());

        // The token and its expiry from login go into Credentials, separate from the profile.
        credentials = new Credentials(loginData.getAccessToken(), loginData.getTokenExpiredTime());
    }

    /**
     * Copies only avatar120, display name, gender, birthday, about, knowledge and jobs; the copy's
     * credentials are new and empty, so it carries no access token.
     */
    public static User cloneForEditProfile(User srcUser) {
        User user = new User();
        user.setAvatar120(srcUser.getAvatar120());
        user.setDisplayName(srcUser.getDisplayName());
        user.setGender(srcUser.getGender());
        user.setBirthday(srcUser.getBirthday());
        user.setAbout(srcUser.getAbout());

        List<String> knowledge = srcUser.getKnowledge();
        // Lists are copied into new ArrayLists, so edits to the copy's lists leave the source's
        // lists alone. The copy is shallow, so Job objects stay shared. A list that
        // CollectionUtils.isEmpty reports as empty becomes null, not an empty list.
        user.setKnowledge(!CollectionUtils.isEmpty(knowledge) ? new ArrayList<>(knowledge) : null);
        List<Profile.Job> job = srcUser.getJob();
        user.setJobs(!CollectionUtils.isEmpty(job) ? new ArrayList<>(job) : null);
        return user;
    }

    public String getAbout() {
        return profile.getAbout();
    }

    public String getAccessToken() {
        return credentials.getAccessToken();
    }

    public String getAddress() {
        return profile.getAddress();
    }

    public int getAttractivePoint() {
        return profile.getAttractivePoint();
    }

    public String getAvatar120() {
        return profile.getAvatar120();
    }

    public String getAvatar60() {
        return profile.getAvatar60();
    }

    public int getAvatarVersion() {
        return profile.getAvatarVersion();
    }

    public int getBirthday() {
        return profile.getBirthday();
    }

    public int getDiamond() {
        return profile.getDiamond();
    }

    /**
     * Falls back to the numeric user id when the user name is null or empty: user id 42 with no
     * user name gives the formatter "42"; otherwise the user name itself is formatted.
     */
    public CharSequence getDisplayId(Formatter<? super CharSequence, ? extends CharSequence> formatter) {
        String userName = profile.getUserName();
        return formatter.format(TextUtils.isEmpty(userName) ? String.valueOf(getUserId()) : userName);
    }

    public String getDisplayName() {
        return profile.getDisplayName();
    }

    public String getEmail() {
        return profile.getEmail();
    }

    public Profile.Equipment getEquipment() {
        return profile.getEquipment();
    }

    public int getGender() {
        return profile.getGender();
    }

    public List<Profile.Job> getJob() {
        return profile.getJob();
    }

    public List<String> getKnowledge() {
        return profile.getKnowledge();
    }

    public int getLevel() {
        return profile.getLevel();
    }

    public Profile.LocationInfo getLocationInfo() {
        return profile.getLocationInfo();
    }

    public int getPhone() {
        return profile.getPhone();
    }

    public String getPhoneNumber() {
        return profile.getPhoneNumber();
    }

    public int getPoint() {
        return profile.getPoint();
    }

    /**
     * Returns the live Profile, not a copy, so changes made to it show through every getter here.
     */
    public Profile getProfile() {
        return profile;
    }

    public int getRanking() {
        return profile.getRanking();
    }

    public long getSentDiamond() {
        return profile.getSentDiamond();
    }

    public int getSocial() {
        return profile.getSocial();
    }

    public int getStarNumber() {
        return profile.getStarNumber();
    }

    public String getStatus() {
        return profile.getStatus();
    }

    public int getStatusMuteChat() {
        return profile.getStatusMuteChat();
    }

    public int getStreamType() {
        return profile.getStreamType();
    }

    /**
     * Read from Credentials, not Profile; the value is returned as stored, with no unit
     * conversion.
     */
    public long getTokenExpiredTime() {
        return credentials.getTokenExpiredTime();
    }

    public List<Fan> getTopFans() {
        return profile.getTopFans();
    }

    public int getTotalFans() {
        return profile.getTotalFans();
    }

    public int getTotalFollowing() {
        return profile.getTotalFollowing();
    }

    public int getTotalFriends() {
        return profile.getTotalFriends();
    }

    public int getType() {
        return profile.getType();
    }

    public int getUserId() {
        return profile.getUserId();
    }

    public String getUserName() {
        return profile.getUserName();
    }

    /**
     * True only when getType() returns exactly 1000; any other type gives false.
     */
    public boolean isDev() {
        return getType() == 1000;
    }

    /**
     * The profile's int is passed through unchanged, not reduced to a boolean.
     */
    public int isFollow() {
        return profile.isFollow();
    }

    public boolean isFriend() {
        return profile.isFriend();
    }

    public int isLive() {
        return profile.isLive();
    }

    public boolean isVerified() {
        return profile.isVerified();
    }

    public void setAbout(String about) {
        profile.setAbout(about);
    }

    /**
     * Writes to Credentials, so the token survives a later setProfile.
     */
    public void setAccessToken(String accessToken) {
        credentials.setAccessToken(accessToken);
    }

    public void setAddress(String address) {
        profile.setAddress(address);
    }

    public void setAttractivePoint(int attractivePoint) {
        profile.setAttractivePoint(attractivePoint);
    }

    public void setAvatar120(String avatar120) {
        profile.setAvatar120(avatar120);
    }

    public void setAvatar60(String avatar60) {
        profile.setAvatar60(avatar60);
    }

    public void setAvatarVersion(int avatarVersion) {
        profile.setAvatarVersion(avatarVersion);
    }

    public void setBirthday(int birthday) {
        profile.setBirthday(birthday);
    }

    public void setDiamond(int diamond) {
        profile.setDiamond(diamond);
    }

    public void setDisplayName(String displayName) {
        profile.setDisplayName(displayName);
    }

    public void setEmail(String email) {
        profile.setEmail(email);
    }

    public void setEquipment(Profile.Equipment equipment) {
        profile.setEquipment(equipment);
    }

    public void setFriend(boolean isFriend) {
        profile.setFriend(isFriend);
    }

    public void setGender(int gender) {
        profile.setGender(gender);
    }

    public void setIsFollow(int isFollow) {
        profile.setIsFollow(isFollow);
    }

    public void setIsLive(int isLive) {
        profile.setIsLive(isLive);
    }

    /**
     * cloneForEditProfile passes either a fresh copy or null here.
     */
    public void setJobs(List<Profile.Job> job) {
        profile.setJobs(job);
    }

    public void setKnowledge(List<String> knowledge) {
        profile.setKnowledge(knowledge);
    }

    public void setLevel(int level) {
        profile.setLevel(level);
    }

    public void setLocationInfo(Profile.LocationInfo locationInfo) {
        profile.setLocationInfo(locationInfo);
    }

    public void setPhone(int phone) {
        profile.setPhone(phone);
    }

    public void setPhoneNumber(String phoneNumber) {
        profile.setPhoneNumber(phoneNumber);
    }

    public void setPoint(int point) {
        profile.setPoint(point);
    }

    /**
     * Replaces the whole profile while credentials stay; a null profile makes every forwarding
     * method throw NullPointerException.
     */
    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public void setRanking(int ranking) {
        profile.setRanking(ranking);
    }

    public void setSentDiamond(long sentDiamond) {
        profile.setSentDiamond(sentDiamond);
    }

    public void setSocial(int social) {
        profile.setSocial(social);
    }

    public void setStarNumber(int starNumber) {
        profile.setStarNumber(starNumber);
    }

    public void setStatus(String status) {
        profile.setStatus(status);
    }

    public void setStatusMuteChat(int statusMuteChat) {
        profile.setStatusMuteChat(statusMuteChat);
    }

    public void setStreamType(int streamType) {
        profile.setStreamType(streamType);
    }

    /**
     * Goes to Credentials along with the access token, not to the profile.
     */
    public void setTokenExpiredTime(long tokenExpiredTime) {
        credentials.setTokenExpiredTime(tokenExpiredTime);
    }

    public void setTopFans(List<Fan> fanList) {
        profile.setTopFans(fanList);
    }

    public void setTotalFans(int totalFans) {
        profile.setTotalFans(totalFans);
    }

    public void setTotalFollowing(int totalFollowing) {
        profile.setTotalFollowing(totalFollowing);
    }

    public void setTotalFriends(int totalFriends) {
        profile.setTotalFriends(totalFriends);
    }

    /**
     * An empty or null user name makes getDisplayId fall back to the user id.
     */
    public void setUserName(String username) {
        profile.setUserName(username);
    }


    public void setVerified(boolean verified) {
        profile.setVerified(verified);
    }
}

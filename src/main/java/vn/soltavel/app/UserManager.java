/*
 * Keeps the signed-in user as a static User that is read once from JSON in the session preferences
 * and written back as JSON after each change made through this class. Balances, VIP data, check-in
 * marks, reward flags and login tokens sit beside it as separate keys in the same file.
 * setCurrentUser and initUser copy the diamond balance and VIP level from the user's profile into
 * those keys, so the plain getters answer without parsing the user. Methods that touch currentUser
 * are synchronized on the class, while single-key getters and setters go straight to
 * SharedPreferences. Every write uses apply, so later reads see the value at once and the disk
 * write happens in the background.
 */
package vn.soltavel.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.gson.Gson;

import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.data.model.VipPriority;

/**
 * Static facade over the signed-in user and the values kept for it. The user and the session
 * values live in one SharedPreferences file, which clearSession empties; device settings (camera
 * levels, policy, prompts shown) live in a second file and outlast a logout. init must run first.
 */
public final class UserManager {
    /**
     * Name of the file that clearSession empties, so anything stored under it belongs to one
     * signed-in account.
     */
    private static final String SESSION_PREF_KEY = "user_session";
    /**
     * Name of the file that clearSession never touches, so values here survive a logout and a
     * later sign-in with another account.
     */
    private static final String SETTINGS_PREF_KEY = "user_settings";

    /**
     * Holds the whole User serialised by Gson; in this class only loadUser reads it and only
     * saveUser writes it.
     */
    private static final String KEY_CURRENT_USER = "key_current_user";
    private static final String KEY_LOGIN_METHOD = "key_login_method";
    private static final String KEY_FACEBOOK_TOKEN = "key_facebook_token";
    private static final String KEY_GOOGLE_TOKEN = "key_google_token";
    private static final String KEY_ZALO_TOKEN = "key_zalo_token";
    /**
     * Diamond balance mirrored from the profile so getDiamond needs no JSON parse; saveDiamond
     * keeps both copies equal.
     */
    private static final String KEY_DIAMOND = "key_diamond";
    private static final String KEY_CANDY = "key_candy";
    private static final String KEY_VIP_NAME = "key_vip_name";
    private static final String KEY_VIP_PRIORITY = "key_vip_priority";
    private static final String KEY_VIP_EXPIRE_DATE = "key_vip_expire_date";
    private static final String KEY_CHECKED_IN = "key_checked_in";
    /**
     * Wall-clock time of the last markAsCheckIn, which hasCheckedIn compares against the current
     * day.
     */
    private static final String KEY_CHECKED_IN_DAY = "key_checked_in_day";
    private static final String KEY_REMIND_CHECK_IN = "key_remind_check_in";
    private static final String KEY_CHECK_IN_GIFT_DETAILS = "key_check_in_gift_details";
    private static final String KEY_CHECK_IN_GIFT_DETAILS_TS = "key_check_in_gift_details_ts";
    private static final String KEY_LAST_UPDATE_PROFILE_TS = "key_last_update_profile_ts";
    private static final String KEY_COMPLETED_MISSIONS = "key_completed_missions";
    private static final String KEY_GAIN_FIRST_MISSION_REWARD = "key_gain_first_mission_reward";
    private static final String KEY_NEW_USER = "key_new_user";
    private static final String KEY_RECEIVE_NEW_USER_REWARD = "key_receive_new_user_reward";
    private static final String KEY_NEW_USER_REWARD_QUANTITY = "key_new_user_reward_quantity";
    private static final String KEY_TOTAL_FRIEND_REQUESTS = "key_total_friend_requests";
    private static final String KEY_STREAM_SHARE_FACEBOOK = "key_stream_share_facebook";

    /**
     * Keys from here on are read and written through settings, not session.
     */
    private static final String KEY_STREAM_CAMERA_BEAUTY = "key_stream_camera_beauty";
    private static final String KEY_STREAM_CAMERA_BRIGHT = "key_stream_camera_bright";
    private static final String KEY_STREAM_CAMERA_TONE = "key_stream_camera_tone";
    private static final String KEY_STREAM_CAMERA_FILTER = "key_stream_camera_filter";
    private static final String KEY_ACCEPT_POLICY = "key_accept_policy";
    private static final String KEY_DENIED_LOCATION = "key_denied_location";
    private static final String KEY_LAST_REMIND_UPDATE_APP = "key_last_remind_update_app";
    private static final String KEY_LAST_SHOW_TAGGING_FLOW = "key_last_show_tagging_flow";
    private static final String KEY_SHOWED_USER_INFO_COLLECTOR = "key_showed_user_info_collector";

    /**
     * One Gson is reused for every read and write of the stored user, since Gson keeps no state
     * between calls.
     */
    private static final Gson gson = new Gson();

    /**
     * Both stay null until init runs, so any getter or setter called earlier throws
     * NullPointerException.
     */
    private static SharedPreferences session;
    private static SharedPreferences settings;
    /**
     * Never null after init: loadUser, setCurrentUser and clearSession each substitute an empty
     * User instead of storing null.
     */
    private static User currentUser;

    private UserManager() {
    }

    /**
     * Opens both files and reads the stored user, so a user signed in before a restart is back
     * after it. Without a stored user an empty User stands in, whose token is null.
     */
    public static synchronized void init(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        session = appContext.getSharedPreferences(SESSION_PREF_KEY, Context.MODE_PRIVATE);
        settings = appContext.getSharedPreferences(SETTINGS_PREF_KEY, Context.MODE_PRIVATE);
        currentUser = loadUser();
    }

    private static User loadUser() {
        String json = session.getString(KEY_CURRENT_USER, null);
        User user = null;
        // A missing key and an empty string both skip parsing and end in a new User.
        if (!TextUtils.isEmpty(json)) {
            try {
                user = gson.fromJson(json, User.class);
            } catch (RuntimeException e) {
                user = null;
            }
        }
        // Gson returns null for the JSON text null, which also ends here as an empty User.
        return user != null ? user : new User();
    }

    private static void saveUser(User user) {
        // Rewrites the whole serialised user each time; apply makes the new JSON visible to
        // loadUser at once while the disk write happens later.
        session.edit().putString(KEY_CURRENT_USER, gson.toJson(user)).apply();
    }

    public static synchronized User getCurrentUser() {
        // Returns the live object, so changing its fields changes what every caller sees, but
        // nothing reaches storage until a method here calls saveUser.
        return currentUser;
    }

    /**
     * The user's profile as the server last sent it also gives the diamond balance and the VIP
     * level that getDiamond and isVip read.
     */
    public static synchronized void setCurrentUser(User user) {
        // A null user is replaced by an empty one, which isUserLoggedIn treats as signed out
        // because its token is null.
        currentUser = user != null ? user : new User();
        saveUser(currentUser);
        Profile profile = currentUser.getProfile();
        if (profile != null) {
            // The balance always comes from the profile, so a value set earlier through
            // saveDiamond is overwritten here, even by 0.
            session.edit().putInt(KEY_DIAMOND, profile.getDiamond()).apply();
            VipPriority vip = profile.getVipPriority();
            // With no VipPriority in the profile the VIP name, priority and expiry stored earlier
            // stay as they were, and isVip keeps answering from them.
            if (vip != null) {
                saveVipName(vip.getName());
                saveVipPriority(vip.getPriority());
                saveVipExpireDate(vip.getExpireDate());
            }
        }
    }

    /**
     * Starts a session: the user with its token, and the provider it signed in with (1 Facebook,
     * 2 Google, 3 Zalo).
     */
    public static synchronized void initUser(User user, int loginMethod) {
        // clearSession removes this key again, after which getLoginMethod falls back to 0, a value
        // none of the three providers uses.
        session.edit().putInt(KEY_LOGIN_METHOD, loginMethod).apply();
        setCurrentUser(user);
    }

    public static synchronized boolean isUserLoggedIn() {
        // Signed in means a non-empty access token; the empty User that stands in after a failed
        // load or clearSession has none, so this returns false.
        return currentUser != null && !TextUtils.isEmpty(currentUser.getAccessToken());
    }

    /**
     * Drops the user and every value kept for it; device settings stay.
     */
    public static synchronized void clearSession() {
        // Removes every session key, including the stored user, tokens, balances, VIP values and
        // check-in marks; afterwards getDiamond is 0, isVip is false and shouldRemindCheckIn is
        // back to its default true.
        session.edit().clear().apply();
        // The cached field is reset as well, since clearing the file does not touch the object
        // already held in memory.
        currentUser = new User();
    }

    public static int getLoginMethod() {
        return session.getInt(KEY_LOGIN_METHOD, 0);
    }

    public static String getFacebookToken() {
        return session.getString(KEY_FACEBOOK_TOKEN, null);
    }

    public static void setFacebookToken(String token) {
        session.edit().putString(KEY_FACEBOOK_TOKEN, token).apply();
    }

    public static void setGoogleToken(String token) {
        session.edit().putString(KEY_GOOGLE_TOKEN, token).apply();
    }

    public static void setZaloToken(String token) {
        session.edit().putString(KEY_ZALO_TOKEN, token).apply();
    }

    public static int getDiamond() {
        return session.getInt(KEY_DIAMOND, 0);
    }

    /**
     * One balance: the cached profile carries the same value.
     */
    public static synchronized void saveDiamond(int diamond) {
        session.edit().putInt(KEY_DIAMOND, diamond).apply();
        // When there is no profile only the key is written, as there is no second copy to keep
        // equal.
        if (currentUser != null && currentUser.getProfile() != null) {
            currentUser.getProfile().setDiamond(diamond);
            // Re-saving keeps the stored JSON in step, so after a restart the profile and the key
            // report the same balance.
            saveUser(currentUser);
        }
    }

    public static long getCandy() {
        return session.getLong(KEY_CANDY, 0L);
    }

    public static void saveCandy(long candy) {
        session.edit().putLong(KEY_CANDY, candy).apply();
    }

    public static synchronized void increaseTotalFollowing(int count) {
        // Persisted at once, so the new count survives a restart without waiting for the next
        // setCurrentUser.
        currentUser.setTotalFollowing(currentUser.getTotalFollowing() + count);
        saveUser(currentUser);
    }

    public static synchronized void decreaseTotalFollowing(int count) {
        // Floored at zero: a total of 2 decreased by 5 becomes 0, not -3.
        currentUser.setTotalFollowing(Math.max(0, currentUser.getTotalFollowing() - count));
        saveUser(currentUser);
    }

    public static synchronized void increaseTotalFriends(int count) {
        currentUser.setTotalFriends(currentUser.getTotalFriends() + count);
        saveUser(currentUser);
    }

    public static synchronized void decreaseTotalFriends(int count) {
        // Same floor as following: 1 friend minus 3 leaves 0.
        currentUser.setTotalFriends(Math.max(0, currentUser.getTotalFriends() - count));
        saveUser(currentUser);
    }

    public static void setTotalFriendRequests(int total) {
        session.edit().putInt(KEY_TOTAL_FRIEND_REQUESTS, total).apply();
    }

    /**
     * A VIP lasts until its expiry time (milliseconds).
     */
    public static boolean isVip() {
        // Both conditions must hold: priority 2 with an expiry one second in the past is not VIP,
        // and the default expiry of 0 makes a user without stored VIP data non-VIP.
        return getVipPriority() > 0 && getVipExpireDate() > System.currentTimeMillis();
    }

    public static String getVipName() {
        // Returns an empty string, not null, when no VIP name was stored.
        return session.getString(KEY_VIP_NAME, "");
    }

    public static void saveVipName(String name) {
        session.edit().putString(KEY_VIP_NAME, name).apply();
    }

    public static int getVipPriority() {
        return session.getInt(KEY_VIP_PRIORITY, 0);
    }

    public static void saveVipPriority(int priority) {
        session.edit().putInt(KEY_VIP_PRIORITY, priority).apply();
    }

    public static long getVipExpireDate() {
        return session.getLong(KEY_VIP_EXPIRE_DATE, 0L);
    }

    public static void saveVipExpireDate(long expireDate) {
        session.edit().putLong(KEY_VIP_EXPIRE_DATE, expireDate).apply();
    }

    /**
     * The check-in mark holds for the day it was set on.
     */
    public static void markAsCheckIn(boolean checkedIn) {
        // The time is stamped even when checkedIn is false, and flag and time go in one edit so
        // they are always written together.
        session.edit()
                .putBoolean(KEY_CHECKED_IN, checkedIn)
                .putLong(KEY_CHECKED_IN_DAY, System.currentTimeMillis())
                .apply();
    }

    public static boolean hasCheckedIn() {
        // DateUtils.isToday compares against the device's current local day, so a mark set at
        // 23:50 reads false at 00:10; with no stored time the default 0 is never today.
        return session.getBoolean(KEY_CHECKED_IN, false)
                && DateUtils.isToday(session.getLong(KEY_CHECKED_IN_DAY, 0L));
    }

    public static boolean shouldRemindCheckIn() {
        // Defaults to true, so a fresh session keeps reminding until saveRemindCheckInFlag(false)
        // is stored.
        return session.getBoolean(KEY_REMIND_CHECK_IN, true);
    }

    public static void saveRemindCheckInFlag(boolean remind) {
        session.edit().putBoolean(KEY_REMIND_CHECK_IN, remind).apply();
    }

    public static String getCheckInGiftDetails() {
        // The details are kept as a raw JSON string, and an empty string means none were saved in
        // this session.
        return session.getString(KEY_CHECK_IN_GIFT_DETAILS, "");
    }

    public static void saveCheckInGiftDetails(String detailsJson) {
        session.edit().putString(KEY_CHECK_IN_GIFT_DETAILS, detailsJson).apply();
    }

    public static long getLastUpdateCheckInGiftDetailsTs() {
        // Paired with the details above; 0 means they were never saved since the last
        // clearSession.
        return session.getLong(KEY_CHECK_IN_GIFT_DETAILS_TS, 0L);
    }

    public static void saveLastUpdateCheckInGiftDetailsTs(long timestamp) {
        session.edit().putLong(KEY_CHECK_IN_GIFT_DETAILS_TS, timestamp).apply();
    }

    public static long getLastUpdateProfileTimestamp() {
        return session.getLong(KEY_LAST_UPDATE_PROFILE_TS, 0L);
    }

    public static void saveLastUpdateProfileTimestamp(long timestamp) {
        session.edit().putLong(KEY_LAST_UPDATE_PROFILE_TS, timestamp).apply();
    }

    public static int getCompletedMissions() {
        return session.getInt(KEY_COMPLETED_MISSIONS, 0);
    }

    public static void setCompletedMissions(int completedMissions) {
        session.edit().putInt(KEY_COMPLETED_MISSIONS, completedMissions).apply();
    }

    public static void setHasGainFirstMissionReward(boolean gained) {
        session.edit().putBoolean(KEY_GAIN_FIRST_MISSION_REWARD, gained).apply();
    }

    public static boolean isNewUser() {
        return session.getBoolean(KEY_NEW_USER, false);
    }

    public static void setIsNewUser(boolean isNewUser) {
        session.edit().putBoolean(KEY_NEW_USER, isNewUser).apply();
    }

    public static boolean hasReceiveNewUserReward() {
        return session.getBoolean(KEY_RECEIVE_NEW_USER_REWARD, false);
    }

    public static void setHasReceiveNewUserReward(boolean received) {
        session.edit().putBoolean(KEY_RECEIVE_NEW_USER_REWARD, received).apply();
    }

    public static int getNewUserRewardQuantity() {
        return session.getInt(KEY_NEW_USER_REWARD_QUANTITY, 0);
    }

    public static void setNewUserRewardQuantity(int quantity) {
        session.edit().putInt(KEY_NEW_USER_REWARD_QUANTITY, quantity).apply();
    }

    public static boolean isStreamShareFacebook() {
        return session.getBoolean(KEY_STREAM_SHARE_FACEBOOK, false);
    }

    public static void saveStreamShareFacebook(boolean share) {
        session.edit().putBoolean(KEY_STREAM_SHARE_FACEBOOK, share).apply();
    }

    public static float getStreamCameraBeautyLevel() {
        // Returns 0f when no level was ever saved.
        return settings.getFloat(KEY_STREAM_CAMERA_BEAUTY, 0f);
    }

    public static void saveStreamCameraBeautyLevel(float level) {
        settings.edit().putFloat(KEY_STREAM_CAMERA_BEAUTY, level).apply();
    }

    public static float getStreamCameraBrightLevel() {
        return settings.getFloat(KEY_STREAM_CAMERA_BRIGHT, 0f);
    }

    public static void saveStreamCameraBrightLevel(float level) {
        settings.edit().putFloat(KEY_STREAM_CAMERA_BRIGHT, level).apply();
    }

    public static float getStreamCameraToneLevel() {
        return settings.getFloat(KEY_STREAM_CAMERA_TONE, 0f);
    }

    public static void saveStreamCameraToneLevel(float level) {
        settings.edit().putFloat(KEY_STREAM_CAMERA_TONE, level).apply();
    }

    public static boolean hasStreamCameraFilter() {
        return settings.getBoolean(KEY_STREAM_CAMERA_FILTER, false);
    }

    public static void saveStreamCameraFilter(boolean hasFilter) {
        settings.edit().putBoolean(KEY_STREAM_CAMERA_FILTER, hasFilter).apply();
    }

    public static boolean hasAcceptPolicy() {
        // In this class only markAcceptedPolicy writes this key, and only ever with true, so
        // nothing here resets it.
        return settings.getBoolean(KEY_ACCEPT_POLICY, false);
    }

    public static void markAcceptedPolicy() {
        settings.edit().putBoolean(KEY_ACCEPT_POLICY, true).apply();
    }

    public static boolean hasDeniedLocationPermission() {
        return settings.getBoolean(KEY_DENIED_LOCATION, false);
    }

    public static void setHasDeniedLocationPermission(boolean denied) {
        settings.edit().putBoolean(KEY_DENIED_LOCATION, denied).apply();
    }

    public static long getLastRemindUpdateAppTime() {
        return settings.getLong(KEY_LAST_REMIND_UPDATE_APP, 0L);
    }

    public static void setLastRemindUpdateAppTime(long timestamp) {
        settings.edit().putLong(KEY_LAST_REMIND_UPDATE_APP, timestamp).apply();
    }

    public static void setLastShowTaggingFlowTimeStamp(long timestamp) {
        settings.edit().putLong(KEY_LAST_SHOW_TAGGING_FLOW, timestamp).apply();
    }

    public static void markShowedUserInfoCollector() {
        settings.edit().putBoolean(KEY_SHOWED_USER_INFO_COLLECTOR, true).apply();
    }
}

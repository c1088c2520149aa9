/*
 * Keeps app settings in static fields backed by one private SharedPreferences file: a configs
 * object stored as a string, an environment number, a token string and a synced flag. init must
 * run before any other call, because every getter and setter reads or writes through prefs.
 * Getters load from prefs on first use and serve the cached value afterwards. Setters update the
 * cache and then write with apply(), which saves in the background.
 */
package vn.soltavel.app.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import vn.soltavel.app.data.model.ConfigsData;

public final class ApplicationConfigs {
    /**
     * Returned by getConfigs whenever nothing usable is stored, and never written back to prefs.
     */
    private static final ConfigsData defaultConfigs = ConfigsData.getDefaultConfigsData();

    private static final String SHARED_PREF_KEY = "app_configs";
    private static final String CONFIGS_VALUE_KEY = "application_configs_key";
    private static final String KEY_CURRENT_ENVIRONMENT = "key_current_environment";
    private static final String KEY_FCM_TOKEN = "key_fcm_token";
    private static final String KEY_HAS_SYNC_FCM_TOKEN = "key_has_sync_fcm_token_ts";

    private static SharedPreferences prefs;

    private static ConfigsData configs;
    /**
     * -1 marks "not read yet"; the first getter call replaces it with the stored value, or 0 when
     * the key is absent.
     */
    private static int currentEnvironment = -1;
    /**
     * Boxed so that null can mean "not read yet", separate from a stored false.
     */
    private static Boolean fcmTokenSynced = null;
    private static String fcmToken = null;


    private ApplicationConfigs() {

    }


    private static ConfigsData loadConfigs() {
        return ConfigsData.fromJson(prefs.getString(CONFIGS_VALUE_KEY, ""));
    }


    private static void saveConfigs(ConfigsData configsData) {
        // A null argument writes nothing, so setConfigs(null) clears only the cache and the next
        // getConfigs reloads the previously stored string.
        if (configsData != null) {
            prefs.edit().putString(CONFIGS_VALUE_KEY, configsData.toString()).apply();
        }
    }


    public static synchronized ConfigsData getConfigs() {
        if (configs == null) {
            configs = loadConfigs();
            if (configs == null) {
                // The default is not cached, so each later call tries loading from prefs again
                // until a stored value parses to non-null.
                return defaultConfigs;
            }
        }
        return configs;
    }


    public static int getCurrentEnvironment() {
        if (currentEnvironment == -1) {
            currentEnvironment = prefs.getInt(KEY_CURRENT_ENVIRONMENT, 0);
        }
        return currentEnvironment;
    }


    public static synchronized String getFcmToken() {
        if (fcmToken == null) {
            // A missing key yields an empty string, which is then cached; after setFcmToken(null)
            // the cache holds null, so the next call reads prefs again.
            fcmToken = prefs.getString(KEY_FCM_TOKEN, "");
        }
        return fcmToken;
    }


    /**
     * This overload with a parameter is the setter; the no-argument overload below reads the flag.
     */
    public static synchronized void hasSyncFcmToken(boolean synced) {
        fcmTokenSynced = synced;
        prefs.edit().putBoolean(KEY_HAS_SYNC_FCM_TOKEN, fcmTokenSynced).apply();
    }


    public static synchronized void init(Context context) {
        // Later calls keep the first instance, so the context passed after the first call is
        // ignored.
        if (prefs == null) {
            prefs = context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
        }
    }


    public static synchronized void setConfigs(ConfigsData configs) {
        ApplicationConfigs.configs = configs;
        saveConfigs(ApplicationConfigs.configs);
    }


    public static void setCurrentEnvironment(int currentEnvironment) {
        ApplicationConfigs.currentEnvironment = currentEnvironment;
        prefs.edit().putInt(KEY_CURRENT_ENVIRONMENT, ApplicationConfigs.currentEnvironment).apply();
    }


    public static synchronized void setFcmToken(String fcmToken) {
        ApplicationConfigs.fcmToken = fcmToken;
        prefs.edit().putString(KEY_FCM_TOKEN, ApplicationConfigs.fcmToken).apply();
    }


    /**
     * Reads prefs once, treating a missing key as false, then returns the cached flag.
     */
    public static synchronized boolean hasSyncFcmToken() {
        if (fcmTokenSynced == null) {
            fcmTokenSynced = prefs.getBoolean(KEY_HAS_SYNC_FCM_TOKEN, false);
        }
        return fcmTokenSynced;
    }
}

/*
 * Stores the app configuration as one string in the default SharedPreferences and rebuilds it
 * through ConfigsData.fromJson. saveConfigs writes configs.toString(), so saving and loading only
 * round-trip as long as that output is what fromJson reads.
 */
package vn.soltavel.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import vn.soltavel.app.data.model.ConfigsData;

public final class PreferencesUtils {

    private PreferencesUtils() {
    }

    public static ConfigsData getConfigs(Context context) {
        SharedPreferences prefs = prefs(context);
        String key = "application_configs_key";
        // When nothing was saved yet, an empty string is handed to ConfigsData.fromJson.
        String config = prefs.getString(key, "");
        return ConfigsData.fromJson(config);
    }

    public static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void saveConfigs(Context context, ConfigsData configs) {
        // A null config is ignored, so it never overwrites the stored value.
        if (configs == null) return;
        String key = "application_configs_key";
        prefs(context)
                .edit()
                .putString(key, configs.toString())
                .apply();
    }

    /**
     * Opens a named preferences file in private mode, separate from the default file used for the
     * configs.
     */
    public static SharedPreferences prefs(Context context, String packageName) {
        return context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
    }
}

/*
 * Keeps a per-device list of recently used app package names, each with the time it was last used,
 * and persists it in a private SharedPreferences file keyed by package name. add() updates the
 * in-memory list and writes one preference entry. getList() loads every stored entry the first
 * time it is called and then returns the same list. Info.from() and Info.toString() round-trip the
 * stored "package_timestamp" form. The single instance is shared, and the methods that touch the
 * list lock on it.
 */
package vn.soltavel.app.ui.main.streaming.game.start;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class RecentApps {

    /**
     * Live list shared with callers of getList(); add() and getList() guard it by locking on this
     * instance.
     */
    private final List<Info> recentInfos = new ArrayList<>(10);
    private final SharedPreferences sharedPreferences;
    /**
     * Becomes true once getList() has read the preferences, so later calls skip reloading.
     */
    private boolean loaded;

    /**
     * Built from the Context passed to the first getInstance() call; later contexts are ignored.
     */
    private static RecentApps instance;

    public static final class Info {

        private long timestamp;
        private String packageName;

        /**
         * Empty package name with timestamp -1, which from() also uses when no timestamp part
         * exists.
         */
        public Info() {
            this("", -1);
        }

        public Info(String packageName, long timestamp) {
            this.timestamp = timestamp;
            this.packageName = packageName;
        }

        /**
         * Splits at the last underscore, so underscores inside the package keep it whole:
         * "a.b_c_42" gives package "a.b_c" and timestamp 42. A string with no underscore gives
         * that whole string as the package and timestamp -1. A non-numeric part after the last
         * underscore makes Long.valueOf throw NumberFormatException.
         */
        public static Info from(String recentAppString) {
            if (TextUtils.isEmpty(recentAppString)) {
                throw new IllegalArgumentException("Cannot parse RecentAppInfo from empty string");
            }

            int separator = recentAppString.lastIndexOf('_');
            String[] components = separator < 0
                    ? new String[]{recentAppString}
                    : new String[]{recentAppString.substring(0, separator), recentAppString.substring(separator + 1)};
            if (components.length == 0) {
                throw new IllegalArgumentException("Invalid format.");
            }

            Info info = new Info();
            info.setPackageName(components[0]);
            if (components.length > 1) {
                info.setTimestamp(Long.valueOf(components[1]));
            } else {
                info.setTimestamp(-1);
            }

            return info;
        }

        public String getPackageName() {
            return packageName;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public String toString() {
            // Locale.US keeps the digits ASCII, so from() can parse the value back.
            return String.format(Locale.US, "%s_%d", packageName, timestamp);
        }
    }

    /**
     * Orders newest first: timestamps 5 and 9 give signum(9 - 5) = 1, so the entry at 9 sorts
     * ahead.
     */
    public final static Comparator<Info> LRU_COMPARATOR = new Comparator<Info>() {
        @Override
        public int compare(Info o1, Info o2) {
            return Long.signum(o2.getTimestamp() - o1.getTimestamp());
        }
    };

    private RecentApps(Context context) {
        sharedPreferences = context.getSharedPreferences("sprefs_recent_apps", Context.MODE_PRIVATE);
    }

    /**
     * Returns null for an empty name or no match. The scan runs over a copy taken under the lock,
     * so it is not affected by later changes to the list.
     */
    private Info findInfo(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }

        List<Info> list;
        synchronized (this) {
            list = new ArrayList<>(recentInfos);
        }

        for (Info info : list) {
            if (TextUtils.equals(info.getPackageName(), packageName)) {
                return info;
            }
        }

        return null;
    }

    /**
     * Each String value is parsed as an Info, and any other value type is skipped. A malformed
     * value lets from()'s exception propagate out of getList().
     */
    private void loadFromPreferences() {
        recentInfos.clear();

        // Keys are package names as written by add(), so each package has at most one stored
        // entry.
        Map<String, ?> all = sharedPreferences.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                String recentAppInfoString = (String) value;
                Info recentAppInfo = Info.from(recentAppInfoString);
                recentInfos.add(recentAppInfo);
            }
        }
    }

    public static RecentApps getInstance(Context context) {
        RecentApps localInstance = instance;
        if (localInstance == null) {
            synchronized (RecentApps.class) {
                localInstance = instance;
                if (localInstance == null) {
                    localInstance = new RecentApps(context);
                    instance = localInstance;
                }
            }
        }
        return localInstance;
    }

    /**
     * An existing entry for the package is removed and re-added with the current time, so each
     * package appears once in the list. The preference entry for the package is overwritten in the
     * same way.
     */
    public synchronized void add(String packageName) {
        Info info = findInfo(packageName);
        if (info != null) {
            recentInfos.remove(info);
            info.setTimestamp(System.currentTimeMillis());
        } else {
            info = new Info(packageName, System.currentTimeMillis());
        }
        recentInfos.add(info);
        sharedPreferences.edit().putString(packageName, info.toString()).apply();
    }

    public synchronized List<Info> getList() {
        if (!loaded) {
            loadFromPreferences();
            loaded = true;
        }
        // Returns the internal list itself; sorting or editing it changes the state that add() and
        // findInfo() see.
        return recentInfos;
    }
}

/*
 * Holds a process-wide list of badges behind a lazily created singleton. setData replaces the
 * whole list and getItemWithId searches it linearly, both locking on the instance so a lookup
 * never sees a half-replaced list.
 */
package vn.soltavel.app.utils;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.data.model.BadgeInfoData;

public class BadgeInfoCache {
    private List<BadgeInfoData.Badges> badges = new ArrayList<>();

    /**
     * The holder class is initialised on first call, which the JVM makes thread-safe.
     */
    public static BadgeInfoCache getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Returns the first badge with a matching id, or null.
     */
    public BadgeInfoData.Badges getItemWithId(int id) {
        synchronized (this) {
            for (BadgeInfoData.Badges badge : badges) {
                if (badge.getId() == id) {
                    return badge;
                }
            }
        }
        return null;
    }

    public void setData(List<BadgeInfoData.Badges> items) {
        synchronized (this) {
            badges.clear();
            // A null list simply leaves the cache empty.
            if (items != null) {
                badges.addAll(items);
            }
        }
    }

    private static class SingletonHolder {
        private final static BadgeInfoCache instance = new BadgeInfoCache();
    }
}

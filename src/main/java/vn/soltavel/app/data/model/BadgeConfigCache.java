/*
 * Process-wide cache that maps a priority number to its ProfileDecoratorResource. setData replaces
 * the whole map, and the getters read from it by priority. Every access to the map holds the
 * instance's monitor. A lookup for an absent priority returns one shared empty resource instead of
 * null.
 */
package vn.soltavel.app.data.model;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * A cache of badge resources keyed by decorator priority
 */
public final class BadgeConfigCache {

    private static final ProfileDecoratorResource emptyResource;
    private final Map<Integer, ProfileDecoratorResource> badgeMap = new HashMap<>();

    static {
        emptyResource = ProfileDecoratorResource.empty();
    }

    public static BadgeConfigCache getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * hasBadge takes the same lock again, which Java monitors allow for the thread already holding
     * it.
     */
    public synchronized ProfileDecoratorResource getBadgeFor(int priority) {
        if (hasBadge(priority)) {
            return badgeMap.get(priority);
        } else {
            return emptyResource;
        }
    }

    /**
     * Returns a copy, so callers can iterate it while setData runs.
     */
    public synchronized Set<Integer> getPrioritySet() {
        return new HashSet<>(badgeMap.keySet());
    }

    public boolean hasBadge(int priority) {
        synchronized (this) {
            return badgeMap.containsKey(priority);
        }
    }

    /**
     * The map is cleared first, so null input leaves an empty cache. When two decorators share a
     * priority, the later one in the list wins.
     */
    public void setData(List<ProfileDecorators.ProfileDecorator> data) {
        synchronized (this) {
            badgeMap.clear();
            if (data == null) return;
            for (ProfileDecorators.ProfileDecorator decorator : data) {
                badgeMap.put(decorator.getPriority(), ProfileDecoratorResource.from(decorator));
            }
        }
    }

    private static class InstanceHolder {
        private static final BadgeConfigCache instance = new BadgeConfigCache();
    }
}

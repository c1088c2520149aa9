/*
 * Keeps one lazily created, process-wide map from VIP priority to its decorator resource, replaced
 * wholesale by setData and read through priority lookups. Every access locks on the instance, so
 * readers see either the old map or the fully rebuilt one.
 */
package vn.soltavel.app.data.local;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import vn.soltavel.app.data.model.ProfileDecoratorResource;
import vn.soltavel.app.data.model.ProfileDecorators;

public final class VipResourceConfigCache {

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class, and class
     * initialization makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final VipResourceConfigCache INSTANCE = new VipResourceConfigCache();
    }

    public static VipResourceConfigCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final ProfileDecoratorResource emptyResource = ProfileDecoratorResource.empty();
    private final Map<Integer, ProfileDecoratorResource> vipById = new HashMap<>();

    public Set<Integer> getPrioritySet() {
        synchronized (this) {
            return new HashSet<>(vipById.keySet());
        }
    }

    public ProfileDecoratorResource getResourceFor(int priority) {
        synchronized (this) {
            // Unknown priorities fall back to the shared empty resource rather than null.
            if (hasVip(priority)) {
                return vipById.get(priority);
            }
        }
        return emptyResource;
    }

    public boolean hasVip(int priority) {
        synchronized (this) {
            return vipById.containsKey(priority);
        }
    }

    public void setData(List<ProfileDecorators.ProfileDecorator> vipInfos) {
        synchronized (this) {
            vipById.clear();
            if (vipInfos != null) {
                for (ProfileDecorators.ProfileDecorator info : vipInfos) {
                    // A later decorator with the same priority overwrites an earlier one.
                    vipById.put(info.getPriority(), ProfileDecoratorResource.from(info));
                }
            }
        }
    }
}

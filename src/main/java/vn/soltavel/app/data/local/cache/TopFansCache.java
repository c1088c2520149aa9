/*
 * Tracks, per user id, which top-fan rank a viewer holds, in a concurrent map; only ranks other
 * than FAN_NOT_IN_TOP are stored, and lookups of missing users answer FAN_NOT_IN_TOP.
 */
package vn.soltavel.app.data.local.cache;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import vn.soltavel.app.data.model.TopFan;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.utils.CollectionUtils;

public final class TopFansCache {

    private final Map<Integer, TopFan> topFansById = new ConcurrentHashMap<>();

    public int getIdOfTopFan(int rank) {
        // Scans all entries and returns the first user id whose TopFan position equals rank, or
        // -1; if several users share a position, map iteration order decides which one is
        // returned.
        for (Integer id : topFansById.keySet()) {
            if (rank == topFansById.get(id).getPosition()) {
                return id;
            }
        }
        return -1;
    }

    public boolean add(int userId, int topFan) {
        TopFan top = TopFan.valueOf(topFan);
        if (top != TopFan.FAN_NOT_IN_TOP) {
            topFansById.put(userId, top);
            return true;
        }
        return false;
    }

    public void addAll(List<ZLive.ZAPIStreamData.StreamViewer> viewers) {

        if (CollectionUtils.isEmpty(viewers)) {
            return;
        }

        for (ZLive.ZAPIStreamData.StreamViewer viewer : viewers) {
            // A viewer not in the top is skipped by add and leaves any existing entry for that
            // user in place.
            add(viewer.getUserId(), viewer.getTopFan());
        }
    }

    public void clear() {
        topFansById.clear();
    }

    public TopFan get(int userId) {
        return topFansById.containsKey(userId) ? topFansById.get(userId) : TopFan.FAN_NOT_IN_TOP;
    }

    public boolean remove(int userId) {
        return topFansById.remove(userId) != null;
    }
}

/*
 * Holds one static, ordered list of streams guarded by locking on the list, with lookups matching
 * by stream id. append skips ids already present, including repeats within the new batch, while
 * setFeeds copies the given list as-is without deduplication. getFeeds returns a copy for
 * iteration outside the lock.
 */
package vn.soltavel.app.data.local.cache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.utils.CollectionUtils;

public class StreamDatasCache {

    private static final List<StreamData> streams = new ArrayList<>();

    public static void append(List<StreamData> newData) {

        if (CollectionUtils.isEmpty(newData))
            return;

        // Filled under the lock from the current streams; the first occurrence of each new id is
        // kept.
        Set<Integer> streamIds = new HashSet<>();

        synchronized (streams) {

            for (StreamData data : streams)
                streamIds.add(data.getStreamId());

            for (StreamData feed : newData) {

                int streamId = feed.getStreamId();

                if (streamIds.contains(streamId))
                    continue;

                streamIds.add(streamId);
                streams.add(feed);
            }
        }
    }

    public static void clear() {

        synchronized (streams) {
            streams.clear();
        }
    }

    public static List<StreamData> getFeeds() {

        synchronized (streams) {
            return new ArrayList<>(streams);
        }
    }

    /**
     * Returns the position of the first entry with the same stream id, or -1 for null or no match.
     */
    public static int indexOf(StreamData data) {

        if (data == null) {
            return -1;
        }

        synchronized (streams) {
            int streamId = data.getStreamId();
            for (int i = 0, size = streams.size(); i < size; ++ i) {
                if (streamId == streams.get(i).getStreamId()) {
                    return i;
                }
            }
            return -1;
        }
    }

    public static void remove(StreamData data) {

        int index = indexOf(data);

        if (index >= 0) {
            synchronized (streams) {
                streams.remove(index);
            }
        }
    }

    public static void setFeeds(List<StreamData> newData) {

        synchronized (streams) {
            streams.clear();
            // A null newData just empties the cache.
            if (newData != null) {
                streams.addAll(newData);
            }
        }
    }
}

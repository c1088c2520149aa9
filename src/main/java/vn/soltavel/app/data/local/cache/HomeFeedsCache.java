/*
 * Holds one static, ordered list of home feed streams with no duplicate stream ids, guarded by
 * locking on the list itself. append and setFeeds drop entries whose stream id is already present,
 * insert moves or places a stream at a position, and indexOf and remove match by stream id rather
 * than object identity. getFeeds hands out a copy so callers can iterate without holding the lock.
 */
package vn.soltavel.app.data.local.cache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.utils.CollectionUtils;

public class HomeFeedsCache {

    private static final List<StreamData> feeds = new ArrayList<>();

    public static void append(List<StreamData> newFeeds) {

        if (CollectionUtils.isEmpty(newFeeds))
            return;

        // Seeded with the ids already cached, then grown as new feeds are accepted, so duplicates
        // inside newFeeds are skipped too and the first occurrence wins.
        Set<Integer> streamIds = new HashSet<>();

        synchronized (feeds) {

            for (StreamData data : feeds)
                streamIds.add(data.getStreamId());

            for (StreamData feed : newFeeds) {

                int streamId = feed.getStreamId();

                if (streamIds.contains(streamId))
                    continue;

                streamIds.add(streamId);
                feeds.add(feed);
            }
        }
    }

    public static void clear() {

        synchronized (feeds) {
            feeds.clear();
        }
    }

    public static List<StreamData> getFeeds() {

        synchronized (feeds) {
            return new ArrayList<>(feeds);
        }
    }

    public static int indexOf(StreamData feed) {

        if (feed == null) {
            return -1;
        }

        synchronized (feeds) {
            int streamId = feed.getStreamId();
            for (int i = 0, size = feeds.size(); i < size; ++ i) {
                if (streamId == feeds.get(i).getStreamId()) {
                    return i;
                }
            }
            return -1;
        }
    }

    public static void insert(int indexToInserting, StreamData feed) {

        synchronized (feeds) {
            if (indexToInserting < 0 || indexToInserting > feeds.size())
                return;
            // indexOf locks feeds again; Java monitors are reentrant, so this nested lock does not
            // block.
            int currentIndex = indexOf(feed);
            // already at the requested position ==> do nothing
            if (currentIndex == indexToInserting)
                return;
            if (currentIndex >= 0)
                feeds.remove(currentIndex);
            // Removing an existing entry shrinks the list, so the index is clamped: for [A,B,C],
            // insert(3, A) removes A to get [B,C], then adds at min(3,2)=2, giving [B,C,A].
            feeds.add(Math.min(indexToInserting, feeds.size()), feed);
        }
    }

    public static void remove(StreamData feed) {

        synchronized (feeds) {
            int index = indexOf(feed);

            if (index >= 0) {
                feeds.remove(index);
            }
        }
    }

    public static void setFeeds(List<StreamData> newFeeds) {

        if (newFeeds != null) {

            Set<Integer> streamIds = new HashSet<>();
            // Duplicates are removed from the caller's list itself through its iterator, so
            // newFeeds must support remove; the first occurrence of each id is kept.
            Iterator<StreamData> iterator = newFeeds.iterator();

            while (iterator.hasNext()) {
                StreamData data = iterator.next();
                if (streamIds.contains(data.getStreamId())) {
                    iterator.remove();
                } else {
                    streamIds.add(data.getStreamId());
                }
            }
        }

        synchronized (feeds) {
            feeds.clear();
            if (newFeeds != null) {
                feeds.addAll(newFeeds);
            }
        }
    }
}

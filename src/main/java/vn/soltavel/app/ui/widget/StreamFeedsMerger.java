/*
 * Combines two batches of stream items into one list: every front item in its order, then each
 * latest item whose stream ID has not appeared yet. For example front IDs [1, 2] and latest IDs
 * [2, 3] give [1, 2, 3].
 */
package vn.soltavel.app.ui.widget;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.Merger;

public class StreamFeedsMerger implements Merger<StreamData, List<StreamData>> {


  @Override
  public List<StreamData> merge(final List<StreamData> frontItems, final List<StreamData> latestItems) {
    //ignore one of 2 empty list
    if (CollectionUtils.isEmpty(frontItems)) {
      // When one side is null or empty, the other input list itself is returned, not a copy; if
      // both are empty, latestItems comes back as is, possibly null.
      return latestItems;
    }

    if (CollectionUtils.isEmpty(latestItems)) {
      return frontItems;
    }

    // The capacity is only a starting size; the list grows as latest items are appended.
    final List<StreamData> mergedList = new ArrayList<>(frontItems.size());

    //put the prefix items in it
    final Set<Integer> streamIDCache = new HashSet<>();
    // Every front item is kept even when two share an ID; only latest items are filtered against
    // the seen IDs.
    for (StreamData item : frontItems) {
      streamIDCache.add(item.getStreamId());
      mergedList.add(item);
    }

    //start appending the new items to the list
    for (StreamData item : latestItems) {
      final int streamId = item.getStreamId();
      if (!streamIDCache.contains(streamId)) {
        streamIDCache.add(streamId);
        mergedList.add(item);
      }
    }

    return mergedList;
  }
}

/*
 * Wraps each VideoFeed in a VideoSwipeableItem for the swipeable video list, keeping input order.
 */
package vn.soltavel.app.ui.main.streaming.video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vn.soltavel.app.data.Transformer;
import vn.soltavel.app.data.model.videofeed.VideoFeed;
import vn.soltavel.app.utils.CollectionUtils;

public final class VideoListTransformer implements Transformer<List<VideoFeed>, List<VideoSwipeableItem>> {
  @Override
  public List<VideoSwipeableItem> transform(List<VideoFeed> input) {
    // For input reported empty, the shared immutable empty list is returned, so callers must not
    // add to the result.
    if (CollectionUtils.isEmpty(input)) {
      return Collections.emptyList();
    }

    // Otherwise a new mutable list is built with exactly one wrapper per feed.
    List<VideoSwipeableItem> output = new ArrayList<>();
    for (VideoFeed videoFeed : input) {
      output.add(VideoSwipeableItem.wrap(videoFeed));
    }
    return output;
  }
}

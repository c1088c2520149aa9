/*
 * Converts a video feed response whose items are typed by String into a list of VideoFeed models,
 * one per item and in the same order.
 */
package vn.soltavel.app.ui.main.streaming.video;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.data.Transformer;
import vn.soltavel.app.data.model.videofeed.VideoFeed;
import vn.soltavel.app.data.model.videofeed.VideoFeedListData;

public final class VideoFeedTransformer implements Transformer<VideoFeedListData<String>, List<VideoFeed>> {
  @Override
  public List<VideoFeed> transform(VideoFeedListData<String> input) {
    List<VideoFeed> output = new ArrayList<>();
    for (VideoFeedListData.Item<String> item : input.getItemList()) {
      // Each item is passed whole to the VideoFeed constructor, so the result never contains fewer
      // entries than the item list.
      output.add(new VideoFeed(item));
    }
    return output;
  }
}

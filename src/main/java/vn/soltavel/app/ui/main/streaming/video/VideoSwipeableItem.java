/*
 * Wraps a VideoFeed for the swipeable list and shows the video thumbnail where an avatar is
 * expected, or an empty string when the wrapped value is null.
 */
package vn.soltavel.app.ui.main.streaming.video;

import vn.soltavel.app.data.model.videofeed.VideoFeed;
import vn.soltavel.app.ui.main.streaming.SwipeableItem;

public final class VideoSwipeableItem extends SwipeableItem<VideoFeed> {

    public VideoSwipeableItem(VideoFeed data) {
        super(data);
    }

    @Override
    public String getAvatar() {
        return value == null ? "" : value.getThumbnail();
    }

    public static VideoSwipeableItem wrap(VideoFeed data) {
        return new VideoSwipeableItem(data);
    }
}

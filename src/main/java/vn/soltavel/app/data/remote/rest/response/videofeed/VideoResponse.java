/*
 * Fixes Response's type parameter to VideoFeedData, giving a concrete class here.
 */
package vn.soltavel.app.data.remote.rest.response.videofeed;

import vn.soltavel.app.data.model.videofeed.VideoFeedData;
import vn.soltavel.app.data.remote.rest.response.Response;

public final class VideoResponse extends Response<VideoFeedData> {
}

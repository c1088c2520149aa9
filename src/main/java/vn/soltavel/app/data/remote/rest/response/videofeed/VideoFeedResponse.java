/*
 * Fixes Response's type parameter to VideoFeedListData of String, giving a concrete class here.
 */
package vn.soltavel.app.data.remote.rest.response.videofeed;

import vn.soltavel.app.data.model.videofeed.VideoFeedListData;
import vn.soltavel.app.data.remote.rest.response.Response;

public final class VideoFeedResponse extends Response<VideoFeedListData<String>> {
}

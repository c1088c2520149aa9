/*
 * Fixes Response's type parameter to VideoPlayerShareStatusData, giving a concrete class for this
 * payload.
 */
package vn.soltavel.app.data.remote.rest.response.videofeed;

import vn.soltavel.app.data.model.videofeed.VideoPlayerShareStatusData;
import vn.soltavel.app.data.remote.rest.response.Response;

public final class VideoPlayerShareStatusResponse extends Response<VideoPlayerShareStatusData> {
}

/*
 * Fixes Response's type parameter to VideoPlayerViewStatusData, giving a concrete class for this
 * payload.
 */
package vn.soltavel.app.data.remote.rest.response.videofeed;

import vn.soltavel.app.data.model.videofeed.VideoPlayerViewStatusData;
import vn.soltavel.app.data.remote.rest.response.Response;

public final class VideoPlayerViewStatusResponse extends Response<VideoPlayerViewStatusData> {
}

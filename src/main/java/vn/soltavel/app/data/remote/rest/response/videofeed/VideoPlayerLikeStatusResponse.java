/*
 * Fixes Response's type parameter to VideoPlayerLikeStatusData, giving a concrete class for this
 * payload.
 */
package vn.soltavel.app.data.remote.rest.response.videofeed;

import vn.soltavel.app.data.model.videofeed.VideoPlayerLikeStatusData;
import vn.soltavel.app.data.remote.rest.response.Response;

public final class VideoPlayerLikeStatusResponse extends Response<VideoPlayerLikeStatusData> {

}

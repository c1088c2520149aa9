/*
 * Fixes Response's type parameter to VideoCommentListData, giving a concrete class for this
 * payload.
 */
package vn.soltavel.app.data.remote.rest.response.videofeed;

import vn.soltavel.app.data.model.videofeed.VideoCommentListData;
import vn.soltavel.app.data.remote.rest.response.Response;

public final class VideoCommentListResponse extends Response<VideoCommentListData> {
}

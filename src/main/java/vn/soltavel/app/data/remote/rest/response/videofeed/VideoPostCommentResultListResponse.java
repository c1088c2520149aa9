/*
 * Fixes Response's type parameter to VideoPostCommentResultListData, giving a concrete class for
 * this payload type.
 */
package vn.soltavel.app.data.remote.rest.response.videofeed;

import vn.soltavel.app.data.model.videofeed.VideoPostCommentResultListData;
import vn.soltavel.app.data.remote.rest.response.Response;

public final class VideoPostCommentResultListResponse extends Response<VideoPostCommentResultListData> {
}

/*
 * Converts a comment-list response into VideoComment objects, one for each entry, in the order the
 * server returns them.
 */
package vn.soltavel.app.ui.main.streaming.video.comment;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.data.Transformer;
import vn.soltavel.app.data.model.videofeed.VideoComment;
import vn.soltavel.app.data.model.videofeed.VideoCommentData;
import vn.soltavel.app.data.model.videofeed.VideoCommentListData;
import vn.soltavel.app.data.remote.rest.response.videofeed.VideoCommentListResponse;
import vn.soltavel.app.utils.CollectionUtils;

public final class VideoCommentTransformer implements Transformer<VideoCommentListResponse, List<VideoComment>> {
    @Override
    public List<VideoComment> transform(VideoCommentListResponse response) {
        // A new list is always returned. It is empty when the response data or its item list is
        // null or empty, so callers get no null.
        List<VideoComment> result = new ArrayList<>();
        VideoCommentListData feedListData = response.getData();
        if (feedListData != null) {
            List<VideoCommentData> videoComments = feedListData.getItemList();
            if (!CollectionUtils.isEmpty(videoComments)) {
                for (VideoCommentData videoCommentData : videoComments) {
                    // Each raw entry is wrapped one to one, and no entries are filtered out.
                    VideoComment videoComment = new VideoComment(videoCommentData);
                    result.add(videoComment);
                }
            }
        }
        return result;
    }
}

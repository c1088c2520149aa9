/*
 * Callbacks the comment presenter drives: progress and no-network states, a page of comments with
 * the server total and a first-page flag, and one newly posted comment with the new total.
 */
package vn.soltavel.app.ui.main.streaming.video.comment;

import java.util.List;

import vn.soltavel.app.data.model.videofeed.VideoComment;

public interface VideoCommentView {
    void hideNoNetworkConnection();

    void hideProgressIndicator();

    void insertNewComment(VideoComment comment, int total);

    void insertNewComments(List<VideoComment> list, int total, boolean isFirstPage);

    void showNoNetworkConnection();

    void showProgressIndicator();
}

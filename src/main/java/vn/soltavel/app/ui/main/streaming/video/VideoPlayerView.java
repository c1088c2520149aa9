/*
 * Callbacks through which VideoPlayerPresenter updates the player screen; the presenter calls them
 * only while a view is attached.
 */
package vn.soltavel.app.ui.main.streaming.video;

import vn.soltavel.app.data.model.videofeed.VideoFeed;

public interface VideoPlayerView {

    void hideProgressIndicator();
    void notifyNoNetworkConnection();
    void showError(Throwable error);
    void showProgressIndicator();
    void showVideo(VideoFeed video);
    void updateFollowStatus(boolean isFollow);
    void updateLikeStatus(int likeCount, boolean isLike);
    void updateShareCount(int shareCount);
    void updateViewCount(int viewCount);
}

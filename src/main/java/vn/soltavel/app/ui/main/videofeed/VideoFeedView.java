/*
 * Callbacks a video feed presenter uses to drive the screen's list, progress and no-network
 * states.
 */
package vn.soltavel.app.ui.main.videofeed;

import java.util.List;

import vn.soltavel.app.data.model.videofeed.VideoFeed;

public interface VideoFeedView {
  void hideNoNetworkConnection();

  void hideProgressIndicator();

  void setVideoList(List<VideoFeed> list);

  void showNoNetworkConnection();

  void showProgressIndicator();
}

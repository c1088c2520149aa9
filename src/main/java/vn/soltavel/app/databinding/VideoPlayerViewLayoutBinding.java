/*
 * Binds the ExoPlayer PlayerView from video_player_view_layout, which is inflated directly into
 * the given parent. That parent becomes the root, and bind either finds exo_player_view under it
 * or throws naming that id.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.PlayerView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class VideoPlayerViewLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PlayerView exoPlayerView;

  private VideoPlayerViewLayoutBinding(@NonNull View rootView,
      @NonNull PlayerView exoPlayerView) {
    this.rootView = rootView;
    this.exoPlayerView = exoPlayerView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the content to parent, so there is no
    // separate root to return and parent is bound instead.
    inflater.inflate(R.layout.video_player_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VideoPlayerViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exo_player_view;
      // The view under this id must be a PlayerView; the assignment casts it, so a different type
      // throws ClassCastException.
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      return new VideoPlayerViewLayoutBinding(rootView, exoPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the player_layout views, a TextureView and an ExoPlayer AspectRatioFrameLayout, inside a
 * caller's container. inflate adds the layout's views to parent and binds against parent, so
 * getRoot returns the container passed in.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import java.util.Objects;

import vn.soltavel.app.R;

public final class PlayerLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextureView playerTextureView;

  @NonNull
  public final AspectRatioFrameLayout videoFrame;

  private PlayerLayoutBinding(@NonNull View rootView,
      @NonNull TextureView playerTextureView, @NonNull AspectRatioFrameLayout videoFrame) {
    this.rootView = rootView;
    this.playerTextureView = playerTextureView;
    this.videoFrame = videoFrame;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" on null; there is no parentless inflate.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.player_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.player_texture_view;
      TextureView playerTextureView = ViewBindings.findChildViewById(rootView, id);
      if (playerTextureView == null) {
        break missingId;
      }

      id = R.id.video_frame;
      AspectRatioFrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so any container type works.
      return new PlayerLayoutBinding(rootView, playerTextureView, videoFrame);
    }
    // Example: if only video_frame is missing, the message ends with the package name and
    // ":id/video_frame".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

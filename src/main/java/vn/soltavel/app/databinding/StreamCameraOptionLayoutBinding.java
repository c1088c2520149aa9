/*
 * Binds the four ImageViews of stream_camera_option_layout: imgFilter, imgFlash, imgFlip and
 * imgSwapCamera. The layout is inflated straight into a required parent, and that parent becomes
 * the binding's root, so getRoot returns the caller's container. bind works on any View root
 * without a cast, so it can also bind a container that already holds these children.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class StreamCameraOptionLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgFlash;

  @NonNull
  public final ImageView imgFlip;

  @NonNull
  public final ImageView imgSwapCamera;

  private StreamCameraOptionLayoutBinding(@NonNull View rootView, @NonNull ImageView imgFilter,
      @NonNull ImageView imgFlash, @NonNull ImageView imgFlip,
      @NonNull ImageView imgSwapCamera) {
    this.rootView = rootView;
    this.imgFilter = imgFilter;
    this.imgFlash = imgFlash;
    this.imgFlip = imgFlip;
    this.imgSwapCamera = imgSwapCamera;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The explicit null check makes a missing parent fail as a NullPointerException named parent,
   * before inflation. With a parent, inflate attaches the content and passes the same parent to
   * bind.
   */
  @NonNull
  public static StreamCameraOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.stream_camera_option_layout, parent);
    return bind(parent);
  }

  /**
   * Checks img_filter, img_flash, img_flip and img_swap_camera in that order. For example, if
   * img_flip is absent, the message names img_flip and img_swap_camera is never searched.
   */
  @NonNull
  public static StreamCameraOptionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_flash;
      ImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.img_flip;
      ImageView imgFlip = ViewBindings.findChildViewById(rootView, id);
      if (imgFlip == null) {
        break missingId;
      }

      id = R.id.img_swap_camera;
      ImageView imgSwapCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgSwapCamera == null) {
        break missingId;
      }

      return new StreamCameraOptionLayoutBinding(rootView, imgFilter, imgFlash, imgFlip,
          imgSwapCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

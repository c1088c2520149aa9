/*
 * Wraps the video_tab_shimmer_item layout, a ConstraintLayout root holding one ShimmerFrameLayout,
 * in a typed holder. The inflate overloads inflate the layout and pass the result to bind. bind
 * looks up the shimmer view and returns the holder, or throws NullPointerException naming the id
 * when that view is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class VideoTabShimmerItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout videoTabShimmerItem;

  private VideoTabShimmerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout videoTabShimmerItem) {
    this.rootView = rootView;
    this.videoTabShimmerItem = videoTabShimmerItem;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTabShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTabShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.video_tab_shimmer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTabShimmerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.video_tab_shimmer_item;
      ShimmerFrameLayout videoTabShimmerItem = ViewBindings.findChildViewById(rootView, id);
      if (videoTabShimmerItem == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new VideoTabShimmerItemBinding((ConstraintLayout) rootView, videoTabShimmerItem);
    }
    // getResourceName gives the full name in package:id/entry form, so the message identifies the
    // exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

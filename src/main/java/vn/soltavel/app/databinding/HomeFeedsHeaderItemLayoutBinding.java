/*
 * Binds the feed header item, a FrameLayout whose only tracked child is an image slider. Both
 * inflate overloads inflate the layout, optionally attach it, then pass it to bind. bind looks up
 * the slider and throws at once if the layout lacks it.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.ImageSliderLayout;

public final class HomeFeedsHeaderItemLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageSliderLayout slider;

  private HomeFeedsHeaderItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageSliderLayout slider) {
    this.rootView = rootView;
    this.slider = slider;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedsHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedsHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes the root's layout params. Adding the view
    // is left to the attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_feeds_header_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedsHeaderItemLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.slider;
      ImageSliderLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type fails here with
      // ClassCastException rather than at the null check.
      return new HomeFeedsHeaderItemLayoutBinding((FrameLayout) rootView, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

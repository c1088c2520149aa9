/*
 * Binds the discover_hot_feed_layout resource, whose single required child is a cover ImageView.
 * inflate adds the layout's views to a required parent, and that parent then serves as the
 * binding's root. bind looks up the cover image and throws an exception naming its id if the view
 * is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.soltavel.app.R;

public final class DiscoverHotFeedLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView coverImageview;

  private DiscoverHotFeedLayoutBinding(@NonNull View rootView,
      @NonNull ImageView coverImageview) {
    this.rootView = rootView;
    this.coverImageview = coverImageview;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverHotFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked first because the inflated views are added to it and it is then
    // searched for the cover image.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.discover_hot_feed_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static DiscoverHotFeedLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cover_imageview;
      ImageView coverImageview = ViewBindings.findChildViewById(rootView, id);
      if (coverImageview == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so any parent type works as long as it contains the
      // cover image.
      return new DiscoverHotFeedLayoutBinding(rootView, coverImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

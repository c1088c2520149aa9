/*
 * Binds the discover_hot_feed_item_layout resource, whose root is itself a DiscoverHotFeedItem and
 * the only view the binding exposes. bind does no child lookup: it casts the root and stores the
 * same object as both rootView and discoverHotFeedItem.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.DiscoverHotFeedItem;

public final class DiscoverHotFeedItemLayoutBinding {
  @NonNull
  private final DiscoverHotFeedItem rootView;

  @NonNull
  public final DiscoverHotFeedItem discoverHotFeedItem;

  private DiscoverHotFeedItemLayoutBinding(@NonNull DiscoverHotFeedItem rootView,
      @NonNull DiscoverHotFeedItem discoverHotFeedItem) {
    this.rootView = rootView;
    this.discoverHotFeedItem = discoverHotFeedItem;
  }

  @NonNull
  public DiscoverHotFeedItem getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverHotFeedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverHotFeedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent below only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.discover_hot_feed_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverHotFeedItemLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null root fail
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException; both fields end up referring to
    // this one object.
    DiscoverHotFeedItem discoverHotFeedItem = (DiscoverHotFeedItem) rootView;

    return new DiscoverHotFeedItemLayoutBinding((DiscoverHotFeedItem) rootView, discoverHotFeedItem);
  }
}

/*
 * Wraps the discover_categorized_stream_item_layout, whose root is itself a
 * DiscoverCategorizedStreamItem, so there are no child lookups. bind casts the given root, so
 * getRoot and the public field return the same object.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.DiscoverCategorizedStreamItem;

public final class DiscoverCategorizedStreamItemLayoutBinding {
  private final DiscoverCategorizedStreamItem rootView;

  public final DiscoverCategorizedStreamItem discoverCategorizedStreamItem;

  private DiscoverCategorizedStreamItemLayoutBinding(DiscoverCategorizedStreamItem rootView,
      DiscoverCategorizedStreamItem discoverCategorizedStreamItem) {
    this.rootView = rootView;
    this.discoverCategorizedStreamItem = discoverCategorizedStreamItem;
  }

  public DiscoverCategorizedStreamItem getRoot() {
    return rootView;
  }

  public static DiscoverCategorizedStreamItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DiscoverCategorizedStreamItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.discover_categorized_stream_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DiscoverCategorizedStreamItemLayoutBinding bind(View rootView) {
    // With no child ids to search, this null check is the only guard. The exception names the
    // parameter rather than an id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    DiscoverCategorizedStreamItem discoverCategorizedStreamItem = (DiscoverCategorizedStreamItem) rootView;

    return new DiscoverCategorizedStreamItemLayoutBinding((DiscoverCategorizedStreamItem) rootView, discoverCategorizedStreamItem);
  }
}

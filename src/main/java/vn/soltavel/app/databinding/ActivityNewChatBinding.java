/*
 * Binds the new chat layout, a LinearLayout root holding an empty-data view and a progress bar.
 * inflate always ends in bind, which looks up the two children by id in order, throws a
 * NullPointerException naming the first absent one, and casts the root only after both are found.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public final class ActivityNewChatBinding {
  private final LinearLayout rootView;

  public final EmptyDataLayout emptyLayout;

  /**
   * Must exist in the tree whatever its visibility, since lookup goes by id alone.
   */
  public final ProgressBar loadMoreIndicator;

  private ActivityNewChatBinding(LinearLayout rootView, EmptyDataLayout emptyLayout,
      ProgressBar loadMoreIndicator) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.loadMoreIndicator = loadMoreIndicator;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityNewChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNewChatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only supplies layout params; it must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_new_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNewChatBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      EmptyDataLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.load_more_indicator;
      ProgressBar loadMoreIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreIndicator == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // passed.
      return new ActivityNewChatBinding((LinearLayout) rootView, emptyLayout, loadMoreIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

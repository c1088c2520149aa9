/*
 * Binds the activity_friend layout, which needs just one child, an empty-state layout, beneath a
 * LinearLayout root. inflate creates the views and calls bind. bind either returns a binding
 * holding both views or throws naming the missing id.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public final class ActivityFriendBinding {
  /**
   * The view passed to bind, cast to LinearLayout; another root type fails there with a
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final EmptyDataLayout emptyLayout;

  private ActivityFriendBinding(LinearLayout rootView,
      EmptyDataLayout emptyLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFriendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; when attachToParent is true, addView does it, so
   * parent must not be null in that case.
   */
  public static ActivityFriendBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the only failure case is an absent emptyLayout, and its resource name is
   * what the exception reports.
   */
  public static ActivityFriendBinding bind(View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      EmptyDataLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      return new ActivityFriendBinding((LinearLayout) rootView, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

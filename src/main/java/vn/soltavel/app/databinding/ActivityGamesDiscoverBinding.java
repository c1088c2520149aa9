/*
 * Binds the activity_games_discover layout, a LinearLayout root around a single FrameLayout. The
 * FrameLayout is bound as fragmentContainer. inflate produces the tree and passes it to bind. bind
 * returns the binding once fragment_container is found and throws otherwise.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class ActivityGamesDiscoverBinding {
  /**
   * The view given to bind, cast to LinearLayout; a root of another type throws a
   * ClassCastException there.
   */
  private final LinearLayout rootView;

  public final FrameLayout fragmentContainer;

  private ActivityGamesDiscoverBinding(LinearLayout rootView,
      FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityGamesDiscoverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to addView, and only when attachToParent is true; a null parent with true
   * fails at that call.
   */
  public static ActivityGamesDiscoverBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_games_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only fragment_container is required, so this is the only id that can appear in the
   * missing-view exception.
   */
  public static ActivityGamesDiscoverBinding bind(View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityGamesDiscoverBinding((LinearLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

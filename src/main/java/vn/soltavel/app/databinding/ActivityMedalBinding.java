/*
 * Binds a layout made of a single FrameLayout; with no children to look up, bind only rejects a
 * null root and casts it, exposing it through getRoot and as contentFragment.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import vn.soltavel.app.R;

public final class ActivityMedalBinding {
  private final FrameLayout rootView;

  public final FrameLayout contentFragment;

  private ActivityMedalBinding(FrameLayout rootView, FrameLayout contentFragment) {
    this.rootView = rootView;
    this.contentFragment = contentFragment;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityMedalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMedalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root throws NullPointerException with the message rootView; a root that is not a
   * FrameLayout throws ClassCastException.
   */
  public static ActivityMedalBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView, not a child.
    FrameLayout contentFragment = (FrameLayout) rootView;

    return new ActivityMedalBinding((FrameLayout) rootView, contentFragment);
  }
}

/*
 * Binds the activity_floating_chat layout, whose root is a FitWindowsFrameLayout that holds a
 * content container. bind looks up only the content container by id. The root is not searched for;
 * it is taken as given and cast. So the only case that throws a missing-view exception is an
 * absent content_container.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.FitWindowsFrameLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class ActivityFloatingChatBinding {
  /**
   * Refers to the same object as the public rootView field. Both are filled from the single view
   * passed to bind, and getRoot returns this one.
   */
  private final FitWindowsFrameLayout rootLayout;

  public final FrameLayout contentContainer;

  public final FitWindowsFrameLayout rootView;

  private ActivityFloatingChatBinding(FitWindowsFrameLayout rootLayout,
      FrameLayout contentContainer, FitWindowsFrameLayout rootView) {
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.rootView = rootView;
  }

  public FitWindowsFrameLayout getRoot() {
    return rootLayout;
  }

  public static ActivityFloatingChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFloatingChatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_floating_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FitWindowsFrameLayout, or one of the two casts below throws a
   * ClassCastException.
   */
  public static ActivityFloatingChatBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Only a cast of the argument, so this view can never be missing; the public rootView field
      // and getRoot end up returning the same instance.
      FitWindowsFrameLayout rootView2 = (FitWindowsFrameLayout) rootView;

      return new ActivityFloatingChatBinding((FitWindowsFrameLayout) rootView, contentContainer,
          rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

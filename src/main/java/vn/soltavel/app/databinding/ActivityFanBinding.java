/*
 * Gives typed access to the views of the activity_fan layout so callers need no lookups of their
 * own. Both inflate overloads build the view tree and hand its root to bind. bind resolves the
 * back button, empty-state layout, title and toolbar in that order and throws if any of them is
 * absent. The object only holds view references; it keeps no other state, and a new one can be
 * built for each root.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import vn.soltavel.app.R;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public final class ActivityFanBinding {
  /**
   * Holds the same view that was passed to bind, cast to LinearLayout, so a layout whose top view
   * is another type fails in bind with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageView back;

  public final EmptyDataLayout emptyLayout;

  public final CustomFontTextView title;

  public final Toolbar toolbar;

  private ActivityFanBinding(LinearLayout rootView, ImageView back,
      EmptyDataLayout emptyLayout, CustomFontTextView title,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.emptyLayout = emptyLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false, so parent only supplies layout parameters, then adds the
   * root itself when asked. parent must be non-null whenever attachToParent is true, since addView
   * is called on it.
   */
  public static ActivityFanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required child is searched for by id under rootView, and the first null ends the checks.
   * A layout missing both title and toolbar therefore reports only title.
   */
  public static ActivityFanBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyDataLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFanBinding((LinearLayout) rootView, back, emptyLayout, title, toolbar);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message ends in a
    // name such as id/toolbar rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

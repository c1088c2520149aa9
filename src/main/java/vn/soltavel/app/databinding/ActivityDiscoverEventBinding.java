/*
 * Binds the activity_discover_event layout: a LinearLayout root with a toolbar, a back image, a
 * title and a FrameLayout container. The view is created through either inflate overload, and both
 * call bind. bind checks four IDs in order and throws on the first missing one, so every field is
 * non-null on a returned instance.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import vn.soltavel.app.R;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ActivityDiscoverEventBinding {

  /**
   * Root LinearLayout. It comes from the view handed to bind and is reached through getRoot.
   */
  private final LinearLayout rootView;

  public final ImageView back;

  public final CustomFontTextView title;

  public final Toolbar toolbar;

  /**
   * Container matched by web_view_fragment_container. This binding only holds the reference and
   * puts nothing inside it.
   */
  public final FrameLayout webViewFragmentContainer;

  private ActivityDiscoverEventBinding(LinearLayout rootView, ImageView back,
                                       CustomFontTextView title, Toolbar toolbar,
                                       FrameLayout webViewFragmentContainer) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
    this.toolbar = toolbar;
    this.webViewFragmentContainer = webViewFragmentContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false, so the result is detached and its root layout
   * params are not taken from any parent.
   */
  public static ActivityDiscoverEventBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDiscoverEventBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so addView below is the only place the view joins parent. This
    // avoids adding it twice.
    View root = inflater.inflate(R.layout.activity_discover_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDiscoverEventBinding bind(View rootView) {
    int id;
    // Lookups run in the field order back, title, toolbar, container, and id tracks the current
    // one for the error path.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.web_view_fragment_container;
      FrameLayout webViewFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewFragmentContainer == null) {
        break missingId;
      }

      // Executes only when all four views were found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityDiscoverEventBinding((LinearLayout) rootView, back, title, toolbar,
          webViewFragmentContainer);
    }
    // Looks up the failed ID's resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

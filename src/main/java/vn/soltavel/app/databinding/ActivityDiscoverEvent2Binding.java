/*
 * Binds the activity_discover_event_2 layout, whose ConstraintLayout root holds back and close
 * buttons, a title, a toolbar background view and a FrameLayout container. inflate always goes
 * through bind, which looks up the five IDs in order. bind either returns a binding with every
 * field set or throws, naming the first ID it could not find.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import vn.soltavel.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityDiscoverEvent2Binding {

  /**
   * Root of the layout as a ConstraintLayout. Unlike the other views, it is not looked up by ID;
   * it is the view passed to bind.
   */
  private final ConstraintLayout rootView;

  public final ImageView back;

  public final ImageView closeBtn;

  public final TextView title;

  /**
   * Declared as a plain View, so any view type carrying this ID is accepted.
   */
  public final View toolbarBackground;

  /**
   * FrameLayout matched by web_view_fragment_container. This class only holds the reference and
   * puts nothing inside it.
   */
  public final FrameLayout webViewFragmentContainer;

  private ActivityDiscoverEvent2Binding(ConstraintLayout rootView, ImageView back,
                                        ImageView closeBtn, TextView title, View toolbarBackground,
                                        FrameLayout webViewFragmentContainer) {
    this.rootView = rootView;
    this.back = back;
    this.closeBtn = closeBtn;
    this.title = title;
    this.toolbarBackground = toolbarBackground;
    this.webViewFragmentContainer = webViewFragmentContainer;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDiscoverEvent2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails in addView. The two-argument use of parent during
   * inflation only supplies layout params.
   */
  public static ActivityDiscoverEvent2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_discover_event_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDiscoverEvent2Binding bind(View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves the failing ID available for
    // the message below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.web_view_fragment_container;
      FrameLayout webViewFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewFragmentContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. A root of another type throws
      // ClassCastException even when all five views exist.
      return new ActivityDiscoverEvent2Binding((ConstraintLayout) rootView, back, closeBtn, title,
          toolbarBackground, webViewFragmentContainer);
    }
    // getResourceName resolves the int ID to its resource name. If closeBtn is missing, the
    // message names closeBtn and not back, because back was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

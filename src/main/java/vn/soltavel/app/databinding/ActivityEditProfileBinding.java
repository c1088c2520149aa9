/*
 * Binds the activity_edit_profile layout, exposing only a toolbar, a back image and a title under
 * a LinearLayout root. inflate delegates to bind, which looks up three IDs in turn and throws a
 * NullPointerException naming the first that is absent.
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

public final class ActivityEditProfileBinding {

  /**
   * Root of the layout, taken from the argument to bind and returned by getRoot.
   */
  private final LinearLayout rootView;

  public final ImageView back;

  public final CustomFontTextView title;

  public final Toolbar toolbar;

  private ActivityEditProfileBinding(LinearLayout rootView, ImageView back,
                                     CustomFontTextView title, Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
    this.toolbar = toolbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEditProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent is required; the view is inflated detached and then added
   * with addView.
   */
  public static ActivityEditProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEditProfileBinding bind(View rootView) {
    int id;
    // Each failed lookup jumps past the return to the shared error path. id still holds the ID
    // just tried.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.title;
      // The type comes from the local variable, so a non-CustomFontTextView with id title throws
      // ClassCastException here.
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only after back, title and toolbar were all found. A root that is not a LinearLayout
      // throws ClassCastException.
      return new ActivityEditProfileBinding((LinearLayout) rootView, back, title, toolbar);
    }
    // For example, a layout with back but no title stops at the title lookup, and the message
    // names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the candy toolbar layout, whose root must be a Toolbar, and to its back
 * icon and title text. inflate builds the layout, optionally adds it to a parent, and passes the
 * inflated root to bind. bind fetches each child by id and throws on the first one that is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ToolbarCandyBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView back;

  /**
   * Refers to the same object as rootView: the root itself, cast to Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvToolbarTitle;

  private ToolbarCandyBinding(@NonNull Toolbar rootView, @NonNull ImageView back,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public View getRoot() {
    return getRootToolbar();
  }

  @NonNull
  public Toolbar getRootToolbar() {
    return rootView;
  }

  @NonNull
  public static ToolbarCandyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCandyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses parent only for layout parameters, so bind receives the inflated root and
    // not the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.toolbar_candy, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCandyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The cast runs only after back is found, so a root of the wrong type with no back view
      // reports the missing id instead of a ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_toolbar_title;
      CustomFontTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarCandyBinding((Toolbar) rootView, back, toolbar, tvToolbarTitle);
    }
    // Only a failed lookup reaches this line, and id names the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

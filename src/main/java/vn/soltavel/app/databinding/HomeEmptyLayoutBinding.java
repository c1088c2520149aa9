/*
 * Binds the home_empty_layout resource: a LinearLayout root that also serves as emptyLayout, plus
 * two TextViews, emptyText and startButton. Callers inflate a new copy, optionally attaching it to
 * a parent, or bind an existing view.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class HomeEmptyLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and rootView refer to the same LinearLayout object, because bind takes emptyLayout
   * from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView startButton;

  private HomeEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyText,
      @NonNull TextView startButton) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.startButton = startButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is detached, and the view is added with addView only when attachToParent is true;
   * that case requires a non-null parent.
   */
  @NonNull
  public static HomeEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeEmptyLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // There is no id lookup here, because findChildViewById searches only the root's children
      // and the empty layout is the root itself. A root that is not a LinearLayout throws
      // ClassCastException before any id is assigned.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      // If empty_text is present but start_button is absent, the break happens with id equal to
      // R.id.start_button.
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.start_button;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      return new HomeEmptyLayoutBinding((LinearLayout) rootView, emptyLayout, emptyText,
          startButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

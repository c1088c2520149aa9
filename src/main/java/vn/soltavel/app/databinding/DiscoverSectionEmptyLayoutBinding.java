/*
 * Binds the discover_section_empty_layout resource, a LinearLayout root that is also exposed as
 * emptyLayout, together with one emptyText TextView. inflate inflates the root detached and adds
 * it to parent only on request. bind casts the root and looks up the text view, and throws an
 * exception naming empty_text if that view is missing.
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

public final class DiscoverSectionEmptyLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  private DiscoverSectionEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverSectionEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverSectionEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the root detached; parent, when given, only supplies
    // layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.discover_section_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverSectionEmptyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The empty layout is the root itself rather than a child, so it is cast here instead of
      // being looked up; a non-LinearLayout root throws ClassCastException before any lookup.
      LinearLayout emptyLayout = (LinearLayout) rootView;
      id = R.id.empty_text;
      // This is the only lookup, so empty_text is the only id the exception below can ever name.
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // rootView and emptyLayout refer to the same LinearLayout object.
      return new DiscoverSectionEmptyLayoutBinding((LinearLayout) rootView, emptyLayout, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

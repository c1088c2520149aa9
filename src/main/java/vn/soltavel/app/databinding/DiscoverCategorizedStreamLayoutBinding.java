/*
 * Binds the views of the discover_categorized_stream_layout resource, a cover image, a status text
 * and a gradient view, to typed fields. inflate puts the layout's views straight into a parent the
 * caller supplies, and that parent becomes the binding's root. bind then looks up the three
 * children in a fixed order. It either builds the binding or throws an exception that names the
 * first id it could not find.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class DiscoverCategorizedStreamLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView coverImageview;

  @NonNull
  public final CustomFontTextView status;

  @NonNull
  public final View viewGradient;

  private DiscoverCategorizedStreamLayoutBinding(@NonNull View rootView,
      @NonNull ImageView coverImageview, @NonNull CustomFontTextView status,
      @NonNull View viewGradient) {
    this.rootView = rootView;
    this.coverImageview = coverImageview;
    this.status = status;
    this.viewGradient = viewGradient;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverCategorizedStreamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate adds the inflated views to parent, so a parent is required, and
    // that same parent is passed to bind as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.discover_categorized_stream_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static DiscoverCategorizedStreamLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the exception.
    int id;
    // The lookups run cover image, status, gradient; when one returns null, the break leaves id
    // holding that view's resource id.
    missingId: {
      id = R.id.cover_imageview;
      ImageView coverImageview = ViewBindings.findChildViewById(rootView, id);
      if (coverImageview == null) {
        break missingId;
      }

      id = R.id.status;
      CustomFontTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.view_gradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      return new DiscoverCategorizedStreamLayoutBinding(rootView, coverImageview, status,
          viewGradient);
    }
    // getResourceName turns the numeric id into a package:type/entry name, such as one ending in
    // id/status, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the discover_horizontal_item layout, a CardView root holding a cover image, a status text
 * and a gradient view. inflate always inflates the root detached and then adds it to parent only
 * when attachToParent is true. bind checks the three children in order and either returns a
 * binding with the root cast to CardView or throws an exception naming the first missing id.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class DiscoverHorizontalItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView coverImageview;

  @NonNull
  public final CustomFontTextView status;

  @NonNull
  public final View viewGradient;

  private DiscoverHorizontalItemBinding(@NonNull CardView rootView,
      @NonNull ImageView coverImageview, @NonNull CustomFontTextView status,
      @NonNull View viewGradient) {
    this.rootView = rootView;
    this.coverImageview = coverImageview;
    this.status = status;
    this.viewGradient = viewGradient;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the returned card is not attached anywhere and
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.discover_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverHorizontalItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the exception.
    int id;
    // The order is cover image, then status, then gradient, so if both status and gradient are
    // missing, the message names status.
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

      // Only a CardView root passes this cast; the child lookups above do not check the root's
      // type.
      return new DiscoverHorizontalItemBinding((CardView) rootView, coverImageview, status,
          viewGradient);
    }
    // id still holds the value set just before the failed lookup, so the exception names exactly
    // that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the background image and progress bar of live_loading_layout, located by id under a root
 * view. inflate adds the layout into a required parent and binds against that parent, so the
 * parent is the root. bind throws, naming the first of the two ids it cannot find.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class LiveLoadingLayoutBinding {
  private final @NonNull View rootView;

  @NonNull
  public final SimpleDraweeView imgBackground;

  @NonNull
  public final ProgressBar progressbar;

  private LiveLoadingLayoutBinding(@NonNull View rootView,
      @NonNull SimpleDraweeView imgBackground, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.progressbar = progressbar;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, leaving id on that view's id. If
    // img_background is absent, progressbar is never searched.
    missingId: {
      id = R.id.img_background;
      SimpleDraweeView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      return new LiveLoadingLayoutBinding(rootView, imgBackground, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LiveLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflation because the layout is added straight into parent, which then serves
    // as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.live_loading_layout, parent);
    return bind(parent);
  }
}

/*
 * Binds the live_viewer_row layout, whose root is a single CircleImageView. bind casts that root
 * and stores it as both rootView and imgAvatar, so the binding exposes one view under two names.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public final class LiveViewerRowBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  private LiveViewerRowBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView imgAvatar) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
  }

  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is attached by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_viewer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewerRowBinding bind(@NonNull View rootView) {
    // No child ids are searched, so a null root is the only failure checked, reported with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // imgAvatar and rootView are the same object. The cast throws ClassCastException if the root
    // is not a CircleImageView.
    CircleImageView imgAvatar = (CircleImageView) rootView;

    return new LiveViewerRowBinding((CircleImageView) rootView, imgAvatar);
  }
}

/*
 * Wraps the root FrameLayout of the stream_tab_mobile_game_item layout, which exposes no child
 * views by id. inflate creates the view, and bind only checks and wraps a given root.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.soltavel.app.R;

public final class StreamTabMobileGameItemBinding {
  @NonNull
  private final FrameLayout rootView;

  private StreamTabMobileGameItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamTabMobileGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamTabMobileGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is what gets bound. Attaching happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.stream_tab_mobile_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamTabMobileGameItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a FrameLayout.
    return new StreamTabMobileGameItemBinding((FrameLayout) rootView);
  }
}

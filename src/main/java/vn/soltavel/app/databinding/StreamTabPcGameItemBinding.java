/*
 * Wraps the root FrameLayout of the stream_tab_pc_game_item layout, which has no child views bound
 * by id. inflate creates the view, and bind only checks and wraps a given root.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.soltavel.app.R;

public final class StreamTabPcGameItemBinding {
  @NonNull
  private final FrameLayout rootView;

  private StreamTabPcGameItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamTabPcGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamTabPcGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachment is false. addView below attaches it
    // on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.stream_tab_pc_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamTabPcGameItemBinding bind(@NonNull View rootView) {
    // Rejects a null root up front; the cast below would otherwise let null through into the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StreamTabPcGameItemBinding((FrameLayout) rootView);
  }
}

/*
 * Wraps the stream tab game item layout, which has no bound child views, so the binding holds only
 * its FrameLayout root.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.soltavel.app.R;

public final class StreamTabGameItemBinding {
  @NonNull
  private final FrameLayout rootView;

  private StreamTabGameItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamTabGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamTabGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_tab_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamTabGameItemBinding bind(@NonNull View rootView) {
    // With no ids to look up, a null root is rejected here with the message "rootView", and any
    // other root is cast straight to FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StreamTabGameItemBinding((FrameLayout) rootView);
  }
}

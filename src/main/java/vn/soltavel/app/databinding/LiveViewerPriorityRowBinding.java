/*
 * Binds the live_viewer_priority_row layout, whose root is itself a LiveViewerPriorityLayout.
 * There are no children to look up, so bind only casts the root and stores it both as rootView and
 * as topFan.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.LiveViewerPriorityLayout;

public final class LiveViewerPriorityRowBinding {
  @NonNull
  private final LiveViewerPriorityLayout rootView;

  @NonNull
  public final LiveViewerPriorityLayout topFan;

  private LiveViewerPriorityRowBinding(@NonNull LiveViewerPriorityLayout rootView,
      @NonNull LiveViewerPriorityLayout topFan) {
    this.rootView = rootView;
    this.topFan = topFan;
  }

  @NonNull
  public LiveViewerPriorityLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewerPriorityRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewerPriorityRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true the root is added by hand,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.live_viewer_priority_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewerPriorityRowBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields hold this one object. A root of any other type throws ClassCastException.
    LiveViewerPriorityLayout topFan = (LiveViewerPriorityLayout) rootView;

    return new LiveViewerPriorityRowBinding((LiveViewerPriorityLayout) rootView, topFan);
  }
}

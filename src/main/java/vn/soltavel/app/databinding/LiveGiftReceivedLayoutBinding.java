/*
 * Wraps the live_gift_received_layout layout: a LinearLayout root with three FrameLayout children
 * found by id, plus the root itself exposed as viewGiftItem. bind checks view_bottom, view_center
 * and view_top in that order and stops at the first one absent, so the exception names only that
 * id.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class LiveGiftReceivedLayoutBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout viewBottom;

  @NonNull
  public final FrameLayout viewCenter;

  /**
   * Same object as the root view, not a separate child, so it can never be the missing view.
   */
  @NonNull
  public final LinearLayout viewGiftItem;

  @NonNull
  public final FrameLayout viewTop;

  private LiveGiftReceivedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout viewBottom, @NonNull FrameLayout viewCenter,
      @NonNull LinearLayout viewGiftItem, @NonNull FrameLayout viewTop) {
    this.rootView = rootView;
    this.viewBottom = viewBottom;
    this.viewCenter = viewCenter;
    this.viewGiftItem = viewGiftItem;
    this.viewTop = viewTop;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGiftReceivedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGiftReceivedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_gift_received_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGiftReceivedLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view_bottom;
      // The result is cast to the declared local type, so a view with this id but another class
      // throws ClassCastException instead of taking the missing-id path.
      FrameLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_center;
      FrameLayout viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout viewGiftItem = (LinearLayout) rootView;

      id = R.id.view_top;
      FrameLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new LiveGiftReceivedLayoutBinding((LinearLayout) rootView, viewBottom, viewCenter,
          viewGiftItem, viewTop);
    }
    // Example: with view_top absent, id still holds R.id.view_top, and the exception reads
    // "Missing required view with ID: <package>:id/view_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

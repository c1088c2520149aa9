/*
 * Binds the join-stream container layout, exposing its top, center and bottom FrameLayout slots.
 * inflate attaches the layout to a required parent and binds against that parent, so getRoot
 * returns the caller's container. bind looks up view_bottom, view_center and view_top in that
 * order and, at the first one missing, throws a NullPointerException carrying that ID's resource
 * name.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class LiveJoinStreamLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout viewBottom;

  @NonNull
  public final FrameLayout viewCenter;

  @NonNull
  public final FrameLayout viewTop;

  private LiveJoinStreamLayoutBinding(@NonNull View rootView, @NonNull FrameLayout viewBottom,
      @NonNull FrameLayout viewCenter, @NonNull FrameLayout viewTop) {
    this.rootView = rootView;
    this.viewBottom = viewBottom;
    this.viewCenter = viewCenter;
    this.viewTop = viewTop;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveJoinStreamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to the non-null parent, so its return value is
    // not kept; if bind later throws, the inflated views remain inside parent.
    inflater.inflate(R.layout.live_join_stream_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LiveJoinStreamLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_bottom;
      FrameLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_center;
      FrameLayout viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_top;
      FrameLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all three slots were found; they are passed in bottom, center, top order
      // to match the constructor parameters.
      return new LiveJoinStreamLayoutBinding(rootView, viewBottom, viewCenter, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

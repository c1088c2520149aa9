/*
 * Inflates the top_fan_broadcast_layout contents straight into a caller-supplied parent and binds
 * a guideline and a TopFanBroadcastLayout found under it. No detached inflate exists, so a parent
 * is always required, and that parent becomes the binding's root. bind looks up
 * right_edge_guideline and then top_fan_broadcast_view. bind throws a NullPointerException naming
 * the first of these that is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.TopFanBroadcastLayout;

public final class TopFanBroadcastLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline rightEdgeGuideline;

  @NonNull
  public final TopFanBroadcastLayout topFanBroadcastView;

  private TopFanBroadcastLayoutBinding(@NonNull View rootView,
      @NonNull Guideline rightEdgeGuideline, @NonNull TopFanBroadcastLayout topFanBroadcastView) {
    this.rootView = rootView;
    this.rightEdgeGuideline = rightEdgeGuideline;
    this.topFanBroadcastView = topFanBroadcastView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopFanBroadcastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with message "parent"
    // instead of a failure inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the contents to parent. bind
    // is therefore run on parent, whose children now include the inflated views.
    inflater.inflate(R.layout.top_fan_broadcast_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static TopFanBroadcastLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.right_edge_guideline;
      Guideline rightEdgeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightEdgeGuideline == null) {
        break missingId;
      }

      id = R.id.top_fan_broadcast_view;
      TopFanBroadcastLayout topFanBroadcastView = ViewBindings.findChildViewById(rootView, id);
      if (topFanBroadcastView == null) {
        break missingId;
      }

      // rootView is stored as a plain View, with no cast, so any container type works as the root
      // here.
      return new TopFanBroadcastLayoutBinding(rootView, rightEdgeGuideline, topFanBroadcastView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

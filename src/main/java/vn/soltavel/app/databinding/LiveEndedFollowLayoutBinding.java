/*
 * Binds the follow and unfollow containers of a FrameLayout-rooted layout, either after inflating
 * it or on a view that already exists, as LiveEndedLayoutBinding does for its nested group. bind
 * checks both children in order and stops at the first missing one.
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

public final class LiveEndedFollowLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout viewFollow;

  @NonNull
  public final LinearLayout viewUnFollow;

  private LiveEndedFollowLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout viewFollow, @NonNull LinearLayout viewUnFollow) {
    this.rootView = rootView;
    this.viewFollow = viewFollow;
    this.viewUnFollow = viewUnFollow;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveEndedFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEndedFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.live_ended_follow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveEndedFollowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when both children are missing the error names view_follow,
    // the first one checked.
    missingId: {
      LinearLayout viewFollow = ViewBindings.findChildViewById(rootView, R.id.view_follow);
      if (viewFollow == null) {
        id = R.id.view_follow;
        break missingId;
      }

      LinearLayout viewUnFollow = ViewBindings.findChildViewById(rootView, R.id.view_un_follow);
      if (viewUnFollow == null) {
        id = R.id.view_un_follow;
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new LiveEndedFollowLayoutBinding((FrameLayout) rootView, viewFollow, viewUnFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

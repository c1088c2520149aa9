/*
 * Wraps the top_rank_noswipe_viewpager layout, whose only bound view is its root, a
 * NonSwipeableViewPager; getRoot and pager therefore return the same object.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.NonSwipeableViewPager;

public final class TopRankNoswipeViewpagerBinding {
  @NonNull
  private final NonSwipeableViewPager rootView;

  @NonNull
  public final NonSwipeableViewPager pager;

  private TopRankNoswipeViewpagerBinding(@NonNull NonSwipeableViewPager rootView,
      @NonNull NonSwipeableViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @NonNull
  public NonSwipeableViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static TopRankNoswipeViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopRankNoswipeViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_rank_noswipe_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopRankNoswipeViewpagerBinding bind(@NonNull View rootView) {
    // With no ids to search, the only check is that a view was given at all; a null root fails
    // here with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view fills both fields, and it must be a NonSwipeableViewPager or the cast throws
    // ClassCastException.
    return new TopRankNoswipeViewpagerBinding((NonSwipeableViewPager) rootView,
        (NonSwipeableViewPager) rootView);
  }
}

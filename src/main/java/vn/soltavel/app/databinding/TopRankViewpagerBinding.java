/*
 * Wraps the top_rank_viewpager layout, whose only bound view is its root ViewPager; getRoot and
 * pager return that same object.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import vn.soltavel.app.R;

public final class TopRankViewpagerBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager pager;

  private TopRankViewpagerBinding(@NonNull ViewPager rootView, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static TopRankViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the pager gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopRankViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_rank_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopRankViewpagerBinding bind(@NonNull View rootView) {
    // No ids are searched, so the only failure besides the cast is a null argument, reported as a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view must be a ViewPager or the cast throws ClassCastException.
    return new TopRankViewpagerBinding((ViewPager) rootView, (ViewPager) rootView);
  }
}

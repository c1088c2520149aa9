/*
 * Binds the live_play_center_layout layout, whose root is a LinearLayout, to typed fields for an
 * empty-data frame, a pager indicator, a progress layout, a title and a ViewPager. inflate builds
 * the tree and passes its root to bind. bind looks up each child in order and throws an exception
 * naming the first missing ID. viewRoot and the private rootView hold the same object.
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
import androidx.viewpager.widget.ViewPager;

import vn.soltavel.app.R;

import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.PagerIndicator;
import vn.soltavel.app.ui.widget.ProgressLayout;

public final class LivePlayCenterLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout emptyDataLayout;

  @NonNull
  public final PagerIndicator pagerIndicator;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout viewRoot;

  @NonNull
  public final ViewPager viewpager;

  private LivePlayCenterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout emptyDataLayout, @NonNull PagerIndicator pagerIndicator,
      @NonNull ProgressLayout progressLayout, @NonNull CustomFontTextView title,
      @NonNull LinearLayout viewRoot, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.emptyDataLayout = emptyDataLayout;
    this.pagerIndicator = pagerIndicator;
    this.progressLayout = progressLayout;
    this.title = title;
    this.viewRoot = viewRoot;
    this.viewpager = viewpager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always receives this layout's root; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.live_play_center_layout, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayCenterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves the missing ID in it.
    missingId: {
      id = R.id.emptyDataLayout;
      FrameLayout emptyDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataLayout == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      PagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only below rootView. A root
      // that is not a LinearLayout throws a ClassCastException here, before viewpager is checked.
      LinearLayout viewRoot = (LinearLayout) rootView;

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new LivePlayCenterLayoutBinding((LinearLayout) rootView, emptyDataLayout,
          pagerIndicator, progressLayout, title, viewRoot, viewpager);
    }
    // For example, when only the pager is absent, the message ends in <package>:id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

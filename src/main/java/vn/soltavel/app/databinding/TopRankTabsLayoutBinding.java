/*
 * Gives typed access to the three tab buttons of top_rank_tabs_layout and to its LinearLayout
 * root. bind finds the buttons by id in a fixed order and throws a NullPointerException naming the
 * first one missing; the root is not searched for but cast directly, so topRankSegment and getRoot
 * refer to the same view.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontButton;

public final class TopRankTabsLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton tabNewFans;

  @NonNull
  public final CustomFontButton tabStars;

  @NonNull
  public final CustomFontButton tabViews;

  /**
   * Set from the root itself in bind, not from a separate lookup.
   */
  @NonNull
  public final LinearLayout topRankSegment;

  private TopRankTabsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton tabNewFans, @NonNull CustomFontButton tabStars,
      @NonNull CustomFontButton tabViews, @NonNull LinearLayout topRankSegment) {
    this.rootView = rootView;
    this.tabNewFans = tabNewFans;
    this.tabStars = tabStars;
    this.tabViews = tabViews;
    this.topRankSegment = topRankSegment;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopRankTabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopRankTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the view joins parent below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.top_rank_tabs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopRankTabsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every search, so a break leaves it on the id of the first button that
    // was not found.
    missingId: {
      id = R.id.tab_new_fans;
      CustomFontButton tabNewFans = ViewBindings.findChildViewById(rootView, id);
      if (tabNewFans == null) {
        break missingId;
      }

      id = R.id.tab_stars;
      CustomFontButton tabStars = ViewBindings.findChildViewById(rootView, id);
      if (tabStars == null) {
        break missingId;
      }

      id = R.id.tab_views;
      CustomFontButton tabViews = ViewBindings.findChildViewById(rootView, id);
      if (tabViews == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; it reaches here
      // only after all three buttons were found.
      LinearLayout topRankSegment = (LinearLayout) rootView;

      return new TopRankTabsLayoutBinding((LinearLayout) rootView, tabNewFans, tabStars, tabViews,
          topRankSegment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

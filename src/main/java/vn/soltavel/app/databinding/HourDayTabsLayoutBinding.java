/*
 * Binds the hour/day segment layout: a LinearLayout root with a separator view and two buttons,
 * tab_item_day and tab_item_hour. Both inflate overloads end in bind, which resolves separate, the
 * day button and the hour button in that order. It then exposes the root twice, as getRoot and as
 * topRankSegment.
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

public final class HourDayTabsLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get only the base View API on the separator.
   */
  @NonNull
  public final View separate;

  @NonNull
  public final CustomFontButton tabItemDay;

  @NonNull
  public final CustomFontButton tabItemHour;

  @NonNull
  public final LinearLayout topRankSegment;

  private HourDayTabsLayoutBinding(@NonNull LinearLayout rootView, @NonNull View separate,
      @NonNull CustomFontButton tabItemDay, @NonNull CustomFontButton tabItemHour,
      @NonNull LinearLayout topRankSegment) {
    this.rootView = rootView;
    this.separate = separate;
    this.tabItemDay = tabItemDay;
    this.tabItemHour = tabItemHour;
    this.topRankSegment = topRankSegment;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourDayTabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourDayTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only shapes layout params. Attaching is done by the
    // branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hour_day_tabs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourDayTabsLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.separate;
      // This is the first of three checks; if separate and a button are both missing, only
      // separate is named.
      View separate = ViewBindings.findChildViewById(rootView, id);
      if (separate == null) {
        break missingId;
      }

      id = R.id.tab_item_day;
      CustomFontButton tabItemDay = ViewBindings.findChildViewById(rootView, id);
      if (tabItemDay == null) {
        break missingId;
      }

      id = R.id.tab_item_hour;
      CustomFontButton tabItemHour = ViewBindings.findChildViewById(rootView, id);
      if (tabItemHour == null) {
        break missingId;
      }

      // topRankSegment is the root itself, not a child lookup, so it can never be missing. A root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout topRankSegment = (LinearLayout) rootView;

      return new HourDayTabsLayoutBinding((LinearLayout) rootView, separate, tabItemDay, tabItemHour,
          topRankSegment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

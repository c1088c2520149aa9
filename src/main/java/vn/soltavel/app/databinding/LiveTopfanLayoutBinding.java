/*
 * Holds typed references to the views of the live_topfan_layout layout: a fan's avatar, name,
 * level and star count, a gift button, a crown icon, a bottom area, a tab strip with three tab
 * items and a ViewPager. inflate creates the view tree and hands the root to bind. bind finds
 * thirteen views by id in a fixed order and throws a NullPointerException naming the first one
 * that is absent. The object only holds references; it keeps no other state and changes none of
 * the views.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LiveTopfanLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarFan;

  @NonNull
  public final LinearLayout btnOpenGiftInTopfan;

  @NonNull
  public final ImageView currentStarsIcon;

  @NonNull
  public final CustomFontTextView displayNameFan;

  @NonNull
  public final CustomFontTextView levelFan;

  /**
   * Same object as rootView; bind sets it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout rootViewTopfan;

  @NonNull
  public final TabItem tabItemAll;

  @NonNull
  public final TabItem tabItemDaily;

  @NonNull
  public final TabItem tabItemMonthly;

  @NonNull
  public final TabLayout tabTopFan;

  @NonNull
  public final ImageView topThreeCrown;

  @NonNull
  public final CustomFontTextView tvStarSent;

  @NonNull
  public final LinearLayout viewBottomFan;

  @NonNull
  public final ViewPager viewPagerTopfan;

  /**
   * Private, so instances come only from bind, which passes in views it has already located. Every
   * field is final and is set once here.
   */
  private LiveTopfanLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarFan, @NonNull LinearLayout btnOpenGiftInTopfan,
      @NonNull ImageView currentStarsIcon, @NonNull CustomFontTextView displayNameFan,
      @NonNull CustomFontTextView levelFan, @NonNull LinearLayout rootViewTopfan,
      @NonNull TabItem tabItemAll, @NonNull TabItem tabItemDaily, @NonNull TabItem tabItemMonthly,
      @NonNull TabLayout tabTopFan, @NonNull ImageView topThreeCrown,
      @NonNull CustomFontTextView tvStarSent, @NonNull LinearLayout viewBottomFan,
      @NonNull ViewPager viewPagerTopfan) {
    this.rootView = rootView;
    this.avatarFan = avatarFan;
    this.btnOpenGiftInTopfan = btnOpenGiftInTopfan;
    this.currentStarsIcon = currentStarsIcon;
    this.displayNameFan = displayNameFan;
    this.levelFan = levelFan;
    this.rootViewTopfan = rootViewTopfan;
    this.tabItemAll = tabItemAll;
    this.tabItemDaily = tabItemDaily;
    this.tabItemMonthly = tabItemMonthly;
    this.tabTopFan = tabTopFan;
    this.topThreeCrown = topThreeCrown;
    this.tvStarSent = tvStarSent;
    this.viewBottomFan = viewBottomFan;
    this.viewPagerTopfan = viewPagerTopfan;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTopfanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTopfanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The root is attached by hand below,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_topfan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTopfanLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order follows the field order, which is alphabetical by id name. For example, if only
    // level_fan and view_pager_topfan are missing, the error names level_fan.
    missingId: {
      id = R.id.avatar_fan;
      CircleImageView avatarFan = ViewBindings.findChildViewById(rootView, id);
      if (avatarFan == null) {
        break missingId;
      }

      id = R.id.btn_open_gift_in_topfan;
      LinearLayout btnOpenGiftInTopfan = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenGiftInTopfan == null) {
        break missingId;
      }

      id = R.id.current_stars_icon;
      ImageView currentStarsIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentStarsIcon == null) {
        break missingId;
      }

      id = R.id.display_name_fan;
      CustomFontTextView displayNameFan = ViewBindings.findChildViewById(rootView, id);
      if (displayNameFan == null) {
        break missingId;
      }

      id = R.id.level_fan;
      CustomFontTextView levelFan = ViewBindings.findChildViewById(rootView, id);
      if (levelFan == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the five ids before it were found.
      LinearLayout rootViewTopfan = (LinearLayout) rootView;

      // The three tab items are checked before their TabLayout, so a missing tab item is reported
      // even when tab_top_fan is also missing.
      id = R.id.tab_item_all;
      TabItem tabItemAll = ViewBindings.findChildViewById(rootView, id);
      if (tabItemAll == null) {
        break missingId;
      }

      id = R.id.tab_item_daily;
      TabItem tabItemDaily = ViewBindings.findChildViewById(rootView, id);
      if (tabItemDaily == null) {
        break missingId;
      }

      id = R.id.tab_item_monthly;
      TabItem tabItemMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tabItemMonthly == null) {
        break missingId;
      }

      id = R.id.tab_top_fan;
      TabLayout tabTopFan = ViewBindings.findChildViewById(rootView, id);
      if (tabTopFan == null) {
        break missingId;
      }

      id = R.id.top_three_crown;
      ImageView topThreeCrown = ViewBindings.findChildViewById(rootView, id);
      if (topThreeCrown == null) {
        break missingId;
      }

      id = R.id.tv_star_sent;
      CustomFontTextView tvStarSent = ViewBindings.findChildViewById(rootView, id);
      if (tvStarSent == null) {
        break missingId;
      }

      id = R.id.view_bottom_fan;
      LinearLayout viewBottomFan = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomFan == null) {
        break missingId;
      }

      id = R.id.view_pager_topfan;
      ViewPager viewPagerTopfan = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTopfan == null) {
        break missingId;
      }

      // The root is cast a second time here. It is the same object as rootViewTopfan, so getRoot
      // and rootViewTopfan return one view.
      return new LiveTopfanLayoutBinding((LinearLayout) rootView, avatarFan, btnOpenGiftInTopfan,
          currentStarsIcon, displayNameFan, levelFan, rootViewTopfan, tabItemAll, tabItemDaily,
          tabItemMonthly, tabTopFan, topThreeCrown, tvStarSent, viewBottomFan, viewPagerTopfan);
    }
    // id holds the last id tried, which is the one that was not found, and it becomes the full
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

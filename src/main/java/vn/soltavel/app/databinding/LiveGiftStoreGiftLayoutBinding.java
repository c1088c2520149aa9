/*
 * Binds the live_gift_store_gift_layout layout: a ConstraintLayout root with eleven children found
 * by id, plus the root exposed as viewRoot. Either inflate overload inflates without attaching and
 * passes the result to bind. bind checks each id in a fixed order and throws on the first one
 * missing. The views match LiveGiftStoreBagLayoutBinding's, minus the empty-bag icon, empty text,
 * bag layout and bag tab.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.PagerIndicator;

public final class LiveGiftStoreGiftLayoutBinding {

  /**
   * Private and reachable through getRoot; the same object as viewRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View bgTabLayout;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final CustomFontTextView btnSendGift;

  @NonNull
  public final LinearLayout giftStoreTab;

  @NonNull
  public final PagerIndicator pagerIndicator;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final View tabBackgroundView;

  @NonNull
  public final CustomFontTextView tvCandyCount;

  @NonNull
  public final CustomFontTextView tvDiamondCount;

  @NonNull
  public final ProgressBar viewLoadingGiftStore;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Private, so only bind creates instances, after all eleven lookups succeed; references are
   * stored unchecked.
   */
  private LiveGiftStoreGiftLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgTabLayout, @NonNull Guideline bottomGuideline,
      @NonNull CustomFontTextView btnSendGift, @NonNull LinearLayout giftStoreTab,
      @NonNull PagerIndicator pagerIndicator, @NonNull AppCompatSpinner spinner,
      @NonNull View tabBackgroundView, @NonNull CustomFontTextView tvCandyCount,
      @NonNull CustomFontTextView tvDiamondCount, @NonNull ProgressBar viewLoadingGiftStore,
      @NonNull ViewPager viewPager, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.bgTabLayout = bgTabLayout;
    this.bottomGuideline = bottomGuideline;
    this.btnSendGift = btnSendGift;
    this.giftStoreTab = giftStoreTab;
    this.pagerIndicator = pagerIndicator;
    this.spinner = spinner;
    this.tabBackgroundView = tabBackgroundView;
    this.tvCandyCount = tvCandyCount;
    this.tvDiamondCount = tvDiamondCount;
    this.viewLoadingGiftStore = viewLoadingGiftStore;
    this.viewPager = viewPager;
    this.viewRoot = viewRoot;
  }

  /**
   * Returns the view passed to bind, which the inflate path sets to the inflated layout rather
   * than the parent.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGiftStoreGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGiftStoreGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, and bind
    // depends on getting that root.
    View root = inflater.inflate(R.layout.live_gift_store_gift_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGiftStoreGiftLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bg_tab_layout;
      // The lookup searches below rootView, so the root's own id is not matched here.
      View bgTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgTabLayout == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      // The assignment casts the result to Guideline; a different class under this id throws
      // ClassCastException rather than reaching the missing-id message.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btn_send_gift;
      CustomFontTextView btnSendGift = ViewBindings.findChildViewById(rootView, id);
      if (btnSendGift == null) {
        break missingId;
      }

      id = R.id.gift_store_tab;
      // Lookup order decides which id is reported when several are absent: this one is reported
      // only if the three above were found.
      LinearLayout giftStoreTab = ViewBindings.findChildViewById(rootView, id);
      if (giftStoreTab == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      PagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tab_background_view;
      View tabBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (tabBackgroundView == null) {
        break missingId;
      }

      id = R.id.tv_candy_count;
      CustomFontTextView tvCandyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCandyCount == null) {
        break missingId;
      }

      id = R.id.tv_diamond_count;
      CustomFontTextView tvDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondCount == null) {
        break missingId;
      }

      id = R.id.view_loading_gift_store;
      ProgressBar viewLoadingGiftStore = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingGiftStore == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Cast rather than looked up; reached only after all eleven lookups succeed, and a root of
      // another type throws ClassCastException here.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // rootView is cast again for the first argument, so rootView and viewRoot refer to one
      // object.
      return new LiveGiftStoreGiftLayoutBinding((ConstraintLayout) rootView, bgTabLayout,
          bottomGuideline, btnSendGift, giftStoreTab, pagerIndicator, spinner, tabBackgroundView,
          tvCandyCount, tvDiamondCount, viewLoadingGiftStore, viewPager, viewRoot);
    }
    // Example: if pager_indicator alone is missing, four lookups pass, id holds
    // R.id.pager_indicator, and the message ends ":id/pager_indicator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

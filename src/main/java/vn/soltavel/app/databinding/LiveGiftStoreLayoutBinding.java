/*
 * Binds the live_gift_store_layout layout: a LinearLayout root with seven children looked up by id
 * and the root re-exposed as viewRoot. The inflate overloads feed a freshly inflated root to bind.
 * bind resolves each child in a fixed order and throws on the first missing id, so a binding
 * always carries non-null views.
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
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.PagerIndicator;

public final class LiveGiftStoreLayoutBinding {

  /**
   * Private and returned by getRoot; the same reference as viewRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView btnSendGift;

  @NonNull
  public final PagerIndicator pagerIndicator;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final CustomFontTextView tvCandyCount;

  @NonNull
  public final CustomFontTextView tvDiamondCount;

  @NonNull
  public final ProgressBar viewLoadingGiftStore;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout viewRoot;

  /**
   * Private, so instances exist only after bind has found all seven children; the arguments are
   * stored without checks.
   */
  private LiveGiftStoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView btnSendGift, @NonNull PagerIndicator pagerIndicator,
      @NonNull AppCompatSpinner spinner, @NonNull CustomFontTextView tvCandyCount,
      @NonNull CustomFontTextView tvDiamondCount, @NonNull ProgressBar viewLoadingGiftStore,
      @NonNull ViewPager viewPager, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.btnSendGift = btnSendGift;
    this.pagerIndicator = pagerIndicator;
    this.spinner = spinner;
    this.tvCandyCount = tvCandyCount;
    this.tvDiamondCount = tvDiamondCount;
    this.viewLoadingGiftStore = viewLoadingGiftStore;
    this.viewPager = viewPager;
    this.viewRoot = viewRoot;
  }

  /**
   * Returns the view handed to bind; from inflate this is the inflated layout, not the parent.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGiftStoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGiftStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value is the layout root rather than the parent, which
    // bind needs to search and cast.
    View root = inflater.inflate(R.layout.live_gift_store_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGiftStoreLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_send_gift;
      // The result is cast to the declared type on assignment; a wrong-class view with this id
      // throws ClassCastException rather than being reported as missing.
      CustomFontTextView btnSendGift = ViewBindings.findChildViewById(rootView, id);
      if (btnSendGift == null) {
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

      // Last lookup in the chain: if several ids are absent, the earliest one in this order is the
      // one reported.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Taken by cast after every lookup passes; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout viewRoot = (LinearLayout) rootView;

      // The root is cast again for the first argument, so rootView and viewRoot are the same
      // object.
      return new LiveGiftStoreLayoutBinding((LinearLayout) rootView, btnSendGift, pagerIndicator,
          spinner, tvCandyCount, tvDiamondCount, viewLoadingGiftStore, viewPager, viewRoot);
    }
    // Example: with spinner missing, id holds R.id.spinner and the message reads "Missing required
    // view with ID: <package>:id/spinner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

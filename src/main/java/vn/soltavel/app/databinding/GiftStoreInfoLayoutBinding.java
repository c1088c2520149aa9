/*
 * Binds the gift_store_info_layout views: a ConstraintLayout root with ten children for the candy
 * and diamond balances, their icons and backgrounds, a divider, the experience and level texts,
 * and a level progress bar. Callers either inflate a fresh copy, optionally attaching it to a
 * parent, or bind a view that already exists. Both paths end in bind, which looks each child up
 * once and stops at the first one that is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class GiftStoreInfoLayoutBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root. A root of any other class makes bind
   * throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView candyBalance;

  @NonNull
  public final LinearLayout candyBalanceBg;

  @NonNull
  public final ImageView candyIcon;

  @NonNull
  public final TextView diamondBalance;

  @NonNull
  public final LinearLayout diamondBalanceBg;

  @NonNull
  public final ImageView diamondIcon;

  /**
   * This is the only child kept as a plain View; it is passed through without a cast, so any view
   * class with the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView experience;

  @NonNull
  public final TextView level;

  @NonNull
  public final ProgressBar levelProgress;

  private GiftStoreInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView candyBalance, @NonNull LinearLayout candyBalanceBg,
      @NonNull ImageView candyIcon, @NonNull TextView diamondBalance,
      @NonNull LinearLayout diamondBalanceBg, @NonNull ImageView diamondIcon,
      @NonNull View divider, @NonNull TextView experience, @NonNull TextView level,
      @NonNull ProgressBar levelProgress) {
    this.rootView = rootView;
    this.candyBalance = candyBalance;
    this.candyBalanceBg = candyBalanceBg;
    this.candyIcon = candyIcon;
    this.diamondBalance = diamondBalance;
    this.diamondBalanceBg = diamondBalanceBg;
    this.diamondIcon = diamondIcon;
    this.divider = divider;
    this.experience = experience;
    this.level = level;
    this.levelProgress = levelProgress;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout_* attributes of the resource's root, and
   * nothing is attached anywhere.
   */
  @NonNull
  public static GiftStoreInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build layout params for the root;
   * attachToRoot is false and addView is called separately. The returned root is therefore the
   * inflated view, never the parent. Passing true requires a non-null parent, because addView is
   * called on it.
   */
  @NonNull
  public static GiftStoreInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_store_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftStoreInfoLayoutBinding bind(@NonNull View rootView
      ) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    // Each lookup returns a plain View, and nothing is cast until all ten are found. If candyIcon
    // is absent, the break happens with id set to R.id.candyIcon, and the later seven ids are
    // never checked.
    missingId: {
      id = R.id.candyBalance;
      View candyBalance = ViewBindings.findChildViewById(rootView, id);
      if (candyBalance == null) {
        break missingId;
      }

      id = R.id.candyBalanceBg;
      View candyBalanceBg = ViewBindings.findChildViewById(rootView, id);
      if (candyBalanceBg == null) {
        break missingId;
      }

      id = R.id.candyIcon;
      View candyIcon = ViewBindings.findChildViewById(rootView, id);
      if (candyIcon == null) {
        break missingId;
      }

      id = R.id.diamondBalance;
      View diamondBalance = ViewBindings.findChildViewById(rootView, id);
      if (diamondBalance == null) {
        break missingId;
      }

      id = R.id.diamondBalanceBg;
      View diamondBalanceBg = ViewBindings.findChildViewById(rootView, id);
      if (diamondBalanceBg == null) {
        break missingId;
      }

      id = R.id.diamondIcon;
      View diamondIcon = ViewBindings.findChildViewById(rootView, id);
      if (diamondIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.experience;
      View experience = ViewBindings.findChildViewById(rootView, id);
      if (experience == null) {
        break missingId;
      }

      id = R.id.level;
      View level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.levelProgress;
      View levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      // The casts run only after every id has been found. A view whose class differs from its
      // field type throws ClassCastException here rather than the missing-view message.
      return new GiftStoreInfoLayoutBinding((ConstraintLayout) rootView,
          (TextView) candyBalance, (LinearLayout) candyBalanceBg, (ImageView) candyIcon,
          (TextView) diamondBalance, (LinearLayout) diamondBalanceBg, (ImageView) diamondIcon,
          divider, (TextView) experience, (TextView) level, (ProgressBar) levelProgress);
    }
    // The int id is turned back into its "package:id/name" resource name, so the error names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the nine child views of one gift entry in the live_gift_item layout, whose root must be a
 * ConstraintLayout. Inflation always creates the layout detached, adds it to the given parent only
 * if asked, and hands the new root to bind, which builds the object only when every child id
 * resolves.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LiveGiftItemBinding {
  /**
   * Typed as ConstraintLayout so getRootLayout can return it without a cast; bind performs the
   * single cast when it constructs the object.
   */
  private final ConstraintLayout rootView;

  public final SimpleDraweeView imgGift;

  public final ImageView imgGiftTag;

  public final ImageView priceIcon;

  public final Space priceSpace;

  public final ProgressBar processingLabel;

  public final CustomFontTextView tvDiamondCount;

  public final CustomFontTextView tvFree;

  public final CustomFontTextView tvFreeCount;

  public final CustomFontTextView tvGiftName;

  private LiveGiftItemBinding(ConstraintLayout rootView, SimpleDraweeView imgGift,
      ImageView imgGiftTag, ImageView priceIcon, Space priceSpace, ProgressBar processingLabel,
      CustomFontTextView tvDiamondCount, CustomFontTextView tvFree,
      CustomFontTextView tvFreeCount, CustomFontTextView tvGiftName) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.imgGiftTag = imgGiftTag;
    this.priceIcon = priceIcon;
    this.priceSpace = priceSpace;
    this.processingLabel = processingLabel;
    this.tvDiamondCount = tvDiamondCount;
    this.tvFree = tvFree;
    this.tvFreeCount = tvFreeCount;
    this.tvGiftName = tvGiftName;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes are not turned into layout params at this
   * point.
   */
  public static LiveGiftItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiveGiftItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params that suit parent
    // while keeping the root detached. attachToParent set to true therefore needs a non-null
    // parent for the addView call below.
    View root = inflater.inflate(R.layout.live_gift_item, parent, false);
    // The view is added to parent before bind runs, so if bind then throws, the view stays
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine ids in declaration order. For example, a layout lacking price_space passes
   * the checks for img_gift, img_gift_tag and price_icon, then fails and reports price_space.
   */
  public static LiveGiftItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_gift;
      SimpleDraweeView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_gift_tag;
      ImageView imgGiftTag = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftTag == null) {
        break missingId;
      }

      id = R.id.price_icon;
      ImageView priceIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.price_space;
      Space priceSpace = ViewBindings.findChildViewById(rootView, id);
      if (priceSpace == null) {
        break missingId;
      }

      id = R.id.processing_label;
      ProgressBar processingLabel = ViewBindings.findChildViewById(rootView, id);
      if (processingLabel == null) {
        break missingId;
      }

      id = R.id.tv_diamond_count;
      CustomFontTextView tvDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondCount == null) {
        break missingId;
      }

      id = R.id.tv_free;
      CustomFontTextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_free_count;
      CustomFontTextView tvFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      CustomFontTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup succeeds, so a root of another type
      // with all its children present fails with ClassCastException rather than the missing-view
      // message.
      return new LiveGiftItemBinding((ConstraintLayout) rootView, imgGift, imgGiftTag, priceIcon,
          priceSpace, processingLabel, tvDiamondCount, tvFree, tvFreeCount, tvGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

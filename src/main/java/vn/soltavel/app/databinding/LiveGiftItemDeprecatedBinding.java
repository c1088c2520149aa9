/*
 * Binds seven child views of the live_gift_item_deprecated layout, a gift entry whose root must be
 * a FrameLayout. Inflate creates the root detached, adds it to a parent only if asked, and passes
 * it to bind, which returns an instance only when every required id resolves.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LiveGiftItemDeprecatedBinding {
  /**
   * Only FrameLayout roots are accepted; bind casts to this type after all the lookups.
   */
  private final FrameLayout rootView;

  public final SimpleDraweeView imgGift;

  public final ImageView priceIcon;

  public final CustomFontTextView tvDiamondCount;

  public final CustomFontTextView tvFree;

  public final CustomFontTextView tvFreeCount;

  public final CustomFontTextView tvGiftName;

  public final LinearLayout viewDiamondCount;

  private LiveGiftItemDeprecatedBinding(FrameLayout rootView, SimpleDraweeView imgGift,
      ImageView priceIcon, CustomFontTextView tvDiamondCount, CustomFontTextView tvFree,
      CustomFontTextView tvFreeCount, CustomFontTextView tvGiftName,
      LinearLayout viewDiamondCount) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.priceIcon = priceIcon;
    this.tvDiamondCount = tvDiamondCount;
    this.tvFree = tvFree;
    this.tvFreeCount = tvFreeCount;
    this.tvGiftName = tvGiftName;
    this.viewDiamondCount = viewDiamondCount;
  }

  /**
   * Delegates to getRootLayout, so both accessors always return the same object.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public FrameLayout getRootLayout() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is returned unattached, with no layout params
   * from any parent.
   */
  public static LiveGiftItemDeprecatedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiveGiftItemDeprecatedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached and leaves attaching to the explicit addView, so the returned root
    // is the item itself even when a parent is given. attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.live_gift_item_deprecated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The seven lookups run in field order. If tv_free and view_diamond_count are both absent, only
   * tv_free is reported, because its check comes first.
   */
  public static LiveGiftItemDeprecatedBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_gift;
      SimpleDraweeView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.price_icon;
      ImageView priceIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon == null) {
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

      id = R.id.view_diamond_count;
      LinearLayout viewDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (viewDiamondCount == null) {
        break missingId;
      }

      // The cast happens only after all seven views resolve, so a root that is not a FrameLayout
      // fails here with ClassCastException.
      return new LiveGiftItemDeprecatedBinding((FrameLayout) rootView, imgGift, priceIcon,
          tvDiamondCount, tvFree, tvFreeCount, tvGiftName, viewDiamondCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one received-gift entry of the live_gift_item_received_view layout: fifteen child views,
 * plus the ConstraintLayout root, which is also exposed as viewContent. Inflate creates the root
 * detached, adds it to a parent only if asked, and passes it to bind. bind resolves the fifteen
 * ids in order and stops with a NullPointerException naming the first absent one. Only when all of
 * them resolve does it treat the root as a ConstraintLayout and build the object, so each field,
 * viewContent included, is set once and never changes.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.giftcombo.GiftComboBackgroundView;
import vn.soltavel.app.ui.main.streaming.giftcombo.GiftComboIconView;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

/**
 * After bind, rootView and viewContent refer to the same object, so a change made through one is
 * visible through the other.
 */
public final class LiveGiftItemReceivedViewBinding {
  private final ConstraintLayout rootView;

  public final GiftComboIconView giftComboIcView;

  public final Space giftQuantitySpace;

  public final CircleImageView imgAvatar;

  public final SimpleDraweeView imgGift;

  public final SimpleDraweeView imgPersonalizeBackground;

  public final Space middleAvatarAnchor;

  public final Space middleTvComboSpace;

  public final Space nameSpace;

  public final CustomFontTextView tvComboLabel;

  public final CustomFontTextView tvDisplayName;

  public final CustomFontTextView tvGiftQuantity;

  public final CustomFontTextView tvNumCombo;

  public final CustomFontTextView tvSendGift;

  public final CustomFontTextView tvX;

  public final GiftComboBackgroundView viewComboAnimBg;

  /**
   * Not looked up by id: bind fills it with the root itself, the same object that getRootLayout
   * returns.
   */
  public final ConstraintLayout viewContent;

  private LiveGiftItemReceivedViewBinding(ConstraintLayout rootView,
      GiftComboIconView giftComboIcView, Space giftQuantitySpace, CircleImageView imgAvatar,
      SimpleDraweeView imgGift, SimpleDraweeView imgPersonalizeBackground,
      Space middleAvatarAnchor, Space middleTvComboSpace, Space nameSpace,
      CustomFontTextView tvComboLabel, CustomFontTextView tvDisplayName,
      CustomFontTextView tvGiftQuantity, CustomFontTextView tvNumCombo,
      CustomFontTextView tvSendGift, CustomFontTextView tvX,
      GiftComboBackgroundView viewComboAnimBg, ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.giftComboIcView = giftComboIcView;
    this.giftQuantitySpace = giftQuantitySpace;
    this.imgAvatar = imgAvatar;
    this.imgGift = imgGift;
    this.imgPersonalizeBackground = imgPersonalizeBackground;
    this.middleAvatarAnchor = middleAvatarAnchor;
    this.middleTvComboSpace = middleTvComboSpace;
    this.nameSpace = nameSpace;
    this.tvComboLabel = tvComboLabel;
    this.tvDisplayName = tvDisplayName;
    this.tvGiftQuantity = tvGiftQuantity;
    this.tvNumCombo = tvNumCombo;
    this.tvSendGift = tvSendGift;
    this.tvX = tvX;
    this.viewComboAnimBg = viewComboAnimBg;
    this.viewContent = viewContent;
  }

  /**
   * Returns the same object as getRootLayout and viewContent.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, which gives a detached root.
   */
  public static LiveGiftItemReceivedViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiveGiftItemReceivedViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach; attaching, when requested, is the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_gift_item_received_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view found is cast to its field's declared type. For example, if img_avatar matches a
   * view that is not a CircleImageView, bind fails with ClassCastException rather than with the
   * missing-view exception.
   */
  public static LiveGiftItemReceivedViewBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gift_combo_ic_view;
      GiftComboIconView giftComboIcView = ViewBindings.findChildViewById(rootView, id);
      if (giftComboIcView == null) {
        break missingId;
      }

      id = R.id.gift_quantity_space;
      Space giftQuantitySpace = ViewBindings.findChildViewById(rootView, id);
      if (giftQuantitySpace == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_gift;
      SimpleDraweeView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_personalize_background;
      SimpleDraweeView imgPersonalizeBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgPersonalizeBackground == null) {
        break missingId;
      }

      id = R.id.middle_avatar_anchor;
      Space middleAvatarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (middleAvatarAnchor == null) {
        break missingId;
      }

      id = R.id.middle_tv_combo_space;
      Space middleTvComboSpace = ViewBindings.findChildViewById(rootView, id);
      if (middleTvComboSpace == null) {
        break missingId;
      }

      id = R.id.name_space;
      Space nameSpace = ViewBindings.findChildViewById(rootView, id);
      if (nameSpace == null) {
        break missingId;
      }

      id = R.id.tv_combo_label;
      CustomFontTextView tvComboLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvComboLabel == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      CustomFontTextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_gift_quantity;
      CustomFontTextView tvGiftQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftQuantity == null) {
        break missingId;
      }

      id = R.id.tv_num_combo;
      CustomFontTextView tvNumCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCombo == null) {
        break missingId;
      }

      id = R.id.tv_send_gift;
      CustomFontTextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      id = R.id.tv_x;
      CustomFontTextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      id = R.id.view_combo_anim_bg;
      GiftComboBackgroundView viewComboAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (viewComboAnimBg == null) {
        break missingId;
      }

      // The root is taken by a cast rather than by findChildViewById, which searches only the
      // root's descendants. This cast is where a root of another type fails, after all fifteen
      // lookups have passed.
      ConstraintLayout viewContent = (ConstraintLayout) rootView;

      // Passes the same object twice, as rootView and as viewContent; this second cast cannot fail
      // once the one above has passed.
      return new LiveGiftItemReceivedViewBinding((ConstraintLayout) rootView, giftComboIcView,
          giftQuantitySpace, imgAvatar, imgGift, imgPersonalizeBackground, middleAvatarAnchor,
          middleTvComboSpace, nameSpace, tvComboLabel, tvDisplayName, tvGiftQuantity,
          tvNumCombo, tvSendGift, tvX, viewComboAnimBg, viewContent);
    }
    // The id left by the last assignment before the break becomes the name in the message. For
    // example, if tv_send_gift resolves but tv_x does not, the message names a resource like
    // package:id/tv_x.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

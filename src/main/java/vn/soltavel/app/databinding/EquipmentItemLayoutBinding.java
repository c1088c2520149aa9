/*
 * Binds the equipment_item_layout, whose ConstraintLayout root holds two plain Views, an
 * ImageView, a SimpleDraweeView and two CustomFontTextViews. inflate builds the tree and hands its
 * root to bind. bind finds all six children by id and returns a binding only when each is present;
 * otherwise it throws with the first missing id's name.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class EquipmentItemLayoutBinding {
  private final ConstraintLayout rootView;

  public final View backgroundBorder;

  public final ImageView checkedUse;

  public final CustomFontTextView expiredDuration;

  public final SimpleDraweeView itemImage;

  public final CustomFontTextView name;

  public final View subBackground;

  /**
   * Private, so bind is the only caller. It passes the six children in the same order it looks
   * them up.
   */
  private EquipmentItemLayoutBinding(ConstraintLayout rootView,
      View backgroundBorder, ImageView checkedUse,
      CustomFontTextView expiredDuration, SimpleDraweeView itemImage,
      CustomFontTextView name, View subBackground) {
    this.rootView = rootView;
    this.backgroundBorder = backgroundBorder;
    this.checkedUse = checkedUse;
    this.expiredDuration = expiredDuration;
    this.itemImage = itemImage;
    this.name = name;
    this.subBackground = subBackground;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EquipmentItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EquipmentItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout parameters matching that parent without
    // adding it. The parameter-less inflate has no parent and leaves them unset.
    View root = inflater.inflate(R.layout.equipment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all six ids. Missing ids are reported one at a
   * time, the first in lookup order.
   */
  public static EquipmentItemLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.background_border;
      View backgroundBorder = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBorder == null) {
        break missingId;
      }

      id = R.id.checked_use;
      ImageView checkedUse = ViewBindings.findChildViewById(rootView, id);
      if (checkedUse == null) {
        break missingId;
      }

      id = R.id.expired_duration;
      CustomFontTextView expiredDuration = ViewBindings.findChildViewById(rootView, id);
      if (expiredDuration == null) {
        break missingId;
      }

      id = R.id.item_image;
      // The assignment casts the found view to SimpleDraweeView. A view with the item_image id but
      // another class throws ClassCastException here rather than being treated as missing.
      SimpleDraweeView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.name;
      CustomFontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sub_background;
      View subBackground = ViewBindings.findChildViewById(rootView, id);
      if (subBackground == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null, so every public field of the new
      // binding is set.
      return new EquipmentItemLayoutBinding((ConstraintLayout) rootView, backgroundBorder,
          checkedUse, expiredDuration, itemImage, name, subBackground);
    }
    // For example, with only sub_background absent, the five earlier lookups succeed and the
    // thrown message names sub_background.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

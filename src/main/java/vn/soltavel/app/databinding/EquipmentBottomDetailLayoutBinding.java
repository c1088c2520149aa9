/*
 * Holds typed references to the views of the equipment_bottom_detail_layout resource, found once
 * so callers need not search by id again. A caller either passes an inflater to inflate, which
 * builds the view tree and hands its root to bind, or passes an existing tree straight to bind.
 * bind looks up 26 child ids in a fixed order and calls the private constructor only when each one
 * is found. The first absent id stops the search and raises an exception naming it. The binding
 * sets no text or state on any view.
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
import vn.soltavel.app.ui.widget.ProgressLayout;

public final class EquipmentBottomDetailLayoutBinding {
  /**
   * The root of the layout is the same object given to bind, cast to ConstraintLayout there. It is
   * private and reached only through getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and set only by the constructor. bind builds an instance only
   * after every lookup returned non-null, so none of them is null on a returned binding.
   */
  public final View backgroundView;

  public final CustomFontTextView discountVipDescription;

  public final View divider1;

  public final View divider2;

  public final CustomFontTextView enableButton;

  public final SimpleDraweeView imgEquipment;

  public final CustomFontTextView name;

  public final ProgressLayout progressLayout;

  public final CustomFontTextView remainingTimeDescription;

  public final ImageView remainingTimeIcon;

  public final View renewBackground;

  public final CustomFontTextView renewButton;

  public final CustomFontTextView renewDescription;

  public final CustomFontTextView renewDiscount;

  public final ImageView renewIcon;

  public final ConstraintLayout renewLayout;

  public final CustomFontTextView requiredLevelDescription;

  public final ImageView requiredLevelIcon;

  public final ConstraintLayout requiredLevelLayout;

  public final ConstraintLayout requirementLayout;

  public final CustomFontTextView specialDescription;

  public final ConstraintLayout specialDescriptionLayout;

  public final CustomFontTextView status;

  public final CustomFontTextView statusGuideline;

  public final CustomFontTextView unlockedButton;

  public final CustomFontTextView vipDiscount;

  /**
   * Private, so bind is the only way to build one. Many parameters share the type
   * CustomFontTextView, so swapping two of them in the call inside bind would still compile but
   * wire a field to the wrong view. Keep the argument order in step with this list.
   */
  private EquipmentBottomDetailLayoutBinding(ConstraintLayout rootView,
      View backgroundView, CustomFontTextView discountVipDescription,
      View divider1, View divider2, CustomFontTextView enableButton,
      SimpleDraweeView imgEquipment, CustomFontTextView name,
      ProgressLayout progressLayout,
      CustomFontTextView remainingTimeDescription, ImageView remainingTimeIcon,
      View renewBackground, CustomFontTextView renewButton,
      CustomFontTextView renewDescription, CustomFontTextView renewDiscount,
      ImageView renewIcon, ConstraintLayout renewLayout,
      CustomFontTextView requiredLevelDescription, ImageView requiredLevelIcon,
      ConstraintLayout requiredLevelLayout, ConstraintLayout requirementLayout,
      CustomFontTextView specialDescription,
      ConstraintLayout specialDescriptionLayout, CustomFontTextView status,
      CustomFontTextView statusGuideline, CustomFontTextView unlockedButton,
      CustomFontTextView vipDiscount) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.discountVipDescription = discountVipDescription;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.enableButton = enableButton;
    this.imgEquipment = imgEquipment;
    this.name = name;
    this.progressLayout = progressLayout;
    this.remainingTimeDescription = remainingTimeDescription;
    this.remainingTimeIcon = remainingTimeIcon;
    this.renewBackground = renewBackground;
    this.renewButton = renewButton;
    this.renewDescription = renewDescription;
    this.renewDiscount = renewDiscount;
    this.renewIcon = renewIcon;
    this.renewLayout = renewLayout;
    this.requiredLevelDescription = requiredLevelDescription;
    this.requiredLevelIcon = requiredLevelIcon;
    this.requiredLevelLayout = requiredLevelLayout;
    this.requirementLayout = requirementLayout;
    this.specialDescription = specialDescription;
    this.specialDescriptionLayout = specialDescriptionLayout;
    this.status = status;
    this.statusGuideline = statusGuideline;
    this.unlockedButton = unlockedButton;
    this.vipDiscount = vipDiscount;
  }

  /**
   * Returns the root held since bind. This is the view to place on screen, or to hand to a
   * container when inflate was called without attaching.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere. The layout parameters written
   * on the root element of the resource are not applied until the caller adds the root to a
   * parent.
   */
  public static EquipmentBottomDetailLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EquipmentBottomDetailLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when a parent is given. The parent is still used to build
    // matching layout parameters for the root, and inflate then returns that root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.equipment_bottom_detail_layout, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view tree already built from this layout and checks each required child in the order
   * written below. rootView must itself be a ConstraintLayout, because it is cast to one when the
   * binding is built.
   */
  public static EquipmentBottomDetailLayoutBinding bind(View rootView) {
    // Holds the id of the lookup most recently tried. When a lookup fails, it still names the
    // missing view after the labeled block is left.
    int id;
    // Each failed lookup uses break to jump past the return to the error path below. The block
    // ends in return, so it is left early only through break.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.discount_vip_description;
      // The lookup is generic, so its result is cast to the declared type on assignment. A view
      // that has this id but a different class throws ClassCastException here rather than reaching
      // the null check.
      CustomFontTextView discountVipDescription = ViewBindings.findChildViewById(rootView, id);
      if (discountVipDescription == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.enable_button;
      CustomFontTextView enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.img_equipment;
      SimpleDraweeView imgEquipment = ViewBindings.findChildViewById(rootView, id);
      if (imgEquipment == null) {
        break missingId;
      }

      id = R.id.name;
      CustomFontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.remaining_time_description;
      CustomFontTextView remainingTimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeDescription == null) {
        break missingId;
      }

      id = R.id.remaining_time_icon;
      ImageView remainingTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeIcon == null) {
        break missingId;
      }

      id = R.id.renew_background;
      View renewBackground = ViewBindings.findChildViewById(rootView, id);
      if (renewBackground == null) {
        break missingId;
      }

      id = R.id.renew_button;
      CustomFontTextView renewButton = ViewBindings.findChildViewById(rootView, id);
      if (renewButton == null) {
        break missingId;
      }

      id = R.id.renew_description;
      CustomFontTextView renewDescription = ViewBindings.findChildViewById(rootView, id);
      if (renewDescription == null) {
        break missingId;
      }

      id = R.id.renew_discount;
      CustomFontTextView renewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (renewDiscount == null) {
        break missingId;
      }

      id = R.id.renew_icon;
      ImageView renewIcon = ViewBindings.findChildViewById(rootView, id);
      if (renewIcon == null) {
        break missingId;
      }

      id = R.id.renew_layout;
      ConstraintLayout renewLayout = ViewBindings.findChildViewById(rootView, id);
      if (renewLayout == null) {
        break missingId;
      }

      id = R.id.required_level_description;
      CustomFontTextView requiredLevelDescription = ViewBindings.findChildViewById(rootView, id);
      if (requiredLevelDescription == null) {
        break missingId;
      }

      id = R.id.required_level_icon;
      ImageView requiredLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (requiredLevelIcon == null) {
        break missingId;
      }

      id = R.id.required_level_layout;
      ConstraintLayout requiredLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (requiredLevelLayout == null) {
        break missingId;
      }

      id = R.id.requirement_layout;
      ConstraintLayout requirementLayout = ViewBindings.findChildViewById(rootView, id);
      if (requirementLayout == null) {
        break missingId;
      }

      id = R.id.special_description;
      CustomFontTextView specialDescription = ViewBindings.findChildViewById(rootView, id);
      if (specialDescription == null) {
        break missingId;
      }

      id = R.id.special_description_layout;
      ConstraintLayout specialDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.status;
      CustomFontTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_guideline;
      CustomFontTextView statusGuideline = ViewBindings.findChildViewById(rootView, id);
      if (statusGuideline == null) {
        break missingId;
      }

      id = R.id.unlocked_button;
      CustomFontTextView unlockedButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockedButton == null) {
        break missingId;
      }

      id = R.id.vip_discount;
      CustomFontTextView vipDiscount = ViewBindings.findChildViewById(rootView, id);
      if (vipDiscount == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The cast of rootView to ConstraintLayout
      // throws ClassCastException if the tree has a different root type.
      return new EquipmentBottomDetailLayoutBinding((ConstraintLayout) rootView, backgroundView,
          discountVipDescription, divider1, divider2, enableButton, imgEquipment, name,
          progressLayout, remainingTimeDescription, remainingTimeIcon, renewBackground, renewButton,
          renewDescription, renewDiscount, renewIcon, renewLayout, requiredLevelDescription,
          requiredLevelIcon, requiredLevelLayout, requirementLayout, specialDescription,
          specialDescriptionLayout, status, statusGuideline, unlockedButton, vipDiscount);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry. For
    // example, if renew_icon is absent, the checks for background_view through renew_discount pass
    // and break leaves the block with id still set to R.id.renew_icon. The message then ends with
    // that id's name, and the checks after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the name appended, so a layout that lacks any one of
    // these ids fails at bind time instead of later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

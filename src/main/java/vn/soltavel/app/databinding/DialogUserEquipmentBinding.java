/*
 * Wraps the dialog_user_equipment layout: a card root holding a category label, a list inside a
 * swipe-refresh layout, choose and close controls, and an empty image and text. Two constraint
 * Groups are also bound; a Group sets the visibility of the views it references together. bind
 * resolves nine ids in a fixed order. It either returns a holder with every field set or throws
 * naming the first id it could not find.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class DialogUserEquipmentBinding {
  private final CardView rootView;

  public final TextView chooseBtn;

  public final ImageView closeBtn;

  public final Group emptyGroup;

  public final ImageView emptyImg;

  public final TextView emptyText;

  public final TextView equipmentCategory;

  public final RecyclerView equipmentList;

  public final SwipeRefreshLayout refreshLayout;

  public final Group userEquipmentGroup;

  private DialogUserEquipmentBinding(CardView rootView, TextView chooseBtn, ImageView closeBtn,
      Group emptyGroup, ImageView emptyImg, TextView emptyText, TextView equipmentCategory,
      RecyclerView equipmentList, SwipeRefreshLayout refreshLayout, Group userEquipmentGroup) {
    this.rootView = rootView;
    this.chooseBtn = chooseBtn;
    this.closeBtn = closeBtn;
    this.emptyGroup = emptyGroup;
    this.emptyImg = emptyImg;
    this.emptyText = emptyText;
    this.equipmentCategory = equipmentCategory;
    this.equipmentList = equipmentList;
    this.refreshLayout = refreshLayout;
    this.userEquipmentGroup = userEquipmentGroup;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static DialogUserEquipmentBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned binding's root has no
    // parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static DialogUserEquipmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; addView does it instead, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUserEquipmentBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The nine lookups run in the order of the fields, so a missing choose_btn is reported even
      // if later views are missing too.
      id = R.id.choose_btn;
      TextView chooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.empty_group;
      // findChildViewById is generic, so the Group type is inferred from the variable. A view with
      // this id of another type throws ClassCastException on assignment rather than counting as
      // missing.
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.emptyImg;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.equipment_category;
      TextView equipmentCategory = ViewBindings.findChildViewById(rootView, id);
      if (equipmentCategory == null) {
        break missingId;
      }

      id = R.id.equipment_list;
      RecyclerView equipmentList = ViewBindings.findChildViewById(rootView, id);
      if (equipmentList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.user_equipment_group;
      Group userEquipmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (userEquipmentGroup == null) {
        break missingId;
      }

      // The cast requires a CardView root; if it fails, ClassCastException is thrown even though
      // every child was found.
      return new DialogUserEquipmentBinding((CardView) rootView, chooseBtn, closeBtn, emptyGroup,
          emptyImg, emptyText, equipmentCategory, equipmentList, refreshLayout, userEquipmentGroup);
    }
    // This line is reached only through a break, so id holds the failed lookup. getResourceName
    // turns it into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

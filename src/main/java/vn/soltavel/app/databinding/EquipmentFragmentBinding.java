/*
 * Binds the equipment_fragment layout: three TextViews, an ImageView, a RecyclerView, a ViewPager2
 * and a TabLayout, each found by id. The root is stored twice, once as the private rootLayout
 * returned by getRoot and once as the public rootView field, and both refer to the same
 * ConstraintLayout. inflate feeds bind, which looks up each child and throws naming the first
 * missing id.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class EquipmentFragmentBinding {
  /**
   * Same object as the public rootView field; getRoot returns this one.
   */
  private final ConstraintLayout rootLayout;

  public final TextView equipTv;

  public final RecyclerView equipmentCategoryList;

  public final TextView expTv;

  public final ImageView ivClock;

  /**
   * Unlike the other fields, this one is not found by id. bind sets it to the root itself, so it
   * is never a separate child view.
   */
  public final ConstraintLayout rootView;

  public final TextView tvHistory;

  public final ViewPager2 userInventoryPager;

  public final TabLayout userInventoryTab;

  private EquipmentFragmentBinding(ConstraintLayout rootLayout,
      TextView equipTv, RecyclerView equipmentCategoryList,
      TextView expTv, ImageView ivClock, ConstraintLayout rootView,
      TextView tvHistory, ViewPager2 userInventoryPager,
      TabLayout userInventoryTab) {
    this.rootLayout = rootLayout;
    this.equipTv = equipTv;
    this.equipmentCategoryList = equipmentCategoryList;
    this.expTv = expTv;
    this.ivClock = ivClock;
    this.rootView = rootView;
    this.tvHistory = tvHistory;
    this.userInventoryPager = userInventoryPager;
    this.userInventoryTab = userInventoryTab;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static EquipmentFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EquipmentFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.equipment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EquipmentFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.equipTv;
      TextView equipTv = ViewBindings.findChildViewById(rootView, id);
      if (equipTv == null) {
        break missingId;
      }

      id = R.id.equipment_category_list;
      RecyclerView equipmentCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (equipmentCategoryList == null) {
        break missingId;
      }

      id = R.id.expTv;
      TextView expTv = ViewBindings.findChildViewById(rootView, id);
      if (expTv == null) {
        break missingId;
      }

      id = R.id.ivClock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      // The root is cast here, before the last three lookups. A root of another class fails with
      // ClassCastException before tvHistory and the later ids are checked. This cast and the one
      // in the return give the same object.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.user_inventory_pager;
      ViewPager2 userInventoryPager = ViewBindings.findChildViewById(rootView, id);
      if (userInventoryPager == null) {
        break missingId;
      }

      id = R.id.user_inventory_tab;
      TabLayout userInventoryTab = ViewBindings.findChildViewById(rootView, id);
      if (userInventoryTab == null) {
        break missingId;
      }

      // The root goes in twice, as rootLayout and as rootView2, which is why the two fields are
      // identical.
      return new EquipmentFragmentBinding((ConstraintLayout) rootView, equipTv,
          equipmentCategoryList, expTv, ivClock, rootView2, tvHistory, userInventoryPager,
          userInventoryTab);
    }
    // If user_inventory_tab is the only missing id, all earlier lookups pass and id holds
    // R.id.user_inventory_tab when break runs, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

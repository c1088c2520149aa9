/*
 * Binds the activity_equipment layout: a background view, a ViewPager and two tab text views under
 * a LinearLayout root. Both inflate overloads call bind, which checks four IDs in order and throws
 * a NullPointerException for the first one it cannot find, so a returned binding has no null
 * fields.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ActivityEquipmentBinding {

  /**
   * Root LinearLayout of the inflated tree, returned unchanged by getRoot.
   */
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so the lookup accepts any view type with this ID.
   */
  public final View equipmentBg;

  /**
   * ViewPager matched by pager. Any adapter for it is set elsewhere, not by this class.
   */
  public final ViewPager pager;

  public final CustomFontTextView tab1;

  public final CustomFontTextView tab2;

  private ActivityEquipmentBinding(LinearLayout rootView, View equipmentBg, ViewPager pager,
                                   CustomFontTextView tab1, CustomFontTextView tab2) {
    this.rootView = rootView;
    this.equipmentBg = equipmentBg;
    this.pager = pager;
    this.tab1 = tab1;
    this.tab2 = tab2;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEquipmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and then added to parent when attachToParent is true. A null
   * parent in that case makes addView throw.
   */
  public static ActivityEquipmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEquipmentBinding bind(View rootView) {
    int id;
    // Lookup order is background, pager, then the two tabs, and id always holds the one being
    // tried.
    missingId: {
      id = R.id.equipment_bg;
      View equipmentBg = ViewBindings.findChildViewById(rootView, id);
      if (equipmentBg == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_1;
      CustomFontTextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      CustomFontTextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      // Reached only when all four views exist. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityEquipmentBinding((LinearLayout) rootView, equipmentBg, pager, tab1, tab2);
    }
    // For example, a layout with tab_1 but no tab_2 throws after three successful lookups, with
    // the message naming tab_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

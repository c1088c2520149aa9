/*
 * Inflates the activity_check_in_history layout, or wraps a view that is already inflated, and
 * exposes seven of its child views as final fields. Both inflate overloads end in bind, and bind
 * is the only place where lookups happen. A layout that lacks any of those IDs therefore fails
 * when the binding is created, not later when a field is used. The private constructor sets each
 * field once, and nothing reassigns them.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ActivityCheckInHistoryBinding {

  /**
   * Top view of the layout. bind casts it from the view it receives, and only getRoot exposes it.
   */
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null on any instance, because bind builds an instance only
   * after every lookup has succeeded.
   */
  public final CustomFontTextView btnCheckIn;

  public final CheckBox checkBoxRemind;

  public final CustomFontTextView checkInDaysSection;

  public final RecyclerView checkInHistoryList;

  public final RecyclerView giftDetailList;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final LinearLayout vgRemindCheckIn;

  private ActivityCheckInHistoryBinding(LinearLayout rootView, CustomFontTextView btnCheckIn,
                                        CheckBox checkBoxRemind, CustomFontTextView checkInDaysSection,
                                        RecyclerView checkInHistoryList, RecyclerView giftDetailList,
                                        SwipeRefreshLayout swipeRefreshLayout,
                                        LinearLayout vgRemindCheckIn) {
    this.rootView = rootView;
    this.btnCheckIn = btnCheckIn;
    this.checkBoxRemind = checkBoxRemind;
    this.checkInDaysSection = checkInDaysSection;
    this.checkInHistoryList = checkInHistoryList;
    this.giftDetailList = giftDetailList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vgRemindCheckIn = vgRemindCheckIn;
  }

  /**
   * Returns the same LinearLayout object that bind received, so callers get the live view tree and
   * not a copy.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build layout params from, and the new root is
   * attached to nothing.
   */
  public static ActivityCheckInHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent is used only to build layout params, then adds the
   * view explicitly when attachToParent is true. In that case parent must be non-null, or addView
   * throws NullPointerException.
   */
  public static ActivityCheckInHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_in_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCheckInHistoryBinding bind(View rootView) {
    int id;
    // id is assigned before every lookup, so when the block is left, id holds the ID that failed.
    // Reordering an assignment after its lookup would make the message name the wrong view.
    missingId: {
      id = R.id.btn_check_in;
      // The generic result takes the type of the local, so a view with this ID but a different
      // class throws ClassCastException here instead of being treated as missing.
      CustomFontTextView btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.check_box_remind;
      CheckBox checkBoxRemind = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRemind == null) {
        break missingId;
      }

      id = R.id.check_in_days_section;
      CustomFontTextView checkInDaysSection = ViewBindings.findChildViewById(rootView, id);
      if (checkInDaysSection == null) {
        break missingId;
      }

      id = R.id.check_in_history_list;
      RecyclerView checkInHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (checkInHistoryList == null) {
        break missingId;
      }

      id = R.id.gift_detail_list;
      RecyclerView giftDetailList = ViewBindings.findChildViewById(rootView, id);
      if (giftDetailList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.vg_remind_check_in;
      LinearLayout vgRemindCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (vgRemindCheckIn == null) {
        break missingId;
      }

      // Reached only after all seven lookups found a view. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityCheckInHistoryBinding((LinearLayout) rootView, btnCheckIn, checkBoxRemind,
          checkInDaysSection, checkInHistoryList, giftDetailList, swipeRefreshLayout,
          vgRemindCheckIn);
    }
    // Converts the int ID back into its resource name for the message. For example, a missing
    // check_box_remind yields a message that ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

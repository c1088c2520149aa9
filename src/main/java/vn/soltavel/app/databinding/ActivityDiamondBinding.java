/*
 * Wraps the activity_diamond layout: a toolbar with back button and title, a list, an empty-state
 * view, a loading view, and an included maintenance section. The included section is held as its
 * own LayoutSystemMaintenanceBinding. Either inflate overload funnels into bind, which checks all
 * seven IDs in a fixed order. The first one absent stops construction with a NullPointerException
 * naming it. Fields are final, so a binding always refers to the views found at bind time.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public final class ActivityDiamondBinding {

  /**
   * Top LinearLayout of the inflated tree. It is kept private and is reached through getRoot.
   */
  private final LinearLayout rootView;

  public final ImageView back;

  public final EmptyDataLayout emptyLayout;

  public final RecyclerView listItem;

  public final LinearLayout loadingLayout;

  public final CustomFontTextView title;

  public final Toolbar toolbar;

  /**
   * Nested binding for the included maintenance section. Its views are reached through this object
   * rather than through direct fields here.
   */
  public final LayoutSystemMaintenanceBinding viewSystemMaintenance;

  private ActivityDiamondBinding(LinearLayout rootView, ImageView back,
                                 EmptyDataLayout emptyLayout, RecyclerView listItem,
                                 LinearLayout loadingLayout, CustomFontTextView title,
                                 Toolbar toolbar, LayoutSystemMaintenanceBinding viewSystemMaintenance) {
    this.rootView = rootView;
    this.back = back;
    this.emptyLayout = emptyLayout;
    this.listItem = listItem;
    this.loadingLayout = loadingLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.viewSystemMaintenance = viewSystemMaintenance;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDiamondBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params because attachToRoot is passed as false. When attachToParent is
   * true, the view is added to parent afterwards, and parent must then be non-null.
   */
  public static ActivityDiamondBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDiamondBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path, and id always carries the
    // ID of the last lookup attempted.
    missingId: {
      id = R.id.back;
      // The assignment casts the found view to ImageView. A view with this ID of another class
      // throws ClassCastException rather than counting as missing.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyDataLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.list_item;
      RecyclerView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_system_maintenance;
      // Fetched as a plain View, because its children are bound by LayoutSystemMaintenanceBinding
      // in the next step.
      View viewSystemMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (viewSystemMaintenance == null) {
        break missingId;
      }
      // Runs only once the other six views have been found, since view_system_maintenance is the
      // last ID checked.
      LayoutSystemMaintenanceBinding binding_viewSystemMaintenance = LayoutSystemMaintenanceBinding.bind(viewSystemMaintenance);

      return new ActivityDiamondBinding((LinearLayout) rootView, back, emptyLayout, listItem,
          loadingLayout, title, toolbar, binding_viewSystemMaintenance);
    }
    // For example, if toolbar is absent, id still holds R.id.toolbar, and the exception message
    // ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

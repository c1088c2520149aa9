/*
 * Binds the notifications layout: a LinearLayout root with a toolbar, back button, title, switch,
 * pull-to-refresh container, list and empty-data view. Both inflate overloads reach bind, which
 * resolves the seven children by id in field-name order, throws a NullPointerException naming the
 * first absent one, and casts the root last. The fields are final, so they keep referring to these
 * views even if the tree is later changed.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public final class ActivityNotificationsBinding {
  private final LinearLayout rootView;

  public final ImageView back;

  public final EmptyDataLayout emptyLayout;

  public final RecyclerView listFollowing;

  public final SwitchCompat swcNotifyLive;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final Toolbar toolbar;

  public final CustomFontTextView tvToolbarTitle;

  /**
   * Called only by bind, with every view argument already checked non-null.
   */
  private ActivityNotificationsBinding(LinearLayout rootView, ImageView back,
      EmptyDataLayout emptyLayout, RecyclerView listFollowing, SwitchCompat swcNotifyLive,
      SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar, CustomFontTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.emptyLayout = emptyLayout;
    this.listFollowing = listFollowing;
    this.swcNotifyLive = swcNotifyLive;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityNotificationsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root is returned and bind can cast it; the
    // add to parent happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNotificationsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If several ids are absent, only the first in this order is reported, e.g. back before
    // toolbar.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The same R.id.emptyLayout constant serves every layout using that id name, so the view
      // must carry it here too.
      id = R.id.emptyLayout;
      EmptyDataLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.list_following;
      RecyclerView listFollowing = ViewBindings.findChildViewById(rootView, id);
      if (listFollowing == null) {
        break missingId;
      }

      id = R.id.swcNotifyLive;
      SwitchCompat swcNotifyLive = ViewBindings.findChildViewById(rootView, id);
      if (swcNotifyLive == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      CustomFontTextView tvToolbarTitle =
          ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all seven lookups
      // passed.
      return new ActivityNotificationsBinding((LinearLayout) rootView, back, emptyLayout,
          listFollowing, swcNotifyLive, swipeRefreshLayout, toolbar, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes from the root's own Resources, so it reflects the package that defines the
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main screen layout, whose root is a DrawerLayout, to typed references for its content
 * frame, tab bar and pager. bind looks up three children by id, takes the drawer from the root
 * itself, and throws with the resource name of the first absent id. inflate always ends in bind.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.NonSwipeableViewPager;
import vn.soltavel.app.ui.widget.TabLayout;

public final class ActivityMainBinding {
  private final DrawerLayout rootView;

  public final FrameLayout contentLayout;

  /**
   * Same instance as rootView; both come from casting the one root.
   */
  public final DrawerLayout drawerLayout;

  public final TabLayout mainTabsLayout;

  public final NonSwipeableViewPager viewPager;

  private ActivityMainBinding(DrawerLayout rootView, FrameLayout contentLayout,
      DrawerLayout drawerLayout, TabLayout mainTabsLayout, NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.drawerLayout = drawerLayout;
    this.mainTabsLayout = mainTabsLayout;
    this.viewPager = viewPager;
  }

  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; otherwise it only lends layout params.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Performs no lookup, so id still holds content_layout here; a root that is not a
      // DrawerLayout throws ClassCastException, not the missing-id message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_tabs_layout;
      TabLayout mainTabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabsLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view under this id must be a NonSwipeableViewPager, or the assignment throws
      // ClassCastException.
      NonSwipeableViewPager viewPager =
          ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, contentLayout, drawerLayout,
          mainTabsLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

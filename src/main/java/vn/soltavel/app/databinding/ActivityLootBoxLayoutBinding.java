/*
 * Binds the loot box screen layout to typed references for its back button, divider, fragment
 * container, toolbar frame and title. inflate always ends in bind, which resolves those five
 * children by id in order and throws a NullPointerException naming the first absent one. The root
 * is exposed twice, through getRoot and as the public viewRoot field.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class ActivityLootBoxLayoutBinding {
  private final LinearLayout rootView;

  public final ImageView btnBack;

  public final View divider;

  public final FrameLayout lootBoxFragmentContainer;

  public final FrameLayout toolbarLayout;

  public final TextView tvToolbarTitle;

  /**
   * Same object as rootView, taken by casting the root rather than by lookup.
   */
  public final LinearLayout viewRoot;

  private ActivityLootBoxLayoutBinding(LinearLayout rootView, ImageView btnBack, View divider,
      FrameLayout lootBoxFragmentContainer, FrameLayout toolbarLayout, TextView tvToolbarTitle,
      LinearLayout viewRoot) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.divider = divider;
    this.lootBoxFragmentContainer = lootBoxFragmentContainer;
    this.toolbarLayout = toolbarLayout;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewRoot = viewRoot;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLootBoxLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLootBoxLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null if attachToParent is true,
    // since addView dereferences it.
    View root = inflater.inflate(R.layout.activity_loot_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLootBoxLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // On a break, id still holds the id whose lookup failed, e.g. R.id.divider when btnBack was
    // found but divider was not.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loot_box_fragment_container;
      FrameLayout lootBoxFragmentContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (lootBoxFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself, which findChildViewById never returns;
      // a root that is not a LinearLayout throws ClassCastException here, before the constructor
      // runs.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new ActivityLootBoxLayoutBinding((LinearLayout) rootView, btnBack, divider,
          lootBoxFragmentContainer, toolbarLayout, tvToolbarTitle, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

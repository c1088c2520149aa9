/*
 * Holds the three controls of the overlay-permission explanation layout, which has a ScrollView
 * root. inflate creates the tree and passes it to bind. bind checks btn_go_to_settings,
 * btn_not_agree and image_banner in that order, then returns the holder or throws naming the first
 * absent id.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class ActivityOverlayPermissionExplainBinding {
  public final Button btnGoToSettings;

  public final Button btnNotAgree;

  public final ImageView imageBanner;

  private final ScrollView root;

  private ActivityOverlayPermissionExplainBinding(ScrollView root,
      Button btnGoToSettings, Button btnNotAgree,
      ImageView imageBanner) {
    this.root = root;
    this.btnGoToSettings = btnGoToSettings;
    this.btnNotAgree = btnNotAgree;
    this.imageBanner = imageBanner;
  }

  public ScrollView getRoot() {
    return root;
  }

  /**
   * One-argument form: there is no parent and nothing is attached, so the caller must add
   * getRoot() to a container itself.
   */
  public static ActivityOverlayPermissionExplainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOverlayPermissionExplainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent shape the root's layout parameters
    // while addView below does the attaching; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_overlay_permission_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOverlayPermissionExplainBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // After a break, id still holds the lookup that returned null; if btn_not_agree is missing,
    // the message names it and image_banner is never looked up.
    missingId: {
      id = R.id.btn_go_to_settings;
      Button btnGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToSettings == null) {
        break missingId;
      }

      id = R.id.btn_not_agree;
      Button btnNotAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnNotAgree == null) {
        break missingId;
      }

      id = R.id.image_banner;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all three children are found.
      return new ActivityOverlayPermissionExplainBinding((ScrollView) rootView, btnGoToSettings,
          btnNotAgree, imageBanner);
    }
    // Resource name comes back as package:type/entry, for example ending in id/btn_not_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

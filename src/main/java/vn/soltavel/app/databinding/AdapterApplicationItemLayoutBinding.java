/*
 * Binds the application list item, a LinearLayout holding an app icon and an app name, so an
 * adapter can set both without repeated lookups. The inflate methods build the tree and pass it to
 * bind, which checks for both children and throws with the missing id's resource name if one is
 * absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class AdapterApplicationItemLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout rootViewItem;

  private AdapterApplicationItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appIcon, @NonNull TextView appName,
      @NonNull LinearLayout rootViewItem) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.rootViewItem = rootViewItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterApplicationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterApplicationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params, while the
    // method still returns the item root rather than parent; attaching, when asked for, is done by
    // hand.
    View root = inflater.inflate(R.layout.adapter_application_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterApplicationItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // rootViewItem is the root itself, not a child, so it needs no lookup; this field and
      // getRoot return the same object.
      LinearLayout rootViewItem = (LinearLayout) rootView;

      // Throws ClassCastException if the root isn't a LinearLayout.
      return new AdapterApplicationItemLayoutBinding((LinearLayout) rootView, appIcon, appName,
          rootViewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds stream_app_item, a LinearLayout row with an app icon and a name. The root is exposed
 * twice, through getRoot and through rootViewItem. These are the same object, because bind casts
 * the root for both. Only the icon and the name need an id lookup.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class StreamAppItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final CustomFontTextView appName;

  /**
   * The same LinearLayout instance that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout rootViewItem;

  private StreamAppItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull CustomFontTextView appName, @NonNull LinearLayout rootViewItem) {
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
  public static StreamAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then attaches if asked. parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static StreamAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves app_icon, then app_name. The root casts run only after both are found, so a missing
   * child is reported by id before a root that is not a LinearLayout would raise
   * ClassCastException.
   */
  @NonNull
  public static StreamAppItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      CustomFontTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      LinearLayout rootViewItem = (LinearLayout) rootView;

      return new StreamAppItemBinding((LinearLayout) rootView, appIcon, appName, rootViewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the settings_menu_layout resource, whose root is a LinearLayout, to five FrameLayout rows
 * found by id. Callers either call inflate, which builds the view tree and passes it to bind, or
 * call bind on a tree they already hold. Either way every instance comes from bind, because the
 * constructor is private and bind is its only caller. The binding only keeps references to
 * existing views, so it is tied to the tree it was built from.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class SettingsMenuLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout viewLogout;

  @NonNull
  public final FrameLayout viewSettingLanguages;

  @NonNull
  public final FrameLayout viewSettingNotifications;

  @NonNull
  public final FrameLayout viewTermOfUse;

  @NonNull
  public final FrameLayout viewViewAbouts;

  private SettingsMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout viewLogout, @NonNull FrameLayout viewSettingLanguages,
      @NonNull FrameLayout viewSettingNotifications, @NonNull FrameLayout viewTermOfUse,
      @NonNull FrameLayout viewViewAbouts) {
    this.rootView = rootView;
    this.viewLogout = viewLogout;
    this.viewSettingLanguages = viewSettingLanguages;
    this.viewSettingNotifications = viewSettingNotifications;
    this.viewTermOfUse = viewTermOfUse;
    this.viewViewAbouts = viewViewAbouts;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent, so the root gets no layout parameters from a container
   * and stays detached.
   */
  @NonNull
  public static SettingsMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout parameters, then adds the view
   * itself when attachToParent is true. In that case parent must be non-null, or the addView call
   * throws a NullPointerException.
   */
  @NonNull
  public static SettingsMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five rows in a fixed order and stops at the first one that is absent. For
   * example, if view_logout is found but view_setting_languages is not, id still holds
   * R.id.view_setting_languages at the break, and the message ends with that id's resource name.
   * The root is cast to LinearLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  public static SettingsMenuLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_logout;
      FrameLayout viewLogout = ViewBindings.findChildViewById(rootView, id);
      if (viewLogout == null) {
        break missingId;
      }

      id = R.id.view_setting_languages;
      FrameLayout viewSettingLanguages = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingLanguages == null) {
        break missingId;
      }

      id = R.id.view_setting_notifications;
      FrameLayout viewSettingNotifications = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingNotifications == null) {
        break missingId;
      }

      id = R.id.view_term_of_use;
      FrameLayout viewTermOfUse = ViewBindings.findChildViewById(rootView, id);
      if (viewTermOfUse == null) {
        break missingId;
      }

      id = R.id.view_view_abouts;
      FrameLayout viewViewAbouts = ViewBindings.findChildViewById(rootView, id);
      if (viewViewAbouts == null) {
        break missingId;
      }

      return new SettingsMenuLayoutBinding((LinearLayout) rootView, viewLogout,
          viewSettingLanguages, viewSettingNotifications, viewTermOfUse, viewViewAbouts);
    }
    // Turns the remembered id into its package:type/entry name, so the failure names the layout
    // child rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

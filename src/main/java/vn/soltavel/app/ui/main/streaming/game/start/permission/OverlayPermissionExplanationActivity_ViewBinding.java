/*
 * Binds the explanation activity's banner field and its two buttons to a view tree. Each button
 * gets a debouncing listener that forwards to the activity's handler. unbind reverses all of it.
 */
package vn.soltavel.app.ui.main.streaming.game.start.permission;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class OverlayPermissionExplanationActivity_ViewBinding implements Unbinder {
  private OverlayPermissionExplanationActivity target;

  private View goToSettingsView;

  private View notAgreeView;

  public OverlayPermissionExplanationActivity_ViewBinding(
      OverlayPermissionExplanationActivity target) {
    // Uses the window's decor view as the root to search, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OverlayPermissionExplanationActivity_ViewBinding(
      final OverlayPermissionExplanationActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or the banner has the wrong type.
    target.mBannerImageView = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'mBannerImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_to_settings, "method 'goToSetting'");
    goToSettingsView = view;
    // Debouncing keeps a quick double tap from starting the permission request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_agree, "method 'dontAllow'");
    notAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dontAllow(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OverlayPermissionExplanationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerImageView = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    goToSettingsView.setOnClickListener(null);
    goToSettingsView = null;
    notAgreeView.setOnClickListener(null);
    notAgreeView = null;
  }
}
